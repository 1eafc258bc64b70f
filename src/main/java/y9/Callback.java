package y9;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;
import news.data.NewsData;

/**
 * Records the steps of a news ad card's app download (click, start, success). The news report host
 * is out of reach, so the steps stay in the log and in this list for the process's life.
 */
public class Callback {
    public static final List<String> EVENTS = new ArrayList<>();

    public static void report(NewsData ad, String event) {
        String entry = event + " " + (ad == null ? "" : ad.getPackageName());
        EVENTS.add(entry);
        Logger.info("NewsAd", entry);
    }
}
