package utils;

import android.app.Activity;
import android.view.WindowManager;

public class VideoScreenHelper {

    /**
     * A video page keeps the screen on.
     */
    public static void init(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
