package feed;

import android.view.View;

import kt.home.HomeFeedFragment;

/**
 * The home feed's "recommend" sort tab: selects it, reloads and collapses the app bar.
 */
public class RecommendClickListener implements View.OnClickListener {
    public final HomeFeedFragment fragment;

    public RecommendClickListener(HomeFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HomeFeedFragment.updateSortTabAndScroll(fragment, "recommend");
    }
}
