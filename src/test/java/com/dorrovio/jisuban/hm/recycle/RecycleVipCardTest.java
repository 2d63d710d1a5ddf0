/*
 * Walks the recycling VIP purchase from the recycling tab's badge through OpenVipActivity to
 * ConfirmOrderActivity. On the confirm screen it enters an inviter code, submits, and lets the
 * Alipay step end cancelled. At the end the screen must still be open, and the user's level, read
 * from the repository, must be -1.
 */
package com.dorrovio.jisuban.hm.recycle;

import static com.dorrovio.jisuban.hm.recycle.RecycleSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.replace.ConfirmOrderActivity;
import com.dorrovio.jisuban.hm.fragment.replace.OpenVipActivity;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.galvalio.common.CommonApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.dorrovio.jisuban.hm.tab.TabManager;

/** The recycling VIP card from the recycling tab's VIP badge, paid through Alipay (unpaid). */
@RunWith(RobolectricTestRunner.class)
public class RecycleVipCardTest {

    /**
     * A fresh stub server and the same logged-in user for each test.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("13800000001");
    }

    /**
     * The badge leads to the open screen and then to the confirm screen, which must show the 168.0
     * price and the logged-in phone number.
     */
    @Test
    public void vipCardWithAnInviterStaysUnpaidWhenAlipayIsCancelled() {
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab_key", TabManager.THIRD_KEY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        // Each next screen is built from the intent the previous one started.
        click(main.findViewById(R.id.iv_vip));
        OpenVipActivity open = Robolectric.buildActivity(OpenVipActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(open.findViewById(R.id.rl_open));
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                shadowOf(open).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> text(confirm.findViewById(R.id.tv_price)).equals("168.0")
                && text(confirm.findViewById(R.id.tv_phone)).equals("13800000001"));

        click(confirm.findViewById(R.id.tv_invite));
        Dialog invite = ShadowDialog.getLatestDialog();
        ((TextView) invite.findViewById(R.id.et_invite_code)).setText("XZ7K2Q11");
        // Typing the code is enough to fill in the inviter's name and phone; the wait covers the
        // lookup reply.
        TestServer.waitFor(() -> text(invite.findViewById(R.id.et_invite_name)).equals("姓名：闲置小铺"));
        assertEquals("手机号：13900000011", text(invite.findViewById(R.id.et_invite_phone)));
        click(invite.findViewById(R.id.tv_confirm));
        // After confirming, the dialog closes and the invite field shows the inviter's name.
        TestServer.waitFor(() -> !invite.isShowing() && text(confirm.findViewById(R.id.tv_invite)).equals("闲置小铺"));

        TestServer.waitFor(() -> {   // the pay channel has its own reply; a submit sent before it is refused, and sent again
            // Clears earlier toasts, so each try reads only the toast its own submit produced.
            ShadowToast.reset();
            click(confirm.findViewById(R.id.tv_submitss));
            // Each submit is followed by waiting for some toast; the loop repeats until that toast
            // is 取消支付.
            TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            return "取消支付".equals(ShadowToast.getTextOfLatestToast());
        });
        // A cancelled payment leaves the confirm screen open.
        assertFalse(confirm.isFinishing());
        // Level -1 from the server shows that no VIP was granted.
        assertEquals(-1, CommonApplication.getDataManager().repository.getUserLevel().blockingFirst().getResult());
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
