/*
 * Exercises an item's detail screen under Robolectric against the stub server. It checks the shown
 * fields and share sheet, paying points to reveal the seller's phone, the refusal when points are
 * short, and buying through to an unpaid order. The detail helper builds the screen with the id
 * and userId extras that a listing row passes and waits for the seller name, so assertions read
 * loaded data. State a test depends on, such as the config in the stub's JSON or a default
 * address, is set before the screen that reads it is built.
 */
package com.dorrovio.jisuban.hm.barter;

import static com.dorrovio.jisuban.hm.barter.BarterUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.home.YhDetailActivity;
import com.dorrovio.jisuban.hm.fragment.mine.MyBuyActivity;
import com.galvalio.common.CommonApplication;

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

/** A barter item's detail and share, the seller's phone for points, buying it. */
@RunWith(RobolectricTestRunner.class)
public class BarterTradeTest {
    /**
     * Kept so a test can change the stub's JSON data before logging in.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** The detail screen as a listing row opens it (id, userId), once the server's answer is shown. */
    private static YhDetailActivity detail(int id, int userId) {
        // Waits only for the seller name, and callers wait again for anything that loads
        // separately.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YhDetailActivity.class)
                .putExtra("id", id).putExtra("userId", userId);
        YhDetailActivity a = Robolectric.buildActivity(YhDetailActivity.class, intent).setup().get();
        TestServer.waitFor(() -> text(a, R.id.tv_name).length() > 0);
        return a;
    }

    @Test
    public void detailShowsTheItemAndShares() {
        YhDetailActivity a = detail(701, 11);
        assertEquals("闲置小铺", text(a, R.id.tv_name));
        assertEquals("2024-03-02 09:00:00发布", text(a, R.id.tv_time));
        assertEquals("¥60.0+140积分", text(a, R.id.tv_price));
        assertEquals("九成新，盒子配件齐全", text(a, R.id.tv_des));
        assertEquals(2, count(a.findViewById(R.id.rv_img)));

        click(a.findViewById(R.id.iv_right));
        Dialog share = dialog();
        // Tapping ll_wx closes the share sheet, and the share itself isn't asserted.
        click(share.findViewById(R.id.ll_wx));
        assertEquals(false, share.isShowing());
    }

    @Test
    public void pointsUnlockTheSellersPhone() {
        TestServer.login("13800000001");
        // The dial that follows a paid unlock needs CALL_PHONE.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        YhDetailActivity a = detail(701, 11);
        click(a.findViewById(R.id.tv_call));
        // The pay dialog is built once the balance arrives, so the wait is on tv_ye existing.
        TestServer.waitFor(() -> dialog() != null && dialog().findViewById(R.id.tv_ye) != null);
        assertEquals("（余额：100.0）", ((TextView) dialog().findViewById(R.id.tv_ye)).getText().toString());
        click(dialog().findViewById(R.id.tv_pay));
        assertEquals("您确定支付积分联系卖家吗？", confirmPop());

        // The dial starts only after the confirm and the server's answer, so the wait is on a
        // started activity, and its tel: data is seller 11's phone.
        TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000011", dial.getDataString());
        // Reopening after paying shows 99.0 against the earlier 100.0, so the unlock cost one
        // point.
        Dialog first = dialog();
        click(a.findViewById(R.id.tv_call));
        TestServer.waitFor(() -> dialog() != first);
        assertEquals("（余额：99.0）", ((TextView) dialog().findViewById(R.id.tv_ye)).getText().toString());
    }

    @Test
    public void withoutEnoughPointsThePhoneStaysHidden() {
        // Sets config newUserIntegral to 50 before this user logs in, and with that balance
        // unlocking item 703's seller ends in 积分不足.
        server.data().getAsJsonObject("config").addProperty("newUserIntegral", 50);
        TestServer.login("13800000003");
        YhDetailActivity a = detail(703, 12);
        click(a.findViewById(R.id.tv_call));
        TestServer.waitFor(() -> dialog() != null && dialog().findViewById(R.id.tv_ye) != null);
        click(dialog().findViewById(R.id.tv_pay));
        confirmPop();
        TestServer.waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // No dial intent was started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void buyingLeavesAnUnpaidOrderUnderToPay() {
        TestServer.login("13800000001");
        // A default address is added through the repository, blocking, so the confirm screen has
        // one to show.
        Map<String, Object> address = new HashMap<>();
        address.put("consignee", "张三");
        address.put("phone", "13800000001");
        address.put("province", "浙江省");
        address.put("city", "杭州市");
        address.put("county", "西湖区");
        address.put("address", "文三路1号");
        address.put("defaultAddress", 1);
        CommonApplication.getDataManager().repository.addAddress(address).blockingFirst();

        YhDetailActivity a = detail(702, 11);
        click(a.findViewById(R.id.tv_buy));
        Dialog sheet = dialog();
        // Reducing at quantity 1 is refused, and one add makes the quantity 2.
        click(sheet.findViewById(R.id.iv_reduce));
        assertEquals("购买数量最少为1", ShadowToast.getTextOfLatestToast());
        click(sheet.findViewById(R.id.iv_add));
        click(sheet.findViewById(R.id.tv_sure));
        Activity confirm = next(a);
        // Worked: two units at 30 points each with no cash give the total 0.0+60积分.
        assertEquals("0.0+60积分", text(confirm, R.id.tv_total_price));
        TestServer.waitFor(() -> text(confirm, R.id.tv_name_phone).equals("张三  13800000001"));
        // Submitting opens the pay dialog, and its tv_pay ends with 取消支付, so the order stays
        // unpaid.
        click(confirm.findViewById(R.id.tv_submitss));
        click(dialog().findViewById(R.id.tv_pay));
        TestServer.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));

        MyBuyActivity bought = Robolectric.buildActivity(MyBuyActivity.class).setup().get();
        // Tab 1 of the bought screen lists orders still to pay, where this one shows its 60
        // points.
        RecyclerView toPay = tab(bought.getWindow().getDecorView(), 1).findViewById(R.id.rv_order);
        TestServer.waitFor(() -> count(toPay) == 1);
        assertEquals("长篇小说三本", text(toPay, 0, R.id.tv_name));
        assertEquals("60积分", text(toPay, 0, R.id.tv_price));
    }
}
