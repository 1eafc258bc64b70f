/*
 * Declares a fragment that adds nothing to its base class.
 */
package com.norvivel.zysx.ui.home

import com.norvivel.zysx.base.BaseFragment

class EmptyFragment : BaseFragment() {
}
