/*
 * Wraps the search activity as a SearchHistoryAdapter, so that history clicks can reach it.
 */
package app.search;

import com.shop.kt.ui.search.SearchActivity;

public class SearchActivityBinding implements SearchHistoryAdapter {

  public final SearchActivity activity;

  public SearchActivityBinding(SearchActivity activity) {
    this.activity = activity;
  }
}
