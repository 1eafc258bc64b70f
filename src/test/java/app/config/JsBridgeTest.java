package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.mob.adsdk.AdManager;
import com.mob.adsdk.AdsTestAccess;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import callback.DualCallback;
import util.StringUtils;

/** A web page's view of the mediation, and its interstitial, through the page's bridge. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    @Test
    public void pageReadsTheMediationStateAndShowsAnInterstitial() throws Exception {
        KsAdSDK.fill = true;
        AdsTestAccess.start(AdManager.getInstance(), "\"i1\":" + AdsTestAccess.unit("interstitial", "ks:601"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JsBridge bridge = new JsBridge(new WebView(activity));
        assertTrue(bridge.isWorking(null));
        assertEquals(AdsTestAccess.APP_ID, bridge.getAppId(null));
        bridge.setUserId("u1");
        assertEquals("u1", bridge.getUserId(null));

        final List<String> events = new ArrayList<>();
        String event = StringUtils.decode("9(90*");
        bridge.showInterstitialAd(new JSONObject().put(StringUtils.decode(")05*U:"), "i1"), new DualCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                events.add(data.optString(event));
            }

            @Override
            public void onFailure(JSONObject data) {
                events.add("failure " + data.optString(event));
            }
        });
        AdsTestAccess.idleFor(KsAdSDK.playMillis + 100);
        assertEquals("[" + StringUtils.decode("/0]:R/=:") + ", " + StringUtils.decode("/0]:K6/'") + ", failure "
                + StringUtils.decode("/0]:[2/+9") + "]", events.toString());
    }
}
