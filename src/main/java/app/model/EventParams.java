/*
 * Event record whose short fields are set through descriptive setters: e holds the event type, t
 * the time, u the URL, uid the user id, v the version, vu the video URL, ex extra data and i the
 * install id.
 */
package app.model;

public class EventParams {

    public int e;
    public String t;
    public String u;
    public String uid;
    public String v;
    public String vu;
    public String ex;
    public String i;

    public void setEventType(int eventType) {
        this.e = eventType;
    }


    public void setInstallId(String installId) {
        this.i = installId;
    }

    public void setTime(String time) {
        this.t = time;
    }


    public void setUrl(String url) {
        this.u = url;
    }


    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVersion(String version) {
        this.v = version;
    }


    public void setVideoUrl(String videoUrl) {
        this.vu = videoUrl;
    }


    public void setExtra(String extra) {
        this.ex = extra;
    }
}
