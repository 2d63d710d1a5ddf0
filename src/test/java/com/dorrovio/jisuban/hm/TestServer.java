package com.dorrovio.jisuban.hm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.galvalio.common.CommonApplication;
import com.galvalio.common.bean.LoginInfoBean;
import com.galvalio.common.bean.request.PhoneSMSCodeRequest;
import com.galvalio.common.di.http.repository.ManageRepository;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubserver.StubServer;

/**
 * The tests' one helper: the replacement server the app is pointed at (one per test JVM, its state
 * reset for each test), signing a user in, and waiting for replies on the main looper.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    /**
     * The replacement server with fresh state; app.server.url points the app at it. Also gives the
     * installed package a signing certificate, as an installed app has (MainActivity reads it).
     */
    public static synchronized StubServer start() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082")};
        if (server == null) {
            server = StubServer.start(0);
        } else {
            server.reset();
        }
        System.setProperty("app.server.url", server.url());
        // The clock starts again with each test, the app's last-tap time doesn't: forget it, as a new process would.
        try {
            Field lastClick = NoDoubleClickUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.set(null, -500L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** Signs the phone in with an SMS code through the app's repository and stores it as the app's login does. */
    public static LoginInfoBean.ResultDTO login(String phone) {
        ManageRepository repository = CommonApplication.getDataManager().repository;
        PhoneSMSCodeRequest request = new PhoneSMSCodeRequest();
        request.setMobile(phone);
        request.setLoginFlag(1);
        repository.SendCode(request).blockingFirst();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", server.smsCode(phone));
        map.put("verifyFlag", 1);
        LoginInfoBean.ResultDTO result = repository.Login(map).blockingFirst().getResult();
        UserManager.saveUserPhone(phone);
        UserManager.saveToken(result.getToken());
        UserManager.saveUserId(String.valueOf(result.getId()));
        return result;
    }

    /**
     * Taps the view as a person does: a second after the last tap (the screens drop a tap within
     * half a second of the one before), then runs what the tap posted.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view until the screen it opens passes {@code opened}: what the tap reads may come in a later reply. */
    public static Intent tapUntil(View view, Activity from, Predicate<Intent> opened) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            tap(view);
            return opened.test(next[0] = shadowOf(from).getNextStartedActivity());
        });
        return next[0];
    }

    /** A small PNG in the app's cache: a photo on the device. */
    public static File photo() throws IOException {
        File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The gallery the app opened hands the files back, as PictureSelector does when a person picks them. */
    public static void pick(File... photos) {
        List<LocalMedia> picked = new ArrayList<>();
        for (File photo : photos) {
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getPath());
            picked.add(media);
        }
        PictureSelectionConfig.listener.onResult(picked);
    }

    /** Runs the main looper until the condition holds; fails after twenty seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for the app");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
