package navigation;

import android.content.Context;
import android.text.TextUtils;

import kt.sdk.KtSdk;

/**
 * The shop's login gate: a user id from the host means logged in; otherwise the host is asked to
 * log the user in and the jump is refused.
 */
public class JumpChecker {
    public static final JumpChecker INSTANCE = new JumpChecker();

    public boolean canJump(Context context) {
        if (!TextUtils.isEmpty(KtSdk.getInstance().getUserId())) {
            return true;
        }
        login(context);
        return false;
    }

    /**
     * Asks the host app, through the SDK listener, to log the user in.
     */
    public void login(Context context) {
        KtSdk.Listener listener = KtSdk.getInstance().getListener();
        if (listener != null) {
            listener.onAction(context, "login", null);
        }
    }
}
