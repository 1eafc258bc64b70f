/*
 * Listens for one image load and saves the loaded bitmap to the gallery through
 * ImageUtils2.saveImage. When showToast is set, a failed load shows the failure toast. Start and
 * cancel do nothing, so a cancelled load shows no message.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.shop.kt.R;

import com.nostra13.universalimageloader.core.assist.FailReason;
import app.imageload.ImageLoadStateListener;

public class SaveImageListener implements ImageLoadStateListener {

    public final boolean showToast;
    public final Context context;

    public SaveImageListener(boolean showToast, Context context) {
        this.showToast = showToast;
        this.context = context;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (showToast) {
            ToastUtils.showToastRes(context, R.string.kt_save_image_fail);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // saveImage shows its own success or failure toast when showToast is set, so no toast is
        // shown here.
        ImageUtils2.saveImage(context,loadedImage,showToast);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
