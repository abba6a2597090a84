/*
 * Stand-in for the app's backend server, which is not served here: a small HTTP server on this
 * machine that answers every request type the app sends, with state seeded from
 * backend-seed.json. Replies are {"status":1,"message":"","data":...}, or status 0 with the
 * reason. LOGIN opens a session (a cookie) that the user's own requests rely on. Its SMS service
 * only keeps and logs the code it sends.
 */
package xzauto.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class Backend {

    private static HttpServer server;
    private static String base;
    private static JsonObject db;
    private static final Map<String, String> sessions = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final Set<String> marks = new HashSet<>();
    private static int nextId;

    /** Starts the server on 127.0.0.1:port once, with the seed data. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        base = "http://127.0.0.1:" + port + "/";
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Backend::handle);
        server.start();
    }

    /** Puts every record back as the seed has it. */
    public static synchronized void reset() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("/backend-seed.json")) {
            String seed = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            db = JsonParser.parseString(seed).getAsJsonObject();
        }
        sessions.clear();
        codes.clear();
        files.clear();
        marks.clear();
        for (JsonElement mark : db.getAsJsonArray("marks")) {
            marks.add(mark.getAsString());
        }
        nextId = 1000;
    }

    /** The last code the SMS stand-in sent to phone. */
    public static synchronized String sentCode(String phone) {
        return codes.get(phone);
    }

    /** What was stored under a table of the data, e.g. "users" or "feedback/commit". */
    public static synchronized JsonArray table(String name) {
        return db.has(name) ? db.getAsJsonArray(name) : new JsonArray();
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        if (path.startsWith("files/") && files.containsKey(path)) {
            send(exchange, "application/octet-stream", files.get(path));
        } else if (path.equals("lollipop/page") || path.equals("lollipop/htmlparams/getHtmlParamsByCode")) {
            JsonElement page = db.getAsJsonObject("pages").get(query.containsKey("id") ? query.get("id") : query.get("code"));
            send(exchange, "text/html; charset=utf-8", ("<html><body>" + (page == null ? "" : page.getAsString()) + "</body></html>").getBytes(StandardCharsets.UTF_8));
        } else {
            JsonObject reply = new JsonObject();
            try {
                Object data;
                if (path.equals("fileUpload/file/uploadImages") || path.equals("fileUpload/file/uploadVideo")) {
                    String id = "files/" + (nextId++) + "-" + query.get("name");
                    files.put(id, body);
                    JsonArray ids = new JsonArray();
                    ids.add(base + id);
                    data = ids;
                } else {
                    data = answer(path, parse(new String(body, StandardCharsets.UTF_8)), exchange);
                }
                reply.addProperty("status", 1);
                reply.addProperty("message", "");
                reply.add("data", new Gson().toJsonTree(data));
            } catch (IllegalStateException e) {
                reply.addProperty("status", 0);
                reply.addProperty("message", e.getMessage());
            }
            send(exchange, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Object answer(String path, Map<String, String> form, HttpExchange exchange) {
        JsonObject user = sessionUser(exchange);
        switch (path) {
            case "lollipop/user/login": {
                JsonObject found = find("users", "userPhone", form.get("userName"));
                check(found != null, "用户不存在");
                check(s(found, "pwd").equals(form.get("userPwd")), "密码错误");
                String token = UUID.randomUUID().toString();
                sessions.put(token, s(found, "userId"));
                exchange.getResponseHeaders().add("Set-Cookie", "SESSION=" + token + "; Path=/");
                return withoutPassword(found);
            }
            case "lollipop/user/sendCode": {
                String code = String.format("%06d", new Random().nextInt(1000000));
                codes.put(form.get("phone"), code);
                System.out.println("[SMS stand-in] code " + code + " to " + form.get("phone"));
                return "true";
            }
            case "lollipop/user/register": {
                check(form.get("code") != null && form.get("code").equals(codes.get(form.get("userPhone"))), "验证码错误");
                check(find("users", "userPhone", form.get("userPhone")) == null, "该手机号已注册");
                JsonObject city = find("cities", "id", form.get("cityId"));
                check(city != null, "请选择地区");
                JsonObject added = new JsonObject();
                added.addProperty("userId", String.valueOf(nextId++));
                added.addProperty("userPhone", form.get("userPhone"));
                added.addProperty("userName", form.get("userPhone"));
                added.addProperty("pwd", form.get("userPwd"));
                added.addProperty("cityId", s(city, "id"));
                added.addProperty("cityName", s(city, "name"));
                added.addProperty("majorId", form.get("majorId"));
                added.addProperty("address", form.get("address"));
                added.addProperty("interactionPic", "[]");
                db.getAsJsonArray("users").add(added);
                codes.remove(form.get("userPhone"));
                return "true";
            }
            case "lollipop/user/passwordManage": {
                JsonObject found = find("users", "userId", form.get("id"));
                check(found != null && s(found, "pwd").equals(form.get("beforePwd")), "旧密码错误");
                check(form.get("newPwd").equals(form.get("surePwd")), "两次密码输入不一致");
                found.addProperty("pwd", form.get("newPwd"));
                return "true";
            }
            case "lollipop/user/userInfo":
            case "lollipop/buser/userInfo": {
                check(user != null, "请先登录");
                for (Map.Entry<String, String> entry : form.entrySet()) {
                    user.addProperty(entry.getKey().equals("headPic") ? "interactionPic" : entry.getKey(), entry.getValue());
                }
                return withoutPassword(user);
            }
            case "lollipop/city/list":
                return db.get("cities");
            case "lollipop/biz/kind":
                return kinds("0");
            case "lollipop/biz/kindAllHot":
                return kinds(form.get("superId"));
            case "lollipop/biz/carType": {
                JsonObject types = new JsonObject();
                JsonElement list = db.getAsJsonObject("carTypes").get(form.get("typeId"));
                types.add("carTypes", list == null ? new JsonArray() : list);
                return types;
            }
            case "lollipop/advertise/list":
                return filter("sliders", "cityId", form.get("cityId"));
            case "lollipop/main/icon": {
                JsonArray icons = filter("icons", "cityId", form.get("cityId"));
                return icons.size() == 0 ? null : icons.get(0);
            }
            case "lollipop/main/number": {
                int visits = 0;
                int calls = 0;
                for (JsonElement company : filter("companies", "cityId", form.get("cityId"))) {
                    visits += company.getAsJsonObject().get("visits").getAsInt();
                    calls += company.getAsJsonObject().get("calls").getAsInt();
                }
                JsonObject numbers = new JsonObject();
                numbers.addProperty("visitNum", visits);
                numbers.addProperty("phoneNum", calls);
                return numbers;
            }
            case "lollipop/biz/information": {
                JsonArray list = new JsonArray();
                for (JsonElement element : filter("companies", "cityId", form.get("cityId"))) {
                    JsonObject company = element.getAsJsonObject();
                    if ((form.get("majorId") == null || contains(company, "majorIds", form.get("majorId")))
                            && (form.get("carId") == null || contains(company, "carIds", form.get("carId")))
                            && (form.get("keyword") == null || s(company, "companyName").contains(form.get("keyword")))) {
                        list.add(company);
                    }
                }
                return list;
            }
            case "lollipop/biz/detail": {
                JsonObject company = company(form.get("companyId"));
                company.addProperty("visits", company.get("visits").getAsInt() + 1);
                JsonObject detail = company.deepCopy();
                detail.addProperty("phoneCount", company.get("calls").getAsString());
                detail.addProperty("isCollection", user != null && marks.contains("company:" + s(user, "userId") + ":" + form.get("companyId")) ? "1" : "0");
                return detail;
            }
            case "lollipop/biz/picture":
                return company(form.get("companyId")).get("pictures");
            case "lollipop/biz/collect":
                if (user == null || find("companies", "companyId", form.get("CompanyId")) == null) {
                    return "false";
                }
                toggle("company:" + s(user, "userId") + ":" + form.get("CompanyId"));
                return "true";
            case "lollipop/biz/phone": {
                JsonObject company = company(form.get("companyId"));
                company.addProperty("calls", company.get("calls").getAsInt() + 1);
                return "true";
            }
            case "lollipop/interact/mine":
            case "lollipop/interact/collected": {
                check(user != null, "请先登录");
                List<JsonObject> posts = new ArrayList<>();
                for (JsonElement element : db.getAsJsonArray("interactions")) {
                    JsonObject post = element.getAsJsonObject();
                    if (path.endsWith("mine") ? s(post, "userId").equals(s(user, "userId"))
                            : marks.contains("collect:" + s(user, "userId") + ":" + s(post, "id"))) {
                        posts.add(post(post, user));
                    }
                }
                return posts;
            }
            case "lollipop/interact/detail":
                return post(interaction(form.get("id")), user);
            case "lollipop/interact/praise":
            case "lollipop/interact/collect":
                check(user != null, "请先登录");
                interaction(form.get("id"));
                toggle(path.substring(path.lastIndexOf('/') + 1) + ":" + s(user, "userId") + ":" + form.get("id"));
                return "true";
            case "lollipop/interact/delete": {
                JsonObject post = interaction(form.get("id"));
                check(user != null && s(post, "userId").equals(s(user, "userId")), "只能删除自己的发表");
                db.getAsJsonArray("interactions").remove(post);
                return "true";
            }
            case "lollipop/interact/comment": {
                check(user != null, "请先登录");
                check(form.get("content") != null && !form.get("content").isEmpty(), "请输入内容");
                JsonArray comments = interaction(form.get("id")).getAsJsonArray("comments");
                JsonObject comment = new JsonObject();
                comment.addProperty("id", String.valueOf(nextId++));
                comment.addProperty("puname", s(user, "userName"));
                if (form.get("replyId") != null) {
                    JsonObject replied = find(comments, "id", form.get("replyId"));
                    check(replied != null, "评论不存在");
                    comment.addProperty("replyName", s(replied, "puname"));
                }
                comment.addProperty("content", form.get("content"));
                comments.add(comment);
                return "true";
            }
            case "lollipop/interact/add": {
                check(user != null, "请先登录");
                JsonObject post = new Gson().toJsonTree(form).getAsJsonObject();
                post.addProperty("id", String.valueOf(nextId++));
                post.addProperty("kid", s(user, "majorId"));
                post.addProperty("userId", s(user, "userId"));
                post.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
                post.add("comments", new JsonArray());
                db.getAsJsonArray("interactions").add(post);
                return "true";
            }
            case "lollipop/interact/report":
            case "lollipop/buser/releaseProduct":
            case "lollipop/advantage/add":
            case "lollipop/feedback/commit":
            case "lollipop/second/add": {
                check(user != null, "请先登录");
                JsonObject record = new Gson().toJsonTree(form).getAsJsonObject();
                record.addProperty("userId", s(user, "userId"));
                String table = path.substring("lollipop/".length());
                if (!db.has(table)) {
                    db.add(table, new JsonArray());
                }
                db.getAsJsonArray(table).add(record);
                return "true";
            }
            default:
                throw new IllegalStateException("未知请求 " + path);
        }
    }

    private static JsonObject post(JsonObject post, JsonObject user) {
        JsonObject author = find("users", "userId", s(post, "userId"));
        String userId = user == null ? "" : s(user, "userId");
        JsonObject data = post.deepCopy();
        data.addProperty("puname", s(author, "userName"));
        data.addProperty("puheadimg", s(author, "interactionPic"));
        data.addProperty("userType", s(author, "userType"));
        data.addProperty("isPraise", marks.contains("praise:" + userId + ":" + s(post, "id")) ? "1" : "0");
        data.addProperty("isCollection", marks.contains("collect:" + userId + ":" + s(post, "id")) ? "1" : "0");
        data.add("interactionDetail", post.get("comments"));
        return data;
    }

    private static JsonObject kinds(String superId) {
        JsonObject kinds = new JsonObject();
        kinds.add("major", filter("kinds", "superId", superId));
        return kinds;
    }

    private static JsonObject company(String id) {
        JsonObject company = find("companies", "companyId", id);
        check(company != null, "企业不存在");
        return company;
    }

    private static JsonObject interaction(String id) {
        JsonObject post = find("interactions", "id", id);
        check(post != null, "互动不存在");
        return post;
    }

    private static JsonObject sessionUser(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";\\s*")) {
                if (part.startsWith("SESSION=") && sessions.containsKey(part.substring(8))) {
                    return find("users", "userId", sessions.get(part.substring(8)));
                }
            }
        }
        return null;
    }

    private static void toggle(String mark) {
        if (!marks.remove(mark)) {
            marks.add(mark);
        }
    }

    private static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    private static JsonObject withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("pwd");
        return copy;
    }

    private static boolean contains(JsonObject object, String key, String value) {
        for (JsonElement element : object.getAsJsonArray(key)) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray filter(String table, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : db.getAsJsonArray(table)) {
            if (String.valueOf(value).equals(s(element.getAsJsonObject(), key))) {
                found.add(element);
            }
        }
        return found;
    }

    private static JsonObject find(String table, String key, String value) {
        return find(db.getAsJsonArray(table), key, value);
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (String.valueOf(value).equals(s(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String s(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> map = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                String[] parts = pair.split("=", 2);
                map.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
