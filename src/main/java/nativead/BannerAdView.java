/*
 * Call setBannerAdListener and setAdEntity before loadAd, because loadAd reads both without null
 * checks. loadAd fills the view with one stretched ImageView. It records touch-down coordinates so
 * the touch-up can track and handle a click with both positions and the view size. It then tracks
 * a show once the view is laid out.
 */
package nativead;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ad.tanx.adapter.AdAdapter;
import app.ad.AdEntity;
import d2.touch.AdTouchInfo;
import tracker.AdTracker;
import util.AdClickHandler;
import util.AdUtils;
import v4.ImageLoader2;

/** A self-served banner: the ad's image across the given size; a tap opens the ad. */
public class BannerAdView extends FrameLayout {
    private AdAdapter.BannerCallback listener;
    private AdEntity adEntity;
    private float width;
    private float height;
    /**
     * Set on ACTION_DOWN and read on the following ACTION_UP to build the click's AdTouchInfo.
     */
    private float downX, downRawX, downY, downRawY;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setBannerAdListener(AdAdapter.BannerCallback listener) {
        this.listener = listener;
    }

    public void setAdEntity(AdEntity adEntity) {
        this.adEntity = adEntity;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void loadAd() {
        // Removes any earlier image, so loadAd can run again for a new entity without stacking
        // views.
        removeAllViews();
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, new LayoutParams(-1, -1));
        ImageLoader2.getInstance().displayImage(adEntity.getImageUrl(), imageView);
        setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downRawX = event.getRawX();
                downY = event.getY();
                downRawY = event.getRawY();
            } else if (event.getAction() == MotionEvent.ACTION_UP && !AdUtils.isClickBlocked()) {
                AdTouchInfo touch = new AdTouchInfo(downX, downRawX, downY, downRawY, event.getX(), event.getRawX(), event.getY(), event.getRawY(), v.getWidth(), v.getHeight());
                AdTracker.getInstance().track(adEntity, AdTracker.CLICK, touch);
                AdClickHandler.handle(getContext(), adEntity, touch);
            }
            // Returning false leaves the event unconsumed, so the click listener below still fires
            // after the touch-up has been tracked.
            return false;
        });
        setOnClickListener(v -> listener.onAdClick());
        listener.onAdShow();
        // Posted so getWidth and getHeight are read after layout; read here synchronously, they
        // could still be 0.
        post(() -> AdTracker.getInstance().track(adEntity, AdTracker.SHOW, getWidth(), getHeight()));
    }
}
