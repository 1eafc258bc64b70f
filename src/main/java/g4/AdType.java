/*
 * String keys for ad unit types; SdkConstants and EventKind take REWARD and VIEW from here.
 */
package g4;

/** The unit types of the strategy config (AdConfig.UnitConfig.type). */
public class AdType {
    /**
     * The string value is what counts: FEED carries "splash" and DRAW carries "banner".
     */
    public static final String FEED = "splash";
    public static final String REWARD = "reward";
    public static final String CONTENT = "content";
    public static final String VIEW = "view";
    public static final String INTERSTITIAL = "interstitial";
    public static final String DRAW = "banner";
    public static final String NATIVE = "native";
    public static final String VIDEO = "video";
}
