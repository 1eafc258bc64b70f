package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.PrefStore;
import common.StringResolver;

/** The news pages' ad configuration: started, its config from the cache, and the page's view spec. */
@RunWith(RobolectricTestRunner.class)
public class NewsAdManagerTest {

    @Test
    public void startLoadsTheCachedConfigAndKeepsTheConfiguredView() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // A fresh process: App's start (and tests before this one) already set the manager's
        // placement and state, so its answers are let through and then both are cleared.
        shadowOf(Looper.getMainLooper()).idle();
        java.lang.reflect.Field config = AdManager.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(AdManager.getInstance(), null);
        java.lang.reflect.Field state = AdManager.class.getDeclaredField("initState");
        state.setAccessible(true);
        state.set(AdManager.getInstance(), AdManager.InitState.FAILED);
        // the news config server is out of reach: the copy cached under the placement is used
        String placement = "p1";
        PrefStore.putString(context, StringResolver.resolve("") + placement + "" + "", "{\"adInterval\":7}");
        final boolean[] ok = {false};
        AdManager.getInstance().initialize(context, new AdConfig.ConfigBuilder().setPlacementId(placement).build(), new AdManager.InitCallback() {
            @Override
            public void onSuccess() {
                ok[0] = true;
            }

            @Override
            public void onFailure() {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, ok[0]);
        assertEquals(7, AdManager.getInstance().getConfig().getConfig().getAdInterval());

        AdManager.AdEventHandler handler = new AdManager.AdEventHandler() {
            @Override
            public void onCountdownStart(AdManager.CountdownCallback startCb, String tag, String extra, int numVal) {
            }

            @Override
            public void onAdLoaded(String tag, String extra, int code) {
            }

            @Override
            public void onAdFailed(String tag, String extra, int code) {
            }

            @Override
            public void onRewardCountdown(AdManager.CountdownCallback startCb, String tag, String extra, int numVal) {
            }

            @Override
            public void onRewardRequested(AdManager.RewardCallback rewardCb, String tag, String extra, int state, Object data) {
            }
        };
        AdManager.getInstance().configureView(BaseAdView.class, new ViewGroup.LayoutParams(-1, -2), handler);
        assertSame(handler, AdManager.getInstance().getViewSpec().getEventHandler());
    }
}
