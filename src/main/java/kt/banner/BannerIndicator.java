package kt.banner;

import android.content.Context;
import android.widget.ImageView;

import com.shop.kt.R;

import app.image.ImageUtils2;
import kt.imageloader.BaseImageDisplayer;

/**
 * Shows a banner page's image URL in the page's ImageView.
 */
public class BannerIndicator extends BaseImageDisplayer {
    @Override
    public void displayImage(Context context, Object configs, android.view.View target) {
        ImageUtils2.loadImage((ImageView) target, (String) configs, 0, R.color.kt_ee);
    }
}
