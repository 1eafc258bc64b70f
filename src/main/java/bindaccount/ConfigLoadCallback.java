/*
 * Runs as a cloud config Task after loading: it reads the first TEXT item from the activity's
 * bindHelper and puts its withdraw text into tvTips.
 */
package bindaccount;

import android.text.TextUtils;

import com.shop.kt.bean.HomeDataType;
import com.shop.kt.bean.TextBean;
import com.shop.kt.ui.withdraw.WithdrawActivity;

import app.cloud.config.Task;

/**
 * Shows the withdraw tips of the cloud text config on the withdraw screen.
 */
public class ConfigLoadCallback implements Task {
    public final WithdrawActivity activity;

    public ConfigLoadCallback(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        TextBean textBean = activity.bindHelper == null ? null : (TextBean) activity.bindHelper.getFirstItem(HomeDataType.TEXT);
        // A missing bindHelper, a missing item or an empty withdraw text leaves tvTips with
        // whatever text it already has.
        if (textBean != null && !TextUtils.isEmpty(textBean.getWithdraw())) {
            activity.tvTips.setText(textBean.getWithdraw());
        }
    }
}
