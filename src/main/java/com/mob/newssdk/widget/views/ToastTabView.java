/*
 * Shows a short message strip that fades in and then out, with its background color taken from the
 * current theme. The constructor inflates the layout, registers with ThemeAttrs and applies the
 * theme once. Attach registers again and detach unregisters. showText cancels any running
 * animation, so a new message starts its fade from the beginning.
 */
package com.mob.newssdk.widget.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.mob.newssdk.R;

import theme.OnThemeChangedListener;
import theme.ThemeAttrs;

import common.AppContextProvider;
import util.ScreenUtils;

public class ToastTabView extends LinearLayout implements OnThemeChangedListener {

    /**
     * 44dp in pixels; the slide distance for the slide animators.
     */
    public static final int TAB_HEIGHT = ScreenUtils.dp2px(44.0F);
    public TextView toastText;

    public ObjectAnimator fadeInAnimator;
    public ObjectAnimator fadeOutAnimator;

    public AnimatorSet animatorSet;


    public ToastTabView(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToastTabView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation, registration and the first theme pass run here, so toastText is set before
        // any showText call.
        known(context);
    }

    /**
     * Alpha goes from 0 to 1 over 500 ms, starting at once.
     */
    public final ObjectAnimator createFadeInAnimator(View viewTobeAnimated) {
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(viewTobeAnimated, "alpha", 0, 1);
        fadeInAnimator.setDuration(500);
        return fadeInAnimator;
    }

    public void showTextRes(@StringRes int textRes) {
        String text = AppContextProvider.getAppContext().getString(textRes);
        showText(text);
    }

    /**
     * attachToRoot true puts the inflated views inside this view; the current theme is applied at
     * once rather than on the next change.
     */
    public final void known(Context context) {
        final View layout = LayoutInflater
                .from(context).inflate(R.layout.news_refresh_tab_view, this,
                        true);
        toastText = (TextView) layout.findViewById(R.id.toastTxt);
        ThemeAttrs.addListener(this);
        onThemeChanged(ThemeAttrs.getThemeRes());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeAttrs.addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The static listener list would otherwise keep this view and its screen alive.
        ThemeAttrs.removeListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * Plays fade-in, then fade-out: fully shown at 500 ms, fading from 1000 ms to 1500 ms, because
     * the fade-out's 500 ms delay starts after the fade-in ends. Visibility stays VISIBLE at the
     * end, with alpha 0.
     */
    public void showText(String refreshInfo) {
        toastText.setText(refreshInfo);
        setVisibility(View.VISIBLE);
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        fadeInAnimator = createFadeInAnimator(this);
        fadeOutAnimator = createFadeOutAnimator(this);
        ObjectAnimator slideInAnimator = createSlideInAnimator(this);
        ObjectAnimator slideOutAnimator = createSlideOutAnimator(this);
        animatorSet = new AnimatorSet();
        animatorSet.play(fadeInAnimator).before(fadeOutAnimator);
        animatorSet.start();
    }

    /**
     * Alpha goes from 1 to 0 over 500 ms, after a 500 ms start delay.
     */
    public final ObjectAnimator createFadeOutAnimator(View viewTobeAnimated) {
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(viewTobeAnimated, "alpha", 1, 0);
        fadeOutAnimator.setDuration(500);
        fadeOutAnimator.setStartDelay(500);
        return fadeOutAnimator;
    }

    /**
     * Duration 0, so the view jumps from -TAB_HEIGHT to 0 at once.
     */
    public final ObjectAnimator createSlideInAnimator(View viewTobeAnimated) {
        ObjectAnimator slideInAnimator = ObjectAnimator.ofFloat(viewTobeAnimated, "translationY", -TAB_HEIGHT, 0);
        slideInAnimator.setDuration(0);
        return slideInAnimator;
    }

    /**
     * Slides up by TAB_HEIGHT over 500 ms after a 500 ms delay, matching the fade-out timing.
     */
    public final ObjectAnimator createSlideOutAnimator(View viewTobeAnimated) {
        ObjectAnimator slideOutAnimator = ObjectAnimator.ofFloat(viewTobeAnimated, "translationY", 0, -TAB_HEIGHT);
        slideOutAnimator.setDuration(500);
        slideOutAnimator.setStartDelay(500);
        return slideOutAnimator;
    }

    /**
     * If the theme array can't be read, the old background color is kept; otherwise toastText gets
     * the theme's tip color and the array is recycled.
     */
    @Override
    public void onThemeChanged(int themeRes) {
        TypedArray skin;
        try {
            Context c = getContext();
            skin = c.getResources().obtainTypedArray(themeRes);
        } catch (Exception e) {
            return;
        }
        if (skin == null) {
            return;
        }
        int defaultColor = 0xFF5B5F;
        int color = skin.getColor(R.styleable.NewsSDKTheme_newssdk_feedback_success_tip_bg, defaultColor);
        toastText.setBackgroundColor(color);
        skin.recycle();
        invalidate();
    }


}
