/*
 * Static helpers that start screens from any Context. open, navigate and openUrl all lead to
 * WebActivity with a url extra. openGoodsDetail starts the goods detail screen by class name,
 * openUri hands a link to whatever app accepts it, and openLogin defers to JumpChecker. Each
 * intent started here carries FLAG_ACTIVITY_NEW_TASK.
 */
package navigation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.shop.kt.ui.web.WebActivity;

/**
 * Opens the shop's pages: its web page screen, the goods detail, outside apps by link, and the
 * host's login through the SDK listener.
 */
public class ActivityNavigator {

    public static void open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // screen without an exception.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void navigate(Context context, String url) {
        open(context, url);
    }

    public static void openUrl(Context context, String url) {
        open(context, url);
    }

    public static void openGoodsDetail(Context context, String goodsId, String type) {
        if (context == null || TextUtils.isEmpty(goodsId)) {
            return;
        }
        // The class is given as a string, so nothing checks at build time that it exists; a
        // missing class fails at startActivity.
        Intent intent = new Intent().setClassName(context, "com.shop.kt.ui.detail.GoodsDetailActivity");
        intent.putExtra("shopGoodsId", goodsId);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns false when no installed app takes the link.
     */
    public static boolean openUri(Context context, String uri) {
        // Unlike open, neither context nor uri is checked for null here, and only
        // ActivityNotFoundException is caught.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static void openLogin(Context context) {
        JumpChecker.INSTANCE.login(context);
    }
}
