/*
 * Sends the user-account requests (captcha, SMS code, register, login, password reset and changes,
 * profile edits, address, push binding, merchant application) through requestApiInViewModel and
 * publishes each outcome on its own MutableLiveData for the screens to observe. Each public method
 * first builds a map of server field names. It then either sets request, onSuccess and onError
 * inline or hands the map and this ViewModel to a named request object. getAddressJson instead
 * suspends its caller until a local copy or a network response resumes it.
 */
package com.norvivel.zysx.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvivel.app.utils.TextStore
import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.bean.CaptchaBean
import com.norvivel.zysx.bean.LoginBean
import com.norvivel.zysx.bean.UserInfoBean
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.requestApiInViewModel
import session.UserSession
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import areacode.AreaCodeStore
import kotlin.coroutines.resume

/**
 * @description : 用户相关ViewModel
 */
class UserViewModel : ViewModel() {
    
    val captchaLiveData: MutableLiveData<ApiResult<CaptchaBean>> = MutableLiveData()

    val smsLiveData: MutableLiveData<ApiResult<Any>> = MutableLiveData()

    val registerLiveData: MutableLiveData<ApiResult<Any>> = MutableLiveData()

    val loginLiveData: MutableLiveData<ApiResult<LoginBean>> = MutableLiveData()

    val forgetPasswordLiveData: MutableLiveData<ApiResult<Any>> = MutableLiveData()

    /**
     * Holds a bare UserInfoBean rather than an ApiResult, so an observer of this stream alone
     * cannot tell a failed request from one that never ran.
     */
    val userInfoLiveData: MutableLiveData<UserInfoBean> = MutableLiveData()

    val modifyLoginPasswordLiveData: MutableLiveData<ApiResult<Any>> = MutableLiveData()

    val modifyTradePasswordLiveData: MutableLiveData<ApiResult<Any>> = MutableLiveData()

    val updateNicknameLiveData: MutableLiveData<ApiResult<Any>> = MutableLiveData()

    val updateAvatarLiveData: MutableLiveData<ApiResult<Any>> = MutableLiveData()

    /**
     * Typed as Any, like addressLiveData, so observers must cast whatever value arrives.
     */
    val vLevelLiveData: MutableLiveData<Any> = MutableLiveData()

    val addressLiveData: MutableLiveData<Any> = MutableLiveData()

    val applyBusinessLiveData: MutableLiveData<ApiResult<Any>> = MutableLiveData()


    /**
     * 申请商户
     */
    fun applyBusiness(shopName: String,address: String,wxNum: String) {
        val map = mutableMapOf(
            "shop_name" to shopName,
            "address" to address,
            "wechat" to wxNum
        )
        //申请商户请求
        requestApiInViewModel(this){
            request { ApiManager.instance.getApiService().applyBusiness(map) }
            onSuccess {
                //更新用户状态
                UserSession.updateState(9)
                applyBusinessLiveData.value = ApiResult.Success(it)
            }
            onError {
                applyBusinessLiveData.value = ApiResult.Error(it)
            }
        }
    }


    /**
     * 绑定推送id
     */
    fun bindPushId(pushId: String) {
        val map = mutableMapOf(
            "push_id" to pushId,
        )
        //绑定推送id请求
        requestApiInViewModel(this){
            // No onSuccess or onError is set, so the outcome of the binding reaches no LiveData.
            request { ApiManager.instance.getApiService().bindPushId(map) }
        }
    }

    /**
     * todo 仅测试使用
     */
    fun testPush() {
        //todo 仅测试使用
        requestApiInViewModel(this, TestPushRequest)
    }


    /**
     * 忘记密码
     */
    fun forgetPassword(mobile:String, password:String, code:String) {
        val map = mapOf(
            "mobile" to mobile,
            "password" to password,
            "code" to code,
            "country" to AreaCodeStore.areaCode()
        )
        requestApiInViewModel(this){
            request { ApiManager.instance.getApiService().resetPassword(map) }
            onSuccess {
                forgetPasswordLiveData.value = ApiResult.Success(it)
            }
            onError {
                forgetPasswordLiveData.value = ApiResult.Error(it)
            }
        }
    }

