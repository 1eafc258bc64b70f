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
    public void startLoadsTheCachedConfigAndKeepsTheConfiguredView() {
        Context context = ApplicationProvider.getApplicationContext();
        // the news config server is out of reach: the copy cached under the placement (the app start uses the package name) is used
        PrefStore.putString(context, StringResolver.resolve("") + context.getPackageName() + "" + "", "{\"adInterval\":7}");
        final boolean[] ok = {false};
        AdManager.getInstance().initialize(context, new AdConfig.ConfigBuilder().setPlacementId(context.getPackageName()).build(), new AdManager.InitCallback() {
            @Override
            public void onSuccess() {
                ok[0] = true;
            }

            @Override
            public void onFailure() {
            }
        });
        // App's start already asked for this placement's config; its answer serves this call too.
        long end = System.currentTimeMillis() + 10000;
        while (!ok[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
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
