/*
 * Builds a tab strip and pager for category lists from the list a subclass returns in createTabs.
 * onViewCreated looks up the views, turns selectedTag into selectedIndex, attaches
 * TabPagerAdapter, links the TabLayout and indicator, gives each tab a custom view through
 * configureTab, and finally jumps to the chosen page. The public tabs, selectedIndex and
 * selectedTag fields are shared with the adapter and the selection helpers. selectTab and
 * selectTagTab may be called before the view exists; they then only store the choice for
 * onViewCreated to use.
 */
package kt.base;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.shop.kt.R;
import com.shop.kt.widget.KtIndicatorView;

import java.util.List;

import app.shop.bean.ChannelTab;

import kt.sdk.KtSdk;

import callback.TabSelectionListener;

/**
 * 用于分类列表的 Tabs 和 ViewPager
 */
public abstract class BaseTabFragment extends BaseFragment2 {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public List<ChannelTab> tabs;
    /**
     * -1 means no explicit choice; a stored value is honored only when hasValidSelectedIndex
     * accepts it.
     */
    public int selectedIndex = -1;
    public KtIndicatorView indicatorView;
    // 分类标识
    public String selectedTag;

    public void configureTab(TabLayout.Tab tab, int position) {
        // Requires tabs to be set and position to be inside it; onViewCreated calls this for each
        // tab the layout reports.
        ChannelTab channelTab = tabs.get(position);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View customView = inflater.inflate(R.layout.kt_item_tab, (ViewGroup) getView(), false);
        TextView tvTab = customView.findViewById(R.id.tv_tab);
        tvTab.setText(channelTab.getChannelName());
        // 应用颜色到选中和未选中状态
        int selectColor;
        int unselectColor;
        // A color resource of 0 falls back to the hex color strings configured in the SDK.
        if (getSelectedColorRes() == 0) {
            selectColor = Color.parseColor(KtSdk.getInstance().getAuxiliaryColor());
        } else {
            selectColor = ContextCompat.getColor(getContext(), getSelectedColorRes());
        }
        if (getNormalColorRes() == 0) {
            unselectColor = Color.parseColor(KtSdk.getInstance().getPrimaryColor());
        } else {
            unselectColor = ContextCompat.getColor(getContext(),  getNormalColorRes());
        }
        // State lists match in order: a selected tab uses selectColor, and the empty state set
        // matches every other case, giving unselectColor.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{}
                },
                new int[]{
                        selectColor,
                        unselectColor
                }
        );
        tvTab.setTextColor(colorStateList);
        tab.setCustomView(customView);
        // With a valid explicit choice, styling is left to the later selection; otherwise tab 0 is
        // reported selected and bolded while the others are drawn plain.
        if (!hasValidSelectedIndex()) {
            // 未指定有效的选中项时，第一个 Tab 按选中处理
            if (position == 0) {
                onTabSelected(tab, 0);
            }
            updateTabTextStyle(tab, position == 0, position);
        }
    }

    /**
     * 获取当前分类
     */
    public ChannelTab getCurrentTab() {
        // Returns the tab at the pager's current page, or null until both tabs and the pager are
        // set.
        int position = -1;
        if (tabs != null && viewPager != null) {
            position = viewPager.getCurrentItem();
        }
        if (position == -1) {
            return null;
        }
        return tabs.get(position);
    }

    public void onTabSelected(TabLayout.Tab tab, int position) {

    }

    public void onTabUnselected(TabLayout.Tab tab, int position) {
    }

    public void updateTabTextStyle(TabLayout.Tab tab, boolean isSelected, int position) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView textView = customView.findViewById(R.id.tv_tab);
        // Bold is faked on the paint, so the typeface needs no bold variant.
        textView.getPaint().setFakeBoldText(isSelected);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kt_fragment_channel, container, false);
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        indicatorView = view.findViewById(R.id.indicator);
        tabs = createTabs();
        // A null or empty list skips the adapter and all further setup, leaving the views unbound.
        if (tabs == null || tabs.isEmpty()) {
            return;
        }
        // A matching tag overrides any index stored earlier; if no tab id matches, selectedIndex
        // keeps its previous value.
        if (!TextUtils.isEmpty(selectedTag)) {
            for (int index = 0; index < tabs.size(); index++) {
                ChannelTab tab = tabs.get(index);
                if (selectedTag.equals(tab.getId())) {
                    selectedIndex = index;
                    break;
                }
            }
        }
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(tabPagerAdapter);
        // Using the tab count as the offscreen limit keeps every created page alive instead of
        // rebuilding pages as the user swipes.
        viewPager.setOffscreenPageLimit(tabs.size());
        // setupWithViewPager populates the tabs from the adapter, so the custom views are applied
        // only after it.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener((TabLayout.BaseOnTabSelectedListener) new TabSelectionListener(this));
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                configureTab(tab, i);
            }
        }
        indicatorView.setupWithTabLayout(tabLayout);
        indicatorView.setupWithViewPager(viewPager);
        // The jump is not animated, and index 0 never gets here because the pager already starts
        // on page 0.
        if (hasValidSelectedIndex()) {
            viewPager.setCurrentItem(selectedIndex, false);
            indicatorView.setCurrentItem(selectedIndex);
        }
    }

    /**
     * 选中索引是否有效（大于 0 且不超出 tabs 范围）
     */
    public boolean hasValidSelectedIndex() {
        // Index 0 counts as invalid because page 0 is the default and needs no jump; tabs must be
        // non-null. Example: with three tabs, 1 and 2 pass while -1, 0 and 3 fail.
        return selectedIndex > 0 && selectedIndex < tabs.size();
    }

    public abstract List<ChannelTab> createTabs();

    /**
     * 设置tab模式为可滚动模式
     */
    public void setScrollableTabMode() {
        // Needs tabLayout, so it works only after onViewCreated.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * Subclasses may return 0 to use the SDK color instead.
     */
    public int getSelectedColorRes() {
        return R.color.kt_22;
    }

    public int getNormalColorRes() {
        return R.color.kt_6f;
    }

    /**
     * 选中指定分类
     */
    public void selectTab(int index) {
        // The index is stored before the checks, so a call made before the view exists is
        // remembered, and an out-of-range value such as -1 still replaces the stored index without
        // moving the pager.
        selectedIndex = index;
        if (viewPager == null || tabs == null || index < 0 || index >= tabs.size()) {
            return;
        }
        viewPager.setCurrentItem(index);
        indicatorView.setCurrentItem(index);
    }

    /**
     * 选中指定分类
     */
    public void selectTagTab(String tag) {
        // The tag is kept even when tabs are not built yet, so onViewCreated can resolve it later.
        selectedTag = tag;
        if (TextUtils.isEmpty(tag) || tabs == null) {
            return;
        }
        int index = -1;
        for (int i = 0; i < tabs.size(); i++) {
            ChannelTab tab = tabs.get(i);
            if (tag.equals(tab.getId())) {
                index = i;
                break;
            }
        }
        // An unknown tag reaches selectTab as -1, which sets selectedIndex to -1 and leaves the
        // current page in place.
        selectTab(index);
    }
}
