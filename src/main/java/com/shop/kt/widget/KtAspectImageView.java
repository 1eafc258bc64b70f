/*
 * Image view whose height is derived from its measured width and a ratio, 2:1 unless the kt_iv
 * ratio attributes set another. Both constructors end in the one that reads attributes. onMeasure
 * forces an exact height before the image view's own measuring runs.
 */
package com.shop.kt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.shop.kt.R;

public class KtAspectImageView extends AppCompatImageView {

    public final int ratioWidth;
    public final int ratioHeight;

    public KtAspectImageView(Context context) {
        this(context, null);
    }

    public KtAspectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.KtAspectImageView);
        ratioWidth = typedArray.getInt(R.styleable.KtAspectImageView_kt_iv_ratio_width, 2);
        ratioHeight = typedArray.getInt(R.styleable.KtAspectImageView_kt_iv_ratio_height, 1);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // With a 3:4 ratio and a 240px width, the height is 240 * 4 / 3 = 320px. The parent's
        // height spec is discarded, so the image is fitted inside that box.
        final int height = MeasureSpec.makeMeasureSpec(width * ratioHeight / ratioWidth,
                MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, height);
    }
}
