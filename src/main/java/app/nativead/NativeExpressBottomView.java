/*
 * Builds a white card for a native express ad: a header row with the title and a close icon, then
 * an image with a logo in its corner. NativeExpressViewFactory sets every field through the
 * setters, and the caller then calls render, which reads those fields to build the children and
 * attach handlers. A single tap is handled on two paths. The touch listener tracks the tap and
 * passes it to AdClickHandler, and the click listener tells the ad listener. The close icon calls
 * destroy to detach the card, then reports onAdClose.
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

public class NativeExpressBottomView extends LinearLayout implements NativeAdRenderer {

    /**
     * render and the methods it calls read all five fields, so each must be set before render
     * runs.
     */
    public AdEntity adEntity;
    public String unitId;
    public AdAdapter.NativeExpressAdListener adListener;
    public double imageRatio;
    public float width;

    public NativeExpressBottomView(@NonNull Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // addImageSection subtracts this same 17 dp padding from the width, so the image fills the
        // space inside the padding.
        int padding = DensityUtils.dpToPx(getContext(), 17);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.WHITE);
    }

    public void setAdEntity(AdEntity data) {
        this.adEntity = data;
    }

    public void setUnitId(String id) {
        this.unitId = id;
    }

    public void setNativeExpressAdListener(AdAdapter.NativeExpressAdListener listener) {
        this.adListener = listener;
    }

    public void setImageRatio(double size) {
        this.imageRatio = size;
    }

    public void setWidth(float size) {
        this.width = size;
    }

    @Override
    public void render() {
        // Clearing first lets render run again without stacking a second header and image under
        // the first.
        removeAllViews();
        addHeaderRow();
        addImageSection();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adListener.onAdClick(unitId);
            }
        });
        // The down coordinates are kept in the listener between the DOWN and UP events of one
        // gesture. Returning false leaves the event to normal handling, so the click listener
        // above still fires on the same tap.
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
                        // When clicks are blocked, only the tracking and AdClickHandler call are
                        // skipped; the click listener still reports onAdClick.
                        if (!AdUtils.isClickBlocked()) {
                            AdTouchInfo touchInfo = new AdTouchInfo(downX, downRawX, downY, downRawY, event.getX(), event.getRawX(), event.getY(), event.getRawY(), v.getWidth(), v.getHeight());
                            AdTracker.getInstance().track(NativeExpressBottomView.this.adEntity, 12, touchInfo);
                            AdClickHandler.handle(getContext(), NativeExpressBottomView.this.adEntity, touchInfo);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        adListener.onAdShow(NativeExpressBottomView.this.unitId);
        // Posting defers the size-bearing tracking call past the current pass, so getWidth and
        // getHeight are read after layout rather than while the view is unmeasured.
        post(new Runnable() {
            @Override
            public void run() {
                AdTracker.getInstance().track(NativeExpressBottomView.this.adEntity, 11, NativeExpressBottomView.this.getWidth(), NativeExpressBottomView.this.getHeight());
            }
        });
    }

    @Override
    public void destroy() {
        // The view is only detached from a ViewGroup parent; a view with no parent is left as it
        // is, and its listeners and fields are kept.
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(this);
        }
    }

    public final void addImageSection() {
        FrameLayout imageContainer = new FrameLayout(getContext());
        // The height keeps width:height equal to imageRatio inside the padding. For example, if
        // width converts to 720 px and each padding is 34 px, a ratio of 2.0 gives (720 - 68) /
        // 2.0 = 326 px, truncated to int.
        LayoutParams params = new LayoutParams(-1, (int) ((DensityUtils.dpToPx(getContext(), width) - getPaddingLeft() - getPaddingRight()) / imageRatio));
        params.topMargin = DensityUtils.dpToPx(getContext(), 11);
        params.bottomMargin = DensityUtils.dpToPx(getContext(), 11);
        addView(imageContainer, params);

        {
            ImageView imageView = new ImageView(getContext());
            // FIT_XY stretches the bitmap to the container, so the computed ratio wins over the
            // image's own ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageContainer.addView(imageView, new LayoutParams(-1, -1));
            ImageLoader2.getInstance().displayImage(adEntity.getImageUrl(), imageView);

        }
        {
            // Added after the image, so the FrameLayout draws it on top, 4 dp in from the
            // bottom-right corner.
            ImageView logo = new ImageView(getContext());
            logo.setImageResource(R.mipmap.d2_ic_logo);
            FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(-2, -2);
            logoParams.rightMargin = DensityUtils.dpToPx(getContext(), 4);
            logoParams.bottomMargin = DensityUtils.dpToPx(getContext(), 4);
            logoParams.gravity = Gravity.END | Gravity.BOTTOM;
            imageContainer.addView(logo, logoParams);
        }
    }

    public final void addHeaderRow() {
        LinearLayout header = new LinearLayout(getContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setOrientation(HORIZONTAL);
        {
            TextView textView = new TextView(getContext());
            textView.setText(adEntity.getTitle());
            textView.setTextColor(0xff333333);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMaxLines(1);
            textView.setTextSize(15);
            textView.setLineSpacing(DensityUtils.dpToPx(getContext(), 3), 1.f);


            // Zero width with weight 1 gives the title whatever space the close icon leaves, so a
            // long title is cut with an ellipsis rather than pushing the icon out.
            LayoutParams params = new LayoutParams(0, -2);
            params.weight = 1;
            params.rightMargin = DensityUtils.dpToPx(getContext(), 15);
            header.addView(textView, params);
        }
        {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.mipmap.d2_ic_native_close);
            // The clickable icon takes the tap itself, so closing does not reach the card's click
            // and touch handlers. The card is detached before the listener hears onAdClose.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NativeExpressBottomView.this.destroy();
                    adListener.onAdClose(unitId);
                }
            });
            header.addView(imageView);
        }
        addView(header);
    }
}
