// Stand-in for the app's servers, which cannot be had here: the business server (SERVER__REAL_IP: ads,
// home page, recipes, college, store, orders, comments, and the old kitchenApp/fotileApp logic layer),
// the device cloud (host, /v2/...), the account proxy (USER_SERVER_HOST) and the recipe/operate modules.
// Package com.fq.standin.server. It is a small real HTTP server (the JDK's com.sun.net.httpserver) on
// 127.0.0.1 that answers from its own state:
//   - accounts that register (with a verify code), log in with a checked (salted SHA-256) password and
//     get tokens; tokens expire after settings.tokenSeconds; an unknown or expired token gets the code's
//     token-expired shape (HTTP 403, {"error":{"code":4031021|4031022|4031002|4031003,"msg":..}});
//   - content (recipes, classes, activities, articles, goods, ads, stores, cities) read from
//     standin-data.json beside this file, whose "routes" map each call's path to the reply it gets;
//   - what users add (favourites, cart, orders, addresses, comments, properties, health questions) kept per account in
//     memory, and homes with their members, invitations and devices (a device is added by the id that the
//     running io.xlink.wifi.sdk.stub.ApplianceStandIn gave it, with its MAC, product and access key, and each
//     member's rights on it default to the device's own authority until the home's creator sets them).
// How to start it:
//   - in-process (tests, the start command): StandInServer.start() before the app's classes load; it
//     binds the port of the setting `fangtai.server` if that was given, otherwise an ephemeral one, and
//     then sets the system property `fangtai.server` to url(), which configure.SystemVariable reads.
//   - alone: java -cp <class path> com.fq.standin.server.StandInServer [port]   (default port 8700,
//     the address SystemVariable uses when no setting is given).
// SMS cannot be sent here: the verify code of a phone is printed on stdout and verifyCode(phone) returns it.
// The data file is read from the class path, else from the file named by `fangtai.server.data`, else
// from stubs/com/fq/standin/server/standin-data.json under the working directory.
package com.fq.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.xlink.wifi.sdk.stub.ApplianceStandIn;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.imageio.ImageIO;

public final class StandInServer {

    public static final String SETTING = "fangtai.server";
    private static final String OWN = "fangtai.server.standin";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern VAR = Pattern.compile("\\$\\{([^}]+)\\}");
    private static final Pattern DAY = Pattern.compile("day([+-]\\d+) (\\d\\d):(\\d\\d)");

    private static HttpServer server;
    private static String url;
    private static JsonObject data;
    private static final Map<String, JsonObject> accounts = new HashMap<>();
    private static final Map<String, Token> tokens = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, JsonObject> stores = new HashMap<>();
    private static final JsonArray homes = new JsonArray();
    private static final JsonArray invitations = new JsonArray();
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static int serial = 1000;

    private StandInServer() {
    }

    /** A token: whose it is (null for a guest's app token), its kind and when it stops. */
    private static final class Token {
        final JsonObject account;
        final String kind;
        final long until;

        Token(JsonObject account, String kind, long until) {
            this.account = account;
            this.kind = kind;
            this.until = until;
        }
    }

    /** One request: its path, its parameters (query, body, path names) and what the handlers add. */
    private static final class Req {
        String method;
        String path;
        String token;
        JsonObject vars = new JsonObject();
        JsonObject account;
        JsonElement item = JsonNull.INSTANCE;
        JsonArray list = new JsonArray();
    }

    public static synchronized String start() {
        if (server != null) {
            return url;
        }
        int port = 0;
        String given = System.getProperty(SETTING);
        if (given != null && !given.equals(System.getProperty(OWN))) {
            port = Math.max(0, URI.create(given).getPort());
        }
        return start(port);
    }

