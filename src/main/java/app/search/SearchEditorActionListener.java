/*
 * Runs a search when the keyboard's search action is pressed, hiding the keyboard first.
 */
package app.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.shop.kt.ui.search.SearchActivity;

import app.image.KeyboardUtils;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
  public final SearchActivity activity;

  public SearchEditorActionListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      KeyboardUtils.hideKeyboard(activity);

      SearchActivity.performSearch(activity);
    }

    // Returns true for every action, so the editor's default handling of other actions, such as
    // done or next, is skipped as well.
    return true;
  }
}
