/*
 * Inflates a layout that holds a container and, on the first lazy load, places a shop fragment
 * into it as a child; on resume it switches the status bar to dark.
 */
package com.norvivel.zysx.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.norvivel.zysx.annotation.BindEventBus
import com.norvivel.zysx.base.BaseFragment
import com.norvivel.zysx.databinding.FragmentNovelBinding
import com.norvivel.app.utils.StatusBarUtils
import com.point.jkyd.R
import com.shop.kt.KtFragment

@BindEventBus
class KtHomeFragment : BaseFragment() {

    private val ktFragment: KtFragment by lazy { KtFragment() }

    override fun lazyLoad() {
        super.lazyLoad()
        // Checking the container first keeps a restored child fragment from being added a second
        // time.
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.container, ktFragment)
                .commitNowAllowingStateLoss()
        }
    }

    lateinit var binding: FragmentNovelBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        // The binding root must be a LinearLayout, because onCreateView declares that return type.
        binding = FragmentNovelBinding.inflate(inflater, container, false)

        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setDarkStatusBar(requireActivity())
    }
}
