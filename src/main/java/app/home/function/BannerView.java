/*
 * Hosts one KtBanner carousel inflated from a layout. The constructor inflates it at once, so the
 * public banner field is set as soon as the view exists.
 */
package app.home.function;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shop.kt.R;
import com.shop.kt.widget.banner.KtBanner;

public class BannerView extends FrameLayout {

    public KtBanner banner;

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, null);
        initView(context);
    }

    public final void initView(Context context) {
        inflate(context, R.layout.kt_layout_function_banner, this);
        banner = (KtBanner) this.findViewById(R.id.banner);
    }
}
