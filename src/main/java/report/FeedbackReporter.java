package report;

import org.json.JSONObject;

import app.log.Logger;
import news.net.NewsServer;

/**
 * Sends a news dislike (the item id and the checked reasons as a JSON array) to the news host.
 */
public class FeedbackReporter {

    public static void report(String id, String reasons) {
        try {
            JSONObject body = new JSONObject();
            body.put("id", id);
            body.put("reasons", reasons);
            NewsServer.post("/news/feedback", body, null);
        } catch (Exception e) {
            Logger.error("FeedbackReporter", e.getMessage());
        }
    }
}
