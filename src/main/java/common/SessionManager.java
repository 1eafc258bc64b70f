package common;

import android.content.Context;

/**
 * Counts the app's sessions for the news SDK's config request: reportParam is the number of starts,
 * reportExtraParam the day (since the epoch) of the first one.
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    public int reportParam;
    public long reportExtraParam;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        reportParam = Prefs.getInt(context, "session_count", 0) + 1;
        Prefs.putInt(context, "session_count", reportParam);
        reportExtraParam = Prefs.getLong(context, "session_first_day", 0L);
        if (reportExtraParam == 0L) {
            reportExtraParam = System.currentTimeMillis() / 86400000L;
            Prefs.putLong(context, "session_first_day", reportExtraParam);
        }
    }
}
