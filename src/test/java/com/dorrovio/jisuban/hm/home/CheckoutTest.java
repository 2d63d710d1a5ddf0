/*
 * Tests buying a cash product and a points product: the confirm screen, its checks, the order
 * created on the server and the pay step. buyNow goes from the product screen, through the spec
 * sheet, to the confirm screen, and pay then submits, accepts the notice and pays with the first
 * channel. addAddress and orders call the repository directly, to prepare a default address and to
 * read orders back by status. setUp only starts the server and each test logs in itself, so a test
 * can change the server's config before the account exists.
 */
package com.dorrovio.jisuban.hm.home;

import static com.dorrovio.jisuban.hm.home.ShopTest.chooseOption;
import static com.dorrovio.jisuban.hm.home.HomeTab.item;
import static com.dorrovio.jisuban.hm.home.HomeTab.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.home.ScoreShopConfirmActivity;
import com.dorrovio.jisuban.hm.fragment.home.ShopConfirmActivity;
import com.dorrovio.jisuban.hm.fragment.home.ShopInfoActivity;
import com.dorrovio.jisuban.hm.fragment.mine.AddressListActivity;
import com.galvalio.common.CommonApplication;
import com.galvalio.common.bean.AllOrderListBean;
import com.galvalio.common.di.http.repository.ManageRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * Buying a cash product and a points product: the confirm screen, its checks, the order
 * created on the server, and the pay step through the Alipay stand-in, which leaves it unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server handle is kept so that a test can edit its config before logging in.
        server = TestServer.start();
    }

    @Test
    public void buyingACashProductLeavesAnUnpaidOrder() {
        TestServer.login("13800000001");
        // The address is added before the confirm screen opens, so the screen can fill in the
        // default address at once.
        addAddress();
        // Product 101 is bought with billing type 1 through tv_buy and opens the cash confirm
        // screen.
        ShopConfirmActivity confirm = buyNow(101, 1, R.id.tv_buy, ShopConfirmActivity.class);
        TextView total = confirm.findViewById(R.id.tv_total_price);
        // Advancing the main looper by a second lets the delayed posts run before the total is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.waitFor(() -> total.getText().length() > 0
                && ((TextView) confirm.findViewById(R.id.tv_name_phone)).getText().length() > 0);
        // 37.9 is the total before any coupon or points.
        assertEquals("37.9", total.getText().toString());
        assertEquals("张三  13800000001", ((TextView) confirm.findViewById(R.id.tv_name_phone)).getText().toString());
        // Tapping the address row opens the address list, which is checked through the started
        // intent.
        HomeTab.tap(confirm.findViewById(R.id.ll_def_address));
        assertEquals(AddressListActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());

        HomeTab.tap(confirm.findViewById(R.id.ll_discount_coupon));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The first coupon takes ¥5.0 off.
        HomeTab.tap(item(ShadowDialog.getLatestDialog().findViewById(R.id.rv_coupon), 0));
        assertEquals("￥5.0", ((TextView) confirm.findViewById(R.id.tv_dis)).getText().toString());
        // The points balance must load before the points toggle can be used.
        TestServer.waitFor(() -> ((TextView) confirm.findViewById(R.id.tv_user_score)).getText().length() > 0);
        HomeTab.tap(confirm.findViewById(R.id.iv_score_select));
        // 黑色 L 32.90 less 满20减5, and 5 points: what the order charges
        assertEquals("27.9+5.0积分", total.getText().toString());

        pay(confirm);
        TestServer.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isFinishing());
        // Status 10 is the list that the unpaid order falls into. Its SKU, 1012, is the second
        // option that buyNow picked.
        List<AllOrderListBean.ResultDTO.ListDTO> unpaid = orders(10);
        assertEquals(1, unpaid.size());
        assertEquals(1012, unpaid.get(0).getSkuList().get(0).getSkuId());
    }

    @Test
    public void checkoutChecksAddressCouponAndPoints() throws Exception {
        // 3 points, fewer than the product's 5
        server.data().getAsJsonObject("config").addProperty("newUserIntegral", 300);
        // This account logs in after the config change. No address is added for it, so the submit
        // is refused below.
        TestServer.login("13800000002");
        ShopConfirmActivity confirm = buyNow(101, 1, R.id.tv_buy, ShopConfirmActivity.class);
        TestServer.waitFor(() -> ((TextView) confirm.findViewById(R.id.tv_user_score)).getText().length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeTab.tap(confirm.findViewById(R.id.tv_submitss));
        TestServer.waitFor(() -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));

        // With 3 points against the 5 this product uses, the points toggle is refused.
        HomeTab.tap(confirm.findViewById(R.id.iv_score_select));
        TestServer.waitFor(() -> "积分不足，暂不能抵扣".equals(ShadowToast.getTextOfLatestToast()));

        HomeTab.tap(confirm.findViewById(R.id.ll_discount_coupon));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The coupon at index 1 does not meet its condition for this order.
        HomeTab.tap(item(ShadowDialog.getLatestDialog().findViewById(R.id.rv_coupon), 1));
        TestServer.waitFor(() -> "不满足使用条件，无法使用该优惠券".equals(ShadowToast.getTextOfLatestToast()));

        // The points product, billing type 2 through tv_buy_now, checks for an address too.
        ScoreShopConfirmActivity points = buyNow(202, 2, R.id.tv_buy_now, ScoreShopConfirmActivity.class);
        TestServer.waitFor(() -> ((TextView) points.findViewById(R.id.tv_total_price)).getText().length() > 0);
        HomeTab.tap(points.findViewById(R.id.tv_submitss));
        TestServer.waitFor(() -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void buyingAPointsProductLeavesAnUnpaidOrder() {
        TestServer.login("13800000001");
        addAddress();
        ScoreShopConfirmActivity confirm = buyNow(202, 2, R.id.tv_buy_now, ScoreShopConfirmActivity.class);
        TextView total = confirm.findViewById(R.id.tv_total_price);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.waitFor(() -> total.getText().length() > 0
                && ((TextView) confirm.findViewById(R.id.tv_name_phone)).getText().length() > 0);
        // The points product costs 6.0 in cash plus 45.0 points.
        assertEquals("6.0+45.0积分", total.getText().toString());

        pay(confirm);
        TestServer.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        List<AllOrderListBean.ResultDTO.ListDTO> unpaid = orders(10);
        assertEquals(1, unpaid.size());
        // The unpaid order holds the points product's SKU, 2021.
        assertEquals(2021, unpaid.get(0).getSkuList().get(0).getSkuId());
    }

    @Test
    public void aFreeShippingCouponLeavesNothingToPayInCash() {
        TestServer.login("13800000001");
        addAddress();
        ScoreShopConfirmActivity confirm = buyNow(202, 2, R.id.tv_buy_now, ScoreShopConfirmActivity.class);
        TextView total = confirm.findViewById(R.id.tv_total_price);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.waitFor(() -> total.getText().length() > 0
                && ((TextView) confirm.findViewById(R.id.tv_name_phone)).getText().length() > 0);
        HomeTab.tap(confirm.findViewById(R.id.ll_discount_coupon));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        HomeTab.tap(item(ShadowDialog.getLatestDialog().findViewById(R.id.rv_coupon), 0));
        // The first coupon removes the 6.0 cash part, leaving 45.0 points only.
        assertEquals("45.0积分", total.getText().toString());

        pay(confirm);
        // With nothing to pay in cash, paying succeeds and the confirm screen finishes.
        TestServer.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()) && confirm.isFinishing());
        // The order now appears in the status 20 list, not the unpaid one.
        assertEquals(1, orders(20).size());
    }

    /** From the product screen: the buy button, the spec sheet's second option (if any), 确定. */
    private static <T extends Activity> T buyNow(int id, int billingType, int button, Class<T> confirm) {
        // billingType selects how the product screen opens. The tests pass 1 with tv_buy and 2
        // with tv_buy_now.
        ShopInfoActivity info = ShopTest.open(id, billingType);
        TestServer.waitFor(() -> ((TextView) info.findViewById(R.id.tv_price)).getText().length() > 0);
        HomeTab.tap(info.findViewById(button));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView groups = sheet.findViewById(R.id.rv_gg);
        // The second option is chosen only when the first spec group offers more than one. A
        // product with a single option goes straight to 确定.
        if (((RecyclerView) item(groups, 0).findViewById(R.id.rv_attr)).getAdapter().getItemCount() > 1) {
            chooseOption(sheet, 1);
        }
        HomeTab.tap(sheet.findViewById(R.id.tv_sure));
        // Returns the confirm screen that the product screen started, built as type T.
        return start(info, confirm);
    }

    /** 提交订单, the shipping-fee notice's 确定, then 支付 with Alipay (the first channel). */
    private static void pay(Activity confirm) {
        // The looper is advanced first, so that earlier delayed work has run before the submit
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeTab.tap(confirm.findViewById(R.id.tv_submitss));
        // Submitting shows the shipping-fee notice as a popup, and its 确定 opens the payment dialog
        // that is read next.
        PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        HomeTab.tap(notice.getContentView().findViewById(R.id.tv_sure));
        Dialog payDialog = ShadowDialog.getLatestDialog();
        HomeTab.tap(payDialog.findViewById(R.id.tv_pay));
    }

    private static void addAddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("consignee", "张三");
        map.put("phone", "13800000001");
        map.put("province", "浙江省");
        map.put("city", "杭州市");
        map.put("county", "西湖区");
        map.put("street", "文三路");
        map.put("address", "1号");
        // defaultAddress 1 makes this the default address, which the confirm screens fill in
        // without the user picking it.
        map.put("defaultAddress", 1);
        repository().addAddress(map).blockingFirst();
    }

    /**
     * Reads page 1, up to 20 orders, with the given status. Both statuses the tests use, 10 and
     * 20, are passed through unchanged.
     */
    private static List<AllOrderListBean.ResultDTO.ListDTO> orders(int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("limit", 20);
        map.put("status", status);
        return repository().orderList(map).blockingFirst().getResult().getList();
    }

    private static ManageRepository repository() {
        return CommonApplication.getDataManager().repository;
    }
}
