/*
 * Registration by phone and SMS code. Get-code checks the number, starts the button countdown, and
 * sends the number with an MD5 sign built from the current time. Register sends the phone and
 * typed code to LoginMain. A success goes through saveLogin, which PswdLoginActivity also uses to
 * store the session and open MainActivity.
 */
package com.dorrovio.jisuban.hm.login;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.login.mvp.RegistController;
import com.dorrovio.jisuban.hm.login.mvp.RegistPrestener;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.LoginInfoBean;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.CountDownUtiles;
import com.galvalio.common.utils.DateTimeUtils;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.StringUtil;
import com.galvalio.common.utils.ToastUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Register with phone + SMS code: the code login creates the account on first use.
 */
public class RegistActivity extends BaseMvpActivity<RegistPrestener> implements RegistController.IView {
    ImageView img_back;
    EditText et_phone;
    EditText et_input_code;
    TextView tv_get_code;
    TextView tv_regist;
    /**
     * Drives the countdown on tv_get_code; it is created in initView, so it exists before
     * setListener's clicks.
     */
    CountDownUtiles countDownUtiles;

    /**
     * Lower-case 32-character hex MD5 of the UTF-8 bytes; used for the SMS-code sign.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // BigInteger(1, …) reads the digest as positive, and %032x puts back the leading zeros
            // it drops; a digest starting with byte 0x0a still yields "0a…", 32 characters long.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Every Java platform must support MD5 and UTF-8, so this branch only rethrows the
            // checked exceptions unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected RegistPrestener initInject() {
        return new RegistPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public void initView() {
        img_back = findViewById(R.id.img_back);
        et_phone = findViewById(R.id.et_phone);
        et_input_code = findViewById(R.id.et_input_code);
        tv_get_code = findViewById(R.id.tv_get_code);
        tv_regist = findViewById(R.id.tv_regist);
        countDownUtiles = new CountDownUtiles(tv_get_code);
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
                if (NoDoubleClickUtils.isDoubleClick()) return;
                String phone = et_phone.getText().toString();
                if (!StringUtil.isMobileNum(phone)) {
                    ToastUtils.showMessage("请输入正确的手机号码");
                    return;
                }
                // The countdown starts before the request is sent and does not depend on whether
                // sending succeeds.
                countDownUtiles.startCountDown();
                String time = DateTimeUtils.getStandardTime(System.currentTimeMillis());
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", phone);
                map.put("loginFlag", 1);
                // The sign is the MD5 of the time string, then the phone, then the same time
                // again; for time T and phone P it hashes "T" + "P" + "T".
                map.put("sign", md5(time + phone + time));
                mPresenter.sendCode(map);
            }
        });
        tv_regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Map<String, Object> map = new HashMap<>();
                map.put("phone", et_phone.getText().toString());
                map.put("verifyCode", et_input_code.getText().toString());
                map.put("verifyFlag", 1);
                // A success comes back through LoginMainSuccess and then saveLogin.
                mPresenter.LoginMain(map);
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
    public void LoginMainSuccess(LoginInfoBean loginInfoBean) {
        // Reads et_phone at reply time rather than the number the code was sent to.
        saveLogin(this, et_phone.getText().toString(), loginInfoBean);
    }

    /**
     * Saves a login as the code login (VerityActivity) does: the phone, the token when there is one
     * and the user id, then opens the main screen; a reply without a result saves only the phone.
     */
    static void saveLogin(Activity activity, String phone, LoginInfoBean loginInfoBean) {
        UserManager.saveUserPhone(phone);
        LoginInfoBean.ResultDTO result = loginInfoBean.getResult();
        if (result != null) {
            if (result.getToken() != null) {
                UserManager.saveToken(result.getToken());
            }
            UserManager.saveUserId(String.valueOf(result.getId()));
            // Finishes the calling screen, which in this document is RegistActivity or
            // PswdLoginActivity, so back from the main screen does not return to it.
            MainActivity.startMain(activity);
            activity.finish();
        }
    }

    @Override
    public void sendCodeSuccess(Object msg) {
        // Uses the view package's ToastUtils with this context, not the utils one used for the
        // phone check.
        com.galvalio.common.view.ToastUtils.show(this, "验证码发送成功！");
    }

    @Override
    public void LoginMainFail(int code) {

    }

    @Override
    public void sendCodeFail(String msg) {

    }
}
