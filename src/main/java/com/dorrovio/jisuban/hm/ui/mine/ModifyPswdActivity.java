/*
 * Resets the password in two server steps tied to a phone number. First the get-code button
 * validates the phone, starts a countdown and asks the presenter to send an SMS code with a signed
 * request. Then the modify button validates phone, code and new password and calls checkCode. Only
 * when checkCodeSuccess arrives is resetPswd sent with the new password, and resetPswdSuccess
 * closes the screen. Text watchers clear the red error styling on the input rows and toggle the
 * phone clear button.
 */
package com.dorrovio.jisuban.hm.ui.mine;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.changeStoreBean;
import com.galvalio.common.bean.request.PhoneSMSCodeRequest;
import com.galvalio.common.utils.CountDownUtiles;
import com.galvalio.common.utils.DateTimeUtils;
import com.galvalio.common.utils.NetWorkUtils;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.StringUtil;
import com.galvalio.common.utils.ToastUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.login.RegistActivity;
import com.dorrovio.jisuban.hm.ui.mine.mvp.ModifyPswdController;
import com.dorrovio.jisuban.hm.ui.mine.mvp.ModifyPswdPrestener;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码界面
 */
public class ModifyPswdActivity extends BaseMvpActivity<ModifyPswdPrestener> implements ModifyPswdController.IView {
    private TextView title, tv_get_code, tv_modify;
    private EditText et_input_phone, et_input_code, et_new_pswd;
    private ImageView back,iv_phone_clear;
    private LinearLayout ll_input, ll_phone;
    /**
     * Bound to tv_get_code, so the countdown is shown on that button.
     */
    CountDownUtiles countDownUtiles;

    @Override
    public void initView() {
        title = (TextView) findViewById(R.id.center_title);
        back = (ImageView) findViewById(R.id.img_back);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        tv_modify = (TextView) findViewById(R.id.tv_modify);
        iv_phone_clear=(ImageView) findViewById(R.id. iv_phone_clear);
        et_input_phone = (EditText) findViewById(R.id.et_input_phone);
        et_input_code = (EditText) findViewById(R.id.et_input_code);
        et_new_pswd = (EditText) findViewById(R.id.et_new_pswd);
        ll_input = (LinearLayout) findViewById(R.id.ll_input);
        ll_phone = (LinearLayout) findViewById(R.id.ll_phone);
        countDownUtiles = new CountDownUtiles(tv_get_code);
        title.setText("修改密码");
        // Any edit to the phone restores the normal background and text colour. This undoes the
        // red styling applied when get-code rejects the number.
        et_input_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ll_phone.setBackgroundResource(R.drawable.shape_login_edit_bg);
                et_input_phone.setTextColor(getResources().getColor(R.color.color_222222));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Restores the normal style of the code row after each edit, the same way as the phone
        // watcher.
        et_input_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ll_input.setBackgroundResource(R.drawable.shape_login_edit_bg);
                et_input_code.setTextColor(getResources().getColor(R.color.color_222222));
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyPswdActivity.this.finish();
            }
        });
        iv_phone_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_input_phone.setText("");
            }
        });
        // A second watcher on the same phone field, separate from the one in initView. It shows
        // the clear button only while the field holds at least one character.
        et_input_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    iv_phone_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_phone_clear.setVisibility(View.GONE);
                }

            }
        });
        tv_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Checks run in order: phone format, then a non-empty code, then a non-blank new
                // password. Only the first failure is reported.
                if (!StringUtil.isMobileNum(et_input_phone.getText().toString())) {
                    Toast.makeText(activity, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(et_input_code.getText().toString())) {
                    Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }else if (TextUtils.isEmpty(et_new_pswd.getText().toString().trim())) {
                    ToastUtils.showMessage("请输入新密码");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("phone", et_input_phone.getText().toString());
                map.put("verifyCode", et_input_code.getText().toString());
                // This step sends only phone and code. The new password is read later in
                // checkCodeSuccess, so edits made while verification is pending are what gets
                // submitted.
                mPresenter.checkCode(map);
            }
        });
        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                // When offline, a dialog is shown and the handler stops before the countdown or
                // any request starts.
                if (!NetWorkUtils.isNetConnected()) {
                    showIntnetDialog();
                    return;
                }
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // An invalid number shows a toast and turns the phone row red. The first watcher
                // clears this on the next edit.
                if (!StringUtil.isMobileNum(et_input_phone.getText().toString())) {
                    com.galvalio.common.view.ToastUtils.show(ModifyPswdActivity.this, "请输入正确的手机号码");
                    ll_phone.setBackgroundResource(R.drawable.shape_pswd_login_bg);
                    et_input_phone.setTextColor(getResources().getColor(R.color.color_ea1515));
                    return;
                }
                // The countdown starts before the request is sent, and sendCodeFail does nothing.
                // A failed send therefore still runs the countdown.
                countDownUtiles.startCountDown();
                et_input_code.requestFocus();
                String timestamp = DateTimeUtils.getStandardTime(System.currentTimeMillis());
                PhoneSMSCodeRequest phoneSMSCodeRequest = new PhoneSMSCodeRequest();
                phoneSMSCodeRequest.setMobile(et_input_phone.getText().toString());
                // The sign is RegistActivity.md5 of the timestamp, the phone and the timestamp
                // again, joined as strings. Only the mobile and the sign are set on the request.
                phoneSMSCodeRequest.setSign(RegistActivity.md5(timestamp+et_input_phone.getText().toString()+timestamp));
                mPresenter.sendCode(phoneSMSCodeRequest);
            }
        });
    }


    @Override
    protected ModifyPswdPrestener initInject() {
        return new ModifyPswdPrestener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pswd;
    }

    @Override
    public void sendCodeSuccess(String object) {
        com.galvalio.common.view.ToastUtils.show(this, "验证码发送成功！");
    }

    @Override
    public void sendCodeFail(String msg) {
    }

    /**
     * The returned bean is not inspected. Reaching this callback is enough to send the reset with
     * the current password and phone fields.
     */
    @Override
    public void checkCodeSuccess(changeStoreBean bean) {
        Map<String,Object> map = new HashMap<>();
        // The password is sent untrimmed, even though the earlier check only rejected input that
        // was blank after trimming.
        map.put("password",et_new_pswd.getText().toString());
        map.put("phone",et_input_phone.getText().toString());
        mPresenter.resetPswd(map);
    }
    @Override
    public void checkCodeFail(String msg) {
    }

    @Override
    public void resetPswdSuccess(changeStoreBean changeStoreBean) {
        // A successful reset shows a confirmation and closes the screen. The user must navigate
        // elsewhere to sign in again.
        ToastUtils.showMessage("密码修改成功！");
        finish();

    }

    @Override
    public void resetPswdFail(String msg) {

    }
}
