/*
 * Wraps a banner item-click listener so that a click within 1000 ms of the last accepted click is
 * dropped. A single timestamp covers every position, so quick taps on different items also block
 * each other.
 */
package app.image;

import android.os.SystemClock;
import android.view.View;

import kt.adapter.BaseBannerAdapter;

public class ThrottledListener implements BaseBannerAdapter.OnItemClickListener {

    public final BaseBannerAdapter.OnItemClickListener delegate;
    public long lastClickTime;

    public ThrottledListener(BaseBannerAdapter.OnItemClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onItemClick(BaseBannerAdapter adapter, View view, int position) {
        if (SystemClock.uptimeMillis() - lastClickTime < 1000) {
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
