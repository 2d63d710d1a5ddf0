package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/** Small helpers for building replies from JSON trees, paging and times. */
final class Json {
    private Json() {
    }

    /** An object from key, value pairs; values go through Gson (String, Number, Boolean, lists, trees). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], StubServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static int toInt(String s, int def) {
        if (s == null || s.trim().isEmpty()) return def;
        try {
            return (int) Math.round(Double.parseDouble(s.trim()));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : toInt(e.getAsString(), 0);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The object in the list whose key has the value, or null. */
    static JsonObject find(Collection<JsonObject> items, String key, String value) {
        for (JsonObject o : items) if (s(o, key).equals(value)) return o;
        return null;
    }

    /** One page (1-based) of the list. */
    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        if (pageNum < 1) pageNum = 1;
        if (pageSize < 1) pageSize = 20;
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** The paged result shape {page{limit,total,currentPage,totalPage}, list}. */
    static JsonObject paged(List<JsonObject> all, int pageNum, int pageSize) {
        if (pageNum < 1) pageNum = 1;
        if (pageSize < 1) pageSize = 20;
        JsonObject page = obj("limit", pageSize, "total", all.size(), "currentPage", pageNum,
                "totalPage", (all.size() + pageSize - 1) / pageSize);
        return obj("page", page, "list", arr(page(all, pageNum, pageSize)));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
