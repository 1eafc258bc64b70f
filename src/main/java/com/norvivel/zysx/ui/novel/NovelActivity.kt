/*
 * Shows a NovelFragment and turns its reward callbacks into server calls. onCreate records a start
 * time in seconds. Each callback runs reward(), which signs the elapsed seconds and asks
 * PointViewModel to finish the story with the start and end times. If an id comes back, it
 * requests the reward and posts EventBean(4) on success. Key presses reach the fragment before the
 * activity.
 */
package com.norvivel.zysx.ui.novel

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.EventBean
import com.norvivel.app.utils.EventBusUtils
import com.norvivel.app.utils.SignUtils
import com.norvivel.zysx.viewmodel.PointViewModel
import com.mob.novelsdk.NovelFragment
import com.point.jkyd.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Route(path = "/app/novel")
class NovelActivity : BaseActivity() {

    private val fragment: NovelFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.container) as? NovelFragment
            ?: NovelFragment.newInstance()
    }

    /**
     * Epoch seconds; it is both the start bound sent to the server and the base for the signed
     * duration.
     */
    var startTime = 0L

    private val pointViewModel: PointViewModel by viewModels()

    private var job: Job? = null

    private fun reward() {
        // Cancelling the previous job lets only the latest claim run; lifecycleScope also cancels
        // it when the activity is destroyed.
        job?.cancel()
        job = lifecycleScope.launch {
            val time = System.currentTimeMillis() / 1000
            // Example: startTime 1000 and time 1090 sign the value 90.
            val sign = SignUtils.signWithTimestamp(time - startTime)
            val id = pointViewModel.finishStory(startTime, time, sign)
            // A null or empty id means nothing was recorded, so no reward is requested.
            if (id.isNullOrEmpty()) {
                return@launch
            }
            val success = pointViewModel.getStoryReward(id)
            if (success) {
                EventBusUtils.post(EventBean(4))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        startTime = System.currentTimeMillis() / 1000
        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .commitNowAllowingStateLoss()
        }
        // Both listener arguments are ignored; every callback starts a new claim.
        fragment.setRewardListener { l, r ->
            reward()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The default activity handling runs only when the fragment does not consume the key.
        var handle = fragment.onKeyDown(keyCode, event)
        if (handle) {
            return true
        }
        handle = super.onKeyDown(keyCode, event)
        return handle
    }

}
