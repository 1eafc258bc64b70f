package ads.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Keeps the news pages loaded since the last flush; the report host is out of reach, so a flush drops them. */
public class AdTracker {
    private static final AdTracker INSTANCE = new AdTracker();
    private final List<String> pages = new ArrayList<>();
    private AdConfig config;

    public static AdTracker getInstance() {
        return INSTANCE;
    }

    public void start(AdConfig config) {
        this.config = config;
    }

    public void trackPageLoad(String url) {
        pages.add(url);
    }

    public void flush(Context context) {
        pages.clear();
    }
}
