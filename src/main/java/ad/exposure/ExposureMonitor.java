/*
 * Measures how long a TanxAdView stays on screen and reports qualifying exposures through
 * ITanxExposureCallback. Attaching registers this object as a pre-draw listener, so each frame
 * onPreDraw checks the view's visible rectangle against minVisibleRatio and either starts timing
 * through tryStartExposure or closes the current exposure through endExposure. Timing starts only
 * while attached, focused and aggregatedVisible all hold; focus, aggregated-visibility and detach
 * events each end any running exposure, and a later frame can start a new one. An exposure is
 * reported only when its duration exceeds minExposureDuration.
 */
package ad.exposure;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.alimm.tanx.core.ad.monitor.ITanxAdMonitor;
import com.alimm.tanx.core.ad.monitor.ITanxExposureCallback;
import com.alimm.tanx.core.ad.view.TanxAdView;

public class ExposureMonitor implements ViewTreeObserver.OnPreDrawListener, ITanxAdMonitor {

  public TanxAdView adView;
  public ITanxExposureCallback exposureCallback;
  public float minVisibleRatio;
  public long minExposureDuration;

  public boolean attached = false;
  public boolean focused = true;
  public boolean exposing = false;
  /**
   * Reused by every onPreDraw call; calculateVisibleRatio fills its own local Rect instead.
   */
  public Rect visibleRect = new Rect();

  public long startTime;
  /**
   * Starts false, so no exposure begins until onVisibilityAggregated(true) has arrived.
   */
  public boolean aggregatedVisible;

  public ExposureMonitor(TanxAdView adView, ITanxExposureCallback callback) {
    this.adView = adView;
    this.exposureCallback = callback;
    initDefaults();
  }

  /**
   * 获取view在其父布局中的位置
   */
  public final int indexOfChild(View child, ViewGroup parent) {
    int index;
    for (index = 0; index < parent.getChildCount(); index++) {
      if (parent.getChildAt(index) == child) {
        break;
      }
    }
    // Returns the child count when child is absent, e.g. 3 for three children, which makes the
    // caller's sibling loop run zero times.
    return index;
  }

  /**
   * 初始化曝光阈值
   */
  public void initDefaults() {
    this.minVisibleRatio = 0.5F;
    this.minExposureDuration = 1000L;
  }

  /**
   * 通知曝光
   */
  public void notifyExposure(long duration) {
    if (exposureCallback != null) {
      exposureCallback.exposure(duration);
    }
  }

  /**
   * 停止曝光检测
   */
  public void endExposure() {
    if (exposing) {
      stopTiming();
      long delta = System.currentTimeMillis() - startTime;
      // Strictly greater: with the 1000 ms default, an exposure of exactly 1000 ms is dropped.
      if (delta > minExposureDuration) {
        notifyExposure(delta);
      }
    }
  }

  /**
   * 尝试开始曝光检测
   */
  public void tryStartExposure() {
    if (attached && focused && aggregatedVisible && !exposing) {
      startTiming();
      // 曝光时长为0时立即回调
      if (minExposureDuration == 0L) {
        // Timing is stopped right away, so the callback receives the threshold 0 rather than a
        // measured duration.
        stopTiming();
        notifyExposure(minExposureDuration);
      }
    }
  }

  public void startTiming() {
    exposing = true;
    startTime = System.currentTimeMillis();
  }

  public void stopTiming() {
    exposing = false;
  }

  /**
   * 计算广告被遮挡的比例，不可见时返回1
   */
  public float calculateVisibleRatio() {
    // Result is the covered fraction, with 1 meaning fully hidden; 0.5 F means half covered.
    if (adView.getVisibility() != View.VISIBLE) {
      return 1.0F;
    }

    View view = adView;
    Rect visibleRect = new Rect();
    if (!view.getGlobalVisibleRect(visibleRect)) {
      return 1.0F;
    }

    int totalArea = adView.getMeasuredHeight() * adView.getMeasuredWidth();
    int visibleArea = visibleRect.width() * visibleRect.height();
    // Area already clipped off-screen or by parents counts toward coverage before siblings are
    // checked.
    int notVisibleArea = totalArea - visibleArea;
    float covedArea = 0.0F;

    while (view.getParent() instanceof ViewGroup) {
      ViewGroup parent = (ViewGroup) view.getParent();
      if (parent.getVisibility() != View.VISIBLE) {
        return 1.0F;
      }
      int viewIndex = indexOfChild(view, parent);
      // Only siblings after this view in each ancestor are checked, and the largest single overlap
      // is kept rather than a sum; e.g. a fully visible 200x100 ad with a 50x100 overlap gives
      // 5000 / 20000 = 0.25.
      for (int i = viewIndex + 1; i < parent.getChildCount(); i++) {
        View anotherView = parent.getChildAt(i);
        if (anotherView.getVisibility() != View.VISIBLE) {
          continue;
        }
        Rect adViewRect = new Rect();
        adView.getGlobalVisibleRect(adViewRect);
        Rect anotherViewRect = new Rect();
        anotherView.getGlobalVisibleRect(anotherViewRect);
        boolean intersect = anotherViewRect.intersect(adViewRect);
        if (intersect) {
          int coverRect = anotherViewRect.width() * anotherViewRect.height();
          float ratio = (notVisibleArea + coverRect) * 1.0F / (adViewRect.width() * adViewRect.height() * 1.0F);
          covedArea = Math.max(covedArea, ratio);
        }
      }
      view = parent;
    }
    // Rounds to two decimals, e.g. 0.2567 becomes 26 / 100 = 0.26.
    return Math.round((covedArea * 100)) / 100f;
  }

  @Override
  public void onAttachedToWindow() {
    attached = true;
    adView.getViewTreeObserver().addOnPreDrawListener(this);
  }

  @Override
  public void onDetachedFromWindow() {
    attached = false;
    ViewTreeObserver viewTreeObserver = adView.getViewTreeObserver();
    viewTreeObserver.removeOnPreDrawListener(this);
    endExposure();
  }

  @Override
  public boolean onPreDraw() {
    // Fails when no part of the view is visible or it or an ancestor is not shown.
    boolean visible = adView.getLocalVisibleRect(visibleRect) && adView.isShown();
    if (!visible) {
      endExposure();
      return true;
    }
    
    if (minVisibleRatio > 0) {
      // Both dimensions must strictly exceed the ratio: a 300x200 view at 0.5 needs more than 150
      // visible width and 100 visible height.
      if (Math.abs(visibleRect.height()) > adView.getHeight() * minVisibleRatio
          && Math.abs(visibleRect.width()) > adView.getWidth() * minVisibleRatio) {
        tryStartExposure();
      } else {
        endExposure();
      }
    } else {
      tryStartExposure();
    }
    // Returning true lets the frame draw normally.
    return true;
  }

  @Override
  public void onVisibilityAggregated(boolean isVisible) {
    aggregatedVisible = isVisible;
    endExposure();
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    focused = hasWindowFocus;
    endExposure();
  }
}
