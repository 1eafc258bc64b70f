/*
 * Rebate tab click handler that re-sorts the goods list fragment by rebate and smoothly scrolls
 * its list back to the first item.
 */
package app.search;

import android.view.View;

import kt.search.GoodsListFragment;

public class RebateTabListener implements View.OnClickListener {
  public final GoodsListFragment presenter;

  public RebateTabListener(GoodsListFragment presenter) {
    this.presenter = presenter;
  }

  @Override public void onClick(View v) {
    presenter.selectSortType("rebate", true);
    presenter.recyclerView.smoothScrollToPosition(0);
  }
}
