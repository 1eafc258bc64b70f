/*
 * Click handler on the rebate screen that starts WalletActivity from the stored RebateActivity and
 * does not use the clicked view.
 */
package shop.rebate;

import android.content.Intent;
import android.view.View;

import com.shop.kt.ui.rebate.RebateActivity;
import com.shop.kt.ui.wallet.WalletActivity;

public class WalletClickListener implements View.OnClickListener {
    public final RebateActivity activity;

    public WalletClickListener(RebateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WalletActivity.class);
        activity.startActivity(intent);
    }
}
