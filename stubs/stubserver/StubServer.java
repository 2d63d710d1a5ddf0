package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own servers (the four base URLs of UrlManage: the "huanmakj", "hmkj",
 * "error" and "wx" hosts). It is not the real service: a small HTTP server on this machine that
 * answers ManageApi's endpoints by path, with state kept in memory and seeded from seed.json.
 * Each start gets fresh state. Point the app at it with -Dapp.server.url=<url()>.
 * <p>
 * The core here routes "VERB path" to the handlers that the area classes register, parses the
 * request (Req) and writes the reply envelope {success, code:"0", message, result}.
 */
public final class StubServer {

    /** Answers a request; returns a Reply, or a result object that is sent in the success envelope. */
    interface Handler {
        Object handle(Req q) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Handler> exact = new HashMap<>();
    private final List<String[]> patterns = new ArrayList<>();
    private final List<Handler> patternHandlers = new ArrayList<>();
    private HttpServer http;
    private String url;
    /** Prints issued SMS codes to standard output (main sets it). */
    boolean verbose;
    private int nextId = 1000;

    JsonObject seed;
    Accounts accounts;
    Shop shop;
    Recycle recycle;
    Barter barter;
    Bills bills;
    Energy energy;
    Vip vip;
    Files files;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        reset();
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server with fresh state on the port (0 = a free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** Base URL, e.g. "http://127.0.0.1:8080/"; the value for the app.server.url property. */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    /** Usage: StubServer [port] (default 8080). */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.verbose = true;
        System.out.println("Stub server at " + server.url());
        System.out.println("Start the app with -Dapp.server.url=" + server.url());
    }

    // ---- test controls (what only a test may do: the app's own calls never do these) ----

    /** Drops all state and starts again from the seed, on the same address. */
    public synchronized void reset() throws IOException {
        exact.clear();
        patterns.clear();
        patternHandlers.clear();
        nextId = 1000;
        seed = readSeed(url);
        accounts = new Accounts(this);
        shop = new Shop(this);
        recycle = new Recycle(this);
        barter = new Barter(this);
        bills = new Bills(this);
        energy = new Energy(this);
        vip = new Vip(this);
        files = new Files(this);
    }

    /** The SMS code last issued to the phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        return accounts.smsCode(phone);
    }

    /** Marks a mall order (by order number) paid, as a payment notice would. */
    public synchronized void markPaid(String orderNo) {
        shop.markPaid(orderNo);
    }

    /** Ships a paid mall order with a courier code and tracking number. */
    public synchronized void shipOrder(String orderNo, String shipCode, String shipNo) {
        shop.ship(orderNo, shipCode, shipNo);
    }

    /** Marks a barter order paid. */
    public synchronized void markBarterPaid(int orderId) {
        barter.markPaid(orderId);
    }

    /** Audits a new barter listing: on sale when it passes, else 审核失败. */
    public synchronized void auditListing(int listingId, boolean pass) {
        barter.audit(listingId, pass);
    }

    /** Marks a bill (top-up) order paid; it then counts as topped up. */
    public synchronized void markBillPaid(String liveId) {
        bills.markPaid(liveId);
    }

    /** Marks a VIP order paid: the user becomes a member of that order's level. */
    public synchronized void markVipPaid(String orderId) {
        vip.markPaid(orderId);
    }

    /** Gives the user of this phone a VIP membership of the level for the days. */
    public synchronized void grantVip(String phone, int level, int days) {
        vip.grant(accounts.byPhone(phone), level, days);
    }

    /** Creates a VIP order for the phone's user, as the H5 page would; returns its order id. */
    public synchronized String createVipOrder(String phone, int level) {
        return vip.createOrder(accounts.byPhone(phone), level);
    }

    /** The store reviews a recycling order: 审核成功 when it passes, else 审核失败. */
    public synchronized void reviewRecycle(int recycleOrderId, boolean pass) {
        recycle.setStatus(recycleOrderId, pass ? Recycle.APPROVED : Recycle.FAILED);
    }

