/*
 * When its task completes, builds the search tabs fragment from the cached tab data, or from three
 * default tabs if nothing is cached. The tabs are sorted by their sort value, and the fragment is
 * added to the activity's container.
 */
package app.search;

import android.os.Bundle;

import com.shop.kt.R;
import com.shop.kt.bean.HomeDataType;
import com.shop.kt.bean.SearchTabBean;
import com.shop.kt.ui.search.SearchActivity;

import app.cloud.config.Task;
import kt.search.SearchTabsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TabLoader implements Task {
  public final SearchActivity activity;

  public TabLoader(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete() {
    List<SearchTabBean> tabs = activity.searchDataLoader.getCachedList(HomeDataType.SEARCH_TAB);
    // A null or empty cache falls back to three fixed tabs, each with sort value 1.
    if (tabs == null || tabs.isEmpty()) {
      tabs = new ArrayList<>();
      tabs.add(new SearchTabBean("pdd", "拼多多", 1));
      tabs.add(new SearchTabBean("tb", "淘宝", 1));
      tabs.add(new SearchTabBean("jd", "京东", 1));
    }

    Collections.sort(tabs, new Comparator<SearchTabBean>() {
      @Override public int compare(SearchTabBean o1, SearchTabBean o2) {
        // Sorts ascending by sort value. The sort is stable, so ties such as the three default
        // tabs keep their listed order.
        return o1.getSort() - o2.getSort();
      }
    });

    // The list is copied into an ArrayList because the Bundle takes parcelables only in that form.
    ArrayList<SearchTabBean> tabList = new ArrayList<>(tabs);
    SearchTabsFragment fragment = new SearchTabsFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("list", tabList);
    fragment.setArguments(bundle);
    activity.searchTabView = fragment;
    activity.searchInput.requestFocus();
    if (!activity.searchTabView.isAdded()) {
      activity.getSupportFragmentManager()
          .beginTransaction()
          .add(R.id.container, activity.searchTabView)
          .commitNowAllowingStateLoss();
    }
  }
}
