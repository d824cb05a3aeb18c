// Stand-in for the app's main server (/mmk/... on the C.Url host): accounts, projects, records, plans and the rest.
package stubserver;

import static stubserver.StubServer.GSON;
import static stubserver.StubServer.merge;
import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.out;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class Handlers {

    private static final String M = "/mmk/";
    private static final String FINISHED = "BIDRSTFN";

    private final StubServer s;
    private final Random random = new Random();
    /** Seed projects and templates in the shape LoadDrillProjectListApi.Bean reads. */
    private final List<JsonObject> projects = new ArrayList<>();

    private Handlers(StubServer server) {
        s = server;
    }

    static void register(StubServer s) {
        new Handlers(s).routes();
    }

    private void routes() {
        for (JsonElement e : s.seed.getAsJsonArray("projects")) {
            JsonObject p = e.getAsJsonObject();
            projects.add(project(p.get("code").getAsLong(), p.get("type").getAsInt(), str(p, "desc"), p.has("text") ? str(p, "text") : str(p, "desc"),
                    9, p.has("kind") ? str(p, "kind") : "BAPJKDTN", params(p.get("params"))));
        }
        // templates: [param set, name, type ids...]; code 9e17 + type * 100 + 1
        for (JsonElement e : s.seed.getAsJsonArray("templates")) {
            JsonArray t = e.getAsJsonArray();
            for (int i = 2; i < t.size(); i++) {
                int type = t.get(i).getAsInt();
                projects.add(project(900000000000000000L + type * 100L + 1, type, t.get(1).getAsString(), "", 9, "BAPJKDTN", params(t.get(0))));
            }
        }

        s.open(M + "userapi/sendPhoneSms", M + "userapi/ACRegisterPerson", M + "userapi/ACLogin",
                M + "version/IAGetTlgdevice", M + "tbaknowledgeapi/BALoadKnowledge");
        s.route(M + "userapi/sendPhoneSms", this::sendCode);
        s.route(M + "userapi/ACRegisterPerson", this::register);
        s.route(M + "userapi/ACLogin", this::login);
        s.route(M + "userapi/ACExit", r -> {
            r.user.addProperty("docmenttoken", "");
            return touch(null);
        });
        s.route(M + "userapi/ACCancelPerson", r -> {
            if (!str(r.user, "personphone").equals(r.s("userphone"))) {
                throw new Fail(6001, "手机号与当前账号不一致");
            }
            checkCode(r.s("userphone"), r.s("usersmscode"));
            s.delete("users", u -> u == r.user);
            return null;
        });
        s.route(M + "userapi/ACSetPassword", r -> {
            JsonObject u = user(r.s("userphone"));
            if (u == null) {
                throw new Fail(6004, "该手机号未注册");
            }
            checkCode(r.s("userphone"), r.s("usersmscode"));
            u.addProperty("_pass", r.s("userpass", ""));
            return touch(null);
        });
        s.route(M + "userapi/ACChangePhone", r -> {
            String phone = r.s("usernewphone", "");
            if (user(phone) != null) {
                throw new Fail(6002, "该手机号已注册");
            }
            checkCode(phone, r.s("usersmscode"));
            r.user.addProperty("personphone", phone);
            return touch(null);
        });
        s.route(M + "userapi/ACSavePerson", r -> {
            for (String key : "1502".equals(r.s("defineid")) ? new String[]{"userparam"}
                    : new String[]{"personsex", "personage", "usernick", "userimagename", "docmentparam"}) {
                if (r.s(key) != null) {
                    r.user.addProperty(key, r.s(key));
                }
            }
            return touch(out(r.user));
        });
        s.route(M + "userapi/ACDetectionContent", r -> {
            String content = r.s("content", "");
            for (JsonElement word : s.seed.getAsJsonArray("sensitiveWords")) {
                if (content.contains(word.getAsString())) {
                    throw new Fail(6020, "内容包含敏感词：" + word.getAsString());
                }
            }
            return null;
        });
        s.route(M + "fileapi/upload", r -> {
            byte[] bytes = r.files.get("file");
            if (bytes == null) {
                throw new Fail(6000, "没有文件");
            }
            String name = r.s("file", "");
            name = s.nextCode() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
            Files.write(new File(s.filesDir, name).toPath(), bytes);
            return "http://" + r.host + "/files/" + name;
        });
        s.route(M + "tlgdeviceeapi/BISaveTlgdevice", r -> {
            JsonObject d = obj("_idx", idx(r.user), "_time", StubServer.now("yyyy-MM-dd HH:mm:ss"));
            r.params.forEach((k, v) -> d.addProperty(k, v.get(0)));
            d.remove("token");
            s.insert("devices", d);
            return null;
        });
        s.route(M + "deviceapi/BILoadAuthDevice", r -> {
            for (JsonElement e : s.seed.getAsJsonArray("devices")) {
                JsonObject d = e.getAsJsonObject();
                if (str(d, "serial").equals(r.s("deviceserialno"))) {
                    return obj("tbideviceModel", str(d, "model"), "tbideviceSerialno", str(d, "serial"), "tbideviceParam", d.get("param").toString());
                }
            }
            return null;
        });
        // one record per software: the app's name or a device type; a download path is on this server
        s.route(M + "version/IAGetTlgdevice", r -> {
            JsonObject v = s.seed.getAsJsonObject("versions").getAsJsonObject(r.s("softname", ""));
            if (v == null) {
                throw new Fail(6030, "没有该软件的版本");
            }
            String url = str(v, "url").startsWith("/") ? "http://" + r.host + str(v, "url") : str(v, "url");
            return obj("tlgversion", "Idx", num(v, "idx"), "Versioncode", num(v, "code"), "Versionname", str(v, "name"),
                    "Forceupdate", str(v, "force"), "Updatecontent", str(v, "content"), "Downloadurl", url,
                    "Softname", r.s("softname", ""), "Softnametype", 0, "Datetime", StubServer.now("yyyy-MM-dd"));
        });
        s.route(M + "tbaknowledgeapi/BALoadKnowledge", r -> {
            String type = r.s("knowledgetypeid", "");
            JsonArray list = new JsonArray();
            JsonArray k = s.seed.getAsJsonObject("knowledge").getAsJsonArray(type);
            if (k != null) {
                list.add(obj("tbaknowledge", "Idx", 1, "Parentidx", 0, "Code", Long.parseLong(type), "Desc", k.get(0).getAsString(),
                        "Typeid", Integer.parseInt(type), "Kind", type,
                        "Content", GSON.toJson(List.of("http://" + r.host + "/knowledge/" + type + ".html")), "Param", "", "Tag", 0));
            }
            return list;
        });
        projectRoutes();
        recordRoutes();
        planRoutes();
        otherRoutes();
    }

    // ---- accounts ----

    private JsonObject user(String phone) {
        return s.row("users", u -> str(u, "personphone").equals(phone));
    }

    /** The request's user: the token's, else the one its JSON body names (RxHttp calls carry no token). */
    private JsonObject me(Req r) {
        if (r.user != null) {
            return r.user;
        }
        long idx = r.l("docmentrecorddocmentidx");
        String phone = r.s("projectaccode", "");
        JsonObject u = s.row("users", o -> idx != 0 ? num(o, "docmentidx") == idx : str(o, "personphone").equals(phone));
        if (u == null) {
            throw new Fail(6005, "登录已失效，请重新登录");
        }
        return u;
    }

    private static long idx(JsonObject user) {
        return num(user, "docmentidx");
    }

    private <T> T touch(T result) {
        s.dirty = true;
        return result;
    }

    /** Types 1 (register) and 4 (new phone) want an unregistered phone, the others a registered one. */
    private Object sendCode(Req r) {
        String phone = r.s("userphone", "");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(6001, "手机号格式不正确");
        }
        long type = r.l("devicesoftsendtype");
        boolean known = user(phone) != null;
        if ((type == 1 || type == 4) && known) {
            throw new Fail(6002, "该手机号已注册");
        }
        if (type != 1 && type != 4 && !known) {
            throw new Fail(6004, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        s.smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return null;
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(s.smsCodes.get(phone))) {
            throw new Fail(6012, "验证码错误");
        }
        s.smsCodes.remove(phone);
    }

    private Object register(Req r) {
        String phone = r.s("userphone", "");
        if (user(phone) != null) {
            throw new Fail(6002, "该手机号已注册");
        }
        if (r.s("userpass", "").length() < 6) {
            throw new Fail(6003, "密码至少6位");
        }
        checkCode(phone, r.s("usersmscode"));
        long idx = 1000;
        for (JsonObject u : s.rows("users", u -> true)) {
            idx = Math.max(idx, idx(u));
        }
        s.insert("users", obj("personphone", phone, "useraccode", "U" + (idx + 1), "personname", "", "personsex", "", "personage", "",
                "usernick", "", "userimagename", "", "docmentidx", idx + 1, "userparam", s.seed.get("newUserParam").toString(), "docmentparam", "", "docmenttoken", "",
                "_pass", r.s("userpass"), "_created", StubServer.now("yyyy-MM-dd")));
        return null;
    }

    /** 1901 phone + SMS code, 1902 phone + password, 1903 phone + token. */
    private Object login(Req r) {
        String phone = r.s("userphone", "");
        String define = r.s("defineid", "");
        JsonObject u = user(phone);
        if ("1903".equals(define)) {
            if (u == null || str(u, "docmenttoken").isEmpty() || !str(u, "docmenttoken").equals(r.s("token"))) {
                throw new Fail(6005, "登录已失效，请重新登录");
            }
            return out(u);
        }
        if (u == null) {
            throw new Fail(6004, "该手机号未注册");
        }
        if ("1901".equals(define)) {
            checkCode(phone, r.s("usersmscode"));
        } else if (!"1902".equals(define) || !str(u, "_pass").equals(r.s("userpass"))) {
            throw new Fail(6010, "账号或密码错误");
        }
        u.addProperty("docmenttoken", UUID.randomUUID().toString().replace("-", ""));
        return touch(out(u));
    }

    // ---- projects and templates ----

    private JsonArray params(JsonElement ref) {
        if (ref == null) {
            return new JsonArray();
        }
        return ref.isJsonArray() ? ref.getAsJsonArray() : s.seed.getAsJsonObject("paramSets").getAsJsonArray(ref.getAsString());
    }

    private static JsonObject project(long code, int type, String desc, String text, int level, String kind, Object params) {
        return obj("tbaproject", "Code", code, "Typeid", type, "Seq", 0, "Desc", desc,
                "Param", obj("projectdesc", text, "slideshow", "", "guideform", new JsonArray()).toString(),
                "Level", level, "Kind", kind, "ParamParam", params instanceof String ? params : params.toString());
    }

    /** Seed projects plus the user's own templates. */
    private List<JsonObject> projects(JsonObject user, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : projects) {
            if (filter.test(p)) {
                list.add(p);
            }
        }
        for (JsonObject p : s.rows("templates", t -> user != null && num(t, "_idx") == idx(user) && filter.test(t))) {
            list.add(out(p));
        }
        return list;
    }

    private void projectRoutes() {
        s.route(M + "tbaprojectapi/BALoadProject", r -> {
            JsonObject u = me(r);
            if ("3012".equals(r.s("defineid"))) {
                return projects(u, p -> str(p, "tbaprojectCode").equals(r.s("projectcode")));
            }
            return projects(u, p -> str(p, "tbaprojectTypeid").equals(r.s("projecttypeid")));
        });
        s.route(M + "tbaprojectapi/BALoadProjectParam", r -> {
            // ProjectModel.getProjectParam (RxHttp, no token) names no user: the seed's projects only
            JsonObject u = r.user != null || r.s("projectaccode") != null ? me(r) : null;
            String define = r.s("defineid", "");
            List<JsonObject> list = projects(u, "3021".equals(define)
                    ? p -> str(p, "tbaprojectCode").equals(r.s("projectparamprojectcode"))
                    : p -> str(p, "tbaprojectTypeid").equals(r.s("projecttypeid")));
            JsonArray answer = new JsonArray();
            for (JsonObject p : "3022".equals(define) && !list.isEmpty() ? list.subList(0, 1) : list) {
                answer.add(obj("projectdesc", str(p, "tbaprojectDesc"), "projectcode", p.get("tbaprojectCode"),
                        "projectparamparam", str(p, "tbaprojectParamParam")));
            }
            return answer;
        });
        s.route(M + "tbaprojectapi/BASaveProject", r -> {
            JsonObject u = me(r);
            long code = r.l("projectcode");
            String desc = r.s("projectdesc", "").trim();
            if (desc.isEmpty()) {
                throw new Fail(6000, "请输入名称");
            }
            JsonObject p = project(code > 0 ? code : s.nextCode(), (int) r.l("projecttypeid"), desc, desc, (int) r.l("projectlevel"),
                    r.s("projectkind", "BAPJKDTN"), r.s("projectparamparam", "[]"));
            p.addProperty("_idx", idx(u));
            p.addProperty("_mode", r.s("projectmode", ""));
            if (code > 0) {
                JsonObject old = s.row("templates", t -> num(t, "tbaprojectCode") == code && num(t, "_idx") == idx(u));
                if (old == null) {
                    throw new Fail(6003, "找不到该项目");
                }
                p.entrySet().forEach(e -> old.add(e.getKey(), e.getValue()));
                return touch(null);
            }
            s.insert("templates", p);
            return null;
        });
        s.route(M + "tbaprojectapi/BADeleteProject", r -> {
            JsonObject u = me(r);
            long code = r.l("projectcode");
            Predicate<JsonObject> mine = t -> num(t, "tbaprojectCode") == code && num(t, "_idx") == idx(u);
            if (s.row("templates", mine) == null) {
                throw new Fail(6003, "只能删除自己的模板");
            }
            s.delete("templates", mine);
            return null;
        });
        s.route(M + "tbaprojectapi/BALoadProjectPlan", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("recoveryPlans")) {
                JsonObject p = e.getAsJsonObject();
                list.add(obj("tbaprojectplan", "Code", p.get("code"), "Desc", str(p, "desc"),
                        "Param", obj("totalquantity", p.get("total")).toString()));
            }
            return list;
        });
    }

    // ---- records ----

    private List<JsonObject> records(JsonObject user, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : s.rows("records", o -> num(o, "tbidocmentrecordDocmentidx") == idx(user) && filter.test(o))) {
            list.add(0, o);
        }
        return list;
    }

    private static List<JsonObject> outs(List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>();
        rows.forEach(o -> list.add(out(o)));
        return list;
    }

    private JsonObject record(JsonObject user, String code) {
        JsonObject rec = s.row("records", o -> str(o, "tbidocmentrecordCode").equals(code) && num(o, "tbidocmentrecordDocmentidx") == idx(user));
        if (rec == null) {
            throw new Fail(6003, "找不到该数据");
        }
        return rec;
    }

    private String projectDesc(String code, String fallback) {
        for (JsonObject p : projects) {
            if (str(p, "tbaprojectCode").equals(code)) {
                return str(p, "tbaprojectDesc");
            }
        }
        return fallback;
    }

    private void recordRoutes() {
        s.route(M + "recordapi/BISaveDocmentRecord", r -> {
            long code = s.nextCode();
            JsonObject rec = new JsonObject();
            r.params.forEach((k, v) -> {
                if (k.startsWith("docmentrecord")) {
                    rec.addProperty("tbidocmentrecord" + Character.toUpperCase(k.charAt(13)) + k.substring(14), v.get(0));
                }
            });
            // the app sends epoch milliseconds; the lists show them as date and time text
            for (String k : new String[]{"Begindate", "Enddate", "Begintime", "Endtime"}) {
                String v = str(rec, "tbidocmentrecord" + k);
                if (v.matches("\\d{5,}")) {
                    rec.addProperty("tbidocmentrecord" + k, StubServer.format(Long.parseLong(v), k.endsWith("date") ? "yyyy-MM-dd" : "HH:mm:ss"));
                }
            }
            merge(rec, obj("tbidocmentrecord", "Idx", s.table("records").size() + 1, "Code", code,
                    "Docmentidx", idx(r.user), "Tag", 0, "Devicemodelname", str(rec, "tbidocmentrecordDevicemodel"),
                    "Comparitioncode", r.s("comparitioncode", "0"), "Plancode", r.s("projectplancode", "0"),
                    "Datetime", StubServer.now("yyyy-MM-dd HH:mm:ss")));
            rec.addProperty("_data", r.s("docmentdataparam", ""));
            rec.addProperty("_report", r.s("docmentreportparam", ""));
            rec.addProperty("_time", System.currentTimeMillis());
            s.insert("records", rec);
            if (r.s("docmentscorekind") != null) {
                s.insert("scores", obj("tbidocmentscore", "Idx", s.table("scores").size() + 1, "Docmentidx", idx(r.user), "Recordcode", code,
                        "Kind", r.s("docmentscorekind"), "Value", r.l("docmentscorevalue"), "Tag", 0, "Count", 0,
                        "Param", r.s("docmentscoreparam", ""), "Praise", 0));
            }
            return obj("tbidocmentrecordcode", code);
        });
        s.route(M + "recordapi/BILoadDocmentRecord", r -> {
            String day = r.s("docmentrecorddatetime", "");
            Predicate<JsonObject> onDay = o -> day.isEmpty() || str(o, "tbidocmentrecordBegindate").startsWith(day);
            switch (r.s("defineid", "")) {
                case "2111":
                    return outs(records(r.user, o -> str(o, "tbidocmentrecordProjecttypeid").equals(r.s("docmentrecordprojecttypeid")) && onDay.test(o)));
                case "2112":
                    return outs(records(r.user, o -> str(o, "tbidocmentrecordProjectcode").equals(r.s("docmentrecordprojectcode")) && onDay.test(o)));
                case "2113":
                    return outs(records(r.user, o -> str(o, "tbidocmentrecordCode").equals(r.s("docmentrecordcode"))));
                default:
                    return outs(records(r.user, o -> str(o, "tbidocmentrecordSchemestageprojectcode").equals(r.s("docmentrecordschemestageprojectcode"))));
            }
        });
        s.route(M + "recordapi/WLGetProjectTypeID", r -> {
            JsonObject counts = new JsonObject();
            for (Map.Entry<String, JsonElement> e : s.seed.getAsJsonObject("countTypes").entrySet()) {
                counts.addProperty(e.getKey(), records(r.user, o -> e.getValue().getAsJsonArray().contains(
                        new JsonPrimitive((int) num(o, "tbidocmentrecordProjecttypeid")))).size());
            }
            return counts;
        });
        s.route(M + "recordapi/WLGetProject", r -> {
            Map<String, JsonObject> byCode = new LinkedHashMap<>();
            for (JsonObject o : records(r.user, o -> r.all("projecttypeid").contains(str(o, "tbidocmentrecordProjecttypeid")))) {
                String code = str(o, "tbidocmentrecordProjectcode");
                JsonObject c = byCode.computeIfAbsent(code, k -> obj("tbaprojectdesc", projectDesc(k, str(o, "tbidocmentrecordProjectdesc")),
                        "twlprojectProjectcode", num(o, "tbidocmentrecordProjectcode"), "twlprojectCount", 0, "twlprojectFNCount", 0,
                        "twlprojectBTCount", 0, "twlprojectProjecttypeid", num(o, "tbidocmentrecordProjecttypeid")));
                String key = FINISHED.equals(str(o, "tbidocmentrecordState")) ? "twlprojectFNCount" : "twlprojectBTCount";
                c.addProperty("twlprojectCount", num(c, "twlprojectCount") + 1);
                c.addProperty(key, num(c, key) + 1);
            }
            return new ArrayList<>(byCode.values());
        });
        s.route(M + "recordapi/BILoadDocmentData", r -> obj("docmentdataparam", str(record(r.user, r.s("docmentrecordcode", "")), "_data")));
        s.route(M + "recordapi/BILoadDocmentReport", r -> obj("docmentreportparam", str(record(r.user, r.s("docmentrecordcode", "")), "_report")));
        s.route(M + "recordapi/BISetDocmentInStruct", r -> {
            s.insert("instructs", obj("_idx", idx(me(r)), "docmentrecordcode", r.s("docmentrecordcode", ""),
                    "docmentrecordinstructparam", r.s("docmentrecordinstructparam", "")));
            return null;
        });
        // The drills of one schedule wait drillIntervalSeconds (seed) after the last one of that schedule.
        s.route(M + "recordapi/BILoadDocmentSchedule", r -> {
            long interval = num(s.seed, "drillIntervalSeconds") * 1000;
            String type = r.s("docmentscheduletype", "");
            long scheme = r.l("docmentrecordschemecode");
            Map<String, String> types = Map.of("AIRPRESET", "3101", "AIRPRESETAE", "3501", "RECOVERY", "2201");
            List<JsonObject> last = records(me(r), o -> "SCHEME".equals(type) ? num(o, "tbidocmentrecordSchemecode") == scheme
                    : str(o, "tbidocmentrecordProjecttypeid").equals(types.get(type)));
            long wait = last.isEmpty() ? 0 : num(last.get(0), "_time") + interval - System.currentTimeMillis();
            if (wait > 0) {
                throw new Fail(6040, "距离上次训练时间过短，请" + (wait / 60000 + 1) + "分钟后再训练");
            }
            return null;
        });
        s.route(M + "recordapi/BILoadDocmentScore", r -> {
            String kind = r.s("docmentscorekind", "");
            boolean self = "2131".equals(r.s("defineid"));
            return scores(r.user, o -> str(o, "tbidocmentscoreKind").equals(kind) && (!self || num(o, "tbidocmentscoreDocmentidx") == idx(r.user)));
        });
        s.route(M + "recordapi/BISLoadDocmentScoreRanking", r -> {
            String kind = r.s("docmentscorekind", "");
            Map<Long, JsonObject> best = new HashMap<>();
            for (JsonObject o : scores(r.user, o -> str(o, "tbidocmentscoreKind").equals(kind))) {
                best.putIfAbsent(num(o, "tbidocmentscoreDocmentidx"), o);
            }
            List<JsonObject> list = new ArrayList<>(best.values());
            list.sort(Comparator.comparingLong(o -> -num(o, "tbidocmentscoreValue")));
            return list;
        });
        s.route(M + "recordapi/BISaveDocmentScoreCount", r -> {
            JsonObject score = s.row("scores", o -> str(o, "tbidocmentscoreRecordcode").equals(r.s("docmentrecordcode")));
            if (score == null) {
                throw new Fail(6003, "找不到该数据");
            }
            JsonArray likes = score.has("_likes") ? score.getAsJsonArray("_likes") : new JsonArray();
            score.add("_likes", likes);
            likes.remove(new JsonPrimitive(idx(r.user)));
            if ("2133".equals(r.s("defineid"))) {
                likes.add(idx(r.user));
            }
            return touch(null);
        });
    }

    /** Scores, best first, with the likes counted and whether this user liked each. */
    private List<JsonObject> scores(JsonObject user, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : s.rows("scores", filter)) {
            JsonArray likes = o.has("_likes") ? o.getAsJsonArray("_likes") : new JsonArray();
            JsonObject copy = out(o);
            copy.addProperty("tbidocmentscoreCount", likes.size());
            copy.addProperty("tbidocmentscorePraise", likes.contains(new JsonPrimitive(idx(user))) ? 1 : 0);
            list.add(copy);
        }
        list.sort(Comparator.comparingLong(o -> -num(o, "tbidocmentscoreValue")));
        return list;
    }

    // ---- the prescribed plan (seed), its state from the user's records ----

    private JsonObject done(JsonObject user, JsonObject project) {
        List<JsonObject> list = records(user, o -> str(o, "tbidocmentrecordSchemestageprojectcode").equals(str(project, "code"))
                && FINISHED.equals(str(o, "tbidocmentrecordState")));
        return list.isEmpty() ? null : list.get(0);
    }

    private List<JsonObject> stages(JsonObject user) {
        JsonObject plan = s.seed.getAsJsonObject("plan");
        List<JsonObject> stages = new ArrayList<>();
        int seq = 0;
        for (JsonElement e : plan.getAsJsonArray("stages")) {
            JsonObject stage = e.getAsJsonObject();
            JsonArray projects = new JsonArray();
            boolean all = true;
            long longtime = 0;
            String doneDate = null;
            for (JsonElement pe : stage.getAsJsonArray("projects")) {
                JsonObject p = pe.getAsJsonObject();
                JsonObject rec = done(user, p);
                all &= rec != null;
                longtime += num(p, "longtime");
                doneDate = rec == null ? doneDate : str(rec, "tbidocmentrecordEnddate");
                projects.add(obj("tbidocmentschemestageproject", "Code", p.get("code"), "Desc", str(p, "desc"),
                        "Docmentschemecode", plan.get("code"), "Docmentschemestagecode", stage.get("code"),
                        "Donedate", rec == null ? null : str(rec, "tbidocmentrecordEnddate"), "Longtime", num(p, "longtime"),
                        "Param", params(p.get("params")).toString(), "Projectcode", p.get("projectcode"), "Schemestageprojectcode", p.get("code"),
                        "Seq", projects.size() + 1, "State", rec == null ? "BISCSTNM" : "BISCSTFN", "Strength", 0, "Tag", 0,
                        "Typeid", p.get("type"), "Lastdatetime", ""));
            }
            stages.add(obj("tbidocmentschemestage", "Code", stage.get("code"), "Schemestagecode", stage.get("code"),
                    "Schemecode", plan.get("code"), "Docmentidx", idx(user), "Docmentschemecode", plan.get("code"),
                    "Param", "", "Desc", str(stage, "desc"), "Seq", ++seq, "Idx", seq, "Tag", 0, "Qty", projects.size(),
                    "Longtime", longtime, "State", all ? "BISCSTFN" : "BISCSTNM", "Planneddate", "",
                    "Donedate", all ? doneDate : null, "Lastdatetime", ""));
            stages.get(stages.size() - 1).add("dtschemestageproject", projects);
        }
        return stages;
    }

    private JsonObject planBean(JsonObject user) {
        JsonObject plan = s.seed.getAsJsonObject("plan");
        int projects = 0, doneProjects = 0, doneStages = 0;
        long longtime = 0, doneLongtime = 0;
        List<JsonObject> stages = stages(user);
        for (JsonObject stage : stages) {
            doneStages += "BISCSTFN".equals(str(stage, "tbidocmentschemestageState")) ? 1 : 0;
            for (JsonElement pe : stage.getAsJsonArray("dtschemestageproject")) {
                JsonObject p = pe.getAsJsonObject();
                boolean done = "BISCSTFN".equals(str(p, "tbidocmentschemestageprojectState"));
                projects++;
                longtime += num(p, "tbidocmentschemestageprojectLongtime");
                doneProjects += done ? 1 : 0;
                doneLongtime += done ? num(p, "tbidocmentschemestageprojectLongtime") : 0;
            }
        }
        JsonObject bean = obj("tbidocmentscheme", "Idx", 1, "Docmentidx", idx(user), "Datetime", str(user, "_created"),
                "Code", plan.get("code"), "Schemecode", plan.get("code"), "Desc", str(plan, "desc"), "Typeid", 1, "Kind", str(plan, "kind"),
                "Stageqty", stages.size(), "Projectqty", projects, "Longtime", longtime, "Donestageqty", doneStages,
                "Doneprojectqty", doneProjects, "Donelongtime", doneLongtime, "Doctor", str(plan, "doctor"), "Freq", 1,
                "Firstdate", str(user, "_created"), "Lastdoctor", str(plan, "doctor"),
                "State", doneProjects == projects ? "BISCSTFN" : "BISCSTNM", "Param", "", "Tag", 0, "Memo", str(plan, "memo"));
        bean.addProperty("tcocomparitionCode", 0);
        bean.addProperty("tbidocmentschemedatetime", str(user, "_created"));
        bean.addProperty("isSelected", str(user, "_plan").equals(str(plan, "code")));
        return bean;
    }

    private void planRoutes() {
        String plan = str(s.seed.getAsJsonObject("plan"), "code");
        s.route(M + "schemeapi/BIDocmentScheme", r -> {
            if ("2212".equals(r.s("defineid"))) {
                if (!plan.equals(r.s("docmentschemecode"))) {
                    throw new Fail(6003, "找不到该方案");
                }
                return planBean(r.user);
            }
            return List.of(planBean(r.user));
        });
        s.route(M + "schemeapi/BIDocmentSchemeStageDetails", r -> plan.equals(r.s("docmentschemestagedocmentschemecode"))
                ? stages(r.user) : Collections.emptyList());
        s.route(M + "schemeapi/BIDocmentSchemeStageProject", r -> {
            for (JsonObject stage : stages(r.user)) {
                if (str(stage, "tbidocmentschemestageCode").equals(r.s("docmentschemestageprojectdocmentschemestagecode"))) {
                    return stage.get("dtschemestageproject");
                }
            }
            return new JsonArray();
        });
        s.route(M + "schemeapi/BISetDocmentScheme", r -> {
            if (!plan.equals(r.s("docmentschemecode"))) {
                throw new Fail(6003, "找不到该方案");
            }
            r.user.addProperty("_plan", plan);
            return touch(null);
        });
        // the plan chosen for a recovery project, and how many drills of that plan are finished
        s.route(M + "tbioption/BASaveTbioption", r -> {
            s.delete("options", o -> num(o, "_idx") == idx(r.user) && str(o, "_kind").equals(r.s("optionkind", ""))
                    && str(o, "_code").equals(r.s("optionprojectcode")));
            s.insert("options", obj("_idx", idx(r.user), "_kind", r.s("optionkind", ""), "_code", r.s("optionprojectcode"),
                    "_type", r.s("optiontypeid"), "tbioptionParam", r.s("optionparam", "")));
            return null;
        });
        s.route(M + "tbioption/BALoadTbioption", r -> {
            JsonObject option = s.row("options", o -> num(o, "_idx") == idx(r.user) && str(o, "_kind").equals(r.s("optionkind", ""))
                    && str(o, "_code").equals(r.s("optionprojectcode")));
            String param = str(option, "tbioptionParam");
            String planCode = param.isEmpty() ? "" : str(JsonParser.parseString(param).getAsJsonObject(), "plancode");
            int finished = planCode.isEmpty() ? 0 : records(r.user, o -> str(o, "tbidocmentrecordPlancode").equals(planCode)
                    && str(o, "tbidocmentrecordProjectcode").equals(r.s("optionprojectcode")) && FINISHED.equals(str(o, "tbidocmentrecordState"))).size();
            return obj("tbioptionParam", param, "twlprojectplanFncount", finished);
        });
    }

    // ---- hospitals, stores, questionnaire, feedback ----

    private static List<JsonObject> page(Req r, List<JsonObject> all) {
        int num = Math.max(1, (int) r.l("pagenum"));
        int size = r.l("pagesize") > 0 ? (int) r.l("pagesize") : 10;
        return all.subList(Math.min(all.size(), (num - 1) * size), Math.min(all.size(), num * size));
    }

    private static boolean match(Req r, String key, JsonObject o, String field) {
        String want = r.s(key, "");
        return want.isEmpty() || str(o, field).contains(want);
    }

    private void otherRoutes() {
        s.route(M + "comparitionapi/FrontGetHospitalList", r -> {
            List<JsonObject> all = new ArrayList<>();
            int i = 0;
            for (JsonElement e : s.seed.getAsJsonArray("hospitals")) {
                JsonObject h = e.getAsJsonObject();
                i++;
                if (match(r, "hospitaluserdesc", h, "tachospitalDesc") && match(r, "hospitaluserprovince", h, "_province")
                        && match(r, "hospitalusercity", h, "_city") && match(r, "hospitaluserdistrict", h, "_district")) {
                    JsonObject o = out(h);
                    o.remove("param");
                    merge(o, obj("tachospital", "Idx", i, "Typeid", 1, "Attribute", 0, "Kind", "", "Code", str(h, "tachospitalUuid"),
                            "Dealeruuid", "", "Pass", "", "Param", h.get("param").toString(), "Datetime", "", "Lastdatetime", "",
                            "State", str(r.user, "_hospital").equals(str(h, "tachospitalUuid")) ? 1 : 0));
                    all.add(o);
                }
            }
            return obj("current", Math.max(1, r.l("pagenum")), "records", page(r, all));
        });
        s.route(M + "comparitionapi/FrontSetUser", r -> {
            if (!str(r.user, "_hospital").isEmpty()) {
                throw new Fail(6030, "已绑定医院，请先解绑");
            }
            r.user.addProperty("_hospital", r.s("hospitaluuid", ""));
            return touch(null);
        });
        s.route(M + "comparitionapi/FrontCancelUser", r -> {
            if (!str(r.user, "_hospital").equals(r.s("hospitaluuid"))) {
                throw new Fail(6031, "未绑定该医院");
            }
            r.user.addProperty("_hospital", "");
            return touch(null);
        });
        s.route(M + "organizationfrontapi/FrontGetOrganizationList", r -> {
            List<JsonObject> all = new ArrayList<>();
            int i = 0;
            for (JsonElement e : s.seed.getAsJsonArray("stores")) {
                JsonObject o = out(e.getAsJsonObject());
                i++;
                if (match(r, "organizationprovince", o, "tacorganizationProvince") && match(r, "organizationcity", o, "tacorganizationCity")
                        && match(r, "organizationdistrict", o, "tacorganizationDistrict")) {
                    o.remove("param");
                    merge(o, obj("tacorganization", "Idx", i, "Attribute", 0, "Tag", 0, "Imagename", "", "Datetime", "",
                            "Lastdatetime", "", "Param", e.getAsJsonObject().get("param").toString()));
                    all.add(o);
                }
            }
            return obj("current", Math.max(1, r.l("pagenum")), "records", page(r, all));
        });
        JsonObject q = s.seed.getAsJsonObject("questionnaire");
        s.route(M + "tbiquestionreleaseapi/BILoadQuestionRelease", r -> List.of(obj("tbiquestionrelease",
                "Questioncode", q.get("code"), "Code", q.get("code"), "Desc", str(q, "desc"), "Typeid", 1, "Kind", str(q, "kind"),
                "Content", q.get("items").toString(),
                "Stateid", s.row("answers", a -> num(a, "_idx") == idx(r.user) && str(a, "code").equals(str(q, "code"))) != null ? 1 : 0)));
        s.route(M + "tbiquestionreleaseapi/BIGetQuestionRelease", r -> {
            if (!str(q, "code").equals(r.s("questionreleasecode"))) {
                throw new Fail(6003, "找不到该问卷");
            }
            return obj("tbiquestionreleaseQuestioncode", q.get("code"), "tbiquestionreleaseContent", q.get("items").toString());
        });
        // the score is the sum of the chosen answers' positions; the result is the last band it reaches
        s.route(M + "tbiquestionanswerapi/BISaveQuestionAnswer", r -> {
            JsonArray items = JsonParser.parseString(r.s("questionansweranswer", "[]")).getAsJsonArray();
            long score = 0;
            for (JsonElement item : items) {
                long chosen = num(item.getAsJsonObject(), "selectPosition");
                if (chosen < 0) {
                    throw new Fail(6000, "请回答全部问题");
                }
                score += chosen;
            }
            String result = "";
            for (JsonElement band : q.getAsJsonArray("results")) {
                result = score >= band.getAsJsonArray().get(0).getAsLong() ? band.getAsJsonArray().get(1).getAsString() : result;
            }
            s.delete("answers", a -> num(a, "_idx") == idx(r.user) && str(a, "code").equals(r.s("questionreleasecode")));
            s.insert("answers", obj("_idx", idx(r.user), "code", r.s("questionreleasecode"), "answer", items, "score", score, "result", result));
            return obj("score", score, "result", result);
        });
        s.route(M + "tbifeedbackapi/BISaveFeedback", r -> {
            if (r.s("feedbackcontent", "").isEmpty() && r.s("feedbackdesc", "").isEmpty()) {
                throw new Fail(6000, "请输入内容");
            }
            s.insert("feedback", obj("_idx", idx(r.user), "content", r.s("feedbackcontent", ""), "desc", r.s("feedbackdesc", ""),
                    "phone", r.s("feedbackphone", ""), "deviceparam", r.s("deviceparam", ""), "time", StubServer.now("yyyy-MM-dd HH:mm:ss")));
            return null;
        });
    }
}
