/*
 * Exercises the settings screen, the version check and its download, feedback and About us under
 * Robolectric. It runs against the local StubServer, which setUp starts and logs in to before each
 * test. openSettings reaches the screen the way a user does: it taps the Mine tab's setting row,
 * builds the activity from the intent that tap recorded, and waits for the reply to fill in the
 * phone number. offerVersion edits the server's stored config so that the next version check sees
 * a newer release. The tests read started activities, popups, dialogs and toasts through
 * Robolectric's shadows.
 */
package com.dorrovio.jisuban.hm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.mine.ExitVerityActivity;
import com.dorrovio.jisuban.hm.fragment.mine.MineSettingActivity;
import com.dorrovio.jisuban.hm.login.PswdLoginActivity;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.dorrovio.jisuban.hm.ui.mine.AboutUsActivity;
import com.dorrovio.jisuban.hm.ui.mine.FeedbackActivity;
import com.dorrovio.jisuban.hm.ui.mine.MineCenterActivity;
import com.dorrovio.jisuban.hm.ui.mine.ModifyPswdActivity;
import com.dorrovio.jisuban.hm.web.PubWebActivity;
import com.king.app.updater.service.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.StubServer;
import com.dorrovio.jisuban.hm.tab.TabManager;

/** Settings, the app update, feedback and About us. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String PHONE = "13900000032";
    /**
     * Kept from setUp so offerVersion can change the data this server answers with.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Starts the server and logs in as PHONE, so every test in this class runs logged in.
        server = TestServer.start();
        TestServer.login(PHONE);
    }

    /** A person's tap, a moment after the last one (the app drops taps less than 500 ms apart). */
    private static void tap(View view) {
        TestServer.tap(view);
    }

    /**
     * Takes any root view, so it serves for activity views, popup content and dialog decor views
     * alike.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Mine tab → 设置, as the app opens it. */
    private static MineSettingActivity openSettings() {
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab_key", TabManager.ME_KEY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        tap(main.findViewById(R.id.ll_mine_setting));
        // The tap only records an intent and Robolectric does not launch it, so the settings
        // screen is built here from that same intent, extras included.
        Intent next = shadowOf(main).getNextStartedActivity();
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class, next).setup().get();
        // Waits until the server's reply shows PHONE, so the reads that follow see loaded values.
        TestServer.waitFor(() -> text(settings.getWindow().getDecorView(), R.id.tv_phone).equals(PHONE));
        return settings;
    }

    /**
     * Pops the next started intent and compares class names; because it pops, each call checks
     * only what the tap just before it started.
     */
    private static void assertStarts(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Edits config.appVersion in place, setting the version and a matching file name, e.g. 1.1.0
     * gives app-1.1.0.apk; the download test checks that name at the end of the install intent.
     */
    private void offerVersion(String version) {
        server.data().getAsJsonObject("config").getAsJsonObject("appVersion").addProperty("version", version);
        server.data().getAsJsonObject("config").getAsJsonObject("appVersion").addProperty("file", "app-" + version + ".apk");
    }

    @Test
    public void settingsShowTheUserAndClearTheCacheAndLeadOn() throws IOException {
        // Writes a 2048-byte file into the cache directory before the screen opens, so the size it
        // reports is known.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache"))) {
            out.write(new byte[2048]);
        }
        MineSettingActivity settings = openSettings();
        View root = settings.getWindow().getDecorView();
        assertEquals("用户0032", text(root, R.id.tv_nick_name));
        assertEquals("未知", text(root, R.id.tv_gender));
        assertEquals("1.0.9", text(root, R.id.tv_version));
        // 2048 bytes divided by 1024 is exactly 2, shown with two decimals as 2.00KB.
        assertEquals("2.00KB", text(root, R.id.tv_cache));

        tap(settings.findViewById(R.id.ll_clear_cache));
        // The clear-cache confirmation is a PopupWindow, not a Dialog, so it is found through the
        // application shadow.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("确定清除本地缓存？", text(confirm.getContentView(), R.id.tv_info));
        tap(confirm.getContentView().findViewById(R.id.tv_sure));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        // Clearing deletes the file written above, so the same view now reads 0.00KB.
        assertEquals("0.00KB", text(root, R.id.tv_cache));

        tap(settings.findViewById(R.id.ll_xieyi));
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(PubWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://info.example/serviceAgreement.html", web.getStringExtra("webUrl"));
        tap(settings.findViewById(R.id.ll_provice));
        // This row also opens PubWebActivity; here only its title extra is checked.
        assertEquals("隐私政策", shadowOf(settings).getNextStartedActivity().getStringExtra("titlebar_content"));

        tap(settings.findViewById(R.id.ll_nickName));
        assertStarts(settings, MineCenterActivity.class);
        tap(settings.findViewById(R.id.ll_modify_phone));
        assertStarts(settings, ModifyPswdActivity.class);
        // Closing the account first asks for confirmation in a popup, and ExitVerityActivity
        // starts only after its tv_sure is tapped.
        tap(settings.findViewById(R.id.ll_clear_account));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure));
        assertStarts(settings, ExitVerityActivity.class);
        // Exit goes straight to PswdLoginActivity, with no confirmation tap in between.
        tap(settings.findViewById(R.id.tv_exit));
        assertStarts(settings, PswdLoginActivity.class);
    }

    @Test
    public void homeTabOffersANewerVersionAndLaterCloses() {
        // 1.1.0 differs from the 1.0.9 shown in settings, and the check that runs as MainActivity
        // starts offers it as an update.
        offerVersion("1.1.0");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The dialog appears only after the server replies; waiting for its commit button tells it
        // apart from any other dialog.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_commit) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        // The title carries the offered version, so 1.1.0 appears as V1.1.0.
        assertEquals("新版本V1.1.0更新说明", text(update.getWindow().getDecorView(), R.id.tv_title));
        tap(update.findViewById(R.id.versionchecklib_version_dialog_cancel));
        assertFalse(update.isShowing());
    }

    @Test
    public void upgradeDownloadsTheFileWithProgressAndOffersToInstallIt() {
        offerVersion("1.1.0");
        MineSettingActivity settings = openSettings();
        // Tapping the version row runs the check by hand; with 1.1.0 on offer, it opens the update
        // dialog.
        tap(settings.findViewById(R.id.ll_version));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        // the device's part: binding AppUpdater to its download service
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class), service.onBind(new Intent()));

        // Confirming switches the dialog to its download view, with the progress row shown.
        tap(update.findViewById(R.id.versionchecklib_version_dialog_commit));
        assertEquals(View.VISIBLE, update.findViewById(R.id.ll_download).getVisibility());
        // the last progress and the finished file's install reach the screen in two posts of the download
        TestServer.waitFor(() -> text(update.getWindow().getDecorView(), R.id.tv_data).equals("100%")
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The bar also ends at 100, not just the percentage text.
        assertEquals(100, ((ProgressBar) update.findViewById(R.id.id_progress)).getProgress());
        // The install intent is taken from the application's queue of started activities.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file name is the app-1.1.0.apk that offerVersion set.
        assertTrue(install.getDataString().endsWith("/app-1.1.0.apk"));
    }

    @Test
    public void upToDateShowsNoDialog() {
        MineSettingActivity settings = openSettings();
        // Remembers the latest dialog before the tap, which may be null, so the check afterwards
        // can tell whether a new one opened.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(settings.findViewById(R.id.ll_version));
        // the local server answers in milliseconds; give the reply a second to arrive
        long end = System.currentTimeMillis() + 1000;
        // The condition depends only on the clock, so waitFor keeps polling for that full second.
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
        // No newer version is offered here, so the latest dialog must still be the same object as
        // before the tap.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void feedbackAndAboutUsWorkFromTheirStarters() {
        // The started MainActivity only serves as the context that startFeedBack starts from and
        // as the record of the intent it sends.
        Activity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        FeedbackActivity.startFeedBack(app);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The form is submitted as it opened; the success toast and the finishing activity show
        // the submission went through.
        tap(feedback.findViewById(R.id.rl_feedback));
        assertEquals("提交反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        // About us is built directly, with no intent, since this check needs nothing from a
        // caller.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        tap(about.findViewById(R.id.rl_protocol));
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(PubWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户服务协议", web.getStringExtra("titlebar_content"));
        // Only the presence of a URL is checked here, unlike the settings row above, which checks
        // the exact address.
        assertNotEquals(null, web.getStringExtra("webUrl"));
    }
}
