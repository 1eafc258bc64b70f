/*
 * Lets the user change their avatar and shows their nickname, both read from UserSession. Tapping
 * the image picks a picture and previews it. save then uploads it through AppViewModel and passes
 * the returned URL to UserViewModel.updateAvatar. Tapping the nickname opens the nickname screen.
 * The file and job fields carry the picked image and the running upload between those steps.
 */
package com.norvivel.zysx.ui.person

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityModifyHeaderBinding
import com.norvivel.app.utils.SelectPictureUtils
import com.norvivel.zysx.viewmodel.AppViewModel
import com.norvivel.zysx.viewmodel.UserViewModel
import com.point.jkyd.R
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.route.RouteNavigator
import session.UserSession
import util.bindClick
import util.loadImage

@Route(path = "/app/modifyHeader")
class ModifyHeaderActivity : BaseActivity() {

    lateinit var binding: ActivityModifyHeaderBinding
    private val userViewModel by viewModels<UserViewModel>()

    var file: File? = null

    var job: Job? = null

    private val appViewModel by viewModels<AppViewModel>()

    override fun initTitle(): TitleBean {
        return TitleBean(R.string.title_modify_header)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyHeaderBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        initView()
        initListener()
        observeLiveData()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, not only in initView, so the label shows whatever nickname the
        // session holds when returning from another screen.
        binding.tvNickname.text = UserSession.userState().user?.profile?.nickname ?: ""
    }

    private fun initListener() {
        binding.ivHeader.bindClick {
            selectPic()
        }
        binding.tvNickname.bindClick {
            RouteNavigator.openModifyNickname()
        }
    }

    private fun initView() {
        binding.ivHeader.loadImage(UserSession.userState().user?.profile?.avatar)
        binding.tvNickname.text = UserSession.userState().user?.profile?.nickname ?: ""
    }

    private fun observeLiveData() {
        userViewModel.updateAvatarLiveData.observe(this) {
            when (it) {
                is ApiResult.Success -> {

                }

                else -> {}
            }
        }
    }

    private fun save() {
        file?.let {
            // Cancelling the previous upload means that when two pictures are picked in quick
            // succession, only the later one's URL reaches updateAvatar.
            job?.cancel()
            job = lifecycleScope.launch {
                val url = appViewModel.suspendUploadImage(it)
                // A null or empty URL from the upload skips the avatar update, so only the local
                // preview has changed.
                if (!url.isNullOrEmpty()) {
                    userViewModel.updateAvatar(url)
                }
            }
        }
    }

    private fun selectPic() {
        lifecycleScope.launch {
            val list = SelectPictureUtils.selectPicture(this@ModifyHeaderActivity)
            // A cancelled or empty selection leaves file and the shown image untouched. Otherwise
            // only the first picked file is used, and it is previewed before the upload starts.
            if (!list.isNullOrEmpty()) {
                file = list[0]
                binding.ivHeader.load(list[0])
                save()
            }
        }
    }
}
