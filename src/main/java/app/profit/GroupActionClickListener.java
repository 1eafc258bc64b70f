/*
 * Handles a click by calling RebateOverviewFragment.openOrderPage on the fragment given at
 * construction and ignores the clicked view.
 */
package app.profit;

import android.view.View;

import kt.profit.RebateOverviewFragment;

public class GroupActionClickListener implements View.OnClickListener {
    public final RebateOverviewFragment group;

    public GroupActionClickListener(RebateOverviewFragment group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        RebateOverviewFragment.openOrderPage(group);
    }
}
