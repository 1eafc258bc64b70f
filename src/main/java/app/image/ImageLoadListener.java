/*
 * Turns image-loader state events into one callback. Completion passes the loaded bitmap, while
 * cancellation and failure both pass null, so the callback must treat null as "no image". The
 * start event is ignored, and a null callback makes every event do nothing.
 */
package app.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import app.imageload.ImageLoadStateListener;

public class ImageLoadListener implements ImageLoadStateListener {

    public final ImageUtils2.ImageCallback callback;

    public ImageLoadListener(ImageUtils2.ImageCallback callback) {

        this.callback = callback;

    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

        if (callback != null) {

            callback.onImageLoaded(null);

        }

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        if (callback != null) {

            callback.onImageLoaded(null);

        }

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        if (callback != null) {

            callback.onImageLoaded(loadedImage);

        }

    }
}
