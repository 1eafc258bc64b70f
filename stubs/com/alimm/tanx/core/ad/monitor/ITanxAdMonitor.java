// Stand-in for the Alimama Tanx ad SDK (not served by any registry): only the members the app calls.
package com.alimm.tanx.core.ad.monitor;

/** Follows an ad view's window life to time its exposure. */
public interface ITanxAdMonitor {
    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onVisibilityAggregated(boolean isVisible);

    void onWindowFocusChanged(boolean hasWindowFocus);
}
