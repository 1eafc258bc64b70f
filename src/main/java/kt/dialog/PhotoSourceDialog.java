/*
 * Shows a plain Dialog with camera, album and cancel rows; the first two close the dialog and pass
 * their source code to the listener, while cancel only closes it.
 */
package kt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.shop.kt.R;

/**
 * Asks where an ID photo comes from: the camera (1) or the album (2).
 */
public class PhotoSourceDialog {

    public interface SourceListener {
        void onSourceChosen(int source);
    }

    /**
     * The returned dialog is already showing; listener is called without a null check, so it must
     * be non-null.
     */
    public static Dialog show(Activity activity, final SourceListener listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.kt_dialog_select_photo);
        bind(dialog, R.id.tv_camera, 1, listener);
        bind(dialog, R.id.tv_album, 2, listener);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    private static void bind(final Dialog dialog, int id, final int source, final SourceListener listener) {
        dialog.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs, so the listener works with an already closed
                // dialog.
                dialog.dismiss();
                listener.onSourceChosen(source);
            }
        });
    }
}
