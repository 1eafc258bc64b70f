/*
 * Closes the picture preview screen when the view it is attached to is clicked.
 */
package preview;

import android.view.View;

import com.shop.kt.ui.preview.PicturePreviewActivity;

public class PreviewCloseListener implements View.OnClickListener {
    public final PicturePreviewActivity activity;

    public PreviewCloseListener(PicturePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
