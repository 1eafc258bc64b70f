/*
 * Abstract tab-and-pager screen: a subclass supplies channels, and onViewCreated binds them to a
 * ViewPager2, a TabLayout and an IndicatorView. Tab views are built in onConfigureTab. Selection
 * changes reach subclasses through the position-based onTabSelected/onTabUnselected hooks and
 * onTabRender. selectTabById and selectTabByIndex may be called before the views exist: they store
 * the target in initSelectedIndex/initSelectedTabId, and initChannel applies it once the pager is
 * built.
 */
package com.norvivel.zysx.base.feeds

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.norvivel.zysx.base.BaseFragment
import com.norvivel.zysx.bean.ChannelBean
import com.norvivel.zysx.widget.IndicatorView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.point.jkyd.R
import util.ColorUtils

abstract class ChannelsFragment : BaseFragment(), TabLayout.OnTabSelectedListener {

    lateinit var viewPager2: ViewPager2
    lateinit var tabLayout: TabLayout
    lateinit var indicator: IndicatorView

    lateinit var tabChannels: List<ChannelBean>
    /**
     * -1 means nothing pending. isInitSelectedIndexValid also treats 0 as nothing pending, since
     * the pager starts on page 0.
     */
    private var initSelectedIndex = -1
    private var initSelectedTabId: String = ""

    open fun getSelectedTextColor(): Int {
        return R.color.black
    }

    open fun getUnSelectedTextColor(): Int {
        return R.color._6f
    }

    abstract fun getChannels(): List<ChannelBean>

    open fun onTabRender(tab: TabLayout.Tab, isSelected: Boolean, position: Int) {
        // nothing.
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_channel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initChannel()
    }

    /**
     * 初始化频道、ViewPager2 与 TabLayout
     */
    fun initChannel() {
        // A stored tab id wins over a stored index. indexOfFirst returns -1 for an unknown id,
        // which then counts as no pending selection.
        tabChannels = getChannels()
        if (initSelectedTabId.isNotEmpty()) {
            initSelectedIndex = tabChannels.indexOfFirst { it.tabId == initSelectedTabId }
        }

        // FragmentStateAdapter(this) ties pages to this fragment's child FragmentManager and
        // lifecycle.
        viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return tabChannels[position].fragment
            }

