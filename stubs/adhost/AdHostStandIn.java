package adhost;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static sdkconfig.SdkConfigServer.envelope;
import static sdkconfig.SdkConfigServer.reply;

/**
 * Stand-in for the ad mediation's hosts (the maker's servers): the strategy and its rule set, and
 * the event reports. The code keeps their addresses and paths in its hidden form, so requests are
 * told apart by what they carry, not by path: a GET naming the parameter code 610200 asks for the
 * strategy, 610210 for the rule set; a post of an envelope listing "datas" is an event report; a
 * request for .../api/v2 asks for self-served ads. It
 * sits behind the API stand-in's address (ApiServer.fallback), which keeps the requests it does
 * not take. Answers in the envelope {errCode, errMsg, data}; the strategy, rule set and self-served
 * ads are what the operator (a test) puts in, none by default. A self-served request names its
 * placement, size and count in its "pos" parameter (AdProvider.requestAds; the ad type goes with the
 * placement, the request does not carry it): the answer holds the placement's ads that fit the size
 * (neither the image's nor the video's width or height above the asked one; none declared fits any),
 * up to the count, or code NO_FILL when none does.
 */
public class AdHostStandIn {
    /** The strategy (app.model.AdConfig as JSON) and the rule set (app.model.SdkConfig2), or null. */
    public volatile String strategy;
    public volatile String ruleSet;
    /** The answer's code when no self-served ad fits the request. */
    public static final int NO_FILL = 204;
    /** The self-served ads by placement id, each an ad of the answer (protocol.AdResponse's AdInfo as JSON). */
    public final Map<String, List<JsonObject>> selfServed = new ConcurrentHashMap<>();
    /** The report bodies posted. */
    public final List<JsonObject> reports = new CopyOnWriteArrayList<>();

    /** Answers a request of the mediation's; false, without an answer, for any other. */
    public boolean handle(HttpExchange exchange) {
        try {
            Map<String, String> values = values(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ("GET".equals(exchange.getRequestMethod()) && (values.containsValue("610200") || values.containsValue("610210"))) {
                String code = values.containsValue("610200") ? "610200" : "610210";
                String value = code.equals("610200") ? strategy : ruleSet;
                JsonObject data = new JsonObject();
                if (value != null) {
                    JsonObject item = new JsonObject();
                    item.add("paramValue", JsonParser.parseString(value));
                    item.addProperty("configVersion", 1);
                    JsonArray list = new JsonArray();
                    list.add(item);
                    data.add(code, list);
                }
                reply(exchange, 200, envelope(0, "", data));
            } else if (exchange.getRequestURI().getPath().endsWith("/api/v2")) {
                reply(exchange, 200, selfServed(JsonParser.parseString(values.get("pos")).getAsJsonObject()));
            } else if ("POST".equals(exchange.getRequestMethod()) && report(body) != null) {
                reports.add(report(body));
                reply(exchange, 200, envelope(0, "", null));
            } else {
                return false;
            }
        } catch (Exception e) {
            try {
                reply(exchange, 500, envelope(500, e.toString(), null));
            } catch (IOException ignored) {
            }
        }
        return true;
    }

    /** The answer to a self-served request for the position pos: the placement's ads that fit it, or a no-fill. */
    private String selfServed(JsonObject pos) {
        String placement = pos.get("id").getAsString();
        JsonArray ads = new JsonArray();
        for (JsonObject ad : selfServed.getOrDefault(placement, List.of())) {
            if (ads.size() < pos.get("count").getAsInt() && fits(ad, "image", pos) && fits(ad, "video", pos)) {
                ads.add(ad);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", ads.size() == 0 ? NO_FILL : 0);
        if (ads.size() == 0) {
            answer.addProperty("message", "no ad fits");
        } else {
            JsonObject placements = new JsonObject();
            placements.add(placement, new JsonObject());
            placements.getAsJsonObject(placement).add("ads", ads);
            answer.add("placements", placements);
        }
        return answer.toString();
    }

    /** Whether the ad's image or video (kind) is no wider and no higher than the position asks. */
    private static boolean fits(JsonObject ad, String kind, JsonObject pos) {
        return size(ad, kind + "Width") <= pos.get("width").getAsInt() && size(ad, kind + "Height") <= pos.get("height").getAsInt();
    }

    private static int size(JsonObject ad, String name) {
        return ad.has(name) ? ad.get(name).getAsInt() : 0;
    }

    /** The body as an event report (its envelope lists "datas"), or null. */
    private static JsonObject report(byte[] body) {
        try {
            JsonObject object = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            return object.has("datas") ? object : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> values(String query) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (query == null) return values;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return values;
    }
}
