/*
 * Lets the user pay an order with Alipay or WeChat Pay. loadData asks the presenter for the order
 * price and for the list of pay channels. The two option rows set type and copy tenement,
 * paymentType and payChannel from one list entry, and the pay button sends those fields with
 * orderId to the presenter. For Alipay the returned order string goes to PayTask on a worker
 * thread, and the result comes back through mHandler, which opens PayStatusActivity on success;
 * for WeChat the returned fields fill a PayReq that is sent through api.
 */
package com.dorrovio.jisuban.hm.ui.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.PayResult;
import com.galvalio.common.bean.VipOrderPayBean;
import com.galvalio.common.bean.VipOrderPrePayBean;
import com.galvalio.common.bean.WxPayBean;
import com.galvalio.common.bean.getAppNameListBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ToastUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.ui.mine.mvp.PaySelectController;
import com.dorrovio.jisuban.hm.ui.mine.mvp.PaySelectPrestener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the presenter's view callbacks; the Fail callbacks are empty, so a failed request
 * leaves the screen as it was.
 */
public class PaySelectActivity extends BaseMvpActivity<PaySelectPrestener> implements PaySelectController.IView {
    private ImageView img_back;
    private TextView center_title;
    private TextView tv_price;
    private TextView tv_pay;
    private LinearLayout ll_wx;
    private LinearLayout ll_zfb;
    private ImageView iv_wx;
    private ImageView iv_zfb;
    /**
     * Read from the launching Intent in initView, passed to every presenter call and forwarded to
     * PayStatusActivity.
     */
    String orderId;
    //0 代表微信  ；1 代表支付宝
    int type = 1;
    /**
     * Created in initView with appId and used in submitProWxSuccess to hand the PayReq to the
     * WeChat app.
     */
    IWXAPI api;
    String appId = "YOUR_WECHAT_APP_ID";
    //真实支付传的参数
    String tenement = "";
    /**
     * Like tenement and payChannel, stays an empty string until the channel list loads or a row is
     * tapped, and is sent unchanged in the pay request map.
     */
    String paymentType = "";
    String payChannel = "";
    /**
     * Holds the Alipay order string from the last successful vipOrderPay response.
     */
    String body;
    //支付宝
    private static final int SDK_PAY_FLAG = 1;
    private String orderInfo;
    /**
     * Filled by getAppNameListSuccess; entry 0 feeds the Alipay choice and entry 1 the WeChat
     * choice.
     */
    List<getAppNameListBean.ResultDTO> payList = new ArrayList<>();
    private String accessToken;

    @Override
    protected PaySelectPrestener initInject() {
        return new PaySelectPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_select;



    }




    @Override
    public void initView() {
        // A missing extra leaves orderId null, and it is still passed to the presenter.
        orderId = getIntent().getStringExtra("orderId");
        img_back = findViewById(R.id.img_back);
        tv_pay = findViewById(R.id.tv_pay);
        tv_price = findViewById(R.id.tv_price);
        center_title = findViewById(R.id.center_title);
        center_title.setText("订单付款");
        ll_wx = findViewById(R.id.ll_wx);
        ll_zfb = findViewById(R.id.ll_zfb);
        iv_wx = findViewById(R.id.iv_wx);
        iv_zfb = findViewById(R.id.iv_zfb);
        api = WXAPIFactory.createWXAPI(this, appId);


    }

    @Override
    public void initData() {


    }



