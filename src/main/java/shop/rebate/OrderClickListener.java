/*
 * Click handler on the rebate screen that opens the order screen by starting OrderActivity from
 * the stored RebateActivity.
 */
package shop.rebate;

import android.content.Intent;
import android.view.View;

import com.shop.kt.ui.order.OrderActivity;
import com.shop.kt.ui.rebate.RebateActivity;

public class OrderClickListener implements View.OnClickListener {
    public final RebateActivity activity;

    public OrderClickListener(RebateActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OrderActivity.class);
        activity.startActivity(intent);
    }
}
