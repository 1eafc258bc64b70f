package feed;

import android.view.View;

import kt.home.HomeFeedFragment;

/**
 * The home feed's "price" sort tab: selects it, reloads and collapses the app bar.
 */
public class PriceClickListener implements View.OnClickListener {
    public final HomeFeedFragment fragment;

    public PriceClickListener(HomeFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HomeFeedFragment.updateSortTabAndScroll(fragment, "price");
    }
}
