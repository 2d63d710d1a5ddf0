/*
 * Verifies a phone number with an SMS code, then moves the user on to ModifyLoginPswdActivity.
 * initView reads verifyFlag and nativeId from the launching intent and, when nativeId is present,
 * changes the prompt to ask the user to bind a phone for third-party login. The get-code button
 * checks the number, starts a countdown and asks the presenter to send a signed request. The next
 * button hands phone, code, verifyFlag and nativeId to the presenter's LoginMain. Results come
 * back through sendCodeSuccess and LoginMainSuccess.
 */
package com.dorrovio.jisuban.hm.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.LoginInfoBean;
import com.galvalio.common.bean.request.PhoneSMSCodeRequest;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.CountDownUtiles;
import com.galvalio.common.utils.DateTimeUtils;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.StringUtil;
import com.galvalio.common.utils.ToastUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.login.mvp.ForgetPswdController;
import com.dorrovio.jisuban.hm.login.mvp.ForgetPswdPrestener;

import java.util.HashMap;
import java.util.Map;

public class ForgetPswdActivity extends BaseMvpActivity<ForgetPswdPrestener> implements ForgetPswdController.IView {

    ImageView img_back;

    TextView tv_next;
    TextView tv_get_code;
    TextView tv_privace;

    CountDownUtiles countDownUtiles;

    EditText et_phone;
    EditText et_input_code;
    String nativeId;
    int verifyFlag=1;

    @Override
    protected ForgetPswdPrestener initInject() {
        return new ForgetPswdPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pswd;
    }

    @Override
    public void initView() {
        // This replaces the field's initial 1; an intent without the extra yields 0, which is then
        // sent unchanged as verifyFlag.
        verifyFlag = getIntent().getIntExtra("verifyFlag",0);
        nativeId = getIntent().getStringExtra("nativeId");
        img_back = (ImageView)findViewById(R.id.img_back);
        tv_next = (TextView)findViewById(R.id.tv_next);
        et_phone = (EditText)findViewById(R.id.et_phone);
        et_input_code = (EditText)findViewById(R.id.et_input_code);
        tv_get_code = (TextView)findViewById(R.id.tv_get_code);

        tv_privace = (TextView)findViewById(R.id.tv_privace);

        // The countdown is built on tv_get_code, so that view must be found first.
        countDownUtiles = new CountDownUtiles(tv_get_code);

       if(!TextUtils.isEmpty(nativeId)){
           tv_privace.setText("第三方登录，需要绑定您的手机号码");
       }

    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap when NoDoubleClickUtils reports a repeated click, so a single
                // press submits once.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The raw field text goes out unchecked here; if the intent had no nativeId,
                // HashMap keeps the null value under that key.
                Map<String,Object> map = new HashMap<>();
                map.put("phone",et_phone.getText().toString());
                map.put("verifyCode",et_input_code.getText().toString());
                map.put("verifyFlag",verifyFlag);
                map.put("nativeId",nativeId);
                mPresenter.LoginMain(map);
            }
        });

        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                //获取验证码
                boolean isphone = StringUtil.isMobileNum(et_phone.getText().toString());
                if(isphone){
                    // The same timestamp is placed on both sides of the phone, so for time t and
                    // phone p the sign is md5(t + p + t).
                    String time = DateTimeUtils.getStandardTime(System.currentTimeMillis());
                    // The countdown starts as soon as the number passes the check, before any
                    // server reply.
                    countDownUtiles.startCountDown();
                    PhoneSMSCodeRequest phoneSMSCodeRequest = new PhoneSMSCodeRequest();
                    phoneSMSCodeRequest.setMobile(et_phone.getText().toString());
                    phoneSMSCodeRequest.setLoginFlag(1);
                    phoneSMSCodeRequest.setSign(RegistActivity.md5(time+et_phone.getText().toString()+time));
                    mPresenter.sendCode(phoneSMSCodeRequest);
                }else{
                    ToastUtils.showMessage("请输入正确的手机号码");
                }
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
    public void sendCodeSuccess(String result) {
        // Uses the fully qualified view-package ToastUtils, because the imported ToastUtils name
        // refers to the utils-package class.
        com.galvalio.common.view.ToastUtils.show(ForgetPswdActivity.this, "验证码发送成功！");
    }

    @Override
    public void LoginMainSuccess(LoginInfoBean result) {
        //保存联系手机号
        UserManager.saveUserPhone(et_phone.getText().toString());

        LoginInfoBean.ResultDTO user = result.getResult();
        // Both branches open ModifyLoginPswdActivity with the phone and close this screen; they
        // differ only in storing the token and user id.
        if(user!=null){
            // Only a non-null token is saved, while the id is saved whenever a user object exists.
            if(user.getToken()!=null){
                UserManager.saveToken(user.getToken());
            }
            UserManager.saveUserId(String.valueOf(user.getId()));
            Intent intent = new Intent(this, ModifyLoginPswdActivity.class);
            intent.putExtra("phone",et_phone.getText().toString());
            startActivity(intent);
            finish();
        }else{
            Intent intent = new Intent(this, ModifyLoginPswdActivity.class);
            intent.putExtra("phone",et_phone.getText().toString());
            startActivity(intent);
            finish();
        }
    }

    /**
     * Empty body, so a failed verification gives no feedback from this screen.
     */
    @Override
    public void LoginMainFail(int error) {

    }

    /**
     * Empty body; a failed send leaves the countdown running.
     */
    @Override
    public void sendCodeFail(String error) {

    }
}
