/*
 * Password login, plus the start of WeChat and Alipay sign-in. The phone and password go straight
 * to the presenter, and a success is saved through RegistActivity.saveLogin. WeChat sign-in leaves
 * the app and comes back through WXEntryActivity into onNewIntent. The code is then traded for an
 * openid. Alipay asks the presenter for an id. Both ids go through thirdLogin. The ThirdLogin
 * reply then either saves the login or, when the id has no account, opens ForgetPswdActivity with
 * nativeId.
 */
package com.dorrovio.jisuban.hm.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.login.mvp.PswdLoginController;
import com.dorrovio.jisuban.hm.login.mvp.PswdLoginPresenter;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.AlipayIdBean;
import com.galvalio.common.bean.LoginInfoBean;
import com.galvalio.common.bean.ThirdLoginBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Password login; the re-login dialog, log-out and the password-reset flow all end here. WeChat and
 * Alipay sign-in start here (a prompt when the app is not installed): the id they give logs in, or,
 * bound to no account yet, is bound to a phone on ForgetPswdActivity. WeChat's code comes back
 * through wxapi.WXEntryActivity (extra "wxCode").
 */
public class PswdLoginActivity extends BaseMvpActivity<PswdLoginPresenter> implements PswdLoginController.IView {
    EditText et_phone;
    EditText et_pswd;
    TextView tv_login;
    TextView tv_code_login;
    TextView tv_regist;
    TextView tv_forget;
    TextView tv_wx_login;
    TextView tv_alipay_login;
    /**
     * The id from the latest thirdLogin call, kept so ThirdLoginSuccess can forward it when the id
     * has no account yet; each call overwrites it.
     */
    String nativeId;
    /**
     * Public so WXEntryActivity creates its API with the same app id.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    /**
     * Static entry used by LoginActivity.
     */
    public static void startLogin(Context context) {
        context.startActivity(new Intent(context, PswdLoginActivity.class));
    }

    @Override
    protected PswdLoginPresenter initInject() {
        return new PswdLoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pswd_login;
    }

    @Override
    public void initView() {
        et_phone = findViewById(R.id.et_phone);
        et_pswd = findViewById(R.id.et_pswd);
        tv_login = findViewById(R.id.tv_login);
        tv_code_login = findViewById(R.id.tv_code_login);
        tv_regist = findViewById(R.id.tv_regist);
        tv_forget = findViewById(R.id.tv_forget);
        tv_wx_login = findViewById(R.id.tv_wx_login);
        tv_alipay_login = findViewById(R.id.tv_alipay_login);
    }

    @Override
    public void setListener() {
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Map<String, Object> map = new HashMap<>();
                map.put("phone", et_phone.getText().toString());
                map.put("password", et_pswd.getText().toString());
                // Phone and password are sent as typed; the typed phone is read again in
                // pswdLoginSuccess.
                mPresenter.pswdLogin(map);
            }
        });
        tv_code_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                startActivity(new Intent(PswdLoginActivity.this, LoginActivity.class));
            }
        });
        tv_regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                startActivity(new Intent(PswdLoginActivity.this, RegistActivity.class));
            }
        });
        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                startActivity(new Intent(PswdLoginActivity.this, ForgetPswdActivity.class));
            }
        });
        tv_wx_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wx_login";
                IWXAPI api = WXAPIFactory.createWXAPI(PswdLoginActivity.this, WX_APP_ID, true);
                // A false return from sendReq is shown as the install prompt, and nothing else
                // happens.
                if (!api.sendReq(req)) {
                    ToastUtils.showMessage("请先安装微信");
                }
            }
        });
        tv_alipay_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                try {
                    // getPackageInfo throws NameNotFoundException when the package is not
                    // installed, which is the only thing this check uses; a found package's info
                    // is discarded.
                    getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", PackageManager.GET_ACTIVITIES);
                } catch (PackageManager.NameNotFoundException e) {
                    ToastUtils.showMessage("请先安装支付宝");
                    return;
                }
                // Sends an empty map; the id comes back in getNativeAlipayIdSuccess.
                mPresenter.getNativeAlipayId(new HashMap<>());
            }
        });
    }

    /**
     * WXEntryActivity starts this screen with CLEAR_TOP and SINGLE_TOP, so an instance already in
     * the task gets the WeChat code here; intents without "wxCode" are ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String code = intent.getStringExtra("wxCode");
        if (code != null) {
            // The result comes back in wxLoginSuccess as a map that should hold "openid".
            mPresenter.wxLogin(WX_APP_ID, WX_APP_SECRET, code, "authorization_code");
        }
    }

    /** Logs in with a WeChat or Alipay id. */
    private void thirdLogin(String id) {
        nativeId = id;
        Map<String, Object> map = new HashMap<>();
        map.put("nativeId", id);
        mPresenter.ThirdLogin(map);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void pswdLoginSuccess(LoginInfoBean loginInfoBean) {
        // Reads et_phone when the reply arrives, so the saved phone is whatever the field holds at
        // that moment.
        RegistActivity.saveLogin(this, et_phone.getText().toString(), loginInfoBean);
    }

    /**
     * Failures leave the form as it is so the user can retry.
     */
    @Override
    public void pswdLoginFail(String msg) {

    }

    @Override
    public void wxLoginSuccess(Object o) {
        // The reply is cast to a Map; a missing "openid" stops here with a toast instead of
        // calling thirdLogin.
        Object openid = ((Map<?, ?>) o).get("openid");
        if (openid == null) {
            ToastUtils.showMessage("微信授权失败");
            return;
        }
        thirdLogin(openid.toString());
    }

    @Override
    public void wxLoginFail(String msg) {

    }

    @Override
    public void ThirdLoginSuccess(ThirdLoginBean bean) {
        // A null result means the id is bound to no account, so nativeId is passed on to bind it
        // to a phone. Otherwise the phone comes from the reply, and the ThirdLoginBean is accepted
        // by saveLogin as a LoginInfoBean.
        if (bean.getResult() == null) {
            startActivity(new Intent(this, ForgetPswdActivity.class).putExtra("nativeId", nativeId));
        } else {
            RegistActivity.saveLogin(this, bean.getResult().getPhone(), bean);
        }
    }

    @Override
    public void ThirdLoginFail(String msg) {

    }

    @Override
    public void getNativeAlipayIdSuccess(AlipayIdBean bean) {
        // The Alipay id takes the same thirdLogin path as a WeChat openid.
        thirdLogin(bean.getResult());
    }

    @Override
    public void getNativeAlipayIdFail(String msg) {

    }
}
