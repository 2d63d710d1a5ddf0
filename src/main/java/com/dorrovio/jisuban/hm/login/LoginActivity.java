/*
 * Takes a phone number for the SMS-code login, checks its format, and hands it to VerityActivity;
 * it sends no code itself. Two other links open password login and registration. The presenter is
 * created but never called from here, and its login callbacks are empty, so the third-party and
 * WeChat results are handled only on PswdLoginActivity.
 */
package com.dorrovio.jisuban.hm.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.login.mvp.LoginController;
import com.dorrovio.jisuban.hm.login.mvp.LoginPresenter;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.AlipayIdBean;
import com.galvalio.common.bean.LoginBean;
import com.galvalio.common.bean.ThirdLoginBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.StringUtil;
import com.galvalio.common.utils.ToastUtils;

/**
 * Login entry: a phone number for the SMS-code login (VerityActivity), or password login / register.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginController.IView {
    EditText et_phone;
    TextView tv_get_code;
    TextView tv_pswd_login;
    TextView tv_regist;

    @Override
    protected LoginPresenter initInject() {
        return new LoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        et_phone = findViewById(R.id.et_phone);
        tv_get_code = findViewById(R.id.tv_get_code);
        tv_pswd_login = findViewById(R.id.tv_pswd_login);
        tv_regist = findViewById(R.id.tv_regist);
    }

    @Override
    public void setListener() {
        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a tap that NoDoubleClickUtils reports as a repeat, so VerityActivity is
                // not opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                String phone = et_phone.getText().toString();
                // An invalid number shows a toast and keeps the user here. A valid one is passed
                // under the "phone" extra.
                if (!StringUtil.isMobileNum(phone)) {
                    ToastUtils.showMessage("请输入正确的手机号码");
                    return;
                }
                Intent intent = new Intent(LoginActivity.this, VerityActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
            }
        });
        tv_pswd_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Uses the static helper on PswdLoginActivity rather than building the intent
                // here.
                PswdLoginActivity.startLogin(LoginActivity.this);
            }
        });
        tv_regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Registration opens on top of this screen, so back returns here.
                startActivity(new Intent(LoginActivity.this, RegistActivity.class));
            }
        });
    }

    /**
     * Left empty because this screen loads nothing when it starts.
     */
    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    /**
     * The third-party and WeChat callbacks below do nothing on this screen.
     */
    @Override
    public void ThirdLoginSuccess(ThirdLoginBean bean) {

    }

    @Override
    public void ThirdLoginFail(String msg) {

    }

    @Override
    public void getNativeAlipayIdSuccess(AlipayIdBean bean) {

    }

    @Override
    public void getNativeAlipayIdFail(String msg) {

    }

    @Override
    public void wxLoginSuccess(Object o) {

    }

    @Override
    public void wxLoginFail(String msg) {

    }

    /**
     * wxloginSuccess and wxLoginSuccess above are separate interface methods that differ only in
     * letter case.
     */
    @Override
    public void wxloginSuccess(LoginBean loginBean) {

    }

    @Override
    public void wxloginFail(String msg) {

    }
}
