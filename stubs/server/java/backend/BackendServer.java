// Stand-in for the framework's backend (the base URL .../lpcp that galbedex.lib's API client talks to),
// written from the client code. Listens on 127.0.0.1 only and never opens a connection of its own.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.UnaryOperator;
import java.util.zip.GZIPOutputStream;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * The backend stand-in. {@link #start(int)} (0 = any free port) starts it and {@link #baseUrl()} gives the URL
 * the client takes as its base URL ({@code http://127.0.0.1:PORT/lpcp}); {@link #stop()} stops it.
 * {@code main} does the same from the command line and prints the base URL.
 * <p>
 * The protocol is the server side of galbedex.lib.net.ApiSecurityProcessor; replies are
 * {@code {code, msg, ...}} with code 200 for success, 400 for an error, 401 for a missing or unknown token,
 * 419 for an expired token, 403 when the request's kits or signature don't check, 404 for an unknown path
 * (always with HTTP status 200, so that the client reads the envelope). The data file
 * ({@code backend-data.json} on the class path, or a file given to {@link #start(int, Path)}) holds each app's
 * API key, app info, app config, goods, pay-method settings, notifications and accounts; accounts, tokens, orders,
 * trial counts and which notifications each user has read live in memory. The latest version's package is
 * {@code app.apk} on the class path, a placeholder: its md5 and size go into each app's {@code latestVerInfo} at start.
 */
public final class BackendServer {
    static final String BASE_PATH = "/lpcp";
    private static final long KITS_LIFETIME = 24 * 3600_000L;
    private static final long TOKEN_LIFETIME = 30L * 24 * 3600_000L;
    private static final int POSTPONE_DAILY_MAX = 10;
    private static final long POSTPONE_MIN_INTERVAL = 45_000L;
    private static final int COMPRESS_OVER = 1024;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final String baseUrl;
    private final JsonObject data;
    private final Map<String, Kits> kits = new ConcurrentHashMap<>();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Package-private: a seam that only tests (package backend) reach, to let tokens expire. */
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final Map<String, Integer> triedTimes = new ConcurrentHashMap<>();
    /** The ids of the notifications each user (userKey) has marked read. */
    private final Map<String, Set<Integer>> readNotices = new ConcurrentHashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final AtomicInteger orderSeq = new AtomicInteger();
    /** An order's status: never paid here. Package-private: a seam that only tests (package backend) reach. */
    volatile Function<Order, String> orderStatus = order -> order.closed ? "closed" : "unpaid";
    /** The package served at /static/app.apk. Package-private: a seam that only tests (package backend) reach. */
    volatile byte[] apk;
    /** The app info's latestVerInfo as answered. Package-private: a seam that only tests (package backend) reach. */
    volatile UnaryOperator<JsonObject> latestVerInfo = UnaryOperator.identity();

    private BackendServer(int port, String dataJson) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + BASE_PATH;
        data = JsonParser.parseString(dataJson.replace("${baseUrl}", baseUrl)).getAsJsonObject();
        try (InputStream in = BackendServer.class.getResourceAsStream("/app.apk")) {
            apk = in.readAllBytes();
        }
        String md5;
        try {
            md5 = KeyScheme.hex(MessageDigest.getInstance("MD5").digest(apk));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        for (Map.Entry<String, JsonElement> app : data.getAsJsonObject("apps").entrySet()) {
            // the latest version's package is the placeholder: md5 (lower-case hex, as the client compares) and size
            JsonObject latest = app.getValue().getAsJsonObject().getAsJsonObject("appInfo").getAsJsonObject("latestVerInfo");
            latest.addProperty("md5", md5);
            latest.addProperty("fileSize", apk.length);
            for (JsonElement e : app.getValue().getAsJsonObject().getAsJsonArray("accounts")) {
                Account account = gson.fromJson(e, Account.class);
                account.app = app.getKey();
                accounts.put(app.getKey() + "/" + account.phone, account);
            }
        }
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts the server with the data file from the class path; port 0 takes any free port. */
    public static BackendServer start(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-data.json")) {
            if (in == null) {
                throw new IOException("backend-data.json is not on the class path");
            }
            return start(port, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Starts the server with the given data file. */
    public static BackendServer start(int port, Path dataFile) throws IOException {
        return start(port, Files.readString(dataFile));
    }

    private static BackendServer start(int port, String dataJson) throws IOException {
        BackendServer server = new BackendServer(port, dataJson);
        server.http.start();
        return server;
    }

    /** {@code http://127.0.0.1:PORT/lpcp} */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** {@code [port [data file]]}: starts the server and prints its base URL. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        System.out.println(server.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(BASE_PATH)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            path = path.substring(BASE_PATH.length());
            if (path.isEmpty() || path.equals("/")) {
                // the client's reachability check
                send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/page/")) {
                JsonElement page = data.getAsJsonObject("pages").get(path.substring(6));
                sendHtml(ex, page == null ? "<p>页面不存在</p>" : page.getAsString());
            } else if (path.startsWith("/h5pay/")) {
                sendHtml(ex, "<p>支付暂不可用</p>");
            } else if (path.equals("/static/splash.png")) {
                send(ex, 200, "image/png", splashImage());
            } else if (path.equals("/static/app.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk);
            } else if (path.equals("/api/app/getapipubkey")) {
                sendJson(ex, securityKits(ex, params(ex)));
            } else if (path.startsWith("/api/")) {
                sendJson(ex, api(ex, path.substring(4)));
            } else {
                sendJson(ex, error(404, "接口不存在"));
            }
        } catch (Exception e) {
            sendJson(ex, error(400, "请求处理失败：" + e));
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> params = new TreeMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void sendJson(HttpExchange ex, JsonObject body) throws IOException {
        send(ex, 200, "application/json;charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendHtml(HttpExchange ex, String body) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
        send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] splashImage() throws IOException {
        BufferedImage image = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 640; y++) {
            for (int x = 0; x < 360; x++) {
                image.setRGB(x, y, 0x3A7BD5);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- protocol

    /** GET /api/app/getapipubkey: signed with the dynamic key; hands out (or keeps) the app's security kits. */
    private JsonObject securityKits(HttpExchange ex, Map<String, String> params) throws Exception {
        String appId = ex.getRequestHeaders().getFirst("SSpl-AppId");
        JsonObject app = app(appId);
        if (app == null) {
            return error(403, "应用不存在");
        }
        String apiKey = app.get("apiKey").getAsString();
        String nonce = header(ex, "SSpl-Nonce");
        String timestamp = header(ex, "SSpl-Timestamp");
        byte[] dynamicKey = KeyScheme.keystream(apiKey, "dynamic", nonce, timestamp, 32);
        if (!signatureOk(ex, params, dynamicKey)) {
            return error(403, "签名错误");
        }
        Kits current = kits.get(params.getOrDefault("kitsId", ""));
        if (current != null && current.app.equals(appId) && current.expireTime > System.currentTimeMillis()) {
            return ok(); // unchanged: no data
        }
        Kits fresh = new Kits();
        fresh.id = KeyScheme.hex(randomBytes(16));
        fresh.app = appId;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048, random);
        fresh.keyPair = generator.generateKeyPair();
        fresh.signKey = randomBytes(32);
        fresh.expireTime = System.currentTimeMillis() + KITS_LIFETIME;
        kits.put(fresh.id, fresh);
        byte[] publicKey = fresh.keyPair.getPublic().getEncoded();
        JsonObject kitsData = new JsonObject();
        kitsData.addProperty("kitsId", fresh.id);
        kitsData.addProperty("encryptedPublicKey", Base64.getEncoder().encodeToString(
                KeyScheme.xor(publicKey, KeyScheme.keystream(apiKey, "public", fresh.id, "", publicKey.length))));
        kitsData.addProperty("encryptedSignKey", Base64.getEncoder().encodeToString(
                KeyScheme.xor(fresh.signKey, KeyScheme.keystream(apiKey, "sign", fresh.id, "", 32))));
        kitsData.addProperty("expireTime", fresh.expireTime);
        JsonObject reply = ok();
        reply.add("data", kitsData);
        return reply;
    }

    /** HMAC-SHA256 over the sorted "k=v&" pairs, then "nonce=..&timestamp=..", in lower-case hex. */
    private static boolean signatureOk(HttpExchange ex, Map<String, String> params, byte[] key) throws Exception {
        String sign = ex.getRequestHeaders().getFirst("SSpl-Sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("nonce=").append(header(ex, "SSpl-Nonce")).append("&timestamp=").append(header(ex, "SSpl-Timestamp"));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return KeyScheme.hex(mac.doFinal(sb.toString().getBytes(StandardCharsets.UTF_8))).equals(sign);
    }

    /** Every other /api path: signed with the kits' sign key; encrypted when it carries encryptedKey. */
    private JsonObject api(HttpExchange ex, String path) throws Exception {
        Map<String, String> params = params(ex);
        Kits k = kits.get(params.getOrDefault("kitsId", ""));
        if (k == null || k.expireTime < System.currentTimeMillis()) {
            return error(403, "安全套件无效");
        }
        if (!k.app.equals(ex.getRequestHeaders().getFirst("SSpl-AppId"))) {
            return error(403, "应用不匹配");
        }
        if (!signatureOk(ex, params, k.signKey)) {
            return error(403, "签名错误");
        }
        Request req = new Request();
        req.app = k.app;
        req.path = path;
        req.token = ex.getRequestHeaders().getFirst("SSpl-Token");
        req.params = params;
        String encryptedKey = params.get("encryptedKey");
        if (encryptedKey == null) {
            Reply reply = route(req);
            return reply.code == 200 ? ok() : error(reply.code, reply.msg);
        }
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, k.keyPair.getPrivate());
        byte[] aesKey = rsa.doFinal(Base64.getDecoder().decode(encryptedKey));
        String encryptedData = params.get("encryptedData");
        if (encryptedData != null) {
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"),
                    new IvParameterSpec(Base64.getDecoder().decode(params.get("iv"))));
            String json = new String(aes.doFinal(Base64.getDecoder().decode(encryptedData)), StandardCharsets.UTF_8);
            req.data = JsonParser.parseString(json);
        } else {
            req.data = JsonNull.INSTANCE;
        }
        Reply reply = route(req);
        if (reply.code != 200) {
            return error(reply.code, reply.msg);
        }
        byte[] plain = (reply.text != null ? reply.text : gson.toJson(reply.data)).getBytes(StandardCharsets.UTF_8);
        boolean compressed = plain.length > COMPRESS_OVER;
        if (compressed) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
                gz.write(plain);
            }
            plain = out.toByteArray();
        }
        byte[] iv = randomBytes(16);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
        JsonObject envelope = ok();
        envelope.addProperty("encryptedData", Base64.getEncoder().encodeToString(aes.doFinal(plain)));
        envelope.addProperty("iv", Base64.getEncoder().encodeToString(iv));
        envelope.addProperty("compressed", compressed);
        return envelope;
    }

    // ---------------------------------------------------------------- endpoints

    private Reply route(Request req) {
        JsonObject app = app(req.app);
        switch (req.path) {
            case "/app/fullinfo": {
                JsonObject info = app.getAsJsonObject("appInfo").deepCopy();
                info.add("latestVerInfo", latestVerInfo.apply(info.getAsJsonObject("latestVerInfo")));
                JsonElement filtering = field(req.data, "filtering");
                if (filtering != null && filtering.isJsonArray()) {
                    for (JsonElement f : filtering.getAsJsonArray()) {
                        info.remove(f.getAsString());
                    }
                }
                return Reply.of(info);
            }
            case "/curex/rate/all": {
                JsonObject rates = new JsonObject();
                rates.add("conversionRates", data.get("conversionRates"));
                return Reply.of(rates);
            }
            case "/app/config":
                return Reply.of(app.get("appConfig"));
            case "/app/refundconfig":
                return Reply.of(app.getAsJsonObject("appConfig").get("refundConfig"));
            case "/app/queryveronmarketparams":
                return Reply.of(app.get("queryVersionOnMarketParams"));
            case "/user/pwdloginbyauthed":
                return loginByPassword(req);
            case "/user/login/token": {
                Account account = account(req);
                return account == null ? tokenError(req) : Reply.of(loginResp(req.token, account));
            }
            case "/user/login/weixin":
            case "/user/login/qq":
            case "/user/login/douyin":
                return Reply.error(400, "授权信息无效");
            case "/user/weixin/accesstoken":
            case "/user/douyin/accesstoken":
                return Reply.error(400, "无效的code");
            case "/user/info": {
                Account account = account(req);
                return account == null ? tokenError(req) : Reply.of(userInfo(account));
            }
            case "/user/check/token/valid":
                return account(req) == null ? tokenError(req) : Reply.ok();
            case "/user/logout":
                if (req.token != null) {
                    sessions.remove(req.token);
                }
                return Reply.ok();
            case "/user/delete": {
                Account account = account(req);
                if (account == null) {
                    return tokenError(req);
                }
                accounts.values().remove(account);
                sessions.values().removeIf(s -> s.account == account);
                return Reply.ok();
            }
            case "/user/random/postpone/vip":
                return postponeVip(req);
            case "/goods/app/list":
                return Reply.of(app.get("goods"));
            case "/pay/paymethodctrls":
                return Reply.of(app.get("payMethodCtrls"));
            case "/pay/order/status": {
                Order order = orders.get(string(req.data));
                return Reply.text(order == null ? "unknown" : orderStatus.apply(order));
            }
            case "/order/cancel": {
                Order order = orders.get(string(req.data));
                if (order == null) {
                    return Reply.error(400, "订单不存在");
                }
                order.closed = true;
                return Reply.ok();
            }
            case "/pay/order/info": {
                Order order = orders.get(string(req.data));
                return order == null ? Reply.text("null") : Reply.of(orderInfo(order));
            }
            case "/pay/refund":
            case "/refund/req/reqrefund": {
                return orders.containsKey(string(field(req.data, "oidtno"))) ? Reply.error(400, "订单未支付，不能退款") : Reply.error(400, "订单不存在");
            }
            case "/refund/req/list":
                return account(req) == null ? tokenError(req) : Reply.of(new JsonArray());
            case "/trial/times/count":
                return Reply.text(String.valueOf(triedTimes.getOrDefault(trialKey(req), 0)));
            case "/trial/times/increase": {
                String key = trialKey(req);
                int tried = triedTimes.getOrDefault(key, 0);
                if (tried >= app.get("trialTimes").getAsInt()) {
                    return Reply.error(400, "试用次数已用完");
                }
                triedTimes.put(key, tried + 1);
                return Reply.ok();
            }
            case "/feedback/add":
                synchronized (feedbacks) {
                    feedbacks.add(req.data.isJsonObject() ? req.data.getAsJsonObject() : new JsonObject());
                }
                return Reply.ok();
            case "/notifi/unread": {
                Set<Integer> read = readNotices.getOrDefault(userKey(req), Set.of());
                int size = field(req.data, "size").getAsInt();
                int skip = (field(req.data, "page").getAsInt() - 1) * size;
                JsonArray records = new JsonArray();
                for (JsonElement n : app.getAsJsonArray("notifications")) {
                    if (!read.contains(n.getAsJsonObject().get("id").getAsInt()) && skip-- <= 0 && records.size() < size) {
                        records.add(n);
                    }
                }
                JsonObject page = new JsonObject();
                page.add("records", records);
                return Reply.of(page);
            }
            case "/notifi/mark/read": {
                Set<Integer> read = readNotices.computeIfAbsent(userKey(req), k -> ConcurrentHashMap.newKeySet());
                for (JsonElement id : req.data.getAsJsonArray()) {
                    read.add(id.getAsInt());
                }
                return Reply.ok();
            }
            default:
                if (req.path.startsWith("/pay/placeorder/")) {
                    return placeOrder(req, app);
                }
                return Reply.error(404, "接口不存在");
        }
    }

    private Reply loginByPassword(Request req) {
        Account account = accounts.get(req.app + "/" + string(field(req.data, "username")));
        if (account == null || !account.password.equals(string(field(req.data, "password")))) {
            return Reply.error(400, "账号或密码错误");
        }
        Session session = new Session();
        session.account = account;
        session.expires = System.currentTimeMillis() + TOKEN_LIFETIME;
        String token = KeyScheme.hex(randomBytes(16));
        sessions.put(token, session);
        return Reply.of(loginResp(token, account));
    }

    private JsonObject loginResp(String token, Account account) {
        JsonObject tokenInfo = new JsonObject();
        tokenInfo.addProperty("token", token);
        JsonObject resp = new JsonObject();
        resp.add("tokenInfo", tokenInfo);
        resp.add("userInfo", userInfo(account));
        resp.addProperty("isFreeUser", false);
        return resp;
    }

    private JsonObject userInfo(Account account) {
        JsonObject info = account.userInfo.deepCopy();
        info.addProperty("username", account.phone);
        info.addProperty("hasPassword", true);
        info.addProperty("vipExpires", account.vipExpires);
        return info;
    }

    /** Postpones a current VIP by 1 to 24 hours: at most 10 times a day and 45 s apart. */
    private Reply postponeVip(Request req) {
        Account account = account(req);
        if (account == null) {
            return tokenError(req);
        }
        synchronized (account) {
            long now = System.currentTimeMillis();
            if (account.vipExpires == null || account.vipExpires <= now) {
                return Reply.error(400, "非VIP用户不能延期");
            }
            String today = new SimpleDateFormat("yyyyMMdd").format(new Date(now));
            if (!today.equals(account.postponeDay)) {
                account.postponeDay = today;
                account.postponeCount = 0;
            }
            if (account.postponeCount >= POSTPONE_DAILY_MAX) {
                return Reply.error(400, "今日延期次数已用完");
            }
            if (now - account.lastPostpone < POSTPONE_MIN_INTERVAL) {
                return Reply.error(400, "操作太频繁，请稍后再试");
            }
            account.postponeCount++;
            account.lastPostpone = now;
            account.vipExpires = account.vipExpires + 3600_000L * (1 + random.nextInt(24));
            return Reply.text(String.valueOf(account.vipExpires));
        }
    }

    /** Records the order, which is never paid. H5 for WeChat when the client supports it. */
    private Reply placeOrder(Request req, JsonObject app) {
        Account account = account(req);
        if (account == null) {
            return tokenError(req);
        }
        int payMethod = Integer.parseInt(req.path.substring("/pay/placeorder/".length()));
        int goodsId = field(req.data, "goodsId").getAsInt();
        JsonObject goods = null;
        for (JsonElement g : app.getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("id").getAsInt() == goodsId) {
                goods = g.getAsJsonObject();
            }
        }
        if (goods == null) {
            return Reply.error(400, "商品不存在");
        }
        if (payMethod != 0 && payMethod != 1) {
            return Reply.error(400, "不支持的支付方式");
        }
        Order order = new Order();
        order.id = "MK" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + orderSeq.incrementAndGet();
        order.account = account;
        order.goodsName = goods.get("name").getAsString();
        order.amount = Float.parseFloat(goods.get("nowPrice").getAsString());
        order.createTime = System.currentTimeMillis();
        orders.put(order.id, order);
        JsonObject payment = new JsonObject();
        payment.addProperty("orderId", order.id);
        payment.addProperty("payMethod", payMethod);
        JsonElement supportH5 = field(req.data, "supportH5");
        if (payMethod == 1 && supportH5 != null && supportH5.getAsBoolean()) {
            payment.addProperty("h5Pay", true);
            payment.addProperty("wapUrl", baseUrl + "/h5pay/");
            payment.addProperty("paymentBody", baseUrl + "/h5pay/" + order.id);
        } else if (payMethod == 1) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appId", app.getAsJsonObject("appConfig").get("wxAppId").getAsString());
            wx.addProperty("partnerId", "standin");
            wx.addProperty("prepayId", order.id);
            wx.addProperty("packageValue", "Sign=WXPay");
            wx.addProperty("nonceStr", KeyScheme.hex(randomBytes(8)));
            wx.addProperty("timeStamp", String.valueOf(order.createTime / 1000));
            wx.addProperty("sign", "standin");
            payment.addProperty("h5Pay", false);
            payment.addProperty("paymentBody", gson.toJson(wx));
        } else {
            payment.addProperty("h5Pay", false);
            payment.addProperty("paymentBody", "out_trade_no=" + order.id + "&total_amount=" + goods.get("nowPrice").getAsString());
        }
        return Reply.of(payment);
    }

    private static JsonObject orderInfo(Order order) {
        JsonObject info = new JsonObject();
        info.addProperty("id", order.id);
        info.addProperty("goodsName", order.goodsName);
        info.addProperty("amount", order.amount);
        info.addProperty("tradeStatus", order.closed ? "closed" : "unpaid");
        info.addProperty("canRefundDirectly", false);
        info.addProperty("canFullRefund", false);
        info.addProperty("createTime", order.createTime);
        return info;
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject app(String appId) {
        JsonElement app = appId == null ? null : data.getAsJsonObject("apps").get(appId);
        return app == null ? null : app.getAsJsonObject();
    }

    /** The account of the request's token, if the token is known and not expired. */
    private Account account(Request req) {
        Session session = req.token == null ? null : sessions.get(req.token);
        if (session == null || session.expires < System.currentTimeMillis() || !session.account.app.equals(req.app)) {
            return null;
        }
        return session.account;
    }

    private Reply tokenError(Request req) {
        Session session = req.token == null ? null : sessions.get(req.token);
        if (session != null && session.expires < System.currentTimeMillis()) {
            return Reply.error(419, "Token已过期");
        }
        return Reply.error(401, "无效的Token");
    }

    /** The app and the request's account (none: empty). */
    private String userKey(Request req) {
        Account account = account(req);
        return req.app + "/" + (account == null ? "" : account.phone);
    }

    private String trialKey(Request req) {
        return userKey(req) + "/" + string(req.data);
    }

    private static JsonElement field(JsonElement obj, String name) {
        return obj != null && obj.isJsonObject() ? obj.getAsJsonObject().get(name) : null;
    }

    private static String string(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    private byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "成功");
        return o;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static final class Kits {
        String id;
        String app;
        KeyPair keyPair;
        byte[] signKey;
        long expireTime;
    }

    static final class Account {
        String phone;
        String password;
        JsonObject userInfo;
        Long vipExpires;
        transient String app;
        transient String postponeDay;
        transient int postponeCount;
        transient long lastPostpone;
    }

    static final class Session {
        Account account;
        long expires;
    }

    static final class Order {
        String id;
        Account account;
        String goodsName;
        float amount;
        long createTime;
        volatile boolean closed;
    }

    private static final class Request {
        String app;
        String path;
        String token;
        Map<String, String> params;
        JsonElement data = JsonNull.INSTANCE;
    }

    /** A reply: data (JSON) or text (sent as it is, as the client's String/Int/Long callbacks read it). */
    private static final class Reply {
        int code = 200;
        String msg = "成功";
        JsonElement data = JsonNull.INSTANCE;
        String text;

        static Reply ok() {
            return text("");
        }

        static Reply of(JsonElement data) {
            Reply r = new Reply();
            r.data = data == null ? JsonNull.INSTANCE : data;
            return r;
        }

        static Reply text(String text) {
            Reply r = new Reply();
            r.text = text;
            return r;
        }

        static Reply error(int code, String msg) {
            Reply r = new Reply();
            r.code = code;
            r.msg = msg;
            return r;
        }
    }
}
