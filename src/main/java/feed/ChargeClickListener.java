package feed;

import android.view.View;

import kt.home.HomeFeedFragment;

/**
 * The home feed's "rebate" sort tab: selects it, reloads and collapses the app bar.
 */
public class ChargeClickListener implements View.OnClickListener {
    public final HomeFeedFragment fragment;

    public ChargeClickListener(HomeFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HomeFeedFragment.updateSortTabAndScroll(fragment, "rebate");
    }
}
