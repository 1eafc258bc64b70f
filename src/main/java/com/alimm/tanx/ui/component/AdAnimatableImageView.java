/*
 * Draws an image view that, when clipEnabled is set, shifts its image down by offsetY, shows it
 * only inside a horizontal band, and paints the areas above and below that band with maskPaint.
 * Callers set the public fields directly, and onDraw reads them again on every draw.
 */
package com.alimm.tanx.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AdAnimatableImageView extends AppCompatImageView {
    public final Set<OnAnimationEndListener> animationEndListeners = new CopyOnWriteArraySet<>();

    public Paint maskPaint;

    public int offsetY;
    public int topBound;
    // 下方遮罩区域的底部边界
    public int bottomBound;

    public int bottomClip;
    public Context context;

    public AdAnimatableImageView(Context context) {
        this(context, null);
    }

    public AdAnimatableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdAnimatableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * 是否启用剪切
     */
    public boolean clipEnabled = false;

    @Override
    public void onDraw(Canvas canvas) {
        if (clipEnabled) {
            canvas.save();
            canvas.translate(0, offsetY);
            // The clip is applied after the translate, so on screen the visible band runs from
            // topBound + offsetY to bottomClip + offsetY; for example, offsetY 20, topBound 100
            // and bottomClip 300 show rows 120 to 320.
            canvas.clipRect(0, topBound, getRight(), bottomClip, Region.Op.INTERSECT);
            super.onDraw(canvas);
            // Restoring before the masks are drawn puts them in untranslated coordinates, which is
            // why offsetY is added to their edges.
            canvas.restore();

            // maskPaint is used as is here, so it must be assigned before clipEnabled is turned
            // on.
            canvas.drawRect(0, 0, getRight(), topBound + offsetY, maskPaint);
            // The lower mask starts at the band's on-screen bottom edge and ends at bottomBound,
            // which is not shifted by offsetY.
            canvas.drawRect(0, bottomClip + offsetY, getRight(), bottomBound, maskPaint);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
    }

    public interface OnAnimationEndListener{
        void onAnimationEnd();
    }
}
