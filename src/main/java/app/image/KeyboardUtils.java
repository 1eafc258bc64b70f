/*
 * Hides the soft keyboard of the window that a view belongs to. The activity overload passes its
 * decor view, so it covers the whole window.
 */
package app.image;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

/**
 * 软键盘收起操作
 */
public class KeyboardUtils {

    /**
     * 关闭键盘
     */
    public static void hideKeyboard(View view) {
        if (view == null || view.getContext() == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is asked to hide only when the input method manager reports that it is
        // active.
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            // The window token, not the view itself, identifies the target, so any view in that
            // window works.
            IBinder binder = view.getApplicationWindowToken();
            inputMethodManager.hideSoftInputFromWindow(binder, InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

    public static void hideKeyboard(final FragmentActivity activity) {
        hideKeyboard(activity.getWindow().getDecorView());
    }
}
