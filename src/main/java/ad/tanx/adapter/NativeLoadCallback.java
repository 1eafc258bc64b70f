/*
 * Builds a native express renderer for a loaded entity, wraps it with a generated id, and reports
 * the item list shared with loadNativeExpressAds.
 */
package ad.tanx.adapter;

import android.app.Activity;

import app.ad.AdEntity;

import app.nativead.NativeAdRenderer;
import app.nativead.NativeExpressViewFactory;

import util.IdGenerator;
import util.StringUtils;

import java.util.List;

public class NativeLoadCallback implements AdProvider.LoadCallback{

    final AdAdapter.NativeExpressAdListener listener;
    final Activity activity;
    final List adItemList;
    private final float width;

    public NativeLoadCallback(AdProvider adProvider, AdAdapter.NativeExpressAdListener listener, Activity activity, float width, List adItemList) {
        this.listener = listener;
        this.activity = activity;
        this.width = width;
        this.adItemList = adItemList;
    }

    @Override
    public void onLoaded(AdEntity ad) {
        if (ad == null) {
            listener.onError(null, -60000, StringUtils.of(""));
            return;
        }
        float copyrightHeight = AdEntity.getCopyrightHeight(ad);

        String id = IdGenerator.generate();
        NativeAdRenderer renderer = NativeExpressViewFactory.createView(activity, ad, id, copyrightHeight, width, listener);
        // Appends to the list created in loadNativeExpressAds and then reports the whole list;
        // requestAds bridges only the first ad, so each load adds one item whatever count was
        // asked for.
        adItemList.add(new NativeAdWrapper(this, id, renderer, width));
        listener.onAdLoad(adItemList);
    }

    @Override
    public void onError(int code, String errorMessage) {
        listener.onError(null, code, errorMessage);
    }

}
