/*
 * One Robolectric test loads a native batch through an AdManager started with a single unit, then
 * renders one item into the activity's container. Before each test, the ks and meishu fill flags
 * are set. A fresh activity also gets a FrameLayout with a fixed id as its content view.
 */
package com.mob.adsdk;

import static com.mob.adsdk.AdsTestSupport.idle;
import static com.mob.adsdk.AdsTestSupport.idleFor;
import static com.mob.adsdk.AdsTestSupport.start;
import static com.mob.adsdk.AdsTestSupport.unit;
import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.meishu.sdk.core.AdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdFormatsTest {
    private final List<String> events = new ArrayList<>();
    private FragmentActivity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        KsAdSDK.fill = true;
        AdSdk.fill = true;
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        container = new FrameLayout(activity);
        container.setId(0x7f0affff);
        activity.setContentView(container);
    }

    @Test
    public void nativeExpressAdsLoadOnePerSlotAndShowWhenRendered() {
        AdManager manager = start("\"n1\":" + unit("native", "ks:501"), "", null);
        final List<AdManager.AdItem> items = new ArrayList<>();
        // Asks for 2 items of unit "n1", whose only vendor is ks with unit id 501. The recorder
        // collects both the items and the events.
        manager.loadAdBatch(activity, "n1", 300, 2, new AdsTestSupport.BatchRecorder(events, items));
        idle();
        assertEquals(2, items.size());
        items.get(0).render(container);
        idle();
        // Only the rendered item shows, so events holds a single "show" and no error.
        assertEquals("[show]", events.toString());
    }
}
