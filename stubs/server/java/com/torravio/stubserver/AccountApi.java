/*
 * Registers the account, home-tab, message and version handlers on a StubServer; each one answers
 * from the server's in-memory JSON tables through s.find, s.table and the rows, str and num
 * helpers here. Handlers added with open read no user, while those added with route use req.user
 * and req.userId. The sms route must run before register, forgetPassword or updateMobile: it
 * stores one code per mobile, replacing any earlier one, and useSms deletes the code once it
 * matches. Passwords are stored lower-case and compared ignoring case. A password reset or change
 * removes every token of that employee from s.tokens.
 */
package com.torravio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Stand-in for the backend's account, home and message services: sign-in, SMS codes, registration and
 * passwords (login/a, sms, register, forgetPassword, base/user/*), the menu tree, banners and to-do counts of
 * the home tab, the bound check, the message list and the version check.
 * Tables (seed base.json): "employees" {id, employeeId, username, name, mobile, emailDomain, departmentId,
 * departmentName, companyId, companyName, companyType, identity, positionName, password (lower-case md5)},
 * "companies" {id, name, companyType, bound, emailDomain, friendCompanies, ...}, "departments" {id, name, companyId},
 * "menus" {id, parentId (0 top), sort, name, imageAddress, mobileAddress}, "banners" {id, companyId, sort, address},
 * "messages" {id, employeeId (receiver), msgType (1 approval, 2 plan), name (sender, "" for the system),
 * msgContent, msgReadStatus (0 unread), createTime}, "versions" {id, terminalType, versionCode, versionName,
 * content, downloadUrl, createTime}, and "smsCodes" {mobile, code, createTime}: no SMS can go out, so each
 * code is kept here (and logged) until it is used. The to-do counts read the plan area's "schedules" and "workItemEmployees" and the
 * goods area's "records" as well.
 */
class AccountApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        // ---------------------------------------------------------------- sign-in and account (public)
        s.open("GET", "login/a/{account}/{password}", req -> {
            String account = req.path.get("account");
            String password = req.path.get("password");
            JsonObject employee = null;
            for (JsonObject e : rows(s, "employees")) {
                if (account.equals(str(e, "username")) || account.equals(str(e, "mobile"))) {
                    employee = e;
                    break;
                }
            }
            if (employee == null || !password.equalsIgnoreCase(str(employee, "password"))) {
                return StubServer.fail(1, "用户名或密码错误");
            }
            StubServer.Reply reply = new StubServer.Reply(0, "登录成功", null);
            reply.json.addProperty("authorization", s.newToken(employee.get("id").getAsLong()));
            reply.json.add("user", userBean(employee));
            return reply;
        });

        s.open("POST", "sms", req -> {
            String mobile = str(req.json(), "mobile");
            if (!isMobile(mobile)) return StubServer.fail(1, "手机号格式不正确");
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
            removeSms(s, mobile);
            JsonObject row = new JsonObject();
            row.addProperty("mobile", mobile);
            row.addProperty("code", code);
            row.addProperty("createTime", now());
            s.table("smsCodes").add(row);
            System.out.println("[stub sms] " + mobile + " -> " + code);
            return new StubServer.Reply(0, "验证码已发送: " + code, null);
        });

        s.open("POST", "register", req -> {
            JsonObject body = req.json();
            String name = str(body, "name");
            String password = str(body, "password");
            String identity = str(body, "identity");
            String mobile = str(body, "mobile");
            if (isEmpty(name)) return StubServer.fail(1, "姓名不能为空");
            if (isEmpty(password)) return StubServer.fail(1, "密码不能为空");
            if (!isMobile(mobile)) return StubServer.fail(1, "手机号格式不正确");
            if (s.find("employees", "mobile", mobile) != null || s.find("employees", "username", mobile) != null) {
                return StubServer.fail(1, "该手机号已注册");
            }
            String smsError = useSms(s, mobile, str(body, "smsCode"));
            if (smsError != null) return StubServer.fail(1, smsError);
            JsonObject company = s.find("companies", "id", 1);
            long id = s.nextId("employees");
            JsonObject e = new JsonObject();
            e.addProperty("id", id);
            e.addProperty("employeeId", id);
            e.addProperty("username", mobile);
            e.addProperty("name", name);
            e.addProperty("mobile", mobile);
            e.addProperty("emailDomain", str(company, "emailDomain"));
            e.add("departmentId", null);
            e.addProperty("departmentName", "");
            e.addProperty("companyId", company.get("id").getAsLong());
            e.addProperty("companyName", str(company, "name"));
            e.addProperty("companyType", company.get("companyType").getAsInt());
            e.addProperty("identity", identity);
            e.addProperty("positionName", "");
            e.addProperty("password", password.toLowerCase());
            s.table("employees").add(e);
            return new StubServer.Reply(0, "注册成功", null);
        });

        s.open("PUT", "forgetPassword", req -> {
            JsonObject body = req.json();
            String mobile = str(body, "mobile");
            String password = str(body, "password");
            if (isEmpty(password)) return StubServer.fail(1, "密码不能为空");
            JsonObject employee = isEmpty(mobile) ? null : s.find("employees", "mobile", mobile);
            if (employee == null) return StubServer.fail(1, "该手机号未注册");
            String smsError = useSms(s, mobile, str(body, "smsCode"));
            if (smsError != null) return StubServer.fail(1, smsError);
            employee.addProperty("password", password.toLowerCase());
            signOut(s, employee.get("id").getAsLong());
            return new StubServer.Reply(0, "密码已重置", null);
        });

        // ---------------------------------------------------------------- account (signed in)
        s.route("PUT", "base/user/updatePassword", req -> {
            JsonObject body = req.json();
            String password = str(body, "password");
            if (!body.has("id") || body.get("id").getAsLong() != req.userId()) return StubServer.fail(1, "只能修改自己的密码");
            if (isEmpty(password)) return StubServer.fail(1, "密码不能为空");
            req.user.addProperty("password", password.toLowerCase());
            signOut(s, req.userId());
            return new StubServer.Reply(0, "密码修改成功", null);
        });

        s.route("PUT", "base/user/updateMobile", req -> {
            JsonObject body = req.json();
            String mobile = str(body, "mobile");
            if (!body.has("id") || body.get("id").getAsLong() != req.userId()) return StubServer.fail(1, "只能修改自己的手机号");
            if (!isMobile(mobile)) return StubServer.fail(1, "手机号格式不正确");
            if (mobile.equals(str(req.user, "mobile"))) return StubServer.fail(1, "新手机号与原手机号相同");
            JsonObject other = s.find("employees", "mobile", mobile);
            if (other == null) other = s.find("employees", "username", mobile);
            if (other != null && other.get("id").getAsLong() != req.userId()) return StubServer.fail(1, "该手机号已被使用");
            String smsError = useSms(s, mobile, str(body, "smsCode"));
            if (smsError != null) return StubServer.fail(1, smsError);
            req.user.addProperty("mobile", mobile);
            return new StubServer.Reply(0, "手机号修改成功", null);
        });

        // ---------------------------------------------------------------- home and work tabs
        s.route("GET", "base/employee/getAuthorityMobile/{id}", req -> {
            JsonObject employee = s.find("employees", "employeeId", req.path.get("id"));
            if (employee == null) return StubServer.fail(1, "员工不存在");
            if (employee.get("companyId").getAsLong() != req.user.get("companyId").getAsLong()) {
                return StubServer.fail(1, "无权查看该员工的菜单");
            }
            StubServer.Reply reply = new StubServer.Reply(0, "success", null);
            reply.json.add("list", menuLevel(s, 0));
            return reply;
        });

        s.route("GET", "base/chart/getChartList", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject b : rows(s, "banners")) {
                if (b.get("companyId").getAsLong() == req.user.get("companyId").getAsLong()) found.add(b);
            }
            found.sort(Comparator.comparingInt(b -> b.get("sort").getAsInt()));
            JsonArray data = new JsonArray();
            for (JsonObject b : found) {
                JsonObject o = new JsonObject();
                o.addProperty("id", b.get("id").getAsLong());
                o.addProperty("address", str(b, "address"));
                data.add(o);
            }
            return data;
        });

        s.route("GET", "base/user/getFirstPageCountMobile", req -> {
            long me = req.userId();
            int plans = 0;
            for (JsonObject sc : rows(s, "schedules")) {
                int status = sc.get("scheduleStatus").getAsInt();
                if (sc.get("employeeId").getAsLong() == me && PlanApi.isToday(sc) && (status == 0 || status == 1)) plans++;
            }
            int toApprove = 0;
            int rejected = 0;
            // the goods area's records: status 0 pending, 2 rejected; approverId decides, applicantId applied
            for (JsonObject r : rows(s, "records")) {
                int status = r.get("status").getAsInt();
                if (status == 0 && r.get("approverId").getAsLong() == me) toApprove++;
                if (status == 2 && r.get("applicantId").getAsLong() == me) rejected++;
            }
            // the plan area's work items related to me that no plan of mine covers today
            int unplanned = 0;
            for (JsonObject rel : rows(s, "workItemEmployees")) {
                if (rel.get("employeeId").getAsLong() != me) continue;
                boolean planned = false;
                for (JsonObject sc : rows(s, "schedules")) {
                    if (sc.get("employeeId").getAsLong() == me && sc.get("workItemId").getAsLong() == rel.get("workItemId").getAsLong()
                            && PlanApi.isToday(sc)) planned = true;
                }
                if (!planned) unplanned++;
            }
            // menu ids: the home tab opens the screen of each row it knows (10075 work items, 10076 today's plans)
            JsonArray data = new JsonArray();
            data.add(matter(plans, "今日待完成计划", 10076));
            data.add(matter(unplanned, "今日未安排的工作项", 10075));
            data.add(matter(toApprove, "待审批的申请", 10008));
            data.add(matter(rejected, "被驳回的申请", 10060));
            return data;
        });

        s.route("GET", "base/company/3rdCompanyAndEmployee/isLegal/{id}", req -> {
            JsonObject company = s.find("companies", "id", req.path.get("id"));
            if (company == null) return StubServer.fail(1, "公司不存在");
            return company.has("bound") && company.get("bound").getAsInt() == 1 ? 1 : 0;
        });

        // ---------------------------------------------------------------- messages
        s.route("POST", "base/message/getMessageList", req -> {
            JsonObject body = req.json();
            Integer type = body.has("keyword") && !body.get("keyword").isJsonNull() ? body.get("keyword").getAsInt() : null;
            int currPage = num(body, "currPage", 1);
            int pageSize = num(body, "pageSize", 10);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : rows(s, "messages")) {
                if (m.get("employeeId").getAsLong() != req.userId()) continue;
                if (type != null && m.get("msgType").getAsInt() != type) continue;
                found.add(m);
            }
            found.sort(Comparator.comparing((JsonObject m) -> str(m, "createTime"))
                    .thenComparingLong(m -> m.get("id").getAsLong()).reversed());
            return StubServer.page(found, Math.max(currPage, 1), pageSize > 0 ? pageSize : 10);
        });

        s.route("POST", "base/message/updateBatchMessage", req -> {
            JsonObject body = req.json();
            if (!body.has("ids") || !body.get("ids").isJsonArray() || body.getAsJsonArray("ids").size() == 0) {
                return StubServer.fail(1, "请选择消息");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement id : body.getAsJsonArray("ids")) {
                JsonObject m = s.find("messages", "id", id.getAsLong());
                if (m == null || m.get("employeeId").getAsLong() != req.userId()) return StubServer.fail(1, "消息不存在: " + id);
                found.add(m);
            }
            for (JsonObject m : found) m.addProperty("msgReadStatus", 1);
            return new StubServer.Reply(0, "设置成功", null);
        });

        // ---------------------------------------------------------------- version
        s.route("GET", "base/terminal/selectLastVersion/{type}", req -> {
            JsonObject newest = null;
            for (JsonObject v : rows(s, "versions")) {
                if (!req.path.get("type").equals(str(v, "terminalType"))) continue;
                if (newest == null || v.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) newest = v;
            }
            if (newest == null) return StubServer.fail(1, "暂无版本信息");
            return newest;
        });
    }

    /** The signed-in user as LoginResponse.UserBean reads it. */
    private static JsonObject userBean(JsonObject e) {
        JsonObject u = new JsonObject();
        for (String key : new String[]{"id", "username", "name", "mobile", "emailDomain", "companyId", "companyName",
                "companyType", "employeeId", "departmentId", "departmentName", "positionName", "identity"}) {
            if (e.has(key)) u.add(key, e.get(key));
        }
        return u;
    }

    /** The menus under parentId, each with its own "list" (empty for a leaf), in sort order. */
    private static JsonArray menuLevel(StubServer s, long parentId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : rows(s, "menus")) {
            if (m.get("parentId").getAsLong() == parentId) found.add(m);
        }
        found.sort(Comparator.comparingInt(m -> m.get("sort").getAsInt()));
        JsonArray level = new JsonArray();
        for (JsonObject m : found) {
            JsonObject bean = new JsonObject();
            bean.addProperty("id", m.get("id").getAsInt());
            bean.addProperty("name", str(m, "name"));
            bean.addProperty("imageAddress", str(m, "imageAddress"));
            bean.addProperty("mobileAddress", str(m, "mobileAddress"));
            bean.add("list", menuLevel(s, m.get("id").getAsLong()));
            level.add(bean);
        }
        return level;
    }

    private static JsonObject matter(int count, String name, int menuId) {
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        o.addProperty("matterName", name);
        o.addProperty("menuId", menuId);
        return o;
    }

    /** Checks the code sent to the mobile and uses it up; the error text, or null when it matches. */
    private static String useSms(StubServer s, String mobile, String code) {
        if (isEmpty(code)) return "验证码不能为空";
        JsonObject row = s.find("smsCodes", "mobile", mobile);
        if (row == null) return "请先获取验证码";
        if (!code.equals(str(row, "code"))) return "验证码错误";
        removeSms(s, mobile);
        return null;
    }

    private static void removeSms(StubServer s, String mobile) {
        for (Iterator<JsonElement> it = s.table("smsCodes").iterator(); it.hasNext(); ) {
            if (mobile.equals(str(it.next().getAsJsonObject(), "mobile"))) it.remove();
        }
    }

    /** Ends every session of the employee (after a password change). */
    private static void signOut(StubServer s, long employeeId) {
        s.tokens.entrySet().removeIf((Map.Entry<String, Long> t) -> t.getValue() == employeeId);
    }

    private static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static List<JsonObject> rows(StubServer s, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table(key)) out.add(e.getAsJsonObject());
        return out;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static int num(JsonObject o, String key, int def) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : def;
    }
}
