package com.torravio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend's in-company mail (mail/info/*) and the company address book
 * (base/company/getStructureAndAddressBook). Every user has their own copy of a mail in table "mails" (seed
 * mail.json): {id, ownerId, mailbox (0 inbox, 1 draft, 2 sent, 3 spam, 4 trash), seenFlag (0 unread),
 * senderNickname, senderAddress, toUsers, ccUsers ([{address, nickname, username}]), subject, content (html),
 * attachments ([{name, path}]), contentWidth, mailTime, createTime}. An employee's address is
 * username@emailDomain.
 */
class MailApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<String, Integer> BOXES = new LinkedHashMap<>();

    static {
        BOXES.put("inbox", 0);
        BOXES.put("draft", 1);
        BOXES.put("sent", 2);
        BOXES.put("spam", 3);
        BOXES.put("trash", 4);
    }

    static void register(StubServer s) {
        // The fixed paths come before mail/info/{mailType} and mail/info/{mailID}, which would take them.
        s.route("POST", "mail/info/storage", req -> {
            JsonObject body = req.json();
            long id = body.has("id") && !body.get("id").isJsonNull() ? body.get("id").getAsLong() : 0;
            JsonObject draft;
            if (id == 0) {
                draft = new JsonObject();
                draft.addProperty("id", s.nextId("mails"));
                draft.addProperty("ownerId", req.userId());
                draft.addProperty("mailbox", BOXES.get("draft"));
                draft.addProperty("seenFlag", 1);
                draft.addProperty("senderNickname", AccountApi.str(req.user, "name"));
                draft.addProperty("senderAddress", address(req.user));
                draft.add("attachments", new JsonArray());
                draft.addProperty("contentWidth", 0);
                draft.addProperty("createTime", now());
                s.table("mails").add(draft);
            } else {
                draft = ownMail(s, req, id);
                if (draft == null || draft.get("mailbox").getAsInt() != BOXES.get("draft")) return StubServer.fail(1, "草稿不存在");
            }
            draft.add("toUsers", users(body, "toUsers"));
            draft.add("ccUsers", users(body, "ccUsers"));
            draft.addProperty("subject", AccountApi.str(body, "subject"));
            draft.addProperty("content", AccountApi.str(body, "content"));
            draft.addProperty("mailTime", now());
            return new StubServer.Reply(0, "草稿已保存", draft.get("id"));
        });

        s.route("POST", "mail/info/dispatch", req -> {
            JsonObject body = req.json();
            JsonArray to = users(body, "toUsers");
            JsonArray cc = users(body, "ccUsers");
            if (to.size() == 0) return StubServer.fail(1, "请填写收件人");
            // every address must be an employee's; the stored users carry the names the address book has
            Map<Long, JsonObject> receivers = new LinkedHashMap<>();
            JsonArray toUsers = new JsonArray();
            JsonArray ccUsers = new JsonArray();
            for (JsonArray[] pair : new JsonArray[][]{{to, toUsers}, {cc, ccUsers}}) {
                for (JsonElement u : pair[0]) {
                    String addr = AccountApi.str(u.getAsJsonObject(), "address");
                    JsonObject employee = byAddress(s, addr);
                    if (employee == null) return StubServer.fail(1, "收件人地址不存在: " + addr);
                    receivers.put(employee.get("id").getAsLong(), employee);
                    pair[1].add(mailUser(employee));
                }
            }
            JsonObject draft = null;
            if ("1".equals(AccountApi.str(body, "mailType"))) {
                String draftId = AccountApi.str(body, "id");
                draft = draftId == null || !draftId.matches("\\d+") ? null : ownMail(s, req, Long.parseLong(draftId));
                if (draft == null || draft.get("mailbox").getAsInt() != BOXES.get("draft")) return StubServer.fail(1, "草稿不存在");
            }
            JsonArray attachments = body.has("attachments") && body.get("attachments").isJsonArray()
                    ? body.getAsJsonArray("attachments") : new JsonArray();
            String time = now();
            JsonObject sent = copy(s, req.userId(), BOXES.get("sent"), 1, req.user, toUsers, ccUsers, body, attachments, time);
            for (long receiverId : receivers.keySet()) {
                copy(s, receiverId, BOXES.get("inbox"), 0, req.user, toUsers, ccUsers, body, attachments, time);
            }
            if (draft != null) s.table("mails").remove(draft);
            return new StubServer.Reply(0, "发送成功", sent.get("id"));
        });

        s.route("GET", "mail/info/counts", req -> {
            int unread = 0;
            for (JsonObject m : AccountApi.rows(s, "mails")) {
                if (m.get("ownerId").getAsLong() == req.userId() && m.get("mailbox").getAsInt() == BOXES.get("inbox")
                        && m.get("seenFlag").getAsInt() == 0) unread++;
            }
            return unread;
        });

        s.route("PUT", "mail/info/shift/{mailType}", req -> {
            Integer box = BOXES.get(req.path.get("mailType"));
            if (box == null) return StubServer.fail(1, "邮箱类型不存在: " + req.path.get("mailType"));
            List<JsonObject> mails = ownMails(s, req);
            if (mails == null) return StubServer.fail(1, "邮件不存在");
            for (JsonObject m : mails) m.addProperty("mailbox", box);
            return new StubServer.Reply(0, "移动成功", null);
        });

        s.route("PUT", "mail/info/seen/{mailSeen}", req -> {
            String seen = req.path.get("mailSeen");
            if (!"0".equals(seen) && !"1".equals(seen)) return StubServer.fail(1, "已读状态不正确: " + seen);
            List<JsonObject> mails = ownMails(s, req);
            if (mails == null) return StubServer.fail(1, "邮件不存在");
            for (JsonObject m : mails) m.addProperty("seenFlag", Integer.parseInt(seen));
            return new StubServer.Reply(0, "设置成功", null);
        });

        s.route("DELETE", "mail/info/mails", req -> {
            List<JsonObject> mails = ownMails(s, req);
            if (mails == null) return StubServer.fail(1, "邮件不存在");
            for (JsonObject m : mails) s.table("mails").remove(m);
            return new StubServer.Reply(0, "删除成功", null);
        });

        s.route("POST", "mail/info/{mailType}", req -> {
            Integer box = BOXES.get(req.path.get("mailType"));
            if (box == null) return StubServer.fail(1, "邮箱类型不存在: " + req.path.get("mailType"));
            JsonObject body = req.json();
            String keyword = AccountApi.str(body, "keyword");
            keyword = keyword == null ? "" : keyword.trim().toLowerCase();
            int currPage = AccountApi.num(body, "currPage", 1);
            int pageSize = AccountApi.num(body, "pageSize", 10);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : AccountApi.rows(s, "mails")) {
                if (m.get("ownerId").getAsLong() != req.userId() || m.get("mailbox").getAsInt() != box) continue;
                if (!keyword.isEmpty() && !matches(m, keyword)) continue;
                found.add(m);
            }
            found.sort(Comparator.comparing((JsonObject m) -> AccountApi.str(m, "mailTime"))
                    .thenComparingLong(m -> m.get("id").getAsLong()).reversed());
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject m : found) items.add(item(m));
            return StubServer.page(items, Math.max(currPage, 1), pageSize > 0 ? pageSize : 10);
        });

        s.route("GET", "mail/info/{mailID}", req -> {
            String id = req.path.get("mailID");
            JsonObject m = id.matches("\\d+") ? ownMail(s, req, Long.parseLong(id)) : null;
            if (m == null) return StubServer.fail(1, "邮件不存在");
            m.addProperty("seenFlag", 1);
            JsonObject detail = new JsonObject();
            for (String key : new String[]{"id", "mailbox", "seenFlag", "senderNickname", "senderAddress", "mailTime",
                    "createTime", "subject", "toUsers", "ccUsers", "attachments", "content", "contentWidth"}) {
                if (m.has(key)) detail.add(key, m.get(key));
            }
            return detail;
        });

        s.route("GET", "base/company/getStructureAndAddressBook/{companyId}", req -> {
            JsonObject company = s.find("companies", "id", req.path.get("companyId"));
            if (company == null) return StubServer.fail(1, "公司不存在");
            if (company.get("id").getAsLong() != req.user.get("companyId").getAsLong()) return StubServer.fail(1, "无权查看该公司的通讯录");
            List<JsonObject> companies = new ArrayList<>();
            companies.add(company);
            if (company.has("friendCompanies")) {
                for (JsonElement fid : company.getAsJsonArray("friendCompanies")) {
                    JsonObject friend = s.find("companies", "id", fid.getAsLong());
                    if (friend != null) companies.add(friend);
                }
            }
            JsonArray children = new JsonArray();
            for (JsonObject c : companies) children.add(companyNode(s, c, c == company ? 2 : 1));
            return node(0, "通讯录", 0, 0, null, children);
        });
    }

    /** One company of the address book: its departments with their people, then people without a department. */
    private static JsonObject companyNode(StubServer s, JsonObject company, int isFriendCompany) {
        long companyId = company.get("id").getAsLong();
        JsonArray children = new JsonArray();
        for (JsonObject d : AccountApi.rows(s, "departments")) {
            if (d.get("companyId").getAsLong() != companyId) continue;
            JsonArray persons = new JsonArray();
            for (JsonObject e : AccountApi.rows(s, "employees")) {
                if (e.get("companyId").getAsLong() == companyId && e.has("departmentId") && !e.get("departmentId").isJsonNull()
                        && e.get("departmentId").getAsLong() == d.get("id").getAsLong()) persons.add(person(e, 3));
            }
            children.add(node(100000 + d.get("id").getAsLong(), AccountApi.str(d, "name"), 2, 2, null, persons));
        }
        for (JsonObject e : AccountApi.rows(s, "employees")) {
            if (e.get("companyId").getAsLong() == companyId && (!e.has("departmentId") || e.get("departmentId").isJsonNull())) {
                children.add(person(e, 2));
            }
        }
        JsonObject node = node(200000 + companyId, AccountApi.str(company, "name"), 1, 1, null, children);
        node.addProperty("isFriendCompany", isFriendCompany);
        return node;
    }

    /** A person (flag 3): the id is the employee's; department and company nodes get ids of their own range. */
    private static JsonObject person(JsonObject e, int structStep) {
        JsonObject node = node(e.get("id").getAsLong(), AccountApi.str(e, "name"), 3, structStep, e, new JsonArray());
        node.addProperty("sum", 1);
        return node;
    }

    private static JsonObject node(long id, String name, int flag, int structStep, JsonObject employee, JsonArray children) {
        JsonObject node = new JsonObject();
        node.addProperty("id", id);
        node.addProperty("name", name);
        node.addProperty("flag", flag);
        node.addProperty("address", employee == null ? null : address(employee));
        node.addProperty("username", employee == null ? null : AccountApi.str(employee, "username"));
        int sum = 0;
        for (JsonElement c : children) sum += c.getAsJsonObject().get("sum").getAsInt();
        node.addProperty("sum", sum);
        node.addProperty("structStep", structStep);
        node.add("children", children);
        node.addProperty("selectedSize", 0);
        node.addProperty("checked", false);
        return node;
    }

    /** A new copy of a sent mail in one user's box. */
    private static JsonObject copy(StubServer s, long ownerId, int box, int seen, JsonObject sender, JsonArray toUsers,
                                   JsonArray ccUsers, JsonObject body, JsonArray attachments, String time) {
        JsonObject m = new JsonObject();
        m.addProperty("id", s.nextId("mails"));
        m.addProperty("ownerId", ownerId);
        m.addProperty("mailbox", box);
        m.addProperty("seenFlag", seen);
        m.addProperty("senderNickname", AccountApi.str(sender, "name"));
        m.addProperty("senderAddress", address(sender));
        m.add("toUsers", toUsers.deepCopy());
        m.add("ccUsers", ccUsers.deepCopy());
        m.addProperty("subject", AccountApi.str(body, "subject"));
        m.addProperty("content", AccountApi.str(body, "content"));
        m.add("attachments", attachments.deepCopy());
        m.addProperty("contentWidth", 0);
        m.addProperty("mailTime", time);
        m.addProperty("createTime", time);
        s.table("mails").add(m);
        return m;
    }

    /** The row as MailItemBean reads it: the content as a short plain text. */
    private static JsonObject item(JsonObject m) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "mailbox", "seenFlag", "senderNickname", "toUsers", "subject", "mailTime"}) {
            if (m.has(key)) item.add(key, m.get(key));
        }
        String text = AccountApi.str(m, "content");
        text = text == null ? "" : text.replaceAll("(?i)<br\\s*/?>|</(p|div|li|tr|h\\d)>", " ").replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
                .replaceAll("\\s+", " ").trim();
        item.addProperty("content", text.length() > 60 ? text.substring(0, 60) : text);
        return item;
    }

    /**
     * The keyword (lower case) in the subject or in the names the row shows: the recipients' in sent and
     * draft, the sender's in the other boxes.
     */
    private static boolean matches(JsonObject m, String keyword) {
        List<String> texts = new ArrayList<>();
        texts.add(AccountApi.str(m, "subject"));
        int box = m.get("mailbox").getAsInt();
        if (box == BOXES.get("sent") || box == BOXES.get("draft")) {
            for (String list : new String[]{"toUsers", "ccUsers"}) {
                if (!m.has(list) || !m.get(list).isJsonArray()) continue;
                for (JsonElement u : m.getAsJsonArray(list)) texts.add(AccountApi.str(u.getAsJsonObject(), "nickname"));
            }
        } else {
            texts.add(AccountApi.str(m, "senderNickname"));
        }
        for (String t : texts) if (t != null && t.toLowerCase().contains(keyword)) return true;
        return false;
    }

    /** The mail with that id in the signed-in user's boxes, or null. */
    private static JsonObject ownMail(StubServer s, StubServer.Req req, long id) {
        JsonObject m = s.find("mails", "id", id);
        return m != null && m.get("ownerId").getAsLong() == req.userId() ? m : null;
    }

    /** The mails of the body's id list, all the signed-in user's; null if the list is empty or one is not. */
    private static List<JsonObject> ownMails(StubServer s, StubServer.Req req) {
        if (req.body == null || !req.body.isJsonArray() || req.body.getAsJsonArray().size() == 0) return null;
        List<JsonObject> mails = new ArrayList<>();
        for (JsonElement id : req.body.getAsJsonArray()) {
            JsonObject m = ownMail(s, req, id.getAsLong());
            if (m == null) return null;
            mails.add(m);
        }
        return mails;
    }

    private static JsonArray users(JsonObject body, String key) {
        return body.has(key) && body.get(key).isJsonArray() ? body.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    private static JsonObject mailUser(JsonObject employee) {
        JsonObject u = new JsonObject();
        u.addProperty("address", address(employee));
        u.addProperty("nickname", AccountApi.str(employee, "name"));
        u.addProperty("username", AccountApi.str(employee, "username"));
        return u;
    }

    private static JsonObject byAddress(StubServer s, String addr) {
        if (addr == null) return null;
        for (JsonObject e : AccountApi.rows(s, "employees")) {
            if (addr.trim().equalsIgnoreCase(address(e))) return e;
        }
        return null;
    }

    static String address(JsonObject employee) {
        return AccountApi.str(employee, "username") + "@" + AccountApi.str(employee, "emailDomain");
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
