/*
 * Clears the stored search history once the user confirms.
 */
package app.search;

import android.view.View;

import app.image.Prefs;
import kt.search.SearchHistoryFragment;

public class ConfirmClearClickListener implements View.OnClickListener {
  public final SearchHistoryFragment fragment;

  public ConfirmClearClickListener(SearchHistoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    // The history is wiped by overwriting its stored key with an empty string, and then the
    // fragment reloads its list.
    Prefs.putValue(fragment.getContext(), "searchHistory", (Object) "");
    fragment.refreshHistory();
  }
}
