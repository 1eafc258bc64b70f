/*
 * Holds the three choices a host screen makes for an ad page: the BaseAdView subclass to create,
 * its layout params and its event handler. All three fields are final and set only by the
 * constructor, which makes no null checks.
 */
package ads.core;

import android.view.ViewGroup;

/** The ad page a host screen configured: its view class, layout and event handler. */
public class AdViewSpec {
    private final Class<? extends BaseAdView> viewClass;
    private final ViewGroup.LayoutParams layoutParams;
    private final AdManager.AdEventHandler eventHandler;

    public AdViewSpec(Class<? extends BaseAdView> viewClass, ViewGroup.LayoutParams layoutParams, AdManager.AdEventHandler eventHandler) {
        this.viewClass = viewClass;
        this.layoutParams = layoutParams;
        this.eventHandler = eventHandler;
    }

    public Class<? extends BaseAdView> getViewClass() {
        return viewClass;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public AdManager.AdEventHandler getEventHandler() {
        return eventHandler;
    }
}
