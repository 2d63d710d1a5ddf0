package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The mall: catalogue from the seed (cash goods billingType 1, points goods 2),
 * search, favourites, cart with ticked items and totals, addresses, coupons, orders with their
 * statuses (10 unpaid, 20 to ship, 30 to receive, 40 to review, 50 done, 60 refunding), refunds and
 * reviews. Money in cents, points in hundredths. Orders start unpaid; a pay call hands back what
 * the Alipay/WeChat stand-ins need and leaves the order unpaid (markPaid is the test's call), except
 * an order with nothing left to pay in cash, which its points settle at once.
 */
final class Shop {
    static final int UNPAID = 10, TO_SHIP = 20, TO_RECEIVE = 30, TO_REVIEW = 40, DONE = 50, REFUNDING = 60;
    private final StubServer server;
    private final JsonObject seed;
    private final Map<Integer, JsonObject> goods = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> skus = new HashMap<>();
    private final Map<Integer, JsonObject> shops = new HashMap<>();
    private final Map<Integer, Set<Integer>> favourites = new HashMap<>();
    private final Map<Integer, List<JsonObject>> carts = new HashMap<>();
    private final Map<Integer, List<JsonObject>> addresses = new HashMap<>();
    /** user id -> ids of coupons (mall and free-mail) already used */
    private final Map<Integer, Set<Integer>> usedCoupons = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();

    Shop(StubServer s) {
        server = s;
        seed = s.seed;
        for (JsonObject shop : Json.list(seed.getAsJsonArray("shops"))) shops.put(Json.i(shop, "id"), shop);
        for (JsonObject g : Json.list(seed.getAsJsonArray("goods"))) {
            goods.put(Json.i(g, "id"), g);
            for (JsonObject k : Json.list(g.getAsJsonArray("skus"))) {
                k.addProperty("spuId", Json.i(g, "id"));
                skus.put(Json.i(k, "id"), k);
            }
        }
        catalogue(s);
        cart(s);
        addresses(s);
        orders(s);
    }

    java.util.Collection<JsonObject> goods() {
        return goods.values();
    }

    // ---- catalogue, search, favourites ----

    private void catalogue(StubServer s) {
        s.post("huanmakj/GroupShop/appIndexData", q -> Json.obj("banner", seed.get("banners"),
                "classification", seed.get("classification")));
        s.post("hmkj/mall/merchantInfoPre/categoryByList", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : Json.list(seed.getAsJsonArray("categories"))) {
                out.add(Json.obj("title", Json.s(c, "title"), "select", false, "childrenList", c.get("childrenList")));
            }
            return out;
        });
        s.post("hmkj/mall/openapi/app/activity/getAllAppActivityType", q -> seed.get("activities"));
        s.post("huanmakj/search/GetRecomMend", q -> {
            List<JsonObject> hot = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("hotSearch")) hot.add(Json.obj("recommendName", e.getAsString()));
            return Json.obj("list", Json.arr(Json.page(hot, 1, q.i("limit", 20))));
        });
        s.get("hmkj/mall/openapi/getRankingList", q -> {
            List<JsonObject> bySales = new ArrayList<>(goods.values());
            bySales.sort(Comparator.comparingInt(g -> -Json.i(g, "sales")));
            List<JsonObject> newest = new ArrayList<>(goods.values());
            newest.sort(Comparator.comparing((JsonObject g) -> Json.s(g, "gmtCreate")).reversed());
            return Json.obj("rankList", Json.arr(brief(bySales)), "newList", Json.arr(brief(newest)));
        });
        // points goods, filtered by points range and title
        s.post("hmkj/mall/app/cashZone/getProductPageCashZone", q -> {
            Set<Integer> types = new HashSet<>();
            for (JsonElement e : q.arr("billingTypes")) types.add(Json.toInt(e.getAsString(), 0));
            int min = Json.toInt(q.s("minPrice"), 0) * 100, max = Json.toInt(q.s("maxPrice"), Integer.MAX_VALUE / 100) * 100;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : search(q.s("title", ""))) {
                int points = Json.i(g, "vipPrice");
                if ((types.isEmpty() || types.contains(Json.i(g, "billingType"))) && points >= min && points <= max) {
                    out.add(item(g));
                }
            }
            return Json.paged(out, q.i("currentPage", 1), q.i("limit", 20));
        });
        // cash goods: the cash zone, the 9.9 zone (maxMoney), search, and a category with filters
        s.post("hmkj/mall/openapi/product/getCommendShopList", q -> {
            String category = q.s("categoryId", "");
            int maxMoney = q.i("maxMoney", Integer.MAX_VALUE);
            int min = Json.toInt(q.s("minPrice"), 0) * 100, max = Json.toInt(q.s("maxPrice"), Integer.MAX_VALUE / 100) * 100;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : search(q.s("title", ""))) {
                int money = Json.i(g, "money");
                if (Json.i(g, "billingType") != 2 && money <= maxMoney && money >= min && money <= max
                        && (category.isEmpty() || Json.s(g, "categoryId").equals(category))) {
                    found.add(g);
                }
            }
            String orderBy = q.s("orderBy", "");
            boolean asc = "true".equals(q.s("isAsc"));
            if (orderBy.equals("price") || orderBy.equals("gmtCreate")) {
                String key = orderBy.equals("price") ? "money" : "gmtCreate";
                Comparator<JsonObject> c = key.equals("money") ? Comparator.comparingInt(g -> Json.i(g, "money"))
                        : Comparator.comparing(g -> Json.s(g, "gmtCreate"));
                found.sort(asc ? c : c.reversed());
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : found) out.add(item(g));
            JsonObject page = Json.paged(out, q.i("currentPage", 1), q.i("limit", 200));
            return Json.obj("success", true, "code", "0", "result", page);
        });
        // related goods: same category (sent as "title"), then the rest of the same billing type
        s.post("huanmakj/search/GetrelevantShopList", q -> {
            String category = q.s("title", "");
            int type = q.i("billingType", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : goods.values()) if (Json.s(g, "categoryId").equals(category)) out.add(item(g));
            for (JsonObject g : goods.values()) {
                if (!Json.s(g, "categoryId").equals(category) && Json.i(g, "billingType") == type) out.add(item(g));
            }
            return Json.paged(out, q.i("currentPage", 1), q.i("limit", 10));
        });
        s.post("huanmakj/product/getProduct", q -> {
            JsonObject g = goods.get(q.i("spuId", -1));
            if (g == null) throw StubServer.fail("商品不存在");
            User u = q.userOrNull();
            JsonArray data = new JsonArray();
            JsonArray skuList = new JsonArray();
            for (JsonObject k : Json.list(g.getAsJsonArray("skus"))) {
                data.add(Json.obj("message", Json.s(k, "title"), "select", false, "img", Json.s(k, "img")));
                skuList.add(Json.obj("id", Json.i(k, "id"), "skuId", Json.i(k, "id"), "title", Json.s(k, "title"),
                        "money", Json.i(k, "money"), "vipPrice", Json.i(k, "vipPrice"), "stock", Json.i(k, "stock")));
            }
            JsonObject r = item(g);
            r.add("imgList", g.get("imgList"));
            r.add("detail", g.get("detail"));
            r.add("attributeList", g.get("attributes"));
            // a product without a spec title has its skus but no spec group
            r.add("specificationList", Json.arr(g.has("spec") ? List.of(Json.obj("title", Json.s(g, "spec"), "data", data)) : List.of()));
            r.add("skuList", skuList);
            r.addProperty("favorite", u != null && favourites(u).contains(Json.i(g, "id")));
            return r;
        });
        // the one-cent-buy H5 page for this user: a plain page that this server serves
        s.get("hmkj/live-server/oneMoney/getDouYinUrl", q -> {
            if (!q.has("openID")) throw StubServer.fail("请先登录");
            return s.url() + "web/one-cent?openID=" + q.s("openID") + "&mobile=" + q.s("mobile", "");
        });
        s.post("huanmakj/favorite/create", q -> favourites(q.user()).add(spu(q)));
        s.post("huanmakj/favorite/delete", q -> favourites(q.user()).remove(spu(q)));
        s.post("hmkj/mall/place/order/queryUserBalance", q -> {
            User u = q.user();
            return Json.obj("walletBalance", u.wallet, "integralBalance", u.integral, "activityBalance", 0);
        });
    }

    private int spu(Req q) {
        int id = q.i("spuId", -1);
        if (!goods.containsKey(id)) throw StubServer.fail("商品不存在");
        return id;
    }

    private Set<Integer> favourites(User u) {
        return favourites.computeIfAbsent(u.id, k -> new HashSet<>());
    }

    private List<JsonObject> search(String title) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods.values()) if (Json.s(g, "title").contains(title.trim())) out.add(g);
        out.sort(Comparator.comparingInt(g -> -Json.i(g, "sales")));
        return out;
    }

    private static List<JsonObject> brief(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : list.subList(0, Math.min(10, list.size()))) {
            out.add(Json.obj("id", Json.i(g, "id"), "title", Json.s(g, "title"), "billingType", Json.i(g, "billingType"),
                    "categoryId", Json.i(g, "categoryId")));
        }
        return out;
    }

    /** A goods row as the list beans read it. */
    private JsonObject item(JsonObject g) {
        JsonObject shop = shops.get(Json.i(g, "shopId"));
        return Json.obj("id", Json.i(g, "id"), "title", Json.s(g, "title"), "img", Json.s(g, "img"),
                "money", Json.i(g, "money"), "price", Json.i(g, "money"), "vipPrice", Json.i(g, "vipPrice"),
                "originalPrice", Json.i(g, "originalPrice"), "sales", Json.i(g, "sales"),
                "categoryId", Json.i(g, "categoryId"), "billingType", Json.i(g, "billingType"),
                "billingTypes", Json.i(g, "billingType"), "shopId", Json.i(g, "shopId"), "unit", Json.s(g, "unit"),
                "status", 1, "commodityType", 1, "showVip", 0, "gmtCreate", Json.s(g, "gmtCreate"),
                "gmtUpdate", Json.s(g, "gmtCreate"), "mostDiscountedTitle", "", "descriptionPrice", "",
                "supplierName", shop == null ? "" : Json.s(shop, "shopName"),
                "shopInfo", shop == null ? null : Json.obj("id", Json.i(shop, "id"), "shopName", Json.s(shop, "shopName"),
                        "shopLogo", Json.s(shop, "shopLogo")));
    }

    private JsonObject sku(int id) {
        JsonObject k = skus.get(id);
        if (k == null) throw StubServer.fail("商品规格不存在");
        return k;
    }

    private JsonObject goodsOf(JsonObject sku) {
        return goods.get(Json.i(sku, "spuId"));
    }

    // ---- cart ----

    private void cart(StubServer s) {
        s.post("huanmakj/cart/getCartList", q -> {
            List<JsonObject> cart = cart(q.user());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : cart) list.add(cartRow(c));
            return Json.obj("list", Json.arr(list), "selectedList", Json.arr(selected(cart)));
        });
        s.post("huanmakj/cart/addCartItem", q -> {
            List<JsonObject> cart = cart(q.user());
            JsonObject k = sku(q.i("skuId", -1));
            int num = Math.max(1, q.i("num", 1));
            JsonObject c = Json.find(cart, "skuId", Json.s(k, "id"));
            if (c == null) cart.add(Json.obj("id", server.nextId(), "skuId", Json.i(k, "id"), "num", num, "check", false));
            else c.addProperty("num", Json.i(c, "num") + num);
            return StubServer.Reply.ok(true, "添加购物车成功");
        });
        s.post("huanmakj/cart/updateCartItemNum", q -> {
            List<JsonObject> cart = cart(q.user());
            JsonObject c = Json.find(cart, "id", String.valueOf(q.i("id", -1)));
            if (c == null) throw StubServer.fail("购物车中没有该商品");
            c.addProperty("num", Math.max(1, q.i("num", 1)));
            return cartTotals(cart, cart);
        });
        s.post("huanmakj/cart/checkCartItems", q -> {
            List<JsonObject> cart = cart(q.user());
            boolean check = q.i("status", 1) == 1;
            for (JsonElement e : q.arr("skuIds")) {
                JsonObject c = Json.find(cart, "skuId", String.valueOf(Json.toInt(e.getAsString(), -1)));
                if (c != null) c.addProperty("check", check);
            }
            return cartTotals(cart, cart);
        });
        s.post("huanmakj/cart/shoppingCartSelection", q -> tickAll(q.user(), true));
        s.post("huanmakj/cart/shoppingCartNoSelection", q -> tickAll(q.user(), false));
        s.post("huanmakj/cart/cartUpdateSku", q -> {
            List<JsonObject> cart = cart(q.user());
            JsonObject c = Json.find(cart, "skuId", String.valueOf(q.i("skuId", -1)));
            JsonObject to = sku(q.i("updateSkuId", -1));
            if (c == null) throw StubServer.fail("购物车中没有该商品");
            JsonObject same = Json.find(cart, "skuId", Json.s(to, "id"));
            if (same != null && same != c) cart.remove(same);
            c.addProperty("skuId", Json.i(to, "id"));
            c.addProperty("num", Math.max(1, q.i("num", Json.i(c, "num"))));
            return cartTotals(cart, List.of(c));
        });
        s.post("huanmakj/cart/removeCartItemBatch", q -> {
            List<JsonObject> cart = cart(q.user());
            Set<String> ids = new HashSet<>();
            for (JsonElement e : q.arr("idList")) ids.add(String.valueOf(Json.toInt(e.getAsString(), -1)));
            cart.removeIf(c -> ids.contains(Json.s(c, "id")));
            return true;
        });
        // cart checkout totals: ticked cash total with the freight (the highest, as the order
        // charges it) and the points it deducts
        s.post("hmkj/mall/place/order/calculateDiscountAmount", q -> {
            List<JsonObject> ticked = ticked(cart(q.user()));
            int cash = 0, points = 0, freight = 0;
            for (JsonObject c : ticked) {
                JsonObject k = sku(Json.i(c, "skuId"));
                cash += Json.i(k, "money") * Json.i(c, "num");
                points += Json.i(k, "vipPrice") * Json.i(c, "num");
                freight = Math.max(freight, Json.i(goodsOf(k), "freight"));
            }
            return Json.obj("selectedAmount", cash + freight, "discountAmount", points, "selectedIntegral", points);
        });
    }

    private List<JsonObject> cart(User u) {
        return carts.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private JsonObject tickAll(User u, boolean check) {
        List<JsonObject> cart = cart(u);
        for (JsonObject c : cart) c.addProperty("check", check);
        return cartTotals(cart, cart);
    }

    private static List<JsonObject> ticked(List<JsonObject> cart) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cart) if (c.get("check").getAsBoolean()) out.add(c);
        return out;
    }

    /** A cart row; the cart shows its points (the sku's vipPrice, hundredths) as originalPrice. */
    private JsonObject cartRow(JsonObject c) {
        JsonObject k = sku(Json.i(c, "skuId"));
        JsonObject g = goodsOf(k);
        return Json.obj("id", Json.i(c, "id"), "skuId", Json.i(k, "id"), "spuId", Json.i(g, "id"),
                "num", Json.i(c, "num"), "check", c.get("check").getAsBoolean(), "title", Json.s(g, "title"),
                "skuTitle", Json.s(k, "title"), "skuImg", Json.s(k, "img"), "spuImg", Json.s(g, "img"),
                "money", Json.i(k, "money"),
                "originalPrice", Json.i(k, "vipPrice"), "billingType", Json.i(g, "billingType"),
                "categoryId", Json.i(g, "categoryId"));
    }

    private List<JsonObject> selected(List<JsonObject> cart) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : ticked(cart)) out.add(cartRow(c));
        return out;
    }

    /** {selectedAmount, selectedList, list}: the ticked cash total, the ticked rows and the rows asked about. */
    private JsonObject cartTotals(List<JsonObject> cart, List<JsonObject> rows) {
        int amount = 0;
        for (JsonObject c : ticked(cart)) amount += Json.i(sku(Json.i(c, "skuId")), "money") * Json.i(c, "num");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : rows) list.add(cartRow(c));
        return Json.obj("selectedAmount", amount, "selectedList", Json.arr(selected(cart)), "list", Json.arr(list));
    }

    // ---- addresses ----

    private void addresses(StubServer s) {
        s.post("huanmakj/address/list", q -> addresses(q.user()));
        s.post("huanmakj/address/create", q -> {
            List<JsonObject> list = addresses(q.user());
            JsonObject a = Json.obj("id", server.nextId());
            fill(a, q);
            list.add(a);
            settleDefault(list, a);
            return StubServer.Reply.ok(Json.i(a, "id"), "添加成功");
        });
        s.post("huanmakj/address/edit", q -> {
            List<JsonObject> list = addresses(q.user());
            JsonObject a = address(list, q);
            fill(a, q);
            settleDefault(list, a);
            return StubServer.Reply.ok(Json.i(a, "id"), "编辑成功");
        });
        s.post("huanmakj/address/delete", q -> {
            List<JsonObject> list = addresses(q.user());
            JsonObject a = address(list, q);
            list.remove(a);
            if (Json.i(a, "defaultAddress") == 1 && !list.isEmpty()) list.get(0).addProperty("defaultAddress", 1);
            return true;
        });
        s.post("huanmakj/address/setDefAddress", q -> {
            List<JsonObject> list = addresses(q.user());
            JsonObject a = address(list, q);
            a.addProperty("defaultAddress", 1);
            settleDefault(list, a);
            return a;
        });
        s.post("huanmakj/address/getAddressById", q -> address(addresses(q.user()), q));
        // with no address yet an empty object, so the checkout asks the user to choose one
        s.post("huanmakj/address/getDefAddress", q -> {
            JsonObject a = Json.find(addresses(q.user()), "defaultAddress", "1");
            return a == null ? new JsonObject() : a;
        });
    }

    private List<JsonObject> addresses(User u) {
        return addresses.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    /** The user's address with the id, or null. */
    JsonObject address(User u, int id) {
        return Json.find(addresses(u), "id", String.valueOf(id));
    }

    private static JsonObject address(List<JsonObject> list, Req q) {
        JsonObject a = Json.find(list, "id", String.valueOf(q.i("addressId", -1)));
        if (a == null) throw StubServer.fail("地址不存在");
        return a;
    }

    private static void fill(JsonObject a, Req q) {
        for (String k : new String[]{"consignee", "phone", "province", "city", "county", "street", "address",
                "fullAddress", "community", "storeCode"}) {
            a.addProperty(k, q.s(k, ""));
        }
        if (Json.s(a, "consignee").isEmpty()) throw StubServer.fail("请输入收货姓名");
        if (!Json.s(a, "phone").matches("1\\d{10}")) throw StubServer.fail("请输入正确的手机号码");
        if (Json.s(a, "address").isEmpty()) throw StubServer.fail("请输入详细地址");
        a.addProperty("defaultAddress", q.i("defaultAddress", 0) == 1 ? 1 : 0);
    }

    /** Keeps exactly one default: the given one if it is marked, else the first. */
    private static void settleDefault(List<JsonObject> list, JsonObject a) {
        boolean marked = Json.i(a, "defaultAddress") == 1;
        for (JsonObject o : list) if (marked && o != a) o.addProperty("defaultAddress", 0);
        if (Json.find(list, "defaultAddress", "1") == null && !list.isEmpty()) list.get(0).addProperty("defaultAddress", 1);
    }

    // ---- coupons, checkout, orders ----

    private void orders(StubServer s) {
        s.post("hmkj/mall/coupon/getUserCouponList", q -> {
            User u = q.user();
            JsonObject p = q.obj("param");
            int amount = 0;
            if (p.has("skuId")) amount = Json.i(sku(Json.i(p, "skuId")), "money") * Math.max(1, Json.i(p, "num"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : coupons(u, "coupons")) {
                JsonObject row = c.deepCopy();
                row.addProperty("usable", amount >= Json.i(c, "limit"));
                out.add(row);
            }
            return Json.obj("list", Json.arr(Json.page(out, q.i("pageNum", 1), q.i("pageSize", 20))));
        });
        s.get("hmkj/mall/coupon/getFreeMailCouponList", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : coupons(q.user(), "freeMailCoupons")) if (Json.s(c, "type").equals(q.s("type", "3"))) out.add(c);
            return out;
        });
        s.get("hmkj/pay/commonPay/getAppNameList/{}/{}", q -> seed.get("payChannels"));
        s.post("hmkj/mall/hmpay/comm/getPayChannelList/APPMALL", q -> seed.get("payChannels"));
        s.post("huanmakj/order/goodsOrderConfirmation", q -> {
            JsonObject k = sku(q.i("skuId", -1));
            int num = Math.max(1, q.i("num", 1));
            int freight = Json.i(goodsOf(k), "freight");
            return Json.obj("goodsPrice", Json.i(k, "money") * num, "selectedAmount", Json.i(k, "money") * num + freight,
                    "selectedIntegral", Json.i(k, "vipPrice") * num, "freightPrice", freight);
        });
        s.post("hmkj/mall/place/order/goodsOrderConfirm", q -> {
            JsonObject k = sku(q.i("skuId", -1));
            int num = Math.max(1, q.i("num", 1));
            return Json.obj("goodsPrice", Json.i(k, "money") * num, "freightPrice", Json.i(goodsOf(k), "freight"),
                    "integralPrice", Json.i(k, "vipPrice") * num);
        });
        s.post("hmkj/mall/place/order/takeOrder", this::takeOrder);
        s.post("hmkj/mall/place/order/submitPay", q -> {
            User u = q.user();
            List<JsonObject> mine = new ArrayList<>();
            int cash = 0;
            for (JsonElement e : q.arr("orderNos")) {
                JsonObject o = order(u, e.getAsString());
                if (Json.i(o, "status") != UNPAID) throw StubServer.fail("订单已支付");
                mine.add(o);
                cash += Json.i(o, "payPrice");
            }
            if (mine.isEmpty()) throw StubServer.fail("请选择订单");
            String channel = q.s("payChannel", "");
            for (JsonObject o : mine) o.addProperty("payChannel", channel);
            if (cash == 0) {
                for (JsonObject o : mine) pay(o);
                return Json.obj("status", true, "body", "");
            }
            String no = Json.s(mine.get(0), "orderNo");
            JsonObject r = Pay.reply(no, cash, "商城订单");
            r.addProperty("status", false);
            return r;
        });
        s.post("huanmakj/order/getOrderPage", q -> {
            User u = q.user();
            int status = q.i("status", 0);
            List<JsonObject> out = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i);
                if (Json.i(o, "userId") == u.id && (status == 0 || Json.i(o, "status") == status)) out.add(o);
            }
            return Json.obj("list", Json.arr(Json.page(out, q.i("currentPage", 1), q.i("limit", 20))));
        });
        s.post("huanmakj/order/getOrderDetail", q -> {
            User u = q.user();
            JsonObject o = Json.find(orders, "id", String.valueOf(q.i("orderId", -1)));
            if (o == null || Json.i(o, "userId") != u.id) throw StubServer.fail("订单不存在");
            return o;
        });
        s.post("huanmakj/order/confirm", q -> {
            JsonObject o = order(q.user(), q.s("orderNo"));
            if (Json.i(o, "status") != TO_RECEIVE) throw StubServer.fail("订单未发货");
            o.addProperty("status", TO_REVIEW);
            return true;
        });
        s.post("huanmakj/order/getRefundWhyList", q -> seed.get("refundReasons"));
        s.post("huanmakj/order/refund/submit", q -> {
            JsonObject o = order(q.user(), q.s("orderNo"));
            int st = Json.i(o, "status");
            if (st != TO_SHIP && st != TO_RECEIVE) throw StubServer.fail("该订单不能退款");
            if (!q.has("refundWhy")) throw StubServer.fail("请选择退款原因");
            o.add("refund", Json.obj("refundWhy", q.s("refundWhy"), "refundReason", q.s("refundReason", ""),
                    "refundImg", q.s("refundImg", ""), "statusBefore", st, "gmtCreate", Json.now()));
            o.addProperty("status", REFUNDING);
            return StubServer.Reply.ok(true, "提交成功");
        });
        s.post("huanmakj/order/cancelApplication", q -> {
            JsonObject o = order(q.user(), q.s("orderNo"));
            if (Json.i(o, "status") != REFUNDING) throw StubServer.fail("该订单没有退款申请");
            o.addProperty("status", Json.i(o.getAsJsonObject("refund"), "statusBefore"));
            o.remove("refund");
            return StubServer.Reply.ok(true, "取消退款成功");
        });
        s.post("huanmakj/appraise/create", q -> {
            User u = q.user();
            JsonObject o = Json.find(orders, "id", String.valueOf(q.i("orderId", -1)));
            if (o == null || Json.i(o, "userId") != u.id) throw StubServer.fail("订单不存在");
            if (Json.i(o, "status") != TO_REVIEW) throw StubServer.fail("该订单不能评价");
            if (!q.has("content")) throw StubServer.fail("请输入评论内容");
            JsonObject g = goods.get(q.i("spuId", -1));
            if (g == null) throw StubServer.fail("商品不存在");
            if (!g.has("reviews")) g.add("reviews", new JsonArray());
            g.getAsJsonArray("reviews").add(Json.obj("userId", u.id, "orderId", Json.i(o, "id"), "skuId", q.i("skuId", 0),
                    "score", Math.max(1, Math.min(5, q.i("score", 1))), "content", q.s("content"),
                    "imgUrl", q.s("imgUrl", ""), "gmtCreate", Json.now()));
            o.addProperty("status", DONE);
            return StubServer.Reply.ok(true, "评价成功");
        });
        s.post("huanmakj/user/getUserOrderInfo", q -> {
            User u = q.user();
            JsonObject r = Json.obj("id", u.id, "wallet", u.wallet, "integralBalance", u.integral,
                    "adderssNum", addresses(u).size(), "userOrderAll", count(u, 0), "userOrderPayMent", count(u, UNPAID),
                    "userOrderDeliver", count(u, TO_SHIP), "userOrderReceiving", count(u, TO_RECEIVE),
                    "userOrderEvaluate", count(u, TO_REVIEW), "collect", favourites(u).size());
            server.recycle.counts(u, r);
            return r;
        });
    }

    private List<JsonObject> coupons(User u, String kind) {
        Set<Integer> used = usedCoupons.getOrDefault(u.id, Set.of());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Json.list(seed.getAsJsonArray(kind))) if (!used.contains(Json.i(c, "id"))) out.add(c);
        return out;
    }

    private int count(User u, int status) {
        int n = 0;
        for (JsonObject o : orders) if (Json.i(o, "userId") == u.id && (status == 0 || Json.i(o, "status") == status)) n++;
        return n;
    }

    private JsonObject order(User u, String orderNo) {
        JsonObject o = Json.find(orders, "orderNo", orderNo == null ? "" : orderNo);
        if (o == null || Json.i(o, "userId") != u.id) throw StubServer.fail("订单不存在");
        return o;
    }

    /**
     * Creates an unpaid order: from the ticked cart rows when submitted from the cart (location "2")
     * and any are ticked, else the one sku. deduction "3" pays the points part with points (checked
     * here, taken when the order is paid); otherwise the points part is paid in cash.
     */
    private Object takeOrder(Req q) {
        User u = q.user();
        JsonObject addr = Json.find(addresses(u), "id", String.valueOf(q.i("addressId", -1)));
        if (addr == null) throw StubServer.fail("请选择收货地址");
        List<JsonObject> cart = cart(u);
        List<JsonObject> lines = new ArrayList<>();
        boolean fromCart = "2".equals(q.s("submitOrderLocation")) && !ticked(cart).isEmpty();
        if (fromCart) {
            for (JsonObject c : ticked(cart)) lines.add(Json.obj("skuId", Json.i(c, "skuId"), "num", Json.i(c, "num")));
        } else {
            lines.add(Json.obj("skuId", q.i("skuId", -1), "num", Math.max(1, q.i("num", 1))));
        }
        boolean byPoints = "3".equals(q.s("deduction"));
        int id = server.nextId();
        String orderNo = "HM" + System.currentTimeMillis() + id;
        int cash = 0, points = 0, freight = 0;
        JsonArray skuList = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject k = sku(Json.i(line, "skuId"));
            JsonObject g = goodsOf(k);
            int num = Json.i(line, "num");
            if (Json.i(k, "stock") < num) throw StubServer.fail("库存不足");
            int money = Json.i(k, "money"), vipPrice = Json.i(k, "vipPrice");
            cash += (byPoints ? money : money + vipPrice) * num;
            points += byPoints ? vipPrice * num : 0;
            freight = Math.max(freight, Json.i(g, "freight"));
            skuList.add(Json.obj("id", id, "orderId", id, "orderNo", orderNo, "spuId", Json.i(g, "id"), "skuId", Json.i(k, "id"),
                    "img", Json.s(g, "img"), "spuTitle", Json.s(g, "title"), "title", Json.s(k, "title"),
                    "money", money, "price", money, "integralPrice", byPoints ? vipPrice : 0, "num", num,
                    "unit", Json.s(g, "unit"), "gmtCreate", Json.now()));
        }
        if (points > u.integral) throw StubServer.fail("积分不足");
        Set<Integer> used = usedCoupons.computeIfAbsent(u.id, k -> new HashSet<>());
        int couponPrice = 0;
        int couponId = q.i("couponUserId", 0);
        if (couponId != 0) {
            JsonObject c = Json.find(coupons(u, "coupons"), "id", String.valueOf(couponId));
            if (c == null || cash < Json.i(c, "limit")) throw StubServer.fail("不满足使用条件，无法使用该优惠券");
            couponPrice = Math.min(cash, Json.i(c, "discount"));
            used.add(couponId);
        }
        if (q.i("freeMail", 0) == 1 && freight > 0) {
            List<JsonObject> free = coupons(u, "freeMailCoupons");
            if (free.isEmpty()) throw StubServer.fail("没有可用的包邮券");
            used.add(Json.i(free.get(0), "id"));
            freight = 0;
        }
        for (JsonObject line : lines) {
            JsonObject k = sku(Json.i(line, "skuId"));
            k.addProperty("stock", Json.i(k, "stock") - Json.i(line, "num"));
        }
        if (fromCart) cart.removeAll(ticked(cart));
        JsonObject o = Json.obj("id", id, "orderNo", orderNo, "userId", u.id, "status", UNPAID, "skuList", skuList,
                "nickname", Json.s(addr, "consignee"), "phone", Json.s(addr, "phone"), "province", Json.s(addr, "province"),
                "city", Json.s(addr, "city"), "county", Json.s(addr, "county"), "address", Json.s(addr, "street") + Json.s(addr, "address"),
                "freightPrice", freight, "couponPrice", couponPrice, "payPrice", cash - couponPrice + freight,
                "integralTotal", points, "payChannel", "", "shipRemark", q.s("mono", ""), "gmtCreate", Json.now(),
                "gmtPay", "", "gmtShip", "", "shipCode", "", "shipNo", "");
        orders.add(o);
        return Json.obj("orderNos", List.of(orderNo));
    }

    /** Settles an order: takes its points, counts the sales, and it waits to be shipped. */
    private void pay(JsonObject o) {
        User u = server.accounts.byId(Json.i(o, "userId"));
        u.addIntegral(-Json.i(o, "integralTotal"), "商城订单" + Json.s(o, "orderNo"));
        for (JsonObject line : Json.list(o.getAsJsonArray("skuList"))) {
            JsonObject g = goods.get(Json.i(line, "spuId"));
            g.addProperty("sales", Json.i(g, "sales") + Json.i(line, "num"));
        }
        o.addProperty("status", TO_SHIP);
        o.addProperty("gmtPay", Json.now());
    }

    void markPaid(String orderNo) {
        JsonObject o = Json.find(orders, "orderNo", orderNo);
        if (o == null || Json.i(o, "status") != UNPAID) throw new IllegalStateException("no unpaid order " + orderNo);
        pay(o);
    }

    void ship(String orderNo, String shipCode, String shipNo) {
        JsonObject o = Json.find(orders, "orderNo", orderNo);
        if (o == null || Json.i(o, "status") != TO_SHIP) throw new IllegalStateException("no order to ship " + orderNo);
        o.addProperty("status", TO_RECEIVE);
        o.addProperty("shipCode", shipCode);
        o.addProperty("shipNo", shipNo);
        o.addProperty("gmtShip", Json.now());
    }
}
