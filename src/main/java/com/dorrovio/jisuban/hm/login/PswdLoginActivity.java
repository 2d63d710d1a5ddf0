package com.dorrovio.jisuban.hm.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.login.mvp.PswdLoginController;
import com.dorrovio.jisuban.hm.login.mvp.PswdLoginPresenter;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.AlipayIdBean;
import com.galvalio.common.bean.LoginInfoBean;
import com.galvalio.common.bean.ThirdLoginBean;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.NoDoubleClickUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Password login; the re-login dialog, log-out and the password-reset flow all end here.
 */
public class PswdLoginActivity extends BaseMvpActivity<PswdLoginPresenter> implements PswdLoginController.IView {
    EditText et_phone;
    EditText et_pswd;
    TextView tv_login;
    TextView tv_code_login;
    TextView tv_regist;
    TextView tv_forget;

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
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void pswdLoginSuccess(LoginInfoBean loginInfoBean) {
        //保存登录信息，同验证码登录
        UserManager.saveUserPhone(et_phone.getText().toString());
        LoginInfoBean.ResultDTO result = loginInfoBean.getResult();
        if (result != null) {
            if (result.getToken() != null) {
                UserManager.saveToken(result.getToken());
            }
            UserManager.saveUserId(String.valueOf(result.getId()));
            MainActivity.startMain(this);
            finish();
        }
    }

    @Override
    public void pswdLoginFail(String msg) {

    }

    @Override
    public void wxLoginSuccess(Object o) {

    }

    @Override
    public void wxLoginFail(String msg) {

    }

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
}
