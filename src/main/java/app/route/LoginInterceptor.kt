/*
 * Gates ARouter navigations in two steps. Routes listed in exemptPaths need
 * UserSession.hasAccess(). Any URI carrying checkLogin=true needs a logged-in session and opens
 * the login route otherwise. process runs both checks and either continues or interrupts the
 * route.
 */
package app.route

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import session.UserSession

/**
 * 登录拦截器
 * 作用：对需要登录的页面进行拦截，控制登录后跳转
 */
@Interceptor(priority = 1)
class LoginInterceptor : IInterceptor {
    
    companion object

    /** 需要校验访问权限的页面路径列表，其他页面直接放行 */
    val exemptPaths = listOf(
        "/app/share",    // 分享
        "/app/collection",      // 收藏
        "/app/securityCenter",      // 安全中心
        "/app/authCenter",      // 实名认证中心
        "/app/taskCenter",      // 任务中心
        "/app/personCenter",    // 个人中心
        "/app/myDataPacket",      // 我的流量包
        "/app/game",      // 游戏中心
        "/app/systemNotice",      // 系统公告
        "/app/shopDigitalFlow"      // 商城数字流量
    )

    /** 路径不在列表中时放行，否则由用户会话决定是否允许访问 */
    fun isPathAllowed(postcard: Postcard?): Boolean {
        if (postcard == null) {
            return true
        }
        // Only listed paths fall through to the session check. A null postcard or any unlisted
        // path passes at once.
        if (postcard.path !in exemptPaths) {
            return true
        }
        return UserSession.hasAccess()
    }

    /** URI 中带 checkLogin=true 时要求已登录，未登录则跳转到登录页 */
    fun isLoginCheckPassed(postcard: Postcard?): Boolean {
        val uri = postcard?.uri ?: return true
        if (uri.getBooleanQueryParameter("checkLogin", false)) {
            // Opening login is a side effect of this check. Because process joins the checks with
            // &&, this runs only after isPathAllowed has passed. openLogin builds from a plain
            // path with no query, so the login route passes this check itself.
            if (!UserSession.isLogin()) {
                RouteNavigator.openLogin()
            }
            return UserSession.isLogin()
        }
        return true
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // Exactly one callback fires per navigation. onInterrupt is given no exception.
        if (isPathAllowed(postcard) && isLoginCheckPassed(postcard)) {
            callback?.onContinue(postcard)
        } else {
            callback?.onInterrupt(null)
        }
    }

    override fun init(context: Context?) {
        // 初始化方法，ARouter 框架自动调用
    }
}
