/*
 * Builds the search tab bar from the SearchTabBean list read from the list argument in onAttach.
 * createTabs makes one GoodsListFragment per bean, titled by its name and keyed by its id, and
 * each tab the user leaves is logged. Tab text is set to size 15, with fixed selected and normal
 * colors.
 */
package kt.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.shop.kt.R;
import com.shop.kt.bean.SearchTabBean;

import app.shop.bean.ChannelTab;

import java.util.ArrayList;
import java.util.List;

import kt.base.BaseTabFragment;

import app.shop.model.ReportModel;

public class SearchTabsFragment extends BaseTabFragment {

	public final ReportModel tracker = new ReportModel();
	public ArrayList<SearchTabBean> tabs2;
	@Override
	public List<ChannelTab> createTabs() {
		// With no list, no tabs are built and null is returned.
		if (tabs2 == null || tabs2.isEmpty()) {
			return null;
		}
		ArrayList<ChannelTab> tabs = new ArrayList<>(tabs2.size());
		for (int i = 0; i < tabs2.size(); i++) {
			SearchTabBean bean = tabs2.get(i);
			GoodsListFragment f = new GoodsListFragment();
			Bundle args = new Bundle();
			// The index i becomes the tabIndex that each list compares with code-2 event payloads.
			args.putInt("index", i);
			args.putParcelable("bean", bean);
			f.setArguments(args);
			tabs.add(new ChannelTab(bean.getName(), f, bean.getId()));
		}
		return tabs;
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab, int position) {
		// Logs the tab being left, as goodsSearchTab.<id>.<name>.
		ChannelTab tabData = tabs.get(position);
		String description = "goodsSearchTab." + tabData.getId() + "." + tabData.getChannelName();
		tracker.trackAction(description);
	}

	//	 覆盖此方法实现子类的tab常规样式设置
	@Override
	public void updateTabTextStyle(final TabLayout.Tab tab, boolean selected, int position) {
		super.updateTabTextStyle(tab, selected, position);
		View customView = tab.getCustomView();
		if (customView == null) {
			return;
		}
		TextView textView = customView.findViewById(R.id.tv_tab);
		// Applied after the base styling, so every custom tab ends at size 15, selected or not.
		textView.setTextSize(15f);
	}

	@Override
	public int getSelectedColorRes() {
		return R.color.kt_22;
	}

	@Override
	public int getNormalColorRes() {
		return R.color.kt_6f;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Bundle arguments = getArguments();
		if (arguments != null) {
			// Without arguments, tabs2 stays null and createTabs returns null.
			tabs2 = arguments.getParcelableArrayList("list");
		}
	}
}
