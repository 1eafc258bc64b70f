/*
 * Clicking a history entry puts its keyword in the search box, moves the caret to the end, hides
 * the keyboard and runs the search.
 */
package app.search;

import android.text.TextUtils;
import android.view.View;

import com.shop.kt.ui.search.SearchActivity;

import app.image.KeyboardUtils;

import kt.search.SearchHistoryFragment;

public class HistoryItemClickListener implements View.OnClickListener {
  public final SearchHistoryFragment fragment;
  public final String keyword;

  public HistoryItemClickListener(SearchHistoryFragment fragment, String keyword) {
    this.fragment = fragment;
    this.keyword = keyword;
  }

  @Override public void onClick(View v) {
    SearchHistoryAdapter historyAdapter = fragment.historyListener;
    if(historyAdapter != null){
      String searchKeyword = keyword;
      // The fragment's history listener must be a SearchActivityBinding, or this cast throws; the
      // binding gives access to the activity.
      SearchActivityBinding binding = (SearchActivityBinding) historyAdapter;
      // An empty or null keyword does nothing.
      if (!TextUtils.isEmpty(searchKeyword)) {
        binding.activity.searchInput.setText(searchKeyword);
        binding.activity.searchInput.setSelection(searchKeyword.length());
        KeyboardUtils.hideKeyboard(binding.activity);
        SearchActivity.performSearch(binding.activity);
      }
    }
  }
}
