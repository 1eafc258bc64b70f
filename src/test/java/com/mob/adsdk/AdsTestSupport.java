package com.mob.adsdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.norvivel.zysx.core.TestServer;

import adhost.AdHostStandIn;
import apiserver.ApiServer;

import java.time.Duration;
import java.util.List;

import app.config.ConfigManager;
import settings.SdkConfig;

/**
 * Starts a fresh mediation the way the app's start does (AdManager.initialize with the app's
 * SdkConfig). The strategy and rule set come from the ad host stand-in behind the API stand-in's
 * address (TestServer.adHost), as the app fetches them; vendors given as "key:unitId:floor" in each unit.
 */
final class AdsTestSupport {
    static final String APP_ID = "app1";
    static final String VENDORS = "\"vendors\":{\"ks\":{\"appId\":\"k1\"},\"tanx\":{\"appId\":\"t1\"},\"meishu\":{\"appId\":\"m1\"},"
            + "\"novel\":{\"appId\":\"n1\"},\"provider\":{\"appId\":\"p1\"},\"gdt\":{\"appId\":\"g1\"}}";

    static String unit(String type, String... vendors) {
        StringBuilder b = new StringBuilder("{\"type\":\"" + type + "\",\"vendors\":[");
        for (int i = 0; i < vendors.length; i++) {
            String[] v = vendors[i].split(":");
            b.append(i > 0 ? "," : "").append("{\"vendor\":\"").append(v[0]).append("\",\"unitId\":\"").append(v[1])
                    .append("\",\"weight\":1,\"floor\":").append(v.length > 2 ? v[2] : "0").append("}");
        }
        return b.append("]}").toString();
    }

    /** units and bidding are JSON object bodies ("\"s1\":{...}"); ruleSet a SdkConfig2 JSON or null. */
    static AdManager start(String units, String bidding, String ruleSet) {
        return start(new AdManager(), units, bidding, ruleSet);
    }

    static AdManager start(AdManager manager, String units, String bidding, String ruleSet) {
        Context context = ApplicationProvider.getApplicationContext();
        settleAppStart();
        AdHostStandIn host = TestServer.INSTANCE.getAdHost();
        // behind the API stand-in the setting names (a test's own, or the shared one)
        ApiServer api = ApiServer.Companion.getRunning().get(System.getProperty("jkyd.server"));
        (api != null ? api : TestServer.INSTANCE.getServer()).setFallback(host::handle);
        host.strategy = "{" + VENDORS + ",\"units\":{" + units + "},\"bidding\":{" + bidding + "}}";
        host.ruleSet = ruleSet;
        host.reports.clear();
        final boolean[] ok = {false};
        manager.initialize(context, new SdkConfig(APP_ID, "key1", "", false, false), new AdManager.InitCallback() {
            @Override
            public void onSuccess() {
                ok[0] = true;
            }

            @Override
            public void onFailure() {
            }
        });
        waitWhile(() -> !ok[0]);
        // taken: the app's starts in later tests fetch none
        host.strategy = null;
        host.ruleSet = null;
        if (!ok[0]) {
            throw new AssertionError("mediation did not start");
        }
        return manager;
    }

    /**
     * A fresh process: the config fetch is one per process, with one callback; App's start (of this
     * test or, its answers dropped with that test's looper, of an earlier one) may have left its
     * two halves answered or not, so its answers are let through and the halves cleared, and the
     * app's own manager starts over.
     */
    static void settleAppStart() {
        waitWhile(() -> AdManager.getInstance().initState == 1);
        AdManager.getInstance().initState = 0;
        ConfigManager.getInstance().configFetched = false;
        ConfigManager.getInstance().callbackPending = false;
        // nor the strategy and rule set it held: a reachable host without them keeps what is held
        ConfigManager.getInstance().config = null;
        ConfigManager.getInstance().ruleSet = null;
    }

    /** Idles the main looper, and again while the condition holds (up to 5 s): the config host answers on OkHttp's threads. */
    static void waitWhile(java.util.function.BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            idle();
            if (!condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Records a native batch's events ("click", "close", "show", "error <code>") and its items. */
    static final class BatchRecorder implements AdManager.NativeAdBatchListener {
        private final List<String> events;
        private final List<AdManager.AdItem> items;

        BatchRecorder(List<String> events, List<AdManager.AdItem> items) {
            this.events = events;
            this.items = items;
        }

        @Override
        public void onAdClick(String k) {
            events.add("click");
        }

        @Override
        public void onAdClose(String k) {
            events.add("close");
        }

        @Override
        public void onAdLoad(List<AdManager.AdItem> list) {
            items.addAll(list);
        }

        @Override
        public void onAdShow(String k) {
            events.add("show");
        }

        @Override
        public void onError(String clientReqId, int code, String message) {
            events.add("error " + code);
        }
    }

    private AdsTestSupport() {
    }
}
