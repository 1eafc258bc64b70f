/*
 * Inflates the four-image A-type function layout and exposes its container and four ImageViews as
 * public fields for other code to fill. The constructor calls initView, so all five view fields
 * are looked up before the view is returned. Click handling is not done here; the listener is only
 * stored through setFunctionInterface.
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

/**
 * 功能区-A类型，四图
 */
public class FunctionAView extends FrameLayout {

    public View container;

    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public ImageView image4;

    /**
     * Stays null until setFunctionInterface is called.
     */
    public FunctionActionListener functionInterface;

    public FunctionAView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, null);
        initView(context);
    }

    public final void initView(Context context) {
        inflate(context, R.layout.kt_layout_function_a, this);
        container = this.findViewById(R.id.layout_function_a);
        image1 = (ImageView) this.findViewById(R.id.iv_function_a_1);
        image2 = (ImageView) this.findViewById(R.id.iv_function_a_2);
        image3 = (ImageView) this.findViewById(R.id.iv_function_a_3);
        image4 = (ImageView) this.findViewById(R.id.iv_function_a_4);
    }

    public void setFunctionInterface(FunctionActionListener functionInterface) {
        this.functionInterface = functionInterface;
    }
}
