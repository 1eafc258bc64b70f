/*
 * Forwards tracking events to an IUserTracker supplied at construction, dropping them silently
 * when none was given.
 */
package com.alimm.tanx.core.ut;

import java.util.Map;

public class UserTracker implements IUserTracker {
    private static final String DEFAULT_TRACK_PAGE = "xad_trace";

    private IUserTracker mTrackerImpl;

    public UserTracker(IUserTracker tracker) {
        mTrackerImpl = tracker;
    }

    @Override
    public void track(String page, String eventId, String methodId, int evenType, String arg1, String arg2, String arg3, Map<String, String> map) {
        // A null delegate turns track into a no-op instead of throwing.
        if (mTrackerImpl != null) {
            mTrackerImpl.track(page, eventId, methodId, evenType, arg1, arg2, arg3, map);
        }
    }
}
