/*
 * Lets the user pick a calling code from region tabs, where each tab is an AreaFragment paged in a
 * ViewPager2 and labelled through a custom TabLayout view. onViewCreated first builds one fragment
 * per entry in tabTexts and then attaches the adapter and the mediator, so tabs and pages share
 * the order of tabTexts. Picking a code in any tab stores it in AreaCodeStore, passes it to the
 * listener and dismisses the dialog.
 */
package com.norvivel.zysx.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvivel.zysx.area.AreaFragment
import com.norvivel.zysx.databinding.DialogAreaCodeBinding
import com.norvivel.zysx.databinding.LayoutAreaTabBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.point.jkyd.R
import areacode.AreaCodeStore
import util.DimenUtils

class AreaCodeDialog : DialogFragment() {
    lateinit var binding: DialogAreaCodeBinding
    /**
     * Filled by initFragments in tabTexts order. The pager adapter reads this list by position, so
     * it must be filled before initView runs.
     */
    private val fragments = mutableListOf<Fragment>()
    var listener: ((countryCallingCode: Int) -> Unit)? = null
    /**
     * Eight region labels whose order fixes both the pages and their tab captions.
     */
    private val tabTexts = listOf(
        R.string.asia,
        R.string.north_america,
        R.string.europe,
        R.string.oceania,
        R.string.west_asia,
        R.string.middle_east,
        R.string.south_america,
        R.string.africa
    )

    companion object {
        fun show(activity: FragmentActivity, listener: (Int) -> Unit): DialogFragment {
            val dialog = AreaCodeDialog()
            dialog.listener = listener
            activity.supportFragmentManager.beginTransaction()
                .add(dialog, dialog::class.java.simpleName).commitAllowingStateLoss()
            return dialog
        }
    }

    private fun initFragments() {
        for (tabText in tabTexts) {
            fragments.add(
                AreaFragment(
                    tabText,
                    object : AreaFragment.AreaCodeItemListener {
                        // type is ignored; only code is stored and forwarded.
                        override fun onAreaCodeSelected(type: Int, code: Int) {
                            AreaCodeStore.setAreaCode(code)
                            listener?.invoke(code)
                            dismissAllowingStateLoss()
                        }
                    })
            )
        }
    }

    private fun initView() {
        // Passing this makes the pager use the dialog's child fragment manager, so the pages are
        // tied to the dialog's lifecycle.
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size

            override fun createFragment(position: Int) = fragments[position]
        }
        // The first child of a ViewPager2 is its inner RecyclerView. Turning off overscroll there
        // removes the edge glow when swiping past the first or last page.
        binding.viewPager2.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        // autoRefresh is false, so tabs are not rebuilt when the adapter changes. smoothScroll is
        // false, so tapping a tab jumps straight to its page.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2,
            false,
            false,
        ) { tab, position -> tab.customView = newTabView(position) }.attach()
    }

    private fun newTabView(position: Int): View {
        // The view is inflated without attaching it to the root, so the tab can take the view as
        // its custom view.
        val tabBinding = LayoutAreaTabBinding.inflate(layoutInflater, binding.root, false)
        tabBinding.tvTab.setText(tabTexts[position])
        return tabBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                attributes = attributes.apply {
                    gravity = Gravity.CENTER
                    width = DimenUtils.dp2px(293)
                    height = DimenUtils.dp2px(384)
                }
            }
            this.setCancelable(true)
            // Unlike the form dialogs, this one also closes on an outside tap, and the listener is
            // not called.
            this.setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFragments()
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): RelativeLayout {
        binding = DialogAreaCodeBinding.inflate(inflater, container, false)
        return binding.root
    }
}
