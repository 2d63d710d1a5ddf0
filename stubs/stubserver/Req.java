package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the stub server, read the way Retrofit sends it: a JSON body (@Body maps and
 * request beans; SignInterceptor labels every body JSON), @Query parameters, @Path segments
 * (params, in order) and the token from the "token" / "access_token" header.
 */
final class Req {
    final String method;
    final String path;
    final Map<String, String> query = new HashMap<>();
    final Headers headers;
    final byte[] raw;
    final JsonObject body;
    /** Segments matched by "{}" in the route, in order. */
    final List<String> params = new ArrayList<>();
    /** What a trailing "**" in the route matched. */
    String rest;
    private final StubServer server;

    Req(StubServer server, String method, String path, String rawQuery, Headers headers, byte[] raw) {
        this.server = server;
        this.method = method.toUpperCase();
        this.path = path;
        this.headers = headers;
        this.raw = raw;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        JsonObject b = new JsonObject();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                b = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON after all: left to the handler as raw bytes
            }
        }
        body = b;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    String token() {
        String t = headers.getFirst("token");
        if (t == null || t.isEmpty()) t = headers.getFirst("access_token");
        return t == null ? "" : t;
    }

    /** The user of the token; a missing or stale token answers -109 so the app asks to log in again. */
    User user() {
        User u = userOrNull();
        if (u == null) throw new StubServer.Fail(-109, "你的账号已离线，请重新登录");
        return u;
    }

    User userOrNull() {
        return server.accounts.byToken(token());
    }

    private JsonElement el(String key) {
        JsonElement e = body.get(key);
        if (e == null && query.containsKey(key)) return new com.google.gson.JsonPrimitive(query.get(key));
        return e == null || e.isJsonNull() ? null : e;
    }

    boolean has(String key) {
        String s = s(key);
        return s != null && !s.isEmpty();
    }

    /** A body or query value as text, or null. */
    String s(String key) {
        JsonElement e = el(key);
        if (e == null) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    String s(String key, String def) {
        String v = s(key);
        return v == null ? def : v;
    }

    /** A number sent as a number or as text ("12", "12.0"); def when absent or not a number. */
    int i(String key, int def) {
        return Json.toInt(s(key), def);
    }

    double d(String key) {
        try {
            return Double.parseDouble(s(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    JsonObject obj(String key) {
        JsonElement e = el(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    JsonArray arr(String key) {
        JsonElement e = el(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    String param(int index) {
        return params.get(index);
    }

    int paramInt(int index) {
        return Json.toInt(params.get(index), -1);
    }
}
