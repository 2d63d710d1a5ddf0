/*
 * Verification step for deleting the account. When the screen loads it requests an SMS code for
 * the logged-in phone. Once the code entry is complete it sends a delete request carrying that
 * phone and code. On success it calls UserManager.logOff with LoginActivity. The phone shown is
 * the stored user phone, formatted by StringUtil.setPhonetar.
 */
package com.dorrovio.jisuban.hm.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.request.PhoneSMSCodeRequest;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.DateTimeUtils;
import com.galvalio.common.utils.StringUtil;
import com.galvalio.common.utils.ToastUtils;
import com.galvalio.common.view.PasswordView;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.ExitVerityController;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.ExitVerityPrestener;
import com.dorrovio.jisuban.hm.login.LoginActivity;
import com.dorrovio.jisuban.hm.login.RegistActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 注销账号验证码界面
 */
public class ExitVerityActivity extends BaseMvpActivity<ExitVerityPrestener> implements ExitVerityController.IView {

    private ImageView img_back;
    private TextView center_title,
            tv_phone;
    private PasswordView et_text;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exit_verity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        center_title = (TextView) findViewById(R.id.center_title);
        et_text = (PasswordView) findViewById(R.id.et_text);
        center_title.setText("输入6位验证码");

        String phone = UserManager.getUserPhone();
        tv_phone.setText(StringUtil.setPhonetar(phone));
        // passwordComplete fires when PasswordView reports the entry complete, so the delete
        // request goes out with no confirm button; the other listener methods do nothing.
        et_text.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordComplete() {
                Map<String, Object> map = new HashMap<>();
                // The invite fields go out as empty strings next to the phone and the entered
                // code.
                map.put("inviteeCode", "");
                map.put("inviterId", "");
                map.put("phone", UserManager.getUserPhone());
                map.put("verifyCode", et_text.getPassword());
                mPresenter.deleteAccount(map);
            }

            @Override
            public void passwordChange(String s) {

            }

            @Override
            public void keyEnterPress(String s, boolean b) {

            }

            @Override
            public void passwordClear() {

            }
        });
    }

    @Override
    public void loadData() {
        // The timestamp is computed once because the sign uses it twice: RegistActivity.md5 is
        // applied to the time, the phone and the time again, concatenated.
        String currentTimeForStandardFormat = DateTimeUtils.getStandardTime(System.currentTimeMillis());
        PhoneSMSCodeRequest requestBean = new PhoneSMSCodeRequest();
        requestBean.setMobile(UserManager.getUserPhone());
        requestBean.setSign(RegistActivity.md5(currentTimeForStandardFormat + UserManager.getUserPhone() + currentTimeForStandardFormat));
        // Called from loadData, so a new code is requested each time the screen loads its data.
        mPresenter.SendCode(requestBean);//发送验证码请求
    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected ExitVerityPrestener initInject() {
        return new ExitVerityPrestener(this);
    }

    @Override
    public void deleteAccountSuccess(BaseResponseResultBean responseResultBean) {
        // After the account is deleted, UserManager.logOff is called with this activity and
        // LoginActivity.
        UserManager.logOff(this, LoginActivity.class);
    }

    @Override
    public void deleteAccountFail(String msg) {

    }

    @Override
    public void SendCodeSuccess(Object object) {
        ToastUtils.showMessage("验证码已发送");
    }

    @Override
    public void SendCodeFail(String msg) {

    }
}
