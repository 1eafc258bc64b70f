package constants;

import g4.AdType;

public class SdkConstants {
    /** The ad type the reward listeners report under. */
    public static final String SOURCE = AdType.REWARD;
}
