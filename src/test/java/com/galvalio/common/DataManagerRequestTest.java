package com.galvalio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.base.BaseSubscriber;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A presenter's request through CommonApplication.getDataManager() (Dagger component, interceptors,
 * converters, Rx) to a local HTTP server, and the reply's way back to the screen on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerRequestTest {
    private HttpServer server;
    private final AtomicReference<String> requestBody = new AtomicReference<>();
    private final AtomicReference<String> requestSignature = new AtomicReference<>();
    private volatile String reply;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hmkj/app/openapi/user/nativeSendCode", exchange -> {
            requestBody.set(read(exchange.getRequestBody()));
            requestSignature.set(exchange.getRequestHeaders().getFirst("signature"));
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("app.server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("app.server.url");
    }

    @Test
    public void replyReachesTheScreenOnTheMainThread() {
        reply = "{\"code\":0,\"message\":\"ok\",\"result\":\"sent\"}";
        SendCodeActivity activity = Robolectric.buildActivity(SendCodeActivity.class).setup().get();

        waitFor(() -> activity.result != null);

        assertTrue(requestBody.get().contains("\"mobile\":\"13800138000\""));
        assertTrue(requestSignature.get() != null && !requestSignature.get().isEmpty());
        assertEquals("sent", ((Map<?, ?>) activity.result).get("result"));
        assertSame(Looper.getMainLooper().getThread(), activity.resultThread);
        assertTrue(activity.progressShown);
        assertNull(activity.error);
    }

    @Test
    public void expiredTokenReachesHandleUnauthorizedEvent() {
        reply = "{\"code\":-107,\"message\":\"token expired\"}";
        SendCodeActivity activity = Robolectric.buildActivity(SendCodeActivity.class).setup().get();

        waitFor(() -> activity.unauthorized);

        assertNotNull(activity.error);
        assertNull(activity.result);
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** A screen in the app's MVP shape; its presenter is made by initInject like the app's. */
    public static class SendCodeActivity extends BaseMvpActivity<SendCodePresenter> implements ApiBaseView {
        volatile Object result;
        volatile Throwable error;
        volatile Thread resultThread;
        volatile boolean progressShown;
        volatile boolean unauthorized;

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected SendCodePresenter initInject() {
            return new SendCodePresenter(this);
        }

        @Override
        public void showProgress(String content) {
            progressShown = true;
            super.showProgress(content);
        }

        @Override
        protected void handleUnauthorizedEvent() {
            unauthorized = true;
        }

        @Override
        public void initData() {
        }

        @Override
        public void initView() {
        }

        @Override
        public void setListener() {
        }

        /** Runs last in onCreate, as the app's screens start their first request. */
        @Override
        public void loadData() {
            mPresenter.sendCode("13800138000");
        }
    }

    public static class SendCodePresenter extends BaseMvpPresenter<SendCodeActivity> {

        public SendCodePresenter(SendCodeActivity view) {
            super(view);
            mRepository = dataManager.repository;
        }

        void sendCode(String mobile) {
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", mobile);
            addSubscribe(mRepository.SendCodes(map), new BaseSubscriber<Object>() {
                @Override
                protected void onStart() {
                    super.onStart();
                    bView.showProgress("");
                }

                @Override
                public void onNext(Object o) {
                    bView.resultThread = Thread.currentThread();
                    bView.result = o;
                }

                @Override
                public void onError(Throwable e) {
                    bView.hideProgress();
                    // Reading the message posts the session events, as the app's MySubscriber does.
                    e.getMessage();
                    bView.error = e;
                }

                @Override
                public void onComplete() {
                    bView.hideProgress();
                }
            });
        }
    }
}
