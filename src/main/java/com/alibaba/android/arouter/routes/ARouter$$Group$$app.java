/*
 * Registers the "app" group's routes by filling a caller-supplied map with one RouteMeta per key
 * string, so a later lookup by key yields the activity class to open and the names of the extras
 * that screen reads. Every entry is an activity route in group "app" with the same last two build
 * arguments. Only the destination class, the stored path and the optional parameter map differ
 * from line to line. The map is only written here, never read or cleared, so its owner decides
 * when loading runs and what happens to entries already present under the same keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvivel.zysx.ui.auth.AuthActivity;
import com.norvivel.zysx.ui.auth.AuthCenterActivity;
import com.norvivel.zysx.ui.bill.BillActivity;
import com.norvivel.zysx.ui.coin.CoinActivity;
import com.norvivel.zysx.ui.coin.exchange.ExchangeActivity;
import com.norvivel.zysx.ui.coin.flow.FlowActivity;
import com.norvivel.zysx.ui.coin.flow.exchange.ExchangeFlowActivity;
import com.norvivel.zysx.ui.coin.flow.ketui.ShopDigitalFlowActivity;
import com.norvivel.zysx.ui.coin.flow.withdraw.WithdrawFlowActivity;
import com.norvivel.zysx.ui.game.GameActivity;
import com.norvivel.zysx.ui.league.fans.LeagueActivity;
import com.norvivel.zysx.ui.league.point.LeaguePointActivity;
import com.norvivel.zysx.ui.login.LoginActivity;
import com.norvivel.zysx.ui.main.MainActivity;
import com.norvivel.zysx.ui.notice.SystemNoticeActivity;
import com.norvivel.zysx.ui.notice.detail.SystemNoticeDetailActivity;
import com.norvivel.zysx.ui.novel.NovelActivity;
import com.norvivel.zysx.ui.packet.category.DataPacketCategoryActivity;
import com.norvivel.zysx.ui.packet.exchange.DataPacketExchangeActivity;
import com.norvivel.zysx.ui.packet.my.MyDataPacketActivity;
import com.norvivel.zysx.ui.packet.record.DataPacketRecordActivity;
import com.norvivel.zysx.ui.password.ForgetPasswordActivity;
import com.norvivel.zysx.ui.password.ModifyPasswordActivity;
import com.norvivel.zysx.ui.pay.BusinessPayActivity;
import com.norvivel.zysx.ui.pay.PayActivity;
import com.norvivel.zysx.ui.person.ModifyHeaderActivity;
import com.norvivel.zysx.ui.person.ModifyNicknameActivity;
import com.norvivel.zysx.ui.person.PersonCenterActivity;
import com.norvivel.zysx.ui.person.composite.CompositeActivity;
import com.norvivel.zysx.ui.point.record.TaskRecordActivity;
import com.norvivel.zysx.ui.preview.PicturePreviewActivity;
import com.norvivel.zysx.ui.qrcode.CollectionActivity;
import com.norvivel.zysx.ui.qrcode.SetNumActivity;
import com.norvivel.zysx.ui.register.RegisterActivity;
import com.norvivel.zysx.ui.setting.AboutUsActivity;
import com.norvivel.zysx.ui.setting.DeviceAuthActivity;
import com.norvivel.zysx.ui.setting.NoticeSettingActivity;
import com.norvivel.zysx.ui.setting.SecurityCenterActivity;
import com.norvivel.zysx.ui.setting.SettingActivity;
import com.norvivel.zysx.ui.share.ShareActivity;
import com.norvivel.zysx.ui.store.StoreActivity;
import com.norvivel.zysx.ui.store.detail.StoreDetailActivity;
import com.norvivel.zysx.ui.store.map.StoreMapActivity;
import com.norvivel.zysx.ui.store.register.StoreRegisterActivity;
import com.norvivel.zysx.ui.store.search.StoreSearchActivity;
import com.norvivel.zysx.ui.task.LocalRewardVideoActivity;
import com.norvivel.zysx.ui.task.TaskCenterActivity;
import com.norvivel.zysx.ui.voice.VoiceSettingActivity;
import com.norvivel.zysx.ui.web.WebActivity;
import com.norvivel.zysx.ui.web.WebVerifyActivity;

import java.util.Map;

/**
 * Holds no fields, so calling loadInto more than once simply puts equal entries again under the
 * same keys.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Adds entries with Map.put, so any value already stored under one of these keys is replaced by
   * the one built here. A null map makes the first put throw NullPointerException before anything
   * is added.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its camel case while the path passed to build is lower-cased, as
    // "/app/aboutUs" against "/app/aboutus", so code reading the stored path sees a different
    // string from the key used to find it. Keys run in code-point order, which is why "setNum"
    // sorts before "setting", but since they go into a map this order has no effect on lookups.
    // The trailing -1 and -2147483648 (Integer.MIN_VALUE) repeat unchanged on every route.
    atlas.put("/app/aboutUs", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/app/aboutus", "app", null, -1, -2147483648));
    // A null fifth argument means the route declares no parameter names; routes that take extras
    // pass a map in that position instead.
    atlas.put("/app/auth", RouteMeta.build(RouteType.ACTIVITY, AuthActivity.class, "/app/auth", "app", null, -1, -2147483648));
    atlas.put("/app/authCenter", RouteMeta.build(RouteType.ACTIVITY, AuthCenterActivity.class, "/app/authcenter", "app", null, -1, -2147483648));
    // Parameter maps use double-brace initialization: each is an anonymous HashMap subclass whose
    // instance initializer calls put. Every such route therefore carries its own class and its own
    // map instance, with extra names as keys and integer codes passed through unchanged.
    atlas.put("/app/bill", RouteMeta.build(RouteType.ACTIVITY, BillActivity.class, "/app/bill", "app", new java.util.HashMap<String, Integer>() {{put("isBusiness", 0); }}, -1, -2147483648));
    atlas.put("/app/businessPay", RouteMeta.build(RouteType.ACTIVITY, BusinessPayActivity.class, "/app/businesspay", "app", new java.util.HashMap<String, Integer>() {{put("bcode", 8); }}, -1, -2147483648));
    // The key names a business register screen but the destination is StoreRegisterActivity;
    // callers reach it only through "/app/businessRegister", never through a key derived from the
    // class name.
    atlas.put("/app/businessRegister", RouteMeta.build(RouteType.ACTIVITY, StoreRegisterActivity.class, "/app/businessregister", "app", null, -1, -2147483648));
    // The single-entry map "bean" with code 10 also appears on dataPacketExchange, flow,
    // shopDigitalFlow and storeMap, and inside the larger exchange map. Each line builds its own
    // copy, so editing one leaves the others as they are.
    atlas.put("/app/coin", RouteMeta.build(RouteType.ACTIVITY, CoinActivity.class, "/app/coin", "app", new java.util.HashMap<String, Integer>() {{put("bean", 10); }}, -1, -2147483648));
    atlas.put("/app/collection", RouteMeta.build(RouteType.ACTIVITY, CollectionActivity.class, "/app/collection", "app", null, -1, -2147483648));
    atlas.put("/app/composite", RouteMeta.build(RouteType.ACTIVITY, CompositeActivity.class, "/app/composite", "app", null, -1, -2147483648));
    atlas.put("/app/dataPacketCategory", RouteMeta.build(RouteType.ACTIVITY, DataPacketCategoryActivity.class, "/app/datapacketcategory", "app", null, -1, -2147483648));
    atlas.put("/app/dataPacketExchange", RouteMeta.build(RouteType.ACTIVITY, DataPacketExchangeActivity.class, "/app/datapacketexchange", "app", new java.util.HashMap<String, Integer>() {{put("bean", 10); }}, -1, -2147483648));
    // A map may hold several names, and HashMap keeps no insertion order, so nothing should depend
    // on packetId being listed before packetName.
    atlas.put("/app/dataPacketRecord", RouteMeta.build(RouteType.ACTIVITY, DataPacketRecordActivity.class, "/app/datapacketrecord", "app", new java.util.HashMap<String, Integer>() {{put("packetId", 3); put("packetName", 8); }}, -1, -2147483648));
    atlas.put("/app/deviceAuth", RouteMeta.build(RouteType.ACTIVITY, DeviceAuthActivity.class, "/app/deviceauth", "app", null, -1, -2147483648));
    // This is the largest parameter set, with six names. Four of them share code 8 and two share
    // code 0, so a code is not tied to a single name.
    atlas.put("/app/exchange", RouteMeta.build(RouteType.ACTIVITY, ExchangeActivity.class, "/app/exchange", "app", new java.util.HashMap<String, Integer>() {{put("descTransferOut", 8); put("activityTitle", 8); put("hasRealSpend", 0); put("hasRealExchange", 0); put("type", 8); put("bean", 10); }}, -1, -2147483648));
    // coinId is declared with code 3 here and again on pay and setNum; changing it on one route
    // leaves the other two unchanged.
    atlas.put("/app/exchangeFlow", RouteMeta.build(RouteType.ACTIVITY, ExchangeFlowActivity.class, "/app/exchangeflow", "app", new java.util.HashMap<String, Integer>() {{put("coinId", 3); }}, -1, -2147483648));
    atlas.put("/app/flow", RouteMeta.build(RouteType.ACTIVITY, FlowActivity.class, "/app/flow", "app", new java.util.HashMap<String, Integer>() {{put("bean", 10); }}, -1, -2147483648));
    atlas.put("/app/forgetPassword", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/app/forgetpassword", "app", null, -1, -2147483648));
    atlas.put("/app/game", RouteMeta.build(RouteType.ACTIVITY, GameActivity.class, "/app/game", "app", null, -1, -2147483648));
    atlas.put("/app/league", RouteMeta.build(RouteType.ACTIVITY, LeagueActivity.class, "/app/league", "app", null, -1, -2147483648));
    atlas.put("/app/leaguePoint", RouteMeta.build(RouteType.ACTIVITY, LeaguePointActivity.class, "/app/leaguepoint", "app", null, -1, -2147483648));
    atlas.put("/app/localRewardVideo", RouteMeta.build(RouteType.ACTIVITY, LocalRewardVideoActivity.class, "/app/localrewardvideo", "app", null, -1, -2147483648));
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login", "app", null, -1, -2147483648));
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
    atlas.put("/app/modifyHeader", RouteMeta.build(RouteType.ACTIVITY, ModifyHeaderActivity.class, "/app/modifyheader", "app", null, -1, -2147483648));
    atlas.put("/app/modifyNickname", RouteMeta.build(RouteType.ACTIVITY, ModifyNicknameActivity.class, "/app/modifynickname", "app", null, -1, -2147483648));
    // isLoginPassword uses the same code, 0, as isBusiness on the bill route.
    atlas.put("/app/modifyPassword", RouteMeta.build(RouteType.ACTIVITY, ModifyPasswordActivity.class, "/app/modifypassword", "app", new java.util.HashMap<String, Integer>() {{put("isLoginPassword", 0); }}, -1, -2147483648));
    atlas.put("/app/myDataPacket", RouteMeta.build(RouteType.ACTIVITY, MyDataPacketActivity.class, "/app/mydatapacket", "app", null, -1, -2147483648));
    atlas.put("/app/noticeSetting", RouteMeta.build(RouteType.ACTIVITY, NoticeSettingActivity.class, "/app/noticesetting", "app", null, -1, -2147483648));
    atlas.put("/app/novel", RouteMeta.build(RouteType.ACTIVITY, NovelActivity.class, "/app/novel", "app", null, -1, -2147483648));
    // Four names are declared, and two of them, key and mark, share code 8. A caller must supply
    // the extras under exactly these spellings for them to match.
    atlas.put("/app/pay", RouteMeta.build(RouteType.ACTIVITY, PayActivity.class, "/app/pay", "app", new java.util.HashMap<String, Integer>() {{put("coinId", 3); put("amount", 7); put("key", 8); put("mark", 8); }}, -1, -2147483648));
    atlas.put("/app/personCenter", RouteMeta.build(RouteType.ACTIVITY, PersonCenterActivity.class, "/app/personcenter", "app", null, -1, -2147483648));
    // Code 9 appears only on this route, for the "list" extra, while "index" shares code 3 with
    // the coinId and packetId entries.
    atlas.put("/app/picturePreview", RouteMeta.build(RouteType.ACTIVITY, PicturePreviewActivity.class, "/app/picturepreview", "app", new java.util.HashMap<String, Integer>() {{put("index", 3); put("list", 9); }}, -1, -2147483648));
    atlas.put("/app/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/app/register", "app", null, -1, -2147483648));
    atlas.put("/app/securityCenter", RouteMeta.build(RouteType.ACTIVITY, SecurityCenterActivity.class, "/app/securitycenter", "app", null, -1, -2147483648));
    // number and maxNumber carry different codes, 8 and 7, so similar names do not imply the same
    // code.
    atlas.put("/app/setNum", RouteMeta.build(RouteType.ACTIVITY, SetNumActivity.class, "/app/setnum", "app", new java.util.HashMap<String, Integer>() {{put("number", 8); put("coinId", 3); put("maxNumber", 7); put("remark", 8); }}, -1, -2147483648));
    atlas.put("/app/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/setting", "app", null, -1, -2147483648));
    atlas.put("/app/share", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/app/share", "app", null, -1, -2147483648));
    atlas.put("/app/shopDigitalFlow", RouteMeta.build(RouteType.ACTIVITY, ShopDigitalFlowActivity.class, "/app/shopdigitalflow", "app", new java.util.HashMap<String, Integer>() {{put("bean", 10); }}, -1, -2147483648));
    atlas.put("/app/store", RouteMeta.build(RouteType.ACTIVITY, StoreActivity.class, "/app/store", "app", null, -1, -2147483648));
    // The "id" extra here uses code 8, like systemNoticeDetail's, while identifiers such as coinId
    // and packetId use 3.
    atlas.put("/app/storeDetail", RouteMeta.build(RouteType.ACTIVITY, StoreDetailActivity.class, "/app/storedetail", "app", new java.util.HashMap<String, Integer>() {{put("distance", 7); put("id", 8); }}, -1, -2147483648));
    atlas.put("/app/storeMap", RouteMeta.build(RouteType.ACTIVITY, StoreMapActivity.class, "/app/storemap", "app", new java.util.HashMap<String, Integer>() {{put("bean", 10); }}, -1, -2147483648));
    atlas.put("/app/storeSearch", RouteMeta.build(RouteType.ACTIVITY, StoreSearchActivity.class, "/app/storesearch", "app", null, -1, -2147483648));
    atlas.put("/app/systemNotice", RouteMeta.build(RouteType.ACTIVITY, SystemNoticeActivity.class, "/app/systemnotice", "app", null, -1, -2147483648));
    atlas.put("/app/systemNoticeDetail", RouteMeta.build(RouteType.ACTIVITY, SystemNoticeDetailActivity.class, "/app/systemnoticedetail", "app", new java.util.HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/app/taskCenter", RouteMeta.build(RouteType.ACTIVITY, TaskCenterActivity.class, "/app/taskcenter", "app", null, -1, -2147483648));
    atlas.put("/app/taskRecord", RouteMeta.build(RouteType.ACTIVITY, TaskRecordActivity.class, "/app/taskrecord", "app", new java.util.HashMap<String, Integer>() {{put("type", 8); }}, -1, -2147483648));
    atlas.put("/app/voiceSetting", RouteMeta.build(RouteType.ACTIVITY, VoiceSettingActivity.class, "/app/voicesetting", "app", null, -1, -2147483648));
    // web and webVerify declare the same "url" extra with code 8 but open different activities, so
    // the key alone selects which screen handles the URL.
    atlas.put("/app/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/app/web", "app", new java.util.HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    atlas.put("/app/webVerify", RouteMeta.build(RouteType.ACTIVITY, WebVerifyActivity.class, "/app/webverify", "app", new java.util.HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    // withdrawFlow declares a single "type" extra with code 8, the same shape as taskRecord.
    atlas.put("/app/withdrawFlow", RouteMeta.build(RouteType.ACTIVITY, WithdrawFlowActivity.class, "/app/withdrawflow", "app", new java.util.HashMap<String, Integer>() {{put("type", 8); }}, -1, -2147483648));
  }
}
