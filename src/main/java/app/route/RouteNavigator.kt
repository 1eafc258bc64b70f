/*
 * Centralizes page navigation. Each open method builds an ARouter postcard, imported as
 * ActivityTracker, for a fixed "/app/..." route, attaches its arguments as typed extras under
 * fixed keys and calls navigation() at once. Every navigation passes through registered
 * interceptors such as LoginInterceptor, which may interrupt it, so calling a method here does not
 * by itself guarantee that the page opens. The extra keys and their types form a contract with the
 * target pages, which must read the same names and types; changing a key or a with* type on one
 * side only breaks that page's arguments.
 */
package app.route

import android.net.Uri
import com.norvivel.zysx.bean.PacketBean
import com.norvivel.zysx.bean.PointBean
import com.norvivel.zysx.bean.StoreBean
import com.alibaba.android.arouter.launcher.ARouter as ActivityTracker

/**
 * 路由导航器
 * - 提供对 Activity 的全量常用跳转，集中管理跳转参数与路由路径
 */
object RouteNavigator {

    /**
     * 是否跳过登录检查
     */
    var skipLoginCheck: Boolean = false

    /**
     * 是否启用导航
     */
    var navigationEnabled: Boolean = true

    // ==================== 认证 ====================
    /**
     * 打开登录
     */
    fun openLogin() {
        // LoginInterceptor calls this when checkLogin fails. /app/login is not in its exemptPaths
        // and this postcard carries no query, so that interceptor does not block this navigation.
        ActivityTracker.getInstance().build( "/app/login")
            .navigation()
    }

    /**
     * 打开忘记密码
     */
    fun openForgetPassword() {
        // No extras are attached, so the target gets only the route.
        ActivityTracker.getInstance().build( "/app/forgetPassword")
            .navigation()
    }

    /**
     * 打开注册
     */
    fun openRegister() {
        ActivityTracker.getInstance().build( "/app/register")
            .navigation()
    }

    // ==================== 认证中心 ====================
    /**
     * 打开认证中心
     */
    fun openAuthCenter() {
        // /app/authCenter is in LoginInterceptor.exemptPaths, so this opens only while
        // UserSession.hasAccess() is true. Otherwise the route is interrupted without a login
        // redirect.
        ActivityTracker.getInstance().build( "/app/authCenter")
            .navigation()
    }

    /**
     * 打开本地视频激励
     */
    fun openLocalRewardVideo() {
        ActivityTracker.getInstance().build( "/app/localRewardVideo")
            .navigation()
    }

    /**
     * 打开认证
     */
    fun openAuth() {
        ActivityTracker.getInstance().build( "/app/auth")
            .navigation()
    }

    // ==================== 商户 ====================
    /**
     * 打开商户注册
     */
    fun openStoreEntry() {
        ActivityTracker.getInstance().build( "/app/businessRegister")
            .navigation()
    }

    /**
     * 打开商户支付
     * @param bcode 商户编码
     */
    fun openBusinessPay(bcode: String) {
        // bcode goes as a String under key "bcode", and the pay page must read that same key.
        ActivityTracker.getInstance().build( "/app/businessPay")
            .withString("bcode", bcode)
            .navigation()
    }

    /**
     * 打开支付
     * @param key 支付标识
     * @param amount 金额
     * @param mark 备注
     * @param coinId 币种ID
     */
    fun openPay(key: String, amount: Double, mark: String, coinId: Int) {
        // Four extras of mixed types are attached. amount is sent as a Double and coinId as an
        // Int, so the pay page must read each with the matching type under the same key.
        ActivityTracker.getInstance().build( "/app/pay")
            .withString("key", key)
            .withDouble("amount", amount)
            .withString("mark", mark)
            .withInt("coinId", coinId)
            .navigation()
    }

    // ==================== 店铺 ====================
    /**
     * 打开店铺
     */
    fun openStore() {
        ActivityTracker.getInstance().build( "/app/store")
            .navigation()
    }

    /**
     * 打开店铺搜索
     */
    fun openStoreSearch() {
        ActivityTracker.getInstance().build( "/app/storeSearch")
            .navigation()
    }

    /**
     * 打开店铺详情
     * @param id 店铺ID
     * @param distance 距离
     */
    fun openStoreDetail(id: String, distance: Double) {
        // distance is passed through as a Double with no rounding or unit conversion here.
        ActivityTracker.getInstance().build( "/app/storeDetail")
            .withString("id", id)
            .withDouble("distance", distance)
            .navigation()
    }

    /**
     * 打开店铺地图
     * @param bean 店铺Bean
     */
    fun openStoreMap(bean: StoreBean) {
        // StoreBean must be Parcelable for withParcelable. It goes under key "bean", the same key
        // that openCoin, openFlow, openDataPacketExchange and openTransfer use for their beans.
        ActivityTracker.getInstance().build( "/app/storeMap")
            .withParcelable("bean", bean)
            .navigation()
    }

    // ==================== 公告 ====================
    /**
     * 打开系统公告
     */
    fun openSystemNotice() {
        // This list route is gated by UserSession.hasAccess() via LoginInterceptor. The route used
        // by openSystemNoticeDetail is not in that list, so it is not gated by the path check.
        ActivityTracker.getInstance().build( "/app/systemNotice")
            .navigation()
    }

