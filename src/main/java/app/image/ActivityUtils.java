/*
 * Reports whether a context can no longer host UI work: null counts as destroyed, a
 * FragmentActivity counts when it is finishing or destroyed, and any other context never does.
 */
package app.image;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public class ActivityUtils {

    public static boolean isActivityDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            return  activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
