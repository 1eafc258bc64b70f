/*
 * Exposes native actions to page script hosted in a web fragment. Each annotated method takes one
 * untyped argument and checks its runtime type. It then either answers at once from the SDK
 * singleton or posts work onto the host activity's UI thread. Arguments that arrive as JSON
 * objects are read with opt getters, so a missing field yields an empty string or the given
 * default rather than an exception. Results leave the bridge as return values, as activities
 * started through the fragment or the navigator, or as CodeDataResult events posted on the event
 * bus. Most UI-touching methods silently do nothing once the fragment has no activity.
 */
package app.web;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.image.AppUtils;
import app.image.MiniProgramLauncher;
import app.shop.bean.BuyButtonConfig;
import app.shop.bean.CodeDataResult;
import app.shop.bean.GoodsRebate;
import app.shop.bean.IndexedList;

import com.shop.kt.bean.PicturePreviewBean;
import com.shop.kt.ui.detail.GoodsDetailActivity;
import com.shop.kt.ui.preview.PicturePreviewActivity;

import config.LayoutSettings;

import java.util.ArrayList;

import json.JsonConverter;

import kt.sdk.KtSdk;
import kt.web.WebFragment2;

import navigation.ActivityNavigator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the fragment, and every call reads its context, activity or views afresh, so each
 * result follows the fragment's current state.
 */
public class JsActionBridge {

    public final WebFragment2 host;

    public JsActionBridge(WebFragment2 host) {
        this.host = host;
    }

    /**
     * Returns both SDK colors as JSON text under the keys primaryColor and auxiliaryColor. If put
     * fails, it returns an empty string instead, so the page must accept both shapes. The argument
     * is ignored.
     */
    @JavascriptInterface
    public String getColors(Object data) {
        JSONObject object = new JSONObject();
        try {
            object.put("primaryColor", KtSdk.getInstance().getPrimaryColor());
            object.put("auxiliaryColor", KtSdk.getInstance().getAuxiliaryColor());
            return object.toString();
        } catch (JSONException ignore) {
            return "";
        }
    }

    @JavascriptInterface
    public double getPromotionRatio(Object data) {
        // Hands the SDK amount back unchanged as the ratio; the argument is ignored.
        return KtSdk.getInstance().getAmount();
    }

    @JavascriptInterface
    public String getSDKType(Object data) {
        // Always answers the same fixed tag, whatever the argument.
        return "KTSDK";
    }


    @JavascriptInterface
    public boolean isAppInstalled(Object data) {
        // Only a String is taken as a package name; any other type, including null, answers false
        // without querying installed packages.
        if (data instanceof String) {
            return AppUtils.isInstalled(host.getContext(), (String) data);
        }
        return false;
    }

    /**
     * 是否安装了京东app
     */
    @JavascriptInterface
    public boolean isJdInstalled(Object data) {
        // Checks one fixed package name and ignores the argument; the three checks below follow
        // the same pattern.
        return AppUtils.isInstalled(host.getContext(), "com.jingdong.app.mall");
    }

    /**
     * 是否安装了拼多多app
     */
    @JavascriptInterface
    public boolean isPddInstalled(Object data) {
        return AppUtils.isInstalled(host.getContext(), "com.xunmeng.pinduoduo");
    }

    /**
     * 是否安装了淘宝app
     */
    @JavascriptInterface
    public boolean isTbInstalled(Object data) {
        return AppUtils.isInstalled(host.getContext(), "com.taobao.taobao");
    }

    /**
     * 是否安装了微信
     */
    @JavascriptInterface
    public boolean isWxInstalled(Object data) {
        return AppUtils.isInstalled(host.getContext(), "com.tencent.mm");
    }