    /**
     * 打开系统公告详情
     * @param id 公告ID
     */
    fun openSystemNoticeDetail(id: String) {
        ActivityTracker.getInstance().build( "/app/systemNoticeDetail")
            .withString("id", id)
            .navigation()
    }

    // ==================== 任务 ====================
    /**
     * 打开任务中心
     */
    fun openTaskCenter() {
        ActivityTracker.getInstance().build( "/app/taskCenter")
            .navigation()
    }

    /**
     * 打开任务记录
     * @param type 任务类型
     */
    fun openTaskRecord(type: String) {
        // type is any String; nothing here checks its value.
        ActivityTracker.getInstance().build( "/app/taskRecord")
            .withString("type", type)
            .navigation()
    }

    // ==================== 线下 ====================
    /**
     * 打开币种
     * @param bean 积分Bean
     */
    fun openCoin(bean: PointBean) {
        ActivityTracker.getInstance().build( "/app/coin")
            .withParcelable("bean", bean)
            .navigation()
    }

    /**
     * 打开账单
     * @param isBusiness 是否商户
     */
    fun openBill(isBusiness: Boolean = false) {
        // isBusiness defaults to false, so openBill() still attaches isBusiness=false rather than
        // leaving the extra out.
        ActivityTracker.getInstance().build( "/app/bill")
            .withBoolean("isBusiness", isBusiness)
            .navigation()
    }

    /**
     * 打开流水
     * @param bean 积分Bean
     */
    fun openFlow(bean: PointBean) {
        ActivityTracker.getInstance().build( "/app/flow")
            .withParcelable("bean", bean)
            .navigation()
    }

    // ==================== 流量银行 ====================
    /**
     * 打开数据包目录
     */
    fun openDataPacketCategory() {
        ActivityTracker.getInstance().build( "/app/dataPacketCategory")
            .navigation()
    }

    /**
     * 打开数据包记录
     * @param packetId 数据包ID
     * @param packetName 数据包名称
     */
    fun openDataPacketRecord(packetId: Int, packetName: String) {
        // Both extras are always attached: packetId as an Int and packetName as a String.
        ActivityTracker.getInstance().build( "/app/dataPacketRecord")
            .withInt("packetId", packetId)
            .withString("packetName", packetName)
            .navigation()
    }

    /**
     * 打开数据包兑换
     * @param bean 数据包Bean
     */
    fun openDataPacketExchange(bean: PacketBean) {
        ActivityTracker.getInstance().build( "/app/dataPacketExchange")
            .withParcelable("bean", bean)
            .navigation()
    }

    /**
     * 打开我的流量包
     */
    fun openMyDataPacket() {
        // /app/myDataPacket is in LoginInterceptor.exemptPaths, so it needs
        // UserSession.hasAccess().
        ActivityTracker.getInstance().build( "/app/myDataPacket")
            .navigation()
    }

    // ==================== 产品 ====================
    /**
     * 打开小说
     */
    fun openNovel() {
        ActivityTracker.getInstance().build( "/app/novel")
            .navigation()
    }

    // ==================== 兑换 ====================
    /**
     * 打开兑换
     * @param bean 积分Bean，用于传递当前选中的积分币种信息
     * @param hasRealSpend 是否有真实消费
     * @param hasRealExchange 是否有真实兑换
     * @param activityTitle 活动标题
     * @param type 流水类型
     * @param descTransferOut 转出说明
     */
    fun openTransfer(
        bean: PointBean,
        hasRealSpend: Boolean,
        hasRealExchange: Boolean,
        activityTitle: String,
        type: String,
        descTransferOut:String=""
    ) {
        // All six arguments are attached on every call, including descTransferOut when the caller
        // relies on its default.
        ActivityTracker.getInstance().build( "/app/exchange")
            .withParcelable("bean", bean)
            .withBoolean("hasRealSpend", hasRealSpend)
            .withBoolean("hasRealExchange", hasRealExchange)
            .withString("activityTitle", activityTitle)
            .withString("type", type)
            .withString("descTransferOut",descTransferOut)
            .navigation()
    }

    /**
     * 打开兑换流水
     * @param coinId 币种ID
     */
    fun openExchangeFlow(coinId: Int) {
        // coinId goes as an Int, matching the Int type openPay uses for the same key.
        ActivityTracker.getInstance().build( "/app/exchangeFlow")
            .withInt("coinId", coinId)
            .navigation()
    }

    // ==================== 收藏 ====================
    /**
     * 打开收藏
     */
    fun openCollection() {
        ActivityTracker.getInstance().build( "/app/collection")
            .navigation()
    }
    // ==================== 图片查看 ====================
    /**
     * 打开图片查看
     * @param index 图片索引
     * @param list 图片URL列表
     */
    fun openPicturePreview(index: Int, list: ArrayList<String>) {
        // index goes as an Int and list as a String ArrayList extra, both passed exactly as the
        // caller gives them.
        ActivityTracker.getInstance().build( "/app/picturePreview")
            .withInt("index", index)
            .withStringArrayList("list", list)
            .navigation()
    }

