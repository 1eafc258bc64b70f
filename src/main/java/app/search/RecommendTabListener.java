/*
 * Recommend tab click handler that re-sorts the goods list fragment by recommendation and smoothly
 * scrolls its list back to the first item.
 */
package app.search;

import android.view.View;

import kt.search.GoodsListFragment;

public class RecommendTabListener implements View.OnClickListener {
  public final GoodsListFragment presenter;

  public RecommendTabListener(GoodsListFragment presenter) {
    this.presenter = presenter;
  }

  @Override public void onClick(View v) {
    presenter.selectSortType("recommend", true);
    presenter.recyclerView.smoothScrollToPosition(0);
  }
}
