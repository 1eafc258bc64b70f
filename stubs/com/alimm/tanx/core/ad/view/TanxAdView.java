// Stand-in for the Alimama Tanx ad SDK (not served by any registry): only the members the app calls.
package com.alimm.tanx.core.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.alimm.tanx.core.ad.monitor.ITanxAdMonitor;

/** The view an ad is drawn in; its window life goes to the exposure monitor set on it. */
public class TanxAdView extends FrameLayout {
    private ITanxAdMonitor monitor;

    public TanxAdView(Context context) {
        super(context);
    }

    public void setAdMonitor(ITanxAdMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (monitor != null) {
            monitor.onAttachedToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (monitor != null) {
            monitor.onDetachedFromWindow();
        }
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (monitor != null) {
            monitor.onVisibilityAggregated(isVisible);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (monitor != null) {
            monitor.onWindowFocusChanged(hasWindowFocus);
        }
    }
}
