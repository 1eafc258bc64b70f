package bindaccount;

import android.content.Intent;

import com.shop.kt.ui.withdraw.BindAlipayPhoneActivity;
import com.shop.kt.ui.withdraw.BindAlipayWithoutPhotoActivity;
import com.shop.kt.ui.withdraw.WithdrawActivity;

import app.cloud.config.Task;

/**
 * Starts the Alipay binding for a sign state: 4xxx through phone and ID photos, 5xxx without
 * photos. type 0 comes from loading the account, 1 from a withdraw.
 */
public class ConfigErrorCallback implements Task {
    public final WithdrawActivity activity;
    public final int errCode;
    public final int type;

    public ConfigErrorCallback(WithdrawActivity activity, int errCode, int type) {
        this.activity = activity;
        this.errCode = errCode;
        this.type = type;
    }

    @Override
    public void onComplete() {
        if (activity.isFinishing()) {
            return;
        }
        Class<?> target = errCode / 1000 == 4 ? BindAlipayPhoneActivity.class : BindAlipayWithoutPhotoActivity.class;
        Intent intent = new Intent(activity, target);
        intent.putExtra("balance", String.valueOf(activity.balance));
        intent.putExtra("signState", String.valueOf(errCode));
        activity.startActivity(intent);
    }
}
