package utils;

import org.json.JSONObject;

import app.log.Logger;
import news.net.NewsServer;

/**
 * Tells the news host that an ad's landing page was opened.
 */
public class AdReporter {

    public static void report(String url) {
        try {
            NewsServer.post("/news/landing", new JSONObject().put("url", url), null);
        } catch (Exception e) {
            Logger.error("AdReporter", e.getMessage());
        }
    }
}
