/*
 * Search button handler that hides the soft keyboard first and then has the activity perform its
 * search.
 */
package app.search;

import android.view.View;

import com.shop.kt.ui.search.SearchActivity;

import app.image.KeyboardUtils;

public class SearchClickListener implements View.OnClickListener {
  public final SearchActivity activity;

  public SearchClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    KeyboardUtils.hideKeyboard(activity);

    SearchActivity.performSearch(activity);
  }
}
