/*
 * Runs once storage permission has been granted and saves the picture that the preview pager is
 * currently showing.
 */
package preview;

import app.image.ImageUtils2;
import app.image.SaveImageListener;
import app.permission.PermissionGrantedCallback;

import com.shop.kt.bean.PicturePreviewBean;
import com.shop.kt.ui.preview.PicturePreviewActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

public class PreviewImageCallback implements PermissionGrantedCallback {
    public final PicturePreviewActivity activity;

    public PreviewImageCallback(PicturePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        int selPosition = activity.viewPager.getCurrentItem();
        // The pager position indexes pictureList directly, so both must list the pictures in the
        // same order.
        PicturePreviewBean bean = activity.pictureList.get(selPosition);
        // A bitmap the bean already holds is saved immediately, with no load step.
        if (bean.getBitmap() != null) {
            ImageUtils2.saveImage(activity, bean.getBitmap(), true);
        } else {
            // No bitmap in memory yet: load the thumbnail first, then save it
            ImageLoader.getInstance().loadImage(bean.getThumb(), new SaveImageListener(true, activity));
        }
    }

}
