/*
 * Frame layout whose height is set from its width by a ratio read from XML attributes, 2:1 by
 * default. The constructor reads both ratio terms once. onMeasure then replaces the incoming
 * height spec with an exact height, so children are measured inside that box.
 */
package com.shop.kt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shop.kt.R;

public class KtAspectFrameLayout extends FrameLayout {
    /**
     * Width and height terms of the ratio. They are fixed once the constructor has read them.
     */
    public final int ratioWidth;
    public final int ratioHeight;

    public KtAspectFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KtAspectFrameLayout);
        ratioWidth = typedArray.getInt(R.styleable.KtAspectFrameLayout_kt_fl_ratio_width, 2);
        ratioHeight = typedArray.getInt(R.styleable.KtAspectFrameLayout_kt_fl_ratio_height, 1);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // Multiplication comes before division in integer math. A 300px width with the default 2:1
        // gives 300 * 1 / 2 = 150px, and the parent's height constraint is ignored.
        final int height = MeasureSpec.makeMeasureSpec(width * ratioHeight / ratioWidth,
                MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, height);
    }
}
