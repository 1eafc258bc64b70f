/*
 * On tap this sends the trimmed phone to the sign-contract SMS URL. Only after a successful reply
 * does it post the activity's countdownTask on its handler. A countdownSeconds value of 60 marks
 * an idle button; any other value means a countdown is running, and the tap is dropped.
 */
package bindaccount;

import android.text.TextUtils;
import android.view.View;

import com.shop.kt.R;
import com.shop.kt.ui.withdraw.BindAlipayPhoneActivity;

import java.util.HashMap;
import java.util.Map;

import api.ApiUrls;
import app.image.HeaderManager;
import app.image.ToastUtils;
import callback.Callback;
import kt.request.ApiRequest;

/**
 * "Get code": sends the SMS code to the phone entered and starts the 60 s countdown on the
 * button, which ignores taps while counting.
 */
public class PhoneSendCodeListener implements View.OnClickListener {
    public final BindAlipayPhoneActivity activity;

    public PhoneSendCodeListener(BindAlipayPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneInput.getText().toString().trim();
        // This check comes before the empty-phone check, so during a countdown even an empty field
        // gives no toast. This listener never changes countdownSeconds itself.
        if (activity.countdownSeconds != 60) {
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastRes(activity, R.string.kt_toast_pls_input_allinfo);
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        HeaderManager.getHeaders().requestWithBody(null, ApiUrls.sendSignContractSmsUrl, new ApiRequest(), body,
                new Callback<String>(activity) {
                    @Override
                    public void onSuccess(String data) {
                        // A failed send does not post the task, so the counter stays at 60 and the
                        // button can be tapped again.
                        activity.handler.post(activity.countdownTask);
                    }
                });
    }
}
