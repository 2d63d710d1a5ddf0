/*
 * Checks the Mine screens from both the seller's and the buyer's side. paidOrder builds a paid
 * order through the app's own repository rather than the UI. Each test then signs in as the right
 * party with TestServer.login, opens a Mine entry through fromMine, and follows the listing or
 * order across tabs and detail screens. Steps the app cannot trigger here, such as payment, go
 * through the StubServer handle kept from setUp.
 */
package com.dorrovio.jisuban.hm.barter;

import static com.dorrovio.jisuban.hm.barter.BarterUi.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.galvalio.common.CommonApplication;
import com.galvalio.common.di.http.repository.ManageRepository;
import com.github.shenyuanqing.zxingsimplify.zxing.Activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;
import com.dorrovio.jisuban.hm.tab.TabManager;

/** From Mine (tab 5): my listings, my purchases, my sales. */
@RunWith(RobolectricTestRunner.class)
public class BarterMineTest {
    /**
     * The two accounts are signed in one after the other. BUYER's number is also the address
     * phone, so it appears in the copied address.
     */
    private static final String BUYER = "13800000001", SELLER = "13900000011";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** Mine tab → the entry with the id; the screen it opens. */
    private static Activity fromMine(int entry) {
        // Builds a new MainActivity on the Mine tab on every call, so each entry opens from a
        // fresh screen for whoever is signed in at that moment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab_key", TabManager.ME_KEY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        click(main.findViewById(entry));
        return next(main);
    }

    /** The buyer's order of the earphones (701, 60元 and 140 points), paid; the buyer is signed in. */
    private int paidOrder() {
        // Set in the stub server's config before the buyer signs in; the earphones cost 140 points
        // on top of 60元.
        server.data().getAsJsonObject("config").addProperty("newUserIntegral", 20000);
        TestServer.login(BUYER);
        ManageRepository repository = CommonApplication.getDataManager().repository;
        Map<String, Object> address = new HashMap<>();
        address.put("consignee", "张三");
        address.put("phone", BUYER);
        address.put("province", "浙江省");
        address.put("city", "杭州市");
        address.put("county", "西湖区");
        address.put("address", "文三路1号");
        // Marking the address as default is what lets the following getDefAddress call return its
        // id for the order.
        address.put("defaultAddress", 1);
        repository.addAddress(address).blockingFirst();
        Map<String, Object> order = new HashMap<>();
        order.put("addressId", repository.getDefAddress().blockingFirst().getResult().getId());
        order.put("spuId", 701);
        order.put("skuId", 7011);
        order.put("num", 1);
        int id = repository.createOrder(order).blockingFirst().getResult().getOrderId();
        // Marks the order paid on the server side, skipping the app's payment screens. The seller
        // then sees it under 待发货, as shipASaleWithCourierAndNumber checks.
        server.markBarterPaid(id);
        return id;
    }

    @Test
    public void manageMyListings() {
        TestServer.login(SELLER);
        Activity mine = fromMine(R.id.tv_shop_publish);
        RecyclerView onSale = page(mine.getWindow().getDecorView(), 0).findViewById(R.id.rv_order);
        TestServer.waitFor(() -> count(onSale) == 2);
        assertEquals("长篇小说三本", text(onSale, 0, R.id.tv_name));
        assertEquals("库存：2", text(onSale, 0, R.id.tv_ventr));

        click(row(onSale, 0).findViewById(R.id.tv_kucun));
        Dialog stock = dialog();
        type(stock.findViewById(R.id.et_num), "5");
        click(stock.findViewById(R.id.tv_pay));
        // This is polled rather than read at once. The list reloads from the server after the
        // stock change, and both the row count and the new stock must be back.
        TestServer.waitFor(() -> count(onSale) == 2 && text(onSale, 0, R.id.tv_ventr).equals("库存：5"));

        // Taking the novels off sale moves them from tab 0 to tab 1. Deleting them there, after
        // the confirm, empties that page.
        click(row(onSale, 0).findViewById(R.id.tv_sold_out));
        TestServer.waitFor(() -> count(onSale) == 1);
        View offPage = tab(mine.getWindow().getDecorView(), 1);
        RecyclerView off = offPage.findViewById(R.id.rv_order);
        TestServer.waitFor(() -> count(off) == 1);
        assertEquals("长篇小说三本", text(off, 0, R.id.tv_name));
        click(row(off, 0).findViewById(R.id.tv_delete));
        assertEquals("确定要删除该产品吗？", confirmPop());
        TestServer.waitFor(() -> offPage.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);

        // Back on tab 0, the remaining listing opens a detail showing its description and a price
        // that combines money and points.
        RecyclerView sale = tab(mine.getWindow().getDecorView(), 0).findViewById(R.id.rv_order);
        TestServer.waitFor(() -> count(sale) == 1);
        click(row(sale, 0));
        Activity detail = next(mine);
        TestServer.waitFor(() -> text(detail, R.id.tv_des).equals("九成新，盒子配件齐全"));
        assertEquals("¥60.0+140积分", text(detail, R.id.tv_price));
    }

