/*
 * Lets a loaded novel-SDK reward ad be treated as a RewardShowable. show forwards to the SDK ad,
 * and the default price is the vendor floor held by the load listener. getECPM always returns -1,
 * and the win and loss notices do nothing.
 */
package ad.tanx.adapter;

import android.app.Activity;

import com.iBookStar.YmRewardAd;

public class NovelRewardAdWrapper implements AdAdapter.RewardShowable {
        public final RewardLoadListener loadListener;
        public final YmRewardAd ad;

        public NovelRewardAdWrapper(RewardLoadListener loadListener, YmRewardAd ad) {
            this.loadListener = loadListener;
            this.ad = ad;
        }

        @Override
        public int getDefaultEcpm() {
            return loadListener.vendor.getFloor();
        }

        @Override
        public void sendWinNotification(int price) {
        }

        @Override
        public void sendLossNotification(int mostEcpm, int reason, String winAdn) {
        }

        @Override
        public int getECPM() {
            return -1;
        }

        @Override
        public void show(Activity activity) {
            ad.showRewardAd(activity);
        }
    }
