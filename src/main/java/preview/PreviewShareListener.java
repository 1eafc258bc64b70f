/*
 * On click, asks for storage permission for the preview screen. Once it is granted,
 * PreviewImageCallback saves the picture currently shown.
 */
package preview;

import android.view.View;

import app.permission.PermissionHelper;

import com.shop.kt.ui.preview.PicturePreviewActivity;

public class PreviewShareListener implements View.OnClickListener {
    public final PicturePreviewActivity activity;

    public PreviewShareListener(PicturePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PermissionHelper.requestStoragePermission(activity, new PreviewImageCallback(activity));
    }
}
