package com.mob.newssdk.widget.cardview.linkin;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * An in-article ad slot over the page: it tells its host of the moves it sees, so that the page
 * scrolls under it, and a share of taps given by its miss probability fall through the ad.
 */
public class AdContainer extends FrameLayout {

    public interface OnInterceptTouchEventListener {
        void onInterceptTouchEvent(MotionEvent ev);
    }

    private double missProbability;
    private OnInterceptTouchEventListener interceptListener;

    public AdContainer(Context context) {
        super(context);
    }

    public void setMissProbability(double missProbability) {
        this.missProbability = missProbability;
    }

    public void setOnInterceptTouchEventListener(OnInterceptTouchEventListener listener) {
        this.interceptListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptListener != null) {
            interceptListener.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && Math.random() < missProbability) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
