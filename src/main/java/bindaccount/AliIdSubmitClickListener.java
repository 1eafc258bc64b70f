/*
 * On tap this reads and trims the Alipay id field, then checks the field and the agreement flag in
 * that order. It hands the id, together with the ID number, photos, real name and token the
 * activity holds, to bindRequester.submitIdCardAuth, and SignResultCallback handles the result.
 */
package bindaccount;

import android.text.TextUtils;
import android.view.View;

import com.shop.kt.R;
import com.shop.kt.ui.withdraw.BindAlipayAliIdActivity;

import app.image.ToastUtils;

/**
 * Signs the Alipay account with the ID number, name, photos and token of the earlier steps, once
 * the agreement is ticked.
 */
public class AliIdSubmitClickListener implements View.OnClickListener {
    public final BindAlipayAliIdActivity activity;

    public AliIdSubmitClickListener(BindAlipayAliIdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String account = activity.aliIdInput.getText().toString().trim();
        // An empty id shows the fill-all toast even when the agreement is also unticked, because
        // this check comes first.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToastRes(activity, R.string.kt_toast_pls_input_allinfo);
            return;
        }
        if (!activity.agreed) {
            ToastUtils.showToastRes(activity, R.string.kt_please_agree_authentication_agreement);
            return;
        }
        activity.bindRequester.submitIdCardAuth(account, activity.idCard, activity.idCardBack, activity.idCardFont,
                activity.realName, activity.token, new SignResultCallback(activity));
    }
}
