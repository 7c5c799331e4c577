/*
 * Stand-in for the app's REST backend (the server behind com.torravio.base.MyApi), which cannot be
 * reached here. Plain JDK HTTP server + Gson, data kept in memory and seeded from stubs/server/seed/*.json.
 * Every answer is {"code":0,"msg":"success","data":...} or {"code":N,"msg":"..."}; every route but the
 * public ones (login, register, sms, forgetPassword) needs a token from login in the Authorization header
 * and answers HTTP 401 without one. Areas add their routes in their own classes (AccountApi, ...).
 */
package com.torravio.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StubServer {

    /** The seed files, one per area, read from the class path (stubs/server/seed). */
    static final String[] SEEDS = {"base", "purchase", "goods", "mail", "plan"};

    public interface Handler {
        /** Returns what goes into the answer: a Reply, or any object that becomes "data". */
        Object handle(Req req) throws Exception;
    }

    /** One request: its path parameters, query, JSON body and the signed-in employee (null on public routes). */
    public static class Req {
        public final String method;
        public final Map<String, String> path = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public JsonElement body;
        public JsonObject user;

        Req(String method) {
            this.method = method;
        }

        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        public long pathLong(String name) {
            return Long.parseLong(path.get(name));
        }

        public long userId() {
            return user.get("id").getAsLong();
        }
    }

    /** A whole answer: code, msg and data. */
    public static class Reply {
        final JsonObject json = new JsonObject();

        public Reply(int code, String msg, JsonElement data) {
            json.addProperty("code", code);
            json.addProperty("msg", msg);
            if (data != null) json.add("data", data);
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.open = open;
            this.handler = handler;
        }

        boolean matches(String method, String[] path, Req req) {
            if (!this.method.equals(method) || parts.length != path.length) return false;
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) found.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return false;
            }
            req.path.putAll(found);
            return true;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** All data, by area key (e.g. "employees", "orders"): the seeds' top-level members, changed in place. */
    public final JsonObject db = new JsonObject();
    /** token → employee id */
    public final Map<String, Long> tokens = new HashMap<>();
    /** "METHOD path" of every request, in order. */
    public final List<String> requests = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    public StubServer() {
        reset();
        AccountApi.register(this);
        PurchaseApi.register(this);
        GoodsApi.register(this);
        MailApi.register(this);
        PlanApi.register(this);
    }

    /** Drops every change and every session: the data is the seeds' again. Keep all state in db. */
    public synchronized void reset() {
        for (String key : new ArrayList<>(db.keySet())) db.remove(key);
        tokens.clear();
        requests.clear();
        for (String seed : SEEDS) {
            InputStream in = StubServer.class.getResourceAsStream("/stubserver/" + seed + ".json");
            if (in == null) continue;
            JsonObject data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : data.entrySet()) db.add(e.getKey(), e.getValue());
        }
        relativeDates(db);
    }

    /**
     * Seeds may write a day relative to the server's today as "{today}", "{today-2}" or "{today+1}" at the
     * start of a string (e.g. "{today-1} 09:30:00"): it becomes that day as yyyy-MM-dd, so that "today's"
     * data is there on any day. Added by the plans/goods helper.
     */
    static void relativeDates(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> m : o.entrySet()) {
                JsonElement v = m.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    java.util.regex.Matcher d = java.util.regex.Pattern.compile("^\\{today([+-]\\d+)?\\}").matcher(v.getAsString());
                    if (d.find()) {
                        long days = d.group(1) == null ? 0 : Long.parseLong(d.group(1).replace("+", ""));
                        m.setValue(new com.google.gson.JsonPrimitive(java.time.LocalDate.now().plusDays(days).toString()
                                + v.getAsString().substring(d.end())));
                    }
                } else {
                    relativeDates(v);
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) relativeDates(v);
        }
    }

    /** A route that needs the Authorization token. Patterns have no leading slash, e.g. "purchase/order/{orderId}". */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    /** A route open without a token. */
    public void open(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    public static Reply ok(Object data) {
        return new Reply(0, "success", data == null ? null : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
    }

    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    /** The array stored under key, made if absent. */
    public JsonArray table(String key) {
        if (!db.has(key)) db.add(key, new JsonArray());
        return db.getAsJsonArray(key);
    }

    /** The row of table key whose field has the value (compared as strings), or null. */
    public JsonObject find(String key, String field, Object value) {
        for (JsonElement e : table(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    /** The next id for table key: one more than the largest "id" in it. */
    public long nextId(String key) {
        long max = 0;
        for (JsonElement e : table(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id")) max = Math.max(max, o.get("id").getAsLong());
        }
        return max + 1;
    }

    /** One page (pages start at 1) of rows as {"list":[...],"total":n,"currPage":p,"pageSize":s}. */
    public static JsonObject page(List<JsonObject> rows, int currPage, int pageSize) {
        JsonObject page = new JsonObject();
        JsonArray list = new JsonArray();
        int from = Math.max(0, (currPage - 1) * pageSize);
        for (int i = from; i < rows.size() && i < from + pageSize; i++) list.add(rows.get(i));
        page.add("list", list);
        page.addProperty("total", rows.size());
        page.addProperty("currPage", currPage);
        page.addProperty("pageSize", pageSize);
        return page;
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            String raw = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            String[] path = raw.split("/");
            for (int i = 0; i < path.length; i++) path[i] = URLDecoder.decode(path[i], "UTF-8");
            Req req = new Req(ex.getRequestMethod());
            synchronized (this) {
                requests.add(req.method + " " + raw);
            }
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                String[] p = kv.split("=", 2);
                req.query.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            }
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            if (!text.trim().isEmpty()) req.body = new JsonParser().parse(text);
            Route route = null;
            for (Route r : routes) if (r.matches(req.method, path, req)) { route = r; break; }
            if (route == null) {
                status = 404;
                answer = fail(404, "no such endpoint: " + req.method + " " + raw).json;
            } else if (!route.open && (req.user = signedIn(ex.getRequestHeaders().getFirst("Authorization"))) == null) {
                status = 401;
                answer = fail(401, "not signed in").json;
            } else {
                Object result;
                synchronized (this) {
                    result = route.handler.handle(req);
                }
                answer = result instanceof Reply ? ((Reply) result).json : ok(result).json;
            }
        } catch (Exception e) {
            status = 500;
            answer = fail(500, String.valueOf(e)).json;
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private JsonObject signedIn(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : find("employees", "id", id);
    }

    /** Hands out a new token for the employee. */
    public String newToken(long employeeId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, employeeId);
        return token;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    /** Runs the server on its own: java ... com.torravio.stubserver.StubServer [port] */
    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8100);
        System.out.println("stub server on " + s.url());
    }
}
