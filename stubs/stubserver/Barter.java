package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The barter market: listings (1 待审核, 2 在卖, 3 已下架, 4 审核失败; a new or edited one
 * waits for a test's audit), drafts, the seller's payout account, stores with follows and reviews, paid
 * contact of a seller, and barter orders (10 unpaid, 20 to ship, 30 shipped, 50 done; created
 * unpaid, the pay call returns what the Alipay/WeChat stand-ins need, a test marks one paid).
 * Prices: cash in cents, points in hundredths; saleLevel 0 is all points, n is n/10 cash.
 */
final class Barter {
    static final int UNPAID = 10, TO_SHIP = 20, SHIPPED = 30, DONE = 50;
    private final StubServer server;
    private final JsonObject seed;
    private final List<JsonObject> listings = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> drafts = new ArrayList<>();
    private final List<JsonObject> reviews = new ArrayList<>();
    /** follower id -> followed user ids */
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** listing ids whose seller phone the user paid to see */
    private final Map<Integer, Set<Integer>> contacts = new HashMap<>();

    Barter(StubServer s) {
        server = s;
        seed = s.seed.getAsJsonObject("barter");
        listings.addAll(Json.list(seed.getAsJsonArray("listings")));
        reviews.addAll(Json.list(seed.getAsJsonArray("reviews")));
        browse(s);
        publish(s);
        stores(s);
        trade(s);
    }

    // ---- browsing ----

    private void browse(StubServer s) {
        s.get("hmkj/trade-user/openapi/tradeSpu/getCate", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : Json.list(seed.getAsJsonArray("categories"))) {
                JsonObject row = c.deepCopy();
                row.addProperty("select", false);
                out.add(row);
            }
            return out;
        });
        s.get("hmkj/trade-user/spuCate/getTwoCate/{}", q -> {
            JsonObject c = Json.find(Json.list(seed.getAsJsonArray("categories")), "id", String.valueOf(q.paramInt(0)));
            return c == null ? new JsonArray() : c.get("twoCateList");
        });
        s.post("hmkj/trade-user/openapi/tradeSpu/queryTradeSpuPage", q -> {
            JsonObject p = q.obj("param");
            String name = Json.s(p, "name"), level = Json.s(p, "saleLevel"), cate = Json.s(p, "cateId"),
                    two = Json.s(p, "cateTwoId"), delivery = Json.s(p, "delivery");
            int min = Json.toInt(Json.s(p, "minPrice"), 0) * 100, max = Json.toInt(Json.s(p, "maxPrice"), Integer.MAX_VALUE / 100) * 100;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject l : listings) {
                int price = Json.i(l, "price");
                if (Json.i(l, "status") == 2 && Json.s(l, "name").contains(name) && (level.isEmpty() || level.equals(Json.s(l, "saleLevel")))
                        && (cate.isEmpty() || cate.equals(Json.s(l, "cateId"))) && (two.isEmpty() || two.equals(Json.s(l, "cateTwoId")))
                        && (delivery.isEmpty() || delivery.equals(Json.s(l, "delivery"))) && price >= min && price <= max) {
                    found.add(l);
                }
            }
            sort(found, Json.s(p, "priceRuler"), "price");
            sort(found, Json.s(p, "integralRuler"), "releaseGoldPrice");
            sort(found, Json.s(p, "timeRuler"), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : found) rows.add(row(l));
            return Json.obj("list", Json.arr(Json.page(rows, q.i("pageNum", 1), q.i("pageSize", 20))));
        });
        s.post("hmkj/trade-user/openapi/tradeSpu/getTradeSpuDetail/{}", q -> {
            JsonObject l = listing(q.paramInt(0));
            JsonObject r = l.deepCopy();
            User seller = server.accounts.byId(Json.i(l, "userId"));
            r.add("userImgFeignResVO", Json.obj("avatarUrl", seller == null ? "" : seller.avatarUrl,
                    "nickname", seller == null ? "" : seller.nickname, "phone", seller == null ? "" : seller.phone));
            JsonObject cate = Json.find(Json.list(seed.getAsJsonArray("categories")), "id", Json.s(l, "cateId"));
            r.add("cateRes", Json.obj("name", cate == null ? "" : Json.s(cate, "name")));
            return r;
        });
    }

    private static void sort(List<JsonObject> list, String rule, String key) {
        if (rule.isEmpty()) return;
        Comparator<JsonObject> c = Comparator.comparingInt(l -> Json.i(l, key));
        list.sort("1".equals(rule) || "desc".equalsIgnoreCase(rule) ? c.reversed() : c);
    }

    private JsonObject row(JsonObject l) {
        User seller = server.accounts.byId(Json.i(l, "userId"));
        return Json.obj("id", Json.i(l, "id"), "userId", Json.i(l, "userId"), "spuImg", Json.s(l, "spuImg"), "name", Json.s(l, "name"),
                "stock", Json.i(l, "stock"), "price", Json.i(l, "price"), "goldPrice", Json.i(l, "goldPrice"),
                "releasePrice", Json.i(l, "releasePrice"), "releaseGoldPrice", Json.i(l, "releaseGoldPrice"),
                "delivery", Json.i(l, "delivery"), "status", Json.i(l, "status"),
                "userImgFeignResVO", Json.obj("avatarUrl", seller == null ? "" : seller.avatarUrl, "nickname", seller == null ? "" : seller.nickname));
    }

    private JsonObject listing(int id) {
        JsonObject l = Json.find(listings, "id", String.valueOf(id));
        if (l == null) throw StubServer.fail("商品不存在");
        return l;
    }

    private JsonObject own(User u, int id) {
        JsonObject l = listing(id);
        if (Json.i(l, "userId") != u.id) throw StubServer.fail("商品不存在");
        return l;
    }

    // ---- publishing, drafts, payout account ----

    /** Checks a publish or edit request and writes its fields into the listing, which then waits for the audit (1). */
    private void save(Req q, JsonObject l) {
        User u = q.user();
        if (!q.has("cateId")) throw StubServer.fail("请选择商品类目");
        if (!q.has("name")) throw StubServer.fail("请添加商品名称");
        if (!q.has("description")) throw StubServer.fail("请添加商品描述");
        if (q.s("images", "").split(",").length < 2) throw StubServer.fail("至少添加两张图片");
        if (u.alipayAccount == null) throw StubServer.fail("请输入支付宝账号");
        if (q.arr("skuList").size() == 0) throw StubServer.fail("请输入商品定价");
        JsonArray skus = new JsonArray();
        int stock = 0;
        for (JsonElement e : q.arr("skuList")) {
            JsonObject in = e.getAsJsonObject();
            stock += Json.i(in, "stock");
            skus.add(Json.obj("id", server.nextId(), "skuName", Json.s(in, "skuName"), "price", Json.i(in, "price"),
                    "goldPrice", Json.i(in, "goldPrice"), "releasePrice", Json.i(in, "releasePrice"),
                    "releaseGoldPrice", Json.i(in, "releaseGoldPrice"), "stock", Json.i(in, "stock"),
                    "saleLevel", Json.i(in, "saleLevel"), "delivery", Json.i(in, "delivery"),
                    "feeMoney", Json.i(in, "commission"), "select", false));
        }
        JsonObject first = skus.get(0).getAsJsonObject();
        JsonObject fields = Json.obj("cateId", q.i("cateId", 0), "cateTwoId", q.i("cateTwoId", 0),
                "name", q.s("name"), "description", q.s("description"), "images", q.s("images"),
                "spuImg", q.s("spuImg", q.s("images").split(",")[0]), "delivery", q.i("delivery", 0),
                "saleLevel", Json.i(first, "saleLevel"), "price", Json.i(first, "price"), "goldPrice", Json.i(first, "goldPrice"),
                "releasePrice", Json.i(first, "releasePrice"), "releaseGoldPrice", Json.i(first, "releaseGoldPrice"),
                "stock", stock, "status", 1, "createTime", Json.now(), "skuList", skus);
        for (Map.Entry<String, JsonElement> f : fields.entrySet()) l.add(f.getKey(), f.getValue());
    }

    private void publish(StubServer s) {
        // the old publish screens (YhPublishActivity, ModifyPublishActivity) pick one of the same top categories
        s.get("hmkj/trade-user/tradeSpu/getCate", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : Json.list(seed.getAsJsonArray("categories"))) {
                out.add(Json.obj("id", Json.i(c, "id"), "name", Json.s(c, "name"), "isEnabled", 0));
            }
            return out;
        });
        s.post("hmkj/trade-user/tradeSpu/priceConversion", q -> {
            int total = q.i("totalPrice", 0), level = q.i("saleLevel", 0);
            int cash = level <= 0 ? 0 : total * Math.min(level, 10) / 10;
            return Json.obj("cash", cash, "integral", total - cash, "commission", total * Json.i(seed, "commissionPercent") / 100);
        });
        s.post("hmkj/trade-user/userPayInfo/isExistAlipayAccount", q -> Json.obj("alipayAccount", q.user().alipayAccount));
        s.post("hmkj/trade-user/userPayInfo/saveAlipayAccount", q -> {
            User u = q.user();
            if (!q.has("realName")) throw StubServer.fail("请填写真实姓名");
            if (!q.has("alipayAccount")) throw StubServer.fail("请填写支付宝账号");
            u.realName = q.s("realName");
            u.alipayAccount = q.s("alipayAccount");
            return true;
        });
        s.post("hmkj/trade-user/tradeSpu/uploadGoods", q -> {
            JsonObject l = Json.obj("id", s.nextId(), "userId", q.user().id);
            save(q, l);
            listings.add(l);
            return StubServer.Reply.ok(Json.i(l, "id"), "发布成功");
        });
        // an edit of one's own listing: its fields are replaced and it waits for the audit again
        s.post("hmkj/trade-user/tradeSpu/auditGoods", q -> {
            JsonObject l = own(q.user(), q.i("id", -1));
            save(q, l);
            return StubServer.Reply.ok(Json.i(l, "id"), "发布成功");
        });
        s.post("hmkj/trade-user/tradeSpu/deleteGood", q -> {
            listings.remove(own(q.user(), q.i("id", -1)));
            return StubServer.Reply.ok(true, "删除成功");
        });
        s.post("hmkj/trade-user/tradeSpu/queryStoreOrderPage", q -> {
            User u = q.user();
            String status = Json.s(q.obj("param"), "status");
            List<JsonObject> rows = new ArrayList<>();
            for (int i = listings.size() - 1; i >= 0; i--) {
                JsonObject l = listings.get(i);
                if (Json.i(l, "userId") == u.id && (status.isEmpty() || status.equals(Json.s(l, "status")))) rows.add(row(l));
            }
            return Json.obj("list", Json.arr(Json.page(rows, q.i("pageNum", 1), q.i("pageSize", 20))));
        });
        s.post("hmkj/trade-user/tradeSpu/offShelf", q -> {
            own(q.user(), q.i("id", -1)).addProperty("status", 3);
            return StubServer.Reply.ok(true, "下架成功");
        });
        s.post("hmkj/trade-user/tradeSpu/correctStock", q -> {
            JsonObject l = own(q.user(), q.i("id", -1));
            int stock = q.i("stock", -1);
            if (stock < 0) throw StubServer.fail("请输入库存");
            l.addProperty("stock", stock);
            JsonArray skus = l.getAsJsonArray("skuList");
            if (skus.size() > 0) skus.get(0).getAsJsonObject().addProperty("stock", stock);
            return StubServer.Reply.ok(true, "修改成功");
        });
        s.post("hmkj/trade-user/drafts/saveDrafts", q -> {
            User u = q.user();
            JsonObject d = Json.obj("id", s.nextId(), "userId", u.id, "name", q.s("name", ""), "description", q.s("description", ""),
                    "images", q.s("images", ""), "spuImg", q.s("spuImg", ""), "cateId", q.s("cateId", ""), "cateTwoId", q.s("cateTwoId", ""),
                    "delivery", q.s("delivery", ""), "saleLevel", q.s("saleLevel", ""), "skuList", q.arr("skuList").toString(),
                    "updateTime", Json.now());
            drafts.add(0, d);
            return true;
        });
        s.get("hmkj/trade-user/drafts/getDrafts", q -> {
            User u = q.user();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject d : drafts) if (Json.i(d, "userId") == u.id) mine.add(d);
            return mine;
        });
        s.post("hmkj/trade-user/drafts/deleteDrafts", q -> {
            User u = q.user();
            return drafts.removeIf(d -> Json.i(d, "userId") == u.id && Json.i(d, "id") == q.i("id", -1));
        });
    }

    // ---- stores: info, follows, reviews ----

    private void stores(StubServer s) {
        s.post("hmkj/trade-user/tradeSpu/getPersonalInfo", q -> {
            User me = q.userOrNull();
            User owner = server.accounts.byId(q.i("userId", me == null ? -1 : me.id));
            if (owner == null) throw StubServer.fail("店铺不存在");
            boolean sold = q.i("status", 0) == 1;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : listings) {
                if (Json.i(l, "userId") != owner.id) continue;
                if (sold ? soldCount(l) > 0 : Json.i(l, "status") == 2) rows.add(row(l));
            }
            int fans = 0;
            for (Set<Integer> f : follows.values()) if (f.contains(owner.id)) fans++;
            return Json.obj("nickname", owner.nickname, "avatarUrl", owner.avatarUrl, "introduce", owner.introduce,
                    "fansNumber", fans, "commentNumber", String.valueOf(reviewsOf(owner.id, false).size()),
                    "isOwn", me != null && me.id == owner.id, "list", Json.arr(rows));
        });
        s.post("hmkj/trade-user/tradeSpu/updateIntroduce", q -> {
            User u = q.user();
            String text = q.s("introduce", "").trim();
            if (text.isEmpty()) throw StubServer.fail("店铺介绍不能为空");
            if (text.length() > 50) throw StubServer.fail("您已达到字数上线");
            u.introduce = text;
            return true;
        });
        s.get("hmkj/trade-user/liveUserFollow/queryFollowUser", q -> followsOf(q.user()).contains(q.i("fId", -1)));
        s.get("hmkj/trade-user/liveUserFollow/followUser", q -> {
            User u = q.user();
            int f = q.i("fId", -1);
            if (server.accounts.byId(f) == null || f == u.id) throw StubServer.fail("不能关注该用户");
            return followsOf(u).add(f);
        });
        s.get("hmkj/trade-user/liveUserFollow/cancelFollowUser", q -> followsOf(q.user()).remove(q.i("fId", -1)));
        s.post("hmkj/trade-user/buyer/aappraise/getUserAppraiseList", q -> {
            JsonObject p = q.obj("param");
            List<JsonObject> rows = reviewsOf(Json.i(p, "supplierUserId"), false);
            return Json.obj("list", Json.arr(Json.page(rows, q.i("pageNum", 1), q.i("pageSize", 20))));
        });
        s.post("hmkj/trade-user/seller/aappraise/getUserAppraiseList", q -> {
            List<JsonObject> rows = reviewsOf(q.user().id, true);
            return Json.obj("list", Json.arr(Json.page(rows, q.i("pageNum", 1), q.i("pageSize", 20))));
        });
        s.post("hmkj/trade-user/seller/aappraise/reply", q -> {
            JsonObject r = ownReview(q.user(), q.i("aappraiseId", -1));
            String text = q.s("content", "").trim();
            if (text.isEmpty()) throw StubServer.fail("卖家评论不能为空");
            if (text.length() > 50) throw StubServer.fail("您已达到字数上线");
            r.getAsJsonArray("replyList").add(Json.obj("content", text, "gmtUpdate", Json.now()));
            return true;
        });
        s.get("hmkj/trade-user/seller/aappraise/hideOrShow/{}", q -> {
            JsonObject r = ownReview(q.user(), q.paramInt(0));
            r.addProperty("isShow", Json.i(r, "isShow") == 1 ? 0 : 1);
            return Json.i(r, "isShow");
        });
    }

    private Set<Integer> followsOf(User u) {
        return follows.computeIfAbsent(u.id, k -> new HashSet<>());
    }

    /** Reviews of the seller's listings, newest first; hidden ones only for the seller. */
    private List<JsonObject> reviewsOf(int sellerId, boolean withHidden) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = reviews.size() - 1; i >= 0; i--) {
            JsonObject r = reviews.get(i);
            if (Json.i(r, "sellerId") == sellerId && (withHidden || Json.i(r, "isShow") == 1)) out.add(r);
        }
        return out;
    }

    private JsonObject ownReview(User u, int id) {
        JsonObject r = Json.find(reviews, "id", String.valueOf(id));
        if (r == null || Json.i(r, "sellerId") != u.id) throw StubServer.fail("评价不存在");
        return r;
    }

    private int soldCount(JsonObject l) {
        int n = 0;
        for (JsonObject o : orders) if (Json.i(o, "spuId") == Json.i(l, "id") && Json.i(o, "status") != UNPAID) n += Json.i(o, "delFlag");
        return n;
    }

    // ---- contact, orders ----

    private void trade(StubServer s) {
        s.post("hmkj/trade-user/buyerOrder/connectionSeller/{}", q -> {
            User u = q.user();
            JsonObject l = listing(q.paramInt(0));
            if (Json.i(l, "userId") == u.id) throw StubServer.fail("不能联系自己");
            return Json.obj("fee", Json.i(seed, "contactFee"), "paid", contactsOf(u).contains(Json.i(l, "id")));
        });
        s.post("hmkj/trade-user/buyerOrder/connectionSellerGoladPay/{}/{}", q -> {
            User u = q.user();
            JsonObject l = listing(q.paramInt(0));
            if (contactsOf(u).add(Json.i(l, "id"))) {
                if (u.integral < Json.i(seed, "contactFee")) {
                    contactsOf(u).remove(Json.i(l, "id"));
                    throw StubServer.fail("积分不足");
                }
                u.addIntegral(-Json.i(seed, "contactFee"), "联系卖家：" + Json.s(l, "name"));
            }
            return true;
        });
        s.post("hmkj/trade-user/buyerOrder/create", q -> {
            User u = q.user();
            JsonObject l = listing(q.i("spuId", -1));
            if (Json.i(l, "status") != 2) throw StubServer.fail("商品已下架");
            if (Json.i(l, "userId") == u.id) throw StubServer.fail("不能购买自己的商品");
            JsonObject sku = Json.find(Json.list(l.getAsJsonArray("skuList")), "id", String.valueOf(q.i("skuId", -1)));
            if (sku == null) throw StubServer.fail("请选择规格");
            int num = Math.max(1, q.i("num", 1));
            if (Json.i(sku, "stock") < num || Json.i(l, "stock") < num) throw StubServer.fail("库存不足");
            JsonObject addr = server.shop.address(u, q.i("addressId", -1));
            if (addr == null) throw StubServer.fail("请选择收货地址");
            sku.addProperty("stock", Json.i(sku, "stock") - num);
            l.addProperty("stock", Json.i(l, "stock") - num);
            int id = s.nextId();
            // The order details read the cash paid (cents) in amount and the quantity in delFlag.
            orders.add(Json.obj("id", id, "orderSn", "YH" + System.currentTimeMillis() + id, "buyerId", u.id,
                    "sellerId", Json.i(l, "userId"), "spuId", Json.i(l, "id"), "skuId", Json.i(sku, "id"),
                    "amount", Json.i(sku, "releasePrice") * num, "delFlag", num,
                    "spuUrl", Json.s(l, "spuImg"), "spuInfo", Json.s(l, "name"), "typeName", Json.s(sku, "skuName"),
                    "payAmount", Json.i(sku, "releasePrice") * num, "payGoldAmount", Json.i(sku, "releaseGoldPrice") * num,
                    "remark", q.s("remark", ""), "consignee", Json.s(addr, "consignee"), "consigneePhone", Json.s(addr, "phone"),
                    "province", Json.s(addr, "province"), "city", Json.s(addr, "city"), "county", Json.s(addr, "county"),
                    "address", Json.s(addr, "street") + Json.s(addr, "address"), "createTime", Json.now(), "status", UNPAID,
                    "shipCode", "", "shipNo", "", "gmtShip", ""));
            return Json.obj("orderId", id);
        });
        s.post("hmkj/trade-user/buyerOrder/payOrder", q -> {
            JsonObject o = order(q.user(), q.i("orderId", -1), "buyerId");
            if (Json.i(o, "status") != UNPAID) throw StubServer.fail("订单已支付");
            if (q.user().integral < Json.i(o, "payGoldAmount")) throw StubServer.fail("积分不足");
            o.addProperty("payChannel", q.s("payChannel", ""));
            return Pay.reply(Json.s(o, "orderSn"), Json.i(o, "payAmount"), Json.s(o, "spuInfo"));
        });
        s.post("hmkj/trade-user/buyerOrder/queryOrderPage", q -> orderPage(q, "buyerId"));
        s.post("hmkj/trade-user/buyerOrder/querySellerOrderPage", q -> orderPage(q, "sellerId"));
        s.post("hmkj/trade-user/buyerOrder/getOrderDetail/{}", q -> order(q.user(), q.paramInt(0), "buyerId"));
        s.post("hmkj/trade-user/sellerOrder/getStoreOrderDetail/{}", q -> order(q.user(), q.paramInt(0), "sellerId"));
        s.post("hmkj/trade-user/sellerOrder/shipOrder", q -> {
            JsonObject o = order(q.user(), q.i("orderId", -1), "sellerId");
            if (Json.i(o, "status") != TO_SHIP) throw StubServer.fail("该订单不能发货");
            if (!q.has("shipCode")) throw StubServer.fail("填写快递公司");
            if (!q.has("shipNo")) throw StubServer.fail("填写快递单号");
            o.addProperty("shipCode", q.s("shipCode"));
            o.addProperty("shipNo", q.s("shipNo"));
            o.addProperty("gmtShip", Json.now());
            o.addProperty("status", SHIPPED);
            return StubServer.Reply.ok(true, "发货成功");
        });
        s.post("hmkj/trade-user/buyerOrder/confirmOrder", q -> {
            JsonObject o = order(q.user(), q.i("orderId", -1), "buyerId");
            if (Json.i(o, "status") != SHIPPED) throw StubServer.fail("订单未发货");
            o.addProperty("status", DONE);
            User seller = server.accounts.byId(Json.i(o, "sellerId"));
            if (seller != null) {
                seller.wallet += Json.i(o, "payAmount");
                seller.addIntegral(Json.i(o, "payGoldAmount"), "卖出：" + Json.s(o, "spuInfo"));
            }
            return true;
        });
        // the tracking shown is what the seller entered when shipping
        s.post("hmkj/trade-user/transport/queryShipMessage", q -> {
            User u = q.user();
            JsonObject o = Json.find(orders, "id", String.valueOf(q.i("id", -1)));
            if (o == null || Json.i(o, "buyerId") != u.id && Json.i(o, "sellerId") != u.id) throw StubServer.fail("订单不存在");
            JsonArray trace = new JsonArray();
            if (!Json.s(o, "gmtShip").isEmpty()) {
                trace.add(Json.obj("city", Json.s(o, "city"), "time", Json.s(o, "gmtShip"),
                        "desc", "卖家已发货：" + Json.s(o, "shipCode") + " " + Json.s(o, "shipNo")));
            }
            return List.of(Json.obj("fullTraceDetail", trace));
        });
    }

    private Set<Integer> contactsOf(User u) {
        return contacts.computeIfAbsent(u.id, k -> new HashSet<>());
    }

    private JsonObject order(User u, int id, String role) {
        JsonObject o = Json.find(orders, "id", String.valueOf(id));
        if (o == null || Json.i(o, role) != u.id) throw StubServer.fail("订单不存在");
        return o;
    }

    /** status "" all, "100" refund/after-sale, else that status. */
    private JsonObject orderPage(Req q, String role) {
        User u = q.user();
        String status = Json.s(q.obj("param"), "status");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            int st = Json.i(o, "status");
            boolean match = status.isEmpty() || status.equals(String.valueOf(st)) || status.equals("100") && (st == 60 || st == 70);
            if (Json.i(o, role) == u.id && match) rows.add(o);
        }
        return Json.obj("list", Json.arr(Json.page(rows, q.i("pageNum", 1), q.i("pageSize", 20))));
    }

    /** Pays a barter order: its points are taken from the buyer and the seller is to ship it. */
    void markPaid(int orderId) {
        JsonObject o = Json.find(orders, "id", String.valueOf(orderId));
        if (o == null || Json.i(o, "status") != UNPAID) throw new IllegalStateException("no unpaid barter order " + orderId);
        server.accounts.byId(Json.i(o, "buyerId")).addIntegral(-Json.i(o, "payGoldAmount"), "易货：" + Json.s(o, "spuInfo"));
        o.addProperty("status", TO_SHIP);
    }

    /** A test's audit of a new listing: on sale (2) when it passes, else 审核失败 (4). */
    void audit(int listingId, boolean pass) {
        listing(listingId).addProperty("status", pass ? 2 : 4);
    }
}