    /**
     * 打开修改密码
     * @param isLoginPassword true=修改登录密码，false=修改支付密码
     */
    fun openModifyPassword(isLoginPassword: Boolean) {
        // One route serves both modes, and the flag has no default, so every caller must choose
        // the mode explicitly.
        ActivityTracker.getInstance().build( "/app/modifyPassword")
            .withBoolean("isLoginPassword", isLoginPassword)
            .navigation()
    }

    // ==================== 设置 ====================
    /**
     * 打开关于我们
     */
    fun openAboutUs() {
        ActivityTracker.getInstance().build( "/app/aboutUs")
            .navigation()
    }

    /**
     * 打开综合页面
     */
    fun openComposite() {
        ActivityTracker.getInstance().build( "/app/composite")
            .navigation()
    }

    /**
     * 打开修改昵称
     */
    fun openModifyNickname() {
        ActivityTracker.getInstance().build( "/app/modifyNickname")
            .navigation()
    }

    /**
     * 打开修改头像
     */
    fun openModifyHeader() {
        ActivityTracker.getInstance().build( "/app/modifyHeader")
            .navigation()
    }

    // ==================== 通用 ====================
    /**
     * 打开Uri，为空时不跳转
     * @param path Uri路径
     */
    fun openUri(path: String?) {
        // Null or empty input does nothing. Any other text goes to Uri.parse, and ARouter resolves
        // the route from the resulting Uri.
        if (!path.isNullOrEmpty()) {
            // This is the only method that builds from a Uri. A query such as
            // "/app/setting?checkLogin=true" therefore reaches
            // LoginInterceptor.isLoginCheckPassed, which opens setting only when logged in and
            // redirects to login otherwise.
            ActivityTracker.getInstance().build(Uri.parse(path))
                .navigation()
        }
    }

    // ==================== 通知 ====================
    /**
     * 打开通知设置
     */
    fun openNoticeSetting() {
        ActivityTracker.getInstance().build( "/app/noticeSetting")
            .navigation()
    }

    /**
     * 打开网页
     * @param url 网页地址
     */
    fun openWeb(url: String) {
        // url is forwarded as given, with no encoding or scheme check here.
        ActivityTracker.getInstance().build( "/app/web")
            .withString("url", url)
            .navigation()
    }

    /**
     * 打开网页验证
     * @param url 网页地址
     */
    fun openWebVerify(url: String) {
        // Uses the same "url" key as openWeb but a different route.
        ActivityTracker.getInstance().build( "/app/webVerify")
            .withString("url", url)
            .navigation()
    }

    // ==================== 通用 ====================
    /**
     * 打开安全中心
     */
    fun openSecurityCenter() {
        ActivityTracker.getInstance().build( "/app/securityCenter")
            .navigation()
    }

    /**
     * 打开设置
     */
    fun openSetting() {
        ActivityTracker.getInstance().build( "/app/setting")
            .navigation()
    }

    /**
     * 打开语音设置
     */
    fun openVoiceSetting() {
        ActivityTracker.getInstance().build( "/app/voiceSetting")
            .navigation()
    }


    /**
     * 打开分享中心
     */
    fun openShare() {
        // /app/share is in LoginInterceptor.exemptPaths, so it opens only while
        // UserSession.hasAccess() is true.
        ActivityTracker.getInstance().build( "/app/share")
            .navigation()
    }

    // ==================== 游戏中心 ====================
    /**
     * 打开游戏中心
     */
    fun openGame() {
        // /app/game is gated by UserSession.hasAccess() through LoginInterceptor.
        ActivityTracker.getInstance().build( "/app/game")
            .navigation()
    }

    /**
     * 打开商城（数字流量）
     */
    fun openShopDigitalFlow() {
        // /app/shopDigitalFlow is also in exemptPaths and gated the same way.
        ActivityTracker.getInstance().build( "/app/shopDigitalFlow")
            .navigation()
    }

    /**
     * 打开提现流水
     * @param type 流水类型
     */
    fun openWithdrawFlow(type: String) {
        // type goes as a String under key "type", the same key openTaskRecord and openTransfer
        // use.
        ActivityTracker.getInstance().build( "/app/withdrawFlow")
            .withString("type", type)
            .navigation()
    }

    // ==================== 主界面 ====================
    /**
     * 打开主界面
     */
    fun openMain() {
        ActivityTracker.getInstance().build( "/app/main")
            .navigation()
    }

    // ==================== 个人中心 ====================
    /**
     * 打开个人中心
     */
    fun openPersonCenter() {
        // /app/personCenter is in LoginInterceptor.exemptPaths, so it needs
        // UserSession.hasAccess().
        ActivityTracker.getInstance().build( "/app/personCenter")
            .navigation()
    }

    /**
     * 打开用户排行榜
     */
    fun openLeaguePoint() {
        // /app/leaguePoint is not in exemptPaths and carries no query, so LoginInterceptor lets it
        // through.
        ActivityTracker.getInstance().build( "/app/leaguePoint")
            .navigation()
    }

}
