package com.belvalix.wolf.dtrelax.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's back end (the server behind MyApi), which can't be had: an HTTP server on
 * this machine's loopback that answers each endpoint from its own state. Question banks, sub-items
 * and the banner come from stub-server-data.json; users, wrong-question records and orders live in
 * memory. It is a billing stand-in too: it hands out order numbers and pay parameters, but no order
 * ever becomes paid through it.
 *
 * Start it alone with: java ... com.belvalix.wolf.dtrelax.server.StubServer [port]
 * and point the app at it with -Ddtrelax.server=http://127.0.0.1:PORT
 */
public class StubServer implements HttpHandler {
    /** The merchant key the pay parameters are signed with; the stand-in's own. */
    private static final String PAY_KEY = "stub-server-pay-key";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject data;
    private final Map<Integer, Map<String, String>> users = new HashMap<>();
    private final Map<Integer, Set<String>> wrongQuestions = new HashMap<>();
    private final Set<String> orders = new LinkedHashSet<>();
    private final SecureRandom random = new SecureRandom();
    private final byte[] placeholderImage;
    private int nextUserId = 1;

    public StubServer() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stub-server-data.json");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : data.getAsJsonArray("users")) {
            addUser(gson.<Map<String, String>>fromJson(user, Map.class));
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, 0x2D8CF0);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        placeholderImage = png.toByteArray();
    }

    /** Listens on 127.0.0.1 at the port (0 picks a free one) and returns the app's server setting. */
    public String start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        String address = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server listening; run the app with -Ddtrelax.server=" + address);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            if (!exchange.getRequestURI().getPath().endsWith("/index.php")) {
                send(exchange, "image/png", placeholderImage);
                return;
            }
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            params.putAll(parseForm(body.toString("UTF-8")));
            Object answer;
            synchronized (this) {
                answer = route(params.get("r"), params);
            }
            send(exchange, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, "application/json; charset=utf-8", gson.toJson(result(0, "服务器错误: " + e, null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(String r, Map<String, String> p) {
        if (r == null) {
            return result(0, "缺少接口名", null);
        }
        switch (r) {
            case "site/sign":
                return sign(p.get("phone"), p.get("password"));
            case "site/login":
                return login(p.get("phone"), p.get("password"));
            case "user/index":
                return profile(p.get("id"));
            case "user/cuname":
            case "site/reset":
                return updateUser(p);
            case "img-roll/index":
                return result(1, "ok", data.get("banner"));
            case "timu/index":
                return subItems(p.get("pid"));
            case "timu/view":
                return bank(p.get("tk_id"));
            case "timu/ljct":
                return recordWrong(p);
            case "timu/ljtimu":
                return wrongList(p.get("id"));
            case "timu/ljctqc":
                wrongQuestions.remove(toInt(p.get("id")));
                return result(1, "清空成功", null);
            case "pay/paybefore":
                return newOrder();
            case "pay/payorder":
                return payOrder(p.get("out_trade_no"), p.get("price"));
            default:
                return result(0, "未知接口: " + r, null);
        }
    }

    private Object sign(String phone, String password) {
        if (isEmpty(phone) || isEmpty(password)) {
            return result(0, "手机号和密码不能为空", null);
        }
        if (findUser(phone) != null) {
            return result(0, "该手机号已注册", null);
        }
        Map<String, String> user = new HashMap<>();
        user.put("phone", phone);
        user.put("password", password);
        user.put("sex", "0");
        user.put("age", "0");
        addUser(user);
        return result(1, "注册成功", null);
    }

    private Object login(String phone, String password) {
        Integer id = findUser(phone);
        if (id == null || !users.get(id).get("password").equals(password)) {
            return result(0, "手机号或密码错误", null);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", id);
        answer.put("phone", phone);
        return result(1, "登录成功", answer);
    }

    private Object profile(String id) {
        Map<String, String> user = users.get(toInt(id));
        if (user == null) {
            return result(0, "用户不存在", null);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("username", user.get("username"));
        answer.put("phone", user.get("phone"));
        answer.put("sex", toInt(user.get("sex")));
        answer.put("age", toInt(user.get("age")));
        return result(1, "ok", answer);
    }

    /** Profile fields that are sent are stored; a password change needs the old one and a match. */
    private Object updateUser(Map<String, String> p) {
        Map<String, String> user = users.get(toInt(p.get("id")));
        if (user == null) {
            return result(0, "用户不存在", null);
        }
        if (p.containsKey("new_pwd")) {
            if (!user.get("password").equals(p.get("old_pwd"))) {
                return result(0, "原密码错误", null);
            }
            if (isEmpty(p.get("new_pwd")) || !p.get("new_pwd").equals(p.get("confirm_pwd"))) {
                return result(0, "两次新密码输入不一致", null);
            }
        }
        for (String number : new String[]{"sex", "age"}) {
            if (p.containsKey(number) && !p.get(number).matches("\\d{1,3}")) {
                return result(0, ("sex".equals(number) ? "性别" : "年龄") + "格式不正确", null);
            }
        }
        if (p.containsKey("phone") && findUser(p.get("phone")) != null && !p.get("phone").equals(user.get("phone"))) {
            return result(0, "该手机号已注册", null);
        }
        for (String field : new String[]{"username", "phone", "sex", "age"}) {
            if (p.containsKey(field)) {
                user.put(field, p.get(field));
            }
        }
        if (p.containsKey("new_pwd")) {
            user.put("password", p.get("new_pwd"));
        }
        return result(1, "修改成功", null);
    }

    private Object subItems(String pid) {
        JsonArray list = data.getAsJsonObject("subitems").getAsJsonArray(pid);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", list == null ? new JsonArray() : list);
        return result(1, "ok", answer);
    }

    private Object bank(String tkId) {
        JsonArray list = new JsonArray();
        JsonArray questions = data.getAsJsonObject("banks").getAsJsonArray(tkId);
        if (questions != null) {
            for (JsonElement element : questions) {
                JsonObject question = element.getAsJsonObject().deepCopy();
                question.addProperty("tk_id", tkId);
                // No order ever becomes paid through this stand-in, so no question is paid for.
                question.addProperty("is_pay", "0");
                list.add(question);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("count", String.valueOf(list.size()));
        answer.put("list", list);
        return result(1, "ok", answer);
    }

    private Object recordWrong(Map<String, String> p) {
        JsonObject question = findQuestion(p.get("tk_id"), p.get("t_xuhao"));
        if (!users.containsKey(toInt(p.get("id"))) || question == null) {
            return result(0, "用户或题目不存在", null);
        }
        Set<String> wrong = wrongQuestions.get(toInt(p.get("id")));
        if (wrong == null) {
            wrong = new LinkedHashSet<>();
            wrongQuestions.put(toInt(p.get("id")), wrong);
        }
        wrong.add(p.get("tk_id") + "/" + p.get("t_xuhao"));
        return result(1, "已记录", null);
    }

    private Object wrongList(String id) {
        List<Object> list = new ArrayList<>();
        Set<String> wrong = wrongQuestions.get(toInt(id));
        if (wrong != null) {
            for (String key : wrong) {
                String[] parts = key.split("/");
                JsonObject question = findQuestion(parts[0], parts[1]);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", key);
                row.put("t_name", question.get("t_name").getAsString());
                row.put("t_answer", question.get("t_answer").getAsString());
                row.put("t_choose", question.get("t_choose"));
                row.put("t_img", question.get("t_img"));
                list.add(row);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("count", list.size());
        answer.put("list", list);
        return result(1, "ok", answer);
    }

    private Object newOrder() {
        String outTradeNo = "DT" + System.currentTimeMillis() + random.nextInt(1000);
        orders.add(outTradeNo);
        Map<String, Object> answer = result(1, "ok", null);
        answer.put("out_trade_no", outTradeNo);
        return answer;
    }

    /** The parameters the WeChat SDK needs to pay an order, signed as WeChat Pay signs them. */
    private Object payOrder(String outTradeNo, String price) {
        if (!orders.contains(outTradeNo) || isEmpty(price)) {
            return result(0, "订单不存在", null);
        }
        Map<String, String> pay = new TreeMap<>();
        pay.put("appid", data.get("wx_appid").getAsString());
        pay.put("partnerid", data.get("wx_partnerid").getAsString());
        // The prepay id is random here, whereas WeChat Pay issues real ones from its unified order
        // call, so WeChat will not accept this one.
        pay.put("prepayid", "wx" + new BigInteger(96, random).toString(16));
        pay.put("noncestr", new BigInteger(64, random).toString(16));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("package", "Sign=WXPay");
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> entry : pay.entrySet()) {
            signed.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        signed.append("key=").append(PAY_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8));
            pay.put("sign", String.format("%032X", new BigInteger(1, digest)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return pay;
    }

    private JsonObject findQuestion(String tkId, String xuhao) {
        JsonArray questions = tkId == null ? null : data.getAsJsonObject("banks").getAsJsonArray(tkId);
        if (questions != null) {
            for (JsonElement element : questions) {
                if (element.getAsJsonObject().get("t_xuhao").getAsString().equals(xuhao)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private void addUser(Map<String, String> user) {
        users.put(nextUserId++, new HashMap<>(user));
    }

    private Integer findUser(String phone) {
        for (Map.Entry<Integer, Map<String, String>> entry : users.entrySet()) {
            if (entry.getValue().get("phone").equals(phone)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private static Map<String, Object> result(int ret, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ret", ret);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Integer toInt(String s) {
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
