package com.torravio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend's daily plans and work items (manage/app/schedule/*, manage/app/workItem/*).
 * Tables (seed plan.json): "workItems" {id, companyId, title, standardTime, standardTimeType, operationList,
 * attachments}, "workItemEmployees" {workItemId, employeeId, levelName} (who is related to which item),
 * "schedules" {id, employeeId, creatorId, workItemId, date, predictTime, predictTimeType, scheduleStatus,
 * startTime, endTime, conclusion, createTime}. A schedule runs predictTime days from its date; it is one of
 * "today's" while that span covers today (scheduleStatus: 0 not started, 1 running, 2 done, 3 cannot finish).
 */
class PlanApi {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        s.route("POST", "manage/app/schedule/getTodayScheduleList", req -> {
            JsonObject body = req.json();
            int currPage = num(body, "currPage", 1);
            int pageSize = num(body, "pageSize", 10);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sc : rows(s, "schedules")) {
                if (sc.get("employeeId").getAsLong() == req.userId() && isToday(sc)) rows.add(planBean(s, sc));
            }
            rows.sort(Comparator.comparingLong(o -> o.get("id").getAsLong()));
            return StubServer.page(rows, Math.max(currPage, 1), pageSize > 0 ? pageSize : 10);
        });

        s.route("POST", "manage/app/schedule/getHistoryScheduleListVersion2", req -> {
            JsonObject body = req.json();
            String startTime = str(body, "startTime");
            String endTime = str(body, "endTime");
            String today = LocalDate.now().format(DAY);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject sc : rows(s, "schedules")) {
                if (sc.get("employeeId").getAsLong() != req.userId()) continue;
                String date = sc.get("date").getAsString();
                if (startTime == null && endTime == null) {
                    // without dates: every plan whose days are over
                    if (planEndDay(sc).compareTo(today) >= 0) continue;
                } else {
                    if (startTime != null && date.compareTo(startTime.substring(0, Math.min(10, startTime.length()))) < 0) continue;
                    if (endTime != null && date.compareTo(endTime.substring(0, Math.min(10, endTime.length()))) > 0) continue;
                }
                found.add(sc);
            }
            found.sort((a, b) -> {
                int c = b.get("date").getAsString().compareTo(a.get("date").getAsString());
                return c != 0 ? c : Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong());
            });
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sc : found) rows.add(planBean(s, sc));
            return StubServer.page(rows, 1, Math.max(rows.size(), 1));
        });

        s.route("GET", "manage/app/schedule/getScheduleById/{id}", req -> {
            JsonObject sc = visibleSchedule(s, req);
            if (sc == null) return StubServer.fail(1, "计划不存在");
            JsonObject item = s.find("workItems", "id", sc.get("workItemId").getAsLong());
            JsonObject out = new JsonObject();
            out.addProperty("title", item.get("title").getAsString());
            out.addProperty("scheduleStatus", sc.get("scheduleStatus").getAsInt());
            out.addProperty("scheduleStatusName", statusName(sc.get("scheduleStatus").getAsInt()));
            out.add("startTime", sc.get("startTime"));
            out.add("endTime", sc.get("endTime"));
            out.add("conclusion", sc.get("conclusion"));
            out.add("standardTime", item.get("standardTime"));
            out.addProperty("standardTimeTypeName", timeTypeName(item));
            out.add("operationList", item.get("operationList"));
            out.add("attachments", item.get("attachments"));
            return out;
        });

        s.route("GET", "manage/app/schedule/getOperationByScheduleId/{id}", req -> {
            JsonObject sc = visibleSchedule(s, req);
            if (sc == null) return StubServer.fail(1, "计划不存在");
            JsonObject item = s.find("workItems", "id", sc.get("workItemId").getAsLong());
            JsonObject out = new JsonObject();
            out.add("operationList", item.get("operationList"));
            out.add("attachments", item.get("attachments"));
            out.addProperty("title", item.get("title").getAsString());
            out.add("standardTime", item.get("standardTime"));
            out.addProperty("standardTimeTypeName", timeTypeName(item));
            return out;
        });

        s.route("PUT", "manage/app/schedule/startScheduleById/{id}", req -> {
            JsonObject sc = ownSchedule(s, req);
            if (sc == null) return StubServer.fail(1, "计划不存在");
            if (sc.get("scheduleStatus").getAsInt() != 0) return StubServer.fail(1, "该计划已开始");
            sc.addProperty("scheduleStatus", 1);
            sc.addProperty("startTime", now());
            return null;
        });

        s.route("PUT", "manage/app/schedule/finishScheduleById/{id}", req -> {
            JsonObject sc = ownSchedule(s, req);
            if (sc == null) return StubServer.fail(1, "计划不存在");
            if (sc.get("scheduleStatus").getAsInt() != 1) return StubServer.fail(1, "该计划不在进行中");
            sc.addProperty("scheduleStatus", 2);
            sc.addProperty("endTime", now());
            String conclusion = str(req.json(), "conclusion");
            if (conclusion != null && !conclusion.trim().isEmpty()) sc.addProperty("conclusion", conclusion);
            else sc.add("conclusion", JsonNull.INSTANCE);
            return null;
        });

        s.route("PUT", "manage/app/schedule/incompleteScheduleById/{id}", req -> {
            JsonObject sc = ownSchedule(s, req);
            if (sc == null) return StubServer.fail(1, "计划不存在");
            if (sc.get("scheduleStatus").getAsInt() != 1) return StubServer.fail(1, "该计划不在进行中");
            String reason = str(req.json(), "conclusion");
            if (reason == null || reason.trim().isEmpty()) return StubServer.fail(1, "请输入不能完成的原因");
            sc.addProperty("scheduleStatus", 3);
            sc.addProperty("endTime", now());
            sc.addProperty("conclusion", reason);
            return null;
        });

        s.route("PUT", "manage/app/schedule/updateSchedule/{id}", req -> {
            JsonObject sc = ownSchedule(s, req);
            if (sc == null) return StubServer.fail(1, "计划不存在");
            if (sc.get("scheduleStatus").getAsInt() != 2) return StubServer.fail(1, "只有已完成的计划可以补写心得");
            String conclusion = str(req.json(), "conclusion");
            if (conclusion == null || conclusion.trim().isEmpty()) return StubServer.fail(1, "补写心得必填");
            sc.addProperty("conclusion", conclusion);
            return null;
        });

        s.route("POST", "manage/app/schedule/addTodaySchedule", req -> {
            JsonArray items = arr(req.json(), "workItemList");
            if (items.size() == 0) return StubServer.fail(1, "请选择工作项");
            return addSchedules(s, req, req.user, items, "id");
        });

        s.route("POST", "manage/app/schedule/addTodayScheduleForRelatedEmployeeOne", req -> {
            JsonObject body = req.json();
            JsonObject employee = body.has("employeeId") ? s.find("employees", "id", body.get("employeeId").getAsLong()) : null;
            if (employee == null || !sameCompany(employee, req.user)) return StubServer.fail(1, "员工不存在");
            JsonArray items = arr(body, "workItemList");
            if (items.size() == 0) return StubServer.fail(1, "请选择工作项");
            return addSchedules(s, req, employee, items, "id");
        });

        s.route("POST", "manage/app/schedule/addTodayScheduleForRelatedEmployeeTwo", req -> {
            JsonObject body = req.json();
            JsonObject item = body.has("workItemId") && !body.get("workItemId").isJsonNull()
                    ? s.find("workItems", "id", body.get("workItemId").getAsLong()) : null;
            if (item == null || item.get("companyId").getAsLong() != req.user.get("companyId").getAsLong()) {
                return StubServer.fail(1, "工作项不存在");
            }
            JsonArray people = arr(body, "employeeList");
            if (people.size() == 0) return StubServer.fail(1, "请选择员工");
            // check everything first, so that a refused request adds nothing
            List<JsonObject> seen = new ArrayList<>();
            for (JsonElement e : people) {
                JsonObject p = e.getAsJsonObject();
                JsonObject employee = p.has("employeeId") ? s.find("employees", "id", p.get("employeeId").getAsLong()) : null;
                if (employee == null || !sameCompany(employee, req.user)) return StubServer.fail(1, "员工不存在");
                if (seen.contains(employee)) return StubServer.fail(1, "员工" + employee.get("name").getAsString() + "重复");
                seen.add(employee);
                String err = checkPlan(s, employee, item, p);
                if (err != null) return StubServer.fail(1, err);
            }
            for (JsonElement e : people) {
                JsonObject p = e.getAsJsonObject();
                JsonObject employee = s.find("employees", "id", p.get("employeeId").getAsLong());
                newSchedule(s, req, employee, item, p);
            }
            return null;
        });

        s.route("POST", "manage/app/workItem/getMyWorkItemList", req -> {
            JsonObject body = req.json();
            int currPage = num(body, "currPage", 0);
            int pageSize = num(body, "pageSize", 0);
            String keyword = str(body, "keyword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject item : itemsOf(s, req.userId())) {
                String title = item.get("title").getAsString();
                if (keyword != null && !keyword.isEmpty() && !title.contains(keyword)) continue;
                JsonObject bean = new JsonObject();
                bean.addProperty("id", item.get("id").getAsLong());
                bean.addProperty("title", title);
                rows.add(bean);
            }
            // no page asked for: everything
            if (currPage <= 0 || pageSize <= 0) return StubServer.page(rows, 1, Math.max(rows.size(), 1));
            return StubServer.page(rows, currPage, pageSize);
        });

        s.route("GET", "manage/app/workItem/getWorkItemById/{id}", req -> {
            JsonObject item = s.find("workItems", "id", req.pathLong("id"));
            if (item == null || item.get("companyId").getAsLong() != req.user.get("companyId").getAsLong()) {
                return StubServer.fail(1, "工作项不存在");
            }
            JsonObject out = new JsonObject();
            out.addProperty("id", item.get("id").getAsLong());
            out.addProperty("title", item.get("title").getAsString());
            out.add("standardTime", item.get("standardTime"));
            out.add("standardTimeType", item.get("standardTimeType"));
            out.addProperty("standardTimeTypeName", timeTypeName(item));
            out.add("operationList", item.get("operationList"));
            out.add("attachments", item.get("attachments"));
            return out;
        });

        s.route("POST", "manage/app/workItem/getRelatedEmployeeListForApp", req -> {
            String keyword = str(req.json(), "keyword");
            // everyone who shares a work item with me, by department
            List<Long> mine = new ArrayList<>();
            for (JsonObject item : itemsOf(s, req.userId())) mine.add(item.get("id").getAsLong());
            List<Long> people = new ArrayList<>();
            for (JsonObject rel : rows(s, "workItemEmployees")) {
                long eid = rel.get("employeeId").getAsLong();
                if (mine.contains(rel.get("workItemId").getAsLong()) && eid != req.userId() && !people.contains(eid)) {
                    people.add(eid);
                }
            }
            people.sort(Long::compare);
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (long eid : people) {
                JsonObject employee = s.find("employees", "id", eid);
                if (employee == null) continue;
                String name = employee.get("name").getAsString();
                if (keyword != null && !keyword.isEmpty() && !name.contains(keyword)) continue;
                JsonObject bean = new JsonObject();
                bean.addProperty("id", eid);
                bean.addProperty("name", name);
                groups.computeIfAbsent(employee.get("departmentName").getAsString(), k -> new JsonArray()).add(bean);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("departmentName", g.getKey());
                group.add("employeeList", g.getValue());
                out.add(group);
            }
            return out;
        });

        s.route("POST", "manage/app/workItem/getRelatedWorkItemList/{id}", req -> {
            JsonObject employee = s.find("employees", "id", req.pathLong("id"));
            if (employee == null || !sameCompany(employee, req.user)) return StubServer.fail(1, "员工不存在");
            long eid = employee.get("id").getAsLong();
            JsonArray out = new JsonArray();
            for (JsonObject item : itemsOf(s, req.userId())) {
                if (relation(s, item.get("id").getAsLong(), eid) == null) continue;
                JsonObject bean = new JsonObject();
                bean.addProperty("id", item.get("id").getAsLong());
                bean.addProperty("title", item.get("title").getAsString());
                bean.add("standardTime", item.get("standardTime"));
                bean.add("standardTimeType", item.get("standardTimeType"));
                bean.addProperty("standardTimeTypeName", timeTypeName(item));
                bean.addProperty("isGenerated", plannedToday(s, eid, item.get("id").getAsLong()));
                out.add(bean);
            }
            return out;
        });

        s.route("GET", "manage/app/workItem/getRelatedEmployeeList/{id}", req -> {
            JsonObject item = s.find("workItems", "id", req.pathLong("id"));
            if (item == null || item.get("companyId").getAsLong() != req.user.get("companyId").getAsLong()) {
                return StubServer.fail(1, "工作项不存在");
            }
            long wid = item.get("id").getAsLong();
            Map<String, JsonArray> levels = new LinkedHashMap<>();
            for (JsonObject rel : rows(s, "workItemEmployees")) {
                if (rel.get("workItemId").getAsLong() != wid) continue;
                long eid = rel.get("employeeId").getAsLong();
                JsonObject employee = s.find("employees", "id", eid);
                if (employee == null || eid == req.userId()) continue;
                boolean generated = plannedToday(s, eid, wid);
                JsonObject bean = new JsonObject();
                bean.addProperty("id", eid);
                bean.addProperty("name", employee.get("name").getAsString());
                bean.addProperty("departmentName", employee.get("departmentName").getAsString());
                bean.addProperty("isGenerated", generated);
                // already planned today: not to be picked again
                bean.addProperty("isCheck", generated);
                levels.computeIfAbsent(rel.get("levelName").getAsString(), k -> new JsonArray()).add(bean);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> l : levels.entrySet()) {
                JsonObject level = new JsonObject();
                level.addProperty("levelName", l.getKey());
                level.add("employeeList", l.getValue());
                out.add(level);
            }
            return out;
        });
    }

    /** Plans the items for the employee today: all of them, or none when one is refused. */
    private static Object addSchedules(StubServer s, StubServer.Req req, JsonObject employee, JsonArray items, String idField) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject p = e.getAsJsonObject();
            JsonObject item = p.has(idField) ? s.find("workItems", "id", p.get(idField).getAsLong()) : null;
            if (item == null || item.get("companyId").getAsLong() != req.user.get("companyId").getAsLong()) {
                return StubServer.fail(1, "工作项不存在");
            }
            if (found.contains(item)) return StubServer.fail(1, "工作项「" + item.get("title").getAsString() + "」重复");
            String err = checkPlan(s, employee, item, p);
            if (err != null) return StubServer.fail(1, err);
            found.add(item);
        }
        for (int i = 0; i < found.size(); i++) newSchedule(s, req, employee, found.get(i), items.get(i).getAsJsonObject());
        return null;
    }

    /** Why the item cannot be planned for the employee today, or null. */
    private static String checkPlan(StubServer s, JsonObject employee, JsonObject item, JsonObject p) {
        long eid = employee.get("id").getAsLong();
        long wid = item.get("id").getAsLong();
        String who = employee.get("name").getAsString();
        if (relation(s, wid, eid) == null) return who + "不是工作项「" + item.get("title").getAsString() + "」的相关人";
        if (plannedToday(s, eid, wid)) return who + "今日已有「" + item.get("title").getAsString() + "」的计划";
        if (num(p, "predictTime", 1) < 1) return "期限至少一天";
        return null;
    }

    private static void newSchedule(StubServer s, StubServer.Req req, JsonObject employee, JsonObject item, JsonObject p) {
        JsonObject sc = new JsonObject();
        sc.addProperty("id", s.nextId("schedules"));
        sc.addProperty("employeeId", employee.get("id").getAsLong());
        sc.addProperty("creatorId", req.userId());
        sc.addProperty("workItemId", item.get("id").getAsLong());
        sc.addProperty("date", LocalDate.now().format(DAY));
        sc.addProperty("predictTime", num(p, "predictTime", 1));
        sc.addProperty("predictTimeType", num(p, "predictTimeType", 2));
        sc.addProperty("scheduleStatus", 0);
        sc.add("startTime", JsonNull.INSTANCE);
        sc.add("endTime", JsonNull.INSTANCE);
        sc.add("conclusion", JsonNull.INSTANCE);
        sc.addProperty("createTime", now());
        s.table("schedules").add(sc);
    }

    /** The row as DailyPlanBean reads it. */
    private static JsonObject planBean(StubServer s, JsonObject sc) {
        JsonObject item = s.find("workItems", "id", sc.get("workItemId").getAsLong());
        int status = sc.get("scheduleStatus").getAsInt();
        JsonObject bean = new JsonObject();
        bean.addProperty("id", sc.get("id").getAsLong());
        bean.addProperty("title", item == null ? "" : item.get("title").getAsString());
        bean.addProperty("workItemId", sc.get("workItemId").getAsLong());
        bean.addProperty("scheduleStatus", status);
        bean.addProperty("scheduleStatusName", statusName(status));
        bean.add("predictTime", sc.get("predictTime"));
        bean.add("predictTimeType", sc.get("predictTimeType"));
        bean.add("endTime", sc.get("endTime"));
        bean.addProperty("planEndTime", planEndDay(sc) + " 23:59:59");
        return bean;
    }

    /** Today lies within the schedule's days (its date and the predictTime - 1 days after). */
    static boolean isToday(JsonObject sc) {
        String today = LocalDate.now().format(DAY);
        return sc.get("date").getAsString().compareTo(today) <= 0 && planEndDay(sc).compareTo(today) >= 0;
    }

    private static String planEndDay(JsonObject sc) {
        int days = sc.has("predictTime") && !sc.get("predictTime").isJsonNull() ? sc.get("predictTime").getAsInt() : 1;
        return LocalDate.parse(sc.get("date").getAsString(), DAY).plusDays(Math.max(days, 1) - 1).format(DAY);
    }

    private static boolean plannedToday(StubServer s, long employeeId, long workItemId) {
        for (JsonObject sc : rows(s, "schedules")) {
            if (sc.get("employeeId").getAsLong() == employeeId && sc.get("workItemId").getAsLong() == workItemId && isToday(sc)) {
                return true;
            }
        }
        return false;
    }

    /** The work items the employee is related to, by id. */
    private static List<JsonObject> itemsOf(StubServer s, long employeeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : rows(s, "workItems")) {
            if (relation(s, item.get("id").getAsLong(), employeeId) != null) out.add(item);
        }
        out.sort(Comparator.comparingLong(o -> o.get("id").getAsLong()));
        return out;
    }

    private static JsonObject relation(StubServer s, long workItemId, long employeeId) {
        for (JsonObject rel : rows(s, "workItemEmployees")) {
            if (rel.get("workItemId").getAsLong() == workItemId && rel.get("employeeId").getAsLong() == employeeId) return rel;
        }
        return null;
    }

    /** A schedule the signed-in employee carries out. */
    private static JsonObject ownSchedule(StubServer s, StubServer.Req req) {
        JsonObject sc = s.find("schedules", "id", req.pathLong("id"));
        return sc != null && sc.get("employeeId").getAsLong() == req.userId() ? sc : null;
    }

    /** A schedule the signed-in employee carries out or gave out. */
    private static JsonObject visibleSchedule(StubServer s, StubServer.Req req) {
        JsonObject sc = s.find("schedules", "id", req.pathLong("id"));
        if (sc == null) return null;
        boolean creator = sc.has("creatorId") && !sc.get("creatorId").isJsonNull() && sc.get("creatorId").getAsLong() == req.userId();
        return sc.get("employeeId").getAsLong() == req.userId() || creator ? sc : null;
    }

    private static boolean sameCompany(JsonObject a, JsonObject b) {
        return a.get("companyId").getAsLong() == b.get("companyId").getAsLong();
    }

    static String statusName(int status) {
        switch (status) {
            case 0:
                return "未开始";
            case 1:
                return "进行中";
            case 2:
                return "已完成";
            default:
                return "无法完成";
        }
    }

    /** standardTimeType: 1 minutes, 2 hours, 3 days. */
    private static String timeTypeName(JsonObject item) {
        if (!item.has("standardTimeType") || item.get("standardTimeType").isJsonNull()) return null;
        switch (item.get("standardTimeType").getAsInt()) {
            case 1:
                return "分钟";
            case 2:
                return "小时";
            default:
                return "天";
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static List<JsonObject> rows(StubServer s, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static int num(JsonObject o, String key, int def) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : def;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }
}
