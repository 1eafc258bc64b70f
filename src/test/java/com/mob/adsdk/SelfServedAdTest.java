package com.mob.adsdk;

import static com.mob.adsdk.AdsTestSupport.idle;
import static com.mob.adsdk.AdsTestSupport.unit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.config.ClientInfo;

/** A self-served ad: asked from the ad server (a local stand-in here) and drawn by app/nativead. */
@RunWith(RobolectricTestRunner.class)
public class SelfServedAdTest {
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void nativeAdFromTheAdServerIsDrawnAndShown() throws Exception {
        final List<String> requests = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            byte[] body = ("{\"code\":0,\"placements\":{\"9001\":{\"ads\":[{\"adId\":\"a1\",\"title\":\"Self-served title\","
                    + "\"description\":\"Line\",\"imageUrl\":\"\",\"templateId\":1}]}}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        AdManager manager = new AdManager();
        // the device id the ad server needs (App.initOaid hands it over before the ads start)
        manager.updateConfig(ApplicationProvider.getApplicationContext(), "oaid-1");
        AdsTestSupport.start(manager, "\"n2\":" + unit("native", "provider:9001"), "", null);
        ClientInfo.getInstance().fallbackUrl = "http://127.0.0.1:" + server.getAddress().getPort();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        final List<String> events = new ArrayList<>();
        final List<AdManager.AdItem> items = new ArrayList<>();
        manager.loadAdBatch(activity, "n2", 300, 1, new AdsTestSupport.BatchRecorder(events, items));
        for (long end = System.currentTimeMillis() + 5000; items.isEmpty() && events.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("[/api/v2]", requests.toString());
        assertEquals(1, items.size());
        items.get(0).render(container);
        idle();
        assertEquals("[show]", events.toString());
        assertNotNull(findText(container));
    }

    private static TextView findText(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof TextView && "Self-served title".contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
            if (child instanceof android.view.ViewGroup) {
                TextView found = findText((android.view.ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
