/*
 * Confirms a phone top-up order and takes payment for it. initView reads the order details from
 * the launching intent and shows amounts divided by 100; loadData asks the presenter for usable
 * coupons, the points balance and the pay channel list, whose callbacks fill disLlist, tv_score
 * and payList. The coupon dialog writes couponId, couponCode and the shown total, and the pay
 * dialog writes payType and the channel fields; its pay button reads them all to submit the order.
 * An Alipay order string is paid on a worker thread whose result returns through mHandler, while a
 * WeChat order is sent as a PayReq through api.
 */
package com.dorrovio.jisuban.hm.fragment.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.PayResult;
import com.galvalio.common.bean.TelephoneCouponBean;
import com.galvalio.common.bean.TelephoneSubmitBean;
import com.galvalio.common.bean.UserBalanceBean;
import com.galvalio.common.bean.WxPayBean;
import com.galvalio.common.bean.getAppNameListBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.ToastUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.adapter.TelephoneCouponAdapter;
import com.dorrovio.jisuban.hm.fragment.home.mvp.TelephoneChargeConfirmController;
import com.dorrovio.jisuban.hm.fragment.home.mvp.TelephoneChargeConfirmPrestener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for its presenter, which is made in initInject and reports each request back
 * through a matching Success or Fail method.
 */
public class TelephoneChargeConfirmActivity extends BaseMvpActivity<TelephoneChargeConfirmPrestener> implements TelephoneChargeConfirmController.IView {
    private TextView tv_submitss, tv_total_price, tv_go, tv_discount_money, center_title, tv_left, tv_right, tv_phone, tv_type, tv_limit, tv_score, tv_count_num;
    private LinearLayout ll_discount_coupon, ll_xieyi;
    private ImageView img_back;
    /**
     * 1 means the Alipay path and 2 the WeChat path. The rows of the pay dialog set it and its pay
     * button reads it. It starts at 1, so paying without picking a row takes the Alipay path.
     */
    int payType = 1;
    /**
     * The what value that tags the Alipay result message so that mHandler can recognise it.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * All of these except couponCode start as null. couponId stays null and couponCode stays empty
     * until a coupon is picked, and both are sent with the order in that state.
     */
    private String city, product, limitAmount, type, productCode, phone, content, area, couponId, couponCode = "";
    /**
     * Both come from the intent with 0 as the default. discount is the points part of the price,
     * and index is sent as the type of the coupon query.
     */
    private int discount, index;
    /**
     * Product price before any coupon, shown divided by 100. The coupon dialog always subtracts
     * from this value, so picking a second coupon replaces the first rather than stacking.
     */
    private double producePrice;
    /**
     * Coupon list shared by reference with the coupon dialog's adapter; phoneCouponSuccess refills
     * it in place.
     */
    List<TelephoneCouponBean.ResultDTO> disLlist = new ArrayList<>();
    /**
     * Channel details copied from a payList entry; of these, only payChannel goes into the order
     * map.
     */
    String tenement = "", paymentType = "";
    /**
     * Channel used until getAppNameListSuccess or a pay dialog row replaces it.
     */
    String payChannel = "zfbApp";
    /**
     * Pay channels returned by the server. Entry 0 backs the Alipay row and entry 1 the WeChat
     * row.
     */
    List<getAppNameListBean.ResultDTO> payList = new ArrayList<>();

    /**
     * 微信参数
     **/
    private IWXAPI api;
    private String accessToken, orderInfo;

    @Override
    protected TelephoneChargeConfirmPrestener initInject() {
        return new TelephoneChargeConfirmPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_telephone_charge_confirm;
    }

