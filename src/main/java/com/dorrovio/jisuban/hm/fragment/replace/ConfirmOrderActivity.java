/*
 * Shows a VIP order confirmation screen that loads the buyer's profile, the order price and a
 * payment channel through the presenter, then starts an Alipay payment once the server accepts the
 * order. loadData fires the requests, and the success callbacks fill the text views and store the
 * payment fields that the submit button later sends. A successful submitCard returns an order body
 * that payV2 processes on a worker thread; its result returns to the main thread through mHandler,
 * which opens the main screen on success. The invite dialog looks up and binds an inviter code,
 * sharing cached inviter details with buyVipInfoSuccess and inviteInfoSuccess.
 */
package com.dorrovio.jisuban.hm.fragment.replace;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.BuyStyleBean;
import com.galvalio.common.bean.BuyVipInfoBean;
import com.galvalio.common.bean.BuyVipOrderInfoBean;
import com.galvalio.common.bean.InviteInfoBean;
import com.galvalio.common.bean.PayResult;
import com.galvalio.common.bean.PayTypeBean;
import com.galvalio.common.bean.SubmitCardBean;
import com.galvalio.common.bean.UserLevelBean;
import com.galvalio.common.bean.bindInviewBean;
import com.galvalio.common.utils.CommonUtil;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.ToastUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.replace.mvp.ConfirmOrderController;
import com.dorrovio.jisuban.hm.fragment.replace.mvp.ConfirmOrderPrestener;
import com.dorrovio.jisuban.hm.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class ConfirmOrderActivity extends BaseMvpActivity<ConfirmOrderPrestener> implements ConfirmOrderController.IView {
    private boolean paySuccess = false;
    private String accessToken;
    /**
     * The what value that tags the payment result message, so handleMessage can tell it apart from
     * any other message.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String orderInfo;
    /**
     * These two belong to the invite dialog's layout and stay null until InviteDialog first runs;
     * inviteInfoSuccess relies on that null to choose between writing into the dialog and caching
     * the values.
     */
    TextView et_invite_name,et_invite_phone;
    TextView tv_invite,tv_name,tv_phone;
    TextView tv_old_price,tv_price,tv_total_price,tv_reduce_price;
    TextView tv_submitss;
    private ImageView img_back;
    private TextView center_title;

    @Override
    public void initData() {
        PayTask task = new PayTask(this);
    }
    @Override
    public void initView() {
        img_back = findViewById(R.id.img_back);
        center_title = findViewById(R.id.center_title);
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        tv_invite = findViewById(R.id.tv_invite);
        tv_old_price = findViewById(R.id.tv_old_price);
        tv_price = findViewById(R.id.tv_price);
        tv_total_price= findViewById(R.id.tv_total_price);
        tv_reduce_price= findViewById(R.id.tv_reduce_price);
        tv_submitss = findViewById(R.id.tv_submitss);
        CommonUtil.setCenterFlags(tv_old_price);
        CommonUtil.setCenterFlags(tv_reduce_price);
        center_title.setText("确认订单");
    }

    @Override
    public void loadData() {
        // Each request is answered through the matching Success or Fail callback below. The
        // buyInfo and payType parameter values are sent exactly as written here.
        mPresenter.getLevel();
        mPresenter.buyVipInfo();
        mPresenter.buyStyle();
        Map<String,Object> buyInfo = new HashMap<>();
        buyInfo.put("channel","android");
        buyInfo.put("num",1);
        buyInfo.put("type",4);
        mPresenter.buyInfo(buyInfo);
        Map<String,Object> payType = new HashMap<>();
        payType.put("business","card");
        mPresenter.payType(payType);

    }

    @Override
    public void setListener() {
        tv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that isDoubleClick reports as repeats are ignored, so a quick double tap
                // does not stack a second dialog over the first.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                InviteDialog();
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_submitss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three values come from payTypeSuccess; if the user taps before that response
                // arrives, the empty-string defaults are sent instead.
                Map<String,Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("tenement",tenement);
                stringObjectMap.put("paymentType",paymentType);
                stringObjectMap.put("payChannel",payChannel);
                mPresenter.submitCard(stringObjectMap);
            }
        });
    }

    @Override
    protected ConfirmOrderPrestener initInject() {
        return new ConfirmOrderPrestener(this);
    }

    /**
     * Reassigned on every InviteDialog call, so cancel and bindCodeSuccess dismiss whichever
     * dialog was built last.
     */
    Dialog dialog;
    /**
     * Name and phone are cached by inviteInfoSuccess when a lookup finishes before the dialog
     * exists; the code comes from buyVipInfoSuccess. All three prefill the dialog when it opens.
     */
    String inviteName,invitePhone,inviteCode;
    private void InviteDialog() {
        dialog = new Dialog(this, R.style.NormalDialogStyle);
        View view = View.inflate(this, R.layout.dialog_invite_vip, null);
        final TextView et_invite_code = view.findViewById(R.id.et_invite_code);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        et_invite_name = view.findViewById(R.id.et_invite_name);
        et_invite_phone = view.findViewById(R.id.et_invite_phone);
        // Prefilling happens before the text watcher is attached, so restoring a saved
        // eight-character code does not start a second lookup.
        if (!TextUtils.isEmpty(inviteName)){
            et_invite_name.setText(inviteName);
        }
        if (!TextUtils.isEmpty(invitePhone)){
            et_invite_phone.setText(invitePhone);
        }
        if (!TextUtils.isEmpty(inviteCode)){
            et_invite_code.setText(inviteCode);
        }
        // a complete 8-character invite code triggers a lookup of the inviter
        et_invite_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();

                // onTextChanged runs on every edit, so a lookup is sent each time the text becomes
                // exactly eight characters long, for example when the eighth character is typed or
                // a ninth one is deleted.
                if (length ==8){
                    Map<String,Object> inviteInfoMap = new HashMap<>();
                    inviteInfoMap.put("bindMobilePhoneTag","");
                    inviteInfoMap.put("inviteCode",et_invite_code.getText().toString());
                    inviteInfoMap.put("type",1);
                    mPresenter.inviteInfo(inviteInfoMap);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Binding uses whatever is in the code field, whatever its length; the dialog
                // stays open until bindCodeSuccess sees a "0" code.
                Map<String,Object> inviteInfoMap = new HashMap<>();
                inviteInfoMap.put("bindMobilePhoneTag","");
                inviteInfoMap.put("inviteCode",et_invite_code.getText().toString());
                inviteInfoMap.put("type",1);
                mPresenter.bindCode(inviteInfoMap);

            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is sized from the screen, for example on a 1080 by 2340 screen the window
        // becomes 918 by 1287 pixels.
        lp.width = (int) (ScreenSizeUtils.getInstance(this).getScreenWidth() * 0.85F); // 宽度
        lp.height = (int) (ScreenSizeUtils.getInstance(this).getScreenHeight() * 0.55F); // 高度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
    /**
     * Only a response with success set and code "0" updates the views. The same divided price
     * fills both the unit and total fields, since loadData asks for a quantity of one.
     */
    @Override
    public void buyInfoSuccess(BuyVipOrderInfoBean buyVipOrderInfoBean) {
        if (buyVipOrderInfoBean.isSuccess()&&buyVipOrderInfoBean.getCode().equals("0")){
            tv_price.setText(""+Double.valueOf(buyVipOrderInfoBean.getResult().getPrice()/100));
            tv_total_price.setText(""+Double.valueOf(buyVipOrderInfoBean.getResult().getPrice()/100));
            tv_reduce_price.setText("优惠：¥"+(Double.valueOf(buyVipOrderInfoBean.getResult().getPrice()/100)-Double.valueOf(buyVipOrderInfoBean.getResult().getPrice()/100)));
        }
    }

    @Override
    public void buyInfoFail(String error) {

    }

    @Override
    public void getLevelSuccess(UserLevelBean levelBean) {

    }

    @Override
    public void getLevelFail(String error) {

    }

    /**
     * Fills the buyer's name and phone, shows the inviter name when present, and starts an inviter
     * lookup for a stored inviter code so the dialog can show that person's details.
     */
    @Override
    public void buyVipInfoSuccess(BuyVipInfoBean buyVipInfoBean) {
        if (buyVipInfoBean.isSuccess()&&buyVipInfoBean.getCode().equals("0")){
            tv_name.setText(buyVipInfoBean.getResult().getNickname());
            tv_phone.setText(buyVipInfoBean.getResult().getPhone());
            if (!TextUtils.isEmpty(buyVipInfoBean.getResult().getInviterName())){
                tv_invite.setText(buyVipInfoBean.getResult().getInviterName());
            }
            if (!TextUtils.isEmpty(buyVipInfoBean.getResult().getInviterCode())){
                Map<String,Object> inviteInfoMap = new HashMap<>();
                inviteInfoMap.put("bindMobilePhoneTag","");
                inviteInfoMap.put("inviteCode",buyVipInfoBean.getResult().getInviterCode());
                inviteInfoMap.put("type",1);
                mPresenter.inviteInfo(inviteInfoMap);
            }
            // Stored even when empty, so a dialog opened later prefills the code field only when
            // the server returned one.
            inviteCode = buyVipInfoBean.getResult().getInviterCode();
        }
    }

    @Override
    public void buyVipInfoFail(String error) {

    }

    /**
     * Writes labelled name and phone into the open dialog's fields, or caches the raw values for
     * InviteDialog when the dialog has not been built yet.
     */
    @Override
    public void inviteInfoSuccess(InviteInfoBean inviteInfoBean) {
        if (inviteInfoBean.isSuccess()&&inviteInfoBean.getCode().equals("0")){
            if (et_invite_name!=null){
                et_invite_name.setText("姓名："+inviteInfoBean.getResult().getNickname());
                et_invite_phone.setText("手机号："+inviteInfoBean.getResult().getPhone());

            }else {
                inviteName = inviteInfoBean.getResult().getNickname();
                invitePhone = inviteInfoBean.getResult().getPhone();
            }
        }
    }

    @Override
    public void inviteInfoFail(String error) {

    }

    /**
     * After a successful bind, reloading buyVipInfo refreshes the inviter name on tv_invite and
     * repeats the inviter lookup for the new code.
     */
    @Override
    public void bindCodeSuccess(bindInviewBean bindInviewBean) {
        if (bindInviewBean.isSuccess()&&bindInviewBean.getCode().equals("0")){
            dialog.dismiss();
            mPresenter.buyVipInfo();
        }
    }

    @Override
    public void bindCodeFail(String error) {

    }

    @Override
    public void buyStyleSuccess(BuyStyleBean buyStyleBean) {

    }

    @Override
    public void buyStyleFail(String error) {

    }

    /**
     * Only the first channel in the returned list is used; its three fields are what the submit
     * button sends.
     */
    @Override
    public void payTypeSuccess(PayTypeBean payTypeBean) {
        if (payTypeBean.isSuccess() && payTypeBean.getCode().equals("0")){
            tenement = payTypeBean.getResult().get(0).getTenement();
            paymentType = payTypeBean.getResult().get(0).getPaymentType();
            payChannel = payTypeBean.getResult().get(0).getPayChannel();
        }
    }

    @Override
    public void payTypeFail(String error) {

    }

    String tenement ="",paymentType = "",payChannel = "";
    /**
     * Created with no Looper on the thread that builds the activity, which is the main thread, so
     * handleMessage can touch views and finish the activity.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only the status is checked here; resultInfo is read but not used further.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showMessage("支付成功");
                        // The activity finishes after opening the main screen, so going back does
                        // not return to this confirmed order.
                        paySuccess = true;
                        MainActivity.startMain(ConfirmOrderActivity.this);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showMessage("取消支付");

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order_vip;
    }


    /**
     * The body returned by submitCard is the order string handed to the payment SDK. Rejected
     * responses start no payment.
     */
    @Override
    public void submitCardSuccess(SubmitCardBean submitCardBean) {
        if (submitCardBean.isSuccess() && submitCardBean.getCode().equals("0")){
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the user finishes or leaves the payment flow, which is
                    // why it runs on its own thread instead of the main thread.
                    PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                    Map<String, String> result = alipay.payV2(submitCardBean.getResult().getBody(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The result map cannot update views from this worker thread, so it is posted
                    // to mHandler, which reads it on the main thread.
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        }
    }

    @Override
    public void submitCardFail(String error) {

    }

}
