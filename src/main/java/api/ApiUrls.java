package api;

/**
 * Hosts, keys and endpoint URLs of the shop server. KtSdk.initEnvironment writes every field; the
 * callers read them at call time.
 */
public class ApiUrls {
    public static String appBaseUrl;
    public static String publicKey;
    public static String getConfigsUrl;
    public static String uploadUrl;
    public static String goodsDetailUrl;
    public static String goodsSearchListUrl;
    public static String singlePromotionUrl;
    public static String shopOrderFeedUrl;
    public static String threePartyAuthUrl;
    public static String shopSearchListUrl;
    public static String fundFeedUrl;
    public static String myInfoUrl;
    public static String simpleIncomeUrl;
    public static String recentOrderUrl;
    public static String selectSignContractUrl;
    public static String withdrawUrl;
    public static String renewalUrl;
    public static String sendSignContractSmsUrl;
    public static String signContractSmsLoginUrl;
    public static String uploadIdCardUrl;
    public static String signContractUrl;
}