    @Override
    public void loadData() {
        // Both requests start together and may answer in either order; getAppNameListSuccess reads
        // type when its reply arrives, so a row tapped before the list loads is honoured.
        mPresenter.vipOrderPrePay(orderId);
        mPresenter.getAppNameList("android", "ordinaryOrder");

    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap rejected by the double-click guard changes neither the icons nor type.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                iv_wx.setImageResource(R.mipmap.icon_address_select);
                iv_zfb.setImageResource(R.mipmap.icon_address_unselect);
                type = 0;
                // WeChat uses the second entry; with fewer than two entries type becomes 0 but the
                // channel fields keep their previous values.
                if (payList != null && payList.size() > 1) {
                    tenement = payList.get(1).getTenement();
                    paymentType = payList.get(1).getPaymentType();
                    payChannel = payList.get(1).getPayChannel();
                }
            }
        });
        ll_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                iv_wx.setImageResource(R.mipmap.icon_address_unselect);
                iv_zfb.setImageResource(R.mipmap.icon_address_select);
                type = 1;
                // Alipay uses the first entry, so it works with a one-entry list.
                if (payList != null && payList.size() > 0) {
                    tenement = payList.get(0).getTenement();
                    paymentType = payList.get(0).getPaymentType();
                    payChannel = payList.get(0).getPayChannel();
                }
            }
        });
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Both branches build the same map and differ only in the presenter call; the
                // reply arrives in vipOrderPaySuccess or submitProWxSuccess.
                if (type == 1) {
                    //支付宝
                    Map<String, Object> map = new HashMap<>();
                    map.put("paymentType", paymentType);
                    map.put("payChannel", payChannel);
                    map.put("orderId", orderId);
                    map.put("tenement", tenement);
                    // The three buyer fields are always sent as empty strings.
                    map.put("openId", "");
                    map.put("buyerId", "");
                    map.put("buyerLogonId", "");
                    mPresenter.vipOrderPay(map);


                } else {
                    //微信
                    Map<String, Object> map = new HashMap<>();
                    map.put("paymentType", paymentType);
                    map.put("payChannel", payChannel);
                    map.put("orderId", orderId);
                    map.put("tenement", tenement);
                    map.put("openId", "");
                    map.put("buyerId", "");
                    map.put("buyerLogonId", "");
                    mPresenter.vipOrderPayWx(map);
                }
            }
        });

    }

    private boolean paySuccess = false;
    /**
     * Runs on the thread that created the activity, so the toast and navigation below happen there
     * even though the Alipay result is produced on payThread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showMessage("支付成功");
                    paySuccess = true;
                    Intent intent = new Intent(PaySelectActivity.this, PayStatusActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                    finish();
                } else {
                    // Every status other than 9000 shows the same message, and the activity stays
                    // open so the user can pay again.
                    ToastUtils.showMessage("取消支付");
                }
            }
        }
    };


    @Override
    public void vipOrderPrePaySuccess(VipOrderPrePayBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // The price arrives in hundredths and is shown as a double, e.g. 1990 becomes "19.9"
            // and 2000 becomes "20.0".
            tv_price.setText(bean.getResult().getPrice() / (double) 100 + "");
        }
    }

    @Override
    public void vipOrderPrePayFail(String errorMsg) {

    }

    @Override
    public void vipOrderPaySuccess(VipOrderPayBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            body = bean.getResult().getBody();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PaySelectActivity.this);
                    // payV2 blocks until the Alipay flow ends and returns a result map, which is
                    // posted to mHandler rather than handled on this thread.
                    Map<String, String> result = alipay.payV2(bean.getResult().getBody(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void vipOrderPayFail(String errorMsg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 220 opens the status page for this order whatever resultCode is, and this
        // activity stays open underneath.
        if (requestCode == 220) {
            Intent intent = new Intent(this, PayStatusActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);


        }
    }

    @Override
    public void submitProWxSuccess(WxPayBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            PayReq request = new PayReq();
            request.appId = bean.getResult().getData().getAppid();
            request.partnerId = bean.getResult().getData().getPartnerid();
            request.nonceStr = bean.getResult().getData().getNoncestr();
            request.timeStamp = bean.getResult().getData().getTimestamp();
            // Fixed package value the WeChat SDK takes for app payments; the prepay id travels in
            // prepayId instead.
            request.packageValue = "Sign=WXPay";
            request.prepayId = bean.getResult().getData().getPackageX();
            request.sign = bean.getResult().getData().getSign();
            request.signType = bean.getResult().getData().getSingType();

            // sendReq only hands the request to the WeChat app; nothing in this activity receives
            // the payment outcome.
            api.sendReq(request);

        }

    }



    @Override
    public void submitProWxFail(String errorMsg) {

    }

    @Override
    public void getAppNameListSuccess(getAppNameListBean bean) {
        // Channel fields are set from the entry that matches type (1 for WeChat, 0 for Alipay).
        // The selection icons are not changed.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            payList.clear();
            payList.addAll(bean.getResult());
            // type 0 (WeChat) takes entry 1 and any other type takes entry 0, matching the row
            // listeners; the default type 1 therefore picks entry 0.
            int index = type == 0 ? 1 : 0;
            if (payList != null && payList.size() > index) {
                tenement = payList.get(index).getTenement();
                paymentType = payList.get(index).getPaymentType();
                payChannel = payList.get(index).getPayChannel();
            }
        }
    }

    @Override
    public void getAppNameListFail(String errorMsg) {

    }
}
