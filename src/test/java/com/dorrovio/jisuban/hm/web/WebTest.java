/*
 * Opens BridgeWebViews on an H5 URL and feeds messages to its bridge with dispatchMessage, reading
 * from Robolectric's recorded intents which screen each message opens. One test walks the type
 * codes and navBack, one the share message and the bridgeFunBack handler, and the last opens
 * RichTextActivity and checks the agreement title and HTML the server returns.
 */
package com.dorrovio.jisuban.hm.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.home.HomePayActivity;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.dorrovio.jisuban.hm.ui.UserVipDiscountScoreActivity;
import com.dorrovio.jisuban.hm.ui.home.EngerActivity;
import com.dorrovio.jisuban.hm.ui.mine.UserVipDiscountActivity;
import com.dorrovio.jisuban.hm.ui.mine.UserVipInfoActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import com.dorrovio.jisuban.hm.tab.TabManager;

/** The H5 bridge (the orderId kind is VipCardTest's) and the rich-text agreement. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("13900000034");
    }

    private static BridgeWebViews page() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BridgeWebViews.class)
                .putExtra("url", "https://h5.vipshop.example?platform=3#/");
        return Robolectric.buildActivity(BridgeWebViews.class, open).setup().get();
    }

    /** The page calls bridgeFun with the message; returns the screen it opens. */
    private static Intent send(BridgeWebViews page, String message) {
        BridgeWebView web = page.findViewById(R.id.bridgeImp);
        // Failing this assertion means dispatchMessage reported false for the message.
        assertTrue(web.dispatchMessage("bridgeFun", message, answer -> { }));
        // getNextStartedActivity removes the intent it returns, so each send sees only what its
        // own message started; when nothing started it gives null and screen() then throws.
        return shadowOf(page).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void eachBridgeMessageOpensTheScreenTheCodeNames() {
        BridgeWebViews page = page();
        assertEquals(UserVipInfoActivity.class.getName(), screen(send(page, "{\"type\":\"1\"}")));
        Intent home = send(page, "{\"type\":\"3\"}");
        assertEquals(MainActivity.class.getName(), screen(home));
        // Type 3 opens MainActivity with tab_key set to HOME_KEY; 0 comes back when the extra is
        // missing.
        assertEquals(TabManager.HOME_KEY, home.getIntExtra("tab_key", 0));
        Intent coupon = send(page, "{\"type\":\"5\"}");
        assertEquals(UserVipDiscountActivity.class.getName(), screen(coupon));
        // Type 5 carries both the coupon's name and its id "2"; type 6 opens the same screen with
        // couponId "0".
        assertEquals("29-2优惠券", coupon.getStringExtra("name"));
        assertEquals("2", coupon.getStringExtra("couponId"));
        assertEquals("0", send(page, "{\"type\":\"6\"}").getStringExtra("couponId"));
        assertEquals(UserVipDiscountScoreActivity.class.getName(), screen(send(page, "{\"type\":\"7\"}")));
        assertEquals(HomePayActivity.class.getName(), screen(send(page, "{\"type\":\"8\"}")));
        assertEquals(EngerActivity.class.getName(), screen(send(page, "{\"type\":\"10\"}")));
        assertEquals(UserVipDiscountActivity.class.getName(), screen(send(page, "{\"type\":\"13\"}")));

        // navBack starts UserVipInfoActivity and also finishes the page.
        assertEquals(UserVipInfoActivity.class.getName(), screen(send(page, "{\"navBack\":true}")));
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareMessageOffersWeChatAndMomentsAndBackCloses() {
        BridgeWebViews page = page();
        String share = "{\"type\":\"1001\",\"shareInfo\":{\"title\":\"省钱卡\",\"href\":\"https://h5.vipshop.example\","
                + "\"summary\":\"一起省\",\"imageUrl\":\"\",\"type\":5,\"id\":\"gh_1\",\"path\":\"pages/index\"}}";
        send(page, share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        LinearLayout moments = sheet.findViewById(R.id.ll_circle);
        assertTrue(moments.isShown());
        // WeChat is not installed here: the mini-program share is built and handed over, the sheet closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sheet.findViewById(R.id.ll_wx).performClick();
        // The Platform stub posts its onError result to the main looper, so the looper is idled
        // for it to run before the sheet is checked as closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());

        ((BridgeWebView) page.findViewById(R.id.bridgeImp)).dispatchMessage("bridgeFunBack", "", answer -> { });
        // A bridgeFunBack message with empty data finishes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void richTextShowsTheAgreementTheServerHolds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RichTextActivity.startRichTextWebView(main, 2);
        // startRichTextWebView starts through main, so the intent is taken from main's shadow.
        RichTextActivity text = Robolectric.buildActivity(RichTextActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView title = text.findViewById(R.id.tv_rich_title);
        // The title is set only once the server answers, so the test waits for it to be non-empty.
        TestServer.waitFor(() -> title.getText().length() > 0);
        assertEquals("隐私保护政策", title.getText().toString());
        // getLastLoadDataWithBaseURL gives the HTML last passed to loadDataWithBaseURL, which must
        // hold the agreement's heading.
        assertTrue(shadowOf(text.mWebView).getLastLoadDataWithBaseURL().data.contains("<h3>隐私保护政策</h3>"));
    }
}
