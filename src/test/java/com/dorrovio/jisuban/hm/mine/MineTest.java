/*
 * Drives MainActivity's Mine tab under Robolectric against the local TestServer and reads the
 * dashboard's text views and the dialogs its taps open. Each test starts the server first. Two
 * tests log in as PHONE and one stays logged out. mineTab then builds the activity straight onto
 * the Mine tab, and TestServer.waitFor polls until the server's replies have filled the views, so
 * no assertion reads empty or stale values.
 */
package com.dorrovio.jisuban.hm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.galvalio.common.CommonApplication;
import com.galvalio.common.di.http.repository.ManageRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import com.dorrovio.jisuban.hm.tab.TabManager;


/** The Mine dashboard (its VIP block is VipCardTest's) and customer service, on MainActivity's tab 5. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Account for the logged-in tests; the expected nickname 用户0031 ends in the same four digits
     * as this number.
     */
    private static final String PHONE = "13900000031";
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Sets tab_key to TabManager.ME_KEY so MainActivity opens on the Mine tab; setup() takes it
     * through create, start and resume, which is when the dashboard starts loading.
     */
    private static MainActivity mineTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab_key", TabManager.ME_KEY);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** A person's tap, a moment after the last one (the app drops taps less than 500 ms apart). */
    private static void tap(View view) {
        TestServer.tap(view);
    }

    /**
     * Reads a TextView's current text by id; the cast throws ClassCastException if the id names
     * some other kind of view.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsProfileBalancesAndOrderBadges() {
        TestServer.login(PHONE);
        // one mall order left unpaid, placed through the app's repository
        ManageRepository repository = CommonApplication.getDataManager().repository;
        Map<String, Object> address = new HashMap<>();
        address.put("consignee", "张三");
        address.put("phone", PHONE);
        address.put("province", "北京市");
        address.put("city", "北京市");
        address.put("county", "东城区");
        address.put("address", "一号");
        Map<String, Object> order = new HashMap<>();
        // The address has to exist before the order: its blocking result is the new address id
        // that the order refers to.
        order.put("addressId", repository.addAddress(address).blockingFirst().getResult());
        order.put("skuId", 1011);
        order.put("num", 1);
        // blockingFirst waits until the server has recorded the order, so the dashboard built next
        // already counts it.
        repository.takeOrder(order).blockingFirst();

        MainActivity main = mineTab();
        // Both conditions are needed: the nickname shows the profile reply has arrived, and the
        // visible pay badge shows the orders reply has too.
        TestServer.waitFor(() -> text(main, R.id.tv_nickName).equals("用户0031")
                && main.findViewById(R.id.tv_order_pay_num).getVisibility() == View.VISIBLE);
        // a new account's 10000 hundredths of points show as 100.0
        assertEquals("100.0", text(main, R.id.tv_integralBalance));
        assertEquals("0.0", text(main, R.id.tv_wallet));
        // The single unpaid order gives a pay badge of 1, while the send badge stays hidden.
        assertEquals("1", text(main, R.id.tv_order_pay_num));
        assertEquals(View.GONE, main.findViewById(R.id.tv_order_send_num).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_vip_info).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_msg_num).getVisibility());
    }

    @Test
    public void loggedOutNicknameAsksToLogInAgain() {
        MainActivity main = mineTab();
        // With no login, the hidden VIP block is the sign that the logged-out state has loaded
        // before the nickname is tapped.
        TestServer.waitFor(() -> main.findViewById(R.id.rl_vip_info).getVisibility() == View.GONE);
        tap(main.findViewById(R.id.tv_nickName));
        // The relogin prompt is recognised by its tv_sure button.
        Dialog relogin = ShadowDialog.getLatestDialog();
        assertTrue(relogin.isShowing());
        assertTrue(relogin.findViewById(R.id.tv_sure) != null);
    }

    @Test
    public void customerServiceOpensTheDialerWithTheNumber() {
        TestServer.login(PHONE);
        MainActivity main = mineTab();
        TestServer.waitFor(() -> text(main, R.id.tv_nickName).equals("用户0031"));
        // Opens the customer-service dialog; the second tap, on its tv_phone row, is the one that
        // starts the dialer.
        tap(main.findViewById(R.id.ll_kefu));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone));
        // getNextStartedActivity pops the oldest recorded intent, which here is the dial intent
        // from the tap just before.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
