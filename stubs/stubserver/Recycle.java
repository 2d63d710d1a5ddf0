package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Recycling: classes, the type / style / model / quality pickers and the quote from the
 * seed, monthly quota, partner stores by distance, and the user's drop-off orders. An order is
 * 审核中 when booked; the store (a test's call) reviews, coordinates or finishes it, the user
 * accepts or refuses a coordination, and a finished order pays its quoted points to the user.
 * Also the IP lookup of the app's location fallback and the recycling VIP card (invite codes, order).
 */
final class Recycle {
    static final int REVIEWING = 1, APPROVED = 2, COORDINATING = 3, DONE = 4, FAILED = 5, CANCELLED = 6;
    private static final String[] NAMES = {"", "审核中", "审核成功", "待确认", "已完成", "审核失败", "已取消"};
    private final StubServer server;
    private final JsonObject seed;
    private final List<JsonObject> orders = new ArrayList<>();
    /** user id -> the inviter's user id, and the VIP level of the card the user last priced. */
    private final Map<Integer, Integer> inviters = new HashMap<>(), cards = new HashMap<>();

    Recycle(StubServer s) {
        server = s;
        seed = s.seed.getAsJsonObject("recycle");
        List<JsonObject> picks = Json.list(seed.getAsJsonArray("categories"));

        s.post("hmkj/recycle-server/electron/class/getClassList", q -> seed.get("classes"));
        s.post("hmkj/recycle-server/user/recycleInfo/recycleTotalCount", q -> {
            q.user();
            int n = Json.i(seed, "recycledBefore");
            for (JsonObject o : orders) if (Json.i(o, "status") == DONE) n += o.getAsJsonArray("list").size();
            return String.valueOf(n);
        });
        s.post("hmkj/recycle-server/api/recycle/standard/getByCategory", q ->
                Json.obj("standard", Json.s(seed.getAsJsonObject("standards"), q.s("category", "1000"))));
        s.post("hmkj/recycle-server/user/pay/order/getUserPayNumV1", q -> {
            User u = q.user();
            int free = quota(u);
            return Json.obj("freeNum", free, "recycleNum", Math.max(0, free - usedThisMonth(u)));
        });
        s.post("hmkj/recycle-server/user/recycleInfo/getSubCategory", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : picks) {
                if (Json.s(c, "type").equals(q.s("type")) && Json.s(c, "parentId").equals(q.s("parentId"))) {
                    out.add(Json.obj("id", Json.i(c, "id"), "name", Json.s(c, "name"), "need", Json.s(c, "need"),
                            "info", Json.s(c, "info"), "select", false));
                }
            }
            return out;
        });
        // The quote in hundredths of points: the style's base price, scaled by the model's and
        // the quality's percentages.
        s.post("hmkj/recycle-server/user/recycleInfo/getPrice", q ->
                price(picks, q.s("styleId"), q.s("modelId"), q.s("qualityId")));
        s.get("hmkj/recycle-server/user/order/getOperationID", q -> "OP" + q.user().id + "-" + s.nextId());
        s.post("hmkj/agent/app/order/getStoreListByAgentId", q -> {
            double lat = q.d("latitude"), lon = q.d("longitude");
            String name = q.s("storeName", "");
            List<JsonObject> stores = new ArrayList<>();
            for (JsonObject st : Json.list(seed.getAsJsonArray("stores"))) {
                if (!Json.s(st, "storeName").contains(name)) continue;
                double km = distance(lat, lon, st.get("latitude").getAsDouble(), st.get("longitude").getAsDouble());
                JsonObject row = Json.obj("storeId", Json.s(st, "storeId"), "storeName", Json.s(st, "storeName"),
                        "address", Json.s(st, "area") + Json.s(st, "address"), "phone", Json.s(st, "phone"),
                        "storeStatus", Json.i(st, "storeStatus"), "select", false, "km", km,
                        "distance", String.format("%.1f", km));
                stores.add(row);
            }
            stores.sort(Comparator.comparingDouble(o -> o.get("km").getAsDouble()));
            String here = stores.isEmpty() ? "" : Json.s(Json.find(Json.list(seed.getAsJsonArray("stores")), "storeId",
                    Json.s(stores.get(0), "storeId")), "area");
            return Json.obj("geoInfo", Json.obj("address", here), "dataList", Json.arr(stores));
        });
        s.post("hmkj/recycle-server/user/order/commit", q -> {
            User u = q.user();
            JsonObject store = store(q.s("storeId"));
            if (store == null) throw StubServer.fail("请先选择心仪的门店");
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : q.arr("list")) {
                JsonObject in = e.getAsJsonObject();
                // "type,style,model,quality" ids; shoes and bags send their style first and 0 for the
                // levels they skip, so each id is placed by the level it belongs to.
                Map<String, String> level = new HashMap<>();
                for (String id : Json.s(in, "subCategoryId").split(",")) {
                    JsonObject pick = Json.find(picks, "id", String.valueOf(Json.toInt(id, -1)));
                    if (pick != null) level.put(Json.s(pick, "type"), id);
                }
                items.add(Json.obj("title", Json.s(in, "title"), "imgUrl", in.get("imgUrl"), "subCategoryId", Json.s(in, "subCategoryId"),
                        "price", price(picks, level.get("101"), level.get("102"), level.get("103"))));
            }
            if (items.isEmpty()) throw StubServer.fail("请选择回收物品");
            if (usedThisMonth(u) + items.size() > quota(u)) throw StubServer.fail("本月回收次数已用完");
            int id = s.nextId();
            orders.add(Json.obj("id", id, "userId", u.id, "operationId", q.s("operationId", ""), "category", q.s("category", "1000"),
                    "storeId", Json.s(store, "storeId"), "status", REVIEWING, "list", Json.arr(items),
                    "pickCode", String.format("%06d", id % 1000000), "gmtCreate", Json.now(), "month", Json.today().substring(0, 7)));
            return StubServer.Reply.ok(id, "预约成功，请等待门店审核");
        });
        s.get("hmkj/recycle-server/user/order/getStatusList", q -> {
            JsonArray tabs = new JsonArray();
            tabs.add(Json.obj("code", "", "value", "全部"));
            for (int st : new int[]{APPROVED, REVIEWING, COORDINATING, DONE, FAILED}) {
                tabs.add(Json.obj("code", String.valueOf(st), "value", NAMES[st]));
            }
            return tabs;
        });
        s.post("hmkj/recycle-server/user/order/getMeRecycle", q -> {
            User u = q.user();
            String status = Json.s(q.obj("param"), "status");
            List<JsonObject> rows = new ArrayList<>();
            int total = 0;
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i);
                if (Json.i(o, "userId") != u.id || !(status.isEmpty() || status.equals(Json.s(o, "status")))) continue;
                if (status.isEmpty() && Json.i(o, "status") == CANCELLED) continue;
                total += o.getAsJsonArray("list").size();
                rows.add(row(o));
            }
            return Json.obj("total", total, "list", Json.arr(Json.page(rows, q.i("pageNum", 1), q.i("pageSize", 20))));
        });
        s.post("hmkj/recycle-server/api/recycle/order/monthlyStatisticsRes", q -> {
            User u = q.user();
            int all = 0, allN = 0, paid = 0, paidN = 0;
            for (JsonObject o : orders) {
                int st = Json.i(o, "status");
                if (Json.i(o, "userId") != u.id || !Json.s(o, "month").equals(Json.today().substring(0, 7))
                        || st == CANCELLED || st == FAILED) continue;
                int points = points(o), n = o.getAsJsonArray("list").size();
                all += points;
                allN += n;
                if (st == DONE) {
                    paid += points;
                    paidN += n;
                }
            }
            return Json.obj("moneyStatistics", Json.obj("money", all / 100.0, "amout", allN),
                    "payMoneyStatistics", Json.obj("title", "已到账", "money", paid / 100.0, "amout", paidN),
                    "unpayMoneyStatistics", Json.obj("title", "待到账", "money", (all - paid) / 100.0, "amout", allN - paidN));
        });
        s.post("hmkj/recycle-server/user/order/cancel", q -> {
            JsonObject o = order(q);
            int st = Json.i(o, "status");
            if (st != REVIEWING && st != APPROVED && st != COORDINATING) throw StubServer.fail("该订单不能取消");
            o.addProperty("status", CANCELLED);
            return StubServer.Reply.ok(true, "订单已取消");
        });
        // The user's answer to the store's coordination: accepting puts the order back to 审核成功,
        // refusing (also offered on an approved order) withdraws it.
        s.post("hmkj/recycle-server/user/order/confirm", q -> {
            JsonObject o = order(q);
            if (Json.i(o, "status") != COORDINATING) throw StubServer.fail("该订单不在协调中");
            o.addProperty("status", APPROVED);
            return StubServer.Reply.ok(true, "已接受协调");
        });
        s.post("hmkj/recycle-server/user/order/refuse", q -> {
            JsonObject o = order(q);
            int st = Json.i(o, "status");
            if (st != COORDINATING && st != APPROVED) throw StubServer.fail("该订单不能拒绝");
            o.addProperty("status", CANCELLED);
            return StubServer.Reply.ok(true, "已拒绝协调");
        });
        s.post("hmkj/recycle-server/user/order/changeStoreAddress", q -> {
            JsonObject o = order(q);
            JsonObject store = store(q.s("storeId"));
            if (store == null) throw StubServer.fail("请先选择心仪的门店");
            int st = Json.i(o, "status");
            if (st != REVIEWING && st != APPROVED) throw StubServer.fail("该订单不能修改门店");
            o.addProperty("storeId", Json.s(store, "storeId"));
            return StubServer.Reply.ok(true, "修改门店成功");
        });
        // The IP lookup of the app's location fallback (LocationUtils, pointed here by the
        // app.server.url setting): every address is placed where the seed puts this machine.
        StubServer.Handler ipLookup = q -> {
            JsonObject at = seed.getAsJsonObject("ipLocation").deepCopy();
            at.addProperty("status", "success");
            at.addProperty("query", q.path.substring("json/".length()));
            return StubServer.Reply.json(200, at);
        };
        s.get("json/", ipLookup);
        s.get("json/{}", ipLookup);

        // The recycling VIP card: the card of the VIP level "type", the buyer and the inviter an
        // 8-character code binds, and an order paid through Alipay (unpaid until a test's markVipPaid).
        List<JsonObject> levels = Json.list(s.seed.getAsJsonObject("vip").getAsJsonArray("levels"));
        s.post("huanmakj/card/integral/placeOrder", q -> {
            User u = q.user();
            JsonObject card = card(levels, q.i("type", -1));
            cards.put(u.id, Json.i(card, "level"));
            return Json.obj("price", Json.i(card, "price") * Math.max(1, q.i("num", 1)));
        });
        s.post("huanmakj/card/integral/cardPurchaseDetails", q -> {
            User u = q.user();
            User inviter = inviters.containsKey(u.id) ? server.accounts.byId(inviters.get(u.id)) : null;
            return Json.obj("nickname", u.nickname, "phone", u.phone, "inviterName", inviter == null ? "" : inviter.nickname,
                    "inviterCode", inviter == null ? "" : inviteCode(inviter));
        });
        s.post("hmkj/mall/hmpay/comm/getPayChannelList/card", q -> s.seed.get("payChannels"));
        s.post("hmkj/mall/hmpay/comm/getPayChannelList/appcard", q -> s.seed.get("payChannels"));
        s.post("huanmakj/user/getUserInfoByInviteCode", q -> {
            q.user();
            User inviter = byInviteCode(q.s("inviteCode", ""));
            return Json.obj("id", inviter.id, "nickname", inviter.nickname, "phone", inviter.phone, "avatarUrl", inviter.avatarUrl);
        });
        s.post("huanmakj/user/loginCheckInviteCode", q -> {
            User u = q.user();
            User inviter = byInviteCode(q.s("inviteCode", ""));
            if (inviter.id == u.id) throw StubServer.fail("不能绑定自己的邀请码");
            if (inviters.containsKey(u.id)) throw StubServer.fail("已绑定邀请人");
            inviters.put(u.id, inviter.id);
            return StubServer.Reply.ok(true, "绑定成功");
        });
        s.post("huanmakj/pay/hmpay/submitCard", q -> {
            User u = q.user();
            if (!q.has("payChannel")) throw StubServer.fail("请选择支付方式");
            if (!cards.containsKey(u.id)) throw StubServer.fail("请先确认订单");
            int level = cards.get(u.id);
            return Pay.reply(server.vip.createOrder(u, level), Json.i(card(levels, level), "price"), "回收会员卡");
        });
    }

    private static JsonObject card(List<JsonObject> levels, int type) {
        JsonObject card = Json.find(levels, "level", String.valueOf(type));
        if (card == null) throw StubServer.fail("会员卡不存在");
        return card;
    }

    /** The seed users' invite codes. */
    private String inviteCode(User u) {
        JsonObject seedUser = Json.find(Json.list(server.seed.getAsJsonArray("users")), "id", String.valueOf(u.id));
        return seedUser == null ? "" : Json.s(seedUser, "inviteCode");
    }

    private User byInviteCode(String code) {
        JsonObject seedUser = code.isEmpty() ? null : Json.find(Json.list(server.seed.getAsJsonArray("users")), "inviteCode", code);
        if (seedUser == null) throw StubServer.fail("邀请码不存在");
        return server.accounts.byId(Json.i(seedUser, "id"));
    }

    private JsonObject order(Req q) {
        User u = q.user();
        JsonObject o = Json.find(orders, "id", String.valueOf(q.i("id", -1)));
        if (o == null || Json.i(o, "userId") != u.id) throw StubServer.fail("订单不存在");
        return o;
    }

    private JsonObject store(String storeId) {
        return storeId == null ? null : Json.find(Json.list(seed.getAsJsonArray("stores")), "storeId", storeId);
    }

    private JsonObject row(JsonObject o) {
        JsonObject first = o.getAsJsonArray("list").get(0).getAsJsonObject();
        JsonArray imgs = first.has("imgUrl") && first.get("imgUrl").isJsonArray() ? first.getAsJsonArray("imgUrl") : new JsonArray();
        JsonObject st = store(Json.s(o, "storeId"));
        int status = Json.i(o, "status");
        JsonObject kind = Json.find(Json.list(seed.getAsJsonArray("classes")), "category", Json.s(o, "category"));
        return Json.obj("id", Json.i(o, "id"), "category", kind == null ? Json.s(first, "title").replace("回收：", "") : Json.s(kind, "className"),
                "imgUrl", imgs.size() > 0 ? imgs.get(0).getAsString() : "", "statusName", NAMES[status], "status", status,
                "gmtCreate", Json.s(o, "gmtCreate"), "price", points(o), "pickCode", Json.s(o, "pickCode"),
                "storeInfo", Json.obj("storeName", Json.s(st, "storeName"), "storePhone", Json.s(st, "phone"),
                        "agentAreas", Json.s(st, "area"), "agentAddress", Json.s(st, "address")));
    }

    private static int points(JsonObject o) {
        int sum = 0;
        for (JsonObject item : Json.list(o.getAsJsonArray("list"))) sum += Json.i(item, "price");
        return sum;
    }

    private static int price(List<JsonObject> picks, String styleId, String modelId, String qualityId) {
        JsonObject style = Json.find(picks, "id", String.valueOf(Json.toInt(styleId, -1)));
        JsonObject quality = Json.find(picks, "id", String.valueOf(Json.toInt(qualityId, -1)));
        JsonObject model = Json.find(picks, "id", String.valueOf(Json.toInt(modelId, -1)));
        if (style == null || quality == null) throw StubServer.fail("请选择回收物品");
        int modelRate = model == null ? 100 : Json.i(model, "rate");
        return Json.i(style, "price") * modelRate / 100 * Json.i(quality, "rate") / 100;
    }

    /** Members recycle without a monthly limit; others have the seed's quota. */
    private int quota(User u) {
        return server.vip.level(u) >= 0 ? 9999 : Json.i(seed, "monthlyQuota");
    }

    private int usedThisMonth(User u) {
        int n = 0;
        String month = Json.today().substring(0, 7);
        for (JsonObject o : orders) {
            int st = Json.i(o, "status");
            if (Json.i(o, "userId") == u.id && Json.s(o, "month").equals(month) && st != CANCELLED && st != FAILED) {
                n += o.getAsJsonArray("list").size();
            }
        }
        return n;
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The recycling counts of the Mine page. */
    void counts(User u, JsonObject r) {
        int[] n = new int[NAMES.length];
        for (JsonObject o : orders) if (Json.i(o, "userId") == u.id) n[Json.i(o, "status")]++;
        r.addProperty("recycleUnderReview", n[REVIEWING]);
        r.addProperty("recycleReviewed", n[APPROVED]);
        r.addProperty("recycleWaitConfirm", n[COORDINATING]);
        r.addProperty("recycleCompleted", n[DONE]);
        r.addProperty("recycleFailed", n[FAILED]);
    }

    private JsonObject byId(int id) {
        JsonObject o = Json.find(orders, "id", String.valueOf(id));
        if (o == null) throw new IllegalArgumentException("no recycling order " + id);
        return o;
    }

    void setStatus(int id, int status) {
        byId(id).addProperty("status", status);
    }

    void finish(int id) {
        JsonObject o = byId(id);
        if (Json.i(o, "status") == DONE) return;
        o.addProperty("status", DONE);
        server.accounts.byId(Json.i(o, "userId")).addIntegral(points(o), "回收订单" + id);
    }
}
