/*
 * Looks up color resources through ContextCompat on every API level. The fragment forms use
 * requireContext, which throws IllegalStateException while the fragment is not attached. The other
 * names all forward to the same lookup.
 */
package util

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ColorUtils {
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    fun getColor(fragment: androidx.fragment.app.Fragment, @ColorRes id: Int): Int = getColor(fragment.requireContext(), id)

    fun getFragmentColor(fragment: androidx.fragment.app.Fragment, @ColorRes id: Int): Int = getColor(fragment, id)

    fun getColorCompat(context: Context, @ColorRes id: Int): Int = getColor(context, id)
}
