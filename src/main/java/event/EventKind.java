package event;

import g4.AdType;

/** Ad types as the reward-verify and view-ad callbacks report them. */
public class EventKind {
    public static final String AD_SHOW = AdType.REWARD;
    public static final String AD_LOAD = AdType.VIEW;
}
