package app.image;

import android.widget.ImageView;

/**
 * The frame listener that FrameAnimLoader plays into: the ImageView that shows the frames, and the
 * placeholder it shows when a frame fails.
 */
public class PlaceholderListener implements FrameAnimLoader.FrameListener {
    public final ImageView imageView;
    public final int placeholderRes;

    public PlaceholderListener(ImageView imageView, int placeholderRes) {
        this.imageView = imageView;
        this.placeholderRes = placeholderRes;
    }
}
