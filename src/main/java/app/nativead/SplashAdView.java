/*
 * Shows a full-screen splash ad image and, once it loads, overlays a skip control, a logo and a
 * call-to-action bar, then counts down to dismissal. The caller sets the entity, the listener and
 * an optional skip view, then calls loadAdImage; the image loader's success callback builds
 * everything else. A task on a main-looper Handler ticks once per second, updates the countdown
 * label when one exists, and calls onAdDismiss when the count runs out. Skipping cancels that task
 * before dismissing, and detaching from the window cancels every pending callback.
 */
package app.nativead;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.mob.adsdk.R;

import ad.tanx.adapter.AdAdapter;
import app.ad.AdEntity;
import d2.touch.AdTouchInfo;
import v4.ImageLoader2;
import app.imageload.ImageLoadStateListener;
import tracker.AdTracker;
import util.AdClickHandler;
import util.AdClickRouter;
import util.AdUtils;
import util.DensityUtils;
import util.StringUtils;

public class SplashAdView extends FrameLayout {

    public AdEntity adEntity;
    public View skipView;
    /**
     * Counts the seconds left; each tick of countdownTask lowers it by one.
     */
    public int countdownSeconds = 5;
    public TextView countdownText;
    public AdAdapter.SplashAdListener2 splashAdListener;
    /**
     * The Handler is bound to the main looper, so the ticks update the label on the UI thread
     * whichever thread calls startCountdown.
     */
    public final Handler countdownHandler = new Handler(Looper.getMainLooper());
    /**
     * While the count is positive, each tick shows a prefix from StringUtils.decode followed by
     * the number, then reschedules itself one second later. Starting from 5, the label reads 5, 4,
     * 3, 2, 1 at 0 to 4 seconds, and onAdDismiss fires at about 5 seconds. The task does not
     * reschedule after dismissing.
     */
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdownSeconds > 0) {
                StringBuilder builder = new StringBuilder(StringUtils.decode("\u72ab\u70d7~~"));
				builder.append(countdownSeconds);
				String countdownStr = builder.toString();
                // no countdown text exists when a skip view was supplied
                if (countdownText != null) {
                    countdownText.setText(countdownStr);
                }
                countdownSeconds--;
                countdownHandler.postDelayed(this, 1000);
            } else {
                splashAdListener.onAdDismiss();
            }
        }
    };

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping every pending tick keeps a detached view from counting on and calling
        // onAdDismiss later.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    public SplashAdView(@NonNull Context context) {
        super(context);
    }

    public void setAdEntity(AdEntity adEntity) {
        this.adEntity = adEntity;
    }

    public void setSkipView(View skipView) {
        this.skipView = skipView;
    }

    public void setSplashAdListener(AdAdapter.SplashAdListener2 splashAdListener) {
        this.splashAdListener = splashAdListener;
    }

    /**
     * Pins the logo 11 dp in from the bottom-right corner, above the image added earlier.
     */
    public final void addLogo() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.d2_ic_logo);
        params.bottomMargin = DensityUtils.dpToPx(getContext(), 11);
        params.rightMargin = DensityUtils.dpToPx(getContext(), 11);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        addView(imageView, params);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void addBottomBar() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        int border = DensityUtils.dpToPx(getContext(), 1);
        int padding = DensityUtils.dpToPx(getContext(), 6);
        int radius = DensityUtils.dpToPx(getContext(), 35);
        int margin = DensityUtils.dpToPx(getContext(), 56);
        int height = DensityUtils.dpToPx(getContext(), 50);
        int horizontalMargin = DensityUtils.dpToPx(getContext(), 48);
        GradientDrawable drawable = new GradientDrawable();
        // The eight values are x and y radii for four corners. With 35 dp against a 50 dp height,
        // the ends are fully rounded.
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        drawable.setColor(0x8C161724);
        drawable.setStroke(border, 0xFFBFBFBF);
        linearLayout.setBackground(drawable);
        {
            TextView textView = new TextView(getContext());
            // The label text is one of two StringUtils.decode results, chosen by whether
            // AdClickHandler treats the ad as a download.
            textView.setText(StringUtils.decode(AdClickHandler.isDownload(adEntity) ? "\u8fe5\uaea3\u70c3\u7852\ub293\u7121" : "\u72ab\u7132\u74b8\u9fd9\u6829\u9e88\u8572\ub295\u9ae5\ua20a\u8b76"));
            textView.setTextSize(15);
            textView.setTextColor(Color.WHITE);
            linearLayout.addView(textView);
        }
        {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.mipmap.d2_ic_arrow_white);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.leftMargin = padding;
            linearLayout.addView(imageView, params);
        }
        LayoutParams params = new LayoutParams(-1, height);
        params.leftMargin = horizontalMargin;
        params.rightMargin = horizontalMargin;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.bottomMargin = margin;
        addView(linearLayout, params);
        // Only the bar is clickable, so taps elsewhere on the image are neither reported nor
        // tracked.
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                splashAdListener.onAdClick();
            }
        });
        // The down coordinates are held until UP, when both points and the bar's size go into
        // AdTouchInfo. This path routes through AdClickRouter. Returning false lets the click
        // listener still report onAdClick.
        linearLayout.setOnTouchListener(new OnTouchListener() {

            float downX = 0, downRawX = 0;
            float downY = 0, downRawY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downRawX = event.getRawX();
                        downY = event.getY();
                        downRawY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
						// Blocking skips tracking and routing but not the onAdClick callback.
						if (!AdUtils.isClickBlocked()) {
							AdTouchInfo touchInfo = new AdTouchInfo(downX, downRawX, downY, downRawY, event.getX(), event.getRawX(), event.getY(), event.getRawY(), v.getWidth(), v.getHeight());
							AdTracker.getInstance().track(adEntity, 12, touchInfo);
							AdClickRouter.getInstance().route(getContext(), adEntity, touchInfo);
						}
                        break;
                }
                return false;
            }
        });
    }

    public final void addSkipButton() {
		// With a caller-supplied skip view, only its click is wired and no label is built.
		// countdownText then stays null, and the tick task skips the text update.
		if (skipView != null) {
			skipView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Removing the pending tick first stops the countdown from calling onAdDismiss
					// a second time after the skip.
					countdownHandler.removeCallbacks(countdownTask);
					splashAdListener.onAdDismiss();
				}
			});
			return;
		}
		int padding5 = DensityUtils.dpToPx(getContext(), 6);
        int padding10 = DensityUtils.dpToPx(getContext(), 10);
        int radius = DensityUtils.dpToPx(getContext(), 22);
        // The built-in label shows the countdown and doubles as the skip button.
        countdownText = new TextView(getContext());
        countdownText.setTextColor(Color.WHITE);
        countdownText.setTextSize(12);
        float[] radiusArray = {radius, radius, radius, radius, radius, radius, radius, radius};
        countdownText.setPadding(padding10, padding5, padding10, padding5);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radiusArray);
        drawable.setColor(0x59161724);
        countdownText.setBackground(drawable);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = Gravity.END | Gravity.TOP;
        params.rightMargin = DensityUtils.dpToPx(getContext(), 12);
        // The label sits in the top-right corner, 42 dp down.
        params.topMargin = DensityUtils.dpToPx(getContext(), 42);
        countdownText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with a supplied skip view, the tick is cancelled before onAdDismiss, so
                // dismissal is reported once.
                countdownHandler.removeCallbacks(countdownTask);
                splashAdListener.onAdDismiss();
            }
        });
        addView(countdownText, params);
    }

    public final void startCountdown() {
        // post rather than postDelayed, so the first number appears at once instead of one second
        // later.
        countdownHandler.post(countdownTask);
    }

    public void loadAdImage() {
        // With no image URL, onError is reported and nothing is added; the overlays never appear
        // and no countdown starts.
        if (TextUtils.isEmpty(adEntity.getImageUrl())) {
            splashAdListener.onError(-80002, StringUtils.decode("~\u837e\u994e\u7ce7\uacc8\u6b85\u74af~"));
            return;
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added before the overlays, so the FrameLayout draws it beneath them; CENTER_CROP fills
        // the screen and trims the overflow.
        addView(imageView, new FrameLayout.LayoutParams(-1, -1));

        ImageLoader2.getInstance().displayImage(adEntity.getImageUrl(), imageView, new ImageLoadStateListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // The error text is a decoded string followed by the loader's failure type. The
                // overlays are never added and the countdown never starts.
                splashAdListener.onError(-80002, StringUtils.decode("\u837e\u994e\ub293\u7121\u6b85\u74af") + failReason.getType());
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // onAdShow is reported only after the image has loaded; then the overlays are
                // stacked in call order and the countdown begins.
                splashAdListener.onAdShow();
                SplashAdView.this.addSkipButton();
                SplashAdView.this.addLogo();
                SplashAdView.this.addBottomBar();
                SplashAdView.this.startCountdown();

                // Posting defers the size-tracking call so it reads the view's width and height
                // after layout.
                SplashAdView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        AdTracker.getInstance().track(SplashAdView.this.adEntity, 11, SplashAdView.this.getWidth(), SplashAdView.this.getHeight());
                    }
                });
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }
}
