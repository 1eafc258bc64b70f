package com.mob.adsdk;

import com.norvivel.zysx.core.TestServer;

import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/** AdsTestSupport for tests of the mediation's callers in other packages. */
public final class AdsTestAccess {
    public static final String APP_ID = AdsTestSupport.APP_ID;

    public static AdManager start(AdManager manager, String units) {
        return AdsTestSupport.start(manager, units, "", null);
    }

    /** The app's own mediation (App started it) started over with these units. */
    public static AdManager restart(String units) {
        return restart(units, "", null);
    }

    /** As restart(units), with bidding units and a rule set (see AdsTestSupport.start). */
    public static AdManager restart(String units, String bidding, String ruleSet) {
        AdManager ads = AdManager.getInstance();
        AdsTestSupport.waitWhile(() -> ads.initState == 1);
        ads.initState = 0;
        ads.adapters.clear();
        ads.requesting = false;
        ads.lastRequestTime = 0L;
        return AdsTestSupport.start(ads, units, bidding, ruleSet);
    }

    public static String unit(String type, String... vendors) {
        return AdsTestSupport.unit(type, vendors);
    }

    /** The app's mediation as a fresh process has it (AdsTestSupport.settleAppStart). */
    public static void settleAppStart() {
        AdsTestSupport.settleAppStart();
    }

    /** Whether an event report that reached the ad host holds all these values (slot, unit, kind, ...). */
    public static boolean reported(Object... values) {
        return TestServer.INSTANCE.getAdHost().reports.stream()
                .flatMap(report -> StreamSupport.stream(report.getAsJsonArray("datas").spliterator(), false))
                .map(data -> data.getAsJsonObject().getAsJsonObject("ct").entrySet().stream()
                        .map(e -> e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()).collect(Collectors.toList()))
                .anyMatch(held -> Arrays.stream(values).map(String::valueOf).allMatch(held::contains));
    }

    public static void idleFor(long millis) {
        AdsTestSupport.idleFor(millis);
    }

    private AdsTestAccess() {
    }
}
