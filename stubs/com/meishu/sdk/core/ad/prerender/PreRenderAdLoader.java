// Stand-in for the Meishu ad SDK (com.meishu.sdk), which no registry serves: only the members the
// app calls. It serves no real ads: loadAd answers on the main thread with one plain ad when
// AdSdk.fill is set, else with a platform no-fill error; a shown ad is exposed and closes after
// AdSdk.playMillis (a reward video rewards first).
package com.meishu.sdk.core.ad.prerender;

import android.app.Activity;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdListener;
import com.meishu.sdk.core.loader.MsLoader;

import java.util.ArrayList;
import java.util.List;

public class PreRenderAdLoader extends MsLoader<List<RecyclerAdData>> {
    private final Activity activity;
    private final int count;
    private final RecyclerAdListener recyclerListener;

    public PreRenderAdLoader(Activity activity, String posId, int count, RecyclerAdListener listener, float width, float height) {
        super(listener);
        this.activity = activity;
        this.count = count;
        this.recyclerListener = listener;
    }

    @Override
    protected List<RecyclerAdData> create() {
        List<RecyclerAdData> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, count); i++) {
            ads.add(new RecyclerAdData(activity, recyclerListener));
        }
        return ads;
    }
}
