/*
 * Inflates the function-area layout, keeps its KtBanner in a public field and resizes the banner's
 * circle indicator. FunctionAreaClickListener checks the stored functionInterface before it tracks
 * a tap.
 */
package app.home.function;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shop.kt.R;
import com.shop.kt.widget.banner.KtBanner;

import app.image.DimenUtils;

/**
 * 功能区
 */
public class FunctionAreaView extends FrameLayout {

    public KtBanner banner;
    public FunctionActionListener functionInterface;

    public FunctionAreaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, null);
        initView(context);
    }

    public final void initView(Context context) {
        inflate(context, R.layout.kt_layout_function_area, this);
        banner = (KtBanner) this.findViewById(R.id.banner_function_area);
        // 调整圆圈样式
        View indicatorView = banner.findViewById(R.id.ktCircleIndicator);
        // 7.5dp is converted to pixels for the screen density and used as padding on all four
        // sides.
        int dp = DimenUtils.dpToPx(getContext(), 7.5f);
        indicatorView.setPadding(dp, dp, dp, dp);
    }

    public void setFunctionInterface(FunctionActionListener functionInterface) {
        this.functionInterface = functionInterface;
    }
}
