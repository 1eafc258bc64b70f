/*
 * Shows six onboarding pages in a ViewPager2 with a page indicator. On the last page the indicator
 * is hidden and the experience button is shown. Either that button or skip opens MainActivity and
 * finishes this activity. onCreate must fill fragments before initView, because the adapter and
 * the indicator count read its size.
 */
package com.norvivel.zysx.ui.welcome

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.databinding.ActivityWelcomeBinding
import com.norvivel.zysx.ui.main.MainActivity
import com.norvivel.app.utils.StatusBarUtils
import com.point.jkyd.R

class WelcomeActivity : BaseActivity() {

    lateinit var binding: ActivityWelcomeBinding
    /**
     * The adapter hands out these same instances by position, so the order of this list is the
     * page order.
     */
    val fragments: MutableList<Fragment> = mutableListOf()

    private fun initFragments() {
        fragments.add(WelcomeFragment.create(R.string.welcome_title_1, R.string.welcome_desc_1, R.mipmap.ic_welcome_1))
        fragments.add(WelcomeFragment.create(R.string.welcome_title_2, R.string.welcome_desc_2, R.mipmap.ic_welcome_2))
        fragments.add(WelcomeFragment.create(R.string.welcome_title_3, R.string.welcome_desc_3, R.mipmap.ic_welcome_3))
        fragments.add(WelcomeFragment.create(R.string.welcome_title_4, R.string.welcome_desc_4, R.mipmap.ic_welcome_4))
        fragments.add(WelcomeFragment.create(R.string.welcome_title_5, R.string.welcome_desc_5, R.mipmap.ic_welcome_5))
        fragments.add(WelcomeFragment.create(R.string.welcome_title_6, R.string.welcome_desc_6, R.mipmap.ic_welcome_6))

    }

    private fun initListener() {
        binding.btnExperienceNow.setOnClickListener {
            next()
        }
        binding.tvSkip.setOnClickListener {
            next()
        }
    }

    private fun initView() {
        binding.indicator.setCount(fragments.size)
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int) = fragments[position]
            override fun getItemCount() = fragments.size
        }
        // The first child of ViewPager2 is its internal RecyclerView, and turning off its
        // overscroll removes the edge glow at the first and last page.
        binding.viewPager2.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicator.setCurrentPosition(position)
                // With six pages only position 5 counts as last, and there the button replaces the
                // indicator. Swiping back brings the indicator back.
                val isLastPosition = position == fragments.size - 1
                binding.indicator.isVisible = !isLastPosition
                binding.btnExperienceNow.isVisible = isLastPosition
            }
        })
    }

    private fun next() {
        startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
        // Finishing takes the welcome screen off the back stack, so Back from MainActivity does
        // not return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        StatusBarUtils.setFullscreenCutout(this)
        initFragments()
        initView()
        initListener()
    }
}
