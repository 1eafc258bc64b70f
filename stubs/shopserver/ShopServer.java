package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the shop SDK's server (the "kt-sdk-mall" API, its CDN copy, the "dr" report host),
 * which is outside code. It runs on this machine, keeps its data in memory per user (the deviceId
 * header; an empty token means logged out) and answers in the envelope {errCode, errMsg, data}.
 * KtSdk points its hosts at it through the "jkyd.server" setting. Goods, orders and cloud configs
 * are what the operator (a test) puts in. Answers keep their nulls: a config code that the operator
 * removed is answered as null, which tells the app to drop its cached copy. An order's earnings
 * are approved once the operator sets its orderStatus to SETTLED.
 */
public class ShopServer {
    public static final int GOODS_INVALID = 5000;
    public static final int NOT_SIGNED_PHOTO = 4013;
    public static final int NOT_SIGNED_NO_PHOTO = 5013;
    public static final String SETTLED = "settled";

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final SecureRandom random = new SecureRandom();
    public final Map<String, JsonElement> configs = new LinkedHashMap<>();
    public final Map<String, JsonObject> goods = new LinkedHashMap<>();
    /** Platforms (goods types) whose search needs the user's authorization first (error 5004). */
    public final Set<String> unauthorizedPlatforms = new HashSet<>();
    public static final int PAGE_SIZE = 10;
    public final Map<String, Account> accounts = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final List<JsonObject> reports = new CopyOnWriteArrayList<>();
    /** Whether binding Alipay goes through phone and ID photos (4xxx) or without photos (5xxx). */
    public boolean photoFlow = true;
    public HttpServer server;

    public static class Account {
        public int balance;
        public String alipayAccount;
        public final List<JsonObject> cashRecords = new ArrayList<>();
        public final List<JsonObject> orders = new ArrayList<>();
        public final List<String> tokens = new ArrayList<>();
    }

