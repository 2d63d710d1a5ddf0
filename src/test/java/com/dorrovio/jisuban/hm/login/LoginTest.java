/*
 * Runs the login screens end to end against a stub server, with no user signed in at the start of
 * any test. Screens are chained by next, which checks the class of the activity the current screen
 * started and builds it from that intent. click moves the shadow clock forward a second before
 * each tap, and SMS codes are read from the server after its send toast appears. Results are
 * checked through UserManager's saved token and phone and through which screen opens or finishes.
 */
package com.dorrovio.jisuban.hm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.dorrovio.jisuban.hm.wxapi.WXEntryActivity;
import com.galvalio.common.CommonApplication;
import com.galvalio.common.manager.UserManager;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import stubserver.StubServer;

/** SMS-code login, password login, third-party login, register, forgot password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800000001";
    /**
     * Kept to read the SMS codes it sent and to authorize Alipay sign-ins.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // No login here, so each test starts without a token.
        server = TestServer.start();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Fails on the class check when the screen started a different activity than expected.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A user's tap: some time passes between taps (the screens drop taps within 500 ms). */
    private static void click(Activity a, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
    }

    private static void waitForToast(String text) {
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Registers a package under the Alipay name with the shadow package manager, so the screens'
     * check for that app finds it.
     */
    private static void installAlipay() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
    }

    /** Enters the phone and the SMS code the server sent it on ForgetPswdActivity, and goes on. */
    private void verifyPhone(ForgetPswdActivity forget, String phone) {
        type(forget, R.id.et_phone, phone);
        ShadowToast.reset();   // a toast of an earlier code is not this one's
        click(forget, R.id.tv_get_code);
        waitForToast("验证码发送成功！");
        // Read only after the send toast, once the server holds a code for this phone.
        type(forget, R.id.et_input_code, server.smsCode(phone));
        click(forget, R.id.tv_next);
        // A correct code makes the screen finish, so the wait only ends on success.
        TestServer.waitFor(forget::isFinishing);
    }

    /** Third-party login: the first sign-in binds its new id to the phone on ForgetPswdActivity, the second logs straight in. */
    private void bindsThenLogsIn(String phone, Consumer<ActivityController<PswdLoginActivity>> signIn) {
        // The controller is kept so a sign-in can hand a new intent back to the same screen.
        ActivityController<PswdLoginActivity> screen = Robolectric.buildActivity(PswdLoginActivity.class).setup();
        PswdLoginActivity login = screen.get();
        signIn.accept(screen);
        // The sign-in reply arrives later, so the wait holds until the screen starts its next
        // activity.
        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ForgetPswdActivity bind = next(login, ForgetPswdActivity.class);
        // The binding screen is the forgot-password screen, with its notice text changed for a
        // third-party sign-in.
        assertEquals("第三方登录，需要绑定您的手机号码", ((TextView) bind.findViewById(R.id.tv_privace)).getText().toString());
        verifyPhone(bind, phone);
        // Binding leads on to the set-password screen, which this flow leaves unused.
        next(bind, ModifyLoginPswdActivity.class);

        // Clears the session, so the second sign-in starts signed out and the token checked below
        // is a new one.
        UserManager.saveToken("");
        // With the id now bound, the same sign-in finishes the login screen and opens MainActivity
        // directly.
        signIn.accept(screen);
        TestServer.waitFor(login::isFinishing);
        next(login, MainActivity.class);
        assertEquals(phone, UserManager.getUserPhone());
        assertFalse(UserManager.getToken().isEmpty());
    }

    @Test
    public void smsCodeLoginOpensMainAndTheMineTabShowsTheNewUser() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.tv_get_code);
        // Asking for a code opens the code screen at once; the send toast can arrive after that.
        VerityActivity verity = next(login, VerityActivity.class);
        waitForToast("验证码发送成功！");

        // Typing the whole code is enough to verify it, with no button tapped.
        type(verity, R.id.et_text, server.smsCode(PHONE));
        TestServer.waitFor(verity::isFinishing);
        assertEquals(PHONE, UserManager.getUserPhone());
        MainActivity main = next(verity, MainActivity.class);
        click(main, R.id.tab_mine);
        // The nickname view is null until the Mine tab has been built, so the wait checks for it
        // first.
        TestServer.waitFor(() -> main.findViewById(R.id.tv_nickName) != null
                && ((TextView) main.findViewById(R.id.tv_nickName)).getText().toString().equals("用户0001"));
        assertEquals("100.0", ((TextView) main.findViewById(R.id.tv_integralBalance)).getText().toString());
    }

    @Test
    public void wrongSmsCodeShowsTheServersMessageAndStays() {
        VerityActivity verity = open(VerityActivity.class, new Intent().putExtra("phone", PHONE));
        waitForToast("验证码发送成功！");
        // Chooses a six-digit code that cannot equal the one the server sent.
        String wrong = server.smsCode(PHONE).equals("000000") ? "111111" : "000000";
        type(verity, R.id.et_text, wrong);
        waitForToast("验证码错误");
        assertFalse(verity.isFinishing());
        // A rejected code leaves the token empty.
        assertEquals("", UserManager.getToken());
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndAcceptsTheRightOne() {
        // Signs in only to set a password through the repository, then clears the token so the
        // screen starts signed out.
        TestServer.login(PHONE);
        Map<String, Object> password = new HashMap<>();
        password.put("phone", PHONE);
        password.put("password", "secret1");
        CommonApplication.getDataManager().repository.updatePassword(password).blockingFirst();
        UserManager.saveToken("");

        PswdLoginActivity login = open(PswdLoginActivity.class, new Intent());
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pswd, "secret2");
        click(login, R.id.tv_login);
        // The wrong password gets the server's refusal toast and the screen stays open.
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());

        type(login, R.id.et_pswd, "secret1");
        click(login, R.id.tv_login);
        TestServer.waitFor(login::isFinishing);
        next(login, MainActivity.class);
        assertFalse(UserManager.getToken().isEmpty());
    }

    @Test
    public void weChatAndAlipayIdsAreBoundToAPhoneOnceThenLogIn() {
        bindsThenLogsIn(PHONE, screen -> {
            // Queues a WeChat code, so the WeChat entry activity started by the tap yields a
            // sign-in; its next started intent is handed back to the login screen as a new intent.
            WXAPIFactory.signInNextForTest("wx-code-1");
            click(screen.get(), R.id.tv_wx_login);
            screen.newIntent(shadowOf(next(screen.get(), WXEntryActivity.class)).getNextStartedActivity());
        });
        // Alipay needs the package installed first; the second account uses a different phone, so
        // it binds a fresh user.
        installAlipay();
        bindsThenLogsIn("13800000002", screen -> {
            server.authorizeAlipay("2088000000000001");
            click(screen.get(), R.id.tv_alipay_login);
        });
    }

    @Test
    public void weChatAndAlipayLoginStopWithoutASignIn() {
        PswdLoginActivity login = open(PswdLoginActivity.class, new Intent());
        // With nothing queued, the WeChat tap only toasts the install prompt; Alipay shows its
        // install prompt until the package exists, and then shows the unavailable toast because
        // the server has authorized no Alipay id.
        click(login, R.id.tv_wx_login);
        waitForToast("请先安装微信");
        click(login, R.id.tv_alipay_login);
        waitForToast("请先安装支付宝");
        installAlipay();
        click(login, R.id.tv_alipay_login);
        waitForToast("支付宝授权不可用");
        // None of the three taps started a screen or signed in.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", UserManager.getToken());
    }

    @Test
    public void registeringWithAnSmsCodeOpensMain() {
        PswdLoginActivity login = open(PswdLoginActivity.class, new Intent());
        click(login, R.id.tv_regist);
        RegistActivity regist = next(login, RegistActivity.class);
        // A seven-digit number is refused on the client, before any code is sent.
        type(regist, R.id.et_phone, "1380000");
        click(regist, R.id.tv_get_code);
        waitForToast("请输入正确的手机号码");

        type(regist, R.id.et_phone, PHONE);
        click(regist, R.id.tv_get_code);
        waitForToast("验证码发送成功！");
        type(regist, R.id.et_input_code, server.smsCode(PHONE));
        click(regist, R.id.tv_regist);
        TestServer.waitFor(regist::isFinishing);
        next(regist, MainActivity.class);
        assertFalse(UserManager.getToken().isEmpty());
    }

    @Test
    public void forgottenPasswordIsSetAgainAndLogsIn() {
        PswdLoginActivity login = open(PswdLoginActivity.class, new Intent());
        click(login, R.id.tv_forget);
        ForgetPswdActivity forget = next(login, ForgetPswdActivity.class);
        verifyPhone(forget, PHONE);

        ModifyLoginPswdActivity modify = next(forget, ModifyLoginPswdActivity.class);
        type(modify, R.id.et_pswd, "newpass1");
        click(modify, R.id.tv_sure);
        TestServer.waitFor(modify::isFinishing);
        PswdSuccessActivity success = next(modify, PswdSuccessActivity.class);
        click(success, R.id.tv_next);

        // Drops the session, so the password login below starts signed out.
        UserManager.saveToken("");
        // The success screen's next button opens password login.
        PswdLoginActivity again = next(success, PswdLoginActivity.class);
        type(again, R.id.et_phone, PHONE);
        type(again, R.id.et_pswd, "newpass1");
        click(again, R.id.tv_login);
        TestServer.waitFor(again::isFinishing);
        next(again, MainActivity.class);
    }
}