    public static synchronized String start(int port) {
        if (server != null) {
            return url;
        }
        try {
            data = load();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", StandInServer::exchange);
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(SETTING, url);
        System.setProperty(OWN, url);
        return url;
    }

    public static synchronized String url() {
        return url;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The verify code last "sent" to a phone, or null. */
    public static synchronized String verifyCode(String phone) {
        return codes.get(phone);
    }

    /** What the account of that phone keeps under a name (e.g. the "recipes" it saved), or null. */
    public static synchronized JsonElement kept(String phone, String name) {
        JsonObject account = accounts.get(phone);
        return account == null ? null : store(account).get(name);
    }

    /** The account whose id is given, or null. */
    private static JsonObject accountById(String id) {
        for (JsonObject a : accounts.values()) {
            if (a.get("id").getAsString().equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** Lets every token issued so far run out, as if their time had passed. */
    public static synchronized void expireTokens() {
        for (Map.Entry<String, Token> e : tokens.entrySet()) {
            Token t = e.getValue();
            e.setValue(new Token(t.account, t.kind, 0));
        }
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8700));
    }

    private static JsonObject load() throws Exception {
        InputStream in = StandInServer.class.getResourceAsStream("standin-data.json");
        if (in == null) {
            File f = new File(System.getProperty("fangtai.server.data",
                    "stubs/com/fq/standin/server/standin-data.json"));
            in = Files.newInputStream(f.toPath());
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    // ---- HTTP ----

    private static void exchange(HttpExchange ex) {
        try {
            byte[] body;
            String type = "application/json; charset=utf-8";
            int code;
            String token = null;
            synchronized (StandInServer.class) {
                Req r = request(ex);
                if (r.method.equals("GET") && r.path.startsWith("/img/")) {
                    body = uploads.containsKey(r.path) ? uploads.get(r.path) : image(r.path);
                    type = "image/png";
                    code = 200;
                } else {
                    JsonObject spec = route(r);
                    if (spec == null && r.method.equals("GET")
                            && (r.path.startsWith("/h5/") || r.path.endsWith(".html"))) {
                        body = ("<html><body><h3>" + r.path + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
                        type = "text/html; charset=utf-8";
                        code = 200;
                    } else {
                        Object[] reply = spec == null
                                ? error(404, 404, "no such call: " + r.method + " " + r.path) : run(spec, r);
                        if (spec == null) {
                            System.err.println("[stand-in server] no route for " + r.method + " " + r.path);
                        }
                        code = (Integer) reply[0];
                        if (r.path.matches("/(kitchenApp|fotileApp)/.*") && r.vars.has("access_token")) {
                            token = text(r.vars, "access_token");
                        }
                        body = reply[1].toString().getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
            ex.getResponseHeaders().set("Content-Type", type);
            if (token != null) {
                ex.getResponseHeaders().set("token", token);
            }
            ex.sendResponseHeaders(code, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.close();
        }
    }

    private static Req request(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getPath();
        r.token = ex.getRequestHeaders().getFirst("Access-Token");
        if (r.token == null) {
            r.token = ex.getRequestHeaders().getFirst("token");
        }
        form(ex.getRequestURI().getRawQuery(), r.vars);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        String text = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                r.vars.add(e.getKey(), e.getValue());
            }
        } else if (text.startsWith("[")) {
            r.vars.add("ids", new JsonParser().parse(text)); // a bare list names the items (message ids)
        } else if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).contains("x-www-form-urlencoded")) {
            form(text, r.vars);
        } else if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).contains("multipart/form-data")) {
            // A form's parts: a file is kept as an upload, and its field holds the upload's address.
            String raw = new String(buf.toByteArray(), StandardCharsets.ISO_8859_1);
            for (String part : raw.split("--" + ex.getRequestHeaders().getFirst("Content-Type").replaceAll(".*boundary=", ""))) {
                Matcher field = Pattern.compile("name=\"([^\"]*)\"(; filename=)?").matcher(part);
                if (part.indexOf("\r\n\r\n") > 0 && field.find()) {
                    byte[] value = part.substring(part.indexOf("\r\n\r\n") + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                    if (field.group(2) != null) {
                        uploads.put("/img/uploaded-" + (++serial) + ".png", value);
                    }
                    r.vars.addProperty(field.group(1), field.group(2) != null ? url + "/img/uploaded-" + serial + ".png"
                            : new String(value, StandardCharsets.UTF_8));
                }
            }
        }
        String record = text(r.vars, "record");
        if (record != null && record.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(record).getAsJsonObject().entrySet()) {
                r.vars.add(e.getKey(), e.getValue());
            }
        }
        return r;
    }

    private static void form(String text, JsonObject into) throws Exception {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                into.addProperty(URLDecoder.decode(pair.substring(0, i), "UTF-8"),
                        URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
    }

    /**
     * Finds the route for the request ("METHOD /path" before "/path"); {name} segments fill vars. A route of
     * {"$same": "/other"} (an older form of a served call) is answered by that route.
     */
    private static JsonObject route(Req r) {
        JsonObject routes = data.getAsJsonObject("routes");
        String[] parts = r.path.split("/");
        for (String key : new String[]{r.method + " ", ""}) {
            for (Map.Entry<String, JsonElement> e : routes.entrySet()) {
                if (!e.getKey().startsWith(key) || (key.isEmpty() && e.getKey().contains(" "))) {
                    continue;
                }
                String[] want = e.getKey().substring(key.length()).split("/");
                if (want.length != parts.length) {
                    continue;
                }
                JsonObject found = new JsonObject();
                boolean same = true;
                for (int i = 0; i < want.length && same; i++) {
                    if (want[i].startsWith("{") && want[i].endsWith("}")) {
                        found.addProperty(want[i].substring(1, want[i].length() - 1), parts[i]);
                    } else {
                        same = want[i].equals(parts[i]);
                    }
                }
                if (same) {
                    for (Map.Entry<String, JsonElement> v : found.entrySet()) {
                        r.vars.add(v.getKey(), v.getValue());
                    }
                    JsonObject spec = e.getValue().getAsJsonObject();
                    return spec.has("$same") ? routes.getAsJsonObject(text(spec, "$same")) : spec;
                }
            }
        }
        return null;
    }

    // ---- a route's work ----

    /**
     * Runs a route: "$auth" (user|app) wants a valid token; "$handler" names a handler below, whose failure
     * gives the "fail" template or the error shape; "$add"/"$remove"/"$merge" change a list or object the
     * user keeps ("$key": the field an added item replaces by, ${added.x} a field of the added item; "$set":
     * fields set on the request first, which alone a "$merge" then keeps);
     * "reply" is the template. A reply object
     * gets "status": 200 unless "$bare" is set: the cloud, recipe/operate and OTA modules send no status,
     * so HttpHelper's xUtils calls hand their answers to HttpRequestErrorEvent, where the code reads them.
     */
    private static Object[] run(JsonObject spec, Req r) {
        Token t = r.token == null ? null : tokens.get(r.token);
        String auth = text(spec, "$auth");
        if (auth != null) {
            boolean user = auth.equals("user");
            if (t == null || t.kind.equals("refresh") || (user && t.account == null)) {
                return error(403, user ? 4031021 : 4031002, "invalid access token");
            }
            if (t.until < System.currentTimeMillis()) {
                return error(403, user ? 4031022 : 4031003, "access token expired");
            }
        }
        if (t != null && t.until >= System.currentTimeMillis() && !t.kind.equals("refresh")) {
            signIn(r, t.account);
        }
        // "$ignore": request fields that name the caller, not a filter of the listed items.
        for (JsonElement k : spec.has("$ignore") ? spec.getAsJsonArray("$ignore") : new JsonArray()) {
            r.vars.remove(k.getAsString());
        }
        String handler = text(spec, "$handler");
        if (handler != null) {
            String failure = handle(handler, r);
            if (failure != null) {
                String[] f = failure.split("\\|", 2);
                int code = Integer.parseInt(f[0]);
                if (spec.has("fail")) {
                    r.vars.addProperty("failCode", code);
                    r.vars.addProperty("failMsg", f[1]);
                    return new Object[]{200, render(spec.get("fail"), r)};
                }
                return error(r.path.matches("/(cloud|recipes|health|ota)/.*") ? 400 : 200, code, f[1]);
            }
        }
        JsonObject mine = r.account == null ? null : store(r.account);
        if (spec.has("$set")) {
            for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("$set").entrySet()) {
                r.vars.add(e.getKey(), render(e.getValue(), r));
            }
        }
        if (spec.has("$add") && mine != null) {
            r.item = add(list(mine, text(spec, "$add")), r.vars, text(spec, "$key"));
            r.vars.add("added", r.item);
        }
        if (spec.has("$remove") && mine != null) {
            remove(list(mine, text(spec, "$remove")), r.vars);
        }
        if (spec.has("$merge") && mine != null) {
            JsonObject into = mine.has(text(spec, "$merge")) ? mine.getAsJsonObject(text(spec, "$merge")) : new JsonObject();
            for (Map.Entry<String, JsonElement> e : r.vars.entrySet()) {
                if (!e.getKey().equals("me") && (!spec.has("$set") || spec.getAsJsonObject("$set").has(e.getKey()))) {
                    into.add(e.getKey(), e.getValue());
                }
            }
            mine.add(text(spec, "$merge"), into);
        }
        JsonElement reply = render(spec.has("reply") ? spec.get("reply") : new JsonObject(), r);
        if (reply.isJsonObject() && !spec.has("$bare") && !reply.getAsJsonObject().has("status")) {
            reply.getAsJsonObject().addProperty("status", 200);
        }
        return new Object[]{200, reply};
    }

    /** The error shape every layer reads: status/errorMessage, code/msg and error{code,msg}. */
    private static Object[] error(int http, int code, String msg) {
        JsonObject inner = new JsonObject();
        inner.addProperty("code", code);
        inner.addProperty("msg", msg);
        JsonObject o = new JsonObject();
        o.addProperty("status", http == 200 ? 400 : http);
        o.addProperty("errorMessage", msg);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("error", inner);
        return new Object[]{http, o};
    }

    private static void signIn(Req r, JsonObject account) {
        r.account = account;
        if (account != null) {
            r.vars.add("me", open(account));
        }
    }

    /** Runs a named handler; returns null when it went through, else "code|message". */
    private static String handle(String name, Req r) {
        String phone = first(r, "phone", "mobile", "account");
        switch (name) {
            case "codeNew":
            case "codeOld": {
                if (phone.isEmpty()) {
                    return "4001004|请输入手机号";
                }
                if (name.equals("codeNew") == accounts.containsKey(phone)) {
                    return name.equals("codeNew") ? "4001005|手机号已被注册" : "4001031|手机号未被注册";
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[stand-in server] SMS verify code for " + phone + ": " + code);
                return null;
            }
            case "register": {
                String password = first(r, "password");
                if (phone.isEmpty() || password.isEmpty()) {
                    return "2005|用户注册失败";
                }
                if (accounts.containsKey(phone)) {
                    return "4001005|手机号已被注册";
                }
                String code = first(r, "verifycode", "valcode", "code");
                if (r.path.contains("AccountProxy") && !code.equals(codes.get(phone))) {
                    return "4001003|验证码错误，请重试";
                }
                codes.remove(phone);
                JsonObject a = new JsonObject();
                int n = ++serial;
                a.addProperty("id", String.valueOf(n));
                a.addProperty("user_id", n);
                a.addProperty("phone", phone);
                a.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
                a.addProperty("salt", secret(8));
                a.addProperty("hash", hash(a.get("salt").getAsString() + password));
                a.addProperty("authorize", secret(16));
                a.addProperty("content", secret(16));
                a.addProperty("sign", secret(16));
                a.addProperty("createTime", System.currentTimeMillis());
                accounts.put(phone, a);
                newHome(a, "我的家");
                signIn(r, a);
                return issue(r, a);
            }
            case "login": {
                JsonObject a = accounts.get(phone);
                if (a == null || !a.get("hash").getAsString().equals(hash(a.get("salt").getAsString() + first(r, "password")))) {
                    return "4001007|账号或密码错误，请重试";
                }
                signIn(r, a);
                return issue(r, a);
            }
            case "auth2": {
                for (JsonObject a : accounts.values()) {
                    if (a.get("content").getAsString().equals(first(r, "content"))
                            && a.get("sign").getAsString().equals(first(r, "sign"))) {
                        signIn(r, a);
                        return issue(r, a);
                    }
                }
                return "4001008|账号或密码错误，请重试";
            }
            case "refresh": {
                Token t = tokens.get(first(r, "refreshToken", "refresh_token"));
                if (t == null || !t.kind.equals("refresh") || t.until < System.currentTimeMillis()) {
                    return (t == null ? "4031021" : "4031022") + "|refresh token invalid";
                }
                tokens.remove(first(r, "refreshToken", "refresh_token"));
                signIn(r, t.account);
                return issue(r, t.account);
            }
            case "applyToken":
                r.vars.addProperty("access_token", token(r.account, "app"));
                r.vars.addProperty("expire_in", seconds());
                return null;
            case "userByPhone": {
                JsonObject a = accounts.get(first(r, "accountName"));
                if (a == null) {
                    return "4041011|账号不存在";
                }
                JsonObject u = new JsonObject();
                String tel = a.get("phone").getAsString();
                u.add("tel", tel.matches("\\d{1,18}") ? new JsonPrimitive(Long.parseLong(tel)) : new JsonPrimitive(tel));
                u.addProperty("nickName", a.get("nickName").getAsString());
                JsonObject picture = new JsonObject();
                picture.addProperty("path", "");
                u.add("titlePicture", picture);
                r.item = u;
                return null;
            }
            default:
                return name.startsWith("health") ? health(name, r) : name.startsWith("account") ? account(name, r)
                        : name.startsWith("shop") ? shop(name, r)
                        : name.startsWith("college") || name.startsWith("legacy") ? college(name, r)
                        : name.matches("menuDetail|recipeDelete|recipeUpdate|curveComments|encyclopediaArticle|favorite[A-Z].*|snapshot|usageRecord|heaterRecord|waterFlow|firmware") ? records(name, r) : homes(name, r);
        }
    }

    /** Issues an access and a refresh token for the account and puts them into the request's vars. */
    private static String issue(Req r, JsonObject a) {
        r.vars.addProperty("access_token", token(a, "user"));
        r.vars.addProperty("refresh_token", token(a, "refresh"));
        r.vars.addProperty("app_token", token(a, "app"));
        r.vars.addProperty("expire_in", seconds());
        return null;
    }

    private static String token(JsonObject account, String kind) {
        String t = secret(24);
        long life = seconds() * 1000L * (kind.equals("refresh") ? 30 : 1);
        tokens.put(t, new Token(account, kind, System.currentTimeMillis() + life));
        return t;
    }

    private static int seconds() {
        return data.getAsJsonObject("settings").get("tokenSeconds").getAsInt();
    }

    // ---- homes, members and invitations (the device cloud) ----

    private static String homes(String name, Req r) {
        JsonObject a = r.account;
        String uid = a.get("user_id").getAsString();
        JsonObject home = null;
        for (JsonElement h : homes) {
            if (h.getAsJsonObject().get("id").getAsString().equals(first(r, "home_id"))) {
                home = h.getAsJsonObject();
            }
        }
        if (home == null && !name.matches("homes|homeCreate|inviterList|inviteeList|inviteDelete|openInfo|deviceName|userEdit")) {
            return "4041001|home not found";
        }
        boolean admin = home != null && uid.equals(home.get("creator").getAsString());
        if (home != null && (member(home, uid) == null || (!admin && name.matches("homeEdit|homeDelete|invite|inviteCancel|devicePermission")))
                && !name.matches("accept|deny") || name.equals("memberDelete") && !admin && !uid.equals(first(r, "user_id"))) {
            return "4031001|no permission for this home";
        }
        switch (name) {
            case "openInfo":
                for (JsonObject o : accounts.values()) {
                    if (o.get("user_id").getAsString().equals(first(r, "user_id")) || o.get("phone").getAsString().equals(first(r, "user_id"))) {
                        JsonObject i = new JsonObject();
                        i.addProperty("user_id", o.get("user_id").getAsString());
                        i.addProperty("nickname", o.get("nickName").getAsString());
                        i.addProperty("phone", o.get("phone").getAsString());
                        i.addProperty("avatar", "");
                        r.item = i;
                        return null;
                    }
                }
                return "4041011|账号不存在";
            case "homes":
                for (JsonElement h : homes) {
                    if (member(h.getAsJsonObject(), uid) != null) {
                        r.list.add(h);
                    }
                }
                return null;
            case "homeCreate":
                r.item = newHome(a, first(r, "name"));
                return null;
            case "homeEdit":
                home.addProperty("name", first(r, "name"));
                r.item = home;
                return null;
            case "homeDelete":
                homes.remove(home);
                return null;
            case "devices":
                for (JsonElement e : home.getAsJsonArray("devices")) {
                    JsonObject d = e.getAsJsonObject().deepCopy();
                    d.addProperty("authority", right(home, uid, d));
                    r.list.add(d);
                }
                return null;
            case "deviceAdd": {
                String id = first(r, "device_id");
                ApplianceStandIn.Device found = id.matches("\\d+") ? ApplianceStandIn.byId(Integer.parseInt(id)) : null;
                if (found == null) {
                    return "4001034|device not found";
                }
                for (JsonElement h : homes) {
                    if (h != home && device(h.getAsJsonObject(), id) != null) {
                        return "4001191|device already in another home";
                    }
                }
                JsonObject old = device(home, id);
                JsonObject d = new JsonObject();
                d.addProperty("id", found.deviceId);
                d.addProperty("mac", found.mac);
                d.addProperty("product_id", found.productId);
                d.addProperty("access_key", found.accessKey);
                d.addProperty("name", old == null ? "" : text(old, "name"));
                d.addProperty("mcu_version", 1);
                d.addProperty("authority", first(r, "authority").isEmpty() ? "RW" : first(r, "authority"));
                d.addProperty("sub_role", number(r.vars, "sub_role"));
                home.getAsJsonArray("devices").remove(old);
                home.getAsJsonArray("devices").add(d);
                r.item = d;
                return null;
            }
            case "deviceRemove":
                return home.getAsJsonArray("devices").remove(device(home, first(r, "device_id"))) ? null : "4001034|device not found";
            case "deviceName":
                for (JsonElement h : homes) {
                    JsonObject d = device(h.getAsJsonObject(), first(r, "device_id"));
                    if (d != null) {
                        d.addProperty("name", first(r, "name"));
                        r.item = d;
                    }
                }
                return r.item.isJsonNull() ? "4001034|device not found" : null;
            case "deviceAuthority": {
                JsonElement m = member(home, first(r, "user_id"));
                if (m != null) {
                    JsonArray rights = new JsonArray();
                    for (JsonElement e : home.getAsJsonArray("devices")) {
                        JsonObject one = new JsonObject();
                        one.addProperty("device_id", text(e.getAsJsonObject(), "id"));
                        one.addProperty("authority", right(home, first(r, "user_id"), e.getAsJsonObject()));
                        rights.add(one);
                    }
                    JsonObject u = new JsonObject();
                    u.addProperty("user_id", first(r, "user_id"));
                    u.add("device_list", rights);
                    r.list.add(u);
                }
                return null;
            }
            case "devicePermission": {
                JsonElement m = member(home, first(r, "user_id"));
                if (m == null || device(home, first(r, "device_id")) == null) {
                    return m == null ? "4041011|member not found" : "4001034|device not found";
                }
                if (!m.getAsJsonObject().has("rights")) {
                    m.getAsJsonObject().add("rights", new JsonObject());
                }
                m.getAsJsonObject().getAsJsonObject("rights").addProperty(first(r, "device_id"), first(r, "authority"));
                return null;
            }
            case "userEdit":
                if (!uid.equals(first(r, "user_id"))) {
                    return "4031001|no permission for this user";
                }
                a.addProperty("nickName", first(r, "nickname"));
                return null;
            case "memberDelete":
                home.getAsJsonArray("user_list").remove(member(home, first(r, "user_id")));
                return null;
            case "invite": {
                JsonObject to = accounts.get(first(r, "account"));
                if (!first(r, "account").isEmpty() && (to == null || member(home, to.get("user_id").getAsString()) != null)) {
                    return to == null ? "4041011|账号不存在" : "4001134|已是家庭成员";
                }
                JsonObject i = new JsonObject();
                i.addProperty("id", "i" + (++serial));
                i.addProperty("home_id", home.get("id").getAsString());
                i.addProperty("home_name", home.get("name").getAsString());
                i.addProperty("inviter", a.get("user_id").getAsInt());
                i.addProperty("inviter_account", a.get("phone").getAsString());
                i.addProperty("invitee", to == null ? "0" : to.get("user_id").getAsString());
                i.addProperty("invitee_account", first(r, "account"));
                i.addProperty("role", first(r, "role").isEmpty() ? "2" : first(r, "role"));
                i.addProperty("authority", first(r, "authority"));
                i.addProperty("status", 0);
                i.addProperty("create_time", hostNow());
                invitations.add(i);
                r.item = i;
                return null;
            }
            case "inboxList":
                r.list = list(home, "inbox");
                return null;
            case "inboxClear":
                home.add("inbox", new JsonArray());
                return null;
            case "inboxAdd": {
                JsonObject m = new JsonObject();
                m.addProperty("id", "b" + (++serial));
                m.addProperty("type", number(r.vars, "type"));
                m.addProperty("title", first(r, "title"));
                m.addProperty("content", first(r, "content"));
                m.addProperty("creator", uid);
                m.addProperty("create_time", hostNow());
                JsonArray board = new JsonArray();
                board.add(m);
                board.addAll(list(home, "inbox"));
                home.add("inbox", board);
                r.item = m;
                return null;
            }
            case "inviterList":
            case "inviteeList":
                for (JsonElement e : invitations) {
                    String key = name.equals("inviterList") ? "inviter" : "invitee";
                    if (e.getAsJsonObject().get(key).getAsString().equals(uid)) {
                        r.list.add(e);
                    }
                }
                return null;
            case "inviteCancel":
                for (JsonElement e : invitations) {
                    if (text(e.getAsJsonObject(), "id").equals(first(r, "invite_id"))
                            && text(e.getAsJsonObject(), "home_id").equals(home.get("id").getAsString())) {
                        invitations.remove(e);
                        return null;
                    }
                }
                return "4041002|invitation not found";
            case "inviteDelete": {
                // The account's invitations (sent or received) named in id_list go; an id it does not hold refuses them all.
                JsonArray gone = new JsonArray();
                for (JsonElement id : r.vars.has("id_list") ? r.vars.getAsJsonArray("id_list") : new JsonArray()) {
                    JsonObject i = one(invitations, "id", id.getAsString());
                    if (i == null || !uid.equals(text(i, "inviter")) && !uid.equals(text(i, "invitee"))) {
                        return "4041002|invitation not found";
                    }
                    gone.add(i);
                }
                for (JsonElement i : gone) {
                    invitations.remove(i);
                }
                return null;
            }
            case "accept":
            case "deny":
                for (JsonElement e : invitations) {
                    JsonObject i = e.getAsJsonObject();
                    String invitee = i.get("invitee").getAsString();
                    if (i.get("id").getAsString().equals(first(r, "invite_id")) && i.get("home_id").getAsString().equals(home.get("id").getAsString())
                            && (invitee.equals(uid) || invitee.equals("0") && name.equals("accept"))) {
                        i.addProperty("status", name.equals("accept") ? 1 : 2);
                        if (name.equals("accept") && member(home, uid) == null) {
                            home.getAsJsonArray("user_list").add(user(a, i.get("role").getAsInt()));
                        }
                        return null;
                    }
                }
                return "4041002|invitation not found";
            default:
                throw new IllegalArgumentException("no handler " + name);
        }
    }

    // ---- accounts: passwords, public cards and device messages ----

    /**
     * Resetting a password with the verify code sent by getpin, changing it with the old one, a user's
     * public card by business id, and the account's device messages (alarms()) filtered by the query's
     * {"field":{"$in":[..]}} conditions (an item without the field fails); reading, deleting and clearing them
     * (message_type 1 the alarms, notify_type 2; 2 the notices, notify_type 1; 3 the broadcasts), and the unread
     * counts of the devices named and of the account's broadcasts. The account's community messages (system,
     * comment and praise reminders) and broadcasts are its copies of the content's (messages()), read ("readMessages")
     * and deleted per account; the lists and counts (infoNum) show what is left.
     */
    private static String account(String name, Req r) {
        switch (name) {
            case "accountResetPassword":
            case "accountChangePassword": {
                boolean reset = name.equals("accountResetPassword");
                String phone = first(r, "accountName", "phone");
                JsonObject a = accounts.get(phone);
                if (a == null) {
                    return "4001031|手机号未被注册";
                }
                if (reset ? !first(r, "verificationCode", "verifycode").equals(codes.get(phone))
                        : !a.get("hash").getAsString().equals(hash(a.get("salt").getAsString() + first(r, "password")))) {
                    return reset ? "4001003|验证码错误，请重试" : "4001007|原密码错误，请重试";
                }
                String password = first(r, reset ? "password" : "newPassword");
                if (password.isEmpty()) {
                    return "2006|初始化密码失败";
                }
                codes.remove(phone);
                a.addProperty("salt", secret(8));
                a.addProperty("hash", hash(a.get("salt").getAsString() + password));
                return null;
            }
            case "accountInfo": {
                JsonObject a = accountById(first(r, "userId"));
                if (a == null) {
                    return "4041011|账号不存在";
                }
                JsonObject u = new JsonObject();
                u.addProperty("userId", a.get("user_id").getAsInt());
                JsonObject profile = store(a).getAsJsonObject("profile");
                u.addProperty("name", profile != null && profile.has("nickName")
                        ? profile.get("nickName").getAsString() : a.get("nickName").getAsString());
                u.addProperty("picture", "");
                u.addProperty("createat", a.get("createTime").getAsLong());
                u.addProperty("myMenuCount", list(store(a), "menus").size());
                u.addProperty("myWorkCount", list(store(a), "works").size());
                r.item = u;
                return null;
            }
            case "accountByUserId": {
                // The business server's calls made without a token name their user in the body.
                JsonObject a = accountById(first(r, "userId"));
                if (a == null) {
                    return "4041011|账号不存在";
                }
                signIn(r, a);
                return null;
            }
            case "accountAlarms": {
                JsonElement query = r.vars.get("query");
                for (JsonElement e : alarms(r.account)) {
                    boolean in = true;
                    if (query != null && query.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> q : query.getAsJsonObject().entrySet()) {
                            JsonElement want = q.getValue().isJsonObject() ? q.getValue().getAsJsonObject().get("$in") : null;
                            String have = text(e.getAsJsonObject(), q.getKey());
                            in &= want == null || !want.isJsonArray() || have != null && want.getAsJsonArray().contains(new JsonPrimitive(have));
                        }
                    }
                    if (in) {
                        r.list.add(e);
                    }
                }
                return null;
            }
            case "accountRedPoint": {
                JsonArray read = list(store(r.account), "readMessages");
                JsonObject counts = new JsonObject();
                counts.addProperty("deviceNotice", 0);
                counts.addProperty("alertMsg", 0);
                counts.addProperty("broadcastMsg", 0);
                JsonArray named = r.vars.has("deviceList") ? r.vars.getAsJsonArray("deviceList") : new JsonArray();
                for (JsonElement e : alarms(r.account)) {
                    String kind = number(e.getAsJsonObject(), "notify_type") == 1 ? "deviceNotice" : "alertMsg";
                    if (!read.contains(e.getAsJsonObject().get("id")) && named.contains(new JsonPrimitive(Integer.parseInt(text(e.getAsJsonObject(), "from"))))) {
                        counts.addProperty(kind, number(counts, kind) + 1);
                    }
                }
                for (JsonElement e : messages(r.account, "broadcastMessages")) {
                    counts.addProperty("broadcastMsg", number(counts, "broadcastMsg") + (read.contains(e.getAsJsonObject().get("id")) ? 0 : 1));
                }
                r.item = counts;
                return null;
            }
            case "accountMessageRead":
                for (JsonElement id : r.vars.has("ids") ? r.vars.getAsJsonArray("ids") : new JsonArray()) {
                    if (!list(store(r.account), "readMessages").contains(id)) {
                        list(store(r.account), "readMessages").add(id);
                    }
                }
                return null;
            case "accountMessageDelete":
            case "accountMessageClean":
                for (Iterator<JsonElement> it = alarms(r.account).iterator(); it.hasNext(); ) {
                    JsonObject m = it.next().getAsJsonObject();
                    if (name.equals("accountMessageClean") ? number(m, "notify_type") == 3 - number(r.vars, "message_type")
                            : r.vars.has("ids") && r.vars.getAsJsonArray("ids").contains(m.get("id"))) {
                        it.remove();
                    }
                }
                if (name.equals("accountMessageClean") && number(r.vars, "message_type") == 3) {
                    store(r.account).add("broadcastMessages", new JsonArray());
                }
                return null;
            case "accountNotes":
                for (JsonElement e : messages(r.account, notes(r))) {
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    if (m.has("status") && read(r.account, m)) {
                        m.addProperty("status", "RED");
                    }
                    r.list.add(m);
                }
                return null;
            case "accountNoteRead":
                for (JsonElement e : messages(r.account, notes(r))) {
                    String id = text(e.getAsJsonObject(), "id");
                    if ((!r.vars.has("ids") || ids(r).contains(id)) && !read(r.account, e.getAsJsonObject())) {
                        list(store(r.account), "readMessages").add(id);
                    }
                }
                return null;
            case "accountNoteDelete": {
                JsonArray kept = messages(r.account, notes(r));
                for (String id : ids(r)) {
                    if (one(kept, "id", id) == null) {
                        return "4041002|消息不存在";
                    }
                }
                for (String id : ids(r)) {
                    kept.remove(one(kept, "id", id));
                }
                return null;
            }
            case "accountNoteCounts": {
                String[] kinds = {"messageNum", "systemMessages", "commentRemindNum", "commentMessages", "userLikeRemindNum", "praiseMessages"};
                JsonObject counts = new JsonObject();
                for (int i = 0; i < kinds.length; i += 2) {
                    JsonObject n = new JsonObject();
                    n.addProperty("redNum", 0);
                    n.addProperty("unredNum", 0);
                    for (JsonElement e : messages(r.account, kinds[i + 1])) {
                        String k = read(r.account, e.getAsJsonObject()) ? "redNum" : "unredNum";
                        n.addProperty(k, number(n, k) + 1);
                    }
                    counts.add(kinds[i], n);
                }
                r.item = counts;
                return null;
            }
            default:
                throw new IllegalArgumentException("no handler " + name);
        }
    }

    /** The content of messages a call is about, by its path: broadcasts, system messages, comment or praise reminders. */
    private static String notes(Req r) {
        return r.path.endsWith("/broadcast") ? "broadcastMessages" : r.path.startsWith("/message/") ? "systemMessages"
                : r.path.startsWith("/comment/") ? "commentMessages" : "praiseMessages";
    }

    /** The account's copy of the content's messages of the name, taken once, so deleted ones stay gone. */
    private static JsonArray messages(JsonObject account, String name) {
        if (!store(account).has(name)) {
            store(account).add(name, content(name).deepCopy());
        }
        return list(store(account), name);
    }

    /** Whether the account has read the message: so given ("RED"), or read since. */
    private static boolean read(JsonObject account, JsonObject m) {
        return "RED".equals(text(m, "status")) || list(store(account), "readMessages").contains(new JsonPrimitive(text(m, "id")));
    }

    /** The ids the request names ("ids"), as text. */
    private static List<String> ids(Req r) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : r.vars.has("ids") && r.vars.get("ids").isJsonArray() ? r.vars.getAsJsonArray("ids") : new JsonArray()) {
            ids.add(id.getAsString());
        }
        return ids;
    }

    /**
     * The account's device messages: each device that comes into one of its homes brings, once, a copy of each
     * alarm of content "alarmMessages" whose "from" is the device's product, now from the device (its id); so
     * deleted ones stay gone.
     */
    private static JsonArray alarms(JsonObject account) {
        JsonArray mine = list(store(account), "alarms");
        JsonArray given = list(store(account), "alarmDevices");
        for (JsonElement h : homes) {
            for (JsonElement d : member(h.getAsJsonObject(), account.get("user_id").getAsString()) == null
                    ? new JsonArray() : h.getAsJsonObject().getAsJsonArray("devices")) {
                String id = text(d.getAsJsonObject(), "id");
                if (!given.contains(new JsonPrimitive(id))) {
                    given.add(id);
                    for (JsonElement e : content("alarmMessages")) {
                        if (text(e.getAsJsonObject(), "from").equals(text(d.getAsJsonObject(), "product_id"))) {
                            JsonObject m = e.getAsJsonObject().deepCopy();
                            m.addProperty("id", text(m, "id") + "-" + id);
                            m.addProperty("from", id);
                            mine.add(m);
                        }
                    }
                }
            }
        }
        return mine;
    }

    // ---- health: the doctor service (problems, messages, doctors) and the health tests ----

    /**
     * Health consulting per account: a problem holds {problem, doctor, content, advice}. The doctor is
     * one of content "healthDoctors" (by clinic, else the first); he answers the first message of a
     * problem with his "reply" at once, and on closing leaves his "advice". Errors are the health
     * server's codes. A test's answers give the constitution (constitution()); the user is shown the one
     * of the latest test, and the recipes of that constitution's category.
     */
    private static String health(String name, Req r) {
        JsonObject mine = store(r.account);
        JsonArray problems = list(mine, "healthProblems");
        JsonObject p = null;
        String pid = first(r, "problem_id", "problemId");
        for (JsonElement e : problems) {
            if (text(e.getAsJsonObject().getAsJsonObject("problem"), "id").equals(pid)) {
                p = e.getAsJsonObject();
            }
        }
        JsonArray doctors = data.getAsJsonObject("content").getAsJsonArray("healthDoctors");
        switch (name) {
            case "healthAsk":
            case "healthQuick":
            case "healthPhone": {
                if (name.equals("healthAsk") && first(r, "text").isEmpty()) {
                    return "1001001|parameter error";
                }
                JsonObject doctor = doctors.get(0).getAsJsonObject();
                for (JsonElement d : doctors) {
                    if (text(d.getAsJsonObject(), "clinic_no").equals(first(r, "clinicNo", "clinic_no"))) {
                        doctor = d.getAsJsonObject();
                    }
                }
                doctor = render(doctor, r).getAsJsonObject();
                JsonObject problem = new JsonObject();
                problem.addProperty("id", String.valueOf(++serial));
                problem.addProperty("status", "n");
                problem.addProperty("ask", first(r, "text"));
                problem.addProperty("created_time_ms", System.currentTimeMillis());
                p = new JsonObject();
                p.add("problem", problem);
                p.add("doctor", doctor);
                p.add("content", new JsonArray());
                problems.add(p);
                if (name.equals("healthAsk")) {
                    ask(p, "text", first(r, "text"));
                }
                r.vars.addProperty("problem_id", problem.get("id").getAsInt());
                return null;
            }
            case "healthList":
                for (int i = problems.size() - 1; i >= 0; i--) {
                    JsonObject one = problems.get(i).getAsJsonObject();
                    JsonObject problem = one.getAsJsonObject("problem");
                    JsonObject item = new JsonObject();
                    item.addProperty("problemId", problem.get("id").getAsInt());
                    item.addProperty("ask", text(problem, "ask"));
                    item.addProperty("doctorName", text(one.getAsJsonObject("doctor"), "name"));
                    item.addProperty("status", text(problem, "status"));
                    item.addProperty("createdTimeMs", text(problem, "created_time_ms"));
                    r.list.add(item);
                }
                return null;
            case "healthDoctor":
                for (JsonElement d : doctors) {
                    if (text(d.getAsJsonObject(), "id").equals(first(r, "doctorId", "doctor_id"))) {
                        r.item = render(d, r);
                        return null;
                    }
                }
                return "1001001|parameter error";
            case "healthTest": {
                JsonObject test = new JsonObject();
                test.addProperty("userId", first(r, "userId"));
                test.add("scores", r.vars.get("scores"));
                test.addProperty("modifyat", String.valueOf(System.currentTimeMillis()));
                mine.add(r.path.endsWith("base_test") ? "healthBase" : "healthDetail", test);
                mine.add("healthType", constitution(r.vars.get("scores"), r.path.endsWith("base_test")));
                r.item = render(mine.get("healthType"), r);
                return null;
            }
            case "healthUser": {
                boolean tested = mine.has("healthType");
                JsonObject user = tested ? render(mine.get("healthType"), r).getAsJsonObject() : new JsonObject();
                if (!tested) {
                    user.addProperty("type", "体质测试");
                    user.addProperty("url", "");
                } else {
                    r.vars.add("healthType", user.get("type"));
                }
                user.add("base", mine.has("healthBase") ? mine.get("healthBase") : JsonNull.INSTANCE);
                user.add("health", mine.has("healthDetail") ? mine.get("healthDetail") : JsonNull.INSTANCE);
                r.item = user;
                return null;
            }
            default:
                break;
        }
        if (p == null) {
            return "1001012|the problem does not exist";
        }
        JsonObject problem = p.getAsJsonObject("problem");
        switch (name) {
            case "healthContinue":
                if (text(problem, "status").equals("c")) {
                    return "1001010|the problem has already been closed";
                }
                ask(p, first(r, "type"), first(r, "text"));
                return null;
            case "healthDetail":
                r.item = new JsonObject();
                r.item.getAsJsonObject().add("problem_detail", p);
                r.item.getAsJsonObject().add("advice_detail", p.has("advice") ? p.get("advice") : JsonNull.INSTANCE);
                return null;
            case "healthClose":
                if (text(problem, "status").equals("c")) {
                    return "1001010|the problem has already been closed";
                }
                if (text(problem, "status").equals("n")) {
                    return "1001011|the problem has not been answered";
                }
                problem.addProperty("status", "c");
                JsonElement advice = p.getAsJsonObject("doctor").get("advice");
                if (advice != null) {
                    JsonObject copy = advice.getAsJsonObject().deepCopy();
                    copy.addProperty("problemId", problem.get("id").getAsInt());
                    copy.addProperty("adviceTime", System.currentTimeMillis());
                    p.add("advice", copy);
                }
                return null;
            default:
                throw new IllegalArgumentException("no handler " + name);
        }
    }

    /**
     * The constitution that a test's answers give (its type and page): of the content "healthTypes" that name
     * questions of this test ("baseQuestions": positions in the basic test's scores, answers 0 or 1;
     * "detailQuestions": in the detailed test's, answers 1 to 5), the one whose answers average highest, if
     * that is at least the middle of the scale; otherwise the first type.
     */
    private static JsonObject constitution(JsonElement scores, boolean base) {
        JsonArray types = content("healthTypes");
        JsonObject best = types.get(0).getAsJsonObject();
        double high = base ? 0.5 : 3;
        for (JsonElement t : types) {
            JsonArray asked = t.getAsJsonObject().getAsJsonArray(base ? "baseQuestions" : "detailQuestions");
            double sum = 0;
            for (JsonElement i : asked == null ? new JsonArray() : asked) {
                JsonElement answer = scores != null && scores.isJsonArray() && i.getAsInt() < scores.getAsJsonArray().size()
                        ? scores.getAsJsonArray().get(i.getAsInt()) : null;
                sum += answer != null && answer.getAsString().matches("\\d+") ? Integer.parseInt(answer.getAsString()) : 0;
            }
            if (asked != null && asked.size() > 0 && (sum / asked.size() > high || sum / asked.size() == high && best == types.get(0))) {
                best = t.getAsJsonObject();
                high = sum / asked.size();
            }
        }
        JsonObject type = new JsonObject();
        type.add("type", best.get("type"));
        type.add("url", best.get("url"));
        return type;
    }

    /** The user's message; the doctor answers the first one of a problem at once (his "reply"). */
    private static void ask(JsonObject p, String type, String text) {
        JsonObject problem = p.getAsJsonObject("problem");
        message(p, "p", type, text);
        if (text(problem, "status").equals("n")) {
            if (text(problem, "ask").isEmpty()) {
                problem.addProperty("ask", text);
            }
            message(p, "d", "text", text(p.getAsJsonObject("doctor"), "reply"));
            problem.addProperty("status", "a");
        }
    }

    /** Adds a message to a problem: content is the JSON text [{"type":..,"text"|"file":..}]. */
    private static void message(JsonObject p, String who, String type, String text) {
        JsonObject part = new JsonObject();
        part.addProperty("type", type);
        part.addProperty(type.equals("text") ? "text" : "file", text);
        JsonArray parts = new JsonArray();
        parts.add(part);
        JsonObject m = new JsonObject();
        m.addProperty("id", ++serial);
        m.addProperty("type", who);
        m.addProperty("content", parts.toString());
        m.addProperty("created_time_ms", System.currentTimeMillis());
        p.getAsJsonArray("content").add(m);
    }

    private static JsonObject newHome(JsonObject creator, String name) {
        JsonObject h = new JsonObject();
        h.addProperty("id", String.valueOf(++serial));
        h.addProperty("name", name);
        h.addProperty("creator", creator.get("user_id").getAsString());
        h.addProperty("create_time", hostNow());
        h.addProperty("version", 1);
        JsonArray users = new JsonArray();
        users.add(user(creator, 1));
        h.add("user_list", users);
        h.add("devices", new JsonArray());
        homes.add(h);
        return h;
    }

    /** Now as the cloud writes its times ("2018-05-02T08:30:00.000Z", UTC), the form TimeUtil.hostTimeToLong reads. */
    private static String hostNow() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
    }

    private static JsonObject user(JsonObject a, int role) {
        JsonObject u = new JsonObject();
        u.addProperty("user_id", a.get("user_id").getAsString());
        u.addProperty("phone", a.get("phone").getAsString());
        u.addProperty("role", role);
        return u;
    }

    /** The home's device of that id, or null. */
    private static JsonObject device(JsonObject home, String id) {
        for (JsonElement d : home.getAsJsonArray("devices")) {
            if (text(d.getAsJsonObject(), "id").equals(id)) {
                return d.getAsJsonObject();
            }
        }
        return null;
    }

    /** A member's rights on a device: what devicePermission set, else the device's own (from device_add). */
    private static String right(JsonObject home, String uid, JsonObject device) {
        JsonElement m = member(home, uid);
        JsonObject rights = m == null ? null : m.getAsJsonObject().getAsJsonObject("rights");
        String id = text(device, "id");
        return rights != null && rights.has(id) ? rights.get(id).getAsString() : text(device, "authority");
    }

    private static JsonElement member(JsonObject home, String uid) {
        for (JsonElement u : home.getAsJsonArray("user_list")) {
            if (u.getAsJsonObject().get("user_id").getAsString().equals(uid)) {
                return u;
            }
        }
        return null;
    }

    // ---- store: goods, cart, orders, vouchers, points ----

    /** Voucher codes already exchanged (code -> account id): a code of content "voucherCodes" goes once. */
    private static final Map<String, String> redeemed = new HashMap<>();

    /**
     * The store's work per account: the goods cart (rows {uuid, skuUuid, count} of content "skus", prices in
     * fen, listed in yuan) and its orders ("indents", listed in yuan, detailed in fen); course and activity
     * orders ("orders", one per ordered line, prices in
     * yuan); each order's state as cancelling, returning or receiving it moves it (shipping is the merchant's:
     * nothing in the app ships); vouchers exchanged from content "voucherCodes"; points as records {score,
     * type 1 earned | 2 spent, kind}, whose sum is the balance, whose earnings are the growth that picks the
     * level of content "memberLevels", and whose earnings today per kind (a day's sign-in and first recipe
     * upload earn their rule of "integralRules") are the day's tasks; and the app's latest version of content
     * "appVersions".
     */
    private static String shop(String name, Req r) {
        JsonObject mine = r.account == null ? new JsonObject() : store(r.account);
        long now = System.currentTimeMillis();
        switch (name) {
            case "shopPoints": {
                int points = 0;
                int growth = 0;
                JsonObject today = new JsonObject();
                for (JsonElement e : list(mine, "points")) {
                    JsonObject p = e.getAsJsonObject();
                    int score = number(p, "score");
                    boolean earned = "1".equals(text(p, "type"));
                    points += earned ? score : -score;
                    growth += earned ? score : 0;
                    if (earned && sameDay(p.get("createTime").getAsLong(), now)) {
                        today.addProperty(text(p, "kind"), number(today, text(p, "kind")) + score);
                    }
                }
                int level = 1;
                for (JsonElement e : content("memberLevels")) {
                    level = growth >= number(e.getAsJsonObject(), "growth") ? number(e.getAsJsonObject(), "level") : level;
                }
                r.vars.addProperty("integral", points);
                r.vars.add("today", today);
                r.vars.addProperty("level", level);
                return null;
            }
            case "shopSign":
            case "shopMenu": {
                // A day's sign-in, or its first recipe upload, earns its rule's score once.
                String kind = name.equals("shopSign") ? "sign" : "menu";
                shop("shopPoints", r);
                if (number(r.vars.getAsJsonObject("today"), kind) > 0) {
                    return kind.equals("sign") ? "4001201|今日已签到" : null;
                }
                JsonObject rule = one(content("integralRules"), "kind", kind);
                r.item = point(mine, number(rule, "score"), "1", text(rule, "remark"), kind);
                return null;
            }
            case "shopTasks":
            case "shopTaskAward": {
                // A task of content "tasks" is done by the account's records: the profile's nickname, sex and
                // birthday, or today's points of its kind; its award is a points record, taken once (a daily
                // task's once a day).
                shop("shopPoints", r);
                JsonObject profile = mine.has("profile") ? mine.getAsJsonObject("profile") : new JsonObject();
                JsonObject tasks = new JsonObject();
                JsonArray rows = new JsonArray();
                for (JsonElement e : content("tasks")) {
                    JsonObject task = e.getAsJsonObject().deepCopy();
                    boolean once = text(task, "kind").equals("profile");
                    boolean done = once ? profile.has("nickName") && profile.has("sex") && profile.has("birthdate")
                            : number(r.vars.getAsJsonObject("today"), text(task, "kind")) > 0;
                    boolean got = false;
                    for (JsonElement p : list(mine, "points")) {
                        got |= ("task" + text(task, "id")).equals(text(p.getAsJsonObject(), "kind"))
                                && (once || sameDay(p.getAsJsonObject().get("createTime").getAsLong(), now));
                    }
                    task.addProperty("taskStatus", done ? 1 : 0);
                    task.addProperty("getStatus", got ? 1 : 0);
                    tasks.addProperty("sumFinish", number(tasks, "sumFinish") + (done ? 1 : 0));
                    rows.add(task);
                }
                tasks.addProperty("sumTask", rows.size());
                tasks.add("list", rows);
                JsonObject task = one(rows, "id", first(r, "taskId"));
                if (name.equals("shopTasks")) {
                    r.item = tasks;
                } else if (task == null || number(task, "taskStatus") == 0 || number(task, "getStatus") == 1) {
                    return task == null ? "4041203|任务不存在"
                            : number(task, "getStatus") == 1 ? "4001204|奖励已领取" : "4001203|任务未完成";
                } else {
                    r.item = point(mine, number(task, "integral"), "1", text(task, "name"), "task" + text(task, "id"));
                }
                return null;
            }
            case "shopIntegralOrder": {
                JsonObject goods = null;
                for (String kind : new String[]{"integralGoods", "activities"}) {
                    goods = goods == null ? goods(kind, "id", first(r, "classId", "productId"), r) : goods;
                }
                if (goods == null) {
                    return "4041201|商品不存在";
                }
                int price = number(goods, goods.has("paidIntegral") ? "paidIntegral" : "integral");
                shop("shopPoints", r);
                if (number(r.vars, "integral") < price) {
                    return "4001202|积分不足";
                }
                point(mine, price, "2", "积分兑换：" + pick(goods, "title"), "order");
                JsonObject order = order(mine, goods, goods.has("paidIntegral") ? "2" : "3", "PAD", "已支付", 1, 0, 0);
                order.addProperty("paidIntegral", price);
                order.addProperty("receiptAddress", first(r, "receiptAddressId"));
                r.item = order;
                return null;
            }
            case "shopVoucher": {
                String code = first(r, "voucherNo");
                JsonObject held = goods("voucherCodes", "voucherNo", code, r);
                if (held == null) {
                    return "4041202|兑换码无效";
                }
                if (redeemed.containsKey(code)) {
                    return "4001203|兑换码已被使用";
                }
                redeemed.put(code, r.account.get("id").getAsString());
                held.addProperty("status", Long.parseLong(text(held, "endDate")) < now ? "EXPIRED" : "EBL");
                list(mine, "vouchers").add(held);
                r.item = held;
                return null;
            }
            case "shopVoucherDel": {
                JsonObject held = one(list(mine, "vouchers"), "voucherNo", first(r, "voucherNo"));
                if (held == null) {
                    return "4041205|优惠券不存在";
                }
                list(mine, "vouchers").remove(held);
                return null;
            }
            case "shopVouchers":
            case "shopAvailable":
                r.item = new JsonArray();
                for (JsonElement e : list(mine, "vouchers")) {
                    JsonObject v = e.getAsJsonObject();
                    if ("EBL".equals(text(v, "status")) && Long.parseLong(text(v, "endDate")) < now) {
                        v.addProperty("status", "EXPIRED");
                    }
                    if (name.equals("shopAvailable") ? usable(v, first(r, "curriculumId"), now) : "EBL".equals(text(v, "status"))) {
                        r.list.add(v);
                    } else if (name.equals("shopVouchers") && "EXPIRED".equals(text(v, "status"))) {
                        r.item.getAsJsonArray().add(v);
                    }
                }
                return null;
            case "shopCashOrder": {
                JsonArray lines = r.vars.has("userShoppingCartList") ? r.vars.getAsJsonArray("userShoppingCartList") : new JsonArray();
                if (lines.size() == 0) {
                    return "4001204|请选择要购买的课程";
                }
                JsonArray made = new JsonArray();
                double total = 0;
                double paid = 0;
                JsonObject firstGoods = null;
                for (JsonElement e : lines) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject goods = goods("classes", "id", text(line, "refId"), r);
                    String type = goods == null ? "3" : "1";
                    goods = goods == null ? goods("activities", "id", text(line, "refId"), r) : goods;
                    int count = number(line, "count");
                    if (goods == null || count < 1) {
                        return goods == null ? "4041201|商品不存在" : "4001205|购买数量有误";
                    }
                    JsonObject voucher = one(list(mine, "vouchers"), "voucherNo", text(line, "voucherNo"));
                    if (!pick(line, "voucherNo").isEmpty() && (voucher == null || !usable(voucher, text(goods, "id"), now))) {
                        return "4001206|优惠券不可用";
                    }
                    double price = goods.has("price") ? goods.get("price").getAsDouble() : 0;
                    double discount = voucher == null ? 0 : Math.min(price * count, voucher.get("price").getAsDouble());
                    if (voucher != null) {
                        voucher.addProperty("status", "DBL");
                    }
                    JsonObject order = order(mine, goods, type, "NEW", "待支付", count, price, discount);
                    order.addProperty("userName", first(r, "userName"));
                    order.addProperty("tel", first(r, "tel"));
                    order.addProperty("receiptAddress", first(r, "receiptAddress"));
                    order.addProperty("remark", pick(line, "remark"));
                    order.addProperty("checkout", made.size() == 0 ? text(order, "orderNumber") : text(made.get(0).getAsJsonObject(), "orderNumber"));
                    made.add(order);
                    total += price * count;
                    paid += price * count - discount;
                    firstGoods = firstGoods == null ? goods : firstGoods;
                }
                JsonObject data = new JsonObject();
                data.add("orderList", made);
                data.addProperty("prictTotal", String.format("%.2f", total));
                data.addProperty("actuallyPriceTotal", String.format("%.2f", paid));
                data.addProperty("curriculumName", pick(firstGoods, "curriculumName", "title"));
                data.addProperty("curriculumDesc", pick(firstGoods, "curriculumDesc", "desc"));
                r.item = data;
                return null;
            }
            case "shopCart":
                for (JsonElement e : r.vars.has("list") ? r.vars.getAsJsonArray("list") : new JsonArray()) {
                    JsonObject want = e.getAsJsonObject();
                    JsonObject sku = goods("skus", "skuUuid", text(want, "skuUuid"), r);
                    int count = number(want, "count");
                    if (sku == null || count < 1 || count > number(sku, "inventory")) {
                        return sku == null ? "4041201|商品不存在" : count < 1 ? "4001205|购买数量有误" : "4001207|库存不足";
                    }
                    JsonObject row = one(list(mine, "productCart"), "uuid", text(want, "uuid"));
                    row = row == null ? one(list(mine, "productCart"), "skuUuid", text(want, "skuUuid")) : row;
                    if (row == null) {
                        row = new JsonObject();
                        row.addProperty("uuid", "sd" + (++serial));
                        row.addProperty("id", text(row, "uuid"));
                        list(mine, "productCart").add(row);
                    }
                    row.addProperty("skuUuid", text(sku, "skuUuid"));
                    row.addProperty("count", count);
                }
                return null;
            case "shopCheck":
                // The lines to order: rows of the account's goods cart (or, bought at once, goods with no row, in stock), which the shop sells.
                for (JsonElement e : r.vars.has("shopCartDetail") ? r.vars.getAsJsonArray("shopCartDetail") : new JsonArray()) {
                    JsonObject want = e.getAsJsonObject();
                    JsonObject row = one(list(mine, "productCart"), "uuid", text(want, "uuid"));
                    JsonObject sku = goods("skus", "skuUuid", row == null ? text(want, "skuUuid") : text(row, "skuUuid"), r);
                    if (sku == null || row == null && !pick(want, "uuid").isEmpty()) {
                        return "4041203|购物车里没有这件商品";
                    }
                    int count = number(row == null ? want : row, "count");
                    if (count < 1 || count > number(sku, "inventory")) {
                        return count < 1 ? "4001205|购买数量有误" : "4001207|库存不足";
                    }
                    if (!text(sku, "shopUuid").equals(first(r, "shopUuid"))) {
                        return "4001211|本店不售此商品";
                    }
                }
                return r.vars.has("shopCartDetail") && r.vars.getAsJsonArray("shopCartDetail").size() > 0 ? null : "4041203|购物车里没有这件商品";
            case "shopMenuCart": {
                // The goods a recipe lists (content "recipeGoods"), one more of each into the goods cart as shopCart adds them.
                JsonObject menu = one(content("recipeGoods"), "menuId", first(r, "menuId"));
                if (menu == null) {
                    return one(content("recipes"), "_id", first(r, "menuId")) == null ? "4041206|菜谱不存在" : "4041207|该菜谱暂无可购买的商品";
                }
                JsonObject data = new JsonObject();
                data.add("succeedList", new JsonArray());
                data.add("failureList", new JsonArray());
                for (JsonElement e : menu.getAsJsonArray("skus")) {
                    JsonObject row = one(list(mine, "productCart"), "skuUuid", e.getAsString());
                    JsonObject want = new JsonObject();
                    want.addProperty("skuUuid", e.getAsString());
                    want.addProperty("count", row == null ? 1 : number(row, "count") + 1);
                    r.vars.add("list", new JsonArray());
                    r.vars.getAsJsonArray("list").add(want);
                    String to = shop("shopCart", r) == null ? "succeedList" : "failureList";
                    data.getAsJsonArray(to).add(text(goods("skus", "skuUuid", e.getAsString(), r), "productName"));
                }
                r.item = data;
                return null;
            }
            case "shopCartList": {
                Map<String, JsonObject> shops = new LinkedHashMap<>();
                for (JsonElement e : list(mine, "productCart")) {
                    JsonObject row = e.getAsJsonObject();
                    JsonObject sku = goods("skus", "skuUuid", text(row, "skuUuid"), r);
                    if (!text(sku, "computeType").equals(first(r, "computeType"))) {
                        continue;
                    }
                    JsonObject shop = shops.get(text(sku, "shopUuid"));
                    if (shop == null) {
                        shop = new JsonObject();
                        shop.addProperty("uuid", "sg" + text(sku, "shopUuid"));
                        shop.addProperty("shopUuid", text(sku, "shopUuid"));
                        shop.addProperty("shopName", text(sku, "shopName"));
                        shop.add("shopCartDetailList", new JsonArray());
                        shops.put(text(sku, "shopUuid"), shop);
                        r.list.add(shop);
                    }
                    JsonObject detail = sku.deepCopy();
                    detail.addProperty("price", yuan(text(sku, "price")));
                    detail.addProperty("uuid", text(row, "uuid"));
                    detail.addProperty("count", text(row, "count"));
                    shop.getAsJsonArray("shopCartDetailList").add(detail);
                }
                return null;
            }
            case "shopIndent": {
                JsonObject address = one(list(mine, "addresses"), "id", first(r, "receiptAddressId"));
                if (address == null) {
                    return "4001208|请选择收货地址";
                }
                JsonArray wanted = r.vars.has("shopCartDetail") ? r.vars.getAsJsonArray("shopCartDetail") : new JsonArray();
                JsonObject indent = new JsonObject();
                int n = ++serial;
                indent.addProperty("uuid", "i" + n);
                indent.addProperty("indentNumber", "NO" + n);
                JsonArray details = new JsonArray();
                long total = 0;
                for (JsonElement e : wanted) {
                    JsonObject want = e.getAsJsonObject();
                    JsonObject row = one(list(mine, "productCart"), "uuid", text(want, "uuid"));
                    JsonObject sku = goods("skus", "skuUuid", row == null ? text(want, "skuUuid") : text(row, "skuUuid"), r);
                    int count = number(row == null ? want : row, "count");
                    if (sku == null || count < 1) {
                        return "4041203|购物车里没有这件商品";
                    }
                    JsonObject line = new JsonObject();
                    line.addProperty("uuid", row == null ? "d" + (++serial) : text(row, "uuid"));
                    line.addProperty("indentUuid", "i" + n);
                    line.addProperty("skuUuid", text(sku, "skuUuid"));
                    line.addProperty("price", text(sku, "price"));
                    line.addProperty("count", String.valueOf(count));
                    line.addProperty("status", "1");
                    JsonObject product = new JsonObject();
                    product.addProperty("name", text(sku, "productName"));
                    line.add("product", product);
                    JsonObject skuShown = new JsonObject();
                    skuShown.addProperty("name", text(sku, "name"));
                    skuShown.addProperty("image", text(sku, "image"));
                    line.add("sku", skuShown);
                    details.add(line);
                    total += Long.parseLong(text(sku, "price")) * count;
                    JsonObject shop = new JsonObject();
                    shop.addProperty("uuid", text(sku, "shopUuid"));
                    shop.addProperty("name", text(sku, "shopName"));
                    indent.add("shop", shop);
                    indent.addProperty("comeputType", text(sku, "computeType"));
                }
                if (details.size() == 0) {
                    return "4041203|购物车里没有这件商品";
                }
                for (JsonElement e : details) {
                    list(mine, "productCart").remove(one(list(mine, "productCart"), "uuid", text(e.getAsJsonObject(), "uuid")));
                }
                indent.addProperty("userUuid", first(r, "userUuid"));
                indent.addProperty("status", "1");
                // carriage: the shop's freight in yuan, as shown; totalPrice the goods and payPrice with the freight, in fen.
                String freight = text(one(content("shops"), "shopUuid", text(indent.getAsJsonObject("shop"), "uuid")), "freight");
                indent.addProperty("carriage", freight);
                indent.addProperty("totalPrice", String.valueOf(total));
                indent.addProperty("payPrice", String.valueOf(total + Math.round(Double.parseDouble(freight) * 100)));
                indent.addProperty("remark", first(r, "remark"));
                indent.addProperty("receiptAddressId", first(r, "receiptAddressId"));
                indent.add("indentInvoice", r.vars.get("indentInvoice"));
                indent.addProperty("createdTime", String.valueOf(now));
                indent.add("indentDetailList", details);
                indent.addProperty("shopUuid", text(indent.getAsJsonObject("shop"), "uuid"));
                list(mine, "indents").add(indent);
                r.item = indent;
                return null;
            }
            case "shopState": {
                // An order's next state: course orders (NEW, PAD, SHIP, DON, ...) by orderNumber, goods orders
                // ("indents", 1 to pay, 4 shipped, 5 received, 6 cancelled) by indentNumber.
                boolean indent = r.path.startsWith("/indent/");
                JsonObject o = one(list(mine, indent ? "indents" : "orders"), indent ? "indentNumber" : "orderNumber",
                        first(r, "indentNumber", "orderNumber"));
                String[] step = r.path.contains("/return") ? new String[]{"PAD|DON", "ING", "退货中"}
                        : r.path.contains("/orderDown") ? new String[]{"SHIP", "DON", "已完成"}
                        : r.path.contains("/done") ? new String[]{"4", "5", ""}
                        : indent ? new String[]{"1", "6", ""} : new String[]{"NEW|PAYING", "CAL", "已取消"};
                if (o == null) {
                    return "4041204|订单不存在";
                }
                if (!text(o, "status").matches(step[0])) {
                    return "4001209|订单当前状态不能进行此操作";
                }
                o.addProperty("status", step[1]);
                o.addProperty(indent ? "updateTime" : "orderStatus", indent ? String.valueOf(now) : step[2]);
                return null;
            }
            case "shopCharge": {
                // A payment charge, asked without a token: the user's unpaid order, for its amount in fen; the first
                // order of a checkout (shopCashOrder) also for the unpaid orders of that checkout together.
                JsonObject a = accountById(first(r, "userId"));
                JsonObject o = a == null ? null : one(list(store(a), "orders"), "orderNumber", first(r, "orderNo"));
                if (o == null) {
                    return "4041204|订单不存在";
                }
                if (!"NEW".equals(text(o, "status"))) {
                    return "4001209|订单当前状态不能进行此操作";
                }
                long all = 0;
                for (JsonElement e : list(store(a), "orders")) {
                    JsonObject same = e.getAsJsonObject();
                    boolean counts = "NEW".equals(text(same, "status")) && first(r, "orderNo").equals(text(same, "checkout"));
                    all += counts ? Math.round(same.get("actuallyPrice").getAsDouble() * 100) : 0;
                }
                long amount = number(r.vars, "amount");
                return Math.round(o.get("actuallyPrice").getAsDouble() * 100) == amount || all == amount ? null : "4001210|支付金额与订单不符";
            }
            case "shopCarriage":
                return one(content("shops"), "shopUuid", first(r, "shopUuid")) == null ? "4041208|店铺不存在" : null;
            case "shopPay": {
                // A goods order's payment (Alipay by uuid, WeChat by indentNumber): the account's unpaid order, at its pay price.
                boolean wx = r.path.contains("/wxPay/");
                JsonObject o = one(list(mine, "indents"), wx ? "indentNumber" : "uuid", first(r, wx ? "indentNumber" : "uuid"));
                if (o == null) {
                    return "4041204|订单不存在";
                }
                if (!"1".equals(text(o, "status"))) {
                    return "4001209|订单当前状态不能进行此操作";
                }
                r.vars.addProperty("amount", java.math.BigDecimal.valueOf(Long.parseLong(text(o, "payPrice")), 2).toPlainString());
                return null;
            }
            case "shopLogistics": {
                // A shipped goods order (status 4, shipTime) has its carrier's steps; 5 adds the receipt.
                JsonObject o = one(list(mine, "indents"), "indentNumber", first(r, "indentNumber"));
                if (o == null) {
                    return "4041204|订单不存在";
                }
                if (text(o, "status").equals("5")) {
                    r.list.add(step("已签收", text(o, "updateTime")));
                }
                if (text(o, "status").matches("[45]")) {
                    r.list.add(step("【" + text(o.getAsJsonObject("shop"), "name") + "】已发货", text(o, "shipTime")));
                    r.vars.addProperty("logisticsNumber", "SF" + text(o, "indentNumber"));
                }
                r.item = new JsonArray();
                for (JsonElement e : o.getAsJsonArray("indentDetailList")) {
                    JsonObject image = new JsonObject();
                    image.addProperty("skuImg", text(e.getAsJsonObject().getAsJsonObject("sku"), "image"));
                    r.item.getAsJsonArray().add(image);
                }
                return null;
            }
            case "shopIndents":
                // The goods orders as their list shows them: the pay price, goods total and item prices in yuan.
                for (JsonElement e : list(mine, "indents")) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("totalPrice", yuan(text(o, "totalPrice")));
                    o.addProperty("payPrice", yuan(text(o, "payPrice")));
                    for (JsonElement d : o.getAsJsonArray("indentDetailList")) {
                        d.getAsJsonObject().addProperty("price", yuan(text(d.getAsJsonObject(), "price")));
                    }
                    r.list.add(o);
                }
                return null;
            case "shopIndentDetail":
                r.item = one(list(mine, "indents"), "indentNumber", first(r, "indentNumber"));
                return r.item == null ? "4041204|订单不存在" : null;
            case "shopUpdate": {
                JsonObject latest = goods("appVersions", "type", first(r, "type"), r);
                boolean older = latest != null && newer(text(latest, "version"), first(r, "version"));
                r.vars.addProperty("update", older ? "1" : "0");
                r.vars.addProperty("url", older ? text(latest, "url") : "");
                r.vars.addProperty("latest", latest == null ? "" : text(latest, "version"));
                return null;
            }
            default:
                throw new IllegalArgumentException("no handler " + name);
        }
    }

    private static JsonArray content(String name) {
        return data.getAsJsonObject("content").getAsJsonArray(name);
    }

    /** The item of the list whose field holds the value (the stored one itself), or null. */
    private static JsonObject one(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            if (value != null && !value.isEmpty() && value.equals(text(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The catalogue item of content kind whose field holds the value, as replies show it, or null. */
    private static JsonObject goods(String kind, String field, String value, Req r) {
        JsonObject o = one(content(kind), field, value);
        return o == null ? null : render(o, r).getAsJsonObject();
    }

    /** The first of the fields that the object holds and is not empty, else "". */
    private static String pick(JsonObject o, String... names) {
        for (String n : names) {
            if (o != null && text(o, n) != null && !text(o, n).isEmpty()) {
                return text(o, n);
            }
        }
        return "";
    }

    /** An amount in fen as yuan, as the screens that show it as sent read it ("13800" is "138"). */
    private static String yuan(String fen) {
        return java.math.BigDecimal.valueOf(Long.parseLong(fen), 2).stripTrailingZeros().toPlainString();
    }

    /** Adds a points record: type 1 earns the score, type 2 spends it; kind tells a day's sign-in. */
    private static JsonObject point(JsonObject mine, int score, String type, String remark, String kind) {
        JsonObject p = new JsonObject();
        p.addProperty("score", score);
        p.addProperty("type", type);
        p.addProperty("remark", remark);
        p.addProperty("kind", kind);
        return add(list(mine, "points"), p, null);
    }

    /** One step of a carrier's track, at a time given in milliseconds. */
    private static JsonObject step(String context, String millis) {
        JsonObject s = new JsonObject();
        s.addProperty("context", context);
        s.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(millis))));
        return s;
    }

    /** A voucher the account can use now on that class: valid today, unused, and made for it. */
    private static boolean usable(JsonObject v, String classId, long now) {
        return "EBL".equals(text(v, "status")) && Long.parseLong(text(v, "startDate")) <= now
                && now <= Long.parseLong(text(v, "endDate")) && ("," + text(v, "curriculumIds") + ",").contains("," + classId + ",");
    }

    /** Stores an order of one line (a class, an activity or points goods) as the order lists show it. */
    private static JsonObject order(JsonObject mine, JsonObject goods, String type, String status, String shown, int count,
                                    double price, double discount) {
        JsonObject o = new JsonObject();
        o.addProperty("refId", text(goods, "id"));
        o.addProperty("orderType", type);
        o.addProperty("status", status);
        o.addProperty("orderStatus", shown);
        o.addProperty("title", pick(goods, "curriculumName", "title"));
        o.addProperty("imagePath", goods.has("picture") ? pick(goods.getAsJsonObject("picture"), "path") : "");
        o.addProperty("storeName", goods.has("store") ? pick(goods.getAsJsonObject("store"), "storeName") : pick(goods, "address"));
        o.addProperty("storeAddress", "");
        o.addProperty("price", price);
        o.addProperty("number", count);
        o.addProperty("freightPrice", 0);
        o.addProperty("discountPrice", discount);
        o.addProperty("actuallyPrice", price * count - discount);
        o.addProperty("paidIntegral", 0);
        o.addProperty("canReturn", 1);
        o.addProperty("startTime", pick(goods, "startTime", "startDate"));
        o.addProperty("endTime", pick(goods, "endTime", "endDate"));
        o = add(list(mine, "orders"), o, null);
        o.addProperty("orderNumber", "NO" + text(o, "id"));
        return o;
    }

    /** The place of the list (each with its lat and lng) nearest to the one given, or null when that is no place. */
    private static JsonObject nearest(JsonArray places, String lat, String lng) {
        JsonObject found = null;
        double best = Double.MAX_VALUE;
        try {
            for (JsonElement e : places) {
                JsonObject c = e.getAsJsonObject();
                double d = Math.pow(c.get("lat").getAsDouble() - Double.parseDouble(lat), 2)
                        + Math.pow(c.get("lng").getAsDouble() - Double.parseDouble(lng), 2);
                if (d < best) {
                    best = d;
                    found = c;
                }
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return found;
    }

    // ---- college, search and the older app ----

    /** Phones whose verify code the older app's validateCodeIsTrue confirmed, so a new password may be set. */
    private static final java.util.Set<String> legacyVerified = new java.util.HashSet<>();

    /**
     * The college (its city by venue, code or nearest place; the account's booked classes with what their
     * orders paid) and the older app's layer: its login (password plain or in the Base64 form of EncryptUtils),
     * verify codes and new password, course places (the catalogue's enrolments plus every account's enrolments
     * and orders), orders and their charge, cart, favourites and praises (and the lists of the account's
     * favourites and enrolments), shares, head pictures, readings, daily signs and points (one per sign and
     * per thing first shared, less those spent on orders and gifts; its records are the notices). Failures
     * are "code|message" for the route's "fail" template; code 1 is the older app's refusal, which its logic
     * classes hand to onError.
     */
    private static String college(String name, Req r) {
        JsonObject mine = r.account == null ? null : store(r.account);
        switch (name) {
            case "collegeCity": {
                String code = first(r, "cityCode");
                if (!first(r, "storeId").isEmpty()) {
                    JsonObject venue = one(content("stores"), "id", first(r, "storeId"));
                    if (venue == null) {
                        return "4041020|场馆不存在";
                    }
                    code = text(venue, "cityCode");
                }
                JsonObject city = code.isEmpty() ? null : one(content("cities"), "cityCode", code);
                if (code.isEmpty()) {
                    city = nearest(content("cities"), first(r, "lats"), first(r, "lngs"));
                    if (city == null) {
                        return "4001020|没有定位";
                    }
                }
                if (city == null) {
                    return "4041021|城市未开通";
                }
                r.vars.addProperty("cityCode", text(city, "cityCode"));
                return null;
            }
            case "collegeNearStore":
                // getNearStore: the venue of content "stores" nearest to the place sent (x its longitude, y its latitude),
                // with its activities and classes: those its storeId picks, as for a venue picked by hand (storeInfo403).
                r.item = nearest(content("stores"), first(r, "y"), first(r, "x"));
                if (r.item != null) {
                    r.vars.addProperty("storeId", text(r.item.getAsJsonObject(), "id"));
                }
                return r.item == null ? "4001020|没有定位" : null;
            case "collegeMyClasses": {
                // isJoin 2: classes still to come; 1: ended ones. count: ended ones the account has not rated.
                boolean ended = first(r, "isJoin").equals("1");
                int unrated = 0;
                for (JsonElement o : list(mine, "orders")) {
                    // an order holds one ordered line (shopCashOrder): its class and how many places
                    JsonObject c = one(content("classes"), "id", text(o.getAsJsonObject(), "refId"));
                    if (c != null) {
                        c = render(c, r).getAsJsonObject();
                        boolean over = Long.parseLong(text(c, "endTime")) < System.currentTimeMillis();
                        boolean rated = false;
                        for (JsonElement e : list(mine, "evaluations")) {
                            rated |= text(c, "id").equals(text(e.getAsJsonObject(), "refId"));
                        }
                        unrated += over && !rated ? 1 : 0;
                        if (over == ended) {
                            JsonObject venue = one(content("stores"), "id", text(c, "storeId"));
                            JsonObject store = c.getAsJsonObject("store").deepCopy();
                            store.addProperty("detailAddress", venue == null ? "" : text(venue, "detailAddress"));
                            JsonObject mineClass = new JsonObject();
                            for (String k : new String[]{"id", "curriculumName", "startTime", "endTime", "url"}) {
                                mineClass.add(k, c.get(k));
                            }
                            mineClass.addProperty("orderId", text(o.getAsJsonObject(), "id"));
                            mineClass.addProperty("count", text(o.getAsJsonObject(), "number"));
                            mineClass.add("paidAmount", o.getAsJsonObject().get("actuallyPrice"));
                            mineClass.add("amount", c.get("price"));
                            mineClass.add("picture", c.get("picture"));
                            mineClass.add("store", store);
                            r.list.add(mineClass);
                        }
                    }
                }
                r.vars.addProperty("unrated", unrated);
                return null;
            }
            case "legacyLogin": {
                // LoginActivity sends the password in EncryptUtils' form (UTF-8 bytes in Base64), the
                // saved-login screens send it as typed.
                String failure = handle("login", r);
                if (failure != null) {
                    try {
                        r.vars.addProperty("password", new String(Base64.getDecoder().decode(first(r, "password")),
                                StandardCharsets.UTF_8));
                    } catch (IllegalArgumentException notEncoded) {
                        return failure;
                    }
                    failure = handle("login", r);
                }
                if (failure == null) {
                    r.vars.addProperty("point", legacyPoints(store(r.account)));
                }
                return failure;
            }
            case "legacyCode": {
                // type 0: for a new account; 1: for an existing one. isTrue 1, 2, 3: registered, asked within a minute, not registered.
                String phone = first(r, "mobile");
                if (first(r, "type").equals("0") == accounts.containsKey(phone)) {
                    return first(r, "type").equals("0") ? "1|手机号已被注册" : "3|手机号未被注册";
                }
                Long asked = legacySent.get(phone);
                if (asked != null && System.currentTimeMillis() - asked < 60000) {
                    return "2|一分钟内已经获取过验证码";
                }
                String code = String.format("%04d", RANDOM.nextInt(10000));
                codes.put(phone, code);
                legacySent.put(phone, System.currentTimeMillis());
                legacyVerified.remove(phone);
                System.out.println("[stand-in server] SMS verify code for " + phone + ": " + code);
                return null;
            }
            case "legacyCodeCheck":
                if (!first(r, "validateCode").equals(codes.get(first(r, "mobile")))) {
                    return "1|验证码错误";
                }
                legacyVerified.add(first(r, "mobile"));
                return null;
            case "legacyPassword": {
                JsonObject a = accounts.get(first(r, "mobile"));
                if (a == null || !legacyVerified.remove(first(r, "mobile")) || first(r, "password").isEmpty()) {
                    return "1|密码重置失败";
                }
                codes.remove(first(r, "mobile"));
                a.addProperty("salt", secret(8));
                a.addProperty("hash", hash(a.get("salt").getAsString() + first(r, "password")));
                return null;
            }
            case "legacyCourse":
                // getCourseInfo: the course as the account sees it, with the recipes its recipeIds name.
                r.item = legacyCourse(first(r, "courseid"), r);
                if (r.item == null) {
                    return "1|课程不存在";
                }
                r.list = legacyRecipes(r.item.getAsJsonObject(), r);
                return null;
            case "legacyInfo": {
                // A theme's, a gift's or an experience store's page: the one asked (id); an unknown one is refused.
                String kind = r.path.contains("theme") ? "legacyArticles" : r.path.contains("gift") ? "legacyGifts" : "legacyStores";
                r.item = goods(kind, "id", first(r, "id"), r);
                return r.item == null ? "1|" + (kind.equals("legacyArticles") ? "主题" : kind.equals("legacyGifts") ? "礼品" : "体验馆") + "不存在" : null;
            }
            case "legacyRecipe": {
                // A recipe as the account sees it: its favourites, and whether the account is among them.
                JsonObject recipe = goods("legacyRecipes", "id", first(r, "recipeid", "recipeId"), r);
                if (recipe == null) {
                    return "1|菜谱不存在";
                }
                legacyMark(recipe, "favorite", "isFavorite", "legacyFavoriteRecipe", r);
                legacyMark(recipe, "agree", "isAgree", "legacyAgreeRecipe", r);
                r.item = recipe;
                return null;
            }
            case "legacyReading": {
                // A reading of a thing (thirdId) of a kind (type) is counted; one of no thing is refused.
                if (number(r.vars, "thirdId") < 1) {
                    return "1|阅读失败";
                }
                r.vars.addProperty("readNum", legacyReadings.merge(first(r, "type") + ":" + first(r, "thirdId"), 1, Integer::sum));
                return null;
            }
            case "legacyRecipeWorks":
                // get_homework_by_recipe: every account's works of the recipe, with their marks.
                r.list = legacyWorks("recipeId", first(r, "recipeId"), r);
                return null;
            case "legacyRecipeComments":
                // get_recipe_message: the catalogue's comments of the recipe, then every account's (each newest first).
                r.list = legacyKept("legacyComments", "recipeId", first(r, "recipeId"));
                return null;
            case "legacyCommenters":
                // get_recipe_comment: the people who commented on the recipe (the catalogue's and every account's), each once.
                if (one(content("legacyRecipes"), "id", first(r, "recipeId")) == null) {
                    return "1|菜谱不存在";
                }
                for (JsonElement e : legacyKept("legacyComments", "recipeId", first(r, "recipeId"))) {
                    JsonObject c = e.getAsJsonObject();
                    if (one(r.list, "id", text(c, "clientId")) == null) {
                        JsonObject person = new JsonObject();
                        person.add("id", c.get("clientId"));
                        person.add("name", c.get("name"));
                        person.add("photo", c.get("photo"));
                        r.list.add(person);
                    }
                }
                return null;
            case "legacyShareList":
                // messageShareList: every account's shares and the catalogue's, newest first, ten a page.
                r.item = legacyPage(legacyShares(r), r);
                return null;
            case "legacyShareComments":
                r.list = legacyKept("legacyShareComments", "messageId", first(r, "messageId"));
                return null;
            case "legacyFavoured": {
                // A master's, activity's or course's page: the one asked with its recipes (recipeIds), and whether the
                // account marked it as a favourite.
                String type = r.path.contains("master") ? "master" : r.path.contains("activity") ? "activity" : "course";
                JsonObject item = goods(legacyCatalogue(type), "id", first(r, type + "Id"), r);
                if (item == null) {
                    return "1|" + (type.equals("master") ? "大师" : type.equals("activity") ? "活动" : "课程") + "不存在";
                }
                item.add("recipes", legacyRecipes(item, r));
                r.item = item;
                r.vars.addProperty("isFavorite", mine != null
                        && one(list(mine, legacyFavourites(type)), "id", first(r, type + "Id")) != null ? 1 : 0);
                return null;
            }
            default:
                break;
        }
        if (mine == null) {
            return "1|请先登录";
        }
        String courseId = first(r, "courseid", "courseId");
        switch (name) {
            case "legacyFavoriteCourse":
            case "legacyAgreeCourse":
            case "legacyFavoriteRecipe":
            case "legacyAgreeRecipe": {
                boolean recipe = name.endsWith("Recipe");
                String id = recipe ? first(r, "recipeid") : courseId;
                if (one(content(recipe ? "legacyRecipes" : "legacyCourses"), "id", id) == null) {
                    return "1|" + (recipe ? "菜谱" : "课程") + "不存在";
                }
                r.vars.addProperty("isTrue", one(list(mine, name), "id", id) == null);
                if (r.vars.get("isTrue").getAsBoolean()) {
                    legacyToggle(list(mine, name), id);
                }
                return null;
            }
            case "legacyCollect": {
                // favorite and cancel_favorite: the account's mark of a master, activity, course or recipe (type).
                String type = first(r, "type");
                if (!type.matches("master|activity|course|recipe") || one(content(legacyCatalogue(type)), "id", first(r, "id")) == null) {
                    return "1|收藏的内容不存在";
                }
                String marks = legacyFavourites(type);
                JsonObject mark = one(list(mine, marks), "id", first(r, "id"));
                boolean cancel = r.path.endsWith("cancel_favorite");
                if ((mark == null) == cancel) {
                    return cancel ? "1|尚未收藏" : "1|已经收藏";
                }
                legacyToggle(list(mine, marks), first(r, "id"));
                return null;
            }
            case "legacyCart": {
                JsonObject c = legacyCourse(courseId, r);
                if (c == null || number(c, "remain") < 1) {
                    return c == null ? "1|课程不存在" : "1|课程已满员";
                }
                if (one(list(mine, "legacyCart"), "id", courseId) != null) {
                    return "1|课程已在购物车中";
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", courseId);
                list(mine, "legacyCart").add(item);
                return null;
            }
            case "legacyCartList": {
                java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
                for (JsonElement e : list(mine, "legacyCart")) {
                    JsonObject c = legacyCourse(text(e.getAsJsonObject(), "id"), r);
                    JsonObject item = new JsonObject();
                    for (String k : new String[]{"id", "name", "date", "time", "fee"}) {
                        item.add(k, c.get(k));
                    }
                    r.list.add(item);
                    amount = amount.add(new java.math.BigDecimal(text(c, "fee")));
                }
                r.vars.addProperty("count", r.list.size());
                r.vars.addProperty("amount", amount.toPlainString());
                return null;
            }
            case "legacyOrder": {
                JsonObject c = legacyCourse(courseId, r);
                int places = number(r.vars, "number");
                int point = number(r.vars, "point");
                if (c == null) {
                    return "1|课程不存在";
                }
                if (places < 1 || places > number(c, "remain")) {
                    return "1|剩余名额不足";
                }
                if (point < 0 || point > legacyPoints(mine)) {
                    return "1|积分不足";
                }
                String fee = new java.math.BigDecimal(text(c, "fee")).multiply(java.math.BigDecimal.valueOf(places)).toPlainString();
                JsonObject o = new JsonObject();
                o.addProperty("orderno", "LG" + (++serial));
                o.add("clientId", r.account.get("user_id"));
                o.add("courseId", c.get("id"));
                for (String k : new String[]{"name", "photo", "spotname", "address", "hotline"}) {
                    o.add(k, c.get(k));
                }
                o.addProperty("dateTime", text(c, "date") + " " + text(c, "time"));
                o.addProperty("enrolment_num", places);
                o.addProperty("point", point);
                o.addProperty("fee", fee);
                o.addProperty("totalFee", fee);
                o.addProperty("pay_state", 0);
                o.addProperty("pay_desc", "待支付");
                o.addProperty("ts", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault()).format(Instant.now()));
                o.addProperty("updateTs", "");
                list(mine, "legacyOrders").add(o);
                r.item = o;
                return null;
            }
            case "legacyOrders":
                r.list = list(mine, "legacyOrders");
                return null;
            case "legacyMarked": {
                // getFavoriteRecipe, getFavoriteCourse and my_favorite of a type: the recipes, courses, masters
                // or activities the account marked as favourites.
                String type = r.path.endsWith("Recipe") ? "recipe" : r.path.endsWith("Course") ? "course" : first(r, "type");
                JsonArray marked = new JsonArray();
                for (JsonElement e : type.matches("master|activity|course|recipe") ? list(mine, legacyFavourites(type)) : new JsonArray()) {
                    String id = text(e.getAsJsonObject(), "id");
                    marked.add(type.equals("course") ? legacyCourse(id, r) : goods(legacyCatalogue(type), "id", id, r));
                }
                r.item = marked;
                return null;
            }
            case "legacyEnrolled": {
                // my_course: the courses the account enrolled in.
                JsonArray enrolled = new JsonArray();
                for (JsonElement e : list(mine, "legacyCourseEnrolls")) {
                    enrolled.add(legacyCourse(text(e.getAsJsonObject(), "id"), r));
                }
                r.item = enrolled;
                return null;
            }
            case "legacyWork": {
                // commit_homework.do: the work's photo (homeworkPhoto) for a recipe of the catalogue, kept with its author.
                JsonObject recipe = one(content("legacyRecipes"), "id", first(r, "recipeId"));
                r.vars.addProperty("point", legacyPoints(mine));
                if (recipe == null || first(r, "homeworkPhoto").isEmpty()) {
                    return recipe == null ? "1|菜谱不存在" : "1|请选择照片";
                }
                JsonObject work = new JsonObject();
                work.add("recipeId", recipe.get("id"));
                work.add("name", recipe.get("name"));
                work.add("clientId", r.account.get("user_id"));
                work.add("username", r.account.get("nickName"));
                work.addProperty("ecPhoto", mine.has("legacyClient") ? pick(mine.getAsJsonObject("legacyClient"), "photo") : "");
                work.addProperty("ehPhoto", first(r, "homeworkPhoto"));
                work.addProperty("photo", first(r, "homeworkPhoto"));
                work.addProperty("comment", "");
                work.addProperty("mark", 0);
                add(list(mine, "legacyWorks"), work, null);
                return null;
            }
            case "legacyMyWorks":
                // my_homework: the works the account handed in.
                r.list = legacyWorks("clientId", r.account.get("user_id").getAsString(), r);
                return null;
            case "legacyWorkMark": {
                // update_homework_mark: one mark of a work per account.
                if (legacyWorks("id", first(r, "homeworkId"), r).size() == 0) {
                    return "1|作品不存在";
                }
                if (one(list(mine, "legacyMarkedWorks"), "id", first(r, "homeworkId")) != null) {
                    return "1|已经点过赞";
                }
                legacyToggle(list(mine, "legacyMarkedWorks"), first(r, "homeworkId"));
                return null;
            }
            case "legacyComment": {
                // update_recipe_comment: a comment of a recipe of the catalogue, by the signed-in account.
                if (one(content("legacyRecipes"), "id", first(r, "recipeId")) == null || first(r, "content").trim().isEmpty()) {
                    return first(r, "content").trim().isEmpty() ? "1|留言内容为空" : "1|菜谱不存在";
                }
                JsonObject comment = new JsonObject();
                comment.addProperty("recipeId", first(r, "recipeId"));
                comment.add("clientId", r.account.get("user_id"));
                comment.add("name", r.account.get("nickName"));
                comment.addProperty("photo", mine.has("legacyClient") ? pick(mine.getAsJsonObject("legacyClient"), "photo") : "");
                comment.addProperty("content", first(r, "content"));
                comment.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
                add(list(mine, "legacyComments"), comment, null);
                return null;
            }
            case "legacyShare": {
                // commit_share_photo.do: the text comes as its UTF-8 bytes sent as ISO-8859-1 characters
                // (HttpHelper.upLoadMoreIcon), the pictures as photo0, photo1, ...
                JsonObject share = new JsonObject();
                share.addProperty("messageId", ++serial);
                share.add("clientId", r.account.get("user_id"));
                share.add("username", r.account.get("nickName"));
                share.addProperty("time", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault()).format(Instant.now()));
                share.addProperty("content", new String(first(r, "content").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                JsonArray photos = new JsonArray();
                for (int i = 0; r.vars.has("photo" + i); i++) {
                    JsonObject photo = new JsonObject();
                    photo.add("photo", r.vars.get("photo" + i));
                    photos.add(photo);
                }
                share.add("photoList", photos);
                add(list(mine, "legacyShares"), share, null);
                return null;
            }
            case "legacyMyShares": {
                // myMessageShareList: the shares the account posted, newest first, ten a page.
                JsonArray shares = new JsonArray();
                for (JsonElement e : legacyShares(r)) {
                    if (one(list(mine, "legacyShares"), "messageId", text(e.getAsJsonObject(), "messageId")) != null) {
                        shares.add(e);
                    }
                }
                r.item = legacyPage(shares, r);
                return null;
            }
            case "legacySharePraise": {
                // messagePraise: praises the share, or takes the account's praise back.
                JsonObject share = one(legacyShares(r), "messageId", first(r, "messageId"));
                if (share == null) {
                    return "1|分享不存在";
                }
                legacyToggle(list(mine, name), first(r, "messageId"));
                r.item = one(legacyShares(r), "messageId", first(r, "messageId"));
                return null;
            }
            case "legacyShareComment": {
                // messageComment: the account's comment on a share, listed by messageCommentList.
                if (one(legacyShares(r), "messageId", first(r, "messageId")) == null || first(r, "content").trim().isEmpty()) {
                    return "1|评论失败";
                }
                JsonObject comment = new JsonObject();
                comment.addProperty("id", ++serial);
                comment.addProperty("messageId", first(r, "messageId"));
                comment.add("clientId", r.account.get("user_id"));
                comment.add("username", r.account.get("nickName"));
                comment.addProperty("photo", text(legacyUser(r.account.get("user_id").getAsString(), r), "photo"));
                comment.addProperty("comment", first(r, "content"));
                comment.addProperty("time", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault()).format(Instant.now()));
                list(mine, "legacyShareComments").add(comment);
                return null;
            }
            case "legacyShareCommentDelete": {
                // messageCommentDelete: a comment the account wrote, or one on the account's own share.
                String me = r.account.get("user_id").getAsString();
                for (JsonObject s : stores.values()) {
                    JsonObject comment = s.has("legacyShareComments") ? one(s.getAsJsonArray("legacyShareComments"), "id", first(r, "commentId")) : null;
                    JsonObject share = comment == null ? null : one(legacyShares(r), "messageId", text(comment, "messageId"));
                    if (comment != null && (me.equals(text(comment, "clientId")) || share != null && me.equals(text(share, "clientId")))) {
                        s.getAsJsonArray("legacyShareComments").remove(comment);
                        return null;
                    }
                }
                return "1|评论不存在";
            }
            case "legacyShareDelete": {
                // messageDelete: one of the account's own shares.
                if (!list(mine, "legacyShares").remove(one(list(mine, "legacyShares"), "messageId", first(r, "messageId")))) {
                    return "1|分享不存在";
                }
                return null;
            }
            case "legacyFollow": {
                // favoriteClient: follows a user (an account or a catalogue share's author), or stops following.
                String id = first(r, "favoriteClientId");
                if (legacyUser(id, r) == null || id.equals(r.account.get("user_id").getAsString())) {
                    return legacyUser(id, r) == null ? "1|用户不存在" : "1|不能关注自己";
                }
                boolean follow = legacyToggle(list(mine, name), id);
                r.vars.addProperty("isFavorite", follow ? 1 : 0);
                return null;
            }
            case "legacyFollowed": {
                // myFavoriteList: the users the account follows, each with its followers, ten a page.
                JsonArray followed = new JsonArray();
                for (JsonElement e : list(mine, "legacyFollow")) {
                    String id = text(e.getAsJsonObject(), "id");
                    JsonObject user = legacyUser(id, r);
                    JsonObject one = new JsonObject();
                    one.addProperty("favoriteClientId", id);
                    one.add("favoriteClientName", user.get("username"));
                    one.add("favoriteClientMobile", user.get("mobile"));
                    one.add("favoriteClientPhoto", user.get("photo"));
                    one.addProperty("favoriteNum", legacyMarks("legacyFollow", id));
                    one.addProperty("isFavorite", 1);
                    followed.add(one);
                }
                r.item = legacyPage(followed, r);
                return null;
            }
            case "legacyPhoto": {
                // commit_client_photo.do: the uploaded picture becomes the head, or by type the background.
                if (first(r, "photo").isEmpty()) {
                    return "1|请选择照片";
                }
                JsonObject client = mine.has("legacyClient") ? mine.getAsJsonObject("legacyClient") : new JsonObject();
                client.addProperty(first(r, "type").equals("background") ? "background" : "photo", first(r, "photo"));
                mine.add("legacyClient", client);
                return null;
            }
            case "legacyExchange": {
                // A gift of content legacyGifts for its price in points, when the account has that many.
                JsonObject gift = one(content("legacyGifts"), "id", first(r, "giftId"));
                if (gift == null || number(gift, "price") > legacyPoints(mine)) {
                    return gift == null ? "1|礼品不存在" : "1|积分不足";
                }
                JsonObject exchange = new JsonObject();
                exchange.add("id", gift.get("id"));
                exchange.add("name", gift.get("name"));
                exchange.add("point", gift.get("price"));
                exchange.addProperty("day", LocalDate.now().toString());
                list(mine, "legacyExchanges").add(exchange);
                r.vars.addProperty("point", legacyPoints(mine));
                return null;
            }
            case "legacyMyGifts":
                // my_gift: the gifts the account exchanged.
                for (JsonElement e : list(mine, "legacyExchanges")) {
                    r.list.add(goods("legacyGifts", "id", text(e.getAsJsonObject(), "id"), r));
                }
                return null;
            case "legacySharePoint": {
                // A thing (thirdId) shared for the first time earns a point (isTrue 0), again none (isTrue 1).
                boolean first = one(list(mine, "legacyShared"), "id", first(r, "thirdId")) == null;
                if (first) {
                    JsonObject shared = new JsonObject();
                    shared.addProperty("id", first(r, "thirdId"));
                    shared.addProperty("day", LocalDate.now().toString());
                    list(mine, "legacyShared").add(shared);
                }
                r.vars.addProperty("isTrue", first ? 0 : 1);
                r.vars.addProperty("point", legacyPoints(mine));
                return null;
            }
            case "legacyRecords":
                r.item = legacyRecords(mine);
                return null;
            default:
                break;
        }
        JsonObject order = one(list(mine, "legacyOrders"), "orderno", first(r, "orderno"));
        switch (name) {
            case "legacyOrderDelete":
            case "legacyRefund":
            case "legacyCharge": {
                if (order == null) {
                    return "1|订单不存在";
                }
                int state = number(order, "pay_state");
                if (name.equals("legacyCharge")) {
                    // Paid in fen; the payment stand-in answers it unpaid, so the order stays as it is.
                    if (state != 0) {
                        return "1|订单已支付";
                    }
                    r.vars.addProperty("amount", new java.math.BigDecimal(text(order, "fee")).movePointRight(2).intValue());
                    return null;
                }
                // An unpaid order can be deleted, a paid one (state 2) be refunded; isTrue 0 is done.
                boolean done = name.equals("legacyRefund") ? state == 2 : state == 0;
                if (done && name.equals("legacyRefund")) {
                    order.addProperty("pay_state", 3);
                    order.addProperty("pay_desc", "退款审核中");
                } else if (done) {
                    list(mine, "legacyOrders").remove(order);
                }
                r.vars.addProperty("isTrue", done ? 0 : 1);
                return null;
            }
            case "legacyChargeReturn":
                // returnChargeActivity: done only for a paid order (state 2), which the unpaid payment stand-in never makes.
                return order == null ? "1|订单不存在" : number(order, "pay_state") == 2 ? null : "1|支付未完成";
            case "legacyPoints":
                r.vars.addProperty("point", legacyPoints(mine));
                return null;
            case "legacySign": {
                String today = LocalDate.now().toString();
                r.vars.addProperty("isTrue", one(list(mine, "legacySigns"), "day", today) == null);
                if (r.vars.get("isTrue").getAsBoolean()) {
                    JsonObject sign = new JsonObject();
                    sign.addProperty("day", today);
                    list(mine, "legacySigns").add(sign);
                }
                return null;
            }
            case "legacyEnroll": {
                boolean course = r.path.endsWith("enroll_course");
                String id = course ? courseId : first(r, "activityId");
                JsonObject item = one(content(course ? "legacyCourses" : "legacyActivities"), "id", id);
                if (item == null) {
                    return "1|" + (course ? "课程" : "活动") + "不存在";
                }
                String kind = course ? "legacyCourseEnrolls" : "legacyActivityEnrolls";
                int taken = legacyTaken(item, kind);
                if (one(list(mine, kind), "id", id) != null) {
                    return "1|您已报名";
                }
                if (taken >= number(item, course ? "total" : "totalNum")) {
                    return "1|名额已满";
                }
                JsonObject enrol = new JsonObject();
                enrol.addProperty("id", id);
                enrol.addProperty("mobile", first(r, "mobile"));
                enrol.addProperty("realname", first(r, "realname"));
                list(mine, kind).add(enrol);
                r.vars.addProperty("enrollNum", taken + 1);
                return null;
            }
            default:
                throw new IllegalArgumentException("no handler " + name);
        }
    }

    /** When each phone was last sent an older-app verify code. */
    private static final Map<String, Long> legacySent = new HashMap<>();

    /** How often each thing ("type:thirdId") was read. */
    private static final Map<String, Integer> legacyReadings = new HashMap<>();

    /** Places taken: the catalogue's enrolments, then every account's enrolments and its orders' places. */
    private static int legacyTaken(JsonObject item, String enrolls) {
        int taken = number(item, "enrollNum");
        for (JsonObject s : stores.values()) {
            for (JsonElement e : s.has(enrolls) ? s.getAsJsonArray(enrolls) : new JsonArray()) {
                taken += text(e.getAsJsonObject(), "id").equals(text(item, "id")) ? 1 : 0;
            }
            for (JsonElement e : enrolls.equals("legacyCourseEnrolls") && s.has("legacyOrders") ? s.getAsJsonArray("legacyOrders") : new JsonArray()) {
                taken += text(e.getAsJsonObject(), "courseId").equals(text(item, "id")) ? number(e.getAsJsonObject(), "enrolment_num") : 0;
            }
        }
        return taken;
    }

    /** Every account's works whose field holds the value, each with its marks and whether the account marked it. */
    private static JsonArray legacyWorks(String field, String value, Req r) {
        JsonArray works = new JsonArray();
        for (JsonElement e : legacyKept("legacyWorks", field, value)) {
            JsonObject work = e.getAsJsonObject().deepCopy();
            legacyMark(work, "mark", "isSelect", "legacyMarkedWorks", r);
            works.add(work);
        }
        return works;
    }

    /** The catalogue's items of the name (content) whose field holds the value, then every account's. */
    private static JsonArray legacyKept(String name, String field, String value) {
        JsonArray all = new JsonArray();
        all.addAll(data.getAsJsonObject("content").has(name) ? content(name) : new JsonArray());
        for (JsonObject s : stores.values()) {
            all.addAll(s.has(name) ? s.getAsJsonArray(name) : new JsonArray());
        }
        JsonArray kept = new JsonArray();
        for (JsonElement e : all) {
            if (value.equals(text(e.getAsJsonObject(), field))) {
                kept.add(e);
            }
        }
        return kept;
    }

    /** The account's favourites of a type (master, activity, course, recipe). */
    private static String legacyFavourites(String type) {
        return "legacyFavorite" + Character.toUpperCase(type.charAt(0)) + type.substring(1);
    }

    /** The content that holds the things of a type (master, activity, course, recipe). */
    private static String legacyCatalogue(String type) {
        return type.equals("activity") ? "legacyActivities" : "legacy" + Character.toUpperCase(type.charAt(0)) + type.substring(1) + "s";
    }

    /** A page of the list as the request asks it (page), ten a page. */
    private static JsonArray legacyPage(JsonArray all, Req r) {
        JsonObject page = new JsonObject();
        page.addProperty("pageNum", first(r, "page"));
        page.addProperty("pageSize", 10);
        return page(all, page);
    }

    /** Marks the id among the account's marks, or takes its mark back; answers whether it is marked now. */
    private static boolean legacyToggle(JsonArray marks, String id) {
        if (marks.remove(one(marks, "id", id))) {
            return false;
        }
        JsonObject mark = new JsonObject();
        mark.addProperty("id", id);
        marks.add(mark);
        return true;
    }

    /** How many accounts marked the item (favourite, praise). */
    private static int legacyMarks(String marks, String id) {
        int n = 0;
        for (JsonObject s : stores.values()) {
            n += s.has(marks) && one(s.getAsJsonArray(marks), "id", id) != null ? 1 : 0;
        }
        return n;
    }

    /** The recipes that a course's, activity's or master's recipeIds name. */
    private static JsonArray legacyRecipes(JsonObject item, Req r) {
        JsonArray recipes = new JsonArray();
        for (JsonElement id : item.getAsJsonArray("recipeIds")) {
            recipes.add(goods("legacyRecipes", "id", id.getAsString(), r));
        }
        return recipes;
    }

    /** A course as the account sees it: places left and its state (0 open, 1 full), its favourites and praises. */
    private static JsonObject legacyCourse(String id, Req r) {
        JsonObject c = goods("legacyCourses", "id", id, r);
        if (c == null) {
            return null;
        }
        int taken = legacyTaken(c, "legacyCourseEnrolls");
        c.addProperty("enrollNum", taken);
        c.addProperty("remain", Math.max(0, number(c, "total") - taken));
        c.addProperty("state", taken < number(c, "total") ? 0 : 1);
        legacyMark(c, "favorite", "isFavorite", "legacyFavoriteCourse", r);
        legacyMark(c, "agree", "isAgree", "legacyAgreeCourse", r);
        return c;
    }

    /** Adds every account's marks of the item (favourites, praises) to its count, and flags the signed-in account's. */
    private static void legacyMark(JsonObject item, String count, String flag, String marks, Req r) {
        String id = text(item, "id");
        item.addProperty(count, number(item, count) + legacyMarks(marks, id));
        item.addProperty(flag, r.account != null && one(list(store(r.account), marks), "id", id) != null ? 1 : 0);
    }

    /**
     * Every account's shares (newest first) and then the catalogue's, as the account sees them: praises, comments
     * (the catalogue's legacyShareComments and every account's) and whether it follows the author.
     */
    private static JsonArray legacyShares(Req r) {
        List<JsonObject> stored = new ArrayList<>();
        for (JsonObject s : stores.values()) {
            for (JsonElement e : s.has("legacyShares") ? s.getAsJsonArray("legacyShares") : new JsonArray()) {
                stored.add(e.getAsJsonObject().deepCopy());
            }
        }
        stored.sort((a, b) -> number(b, "messageId") - number(a, "messageId"));
        for (JsonElement e : content("legacyShares")) {
            stored.add(render(e, r).getAsJsonObject());
        }
        JsonArray shares = new JsonArray();
        for (JsonObject share : stored) {
            share.addProperty("id", text(share, "messageId"));
            legacyMark(share, "praiseNum", "isPraise", "legacySharePraise", r);
            share.addProperty("commentNum", legacyKept("legacyShareComments", "messageId", text(share, "messageId")).size());
            share.addProperty("isFavorite", r.account != null && one(list(store(r.account), "legacyFollow"), "id", text(share, "clientId")) != null ? 1 : 0);
            shares.add(share);
        }
        return shares;
    }

    /** A user of the older app (the author of a catalogue share, or an account): username, mobile, photo; or null. */
    private static JsonObject legacyUser(String id, Req r) {
        JsonObject user = new JsonObject();
        JsonObject author = one(content("legacyShares"), "clientId", id);
        if (author != null) {
            user.add("username", author.get("username"));
            user.addProperty("mobile", "");
            user.addProperty("photo", text(render(author, r).getAsJsonObject(), "photo"));
            return user;
        }
        for (JsonObject a : accounts.values()) {
            if (a.get("user_id").getAsString().equals(id)) {
                JsonObject client = store(a).has("legacyClient") ? store(a).getAsJsonObject("legacyClient") : new JsonObject();
                user.add("username", a.get("nickName"));
                user.add("mobile", a.get("phone"));
                user.addProperty("photo", client.has("photo") ? text(client, "photo") : "");
                return user;
            }
        }
        return null;
    }

    /** Points: one for each daily sign and each thing first shared, less those spent on orders and gifts. */
    private static int legacyPoints(JsonObject mine) {
        int points = 0;
        for (JsonElement e : legacyRecords(mine)) {
            points += number(e.getAsJsonObject(), "number");
        }
        return points;
    }

    /** The account's points records, as clientMessageList gives them (content, message, date, number). */
    private static JsonArray legacyRecords(JsonObject mine) {
        JsonArray records = new JsonArray();
        for (String[] kind : new String[][]{{"legacySigns", "每日签到获得"}, {"legacyShared", "分享获得"},
                {"legacyOrders", "课程订单使用"}, {"legacyExchanges", "积分换购"}}) {
            for (JsonElement e : list(mine, kind[0])) {
                JsonObject o = e.getAsJsonObject();
                JsonObject record = new JsonObject();
                int n = o.has("point") ? -number(o, "point") : 1;
                record.addProperty("id", records.size() + 1);
                record.addProperty("type", n > 0 ? 0 : 1);
                record.addProperty("content", kind[1] + (o.has("name") ? " " + text(o, "name") : ""));
                record.addProperty("message", text(record, "content") + (n > 0 ? " +" : " ") + n);
                record.addProperty("date", pick(o, "day", "ts").replaceAll(" .*", ""));
                record.addProperty("time", text(record, "date"));
                record.addProperty("number", n);
                if (n != 0) {
                    records.add(record);
                }
            }
        }
        return records;
    }

    // ---- recipes, collections and device history ----

    /**
     * A recipe's page from the catalogue's "recipes" (menuDetail); a recipe the account saved, deleted
     * (recipeDelete) or published (recipeUpdate: dated when new); a cleaning curve's comments, the catalogue's and
     * every account's (curveComments); the article of a dishwasher encyclopedia entry of content "encyclopedia"
     * (encyclopediaArticle); the account's collection folders with
     * what it collected into each (favoriteFolders) and the recipes of one folder (favoriteRecipes); a device
     * of the account's homes: its snapshots (snapshot), each a thing the appliance stand-in recorded it did
     * within the query's dates, with the status bytes that the rule of content "snapshotRules" names as
     * data points (a rule with "uses": only the things that began a use, its point "uses" the minutes the use
     * worked), and its uses per day (usageRecord); a heater's burnings (heaterRecord); a water filter's flow per
     * day or hour (waterFlow) and a device's newer firmware of content "firmwares" (firmware).
     */
    private static String records(String name, Req r) {
        switch (name) {
            case "recipeDelete": {
                // Only a recipe the account saved goes; an unknown one, the catalogue's or another account's is refused.
                JsonArray saved = list(store(r.account), "recipes");
                JsonObject recipe = one(saved, "_id", first(r, "recipes_id"));
                if (recipe == null) {
                    return "4041101|菜谱不存在";
                }
                saved.remove(recipe);
                return null;
            }
            case "recipeUpdate":
                // A recipe new to the account gets its create_time (an edited one keeps the one it has).
                if (one(list(store(r.account), "recipes"), "_id", first(r, "recipes_id")) == null) {
                    r.vars.addProperty("create_time", hostNow());
                }
                return null;
            case "curveComments":
                // An unknown curve (of the catalogue or any account's) is refused.
                if (legacyKept("cleaningCurves", "id", first(r, "cleaningCurveId")).size() == 0) {
                    return "4041103|清洗曲线不存在";
                }
                r.list = legacyKept("curveComments", "cleaningCurveId", first(r, "cleaningCurveId"));
                return null;
            case "encyclopediaArticle":
                r.item = goods("encyclopedia", "_id", variable("query._id", r), r);
                return r.item == null ? "4041102|文章不存在" : null;
            case "menuDetail": {
                JsonObject recipe = goods("recipes", "_id", first(r, "id"), r);
                if (recipe == null) {
                    return "4041101|菜谱不存在";
                }
                JsonObject info = new JsonObject();
                for (String k : new String[]{"_id", "name", "instructions", "images", "type", "tips", "pageviews", "collect_count"}) {
                    if (recipe.has(k)) {
                        info.add(k, recipe.get(k));
                    }
                }
                info.addProperty("video", "");
                info.addProperty("isCollect", collected(r, null, first(r, "id")).size() > 0 ? 1 : 0);
                JsonArray materials = new JsonArray();
                JsonArray steps = new JsonArray();
                JsonArray devices = new JsonArray();
                for (String[] kind : new String[][]{{"major_ingredients", "主料"}, {"minor_ingredients", "辅料"}}) {
                    if (recipe.has(kind[0])) {
                        JsonObject m = new JsonObject();
                        m.addProperty("title", kind[1]);
                        m.add("list", recipe.get(kind[0]));
                        materials.add(m);
                    }
                }
                for (String kind : new String[]{"ready_steps", "cooking_steps"}) {
                    for (JsonElement e : recipe.has(kind) ? recipe.getAsJsonArray(kind) : new JsonArray()) {
                        JsonObject step = e.getAsJsonObject().deepCopy();
                        step.addProperty("index", steps.size() + 1);
                        steps.add(step);
                    }
                }
                for (JsonElement e : recipe.has("devices") ? recipe.getAsJsonArray("devices") : new JsonArray()) {
                    JsonObject d = new JsonObject();
                    d.add("products", e.getAsJsonObject().get("products"));
                    devices.add(d);
                }
                JsonObject page = new JsonObject();
                page.add("basicInfo", info);
                page.add("materialsList", materials);
                page.add("menuSteps", steps);
                page.add("device", devices);
                r.item = page;
                return null;
            }
            case "favoriteFolders":
                for (JsonElement f : list(store(r.account), "favoriteLists")) {
                    JsonObject folder = f.getAsJsonObject().deepCopy();
                    JsonArray in = collected(r, text(folder, "id"), null);
                    folder.addProperty("favoriteCount", in.size());
                    folder.addProperty("status", collected(r, text(folder, "id"), first(r, "refId")).size());
                    folder.addProperty("pictureUrl", in.size() > 0 ? text(in.get(0).getAsJsonObject(), "pictureUrl") : "");
                    r.list.add(folder);
                }
                return null;
            case "favoriteRecipes":
                for (JsonElement e : collected(r, first(r, "favoriteListId"), null)) {
                    JsonObject recipe = goods("recipes", "_id", text(e.getAsJsonObject(), "refId"), r);
                    if (recipe != null) {
                        JsonObject one = new JsonObject();
                        one.add("id", e.getAsJsonObject().get("id"));
                        one.add("menuId", recipe.get("_id"));
                        one.add("menuName", recipe.get("name"));
                        one.add("pictureUrl", recipe.getAsJsonArray("images").get(0));
                        one.add("url", recipe.get("url"));
                        one.add("favoriteCount", recipe.get("collect_count"));
                        one.add("viewCount", recipe.get("pageviews"));
                        r.list.add(one);
                    }
                }
                return null;
            case "snapshot": {
                String id = first(r, "device_id");
                ApplianceStandIn.Device device = owned(r, id);
                JsonObject rule = one(content("snapshotRules"), "_id", first(r, "rule_id"));
                if (device == null || rule == null) {
                    return device == null ? "4001034|device not found" : "4041003|rule not found";
                }
                JsonObject date = r.vars.get("date") != null && r.vars.get("date").isJsonObject() ? r.vars.getAsJsonObject("date") : new JsonObject();
                long begin = date.has("begin") ? date.get("begin").getAsLong() : 0;
                long end = date.has("end") ? date.get("end").getAsLong() : Long.MAX_VALUE;
                // The app reads the date as local time, though it ends in Z.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                List<ApplianceStandIn.Done> done = new ArrayList<>(device.done);
                boolean desc = "desc".equals(first(r, "sort_by_date"));
                for (int k = 0; k < done.size(); k++) {
                    int i = desc ? done.size() - 1 - k : k;
                    ApplianceStandIn.Done d = done.get(i);
                    if (d.time >= begin && d.time <= end && (!rule.has("uses") || starts(device, done, i))) {
                        JsonObject snapshot = new JsonObject();
                        snapshot.addProperty("device_id", id);
                        snapshot.addProperty("snapshot_date", format.format(new Date(d.time)));
                        for (JsonElement point : rule.getAsJsonArray("points")) {
                            if (point.getAsInt() < d.state.length) {
                                snapshot.addProperty(point.getAsString(), d.state[point.getAsInt()] & 0xFF);
                            }
                        }
                        if (rule.has("uses")) {
                            snapshot.addProperty(rule.get("uses").getAsString(), worked(device, done, i, rule.get("uses").getAsInt()));
                        }
                        r.list.add(snapshot);
                    }
                }
                return null;
            }
            case "usageRecord": {
                // The uses of the asked day ("yyyy-MM-dd"; every day without one), per day: the mode (the work
                // record rule's first point) and the start and end of each.
                String id = first(r, "deviceId");
                ApplianceStandIn.Device device = id.matches("\\d+") ? ApplianceStandIn.byId(Integer.parseInt(id)) : null;
                JsonObject rule = one(content("snapshotRules"), "_id", "585c93dfa26e6a4284b5fd73");
                if (device == null) {
                    return "4001034|device not found";
                }
                SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat time = new SimpleDateFormat("HH:mm");
                Map<String, JsonObject> days = new LinkedHashMap<>();
                List<ApplianceStandIn.Done> done = new ArrayList<>(device.done);
                for (int i = 0; i < done.size(); i++) {
                    ApplianceStandIn.Done d = done.get(i);
                    String date = day.format(new Date(d.time));
                    if (starts(device, done, i) && date.startsWith(first(r, "date"))) {
                        JsonObject use = new JsonObject();
                        use.addProperty("actionType", d.state[rule.getAsJsonArray("points").get(0).getAsInt()]);
                        use.addProperty("startTime", time.format(new Date(d.time)));
                        use.addProperty("endTime", time.format(new Date(d.time + 60000 * worked(device, done, i, rule.get("uses").getAsInt()))));
                        JsonObject one = days.computeIfAbsent(date, k -> new JsonObject());
                        one.addProperty("date", date);
                        one.addProperty("count", one.has("count") ? one.get("count").getAsInt() + 1 : 1);
                        JsonArray uses = one.has("list") ? one.getAsJsonArray("list") : new JsonArray();
                        uses.add(use);
                        one.add("list", uses);
                    }
                }
                days.values().forEach(r.list::add);
                return null;
            }
            case "heaterRecord": {
                // A heater of the account's homes in the asked period (day, week, month or year up to now): its
                // burnings (each pre-heat it started while on: status bytes 0 and 10), the set temperature (byte 1)
                // most of them heated to (the later on a tie) and the time it pre-heated (ms).
                ApplianceStandIn.Device device = owned(r, first(r, "device_id"));
                int type = Arrays.asList("day", "week", "month", "year").indexOf(first(r, "record_type"));
                if (device == null || type < 0) {
                    return device == null ? "4001034|device not found" : "4001001|record type error";
                }
                long since = LocalDate.now().minusDays(new int[]{0, 6, 29, 364}[type]).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                int burnings = 0;
                long burning = 0;
                int common = 0;
                Map<Integer, Integer> temperatures = new HashMap<>();
                List<ApplianceStandIn.Done> done = new ArrayList<>(device.done);
                for (int i = 0; i < done.size(); i++) {
                    byte[] s = done.get(i).state;
                    long until = i + 1 < done.size() ? done.get(i + 1).time : System.currentTimeMillis();
                    boolean heats = s[0] != 0 && s[10] != 0;
                    burning += heats ? Math.max(0, until - Math.max(since, done.get(i).time)) : 0;
                    if (heats && done.get(i).time >= since && (i == 0 || done.get(i - 1).state[0] == 0 || done.get(i - 1).state[10] != s[10])) {
                        burnings++;
                        temperatures.merge(s[1] & 0xFF, 1, Integer::sum);
                        common = temperatures.get(s[1] & 0xFF) >= temperatures.getOrDefault(common, 0) ? s[1] & 0xFF : common;
                    }
                }
                JsonObject record = new JsonObject();
                record.addProperty("totalBurningNum", burnings);
                record.addProperty("commonUseTemp", common);
                record.addProperty("durationTime", burning);
                r.item = record;
                return null;
            }
            case "waterFlow": {
                // Per day (or hour) from the first to the last asked for, numbered from 1: what the filter's
                // water counter (status bytes 22 and 23, the app's waterQuantityData) grew by in it.
                boolean hours = r.path.endsWith("waterHour");
                String id = first(r, "deviceId");
                ApplianceStandIn.Device device = id.matches("\\d+") ? ApplianceStandIn.byId(Integer.parseInt(id)) : null;
                if (device == null) {
                    return "4001034|device not found";
                }
                SimpleDateFormat format = new SimpleDateFormat(hours ? "yyyy-MM-dd HH" : "yyyy-MM-dd");
                Calendar at = Calendar.getInstance();
                Date last;
                try {
                    at.setTime(format.parse(first(r, hours ? "startHour" : "startDay")));
                    last = format.parse(first(r, hours ? "endHour" : "endDay"));
                } catch (ParseException e) {
                    return "4001001|date error";
                }
                for (int i = 1; !at.getTime().after(last); i++) {
                    int before = water(device, at.getTimeInMillis());
                    at.add(hours ? Calendar.HOUR_OF_DAY : Calendar.DAY_OF_YEAR, 1);
                    JsonObject one = new JsonObject();
                    one.addProperty("date", String.valueOf(i));
                    one.addProperty("singleFlow", String.valueOf(water(device, at.getTimeInMillis()) - before));
                    r.list.add(one);
                }
                return null;
            }
            case "firmware": {
                String product = null;
                for (JsonElement h : homes) {
                    for (JsonElement d : h.getAsJsonObject().getAsJsonArray("devices")) {
                        product = text(d.getAsJsonObject(), "mac").equals(first(r, "mac")) ? text(d.getAsJsonObject(), "product_id") : product;
                    }
                }
                if (product == null) {
                    return "4001034|device not found";
                }
                JsonObject newest = null;
                for (JsonElement e : content("firmwares")) {
                    JsonObject f = e.getAsJsonObject();
                    if (product.equals(text(f, "product_id")) && newer(text(f, "version"), newest == null ? first(r, "version") : text(newest, "version"))) {
                        newest = render(f, r).getAsJsonObject();
                    }
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("code", newest == null ? 0 : 1);
                if (newest != null) {
                    newest.remove("product_id");
                    // The firmware server's answer: the detail, DES-encrypted with the key of the app's OTA
                    // reader, in Base64.
                    try {
                        Cipher des = Cipher.getInstance("DES");
                        des.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(
                                data.getAsJsonObject("settings").get("firmwareKey").getAsString().getBytes(StandardCharsets.UTF_8))));
                        reply.addProperty("message", Base64.getEncoder().encodeToString(des.doFinal(newest.toString().getBytes(StandardCharsets.UTF_8))));
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
                r.item = reply;
                return null;
            }
            default:
                throw new IllegalArgumentException("no handler " + name);
        }
    }

    /**
     * What the signed-in account collected (/favorite/collect: a refId with its folders, status 1 where it
     * is in) into that folder (any, if null), of that refId (any, if null), newest first.
     */
    private static JsonArray collected(Req r, String folder, String refId) {
        JsonArray in = new JsonArray();
        for (JsonElement e : r.account == null ? new JsonArray() : list(store(r.account), "collected")) {
            for (JsonElement f : e.getAsJsonObject().has("list") ? e.getAsJsonObject().getAsJsonArray("list") : new JsonArray()) {
                if ((folder == null || folder.equals(text(f.getAsJsonObject(), "favoriteListId"))) && number(f.getAsJsonObject(), "status") == 1
                        && (refId == null || refId.equals(text(e.getAsJsonObject(), "refId"))) && !in.contains(e)) {
                    in.add(e);
                }
            }
        }
        return in;
    }

    /** The device of that id when it is in one of the account's homes, else null. */
    private static ApplianceStandIn.Device owned(Req r, String id) {
        ApplianceStandIn.Device device = null;
        for (JsonElement h : homes) {
            if (member(h.getAsJsonObject(), r.account.get("user_id").getAsString()) != null
                    && device(h.getAsJsonObject(), id) != null && id.matches("\\d+")) {
                device = ApplianceStandIn.byId(Integer.parseInt(id));
            }
        }
        return device;
    }

    /** Whether the i-th thing the device did began a use: it works after it (ApplianceStandIn.Device.works), not before. */
    private static boolean starts(ApplianceStandIn.Device device, List<ApplianceStandIn.Done> done, int i) {
        return device.works(done.get(i).state) && (i == 0 || !device.works(done.get(i - 1).state));
    }

    /**
     * The minutes, whole or begun, that the use begun by the i-th thing the device did worked: until the next thing
     * that left it idle, or while it works the minutes set (status byte at), or without them until now; no more
     * than the minutes set.
     */
    private static long worked(ApplianceStandIn.Device device, List<ApplianceStandIn.Done> done, int i, int at) {
        int set = done.get(i).state[at] & 0xFF;
        for (int j = i + 1; j < done.size(); j++) {
            if (!device.works(done.get(j).state)) {
                long minutes = (done.get(j).time - done.get(i).time + 59999) / 60000;
                return set > 0 ? Math.min(set, minutes) : minutes;
            }
        }
        return set > 0 ? set : (System.currentTimeMillis() - done.get(i).time + 59999) / 60000;
    }

    /** The filter's water counter at that time: as the last thing it did before then left it. */
    private static int water(ApplianceStandIn.Device device, long time) {
        int counter = 0;
        for (ApplianceStandIn.Done d : device.done) {
            counter = d.time < time && d.state.length > 23 ? (d.state[22] & 0xFF) << 8 | d.state[23] & 0xFF : counter;
        }
        return counter;
    }

    /** True when version a ("V1.0.3") is later than b, comparing their numbers in turn. */
    private static boolean newer(String a, String b) {
        String[] x = a.replaceAll("^\\D+", "").split("\\D+");
        String[] y = b.replaceAll("^\\D+", "").split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    // ---- what users add ----

    private static JsonObject store(JsonObject account) {
        String id = account.get("id").getAsString();
        if (!stores.containsKey(id)) {
            stores.put(id, new JsonObject());
        }
        return stores.get(id);
    }

    private static JsonArray list(JsonObject store, String name) {
        if (!store.has(name)) {
            store.add(name, new JsonArray());
        }
        return store.getAsJsonArray(name);
    }

    /** Adds the request's fields as an item (newest first); with a key, an item of the same key is replaced. */
    private static JsonObject add(JsonArray list, JsonObject fields, String key) {
        JsonObject item = fields.deepCopy();
        item.remove("me");
        String id = key == null ? "" : text(fields, key);
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
            JsonObject old = it.next().getAsJsonObject();
            if (id != null && !id.isEmpty() && id.equals(text(old, key))) {
                it.remove();
                for (Map.Entry<String, JsonElement> e : old.entrySet()) {
                    if (!item.has(e.getKey()) || text(item, e.getKey()).isEmpty()) {
                        item.add(e.getKey(), e.getValue());
                    }
                }
            }
        }
        if (text(item, "id") == null || text(item, "id").isEmpty()) {
            item.addProperty("id", String.valueOf(++serial));
        }
        if (!item.has("createTime")) {
            item.addProperty("createTime", System.currentTimeMillis());
        }
        JsonArray again = new JsonArray();
        again.add(item);
        again.addAll(list);
        while (list.size() > 0) {
            list.remove(0);
        }
        list.addAll(again);
        return item;
    }

    /** Removes the items whose ids are named by the request (id, ids, idList, refId, orderNumber, or a list of them). */
    private static void remove(JsonArray list, JsonObject fields) {
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
            JsonObject item = it.next().getAsJsonObject();
            for (String key : new String[]{"id", "ids", "idList", "refId", "orderNumber"}) {
                JsonElement want = fields.get(key);
                String have = text(item, key.startsWith("id") ? "id" : key);
                if (want != null && have != null && (want.isJsonArray()
                        ? want.getAsJsonArray().contains(new JsonPrimitive(have))
                        : ("," + want.getAsString() + ",").contains("," + have + ","))) {
                    it.remove();
                    break;
                }
            }
        }
    }

    // ---- templates ----

    /**
     * Builds a reply from a template: "@name?k=v" is a content list filtered by k=v and by the request's
     * own fields, and paged by pageNum/pageSize or offset/limit; "@one:.." its first item, "@count:.."
     * its size, "@has:.." whether it has one; "@user:name" a list or object the user added; "@a|b" the
     * lists a and b one after the other; "@list" and "@item" what a handler made; {"$each": list, "$as": t}
     * the list with each element ("it", e.g. ${it.ref.name}; ${it.list.0.x} picks an element) made into t;
     * "${x}" in text is a request field (${me.x}: the signed-in account; ${x|y|=0}: the first of x and y
     * that is not empty, else 0), base, now, or a time like
     * day+1 14:00 (to the millisecond, as text); "$with" merges an object in.
     */
    private static JsonElement render(JsonElement t, Req r) {
        if (t.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : t.getAsJsonArray()) {
                out.add(render(e, r));
            }
            return out;
        }
        if (t.isJsonObject() && t.getAsJsonObject().has("$each")) {
            JsonArray out = new JsonArray();
            for (JsonElement it : render(t.getAsJsonObject().get("$each"), r).getAsJsonArray()) {
                r.vars.add("it", it);
                out.add(render(t.getAsJsonObject().get("$as"), r));
            }
            r.vars.remove("it");
            return out;
        }
        if (t.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) {
                JsonElement v = render(e.getValue(), r);
                if (e.getKey().equals("$with")) {
                    if (v.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> w : v.getAsJsonObject().entrySet()) {
                            out.add(w.getKey(), w.getValue());
                        }
                    }
                } else if (!e.getKey().startsWith("$")) {
                    out.add(e.getKey(), v);
                }
            }
            if (out.has("refId") && !out.has("ref")) {
                out.add("ref", find(text(out, "refId"), r));
            }
            return out;
        }
        if (!t.isJsonPrimitive() || !t.getAsJsonPrimitive().isString()) {
            return t;
        }
        String s = t.getAsString();
        if (s.startsWith("@")) {
            return reference(s.substring(1), r);
        }
        Matcher m = VAR.matcher(s);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, Matcher.quoteReplacement(variable(m.group(1), r)));
        }
        m.appendTail(out);
        return new JsonPrimitive(out.toString());
    }

    private static JsonElement reference(String ref, Req r) {
        String how = "";
        if (ref.matches("(one|count|has):.*")) {
            how = ref.substring(0, ref.indexOf(':'));
            ref = ref.substring(how.length() + 1);
        }
        if (ref.equals("item")) {
            return render(r.item, r);
        }
        JsonArray list = new JsonArray();
        JsonObject fixed = new JsonObject();
        for (String one : ref.split("\\|")) {
            if (one.equals("list")) {
                list.addAll(r.list);
            } else if (one.startsWith("user:")) {
                JsonElement mine = r.account == null ? null : store(r.account).get(one.substring(5));
                if (mine != null && mine.isJsonObject()) {
                    return mine;
                }
                list.addAll(mine == null ? new JsonArray() : mine.getAsJsonArray());
            } else {
                int q = one.indexOf('?');
                list.addAll(data.getAsJsonObject("content").getAsJsonArray(q < 0 ? one : one.substring(0, q)));
                try {
                    form(q < 0 ? null : one.substring(q + 1), fixed);
                } catch (Exception e) {
                    throw new IllegalArgumentException(one, e);
                }
            }
        }
        for (Map.Entry<String, JsonElement> f : fixed.entrySet()) {
            f.setValue(render(f.getValue(), r));
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonElement item = render(e, r);
            if (item.isJsonObject() && fits(item.getAsJsonObject(), fixed) && fits(item.getAsJsonObject(), r.vars) && meets(item.getAsJsonObject(), r.vars.get("query"))) {
                out.add(item);
            }
        }
        if (how.equals("count") || how.equals("has")) {
            return how.equals("has") ? new JsonPrimitive(out.size() > 0) : new JsonPrimitive(out.size());
        }
        if (how.equals("one")) {
            return out.size() > 0 ? out.get(0) : JsonNull.INSTANCE;
        }
        return page(out, r.vars);
    }

    /**
     * The recipe module's query {"field": value | {"$eq": value} | {"$in": [values]}, ..}, where a field may be
     * a dotted path ("classification.sub.id"): an item that has the field must hold a value asked for.
     */
    private static boolean meets(JsonObject item, JsonElement query) {
        if (query == null || !query.isJsonObject()) {
            return true;
        }
        for (Map.Entry<String, JsonElement> q : query.getAsJsonObject().entrySet()) {
            JsonObject how = q.getValue().isJsonObject() ? q.getValue().getAsJsonObject() : new JsonObject();
            JsonArray want = new JsonArray();
            if (how.has("$in") && how.get("$in").isJsonArray()) {
                want = how.getAsJsonArray("$in");
            } else if (how.has("$eq") || q.getValue().isJsonPrimitive()) {
                want.add(how.has("$eq") ? how.get("$eq") : q.getValue());
            } else {
                continue;
            }
            if (!holds(at(item, q.getKey()), want)) {
                return false;
            }
        }
        return true;
    }

    /** The values at a dotted path of an item; a list on the way gives the values of all its elements. */
    private static JsonArray at(JsonElement item, String path) {
        JsonArray out = new JsonArray();
        if (item.isJsonArray()) {
            for (JsonElement one : item.getAsJsonArray()) {
                out.addAll(at(one, path));
            }
        } else if (path.isEmpty()) {
            out.add(item);
        } else if (item.isJsonObject()) {
            int dot = path.indexOf('.');
            JsonElement next = item.getAsJsonObject().get(dot < 0 ? path : path.substring(0, dot));
            if (next != null && !next.isJsonNull()) {
                out.addAll(at(next, dot < 0 ? "" : path.substring(dot + 1)));
            }
        }
        return out;
    }

    /** True when the item has no simple value there, or one of them is one of the wanted values. */
    private static boolean holds(JsonArray have, JsonArray want) {
        boolean simple = false;
        for (JsonElement h : have) {
            simple |= h.isJsonPrimitive();
            for (JsonElement w : want) {
                if (h.isJsonPrimitive() && w.isJsonPrimitive() && h.getAsString().equals(w.getAsString())) {
                    return true;
                }
            }
        }
        return !simple;
    }

    /**
     * True when every simple request field (or "@list?path=value" filter) the item also has is equal; "date"
     * picks the item's day; a search
     * word (keyWord, keyword) must be in the name, title or curriculumName of an item that has one.
     */
    private static boolean fits(JsonObject item, JsonObject want) {
        for (Map.Entry<String, JsonElement> e : want.entrySet()) {
            String k = e.getKey();
            if (!e.getValue().isJsonPrimitive() || e.getValue().getAsString().isEmpty()) {
                continue;
            }
            String v = e.getValue().getAsString();
            if (k.equals("date") && !item.has("date")) {
                String start = item.has("startDate") ? text(item, "startDate") : text(item, "startTime");
                if (start != null && !sameDay(Long.parseLong(start), Long.parseLong(v))) {
                    return false;
                }
            } else if (k.equalsIgnoreCase("keyword") && (item.has("name") || item.has("title") || item.has("curriculumName"))) {
                if (!(text(item, "name") + "\n" + text(item, "title") + "\n" + text(item, "curriculumName")).contains(v)) {
                    return false;
                }
            } else if (!holds(at(item, k), at(e.getValue(), ""))) {
                return false;
            }
        }
        return true;
    }

    private static JsonArray page(JsonArray all, JsonObject vars) {
        int from = 0;
        int size = all.size();
        if (vars.has("pageSize") && vars.has("pageNum")) {
            size = number(vars, "pageSize");
            from = Math.max(0, number(vars, "pageNum") - 1) * size;
        } else if (vars.has("limit")) {
            from = vars.has("offset") ? number(vars, "offset") : 0;
            size = number(vars, "limit") < 0 ? all.size() : number(vars, "limit"); // the recipe module's limit -1: all
        }
        JsonArray out = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** The content item whose _id or id is the given one, so stored favourites and cart items show it. */
    private static JsonElement find(String id, Req r) {
        for (Map.Entry<String, JsonElement> kind : data.getAsJsonObject("content").entrySet()) {
            for (JsonElement e : kind.getValue().getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (id != null && (id.equals(text(o, "_id")) || id.equals(text(o, "id")))) {
                    return render(o, r);
                }
            }
        }
        return JsonNull.INSTANCE;
    }

    private static String variable(String name, Req r) {
        if (name.contains("|")) {
            String v = "";
            for (String one : name.split("\\|")) {
                v = one.startsWith("=") ? one.substring(1) : variable(one, r);
                if (!v.isEmpty()) {
                    break;
                }
            }
            return v;
        }
        if (name.equals("base")) {
            return url;
        }
        if (name.equals("now")) {
            return String.valueOf(System.currentTimeMillis());
        }
        if (name.equals("hostNow")) {
            return hostNow();
        }
        if (name.equals("minuteNow")) { // as the dishwasher comments show their time, "2019-05-01 12:00"
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        }
        Matcher d = DAY.matcher(name);
        if (d.matches()) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_YEAR, Integer.parseInt(d.group(1)));
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(d.group(2)));
            c.set(Calendar.MINUTE, Integer.parseInt(d.group(3)));
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            return String.valueOf(c.getTimeInMillis());
        }
        JsonElement v = r.vars;
        for (String part : name.split("\\.")) {
            v = v != null && v.isJsonObject() ? v.getAsJsonObject().get(part) : v != null && v.isJsonArray()
                    && part.matches("\\d+") && Integer.parseInt(part) < v.getAsJsonArray().size() ? v.getAsJsonArray().get(Integer.parseInt(part)) : null;
        }
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    // ---- small helpers ----

    /** The account as replies show it: no salt or hash. */
    private static JsonObject open(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.remove("salt");
        o.remove("hash");
        return o;
    }

    private static String first(Req r, String... names) {
        for (String n : names) {
            String v = text(r.vars, n);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int number(JsonObject o, String name) {
        try {
            return Integer.parseInt(text(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean sameDay(long a, long b) {
        Calendar x = Calendar.getInstance();
        x.setTimeInMillis(a);
        Calendar y = Calendar.getInstance();
        y.setTimeInMillis(b);
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR);
    }

    private static String secret(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static String hash(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte x : d) {
                s.append(String.format("%02x", x));
            }
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 64x64 picture of one colour, picked from the name, for every image address in the content. */
    private static byte[] image(String name) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.4f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
