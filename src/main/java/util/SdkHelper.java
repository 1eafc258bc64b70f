package util;

/**
 * What the Kuaishou adapter asks about the network SDK's own saved state before it starts again.
 * The network SDK keeps no app id that this build can read, so there is nothing to compare.
 */
public class SdkHelper {

    public static void prepare() {
    }

    public static String getStoredAppId() {
        return null;
    }
}
