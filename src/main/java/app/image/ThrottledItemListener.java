/*
 * Wraps a banner item-selected listener so that a click within one second of the last accepted
 * click is ignored. One timestamp covers every item and view, unlike ClickThrottle's per-view
 * times.
 */
package app.image;

import android.os.SystemClock;
import android.view.View;

import kt.adapter.BaseBannerAdapter;

public class ThrottledItemListener implements BaseBannerAdapter.OnItemSelectedListener {

    public final BaseBannerAdapter.OnItemSelectedListener delegate;
    public long lastClickTime;

    public ThrottledItemListener (BaseBannerAdapter.OnItemSelectedListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onItemClick(BaseBannerAdapter adapter, View view, int position) {
        if (SystemClock.uptimeMillis() - lastClickTime < 1000L) {
            return;
        }
        // Only accepted clicks reset the time, so steady tapping still lets one click through each
        // second.
        lastClickTime = SystemClock.uptimeMillis();
        if (delegate != null) {
            delegate.onItemClick(adapter, view, position);
        }
    }
}
