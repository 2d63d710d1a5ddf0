/*
 * Last step of the password reset: it sends the phone received from the previous screen together
 * with the newly typed password to the presenter. On success it replaces itself with
 * PswdSuccessActivity. On failure it does nothing, so the user can edit and tap again.
 */
package com.dorrovio.jisuban.hm.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.login.mvp.ModifyLoginPswdController;
import com.dorrovio.jisuban.hm.login.mvp.ModifyLoginPswdPrestener;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.UpDatePswdBean;
import com.galvalio.common.utils.NoDoubleClickUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets a new login password for the phone verified on ForgetPswdActivity (extra "phone").
 */
public class ModifyLoginPswdActivity extends BaseMvpActivity<ModifyLoginPswdPrestener> implements ModifyLoginPswdController.IView {
    ImageView img_back;
    EditText et_pswd;
    TextView tv_sure;
    String phone;

    @Override
    protected ModifyLoginPswdPrestener initInject() {
        return new ModifyLoginPswdPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_login_pswd;
    }

    @Override
    public void initView() {
        // Read once here; if the extra is absent, getStringExtra gives null, and that null is what
        // goes into the request.
        phone = getIntent().getStringExtra("phone");
        img_back = findViewById(R.id.img_back);
        et_pswd = findViewById(R.id.et_pswd);
        tv_sure = findViewById(R.id.tv_sure);
    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores repeat taps so the update is not sent twice.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Map<String, Object> map = new HashMap<>();
                map.put("phone", phone);
                // The password is sent exactly as typed, with no length or format check on this
                // side.
                map.put("password", et_pswd.getText().toString());
                mPresenter.updatePassword(map);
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
    public void updatePasswordSuccess(UpDatePswdBean bean) {
        startActivity(new Intent(this, PswdSuccessActivity.class));
        // Finishes so back from the success screen does not return to this form.
        finish();
    }

    @Override
    public void updatePasswordFail(Object o) {

    }
}
