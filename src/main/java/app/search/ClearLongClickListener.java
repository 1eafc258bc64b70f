/*
 * Long-press handler that shows the search history.
 */
package app.search;

import android.view.View;

import com.shop.kt.ui.search.SearchActivity;

public class ClearLongClickListener implements View.OnLongClickListener {
  public final SearchActivity activity;

  public ClearLongClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onLongClick(View view) {
    activity.showHistory();
    // Returning false leaves the long press unconsumed, so a normal click may still follow when
    // the finger is released.
    return false;
  }
}
