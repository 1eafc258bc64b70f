/*
 * On click, opens NavigationTarget.benefitUrl through ActivityNavigator, using the ProfitActivity
 * as the starting context.
 */
package app.profit;

import android.view.View;

import com.shop.kt.ui.profit.ProfitActivity;

import navigation.ActivityNavigator;
import api.NavigationTarget;

public class ProfitHelpClickListener implements View.OnClickListener {
    public final ProfitActivity activity;

    public ProfitHelpClickListener(ProfitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.open(activity, NavigationTarget.benefitUrl);
    }
}
