package ads.tracking;

import java.util.List;

/** The URLs a self-served ad reports its start, impressions, views and clicks to. */
public class Tracking {
    public List<String> startUrls;
    public List<String> impressionUrls;
    public List<String> viewUrls;
    public List<String> clickUrls;

    public void setStartUrls(List<String> startUrls) {
        this.startUrls = startUrls;
    }

    public void setImpressionUrls(List<String> impressionUrls) {
        this.impressionUrls = impressionUrls;
    }

    public void setViewUrls(List<String> viewUrls) {
        this.viewUrls = viewUrls;
    }

    public void setClickUrls(List<String> clickUrls) {
        this.clickUrls = clickUrls;
    }
}
