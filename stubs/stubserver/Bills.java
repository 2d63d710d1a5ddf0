/*
 * Answers the bill top-up routes from in-memory lists that last only as long as this object:
 * products, coupons and number segments come from the seed's bills section. Each makeOrderProduct
 * call appends an unpaid order, marks any chosen coupon as used for that user and puts a new
 * account at the front of the user's recent list. The user's points are checked when the order is
 * made but are taken only when markPaid is called with the order's liveId. markPaid also sets the
 * order's status to paid.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Bills and top-ups: phone credit, electricity and gas products from the seed, top-up
 * coupons, bill orders (cash plus points; created unpaid, the pay call returns what the
 * Alipay/WeChat stand-ins need; a test marks one paid, and then it counts as topped up) and the
 * recent accounts list. It also answers the phone tab's number lookup, which the app sends to an
 * outside service (ip138) and which app.server.url points here too.
 */
final class Bills {
    private static final String[] PRODUCTS = {"", "huafei", "dianfei", "ranqi"};
    private final StubServer server;
    private final JsonObject seed;
    private final List<JsonObject> orders = new ArrayList<>();
    /** user id -> recent accounts {id, account, product} */
    private final Map<Integer, List<JsonObject>> recent = new HashMap<>();
    private final Map<Integer, Set<String>> usedCoupons = new HashMap<>();

    Bills(StubServer s) {
        server = s;
        seed = s.seed.getAsJsonObject("bills");
        s.post("hmkj/live-server/livingCosts/queryLiveTip", q -> Json.s(seed, "tip"));
        // The number lookup the phone tab sends to its outside service (ip138): region, city and
        // carrier of the number's segment (its first seven digits).
        s.get("mobile/", q -> {
            String mobile = q.s("mobile", "");
            JsonObject segments = seed.getAsJsonObject("numberSegments");
            String segment = mobile.length() == 11 ? mobile.substring(0, 7) : "";
            return StubServer.Reply.json(200, segments.has(segment)
                    ? Json.obj("ret", "ok", "mobile", mobile, "data", segments.get(segment))
                    : Json.obj("ret", "err", "msg", "未查到号码归属地"));
        });
        s.post("hmkj/live-server/livingCosts/queryLivingProduct", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : products(q.s("type", ""))) {
                JsonObject row = p.deepCopy();
                row.addProperty("select", false);
                out.add(row);
            }
            return out;
        });
        s.post("hmkj/live-server/livingCosts/queryUserCoupon", q -> coupons(q.user(), 0, Integer.MAX_VALUE));
        s.post("hmkj/live-server/livingCosts/queryUserByProductCoupon", q ->
                coupons(q.user(), q.i("type", 0), q.i("limitAmount", 0)));
        s.post("hmkj/live-server/livingCosts/makeOrderProduct", q -> {
            User u = q.user();
            String product = q.s("product", "");
            JsonObject p = Json.find(products(product), "product_code", q.s("productCode", ""));
            if (p == null) throw StubServer.fail("请选择充值面额");
            String account = q.s("account", "").trim();
            if (account.isEmpty()) throw StubServer.fail("请输入充值账号");
            int cash = (int) Math.round(p.get("product_price").getAsDouble());
            int points = Json.i(p, "product_gold");
            if (points > u.integral) throw StubServer.fail("积分不足");
            String couponId = q.s("ucouponId", "");
            if (!couponId.isEmpty()) {
                JsonObject c = Json.find(coupons(u, typeOf(product), Json.i(p, "product_value")), "ucouponId", couponId);
                if (c == null) throw StubServer.fail("优惠券不可用");
                cash = Math.max(0, cash - Json.i(c, "couponValue"));
                usedCoupons.computeIfAbsent(u.id, k -> new HashSet<>()).add(couponId);
            }
            String liveId = "L" + s.nextId();
            JsonObject o = Json.obj("liveId", liveId, "orderNo", "LC" + System.currentTimeMillis() + liveId, "userId", u.id,
                    "product", product, "liveAccount", account, "productCode", Json.s(p, "product_code"),
                    "liveDesc", Json.s(p, "product_name"), "area", q.s("area", ""), "city", q.s("city", ""),
                    "livePrice", cash, "liveGold", points, "payStatus", 0, "liveRate", 0, "payChannel", q.s("channel", ""),
                    "createTime", Json.now(), "liveOver", "");
            orders.add(o);
            List<JsonObject> mine = recent.computeIfAbsent(u.id, k -> new ArrayList<>());
            if (Json.find(mine, "account", account) == null) {
                mine.add(0, Json.obj("id", s.nextId(), "account", account, "product", product));
            }
            return Pay.reply(Json.s(o, "orderNo"), cash, Json.s(p, "product_name"));
        });
        s.post("hmkj/live-server/livingCosts/queryLivingList", q -> {
            User u = q.user();
            List<JsonObject> mine = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) if (Json.i(orders.get(i), "userId") == u.id) mine.add(orders.get(i));
            return Json.obj("records", Json.arr(Json.page(mine, q.i("pageNum", 1), q.i("pageSize", 20))),
                    "total", mine.size());
        });
        s.post("hmkj/live-server/livingCosts/queryLivingStatus", q -> {
            User u = q.user();
            JsonObject o = Json.find(orders, "liveId", q.s("liveId", ""));
            if (o == null || Json.i(o, "userId") != u.id) throw StubServer.fail("记录不存在");
            return o;
        });
        s.post("hmkj/live-server/recharge/queryRechargeRecordList", q -> {
            String product = PRODUCTS[Math.max(0, Math.min(3, q.i("rechargeType", 1)))];
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : recent.getOrDefault(q.user().id, List.of())) if (Json.s(r, "product").equals(product)) out.add(r);
            return out;
        });
        s.post("hmkj/live-server/recharge/clearRechargeRecord", q ->
                recent.getOrDefault(q.user().id, new ArrayList<>()).removeIf(r -> Json.i(r, "id") == q.i("id", -1)));
    }

    private List<JsonObject> products(String type) {
        return seed.getAsJsonObject("products").has(type) ? Json.list(seed.getAsJsonObject("products").getAsJsonArray(type)) : List.of();
    }

    private static int typeOf(String product) {
        for (int i = 1; i < PRODUCTS.length; i++) if (PRODUCTS[i].equals(product)) return i;
        return 0;
    }

    /** The user's unused top-up coupons of the type (0 = any) whose threshold the face value meets. */
    private List<JsonObject> coupons(User u, int type, int faceValue) {
        Set<String> used = usedCoupons.getOrDefault(u.id, Set.of());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Json.list(seed.getAsJsonArray("coupons"))) {
            if (!used.contains(Json.s(c, "ucouponId")) && (type == 0 || Json.i(c, "type") == type)
                    && faceValue >= Json.i(c, "limitAmount")) {
                out.add(c);
            }
        }
        return out;
    }

    void markPaid(String liveId) {
        JsonObject o = Json.find(orders, "liveId", liveId);
        if (o == null || Json.i(o, "payStatus") != 0) throw new IllegalStateException("no unpaid bill order " + liveId);
        server.accounts.byId(Json.i(o, "userId")).addIntegral(-Json.i(o, "liveGold"), Json.s(o, "liveDesc"));
        o.addProperty("payStatus", 1);
        o.addProperty("liveRate", 1);
        o.addProperty("liveOver", Json.now());
    }
}
