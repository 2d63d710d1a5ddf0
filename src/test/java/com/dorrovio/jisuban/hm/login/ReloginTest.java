/*
 * Opens MainActivity straight on the Mine tab, once signed out and once signed in, and checks what
 * the settings shortcut does. Signed out, every gated call the tab makes answers with the offline
 * toast, and the shortcut then shows a re-login dialog instead of opening settings. Signed in, the
 * same shortcut starts the settings page.
 */
package com.dorrovio.jisuban.hm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.mine.MineSettingActivity;
import com.dorrovio.jisuban.hm.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.dorrovio.jisuban.hm.tab.TabManager;


/** A gated call without a valid token makes the Mine shortcuts ask to log in again; 确定 opens password login. */
@RunWith(RobolectricTestRunner.class)
public class ReloginTest {

    @Before
    public void setUp() throws Exception {
        // No login here; only the signed-in test logs in itself.
        TestServer.start();
    }

    private static MainActivity mineTab() {
        // The tab_key extra selects the Mine tab as MainActivity starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab_key", TabManager.ME_KEY);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static void click(View v) {
        TestServer.tap(v);
    }

    @Test
    public void withoutATokenTheSettingsShortcutAsksToLogInAgain() {
        MainActivity main = mineTab();
        // all six gated calls of the opened tab have answered (a late one would toast into the next test)
        TestServer.waitFor(() -> ShadowToast.shownToastCount() == 6
                && "你的账号已离线，请重新登录".equals(ShadowToast.getTextOfLatestToast())
                && main.findViewById(R.id.rl_vip_info) != null
                && main.findViewById(R.id.rl_vip_info).getVisibility() == View.GONE);

        // Without a token, the shortcut shows a dialog and starts nothing yet.
        click(main.findViewById(R.id.ll_mine_setting));
        Dialog relogin = ShadowDialog.getLatestDialog();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Confirming closes the dialog and only then starts password login.
        click(relogin.findViewById(R.id.tv_sure));
        assertFalse(relogin.isShowing());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PswdLoginActivity.class.getName(), intent.getComponent().getClassName());
        PswdLoginActivity login = Robolectric.buildActivity(PswdLoginActivity.class, intent).setup().get();
        // The login screen opens with an empty phone field.
        assertEquals("", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
    }

    @Test
    public void signedInTheSettingsShortcutOpensSettings() {
        TestServer.login("13800000001");
        MainActivity main = mineTab();
        // The VIP block shows once the signed-in user's info has loaded, so the tap below happens
        // after that.
        TestServer.waitFor(() -> main.findViewById(R.id.rl_vip_info) != null
                && main.findViewById(R.id.rl_vip_info).getVisibility() == View.VISIBLE);

        click(main.findViewById(R.id.ll_mine_setting));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MineSettingActivity.class.getName(), intent.getComponent().getClassName());
    }
}
