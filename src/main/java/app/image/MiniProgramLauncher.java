/*
 * Opens a mini program page through the WeChat Open SDK from a shared singleton. The IWXAPI is
 * created on the first call that passes the checks, using that call's context and app ID, and is
 * reused after that.
 */
package app.image;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kt.sdk.KtSdk;

public class MiniProgramLauncher {
    public static final MiniProgramLauncher INSTANCE = new MiniProgramLauncher();
    public IWXAPI api;

    /**
     * 启动微信小程序。
     * 
     * @param context 上下文
     * @param userName 小程序原始 ID
     * @param path 小程序页面路径
     */
    public void launchMiniProgram(@Nullable Context context, String userName, String path) {
        String weChatAppId = KtSdk.getInstance().getWechatAppId();

        // Nothing is sent when the SDK has no app ID, when ZxingSupport.isSupported() is false, or
        // when context is null.
        if (TextUtils.isEmpty(weChatAppId) || !ZxingSupport.isSupported() || context == null) {
            return;
        }
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, weChatAppId, false);
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 小程序原始id
        req.userName = userName;
        // 小程序页面路径
        req.path = path;
        // 可选打开 开发版，体验版和正式版；0 为正式版
        req.miniprogramType = 0;
        api.sendReq(req);
    }
}
