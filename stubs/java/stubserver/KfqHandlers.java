// Stand-in for the app's kfq, tjy and dbo servers (/kfqapi, /tjyapi, /dboapi): sub-accounts, their drills, consumables, assessment levels.
package stubserver;

import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class KfqHandlers {

    /** Fields every kfq request carries (KfqRequestServer) and the global token: not stored with a record. */
    private static final Set<String> ENVELOPE = Set.of("aid", "gid", "timestamp", "idno", "sign", "bigid", "softname", "device", "token");

    private final StubServer s;

    private KfqHandlers(StubServer server) {
        s = server;
    }

    static void register(StubServer s) {
        new KfqHandlers(s).routes();
    }

    /** The main account behind a kfq call: by useridx (the account's docmentidx), else by phone. */
    private JsonObject user(Req r) {
        long idx = r.l("useridx");
        String phone = r.s("phone", "");
        JsonObject u = s.row("users", o -> idx > 0 ? num(o, "docmentidx") == idx : !phone.isEmpty() && str(o, "personphone").equals(phone));
        if (u == null) {
            throw new Fail(1001, "用户不存在");
        }
        return u;
    }

    private static long idx(JsonObject user) {
        return num(user, "docmentidx");
    }

    /** A record of the request's own fields; projectdesc and projectparam arrive URL-encoded. */
    private static JsonObject fields(Req r, JsonObject user) {
        JsonObject o = obj("_idx", idx(user), "_time", System.currentTimeMillis());
        r.params.forEach((k, v) -> {
            if (!ENVELOPE.contains(k)) {
                o.addProperty(k, k.equals("projectdesc") || k.equals("projectparam") || k.equals("param") ? StubServer.decode(v.get(0)) : v.get(0));
            }
        });
        return o;
    }

    /** Rows of the user, newest first, without internal fields. */
    private List<JsonObject> mine(String table, JsonObject user, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : s.rows(table, o -> num(o, "_idx") == idx(user) && filter.test(o))) {
            list.add(0, StubServer.out(o));
        }
        return list;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /** Seconds, or milliseconds when the value is that large. */
    private static long seconds(JsonObject o, String key) {
        long v = num(o, key);
        return v > 100_000_000_000L ? v / 1000 : v;
    }

    private static boolean complete(JsonObject o) {
        long longtime = num(o, "longtime");
        return "F".equals(str(o, "state")) || longtime > 0 && num(o, "traintime") * 100 / longtime >= 80;
    }

    private void routes() {
        kfqRoutes();
        tjyRoutes();
        dboRoutes();
    }

    private void kfqRoutes() {
        String k = "/kfqapi/";
        s.route(k + "AppLogin", r -> obj("useridx", idx(user(r))));
        s.route(k + "GetProjectStage", r -> {
            JsonObject u = user(r);
            return obj("projectcode", str(u, "_kfqStage"), "totalday", num(u, "_kfqDays"));
        });
        s.route(k + "SetProjectStage", r -> {
            JsonObject u = user(r);
            u.addProperty("_kfqStage", r.s("projectcode", ""));
            u.addProperty("_kfqDays", r.l("totalday"));
            s.dirty = true;
            return null;
        });
        s.route(k + "DeleteProjectStage", r -> {
            JsonObject u = user(r);
            u.remove("_kfqStage");
            u.remove("_kfqDays");
            s.dirty = true;
            return null;
        });
        s.route(k + "SetProjectRecord", r -> {
            s.insert("kfqRecords", fields(r, user(r)));
            return null;
        });
        s.route(k + "GetProjectRecord", r -> {
            long from = r.l("datefrom"), to = r.l("dateto");
            String kind = r.s("projectkind", ""), code = r.s("projectcode", "");
            long stage = r.l("stageindex");
            return obj("data", array(mine("kfqRecords", user(r), o -> (from <= 0 || seconds(o, "begindate") >= from)
                    && (to <= 0 || seconds(o, "begindate") <= to) && (kind.isEmpty() || kind.equals(str(o, "projectkind")))
                    && (code.isEmpty() || code.equals(str(o, "projectcode"))) && (stage == 0 || stage == num(o, "stageindex")))));
        });
        s.route(k + "GetProjectRecordDate", r -> {
            Map<String, Set<Integer>> days = new LinkedHashMap<>();
            for (String key : new String[]{"allday", "bpday", "spday", "fpday"}) {
                days.put(key, new TreeSet<>());
            }
            Calendar c = Calendar.getInstance();
            for (JsonObject o : mine("kfqRecords", user(r), o -> true)) {
                c.setTimeInMillis(seconds(o, "begindate") * 1000);
                if (c.get(Calendar.YEAR) == r.l("year") && c.get(Calendar.MONTH) + 1 == r.l("month")) {
                    days.get("allday").add(c.get(Calendar.DAY_OF_MONTH));
                    Set<Integer> kind = days.get(str(o, "projectkind").toLowerCase() + "day");
                    if (kind != null) {
                        kind.add(c.get(Calendar.DAY_OF_MONTH));
                    }
                }
            }
            JsonObject answer = new JsonObject();
            days.forEach((key, set) -> answer.add(key, StubServer.tree(set)));
            return answer;
        });
        s.route(k + "GetProjectRecordCnt", r -> {
            List<JsonObject> done = mine("kfqRecords", user(r), KfqHandlers::complete);
            JsonObject answer = new JsonObject();
            for (String kind : new String[]{"BP", "FP", "SP"}) {
                answer.addProperty(kind.toLowerCase() + "cnt", done.stream().filter(o -> kind.equals(str(o, "projectkind"))).count());
            }
            return answer;
        });
        s.route(k + "SetScore", r -> {
            s.insert("kfqScores", fields(r, user(r)));
            return null;
        });
        s.route(k + "GetShareRecord", r -> obj("prizecode", str(user(r), "_prize")));
        s.route(k + "SetShareRecord", r -> {
            JsonObject u = user(r);
            if (str(u, "_prize").isEmpty()) {
                u.addProperty("_prize", "YS" + String.format("%06d", s.nextCode() % 1_000_000));
            }
            s.insert("shares", fields(r, u));
            return obj("prizecode", str(u, "_prize"));
        });
    }

    private void tjyRoutes() {
        String t = "/tjyapi/";
        String[] paramKeys = {"funType", "squareType", "frequency", "pulseWidth", "waveTime", "runTime", "restTime", "downtime", "preset"};
        s.route(t + "AppLogin", r -> obj("useridx", idx(user(r))));
        // projectkind "0": the user's own settings only; none: the seed programmes (kind "1") and then the user's
        s.route(t + "GetProject", r -> {
            JsonArray list = new JsonArray();
            if (r.s("projectkind") == null) {
                for (JsonElement e : s.seed.getAsJsonArray("tjyProjects")) {
                    JsonArray p = e.getAsJsonArray();
                    JsonObject param = new JsonObject();
                    for (int i = 0; i < paramKeys.length; i++) {
                        param.add(paramKeys[i], p.get(i + 2));
                    }
                    list.add(obj("projectcode", p.get(0), "projectdesc", p.get(1), "projectkind", "1", "projectparam", param.toString()));
                }
            }
            mine("tjyProjects", user(r), o -> true).forEach(list::add);
            return obj("data", list);
        });
        s.route(t + "SetProject", r -> {
            JsonObject u = user(r);
            JsonObject p = fields(r, u);
            if (str(p, "projectdesc").isEmpty()) {
                throw new Fail(1002, "请输入名称");
            }
            String code = r.s("projectcode", "");
            s.delete("tjyProjects", o -> num(o, "_idx") == idx(u) && str(o, "projectcode").equals(code));
            p.addProperty("projectcode", code.isEmpty() ? "C" + s.nextCode() : code);
            p.remove("useridx");
            s.insert("tjyProjects", p);
            return null;
        });
        s.route(t + "DeleteProject", r -> {
            String code = r.s("projectcode", "");
            if (s.row("tjyProjects", o -> str(o, "projectcode").equals(code)) == null) {
                throw new Fail(1003, "只能删除自定义设置");
            }
            s.delete("tjyProjects", o -> str(o, "projectcode").equals(code));
            return null;
        });
        s.route(t + "SetProjectRecord", r -> {
            JsonObject rec = fields(r, user(r));
            rec.addProperty("idx", s.table("tjyRecords").size() + 1);
            s.insert("tjyRecords", rec);
            return null;
        });
        // datefrom = dateto = the first second of a day: that day; 0: every day
        s.route(t + "GetProjectRecord", r -> {
            long from = r.l("datefrom"), to = Math.max(r.l("dateto"), from) + 86400;
            String code = r.s("projectcode", "");
            return obj("data", array(mine("tjyRecords", user(r), o -> (from <= 0 || seconds(o, "begindate") >= from && seconds(o, "begindate") < to)
                    && (code.isEmpty() || code.equals(str(o, "projectcode"))))));
        });
        s.route(t + "GetProjectRecordCnt", r -> {
            Map<String, JsonObject> byCode = new LinkedHashMap<>();
            for (JsonObject o : mine("tjyRecords", user(r), o -> true)) {
                JsonObject c = byCode.computeIfAbsent(str(o, "projectcode"), code -> obj("count", 0, "projectcode", code, "projectdesc", str(o, "projectdesc")));
                c.addProperty("count", num(c, "count") + 1);
            }
            return obj("data", new ArrayList<>(byCode.values()));
        });
    }

    private JsonObject consumable(String barcode) {
        for (JsonElement e : s.seed.getAsJsonArray("consumables")) {
            if (str(e.getAsJsonObject(), "code").equals(barcode)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(2001, "耗材不存在");
    }

    private JsonObject binding(String barcode) {
        return s.row("bindings", o -> str(o, "barcode").equals(barcode));
    }

    private JsonObject consumableInfo(JsonObject c, JsonObject binding) {
        return obj("barcode", str(c, "code"), "name", str(c, "name"), "count", binding == null ? num(c, "count") : num(binding, "left"),
                "dateTime", str(binding, "dateTime"));
    }

    private void dboRoutes() {
        String d = "/dboapi/";
        s.route(d + "CheckConsumable", r -> consumableInfo(consumable(r.s("barcode", "")), binding(r.s("barcode", ""))));
        s.route(d + "SearchUserConsumable", r -> {
            JsonObject b = binding(r.s("barcode", ""));
            if (b == null || num(b, "_idx") != idx(user(r))) {
                throw new Fail(2003, "未绑定该耗材");
            }
            return consumableInfo(consumable(str(b, "barcode")), b);
        });
        s.route(d + "LoadUserConsumable", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : s.rows("bindings", o -> num(o, "_idx") == idx(user(r)))) {
                list.add(consumableInfo(consumable(str(b, "barcode")), b));
            }
            return obj("data", list);
        });
        s.route(d + "AppendUserConsumable", r -> {
            JsonObject u = user(r);
            JsonObject c = consumable(r.s("barcode", ""));
            JsonObject b = binding(str(c, "code"));
            if (b != null) {
                throw new Fail(2002, num(b, "_idx") == idx(u) ? "该耗材已绑定" : "该耗材已被其他账号绑定");
            }
            s.insert("bindings", obj("_idx", idx(u), "barcode", str(c, "code"), "left", num(c, "count"),
                    "dateTime", StubServer.now("yyyy-MM-dd HH:mm:ss")));
            return null;
        });
        s.route(d + "DeleteUserConsumable", r -> {
            JsonObject u = user(r);
            JsonObject b = binding(r.s("barcode", ""));
            if (b == null || num(b, "_idx") != idx(u)) {
                throw new Fail(2003, "未绑定该耗材");
            }
            s.delete("bindings", o -> o == b);
            return null;
        });
        // pcode: "10" electrodes, "20" EMG probe, "30" pressure probe; each use takes one from a bound consumable of that kind
        s.route(d + "AuditUserConsumable", r -> {
            JsonObject u = user(r);
            List<JsonObject> bound = s.rows("bindings", o -> num(o, "_idx") == idx(u)
                    && str(consumable(str(o, "barcode")), "pcode").equals(r.s("pcode", "")));
            if (bound.isEmpty()) {
                throw new Fail(2004, "未绑定该类耗材，请先绑定耗材");
            }
            for (JsonObject b : bound) {
                if (num(b, "left") > 0) {
                    b.addProperty("left", num(b, "left") - 1);
                    s.dirty = true;
                    return null;
                }
            }
            throw new Fail(2005, "耗材使用次数已用完");
        });
        // each level: how many of the seed's five thresholds the value reaches (ascending: at least, descending: at most)
        s.route(d + "GetAssessResultLv", r -> {
            JsonObject answer = new JsonObject();
            int overall = 5;
            for (Map.Entry<String, JsonElement> e : s.seed.getAsJsonObject("assessLevels").entrySet()) {
                JsonArray rule = e.getValue().getAsJsonArray();
                double value;
                try {
                    value = Double.parseDouble(r.s(rule.get(0).getAsString(), ""));
                } catch (NumberFormatException ex) {
                    throw new Fail(2006, "缺少评估数据 " + rule.get(0).getAsString());
                }
                boolean up = rule.get(1).getAsDouble() < rule.get(5).getAsDouble();
                int level = 0;
                for (int i = 1; i <= 5; i++) {
                    level += up ? (value >= rule.get(i).getAsDouble() ? 1 : 0) : (value <= rule.get(i).getAsDouble() ? 1 : 0);
                }
                overall = Math.min(overall, level);
                answer.addProperty(e.getKey(), String.valueOf(level));
            }
            answer.addProperty("RRLV", String.valueOf(overall));
            answer.addProperty("RRTEXT", s.seed.getAsJsonArray("levelTexts").get(overall).getAsString());
            return answer;
        });
    }
}