    /**
     * 获取地址数据
     */
    suspend fun getAddressJson(): String? {
       // The coroutine stays suspended until cont is resumed, either at once from local text or
       // later by AddressJsonBlock, which is given cont. Cancelling the caller cancels the wait.
       return suspendCancellableCoroutine { cont ->
           //先从本地获取地址数据,否则从接口获取
           val locAddress = TextStore.text
           // Only an empty string counts as missing. Any other stored text is returned as it is,
           // without a request.
           if(locAddress.isNotEmpty()) {
               cont.resume(locAddress)
           }else {
               requestApiInViewModel(this, AddressJsonBlock(cont))
           }
        }
    }


    /**
     * 更新地址
     */
    fun updateAddress(code:String) {
        val map = mutableMapOf(
            "code" to code,
        )
        // The request object gets this ViewModel, so the handling of its result is not written
        // here.
        requestApiInViewModel(this, UpdateAddressRequest(map,this))
    }


    /**
     * 修改V级别
     */
    fun updateVLevel(vLevel:Int) {
        val map = mutableMapOf(
            "v_level" to vLevel,
        )
        // vLevel is passed on its own as well as inside the map, together with this ViewModel.
        requestApiInViewModel(this, UpdateVLevelBlock(map,vLevel,this))
    }

    /**
     * 修改头像
     */
    fun updateAvatar(avatar:String) {
        val map = mapOf(
            "avatar" to avatar,
        )
        requestApiInViewModel(this, UpdateAvatarBlock(map,avatar,this))
    }

    /**
     * 修改昵称
     */
    fun updateNickname(nickname:String) {
        val map = mapOf(
            "nickname" to nickname,
        )
        requestApiInViewModel(this, UpdateNicknameBlock(map,nickname,this))
    }


    /**
     * 修改登录密码
     */
    fun modifyLoginPassword(code:String, password:String) {
        val map = mapOf(
            "code" to code,
            "password" to password,
        )
        requestApiInViewModel(this, ModifyLoginPasswordRequest(map,this))
    }

    /**
     * 修改交易密码
     */
    fun modifyTradePassword(code:String, password:String) {
        val map = mapOf(
            "code" to code,
            "password" to password,
        )
        requestApiInViewModel(this, ModifyTradePasswordRequest(map,this))
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        requestApiInViewModel(this){
            request(UserInfoRequest())
            onSuccess { 
                // A new UserInfoSuccess is built for each response and then invoked with it. The
                // error branch follows the same pattern.
                UserInfoSuccess(this@UserViewModel)(it)
            }
            onError { 
                UserInfoError(this@UserViewModel)(it)
            }
        }
    }
    
    
    /**
     * 登录
     */
    fun login(mobile:String, password:String) {
        val map = mapOf(
            "mobile" to mobile,
            "password" to password,
            "country" to AreaCodeStore.areaCode()
        )
        requestApiInViewModel(this, LoginRequest(map,this))
    }


    /**
     * 注册
     */
    fun register(mobile:String, inviteCode:String, smdCode:String, password:String, dealPwd:String) {
        // The SMS code goes under the key code, and dealPwd is sent as trade_password.
        val map = mapOf(
            "mobile" to mobile,
            "invitation_code" to inviteCode,
            "code" to smdCode,
            "password" to password,
            "trade_password" to dealPwd
        )
        //注册请求
        requestApiInViewModel(this, RegisterRequest(map,this))
    }
    

    /**
     * 发送短信验证码
     */
    fun sendSms(smsType: Int?, mobile: String, countryCode: Int, capId: String? = null, capCode: String? = null) {
        // capId and capCode default to null and smsType may be null, so the map can carry null
        // values. For a first send without an image captcha, both captcha keys are present but
        // null.
        val map = mapOf(
            "sms_type" to smsType,
            "mobile" to mobile,
            "country" to countryCode,
            "captcha_id" to capId,
            "captcha_code" to capCode
        )
        //发送短信验证码请求
        requestApiInViewModel(this, SendSmsRequest(map,this))
    }

    /**
     * 获取图片验证码
     */
    fun getCaptcha(): Job {
        // Unlike the other methods, this returns the Job, so a caller can cancel a pending captcha
        // load, for example before asking for a fresh one.
        return requestApiInViewModel(this){
            request(CaptchaRequest())
            onSuccess(CaptchaSuccess(this@UserViewModel))
            onError(CaptchaError(this@UserViewModel))
        }
    }
    
}
