package session

import app.route.RouteNavigator
import com.norvivel.app.utils.SpUtils
import com.norvivel.zysx.bean.UserInfoBean

/**
 * The signed-in user: the token that requests carry and the user info of the last /api/me, both
 * kept in the app's preferences so that they outlive the process.
 */
object UserSession {

    private var userInfo: UserInfoBean? = null

    fun getToken(): String = SpUtils["token", ""]

    fun setToken(token: String) {
        SpUtils.put("token", token)
    }

    fun isLogin(): Boolean = getToken().isNotEmpty()

    fun isLoggedIn(): Boolean = isLogin()

    fun hasLogin(): Boolean = isLogin()

    /**
     * Opens the login page when logged out.
     */
    fun checkLogin(): Boolean {
        if (!isLogin()) RouteNavigator.openLogin()
        return isLogin()
    }

    /**
     * The screens that LoginInterceptor lists are for signed-in users only.
     */
    fun hasAccess(): Boolean = checkLogin()

    fun getUserInfo(): UserInfoBean =
        userInfo ?: SpUtils["user_info", UserInfoBean()].also { userInfo = it }

    fun saveUserInfo(bean: UserInfoBean) {
        userInfo = bean
        SpUtils.put("user_info", bean)
    }

    fun loginInfo(): UserInfoBean = getUserInfo()

    fun getLoginInfo(): UserInfoBean = getUserInfo()

    fun saveLoginInfo(bean: UserInfoBean) = saveUserInfo(bean)

    fun userInfo(): UserInfoBean = getUserInfo()

    fun userState(): UserInfoBean = getUserInfo()

    fun info(): UserInfoBean = getUserInfo()

    fun current(): UserInfoBean = getUserInfo()

    val phone: String get() = getUserInfo().user?.profile?.mobile.orEmpty()

    @JvmName("phoneOf")
    fun getPhone(): String = phone

    fun getBoundPushId(): String = getUserInfo().user?.profile?.push_id.orEmpty()

    var noticeAllowed: Boolean
        get() = getUserInfo().user?.profile?.allow_notice ?: false
        set(value) {
            getUserInfo().user?.profile?.allow_notice = value
            saveUserInfo(getUserInfo())
        }

    @JvmName("allowNotice")
    fun setNoticeAllowed(allowed: Boolean) {
        noticeAllowed = allowed
    }

    fun isSystemNoticeOpen(): Boolean = noticeAllowed

    fun isVoiceRemindOpen(): Boolean = getUserInfo().user?.profile?.voice_notice ?: false

    fun setVoiceNoticeAllowed(allowed: Boolean) {
        getUserInfo().user?.profile?.voice_notice = allowed
        saveUserInfo(getUserInfo())
    }

    fun getAuthLevel(): Int = getUserInfo().user?.profile?.v_level ?: 0

    fun isFaceAuthed(): Boolean = getUserInfo().user?.profile?.has_id_card ?: false

    fun setAuthenticated(authed: Boolean) {
        getUserInfo().user?.profile?.has_id_card = authed
        saveUserInfo(getUserInfo())
    }

    /**
     * How many verification fees were paid, as the last /api/me's profile counts them.
     */
    fun getPayCount(): Int = getUserInfo().user?.profile?.pay_count ?: 0

    val businessStatus: Int get() = getUserInfo().user?.business ?: 0

    fun updateState(business: Int) {
        getUserInfo().user?.business = business
        saveUserInfo(getUserInfo())
    }

    fun logout() {
        userInfo = null
        SpUtils.put("token", "")
        SpUtils.put("user_info", "")
    }

    fun clear() = logout()

    /**
     * The server refused the token (HTTP 401): the session is over.
     */
    fun onUnauthorized() = logout()
}