    /**
     * 上报一个事件
     */
    @JavascriptInterface
    public void onEvent(Object data) {
        // Only a JSONObject is handled, and missing event or param fields become empty strings.
        // The listener is looked up inside the UI-thread runnable, so onAction runs there; with no
        // listener registered, the event is dropped.
        if (data instanceof JSONObject) {
            JSONObject opt = (JSONObject) data;
            String event = opt.optString("event");
            String param = opt.optString("param");

            // With no activity there is no UI thread to post to, so the event is lost rather than
            // queued.
            Activity activity = host.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        KtSdk.Listener listener = KtSdk.getInstance().getListener();
                        if (listener != null) {
                            listener.onAction(host.getContext(), event, param);
                        }
                    }
                });
            }
        }
    }


    /**
     * 跳转到商城app
     */
    @JavascriptInterface
    public void openMallApp(Object json) {
        // schemaUrl is tried only when it is non-empty, a context exists and some activity
        // resolves the VIEW intent; in every other case control falls through to mobileUrl.
        // Example: an empty schemaUrl with a set mobileUrl goes straight to openUrl.
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            String mobileUrl = object.optString("mobileUrl");
            String schemaUrl = object.optString("schemaUrl");
            // schemaUrl 能被某个app处理时直接跳转，否则打开 mobileUrl
            if (!TextUtils.isEmpty(schemaUrl)) {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemaUrl));
                Context ctx = host.getContext();
                if (ctx != null) {
                    // resolveActivity gives null when nothing installed handles the URI, which is
                    // the case that leads to the mobileUrl fallback.
                    ComponentName info = intent.resolveActivity(ctx.getPackageManager());
                    if (info != null) {

                        Activity activity = host.getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    host.startActivity(intent);
                                }
                            });
                        }
                        // Returns even when the activity is gone, so a resolvable schemaUrl never
                        // reaches the mobileUrl branch.
                        return;
                    }
                }
            }

            // Runs on the calling thread rather than being posted, unlike the schema branch; a
            // missing mobileUrl field arrives here as an empty string.
            ActivityNavigator.openUrl(host.getContext(), mobileUrl);
        }
    }

    /**
     * 跳转原生的商品详情页
     */
    @JavascriptInterface
    public void openNewGoodsDetailPage(final Object json) {
        // The fields are read inside the posted runnable, and a missing goodsId or type is passed
        // on as an empty string.
        if (json instanceof JSONObject) {
            Activity activity = host.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = (JSONObject) json;
                        String goodsId = object.optString("goodsId");
                        String type = object.optString("type");
                        ActivityNavigator.openGoodsDetail(host.getContext(), goodsId, type);
                    }
                });
            }
        }
    }

    /**
     * 显示，隐藏顶部标题
     */
    @JavascriptInterface
    public void showNavBar(final Object show) {
        // Non-Boolean arguments are ignored. true shows the title layout, and false uses GONE, so
        // the layout also gives up its space.
        if (show instanceof Boolean) {
            Activity activity = host.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The null check makes the call a no-op when the host has no title layout.
                        if (host.titleLayout != null) {
                            host.titleLayout.setVisibility((boolean) show ? View.VISIBLE : View.GONE);
                        }
                    }
                });
            }
        }
    }

    /**
     * app全屏显示图片
     */
    @JavascriptInterface
    public void showPhotos(final Object json) {
        // Any non-null argument is accepted and converted through its toString text, so a JSON
        // object and a JSON string take the same path.
        if (json == null) return;
        Activity activity = host.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JsonConverter converter = new JsonConverter();
                    // 转成对象
                    IndexedList list = converter.fromJson(json.toString(), IndexedList.class);
                    // An unparsed result, a missing list or an empty list opens nothing. Example:
                    // three URLs with index 2 open the preview on the third picture with three
                    // items.
                    if (list != null && list.getList() != null && !list.getList().isEmpty()) {
                        // The index is passed on as sent and is not clamped to the list size here.
                        int index = list.getIndex();
                        Context ctx = host.getContext();
                        if (ctx == null) return;
                        Intent intent = new Intent(ctx, PicturePreviewActivity.class);

                        ArrayList<PicturePreviewBean> items = new ArrayList<>();
                        // Each URL becomes one preview bean in the same order, so the index still
                        // points at the same picture.
                        for (String url : list.getList()) {
                            items.add(new PicturePreviewBean(url));
                        }

                        intent.putExtra("index", index);
                        intent.putParcelableArrayListExtra("list", items);
                        ctx.startActivity(intent);
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void showTopTips(final Object data) {
        if (data instanceof JSONObject) {
            JSONObject opt = (JSONObject) data;
            // Both amounts fall back to -1 when the field is missing or not convertible to a
            // number.
            int finalPrice = opt.optInt("finalPrice", -1);// 券后价
            int backMoney = opt.optInt("backMoney", -1);// 返利金额
            FragmentActivity activity = host.getActivity();
            // Acts only inside the goods detail activity. A negative final price, including the -1
            // default, stops before any event is posted, while a missing backMoney still goes out
            // as -1.
            if (activity != null && activity instanceof GoodsDetailActivity) {
                if (finalPrice < 0) return;

                GoodsRebate result = new GoodsRebate();
                // The goods id comes from the activity, not the page, so the rebate is tied to the
                // product that activity holds.
                result.setGoodsId(((GoodsDetailActivity) activity).shopGoodsId);
                result.setPrice(finalPrice);
                result.setBackMoney(backMoney);
                // Code 11 separates this rebate event from the code 3 event that goodsDetail posts
                // on the same bus.
                event.EventBus.getInstance().post(new CodeDataResult(11, result));
            }
        }
    }

    /**
     * 跳转到微信小程序
     */
    @JavascriptInterface
    public void toMiniProgram(final Object json) {
        // id and path are read on the calling thread and handed to the launcher on the UI thread;
        // missing fields become empty strings.
        if (json instanceof JSONObject) {
            final JSONObject object = (JSONObject) json;
            final String id = object.optString("id");
            final String path = object.optString("path");

            Activity activity = host.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MiniProgramLauncher.INSTANCE.launchMiniProgram(host.getContext(), id, path);
                    }
                });
            }
        }
    }

    @JavascriptInterface
    public JSONObject getLayoutInfo(@Nullable Object data) {
        // Null settings make the whole result null, so the script must handle a null answer.
        LayoutSettings user = KtSdk.getInstance().getUser();
        if (user == null) {
            return null;
        }

        // Copies the texts and type into a config bean, which is then serialised to JSON text and
        // parsed back into a JSONObject.
        BuyButtonConfig config = new BuyButtonConfig();
        config.setBuyText(user.getBuyText());
        config.setCommerceText(user.getCommerceText());
        config.setType(user.getType());
        config.setTipBuyText(user.getTipBuyText());
        config.setTipCommerceText(user.getTipCommerceText());
        // Tips show only when a user id is present and the settings enable them. For example, tips
        // enabled with an empty user id still give false.
        config.setShowTips(!TextUtils.isEmpty(KtSdk.getInstance().getUserId()) && user.isShowTips());

        try {
            JsonConverter converter = new JsonConverter();
            String json = converter.toJson(config);
            return new JSONObject(json);
        } catch (JSONException e) {
            // A parse failure also yields null, the same answer as missing settings.
            return null;
        }
    }

    @JavascriptInterface
    public void startUri(Object data) {
        // Non-String and empty arguments are ignored; the URI goes to the navigator on the calling
        // thread.
        if (data instanceof String) {
            String uri = (String) data;
            if (!TextUtils.isEmpty(uri)) {
                ActivityNavigator.openUri(host.getContext(), uri);
            }
        }
    }

    @JavascriptInterface
    public void goBack(Object data) {
        // Steps back in web history when possible; otherwise it finishes the whole activity, so on
        // the first page this closes the screen.
        Activity activity = host.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (host.webView != null && host.webView.canGoBack()) {
                        if (host.webView != null) {
                            host.webView.goBack();
                        }
                    } else {
                        // The activity is fetched again because the fragment may detach between
                        // posting and running.
                        if (host.getActivity() != null) {
                            host.getActivity().finish();
                        }
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void goodsDetail(Object data) {
        if (data instanceof JSONObject) {
            Activity activity = host.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A missing tabId falls back to detail; the value is posted as event code
                        // 3.
                        String tabId = ((JSONObject) data).optString("tabId", "detail");
                        CodeDataResult result = new CodeDataResult(3, tabId);
                        event.EventBus.getInstance().post(result);
                    }
                });
            }
        }
    }

    @JavascriptInterface
    public void finish(Object data) {
        // Closes the host activity on the UI thread, fetching it again there in case the fragment
        // detached before the runnable ran.
        Activity activity = host.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (host.getActivity() != null) {
                        host.getActivity().finish();
                    }
                }
            });
        }
    }
}
