/*
 * Click handler on the rebate screen that opens ProfitActivity, using the stored RebateActivity as
 * both the intent context and the launcher.
 */
package shop.rebate;

import android.content.Intent;
import android.view.View;

import com.shop.kt.ui.profit.ProfitActivity;
import com.shop.kt.ui.rebate.RebateActivity;

public class ProfitClickListener implements View.OnClickListener {
    public final RebateActivity activity;

    public ProfitClickListener(RebateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ProfitActivity.class);
        activity.startActivity(intent);
    }
}
