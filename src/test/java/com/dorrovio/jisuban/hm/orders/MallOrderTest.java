/*
 * Tests the mall order list opened from the Mine tab against a stub server. Two orders are placed
 * and the second is marked paid and shipped on the server, so each status tab has something to
 * show. The test then walks the ViewPager's tabs in order: it pays from the unpaid tab until the
 * 取消支付 toast, confirms receipt so the order moves from tab 3 to tab 4, and opens that order's
 * detail screen. Each list check waits on the adapter's item count, because the lists fill from
 * server replies that arrive later.
 */
package com.dorrovio.jisuban.hm.orders;

import static com.dorrovio.jisuban.hm.orders.Steps.click;
import static com.dorrovio.jisuban.hm.orders.Steps.orderTab;
import static com.dorrovio.jisuban.hm.orders.Steps.row;
import static com.dorrovio.jisuban.hm.orders.Steps.text;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.mine.ShopAllOrderActivity;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.dorrovio.jisuban.hm.ui.mine.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import com.dorrovio.jisuban.hm.tab.TabManager;

/** The mall orders from Mine in their status tabs; paying an unpaid one, confirming receipt, the detail. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderTest {
    /**
     * Kept from setUp so the test can change order state on the stub server directly with markPaid
     * and shipOrder.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server and login, and setUp adds a default address, which
        // Steps.takeOrder needs because it orders to the default address.
        server = TestServer.start();
        TestServer.login("13800000001");
        Steps.addAddress("张三", true);
    }

    @Test
    public void tabsPayConfirmAndDetail() {
        // Both orders are for quantity 2. Only the second is moved on the server to paid and then
        // shipped, with tracking number SF1001, which the detail screen shows at the end.
        String unpaid = Steps.takeOrder(1021, 2);
        String shipped = Steps.takeOrder(1031, 2);
        server.markPaid(shipped);
        server.shipOrder(shipped, "顺丰速运", "SF1001");

        MainActivity main = Steps.tab(TabManager.ME_KEY);
        click(main.findViewById(R.id.tv_all_shop_order));
        ShopAllOrderActivity orders = Steps.next(main, ShopAllOrderActivity.class).get();
        RecyclerView all = orderTab(orders, 0);
        TestServer.waitFor(() -> all.getAdapter().getItemCount() == 2);
        // In the all tab, row 0 is the shipped order and row 1 is the unpaid one.
        assertEquals("待收货", text(row(all, 0).findViewById(R.id.tv_status)));
        assertEquals("待付款", text(row(all, 1).findViewById(R.id.tv_status)));

        RecyclerView toPay = orderTab(orders, 1);
        TestServer.waitFor(() -> toPay.getAdapter().getItemCount() == 1);
        assertEquals("订单编号：" + unpaid, text(row(toPay, 0).findViewById(R.id.tv_sign)));
        assertEquals("¥8.9", text(row(toPay, 0).findViewById(R.id.tv_price)));
        click(row(toPay, 0).findViewById(R.id.tv_order_pay));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog asks for 17.8, which is twice the row's 8.9 for the 2 pieces ordered.
        assertEquals("17.8", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_price)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay));
        Steps.toast("取消支付");
        // After the dialog, the status-10 query still returns exactly one order.
        assertEquals(1, Steps.orders(10).size());

        RecyclerView toReceive = orderTab(orders, 3);
        TestServer.waitFor(() -> toReceive.getAdapter().getItemCount() == 1);
        click(row(toReceive, 0).findViewById(R.id.tv_confirm));
        // Confirming receipt empties tab 3, and the same order then appears under tab 4, which is
        // the row opened for the detail.
        TestServer.waitFor(() -> toReceive.getAdapter().getItemCount() == 0);
        RecyclerView toReview = orderTab(orders, 4);
        TestServer.waitFor(() -> toReview.getAdapter().getItemCount() == 1);

        click(row(toReview, 0));
        OrderDetailActivity detail = Steps.next(orders, OrderDetailActivity.class).get();
        // The detail screen fills after its own request, so the wait keys on the status text
        // before any other field is read.
        TestServer.waitFor(() -> text(detail.findViewById(R.id.tv_status)).equals("待评价"));
        assertEquals("不锈钢保温杯 500ml", text(detail.findViewById(R.id.tv_name)));
        assertEquals("×2", text(detail.findViewById(R.id.tv_num)));
        // The name and phone come from Steps.addAddress in setUp, which uses 张三 and 13900000000.
        assertEquals("张三   13900000000", text(detail.findViewById(R.id.tv_name_phone)));
        assertEquals("SF1001", text(detail.findViewById(R.id.tv_mail_orderNo)));
        assertEquals("￥8.0", text(detail.findViewById(R.id.tv_freight)));
        assertEquals("￥106.0", text(detail.findViewById(R.id.tv_pay_money)));
    }
}
