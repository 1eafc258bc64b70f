package newsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the news content host, which is outside this project: a small HTTP server on this
 * machine that keeps channels and news items in memory and serves them as the news client asks
 * (channels, a feed page by channel and time cursor, article pages), and stores what the client
 * posts (dislike feedback, ad exposure, sign-up forms).
 */
public class NewsHostStandIn {

    private final HttpServer server;
    private final Map<String, String> channels = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> items = new HashMap<>();
    private final Map<String, List<JSONObject>> posts = new HashMap<>();

    public NewsHostStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Forgets every channel, item and post, as a fresh host would have none.
     */
    public synchronized void clear() {
        channels.clear();
        items.clear();
        posts.clear();
    }

    public synchronized void addChannel(String id, String name) {
        channels.put(id, name);
        items.put(id, new ArrayList<>());
    }

    /**
     * Stores an item of a channel; its "timestamp" (seconds) orders the feed.
     */
    public synchronized void addItem(String channelId, JSONObject item) {
        items.get(channelId).add(item);
    }

    /**
     * What the client posted to a path, oldest first.
     */
    public synchronized List<JSONObject> posted(String path) {
        List<JSONObject> list = posts.get(path);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        int status = 200;
        String body;
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                JSONObject posted = new JSONObject(read(exchange.getRequestBody()));
                posts.computeIfAbsent(path, k -> new ArrayList<>()).add(posted);
                body = new JSONObject().put("code", 0).toString();
            } else if (path.equals("/news/channels")) {
                JSONArray list = new JSONArray();
                for (Map.Entry<String, String> e : channels.entrySet()) {
                    list.put(new JSONObject().put("id", e.getKey()).put("name", e.getValue()));
                }
                body = new JSONObject().put("code", 0).put("channels", list).toString();
            } else if (path.equals("/news/feed")) {
                body = new JSONObject().put("code", 0).put("items", page(query)).toString();
            } else if (path.startsWith("/news/article/")) {
                JSONObject item = find(path.substring("/news/article/".length()));
                if (item == null) {
                    status = 404;
                    body = "not found";
                } else {
                    body = "<html><head><title>" + item.optString("title") + "</title></head><body><h1>"
                            + item.optString("title") + "</h1><p>" + item.optString("content") + "</p></body></html>";
                }
            } else {
                status = 404;
                body = "not found";
            }
        } catch (Exception e) {
            status = 400;
            body = String.valueOf(e.getMessage());
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * "refresh" gives the items newer than the cursor (or the newest when the list is empty),
     * "page_down" the items older than the cursor, newest first, at most pageSize of them.
     */
    private JSONArray page(Map<String, String> query) {
        List<JSONObject> list = new ArrayList<>(items.getOrDefault(query.get("channel"), new ArrayList<>()));
        list.sort((a, b) -> Long.compare(b.optLong("timestamp"), a.optLong("timestamp")));
        long cursor = Long.parseLong(query.getOrDefault("cursor", "0"));
        int size = Integer.parseInt(query.getOrDefault("pageSize", "10"));
        boolean down = "page_down".equals(query.get("action"));
        boolean first = "0".equals(query.get("offset"));
        JSONArray result = new JSONArray();
        for (JSONObject item : list) {
            long time = item.optLong("timestamp");
            boolean take = down ? time < cursor : (first || time > cursor);
            if (take && result.length() < size) {
                result.put(item);
            }
        }
        return result;
    }

    private JSONObject find(String id) {
        for (List<JSONObject> list : items.values()) {
            for (JSONObject item : list) {
                if (id.equals(item.optString("id"))) {
                    return item;
                }
            }
        }
        return null;
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
