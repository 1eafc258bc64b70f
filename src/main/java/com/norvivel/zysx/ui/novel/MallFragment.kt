/*
 * Hosts a WebFragment that shows a fixed mall page, and forwards back-navigation checks to it. The
 * child is only attached when lazyLoad runs. The lazy property first reuses a child the fragment
 * manager restored after recreation, so no second copy is stacked. Each resume switches the status
 * bar to dark.
 */
package com.norvivel.zysx.ui.novel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.norvivel.zysx.base.BaseFragment
import com.norvivel.zysx.databinding.FragmentNovelBinding
import com.norvivel.zysx.ui.web.WebFragment
import com.norvivel.app.utils.StatusBarUtils
import com.point.jkyd.R

class MallFragment : BaseFragment() {

    private val fragment: WebFragment by lazy {
        childFragmentManager.findFragmentById(R.id.container) as? WebFragment
            ?: WebFragment.newInstance("https://mall.vendor.example/", true, true)
    }

    lateinit var binding: FragmentNovelBinding

    /**
     * Delegates to the web child; calling this before lazyLoad creates the child without attaching
     * it.
     */
    fun canGoBack() = fragment.canGoBack()

    fun goBack() {
        fragment.goBack()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The isAdded check stops repeated lazyLoad calls from adding the child twice, and
        // commitNow attaches it before returning.
        if (!fragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .commitNowAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setDarkStatusBar(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        binding = FragmentNovelBinding.inflate(inflater, container, false)
        return binding.root
    }

}
