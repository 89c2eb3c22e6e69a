/*
 * Replacement of the app's server for tests. It answers the app's "v1_1/" form posts (service=..., signed) on
 * http://127.0.0.1:80 and https://127.0.0.1:443, from an in-memory copy of stubs/data.json, and serves the
 * placeholder images of stubs/img (GET /img/<name>) that the seed's image addresses name. The tests start it
 * through StubServerListener; by hand, as root, from the project's root:
 * mvn -B -q test-compile && java -Dstub.data=stubs/data.json -Dstub.keystore=target/stub-server.jks \
 *     -cp target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar com.belvevio.stub.StubServer
 */
package com.belvevio.stub;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.math.BigInteger;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;

import javax.net.ssl.*;

/**
 * The app server's replacement: every answer is computed from the request and the data, envelope
 * {"ret":200,"data":{"code":0,"message":...,"info":...},"msg":""}; a refused request has a non-zero code, a
 * request naming a user that does not exist gets ret 401, a bad sign or an unknown service ret 400.
 */
public class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final char[] PASS = "changeit".toCharArray();
    /** Services that also answer without a signed-in user (empty userId). */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("App.getConfig", "Videos.getClassTypes",
            "User.getToken", "User.login", "User.register", "User.resetPasswd", "Videos.getVideoInfo",
            "Videos.getComments", "User.getTeachersById", "User.getUserInfoById"));
    /** Services that need the signed-in user (userId or user_Id). */
    private static final Set<String> SIGNED = new HashSet<>(Arrays.asList("User.getBaseInfo", "User.setNickname",
            "User.setPersonalSign", "User.setTitle", "User.setMoreInfo", "User.delUser", "User.changePasswd",
            "User.topupByThird", "App.getUserLevelSet", "App.feedback", "Pinnc.getOrderList", "Videos.myLearning",
            "Videos.addLearnTime", "Point.addPoint", "Videos.setCollection", "Videos.getCollectionList",
            "Videos.addComment", "Videos.delComment", "Note.addNote"));
    /** Keys of a user that are not part of the profile the app reads. */
    private static final List<String> PRIVATE = Arrays.asList("_password", "mobile", "passwd", "menus", "orders");

    private static final Random RANDOM = new SecureRandom();
    /** The last SMS code issued per mobile. */
    private static final Map<String, String> tokens = new HashMap<>();
    private static JsonObject db;
    private static boolean started;

    public static void main(String[] args) throws InterruptedException {
        startOnce();
        Thread.sleep(Long.MAX_VALUE);
    }

    /**
     * Loads the seed (system property stub.data) and starts the servers, once per JVM. Their threads are daemons.
     */
    public static synchronized void startOnce() {
        if (started) {
            return;
        }
        started = true;
        try {
            db = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(System.getProperty("stub.data"))),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            for (String name : Arrays.asList("learning", "marks", "points", "comments", "notes", "feedback")) {
                if (!db.has(name)) {
                    db.add(name, new JsonArray());
                }
            }
            for (Map.Entry<String, JsonElement> set : db.getAsJsonObject("menus").entrySet()) {
                for (String place : Arrays.asList("top", "center")) {
                    for (JsonElement e : set.getValue().getAsJsonObject().getAsJsonArray(place)) {
                        JsonObject m = e.getAsJsonObject();
                        m.addProperty("pic", str(m, "pic"));
                        m.addProperty("picRes", 0);
                        m.addProperty("webUrl", str(m, "webUrl"));
                        if (!m.has("message")) {
                            m.add("message", JsonNull.INSTANCE);
                        }
                    }
                }
            }
            SSLContext ssl = ssl();
            Exception[] error = new Exception[1];
            Thread starter = new Thread(() -> {
                try {
                    ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                        Thread t = new Thread(r, "stub-server");
                        t.setDaemon(true);
                        return t;
                    });
                    HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
                    HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
                    https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                    for (HttpServer server : Arrays.asList(http, https)) {
                        server.createContext("/", StubServer::handle);
                        server.setExecutor(pool);
                        server.start();
                    }
                    System.out.println("[stub-server] listening on 127.0.0.1:80 and 127.0.0.1:443");
                } catch (Exception e) {
                    error[0] = e;
                }
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
            if (error[0] instanceof BindException) {
                System.err.println("[stub-server] port 80 or 443 is in use, not started: " + error[0]);
            } else if (error[0] != null) {
                throw error[0];
            }
        } catch (Exception e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    /** The TLS context from the key store at stub.keystore, which keytool makes first if it is missing. */
    private static SSLContext ssl() throws Exception {
        File file = new File(System.getProperty("stub.keystore")).getAbsoluteFile();
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=api.service-host.example", "-ext", "SAN=dns:api.sample-service.example,dns:api.service.example,"
                    + "dns:api.study.example,dns:api.example,dns:api.service-host.example",
                    "-keystore", file.getPath(), "-storepass", "changeit", "-keypass", "changeit", "-storetype", "JKS")
                    .redirectErrorStream(true).start();
            String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
        }
        KeyStore store = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, PASS);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASS);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/img/")) {
                Path image = Paths.get(System.getProperty("stub.data")).resolveSibling("img")
                        .resolve(path.substring(path.lastIndexOf('/') + 1));
                if (Files.isRegularFile(image)) {
                    send(exchange, 200, "image/png", Files.readAllBytes(image));
                    return;
                }
            }
            if (!"POST".equals(exchange.getRequestMethod()) || !path.startsWith("/v1_1")) {
                status = 404;
                answer = ret(404, "not found");
            } else {
                answer = answer(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = ret(500, String.valueOf(e));
        }
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int i = pair.indexOf('=');
                params.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** Checks the sign and the user, then answers the service. */
    private static JsonObject answer(Map<String, String> p) {
        String sign = p.remove("sign");
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            joined.append(joined.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        if (sign == null || !sign.equalsIgnoreCase(md5(joined.toString()))) {
            return ret(400, "签名错误");
        }
        String service = p.getOrDefault("service", "");
        if (!OPEN.contains(service) && !SIGNED.contains(service)) {
            return ret(400, "未知服务: " + service);
        }
        synchronized (db) {
            String uid = p.containsKey("user_Id") ? p.get("user_Id") : p.getOrDefault("userId", "");
            JsonObject user = service.equals("User.getUserInfoById") ? null : user(uid);
            if (user == null && !service.equals("User.getUserInfoById") && (!uid.isEmpty() || SIGNED.contains(service))) {
                return ret(401, "用户不存在");
            }
            JsonObject answer = ret(200, "");
            try {
                answer.add("data", call(service, p, user));
            } catch (Refused e) {
                answer.add("data", fail(e.getMessage()));
            }
            return answer;
        }
    }

    /** The data object of one service. */
    private static JsonObject call(String service, Map<String, String> p, JsonObject u) {
        String vid = p.containsKey("videoId") ? p.get("videoId") : p.getOrDefault("toId", "");
        String mobile = p.getOrDefault("mobile", "");
        switch (service) {
            case "App.getConfig":
                return ok("获取成功", db.get("config"));
            case "Videos.getClassTypes":
                return ok("获取成功", db.get("classTypes"));
            case "App.getUserLevelSet":
                return put(ok("获取成功", null), "list", db.get("levels"));
            case "User.login": {
                JsonObject x = first("users", "mobile", mobile);
                refuseIf(x == null, "用户不存在");
                return str(x, "passwd").equalsIgnoreCase(p.getOrDefault("passwd", "")) ? ok("登录成功", profile(x)) : fail("密码错误");
            }
            case "User.getBaseInfo":
                return ok("获取成功", profile(u));
            case "User.getToken": {
                refuseIf(mobile.isEmpty(), "请输入手机号");
                boolean exists = first("users", "mobile", mobile) != null;
                refuseIf(exists && "1".equals(p.get("checkExists")), "该手机号已注册");
                refuseIf(!exists && "0".equals(p.get("checkExists")), "该手机号未注册");
                String token = String.format("%06d", RANDOM.nextInt(1000000));
                tokens.put(mobile, token);
                // No SMS is sent here, although the reply says the code was sent. The captcha is
                // only printed to standard output. AppTest copies that output, and its smsCode
                // reads back the last "SMS to <mobile>: <code>" line for a mobile, so the wording
                // of this line must stay as it is for the tests that register or reset a password.
                System.out.println("[stub-server] SMS to " + mobile + ": " + token);
                return ok("验证码已发送", null);
            }
            case "User.register": {
                refuseIf(mobile.isEmpty() || !p.getOrDefault("token", "").equals(tokens.get(mobile)), "验证码错误");
                refuseIf(first("users", "mobile", mobile) != null, "该手机号已注册");
                refuseIf(p.getOrDefault("nickname", "").trim().isEmpty(), "请输入昵称");
                tokens.remove(mobile);
                JsonObject x = db.getAsJsonObject("newUser").deepCopy();
                String id = newId(users(), "userId");
                users().add(put(x, "mobile", mobile, "passwd", p.getOrDefault("passwd", ""), "userId", id,
                        "secret", md5(id + RANDOM.nextLong()).substring(0, 16), "nickname", p.get("nickname").trim(),
                        "userCode", "U" + id, "linkTel", mobile, "myInviteCode", "INV" + id,
                        "hxAccount", put(new JsonObject(), "username", "hx" + id), "orders", new JsonArray()));
                return ok("注册成功", null);
            }
            case "User.resetPasswd": {
                JsonObject x = first("users", "mobile", mobile);
                refuseIf(x == null, "该手机号未注册");
                refuseIf(!p.getOrDefault("token", "").equals(tokens.get(mobile)), "验证码错误");
                tokens.remove(mobile);
                x.addProperty("passwd", p.getOrDefault("passwd", ""));
                return ok("密码重置成功", null);
            }
            case "User.changePasswd":
                refuseIf(!str(u, "passwd").equalsIgnoreCase(p.getOrDefault("oldPasswd", "")), "原密码错误");
                u.addProperty("passwd", p.getOrDefault("passwd", ""));
                return ok("密码修改成功", null);
            case "User.setNickname":
                return set(u, "nickname", p.get("nickname"));
            case "User.setPersonalSign":
                return set(u, "personalSign", p.get("personalSign"));
            case "User.setTitle":
                return set(u, "title", p.get("Title"));
            case "User.setMoreInfo": {
                String field = p.getOrDefault("fildValue", "");
                field = field.equals("link_tel") ? "linkTel" : field.equals("runing_city") ? "runingCity"
                        : field.equals("area") ? "areaName" : field;
                refuseIf(!Arrays.asList("linkTel", "hobby", "knowledge", "runingCity", "email", "sex", "areaName").contains(field),
                        "不支持修改该资料");
                return set(u, field, p.get("setValue"));
            }
            case "User.delUser":
                users().remove(u);
                return ok("账号已注销", null);
            case "User.getTeachersById": {
                JsonElement teacher = db.getAsJsonObject("teachers").get(p.getOrDefault("teacherId", ""));
                return teacher == null ? fail("讲师不存在") : ok("获取成功", teacher);
            }
            case "User.getUserInfoById": {
                JsonObject x = user(p.getOrDefault("userId", ""));
                refuseIf(x == null, "用户不存在");
                return ok("获取成功", copy(x, new JsonObject(), "userId", "nickname", "photo", "personalSign"));
            }
            case "User.topupByThird": {
                String type = p.getOrDefault("otherType", "");
                refuseIf(!type.equals("alipay") && !type.equals("wxpay"), "不支持的支付方式");
                double amount;
                try {
                    amount = Double.parseDouble(p.getOrDefault("topupAmount", ""));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                refuseIf(amount <= 0, "充值金额错误");
                JsonArray orders = u.getAsJsonArray("orders");
                String orderId = "T" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                        + String.format("%04d", orders.size() + 1);
                JsonArray items = new JsonArray();
                items.add(put(new JsonObject(), "itemTitle", "学币充值", "itemCover", "", "fromTime", "", "toTime", ""));
                JsonArray unpaidFirst = new JsonArray();
                unpaidFirst.add(put(new JsonObject(), "orderId", orderId, "totalFee", String.format("%.2f", amount),
                        "orderTime", now(), "orderStatus", 0, "items", items));
                unpaidFirst.addAll(orders);
                u.add("orders", unpaidFirst);
                String params = "app_id=stubapp&out_trade_no=" + orderId + "&total_amount=" + p.get("topupAmount")
                        + "&subject=学币充值";
                JsonObject trade = put(new JsonObject(), "parmsstr", params, "sign", md5(params),
                        "prepayid", "wx" + md5("prepay" + orderId).substring(0, 24),
                        "package", "Sign=WXPay", "noncestr", md5("nonce" + orderId).substring(0, 16),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                return ok("下单成功", put(new JsonObject(), "orderId", orderId, "tradeNo", trade));
            }
            case "App.feedback":
                refuseIf(p.getOrDefault("content", "").trim().isEmpty(), "请输入反馈内容");
                db.getAsJsonArray("feedback").add(record(u, "content", p.get("content").trim()));
                return ok("感谢您的反馈", null);
            case "Pinnc.getOrderList":
                return put(ok("获取成功", null), "list", page(u.getAsJsonArray("orders"), p));
            case "Videos.myLearning": {
                String status = p.getOrDefault("status", "0");
                List<JsonObject> records = new ArrayList<>();
                for (JsonObject r : list("learning")) {
                    JsonObject c = cls(str(r, "videoId"));
                    if (c != null && str(r, "userId").equals(str(u, "userId"))
                            && (!status.equals("1") && !status.equals("2") || status.equals(status(r, c)))) {
                        records.add(r);
                    }
                }
                records.sort((a, b) -> str(b, "updateTime").compareTo(str(a, "updateTime")));
                JsonArray all = new JsonArray();
                for (JsonObject r : records) {
                    JsonObject c = cls(str(r, "videoId"));
                    all.add(put(new JsonObject(), "id", str(c, "videoId"), "courseTitle", str(c, "videoTitle"),
                            "courseLogo", str(c, "videoLogo"), "updateTime", str(r, "updateTime"), "isMp3", str(c, "isMp3"),
                            "isVip", c.get("isVip"), "webUrl", str(c, "webUrl")));
                }
                return put(all.size() == 0 ? fail("暂无学习记录") : ok("获取成功", null), "info", page(all, p));
            }
            case "Videos.addLearnTime": {
                refuseIf(cls(vid) == null, "课程不存在");
                long seconds = number(p.getOrDefault("learnTime", ""));
                refuseIf(seconds <= 0, "学习时长错误");
                JsonObject r = find("learning", u, vid, null);
                if (r == null) {
                    db.getAsJsonArray("learning").add(r = record(u, "videoId", vid, "seconds", 0));
                }
                r.addProperty("seconds", r.get("seconds").getAsLong() + seconds);
                if (!p.getOrDefault("videoLength", "").trim().isEmpty()) {
                    r.addProperty("length", p.get("videoLength").trim());
                }
                r.addProperty("updateTime", now());
                return ok("学习时长已记录", null);
            }
            case "Point.addPoint":
                refuseIf(cls(vid) == null, "课程不存在");
                refuseIf(find("points", u, vid, null) != null, "已获得过该课程积分");
                db.getAsJsonArray("points").add(record(u, "videoId", vid));
                return ok("获得积分成功", null);
            case "Videos.setCollection": {
                String type = p.getOrDefault("type", "");
                refuseIf(cls(vid) == null, "课程不存在");
                refuseIf(!type.equals("1") && !type.equals("4"), "不支持的类型");
                boolean cancel = "1".equals(p.get("cancel"));
                JsonObject mark = find("marks", u, vid, type);
                if (cancel && mark != null) {
                    db.getAsJsonArray("marks").remove(mark);
                } else if (!cancel && mark == null) {
                    db.getAsJsonArray("marks").add(record(u, "type", type, "videoId", vid));
                }
                return ok(type.equals("1") ? (cancel ? "已取消收藏" : "收藏成功") : (cancel ? "已取消已读" : "已标记为已读"), null);
            }
            case "Videos.getCollectionList": {
                JsonArray all = new JsonArray();
                List<JsonObject> marks = list("marks");
                for (int i = marks.size() - 1; i >= 0; i--) {
                    JsonObject c = cls(str(marks.get(i), "videoId"));
                    if (c != null && str(marks.get(i), "userId").equals(str(u, "userId"))
                            && str(marks.get(i), "type").equals("1")) {
                        all.add(itemClass(c));
                    }
                }
                return ok("获取成功", page(all, p));
            }
            case "Videos.getVideoInfo": {
                JsonObject c = cls(vid);
                return c == null ? fail("课程不存在") : ok("获取成功", classInfo(c, u));
            }
            case "Videos.getComments":
                return cls(vid) == null ? fail("课程不存在") : ok("获取成功", comments(vid));
            case "Videos.addComment": {
                String text = p.getOrDefault("content", "").trim();
                String pid = p.getOrDefault("pId", "0");
                String to = p.getOrDefault("toUserId", "0");
                refuseIf(cls(vid) == null, "课程不存在");
                refuseIf(text.isEmpty(), "评论内容不能为空");
                if (pid.isEmpty() || pid.equals("0")) {
                    pid = "0";
                    to = "0";
                } else {
                    JsonObject parent = first("comments", "comContentId", pid);
                    refuseIf(parent == null || !str(parent, "toId").equals(vid), "评论不存在");
                    to = to.isEmpty() || to.equals("0") ? str(parent, "userId") : to;
                    pid = str(parent, "pId").equals("0") ? pid : str(parent, "pId");
                }
                db.getAsJsonArray("comments").add(record(u, "comContentId", newId(db.getAsJsonArray("comments"), "comContentId"),
                        "toId", vid, "pId", pid, "toUserId", to, "comcontent", text, "comTime", now(), "thumbs", 0));
                return ok("评论成功", null);
            }
            case "Videos.delComment": {
                String id = p.getOrDefault("comContentId", "");
                JsonObject c = first("comments", "comContentId", id);
                refuseIf(c == null, "评论不存在");
                refuseIf(!str(c, "userId").equals(str(u, "userId")), "只能删除自己的评论");
                for (JsonObject x : list("comments")) {
                    if (x == c || str(x, "pId").equals(id)) {
                        db.getAsJsonArray("comments").remove(x);
                    }
                }
                return ok("删除成功", null);
            }
            case "Note.addNote": {
                String text = p.getOrDefault("content", "").trim();
                refuseIf(text.isEmpty(), "笔记内容不能为空");
                refuseIf(cls(vid) == null, "课程不存在");
                db.getAsJsonArray("notes").add(record(u, "noteId", newId(db.getAsJsonArray("notes"), "noteId"), "toId", vid,
                        "content", text));
                return ok("笔记已保存", null);
            }
            default:
                throw new IllegalStateException(service);
        }
    }

    // ---- envelope

    private static JsonObject ret(int ret, String msg) {
        return put(new JsonObject(), "ret", ret, "msg", msg);
    }

    private static JsonObject ok(String message, JsonElement info) {
        JsonObject o = put(new JsonObject(), "code", 0, "message", message);
        return info == null ? o : put(o, "info", info);
    }

    /** Refuses the request (code 1 with message) when the condition holds. */
    private static void refuseIf(boolean condition, String message) {
        if (condition) {
            throw new Refused(message);
        }
    }

    private static class Refused extends RuntimeException {
        Refused(String message) {
            super(message, null, false, false);
        }
    }

    private static JsonObject fail(String message) {
        return put(new JsonObject(), "code", 1, "message", message);
    }

    /** Sets the pairs key, value (a JsonElement, a Number or text) on o. */
    private static JsonObject put(JsonObject o, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    /** Copies the text of keys from one object to another. */
    private static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            to.addProperty(key, str(from, key));
        }
        return to;
    }

    /** {total, list} of one page (pageIndex from 1, pageSize 10 unless given). */
    private static JsonObject page(JsonArray all, Map<String, String> p) {
        int size = (int) Math.max(1, number(p.getOrDefault("pageSize", "10")));
        int from = (int) Math.max(0, (number(p.getOrDefault("pageIndex", "1")) - 1) * size);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            list.add(all.get(i));
        }
        return put(new JsonObject(), "total", all.size(), "list", list);
    }

    // ---- data

    private static JsonArray users() {
        return db.getAsJsonArray("users");
    }

    private static List<JsonObject> list(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The first record of array name whose key is value (not empty), or null. */
    private static JsonObject first(String name, String key, String value) {
        for (JsonObject o : list(name)) {
            if (!value.isEmpty() && str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject user(String userId) {
        return first("users", "userId", userId);
    }

    private static JsonObject cls(String videoId) {
        return first("classes", "videoId", videoId);
    }

    /** The record of array name for user u and class videoId (and mark type, when given), or null. */
    private static JsonObject find(String name, JsonObject u, String videoId, String type) {
        for (JsonObject r : list(name)) {
            if (u != null && str(r, "userId").equals(str(u, "userId")) && str(r, "videoId").equals(videoId)
                    && (type == null || str(r, "type").equals(type))) {
                return r;
            }
        }
        return null;
    }

    /** A new record of user u, stamped now, with the pairs. */
    private static JsonObject record(JsonObject u, Object... pairs) {
        return put(put(new JsonObject(), "userId", str(u, "userId"), "addTime", now()), pairs);
    }

    /** One more than any id of key given so far (kept under "_last" + key, so ids of deleted records are not reused). */
    private static String newId(JsonArray array, String key) {
        long max = db.has("_last" + key) ? db.get("_last" + key).getAsLong() : 0;
        for (JsonElement e : array) {
            max = Math.max(max, number(str(e.getAsJsonObject(), key)));
        }
        db.addProperty("_last" + key, max + 1);
        return String.valueOf(max + 1);
    }

    private static JsonObject set(JsonObject u, String key, String value) {
        refuseIf(value == null || value.trim().isEmpty(), "内容不能为空");
        u.addProperty(key, value.trim());
        return ok("修改成功", null);
    }

    /** The profile the app reads: the user without its private keys, with its menus. */
    private static JsonObject profile(JsonObject u) {
        JsonObject o = u.deepCopy();
        PRIVATE.forEach(o::remove);
        JsonObject menus = db.getAsJsonObject("menus").getAsJsonObject(str(u, "menus"));
        o.add("menusTopList", menus.get("top").deepCopy());
        o.add("menusCenterList", menus.get("center").deepCopy());
        return o;
    }

    /** "1" learning or "2" finished: finished once the seconds reach the length (reported or the class's). */
    private static String status(JsonObject record, JsonObject c) {
        long length = number(record.has("length") ? str(record, "length") : str(c, "videoLength"));
        return length > 0 && record.get("seconds").getAsLong() >= length ? "2" : "1";
    }

    /** A plain number, or the seconds of "HH:mm:ss" or "mm:ss"; 0 when not a number. */
    private static long number(String text) {
        long total = 0;
        try {
            for (String part : text.trim().split(":")) {
                total = total * 60 + Long.parseLong(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return total;
    }

    private static JsonObject itemClass(JsonObject c) {
        JsonObject teacher = db.getAsJsonObject("teachers").getAsJsonObject(str(c, "teacherId"));
        JsonObject o = copy(c, new JsonObject(), "videoId", "videoTitle", "videoLogo", "videoKeyword", "videoLength",
                "videoLaud");
        return put(copy(c, put(o, "author", str(teacher, "name")), "isMp3"), "isVip", c.get("isVip"), "webUrl", str(c, "webUrl"));
    }

    private static JsonObject classInfo(JsonObject c, JsonObject u) {
        String id = str(c, "videoId");
        String type = str(c, "isMp3");
        JsonObject teacher = db.getAsJsonObject("teachers").getAsJsonObject(str(c, "teacherId"));
        JsonObject o = copy(c, itemClass(c), "videoDesc", "addTime", "teacherId", "publishHouse", "publishDate",
                "detailUrl");
        put(o, "videoUrl", type.equals("0") ? "http://api.example/media/" + id + ".mp4"
                : type.equals("1") ? "http://api.example/media/" + id + ".mp3" : str(c, "webUrl"),
                "authorDes", str(teacher, "remark"), "authorLogo", str(teacher, "pic"),
                "showAll", c.has("showAll") ? c.get("showAll") : 0,
                "isCollection", find("marks", u, id, "1") == null ? 0 : 1, "isReed", find("marks", u, id, "4") == null ? 0 : 1);
        JsonArray links = new JsonArray();
        for (JsonObject other : list("classes")) {
            if (links.size() < 3 && other != c && str(other, "typeId").equals(str(c, "typeId"))) {
                links.add(itemClass(other));
            }
        }
        return put(o, "linkVideos", links, "comments", comments(id),
                "videoMenus", c.has("videoMenus") ? c.get("videoMenus").deepCopy() : new JsonArray());
    }

    /** The comments of a class, newest first, each with its replies (oldest first). */
    private static JsonArray comments(String videoId) {
        List<JsonObject> all = list("comments");
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i);
            if (str(c, "toId").equals(videoId) && str(c, "pId").equals("0")) {
                JsonArray replies = new JsonArray();
                for (JsonObject r : all) {
                    if (str(r, "pId").equals(str(c, "comContentId"))) {
                        replies.add(put(copy(r, person(r), "pId", "toUserId"), "toNickName", nickname(str(r, "toUserId"))));
                    }
                }
                out.add(put(person(c), "thumbs", c.has("thumbs") ? c.get("thumbs").getAsInt() : 0, "replay_commnets", replies));
            }
        }
        return out;
    }

    /** A comment's id, text and time with its author's id, nickname and photo. */
    private static JsonObject person(JsonObject c) {
        JsonObject o = copy(c, new JsonObject(), "comContentId", "userId");
        put(o, "nickName", nickname(str(c, "userId")), "photo", str(user(str(c, "userId")), "photo"));
        return copy(c, o, "comTime", "comcontent");
    }

    private static String nickname(String userId) {
        JsonObject u = user(userId);
        return u == null ? "已注销用户" : str(u, "nickname");
    }

    // ---- text

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
