package adhost;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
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
 * not take. Answers in the envelope {errCode, errMsg, data}; the strategy and rule set are what the
 * operator (a test) puts in, none by default.
 */
public class AdHostStandIn {
    /** The strategy (app.model.AdConfig as JSON) and the rule set (app.model.SdkConfig2), or null. */
    public volatile String strategy;
    public volatile String ruleSet;
    /** The self-served ads' answer (GET .../api/v2), or null. */
    public volatile String selfServed;
    /** The report bodies posted. */
    public final List<JsonObject> reports = new CopyOnWriteArrayList<>();

    /** Answers a request of the mediation's; false, without an answer, for any other. */
    public boolean handle(HttpExchange exchange) {
        try {
            List<String> values = values(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ("GET".equals(exchange.getRequestMethod()) && (values.contains("610200") || values.contains("610210"))) {
                String code = values.contains("610200") ? "610200" : "610210";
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
            } else if (exchange.getRequestURI().getPath().endsWith("/api/v2") && selfServed != null) {
                reply(exchange, 200, selfServed);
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

    /** The body as an event report (its envelope lists "datas"), or null. */
    private static JsonObject report(byte[] body) {
        try {
            JsonObject object = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            return object.has("datas") ? object : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static List<String> values(String query) throws IOException {
        List<String> values = new CopyOnWriteArrayList<>();
        if (query == null) return values;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) values.add(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return values;
    }
}
