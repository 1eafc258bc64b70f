/*
 * Picks and configures the card layout for a native express ad based on its description. An empty
 * or null description gives NativeExpressBottomView; otherwise it gives NativeExpressTopView,
 * which has a row for the description. Both receive the same values. The caller must still call
 * render.
 */
package app.nativead;

import android.content.Context;
import android.text.TextUtils;

import ad.tanx.adapter.AdAdapter;
import app.ad.AdEntity;

public class NativeExpressViewFactory {

    public static NativeAdRenderer createView(Context context, AdEntity dto, String unitId, float imageRatio, float width, AdAdapter.NativeExpressAdListener adListener) {
        // TextUtils.isEmpty treats null and "" alike; the float ratio widens to double in the
        // setter.
        if (TextUtils.isEmpty(dto.getDesc())) {
            NativeExpressBottomView nativeExpressView = new NativeExpressBottomView(context);
            nativeExpressView.setAdEntity(dto);
            nativeExpressView.setNativeExpressAdListener(adListener);
            nativeExpressView.setUnitId(unitId);
            nativeExpressView.setImageRatio(imageRatio);
            nativeExpressView.setWidth(width);
            return nativeExpressView;
        } else {
            NativeExpressTopView nativeExpressView = new NativeExpressTopView(context);
            nativeExpressView.setAdEntity(dto);
            nativeExpressView.setNativeExpressAdListener(adListener);
            nativeExpressView.setUnitId(unitId);
            nativeExpressView.setImageRatio(imageRatio);
            nativeExpressView.setWidth(width);
            return nativeExpressView;
        }
    }

}
