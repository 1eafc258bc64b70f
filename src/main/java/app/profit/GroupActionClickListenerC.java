/*
 * Handles a click by calling RebateOverviewFragment.openOrderPage on the fragment given at
 * construction and ignores the clicked view.
 */
package app.profit;

import android.view.View;

import kt.profit.RebateOverviewFragment;

public class GroupActionClickListenerC implements View.OnClickListener {
    public final RebateOverviewFragment group;

    public GroupActionClickListenerC(RebateOverviewFragment group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        RebateOverviewFragment.openOrderPage(group);
    }
}
