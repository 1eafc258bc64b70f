/*
 * Builds and shows a two-button AlertDialog and returns it already visible; only the positive
 * button reaches the caller.
 */
package kt.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * A question with a cancel and a confirm button; confirm runs the listener.
 */
public class ConfirmDialog {

    public static AlertDialog showConfirm(FragmentActivity activity, String title, String content,
                                          String cancelText, String confirmText, final View.OnClickListener listener) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener gets null as its view because a dialog button has no View
                        // to pass; a null listener is skipped.
                        if (listener != null) listener.onClick(null);
                    }
                })
                .show();
    }
}
