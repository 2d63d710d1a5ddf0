/*
 * Runs the cart-to-order flow under Robolectric, with TestServer started and 13800000001 logged in
 * before each test. Three products go into the cart, two rows are ticked, and the checkout total
 * is checked. The first submit is refused because no address exists; after one is added and the
 * checkout resumed, submitting and cancelling payment leaves an unpaid order whose lines are read
 * back from the server.
 */
package com.dorrovio.jisuban.hm.orders;

import static com.dorrovio.jisuban.hm.orders.Steps.addToCart;
import static com.dorrovio.jisuban.hm.orders.Steps.click;
import static com.dorrovio.jisuban.hm.orders.Steps.row;
import static com.dorrovio.jisuban.hm.orders.Steps.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.car.CarShopConfirmActivity;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.galvalio.common.bean.AllOrderListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import com.dorrovio.jisuban.hm.tab.TabManager;

/** Checking out the cart's ticked rows, with the address check, and paying through the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("13800000001");
    }

    @Test
    public void tickedRowsBecomeAnUnpaidOrder() {
        addToCart(1011, 1);
        addToCart(1021, 1);
        addToCart(1031, 2);
        MainActivity main = Steps.tab(TabManager.FOUR_KEY);
        RecyclerView cart = main.findViewById(R.id.rv_car);
        TestServer.waitFor(() -> cart.getAdapter().getItemCount() == 3);
        // Row 0 stays unticked, so 1011 is left out of the order.
        click(row(cart, 1).findViewById(R.id.iv_select));
        TestServer.waitFor(() -> text(main.findViewById(R.id.tv_total_price)).equals("8.9"));
        click(row(cart, 2).findViewById(R.id.iv_select));
        // 8.9 plus two of 1031 at 49.0 each: 8.9 + 98.0 = 106.9.
        TestServer.waitFor(() -> text(main.findViewById(R.id.tv_total_price)).equals("106.9"));
        click(main.findViewById(R.id.tv_pay));

        ActivityController<CarShopConfirmActivity> controller = Steps.next(main, CarShopConfirmActivity.class);
        CarShopConfirmActivity confirm = controller.get();
        RecyclerView goods = confirm.findViewById(R.id.rv_shop);
        // 8.90 + 2 × 49.00 and the cup's 8.00 freight, as the order charges
        TestServer.waitFor(() -> goods.getAdapter().getItemCount() == 2 && text(confirm.findViewById(R.id.tv_total_price)).equals("114.9"));
        click(confirm.findViewById(R.id.tv_submitss));
        // With no address yet, submit stops at this toast.
        Steps.toast("请选择收货地址");

        Steps.addAddress("张三", true);
        // Resuming makes the checkout fetch the newly added default address.
        controller.pause().resume();
        TestServer.waitFor(() -> text(confirm.findViewById(R.id.tv_name_phone)).equals("张三  13900000000"));
        click(confirm.findViewById(R.id.tv_submitss));
        Steps.confirmWarning();
        Dialog pay = ShadowDialog.getLatestDialog();
        // The payment dialog charges the checkout's 114.9, freight included.
        assertEquals("114.9", text(pay.findViewById(R.id.tv_price)));
        click(pay.findViewById(R.id.tv_pay));
        Steps.toast("取消支付");

        // Only the ticked rows reached the order: two lines, the second being 1031 with its count
        // of 2.
        List<AllOrderListBean.ResultDTO.ListDTO> unpaid = Steps.orders(10);
        assertEquals(1, unpaid.size());
        assertEquals(2, unpaid.get(0).getSkuList().size());
        assertEquals(1031, unpaid.get(0).getSkuList().get(1).getSkuId());
        assertEquals(2, unpaid.get(0).getSkuList().get(1).getNum());
    }
}
