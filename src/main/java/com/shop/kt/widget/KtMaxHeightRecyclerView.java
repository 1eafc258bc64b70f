/*
 * RecyclerView whose height is capped by an optional max-height attribute. When that value is
 * positive, onMeasure replaces the parent's height spec with an AT_MOST spec of that size.
 * Otherwise the parent's spec passes through unchanged.
 */
package com.shop.kt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.kt.R;

public class KtMaxHeightRecyclerView extends RecyclerView {
    public final int maxHeight;

    public KtMaxHeightRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public KtMaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.KtMaxHeightRecyclerView);
        // -1 when the attribute is absent, which turns the cap off.
        maxHeight = typedArray.getDimensionPixelOffset(R.styleable.KtMaxHeightRecyclerView_kt_max_height,
                -1);
        typedArray.recycle();
    }

    @Override
    @SuppressWarnings("SuspiciousNameCombination")
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cap replaces the parent's limit rather than combining with it. A 400px maximum
        // inside a 300px-high parent still allows up to 400px.
        int height = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight,
                MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, height);
    }
}
