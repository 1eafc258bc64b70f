/*
 * When the refresh layout reports that it has finished, calls the static ProfitActivity.refresh
 * for the held activity; the layout argument is not used.
 */
package app.profit;

import androidx.annotation.NonNull;

import app.refresh2.RefreshLayoutProvider;

import com.shop.kt.ui.profit.ProfitActivity;

import listener.RebateListener;

public class ProfitRefreshListener implements RebateListener {
    public final ProfitActivity activity;

    public ProfitRefreshListener(ProfitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshFinished(@NonNull RefreshLayoutProvider refreshLayout) {
        ProfitActivity.refresh(activity);
    }
}
