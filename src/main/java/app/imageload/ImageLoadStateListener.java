/*
 * Restates the four callbacks of ImageLoadingListener, telling implementers when loading an image
 * URI into a view starts, finishes with a bitmap, fails with a reason or is cancelled.
 */
package app.imageload;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public interface ImageLoadStateListener extends ImageLoadingListener {
    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    void onLoadingCancelled(String imageUri, View view);

    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    void onLoadingStarted(String imageUri, View view);
}
