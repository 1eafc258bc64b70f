/*
 * Write-only event record with short field names; instance id, timestamp, uid and event type can
 * be set, while u, v and vu have no setters.
 */
package model;

public class TrackEvent {
    private int e;
    private String i;
    private String t;
    private String u;
    private String uid;
    private String v;
    private String vu;

    public void setInstanceId(String instanceId) {
        this.i = instanceId;
    }

    /**
     * Takes the timestamp as a String, whereas RecordBatch stores a long.
     */
    public void setTimestamp(String timestamp) {
        this.t = timestamp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setEventType(int eventType) {
        this.e = eventType;
    }
}
