/*
 * On click, starts WalletActivity from the ProfitActivity with a plain explicit Intent that
 * carries no extras.
 */
package app.profit;

import android.content.Intent;
import android.view.View;

import com.shop.kt.ui.profit.ProfitActivity;
import com.shop.kt.ui.wallet.WalletActivity;

public class ProfitWalletClickListener implements View.OnClickListener {
    public final ProfitActivity activity;

    public ProfitWalletClickListener(ProfitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WalletActivity.class);
        activity.startActivity(intent);
    }
}
