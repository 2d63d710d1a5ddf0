/*
 * Registers the VIP handlers on the server as soon as it is built, and keeps its state in memory.
 * Membership lives only in the members map: level() reads it and gives -1 once the expiry has
 * passed. markPaid moves an order from 10 to 50 and calls grant, which adds the days to the later
 * of now and the current expiry and keeps totalSave. Member goods are filtered from the shop's
 * catalogue rather than held here.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The VIP card: membership per user (level, expiry, money saved), VIP orders (bought in
 * the H5 page; a test creates one) whose pay calls return what the Alipay/WeChat stand-ins need and
 * stay unpaid (status 10) until a test marks them paid (50), member coupons and member goods.
 */
final class Vip {
    private static final long DAY = 24L * 3600 * 1000;
    private final StubServer server;
    private final JsonObject seed;
    /** user id -> {level, expires (millis), totalSave} */
    private final Map<Integer, JsonObject> members = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();

    Vip(StubServer s) {
        server = s;
        seed = s.seed.getAsJsonObject("vip");
        s.get("hmkj/member/user/vipOrder/getUserVipInfo", q -> {
            User u = q.user();
            JsonObject m = members.get(u.id);
            boolean active = level(u) >= 0;
            return Json.obj("level", active ? Json.i(m, "level") : 0, "status", active ? 1 : 0, "isOpenVip", active,
                    "expTime", m == null ? "" : Json.time(m.get("expires").getAsLong()),
                    "totalSave", m == null ? 0 : Json.i(m, "totalSave"), "drawNewVip", m == null ? 1 : 0);
        });
        s.post("hmkj/app/user/getUserLevel", q -> level(q.user()));
        s.post("hmkj/member/user/vipOrder/prePay/{}", q -> Json.obj("price", Json.i(order(q, q.param(0)), "price")));
        s.post("hmkj/member/user/vipOrder/pay", q -> {
            JsonObject o = order(q, q.s("orderId"));
            if (Json.i(o, "status") != 10) throw StubServer.fail("订单已支付");
            o.addProperty("payChannel", q.s("payChannel", ""));
            return Pay.reply(Json.s(o, "orderId"), Json.i(o, "price"), "省钱卡");
        });
        s.get("hmkj/member/user/vipOrder/status/{}", q -> Json.i(order(q, q.param(0)), "status"));
        s.post("hmkj/member/app/member/vipMemberCoupon/queryMemberCouponList/{}", q -> {
            User u = q.user();
            return Json.obj("elseCouponResult", level(u) >= 0 ? seed.get("coupons") : new com.google.gson.JsonArray());
        });
        // member goods: typeId 0 cash goods, 1 points goods; by coupon type and name; sorted by
        // sales (soldRuler) or price (priceRuler), 1 descending, 0 ascending
        s.post("hmkj/mall/vip/getVipPorduct", q -> {
            int type = q.i("typeId", 0) == 1 ? 2 : 1;
            String coupon = q.s("couponTypeId", ""), name = q.s("name", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : server.shop.goods()) {
                boolean forCoupon = coupon.isEmpty() || g.has("couponTypeIds") && g.getAsJsonArray("couponTypeIds").toString().contains("\"" + coupon + "\"");
                if ((Json.i(g, "billingType") == 2 ? 2 : 1) == type && forCoupon && Json.s(g, "title").contains(name)) {
                    out.add(Json.obj("id", Json.i(g, "id"), "title", Json.s(g, "title"), "img", Json.s(g, "img"),
                            "money", Json.i(g, "money"), "price", Json.i(g, "money"), "vipPrice", Json.i(g, "vipPrice"),
                            "sales", Json.i(g, "sales"), "billingType", Json.i(g, "billingType"), "billingTypes", Json.i(g, "billingType"),
                            "categoryId", Json.i(g, "categoryId"), "shopId", Json.i(g, "shopId"), "status", 1, "couponTypeId", Json.toInt(coupon, 0)));
                }
            }
            sort(out, q.s("soldRuler", ""), "sales");
            sort(out, q.s("priceRuler", ""), type == 2 ? "vipPrice" : "money");
            return out;
        });
    }

    private static void sort(List<JsonObject> list, String rule, String key) {
        if (rule.isEmpty()) return;
        Comparator<JsonObject> c = Comparator.comparingInt(g -> Json.i(g, key));
        list.sort("1".equals(rule) ? c.reversed() : c);
    }

    private JsonObject order(Req q, String orderId) {
        User u = q.user();
        JsonObject o = Json.find(orders, "orderId", orderId == null ? "" : orderId);
        if (o == null || Json.i(o, "userId") != u.id) throw StubServer.fail("订单不存在");
        return o;
    }

    /** The member level, or -1 when the user is not (or no longer) a member. */
    int level(User u) {
        JsonObject m = members.get(u.id);
        return m == null || m.get("expires").getAsLong() < System.currentTimeMillis() ? -1 : Json.i(m, "level");
    }

    void grant(User u, int level, int days) {
        JsonObject m = members.get(u.id);
        long from = m == null ? System.currentTimeMillis() : Math.max(System.currentTimeMillis(), m.get("expires").getAsLong());
        members.put(u.id, Json.obj("level", level, "expires", from + days * DAY, "totalSave", m == null ? 0 : Json.i(m, "totalSave")));
    }

    String createOrder(User u, int level) {
        JsonObject lv = Json.find(Json.list(seed.getAsJsonArray("levels")), "level", String.valueOf(level));
        if (lv == null) throw new IllegalArgumentException("no VIP level " + level);
        String id = "VIP" + server.nextId();
        orders.add(Json.obj("orderId", id, "userId", u.id, "level", level, "days", Json.i(lv, "days"), "price", Json.i(lv, "price"),
                "status", 10, "gmtCreate", Json.now()));
        return id;
    }

    void markPaid(String orderId) {
        JsonObject o = Json.find(orders, "orderId", orderId);
        if (o == null || Json.i(o, "status") != 10) throw new IllegalStateException("no unpaid VIP order " + orderId);
        o.addProperty("status", 50);
        grant(server.accounts.byId(Json.i(o, "userId")), Json.i(o, "level"), Json.i(o, "days"));
    }
}
