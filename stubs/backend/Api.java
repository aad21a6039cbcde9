// Stands in for the app's backend, which can't be had here: one handler per endpoint the app
// calls (notes/api.md), grouped as the app groups them, doing the work on what each request
// sends and keeping users, records, chats, outlines, PPT jobs, pictures, transcripts, points and
// orders in memory. Fixed content (config, kinds, tools, banners, templates, goods...) comes
// from data.json beside this file. Users are never VIP and orders stay unpaid unless a test
// calls BackendServer.makeVip or payOrder.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

final class Api {
    static final Set<String> STREAMS = Set.of("/api/chat/addchat", "/api/ppt/createfirstoutlineforstream",
            "/api/ppt/recreatefirstoutlineforstream", "/api/kind/getanswerbystream");

    interface H { Object call(Req r) throws Exception; }

    /** A reply sent as it is: an envelope made here, or one of the flat replies. */
    static final class Raw extends JSONObject {
        Raw(Map<String, Object> m) { super(m); }
    }

    /** One request: its lower-cased path, its JSON ("data" plus query), the cp header, its user. */
    static final class Req {
        final String path;
        final JSONObject p, cp;
        U u;

        Req(String path, JSONObject p, JSONObject cp) {
            this.path = path;
            this.p = p;
            this.cp = cp;
        }

        Object v(String... keys) {
            for (String k : keys) {
                Object o = p.get(k);
                if (o != null && !"".equals(o) && !"null".equals(o)) return o;
            }
            return null;
        }

        String s(String... keys) {
            Object o = v(keys);
            return o == null ? null : o.toString();
        }

        static Integer num(Object o) {
            try {
                return o == null ? null : (int) Double.parseDouble(o.toString().trim());
            } catch (NumberFormatException e) { return null; }
        }

        Integer i(String... keys) {
            for (String k : keys) if (num(v(k)) != null) return num(v(k));
            return null;
        }

        int i(int def, String... keys) {
            Integer n = i(keys);
            return n == null ? def : n;
        }

        JSONArray arr(String... keys) {
            Object o = v(keys);
            if (o instanceof JSONArray) return (JSONArray) o;
            if (o instanceof String && ((String) o).trim().startsWith("[")) return JSON.parseArray((String) o);
            return null;
        }

        /** Ids sent as a list or as comma-joined text. */
        List<Integer> ids(String... keys) {
            List<Integer> out = new ArrayList<>();
            Object o = v(keys);
            if (o == null) return out;
            Iterable<?> items = o instanceof JSONArray ? (JSONArray) o : List.of(o.toString().replaceAll("[\\[\\]\"]", "").split(","));
            for (Object x : items) if (num(x) != null) out.add(num(x));
            return out;
        }

        String dev() {
            String d = cp.getString("deviceId");
            if (d == null || d.isBlank()) d = cp.getString("androidId");
            return d == null || d.isBlank() ? "unknown-device" : d;
        }
    }

    /** A user, found by the cp header's userId, or else by its deviceId (a visitor). */
    static final class U {
        long id;
        String device, phone, openid, nickname, avatar, wxName, role, question, launchTab, addTime, vipType;
        long vipUntil, seen;
        boolean hadVip, hadInterests;
        int score;
        List<Integer> interests = new ArrayList<>();
        Map<String, Integer> used = new HashMap<>();
        List<JSONObject> scoreLog = new ArrayList<>();
        Map<Integer, String> collectedPpts = new LinkedHashMap<>();

        boolean vip() { return vipUntil > System.currentTimeMillis(); }
    }

    final String base;
    final JSONObject d;
    private final Map<String, H> routes = new HashMap<>();
    private final Map<Long, U> users = new LinkedHashMap<>();
    private final Map<String, Long> byDevice = new HashMap<>(), byPhone = new HashMap<>(), byOpenid = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>();
    private final Map<Integer, JSONObject> answers = new LinkedHashMap<>(), chats = new LinkedHashMap<>(),
            outlines = new LinkedHashMap<>(), ppts = new LinkedHashMap<>(), works = new LinkedHashMap<>(),
            voices = new LinkedHashMap<>(), asrTasks = new LinkedHashMap<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    final List<JSONObject> feedback = new ArrayList<>(), uploadLogs = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 100000;
    private long userSeq = 10000;

    Api(String base) {
        this.base = base;
        this.d = JSON.parseObject(loadData().replace("{base}", base));
        routes();
    }

