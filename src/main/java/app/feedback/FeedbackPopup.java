/*
 * Shows the feedback popup for one news item. The constructor copies the item's placement and
 * reason strings into PopupData. showPopup dims the Activity with a mask, builds the window
 * through FeedbackWindow.createPopup and registers it with PopupHolder. Window events return
 * through popupListener, which clears the window and mask on dismiss and forwards check and reason
 * changes to the callbacks set by the chained setters. A callback not set by the time the user
 * confirms just drops that event.
 */
package app.feedback;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import news.data.NewsData;

/**
 * 负反馈弹窗构建入口。
 */
public class FeedbackPopup {
    private Context context;
    private PopupWindow popupWindow = null;
    private PopupData popupData;
    private CheckCallback checkCallback = null;
    private ReasonCallback reasonCallback = null;
    private View maskView;

    // 负反馈弹窗内部回调，转发到外层业务监听。
    private FeedbackWindow.FeedbackListener popupListener = new FeedbackWindow.FeedbackListener() {
        @Override
        public void dismiss() {
            dismissWindow();
            PopupHolder.dismissHeld();
        }

        @Override
        public void onCheckedChange(boolean checked) {
            if (checkCallback != null) {
                checkCallback.onCheckedChange(checked);
            }
        }

        @Override
        public void onReasonSelected(String reasons, String reasonsCode) {
            if (reasonCallback != null) {
                reasonCallback.onReasonSelected(reasons, reasonsCode);
            }
        }
    };

    /**
     * 构造负反馈弹窗入口对象。
     */
    public FeedbackPopup(Context context, NewsData nr) {
        this.context = context;
        this.popupData = new PopupData(nr);
    }

    private void addMask() {
        // The mask is only added when the context is an Activity, since it is attached to that
        // Activity's decor view; calling removeMask first keeps at most one mask per instance.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            removeMask();
            maskView = new View(activity);
            // Alpha 0x5b over black gives a semi-transparent dark overlay behind the popup.
            maskView.setBackgroundColor(0x5b000000);
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(maskView);
        }
    }

    private void removeMask() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (maskView != null) {
                ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
                decor.removeView(maskView);
                maskView = null;
            }
        }
    }

    /**
     * show pop window
     */
    public void showPopup(View decorView, View anchorView) {
        if (anchorView == null) {
            return;
        }
        // A second call while the window is still showing is ignored, so no second mask or window
        // is created.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        addMask();
        popupWindow = FeedbackWindow.createPopup(context, decorView, anchorView, popupData.source,
                popupData.adId, popupData.adType, popupData.requestId, popupData.placement,
                popupData.reasons, popupListener);
        // Registering the new window dismisses whatever popup PopupHolder held before.
        PopupHolder.holdPopup(popupWindow);
    }

    /**
     * 关闭负反馈弹窗。
     */
    private void dismissWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        removeMask();
    }

    /**
     * set check callback
     */
    public FeedbackPopup setCheckCallback(CheckCallback callback) {
        this.checkCallback = callback;
        return this;
    }

    /**
     * set reason callback
     */
    public FeedbackPopup setReasonCallback(ReasonCallback callback) {
        this.reasonCallback = callback;
        return this;
    }

    /**
     * 负反馈弹窗需要的数据结构。
     */
    public class PopupData {

        public String source = null;
        public String adId = null;
        public String adType = null;
        public String requestId = null;
        public String placement = null;
        private List<String> reasons = null;

        /**
         * A null item leaves every field null, including reasons, which createPopup then treats as
         * no extra reasons.
         */
        public PopupData(NewsData nr) {
            if (nr == null) {
                return;
            }
            placement = nr.placement;

            // Reasons are copied element by element into a new list, so later changes to the
            // item's list do not alter this data.
            List<String> rs = new ArrayList<>(50);
            if (nr.reasons != null && nr.reasons.size() != 0) {
                for (int i = 0; i < nr.reasons.size(); i++) {
                    rs.add(nr.reasons.get(i));
                }
            }
            this.reasons = rs;
        }
    }

    public interface CheckCallback {
        void onCheckedChange(boolean checked);
    }

    public interface ReasonCallback {
        void onReasonSelected(String reasons, String reasonsCode);
    }
}
