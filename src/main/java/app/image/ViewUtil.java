/*
 * Clips a view to a rounded-rectangle outline, and limits an ImageView's width while keeping its
 * aspect ratio.
 */
package app.image;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * Rounds a view's corners by clipping it to a rounded outline, and caps an ImageView's width.
 */
public class ViewUtil {

    public static void setCornerRadius(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The outline is computed from the view's current size, so the rounding follows
                // later resizes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    public static void setRadius(View view, int radius) {
        setCornerRadius(view, radius);
    }

    public static void setMaxWidth(ImageView imageView, int maxWidth) {
        // setMaxWidth only takes effect with adjustViewBounds turned on.
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(maxWidth);
    }
}
