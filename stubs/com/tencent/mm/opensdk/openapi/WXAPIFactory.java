// Stand-in for the WeChat OpenSDK factory (no WeChat client here): registerApp succeeds, sendReq returns false
// (WeChat not installed, request not sent), so no payment or sign-in ever happens. Only a test's own call to
// signInNextForTest(code) makes the next SendAuth.Req succeed: WeChat's answer with that code then reaches the
// app's <package>.wxapi.WXEntryActivity, whose handleIntent hands it to onResp as a SendAuth.Resp.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.concurrent.atomic.AtomicReference;

public class WXAPIFactory {

    private static final String CODE = "_wxapi_sendauth_resp_token";
    private static final AtomicReference<String> nextCode = new AtomicReference<>();

    /** For tests only: the next sign-in request, from any IWXAPI, is answered with this code. */
    public static void signInNextForTest(String code) {
        nextCode.set(code);
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                String code = req instanceof SendAuth.Req ? nextCode.getAndSet(null) : null;
                if (code == null) return false;
                String pkg = context.getPackageName();
                context.startActivity(new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity").putExtra(CODE, code));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(CODE)) return false;
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.code = intent.getStringExtra(CODE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