    /** Starts on a free loopback port and returns the base URL for the "jkyd.server" setting. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized Account account(String deviceId) {
        Account account = accounts.get(deviceId);
        if (account == null) {
            account = new Account();
            accounts.put(deviceId, account);
        }
        return account;
    }

    /** An order of the user: amounts in fen, self or team, created at millis. */
    public synchronized void addOrder(String deviceId, String goodsName, int orderAmount, int promotionAmount, boolean self, long createTime) {
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(random.nextInt(Integer.MAX_VALUE)));
        order.addProperty("goodsName", goodsName);
        order.addProperty("orderAmount", orderAmount);
        order.addProperty("promotionAmount", promotionAmount);
        order.addProperty("createTime", createTime);
        order.addProperty("orderStatus", "paid");
        order.addProperty("self", self);
        Account account = account(deviceId);
        account.orders.add(order);
        if (self) {
            account.balance += promotionAmount;
        }
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] bodyBytes = readAll(exchange.getRequestBody());
        String deviceId = String.valueOf(exchange.getRequestHeaders().getFirst("deviceId"));
        String token = exchange.getRequestHeaders().getFirst("token");
        boolean loggedIn = token != null && !token.isEmpty();
        JsonObject body = null;
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (bodyBytes.length > 0 && contentType != null && contentType.startsWith("application/json")) {
            body = JsonParser.parseString(new String(bodyBytes, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Object data = null;
        int errCode = 0;
        String errMsg = null;
        Account account = account(deviceId);
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.endsWith("/dr/upload")) {
            reports.add(body);
        } else if (name.equals("V2")) {
            Map<String, JsonElement> result = new LinkedHashMap<>();
            for (String code : query.getOrDefault("paramCodes", "").split(",")) {
                JsonElement value = configs.get(code);
                JsonObject params = null;
                if (value != null) {
                    params = new JsonObject();
                    params.addProperty("configVersion", 1);
                    params.add("paramValue", value);
                }
                result.put(code, params);
            }
            data = result;
        } else if (name.equals("goodsDetail")) {
            JsonObject item = goods.get(query.get("shopGoodsId"));
            if (item == null) {
                errCode = GOODS_INVALID;
                errMsg = "goods invalid";
            } else {
                data = item;
            }
        } else if (name.equals("singlePromotionUrl")) {
            // The id sent is the goods' conversion link id.
            String goodsId = null;
            for (Map.Entry<String, JsonObject> item : goods.entrySet()) {
                if (item.getValue().has("conversionLinkId") && item.getValue().get("conversionLinkId").getAsString().equals(query.get("id"))) {
                    goodsId = item.getKey();
                }
            }
            if (goodsId == null) {
                errCode = GOODS_INVALID;
                errMsg = "goods invalid";
            } else {
                JsonObject auth = new JsonObject();
                auth.addProperty("command", "#" + goodsId + "-" + deviceId.hashCode());
                auth.addProperty("mobileUrl", "https://app.shop-sdk.example/goods/" + goodsId);
                auth.addProperty("mobileShortUrl", "https://s.shop-sdk.example/" + goodsId);
                data = auth;
            }
        } else if (name.equals("searchList")) {
            String type = query.get("type");
            if (unauthorizedPlatforms.contains(type)) {
                errCode = 5004;
                errMsg = "platform not authorized";
            } else {
                data = search(type, query.getOrDefault("keyword", ""), query.get("sortType"), query.get("sortDesc"), query.get("sortValue"));
            }
        } else if (name.equals("threePartyAuthorization")) {
            JsonObject auth = new JsonObject();
            auth.addProperty("mobileUrl", "https://app.shop-sdk.example/auth/" + query.get("type"));
            auth.addProperty("mobileShortUrl", "https://s.shop-sdk.example/auth/" + query.get("type"));
            data = auth;
        } else if (!loggedIn) {
            errCode = 401;
            errMsg = "not logged in";
        } else if (name.equals("myInfo")) {
            JsonObject info = new JsonObject();
            info.addProperty("balance", account.balance);
            info.addProperty("todayTotalIncome", income(account, 0, true));
            info.addProperty("yesterdayTotalIncome", income(account, 1, true));
            info.addProperty("totalIncome", income(account, -1, true));
            data = info;
        } else if (name.equals("getSimpleIncome")) {
            JsonObject summary = new JsonObject();
            int settled = 0;
            int settledThisMonth = 0;
            for (JsonObject order : account.orders) {
                if (SETTLED.equals(order.get("orderStatus").getAsString())) {
                    settled += order.get("promotionAmount").getAsInt();
                    settledThisMonth += inPeriod(order.get("createTime").getAsLong(), -2) ? order.get("promotionAmount").getAsInt() : 0;
                }
            }
            int total = income(account, -1, true) + income(account, -1, false);
            summary.addProperty("totalPromotionAmount", total);
            summary.addProperty("currentMonthAuditSuccessPromotionAmount", settledThisMonth);
            summary.addProperty("unAuditPromotionAmount", total - settled);
            data = summary;
        } else if (name.equals("getRecentOrder")) {
            boolean self = Boolean.parseBoolean(query.get("isSelf"));
            JsonObject periods = new JsonObject();
            periods.add("todayStatistics", statistics(account, 0, self));
            periods.add("yesterdayStatistics", statistics(account, 1, self));
            periods.add("currentMonthStatistics", statistics(account, -2, self));
            periods.add("lastMonthStatistics", statistics(account, -3, self));
            data = periods;
        } else if (name.equals("feed") && path.contains("/shoporder/")) {
            boolean self = !"false".equals(query.get("isSelf"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : account.orders) {
                if (order.get("self").getAsBoolean() == self) {
                    list.add(order);
                }
            }
            Map<String, Object> page = new HashMap<>();
            page.put("list", list);
            page.put("hasNext", false);
            data = page;
        } else if (name.equals("feed") && path.contains("/fund/")) {
            Map<String, Object> page = new HashMap<>();
            page.put("balance", account.balance);
            page.put("page", account.cashRecords);
            data = page;
        } else if (name.equals("selectSignContract")) {
            if (account.alipayAccount == null) {
                errCode = photoFlow ? NOT_SIGNED_PHOTO : NOT_SIGNED_NO_PHOTO;
                errMsg = "no Alipay account";
            } else {
                data = account.alipayAccount;
            }
        } else if (name.equals("withdraw")) {
            int amount = body == null ? 0 : body.get("withdrawAmount").getAsInt();
            if (account.alipayAccount == null) {
                errCode = photoFlow ? NOT_SIGNED_PHOTO : NOT_SIGNED_NO_PHOTO;
                errMsg = "no Alipay account";
            } else if (amount <= 0 || amount > account.balance) {
                errCode = 4001;
                errMsg = "amount not available";
            } else {
                account.balance -= amount;
                JsonObject record = new JsonObject();
                record.addProperty("id", String.valueOf(account.cashRecords.size() + 1));
                record.addProperty("amount", -amount);
                record.addProperty("createTime", System.currentTimeMillis());
                record.addProperty("reasonMsg", "withdraw to " + account.alipayAccount);
                account.cashRecords.add(0, record);
                data = "withdraw accepted";
            }
        } else if (name.equals("sendSignContractSms")) {
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(body.get("phone").getAsString(), code);
            data = "sent";
        } else if (name.equals("signContractSmsLogin")) {
            String phone = body.get("phone").getAsString();
            if (!body.get("code").getAsString().equals(smsCodes.get(phone))) {
                errCode = 4002;
                errMsg = "wrong code";
            } else {
                String signToken = Long.toHexString(random.nextLong());
                account.tokens.add(signToken);
                Map<String, String> auth = new HashMap<>();
                auth.put("token", signToken);
                data = auth;
            }
        } else if (name.equals("uploadIdCardAndOcr")) {
            Map<String, String> result = new HashMap<>();
            // The upload carries the sign token (query and headers), not the device id.
            String owner = query.get("token");
            result.put("frontUrl", "/idcard/" + owner + "/front");
            result.put("backUrl", "/idcard/" + owner + "/back");
            data = result;
        } else if (name.equals("signContract")) {
            boolean missing = body == null || !body.has("account") || !body.has("idCard") || !body.has("realName");
            if (!missing && photoFlow) {
                missing = !body.has("idCardFont") || !body.has("idCardBack") || !body.has("token")
                        || !account.tokens.contains(body.get("token").getAsString());
            }
            if (missing) {
                errCode = 4003;
                errMsg = "incomplete signing";
            } else {
                account.alipayAccount = body.get("account").getAsString();
                data = "signed";
            }
        } else {
            errCode = 404;
            errMsg = "no such endpoint: " + path;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errCode", errCode);
        envelope.addProperty("errMsg", errMsg);
        envelope.add("data", gson.toJsonTree(data));
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Goods of the platform whose name holds the keyword, in the sort asked for (recommend keeps
     * the order they were put in), one page from the offset in cursor.
     */
    public JsonObject search(String type, String keyword, String sortType, String sortDesc, String cursor) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : goods.values()) {
            if ((type == null || type.equals(item.get("type").getAsString()))
                    && item.get("goodsName").getAsString().toLowerCase().contains(keyword.toLowerCase())) {
                found.add(item);
            }
        }
        String field = "rebate".equals(sortType) ? "backMoney" : "price".equals(sortType) ? "finalPrice" : "sale".equals(sortType) ? "salesTip" : null;
        if (field != null) {
            final String key = field;
            Comparator<JsonObject> order = Comparator.comparingLong(item -> {
                String digits = item.has(key) ? item.get(key).getAsString().replaceAll("[^0-9]", "") : "";
                return digits.isEmpty() ? 0 : Long.parseLong(digits);
            });
            found.sort("asc".equals(sortDesc) ? order : order.reversed());
        }
        int from = cursor == null ? 0 : Integer.parseInt(cursor);
        int to = Math.min(found.size(), from + PAGE_SIZE);
        JsonObject page = new JsonObject();
        page.addProperty("cursor", String.valueOf(to));
        page.addProperty("hasNext", to < found.size());
        JsonArray list = new JsonArray();
        for (JsonObject item : found.subList(Math.min(from, to), to)) {
            list.add(item);
        }
        page.add("list", list);
        return page;
    }

    /** days: 0 today, 1 yesterday, -1 all time, -2 this month, -3 last month. */
    public static boolean inPeriod(long time, int days) {
        Calendar now = Calendar.getInstance();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(time);
        if (days == -1) {
            return true;
        }
        if (days >= 0) {
            now.add(Calendar.DAY_OF_YEAR, -days);
            return now.get(Calendar.YEAR) == at.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == at.get(Calendar.DAY_OF_YEAR);
        }
        if (days == -3) {
            now.add(Calendar.MONTH, -1);
        }
        return now.get(Calendar.YEAR) == at.get(Calendar.YEAR) && now.get(Calendar.MONTH) == at.get(Calendar.MONTH);
    }

    public static int income(Account account, int days, boolean self) {
        int sum = 0;
        for (JsonObject order : account.orders) {
            if (order.get("self").getAsBoolean() == self && inPeriod(order.get("createTime").getAsLong(), days)) {
                sum += order.get("promotionAmount").getAsInt();
            }
        }
        return sum;
    }

    public static JsonObject statistics(Account account, int days, boolean self) {
        int count = 0;
        for (JsonObject order : account.orders) {
            if (order.get("self").getAsBoolean() == self && inPeriod(order.get("createTime").getAsLong(), days)) {
                count++;
            }
        }
        JsonObject statistics = new JsonObject();
        statistics.addProperty("orderNum", count);
        statistics.addProperty("promotionAmount", income(account, days, self));
        return statistics;
    }

    public static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
