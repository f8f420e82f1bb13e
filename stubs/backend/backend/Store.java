// Backend stand-in: the state in memory (seeded from data.json) and the beans the app reads, built from it.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Keeps the backend's state in plain collections and turns stored JSON records into the response
 * objects the app reads. The constructor parses the seed, copies its arrays into lists, gives each
 * coupon a deadline counted in days from construction, and passes the seed users through newUser,
 * addBill and the user-coupon map. A seed user's referrer is only bound if that referrer was
 * already created earlier in the seed list. View methods look up the related merchant, item or
 * technician by id and add derived fields such as distance, order counts, free half-hour slots and
 * countdowns, recomputed from the current orders, favors and clock on every call. Referral rewards
 * are logged when a referrer is bound and count as valid only once the referred user has a paid
 * order.
 */
class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final JsonObject seed;
    final List<JsonObject> cities, merchants, mechanics, items, coupons, goods, comments;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String[]> sms = new ConcurrentHashMap<>();
    final Map<String, String> imgCodes = new ConcurrentHashMap<>();
    /** Slider captcha: token -> the gap's x; verifications a passed puzzle issued, each good for one code. */
    final Map<String, Integer> captchas = new LinkedHashMap<>();
    final Set<String> captchaPassed = new LinkedHashSet<>();
    final List<JsonObject> addresses = new ArrayList<>(), orders = new ArrayList<>(), mallOrders = new ArrayList<>(),
            bills = new ArrayList<>(), shareLogs = new ArrayList<>(), accounts = new ArrayList<>(),
            feedback = new ArrayList<>(), channels = new ArrayList<>();
    final Map<String, Map<String, Integer>> carts = new HashMap<>();
    final Set<String> favors = new LinkedHashSet<>();
    /** Users who have logged in; a seed user's first login binds its referrer as a registration does. */
    final Set<String> loggedIn = new LinkedHashSet<>();
    final Map<String, JsonObject> userCoupons = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong(10001);

    Store() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        cities = seedList("cities");
        merchants = seedList("merchants");
        mechanics = seedList("mechanics");
        items = seedList("items");
        coupons = seedList("coupons");
        goods = seedList("goods");
        comments = seedList("comments");
        long now = System.currentTimeMillis();
        for (JsonObject c : coupons) c.addProperty("deadLine", now + c.get("days").getAsLong() * 86400000L);
        for (JsonObject u : seedList("users")) newUser(s(u, "id"), s(u, "mobile"), s(u, "referrer1")).addProperty("nickname", s(u, "nickname"));
        for (JsonObject u : seedList("users")) if (u.has("balance")) addBill(s(u, "id"), "账户充值", d(u, "balance"), 3);
        for (JsonObject u : seedList("users")) if (u.has("coupons")) for (JsonElement c : u.getAsJsonArray("coupons"))
            userCoupons.put(s(u, "id") + "|" + c.getAsString(), obj("couponId", c.getAsString(), "status", 0, "getDate", now()));
    }

    private List<JsonObject> seedList(String key) { return list(seed.getAsJsonArray(key)); }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    // ---- small helpers ----
    String newId() { return String.valueOf(seq.getAndIncrement()); }

    static String now() { return LocalDateTime.now().format(STAMP); }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double d(JsonObject o, String k) { return o == null || !o.has(k) ? 0 : o.get(k).getAsDouble(); }

    static int i(JsonObject o, String k) { return (int) d(o, k); }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    static JsonObject byId(List<JsonObject> l, String id) {
        for (JsonObject o : l) if (s(o, "id").equals(id)) return o;
        return null;
    }

    static List<JsonObject> where(List<JsonObject> l, Predicate<JsonObject> p) {
        return l.stream().filter(p).collect(Collectors.toList());
    }

    static String cityKey(String c) { return c == null ? "" : c.trim().replaceAll("市$", ""); }

    static boolean noFilter(String v) { return v.isEmpty() || "未知".equals(v); }

    static double dist(String a, String b) {
        double[] p = lngLat(a), q = lngLat(b);
        if (p == null || q == null) return Double.NaN;
        double dLat = Math.toRadians(q[1] - p[1]), dLng = Math.toRadians(q[0] - p[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(p[1])) * Math.cos(Math.toRadians(q[1])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    static boolean isPoint(String s) { return lngLat(s) != null; }

    private static double[] lngLat(String s) {
        String[] t = s == null ? new String[0] : s.split(",");
        if (t.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(t[0].trim()), Double.parseDouble(t[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- users, balance, referral ----
    JsonObject newUser(String id, String mobile, String referrer) {
        JsonObject u = obj("id", id, "mobile", mobile, "nickname", "用户" + mobile.substring(mobile.length() - 4),
                "avatar", "/img/avatar/default.png", "gender", "", "birthday", "", "remarks", "", "rongcloudToken", "rc-" + id,
                "referrer1", "", "channel", "", "balance", 0.0, "createDate", now());
        users.put(id, u);
        double gift = seed.get("newUserBalance").getAsDouble();
        if (gift > 0) addBill(id, "新用户注册赠送", gift, 3);
        refer(u, referrer);
        return u;
    }

    /** Binds u, while it has no referrer, to referrer (another user) and records the referrer's reward. */
    void refer(JsonObject u, String referrer) {
        String id = s(u, "id");
        if (s(u, "referrer1").isEmpty() && users.containsKey(referrer) && !referrer.equals(id)) {
            u.addProperty("referrer1", referrer);
            shareLogs.add(obj("userId", referrer, "fromUserId", id, "type", "REGISTER", "amount", seed.get("shareReward").getAsDouble(), "createDate", now()));
        }
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) if (s(u, "mobile").equals(mobile)) return u;
        return null;
    }

    static JsonObject userView(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "mobile", "nickname", "avatar", "gender", "birthday", "remarks", "rongcloudToken"}) o.add(k, u.get(k));
        return o;
    }

    /** Adds a bill line and moves the balance by amount (negative = paid out). */
    void addBill(String uid, String bizName, double amount, int channel) {
        JsonObject u = users.get(uid);
        u.addProperty("balance", round2(d(u, "balance") + amount));
        bills.add(0, obj("userId", uid, "bizName", bizName, "amount", money(amount), "channel", channel, "date", now()));
    }

    boolean hasPaidOrder(String uid) {
        return orders.stream().anyMatch(o -> s(o, "userId").equals(uid) && o.has("payDate"))
                || mallOrders.stream().anyMatch(o -> s(o, "userId").equals(uid) && o.has("payDate"));
    }

    List<JsonObject> referred(String uid) { return where(new ArrayList<>(users.values()), u -> s(u, "referrer1").equals(uid)); }

    double reward(String uid, Predicate<JsonObject> p) {
        return shareLogs.stream().filter(l -> s(l, "userId").equals(uid) && p.test(l)).mapToDouble(l -> d(l, "amount")).sum();
    }

    /** [valid, invalid]: a register reward becomes valid once the referred user has paid an order. */
    double[] shareBalance(String uid) {
        double valid = reward(uid, l -> "WITHDRAW".equals(s(l, "type")));
        double invalid = 0;
        for (JsonObject l : shareLogs) {
            if (!s(l, "userId").equals(uid) || !"REGISTER".equals(s(l, "type"))) continue;
            if (hasPaidOrder(s(l, "fromUserId"))) valid += d(l, "amount");
            else invalid += d(l, "amount");
        }
        return new double[]{round2(valid), round2(invalid)};
    }

    List<JsonObject> rankList() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : users.values()) {
            String id = s(u, "id");
            List<JsonObject> refs = referred(id);
            if (refs.isEmpty()) continue;
            int orderNumber = 0;
            for (JsonObject f : refs) orderNumber += paidOrders(s(f, "id"));
            l.add(obj("userId", id, "mobile", mask(s(u, "mobile")), "orderNumber", orderNumber, "reward", money(reward(id, x -> "REGISTER".equals(s(x, "type"))))));
        }
        l.sort((a, b) -> Double.compare(d(b, "reward"), d(a, "reward")));
        for (int k = 0; k < l.size(); k++) l.get(k).addProperty("rank", k + 1);
        return l;
    }

    int paidOrders(String uid) { return (int) orders.stream().filter(o -> s(o, "userId").equals(uid) && o.has("payDate")).count(); }

    static String mask(String m) { return m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m; }

    // ---- technicians, items, time slots ----
    JsonObject mechView(JsonObject m, String pos, String uid) {
        JsonObject o = m.deepCopy(), mer = byId(merchants, s(m, "merchantId"));
        String id = s(m, "id");
        double km = dist(pos, s(m, "position"));
        o.addProperty("merchantName", s(mer, "name"));
        o.addProperty("merchantUserMobile", s(mer, "primaryMobile"));
        o.addProperty("distanceKm", Double.isNaN(km) ? "0" : String.format(Locale.ROOT, "%.1f", km));
        o.addProperty("orderNumber", i(m, "orderNumber") + where(orders, x -> s(x, "mechanicId").equals(id) && d(x, "status") == 4).size());
        o.addProperty("fans", i(m, "fans") + (int) favors.stream().filter(f -> f.endsWith("|M|" + id)).count());
        o.addProperty("favor", uid != null && favors.contains(uid + "|M|" + id));
        o.addProperty("resv", "1".equals(s(m, "openService")) && days(m).stream().anyMatch(t -> t.getAsJsonArray("startHour").size() > 0));
        return o;
    }

    List<JsonObject> mechViews(List<JsonObject> l, String pos, String uid) {
        return l.stream().map(m -> mechView(m, pos, uid)).collect(Collectors.toList());
    }

    JsonObject projView(JsonObject it) {
        JsonObject o = it.deepCopy(), mer = byId(merchants, s(it, "merchantId"));
        String id = s(it, "id");
        o.addProperty("orderNumber", i(it, "orderNumber") + where(orders, x -> s(x, "itemId").equals(id) && d(x, "status") == 4).size());
        o.addProperty("companyId", s(mer, "id"));
        o.addProperty("companyName", s(mer, "name"));
        o.addProperty("companyUserId", s(mer, "userId"));
        return o;
    }

    List<JsonObject> projViews(List<JsonObject> l) { return l.stream().map(this::projView).collect(Collectors.toList()); }

    List<JsonObject> days(JsonObject m) {
        String[] labels = {"今天", "明天", "后天"};
        List<JsonObject> l = new ArrayList<>();
        for (int k = 0; k < 3; k++) {
            LocalDate day = LocalDate.now().plusDays(k);
            l.add(obj("date", day.format(DAY), "weekLabel", labels[k], "startHour", slots(m, day)));
        }
        return l;
    }

    /** Half-hour starts within the shop's hours, at least 30 minutes ahead, not taken by the technician's open orders. */
    List<String> slots(JsonObject m, LocalDate day) {
        JsonObject mer = byId(merchants, s(m, "merchantId"));
        int from = minutes(s(mer, "startTime")), to = minutes(s(mer, "endTime"));
        LocalDateTime earliest = LocalDateTime.now().plusMinutes(30);
        List<String> l = new ArrayList<>();
        for (int t = from; t < to; t += 30) {
            LocalDateTime at = day.atStartOfDay().plusMinutes(t);
            if (at.isAfter(earliest) && !busy(s(m, "id"), at)) l.add(String.format(Locale.ROOT, "%02d:%02d", t / 60, t % 60));
        }
        return l;
    }

    private static int minutes(String hm) {
        String[] t = hm.split(":");
        return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
    }

    private boolean busy(String mechId, LocalDateTime at) {
        for (JsonObject o : orders) {
            double st = d(o, "status");
            if (!s(o, "mechanicId").equals(mechId) || st < 0 || st >= 4) continue;
            LocalDateTime start = start(o);
            if (!at.isBefore(start) && at.isBefore(start.plusMinutes(serviceMinutes(o)))) return true;
        }
        return false;
    }

    static LocalDateTime start(JsonObject order) { return LocalDateTime.parse(s(order, "resvDate") + "T" + s(order, "resvTime")); }

    long serviceMinutes(JsonObject order) { return (long) i(byId(items, s(order, "itemId")), "length") * i(order, "itemNumber"); }

    /** [fare, distance km] from the technician to the address. */
    double[] fare(JsonObject mech, JsonObject address) {
        JsonObject f = seed.getAsJsonObject("fare");
        double km = dist(s(mech, "position"), s(address, "gps"));
        if (Double.isNaN(km)) km = 0;
        double fare = km <= d(f, "startKm") ? d(f, "startFare") : d(f, "startFare") + Math.ceil(km - d(f, "startKm")) * d(f, "perKm");
        return new double[]{fare, Math.round(km * 10) / 10.0};
    }

    // ---- coupons ----
    JsonObject couponView(JsonObject c, String uid) {
        JsonObject mer = byId(merchants, s(c, "merchantId"));
        return obj("id", s(c, "id"), "name", s(c, "name"), "amount", c.get("amount"), "orderAmount", c.get("orderAmount"),
                "merchantId", s(c, "merchantId"), "merchantName", mer == null ? "平台通用" : s(mer, "name"), "deadLine", c.get("deadLine"),
                "got", uid != null && userCoupons.containsKey(uid + "|" + s(c, "id")));
    }

    static boolean valid(JsonObject coupon) { return coupon.get("deadLine").getAsLong() > System.currentTimeMillis(); }

    // ---- orders ----
    JsonObject orderListView(JsonObject o) {
        JsonObject it = byId(items, s(o, "itemId")), m = byId(mechanics, s(o, "mechanicId")), mer = byId(merchants, s(o, "merchantId"));
        return obj("id", s(o, "id"), "amount", s(o, "payAmount"), "status", d(o, "status"), "comment", o.get("comment").getAsBoolean(),
                "massageItemName", s(it, "name"), "massageItemPhoto", s(it, "photo"), "massageItemPrice", d(it, "price"), "massageItemLength", i(it, "length"),
                "mechanicName", s(m, "nickname"), "mechanicAvatar", s(m, "avatar"), "merchantName", s(mer, "name"), "merchantId", s(mer, "id"));
    }

    JsonObject orderDetailsView(JsonObject o) {
        JsonObject it = byId(items, s(o, "itemId")), m = byId(mechanics, s(o, "mechanicId")), mer = byId(merchants, s(o, "merchantId"));
        JsonObject d = o.deepCopy();
        d.remove("userId");
        d.addProperty("countdown", countdown(o));
        d.addProperty("mechanicPositionName", s(m, "positionName"));
        d.add("mechanic", obj("id", s(m, "id"), "avatar", s(m, "avatar"), "nickname", s(m, "nickname")));
        d.add("massageItem", obj("id", s(it, "id"), "name", s(it, "name"), "photo", s(it, "photo"), "length", i(it, "length"), "partList", it.get("partList")));
        d.add("merchant", obj("id", s(mer, "id"), "name", s(mer, "name"), "phone", s(mer, "phone"), "primaryPerson", obj("mobile", s(mer, "primaryMobile"))));
        return d;
    }

    /** Seconds left: unpaid = 15-minute pay window; paid = until the visit; in service = until it ends. */
    long countdown(JsonObject o) {
        double st = d(o, "status");
        LocalDateTime end;
        if (st == 0) end = LocalDateTime.parse(s(o, "createDate"), STAMP).plusMinutes(15);
        else if (st == 1) end = start(o);
        else if (st > 1 && st < 4) end = start(o).plusMinutes(serviceMinutes(o));
        else return 0;
        return Math.max(0, Duration.between(LocalDateTime.now(), end).getSeconds());
    }

    static void log(JsonObject order, double status) {
        order.addProperty("status", status);
        order.getAsJsonArray("orderLogList").add(obj("status", status, "createDate", now()));
    }

    JsonObject goodsView(JsonObject g) {
        JsonObject o = g.deepCopy(), mer = byId(merchants, s(g, "merchantId"));
        o.addProperty("shopId", s(mer, "id"));
        o.add("shop", obj("id", s(mer, "id"), "name", s(mer, "name")));
        return o;
    }

    JsonObject mallOrderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("userId");
        JsonArray list = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("mallOrderDetailList")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.add("goods", goodsView(byId(goods, s(line, "goodsId"))));
            list.add(line);
        }
        v.add("mallOrderDetailList", list);
        return v;
    }
}
