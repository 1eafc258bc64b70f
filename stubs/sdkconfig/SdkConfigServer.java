package sdkconfig;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the SDKs' config host (GET /config/{appId}/getConfigs/cache?paramCodes=c1,c2: the
 * game, novel and ad SDKs' parameters by code; GET /{appId}, the news SDK's request, whose path and
 * parameter names the code leaves empty: all of the app's codes) and their data-report host (POST
 * /data-report/reportData/upload), which are outside code. It is mounted behind the API stand-in's
 * address (ApiServer.mounts), as the app's single setting "jkyd.server" reaches every host. Answers
 * in the SDKs' envelope {errCode, errMsg, data}; the parameter values are what the operator (a
 * test) puts in.
 */
public class SdkConfigServer {
    public final Gson gson = new Gson();
    /** Parameter values by "appId/code". */
    public final Map<String, JsonElement> params = new ConcurrentHashMap<>();
    /** Each config request as "appId?query". */
    public final List<String> configRequests = new CopyOnWriteArrayList<>();
    /** The report bodies posted. */
    public final List<JsonObject> reports = new CopyOnWriteArrayList<>();

    public SdkConfigServer put(String appId, int code, String json) {
        params.put(appId + "/" + code, JsonParser.parseString(json));
        return this;
    }

    public void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/config/") && path.endsWith("/getConfigs/cache")) {
                String appId = path.substring("/config/".length(), path.length() - "/getConfigs/cache".length());
                configRequests.add(appId + "?" + query);
                JsonObject data = new JsonObject();
                for (String code : param(query, "paramCodes").split(",")) {
                    JsonElement value = params.get(appId + "/" + code.trim());
                    if (value != null) data.add(code.trim(), item(value));
                }
                reply(exchange, 200, envelope(0, "", data));
            } else if ("GET".equals(exchange.getRequestMethod()) && path.indexOf('/', 1) < 0) {
                // The news SDK's request names the app only (GET /{appId}): every code the app has.
                String appId = path.substring(1);
                configRequests.add(appId + "?" + query);
                JsonObject data = new JsonObject();
                for (Map.Entry<String, JsonElement> param : params.entrySet()) {
                    if (param.getKey().startsWith(appId + "/")) data.add(param.getKey().substring(appId.length() + 1), item(param.getValue()));
                }
                reply(exchange, 200, envelope(0, "", data));
            } else if ("POST".equals(exchange.getRequestMethod()) && path.equals("/data-report/reportData/upload")) {
                reports.add(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
                reply(exchange, 200, envelope(0, "", null));
            } else {
                reply(exchange, 404, envelope(404, "no such path", null));
            }
        } catch (Exception e) {
            try {
                reply(exchange, 500, envelope(500, e.toString(), null));
            } catch (IOException ignored) {
            }
        }
    }

    /** A code's answer: its one environment, holding the value. */
    private static JsonArray item(JsonElement value) {
        JsonObject item = new JsonObject();
        item.add("paramValue", value);
        item.addProperty("configVersion", 1);
        JsonArray list = new JsonArray();
        list.add(item);
        return list;
    }

    /** The SDKs' envelope; the ad host stand-in answers in it too. */
    public static String envelope(int code, String message, JsonElement data) {
        JsonObject object = new JsonObject();
        object.addProperty("errCode", code);
        object.addProperty("errMsg", message);
        if (data != null) object.add("data", data);
        return object.toString();
    }

    private static String param(String query, String name) throws IOException {
        if (query == null) return "";
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
        }
        return "";
    }

    public static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
