/*
 * Builds a Coil request targeting the view and queues it on the app's loader. The large and small
 * variants go through exactly the same path.
 */
package image;

import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;

/**
 * Loads news images into their views through the app's Coil loader.
 */
public class ImageLoader2 {

    public static void load(ImageView view, String url) {
        ImageRequest request = new ImageRequest.Builder(view.getContext()).data(url).target(view).build();
        // Returns at once; the image is set on the view when the load completes.
        Coil.imageLoader(view.getContext()).enqueue(request);
    }

    public static void loadLargeImage(ImageView view, String url) {
        load(view, url);
    }

    public static void loadSmallImage(ImageView view, String url) {
        load(view, url);
    }
}
