/*
 * On tap this trims the phone and code fields, rejects the tap if either is empty, and posts both
 * to the SMS login URL through HeaderManager's request. On a non-null AuthToken it starts
 * BindAlipayRealnameActivity with the activity's balance and the token. A failed request gets
 * Callback's default handling, a toast of errMsg, since shouldIntercept is not overridden here.
 */
package bindaccount;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.shop.kt.R;
import com.shop.kt.ui.withdraw.BindAlipayPhoneActivity;
import com.shop.kt.ui.withdraw.BindAlipayRealnameActivity;

import java.util.HashMap;
import java.util.Map;

import api.ApiUrls;
import app.image.HeaderManager;
import app.image.ToastUtils;
import app.shop.bean.AuthToken;
import callback.Callback;
import kt.request.ApiRequest;

/**
 * "Next": logs in with phone and SMS code; the token it gives goes with the balance to the ID
 * photo step.
 */
public class PhoneBindSubmitListener implements View.OnClickListener {
    public final BindAlipayPhoneActivity activity;

    public PhoneBindSubmitListener(BindAlipayPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneInput.getText().toString().trim();
        String code = activity.codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            ToastUtils.showToastRes(activity, R.string.kt_toast_pls_input_allinfo);
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("code", code);
        // The anonymous subclass's type argument, AuthToken, is what Callback.getDataType returns
        // for this request; the first argument is passed as null.
        HeaderManager.getHeaders().requestWithBody(null, ApiUrls.signContractSmsLoginUrl, new ApiRequest(), body,
                new Callback<AuthToken>(activity) {
                    @Override
                    public void onSuccess(AuthToken data) {
                        // A null token ends the flow silently, with no toast and no next screen.
                        if (data == null) {
                            return;
                        }
                        Intent intent = new Intent(activity, BindAlipayRealnameActivity.class);
                        // balance is passed on unchanged so the later steps still have it.
                        intent.putExtra("balance", activity.balance);
                        intent.putExtra("token", data.getToken());
                        activity.startActivity(intent);
                    }
                });
    }
}
