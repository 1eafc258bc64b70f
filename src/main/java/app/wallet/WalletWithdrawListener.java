/*
 * Click listener that opens the withdraw screen from the wallet activity it was given, through an
 * explicit Intent and that activity's startActivity.
 */
package app.wallet;

import android.content.Intent;
import android.view.View;

import com.shop.kt.ui.wallet.WalletActivity;
import com.shop.kt.ui.withdraw.WithdrawActivity;

public class WalletWithdrawListener implements View.OnClickListener {

    public final WalletActivity activity;

    public WalletWithdrawListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WithdrawActivity.class);
        activity.startActivity(intent);
    }
}
