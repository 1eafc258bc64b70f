package util

import android.content.Context
import android.graphics.drawable.StateListDrawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object DrawableUtils {
    /** The selected drawable while the view is selected, the other one otherwise. */
    fun stateListDrawable(context: Context, @DrawableRes selected: Int, @DrawableRes unselected: Int) =
        StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(context, selected))
            addState(intArrayOf(), ContextCompat.getDrawable(context, unselected))
        }
}
