/*
 * Builds a white card for a native express ad, stacked as title, image, then a row with the
 * description and a close icon. NativeExpressViewFactory picks this layout when the ad's
 * description is non-empty, and it sets the fields before render is called. render rebuilds the
 * children, wires tap tracking and click reporting, reports onAdShow and posts a size-tracking
 * call. The close icon calls destroy to detach the card, then reports onAdClose.
 */
package app.nativead;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mob.adsdk.R;

import ad.tanx.adapter.AdAdapter;
import app.ad.AdEntity;
import d2.touch.AdTouchInfo;
import v4.ImageLoader2;
import tracker.AdTracker;
import util.AdClickHandler;
import util.AdUtils;
import util.DensityUtils;

public class NativeExpressTopView extends LinearLayout implements NativeAdRenderer {

    /**
     * render and its helpers read every one of these fields, so the setters must run first.
     */
    public String unitId;
    public AdAdapter.NativeExpressAdListener adListener;
    public AdEntity adEntity;
    public double imageRatio;
    public float width;

    public NativeExpressTopView(@NonNull Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // addImageSection subtracts this padding from the width to size the image.
        int padding = DensityUtils.dpToPx(getContext(), 17);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.WHITE);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdEntity(AdEntity adEntity) {
        this.adEntity = adEntity;
    }

    public void setNativeExpressAdListener(AdAdapter.NativeExpressAdListener listener) {
        this.adListener = listener;
    }

    public void setImageRatio(double imageRatio) {
        this.imageRatio = imageRatio;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    @Override
    public void render() {
        // Clearing first keeps a repeated render from adding a second set of rows.
        removeAllViews();
        // LinearLayout stacks children in the order they are added, so this call order gives
        // title, image, then description row from top to bottom.
        addTitleText();
        addImageSection();
        addHeaderRow();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adListener.onAdClick(unitId);
            }
        });
        // The down coordinates persist in the listener until the matching UP. Returning false lets
        // the view's normal handling continue, so the click listener also fires for the same tap.
        setOnTouchListener(new OnTouchListener() {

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
                        // A blocked click skips only the tracking and AdClickHandler; onAdClick
                        // from the click listener is unaffected.
                        if (!AdUtils.isClickBlocked()) {
                            AdTouchInfo touchInfo = new AdTouchInfo(downX, downRawX, downY, downRawY, event.getX(), event.getRawX(), event.getY(), event.getRawY(), v.getWidth(), v.getHeight());
                            AdTracker.getInstance().track(NativeExpressTopView.this.adEntity, 12, touchInfo);
                            AdClickHandler.handle(getContext(), NativeExpressTopView.this.adEntity, touchInfo);
                        }
                        break;
                }
                return false;
            }
        });

        // This is reported during render, before any layout has happened.
        adListener.onAdShow(unitId);
        // Posting delays the size-tracking call until after the current pass, so the card's
        // measured width and height are read instead of the unmeasured zeros.
        post(new Runnable() {
            @Override
            public void run() {
                AdTracker.getInstance().track(NativeExpressTopView.this.adEntity, 11, NativeExpressTopView.this.getWidth(), NativeExpressTopView.this.getHeight());
            }
        });
    }

    @Override
    public void destroy() {
        // No-op when the card has no ViewGroup parent; nothing else is released.
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(this);
        }
    }

    public final void addHeaderRow() {
        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        // The row spans the full card width, which gives the weighted description room to stretch
        // beside the icon.
        addView(header, new LayoutParams(-1, -2));
        {
			TextView textView = new TextView(getContext());
			textView.setText(adEntity.getDesc());
			textView.setTextColor(0xff666666);
			textView.setEllipsize(TextUtils.TruncateAt.END);
			// The description shows at most two lines and is cut at the end with an ellipsis.
			textView.setMaxLines(2);
			textView.setTextSize(12);

			// With zero width and weight 1, the description takes all width left after the icon
			// and its 15 dp gap.
			LayoutParams params = new LayoutParams(0, -2);
			params.weight = 1;
			params.rightMargin = DensityUtils.dpToPx(getContext(), 15);
			params.bottomMargin = DensityUtils.dpToPx(getContext(), 2);
			header.addView(textView, params);
		}
        {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.mipmap.d2_ic_native_close);
            header.addView(imageView);
            // The listener is attached after addView; the order has no effect. Because the icon
            // consumes its own tap, closing does not trigger the card's tap tracking.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NativeExpressTopView.this.destroy();
                    adListener.onAdClose(unitId);
                }
            });
        }
    }

    public final void addImageSection() {
        FrameLayout imageContainer = new FrameLayout(getContext());
        // The height follows imageRatio over the padded width. For example, if width converts to
        // 1080 px and each padding is 51 px, a ratio of 1.5 gives (1080 - 102) / 1.5 = 652 px.
        LayoutParams params = new LayoutParams(-1, (int) ((DensityUtils.dpToPx(getContext(), width) - getPaddingLeft() - getPaddingRight()) / imageRatio));
        params.topMargin = DensityUtils.dpToPx(getContext(), 11);
        params.bottomMargin = DensityUtils.dpToPx(getContext(), 11);
        addView(imageContainer, params);

        {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageContainer.addView(imageView, new LayoutParams(-1, -1));
            ImageLoader2.getInstance().displayImage(adEntity.getImageUrl(), imageView);

        }
        {
            ImageView logo = new ImageView(getContext());
            logo.setImageResource(R.mipmap.d2_ic_logo);
            FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(-2, -2);
            logoParams.rightMargin = DensityUtils.dpToPx(getContext(), 4);
            logoParams.bottomMargin = DensityUtils.dpToPx(getContext(), 4);
            logoParams.gravity = Gravity.END | Gravity.BOTTOM;
            imageContainer.addView(logo, logoParams);
        }
    }

    public final void addTitleText() {
        // The title is limited to one line with an end ellipsis, placed above the image.
        TextView titleView = new TextView(getContext());
        titleView.setText(adEntity.getTitle());
        titleView.setTextColor(0xff333333);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxLines(1);
        titleView.setTextSize(15);
        titleView.setLineSpacing(DensityUtils.dpToPx(getContext(), 3), 1.f);
        addView(titleView);
    }
}
