/*
 * Image view whose measured height is its width times a ratio. The ratio is 0.5 by default, can be
 * set through the XML attribute length_width_ratio, and can be changed later.
 */
package com.mob.newssdk.widget.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.mob.newssdk.R;

public class YdRatioImageView extends ImageView {

    public float lengthWidthRatio = 0.5f;

    public YdRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YdRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YdRatioImageView, defStyle, 0);
        lengthWidthRatio = a.getFloat(R.styleable.YdRatioImageView_length_width_ratio, 0.5f);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int wms = View.MeasureSpec.getSize(widthMeasureSpec);
        int hms = (int) (wms * lengthWidthRatio);

        setMeasuredDimension(wms, hms);

    }

    /**
     * A new ratio asks for a layout pass so that onMeasure applies it, then redraws.
     */
    public void setLengthWidthRatio(float ratio) {
        // A ratio of 0 is ignored and the old one kept; an unchanged ratio skips the re-measure.
        if (ratio == 0 || ratio == lengthWidthRatio) {
            return;
        }
        lengthWidthRatio = ratio;
        requestLayout();
        invalidate();
    }

}
