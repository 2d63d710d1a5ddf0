/*
 * Checks the 推荐 page's promotional entries against a stub server with a logged-in user. The stored
 * user's id and token build the expected URLs. One test taps the first banner page and follows its
 * intent into PubWebActivity. It checks the intent's extras and the URL the web view loads. The
 * other switches on a config module before the page opens, so a blind-box dialog appears. It then
 * taps that dialog and the live-stream entry, and both must carry the user's token.
 */
package com.dorrovio.jisuban.hm.home;

import static com.dorrovio.jisuban.hm.home.HomeTab.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.web.BridgeWebViews;
import com.dorrovio.jisuban.hm.web.PubWebActivity;
import com.galvalio.common.bean.LoginInfoBean;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The one-cent buy page from the server, the blind-box offer and the live stream. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {
    private StubServer server;
    /**
     * Keeps the logged-in user's id and token for building the expected URLs.
     */
    private LoginInfoBean.ResultDTO user;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        user = TestServer.login("13800000001");
    }

    @Test
    public void oneCentBuyOpensTheServersPage() {
        HomeTab home = HomeTab.open(1);
        ViewPager banner = (ViewPager) ((Banner) home.page.findViewById(R.id.banner)).getChildAt(0);
        TestServer.waitFor(() -> banner.getAdapter() != null && banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        // A one-element array lets the lambda store the intent it finds; getNextStartedActivity
        // takes an intent off Robolectric's queue, so a second call would not return it again.
        Intent[] next = new Intent[1];
        TestServer.waitFor(() -> (next[0] = shadowOf(home.main).getNextStartedActivity()) != null);
        assertEquals(PubWebActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("一分购", next[0].getStringExtra("titlebar_content"));
        String url = next[0].getStringExtra("webUrl");
        // The exact URL is the server's base with the user's id and number as query parameters.
        assertEquals(server.url() + "web/one-cent?openID=" + user.getId() + "&mobile=13800000001", url);

        PubWebActivity page = Robolectric.buildActivity(PubWebActivity.class, next[0]).setup().get();
        ViewGroup frame = page.findViewById(R.id.web_activity_ll);
        // The web view is taken to be the frame's last child.
        WebView web = (WebView) frame.getChildAt(frame.getChildCount() - 1);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void blindBoxOfferOpensItsPageAndLiveStreamCarriesTheToken() {
        // The module flag is set in the server's config before the page opens, since the page
        // reads the config when it loads.
        server.data().getAsJsonObject("config").getAsJsonObject("modules").addProperty("bind-box", true);
        HomeTab home = HomeTab.open(1);
        // The wait is on a dialog holding tv_open, not on any dialog at all.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_open) != null);
        Dialog box = ShadowDialog.getLatestDialog();
        HomeTab.tap(box.findViewById(R.id.tv_open));
        // start also asserts that the started screen is BridgeWebViews.
        BridgeWebViews blindBox = start(home.main, BridgeWebViews.class);
        assertTrue(blindBox.getIntent().getStringExtra("url").contains("blindBox/index?token=" + user.getToken()));

        HomeTab.tap(home.page.findViewById(R.id.ll_living));
        Intent live = shadowOf(home.main).getNextStartedActivity();
        assertEquals(PubWebActivity.class.getName(), live.getComponent().getClassName());
        assertTrue(live.getStringExtra("webUrl").contains("token=" + user.getToken()));
    }
}
