/*
 * Stand-in for the app's API server, which cannot be had here: a small in-memory server on the
 * JDK's HttpServer, on a free local port. It answers in the envelope of BaseResponse
 * ({"code":1|0,"msg":...,"data":...}) and computes each answer from the requests it got.
 * An sms code it "sends" is printed and can be read with smsCode(mobile, event).
 */
package apiserver;

import com.google.gson.Gson;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ApiServer {
    public static class Refused extends Exception {
        public Refused(String message) {
            super(message);
        }
    }

    public static final class Call {
        public final Map<String, String> params;
        public final String token;
        final byte[] body;

        Call(Map<String, String> params, String token, byte[] body) {
            this.params = params;
            this.token = token;
            this.body = body;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    public static final class User {
        public final long id;
        public final String mobile;
        public String password;
        public volatile String payPassword;
        public final String referee;
        public final String inviteCode;
        public int balance;
        public int todayAnswers;
        public int guessed;
        public int right;
        public int streak;
        public int todayAdverts;
        public int nextQuestion;
        public String avatar = "";
        public volatile String operator = "";
        public final List<Map<String, Object>> accounts = new ArrayList<>();
        public final List<Map<String, Object>> withdrawals = new ArrayList<>();
        public final List<Map<String, Object>> balanceLog = new ArrayList<>();

        User(long id, String mobile, String password, String payPassword, String referee) {
            this.id = id;
            this.mobile = mobile;
            this.password = password;
            this.payPassword = payPassword;
            this.referee = referee;
            this.inviteCode = String.format("I%05d", id);
        }
    }

    /** An idiom of idioms.txt (idiom, index of the hidden character, three other options). */
    static final class Question {
        final long id;
        final String title;
        final String answer;
        final List<String> options = new ArrayList<>();

        Question(long id, String line) {
            String[] parts = line.split(",");
            int hidden = Integer.parseInt(parts[1]);
            this.id = id;
            this.answer = parts[0].substring(hidden, hidden + 1);
            this.title = parts[0].substring(0, hidden) + "?" + parts[0].substring(hidden + 1);
            for (String option : (parts[2] + answer).split("")) {
                options.add(option);
            }
            Collections.shuffle(options, new Random(id));
        }
    }

    interface Endpoint {
        Object handle(Call call) throws Refused;
    }

    private static final String BASE_PATH = "/api/";
    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    public final Map<String, String> adConfig = new LinkedHashMap<>();
    public volatile String lastToken;
    public volatile String lastGameId;
    public volatile int versionCode = 1;
    public volatile String versionName = "1.0.0";
    public volatile String versionNotes = "";
    public volatile String downloadUrl = "";
    public volatile int answerQuota = 20;
    public volatile int advertQuota = 3;
    public volatile int rewardPerAnswer = 10;
    private static final int BATCH = 5;
    private static final int PAGE = 10;
    /** Coins per yuan. */
    public volatile int ratio = 100;
    private long nextAccountId = 1;
    private final List<byte[]> uploads = new ArrayList<>();
    private final List<Question> questions = new ArrayList<>();

    public ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        endpoints.put("wanlshop/sms/send", this::sendSms);
        endpoints.put("auction/version/update", call -> version());
        endpoints.put("user/register", this::register);
        endpoints.put("user/login", this::login);
        endpoints.put("index/set_avatar", call -> user(call).avatar = call.param("img"));
        endpoints.put("user/index/info", call -> info(user(call)));
        endpoints.put("user/withdraw/info", call -> withdrawalInfo(user(call)));
        endpoints.put("user/withdraw/apply", this::withdraw);
        endpoints.put("user/withdraw/account_add", this::addAccount);
        endpoints.put("user/withdraw/account_del", this::deleteAccount);
        endpoints.put("user/withdraw/records", call -> page(user(call).withdrawals, call));
        endpoints.put("user/balance/records", call -> page(user(call).balanceLog, call));
        endpoints.put("common/upload", this::upload);
        endpoints.put("user/password/reset", this::resetPassword);
        endpoints.put("user/password/pay", this::changePayPassword);
        endpoints.put("user/invite/info", call -> inviteInfo(user(call)));
        endpoints.put("user/operator/set", this::setOperator);
        endpoints.put("task/answer/statistics", call -> statistics(user(call)));
        endpoints.put("task/answer/questions", call -> questions(user(call)));
        endpoints.put("task/answer/submit", this::answer);
        endpoints.put("task/advert/check", call -> advertAllowed(user(call)));
        endpoints.put("task/advert/reward", this::advertReward);
        try (InputStream in = ApiServer.class.getResourceAsStream("idioms.txt")) {
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                questions.add(new Question(questions.size() + 1, line.trim()));
            }
        }
        adConfig.put("csjAppId", "csj-app");
        adConfig.put("csjRewardVideoCodeId", "csj-reward");
        adConfig.put("xlxAppId", "xlx-app");
        adConfig.put("xlxAppSercet", "xlx-secret");
        adConfig.put("xlxVoiceRedpacketCodeId", "xlx-voice");
    }

    public ApiServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address to give RetrofitUrlManager's global domain. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public synchronized String smsCode(String mobile, String event) {
        return smsCodes.get(mobile + "/" + event);
    }

    private synchronized Object sendSms(Call call) throws Refused {
        String mobile = call.param("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Refused("手机号不正确");
        }
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile + "/" + call.param("event"), code);
        System.out.println("[api] sms code for " + mobile + " (" + call.param("event") + "): " + code);
        return null;
    }

    /** Takes the code sent to that mobile for that event: it is good once. */
    synchronized void checkSmsCode(String mobile, String event, String code) throws Refused {
        String sent = smsCodes.get(mobile + "/" + event);
        if (sent == null || !sent.equals(code)) {
            throw new Refused("验证码不正确");
        }
        smsCodes.remove(mobile + "/" + event);
    }

    public synchronized User user(String mobile) {
        return users.get(mobile);
    }

    /** The user whose token the request carries. */
    synchronized User user(Call call) throws Refused {
        User user = tokens.get(call.token);
        if (user == null) {
            throw new Refused("请先登录");
        }
        return user;
    }

    private synchronized Object register(Call call) throws Refused {
        String mobile = call.param("mobile");
        if (users.containsKey(mobile)) {
            throw new Refused("该手机号已注册");
        }
        if (call.param("password").length() < 6 || !call.param("pay_password").matches("\\d{6}")) {
            throw new Refused("密码格式不正确");
        }
        checkSmsCode(mobile, "register", call.param("code"));
        User user = new User(users.size() + 1, mobile, call.param("password"), call.param("pay_password"), call.param("referee"));
        users.put(mobile, user);
        return session(user);
    }

    private synchronized Object login(Call call) throws Refused {
        User user = users.get(call.param("mobile"));
        if (user == null || !user.password.equals(call.param("password"))) {
            throw new Refused("手机号或密码错误");
        }
        return session(user);
    }

    private Map<String, Object> session(User user) {
        String token = java.util.UUID.randomUUID().toString();
        tokens.put(token, user);
        return map(
                "token", token, "userId", user.id, "adConfig", adConfig);
    }

    /** Adds coins to a user's balance and records the change. */
    synchronized void credit(User user, int amount, String title) {
        user.balance += amount;
        Map<String, Object> record = map(
                "title", title, "amount", amount, "balance", user.balance, "time", System.currentTimeMillis() / 1000);
        user.balanceLog.add(0, record);
    }

    private synchronized Object statistics(User user) {
        return map(
                "todayAnswerQty", user.todayAnswers, "answerQty", answerQuota, "guessedQty", user.guessed,
                "guessRightQty", user.right,
                "guessAccuracy", user.guessed == 0 ? 0f : user.right * 100f / user.guessed,
                "keepGuessRightQty", user.streak, "todayAdvertQty", user.todayAdverts, "advertQty", advertQuota,
                "balance", user.balance);
    }

    private synchronized Object questions(User user) {
        List<Map<String, Object>> batch = new ArrayList<>();
        for (int i = 0; i < BATCH; i++) {
            Question question = questions.get(user.nextQuestion++ % questions.size());
            Map<String, Object> item = map(
                    "id", question.id, "title", question.title, "options", question.options);
            batch.add(item);
        }
        return batch;
    }

    private synchronized Object answer(Call call) throws Refused {
        User user = user(call);
        if (user.todayAnswers >= answerQuota) {
            throw new Refused("今日答题次数已用完");
        }
        Question question = questions.get(Integer.parseInt(call.param("id")) - 1);
        boolean correct = question.answer.equals(call.param("answer"));
        user.todayAnswers++;
        user.guessed++;
        user.streak = correct ? user.streak + 1 : 0;
        if (correct) {
            user.right++;
            credit(user, rewardPerAnswer, "答题奖励");
        }
        return map(
                "correct", correct, "rewardCoin", correct ? rewardPerAnswer : 0);
    }

    private synchronized Object advertAllowed(User user) throws Refused {
        if (user.todayAdverts >= advertQuota) {
            throw new Refused("今日观看次数已用完");
        }
        return null;
    }

    private synchronized Object advertReward(Call call) throws Refused {
        User user = user(call);
        advertAllowed(user);
        user.todayAdverts++;
        credit(user, Math.round(Float.parseFloat(call.param("reward"))), "广告奖励");
        return null;
    }

    private synchronized int invited(User user) {
        int count = 0;
        for (User other : users.values()) {
            count += user.mobile.equals(other.referee) ? 1 : 0;
        }
        return count;
    }

    private synchronized Object info(User user) {
        int today = 0;
        for (Map<String, Object> record : user.balanceLog) {
            today += Math.max(0, (Integer) record.get("amount"));
        }
        User inviter = users.get(user.referee);
        return map(
                "nickname", "用户" + user.mobile.substring(7), "level", "LV" + (1 + user.right / 10),
                "avatar", user.avatar, "balance", user.balance, "guessedQty", user.guessed,
                "guessedReward", user.right * rewardPerAnswer, "inviteNumber", invited(user),
                "todayCommissionReward", today, "inviteCode", user.inviteCode, "myOperatpr", user.operator,
                "myInviter", inviter == null ? "" : "用户" + inviter.mobile.substring(7), "phoneNumber", user.mobile,
                "payPasswordStatus", user.payPassword.isEmpty() ? 0 : 1);
    }

    private synchronized Object inviteInfo(User user) {
        return map(
                "inviteCode", user.inviteCode, "inviteNumber", invited(user));
    }

    private synchronized Object setOperator(Call call) throws Refused {
        if (call.param("operator").trim().isEmpty()) {
            throw new Refused("运营商不能为空");
        }
        user(call).operator = call.param("operator").trim();
        return null;
    }

    private synchronized Object withdrawalInfo(User user) {
        return map(
                "balance", user.balance, "realMoney", user.balance / (float) ratio,
                "subscriptionRatio", ratio + ":1", "remark", "提现将在1-3个工作日内到账",
                "withdrawalAccountList", user.accounts);
    }

    private static void checkPayPassword(User user, Call call) throws Refused {
        if (!user.payPassword.equals(call.param("pay_password"))) {
            throw new Refused("二级密码错误");
        }
    }

    private synchronized Map<String, Object> account(User user, String id) throws Refused {
        for (Map<String, Object> account : user.accounts) {
            if (String.valueOf(account.get("id")).equals(id)) {
                return account;
            }
        }
        throw new Refused("提现账号不存在");
    }

    private synchronized Object withdraw(Call call) throws Refused {
        User user = user(call);
        checkPayPassword(user, call);
        Map<String, Object> account = account(user, call.param("account_id"));
        int amount = Integer.parseInt(call.param("amount"));
        if (amount <= 0 || amount > user.balance) {
            throw new Refused("余额不足");
        }
        credit(user, -amount, "提现");
        Map<String, Object> record = map(
                "amount", amount, "money", amount / (float) ratio,
                "account", account.get("username") + " " + account.get("phone"), "status", "审核中",
                "time", System.currentTimeMillis() / 1000);
        user.withdrawals.add(0, record);
        return null;
    }

    private synchronized Object addAccount(Call call) throws Refused {
        User user = user(call);
        checkPayPassword(user, call);
        Map<String, Object> account = map(
                "id", nextAccountId++, "mode", call.param("type"), "username", call.param("realname"),
                "phone", call.param("account"), "qrcode", call.param("qrcode"));
        user.accounts.add(account);
        return null;
    }

    private synchronized Object deleteAccount(Call call) throws Refused {
        User user = user(call);
        user.accounts.remove(account(user, call.param("id")));
        return null;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> list, Call call) {
        int page = Math.max(1, Integer.parseInt(call.param("page")));
        return new ArrayList<>(list.subList(Math.min(list.size(), (page - 1) * PAGE), Math.min(list.size(), page * PAGE)));
    }

    /** Keeps the file of a multipart upload and answers the url it is served at. */
    private synchronized Object upload(Call call) throws Refused {
        user(call);
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        int start = body.indexOf("\r\n\r\n");
        int end = body.lastIndexOf("\r\n--");
        if (start < 0 || end < start) {
            throw new Refused("请选择文件");
        }
        uploads.add(body.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1));
        return url() + "uploads/" + uploads.size() + ".jpg";
    }

    public synchronized int uploadCount() {
        return uploads.size();
    }

    public synchronized byte[] uploaded(String url) {
        return uploads.get(Integer.parseInt(url.replaceAll(".*/uploads/(\\d+)\\.jpg", "$1")) - 1);
    }

    private synchronized Object resetPassword(Call call) throws Refused {
        User user = users.get(call.param("mobile"));
        if (user == null) {
            throw new Refused("该手机号未注册");
        }
        checkSmsCode(user.mobile, "resetpwd", call.param("code"));
        if (call.param("password").length() < 6) {
            throw new Refused("密码格式不正确");
        }
        user.password = call.param("password");
        return null;
    }

    private synchronized Object changePayPassword(Call call) throws Refused {
        User user = user(call);
        checkSmsCode(user.mobile, "editPayPwd", call.param("code"));
        if (!call.param("pay_password").matches("\\d{6}")) {
            throw new Refused("二级密码必须是六位数字");
        }
        user.payPassword = call.param("pay_password");
        return null;
    }

    private synchronized Object version() {
        return map(
                "versionCode", versionCode, "versionName", versionName, "content", versionNotes,
                "downloadUrl", downloadUrl);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> answer = new LinkedHashMap<>();
        lastToken = exchange.getRequestHeaders().getFirst("token");
        lastGameId = exchange.getRequestHeaders().getFirst("gameid");
        System.out.println("[api] " + exchange.getRequestMethod() + " " + path);
        Endpoint endpoint = path.startsWith(BASE_PATH) ? endpoints.get(path.substring(BASE_PATH.length())) : null;
        int status = 200;
        if (path.startsWith("/uploads/")) {
            byte[] file = uploaded(path);
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        if (endpoint == null) {
            status = 404;
            answer.put("code", 0);
            answer.put("msg", "Not found");
        } else {
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
            }
            try {
                if (!"10".equals(lastGameId)) {
                    throw new Refused("gameid错误");
                }
                Object data = endpoint.handle(new Call(params, lastToken, body));
                answer.put("code", 1);
                answer.put("msg", "操作成功");
                answer.put("data", data);
            } catch (Refused refused) {
                answer.put("code", 0);
                answer.put("msg", refused.getMessage());
            }
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A JSON object of key-value pairs, in their order. */
    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
