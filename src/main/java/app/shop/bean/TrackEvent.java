/*
 * One tracked event, holding a timestamp t, a uid, an event code cid and an extras map ct.
 */
package app.shop.bean;

import java.util.Map;

/**
 * @desciption 统计上报
 */

public class TrackEvent {
    private long t;
    private String uid;
    private int cid;
    private Map<String, Object> ct;

    public TrackEvent() {
    }

    /**
     * Maps event to cid, extras to ct and timestamp to t. The map is stored by reference, not
     * copied.
     */
    public TrackEvent(int event, Map<String, Object> extras, long timestamp, String uid) {
        cid = event;
        ct = extras;
        this.t = timestamp;
        this.uid = uid;
    }
}
