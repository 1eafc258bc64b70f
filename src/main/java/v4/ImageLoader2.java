/*
 * Fronts Universal Image Loader's singleton: init must receive a LoaderConfig before any
 * displayImage call, since both act on ImageLoader.getInstance(). The listener overload adapts the
 * library's ImageLoadingListener to the app's ImageLoadStateListener, forwarding each of the four
 * load events with its arguments unchanged.
 */
package v4;

import android.widget.ImageView;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import app.imageload.ImageLoadStateListener;

/** The mediation's name for Universal Image Loader's ImageLoader. */
public class ImageLoader2 {
    /**
     * Holds no state of its own; every instance call acts on the library singleton.
     */
    private static final ImageLoader2 INSTANCE = new ImageLoader2();

    public static ImageLoader2 getInstance() {
        return INSTANCE;
    }

    public void init(LoaderConfig config) {
        ImageLoader.getInstance().init(config.configuration);
    }

    public void displayImage(String url, ImageView view) {
        ImageLoader.getInstance().displayImage(url, view);
    }

    /**
     * The listener is called on each event without a null check, so it must not be null.
     */
    public void displayImage(String url, ImageView view, final ImageLoadStateListener listener) {
        ImageLoader.getInstance().displayImage(url, view, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View v) {
                listener.onLoadingStarted(imageUri, v);
            }

            @Override
            public void onLoadingFailed(String imageUri, View v, FailReason failReason) {
                listener.onLoadingFailed(imageUri, v, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
                listener.onLoadingComplete(imageUri, v, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View v) {
                listener.onLoadingCancelled(imageUri, v);
            }
        });
    }
}
