/*
 * Gives ImageDisplayer implementations a default view factory: a plain ImageView with center-crop
 * scaling, which ignores configs. displayImage is left to subclasses.
 */
package kt.imageloader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

abstract public class BaseImageDisplayer implements ImageDisplayer {

    @Override
    public ImageView createImageView(Context context, Object configs) {
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    abstract public void displayImage(Context context, Object configs, View target);
}
