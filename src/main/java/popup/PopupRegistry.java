/*
 * Process-wide singleton holding one popup show listener. getPopupShowListener may return null,
 * and clear sets the listener back to null.
 */
package popup;

import app.feedback.PopupShowListener;

/**
 * The listener told when a feedback popup shows.
 */
public class PopupRegistry {

    private static final PopupRegistry instance = new PopupRegistry();

    private PopupShowListener popupShowListener;

    public static PopupRegistry getInstance() {
        return instance;
    }

    public PopupShowListener getPopupShowListener() {
        return popupShowListener;
    }

    public void clear() {
        popupShowListener = null;
    }
}
