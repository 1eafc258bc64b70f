/*
 * Builds the goods tabs for one channel. createTabs reads the cached MAIN_CHANNELS sections, sorts
 * a copy by sort, picks the section at channelIndex and turns each of its tabs into a
 * HomeStubFragment carrying the bean in its arguments. showChannel reruns createTabs and rebuilds
 * the pager adapter, tab views and selection, and handleEvent calls it for event code 10. The
 * selected tab is the first one flagged default, else the first tab.
 */
package kt.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.shop.kt.R;
import com.shop.kt.bean.HomeDataType;
import com.shop.kt.bean.HomeTabBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.cloud.config.CloudConfigLoader;
import app.hometab.HomeTabPickerClickListener;
import app.shop.bean.ChannelTab;
import app.shop.bean.CodeDataResult;
import app.shop.bean.HomeTabSection;
import kt.annotation.EventSubscriber;
import kt.base.BaseTabFragment;
import kt.base.TabPagerAdapter;

/**
 * The home goods tabs under the channel row: one HomeStubFragment per HomeTabBean of the
 * selected channel (MAIN_CHANNELS, sorted by sort). Event 10 ("i") switches to channel i; the
 * arrow opens the tab picker.
 */
@EventSubscriber
public class HomeTabFragment extends BaseTabFragment {

    /** The selected channel's tabs, in pager order. */
    public ArrayList<HomeTabBean> tabBeans = new ArrayList<>();
    public int channelIndex;
    /**
     * Read from the arguments in onCreateView; stays false when there are none.
     */
    public boolean standalone;

    public static HomeTabFragment newInstance(boolean standalone) {
        HomeTabFragment fragment = new HomeTabFragment();
        Bundle args = new Bundle();
        args.putBoolean("standalone", standalone);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            standalone = getArguments().getBoolean("standalone");
        }
        return inflater.inflate(R.layout.kt_fragment_home_channel, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arrow hands this fragment to HomeTabPickerClickListener.
        view.findViewById(R.id.iv_more).setOnClickListener(new HomeTabPickerClickListener(this));
    }

    @Override
    public List<ChannelTab> createTabs() {
        tabBeans = new ArrayList<>();
        List<HomeTabSection> channels = new CloudConfigLoader(getContext()).getCachedList(HomeDataType.MAIN_CHANNELS);
        if (channels != null && !channels.isEmpty()) {
            // Sorted as a copy, so the cached list keeps its own order.
            channels = new ArrayList<>(channels);
            Collections.sort(channels, new Comparator<HomeTabSection>() {
                @Override
                public int compare(HomeTabSection o1, HomeTabSection o2) {
                    return o1.getSort() - o2.getSort();
                }
            });
            // An index past the end falls back to the first channel: with 3 channels and
            // channelIndex 5, channel 0's tabs are shown while channelIndex stays 5.
            HomeTabSection channel = channels.get(channelIndex < channels.size() ? channelIndex : 0);
            if (channel.getList() != null) {
                tabBeans.addAll(channel.getList());
            }
        }
        List<ChannelTab> list = new ArrayList<>();
        // -1 marks that no default is found yet; only the first tab with isDefault sets it, so
        // later default tabs are ignored.
        selectedIndex = -1;
        for (int i = 0; i < tabBeans.size(); i++) {
            HomeTabBean bean = tabBeans.get(i);
            HomeStubFragment fragment = new HomeStubFragment();
            Bundle args = new Bundle();
            args.putParcelable("bean", bean);
            fragment.setArguments(args);
            list.add(new ChannelTab(bean.getName(), fragment, bean.getType()));
            if (bean.isDefault() && selectedIndex < 0) {
                selectedIndex = i;
            }
        }
        return list;
    }

    /** Shows the tabs of channel index (the channel row's event 10). */
    public void showChannel(int index) {
        // Does nothing when the channel is already shown or the view is not built yet; in the
        // second case channelIndex is left unchanged too.
        if (index == channelIndex || viewPager == null) {
            return;
        }
        channelIndex = index;
        tabs = createTabs();
        viewPager.setAdapter(new TabPagerAdapter(this, getChildFragmentManager()));
        // Keeps every tab's page alive; Math.max holds the limit at 1 or more even for a channel
        // with no tabs.
        viewPager.setOffscreenPageLimit(Math.max(1, tabs.size()));
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager recreates the tabs from the new adapter, so each one is configured
        // again here.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                configureTab(tab, i);
            }
        }
        // With no default tab (selectedIndex -1) the first tab is selected.
        selectTab(hasValidSelectedIndex() ? selectedIndex : 0);
    }

    @Override
    public void handleEvent(CodeDataResult event) {
        super.handleEvent(event);
        // Only data made of digits is parsed: "2" switches to channel 2, while "-1" or "a" is
        // ignored.
        if (event.getCode() == 10 && event.getData() instanceof String && TextUtils.isDigitsOnly((String) event.getData())) {
            showChannel(Integer.parseInt((String) event.getData()));
        }
    }
}
