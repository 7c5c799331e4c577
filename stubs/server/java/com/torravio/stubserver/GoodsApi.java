/*
 * Registers the purchase-record handlers on a StubServer, keeping each record's state in its own
 * "status" field. saveRecord adds a record as pending (0). adoptRecord passes it (1) and writes
 * one recordOrders row per distinct supplier, while rejectRecord rejects it (2) and stores the
 * reason. The applicant may then edit lines, resubmit through updateRecordStatus, or delete the
 * record unless it has passed. setStatus writes status and examineStatus together. Line ids come
 * from nextLineId and are shared across all records. The quantity check, for example: alarmMin 10,
 * alarmMax 50 and inventory 20 give purchaseStatus 1, since 20 is under 30, and allow at most 30
 * units.
 */
package com.torravio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend's goods apply / approval / record routes (purchase/product/byCompany,
 * purchase/product/getDetail, purchase/record/*). Products, suppliers and warehouses are the purchase area's
 * (purchase.json); this area's tables (seed goods.json): "goodsStock" {companyId, productId, storeRoomId,
 * inventoryNumber, alarmMin, alarmMax, isThirdFlag} (what a company keeps of a product; the product's
 * supplierIds are whom it buys from), "recordApprovers" {companyId, approverId}, "supplierMails"
 * {supplierId, email}, "records" {id, companyId, applicantId (= employeeId), approverId, status
 * (= examineStatus: 0 pending, 1 passed, 2 rejected), createTime, updateTime, lines [{id, productId,
 * supplierId, purchaseNum, purchaseStatus, isThirdFlag, storeroomId, price}], auditLogs [...]} and
 * "recordOrders" {id, orderId, recordId, supplierId, orderDate}: the orders, one per supplier, that
 * passing a record makes.
 */
class GoodsApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        // ------------------------------------------------------------ goods to apply for
        s.route("POST", "purchase/product/byCompany/{companyId}", req -> {
            if (req.pathLong("companyId") != companyId(req.user)) return StubServer.fail(1, "无权查看该企业的经营品种");
            JsonObject body = req.json();
            int currPage = Math.max(num(body, "currPage", 1), 1);
            int pageSize = num(body, "pageSize", 10) > 0 ? num(body, "pageSize", 10) : 10;
            int flag = num(body, "isThirdFlag", 1);
            List<JsonObject> stock = new ArrayList<>();
            for (JsonObject st : rows(s, "goodsStock")) {
                if (st.get("companyId").getAsLong() == companyId(req.user) && st.get("isThirdFlag").getAsInt() == flag) stock.add(st);
            }
            // what must be bought first, then what is suggested
            stock.sort(Comparator.comparingInt((JsonObject st) -> -purchaseStatus(st))
                    .thenComparingLong(st -> Long.parseLong(st.get("productId").getAsString())));
            List<JsonObject> beans = new ArrayList<>();
            for (JsonObject st : stock) beans.add(applyBean(s, st));
            return paged(beans, currPage, pageSize);
        });

        s.route("GET", "purchase/product/getDetail/{id}/{isThirdFlag}", req -> {
            JsonObject st = stock(s, companyId(req.user), req.path.get("id"));
            if (st == null || !String.valueOf(st.get("isThirdFlag").getAsInt()).equals(req.path.get("isThirdFlag"))) {
                return StubServer.fail(1, "经营品种不存在");
            }
            return applyBean(s, st);
        });

        // ------------------------------------------------------------ apply
        s.route("POST", "purchase/record/saveRecord", req -> {
            if (req.body == null || !req.body.isJsonArray() || req.body.getAsJsonArray().size() == 0) {
                return StubServer.fail(1, "请选择经营品种");
            }
            JsonObject approver = s.find("recordApprovers", "companyId", companyId(req.user));
            if (approver == null) return StubServer.fail(1, "企业未设置申请审批人");
            List<String> seen = new ArrayList<>();
            JsonArray lines = new JsonArray();
            long lineId = nextLineId(s);
            for (JsonElement e : req.body.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                String productId = str(a, "productId");
                JsonObject st = productId == null ? null : stock(s, companyId(req.user), productId);
                if (st == null) return StubServer.fail(1, "经营品种不存在");
                JsonObject product = product(s, productId);
                String name = product.get("productName").getAsString();
                if (seen.contains(productId)) return StubServer.fail(1, "「" + name + "」重复提交");
                seen.add(productId);
                String supplierId = str(a, "supplierId");
                if (supplierId == null || !suppliesIt(s, product, supplierId, companyId(req.user))) {
                    return StubServer.fail(1, "「" + name + "」的供应商无效");
                }
                int purchaseNum = num(a, "purchaseNum", 0);
                String err = checkNum(st, name, purchaseNum);
                if (err != null) return StubServer.fail(1, err);
                String storeroomId = str(a, "storeroomId");
                if (storeroomId == null) storeroomId = st.get("storeRoomId").getAsString();
                JsonObject warehouse = s.find("warehouses", "id", storeroomId);
                if (warehouse == null || warehouse.get("companyId").getAsLong() != companyId(req.user)) {
                    return StubServer.fail(1, "仓储中心不存在");
                }
                JsonObject line = new JsonObject();
                line.addProperty("id", lineId++);
                line.addProperty("productId", productId);
                line.addProperty("supplierId", supplierId);
                line.addProperty("purchaseNum", purchaseNum);
                line.addProperty("purchaseStatus", a.has("purchaseStatus") && !a.get("purchaseStatus").isJsonNull()
                        ? a.get("purchaseStatus").getAsInt() : purchaseStatus(st));
                line.addProperty("isThirdFlag", st.get("isThirdFlag").getAsInt());
                line.addProperty("storeroomId", storeroomId);
                line.addProperty("price", product.get("price").getAsDouble());
                lines.add(line);
            }
            String now = now();
            JsonObject record = new JsonObject();
            record.addProperty("id", s.nextId("records"));
            record.addProperty("companyId", companyId(req.user));
            record.addProperty("applicantId", req.userId());
            record.addProperty("employeeId", req.userId());
            record.addProperty("approverId", approver.get("approverId").getAsLong());
            record.addProperty("status", 0);
            record.addProperty("examineStatus", 0);
            record.addProperty("createTime", now);
            record.addProperty("updateTime", now);
            record.add("lines", lines);
            record.add("auditLogs", new JsonArray());
            s.table("records").add(record);
            return null;
        });

        // ------------------------------------------------------------ my records
        s.route("POST", "purchase/record/getRecordList", req -> {
            JsonObject body = req.json();
            String status = str(body, "status");
            int currPage = Math.max(num(body, "currPage", 1), 1);
            int pageSize = num(body, "pageSize", 10) > 0 ? num(body, "pageSize", 10) : 10;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : rows(s, "records")) {
                if (r.get("applicantId").getAsLong() != req.userId()) continue;
                if (status != null && !status.isEmpty() && !String.valueOf(status(r)).equals(status)) continue;
                found.add(r);
            }
            found.sort(Comparator.comparing((JsonObject r) -> r.get("updateTime").getAsString()).reversed()
                    .thenComparing(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed()));
            List<JsonObject> beans = new ArrayList<>();
            for (JsonObject r : found) {
                JsonObject applicant = s.find("employees", "id", r.get("applicantId").getAsLong());
                JsonObject bean = new JsonObject();
                bean.addProperty("id", r.get("id").getAsLong());
                bean.addProperty("status", status(r));
                bean.addProperty("buyer", applicant.get("name").getAsString());
                bean.addProperty("department", applicant.get("departmentName").getAsString());
                bean.addProperty("examineStatusName", statusName(status(r)));
                bean.addProperty("createTime", r.get("createTime").getAsString());
                bean.addProperty("updateTime", r.get("updateTime").getAsString());
                beans.add(bean);
            }
            return paged(beans, currPage, pageSize);
        });

        // ------------------------------------------------------------ records to approve
        s.route("POST", "purchase/record/getExamineRecordList", req -> {
            JsonObject body = req.json();
            // "0" pending, "1" decided (passed or rejected)
            boolean decided = "1".equals(str(body, "status"));
            int currPage = Math.max(num(body, "currPage", 1), 1);
            int pageSize = num(body, "pageSize", 10) > 0 ? num(body, "pageSize", 10) : 10;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : rows(s, "records")) {
                if (r.get("approverId").getAsLong() != req.userId()) continue;
                if (decided ? status(r) == 0 : status(r) != 0) continue;
                found.add(r);
            }
            String time = decided ? "updateTime" : "createTime";
            found.sort(Comparator.comparing((JsonObject r) -> r.get(time).getAsString()).reversed()
                    .thenComparing(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed()));
            List<JsonObject> beans = new ArrayList<>();
            for (JsonObject r : found) {
                JsonObject applicant = s.find("employees", "id", r.get("applicantId").getAsLong());
                JsonObject bean = new JsonObject();
                bean.addProperty("id", r.get("id").getAsLong());
                bean.addProperty("buyer", applicant.get("name").getAsString());
                bean.addProperty("department", applicant.get("departmentName").getAsString());
                bean.addProperty("status", status(r));
                // pending: when it was applied for; decided: when it was decided
                bean.addProperty("createTime", r.get(time).getAsString());
                bean.addProperty("examineStatus", status(r));
                bean.addProperty("examineStatusName", statusName(status(r)));
                JsonArray orders = new JsonArray();
                for (JsonObject o : rows(s, "recordOrders")) {
                    if (o.get("recordId").getAsLong() != r.get("id").getAsLong()) continue;
                    JsonObject order = new JsonObject();
                    order.addProperty("supplierName", supplierName(s, o.get("supplierId").getAsString()));
                    order.addProperty("orderId", o.get("orderId").getAsString());
                    orders.add(order);
                }
                bean.add("orders", orders);
                beans.add(bean);
            }
            return paged(beans, currPage, pageSize);
        });

        s.route("POST", "purchase/record/getRecordById/{id}", req -> {
            JsonObject r = visibleRecord(s, req, req.pathLong("id"));
            if (r == null) return StubServer.fail(1, "申请不存在");
            JsonObject applicant = s.find("employees", "id", r.get("applicantId").getAsLong());
            List<JsonObject> lines = rows(r.getAsJsonArray("lines"));
            // grouped by the first-operation flag: the app puts a header wherever it changes
            lines.sort(Comparator.comparingInt((JsonObject l) -> l.get("isThirdFlag").getAsInt())
                    .thenComparingLong(l -> l.get("id").getAsLong()));
            JsonArray records = new JsonArray();
            for (JsonObject l : lines) records.add(lineBean(s, r, l));
            JsonObject out = new JsonObject();
            out.addProperty("examineStatus", status(r));
            out.addProperty("examineStatusName", statusName(status(r)));
            out.addProperty("buyer", applicant.get("name").getAsString());
            out.addProperty("department", applicant.get("departmentName").getAsString());
            out.addProperty("createTime", r.get("createTime").getAsString());
            out.addProperty("totalMoney", total(lines));
            out.add("records", records);
            out.add("auditLogs", auditLogs(r));
            return out;
        });

        s.route("PUT", "purchase/record/updateRecord", req -> {
            JsonObject body = req.json();
            long lineId = body.has("id") && !body.get("id").isJsonNull() ? body.get("id").getAsLong() : -1;
            JsonObject record = null;
            JsonObject line = null;
            for (JsonObject r : rows(s, "records")) {
                for (JsonObject l : rows(r.getAsJsonArray("lines"))) {
                    if (l.get("id").getAsLong() == lineId) {
                        record = r;
                        line = l;
                    }
                }
            }
            if (line == null) return StubServer.fail(1, "申请的品种不存在");
            // the approver edits a pending record, the applicant a rejected one
            boolean may = status(record) == 0 ? record.get("approverId").getAsLong() == req.userId()
                    : status(record) == 2 && record.get("applicantId").getAsLong() == req.userId();
            if (!may) return StubServer.fail(1, status(record) == 1 ? "申请已通过，不能修改" : "无权修改该申请");
            JsonObject st = stock(s, record.get("companyId").getAsLong(), line.get("productId").getAsString());
            JsonObject product = product(s, line.get("productId").getAsString());
            String name = product.get("productName").getAsString();
            String supplierId = str(body, "supplierId");
            if (supplierId == null || supplierId.isEmpty()) supplierId = line.get("supplierId").getAsString();
            if (!suppliesIt(s, product, supplierId, record.get("companyId").getAsLong())) {
                return StubServer.fail(1, "「" + name + "」的供应商无效");
            }
            int purchaseNum = num(body, "purchaseNum", 0);
            String err = checkNum(st, name, purchaseNum);
            if (err != null) return StubServer.fail(1, err);
            line.addProperty("supplierId", supplierId);
            line.addProperty("purchaseNum", purchaseNum);
            return total(rows(record.getAsJsonArray("lines")));
        });

        s.route("GET", "purchase/record/adoptRecord/{id}", req -> {
            JsonObject r = approvable(s, req);
            if (r == null) return StubServer.fail(1, "申请不存在");
            if (status(r) != 0) return StubServer.fail(1, "该申请已审批");
            String now = now();
            setStatus(r, 1, now);
            r.getAsJsonArray("auditLogs").add(auditLog(req.user, now, 1, null));
            // one order per supplier, in the order the suppliers first appear
            Map<String, Boolean> suppliers = new LinkedHashMap<>();
            for (JsonObject l : rows(r.getAsJsonArray("lines"))) suppliers.put(l.get("supplierId").getAsString(), true);
            for (String supplierId : suppliers.keySet()) {
                long id = s.nextId("recordOrders");
                JsonObject order = new JsonObject();
                order.addProperty("id", id);
                order.addProperty("orderId", String.valueOf(id));
                order.addProperty("recordId", r.get("id").getAsLong());
                order.addProperty("supplierId", supplierId);
                order.addProperty("orderDate", now);
                s.table("recordOrders").add(order);
            }
            return null;
        });

        s.route("POST", "purchase/record/rejectRecord", req -> {
            JsonObject body = req.json();
            if (!body.has("id") || body.get("id").isJsonNull()) return StubServer.fail(1, "申请不存在");
            JsonObject r = s.find("records", "id", body.get("id").getAsLong());
            if (r == null || r.get("approverId").getAsLong() != req.userId()) return StubServer.fail(1, "申请不存在");
            if (status(r) != 0) return StubServer.fail(1, "该申请已审批");
            String reason = str(body, "reason");
            if (reason == null || reason.trim().isEmpty()) return StubServer.fail(1, "请输入驳回原因");
            String now = now();
            setStatus(r, 2, now);
            r.getAsJsonArray("auditLogs").add(auditLog(req.user, now, 2, reason));
            return null;
        });

        s.route("PUT", "purchase/record/updateRecordStatus/{id}", req -> {
            JsonObject r = ownRecord(s, req);
            if (r == null) return StubServer.fail(1, "申请不存在");
            if (status(r) != 2) return StubServer.fail(1, "只有被驳回的申请可以重新提交");
            if (num(req.json(), "status", 0) != 0) return StubServer.fail(1, "申请状态无效");
            setStatus(r, 0, now());
            return null;
        });

        s.route("DELETE", "purchase/record/deleteRecord/{id}", req -> {
            JsonObject r = ownRecord(s, req);
            if (r == null) return StubServer.fail(1, "申请不存在");
            if (status(r) == 1) return StubServer.fail(1, "已通过的申请不能删除");
            s.table("records").remove(r);
            return null;
        });

        s.route("GET", "purchase/record/getMailContent/{id}", req -> {
            JsonObject r = visibleRecord(s, req, req.pathLong("id"));
            if (r == null) return StubServer.fail(1, "申请不存在");
            JsonObject company = s.find("companies", "id", r.get("companyId").getAsLong());
            JsonObject applicant = s.find("employees", "id", r.get("applicantId").getAsLong());
            boolean allByMail = company.get("companyType").getAsInt() == 12;
            // the lines that go to the suppliers by e-mail, by supplier
            Map<String, List<JsonObject>> bySupplier = new LinkedHashMap<>();
            for (JsonObject l : rows(r.getAsJsonArray("lines"))) {
                if (!allByMail && l.get("isThirdFlag").getAsInt() != 1) continue;
                bySupplier.computeIfAbsent(l.get("supplierId").getAsString(), k -> new ArrayList<>()).add(l);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : bySupplier.entrySet()) {
                JsonObject supplier = s.find("suppliers", "supplierId", e.getKey());
                JsonObject mail = s.find("supplierMails", "supplierId", e.getKey());
                List<JsonObject> lines = e.getValue();
                double money = total(lines);
                JsonObject warehouse = s.find("warehouses", "id", lines.get(0).get("storeroomId").getAsString());
                JsonArray records = new JsonArray();
                for (JsonObject l : lines) records.add(lineBean(s, r, l));
                JsonObject bean = new JsonObject();
                bean.addProperty("address", mail == null ? "" : mail.get("email").getAsString());
                bean.addProperty("subject", company.get("name").getAsString() + "采购订单（申请单 " + r.get("id").getAsLong() + "）");
                bean.addProperty("content", supplier.get("supplierName").getAsString() + "：您好！"
                        + company.get("name").getAsString() + "向贵司采购以下" + lines.size() + "种商品，合计¥"
                        + money(money) + "，请确认后按约定送货至" + (warehouse == null ? "" : warehouse.get("name").getAsString()
                        + "（" + warehouse.get("address").getAsString() + "）") + "。联系人：" + applicant.get("name").getAsString()
                        + "，电话：" + applicant.get("mobile").getAsString() + "。");
                bean.add("records", records);
                bean.addProperty("itemNum", lines.size());
                bean.addProperty("money", money);
                out.add(bean);
            }
            return out;
        });

        s.route("GET", "purchase/record/getOrders/{orderId}", req -> {
            JsonObject order = s.find("recordOrders", "orderId", req.path.get("orderId"));
            JsonObject r = order == null ? null : s.find("records", "id", order.get("recordId").getAsLong());
            if (r == null || r.get("companyId").getAsLong() != companyId(req.user)) return StubServer.fail(1, "订单不存在");
            JsonObject applicant = s.find("employees", "id", r.get("applicantId").getAsLong());
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject l : rows(r.getAsJsonArray("lines"))) {
                if (l.get("supplierId").getAsString().equals(order.get("supplierId").getAsString())) lines.add(l);
            }
            JsonArray products = new JsonArray();
            for (JsonObject l : lines) {
                JsonObject product = product(s, l.get("productId").getAsString());
                JsonObject st = stock(s, r.get("companyId").getAsLong(), l.get("productId").getAsString());
                JsonObject p = new JsonObject();
                p.addProperty("productName", product.get("productName").getAsString());
                p.addProperty("productFormat", product.get("productFormat").getAsString());
                p.addProperty("manufacturer", product.get("manufacturer").getAsString());
                p.addProperty("price", l.get("price").getAsDouble());
                p.addProperty("purchaseStatus", l.get("purchaseStatus").getAsInt());
                p.addProperty("orderNum", l.get("purchaseNum").getAsInt());
                p.addProperty("inventoryNumber", st.get("inventoryNumber").getAsInt());
                p.addProperty("alarmMin", st.get("alarmMin").getAsInt());
                p.addProperty("alarmMax", st.get("alarmMax").getAsInt());
                products.add(p);
            }
            JsonObject out = new JsonObject();
            out.addProperty("supplierName", supplierName(s, order.get("supplierId").getAsString()));
            out.addProperty("buyerName", applicant.get("name").getAsString());
            out.addProperty("departmentName", applicant.get("departmentName").getAsString());
            out.addProperty("orderDate", order.get("orderDate").getAsString());
            out.addProperty("totalMoney", total(lines));
            out.add("products", products);
            out.add("auditLogs", auditLogs(r));
            return out;
        });
    }

    /** The stock row as GoodsApplyBean reads it. */
    private static JsonObject applyBean(StubServer s, JsonObject st) {
        JsonObject product = product(s, st.get("productId").getAsString());
        JsonObject bean = new JsonObject();
        bean.addProperty("productId", st.get("productId").getAsString());
        bean.addProperty("productName", product.get("productName").getAsString());
        bean.addProperty("productFormat", product.get("productFormat").getAsString());
        bean.addProperty("manufacturer", product.get("manufacturer").getAsString());
        bean.addProperty("purchaseStatus", purchaseStatus(st));
        bean.addProperty("recommendNum", recommendNum(st));
        bean.addProperty("inventoryNumber", st.get("inventoryNumber").getAsInt());
        bean.addProperty("alarmMin", st.get("alarmMin").getAsInt());
        bean.addProperty("alarmMax", st.get("alarmMax").getAsInt());
        bean.add("suppliers", suppliers(s, product, st.get("companyId").getAsLong()));
        bean.addProperty("storeRoomId", st.get("storeRoomId").getAsString());
        bean.addProperty("isThirdFlag", st.get("isThirdFlag").getAsInt());
        return bean;
    }

    /** A record line as RecordProductBean reads it. */
    private static JsonObject lineBean(StubServer s, JsonObject r, JsonObject l) {
        JsonObject product = product(s, l.get("productId").getAsString());
        JsonObject st = stock(s, r.get("companyId").getAsLong(), l.get("productId").getAsString());
        JsonObject bean = new JsonObject();
        bean.addProperty("id", l.get("id").getAsLong());
        bean.addProperty("productName", product.get("productName").getAsString());
        bean.addProperty("productFormat", product.get("productFormat").getAsString());
        bean.addProperty("manufacture", product.get("manufacturer").getAsString());
        bean.addProperty("price", l.get("price").getAsDouble());
        bean.addProperty("purchaseStatus", l.get("purchaseStatus").getAsInt());
        bean.addProperty("isThirdFlag", l.get("isThirdFlag").getAsInt());
        bean.addProperty("supplierId", l.get("supplierId").getAsString());
        bean.addProperty("supplierName", supplierName(s, l.get("supplierId").getAsString()));
        bean.addProperty("purchaseNum", l.get("purchaseNum").getAsInt());
        bean.addProperty("inventoryNumber", st.get("inventoryNumber").getAsInt());
        bean.addProperty("alarmMin", st.get("alarmMin").getAsInt());
        bean.addProperty("alarmMax", st.get("alarmMax").getAsInt());
        bean.add("suppliers", suppliers(s, product, r.get("companyId").getAsLong()));
        return bean;
    }

    /** 2 must buy (below the alarm minimum), 1 suggested (below the middle of the alarm range), 0 normal. */
    private static int purchaseStatus(JsonObject st) {
        int inventory = st.get("inventoryNumber").getAsInt();
        int min = st.get("alarmMin").getAsInt();
        int max = st.get("alarmMax").getAsInt();
        if (inventory < min) return 2;
        if (inventory < (min + max) / 2) return 1;
        return 0;
    }

    /** As much as fills the store up to the alarm maximum. */
    private static int recommendNum(JsonObject st) {
        return Math.max(st.get("alarmMax").getAsInt() - st.get("inventoryNumber").getAsInt(), 0);
    }

    private static String checkNum(JsonObject st, String name, int purchaseNum) {
        if (purchaseNum <= 0) return "「" + name + "」的采购数量必须大于0";
        if (purchaseNum > recommendNum(st)) return "「" + name + "」的采购数量超出库存上限，最多" + recommendNum(st);
        return null;
    }

    /** The product's suppliers that are the company's, as SupplierBean. */
    private static JsonArray suppliers(StubServer s, JsonObject product, long companyId) {
        JsonArray out = new JsonArray();
        for (JsonElement id : product.getAsJsonArray("supplierIds")) {
            JsonObject supplier = s.find("suppliers", "supplierId", id.getAsString());
            if (supplier == null || supplier.get("companyId").getAsLong() != companyId) continue;
            JsonObject bean = new JsonObject();
            bean.addProperty("supplierId", supplier.get("supplierId").getAsString());
            bean.addProperty("supplierName", supplier.get("supplierName").getAsString());
            out.add(bean);
        }
        return out;
    }

    private static boolean suppliesIt(StubServer s, JsonObject product, String supplierId, long companyId) {
        for (JsonElement e : suppliers(s, product, companyId)) {
            if (e.getAsJsonObject().get("supplierId").getAsString().equals(supplierId)) return true;
        }
        return false;
    }

    private static JsonArray auditLogs(JsonObject r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : rows(r.getAsJsonArray("auditLogs"))) {
            JsonObject bean = new JsonObject();
            bean.addProperty("examineEmployeeName", a.get("examineEmployeeName").getAsString());
            bean.addProperty("createTime", a.get("createTime").getAsString());
            bean.addProperty("statusName", a.get("statusName").getAsString());
            bean.add("remark", a.get("remark"));
            out.add(bean);
        }
        return out;
    }

    private static JsonObject auditLog(JsonObject examiner, String time, int status, String remark) {
        JsonObject log = new JsonObject();
        log.addProperty("examineEmployeeId", examiner.get("id").getAsLong());
        log.addProperty("examineEmployeeName", examiner.get("name").getAsString());
        log.addProperty("createTime", time);
        log.addProperty("status", status);
        log.addProperty("statusName", status == 1 ? "通过" : "驳回");
        if (remark == null) log.add("remark", JsonNull.INSTANCE);
        else log.addProperty("remark", remark);
        return log;
    }

    private static void setStatus(JsonObject r, int status, String time) {
        r.addProperty("status", status);
        r.addProperty("examineStatus", status);
        r.addProperty("updateTime", time);
    }

    private static int status(JsonObject r) {
        return r.get("status").getAsInt();
    }

    static String statusName(int status) {
        return status == 0 ? "待审批" : status == 1 ? "已通过" : "已驳回";
    }

    /** A record the signed-in employee applied for or approves. */
    private static JsonObject visibleRecord(StubServer s, StubServer.Req req, long id) {
        JsonObject r = s.find("records", "id", id);
        if (r == null) return null;
        return r.get("applicantId").getAsLong() == req.userId() || r.get("approverId").getAsLong() == req.userId() ? r : null;
    }

    private static JsonObject ownRecord(StubServer s, StubServer.Req req) {
        JsonObject r = s.find("records", "id", req.pathLong("id"));
        return r != null && r.get("applicantId").getAsLong() == req.userId() ? r : null;
    }

    private static JsonObject approvable(StubServer s, StubServer.Req req) {
        JsonObject r = s.find("records", "id", req.pathLong("id"));
        return r != null && r.get("approverId").getAsLong() == req.userId() ? r : null;
    }

    private static JsonObject stock(StubServer s, long companyId, String productId) {
        for (JsonObject st : rows(s, "goodsStock")) {
            if (st.get("companyId").getAsLong() == companyId && st.get("productId").getAsString().equals(productId)) return st;
        }
        return null;
    }

    private static JsonObject product(StubServer s, String productId) {
        return s.find("products", "productId", productId);
    }

    private static String supplierName(StubServer s, String supplierId) {
        JsonObject supplier = s.find("suppliers", "supplierId", supplierId);
        return supplier == null ? "" : supplier.get("supplierName").getAsString();
    }

    private static long nextLineId(StubServer s) {
        long max = 0;
        for (JsonObject r : rows(s, "records")) {
            for (JsonObject l : rows(r.getAsJsonArray("lines"))) max = Math.max(max, l.get("id").getAsLong());
        }
        return max + 1;
    }

    private static double total(List<JsonObject> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject l : lines) {
            sum = sum.add(BigDecimal.valueOf(l.get("price").getAsDouble()).multiply(BigDecimal.valueOf(l.get("purchaseNum").getAsInt())));
        }
        return sum.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String money(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A page as the app's page responses read it: list, currPage and totalPage (with total and pageSize). */
    private static JsonObject paged(List<JsonObject> rows, int currPage, int pageSize) {
        JsonObject page = StubServer.page(rows, currPage, pageSize);
        page.addProperty("totalPage", (rows.size() + pageSize - 1) / pageSize);
        return page;
    }

    private static long companyId(JsonObject user) {
        return user.get("companyId").getAsLong();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static List<JsonObject> rows(StubServer s, String key) {
        return rows(s.table(key));
    }

    private static List<JsonObject> rows(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null) for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    private static int num(JsonObject o, String key, int def) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : def;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
