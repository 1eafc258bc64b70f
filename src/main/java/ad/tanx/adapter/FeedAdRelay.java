/*
 * Renders each batch of loaded video ad contents for a content page into the next empty
 * placeholder view held by its owning PageLoadListener. Each rendered content is appended to that
 * listener's renderedAds list, so a list position matches the placeholder it was drawn into.
 * Playback events are forwarded to the page's fragment listener with material type 2. Errors,
 * clicks and shows are ignored.
 */
package ad.tanx.adapter;

import android.view.ViewGroup;

import com.mob.adsdk.AdManager;

import java.util.List;

public class FeedAdRelay implements AdManager.BatchAdListener {
    public final PageLoadListener owner;

    public FeedAdRelay(PageLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoad(List<AdManager.AdContent> contents) {
        for(AdManager.AdContent video : contents){
            // The number of ads already rendered is the index of the first placeholder still
            // empty. For example, a batch of 2 arriving after 3 ads were rendered fills
            // placeholders 3 and 4.
            int index = owner.renderedAds.size();
            video.render((ViewGroup) owner.itemViews.get(index));
            // The content is appended only after rendering, so the next loop pass reads a size one
            // larger and moves on to the next placeholder.
            owner.renderedAds.add(video);
        }
    }

    @Override
    public void onError(String adId, int code, String error) {

    }

    @Override
    public void onAdClick(String adId) {

    }

    @Override
    public void onAdShow(String adId) {

    }

    @Override
    public void onVideoStart(String adId) {
        owner.listener.onVideoStart(adId,2);
    }

    @Override
    public void onVideoPause(String adId) {
        owner.listener.onVideoPause(adId,2);
    }

    @Override
    public void onVideoResume(String adId) {
        owner.listener.onVideoResume(adId,2);
    }

    @Override
    public void onVideoComplete(String adId) {
        owner.listener.onVideoComplete(adId,2);
    }
}
