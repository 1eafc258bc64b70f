/*
 * Base fragment that stays registered with the EventBus from onCreate to onDestroy, forwards each
 * EventBean on the main thread to handleEvent, and calls lazyLoad on a resume while
 * isRefreshWhenResume is set.
 */
package com.norvivel.zysx.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norvivel.app.utils.EventBusUtils
import com.norvivel.zysx.bean.EventBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseFragment : Fragment() {

    /**
     * Cleared before lazyLoad runs, so each true value gives one load. Set it back to true to
     * reload on the next onResume.
     */
    var isRefreshWhenResume = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBean) {
        handleEvent(event)
    }

    override fun onResume() {
        super.onResume()
        if (isRefreshWhenResume) {
            isRefreshWhenResume = false
            lazyLoad()
        }
    }

    open fun lazyLoad() {
        // nothing.
    }

    open fun handleEvent(event: EventBean) {
        // nothing.
    }

}
