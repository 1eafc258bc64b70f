/*
 * Price tab click handler that re-sorts the goods list fragment by price and smoothly scrolls its
 * list back to the first item.
 */
package app.search;

import android.view.View;

import kt.search.GoodsListFragment;

public class PriceTabListener implements View.OnClickListener {
  public final GoodsListFragment presenter;

  public PriceTabListener(GoodsListFragment presenter) {
    this.presenter = presenter;
  }

  @Override public void onClick(View v) {
    presenter.selectSortType("price", true);
    presenter.recyclerView.smoothScrollToPosition(0);
  }
}
