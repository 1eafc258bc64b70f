/*
 * Sale tab click handler that re-sorts the goods list fragment by sales and smoothly scrolls its
 * list back to the first item.
 */
package app.search;

import android.view.View;

import kt.search.GoodsListFragment;

public class SaleTabListener implements View.OnClickListener {
  public final GoodsListFragment presenter;

  public SaleTabListener(GoodsListFragment presenter) {
    this.presenter = presenter;
  }

  @Override public void onClick(View v) {
    presenter.selectSortType("sale", true);
    presenter.recyclerView.smoothScrollToPosition(0);
  }
}
