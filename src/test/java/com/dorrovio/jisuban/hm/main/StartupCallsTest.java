/*
 * Starts MainActivity on the home tab after editing the stub server's config, then waits for the
 * dialogs and saved values its start-up calls produce. Dialogs are told apart by shown, which
 * looks for a showing dialog containing a given view. MainActivity.loginType is a static set to a
 * known value before start-up, so a changed value proves a reply was handled.
 */
package com.dorrovio.jisuban.hm.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.web.BridgeWebViews;
import com.galvalio.common.manager.UserManager;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;
import com.dorrovio.jisuban.hm.tab.TabManager;

/** MainActivity's start-up calls: daily-login task, box dialog, pop-up, error page, push binding, user info. */
@RunWith(RobolectricTestRunner.class)
public class StartupCallsTest {
    /**
     * Kept so each test can edit the server's config before MainActivity starts.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    private MainActivity startMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab_key", TabManager.HOME_KEY);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Returns the first shown dialog that is still showing and holds the view id, or null; several
     * dialogs can be up at once, so one is picked by a view only it contains.
     */
    private static Dialog shown(int viewId) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (Dialog d : dialogs) {
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        }
        return null;
    }

    @Test
    public void startupCallsShowTheBoxAndPopupAndSaveTheUser() {
        // login returns the user, whose id is kept as text to compare with the saved one.
        String userId = String.valueOf(TestServer.login("13800000001").getId());
        // Overwrites the saved id, so the wait below only passes once start-up has saved the id
        // from the user info reply.
        UserManager.saveUserId("0");
        // Turns on the bind-box module and adds a pop-up whose image is served by the stub server,
        // before MainActivity reads the config.
        JsonObject config = server.data().getAsJsonObject("config");
        config.getAsJsonObject("modules").addProperty("bind-box", true);
        JsonObject popup = new JsonObject();
        popup.addProperty("popUpConfigImage", server.url() + "img/banner-1.png");
        config.add("popup", popup);
        // Starts from -1, so the wait for 0 proves the daily-login reply was handled.
        MainActivity.loginType = -1;

        MainActivity main = startMain();
        TestServer.waitFor(() -> shown(R.id.tv_open) != null && shown(R.id.iv_img) != null
                && userId.equals(UserManager.getUserId()) && MainActivity.loginType == 0);   // the daily task replies too, in any order
        assertEquals(0, MainActivity.loginType);
        // No error-page dialog, which is the one holding tv_btn.
        assertEquals(null, shown(R.id.tv_btn));

        // The first showing dialog with a close button is expected to be the box one, holding
        // tv_open.
        shown(R.id.iv_close).findViewById(R.id.tv_open).performClick();
        Intent box = shadowOf(main).getNextStartedActivity();
        assertEquals(BridgeWebViews.class.getName(), box.getComponent().getClassName());
        // The box page's URL carries the saved token as a token parameter.
        assertTrue(box.getStringExtra("url").contains("token=" + UserManager.getToken()));
    }

    @Test
    public void errorPageWithStatusOneBlocksTheApp() {
        // A status of 1 with a title and content makes start-up show the error-page dialog.
        JsonObject page = server.data().getAsJsonObject("config").getAsJsonObject("errorPage");
        page.addProperty("status", 1);
        page.addProperty("title", "系统维护");
        page.addProperty("content", "维护中，请稍后再来");

        // Starts at 0, so the wait ends only once the daily-login reply changes it.
        MainActivity.loginType = 0;
        startMain();
        TestServer.waitFor(() -> shown(R.id.tv_btn) != null && MainActivity.loginType != 0);   // two replies, in either order
        Dialog error = shown(R.id.tv_btn);
        assertEquals("系统维护", ((TextView) error.findViewById(R.id.tv_title)).getText().toString());
        // Touching outside the error dialog does not cancel it.
        assertFalse(shadowOf(error).isCancelableOnTouchOutside());
        // The test signs no user in, and loginType is expected to end at -109.
        assertEquals(-109, MainActivity.loginType);
    }
}
