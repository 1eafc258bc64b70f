/*
 * Refresh listener for the rebate screen that asks RebateActivity to reload its data once a
 * refresh finishes.
 */
package shop.rebate;

import androidx.annotation.NonNull;

import app.refresh2.RefreshLayoutProvider;
import com.shop.kt.ui.rebate.RebateActivity;
import listener.RebateListener;

public class RebateRefreshCallback implements RebateListener {
    public final RebateActivity activity;

    public RebateRefreshCallback(RebateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshFinished(@NonNull RefreshLayoutProvider refreshLayout) {
        activity.loadData();
    }
}
