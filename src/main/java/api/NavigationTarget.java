package api;

/**
 * Pages of the shop's web host, set by KtSdk.initEnvironment.
 */
public class NavigationTarget {
    public static String productMallUrl;
    public static String benefitUrl;
}
