// Stand-in for the app's backend (docs/api-contract.md): the JDK's HttpServer on loopback, Gson, state in memory (Store).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static backend.Store.GSON;
import static backend.Store.byId;
import static backend.Store.d;
import static backend.Store.money;
import static backend.Store.now;
import static backend.Store.obj;
import static backend.Store.s;
import static backend.Store.where;

public class BackendServer {
    interface H { Object run(Req r) throws Exception; }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final Store st = new Store();
    private final Map<String, H> routes = new HashMap<>();
    private final Random rnd = new Random();

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        routes();
    }

    public static BackendServer start() {
        try {
            BackendServer b = new BackendServer();
            b.http.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() { return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The code the SMS gateway (this server's log) last sent to mobile, or null. */
    public String lastSmsCode(String mobile) {
        String[] sent = st.sms.get(mobile);
        return sent == null ? null : sent[1];
    }

    /** The gap's x in the slider puzzle issued last (what a user slides to), or null. */
    public Integer lastCaptchaX() {
        synchronized (st) {
            Integer x = null;
            for (Integer v : st.captchas.values()) x = v;
            return x;
        }
    }

    /** The feedback (JSON) the user with this mobile last sent (FEEDBACK), or null. */
    public String lastFeedback(String mobile) {
        synchronized (st) {
            JsonObject u = st.userByMobile(mobile);
            for (int k = st.feedback.size() - 1; k >= 0 && u != null; k--)
                if (s(st.feedback.get(k), "userId").equals(s(u, "id"))) return st.feedback.get(k).toString();
        }
        return null;
    }

    /** The text shown in the image check code with this id (IMGVALIDCODE), or null. */
    public String imgCode(String id) { return st.imgCodes.get(id); }

    /** The technician's side (another app): moves a paid order on to 2 accepted, 2.5 set off, 2.6 arrived or 3 in service. */
    public void technicianSets(String orderId, double status) {
        synchronized (st) {
            JsonObject o = need(byId(st.orders, orderId), "订单不存在");
            if (d(o, "status") < 1 || d(o, "status") >= 4 || status < 2 || status >= 4) throw fail("订单状态已变更");
            Store.log(o, status);
        }
    }

    /** The merchant's side, which the app has no endpoint for: marks a mall order in delivery (status 3). */
    public void shipMallOrder(String idOrPayNo) {
        setMallOrderStatus(idOrPayNo, 3);
    }

    /** The merchant's side, which the app has no endpoint for: marks a mall order delivered and finished (status 4). */
    public void finishMallOrder(String idOrPayNo) {
        setMallOrderStatus(idOrPayNo, 4);
    }

    private void setMallOrderStatus(String idOrPayNo, int status) {
        for (JsonObject o : st.mallOrders) if (s(o, "id").equals(idOrPayNo) || s(o, "payNo").equals(idOrPayNo)) o.addProperty("status", status);
    }

    public static void main(String[] args) {
        System.out.println(start().url());
    }

    // ---- HTTP plumbing ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            String p = r.path;
            H h = routes.containsKey(r.method + " " + p) ? routes.get(r.method + " " + p) : routes.get("* " + p);
            if (h != null) {
                send(ex, 200, "application/json;charset=UTF-8", call(h, r));
            } else if (p.startsWith("/api/weather/city/")) {
                send(ex, 200, "application/json;charset=UTF-8", weather(p.substring("/api/weather/city/".length())));
            } else if (p.equals("/api/bing_pic")) {
                send(ex, 200, "text/plain;charset=UTF-8", url() + "/img/bing/" + LocalDate.now() + ".png");
            } else if (p.equals("/api/common/upload")) {
                send(ex, 200, "application/json;charset=UTF-8", upload(r));
            } else if (p.startsWith("/img/validcode/") && st.imgCodes.containsKey(p.substring(15).replace(".png", ""))) {
                send(ex, 200, "image/png", codePng(st.imgCodes.get(p.substring(15).replace(".png", ""))));
            } else if (p.startsWith("/img/") || p.startsWith("/upload/")) {
                byte[] up = st.uploads.get(p);
                send(ex, 200, up != null ? "image/jpeg" : "image/png", up != null ? up : png(p));
            } else if (p.startsWith("/f/page/") || p.startsWith("/heshun-nongbu-web")) {
                send(ex, 200, "text/html;charset=UTF-8", page(r));
            } else {
                send(ex, 404, "application/json;charset=UTF-8", envelope(404, "接口不存在", null));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8", envelope(500, "服务器繁忙，请稍后重试", null));
        } finally {
            ex.close();
        }
    }

    private String call(H h, Req r) throws Exception {
        try {
            Object data;
            synchronized (st) {
                data = h.run(r);
            }
            return envelope(200, "操作成功", data);
        } catch (Fail f) {
            System.out.println("[backend] " + r.method + " " + r.path + " -> " + f.code + " " + f.getMessage());
            return envelope(f.code, f.getMessage(), null);
        }
    }

    private static String envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", GSON.toJsonTree(data));
        return GSON.toJson(o);
    }

    private static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] b = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    /** One request: query, form and JSON body merged into p; the user known from the "token" header. */
    final class Req {
        final String method, path, contentType, token;
        final JsonObject p = new JsonObject();
        final byte[] body;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            path = ex.getRequestURI().getPath();
            token = ex.getRequestHeaders().getFirst("token");
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = ct == null ? "" : ct;
            body = ex.getRequestBody().readAllBytes();
            form(ex.getRequestURI().getRawQuery());
            String text = new String(body, StandardCharsets.UTF_8).trim();
            String lower = contentType.toLowerCase(Locale.ROOT);
            if (lower.contains("json") || (!lower.contains("multipart") && text.startsWith("{"))) {
                JsonElement e = new JsonParser().parse(text);
                if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) p.add(en.getKey(), en.getValue());
            } else if (lower.contains("x-www-form-urlencoded")) {
                form(text);
            }
        }

        private void form(String q) throws IOException {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
                p.addProperty(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        }

        /** Text of a parameter; missing, null, "null" and "" all give "". */
        String s(String k) {
            JsonElement e = p.get(k);
            if (e == null || e.isJsonNull()) return "";
            String v = e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
            return "null".equals(v) ? "" : v;
        }

        boolean has(String k) { return p.has(k); }

        double d(String k, double def) {
            String v = s(k);
            if (v.isEmpty()) return def;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw fail("参数格式有误：" + k);
            }
        }

        int i(String k, int def) { return (int) d(k, def); }

        boolean b(String k) { return "true".equalsIgnoreCase(s(k)) || "1".equals(s(k)); }

        /** A JSON array, or comma-joined text. */
        List<String> list(String k) {
            JsonElement e = p.get(k);
            List<String> l = new ArrayList<>();
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) if (x.isJsonPrimitive()) l.add(x.getAsString().trim());
            } else {
                l.addAll(Arrays.asList(s(k).split(",")));
            }
            l.removeIf(x -> x.trim().isEmpty() || "null".equals(x));
            return l;
        }

        JsonArray arr(String k) {
            JsonElement e = p.get(k);
            if (e != null && e.isJsonPrimitive() && s(k).startsWith("[")) e = new JsonParser().parse(s(k));
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        String uid() { return token == null ? null : st.tokens.get(token); }

        JsonObject user() {
            if (token == null || token.isEmpty()) throw new Fail(401, "请先登录");
            String id = st.tokens.get(token);
            if (id == null) throw new Fail(401, "登录已失效，请重新登录");
            return st.users.get(id);
        }

        String me() { return Store.s(user(), "id"); }
    }

    static Fail fail(String msg) { return new Fail(500, msg); }

    static <T> T need(T x, String msg) {
        if (x == null) throw fail(msg);
        return x;
    }

    static <T> List<T> page(List<T> l, Req r) {
        int size = r.i("size", -1), from = Math.min(Math.max(0, r.i("skip", 0)), l.size());
        return new ArrayList<>(l.subList(from, size < 0 ? l.size() : Math.min(l.size(), from + size)));
    }

    /** Sort "1" most orders first, "2" nearest to pos first (when pos is a point), else recommended first. */
    static List<JsonObject> sorted(List<JsonObject> l, String sort, String pos, String posKey) {
        if ("1".equals(sort)) l.sort((a, b) -> Double.compare(d(b, "orderNumber"), d(a, "orderNumber")));
        else if ("2".equals(sort)) {
            if (Store.isPoint(pos)) l.sort(Comparator.comparingDouble(m -> Store.dist(pos, s(m, posKey))));
        } else l.sort((a, b) -> Double.compare(d(b, "recommend"), d(a, "recommend")));
        return l;
    }

    private void on(String key, H h) { routes.put(key, h); }

    // ---- endpoints (api-contract §1-§11) ----
    private void routes() {
        // §1 user
        on("POST /api/common/sendValidCode", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            JsonElement vo = r.p.get("captchaVO");
            if (vo == null || !vo.isJsonObject() || !st.captchaPassed.remove(s(vo.getAsJsonObject(), "captchaVerification")))
                throw fail("请先完成安全验证");
            String id = st.newId(), code = String.format(Locale.ROOT, "%06d", rnd.nextInt(1000000));
            st.sms.put(mobile, new String[]{id, code});
            // Unlike the real backend, no SMS is sent here: the code is only printed to standard
            // output and kept in st.sms, which is where checkCode and lastSmsCode read it.
            System.out.println("SMS to " + mobile + ": " + code);
            return id;
        });
        on("* /api/common/captcha", r -> {
            int x = 60 + rnd.nextInt(W_CAPTCHA - 60 - P_CAPTCHA), y = 10 + rnd.nextInt(H_CAPTCHA - 20 - P_CAPTCHA);
            String token = UUID.randomUUID().toString().replace("-", "");
            st.captchas.put(token, x);
            System.out.println("Captcha " + token + ": x=" + x);
            return obj("token", token, "originalImageBase64", puzzle(x, y, false), "jigsawImageBase64", puzzle(x, y, true));
        });
        on("POST /api/common/captcha/check", r -> {
            Integer x = st.captchas.remove(r.s("token"));
            if (x == null || Math.abs(r.d("pointX", -100) - x) > 5) throw fail("验证失败，请重试");
            String v = UUID.randomUUID().toString().replace("-", "");
            st.captchaPassed.add(v);
            return v;
        });
        on("POST /api/user/validCodeLogin", r -> {
            String mobile = r.s("mobile");
            checkCode(r, mobile);
            JsonObject u = st.userByMobile(mobile);
            if (u == null) u = st.newUser(st.newId(), mobile, r.s("referrer1"));
            else if (!st.loggedIn.contains(s(u, "id"))) st.refer(u, r.s("referrer1"));
            st.loggedIn.add(s(u, "id"));
            if (!r.s("channel").isEmpty()) u.addProperty("channel", r.s("channel"));
            String token = UUID.randomUUID().toString().replace("-", "");
            st.tokens.put(token, s(u, "id"));
            JsonObject v = Store.userView(u);
            v.addProperty("token", token);
            return v;
        });
        on("* /api/user/detail", r -> {
            JsonObject m = byId(st.mechanics, r.s("id"));
            if (m != null) return st.mechView(m, r.s("userPosition"), r.uid());
            JsonObject u = r.user();
            if (!r.s("id").isEmpty() && !r.s("id").equals(s(u, "id"))) throw fail("用户不存在");
            return Store.userView(u);
        });
        on("POST /api/user/userInfo", r -> {
            JsonObject u = r.user();
            if (r.s("nickname").isEmpty()) throw fail("请输入昵称");
            for (String k : new String[]{"nickname", "gender", "birthday", "remarks"}) if (r.has(k)) u.addProperty(k, r.s(k));
            if (!r.s("avatar").isEmpty()) u.addProperty("avatar", r.s("avatar"));
            return Store.userView(u);
        });
        on("POST /api/channel", r -> {
            st.channels.add(obj("channel", r.s("channel"), "deviceNo", r.s("deviceNo"), "userId", r.uid(), "createDate", now()));
            if (r.uid() != null) r.user().addProperty("channel", r.s("channel"));
            return null;
        });
        on("GET /api/channel", r -> r.uid() != null ? s(r.user(), "channel") : r.s("channel"));

        // §2 address
        on("GET /api/user/address", r -> addressViews(r.me()));
        on("POST /api/user/address", r -> {
            String uid = r.me();
            if (r.s("name").isEmpty() || r.s("mobile").isEmpty() || r.s("detail").isEmpty()) throw fail("请完善地址信息");
            JsonObject a;
            if (r.s("id").isEmpty()) st.addresses.add(a = obj("id", st.newId(), "userId", uid));
            else a = need(address(uid, r.s("id")), "地址不存在");
            for (String k : new String[]{"name", "mobile", "area", "detail", "gps"}) a.addProperty(k, r.s(k));
            if (r.b("default")) for (JsonObject x : myAddresses(uid)) x.addProperty("default", false);
            a.addProperty("default", r.b("default"));
            return addressView(a);
        });
        on("POST /api/user/defaultAddress", r -> {
            JsonObject a = need(address(r.me(), r.s("id")), "地址不存在");
            for (JsonObject x : myAddresses(r.me())) x.addProperty("default", x == a);
            return null;
        });
        on("POST /api/user/deleteAddress", r -> {
            st.addresses.remove(need(address(r.me(), r.s("id")), "地址不存在"));
            return null;
        });

        // §3 technicians
        on("POST /api/common/homeConsumer", r -> {
            List<JsonObject> ms = sorted(st.mechViews(inCity(st.mechanics, r.s("cityName")), r.s("position"), r.uid()), "0", "", "");
            JsonObject h = new JsonObject();
            h.add("bannerList", st.seed.get("banners"));
            h.add("openingCityList", cityNames("opening"));
            h.add("hotCityList", cityNames("hot"));
            h.add("mechanicList", GSON.toJsonTree(ms.subList(0, Math.min(10, ms.size()))));
            return h;
        });
        on("POST /api/user/promotedList", r -> {
            List<JsonObject> ms = st.mechViews(inCity(st.mechanics, r.s("cityName")), r.s("position"), r.uid());
            if ("0".equals(r.s("type"))) ms.sort((a, b) -> s(b, "createDate").compareTo(s(a, "createDate")));
            else sorted(ms, "2".equals(r.s("type")) ? "1" : "0", "", "");
            return ms.subList(0, Math.min(6, ms.size()));
        });
        on("POST /api/user/mechanicList", r -> {
            List<String> shops = r.list("merchantIdList");
            List<JsonObject> ms = where(inCity(st.mechanics, r.s("city")), m -> shops.isEmpty() || shops.contains(s(m, "merchantId")));
            return page(sorted(st.mechViews(ms, r.s("userPosition"), r.uid()), r.s("sort"), r.s("userPosition"), "position"), r);
        });
        on("POST /api/user/mechanicListByRadius", r -> {
            String pos = r.s("userPosition");
            double radius = r.d("radius", 30);
            List<JsonObject> ms = where(st.mechanics, m -> Store.dist(pos, s(m, "position")) <= radius);
            return page(sorted(st.mechViews(ms, pos, r.uid()), "2", pos, "position"), r);
        });
        on("POST /api/user/listByItem", r -> {
            JsonObject it = need(byId(st.items, r.s("itemId")), "服务项目不存在");
            List<JsonObject> ms = where(st.mechanics, m -> s(m, "merchantId").equals(s(it, "merchantId")));
            return sorted(st.mechViews(ms, r.s("userPosition"), r.uid()), "2", r.s("userPosition"), "position");
        });
        on("GET /api/massageItem/listByMechanic", r -> {
            JsonObject m = need(byId(st.mechanics, r.s("mechanicId")), "技师不存在");
            return st.projViews(where(st.items, it -> s(it, "merchantId").equals(s(m, "merchantId"))));
        });
        on("GET /api/user/resvTime", r -> st.days(need(byId(st.mechanics, r.s("mechanicId")), "技师不存在")));
        on("POST /api/user/favorMechanic", r -> favor(r, "M", st.mechanics, "技师不存在"));
        on("POST /api/user/favorMechanicList", r -> page(st.mechViews(favored(r.me(), "M", st.mechanics), r.s("userPosition"), r.me()), r));
        on("POST /api/order/comment/list", r -> {
            String e = r.s("emmm"), label = r.s("label");
            List<JsonObject> l = where(st.comments, c -> s(c, "mechanicId").equals(r.s("mechanicId"))
                    && ("1".equals(e) ? !s(c, "content").isEmpty() : "2".equals(e) ? d(c, "star") >= 4 : !"3".equals(e) || d(c, "star") <= 2)
                    && (label.isEmpty() || labels(c).contains(label)));
            l.sort((a, b) -> s(b, "createDate").compareTo(s(a, "createDate")));
            return page(l.stream().map(this::commentView).collect(Collectors.toList()), r);
        });
        on("GET /api/order/comment", r -> {
            List<JsonObject> l = where(st.comments, c -> s(c, "mechanicId").equals(r.s("mechanicId")));
            JsonObject items = new JsonObject();
            for (JsonElement e : st.seed.getAsJsonObject("dicts").getAsJsonArray("comment_label")) {
                String label = s(e.getAsJsonObject(), "label");
                int n = where(l, c -> labels(c).contains(label)).size();
                if (n > 0) items.addProperty(label, n);
            }
            return obj("total", l.size(), "content", where(l, c -> !s(c, "content").isEmpty()).size(),
                    "positive", where(l, c -> d(c, "star") >= 4).size(), "negative", where(l, c -> d(c, "star") <= 2).size(), "items", items);
        });

        // §4 shops, check code, mall goods and cart
        on("POST /listByCity", r -> where(st.merchants, m -> Store.noFilter(r.s("param")) || sameCity(m, r.s("param"))).stream()
                .map(m -> obj("id", s(m, "id"), "name", s(m, "name"), "logo", s(m, "logo"))).collect(Collectors.toList()));
        on("POST /get", r -> {
            JsonObject mer = need(byId(st.merchants, r.s("id")), "商户不存在"), v = mer.deepCopy();
            String uid = r.uid();
            v.addProperty("favor", uid != null && st.favors.contains(uid + "|S|" + s(mer, "id")));
            v.add("mechanicList", GSON.toJsonTree(st.mechViews(where(st.mechanics, m -> s(m, "merchantId").equals(s(mer, "id"))), r.s("userPosition"), uid)));
            v.add("massageItemList", GSON.toJsonTree(st.projViews(where(st.items, it -> s(it, "merchantId").equals(s(mer, "id"))))));
            return v;
        });
        on("POST /api/massageItem/list", r -> {
            List<String> shops = r.list("companyId");
            String cat = "全部".equals(r.s("category")) ? "" : r.s("category"), city = r.s("city");
            List<JsonObject> l = st.projViews(where(st.items, it -> (shops.isEmpty() || shops.contains(s(it, "merchantId")))
                    && (cat.isEmpty() || cat.equals(s(it, "category")))
                    && (Store.noFilter(city) || sameCity(byId(st.merchants, s(it, "merchantId")), city))));
            for (JsonObject it : l) it.addProperty("position", s(byId(st.merchants, s(it, "merchantId")), "position"));
            String pos = r.s("userPosition").isEmpty() ? r.s("position") : r.s("userPosition");
            return page(sorted(l, r.s("sort"), pos, "position"), r);
        });
        on("POST /api/user/favorMerchant", r -> favor(r, "S", st.merchants, "商户不存在"));
        on("POST /api/user/favorMerchantList", r -> page(favored(r.me(), "S", st.merchants).stream()
                .map(m -> obj("id", s(m, "id"), "name", s(m, "name"), "logo", s(m, "logo"))).collect(Collectors.toList()), r));
        on("POST /api/common/imgValidCode", r -> {
            String id = st.newId(), code = String.format(Locale.ROOT, "%04d", rnd.nextInt(10000));
            st.imgCodes.put(id, code);
            System.out.println("Image code " + id + ": " + code);
            return obj("id", id, "url", "/img/validcode/" + id + ".png");
        });
        on("POST /api/common/validImgValidCode", r -> r.s("validCode").equalsIgnoreCase(String.valueOf(st.imgCodes.get(r.s("id")))));
        on("GET /api/mall-goods/home", r -> {
            JsonObject h = new JsonObject();
            h.add("bannerList", st.seed.get("mallBanners"));
            h.add("promotedList", GSON.toJsonTree(where(st.goods, g -> g.get("promoted").getAsBoolean()).stream().map(st::goodsView).collect(Collectors.toList())));
            h.add("recommendedList", GSON.toJsonTree(where(st.goods, g -> g.get("recommended").getAsBoolean()).stream().map(st::goodsView).collect(Collectors.toList())));
            return h;
        });
        on("POST /api/mall-cart/save", r -> {
            String id = s(need(byId(st.goods, r.s("goodsId")), "商品不存在"), "id");
            Map<String, Integer> cart = st.carts.computeIfAbsent(r.me(), k -> new LinkedHashMap<>());
            int n = cart.getOrDefault(id, 0) + r.i("number", 1);
            if (n > 0) cart.put(id, n);
            else cart.remove(id);
            return null;
        });
        on("GET /api/mall-cart", r -> st.carts.getOrDefault(r.me(), new LinkedHashMap<>()).entrySet().stream()
                .map(e -> obj("goodsId", e.getKey(), "number", e.getValue(), "goods", st.goodsView(byId(st.goods, e.getKey())))).collect(Collectors.toList()));

        // §5 orders
        on("POST /api/order/order", this::createOrder);
        on("GET /api/order/order", r -> st.orderDetailsView(myOrder(r.me(), r.s("id"))));
        on("POST /api/order/list", r -> {
            String uid = r.me(), status = r.s("status");
            double want = r.d("status", -1);
            return page(where(st.orders, o -> s(o, "userId").equals(uid) && (status.isEmpty()
                    || (want == 1 ? d(o, "status") >= 1 && d(o, "status") < 4 : d(o, "status") == want))).stream().map(st::orderListView).collect(Collectors.toList()), r);
        });
        on("POST /api/order/delete", r -> {
            JsonObject o = myOrder(r.me(), r.s("id"));
            if (d(o, "status") != -2 && d(o, "status") != 4) throw fail("当前订单不可删除");
            st.orders.remove(o);
            return null;
        });
        on("POST /api/order/cancel", r -> {
            JsonObject o = myOrder(r.me(), r.s("id"));
            double status = d(o, "status");
            if (status < 0 || status >= 4) throw fail("订单状态已变更");
            if (o.has("payDate")) st.addBill(r.me(), "订单退款-" + s(o, "no"), Double.parseDouble(s(o, "payAmount")) - cancelFee(o), 2);
            JsonObject uc = st.userCoupons.get(r.me() + "|" + s(o, "couponId"));
            if (uc != null) uc.addProperty("status", 0);
            Store.log(o, -2);
            return null;
        });
        on("POST /api/order/end", r -> {
            JsonObject o = myOrder(r.me(), r.s("id"));
            if (d(o, "status") < 1 || d(o, "status") >= 4) throw fail("订单状态已变更");
            Store.log(o, 4);
            return null;
        });
        on("POST /api/order/cancelFee", r -> cancelFee(myOrder(r.me(), r.s("id"))));
        on("POST /api/order/fare", r -> {
            String uid = r.me();
            JsonObject m = byId(st.mechanics, r.s("mechanicId"));
            double[] f = st.fare(need(m, "技师不存在"), need(address(uid, r.s("userAddressId")), "请选择服务地址"));
            return obj("fare", money(f[0]), "distance", String.format(Locale.ROOT, "%.1f", f[1]));
        });
        on("POST /api/order/comment", r -> {
            JsonObject u = r.user(), o = myOrder(s(u, "id"), r.s("orderId"));
            if (d(o, "status") != 4) throw fail("服务完成后才能评价");
            if (o.get("comment").getAsBoolean()) throw fail("该订单已评价");
            int star = r.i("star", 5);
            if (star < 1 || star > 5) throw fail("请选择评分");
            st.comments.add(obj("id", st.newId(), "mechanicId", s(o, "mechanicId"), "orderId", s(o, "id"), "userId", s(u, "id"), "nickname", s(u, "nickname"),
                    "avatar", s(u, "avatar"), "star", star, "content", r.s("content"), "label", r.s("label"), "anonymous", r.b("anonymous"), "createDate", now()));
            o.addProperty("comment", true);
            return null;
        });
        on("POST /api/mall-order", this::createMallOrder);
        on("GET /api/mall-order", r -> st.mallOrderView(myMallOrder(r.me(), r.s("id"))));
        on("POST /api/mall-order/list", r -> {
            String uid = r.me(), status = r.s("status");
            return page(where(st.mallOrders, o -> s(o, "userId").equals(uid) && (status.isEmpty() || d(o, "status") == r.d("status", 0)))
                    .stream().map(st::mallOrderView).collect(Collectors.toList()), r);
        });
        on("POST /api/mall-order/delete", r -> {
            JsonObject o = myMallOrder(r.me(), r.s("id"));
            if (d(o, "status") == 1 || d(o, "status") == 3) throw fail("当前订单不可删除");
            st.mallOrders.remove(o);
            return null;
        });

        // §6 pay
        on("POST /api/pay/appPay", r -> {
            JsonObject o = myOrder(r.me(), r.s("orderId"));
            return pay(r, o, "预约服务-" + s(byId(st.items, s(o, "itemId")), "name"), () -> Store.log(o, 1));
        });
        on("POST /api/mall-pay/appPay", r -> {
            JsonObject o = myMallOrder(r.me(), r.s("orderId"));
            return pay(r, o, "商城订单-" + s(o, "no"), () -> o.addProperty("status", 1));
        });

        // §7 coupons
        on("POST /api/coupon/valid-list", r -> {
            String mer = r.s("merchantId");
            return page(where(st.coupons, c -> Store.valid(c) && (mer.isEmpty() || s(c, "merchantId").equals(mer)))
                    .stream().map(c -> st.couponView(c, r.uid())).collect(Collectors.toList()), r);
        });
        on("GET /api/coupon/get", r -> {
            JsonObject c = need(byId(st.coupons, r.s("id")), "优惠券不存在");
            if (!Store.valid(c)) throw fail("优惠券已过期");
            String key = r.me() + "|" + s(c, "id");
            if (st.userCoupons.containsKey(key)) throw fail("您已领取过该优惠券");
            st.userCoupons.put(key, obj("couponId", s(c, "id"), "status", 0, "getDate", now()));
            return null;
        });
        on("POST /api/coupon/mine", r -> {
            String uid = r.me(), mer = r.s("merchantId");
            int flag = r.i("flag", 0);
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : st.userCoupons.entrySet()) {
                JsonObject c = byId(st.coupons, s(e.getValue(), "couponId"));
                int state = d(e.getValue(), "status") == 1 ? 1 : Store.valid(c) ? 0 : 2;
                if (e.getKey().startsWith(uid + "|") && state == flag && (mer.isEmpty() || s(c, "merchantId").isEmpty() || s(c, "merchantId").equals(mer)))
                    l.add(st.couponView(c, uid));
            }
            return page(l, r);
        });
        on("GET /api/userCoupon/list", r -> {
            String uid = r.me();
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : st.userCoupons.entrySet()) {
                JsonObject c = byId(st.coupons, s(e.getValue(), "couponId"));
                if (e.getKey().startsWith(uid + "|") && d(e.getValue(), "status") == 0)
                    l.add(obj("id", s(c, "id"), "name", s(c, "name"), "amount", c.get("amount"), "orderAmount", c.get("orderAmount"), "deadLine", c.get("deadLine")));
            }
            // Unused ones not yet expired first, then the expired ones; each by deadline. Used ones are left out (the bean can't tell them).
            l.sort(Comparator.comparing((JsonObject c) -> c.get("deadLine").getAsLong() <= System.currentTimeMillis()).thenComparingLong(c -> c.get("deadLine").getAsLong()));
            return l;
        });

        // §8 balance, bills, withdraw, accounts
        on("GET /api/pay/balanceDiscountList", r -> st.seed.get("recharge"));
        on("POST /api/pay/balanceRecharge", r -> {
            r.user();
            JsonObject pkg = byId(Store.list(st.seed.getAsJsonArray("recharge")), r.s("discontId"));
            double amount = r.d("amount", 0);
            if (amount <= 0 || (pkg != null && amount != d(pkg, "amount"))) throw fail("充值金额有误");
            return payData(r.s("type"), "CZ" + st.newId(), amount, "余额充值");
        });
        on("GET /api/pay/balance", r -> money(d(r.user(), "balance")));
        on("POST /api/pay/bill", r -> {
            String uid = r.me();
            List<String> ch = r.list("channelList");
            return page(where(st.bills, b -> s(b, "userId").equals(uid) && (ch.isEmpty() || ch.contains(s(b, "channel")))).stream()
                    .map(b -> obj("bizName", s(b, "bizName"), "amount", s(b, "amount"), "channel", b.get("channel"), "date", s(b, "date"))).collect(Collectors.toList()), r);
        });
        on("GET /api/pay/withdraw", r -> {
            double[] b = st.shareBalance(r.me());
            return obj("valid", b[0], "invalid", b[1]);
        });
        on("POST /api/pay/withdraw-share", r -> {
            String uid = r.me();
            double amount = r.d("amount", 0);
            if (amount <= 0) throw fail("请输入提现金额");
            if (!"1".equals(r.s("accountType")) && !"2".equals(r.s("accountType"))) throw fail("请选择提现账户");
            if (where(st.accounts, x -> s(x, "userId").equals(uid) && s(x, "type").equals(r.s("accountType"))).isEmpty())
                throw fail("请先设置" + ("1".equals(r.s("accountType")) ? "支付宝" : "银行卡") + "提现账户");
            if (amount > st.shareBalance(uid)[0]) throw fail("可提现金额不足");
            st.shareLogs.add(obj("userId", uid, "type", "WITHDRAW", "amount", -amount, "accountType", r.s("accountType"), "createDate", now()));
            return null;
        });
        on("GET /api/pay/shareLog", r -> {
            String uid = r.me();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : where(st.shareLogs, x -> s(x, "userId").equals(uid)))
                l.add(0, obj("type", s(x, "type"), "amount", money(d(x, "amount")), "createDate", s(x, "createDate")));
            return l;
        });
        on("POST /api/account/save", r -> {
            String uid = r.me();
            checkCode(r, r.s("mobile"));
            if (r.s("account").isEmpty() || r.s("name").isEmpty()) throw fail("请完善账户信息");
            JsonObject a = r.s("id").isEmpty() ? null : byId(where(st.accounts, x -> s(x, "userId").equals(uid)), r.s("id"));
            if (a == null) st.accounts.add(a = obj("id", st.newId(), "userId", uid));
            for (String k : new String[]{"type", "account", "name", "mobile", "bank", "branchBank", "province", "city"}) a.addProperty(k, r.s(k));
            return null;
        });
        on("GET /api/account/list", r -> {
            String uid = r.me();
            return where(st.accounts, x -> s(x, "userId").equals(uid)).stream().map(x -> {
                JsonObject v = x.deepCopy();
                v.remove("userId");
                return v;
            }).collect(Collectors.toList());
        });

        // §9 referral
        on("GET /api/share", r -> {
            String uid = r.me(), yesterday = LocalDate.now().minusDays(1).format(Store.DAY);
            return obj("userNumber", st.referred(uid).size(),
                    "amountYesterday", money(st.reward(uid, l -> "REGISTER".equals(s(l, "type")) && s(l, "createDate").startsWith(yesterday))),
                    "amountAll", money(st.reward(uid, l -> "REGISTER".equals(s(l, "type")))));
        });
        on("GET /api/share/mine", r -> {
            String uid = r.me();
            List<JsonObject> refs = st.referred(uid), users = new ArrayList<>();
            int valid = 0;
            for (JsonObject f : refs) {
                String fid = s(f, "id");
                if (st.hasPaidOrder(fid)) valid++;
                users.add(obj("id", fid, "mobile", Store.mask(s(f, "mobile")), "orderNumber", st.paidOrders(fid), "shareNumber", st.referred(fid).size(),
                        "reward", money(st.reward(uid, l -> "REGISTER".equals(s(l, "type")) && s(l, "fromUserId").equals(fid)))));
            }
            int rank = 0;
            for (JsonObject x : st.rankList()) if (s(x, "userId").equals(uid)) rank = Store.i(x, "rank");
            return obj("allNumber", refs.size(), "validNumber", valid, "validPercent", (refs.isEmpty() ? 0 : Math.round(valid * 100.0 / refs.size())) + "%",
                    "amountAll", (int) st.reward(uid, l -> "REGISTER".equals(s(l, "type"))), "rank", rank, "shareUserList", users);
        });
        on("POST /api/share/rank", r -> st.rankList().stream().map(x -> {
            x.remove("userId");
            return x;
        }).collect(Collectors.toList()));

        // §10 feedback (upload is answered in handle())
        on("POST /api/common/feedback", r -> {
            String uid = r.me();
            if (r.s("content").isEmpty()) throw fail("请输入反馈内容");
            st.feedback.add(obj("id", st.newId(), "userId", uid, "contact", r.s("contact"), "content", r.s("content"), "imgList", r.list("imgList"), "createDate", now()));
            System.out.println("Feedback from " + uid + " (" + r.s("contact") + "): " + r.s("content") + " " + r.list("imgList"));
            return null;
        });

        // §11 misc
        on("GET /api/common/getDictListByType", r -> {
            JsonElement e = st.seed.getAsJsonObject("dicts").get(r.s("type"));
            return e == null ? new JsonArray() : e;
        });
        on("GET /api/common/cityCode", r -> {
            for (JsonObject c : st.cities) if (sameCity(c, r.s("cityName"))) return s(c, "code");
            throw fail("暂无该城市的天气信息");
        });
        on("GET /api/common/latestAnnounce", r -> {
            JsonArray a = st.seed.getAsJsonArray("announcements");
            return a.size() == 0 ? null : a.get(a.size() - 1);
        });
        on("* /api/common/version/latest", r -> {
            JsonObject v = st.seed.getAsJsonObject("version").deepCopy();
            v.addProperty("downloadUrl", url() + s(v, "downloadPath"));
            return v;
        });
    }

    // ---- endpoint helpers ----
    private void checkCode(Req r, String mobile) {
        String[] sent = st.sms.get(mobile);
        if (sent == null || !sent[1].equals(r.s("validCode")) || (!r.s("validCodeId").isEmpty() && !sent[0].equals(r.s("validCodeId"))))
            throw fail("验证码错误");
    }

    private List<JsonObject> myAddresses(String uid) { return where(st.addresses, a -> s(a, "userId").equals(uid)); }

    private JsonObject address(String uid, String id) { return byId(myAddresses(uid), id); }

    private static JsonObject addressView(JsonObject a) {
        JsonObject v = a.deepCopy();
        v.remove("userId");
        return v;
    }

    private List<JsonObject> addressViews(String uid) {
        List<JsonObject> l = myAddresses(uid).stream().map(BackendServer::addressView).collect(Collectors.toList());
        l.sort((a, b) -> Boolean.compare(b.get("default").getAsBoolean(), a.get("default").getAsBoolean()));
        return l;
    }

    private static boolean sameCity(JsonObject o, String city) {
        return o != null && !Store.cityKey(city).isEmpty() && Store.cityKey(s(o, o.has("city") ? "city" : "name")).equals(Store.cityKey(city));
    }

    private static List<JsonObject> inCity(List<JsonObject> l, String city) {
        return where(l, m -> Store.noFilter(city) || sameCity(m, city));
    }

    private JsonArray cityNames(String flag) {
        JsonArray a = new JsonArray();
        for (JsonObject c : st.cities) if (c.get(flag).getAsBoolean()) a.add(s(c, "name"));
        return a;
    }

    private Object favor(Req r, String kind, List<JsonObject> targets, String missing) {
        String key = r.me() + "|" + kind + "|" + s(need(byId(targets, r.s("id")), missing), "id");
        if (r.b("favor")) st.favors.add(key);
        else st.favors.remove(key);
        return null;
    }

    /** Followed technicians ("M") or shops ("S"), the latest first. */
    private List<JsonObject> favored(String uid, String kind, List<JsonObject> targets) {
        List<JsonObject> l = new ArrayList<>();
        String prefix = uid + "|" + kind + "|";
        for (String f : st.favors) if (f.startsWith(prefix)) l.add(0, byId(targets, f.substring(prefix.length())));
        return l;
    }

    private static List<String> labels(JsonObject comment) { return Arrays.asList(s(comment, "label").split(",")); }

    private JsonObject commentView(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.remove("userId");
        if (c.get("anonymous").getAsBoolean()) {
            v.addProperty("nickname", "匿名用户");
            v.addProperty("avatar", "/img/avatar/default.png");
        }
        v.add("labelList", GSON.toJsonTree(labels(c).stream().filter(x -> !x.isEmpty()).collect(Collectors.toList())));
        return v;
    }

    private JsonObject myOrder(String uid, String id) {
        return need(byId(where(st.orders, o -> s(o, "userId").equals(uid)), id), "订单不存在");
    }

    private JsonObject myMallOrder(String uid, String idOrPayNo) {
        for (JsonObject o : st.mallOrders)
            if (s(o, "userId").equals(uid) && (s(o, "id").equals(idOrPayNo) || s(o, "payNo").equals(idOrPayNo))) return o;
        throw fail("订单不存在");
    }

    /** Once the technician is under way (status 2 and later) cancelling costs the fare. */
    private static int cancelFee(JsonObject o) {
        return d(o, "status") >= 2 && d(o, "status") < 4 ? (int) Math.round(Double.parseDouble(s(o, "fare"))) : 0;
    }

    private Object createOrder(Req r) {
        String uid = r.me();
        JsonObject a = need(address(uid, r.s("addressId")), "请选择服务地址");
        JsonObject m = need(byId(st.mechanics, r.s("mechanicId")), "技师不存在");
        JsonObject it = need(byId(st.items, r.s("itemId")), "服务项目不存在");
        if (!"1".equals(s(m, "openService"))) throw fail("技师已下线");
        if (!s(it, "merchantId").equals(s(m, "merchantId"))) throw fail("该技师不提供此服务项目");
        int n = r.i("itemNumber", 1);
        if (n < 1) throw fail("请选择服务数量");
        LocalDate day;
        try {
            day = LocalDate.parse(r.s("resvDate"));
        } catch (RuntimeException e) {
            throw fail("请选择预约时间");
        }
        if (!st.slots(m, day).contains(r.s("resvTime"))) throw fail("该时间段不可预约，请重新选择");
        double sub = d(it, "price") * n, discount = 0;
        double[] fare = st.fare(m, a);
        String cid = r.s("couponId");
        JsonObject uc = st.userCoupons.get(uid + "|" + cid), c = byId(st.coupons, cid);
        if (!cid.isEmpty()) {
            if (uc == null || c == null || d(uc, "status") != 0 || !Store.valid(c) || sub < d(c, "orderAmount")
                    || !(s(c, "merchantId").isEmpty() || s(c, "merchantId").equals(s(m, "merchantId")))) throw fail("该优惠券不可用");
            discount = d(c, "amount");
            uc.addProperty("status", 1);
        }
        String id = st.newId(), pay = money(Math.max(0, sub + fare[0] - discount));
        JsonObject o = obj("id", id, "no", "YY" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id, "userId", uid,
                "itemId", s(it, "id"), "itemNumber", n, "itemPrice", d(it, "price"), "mechanicId", s(m, "id"), "merchantId", s(m, "merchantId"),
                "addressId", s(a, "id"), "address", s(a, "area") + s(a, "detail"), "gps", s(a, "gps"),
                "name", r.s("name").isEmpty() ? s(a, "name") : r.s("name"), "mobile", r.s("mobile").isEmpty() ? s(a, "mobile") : r.s("mobile"),
                "remarks", r.s("remarks"), "resvDate", day.format(Store.DAY), "resvTime", r.s("resvTime"),
                "fare", money(fare[0]), "distance", fare[1], "couponId", cid, "couponAmount", money(discount), "totalAmount", money(sub + fare[0]),
                "amount", pay, "payAmount", pay, "comment", false, "createDate", now(), "orderLogList", new JsonArray());
        Store.log(o, 0);
        st.orders.add(0, o);
        return obj("id", id, "no", s(o, "no"), "amount", pay, "payAmount", pay);
    }

    private Object createMallOrder(Req r) {
        String uid = r.me();
        JsonObject a = need(address(uid, r.s("addressId")), "请选择收货地址");
        JsonArray lines = new JsonArray();
        double amount = 0;
        for (JsonElement e : r.arr("detailList")) {
            JsonObject g = need(byId(st.goods, s(e.getAsJsonObject(), "goodsId")), "商品不存在");
            int n = (int) d(e.getAsJsonObject(), "number");
            if (n < 1) throw fail("请选择商品数量");
            lines.add(obj("goodsId", s(g, "id"), "number", n, "price", d(g, "salePrice")));
            amount += d(g, "salePrice") * n;
        }
        if (lines.size() == 0) throw fail("请选择商品");
        String id = st.newId(), no = "SC" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id;
        st.mallOrders.add(0, obj("id", id, "no", no, "payNo", "PN" + no, "userId", uid, "status", 0, "name", s(a, "name"), "mobile", s(a, "mobile"),
                "addressDetail", s(a, "area") + s(a, "detail"), "amount", money(amount), "payAmount", money(amount), "couponId", r.s("couponId"),
                "createDate", now(), "mallOrderDetailList", lines));
        if (r.b("clearCart")) for (JsonElement l : lines) st.carts.getOrDefault(uid, new HashMap<>()).remove(s(l.getAsJsonObject(), "goodsId"));
        return "PN" + no;
    }

    /** type "2" pays from the balance at once; "0" WeChat / "1" Alipay hand back pay data and the order stays unpaid. */
    private String pay(Req r, JsonObject o, String bizName, Runnable paid) {
        if (d(o, "status") != 0) throw fail("订单状态已变更，请刷新");
        double amount = Double.parseDouble(s(o, "payAmount"));
        if (!"2".equals(r.s("type"))) return payData(r.s("type"), s(o, "no"), amount, bizName);
        JsonObject u = r.user();
        if (d(u, "balance") < amount) throw fail("余额不足，请先充值");
        st.addBill(s(u, "id"), bizName, -amount, 2);
        o.addProperty("payType", 2);
        o.addProperty("payDate", now());
        paid.run();
        return "支付成功";
    }

    private String payData(String type, String no, double amount, String subject) {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // The appid and partnerid are fixed, the prepayid is just "wx" plus the order number, and
        // the sign is the upper-cased nonce. WeChat Pay instead issues prepay ids from its own
        // unified-order call and checks the sign as a signature over these fields, so the WeChat
        // SDK would reject this data.
        if ("0".equals(type))
            return obj("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + no, "package", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", nonce.toUpperCase(Locale.ROOT)).toString();
        if ("1".equals(type)) {
            try {
                String biz = obj("out_trade_no", no, "total_amount", money(amount), "subject", subject, "product_code", "QUICK_MSECURITY_PAY").toString();
                // The app_id is fixed, and the sign is the random nonce rather than the RSA2
                // signature over the parameters that Alipay checks when sign_type is RSA2, so the
                // Alipay SDK would reject this order string.
                return "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, "UTF-8") + "&charset=utf-8&method=alipay.trade.app.pay"
                        + "&sign_type=RSA2&timestamp=" + URLEncoder.encode(now(), "UTF-8") + "&version=1.0&sign=" + nonce;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        throw fail("请选择支付方式");
    }

    // ---- the two public weather hosts, uploads, images, pages ----
    private String weather(String code) {
        JsonObject c = null;
        for (JsonObject x : st.cities) if (s(x, "code").equals(code)) c = x;
        if (c == null) return obj("status", 404, "message", "Request resource not found.").toString();
        JsonObject w = c.getAsJsonObject("weather");
        JsonArray types = w.getAsJsonArray("types"), forecast = new JsonArray();
        int base = Store.i(w, "wendu");
        LocalDate today = LocalDate.now();
        for (int k = 0; k < 15; k++) {
            LocalDate day = today.plusDays(k);
            forecast.add(obj("date", String.format(Locale.ROOT, "%02d", day.getDayOfMonth()), "ymd", day.format(Store.DAY),
                    "week", "星期" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1),
                    "high", "高温 " + (base + 4 + k % 3) + "℃", "low", "低温 " + (base - 5 + k % 2) + "℃",
                    "type", types.get(k % types.size()).getAsString(), "fx", "南风", "fl", "2级", "notice", "愿你拥有好心情"));
        }
        return obj("message", "success", "status", 200, "date", today.format(DateTimeFormatter.BASIC_ISO_DATE),
                "time", now(), "cityInfo", obj("city", s(c, "name"), "citykey", code, "parent", s(c, "name"),
                        "updateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))),
                "data", obj("shidu", s(w, "shidu"), "pm25", d(w, "pm25"), "quality", s(w, "quality"), "wendu", String.valueOf(base), "forecast", forecast)).toString();
    }

    /** Multipart upload: each file part is kept and served under /upload/; the reply is a bare FileBean. */
    private String upload(Req r) {
        List<String> paths = new ArrayList<>();
        int bi = r.contentType.indexOf("boundary=");
        if (bi >= 0) {
            byte[] b = r.body, delim = ("--" + r.contentType.substring(bi + 9).split(";")[0].replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
            for (int pos = indexOf(b, delim, 0), next; pos >= 0; pos = next) {
                next = indexOf(b, delim, pos + delim.length);
                int head = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
                if (next < 0 || head < 0 || head > next) break;
                if (new String(b, pos, head - pos, StandardCharsets.UTF_8).contains("filename=")) {
                    String path = "/upload/" + st.newId() + ".jpg";
                    st.uploads.put(path, Arrays.copyOfRange(b, head + 4, next - 2));
                    paths.add(path);
                }
            }
        }
        return (paths.isEmpty() ? obj("code", 500, "message", "请选择要上传的图片", "data", paths) : obj("code", 200, "message", "上传成功", "data", paths)).toString();
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int k = Math.max(0, from); k <= b.length - what.length; k++) {
            for (int j = 0; j < what.length; j++) if (b[k + j] != what[j]) continue outer;
            return k;
        }
        return -1;
    }

    static final int W_CAPTCHA = 310, H_CAPTCHA = 155, P_CAPTCHA = 47;

    /** The puzzle as base64 PNG: a plain picture with a light gap at (x, y), or the piece alone at the left, as tall as the picture. */
    private static String puzzle(int x, int y, boolean piece) throws IOException {
        BufferedImage img = new BufferedImage(piece ? P_CAPTCHA : W_CAPTCHA, H_CAPTCHA, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < img.getWidth(); i++)
            for (int j = 0; j < H_CAPTCHA; j++) {
                boolean gap = j >= y && j < y + P_CAPTCHA && (piece || (i >= x && i < x + P_CAPTCHA));
                img.setRGB(i, j, gap ? (piece ? 0xFF3F7FC4 : 0xFFF0F0F0) : (piece ? 0 : 0xFF6A9FD8));
            }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** A small solid-colour PNG, its colour taken from the path. */
    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.35f, 0.9f);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The image check code: its characters drawn on a light 80x30 PNG (headless java.awt). */
    private static byte[] codePng(String code) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF2F7));
        g.fillRect(0, 0, 80, 30);
        g.setColor(new Color(0x2A4D8F));
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 20));
        g.drawString(code, 16, 22);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private String page(Req r) {
        String title = r.path.startsWith("/f/page/client") ? r.s("name") : r.path.startsWith("/f/page/redirectDownload") ? "下载APP" : "农产品专区";
        JsonElement text = st.seed.getAsJsonObject("pages").get(title);
        String body = text != null ? text.getAsString() : r.path.startsWith("/f/page/redirectDownload") ? "邀请码：" + r.s("uid") + "，下载后注册即可领取新人福利。" : "页面建设中，敬请期待。";
        title = title.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3><p>" + body.replace("<", "&lt;") + "</p></body></html>";
    }
}
