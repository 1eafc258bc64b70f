/*
 * Contract for reporting one tracking event with ids, type, arguments and an extra map.
 */
package com.alimm.tanx.core.ut;

import java.util.Map;

public interface IUserTracker {
    void track(String page, String eventId, String methodId, int evenType, String arg1, String arg2, String arg3, Map<String, String> map);
}
