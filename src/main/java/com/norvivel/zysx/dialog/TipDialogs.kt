/*
 * Shortcuts that create a TipDialog.Builder, apply the caller's block to it and show it.
 */
package com.norvivel.zysx.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

//快速拉取dialog
fun FragmentActivity.showTipDialog(block: TipDialog.Builder.() -> Unit): DialogFragment {
    return TipDialog.Builder(this).apply(block).show()
}

/**
 * Without this name, the JVM signature would clash with the extension above, which also compiles
 * to a static method taking the activity and the block.
 */
@JvmName("showTipDialogFor")
fun showTipDialog(activity: FragmentActivity, block: TipDialog.Builder.() -> Unit): DialogFragment =
    activity.showTipDialog(block)

object TipDialogs {
    fun showTipDialog(activity: FragmentActivity, block: TipDialog.Builder.() -> Unit): DialogFragment =
        activity.showTipDialog(block)
}
