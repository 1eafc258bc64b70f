/*
 * Request body for a statistics report. It holds the app id, app version, sdk version, OS type and
 * version, the did value, and a batch of TrackEvent entries.
 */
package app.shop.bean;

import java.util.List;

/**
 * Only setters are exposed, so these fields are read back only by reflection.
 */
public class StatsReportRequest {
    private String appid;
    private String appver;
    private String sdkver;
    private String ostype;
    private String osver;
    private String did;
    private List<TrackEvent> datas;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     * Stores the list reference, so events added to that list later are included in this request.
     */
    public void setDatas(List<TrackEvent> datas) {
        this.datas = datas;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setOstype(String ostype) {
        this.ostype = ostype;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setSdkver(String sdkver) {
        this.sdkver = sdkver;
    }
}
