package stats;

import org.json.JSONObject;

import app.log.Logger;
import news.data.NewsData;
import news.net.NewsServer;

/**
 * Tells the news host that an ad card came on screen.
 */
public class ExposureStats {

    public static void reportExposure(NewsData data) {
        try {
            JSONObject body = new JSONObject();
            body.put("id", data.id);
            NewsServer.post("/news/exposure", body, null);
        } catch (Exception e) {
            Logger.error("ExposureStats", e.getMessage());
        }
    }
}
