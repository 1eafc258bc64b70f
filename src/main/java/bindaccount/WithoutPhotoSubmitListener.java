/*
 * On tap this trims the name, Alipay id and ID number fields and requires all three plus the
 * ticked agreement. It then calls netHelper.submitIdCardAuth and lets SignResultCallback handle
 * the result.
 */
package bindaccount;

import android.text.TextUtils;
import android.view.View;

import com.shop.kt.R;
import com.shop.kt.ui.withdraw.BindAlipayWithoutPhotoActivity;

import app.image.ToastUtils;

/**
 * Signs the Alipay account with name, Alipay id and ID number alone, once the agreement is ticked.
 */
public class WithoutPhotoSubmitListener implements View.OnClickListener {
    public final BindAlipayWithoutPhotoActivity activity;

    public WithoutPhotoSubmitListener(BindAlipayWithoutPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String name = activity.etName.getText().toString().trim();
        String account = activity.etAliid.getText().toString().trim();
        String idCard = activity.etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account) || TextUtils.isEmpty(idCard)) {
            ToastUtils.showToastRes(activity, R.string.kt_toast_pls_input_allinfo);
            return;
        }
        if (!activity.isAgree) {
            ToastUtils.showToastRes(activity, R.string.kt_please_agree_authentication_agreement);
            return;
        }
        // The arguments follow the same order as the Alipay id step's call: account, ID number,
        // back photo, front photo, name, token. Here both photos and the token are null.
        activity.netHelper.submitIdCardAuth(account, idCard, null, null, name, null, new SignResultCallback(activity));
    }
}
