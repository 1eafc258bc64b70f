/*
 * Shows a confirm dialog asking the user to authorize, and on confirm opens the bean's
 * authorization URL through ActivityNavigator before calling the caller's listener.
 */
package kt.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.shop.kt.R;
import com.shop.kt.bean.GoodsAuthBean;

import navigation.ActivityNavigator;

/**
 * Asks to authorize the platform of type; confirming opens the authorization address of the bean
 * (short URL first) and then runs listener.
 */
public class AuthDialogHelper {

    public static void show(final Activity activity, String type, final GoodsAuthBean bean, final View.OnClickListener listener) {
        // No dialog is shown for an activity that is finishing or is not a FragmentActivity, and
        // listener is then never called.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        ConfirmDialog.showConfirm((FragmentActivity) activity, activity.getString(R.string.kt_dialog_title_warn_tip),
                activity.getString(R.string.kt_tips_authorize), activity.getString(R.string.kt_cancel),
                activity.getString(R.string.kt_sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The short URL wins whenever it is non-empty; otherwise the full mobile
                        // URL is opened.
                        String url = !TextUtils.isEmpty(bean.getMobileShortUrl()) ? bean.getMobileShortUrl() : bean.getMobileUrl();
                        ActivityNavigator.open(activity, url);
                        if (listener != null) {
                            // v here is what ConfirmDialog passes, which is null, so listener must
                            // not rely on its view argument.
                            listener.onClick(v);
                        }
                    }
                });
    }
}
