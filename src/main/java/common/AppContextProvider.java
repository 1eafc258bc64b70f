package common;

import android.content.Context;

/**
 * Holds the application context; the ad manager sets it when it starts.
 */
public class AppContextProvider {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Context get() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }
}
