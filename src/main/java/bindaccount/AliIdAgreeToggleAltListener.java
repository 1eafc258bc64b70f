/*
 * On each tap this passes the opposite of activity.agreed to BindAlipayAliIdActivity.setAgreed,
 * then calls updateAgreeView so the agreement view is redrawn after the flag has been handed over.
 */
package bindaccount;

import android.view.View;

import com.shop.kt.ui.withdraw.BindAlipayAliIdActivity;

/**
 * Ticks or unticks the agreement of the Alipay id step.
 */
public class AliIdAgreeToggleAltListener implements View.OnClickListener {
    public final BindAlipayAliIdActivity activity;

    public AliIdAgreeToggleAltListener(BindAlipayAliIdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BindAlipayAliIdActivity.setAgreed(activity, !activity.agreed);
        activity.updateAgreeView();
    }
}
