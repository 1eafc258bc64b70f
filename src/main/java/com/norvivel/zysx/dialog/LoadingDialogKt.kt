/*
 * Creates a Builder, lets block set its flags, then shows it and returns the dialog. The empty
 * default block keeps the Builder defaults.
 */
@file:JvmName("LoadingDialogKt")

package com.norvivel.zysx.dialog

import androidx.fragment.app.FragmentActivity

/**
 * 显示loading 加载框
 */
fun showLoadingDialog(
    fragmentActivity: FragmentActivity,
    block: LoadingDialog.Builder.() -> Unit = {}
): LoadingDialog {
    val builder = LoadingDialog.Builder(fragmentActivity)
    builder.block()
    val dialog = builder.show()
    return dialog
}
