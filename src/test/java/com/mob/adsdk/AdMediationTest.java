/*
 * Robolectric tests of the ad mediation, both as the app's start builds it and as
 * AdsTestSupport.start builds it. One test replays the app's start from a cached strategy and
 * checks which vendor adapters are registered before and after a device id arrives. The other
 * tests load reward videos and record each listener callback as a word in events, which is
 * compared in order. Each test gets a new FragmentActivity with ks fill on.
 */
package com.mob.adsdk;

import static com.mob.adsdk.AdsTestSupport.idle;
import static com.mob.adsdk.AdsTestSupport.idleFor;
import static com.mob.adsdk.AdsTestSupport.start;
import static com.mob.adsdk.AdsTestSupport.unit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.alimm.tanx.ui.TanxSdk;
import com.meishu.sdk.core.AdSdk;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import common.Prefs;

@RunWith(RobolectricTestRunner.class)
public class AdMediationTest {
    private final List<String> events = new ArrayList<>();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        KsAdSDK.fill = true;
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void appStartRegistersTheAdaptersWithCodeAndTheDeviceIdAddsTanx() throws Exception {
        android.content.Context context = ApplicationProvider.getApplicationContext();
        AdManager manager = AdManager.getInstance();
        // settleAppStart resets the shared manager and the config fetch flags, so this start runs
        // as in a fresh process. Clearing adapters then drops any left over from an earlier start.
        AdsTestSupport.settleAppStart();
        manager.adapters.clear();
        // The strategy server is out of reach: the app's start falls back to the strategy it cached.
        app.config.ConfigManager.getInstance().writeConfig(context, context.getPackageName(), "",
                new com.google.gson.Gson().fromJson("{" + AdsTestSupport.VENDORS + "}", app.model.AdConfig.class));
        app.bootstrap.SdkManager.INSTANCE.initSdks();
        // Polls every 20 ms, idling the main looper, until initState reaches 2 or 15 s pass. A
        // timeout then shows up as a failed assertion below.
        for (long end = System.currentTimeMillis() + 15000; manager.initState != 2 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            idle();
        }
        // gdt has no adapter code; tanx waits for the device id (OAID)
        assertEquals("[ks, meishu, novel, provider]", new TreeSet<>(manager.adapters.keySet()).toString());
        assertTrue(manager.isInitialized());

        // Handing a device id to updateConfig is what adds the tanx adapter. It also stores the id
        // in Prefs under AdManager.STORE_KEY.
        manager.updateConfig(ApplicationProvider.getApplicationContext(), "oaid-1");
        idle();
        assertTrue(manager.adapters.containsKey("tanx"));
        assertEquals("oaid-1", Prefs.getString(ApplicationProvider.getApplicationContext(), AdManager.STORE_KEY, null));
    }

    /**
     * Each callback appends a fixed word, and errors append "error <code>", so a test can compare
     * a whole callback sequence as one string.
     */
    private AdManager.SplashListener splashListener() {
        return new AdManager.SplashListener() {
            @Override
            public void onAdDismissed(String k) {
                events.add("dismissed");
            }

            @Override
            public void onAdClick(String k) {
                events.add("click");
            }

            @Override
            public void onAdLoad(String k) {
                events.add("load");
            }

            @Override
            public void onAdShow(String k) {
                events.add("show");
            }

            @Override
            public void onError(String k, int code, String message) {
                events.add("error " + code);
            }
        };
    }

    /**
     * Same recording scheme for reward videos. onVideoCached adds "cached" and onVideoComplete
     * adds "complete", which places caching and playback in the sequence.
     */
    private AdManager.RewardListener rewardListener() {
        return new AdManager.RewardListener() {
            @Override
            public void onAdClick(String k) {
                events.add("click");
            }

            @Override
            public void onAdClose(String k) {
                events.add("close");
            }

            @Override
            public void onAdLoad(String k) {
                events.add("load");
            }

            @Override
            public void onAdShow(String k) {
                events.add("show");
            }

            @Override
            public void onReward(String k) {
                events.add("reward");
            }

            @Override
            public void onVideoCached(String k) {
                events.add("cached");
            }

            @Override
            public void onVideoComplete(String k) {
                events.add("complete");
            }

            @Override
            public void onError(String k, int code, String message) {
                events.add("error " + code);
            }
        };
    }

    @Test
    public void rewardVideoRewardsTheCallerAndAnErrorReachesItsErrorBranch() {
        AdManager manager = start("\"rv1\":" + unit("reward", "ks:201"), "", null);
        // With ks fill off, the only vendor of "rv1" returns no fill. After 3 s of looper time,
        // the listener has received nothing but an error carrying KsLoadManager.NO_FILL.
        KsAdSDK.fill = false;
        manager.loadRewardVideoWithTag(activity, "rv1", false, "task", rewardListener());
        idleFor(3000);
        assertEquals("[error " + KsLoadManager.NO_FILL + "]", events.toString());

        events.clear();
        KsAdSDK.fill = true;
        manager.loadRewardVideoWithTag(activity, "rv1", false, "task", rewardListener());
        // Advances the looper 100 ms past KsAdSDK.playMillis, so playback has time to run through
        // to its close.
        idleFor(KsAdSDK.playMillis + 100);
        assertEquals("[load, cached, show, complete, reward, close]", events.toString());
    }

    @Test
    public void aRuleWithANegativeFloorAndNoCooldownIsStillPicked() {
        // weighted and uncapped, its floor below 0: only the last resort can pick it
        AdManager manager = start("\"rv2\":" + unit("reward", "ks:202:-1"), "", null);
        manager.loadRewardVideoWithTag(activity, "rv2", false, "task", rewardListener());
        idleFor(KsAdSDK.playMillis + 100);
        assertEquals("[load, cached, show, complete, reward, close]", events.toString());
    }
}
