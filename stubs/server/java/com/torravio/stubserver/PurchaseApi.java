/*
 * Serves purchase orders, purchase contracts, suppliers, products and warehouses for the signed-in
 * employee's company, reading and changing tables held by StubServer. register installs every
 * handler through route, which turns a Refused into a failure reply with code 1 and turns a null
 * result into a success reply. Creating, editing and voiding an order on a contract keep each
 * contract line's notOrderNum in step through take: creating subtracts the order's quantities,
 * editing gives the old lines back before taking the new ones, and voiding gives them back. The
 * list routes filter by company, status, time range and keyword, sort newest first, and then page
 * the results through StubServer.page.
 */
package com.torravio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the backend's purchase order and contract services (purchase/order/*, purchase/contract/*),
 * with the suppliers, products and warehouses they draw on. The signed-in employee's company is the buyer.
 * Tables (seed purchase.json):
 * "suppliers" {id, supplierId (the id as text), supplierName, bank, bankno, address, phone, companyId (buyer)},
 * "products" {id, productId (the id as text), productName, productFormat, manufacturer, registratNoName,
 * registratNo, productNo, price (list price), supplierIds [supplier ids that supply it]},
 * "warehouses" {id, name, companyId, address},
 * "contracts" {id, invoiceNo, companyId, supplycoId, contractTime, createDate, createId, createName, status,
 * purorderId, totalMoney, covenant, products [{productId, productNo, purNum, price, money, notOrderNum (quantity
 * not yet ordered)}], examines [{approvalPerson, approvalDate, approvalResult, remarks}]},
 * "orders" {id, orderNo, companyId, contractId (null without contract), buyerId, buyerName, departmentId,
 * departmentName, supplierId, storeRoom (warehouse id), orderDate, status, totalMoney,
 * products [{productId, orderNum, price, money}], examines [{approver, time, result, reason}]},
 * "contractClauses" {id, companyId, content (lines joined by "↵ ")}.
 * Every order on a contract that is not voided holds its quantities against the contract's notOrderNum.
 * Status codes and names are those of the app's order list tabs and ContractStatus.
 */
class PurchaseApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private static final Map<String, String> ORDER_STATUS = new HashMap<>();
    private static final Map<String, String> CONTRACT_STATUS = new HashMap<>();

    static {
        ORDER_STATUS.put("0", "待提交");
        ORDER_STATUS.put("1", "待审批");
        ORDER_STATUS.put("2", "已通过");
        ORDER_STATUS.put("3", "已发送收货通知");
        ORDER_STATUS.put("4", "已驳回");
        ORDER_STATUS.put("7", "订单已入库");
        ORDER_STATUS.put("8", "已销毁");
        CONTRACT_STATUS.put("0", "待提交");
        CONTRACT_STATUS.put("1", "待审批");
        CONTRACT_STATUS.put("2", "已通过");
        CONTRACT_STATUS.put("3", "由订单生成");
        CONTRACT_STATUS.put("4", "已驳回");
        CONTRACT_STATUS.put("8", "已销毁");
    }

    /** A refusal: its message goes back to the app with a non-zero code. */
    private static class Refused extends Exception {
        Refused(String msg) {
            super(msg);
        }
    }

    private interface Checked {
        Object handle(StubServer.Req req) throws Refused;
    }

    static void register(StubServer s) {
        // ---------------------------------------------------------------- orders
        route(s, "POST", "purchase/order/byCompany/{companyId}", req -> {
            long companyId = ownCompany(req);
            JsonObject body = req.json();
            String status = str(body, "status");
            String keyword = str(body, "keyword");
            String start = str(body, "startTime");
            String end = str(body, "endTime");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : rows(s, "orders")) {
                if (num(o, "companyId") != companyId) continue;
                if (!isEmpty(status) && !status.equals(str(o, "status"))) continue;
                if (!inRange(str(o, "orderDate"), start, end)) continue;
                if (!isEmpty(keyword) && !orderMatches(s, o, keyword.trim())) continue;
                rows.add(o);
            }
            rows.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "orderDate")))
                    .thenComparing(o -> num(o, "id")).reversed());
            List<JsonObject> beans = new ArrayList<>();
            for (JsonObject o : rows) beans.add(orderRow(s, o, req.userId()));
            return StubServer.page(beans, pageNo(body), pageSize(body, 10));
        });

        route(s, "GET", "purchase/order/{orderId}", req -> orderDetail(s, order(s, req, req.path.get("orderId")), req.userId()));

        route(s, "POST", "purchase/order/generate", req -> {
            JsonObject body = req.json();
            long companyId = num(req.user, "companyId");
            JsonObject supplier = supplier(s, companyId, str(body, "supplierId"));
            JsonObject warehouse = warehouse(s, companyId, str(body, "storeRoom"));
            String contractId = str(body, "contractId");
            JsonObject contract = null;
            if (!isEmpty(contractId)) {
                contract = contract(s, companyId, contractId);
                if (!"2".equals(str(contract, "status"))) throw new Refused("该合同未通过审批，不能下单");
                if (!str(contract, "supplycoId").equals(str(supplier, "supplierId"))) {
                    throw new Refused("供货单位与合同不一致");
                }
            }
            JsonArray lines = orderLines(s, body, supplier, contract, null);
            JsonObject order = new JsonObject();
            long id = s.nextId("orders");
            order.addProperty("id", id);
            order.addProperty("orderNo", nextNo(s, "orders", "orderNo", "CG"));
            order.addProperty("companyId", companyId);
            order.addProperty("contractId", contract == null ? null : str(contract, "id"));
            order.addProperty("buyerId", req.userId());
            order.addProperty("buyerName", str(req.user, "name"));
            order.addProperty("departmentId", num(req.user, "departmentId"));
            order.addProperty("departmentName", str(req.user, "departmentName"));
            order.addProperty("supplierId", str(supplier, "supplierId"));
            order.addProperty("storeRoom", str(warehouse, "id"));
            order.addProperty("orderDate", time(str(body, "orderDate")));
            order.addProperty("status", "0");
            order.addProperty("totalMoney", total(lines));
            order.add("products", lines);
            order.add("examines", new JsonArray());
            if (contract != null) take(contract, lines, 1);
            s.table("orders").add(order);
            return String.valueOf(id);
        });

        route(s, "PUT", "purchase/order", req -> {
            JsonObject body = req.json();
            JsonObject order = ownOrder(s, req, str(body, "id"), "修改");
            long companyId = num(req.user, "companyId");
            JsonObject warehouse = warehouse(s, companyId, str(body, "storeRoom"));
            JsonObject supplier = supplier(s, companyId, str(order, "supplierId"));
            JsonObject contract = isEmpty(str(order, "contractId")) ? null : contract(s, companyId, str(order, "contractId"));
            JsonArray lines = orderLines(s, body, supplier, contract, order.getAsJsonArray("products"));
            if (contract != null) {
                take(contract, order.getAsJsonArray("products"), -1);
                take(contract, lines, 1);
            }
            order.addProperty("storeRoom", str(warehouse, "id"));
            order.add("products", lines);
            order.addProperty("totalMoney", total(lines));
            JsonObject data = new JsonObject();
            data.addProperty("id", str(order, "id"));
            return data;
        });

        route(s, "POST", "purchase/order/{orderId}/submission", req -> {
            JsonObject order = ownOrder(s, req, req.path.get("orderId"), "提交");
            order.addProperty("status", "1");
            return null;
        });

        route(s, "DELETE", "purchase/order/{orderId}", req -> {
            JsonObject order = ownOrder(s, req, req.path.get("orderId"), "作废");
            if (!isEmpty(str(order, "contractId"))) {
                take(contract(s, num(order, "companyId"), str(order, "contractId")), order.getAsJsonArray("products"), -1);
            }
            order.addProperty("status", "8");
            return null;
        });

        route(s, "POST", "purchase/order/3rdCompany/warehouse", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject w : rows(s, "warehouses")) {
                if (num(w, "companyId") != num(req.user, "companyId")) continue;
                JsonObject bean = new JsonObject();
                bean.addProperty("id", str(w, "id"));
                bean.addProperty("name", str(w, "name"));
                list.add(bean);
            }
            return list;
        });

        route(s, "POST", "purchase/supplyCo/byCompany/{companyId}", req -> {
            long companyId = ownCompany(req);
            JsonObject body = req.json();
            String keyword = str(body, "keyword");
            List<JsonObject> beans = new ArrayList<>();
            for (JsonObject sup : rows(s, "suppliers")) {
                if (num(sup, "companyId") != companyId) continue;
                if (!isEmpty(keyword) && !contains(str(sup, "supplierName"), keyword.trim())) continue;
                JsonObject bean = new JsonObject();
                bean.addProperty("supplierId", str(sup, "supplierId"));
                bean.addProperty("supplierName", str(sup, "supplierName"));
                beans.add(bean);
            }
            // pageSize 0 (the app always sends NormalPageBean("", 0, 0)) asks for every supplier.
            int size = pageSize(body, 0);
            return StubServer.page(beans, size <= 0 ? 1 : pageNo(body), size <= 0 ? Math.max(1, beans.size()) : size);
        });

        route(s, "POST", "purchase/product/bySupplyCo/{supplierId}", req -> {
            JsonObject supplier = supplier(s, num(req.user, "companyId"), req.path.get("supplierId"));
            JsonArray list = new JsonArray();
            for (JsonObject p : rows(s, "products")) {
                if (!supplies(p, num(supplier, "id"))) continue;
                JsonObject bean = productInfo(p);
                bean.addProperty("price", p.get("price").getAsDouble());
                list.add(bean);
            }
            return list;
        });

        // ---------------------------------------------------------------- contracts
        route(s, "POST", "purchase/contract/byCompany/{companyId}", req -> {
            long companyId = ownCompany(req);
            JsonObject body = req.json();
            String status = str(body, "status");
            String keyword = str(body, "keyword");
            String start = str(body, "startTime");
            String end = str(body, "endTime");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : rows(s, "contracts")) {
                if (num(c, "companyId") != companyId) continue;
                if (!isEmpty(status) && !status.equals(str(c, "status"))) continue;
                if (!inRange(str(c, "contractTime"), start, end)) continue;
                if (!isEmpty(keyword) && !contractMatches(s, c, keyword.trim())) continue;
                rows.add(c);
            }
            rows.sort(Comparator.comparing((JsonObject c) -> String.valueOf(str(c, "createDate")))
                    .thenComparing(c -> num(c, "id")).reversed());
            List<JsonObject> beans = new ArrayList<>();
            for (JsonObject c : rows) beans.add(contractRow(s, c, req.userId()));
            return StubServer.page(beans, pageNo(body), pageSize(body, 10));
        });

        route(s, "POST", "purchase/contract/available/byCompany/{companyId}", req -> {
            long companyId = ownCompany(req);
            String keyword = str(req.json(), "keyword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : rows(s, "contracts")) {
                if (num(c, "companyId") != companyId || !"2".equals(str(c, "status"))) continue;
                boolean left = false;
                for (JsonElement l : c.getAsJsonArray("products")) {
                    if (l.getAsJsonObject().get("notOrderNum").getAsInt() > 0) left = true;
                }
                if (!left) continue;
                if (!isEmpty(keyword) && !contains(str(c, "invoiceNo"), keyword.trim())
                        && !contains(supplierName(s, c), keyword.trim())) continue;
                rows.add(c);
            }
            rows.sort(Comparator.comparing((JsonObject c) -> String.valueOf(str(c, "contractTime")))
                    .thenComparing(c -> num(c, "id")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject c : rows) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", str(c, "id"));
                bean.addProperty("invoiceNo", str(c, "invoiceNo"));
                bean.addProperty("purorderId", str(c, "purorderId"));
                bean.addProperty("covenant", str(c, "covenant"));
                bean.addProperty("totalMoney", c.get("totalMoney").getAsDouble());
                bean.addProperty("contractTime", str(c, "contractTime"));
                bean.addProperty("supplycoId", str(c, "supplycoId"));
                bean.addProperty("supName", supplierName(s, c));
                list.add(bean);
            }
            return list;
        });

        route(s, "POST", "purchase/contract/product/{contractId}", req -> {
            JsonObject contract = contract(s, num(req.user, "companyId"), req.path.get("contractId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : contract.getAsJsonArray("products")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject bean = productInfo(product(s, str(line, "productId")));
                bean.addProperty("price", line.get("price").getAsDouble());
                bean.addProperty("notOrderNum", line.get("notOrderNum").getAsInt());
                list.add(bean);
            }
            return list;
        });

        // before "purchase/contract/{id}", which would take "clause" for an id
        route(s, "GET", "purchase/contract/clause", req -> {
            JsonObject clause = null;
            for (JsonObject c : rows(s, "contractClauses")) {
                if (num(c, "companyId") == num(req.user, "companyId")) clause = c;
            }
            if (clause == null) throw new Refused("未设置默认合同条款");
            return str(clause, "content");
        });

        route(s, "GET", "purchase/contract/{id}", req -> {
            JsonObject c = contract(s, num(req.user, "companyId"), req.path.get("id"));
            JsonObject bean = contractRow(s, c, req.userId());
            bean.addProperty("covenant", str(c, "covenant"));
            bean.addProperty("createDate", str(c, "createDate"));
            bean.addProperty("createName", str(c, "createName"));
            bean.addProperty("bizenterpriseId", str(c, "companyId"));
            JsonArray products = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("products")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject p = productInfo(product(s, str(line, "productId")));
                p.addProperty("price", line.get("price").getAsDouble());
                p.addProperty("purNum", line.get("purNum").getAsInt());
                p.addProperty("money", line.get("money").getAsDouble());
                p.addProperty("notOrderNum", line.get("notOrderNum").getAsInt());
                products.add(p);
            }
            bean.add("products", products);
            bean.add("examines", c.get("examines"));
            return bean;
        });

        route(s, "POST", "purchase/contract/generate", req -> {
            JsonObject body = req.json();
            long companyId = num(req.user, "companyId");
            String contractTime = str(body, "contractTime");
            if (isEmpty(contractTime)) throw new Refused("请选择签订时间");
            JsonObject supplier = supplier(s, companyId, str(body, "supplycoId"));
            JsonArray lines = contractLines(s, body, supplier);
            JsonObject contract = new JsonObject();
            long id = s.nextId("contracts");
            contract.addProperty("id", id);
            contract.addProperty("invoiceNo", nextNo(s, "contracts", "invoiceNo", "HT"));
            contract.addProperty("companyId", companyId);
            contract.addProperty("supplycoId", str(supplier, "supplierId"));
            contract.addProperty("contractTime", time(contractTime));
            contract.addProperty("createDate", LocalDateTime.now().format(TIME));
            contract.addProperty("createId", req.userId());
            contract.addProperty("createName", str(req.user, "name"));
            contract.addProperty("status", "0");
            contract.addProperty("purorderId", (String) null);
            contract.addProperty("totalMoney", total(lines));
            contract.addProperty("covenant", str(body, "covenant") == null ? "" : str(body, "covenant"));
            contract.add("products", lines);
            contract.add("examines", new JsonArray());
            s.table("contracts").add(contract);
            JsonObject data = new JsonObject();
            data.addProperty("id", String.valueOf(id));
            return data;
        });

        route(s, "PUT", "purchase/contract", req -> {
            JsonObject body = req.json();
            JsonObject contract = ownContract(s, req, str(body, "id"), "修改");
            JsonObject supplier = supplier(s, num(contract, "companyId"), str(contract, "supplycoId"));
            JsonArray lines = contractLines(s, body, supplier);
            contract.add("products", lines);
            contract.addProperty("totalMoney", total(lines));
            if (str(body, "covenant") != null) contract.addProperty("covenant", str(body, "covenant"));
            JsonObject data = new JsonObject();
            data.addProperty("id", str(contract, "id"));
            return data;
        });

        route(s, "POST", "purchase/contract/{contractId}/submission", req -> {
            JsonObject contract = ownContract(s, req, req.path.get("contractId"), "提交");
            contract.addProperty("status", "1");
            return null;
        });
    }

    private static void route(StubServer s, String method, String pattern, Checked handler) {
        s.route(method, pattern, req -> {
            try {
                Object data = handler.handle(req);
                return data == null ? new StubServer.Reply(0, "success", null) : data;
            } catch (Refused e) {
                return StubServer.fail(1, e.getMessage());
            }
        });
    }

    // ---------------------------------------------------------------- look-ups

    /** The path's company, which must be the signed-in employee's. */
    private static long ownCompany(StubServer.Req req) throws Refused {
        long companyId;
        try {
            companyId = req.pathLong("companyId");
        } catch (NumberFormatException e) {
            throw new Refused("公司不存在");
        }
        if (companyId != num(req.user, "companyId")) throw new Refused("无权查看该公司的数据");
        return companyId;
    }

    private static JsonObject order(StubServer s, StubServer.Req req, String id) throws Refused {
        JsonObject order = isEmpty(id) ? null : s.find("orders", "id", id);
        if (order == null || num(order, "companyId") != num(req.user, "companyId")) throw new Refused("采购单不存在");
        return order;
    }

    /** An order that the signed-in buyer may still change: their own, waiting to be submitted or rejected. */
    private static JsonObject ownOrder(StubServer s, StubServer.Req req, String id, String action) throws Refused {
        JsonObject order = order(s, req, id);
        if (num(order, "buyerId") != req.userId()) throw new Refused("只能" + action + "本人的采购单");
        String status = str(order, "status");
        if (!"0".equals(status) && !"4".equals(status)) {
            throw new Refused(ORDER_STATUS.get(status) + "的采购单不能" + action);
        }
        return order;
    }

    private static JsonObject contract(StubServer s, long companyId, String id) throws Refused {
        JsonObject contract = isEmpty(id) ? null : s.find("contracts", "id", id);
        if (contract == null || num(contract, "companyId") != companyId) throw new Refused("合同不存在");
        return contract;
    }

    /** A contract that the signed-in employee drew up and may still change: waiting to be submitted or rejected. */
    private static JsonObject ownContract(StubServer s, StubServer.Req req, String id, String action) throws Refused {
        JsonObject contract = contract(s, num(req.user, "companyId"), id);
        if (num(contract, "createId") != req.userId()) throw new Refused("只能" + action + "本人创建的合同");
        String status = str(contract, "status");
        if (!"0".equals(status) && !"4".equals(status)) {
            throw new Refused(CONTRACT_STATUS.get(status) + "的合同不能" + action);
        }
        return contract;
    }

    private static JsonObject supplier(StubServer s, long companyId, String id) throws Refused {
        if (isEmpty(id)) throw new Refused("请选择供货单位");
        JsonObject supplier = s.find("suppliers", "supplierId", id);
        if (supplier == null || num(supplier, "companyId") != companyId) throw new Refused("供货单位不存在");
        return supplier;
    }

    private static JsonObject warehouse(StubServer s, long companyId, String id) throws Refused {
        if (isEmpty(id)) throw new Refused("请选择仓库地址");
        JsonObject warehouse = s.find("warehouses", "id", id);
        if (warehouse == null || num(warehouse, "companyId") != companyId) throw new Refused("仓库不存在");
        return warehouse;
    }

    private static JsonObject product(StubServer s, String id) throws Refused {
        JsonObject product = isEmpty(id) ? null : s.find("products", "productId", id);
        if (product == null) throw new Refused("品种不存在");
        return product;
    }

    private static boolean supplies(JsonObject product, long supplierId) {
        for (JsonElement e : product.getAsJsonArray("supplierIds")) {
            if (e.getAsLong() == supplierId) return true;
        }
        return false;
    }

    private static String supplierName(StubServer s, JsonObject row) {
        String id = row.has("supplycoId") ? str(row, "supplycoId") : str(row, "supplierId");
        JsonObject supplier = s.find("suppliers", "supplierId", id);
        return supplier == null ? null : str(supplier, "supplierName");
    }

    // ---------------------------------------------------------------- request lines

    /**
     * The order lines of a create or edit request, checked: known products, each once, quantity at least 1, from the
     * order's supplier, or from its contract at the contract's price and no more than the contract has left
     * (counting the quantities that the order being edited already holds).
     */
    private static JsonArray orderLines(StubServer s, JsonObject body, JsonObject supplier, JsonObject contract,
                                        JsonArray held) throws Refused {
        JsonArray products = body.has("products") && body.get("products").isJsonArray() ? body.getAsJsonArray("products") : null;
        if (products == null || products.size() == 0) throw new Refused("请进行品种选择");
        JsonArray lines = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            JsonObject product = product(s, str(p, "productId"));
            String productId = str(product, "productId");
            if (!seen.add(productId)) throw new Refused(str(product, "productName") + "重复");
            int orderNum = p.has("orderNum") ? p.get("orderNum").getAsInt() : 0;
            if (orderNum < 1) throw new Refused(str(product, "productName") + "的数量至少为1");
            double price;
            if (contract != null) {
                JsonObject cl = contractLine(contract, productId);
                if (cl == null) throw new Refused(str(product, "productName") + "不在合同中");
                int left = cl.get("notOrderNum").getAsInt() + heldNum(held, productId);
                if (orderNum > left) {
                    throw new Refused(str(product, "productName") + "超出合同剩余可订数量（" + left + "）");
                }
                price = cl.get("price").getAsDouble();
            } else {
                if (!supplies(product, num(supplier, "id"))) {
                    throw new Refused(str(supplier, "supplierName") + "不供应" + str(product, "productName"));
                }
                price = p.has("price") ? p.get("price").getAsDouble() : product.get("price").getAsDouble();
                if (price < 0) throw new Refused(str(product, "productName") + "的单价不能为负");
            }
            JsonObject line = new JsonObject();
            line.addProperty("productId", productId);
            line.addProperty("orderNum", orderNum);
            line.addProperty("price", price);
            line.addProperty("money", money(price * orderNum));
            lines.add(line);
        }
        return lines;
    }

    /** The contract lines of a create or edit request, checked as a backend would; all of each line is still to order. */
    private static JsonArray contractLines(StubServer s, JsonObject body, JsonObject supplier) throws Refused {
        JsonArray products = body.has("products") && body.get("products").isJsonArray() ? body.getAsJsonArray("products") : null;
        if (products == null || products.size() == 0) throw new Refused("请进行品种选择");
        JsonArray lines = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            JsonObject product = product(s, str(p, "productId"));
            String productId = str(product, "productId");
            if (!seen.add(productId)) throw new Refused(str(product, "productName") + "重复");
            if (!supplies(product, num(supplier, "id"))) {
                throw new Refused(str(supplier, "supplierName") + "不供应" + str(product, "productName"));
            }
            int purNum = p.has("purNum") ? p.get("purNum").getAsInt() : 0;
            if (purNum < 1) throw new Refused(str(product, "productName") + "的数量至少为1");
            double price = p.has("price") ? p.get("price").getAsDouble() : product.get("price").getAsDouble();
            if (price < 0) throw new Refused(str(product, "productName") + "的单价不能为负");
            JsonObject line = new JsonObject();
            line.addProperty("productId", productId);
            line.addProperty("productNo", str(product, "productNo"));
            line.addProperty("purNum", purNum);
            line.addProperty("price", price);
            line.addProperty("money", money(price * purNum));
            line.addProperty("notOrderNum", purNum);
            lines.add(line);
        }
        return lines;
    }

    private static JsonObject contractLine(JsonObject contract, String productId) {
        for (JsonElement e : contract.getAsJsonArray("products")) {
            if (productId.equals(str(e.getAsJsonObject(), "productId"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static int heldNum(JsonArray lines, String productId) {
        if (lines == null) return 0;
        for (JsonElement e : lines) {
            if (productId.equals(str(e.getAsJsonObject(), "productId"))) return e.getAsJsonObject().get("orderNum").getAsInt();
        }
        return 0;
    }

    /** Takes the order lines' quantities off the contract's quantities left (sign 1), or gives them back (sign -1). */
    private static void take(JsonObject contract, JsonArray orderLines, int sign) {
        for (JsonElement e : orderLines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject cl = contractLine(contract, str(line, "productId"));
            if (cl != null) {
                cl.addProperty("notOrderNum", cl.get("notOrderNum").getAsInt() - sign * line.get("orderNum").getAsInt());
            }
        }
    }

    // ---------------------------------------------------------------- answers

    /** A row of the order list (PsOrderListBean). */
    private static JsonObject orderRow(StubServer s, JsonObject o, long userId) {
        JsonObject bean = new JsonObject();
        bean.addProperty("orderId", str(o, "id"));
        bean.addProperty("orderNo", str(o, "orderNo"));
        bean.addProperty("contractId", str(o, "contractId"));
        bean.addProperty("status", str(o, "status"));
        bean.addProperty("statusName", ORDER_STATUS.get(str(o, "status")));
        bean.addProperty("supplierName", supplierName(s, o));
        bean.addProperty("orderDate", str(o, "orderDate"));
        bean.addProperty("itemNum", o.getAsJsonArray("products").size());
        bean.addProperty("totalMoney", o.get("totalMoney").getAsDouble());
        bean.addProperty("flag", num(o, "buyerId") == userId);
        JsonArray products = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("products")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            JsonObject product = s.find("products", "productId", str(line, "productId"));
            p.addProperty("productName", product == null ? null : str(product, "productName"));
            p.addProperty("price", line.get("price").getAsDouble());
            p.addProperty("orderNum", line.get("orderNum").getAsInt());
            products.add(p);
        }
        bean.add("products", products);
        return bean;
    }

    /**
     * An order's detail (OrderDetailBean). For an order on a contract, each line's notOrderNum is what that line may
     * hold: the contract's quantity left plus what the order holds already (the editors cap quantities with it).
     */
    private static JsonObject orderDetail(StubServer s, JsonObject o, long userId) throws Refused {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", str(o, "id"));
        bean.addProperty("orderNo", str(o, "orderNo"));
        bean.addProperty("orderDate", str(o, "orderDate"));
        bean.addProperty("buyerName", str(o, "buyerName"));
        bean.addProperty("departmentName", str(o, "departmentName"));
        bean.addProperty("supplierId", str(o, "supplierId"));
        bean.addProperty("supplierName", supplierName(s, o));
        bean.addProperty("storeRoom", str(o, "storeRoom"));
        JsonObject warehouse = s.find("warehouses", "id", str(o, "storeRoom"));
        bean.addProperty("address", warehouse == null ? null : str(warehouse, "name"));
        JsonObject contract = isEmpty(str(o, "contractId")) ? null : s.find("contracts", "id", str(o, "contractId"));
        bean.addProperty("contractId", str(o, "contractId"));
        bean.addProperty("contractNo", contract == null ? null : str(contract, "invoiceNo"));
        bean.addProperty("status", str(o, "status"));
        bean.addProperty("statusName", ORDER_STATUS.get(str(o, "status")));
        bean.addProperty("itemNum", o.getAsJsonArray("products").size());
        bean.addProperty("totalMoney", o.get("totalMoney").getAsDouble());
        bean.addProperty("flag", num(o, "buyerId") == userId);
        boolean holds = !"8".equals(str(o, "status"));
        JsonArray products = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("products")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = productInfo(product(s, str(line, "productId")));
            p.addProperty("price", line.get("price").getAsDouble());
            p.addProperty("orderNum", line.get("orderNum").getAsInt());
            p.addProperty("money", line.get("money").getAsDouble());
            JsonObject cl = contract == null ? null : contractLine(contract, str(line, "productId"));
            if (cl != null) {
                p.addProperty("purNum", cl.get("purNum").getAsInt());
                p.addProperty("notOrderNum", cl.get("notOrderNum").getAsInt() + (holds ? line.get("orderNum").getAsInt() : 0));
            }
            products.add(p);
        }
        bean.add("products", products);
        bean.add("examines", o.get("examines"));
        return bean;
    }

    /** A row of the contract list (ContractListBean); also the head of the contract detail. */
    private static JsonObject contractRow(StubServer s, JsonObject c, long userId) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", str(c, "id"));
        bean.addProperty("invoiceNo", str(c, "invoiceNo"));
        bean.addProperty("purorderId", str(c, "purorderId"));
        bean.addProperty("totalMoney", c.get("totalMoney").getAsDouble());
        bean.addProperty("contractTime", str(c, "contractTime"));
        JsonObject company = s.find("companies", "id", str(c, "companyId"));
        bean.addProperty("purName", company == null ? null : str(company, "name"));
        bean.addProperty("purBank", company == null ? null : str(company, "bankName"));
        bean.addProperty("purBankno", company == null ? null : str(company, "bankAccount"));
        JsonObject supplier = s.find("suppliers", "supplierId", str(c, "supplycoId"));
        bean.addProperty("supplycoId", str(c, "supplycoId"));
        bean.addProperty("supName", supplier == null ? null : str(supplier, "supplierName"));
        bean.addProperty("supBank", supplier == null ? null : str(supplier, "bank"));
        bean.addProperty("supBankno", supplier == null ? null : str(supplier, "bankno"));
        bean.addProperty("status", str(c, "status"));
        bean.addProperty("statusName", CONTRACT_STATUS.get(str(c, "status")));
        bean.addProperty("flag", num(c, "createId") == userId);
        return bean;
    }

    /** A product's own fields, as in ProductExtractBean and OrderProductBean. */
    private static JsonObject productInfo(JsonObject p) {
        JsonObject bean = new JsonObject();
        bean.addProperty("productId", str(p, "productId"));
        bean.addProperty("productName", str(p, "productName"));
        bean.addProperty("productFormat", str(p, "productFormat"));
        bean.addProperty("manufacturer", str(p, "manufacturer"));
        bean.addProperty("registratNoName", str(p, "registratNoName"));
        bean.addProperty("registratNo", str(p, "registratNo"));
        bean.addProperty("productNo", str(p, "productNo"));
        return bean;
    }

    // ---------------------------------------------------------------- filters and values

    private static boolean orderMatches(StubServer s, JsonObject o, String keyword) {
        if (contains(str(o, "orderNo"), keyword) || contains(supplierName(s, o), keyword)) return true;
        JsonObject contract = isEmpty(str(o, "contractId")) ? null : s.find("contracts", "id", str(o, "contractId"));
        if (contract != null && contains(str(contract, "invoiceNo"), keyword)) return true;
        return productMatches(s, o, keyword);
    }

    private static boolean contractMatches(StubServer s, JsonObject c, String keyword) {
        return contains(str(c, "invoiceNo"), keyword) || contains(supplierName(s, c), keyword) || productMatches(s, c, keyword);
    }

    private static boolean productMatches(StubServer s, JsonObject row, String keyword) {
        for (JsonElement e : row.getAsJsonArray("products")) {
            JsonObject product = s.find("products", "productId", str(e.getAsJsonObject(), "productId"));
            if (product != null && contains(str(product, "productName"), keyword)) return true;
        }
        return false;
    }

    /** Whether a "yyyy-MM-dd HH:mm:ss" time lies within the bounds (either may be missing). */
    private static boolean inRange(String time, String start, String end) {
        if (!isEmpty(start) && (time == null || time.compareTo(start) < 0)) return false;
        return isEmpty(end) || (time != null && time.compareTo(end) <= 0);
    }

    /** The next number of the day: prefix + yyyyMMdd + a two-digit count, e.g. CG2024031901. */
    private static String nextNo(StubServer s, String table, String field, String prefix) {
        String day = prefix + LocalDateTime.now().format(DAY);
        int max = 0;
        for (JsonObject row : rows(s, table)) {
            String no = str(row, field);
            if (no != null && no.startsWith(day)) {
                try {
                    max = Math.max(max, Integer.parseInt(no.substring(day.length())));
                } catch (NumberFormatException ignored) {
                    // another numbering
                }
            }
        }
        return day + String.format("%02d", max + 1);
    }

    /** The time sent, if it reads as "yyyy-MM-dd HH:mm:ss"; otherwise now. */
    private static String time(String sent) {
        if (sent != null) {
            try {
                return LocalDateTime.parse(sent, TIME).format(TIME);
            } catch (DateTimeParseException ignored) {
                // replaced by now
            }
        }
        return LocalDateTime.now().format(TIME);
    }

    private static double total(JsonArray lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : lines) sum = sum.add(BigDecimal.valueOf(e.getAsJsonObject().get("money").getAsDouble()));
        return sum.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static double money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static int pageNo(JsonObject body) {
        return body.has("currPage") && body.get("currPage").getAsInt() > 0 ? body.get("currPage").getAsInt() : 1;
    }

    private static int pageSize(JsonObject body, int fallback) {
        return body.has("pageSize") && body.get("pageSize").getAsInt() > 0 ? body.get("pageSize").getAsInt() : fallback;
    }

    private static List<JsonObject> rows(StubServer s, String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table(table)) list.add(e.getAsJsonObject());
        return list;
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    private static long num(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsLong() : -1;
    }

    private static boolean contains(String text, String part) {
        return text != null && text.toLowerCase().contains(part.toLowerCase());
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
