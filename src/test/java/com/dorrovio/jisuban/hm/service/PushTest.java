package com.dorrovio.jisuban.hm.service;

import android.text.TextUtils;

import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.galvalio.common.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The push client id reaches DemoIntentService and MainActivity sends it in "change". */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static final String PHONE = "13900000035";

    @Test
    public void pushClientIdIsSavedAndSentToTheServer() throws Exception {
        StubServer server = TestServer.start();
        TestServer.login(PHONE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.waitFor(() -> !TextUtils.isEmpty(UserManager.getUserPaid()));
        // the id arrives after the first resume's "change"; the next resume sends it
        main.pause().resume();
        TestServer.waitFor(() -> UserManager.getUserPaid().equals(server.pushClientId(PHONE)));
    }
}
