/*
 * Represents one ad slot in a Ks content page. It provides its prebuilt placeholder layout as the
 * item view, and when the slot's visibility changes it resumes or pauses the ad rendered at its
 * index in the owner's renderedAds list.
 */
package ad.tanx.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.kwad.sdk.api.KsContentPage;
import com.mob.adsdk.AdManager;

public class PageSubItem extends KsContentPage.SubShowItem {
    public final PageLoadListener owner;
    public final RelativeLayout layout;
    public final int index;

    public PageSubItem(PageLoadListener owner, RelativeLayout layout, int index) {
        this.owner=owner;
        this.layout = layout;
        this.index = index;
    }

    @Override
    public View instantiateItem() {
        // The same layout instance is returned every time, and FeedAdRelay renders the ad into it
        // once the ad arrives.
        return layout;
    }

    @Override
    public void onPageVisibleChange(boolean isVisible) {
        // 可见时恢复对应索引的广告视频, 不可见时暂停
        int renderSize = owner.renderedAds.size();
        // If the ad for this slot has not arrived yet, the visibility change is ignored. For
        // example, index 4 with 3 rendered ads does nothing.
        if (renderSize > index) {
            AdManager.AdContent content = (AdManager.AdContent) owner.renderedAds.get(index);
            if(isVisible){
                content.resumeVideo();
            }else{
                content.pauseVideo();
            }
        }
    }

    @Override
    public int getItemViewType() {
        return 1423;
    }
}
