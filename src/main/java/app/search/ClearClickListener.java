/*
 * Click handler that asks the search activity to show its history view and ignores which view was
 * clicked.
 */
package app.search;

import android.view.View;

import com.shop.kt.ui.search.SearchActivity;

public class ClearClickListener implements View.OnClickListener {
  public final SearchActivity activity;

  public ClearClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.showHistory();
  }
}
