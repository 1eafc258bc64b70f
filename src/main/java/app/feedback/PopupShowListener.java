/*
 * Callback run by FeedbackWindow after it shows a feedback popup.
 */
package app.feedback;

import android.content.Context;

public interface PopupShowListener {
    /**
     * 负反馈弹窗展示时触发的回调。
     */
    void onShow(Context context);
}
