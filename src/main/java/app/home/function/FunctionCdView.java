/*
 * Inflates one layout that joins the C-type carousel and the D-type pair of images, and exposes
 * its root, KtBanner and two ImageViews as public fields. The C and D comparators both take this
 * view, and FunctionCItemListener reads functionInterface from it on each tap.
 */
package app.home.function;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shop.kt.R;
import com.shop.kt.widget.banner.KtBanner;

/**
 * 功能区-C/D类型
 */
public class FunctionCdView extends FrameLayout {

    /**
     * Stays null until setFunctionInterface is called; until then, C-carousel taps do nothing.
     */
    public FunctionActionListener functionInterface;

    public View layoutRoot;

    public KtBanner banner;

    public ImageView image1;
    public ImageView image2;

    public FunctionCdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, null);
        initView(context);
    }

    public final void initView(Context context) {
        inflate(context, R.layout.kt_layout_function_cd, this);
        layoutRoot = this.findViewById(R.id.layout_function_c_d);
        banner = (KtBanner) this.findViewById(R.id.banner_c);
        image1 = (ImageView) this.findViewById(R.id.iv_function_d_1);
        image2 = (ImageView) this.findViewById(R.id.iv_function_d_2);
    }

    public void setFunctionInterface(FunctionActionListener functionInterface) {
        this.functionInterface = functionInterface;
    }
}
