/*
 * View that paints a white background and a horizontal line through its vertical middle, inset by
 * the start and end padding. The line colour is taken from the XML background when that is a plain
 * colour, otherwise from a fixed resource colour.
 */
package com.shop.kt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.shop.kt.R;

public class KtDivider extends View {
    public final Paint paint = new Paint();

    public KtDivider(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        final Drawable background = getBackground();
        paint.setColor(background instanceof ColorDrawable
                ? ((ColorDrawable) background).getColor()
                : ContextCompat.getColor(getContext(), R.color.kt_e8));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawColor fills the whole canvas white, covering the view's own background colour.
        canvas.drawColor(Color.WHITE);
        float centerY = getMeasuredHeight() / 2.0F;
        // For a 3px-tall view the line sits at y = 1.5. It is one pixel thick because of the
        // stroke width of 1.
        canvas.drawLine(getPaddingStart(), centerY, getMeasuredWidth() - getPaddingEnd(),
                centerY, paint);
    }
}
