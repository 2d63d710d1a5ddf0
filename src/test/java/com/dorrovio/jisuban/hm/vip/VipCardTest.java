/*
 * Tests the Mine tab's VIP block and VIP payment against the stub server, logged in as one fixed
 * phone whose token is kept for URL checks. The first test reads the block before and after
 * server.grantVip, following it to the H5 page or to UserVipInfoActivity, then through the renew
 * and upgrade dialogs. The second sends an order id over the bridge, then follows
 * PaySelectActivity through a cancelled and a passing Alipay attempt into PayStatusActivity, where
 * a refresh shows the payment once the server marks the order paid. The static helpers are
 * package-visible so VipGoodsTest reuses them.
 */
package com.dorrovio.jisuban.hm.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.dorrovio.jisuban.hm.ui.mine.PaySelectActivity;
import com.dorrovio.jisuban.hm.ui.mine.PayStatusActivity;
import com.dorrovio.jisuban.hm.ui.mine.UserVipInfoActivity;
import com.dorrovio.jisuban.hm.web.BridgeWebViews;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import stubserver.StubServer;

/** The VIP card from Mine's VIP block; paying a VIP order the page hands over. */
@RunWith(RobolectricTestRunner.class)
public class VipCardTest {
    private static final String PHONE = "13800000001";
    private StubServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The token is kept because the H5 URL the block opens must carry it, as checked with
        // "token=" below.
        token = TestServer.login(PHONE).getToken();
    }

    @Test
    public void withoutVipTheBlockOpensTheVipPageAndWithVipTheBenefitsThenRenewAndUpgrade() {
        ActivityController<MainActivity> tab = mineTab();
        MainActivity main = tab.get();
        // Without VIP the block reads "领取会员权益" and its button opens the BridgeWebViews page, not
        // the info screen.
        TestServer.waitFor(() -> "领取会员权益".contentEquals(text(main, R.id.tv_type)));
        click(main.findViewById(R.id.tv_open));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(BridgeWebViews.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("token=" + token));

        server.grantVip(PHONE, 2, 30);
        // The grant is read only on the next resume, so the same tab is paused and resumed rather
        // than rebuilt.
        tab.pause().resume();
        TestServer.waitFor(() -> "月卡".contentEquals(text(main, R.id.tv_type)));
        // The expiry text must end in "到期"; the info screen must later show the very same string.
        assertTrue(text(main, R.id.tv_time).toString().endsWith("到期"));
        click(main.findViewById(R.id.tv_open));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserVipInfoActivity.class.getName(), next.getComponent().getClassName());

        UserVipInfoActivity info = Robolectric.buildActivity(UserVipInfoActivity.class, next).setup().get();
        TestServer.waitFor(() -> "月卡".contentEquals(text(info, R.id.tv_vip_type)));
        assertEquals(text(main, R.id.tv_time).toString(), text(info, R.id.tv_end_time).toString());
        // Renewing and upgrading differ only in the isRenew flag of the opened URL: "确定续费" gives
        // isRenew=0 and "确定升级" gives isRenew=1.
        assertEquals("isRenew=0", renewPage(info, R.id.tv_xu_level, "确定续费"));
        assertEquals("isRenew=1", renewPage(info, R.id.tv_up_level, "确定升级"));
    }

    @Test
    public void aVipOrderFromThePageIsPaidThroughAlipayAndItsStatusRefreshed() {
        // The returned id is what the page passes to the app in its bridge message.
        String orderId = server.createVipOrder(PHONE, 2);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BridgeWebViews.class)
                .putExtra("url", "https://h5.vipshop.example?token=" + token + "&platform=3#/");
        BridgeWebViews page = Robolectric.buildActivity(BridgeWebViews.class, open).setup().get();
        BridgeWebView web = page.findViewById(R.id.bridgeImp);
        // The bridge answer is ignored; only the activity the message starts is checked.
        web.dispatchMessage("bridgeFun", "{\"orderId\":\"" + orderId + "\"}", answer -> { });
        Intent select = shadowOf(page).getNextStartedActivity();
        assertEquals(PaySelectActivity.class.getName(), select.getComponent().getClassName());

        PaySelectActivity pay = Robolectric.buildActivity(PaySelectActivity.class, select).setup().get();
        // The price is loaded for the order, so the test waits until it reads "19.9".
        TestServer.waitFor(() -> "19.9".contentEquals(text(pay, R.id.tv_price)));
        click(pay.findViewById(R.id.tv_pay));
        // The first attempt ends cancelled: a "取消支付" toast and no activity started.
        TestServer.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pay).getNextStartedActivity());

        // After PayTask.payNextForTest the second tap finishes the select screen and opens
        // PayStatusActivity.
        PayTask.payNextForTest();
        click(pay.findViewById(R.id.tv_pay));
        TestServer.waitFor(pay::isFinishing);
        Intent result = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayStatusActivity.class.getName(), result.getComponent().getClassName());
        PayStatusActivity status = Robolectric.buildActivity(PayStatusActivity.class, result).setup().get();
        // The status reads "支付中" until the server marks the order paid; tapping refresh fetches it
        // again.
        TestServer.waitFor(() -> "支付中".contentEquals(text(status, R.id.tv_pay_status)));

        server.markVipPaid(orderId);
        click(status.findViewById(R.id.tv_refresh_status));
        TestServer.waitFor(() -> "支付成功".contentEquals(text(status, R.id.tv_pay_status)));
        // After success the cancel button's label becomes "查看权益".
        assertEquals("查看权益", text(status, R.id.tv_cancel_pay).toString());
    }

    /** Taps 续费 or 升级, confirms the dialog and returns the isRenew part of the page opened. */
    private static String renewPage(Activity info, int button, String confirm) {
        click(info.findViewById(button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView sure = dialog.findViewById(R.id.tv_sure);
        // The confirm label tells the two dialogs apart, so a wrong dialog fails here before its
        // page is read.
        assertEquals(confirm, sure.getText().toString());
        sure.performClick();
        String url = shadowOf(info).getNextStartedActivity().getStringExtra("url");
        // The pattern matches the whole URL and keeps only the group, so "...?isRenew=1&token=..."
        // becomes "isRenew=1"; a URL without isRenew comes back unchanged and the caller's
        // equality check fails.
        return url.replaceAll(".*(isRenew=\\d).*", "$1");
    }

    /**
     * startMain only builds an intent and hands it to startActivity, which this wrapper captures
     * instead of starting, so Robolectric can build MainActivity from it.
     */
    static ActivityController<MainActivity> mineTab() {
        Intent[] started = new Intent[1];
        MainActivity.startMain(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                started[0] = intent;
            }
        }, 5, false);
        // If startMain never called startActivity, started[0] stays null and the activity is built
        // from a null intent.
        return Robolectric.buildActivity(MainActivity.class, started[0]).setup();
    }

    static CharSequence text(Activity a, int id) {
        // Throws ClassCastException when the id names a view that is not a TextView, and
        // NullPointerException when the id is missing.
        return ((TextView) a.findViewById(id)).getText();
    }

    /** Clicks after the double-click guard's half second has passed. */
    static void click(View v) {
        TestServer.tap(v);
    }
}