    /** The store asks to coordinate a recycling order (status "coordinating"). */
    public synchronized void coordinate(int recycleOrderId) {
        recycle.setStatus(recycleOrderId, Recycle.COORDINATING);
    }

    /** The store finishes a recycling order: the points of its items go to the user. */
    public synchronized void finishRecycle(int recycleOrderId) {
        recycle.finish(recycleOrderId);
    }

    /** The user signs in to Alipay: the next getNativeAlipayId answers this id. */
    public synchronized void authorizeAlipay(String alipayId) {
        accounts.alipayId = alipayId;
    }

    /** The push client id (rgId) the app last sent in "change" for the phone's user, or null. */
    public synchronized String pushClientId(String phone) {
        return accounts.byPhone(phone).rgId;
    }

    /** Seed data and settings (config, catalogue) of this instance, for a test to change. */
    public JsonObject data() {
        return seed;
    }

    // ---- core ----

    int nextId() {
        return ++nextId;
    }

    /** Registers a handler for "VERB path"; "{}" matches one path segment, a trailing "**" the rest. */
    void route(String verb, String path, Handler h) {
        String key = verb + " " + path;
        if (path.contains("{}") || path.endsWith("**")) {
            patterns.add(key.split("[ /]"));
            patternHandlers.add(h);
        } else {
            exact.put(key, h);
        }
    }

    void post(String path, Handler h) {
        route("POST", path, h);
    }

    void get(String path, Handler h) {
        route("GET", path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath().trim();
            while (path.startsWith("/")) path = path.substring(1);
            Req q = new Req(this, ex.getRequestMethod(), path.trim(), ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders(), body);
            synchronized (this) {
                Handler h = find(q);
                if (h == null) {
                    System.err.println("stub server: no endpoint " + q.method + " " + q.path);
                    reply = Reply.error(404, "404", "no such endpoint: " + q.path);
                } else {
                    reply = answer(h, q);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "500", "服务器异常");
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply answer(Handler h, Req q) throws Exception {
        try {
            Object r = h.handle(q);
            return r instanceof Reply ? (Reply) r : Reply.ok(r, "成功");
        } catch (Fail f) {
            return Reply.error(200, String.valueOf(f.code), f.getMessage());
        }
    }

    private Handler find(Req q) {
        Handler h = exact.get(q.method + " " + q.path);
        if (h != null) return h;
        String[] parts = (q.method + " " + q.path).split("[ /]");
        for (int i = 0; i < patterns.size(); i++) {
            String[] p = patterns.get(i);
            List<String> params = new ArrayList<>();
            boolean tail = p[p.length - 1].equals("**");
            int n = tail ? p.length - 1 : p.length;
            if (tail ? parts.length <= n : parts.length != n) continue;
            boolean ok = true;
            for (int k = 0; k < n && ok; k++) {
                if (p[k].equals("{}")) params.add(parts[k]);
                else ok = p[k].equals(parts[k]);
            }
            if (!ok) continue;
            q.params.addAll(params);
            if (tail) q.rest = String.join("/", java.util.Arrays.copyOfRange(parts, n, parts.length));
            return patternHandlers.get(i);
        }
        return null;
    }

    private static JsonObject readSeed(String base) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("stubserver/seed.json is not on the class path");
            String text = new String(readAll(in), StandardCharsets.UTF_8).replace("${base}", base);
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A refused call: answered as {success:false, code, message}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Business refusal with the generic error code the app toasts. */
    static Fail fail(String message) {
        return new Fail(400, message);
    }

    /** An HTTP reply. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply ok(Object result, String message) {
            return envelope(200, true, "0", message, result);
        }

        static Reply error(int status, String code, String message) {
            return envelope(status, false, code, message, null);
        }

        private static Reply envelope(int status, boolean success, String code, String message, Object result) {
            JsonObject o = new JsonObject();
            o.addProperty("success", success);
            o.addProperty("code", code);
            o.addProperty("message", message);
            o.add("result", GSON.toJsonTree(result));
            return json(status, o);
        }

        static Reply json(int status, Object o) {
            return new Reply(status, "application/json; charset=UTF-8",
                    GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }
}
