package com.norvivel.zysx.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

//快速拉取dialog
fun FragmentActivity.showTipDialog(block: TipDialog.Builder.() -> Unit): DialogFragment {
    return TipDialog.Builder(this).apply(block).show()
}
