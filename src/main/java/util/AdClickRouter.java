/*
 * Shared instance whose route passes the click unchanged to AdClickHandler.handle: deep link
 * first, then landing page.
 */
package util;

import android.content.Context;

import app.ad.AdEntity;
import d2.touch.AdTouchInfo;

public class AdClickRouter {
    private static final AdClickRouter INSTANCE = new AdClickRouter();

    public static AdClickRouter getInstance() {
        return INSTANCE;
    }

    public void route(Context context, AdEntity entity, AdTouchInfo touch) {
        AdClickHandler.handle(context, entity, touch);
    }
}
