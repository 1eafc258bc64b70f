/*
 * Shows one onboarding page from three resource IDs. create stores the title, description and
 * image IDs in the arguments, and onAttach copies them into fields. onViewCreated, which runs
 * after onCreateView has set binding, applies each one that is nonzero.
 */
package com.norvivel.zysx.ui.welcome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.norvivel.zysx.base.BaseFragment
import com.norvivel.zysx.databinding.FragmentWelcomeBinding

class WelcomeFragment : BaseFragment() {

    companion object {

        fun create(title: Int, desc: Int, icon: Int): WelcomeFragment {
            val fragment = WelcomeFragment()
            fragment.arguments = bundleOf(
                "title" to title,
                "desc" to desc,
                "icon" to icon
            )
            return fragment
        }

    }

    lateinit var binding: FragmentWelcomeBinding
    private var title: Int = 0
    private var desc: Int = 0
    private var icon: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // getInt yields 0 for a missing key, so 0 means no resource and the matching view keeps
        // its layout default.
        title = arguments?.getInt("title") ?: 0
        desc = arguments?.getInt("desc") ?: 0
        icon = arguments?.getInt("icon") ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Zero is skipped because it is not a valid resource ID to pass to setText or
        // setImageResource.
        if (title != 0) {
            binding.tvTitle.setText(title)
        }
        if (desc != 0) {
            binding.tvDesc.setText(desc)
        }
        if (icon != 0) {
            binding.iv.setImageResource(icon)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

}
