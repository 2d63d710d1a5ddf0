/*
 * Handles login by SMS code for the phone number passed in the "phone" extra. On opening, it
 * starts the resend countdown and requests a code at once. When the user fills in the code view,
 * it sends phone, code and verifyFlag 1 to the presenter's LoginMain. A successful reply stores
 * the phone, token and user id through UserManager, then opens the main screen and closes this
 * one.
 */
package com.dorrovio.jisuban.hm.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.LoginInfoBean;
import com.galvalio.common.bean.request.PhoneSMSCodeRequest;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.CountDownUtiles;
import com.galvalio.common.utils.DateTimeUtils;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.view.PasswordView;
import com.galvalio.common.view.ToastUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.login.mvp.VerityController;
import com.dorrovio.jisuban.hm.login.mvp.VerityPrestener;
import com.dorrovio.jisuban.hm.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class VerityActivity extends BaseMvpActivity<VerityPrestener> implements VerityController.IView {
    PasswordView et_text;
    TextView tv_get_code;
    ImageView img_back;
    String phone;
    CountDownUtiles countDownUtiles;
    @Override
    public void initView() {
        // getStringExtra gives null when the starting Intent lacks the extra. That value is then
        // sent as-is in both the code request and the login map.
        phone=getIntent().getStringExtra("phone");
        et_text=findViewById(R.id.et_text);
        tv_get_code=findViewById(R.id.tv_get_code);
        img_back=findViewById(R.id.img_back);
        // The countdown drives tv_get_code, which is also the resend button.
        countDownUtiles=new CountDownUtiles(tv_get_code);
        countDownUtiles.startCountDown();
        // passwordComplete runs when the code view reports it is full. The other three callbacks
        // are left empty.
        et_text.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordComplete() {
                Map<String, Object> parms = new HashMap<>();
               parms.put("phone", phone);

                parms.put("verifyCode", et_text.getPassword());
                // verifyFlag 1 here and loginFlag 1 in the code requests are fixed values sent
                // with every request from this screen.
                parms.put("verifyFlag", 1);
                mPresenter.LoginMain(parms);

            }

            @Override
            public void keyEnterPress(String text, boolean isprice) {

            }

            @Override
            public void passwordChange(String password) {

            }

            @Override
            public void passwordClear() {

            }
        });
        // The sign is RegistActivity.md5 applied to timestamp, phone and timestamp again. For time
        // T and phone P, the hashed string is T+P+T.
        String time = DateTimeUtils.getStandardTime(System.currentTimeMillis());
        PhoneSMSCodeRequest codeRequest = new PhoneSMSCodeRequest();
        codeRequest.setMobile(phone);
        codeRequest.setLoginFlag(1);
        codeRequest.setSign(RegistActivity.md5(time + phone + time));
        // Calls mPresenter from inside initView, so the presenter must already be assigned when
        // initView runs.
        mPresenter.sendCode(codeRequest);
    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // Rebuilds the request with a fresh timestamp, so each resend carries a new sign.
                String time = DateTimeUtils.getStandardTime(System.currentTimeMillis());
                PhoneSMSCodeRequest codeRequest = new PhoneSMSCodeRequest();
                codeRequest.setMobile(phone);
                codeRequest.setLoginFlag(1);
                codeRequest.setSign(RegistActivity.md5(time + phone + time));
                mPresenter.sendCode(codeRequest);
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
    protected VerityPrestener initInject() {
        return new VerityPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verity;
    }

    @Override
    public void sendCodeSuccess(String mCode) {
        // mCode is not used; the toast only confirms that the request succeeded.
        ToastUtils.show(this,"验证码发送成功！");
    }

    @Override
    public void sendCodeFail(String msg) {

    }

    @Override
    public void LoginMainSuccess(LoginInfoBean mLoginBean) {
        //存取手机号
        UserManager.saveUserPhone(phone);
       //保存登录信息
        LoginInfoBean.ResultDTO  result= mLoginBean.getResult();
        // With a null result only the phone has been saved, and the screen stays open.
        if(result!=null){
            if (result.getToken()!=null){
                //保存token
                UserManager.saveToken(result.getToken());
            }
            //保存用户ID
            UserManager.saveUserId(String.valueOf(result.getId()));
            // Opens the main screen only after the token and id are stored. It then finishes this
            // one, so back does not return to code entry.
            MainActivity.startMain(this);
            finish();
        }


    }

    @Override
    public void LoginMainFail(int Errortype) {

    }
}
