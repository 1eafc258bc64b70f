/*
 * Inflates the F-type carousel layout and exposes its KtBanner and root view. It holds no listener
 * field, and FunctionFItemListener receives its ReportModel directly instead.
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

public class FunctionFView extends FrameLayout {

    public KtBanner banner;

    public View layoutRoot;

    public FunctionFView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, null);
        initView(context);
    }

    public final void initView(Context context) {
        inflate(context, R.layout.kt_layout_function_f, this);
        banner = (KtBanner) this.findViewById(R.id.banner_f);
        layoutRoot = this.findViewById(R.id.layout_function_f);
    }
}