            override fun getItemCount(): Int {
                return tabChannels.size
            }
        }
        // 关闭 ViewPager2 内部列表的越界效果
        viewPager2.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

        // Keeps every page alive. The guard matters because a limit of 0 throws
        // IllegalArgumentException when there are no channels.
        if (tabChannels.isNotEmpty()) {
            viewPager2.offscreenPageLimit = tabChannels.size
        }

        val tabLayoutMediator =
            TabLayoutMediator(tabLayout, viewPager2) { tab: TabLayout.Tab, position: Int ->
                onConfigureTab(tab, position)
            }
        // attach needs the adapter set above. It creates one tab per item, calling onConfigureTab
        // for each.
        tabLayoutMediator.attach()

        // The listener is added after attach, so selecting the first tab during attach reaches no
        // listener here. onConfigureTab makes up for that by calling onTabSelected for position 0.
        tabLayout.addOnTabSelectedListener(this)
        indicator.setupWithTabLayout(tabLayout)
        indicator.setupWithViewPager(viewPager2)

        // For example, with 3 channels and index 2, the pager jumps to page 2 without animation.
        // The resulting tab selection now reaches onTabSelected and onTabRender.
        if (isInitSelectedIndexValid()) {
            viewPager2.setCurrentItem(initSelectedIndex, false)
            indicator.setCurrentItem(initSelectedIndex)
        }
    }

    fun selectTabById(tabId: String) {
        initSelectedTabId = tabId
        // An empty id is stored but not resolved. Before initChannel runs, the id is only stored
        // and resolved there.
        if (initSelectedTabId.isNotEmpty() && ::tabChannels.isInitialized) {
            val selectIndex = tabChannels.indexOfFirst { it.tabId == tabId }
            selectTabByIndex(selectIndex)
        }
    }

    fun selectTabByIndex(index: Int) {
        initSelectedIndex = index
        // The index is stored whatever its value, but it is applied only once the views and
        // channels exist and it lies in 0 until size.
        if (::viewPager2.isInitialized && ::tabChannels.isInitialized && index >= 0 && index < tabChannels.size) {
            viewPager2.setCurrentItem(index, false)
            indicator.setCurrentItem(index)
        }
    }

    /**
     * Tab数量超限滚动
     */
    fun setScrollableMode() {
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
    }

    /**
     * Call only after onViewCreated, because the lateinit views are read here. All three widths
     * shrink to content, then the tab row's parent moves into a new white, centred, full-width
     * LinearLayout inserted as the first child of the fragment root.
     */
    fun setTabLayoutWrapContentAndCenter() {
        val tabLayoutParent = tabLayout.parent as View

        tabLayoutParent.layoutParams = tabLayoutParent.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        tabLayout.layoutParams = tabLayout.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        indicator.layoutParams = indicator.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        (view?.let { it }?.apply {
            if (this != null && this is ViewGroup) {
                val viewGroup = view as ViewGroup
                val container = LinearLayout(requireContext()).apply {
                    setBackgroundColor(Color.WHITE)
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    gravity = Gravity.CENTER
                }

                (tabLayoutParent.parent as? ViewGroup)?.removeView(tabLayoutParent)

                container.addView(tabLayoutParent)

                viewGroup.addView(container, 0)
            }
        })
    }

    /**
     * Works only for tabs carrying a custom view with tv_tab, as built by onConfigureTab.
     * Positions outside the channel list are ignored.
     */
    fun setTabName(tabPosition: Int, tabName: CharSequence) {
        if (::tabChannels.isInitialized) {
            if (tabPosition >= 0 && tabPosition < tabChannels.size) {
                val tabAt = tabLayout.getTabAt(tabPosition)
                val tab = tabAt?.customView ?: return
                val tvTab = tab.findViewById<TextView>(R.id.tv_tab)
                if (tvTab != null) tvTab.text = tabName
            }
        }
    }

    /**
     * 设置所有Tab的padding
     */
    fun setTabPadding(start: Int, top: Int, end: Int, bottom: Int) {
        // Only tabs that exist now are padded. Tabs created later keep the padding from item_tab.
        for (tabPosition in 0 until tabLayout.tabCount) {
            val tabAt = tabLayout.getTabAt(tabPosition)
            val tvTab = tabAt?.customView?.findViewById<TextView>(R.id.tv_tab)
            tvTab?.setPadding(start, top, end, bottom)
        }
    }

    fun setTabPaddingHorizontal(space: Int) {
        setTabPadding(space, 0, space, 0)
    }

    open fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabChannel = tabChannels[position]
        // The fragment root is the parent only so layout params resolve; attachToRoot is false.
        // The root must be a ViewGroup.
        val tabView = LayoutInflater.from(context).inflate(
            R.layout.item_tab,
            view as ViewGroup, false
        )

        val tvTab = tabView.findViewById<TextView>(R.id.tv_tab)

        // A non-zero string resource takes priority over tabNameSequence.
        tvTab.text = if (tabChannel.tabNameRes != 0) getString(tabChannel.tabNameRes) else tabChannel.tabNameSequence

        val selectedTextColor: Int = ColorUtils.getColor(this, getSelectedTextColor())
        val unSelectedTextColor = ColorUtils.getColor(this, getUnSelectedTextColor())
        // State lists match the first fitting entry, so the selected entry must come before the
        // empty catch-all one.
        val listColor = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected), intArrayOf()
            ), intArrayOf(selectedTextColor, unSelectedTextColor)
        )
        tvTab.setTextColor(listColor)

        tab.customView = tabView

        // 如果初始化有选中的tab，那么initSelectedIndex在有效范围内
        if (isInitSelectedIndexValid()) return

        if (position == 0) {
            onTabSelected(tab, 0)
        }

        val isSelected = position == 0
        // With no pending selection, tab 0 renders as selected and every other tab as unselected.
        onTabRender(tab, isSelected, position)
    }

    /**
     * These are final, so subclasses react through the position-based hooks. Reselecting a tab
     * does nothing.
     */
    final override fun onTabReselected(tab: TabLayout.Tab) {
    }

    final override fun onTabSelected(tab: TabLayout.Tab) {
        onTabSelected(tab, tab.position)
        onTabRender(tab, true, tab.position)
    }

    final override fun onTabUnselected(tab: TabLayout.Tab) {
        onTabUnselected(tab, tab.position)
        onTabRender(tab, false, tab.position)
    }

    open fun onTabSelected(tab: TabLayout.Tab, position: Int) {
        // nothing.
    }

    open fun onTabUnselected(tab: TabLayout.Tab, position: Int) {
        // nothing.
    }

    private fun initView(view: View) {
        // The ids come from fragment_channel. Until this runs, reading the lateinit fields throws
        // UninitializedPropertyAccessException.
        viewPager2 = view.findViewById(R.id.view_pager2)
        tabLayout = view.findViewById(R.id.tab_layout)
        indicator = view.findViewById(R.id.indicator)
    }

    private fun isInitSelectedIndexValid(): Boolean {
        // Requires tabChannels to be set, which holds once initChannel has run. With 3 channels,
        // only 1 and 2 pass.
        return initSelectedIndex > 0 && initSelectedIndex < tabChannels.size
    }

    fun getCurrentChannel(): ChannelBean? {
         // -1 covers both "not built yet" and "out of range", giving null instead of an index
         // exception.
         return if (getCurrentItem() != -1) tabChannels[getCurrentItem()] else null
    }

    /**
     * For example, with 4 channels and the pager on page 2, this returns 2. Before onViewCreated,
     * it returns -1.
     */
    fun getCurrentItem(): Int {
        if (::tabChannels.isInitialized && ::viewPager2.isInitialized) {
            val index = viewPager2.currentItem
            if (index < 0 || index >= tabChannels.size) {
                return -1
            }
            return index

        }

        return -1
    }

}
