package app.api;

/**
 * A feed page request: "refresh" for newer items or "page_down" for older ones, from the cursor
 * (seconds), with the number of ad slots the page leaves.
 */
public class NewsRequest {

    public final String action;
    public final String channelId;
    public final int pageSize;
    public final int adNum;
    public final String flag;
    public final int offset;
    public final long cursor;

    public NewsRequest(String action, String channelId, int pageSize, int adNum, String flag, int offset, long cursor) {
        this.action = action;
        this.channelId = channelId;
        this.pageSize = pageSize;
        this.adNum = adNum;
        this.flag = flag;
        this.offset = offset;
        this.cursor = cursor;
    }
}
