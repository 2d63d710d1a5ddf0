/*
 * Receives WeChat SDK results. A successful sign-in code is forwarded to PswdLoginActivity, and
 * the activity then closes itself at once.
 */
package com.dorrovio.jisuban.hm.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorrovio.jisuban.hm.login.PswdLoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's SDK hands its answers here; a sign-in code goes back to the password login screen,
 * which signs in with it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent dispatches the result to onResp here; finish runs right after, so this
        // screen never stays open.
        WXAPIFactory.createWXAPI(this, PswdLoginActivity.WX_APP_ID, true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful auth reply is forwarded; a cancel, a denial or any other reply type is
        // dropped silently.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent(this, PswdLoginActivity.class);
            intent.putExtra("wxCode", ((SendAuth.Resp) resp).code);
            // CLEAR_TOP with SINGLE_TOP brings an existing PswdLoginActivity to the top and
            // delivers the code through its onNewIntent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }
}
