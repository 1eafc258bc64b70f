/*
 * Abstract FrameLayout base for ad views that AdManager.configureView accepts: subclasses must
 * implement onDataReady and onProgressUpdate, while the visibility and reward hooks default to
 * doing nothing. Both shorter constructors chain to the three-argument one with style 0.
 */
package ads.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public abstract class BaseAdView extends FrameLayout {
    public BaseAdView(Context context) {
        this(context, null);
    }

    public BaseAdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void onDataReady(Object data);

    public void onVisibilityChanged(boolean visible) {}

    public abstract void onProgressUpdate(float progress, int totalSeconds);

    public void onRewardResult(boolean success, Object data) {}

    /**
     * Does nothing when detached; otherwise treats the parent as a ViewGroup and removes this view
     * from it.
     */
    public void removeFromParent() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
