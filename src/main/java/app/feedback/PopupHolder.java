/*
 * Keeps a weak reference to the feedback popup currently shown, so holding a new one closes the
 * previous one, and dismissHeld closes it from anywhere.
 */
package app.feedback;

import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

/**
 * 保存当前展示的 PopupWindow。
 */
public class PopupHolder {
    public static WeakReference<PopupWindow> popupRef;

    /**
     * 缓存最新 popup，并关闭之前缓存的 popup。
     */
    public static void holdPopup(PopupWindow popupWindow) {
        // A null window only clears the reference, without dismissing the held one.
        if (popupWindow == null) {
            popupRef = null;
        } else {
            dismissHeld();
            popupRef = new WeakReference<>(popupWindow);
        }
    }

    /**
     * 关闭缓存中的 popup。
     */
    public static void dismissHeld() {
        if (popupRef != null) {
            PopupWindow popupWindow = popupRef.get();
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            popupRef = null;
        }
    }
}