    @Override
    public void initView() {
        // limitAmount must arrive as a digit string, because it is parsed with Integer.parseInt
        // below, which throws on null or non-numeric text.
        area = getIntent().getStringExtra("area");
        product = getIntent().getStringExtra("product");
        city = getIntent().getStringExtra("city");
        limitAmount = getIntent().getStringExtra("limitAmount");
        productCode = getIntent().getStringExtra("productCode");
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getStringExtra("type");
        discount = getIntent().getIntExtra("discount", 0);
        index = getIntent().getIntExtra("index", 0);
        producePrice = getIntent().getDoubleExtra("producePrice", 0);
        tv_submitss = findViewById(R.id.tv_submitss);
        tv_total_price = findViewById(R.id.tv_total_price);
        tv_count_num = findViewById(R.id.tv_count_num);
        tv_right = findViewById(R.id.tv_right);
        tv_left = findViewById(R.id.tv_left);
        tv_go = findViewById(R.id.tv_go);
        tv_discount_money = findViewById(R.id.tv_discount_money);
        tv_score = findViewById(R.id.tv_score);
        ll_xieyi = findViewById(R.id.ll_xieyi);
        ll_discount_coupon = findViewById(R.id.ll_discount_coupon);
        img_back = findViewById(R.id.img_back);
        tv_phone = findViewById(R.id.tv_phone);
        tv_type = findViewById(R.id.tv_type);
        tv_limit = findViewById(R.id.tv_limit);
        center_title = findViewById(R.id.center_title);
        center_title.setText("确认订单");
        tv_phone.setText("充值账户：" + phone);
        tv_type.setText("充值类型：" + type);
        // Amounts are divided by 100 for display. For example, limitAmount "5000" shows as 50元.
        // discount is an int, so 250 / 100 gives 2, while producePrice is a double, so 4980 / 100
        // gives 49.8, and the total reads "49.8+2积分".
        tv_limit.setText("充值面额：" + Integer.parseInt(limitAmount) / 100 + "元");
        tv_discount_money.setText(discount / 100 + "");
        tv_total_price.setText(producePrice/100 + "+" + discount / 100 + "积分");
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        // api is kept for submitProWxSuccess, which sends the WeChat payment request through it.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        // Coupon query made of the limit amount, index as the type and useFlag 0. The three
        // presenter requests are independent, and each one answers through its own Success or Fail
        // callback.
        Map<String, Object> map = new HashMap<>();
        map.put("limitAmount", limitAmount);
        map.put("type", index);
        map.put("useFlag", 0);
        mPresenter.phoneCoupon(map);
        mPresenter.userBalance();
        mPresenter.getAppNameList("android", "livingCostsOrder");
    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ll_discount_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that NoDoubleClickUtils counts as repeats are dropped, so a fast double tap
                // opens only one dialog.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                CouponDialog();
            }
        });
        tv_submitss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                payDialog();
            }
        });
        ll_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Top-up terms passed to ChargeConfirmActivity under the "content" extra; the text
                // is rebuilt on each tap.
                content = "1.下单后充值手机号码无法修改，号码填写错误，由用户承担责任，请务必准确填写充值号码!\n" +
                        "2.快充0-72小时到账，月底月初高峰期速度慢，建议提前月中充值!(可能会以多次如50/100元等分次到账)。\n" +
                        "3.携号转网用户(如移动卡转换成联通卡等)，下专用通道充值，虚拟号、空号，副卡，停机号等，不支持充值，请勿提交，请确认好号码!\n" +
                        "4.充值过程中，禁止其他渠道充值，如需充值，联系客服撤单成功后，再自己充值，急单勿拍!\n" +
                        "5.有极小概率会充值不成功，联系客服行补充或退款，不接受者勿拍!\n" +
                        "6.关于售后:订单充值成功，实际没到账情况，请以成时间算起，48小时后，若还未到账，再联系客服售后(有些号码有延迟到账)，需配合客服提供:①请提供手机录屏:百度北京时间+官方app充值记录下拉，②授权客服登入未到账手机的运营商app。不配合客服售后者，一律按已到账处理!不接受者勿下单!\n" +
                        "注意:遇到充值话费联系您，说充错的，直接拉黑不要理他，防止被羊毛党薅羊毛。";
                Intent in = new Intent(TelephoneChargeConfirmActivity.this, ChargeConfirmActivity.class);
                in.putExtra("content", content);
                startActivity(in);
            }
        });
    }

    private void payDialog() {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View view = View.inflate(this, R.layout.dialog_pay, null);
        ImageView img_close = view.findViewById(R.id.iv_close);
        TextView tv_price = view.findViewById(R.id.tv_price);
        LinearLayout ll_zfb = view.findViewById(R.id.ll_zfb);
        ImageView iv_zfb = view.findViewById(R.id.iv_zfb);
        LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
        ImageView iv_wx = view.findViewById(R.id.iv_wx);
        TextView tv_pay = view.findViewById(R.id.tv_pay);
        // Copies the total as it is currently shown, so it includes any coupon picked before the
        // dialog was opened.
        tv_price.setText(tv_total_price.getText().toString());
        ll_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                iv_zfb.setImageResource(R.mipmap.icon_address_select);
                iv_wx.setImageResource(R.mipmap.icon_address_unselect);
                // If payList has not loaded yet, the channel fields keep their current values.
                if (payList != null && payList.size() > 0) {
                    tenement = payList.get(0).getTenement();
                    paymentType = payList.get(0).getPaymentType();
                    payChannel = payList.get(0).getPayChannel();
                }
            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                iv_zfb.setImageResource(R.mipmap.icon_address_unselect);
                iv_wx.setImageResource(R.mipmap.icon_address_select);
                // Needs at least two entries. With fewer, payChannel keeps its earlier value even
                // though payType becomes 2.
                if (payList != null && payList.size() > 1) {
                    tenement = payList.get(1).getTenement();
                    paymentType = payList.get(1).getPaymentType();
                    payChannel = payList.get(1).getPayChannel();
                }
            }
        });
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Both branches send the same order fields. payType only decides whether the
                // presenter's Alipay or WeChat submit is called, and so which success callback
                // follows.
                if (payType == 1) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("channel", payChannel);
                    map.put("product", product);
                    map.put("account", phone);
                    map.put("ucouponId", couponId);
                    map.put("couponCode", couponCode);
                    map.put("productCode", productCode);
                    map.put("area", area);
                    map.put("city", city);
                    mPresenter.submitPro(map);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("channel", payChannel);
                    map.put("product", product);
                    map.put("account", phone);
                    map.put("ucouponId", couponId);
                    map.put("couponCode", couponCode);
                    map.put("productCode", productCode);
                    map.put("area", area);
                    map.put("city", city);
                    mPresenter.submitProWx(map);
                }
                // The dialog is dismissed right after the request is sent; the outcome arrives
                // later through the submit callbacks.
                dialog.dismiss();
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The dialog is a bottom sheet with full width and three quarters of the screen height,
        // and touching outside it does not close it.
        lp.height = (int) (ScreenSizeUtils.getInstance(this).getScreenHeight() * 0.75f);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
    }

    private void CouponDialog() {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View view = View.inflate(this, R.layout.dialog_discount_coupon, null);
        ImageView img_close = view.findViewById(R.id.iv_close);
        LinearLayout ll_nodata = view.findViewById(R.id.ll_nodata);
        RecyclerView rv_coupon = view.findViewById(R.id.rv_coupon);
        rv_coupon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter holds disLlist itself, so the dialog shows whatever phoneCouponSuccess has
        // loaded. If it is opened before that, the list is empty and the no-data view shows.
        TelephoneCouponAdapter couponAdapter = new TelephoneCouponAdapter(R.layout.item_telephone_coupon, disLlist);
        rv_coupon.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                couponId = disLlist.get(position).getUcouponId();
                couponCode = disLlist.get(position).getCouponCode();
                tv_count_num.setTextColor(getResources().getColor(R.color.color_4230));
                // The coupon value is divided by 100.0, so a value of 500 shows as -￥5.0.
                tv_count_num.setText("-￥" + disLlist.get(position).getCouponValue() / 100.0);
                // The total is recomputed from producePrice. With 4980 and a coupon of 500 it
                // gives 4480 / 100, so the total reads 44.8 plus the points part.
                tv_total_price.setText((producePrice - disLlist.get(position).getCouponValue()) / 100 + "+" + discount / 100 + "积分");
                // These hints are hidden once a coupon is chosen, and nothing in this class shows
                // them again.
                tv_right.setVisibility(View.GONE);
                tv_go.setVisibility(View.GONE);
                tv_left.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (disLlist != null && disLlist.size() > 0) {
            rv_coupon.setVisibility(View.VISIBLE);
            ll_nodata.setVisibility(View.GONE);
        } else {
            rv_coupon.setVisibility(View.GONE);
            ll_nodata.setVisibility(View.VISIBLE);
        }
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void phoneCouponSuccess(TelephoneCouponBean responseData) {
        // Only a successful response with code "0" is used. The list is cleared and refilled in
        // place, so the adapter keeps the same list object.
        if (responseData.isSuccess()) {
            if (responseData.getCode().equals("0")) {
                disLlist.clear();
                disLlist.addAll(responseData.getResult());
                // Shows the number of usable coupons, for example 3张可用.
                tv_count_num.setText(disLlist.size() + "张可用");
            }
        }
    }

    /**
     * A failed request leaves disLlist as it was, so the coupon dialog shows its no-data view.
     */
    @Override
    public void phoneCouponFail(String responseData) {

    }

    @Override
    public void userBalanceSuccess(UserBalanceBean responseData) {
        if (responseData.isSuccess()) {
            if (responseData.getCode().equals("0")) {
                // The points balance is divided by 100 for display, like the other amounts.
                tv_score.setText("(可使用积分：" + responseData.getResult().getIntegralBalance() / 100 + ")");
            }
        }
    }

    @Override
    public void userBalanceFail(String responseData) {

    }

    @Override
    public void submitProSuccess(TelephoneSubmitBean responseData) {
        // Unlike the other callbacks, this one does not check the success flag or the code. A
        // missing result or an empty body counts as a failed order.
        if (responseData.getResult() == null || TextUtils.isEmpty(responseData.getResult().getBody())) {
            ToastUtils.showMessage("下单失败");
            return;
        }
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
        // posted to mHandler so that it is handled on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(TelephoneChargeConfirmActivity.this);
                Map<String, String> result = alipay.payV2(responseData.getResult().getBody(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void submitProFail(String responseData) {

    }

    @Override
    public void submitProWxSuccess(WxPayBean responseData) {
        if (responseData.isSuccess()) {
            if (responseData.getCode().equals("0")) {
                // Fills the WeChat PayReq from the server's order data. prepayId comes from
                // getPackageX, and packageValue is the fixed value the WeChat SDK expects for app
                // payments.
                PayReq request = new PayReq();
                request.appId = responseData.getResult().getData().getAppid();
                request.partnerId = responseData.getResult().getData().getPartnerid();
                request.nonceStr = responseData.getResult().getData().getNoncestr();
                request.timeStamp = responseData.getResult().getData().getTimestamp();
                request.packageValue = "Sign=WXPay";
                request.prepayId = responseData.getResult().getData().getPackageX();
                request.sign = responseData.getResult().getData().getSign();
                request.signType = responseData.getResult().getData().getSingType();
                api.sendReq(request);
            }
        }
    }

    @Override
    public void submitProWxFail(String responseData) {

    }

    @Override
    public void getAppNameListSuccess(getAppNameListBean responseData) {
        if (responseData.isSuccess()) {
            if (responseData.getCode().equals("0")) {
                // Replaces the channel list and preselects entry 0, which matches the default
                // payType of 1.
                payList.clear();
                payList.addAll(responseData.getResult());
                if (payList != null && payList.size() > 0) {
                    tenement = payList.get(0).getTenement();
                    paymentType = payList.get(0).getPaymentType();
                    payChannel = payList.get(0).getPayChannel();
                }
            }
        }
    }

    @Override
    public void getAppNameListFail(String responseData) {

    }

    /**
     * Set when Alipay reports success, just before the activity finishes.
     */
    private boolean paySuccess = false;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Any status other than 9000, including failure codes, shows the cancel
                    // message, and the activity stays open so the user can pay again.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showMessage("支付成功");
                        paySuccess = true;
                        // Closes the confirmation screen after Alipay reports success.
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
}
