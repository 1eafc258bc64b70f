package feed;

import android.view.View;

import kt.home.HomeFeedFragment;

/**
 * The home feed's "sale" sort tab: selects it, reloads and collapses the app bar.
 */
public class SaleClickListener implements View.OnClickListener {
    public final HomeFeedFragment fragment;

    public SaleClickListener(HomeFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HomeFeedFragment.updateSortTabAndScroll(fragment, "sale");
    }
}
