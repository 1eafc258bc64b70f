/*
 * Plays one randomly chosen bundled video as a full-screen reward clip, reports the result on the
 * event bus, then closes. onCreate inflates the layout, opens and starts the asset, and then
 * attaches the state listener. On completion it posts an EventBean carrying true, and on error it
 * posts one carrying false; both paths then finish the activity. The lifecycle callbacks pause,
 * resume and release the player along with the activity.
 */
package com.norvivel.zysx.ui.task

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.databinding.ActivityLocalRewardVideoBinding
import com.norvivel.app.utils.EventBusUtils
import com.norvivel.app.utils.StatusBarUtils
import com.point.jkyd.R
import com.norvivel.app.utils.ToastUtils
import kotlin.random.Random
import xyz.doikki.videoplayer.player.BaseVideoView

@Route(path = "/app/localRewardVideo")
class LocalRewardVideoActivity : BaseActivity() {
    lateinit var binding: ActivityLocalRewardVideoBinding

    /**
     * The empty body does not call super, so the back press is swallowed and the screen closes
     * only through the completion and error paths.
     */
    override fun onBackPressed() {}

    private fun initListener() {
        binding.videoView.setScreenScaleType(3)
        binding.videoView.addOnStateChangeListener(object :
            BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(state: Int) {
                when (state) {
                    // playback completed
                    5 -> {
                        EventBusUtils.post(EventBean(8, true))
                        finish()
                    }
                    // error
                    -1 -> {
                        ToastUtils.showToast(R.string.reward_video_error)
                        EventBusUtils.post(EventBean(8, false))
                        finish()
                    }
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {}
        })
    }

    private fun initVideoView() {
        // nextInt(8) returns 0 to 7, so the asset opened is one of local_0.mp4 through
        // local_7.mp4.
        val index = Random.nextInt(8)
        val afd = try {
            resources?.assets?.openFd("local_$index.mp4")
        } catch (e: Exception) {
            null
        }
        // A missing asset, or any exception thrown by openFd, ends here with the same toast and
        // false event as a playback error.
        if (afd == null) {
            ToastUtils.showToast(R.string.reward_video_error)
            EventBusUtils.post(EventBean(8, false))
            finish()
            return
        }
        binding.videoView.setAssetFileDescriptor(afd)
        binding.videoView.start()
    }

    private fun initView() {
        initVideoView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocalRewardVideoBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        StatusBarUtils.setFullscreenCutout(this)
        initView()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.release()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.resume()
    }
}