    private static String loadData() {
        try (InputStream in = Api.class.getResourceAsStream("/backend/data.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return Files.readString(Path.of("stubs/backend/data.json"));
        } catch (IOException e) { throw new IllegalStateException("backend/data.json not found on the class path or at stubs/backend/data.json", e); }
    }

    // ---- helpers ----

    static String fmt(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }
    static long now() { return System.currentTimeMillis(); }
    static Raw env(int code, String msg, Object data) { return new Raw(o("code", code, "msg", msg, "t", fmt(now()), "data", data)); }
    static Raw fail(int code, String msg) { return env(code, msg, null); }

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    /** A copy without the internal keys (those starting with "_"). */
    static JSONObject pub(JSONObject r) {
        JSONObject j = new JSONObject(true);
        r.forEach((k, v) -> { if (!k.startsWith("_")) j.put(k, v); });
        return j;
    }

    String pic(String seed) { return base + "files/img/" + seed + ".png"; }
    private int nid() { return ++seq; }
    private JSONArray list(String key) { return d.getJSONArray(key); }

    private JSONObject find(JSONArray a, Object id) {
        if (a == null || id == null) return null;
        for (Object x : a)
            if (x instanceof JSONObject && String.valueOf(((JSONObject) x).get("id")).equals(String.valueOf(id))) return (JSONObject) x;
        return null;
    }

    private int free(String k) { return d.getJSONObject("free").getIntValue(k); }

    /** Whether the user may use a quota-counted feature: VIPs always, others while free uses remain. */
    private boolean allowed(U u, String k) { return u.vip() || u.used.getOrDefault(k, 0) < free(k.replaceAll(":.*", "")); }

    private static <T> List<T> page(List<T> all, Req r, int def) {
        int size = r.i(def, "page_size", "pageSize", "size"), pg = r.i(1, "page");
        if (size < 1 || size > 100) size = def;
        int from = pg < 1 || pg > 10000 ? 0 : Math.min(all.size(), (pg - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static List<JSONObject> mine(Map<Integer, JSONObject> m, U u) {
        List<JSONObject> out = m.values().stream().filter(x -> Objects.equals(x.get("_uid"), u.id)).collect(Collectors.toList());
        java.util.Collections.reverse(out);
        return out;
    }

    private static JSONObject own(Map<Integer, JSONObject> m, Integer id, U u) {
        JSONObject x = id == null ? null : m.get(id);
        return x != null && Objects.equals(x.get("_uid"), u.id) ? x : null;
    }

    private static boolean today(JSONObject x) { return String.valueOf(x.get("add_time")).startsWith(fmt(now()).substring(0, 10)); }

    private void score(U u, int delta, String title) {
        u.score += delta;
        u.scoreLog.add(o("update_time", fmt(now()), "score", delta, "title", title));
    }

    private void on(H h, String... paths) { for (String p : paths) routes.put(p.toLowerCase(), h); }

    Object call(Req r) throws Exception {
        H h = routes.get(r.path);
        if (h == null) return null;
        r.u = user(r);
        Object out = h.call(r);
        return out instanceof Raw ? out : env(200, "ok", out);
    }

    // ---- users ----

    private U user(Req r) {
        U u = null;
        try {
            Long id = r.cp.getLong("userId");
            if (id != null) u = users.get(id);
        } catch (RuntimeException ignored) { }
        if (u == null) u = visitor(r.dev());
        u.device = r.dev();
        u.seen = now();
        return u;
    }

    private U visitor(String dev) {
        Long id = byDevice.get(dev);
        if (id != null && users.containsKey(id)) return users.get(id);
        U u = newUser(dev);
        byDevice.put(dev, u.id);
        return u;
    }

    private U newUser(String dev) {
        U u = new U();
        u.id = ++userSeq;
        u.device = dev;
        u.nickname = "用户" + u.id;
        u.avatar = pic("avatar" + u.id);
        u.addTime = fmt(now());
        score(u, free("new_user_score"), "新用户赠送积分");
        users.put(u.id, u);
        return u;
    }

    JSONObject userJson(U u, Req r) {
        JSONObject j = o("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "phone", u.phone,
                "phone_name", u.phone == null ? null : u.phone.substring(0, 3) + "****" + u.phone.substring(7),
                "vip_expire", u.vipUntil > 0 ? fmt(u.vipUntil) : null, "vip_type", u.vip() ? u.vipType : null,
                "vip_type_status", u.hadVip ? 2 : 1, "isVistor", u.phone == null && u.openid == null,
                "had_interests", u.hadInterests, "usage_type", u.role, "launch_tab", u.launchTab, "score", u.score,
                "question", u.question, "has_plan", false, "sign_status", null, "had_vip", u.hadVip, "wx_name", u.wxName,
                "isBindWX", u.openid != null, "channel", r.cp.getString("channel"), "role", u.role,
                "ppt_limit", d.get("ppt_limit"));
        return j;
    }

    /** The phone of an issued, unexpired SMS code that the request also carries, or null. */
    private String smsPhone(Req r) {
        List<String> vals = r.p.values().stream().filter(Objects::nonNull).map(Object::toString).collect(Collectors.toList());
        for (String v : vals) {
            String[] c = sms.get(v);
            if (c != null && now() - Long.parseLong(c[1]) < 10 * 60_000 && vals.contains(c[0])) return v;
        }
        return null;
    }

    private Object login(Req r) {
        String type = r.s("login_type", "type");
        if (type == null || type.equals("device")) return userJson(visitor(r.dev()), r);
        U u;
        if (type.equals("phone_sms")) {
            String phone = smsPhone(r);
            if (phone == null) return fail(400, "验证码错误或已过期");
            sms.remove(phone);
            u = account(byPhone, phone, r);
            u.phone = phone;
        } else if (type.equals("wx")) {
            String openid = r.s("openid", "token", "account");
            if (openid == null) return fail(400, "微信授权失败");
            u = account(byOpenid, openid, r);
            u.openid = openid;
            String name = r.s("nickname", "name", "extra");
            if (name != null) u.nickname = u.wxName = name;
            if (r.s("avatar", "iconurl") != null) u.avatar = r.s("avatar", "iconurl");
        } else return fail(400, type.equals("phone_verify") ? "本机号码一键登录暂不可用，请使用验证码登录" : "不支持的登录方式");
        return userJson(u, r);
    }

    /** The account a phone or WeChat id belongs to; a new one takes over the visitor, if the caller is one. */
    private U account(Map<String, Long> by, String key, Req r) {
        U u = by.containsKey(key) ? users.get(by.get(key)) : null;
        if (u != null) return u;
        u = r.u.phone == null && r.u.openid == null ? r.u : newUser(r.dev());
        by.put(key, u.id);
        byDevice.values().remove(u.id);
        return u;
    }

    private Object bind(Req r) {
        String type = r.s("login_type", "type", "bindType");
        if ("phone_sms".equals(type)) {
            String phone = smsPhone(r);
            if (phone == null) return fail(400, "验证码错误或已过期");
            if (byPhone.getOrDefault(phone, r.u.id) != r.u.id) return fail(400, "该手机号已绑定其他账号");
            sms.remove(phone);
            r.u.phone = phone;
            byPhone.put(phone, r.u.id);
        } else if ("wx".equals(type)) {
            String openid = r.s("openid", "token");
            if (openid == null) return fail(400, "微信授权失败");
            if (byOpenid.getOrDefault(openid, r.u.id) != r.u.id) return fail(400, "该微信已绑定其他账号");
            r.u.openid = openid;
            byOpenid.put(openid, r.u.id);
            String name = r.s("nickname", "extra");
            if (name != null) r.u.wxName = name;
        } else return fail(400, "本机号码一键绑定暂不可用，请使用验证码绑定");
        return userJson(r.u, r);
    }

    private Object sendCode(Req r) {
        String phone = r.s("account", "phone");
        if (phone == null || !phone.matches("1\\d{10}")) return fail(400, "请输入正确的手机号");
        String[] c = sms.get(phone);
        if (c == null || now() - Long.parseLong(c[1]) > 5 * 60_000) {
            c = new String[]{String.format("%04d", random.nextInt(10_000)), String.valueOf(now())};
            sms.put(phone, c);
        }
        System.out.println("[backend stand-in] SMS code for " + phone + ": " + c[0]);
        return null;
    }

    private Object cancel(Req r) {
        U u = r.u;
        users.remove(u.id);
        byDevice.values().remove(u.id);
        byPhone.values().remove(u.id);
        byOpenid.values().remove(u.id);
        for (Map<Integer, JSONObject> m : List.of(answers, chats, outlines, ppts, works, voices))
            m.values().removeIf(x -> Objects.equals(x.get("_uid"), u.id));
        orders.values().removeIf(x -> Objects.equals(x.get("_uid"), u.id));
        feedback.add(o("type", "cancel", "user_id", u.id, "reason", r.s("reason")));
        return null;
    }

    /** By user id, phone, or device (the account last used on it, else that device's visitor). */
    boolean makeVip(String key) {
        U u = key.matches("\\d{1,12}") ? users.get(Long.parseLong(key)) : null;
        if (u == null && byPhone.containsKey(key)) u = users.get(byPhone.get(key));
        if (u == null) u = users.values().stream().filter(x -> key.equals(x.device)).max((a, b) -> Long.compare(a.seen, b.seen)).orElse(null);
        if (u == null) u = visitor(key);
        grant(u, 366, "year");
        return true;
    }

    private static void grant(U u, long days, String type) {
        u.vipUntil = Math.max(now(), u.vipUntil) + days * 86_400_000;
        u.vipType = type;
        u.hadVip = true;
    }

    boolean payOrder(String no) {
        JSONObject ord = orders.get(no);
        if (ord == null || ord.getBooleanValue("paid")) return false;
        U u = users.get(ord.getLong("_uid"));
        ord.put("paid", true);
        if (u == null) return true;
        JSONObject g = ord.getJSONObject("_goods");
        if (g.containsKey("days")) grant(u, g.getLongValue("days"), g.getString("type"));
        else score(u, g.getIntValue("add_score"), "购买" + g.getString("name"));
        return true;
    }

    String[] lastOrder() {
        JSONObject ord = null;
        for (JSONObject x : orders.values()) ord = x;
        return ord == null ? null : new String[]{ord.getJSONObject("_goods").getString("id"), ord.getString("price")};
    }

    String smsCode(String phone) { return sms.containsKey(phone) ? sms.get(phone)[0] : null; }

    void release(int code, boolean force) {
        String name = "app-" + code + ".apk";
        byte[] dex = new byte[200_000];
        random.nextBytes(dex);
        uploads.put(name, Gen.zip(Map.of("classes.dex", dex)));
        d.put("update", o("version_code", code, "version_str", code / 10 + "." + code % 10 + ".0", "intro", "修复已知问题", "url", base + "files/up/" + name, "is_force", force));
    }

    // ---- kinds and writing ----

    private JSONObject kind(Object id) { return find(list("kinds"), id); }

    private JSONObject kindItem(JSONObject k) {
        int id = k.getIntValue("id");
        long uses = answers.values().stream().filter(a -> Objects.equals(a.get("kind_id"), id)).count();
        JSONObject group = find2(list("kind_groups"), "type", k.getString("type"));
        return o("id", id, "name", k.get("name"), "type", k.get("type"), "intro", k.get("intro"),
                "type_icon", group == null ? null : group.get("type_icon"), "square_pic", pic("kind" + id), "bg_pic", pic("kindbg" + id),
                "list_pic", pic("kindlist" + id), "list_pic_v2", pic("kindlist" + id), "list_pic_v3", pic("kindlist" + id),
                "hot_count", k.getIntValue("hot_count") + uses, "source", "kind", "sort", k.getIntValue("sort"));
    }

    private static JSONObject find2(JSONArray a, String key, Object v) {
        for (Object x : a) if (Objects.equals(((JSONObject) x).get(key), v)) return (JSONObject) x;
        return null;
    }

    private JSONArray examples(JSONObject k) {
        JSONArray out = new JSONArray();
        for (Object x : k.getJSONArray("examples")) {
            JSONObject e = (JSONObject) x;
            out.add(o("id", e.get("id"), "title", e.get("title"), "name", e.get("title"), "content", e.get("content"),
                    "kind_id", k.get("id"), "kind_data", e.get("content")));
        }
        return out;
    }

    private JSONObject kindDetail(JSONObject k) {
        JSONObject j = kindItem(k);
        JSONArray params = new JSONArray();
        for (Object x : k.getJSONArray("params")) {
            JSONObject p = (JSONObject) ((JSONObject) x).clone();
            p.putIfAbsent("display", true);
            params.add(p);
        }
        j.putAll(o("link", new JSONArray(), "create_type", "stream", "paramsList", params, "exampleList", examples(k),
                "pptExamples", k.getIntValue("id") == 1074 ? examples(k) : new JSONArray(), "batch_limit", k.getIntValue("batch_limit")));
        return j;
    }

    private List<JSONObject> kindsWhere(java.util.function.Predicate<JSONObject> f) {
        return list("kinds").stream().map(x -> (JSONObject) x).filter(f).map(this::kindItem).collect(Collectors.toList());
    }

    private List<JSONObject> related(JSONObject k) {
        List<JSONObject> l = kindsWhere(x -> x.getString("type").equals(k.getString("type")) && !x.get("id").equals(k.get("id")));
        return l.subList(0, Math.min(3, l.size()));
    }

    /** The sent fields as {label, value} pairs, or the chosen example's fields. */
    private List<String[]> fields(Req r, JSONObject k) {
        List<String[]> out = new ArrayList<>();
        JSONArray fs = r.arr("fields");
        if ((fs == null || fs.isEmpty()) && r.v("exampleId", "example_id") != null) {
            JSONObject ex = find(k.getJSONArray("examples"), r.v("exampleId", "example_id"));
            if (ex != null) fs = ex.getJSONArray("content");
        }
        if (fs != null) for (Object x : fs) {
            if (!(x instanceof JSONObject)) continue;
            JSONObject f = (JSONObject) x;
            String key = f.getString("key");
            JSONObject param = key == null ? null : find2(k.getJSONArray("params"), "key", key);
            String value = f.getString("value");
            JSONArray values = f.getJSONArray("values");
            if ((value == null || value.isBlank()) && values != null) value = values.stream().map(String::valueOf).collect(Collectors.joining("、"));
            out.add(new String[]{param != null ? param.getString("name") : String.valueOf(key), value, key});
        }
        return out;
    }

    /** "too_long", "input_auth_error", "empty", or null when the input is fine. */
    private String check(List<String[]> f) {
        int len = 0;
        boolean any = false;
        for (String[] x : f) {
            if (x[1] == null) continue;
            len += x[1].length();
            any |= !x[1].isBlank();
            for (Object w : d.getJSONObject("limits").getJSONArray("forbidden_words")) if (x[1].contains(w.toString())) return "input_auth_error";
        }
        if (!any) return "empty";
        return len > d.getJSONObject("limits").getIntValue("max_input") ? "too_long" : null;
    }

    private JSONObject newAnswer(U u, JSONObject k, List<String[]> f, int variant, boolean stream, Integer docId, String text) {
        String err = check(f);
        JSONObject doc = docId == null ? null : find(list("docs"), docId);
        if (text == null) text = Gen.article(k.getString("name"), f, doc == null ? null : doc.getString("title"), variant);
        JSONArray q = new JSONArray();
        StringBuilder req = new StringBuilder(k.getString("name"));
        for (String[] x : f) {
            q.add(o("key", x[0], "value", x[1], "answer", x[1]));
            req.append("；").append(x[0]).append("：").append(Gen.cut(x[1], 40));
        }
        String topic = f.stream().map(x -> x[1]).filter(v -> v != null && !v.isBlank()).findFirst().orElse(k.getString("name"));
        int id = nid();
        JSONObject a = o("id", id, "_uid", u.id, "kind_id", k.getIntValue("id"), "kind_name", k.get("name"),
                "title", Gen.cut(Gen.strip(topic), 20), "request_text", req.toString(), "create_type", stream ? "stream" : "normal",
                "status", err != null ? (err.equals("empty") ? "error" : err) : stream ? "stream_waiting" : "waiting",
                "answer", text, "tokens", text.length(), "list_size", 1, "batch_limit", k.getIntValue("batch_limit"),
                "example_doc_id", docId, "question", q, "relatvie_kinds", related(k), "add_time", fmt(now()),
                "_ready", now() + BackendServer.jobMillis, "_fields", f, "_variant", variant);
        answers.put(id, a);
        return a;
    }

    private static String answerStatus(JSONObject a) {
        String s = a.getString("status");
        return (s.equals("waiting") || s.equals("stream_waiting")) && now() >= a.getLongValue("_ready") ? "success" : s;
    }

    private JSONObject answerView(JSONObject a, boolean asSubmitted) {
        JSONObject j = pub(a);
        String s = asSubmitted ? a.getString("status") : answerStatus(a);
        j.put("status", s);
        if (!s.equals("success")) j.remove("answer");
        return j;
    }

    private Object submit(Req r, boolean batch) {
        JSONObject k = kind(r.v("kindId", "kind_id", "id"));
        if (k == null) return fail(404, "场景不存在");
        if (k.getBooleanValue("vip") && !r.u.vip()) return fail(488, "该场景为会员专享");
        List<String[]> f = fields(r, k);
        boolean stream = batch || !Boolean.FALSE.equals(r.p.getBoolean("enable_think"));
        int n = batch && r.u.vip() ? Math.max(1, k.getIntValue("batch_limit")) : 1;
        return batchView(k, f, n, 0, stream, r.u);
    }

    private JSONObject batchView(JSONObject k, List<String[]> f, int n, int variant, boolean stream, U u) {
        JSONArray results = new JSONArray();
        JSONObject first = null;
        for (int i = 0; i < n; i++) {
            JSONObject a = newAnswer(u, k, f, variant + i, stream, null, null);
            if (first == null) first = a;
            results.add(o("id", a.get("id"), "status", a.get("status")));
        }
        JSONObject j = answerView(first, true);
        j.putAll(o("results", results, "list_size", n));
        return j;
    }

    private Object resubmit(Req r, boolean batch) {
        Integer id = r.i("id", "kindId", "kind_id");
        JSONObject old = own(answers, id, r.u);
        if (old == null && batch) old = mine(answers, r.u).stream().filter(a -> Objects.equals(a.get("kind_id"), id)).findFirst().orElse(null);
        if (old == null) return fail(404, "没有可以重新生成的内容");
        JSONObject k = kind(old.get("kind_id"));
        if (k.getBooleanValue("vip") && !r.u.vip()) return fail(488, "该场景为会员专享");
        @SuppressWarnings("unchecked") List<String[]> f = (List<String[]>) old.get("_fields");
        int variant = old.getIntValue("_variant") + 1;
        if (batch) return batchView(k, f, r.u.vip() ? Math.max(1, k.getIntValue("batch_limit")) : 1, variant, true, r.u);
        return answerView(newAnswer(r.u, k, f, variant, false, old.getInteger("example_doc_id"), null), true);
    }

    private JSONObject recordView(JSONObject a) {
        return o("id", a.get("id"), "user_id", a.get("_uid"), "question", a.get("question"), "add_time", a.get("add_time"),
                "kind_id", a.get("kind_id"), "kind_name", a.get("kind_name"), "answer", a.get("answer"),
                "example_doc_id", a.get("example_doc_id"), "title", a.get("title"));
    }

    // ---- example documents ----

    private String docText(JSONObject doc) {
        JSONObject k = kind(doc.get("kind_id"));
        List<String[]> f = new ArrayList<>();
        JSONObject fs = doc.getJSONObject("fields");
        for (String key : fs.keySet()) {
            JSONObject p = find2(k.getJSONArray("params"), "key", key);
            f.add(new String[]{p == null ? key : p.getString("name"), fs.getString(key), key});
        }
        return Gen.article(k.getString("name"), f, null, 0).replaceFirst("^# .*", "# " + doc.getString("title"));
    }

    private JSONObject docView(JSONObject doc) {
        String f = base + "files/doc/" + doc.get("id");
        return o("id", doc.get("id"), "kind_id", doc.get("kind_id"), "title", doc.get("title"), "intro", doc.get("intro"),
                "pdf_url", f + ".pdf", "html_url", f + ".html", "file_url", f + ".docx", "first_page_pic", f + ".png",
                "word_count", docText(doc).length(), "tag_list", doc.get("tag_list"));
    }

    private JSONObject tagView(JSONObject t) {
        JSONObject j = pub(t);
        int id = t.getIntValue("id");
        List<JSONObject> docs = new ArrayList<>();
        for (Object x : list("docs")) if (((JSONObject) x).getJSONArray("tag_list").contains(id)) docs.add(docView((JSONObject) x));
        j.putAll(o("icon", pic("tag" + id), "selected_icon", pic("tagsel" + id), "doc_count", docs.size()));
        JSONArray subs = t.getJSONArray("sub_tags");
        if (subs != null) j.put("sub_tags", subs.stream().map(s -> tagView((JSONObject) s)).collect(Collectors.toList()));
        else j.put("docs", docs);
        return j;
    }

    private JSONObject tag(int id) {
        for (Object x : list("doc_tags")) {
            JSONObject t = (JSONObject) x;
            if (t.getIntValue("id") == id) return t;
            JSONObject s = find(t.getJSONArray("sub_tags"), id);
            if (s != null) return s;
        }
        return null;
    }

    private Object docs(Req r, String keyword) {
        Integer kid = r.i("kindId", "kind_id", "tag_id", "id");
        JSONObject t = kid == null ? null : tag(kid);
        JSONObject k = kid == null ? null : kind(kid);
        List<JSONObject> out = new ArrayList<>();
        for (Object x : list("docs")) {
            JSONObject doc = (JSONObject) x;
            boolean in = kid == null || (t != null && doc.getJSONArray("tag_list").contains(kid)) || (k != null && doc.getIntValue("kind_id") == kid);
            boolean hit = keyword == null || (doc.getString("title") + doc.getString("intro")).contains(keyword);
            if (in && hit) out.add(docView(doc));
        }
        return o("tag_name", t != null ? t.get("name") : k != null ? k.get("name") : keyword, "list", page(out, r, 15));
    }

    // ---- chat ----

    private JSONObject chatView(JSONObject c) {
        return o("id", c.get("id"), "chat_id", c.get("id"), "question", c.get("question"), "answer", c.get("answer"),
                "add_time", c.get("add_time"), "status", "end", "tokens", c.get("tokens"), "is_hide", false);
    }

    private JSONObject newChat(U u, String q) {
        int id = nid();
        String answer = Gen.chat(q, mine(chats, u).size() + 1);
        JSONObject c = o("id", id, "_uid", u.id, "question", q, "answer", answer, "tokens", answer.length(), "add_time", fmt(now()));
        chats.put(id, c);
        return c;
    }

    // ---- PPT outlines and jobs ----

    private JSONObject newOutline(Req r, JSONObject k, List<String[]> f, String scene, int variant, boolean think) {
        String topic = null, body = null;
        for (String[] x : f) {
            if (x[1] == null || x[1].isBlank()) continue;
            boolean text = "content".equals(x[2]) || x[1].length() >= 80 || Gen.sentences(x[1]).size() >= 3;
            if (text && body == null) body = x[1];
            else if (!text && topic == null) topic = x[1];
        }
        if (topic == null) topic = body == null ? "" : Gen.cut(Gen.strip(Gen.sentences(body).get(0)), 20);
        JSONArray ol = Gen.outline(topic, body, scene, variant);
        int id = nid();
        String title = Gen.cut(Gen.strip(topic), 30);
        JSONObject x = o("id", id, "_uid", r.u.id, "kind_id", k.getIntValue("id"), "title", title, "page_title", title,
                "content", body != null ? Gen.cut(body, 200) : topic, "status", "first_done", "outlines", ol,
                "think", String.join("\n", Gen.think(topic, scene, ol)), "short_answer", "共" + ol.size() + "个章节",
                "is_collect", false, "tool_status", think ? "think" : "normal", "add_time", fmt(now()),
                "_topic", topic, "_body", body, "_scene", scene, "_variant", variant, "_fields", f, "_think", think, "_err", check(f));
        outlines.put(id, x);
        if (x.get("_err") == null) r.u.used.merge("ppt", 1, Integer::sum);
        return x;
    }

    private JSONObject outlineFor(Req r) {
        JSONObject k = kind(r.i(1074, "kindId", "kind_id"));
        if (k == null) k = kind(1074);
        JSONObject scene = find(list("ppt_extra"), r.v("extra_kind_id"));
        return newOutline(r, k, fields(r, k), scene == null ? null : scene.getString("name"),
                0, Boolean.TRUE.equals(r.p.getBoolean("enable_think")));
    }

    private JSONObject reOutline(Req r, JSONObject old) {
        @SuppressWarnings("unchecked") List<String[]> f = (List<String[]>) old.get("_fields");
        return newOutline(r, kind(old.get("kind_id")), f, old.getString("_scene"), old.getIntValue("_variant") + 1, old.getBooleanValue("_think"));
    }

    private Object outlineView(JSONObject x, boolean asCreated) {
        JSONObject j = pub(x);
        String err = x.getString("_err");
        if (asCreated && err != null)
            j.put("status", Map.of("too_long", "first_too_long", "input_auth_error", "first_auth").getOrDefault(err, "first_error"));
        return j;
    }

    private List<JSONObject> outlineEvents(JSONObject x) {
        List<JSONObject> ev = new ArrayList<>();
        String err = x.getString("_err");
        if (err != null) {
            ev.add(o("status", Map.of("input_auth_error", "forbidden").getOrDefault(err, err), "id", x.get("id"), "title", x.get("title"), "sentence_id", 0));
        } else {
            for (String s : x.getString("think").split("\n"))
                ev.add(o("status", "normal", "think", s, "id", x.get("id"), "outline_id", x.get("id"), "sentence_id", ev.size()));
            ev.add(o("status", "outline", "id", x.get("id"), "outline_id", x.get("id"), "title", x.get("title"),
                    "outline", x.get("outlines"), "sentence_id", ev.size()));
        }
        ev.add(o("status", "end", "outline_id", x.get("id"), "sentence_id", ev.size()));
        return ev;
    }

    /** The first of the given keys' values that names one of the user's outlines / a template. */
    private JSONObject pickOutline(Req r) {
        for (String k : new String[]{"outline_id", "ppt_id", "tpl_id", "style_id", "id"}) {
            JSONObject x = own(outlines, r.i(k), r.u);
            if (x != null) return x;
        }
        return null;
    }

    private JSONObject pickTemplate(Req r) {
        for (String k : new String[]{"tpl_id", "style_id", "ppt_id", "id"}) {
            JSONObject t = find(list("ppt_templates"), r.i(k));
            if (t != null) return t;
        }
        return list("ppt_templates").getJSONObject(0);
    }

    private static String pptStatus(JSONObject j) {
        if (j.getBooleanValue("_try")) return "ppt_try";
        return now() >= j.getLongValue("_ready") ? "ppt_done" : "ppt_waiting";
    }

    private JSONObject pptView(JSONObject j) {
        JSONObject x = outlines.get(j.getInteger("_outline"));
        String s = pptStatus(j), f = base + "files/ppt/" + j.get("id");
        int pages = 1 + (x == null ? 0 : x.getJSONArray("outlines").size());
        List<String> pics = new ArrayList<>();
        for (int i = 1; i <= pages; i++) pics.add(f + "/" + i + ".png");
        return o("id", j.get("id"), "title", j.get("title"), "list_pic", f + "/1.png", "page_count", pages, "status", s,
                "content", x == null ? null : x.get("content"), "tool_status", x == null ? null : x.get("tool_status"),
                "file_url", s.equals("ppt_done") ? f + ".pptx" : null, "file_name", j.get("title") + ".pptx",
                "add_time", j.get("add_time"), "tpl_id", j.get("tpl_id"), "page_pics", JSON.toJSONString(pics),
                "try_url", s.equals("ppt_try") ? f + ".pptx?try=1" : null, "try_pic", s.equals("ppt_try") ? f + "/1.png" : null);
    }

    private JSONObject galleryPpt(JSONObject it, U u) {
        return o("id", it.get("id"), "cover", pic("ppt" + it.get("id")), "page_count", it.get("page_count"), "title", it.get("title"),
                "width", 16, "height", 9, "searchTagList", it.get("tags"),
                "collect_time", u == null ? null : u.collectedPpts.get(it.getIntValue("id")));
    }

    private List<JSONObject> allGalleryPpts() {
        List<JSONObject> out = new ArrayList<>();
        for (Object g : list("ppt_gallery")) for (Object it : ((JSONObject) g).getJSONArray("list")) out.add((JSONObject) it);
        return out;
    }

    private List<JSONObject> collectedPpts(U u) {
        List<JSONObject> out = new ArrayList<>();
        u.collectedPpts.forEach((id, t) -> allGalleryPpts().stream().filter(g -> g.getIntValue("id") == id).forEach(g -> out.add(0, galleryPpt(g, u))));
        return out;
    }

    // ---- paint ----

    private static int[] ratio(String ratio, int w, int h) {
        if (w > 0 && h > 0) return new int[]{w, h};
        String[] p = (ratio == null || !ratio.matches("\\d+(\\.\\d+)?:\\d+(\\.\\d+)?") ? "1:1" : ratio).split(":");
        double a = Double.parseDouble(p[0]), b = p.length > 1 ? Double.parseDouble(p[1]) : 1;
        return new int[]{(int) (1024 * a / Math.max(a, b)), (int) (1024 * b / Math.max(a, b))};
    }

    private JSONObject style(Object id) {
        JSONObject s = find(list("draw_styles"), id);
        return s != null ? s : list("draw_styles").getJSONObject(0);
    }

    private JSONObject newWork(U u, String prompt, JSONObject style, int w, int h, int type) {
        int g = java.math.BigInteger.valueOf(w).gcd(java.math.BigInteger.valueOf(h)).intValue();
        int id = nid();
        boolean bad = d.getJSONObject("limits").getJSONArray("forbidden_words").stream().anyMatch(x -> prompt.contains(x.toString()));
        JSONObject x = o("id", id, "_uid", u.id, "prompt", prompt, "width", w, "height", h, "type", type,
                "style_id", style.get("id"), "style_name", style.get("name"), "add_time", fmt(now()), "ratio", w / g + ":" + h / g,
                "_ready", now() + BackendServer.jobMillis, "_read", false, "_bad", bad, "redraw_count", 0, "extend_count", 0, "hd_count", 0);
        works.put(id, x);
        return x;
    }

    private static String workStatus(JSONObject w) {
        if (w.getBooleanValue("_bad")) return "input_auth_error";
        return now() >= w.getLongValue("_ready") ? "success" : "waiting";
    }

    private JSONObject workView(JSONObject w) {
        String s = workStatus(w), p = base + "files/draw/" + w.get("id") + ".png";
        boolean ok = s.equals("success");
        return o("add_time", w.get("add_time"), "admin_work_id", w.get("style_id"), "admin_work_name", w.get("style_name"),
                "detail_pic", ok ? p : null, "list_pic", ok ? p : null, "id", w.get("id"), "status", s, "type", w.get("type"),
                "user_id", w.get("_uid"), "work_id", w.get("id"), "redraw_count", w.get("redraw_count"),
                "extend_count", w.get("extend_count"), "hd_count", w.get("hd_count"), "canHD", ok, "canExtend", ok, "canRedraw", ok,
                "prompt", w.get("prompt"), "show_prompts", w.get("prompt"));
    }

    private JSONObject waitView(JSONObject w) {
        long left = Math.max(0, (w.getLongValue("_ready") - now()) / 1000);
        int queue = (int) works.values().stream().filter(x -> workStatus(x).equals("waiting") && x.getIntValue("id") < w.getIntValue("id")).count();
        return o("show_prompts", w.get("prompt"), "add_time", w.get("add_time"), "wait_pic", pic("wait" + w.get("style_id")),
                "init_wait", queue, "current_wait", queue, "avatar", null, "ratio", w.get("ratio"),
                "id", w.get("id"), "init_seconds", (int) (BackendServer.jobMillis / 1000), "current_seconds", (int) left,
                "style", w.get("style_name"), "name", Gen.cut(w.getString("prompt"), 10));
    }

    /** Charges points for pictures; VIPs draw for free. Returns a failure reply or null. */
    private Raw charge(U u, String what, int n) {
        int cost = d.getJSONObject("draw_cost").getIntValue(what) * n;
        boolean extra = !what.equals("draw");
        if (extra && !u.vip()) return u.hadVip ? fail(466, "会员已过期，续费后可继续使用") : fail(488, "开通会员即可使用");
        if (!extra && u.vip()) return null;
        if (u.score < cost) return fail(extra ? 477 : 499, "积分不足，请先充值");
        score(u, -cost, what.equals("draw") ? "AI绘画" : what.equals("hd") ? "高清放大" : "画面扩展");
        return null;
    }

    private JSONObject galleryItem(JSONObject g) {
        JSONObject j = pub(g);
        j.put("list_pic", base + "files/img/" + "gallery" + g.get("id") + ".png");
        j.put("detail_pic", j.get("list_pic"));
        j.putAll(o("avatar", pic("author" + g.get("author")), "add_time", "2024-01-01 00:00:00"));
        return j;
    }

    // ---- voice ----

    private static int seconds(String t) {
        if (t == null) return 0;
        try {
            if (t.contains(":")) {
                int s = 0;
                for (String p : t.split(":")) s = s * 60 + (int) Double.parseDouble(p.trim());
                return s;
            }
            return (int) Double.parseDouble(t.replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) { return 0; }
    }

    private static String mmss(int s) { return String.format("%02d:%02d", s / 60, s % 60); }

    /** A transcript stand-in built from what is known of the audio: its name, length, language and speakers. */
    private static JSONArray transcript(String name, int secs, int speakers, String language) {
        JSONArray items = new JSONArray();
        int n = Math.max(1, Math.min(6, (secs + 9) / 10));
        int step = Math.max(1, secs / n);
        for (int i = 0; i < n; i++) {
            int sp = i % Math.max(1, speakers) + 1;
            String text = "这是「" + Gen.cut(name, 20) + "」第" + (i + 1) + "段的转写，时间" + mmss(i * step) + "到"
                    + mmss(Math.min(secs, (i + 1) * step)) + "（" + language + "）。";
            items.add(o("id", i + 1, "speaker", o("id", sp, "text", "说话人" + sp), "text", text,
                    "start_time", i * step * 1000L, "end_time", Math.min(secs, (i + 1) * step) * 1000L));
        }
        return items;
    }

    private JSONObject newVoice(U u, String listType, String name, String time, String size, String src) {
        int id = nid();
        JSONObject v = o("id", id, "_uid", u.id, "type", listType, "voice_name", name == null ? "录音" + id + ".wav" : name,
                "voice_time", time, "voice_size", size, "_src", src, "status", "waiting", "add_time", fmt(now()),
                "intoTime", now(), "_ready", Long.MAX_VALUE);
        voices.put(id, v);
        return v;
    }

    private void transcribe(JSONObject v, String language, int speakers) {
        String lang = "en".equals(language) ? "英语" : "普通话";
        JSONArray items = transcript(v.getString("voice_name"), Math.max(1, seconds(v.getString("voice_time"))), speakers, lang);
        v.putAll(o("items", items, "content", items.stream().map(x -> ((JSONObject) x).getString("text")).collect(Collectors.joining("\n")),
                "status", "ongoing", "_ready", now() + BackendServer.jobMillis));
    }

    private static void recompose(JSONObject v) {
        JSONArray items = v.getJSONArray("items");
        if (items != null) v.put("content", items.stream().map(x -> ((JSONObject) x).getString("text")).collect(Collectors.joining("\n")));
    }

    private JSONObject voiceView(JSONObject v) {
        JSONObject j = pub(v);
        String s = v.getString("status");
        if ((s.equals("ongoing") || s.equals("waiting")) && now() >= v.getLongValue("_ready")) s = "success";
        j.put("status", s);
        if (!s.equals("success")) {
            j.remove("content");
            j.remove("items");
        }
        j.put("text", j.get("content"));
        j.put("voice_url", base + "files/voice/" + v.get("id") + ".wav");
        return j;
    }

    private Raw httpData(JSONObject v) {
        JSONObject item = voiceView(v);
        String s = item.getString("status");
        Raw out = env(200, "ok", item);
        out.put("item", item);
        out.putAll(o("id_str", String.valueOf(v.get("id")), "view_status", s.equals("success") ? 2 : s.equals("error") ? 3 : 1));
        return out;
    }

    private void applyEdits(JSONObject v, JSONArray texts, JSONArray speakers, String title) {
        JSONArray items = v.getJSONArray("items");
        if (items != null) for (Object it : items) {
            JSONObject item = (JSONObject) it;
            JSONObject t = texts == null ? null : find(texts, item.get("id"));
            if (t != null && t.getString("text") != null) item.put("text", t.getString("text"));
            JSONObject sp = speakers == null ? null : find(speakers, item.get("id"));
            if (sp != null && sp.getString("text") != null) item.getJSONObject("speaker").put("text", sp.getString("text"));
        }
        if (title != null) v.put("title", title);
        recompose(v);
    }

    // ---- orders ----

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    private JSONObject goodsItem(JSONObject g) {
        JSONObject j = pub(g);
        j.remove("days");
        j.put("benefits_pic", pic("benefits_" + g.get("id")));
        return j;
    }

    private Object order(Req r, boolean sign, boolean scoreGoods) {
        Object gid = r.v("goods_id", "productId", "id");
        JSONObject g = find(list(scoreGoods ? "score_goods" : "goods"), gid);
        if (g == null) return fail(400, "商品不存在");
        String pay = r.s("pay_type", "payWay");
        pay = pay == null || pay.toLowerCase().contains("wechat") || pay.toLowerCase().contains("wx") ? "wechat" : "alipay";
        String no = (pay.equals("wechat") ? "WX" : "ALI") + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + nid();
        JSONObject ord = o("orderId", no, "_uid", r.u.id, "_goods", g, "price", g.get("price"), "pay_type", pay, "sign", sign,
                "remark", r.s("remark", "source"), "paid", false, "add_time", fmt(now()));
        orders.put(no, ord);
        JSONObject pay0 = d.getJSONObject("pay");
        String nonce = md5(no).substring(0, 16), ts = String.valueOf(now() / 1000);
        JSONObject out = o("orderId", no, "vipType", g.get("type"), "goods_content", g.containsKey("title") ? g.get("title") : g.get("name"),
                "content", g.get("intro"));
        if (pay.equals("wechat")) {
            String prepay = "wx" + md5(no + "prepay").substring(0, 24);
            String base0 = "appid=" + pay0.get("wechat_appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + pay0.get("partner_id") + "&prepayid=" + prepay + "&timestamp=" + ts;
            out.putAll(o("appId", pay0.get("wechat_appid"), "partnerId", pay0.get("partner_id"), "prepayId", prepay,
                    "package", "Sign=WXPay", "nonceStr", nonce, "timeStamp", ts, "sign", md5(base0 + "&key=" + pay0.get("key")).toUpperCase()));
        } else if (sign) {
            out.put("url", base + "files/page/sign-" + no + ".html");
        } else {
            String biz = JSON.toJSONString(o("out_trade_no", no, "total_amount", String.format("%.2f", g.getIntValue("price") / 100.0),
                    "subject", out.get("goods_content"), "product_code", "QUICK_MSECURITY_PAY"));
            String body = "app_id=" + pay0.get("alipay_appid") + "&biz_content=" + java.net.URLEncoder.encode(biz, StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + java.net.URLEncoder.encode(fmt(now()), StandardCharsets.UTF_8) + "&version=1.0";
            out.put("body", body + "&sign=" + md5(body + pay0.get("key")));
        }
        return out;
    }

    // ---- streams and files ----

    List<JSONObject> stream(Req r) {
        r.u = user(r);
        List<JSONObject> ev = new ArrayList<>();
        switch (r.path) {
            case "/api/chat/addchat": {
                String q = r.s("question", "content");
                long todays = mine(chats, r.u).stream().filter(Api::today).count();
                if (q == null || q.isBlank()) ev.add(o("status", "error", "message", "问题不能为空"));
                else if (!r.u.vip() && todays >= free("chat")) ev.add(o("status", "vip_return_fail", "question", q, "message", "今日免费对话次数已用完，开通会员继续使用"));
                else {
                    JSONObject c = newChat(r.u, q);
                    for (String piece : Gen.chunks(c.getString("answer"), 12))
                        ev.add(o("id", c.get("id"), "chat_id", c.get("id"), "question", q, "answer", piece, "status", "normal",
                                "sentence_id", ev.size(), "add_time", c.get("add_time")));
                    ev.add(o("id", c.get("id"), "chat_id", c.get("id"), "question", q, "answer", "", "status", "end",
                            "tokens", c.get("tokens"), "sentence_id", ev.size(), "add_time", c.get("add_time")));
                    return ev;
                }
                break;
            }
            case "/api/kind/getanswerbystream": {
                JSONObject a = own(answers, r.i("question", "id"), r.u);
                String s = a == null ? "error" : a.getString("status");
                if (a == null || !(s.equals("stream_waiting") || s.equals("waiting") || s.equals("success"))) {
                    ev.add(o("status", s, "id", a == null ? null : a.get("id"), "answer", "", "message", "生成失败"));
                    break;
                }
                a.put("_ready", 0L);
                for (String piece : Gen.chunks(a.getString("answer"), 16))
                    ev.add(o("id", a.get("id"), "status", "normal", "answer", piece, "sentence_id", ev.size()));
                ev.add(o("id", a.get("id"), "status", "end", "answer", "", "tokens", a.get("tokens"), "sentence_id", ev.size()));
                return ev;
            }
            case "/api/ppt/createfirstoutlineforstream":
                return outlineEvents(outlineFor(r));
            default: {
                JSONObject old = own(outlines, r.i("old_id", "id"), r.u);
                if (old == null) ev.add(o("status", "error", "message", "大纲不存在"));
                else return outlineEvents(reOutline(r, old));
            }
        }
        ev.add(o("status", "end"));
        return ev;
    }

    private static final String PNG = "image/png", ZIP = "application/zip",
            PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";

    /** A downloadable file: {content type, bytes}, or null when there is none. */
    Object[] file(String path, String method, byte[] body, Req r) {
        if (r.path.equals("/api/kind/exporttodocx")) {
            JSONObject a = answers.get(r.i("id"));
            return a == null ? null : new Object[]{DOCX, Gen.docx(r.s("name") != null ? r.s("name") : a.getString("title"), a.getString("answer"))};
        }
        String[] seg = path.substring(1).split("/");
        if (seg.length < 3) return null;
        String kind = seg[1].toLowerCase(), name = seg[seg.length - 1], stem = name.replaceAll("\\.[^.]*$", "");
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        Integer id = seg[2].matches("\\d{1,9}(\\.\\w+)?") ? Integer.valueOf(seg[2].replaceAll("\\..*", "")) : null;
        switch (kind) {
            case "up": {
                String key = path.substring("/files/up/".length());
                if (!method.equals("GET") && !method.equals("HEAD")) {
                    uploads.put(key, body);
                    return new Object[]{"application/json", BackendServer.json(env(200, "ok", o("url", base + "files/up/" + key)))};
                }
                byte[] b = uploads.get(key);
                return b == null ? null : new Object[]{"application/octet-stream", b};
            }
            case "img":
                return new Object[]{PNG, Gen.png(stem, r.i(256, "w"), r.i(256, "h"))};
            case "draw": {
                JSONObject w = works.get(id);
                if (w == null || !workStatus(w).equals("success")) return null;
                return new Object[]{PNG, Gen.png(w.getString("prompt"), w.getIntValue("width") / 2, w.getIntValue("height") / 2)};
            }
            case "ppt":
            case "tpl": {
                JSONObject j = kind.equals("ppt") ? ppts.get(id) : null;
                JSONObject x = j == null ? null : outlines.get(j.getInteger("_outline"));
                JSONObject g = kind.equals("tpl") ? allGalleryPpts().stream().filter(t -> t.getInteger("id").equals(id)).findFirst().orElse(null) : null;
                if (x == null && g == null) return null;
                String title = x != null ? j.getString("title") : g.getString("title");
                JSONArray ol = x != null ? x.getJSONArray("outlines") : Gen.outline(title, null, null, 0);
                List<byte[]> slides = Gen.slides(title, ol, "1".equals(r.s("try")) ? 3 : 100);
                if (ext.equals("pptx")) return new Object[]{PPTX, Gen.zip(Gen.pptxParts(slides))};
                if (stem.equals("tpl")) return new Object[]{ZIP, Gen.zip(Gen.pptxParts(slides))};
                if (stem.equals("data")) {
                    Map<String, byte[]> m = new LinkedHashMap<>();
                    for (int i = 1; i <= slides.size(); i++) m.put("slide" + i + ".xml", slides.get(i - 1));
                    return new Object[]{ZIP, Gen.zip(m)};
                }
                int n = stem.matches("\\d{1,3}") ? Math.max(1, Math.min(slides.size(), Integer.parseInt(stem))) : 1;
                return !ext.equals("png") ? null : new Object[]{PNG, Gen.png(n == 1 ? title : ol.getJSONObject(n - 2).getString("title"), 320, 180)};
            }
            case "doc": {
                JSONObject doc = find(list("docs"), id);
                if (doc == null) return null;
                String text = docText(doc);
                switch (ext) {
                    case "docx": return new Object[]{DOCX, Gen.docx(doc.getString("title"), text)};
                    case "pdf": return new Object[]{"application/pdf", Gen.pdf(text)};
                    case "png": return new Object[]{PNG, Gen.png(doc.getString("title"), 240, 320)};
                    default: return new Object[]{"text/html; charset=utf-8", html(doc.getString("title"), text)};
                }
            }
            case "answer": {
                JSONObject a = answers.get(id);
                return a == null ? null : new Object[]{DOCX, Gen.docx(a.getString("title"), a.getString("answer"))};
            }
            case "voice": {
                JSONObject v = voices.get(id);
                if (v == null) return null;
                String src = v.getString("_src");
                for (Map.Entry<String, byte[]> e : uploads.entrySet())
                    if (src != null && src.endsWith(e.getKey())) return new Object[]{"audio/wav", e.getValue()};
                return new Object[]{"audio/wav", Gen.wav(seconds(v.getString("voice_time")))};
            }
            case "page":
                return new Object[]{"text/html; charset=utf-8", html(stem, stem.startsWith("sign-") ? "订单 " + stem.substring(5) + " 待支付" : "")};
            default:
                return null;
        }
    }

    private static byte[] html(String title, String text) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(Gen.esc(title)).append("</title></head><body>");
        for (String l : text.split("\n")) {
            if (l.isBlank()) continue;
            String tag = l.startsWith("# ") ? "h1" : l.startsWith("## ") ? "h2" : "p";
            sb.append('<').append(tag).append('>').append(Gen.esc(l.replaceFirst("^#+ ", ""))).append("</").append(tag).append('>');
        }
        return sb.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    // ---- the routes ----

    private void routes() {
        // startup, user, account
        on(r -> {
            JSONObject c = new JSONObject(true);
            d.getJSONObject("config").forEach((k, v) -> c.put(k, v == null || v instanceof String ? v : JSON.toJSONString(v)));
            return c;
        }, "/Api/Common/GetConfigs");
        on(r -> d.get("update"), "/api/common/checkUpdate");
        on(r -> d.get("apps"), "/api/common/getandroidotherapps");
        on(this::login, "/Api/User/Login");
        on(r -> userJson(r.u, r), "/Api/User/GetUserInfoV2", "/api/user/GetUserScoreInfo");
        on(this::bind, "/Api/User/BindLoginWay");
        on(this::sendCode, "/api/user/SendCode");
        on(this::cancel, "/Api/User/Cancel");
        on(r -> o("adid", r.s("adv_id", "distinct_id", "point"), "aname", null, "cid", null, "channel", r.cp.getString("channel"),
                "group", r.u.vip() ? "vip" : "normal"), "/api/user/activeV2", "/api/user/matchv2", "/api/user/PointActive");
        on(r -> {
            JSONObject g = (JSONObject) d.getJSONObject("intro").clone();
            g.remove("tabs");
            g.remove("default_tab");
            g.put("interests", o("selected_ids", r.u.interests, "ids", interestIds()));
            return g;
        }, "/api/common/GetIntroDataV2");
        on(r -> {
            JSONArray as = r.arr("answers", "questions");
            String tab = d.getJSONObject("intro").getString("default_tab");
            JSONObject tabs = d.getJSONObject("intro").getJSONObject("tabs");
            if (as != null) for (Object x : as) {
                JSONObject a = (JSONObject) x;
                String v = a.getString("answer") != null ? a.getString("answer") : a.getString("value");
                if ("role".equals(a.getString("key"))) r.u.role = v;
                if ("question".equals(a.getString("key"))) r.u.question = v;
                for (String k : tabs.keySet()) if (v != null && v.contains(k) && tab.equals(d.getJSONObject("intro").getString("default_tab"))) tab = tabs.getString(k);
            }
            r.u.hadInterests = true;
            r.u.launchTab = tab;
            return o("firstLunchTab", tab);
        }, "/api/user/SubmitIntroduceQuestions");
        on(r -> o("interests", d.getJSONObject("config").get("interests"), "selectedIds", r.u.interests, "ids", interestIds()), "/api/user/GetInterestIds");
        on(r -> {
            r.u.interests = r.ids("interests", "ids");
            r.u.interests.retainAll(interestIds());
            r.u.hadInterests = true;
            return o();
        }, "/api/user/updateinterests");
        on(r -> {
            JSONArray l = d.getJSONObject("popups").getJSONArray(r.s("scene", "place"));
            return l == null ? new JSONArray() : l;
        }, "/api/common/getpopups");
        on(r -> {
            JSONObject p = d.getJSONObject("other_popups").getJSONObject(r.s("scene", "type"));
            if (p == null) return null;
            JSONObject j = (JSONObject) p.clone();
            j.put("pic", pic("popup_" + r.s("scene", "type")));
            JSONObject g = find(list("goods"), p.get("id"));
            if (g != null) j.put("normal_vip", goodsItem(g));
            return j;
        }, "/api/order/getotherpopup");
        on(r -> {
            String place = r.s("nav_title", "place");
            List<JSONObject> out = new ArrayList<>();
            for (Object x : list("banners")) {
                JSONObject b = pub((JSONObject) x);
                b.remove("detail");
                b.put("pic", pic("banner" + b.get("id")));
                if (place == null || place.equals(b.get("place"))) out.add(b);
            }
            return out;
        }, "/api/common/getbanners");
        on(r -> {
            JSONObject b = find(list("banners"), r.v("banner_id", "id"));
            if (b == null || b.getJSONObject("detail") == null) return fail(404, "活动不存在");
            JSONObject det = b.getJSONObject("detail");
            JSONObject content = o(
                    "kinds", section(det, "kinds", "推荐场景", 1, id -> kind(id) == null ? null : kindItem(kind(id))),
                    "gallerys", section(det, "gallerys", "精选画作", 2, id -> find(list("gallery"), id) == null ? null : galleryItem(find(list("gallery"), id))),
                    "examplePpts", section(det, "examplePpts", "PPT模板", 3, id -> {
                        JSONObject g = allGalleryPpts().stream().filter(t -> t.getIntValue("id") == id).findFirst().orElse(null);
                        return g == null ? null : galleryPpt(g, r.u);
                    }),
                    "exampleDocs", section(det, "exampleDocs", "优秀范文", 4, id -> find(list("docs"), id) == null ? null : docView(find(list("docs"), id))));
            return o("id", b.get("id"), "detail_header_pic", pic("bannerhead" + b.get("id")), "detail_bg_color", det.get("detail_bg_color"),
                    "detail_btn_color", det.get("detail_btn_color"), "content", content);
        }, "/api/common/GetBannerDetail");
        on(r -> {
            JSONObject ny = d.getJSONObject("newyear");
            return o("kinds", ny.getJSONArray("kinds").stream().map(id -> kindItem(kind(id))).collect(Collectors.toList()),
                    "gallerys", ny.getJSONArray("gallerys").stream().map(id -> galleryItem(find(list("gallery"), id))).collect(Collectors.toList()));
        }, "/api/common/getnewyearpage");
        on(r -> {
            String sign = BackendServer.decrypt(r.s("folder_type", "sign"));
            int status = 200;
            if (sign != null && sign.matches("[^,]+,\\d{10,}")) {
                String[] p = sign.split(",");
                boolean who = p[0].equals("null") || p[0].equals(String.valueOf(r.u.id));
                status = who && Math.abs(now() - Long.parseLong(p[1])) < 10 * 60_000 ? 200 : 403;
            }
            JSONObject oss = d.getJSONObject("oss");
            Raw out = new Raw(o("code", 200, "msg", "ok", "StatusCode", status));
            if (status == 200) {
                out.putAll(oss);
                out.put("Expiration", java.time.Instant.ofEpochMilli(now() + 3_600_000).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
            }
            return out;
        }, "/api/callback/osstoken");
        on(r -> d.get("asr_token"), "/api/common/GetDoubaoASRToken");

        // pay, VIP, points, tools
        on(r -> {
            JSONObject p = (JSONObject) d.getJSONObject("vip_page").clone();
            p.put("vipList", list("goods").stream().map(g -> goodsItem((JSONObject) g)).collect(Collectors.toList()));
            for (Object h : p.getJSONArray("headers")) ((JSONObject) h).put("pic", pic("viphead"));
            // Retention offers for leaving the page; the onboarding flow's page goes on to the main screen instead.
            for (String k : List.of("firstRetrievePopup", "secondRetrievePopup")) {
                JSONObject q = "测评流程".equals(r.s("scene")) ? null : (JSONObject) p.getJSONObject(k).clone();
                if (q != null) q.put("pic", pic("retrieve_" + k));
                p.put(k, q);
            }
            return p;
        }, "/api/order/getvippage");
        on(r -> order(r, false, false), "/api/order/CreateOrder");
        on(r -> order(r, true, false), "/api/order/CreateSignOrder");
        on(r -> order(r, false, true), "/api/order/CreateScoreOrder");
        on(r -> {
            JSONObject last = null;
            for (JSONObject x : orders.values()) if (Objects.equals(x.get("_uid"), r.u.id) && x.getBooleanValue("sign")) last = x;
            return o("orderId", last == null ? null : last.get("orderId"),
                    "signStatus", last != null && last.getBooleanValue("paid") ? "sign_pay_success" : "sign_pay_fail");
        }, "/api/order/CheckSignStatus");
        on(r -> o("list", list("score_goods").stream().map(g -> pub((JSONObject) g)).collect(Collectors.toList())), "/api/order/GetScoreGoodsList");
        on(r -> {
            List<JSONObject> l = new ArrayList<>(r.u.scoreLog);
            java.util.Collections.reverse(l);
            int type = r.i(0, "type");
            l.removeIf(x -> (type == 1 && x.getIntValue("score") < 0) || (type == 2 && x.getIntValue("score") > 0));
            return page(l, r, 20);
        }, "/api/user/GetUserScoreDataList");
        on(r -> r.u.vip() ? fail(400, "已是会员") : new JSONArray(), "/api/order/MoveUpVIP");
        on(r -> {
            String t = "tool:" + r.s("tool_id", "id");
            if (!allowed(r.u, t)) return fail(488, "免费次数已用完，开通会员继续使用");
            if (!r.u.vip()) r.u.used.merge(t, 1, Integer::sum);
            return o("flag", true);
        }, "/api/tool/usetool");
        on(r -> {
            String id = r.s("tool_id", "id");
            boolean ok = allowed(r.u, "tool:" + id);
            JSONObject t = list("tools").stream().map(x -> (JSONObject) x).filter(x -> x.getString("name").equals(id)).findFirst().orElse(null);
            return o("flag", ok, "status", ok ? 1 : 0, "tool", t == null ? null : o("id", list("tools").indexOf(t) + 1, "title", t.get("title"), "keyword", t.get("title")));
        }, "/api/tool/checktool");
        on(r -> list("tools").stream().map(t -> o("name", ((JSONObject) t).get("name"), "icon", pic("tool_" + ((JSONObject) t).get("name"))))
                .collect(Collectors.toList()), "/api/tool/GetToolsforppt2");

        // writing ("kind")
        on(r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object x : list("kind_groups")) {
                JSONObject g = (JSONObject) x;
                out.add(o("type", g.get("type"), "type_icon", g.get("type_icon"), "type_links", new JSONArray(),
                        "kinds", kindsWhere(k -> k.getString("type").equals(g.getString("type")))));
            }
            return out;
        }, "/Api/kind/getkindsv2");
        on(r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : mine(answers, r.u)) {
                JSONObject k = kind(a.get("kind_id"));
                if (k != null && out.stream().noneMatch(x -> x.get("id").equals(k.get("id")))) out.add(kindItem(k));
            }
            for (JSONObject k : kindsWhere(k -> k.getBooleanValue("recommend")))
                if (out.stream().noneMatch(x -> x.get("id").equals(k.get("id")))) out.add(k);
            return out.subList(0, Math.min(8, out.size()));
        }, "/api/user/getrecommendkinds", "/api/user/GetIndexRecommendKinds");
        on(r -> {
            String kw = r.s("keyword", "keywords");
            String q = kw == null ? "" : kw.trim().toLowerCase();
            List<JSONObject> l = q.isEmpty() ? new ArrayList<>() : kindsWhere(k -> (k.getString("name") + k.getString("intro")).toLowerCase().contains(q)
                    || q.contains(k.getString("name").toLowerCase()));
            List<String> tools = new ArrayList<>();
            for (Object t : list("tools")) {
                String title = ((JSONObject) t).getString("title");
                if (!q.isEmpty() && (title.contains(q) || q.contains(title))) tools.add(((JSONObject) t).getString("name"));
            }
            boolean ppt = q.contains("ppt") || q.contains("幻灯") || q.contains("演示");
            return o("list", l, "default_list", kindsWhere(k -> k.getBooleanValue("recommend")), "tools", tools,
                    "ppt", ppt ? kindItem(kind(1074)) : null);
        }, "/Api/kind/searchkindv3");
        on(r -> {
            String c = r.s("content", "chat");
            List<String> ts = Gen.terms(c);
            List<Object[]> scored = new ArrayList<>();
            for (Object x : list("kinds")) {
                JSONObject k = (JSONObject) x;
                long hits = Gen.terms(k.getString("name") + k.getString("intro")).stream().distinct().filter(ts::contains).count();
                if (hits > 0) scored.add(new Object[]{hits, kindItem(k)});
            }
            scored.sort((a, b) -> Long.compare((long) b[0], (long) a[0]));
            return scored.stream().limit(5).map(x -> x[1]).collect(Collectors.toList());
        }, "/api/kind/GetKindsByChat");
        on(r -> {
            JSONObject k = kind(r.v("kind_id", "id", "kindId"));
            if (k == null) return fail(404, "场景不存在");
            // A PPT scene's detail is typed "pptx", as the scene screen checks; the lists keep the group.
            JSONObject d = kindDetail(k);
            if ("PPT".equals(k.getString("type"))) d.put("type", "pptx");
            return d;
        }, "/Api/kind/getkind");
        on(r -> submit(r, false), "/Api/kind/submitquestion");
        on(r -> submit(r, true), "/Api/kind/batchsubmitquestionByStream");
        on(r -> resubmit(r, false), "/Api/kind/ReSubmitQuestion");
        on(r -> resubmit(r, true), "/Api/kind/BatchReSubmitQuestionByStream", "/batchReSubmitQuestion");
        on(r -> {
            JSONObject doc = find(list("docs"), r.v("exampleDocId", "example_doc_id", "docId"));
            JSONObject k = kind(r.v("kindId", "kind_id", "id"));
            if (k == null && doc != null) k = kind(doc.get("kind_id"));
            if (k == null || doc == null) return fail(404, "范文不存在");
            if (!allowed(r.u, "example_doc")) return fail(488, "开通会员即可参考范文写作");
            if (!r.u.vip()) r.u.used.merge("example_doc", 1, Integer::sum);
            List<String[]> f = fields(r, k);
            if (f.isEmpty() && doc.getJSONObject("fields") != null) for (String key : doc.getJSONObject("fields").keySet()) {
                JSONObject p = find2(k.getJSONArray("params"), "key", key);
                f.add(new String[]{p != null ? p.getString("name") : key, doc.getJSONObject("fields").getString(key), key});
            }
            return answerView(newAnswer(r.u, k, f, 0, false, doc.getInteger("id"), null), true);
        }, "/Api/kind/SubmitQuestionByExampleDoc");
        on(r -> {
            JSONObject k = kind(r.i(989, "kindId", "kind_id"));
            if (k == null) k = kind(989);
            List<String[]> f = fields(r, k);
            String text = f.stream().map(x -> x[1]).filter(Objects::nonNull).collect(Collectors.joining("\n"));
            String sum = Gen.summary(text, 3);
            List<String> kw = Gen.keywords(text, 5);
            String out = "# 内容总结\n\n" + sum + "\n\n## 关键词\n\n" + String.join("、", kw) + "\n\n（原文共" + text.length() + "字）";
            return answerView(newAnswer(r.u, k, f, 0, false, null, out), true);
        }, "/Api/kind/summary");
        on(r -> {
            JSONObject a = own(answers, r.i("id"), r.u);
            return a == null ? fail(404, "内容不存在") : answerView(a, false);
        }, "/Api/kind/GetAnswer");
        on(r -> {
            JSONObject a = own(answers, r.i("id"), r.u);
            if (a == null) return fail(404, "内容不存在");
            a.put("saved", true);
            return answerView(a, false);
        }, "/Api/kind/SaveRecord");
        on(r -> {
            Integer kid = r.i("kind_id", "id");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject a : mine(answers, r.u))
                if (answerStatus(a).equals("success") && (kid == null || kid == 0 || a.getIntValue("kind_id") == kid)) l.add(recordView(a));
            return page(l, r, 10);
        }, "/Api/kind/getrecords");
        on(r -> {
            for (Integer id : r.ids("ids")) if (own(answers, id, r.u) != null) answers.remove(id);
            return o();
        }, "/api/kind/deleterecords");
        on(r -> {
            Object id = r.v("kindId", "kind_id", "id");
            JSONObject doc = find(list("docs"), id);
            JSONObject k = doc != null ? kind(doc.get("kind_id")) : kind(id);
            if (k == null) return fail(404, "场景不存在");
            return o("kind", kindDetail(k), "data", doc != null ? doc.getJSONObject("fields") : o());
        }, "/Api/kind/getkindForexampledoc");
        on(r -> docs(r, null), "/api/kind/GetExampleDocs");
        on(r -> list("doc_tags").stream().map(t -> tagView((JSONObject) t)).collect(Collectors.toList()), "/api/kind/GetExampleDocTags");
        on(r -> docs(r, r.s("keyword", "keywords")), "/api/kind/SearchExampleDocs");
        on(r -> {
            feedback.add(o("type", "content", "user_id", r.u.id, "id", r.v("id", "chat_id", "write_id"), "feedback", r.v("feedback"), "content", r.s("content")));
            return o();
        }, "/api/user/AddContentFeedback");
        on(r -> {
            feedback.add(o("type", "ppt", "user_id", r.u.id, "ppt_id", r.v("ppt_id"), "reason", r.v("reason", "type", "level"),
                    "content", r.s("content", "feedback"), "contact", r.s("contact"), "imageurls", r.v("imageurls")));
            return o("flag", true);
        }, "/api/user/AddPPTFeedback");
        on(r -> {
            feedback.add(o("type", "service", "user_id", r.u.id, "content", r.s("content"), "contact", r.s("concat", "contact")));
            return new JSONArray();
        }, "/kapp/book/wordsapp/hisoryTopics/feedbackAnswer.do");
        on(r -> {
            String q = r.s("question");
            if (q == null || q.isBlank()) return fail(400, "问题不能为空");
            JSONObject c = newChat(r.u, q);
            return o("id", c.get("id"), "title", Gen.cut(q, 20), "answer", c.get("answer"), "status", "success", "tokens", c.get("tokens"));
        }, "/kapp/book/wordsapp/hisoryTopics/Ask.do");

        // chat
        on(r -> d.get("chat_examples"), "/api/chat/getchatexamples");
        on(r -> {
            Integer last = r.i("last_id");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : mine(chats, r.u)) if (last == null || last == 0 || c.getIntValue("id") < last) l.add(chatView(c));
            List<JSONObject> pageL = new ArrayList<>(l.subList(0, Math.min(l.size(), r.i(10, "page_size", "size"))));
            java.util.Collections.reverse(pageL);
            return pageL;
        }, "/api/chat/getchatlist");
        on(r -> {
            JSONObject ex = find(list("chat_examples"), r.v("exampleId", "id"));
            if (ex == null) return fail(404, "示例不存在");
            JSONObject c = newChat(r.u, ex.getString("question"));
            Raw out = env(200, "ok", o("chatId", c.get("id"), "answer", c.get("answer"), "think", null, "isHide", false));
            out.put("exampleBean", ex);
            return out;
        }, "/api/chat/addchatbyexampleV2");
        on(r -> {
            if (own(chats, r.i("id"), r.u) != null) chats.remove(r.i("id"));
            return o();
        }, "/api/chat/removechat");
        on(r -> {
            chats.values().removeIf(c -> Objects.equals(c.get("_uid"), r.u.id));
            return o();
        }, "/api/chat/clearchat");

        // PPT
        on(r -> o("list", list("ppt_extra").stream().map(x -> o("id", ((JSONObject) x).get("id"), "name", ((JSONObject) x).get("name"),
                "paramsList", ((JSONObject) x).get("params"))).collect(Collectors.toList())), "/api/ppt/GetPPTExtraList");
        on(r -> {
            long todays = mine(outlines, r.u).stream().filter(Api::today).count();
            if (todays >= free("daily_ppt")) return fail(555, "今日生成次数已达上限，请明天再试");
            return o("flag", allowed(r.u, "ppt"));
        }, "/api/ppt/CheckPPTVIPLimitV2");
        on(r -> {
            if (!allowed(r.u, "ppt")) return fail(488, "免费次数已用完，开通会员继续生成PPT");
            return outlineView(outlineFor(r), true);
        }, "/api/ppt/CreatePPTOutline");
        on(r -> {
            JSONObject old = own(outlines, r.i("old_id", "id"), r.u);
            if (old == null) return fail(404, "大纲不存在");
            JSONObject j = (JSONObject) outlineView(reOutline(r, old), true);
            j.put("reCreateStatus", j.get("status"));
            return j;
        }, "/api/ppt/ReCreatePPTFirst");
        on(r -> {
            JSONObject x = own(outlines, r.i("ppt_id", "id"), r.u);
            return x == null ? fail(404, "大纲不存在") : outlineView(x, false);
        }, "/api/ppt/getpptoutline");
        on(r -> {
            JSONObject x = own(outlines, r.i("ppt_id", "id"), r.u);
            JSONArray ol = r.arr("outline_datas", "outlines");
            if (x == null) return fail(404, "大纲不存在");
            if (ol == null || ol.isEmpty()) return fail(400, "大纲不能为空");
            x.putAll(o("outlines", ol, "short_answer", "共" + ol.size() + "个章节"));
            return outlineView(x, false);
        }, "/api/ppt/UpdatePPTOutlineFirst");
        on(r -> {
            JSONObject x = pickOutline(r);
            if (x == null) return fail(404, "大纲不存在");
            JSONObject tpl = pickTemplate(r);
            boolean full = allowed(r.u, "ppt_file");
            if (full && !r.u.vip()) r.u.used.merge("ppt_file", 1, Integer::sum);
            int id = nid();
            JSONObject j = o("id", id, "_uid", r.u.id, "_outline", x.get("id"), "title", x.get("title"), "tpl_id", tpl.get("id"),
                    "add_time", fmt(now()), "_try", !full, "_ready", now() + BackendServer.jobMillis);
            ppts.put(id, j);
            return pptView(j);
        }, "/api/ppt/CreatePPT");
        on(r -> {
            JSONObject j = own(ppts, r.i("ppt_id", "id"), r.u);
            return j == null ? fail(404, "PPT不存在") : pptView(j);
        }, "/api/ppt/GetUserPPT");
        on(r -> page(mine(ppts, r.u).stream().map(this::pptView).collect(Collectors.toList()), r, 15), "/api/ppt/GetUserPPTs");
        on(r -> {
            JSONObject j = own(ppts, r.i("ppt_id", "id"), r.u);
            if (j == null) return fail(404, "PPT不存在");
            JSONObject v = pptView(j);
            if (v.getString("status").equals("ppt_done")) {
                String f = base + "files/ppt/" + j.get("id") + "/";
                List<JSONObject> cmds = new ArrayList<>();
                for (int i = 1; i <= v.getIntValue("page_count"); i++)
                    cmds.add(o("type", "cp", "source", "slide" + i + ".xml", "target", "ppt/slides/slide" + i + ".xml", "parts", new JSONArray()));
                v.put("commands", o("commands", cmds, "data_url", f + "data.zip", "tpl_url", f + "tpl.zip"));
            }
            return v;
        }, "/api/ppt/GetPPTCommand");
        on(r -> {
            JSONObject j = own(ppts, r.i("ppt_id", "id"), r.u);
            if (j != null) j.put("saved", true);
            return new JSONArray();
        }, "/api/ppt/SavePPTFile");
        on(r -> {
            uploadLogs.add(o("user_id", r.u.id, "upload_type", r.v("upload_type"), "outline_id", r.v("outline_id"), "content", r.s("content"),
                    "files", r.v("file_paths", "file_urls", "file_url")));
            return new JSONArray();
        }, "/api/ppt/AddUserUploadLog", "/addUserUploadLog");
        on(r -> {
            for (Integer id : r.ids("ids", "ppt_id", "id")) {
                if (own(ppts, id, r.u) != null) ppts.remove(id);
                if (own(outlines, id, r.u) != null) outlines.remove(id);
            }
            return null;
        }, "/api/ppt/DeleteUserPPT");
        on(r -> {
            if (!r.u.vip()) return fail(488, "开通会员即可生成完整PPT");
            boolean any = false;
            for (JSONObject j : mine(ppts, r.u))
                if (j.getBooleanValue("_try")) {
                    j.putAll(o("_try", false, "_ready", now() + BackendServer.jobMillis));
                    any = true;
                }
            return o("flag", any);
        }, "/api/ppt/changeTryPPTToWaiting");
        on(r -> {
            String kw = r.s("keyword", "type");
            List<JSONObject> l = new ArrayList<>();
            for (Object x : list("ppt_templates")) {
                JSONObject t = (JSONObject) x;
                if (kw == null || kw.equals("推荐") || t.getString("type").equals(kw) || t.getString("title").contains(kw))
                    l.add(o("id", t.get("id"), "detail_pic", pic("tpl" + t.get("id")), "list_pic", pic("tpllist" + t.get("id")),
                            "title", t.get("title"), "intro", t.get("intro"), "author_name", t.get("author_name"),
                            "author_header", pic("author" + t.get("author_name")), "vip_type", t.get("vip_type")));
            }
            return page(l, r, 20);
        }, "/api/ppt/getppttplsv2");
        on(r -> {
            Integer id = r.i("ppt_id", "id");
            if (allGalleryPpts().stream().noneMatch(t -> t.getInteger("id").equals(id))) return fail(404, "PPT不存在");
            r.u.collectedPpts.put(id, fmt(now()));
            return collectedPpts(r.u);
        }, "/api/ppt/CollectPPT");
        on(r -> {
            for (Integer id : r.ids("ids", "ppt_id", "id")) r.u.collectedPpts.remove(id);
            return collectedPpts(r.u);
        }, "/api/ppt/unCollectPPT");
        on(r -> page(collectedPpts(r.u), r, 15), "/api/ppt/getcollectppts");
        on(r -> {
            JSONObject x = own(outlines, r.i("id", "ppt_id"), r.u);
            if (x == null) return fail(404, "大纲不存在");
            x.putAll(o("is_collect", true, "collect_time", fmt(now())));
            return outlineView(x, false);
        }, "/api/ppt/collectoutline");
        on(r -> {
            for (Integer id : r.ids("ids", "id")) {
                JSONObject x = own(outlines, id, r.u);
                if (x != null) {
                    x.put("is_collect", false);
                    x.remove("collect_time");
                }
            }
            return null;
        }, "/api/ppt/unCollectOutline");
        on(r -> {
            List<JSONObject> l = mine(outlines, r.u).stream().filter(x -> x.getBooleanValue("is_collect")).map(x -> (JSONObject) outlineView(x, false))
                    .sorted((a, b) -> b.getString("collect_time").compareTo(a.getString("collect_time"))).collect(Collectors.toList());
            return page(l, r, 15);
        }, "/api/ppt/getcollectoutlines");
        on(r -> list("ppt_gallery").stream().map(g -> o("type", ((JSONObject) g).get("type"), "list",
                ((JSONObject) g).getJSONArray("list").stream().map(it -> galleryPpt((JSONObject) it, r.u)).collect(Collectors.toList())))
                .collect(Collectors.toList()), "/Api/ppt/getpptlist");
        on(r -> {
            Integer id = r.i("ppt_id", "id");
            for (Object g : list("ppt_gallery"))
                for (Object it : ((JSONObject) g).getJSONArray("list")) {
                    JSONObject t = (JSONObject) it;
                    if (!t.getInteger("id").equals(id)) continue;
                    List<String> pics = new ArrayList<>();
                    for (int i = 1; i <= 6; i++) pics.add(base + "files/tpl/" + id + "/" + i + ".png");
                    return o("id", id, "author_header", pic("author-design"), "author_name", "设计组", "cover", pic("ppt" + id),
                            "title", t.get("title"), "width", 16, "height", 9, "picList", pics, "searchTagList", t.get("tags"),
                            "type", ((JSONObject) g).get("type"), "is_collect", r.u.collectedPpts.containsKey(id),
                            "file_url", base + "files/tpl/" + id + ".pptx");
                }
            return fail(404, "PPT不存在");
        }, "/Api/ppt/getpptdetail");
        on(r -> {
            String kw = r.s("keyword", "keywords");
            List<JSONObject> all = allGalleryPpts(), hits = new ArrayList<>();
            for (JSONObject t : all)
                if (kw != null && (t.getString("title").contains(kw) || t.getJSONArray("tags").contains(kw))) hits.add(galleryPpt(t, r.u));
            return o("list", hits, "default_list", all.stream().limit(4).map(t -> galleryPpt(t, r.u)).collect(Collectors.toList()));
        }, "/Api/ppt/searchpptv2");

        // paint
        on(r -> o("styles", list("draw_styles").stream().map(x -> {
            JSONObject s = (JSONObject) x;
            List<JSONObject> ratios = new ArrayList<>();
            for (Object ra : s.getJSONArray("ratios")) {
                int[] wh = ratio(ra.toString(), 0, 0);
                ratios.add(o("ratio", ra, "width", wh[0], "height", wh[1], "cover", pic("ratio" + ra.toString().replace(':', 'x')),
                        "cover_v2", pic("ratio" + ra.toString().replace(':', 'x')), "selected_cover_v2", pic("ratiosel" + ra.toString().replace(':', 'x'))));
            }
            List<JSONObject> exs = new ArrayList<>();
            for (Object e : s.getJSONArray("examples"))
                exs.add(o("id", ((JSONObject) e).get("id"), "name", ((JSONObject) e).get("name"), "show_prompts", ((JSONObject) e).get("show_prompts"),
                        "cover", pic("example" + ((JSONObject) e).get("id")), "width", 1024, "height", 1024, "ratio", "1:1"));
            return o("id", s.get("id"), "name", s.get("name"), "cover", pic("style" + s.get("id")), "sort", s.get("sort"), "model_id", s.get("model_id"),
                    "ratioList", ratios, "example_ids", exs.stream().map(e -> e.get("id").toString()).collect(Collectors.joining(",")),
                    "exampleList", exs, "display", s.get("display"));
        }).collect(Collectors.toList())), "/api/draw/GetDrawData");
        on(r -> {
            JSONObject st = style(r.v("kind_id", "style_id"));
            String prompt = r.s("prompt");
            JSONObject same = r.i("same_draw_id") == null ? null : works.get(r.i("same_draw_id"));
            JSONObject gal = find(list("gallery"), r.v("same_draw_id"));
            JSONObject ex = null;
            for (Object s : list("draw_styles")) if (ex == null) ex = find(((JSONObject) s).getJSONArray("examples"), r.v("example_id"));
            if (prompt == null) prompt = same != null ? same.getString("prompt") : gal != null ? gal.getString("show_prompts") : ex != null ? ex.getString("show_prompts") : null;
            if (prompt == null || prompt.isBlank()) return fail(400, "请输入画面描述");
            int n = Math.max(1, Math.min(4, r.i(1, "number")));
            Raw no = charge(r.u, "draw", n);
            if (no != null) return no;
            int[] wh = ratio(r.s("ratio"), r.i(0, "width"), r.i(0, "height"));
            List<JSONObject> out = new ArrayList<>();
            for (int i = 0; i < n; i++) out.add(waitView(newWork(r.u, prompt, st, wh[0], wh[1], 1)));
            return out;
        }, "/api/draw/txt2img");
        on(r -> page(mine(works, r.u).stream().map(this::workView).collect(Collectors.toList()), r, 15), "/api/draw/getuserworks");
        on(r -> {
            JSONObject w = own(works, r.i("id", "draw_id"), r.u);
            return w == null ? fail(404, "作品不存在") : workView(w);
        }, "/api/draw/getuserwork");
        on(r -> {
            String tag = r.s("tag_id", "id");
            List<JSONObject> l = new ArrayList<>();
            for (Object x : list("gallery"))
                if (tag == null || tag.equals("0") || List.of(((JSONObject) x).getString("tags").split(",")).contains(tag)) l.add(galleryItem((JSONObject) x));
            return page(l, r, 15);
        }, "/api/draw/getgallerylist");
        on(r -> {
            Integer id = r.i("draw_id", "id");
            if (r.s("content") != null) {
                feedback.add(o("type", "draw", "user_id", r.u.id, "draw_id", id, "content", r.s("content")));
                return new JSONArray();
            }
            JSONObject w = own(works, id, r.u);
            if (w == null) return fail(404, "作品不存在");
            if (workStatus(w).equals("success")) return fail(400, "作品已完成，无需重试");
            w.putAll(o("_bad", false, "_ready", now() + BackendServer.jobMillis));
            return List.of(waitView(w));
        }, "/api/draw/Retry");
        on(r -> drawAgain(r, "redraw"), "/api/draw/Redraw");
        on(r -> drawAgain(r, "same"), "/api/draw/DrawSame");
        on(r -> drawAgain(r, "extend"), "/api/draw/DrawExtend");
        on(r -> drawAgain(r, "hd"), "/api/draw/DrawHD");
        on(r -> mine(works, r.u).stream().filter(w -> workStatus(w).equals("waiting")).map(this::waitView).collect(Collectors.toList()), "/api/draw/GetUserDrawWait");
        on(r -> {
            if (own(works, r.i("draw_id", "id"), r.u) != null) works.remove(r.i("draw_id", "id"));
            return new JSONArray();
        }, "/api/draw/DeleteUserWork");
        on(r -> {
            for (Integer id : r.ids("draw_ids", "ids")) if (own(works, id, r.u) != null) works.remove(id);
            return o();
        }, "/api/draw/DeleteUserWorks");
        on(r -> o("unRead", mine(works, r.u).stream().anyMatch(w -> !workStatus(w).equals("waiting") && !w.getBooleanValue("_read"))), "/api/draw/checkunread");
        on(r -> {
            for (JSONObject w : mine(works, r.u)) if (!workStatus(w).equals("waiting")) w.put("_read", true);
            return o("unRead", false);
        }, "/api/draw/setread");

        // voice
        on(r -> {
            JSONObject v = own(voices, r.i("id"), r.u);
            if (v == null) v = newVoice(r.u, "0", r.s("voiceName"), r.s("voiceTime"), r.s("voiceSize"), r.s("voiceUrl"));
            v.put("cluster_name", r.s("type"));
            transcribe(v, r.s("language"), 2);
            return voiceView(v);
        }, "/ai-api-book/voiceTranslation/voiceToText.do");
        on(r -> {
            JSONObject v = own(voices, r.i("voice_text_id"), r.u);
            if (v == null) v = newVoice(r.u, "0", r.s("title"), r.s("voice_time", "duration"), r.s("voice_size"), r.s("audio_url"));
            if (r.s("title") != null) v.put("title", r.s("title"));
            transcribe(v, r.s("source_language"), r.i(2, "speaker_count"));
            return voiceView(v);
        }, "/api/VoiceText/StartVoiceToText");
        on(r -> {
            String t = r.s("voice_text_id", "type");
            return mine(voices, r.u).stream().filter(v -> t == null || !t.matches("[01]") || t.equals(v.getString("type")))
                    .map(this::voiceView).collect(Collectors.toList());
        }, "/api/VoiceText/GetVoiceToTextList");
        on(r -> {
            JSONObject v = own(voices, r.i("id", "voice_text_id"), r.u);
            return v == null ? fail(404, "记录不存在") : voiceView(v);
        }, "/api/VoiceText/GetVoiceToTextById");
        on(r -> {
            for (Integer id : r.ids("voice_text_id", "ids", "id")) if (own(voices, id, r.u) != null) voices.remove(id);
            return null;
        }, "/api/VoiceText/UserDeleteVoiceText");
        on(r -> {
            JSONObject v = own(voices, r.i("voice_text_id"), r.u);
            String content = r.s("content", "text");
            if (content == null || content.isBlank()) return fail(400, "没有可保存的内容");
            if (v == null) v = newVoice(r.u, "1", r.s("voiceName", "title"), r.s("voiceTime"), r.s("voiceSize"), r.s("audio_url", "voiceUrl"));
            JSONArray items = r.arr("list_value");
            if (items == null) {
                items = new JSONArray();
                for (String s : Gen.sentences(content)) items.add(o("id", items.size() + 1, "speaker", o("id", 1, "text", "说话人1"), "text", s));
            }
            v.put("items", items);
            recompose(v);
            v.putAll(o("summary", r.s("summary") != null ? r.s("summary") : Gen.summary(content, 2), "status", "success", "_ready", 0L));
            return voiceView(v);
        }, "/api/VoiceText/SaveVoiceToTextLive");
        on(r -> {
            JSONObject v = own(voices, r.i("id"), r.u);
            String text = r.s("content") != null ? r.s("content") : v == null ? null : v.getString("content");
            if (text == null) return fail(404, "记录不存在");
            JSONObject out = v == null ? o("id", r.i("id")) : voiceView(v);
            out.put("text", Gen.summary(text, 3));
            if (v != null) v.put("summary", out.get("text"));
            return out;
        }, "/api/VoiceText/VoiceToTextLiveSummary");
        on(r -> {
            JSONObject v = own(voices, r.i("id"), r.u);
            if (v == null) return fail(404, "记录不存在");
            applyEdits(v, r.arr("list_value", "texts"), r.arr("user_list_value", "speakers"), r.s("title"));
            return voiceView(v);
        }, "/api/VoiceText/UpdateVoiceToText");
        on(r -> {
            int id = nid();
            asrTasks.put(id, o("id", id, "url", r.s("audio_url"), "other", r.s("other")));
            return new Raw(o("resp", o("code", 1000, "id", String.valueOf(id), "message", "Success")));
        }, "/api/VoiceText/createasr");
        on(r -> {
            JSONObject t = asrTasks.get(r.i("task_id", "id"));
            if (t == null) return new Raw(o("resp", o("code", 404, "id", r.s("task_id"), "message", "task not found")));
            String url = String.valueOf(t.get("url"));
            JSONObject other = BackendServer.parse(String.valueOf(t.get("other")));
            int spk = other == null ? 2 : Math.max(1, other.getIntValue("speaker_number") + other.getIntValue("speakers"));
            JSONArray items = transcript(url.substring(url.lastIndexOf('/') + 1), 30, spk, "普通话");
            List<JSONObject> utts = new ArrayList<>();
            for (Object x : items)
                utts.add(o("text", ((JSONObject) x).get("text"), "additions", o("speaker", String.valueOf(((JSONObject) x).getJSONObject("speaker").get("id")))));
            return new Raw(o("resp", o("code", 1000, "id", String.valueOf(t.get("id")), "message", "Success",
                    "text", utts.stream().map(u -> u.getString("text")).collect(Collectors.joining()), "utterances", utts)));
        }, "/api/VoiceText/queryasr");
        on(r -> httpData(newVoice(r.u, "0", r.s("file_name"), r.s("time_s"), r.s("size"), r.s("file_url"))), "/api/v1/voice/voice_text_record");
        on(r -> {
            JSONObject v = own(voices, r.i("option1", "business", "id"), r.u);
            if (v == null) return fail(404, "记录不存在");
            v.put("cluster_name", r.s("type"));
            transcribe(v, r.s("language"), 2);
            return httpData(v);
        }, "/api/v1/voice/voice_to_text_async");
        on(r -> {
            JSONObject v = own(voices, r.i("id"), r.u);
            return v == null ? fail(404, "记录不存在") : httpData(v);
        }, "/api/v1/voice/voice_to_text_by_id");
        on(r -> {
            JSONObject v = own(voices, r.i("id"), r.u);
            if (v == null) return fail(404, "记录不存在");
            applyEdits(v, r.arr("content"), r.arr("title"), null);
            return httpData(v);
        }, "/api/v1/voice/voice_to_text_update");
    }

    private List<Integer> interestIds() {
        return d.getJSONObject("config").getJSONObject("interests").keySet().stream().map(Integer::valueOf).collect(Collectors.toList());
    }

    private JSONObject section(JSONObject det, String key, String name, int sort, java.util.function.IntFunction<JSONObject> item) {
        JSONArray ids = det.getJSONArray(key);
        if (ids == null) return null;
        List<JSONObject> l = ids.stream().map(id -> item.apply(((Number) id).intValue())).filter(Objects::nonNull).collect(Collectors.toList());
        return o("ids", ids.stream().map(String::valueOf).collect(Collectors.toList()), "list", l, "type", key, "name", name, "sort", sort);
    }

    private Object drawAgain(Req r, String how) {
        Integer id = r.i("draw_id", "id");
        JSONObject w = own(works, id, r.u);
        JSONObject gal = find(list("gallery"), id);
        if (w == null && !(how.equals("same") && gal != null)) return fail(404, "作品不存在");
        if (w != null && (how.equals("hd") || how.equals("extend")) && !workStatus(w).equals("success")) return fail(400, "作品还未完成");
        Raw no = charge(r.u, how.equals("hd") || how.equals("extend") ? how : "draw", 1);
        if (no != null) return no;
        String prompt = w != null ? w.getString("prompt") : gal.getString("show_prompts");
        JSONObject st = w != null ? style(w.get("style_id")) : style(find2(list("draw_styles"), "name", gal.get("style")) == null ? null : find2(list("draw_styles"), "name", gal.get("style")).get("id"));
        int[] wh = w != null ? new int[]{w.getIntValue("width"), w.getIntValue("height")} : ratio(gal.getString("ratio"), 0, 0);
        if (w != null) w.put(how.equals("hd") ? "hd_count" : how.equals("extend") ? "extend_count" : "redraw_count",
                w.getIntValue(how.equals("hd") ? "hd_count" : how.equals("extend") ? "extend_count" : "redraw_count") + 1);
        if (how.equals("hd")) wh = new int[]{wh[0] * 2, wh[1] * 2};
        if (how.equals("extend")) wh = new int[]{wh[0] * 3 / 2, wh[1]};
        return List.of(waitView(newWork(r.u, prompt, st, wh[0], wh[1], how.equals("hd") ? 2 : how.equals("extend") ? 3 : how.equals("redraw") ? 4 : 0)));
    }
}
