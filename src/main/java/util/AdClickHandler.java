/*
 * handle tries the ad's deep link first. It falls back to the landing URL only when the link is
 * empty or no app takes it. If both fail, nothing happens. isDownload treats any ad that names a
 * package as a download.
 */
package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.ad.AdEntity;
import d2.touch.AdTouchInfo;

/** Opens a self-served ad: its deep link if an app takes it, else its landing page. */
public class AdClickHandler {

    public static boolean isDownload(AdEntity entity) {
        return entity != null && !TextUtils.isEmpty(entity.getPackageName());
    }

    public static void handle(Context context, AdEntity entity, AdTouchInfo touch) {
        if (entity == null) {
            return;
        }
        if (open(context, entity.getDeepLink())) {
            return;
        }
        open(context, entity.getLandingUrl());
    }

    private static boolean open(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
