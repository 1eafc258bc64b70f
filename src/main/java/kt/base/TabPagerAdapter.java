/*
 * Serves the pages of a BaseTabFragment, reading the count and each page's fragment from its tabs
 * list on every call, so that list must be set before the adapter is attached.
 */
package kt.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Fragment 适配器
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    public final BaseTabFragment tabFragment;

    public TabPagerAdapter(BaseTabFragment fragment, @NonNull FragmentManager fm) {
        super(fm);
        this.tabFragment = fragment;
    }

    @Override
    public int getCount() {
        return tabFragment.tabs.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return tabFragment.tabs.get(position).getFragment();
    }

}
