package callback;

import com.google.android.material.tabs.TabLayout;

import kt.base.BaseTabFragment;

/**
 * Passes the tab row's selection changes to the tab fragment: the tab's text style and the
 * fragment's selected and unselected hooks.
 */
public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final BaseTabFragment fragment;

    public TabSelectionListener(BaseTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.updateTabTextStyle(tab, true, tab.getPosition());
        fragment.onTabSelected(tab, tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        fragment.updateTabTextStyle(tab, false, tab.getPosition());
        fragment.onTabUnselected(tab, tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
