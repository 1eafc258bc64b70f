/*
 * Item for one native express ad, with an id, destroy and render. render puts the renderer's view
 * into the given container at the requested width and then renders it.
 */
package ad.tanx.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.mob.adsdk.AdManager;

import app.nativead.NativeAdRenderer;

import util.DensityUtils;

public class NativeAdWrapper implements AdManager.AdItem {

    private final NativeLoadCallback outer;
    private final String id;
    private final NativeAdRenderer renderer;
    private final float width;

    NativeAdWrapper(NativeLoadCallback outer, String id, NativeAdRenderer renderer, float width) {
        this.outer = outer;
        this.id = id;
        this.renderer = renderer;
        this.width = width;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void destroy() {
        renderer.destroy();
    }

    @Override
    public void render(ViewGroup container) {
        // Only a renderer that is itself a View gets attached; it is first taken from any previous
        // parent, since a View can have only one parent and addView would throw otherwise.
        if (renderer instanceof View) {
            View adView = (View)renderer;
            if (adView.getParent() != null) {
                ((ViewGroup)adView.getParent()).removeView(adView);
            }
            container.removeAllViews();
            int widthDp = DensityUtils.dp2px(outer.activity, width); //计算广告宽高px
            // Width comes from the requested dp width, while the height wraps the content.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(widthDp, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(adView, lp);
        }
        // render runs for every renderer, whether or not it was attached above.
        renderer.render();
    }

}
