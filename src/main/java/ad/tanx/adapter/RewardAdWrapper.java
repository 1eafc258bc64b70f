/*
 * Show handle for a reward ad. For bidding it gives the vendor floor as default price and -1 as
 * ECPM, and win or loss notices do nothing.
 */
package ad.tanx.adapter;

import android.app.Activity;
import android.text.TextUtils;

import app.ad.AdEntity;

import com.mob.adsdk.activity.RewardLandpageActivity;
import com.mob.adsdk.activity.RewardVideoActivity;

public class RewardAdWrapper implements AdAdapter.RewardShowable {

    private final RewardLoadCallback outer;
    private final AdEntity entity;

    RewardAdWrapper(RewardLoadCallback outer, AdEntity entity) {
        this.outer = outer;
        this.entity = entity;
    }

    @Override
    public int getDefaultEcpm() {
        return outer.vendor.getFloor();
    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public void sendWinNotification(int secondPrice) {

    }

    @Override
    public void sendLossNotification(int winnerPrice, int lossReason, String winnerChannel) {

    }

    @Override
    public void show(Activity activity) {
        // A non-empty video URL opens the video screen; otherwise the landing page screen opens,
        // and RewardLoadCallback has already made sure a landing URL exists in that case.
        if (!TextUtils.isEmpty(entity.getVideoUrl())) {
            RewardVideoActivity.startActivity(activity, entity, outer.listener);
        } else {

            RewardLandpageActivity.startActivity(activity, entity, outer.listener);
        }
    }

}
