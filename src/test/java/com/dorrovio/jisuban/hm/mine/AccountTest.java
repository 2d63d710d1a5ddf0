/*
 * Works the account screens reached from settings, with one user signed in before each test.
 * Screens are chained by next, taps go through TestServer.tap, and typed text is set on the fields
 * directly. Results are checked beyond the UI as well: passwordLogin signs in through the app's
 * repository, refuses sends a bare OkHttp request to the stub server, and glideModel reads which
 * model Glide was given for an image view.
 */
package com.dorrovio.jisuban.hm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.request.SingleRequest;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.mine.ExitVerityActivity;
import com.dorrovio.jisuban.hm.fragment.mine.MineSettingActivity;
import com.dorrovio.jisuban.hm.login.LoginActivity;
import com.dorrovio.jisuban.hm.login.PswdLoginActivity;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.dorrovio.jisuban.hm.ui.mine.MineCenterActivity;
import com.dorrovio.jisuban.hm.ui.mine.ModifyPswdActivity;
import com.galvalio.common.CommonApplication;
import com.galvalio.common.di.exception.NetErrorException;
import com.galvalio.common.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import stubserver.StubServer;
import com.dorrovio.jisuban.hm.tab.TabManager;

/** From Mine → 设置: change the password by SMS, edit the profile, log out, delete the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String PHONE = "13800000001";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Every test starts signed in with this phone.
        TestServer.login(PHONE);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /**
     * Opens settings directly, not through the Mine tab.
     */
    private static MineSettingActivity settings() {
        return open(MineSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), MineSettingActivity.class));
    }

    private static void click(View v) {
        TestServer.tap(v);
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void waitForToast(String text) {
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Signs in with a password through the app's repository; the server's refusal message, or null. */
    private static String passwordLogin(String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", PHONE);
        map.put("password", password);
        // A successful login yields null; a refusal returns the server's message.
        try {
            CommonApplication.getDataManager().repository.pswdLogin(map).blockingFirst();
            return null;
        } catch (RuntimeException e) {
            // The cast expects the error to surface wrapped in a RuntimeException whose cause is
            // the NetErrorException carrying that message.
            return ((NetErrorException) e.getCause()).getMessage();
        }
    }

    @Test
    public void passwordIsChangedWithAnSmsCode() {
        MineSettingActivity settings = settings();
        click(settings, R.id.ll_modify_phone);
        ModifyPswdActivity modify = next(settings, ModifyPswdActivity.class);
        // A three-digit number is refused before any code is sent.
        type(modify, R.id.et_input_phone, "123");
        click(modify, R.id.tv_get_code);
        waitForToast("请输入正确的手机号码");

        type(modify, R.id.et_input_phone, PHONE);
        type(modify, R.id.et_new_pswd, "changed1");
        // With the phone and new password set but no code typed, the screen asks for the code.
        click(modify, R.id.tv_modify);
        waitForToast("请输入验证码");

        click(modify, R.id.tv_get_code);
        waitForToast("验证码发送成功！");
        type(modify, R.id.et_input_code, server.smsCode(PHONE));
        click(modify, R.id.tv_modify);
        waitForToast("密码修改成功！");
        assertTrue(modify.isFinishing());
        // The server now accepts the new password.
        assertEquals(null, passwordLogin("changed1"));
    }

    @Test
    public void profileIsEditedWithAnUploadedAvatarAndShownOnTheMineTab() throws Exception {
        // Grants storage reading up front, so picking a photo is not held up by a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MineSettingActivity settings = settings();
        click(settings, R.id.ll_header);
        MineCenterActivity center = next(settings, MineCenterActivity.class);
        EditText name = center.findViewById(R.id.ev_mine_name);
        // The current name loads later, so editing waits until it has arrived.
        TestServer.waitFor(() -> name.getText().toString().equals("用户0001"));

        // A name of a single space is refused with the empty-name toast.
        name.setText(" ");
        click(center, R.id.tv_confirm);
        waitForToast("姓名不能为空！");

        click(center, R.id.iv_head);
        // The avatar sheet's views are reached by position: the first child of the dialog's
        // content root is its layout, and child 1 of that is the entry tapped.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        click(sheet.getChildAt(1));
        // TestServer.pick hands the test photo back as the chosen image.
        TestServer.pick(TestServer.photo());
        waitForToast("图片上传成功");
        // a second photo replaces it, and its progress closes too
        int toasts = ShadowToast.shownToastCount();
        // The same sheet's entry is tapped again, so the second pick runs through the same views.
        click(center, R.id.iv_head);
        click(sheet.getChildAt(1));
        TestServer.pick(TestServer.photo());
        TestServer.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // Once the second upload's toast appears, its progress dialog, the latest one, has closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(center, R.id.tv_mine_sex);
        // Choosing women in the sex dialog sets the value saved below.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_women));
        name.setText("新名字");
        click(center, R.id.tv_confirm);
        waitForToast("信息修改成功");
        // A successful save toasts and finishes the profile page.
        assertTrue(center.isFinishing());

        MainActivity main = open(MainActivity.class, new Intent().putExtra("tab_key", TabManager.ME_KEY));
        TestServer.waitFor(() -> main.findViewById(R.id.tv_nickName) != null
                && ((TextView) main.findViewById(R.id.tv_nickName)).getText().toString().equals("新名字"));
        // The avatar URL passed to Glide points under the stub server's upload path; the URL is
        // the failure message, so a mismatch shows it.
        Object avatar = glideModel(main.findViewById(R.id.civ_head));
        assertTrue(String.valueOf(avatar), String.valueOf(avatar).startsWith(server.url() + "oss/huanma/huanma/"));
        MineCenterActivity again = open(MineCenterActivity.class, new Intent());
        // A freshly opened profile page shows the saved sex.
        TestServer.waitFor(() -> ((TextView) again.findViewById(R.id.tv_mine_sex)).getText().toString().equals("女"));
    }

    /** What Glide was asked to show in the view. */
    private static Object glideModel(ImageView view) throws Exception {
        // The view's Glide tag holds the request; SingleRequest keeps the model in a private
        // field, read here by reflection.
        Object request = view.getTag(R.id.glide_custom_view_target_tag);
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /** Whether the server refuses the token, as it does a stale one (-109). */
    private boolean refuses(String token) {
        // Sent outside the app, so only the token given here is used, on the user-info endpoint
        // with an empty JSON body.
        Request request = new Request.Builder().url(server.url() + "huanmakj/user/getUserInfo").header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The token counts as refused when the reply body holds -109 in quotes.
            return response.body().string().contains("\"-109\"");
        } catch (IOException e) {
            // A network failure fails the test instead of being read as a refusal.
            throw new AssertionError(e);
        }
    }

    @Test
    public void loggingOutEndsTheSessionAndOpensPasswordLoginOnAClearedTask() {
        // Taken before logout so the server can be asked about it afterwards.
        String token = UserManager.getToken();
        MineSettingActivity settings = settings();
        // Logging out clears the token and phone by the time the tap returns, as the assertions
        // just after it show.
        click(settings, R.id.tv_exit);
        assertEquals("", UserManager.getToken());
        assertEquals("", UserManager.getUserPhone());
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(PswdLoginActivity.class.getName(), intent.getComponent().getClassName());
        int cleared = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Both flags must be set on the login intent, so back cannot return to the old screens.
        assertEquals(cleared, intent.getFlags() & cleared);
        // Waited on, because the server may only end the session after the app's call reaches it.
        TestServer.waitFor(() -> refuses(token));
    }

    @Test
    public void deletedAccountCanNoLongerLogInWithItsPassword() {
        // Sets a password first, so the account's deletion can be shown by that password no longer
        // working.
        Map<String, Object> password = new HashMap<>();
        password.put("password", "secret1");
        CommonApplication.getDataManager().repository.updatePassword(password).blockingFirst();
        MineSettingActivity settings = settings();
        click(settings, R.id.ll_clear_account);
        // The deletion warning is a popup window, not a dialog, so it is taken from the shadow
        // application.
        PopupWindow warning = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(warning.getContentView().findViewById(R.id.tv_sure));
        ExitVerityActivity verity = next(settings, ExitVerityActivity.class);
        // The code screen shows the phone masked in its middle digits.
        assertEquals("138****0001", ((TextView) verity.findViewById(R.id.tv_phone)).getText().toString());
        waitForToast("验证码已发送");

        type(verity, R.id.et_text, server.smsCode(PHONE));
        // A correct code deletes the account and clears the token, then opens the SMS login
        // screen.
        TestServer.waitFor(() -> UserManager.getToken().isEmpty());
        Intent intent = shadowOf(verity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The deleted account's password gets the same refusal message as a wrong password.
        assertEquals("账号或密码错误", passwordLogin("secret1"));
    }
}