    @Test
    public void trackAPurchaseAndConfirmItsReceipt() {
        int order = paidOrder();
        TestServer.login(SELLER);
        Map<String, Object> ship = new HashMap<>();
        ship.put("orderId", order);
        ship.put("shipCode", "顺丰");
        ship.put("shipNo", "SF1001");
        // The seller ships through the repository with a courier and a number. Both come back
        // joined in the buyer's logistics trace below.
        CommonApplication.getDataManager().repository.mysellWl(ship).blockingFirst();
        TestServer.login(BUYER);

        Activity bought = fromMine(R.id.tv_mine_buy);
        // Tab 3 of the purchases is where the shipped order waits for the buyer.
        View toReceivePage = tab(bought.getWindow().getDecorView(), 3);
        RecyclerView toReceive = toReceivePage.findViewById(R.id.rv_order);
        TestServer.waitFor(() -> count(toReceive) == 1);
        assertEquals("无线蓝牙耳机", text(toReceive, 0, R.id.tv_name));

        click(row(toReceive, 0));
        Activity info = next(bought);
        TestServer.waitFor(() -> text(info, R.id.tv_status).equals("待收货"));
        assertEquals("张三", text(info, R.id.tv_buy_name));
        assertEquals("X1", text(info, R.id.tv_num));

        click(row(toReceive, 0).findViewById(R.id.tv_wuliu_watch));
        Activity track = next(bought);
        RecyclerView trace = track.findViewById(R.id.rv_ship);
        TestServer.waitFor(() -> count(trace) == 1);
        assertEquals("卖家已发货：顺丰 SF1001", text(trace, 0, R.id.tv_address));

        click(row(toReceive, 0).findViewById(R.id.tv_confirm_recepit));
        assertEquals("为了保证您的售后权益，请确认收到的商品没有任何问题", confirmPop());
        TestServer.waitFor(() -> toReceivePage.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        // The open detail screen keeps the status it loaded earlier. A new instance built from the
        // same intent fetches the order again and must show it completed.
        Activity done = Robolectric.buildActivity(info.getClass(), info.getIntent()).setup().get();
        TestServer.waitFor(() -> text(done, R.id.tv_status).equals("已完成"));
    }

    @Test
    public void shipASaleWithCourierAndNumber() {
        paidOrder();
        TestServer.login(SELLER);
        Activity sold = fromMine(R.id.tv_shop_sell);
        View toShipPage = tab(sold.getWindow().getDecorView(), 2);
        RecyclerView toShip = toShipPage.findViewById(R.id.rv_order);
        TestServer.waitFor(() -> count(toShip) == 1);

        click(row(toShip, 0));
        Activity info = next(sold);
        TestServer.waitFor(() -> text(info, R.id.tv_status).equals("待发货"));
        assertEquals("60.0元", text(info, R.id.tv_pay_money));
        click(info.findViewById(R.id.iv_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the consignee, then the phone, then province, city, county and street
        // from paidOrder joined without spaces.
        assertEquals("张三 13800000001 浙江省杭州市西湖区文三路1号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(row(toShip, 0).findViewById(R.id.tv_wuliu_orderNo));
        Dialog ship = dialog();
        // The dialog checks the courier before the number, with a separate toast for each empty
        // field. The scan icon first asks for the CAMERA permission and, once it is granted,
        // starts CaptureActivity.
        click(ship.findViewById(R.id.tv_sure));
        assertEquals("填写快递公司", ShadowToast.getTextOfLatestToast());
        type(ship.findViewById(R.id.et_company), "顺丰");
        click(ship.findViewById(R.id.tv_sure));
        assertEquals("填写快递单号", ShadowToast.getTextOfLatestToast());
        click(ship.findViewById(R.id.icon_scan));
        assertEquals("请设置摄像头权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(ship.findViewById(R.id.icon_scan));
        Intent scan = shadowOf(sold).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        type(ship.findViewById(R.id.et_orderNo), "SF1001");
        click(ship.findViewById(R.id.tv_sure));
        // With both fields filled, the order leaves the seller's 待发货 page, which then shows its
        // empty state.
        TestServer.waitFor(() -> toShipPage.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);

        // the buyer now finds it under 待收货
        TestServer.login(BUYER);
        Activity bought = fromMine(R.id.tv_mine_buy);
        RecyclerView toReceive = tab(bought.getWindow().getDecorView(), 3).findViewById(R.id.rv_order);
        TestServer.waitFor(() -> count(toReceive) == 1);
        // On the buyer's side, the shipped order now offers the receipt confirmation.
        assertEquals(View.VISIBLE, row(toReceive, 0).findViewById(R.id.tv_confirm_recepit).getVisibility());
    }
}
