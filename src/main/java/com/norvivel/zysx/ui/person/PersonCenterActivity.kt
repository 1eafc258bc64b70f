/*
 * Shows the signed-in user's profile and inviter, read from UserSession, and lets the user set a
 * registration area once. Tapping the address row does something only while area_code is empty. If
 * no location is cached, it asks for permissions and starts LocationSdk, whose callback then opens
 * the area picker. Choosing an area and confirming the tip dialog calls updateAddress. The
 * resulting addressLiveData event reloads user info, and userInfoLiveData then redraws the view;
 * onResume also redraws it from the session.
 */
package com.norvivel.zysx.ui.person

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import app.route.RouteNavigator
import com.norvivel.app.utils.ClipboardUtils
import com.norvivel.app.utils.LocationHolder
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityPersonCenterBinding
import com.norvivel.zysx.dialog.PickerHelper
import com.norvivel.zysx.dialog.showTipDialog
import com.norvivel.zysx.dialog.showLoadingDialog
import com.norvivel.zysx.manager.PermissionManager
import com.norvivel.zysx.permission.checkPermissions
import com.norvivel.zysx.permission.openAppSettings
import com.norvivel.zysx.sdk.LocationSdk
import com.norvivel.zysx.viewmodel.UserViewModel
import com.point.jkyd.R
import session.UserSession
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.loadCircleImage
import util.setOnViewClick

@Route(path = "/app/personCenter")
class PersonCenterActivity : BaseActivity() {
    private val userViewModel by viewModels<UserViewModel>()
    /**
     * Holds the running address-loading coroutine, so a new request cancels the old one instead of
     * stacking two pickers.
     */
    private var addressJob: Job? = null
    lateinit var binding: ActivityPersonCenterBinding
    /**
     * Tracks the current loading dialog, so the previous one is dismissed before a new one
     * replaces it.
     */
    var dialog: DialogFragment? = null
    /**
     * Runs after a location attempt. A null result keeps any earlier cached location, and the
     * picker is opened either way.
     */
    private val locationSdk = LocationSdk(this) {
        if(null != it) {
            LocationHolder.location = it
        }
        setRegisterAddress()
    }

    override fun initTitle(): TitleBean {
        return TitleBean(R.string.title_person_center)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootDecorView = decorView
        // The layout is inflated against decorView only to get layout params (attachToRoot is
        // false); setContentView attaches it.
        binding = ActivityPersonCenterBinding.inflate(layoutInflater, rootDecorView, false)
        setContentView(binding.root)

        initListener()
        observeLiveData()
    }
    override fun onResume() {
        super.onResume()
        setUserView()
    }

    private fun initListener(){
        binding.layoutHeader.setOnClickListener {
            RouteNavigator.openModifyHeader()
        }
        binding.layoutInviteCode.setOnClickListener {
            val inviteCode = UserSession.userInfo().user?.profile?.invitation_code ?: ""
            // A missing invite code becomes an empty string, so nothing is copied.
            if(inviteCode.length > 0){
                ClipboardUtils.copyToClipboard(inviteCode)
            }
        }
        binding.tvPoint.setOnClickListener {
            RouteNavigator.openLeaguePoint()
        }
        binding.tvComposite.setOnClickListener {
            RouteNavigator.openComposite()
        }
        binding.layoutAddress.setOnViewClick {
            val areaCode = UserSession.userInfo().user?.profile?.area_code
            // Once area_code is set, tapping the address row does nothing, so the area can only be
            // chosen once.
            if (areaCode.isNullOrEmpty()) {
                val location = LocationHolder.location
                // A cached location skips both the permission request and the location lookup.
                if (location == null) {
                    startLocation()
                } else {
                    setRegisterAddress()
                }
            }
        }
    }

    private fun observeLiveData(){
        userViewModel.addressLiveData.observe(this){
              // A completed address update is not shown directly; the reloaded user info reaches
              // setUserView through userInfoLiveData.
              userViewModel.getUserInfo()
        }
        userViewModel.userInfoLiveData.observe(this) {
            setUserView()
        }
    }
    private fun setRegisterAddress() {
        addressJob?.cancel()
        addressJob = lifecycleScope.launch {
            // Dismissing with state loss allowed avoids a crash if the coroutine resumes after the
            // activity's state is saved.
            dialog?.dismissAllowingStateLoss()
            dialog = showLoadingDialog(this@PersonCenterActivity)
            val areaAddressJsonString = userViewModel.getAddressJson()
            dialog?.dismissAllowingStateLoss()
            // A null or empty address list ends without a picker; the loading dialog is already
            // closed.
            if (areaAddressJsonString.isNullOrEmpty()) return@launch

            PickerHelper.showAddressPicker(
                this@PersonCenterActivity,
                areaAddressJsonString
            ) { address, code ->
                showTipDialog(this@PersonCenterActivity) {
                    titleRes = (R.string.title_tip)
                    contentText = (
                        getString(
                            R.string.content_modify_register_address,
                            address
                        )
                    )
                    // Only confirming sends the area code; the address text is used only in the
                    // dialog message.
                    confirmListener = {
                        userViewModel.updateAddress(code)
                    }
                }
            }
        }
    }

    private fun setUserView(){
        val user = UserSession.userInfo().user?.profile
        val parentUser = UserSession.userInfo().inviter
        val userExternal = UserSession.userInfo().user
        // With no inviter, the sharer fields keep whatever text they already had.
        if(null != parentUser){
            binding.tvSharerNickname.text = parentUser.nickname
            binding.tvSharerPhone.text = parentUser.mobile
        }
        if(null != user){
            binding.tvNickname.text = user.nickname
            binding.tvPhone.text = user.mobile
            binding.tvInviteCode.text = user.invitation_code
            binding.ivHeader.loadCircleImage(user.avatar)
            // An empty area_code shows ivAddress and the default text, matching the click handler,
            // which acts only in this state.
            if (user.area_code.isNullOrEmpty()){
                binding.ivAddress.visibility = View.VISIBLE
                binding.tvAddress.text = getString(R.string.default_value)
            }else{
                binding.ivAddress.visibility = View.GONE
                if(null != userExternal){
                    binding.tvAddress.text = getString( R.string.register_address_stub,
                        userExternal.province_str,
                        userExternal.city_str,
                        userExternal.area_str)
                }else {
                    binding.tvAddress.text = getString(R.string.default_value)
                }
            }
        }
    }

    /**
     * 开始定位
     */
    private fun startLocation() {
        lifecycleScope.launch {
            checkPermissions(
                this@PersonCenterActivity,
                arrayOf(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
            )
            // Only the two location permissions decide whether locating starts; the other
            // requested permissions do not block it.
            if (PermissionManager.hasPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                locationSdk.startLocation()
            } else {
                // When location permission is denied, locating is not retried; the dialog only
                // offers to open the app settings.
                showTipDialog(this@PersonCenterActivity) {
                    titleRes = (R.string.title_request_permission)
                    contentRes = (R.string.content_request_location_permission)
                    confirmListener = {
                        openAppSettings(this@PersonCenterActivity)
                    }
                }
            }
        }
    }
}
