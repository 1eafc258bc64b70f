/*
 * Click handler that makes the search activity behave as if the system Back button had been
 * pressed.
 */
package app.search;

import android.view.View;

import com.shop.kt.ui.search.SearchActivity;

public class BackClickListener implements View.OnClickListener {
  public final SearchActivity activity;

  public BackClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onBackPressed();
  }
}
