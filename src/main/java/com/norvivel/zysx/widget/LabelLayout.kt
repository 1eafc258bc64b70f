/*
 * A scroll view that holds up to three text labels, each entered through a LabelDialog. The init
 * block inflates the layout and wires the add icon to addLabel. Each confirmed text is added to
 * data and shown as an item view in layoutContent. An item's close icon calls delete, which
 * removes the view and its text and shows the add icon again. data is public and mirrors the
 * labels on screen, but only in the order they were added.
 */
package com.norvivel.zysx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.norvivel.zysx.databinding.LayoutLabelBinding
import com.norvivel.zysx.databinding.LayoutLabelItemBinding
import com.norvivel.zysx.dialog.LabelDialog
import com.point.jkyd.R

class LabelLayout(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    private val binding: LayoutLabelBinding

    val data = mutableListOf<String>()

    init {
        inflate(context, R.layout.layout_label, this)
        // bind(this) works only because inflate has already attached the layout's views to this
        // view.
        binding = LayoutLabelBinding.bind(this)

        binding.ivAddLabel.setOnClickListener {
            addLabel()
        }
    }

    private fun delete(itemBinding: LayoutLabelItemBinding) {
        (itemBinding.root.parent as? ViewGroup ?: return).removeView(itemBinding.root)
        // Removes the first equal string, so duplicate labels still leave the right count, because
        // equal entries are interchangeable.
        data.remove(itemBinding.tvLabel.text.toString())
        binding.ivAddLabel.isVisible = true
    }

    fun addLabel() {
        (context as? FragmentActivity ?: return).let {
            LabelDialog.newInstance(it) {
                data.add(it)
                // attachToRoot is false so the view can be inserted at a chosen index below
                // instead of appended.
                val itemBinding = LayoutLabelItemBinding.inflate(LayoutInflater.from(context), this@LabelLayout, false)

                itemBinding.ivClose.setOnClickListener {
                    delete(itemBinding)
                }
                itemBinding.tvLabel.text = it
                // Keep the add button as the last child
                binding.layoutContent.addView(itemBinding.root, binding.layoutContent.childCount - 1)

                // At most three labels can be added
                binding.ivAddLabel.isVisible = data.size < 3
            }
        }
    }
}
