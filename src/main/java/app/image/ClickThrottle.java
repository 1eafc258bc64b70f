/*
 * Wraps a click listener so that a click on a view within one second of that view's last accepted
 * click is dropped. clickTimes holds one time per view, so different views never block each other.
 */
package app.image;

import android.os.SystemClock;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ClickThrottle implements View.OnClickListener {

    public final View.OnClickListener delegate;
    public final Map<View, Long> clickTimes = new HashMap<>();

    public ClickThrottle(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        Long lastClickTime = clickTimes.get(v);
        if (lastClickTime != null && SystemClock.uptimeMillis() - lastClickTime < 1000L) {
            return;
        }
        clickTimes.put(v, SystemClock.uptimeMillis());
        if (delegate != null) {
            delegate.onClick(v);
        }
    }
}
