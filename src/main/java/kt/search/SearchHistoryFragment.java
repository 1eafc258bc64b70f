/*
 * Shows saved search keywords as tappable labels. onViewCreated finds the views, wires the delete
 * button and the root view's listener, then calls refreshHistory. refreshHistory reads
 * SearchHistory's map, orders its Long keys with LongDescComparator and builds one label per
 * keyword, hiding the section when there are none.
 */
package kt.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shop.kt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import kt.base.BaseFragment2;

import app.search.ClearHistoryClickListener;
import app.search.HistoryItemClickListener;
import app.search.NoOpClickListener;
import app.search.SearchHistoryAdapter;

import app.image.ClickThrottle;
import app.image.LongDescComparator;
import app.image.SearchHistory;

public class SearchHistoryFragment extends BaseFragment2 {

	public SearchHistoryAdapter historyListener;
	public View deleteButton;
	public ViewGroup historyContainer;
	public View titleLayout;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.kt_fragment_hot_search, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		deleteButton = view.findViewById(R.id.iv_delete_history);
		historyContainer = view.findViewById(R.id.layout_search_history);
		titleLayout = view.findViewById(R.id.layout_search_history_title);
		deleteButton.setOnClickListener(new ClearHistoryClickListener(this));
		if (getView() != null) {
			getView().setOnClickListener(new NoOpClickListener(this));
		}
		refreshHistory();
}

	public final void refreshHistory() {
		// Old labels are removed first, so calling this again after the history changes rebuilds
		// the list rather than appending to it.
		historyContainer.removeAllViews();
		Map<Long, String> map = SearchHistory.getSearchHistory(getContext());
		// Keywords follow the order of their sorted Long keys and are looked up one by one from
		// the map.
		ArrayList<Long> keys = new ArrayList<>(map.keySet());
		Collections.sort(keys, new LongDescComparator());
		ArrayList<String> histories = new ArrayList<>(map.size());
		for (Long key : keys) {
			histories.add(map.get(key));
		}
		// With no history, both the title and the container are hidden.
		if (histories.isEmpty()) {
			titleLayout.setVisibility(View.GONE);
			historyContainer.setVisibility(View.GONE);
		} else {
			titleLayout.setVisibility(View.VISIBLE);
			historyContainer.setVisibility(View.VISIBLE);
			LayoutInflater inflater = LayoutInflater.from(getContext());
			for (int i = 0; i < histories.size(); i++) {
				String keyword = histories.get(i);
				TextView labelView = (TextView) inflater.inflate(R.layout.kt_layout_search_history_item, historyContainer, false);

				String label = keyword;
				// Long keywords are cut for display only: a 20-character keyword shows its first
				// 13 characters plus three dots, while the tag and the click listener keep the
				// full text.
				if (label.length() > 13) {
					label = label.substring(0, 13) + "...";
				}
				labelView.setText(label);
				labelView.setTag(keyword);
				labelView.setOnClickListener(new ClickThrottle(new HistoryItemClickListener(this, keyword)));
				historyContainer.addView(labelView);
			}
		}
	}
}
