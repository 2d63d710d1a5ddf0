/*
 * Checkout screen for buying a single SKU, paid with either Alipay or WeChat. The product id,
 * image, quantity, SKU id and serialized SKU come in through the launching Intent and fill the
 * price labels. The default address is refetched on every resume, and the payment channel list is
 * fetched once in loadData. Submitting opens a bottom dialog where the user picks a payment row
 * and then creates the order. createOrderSuccess requests payment parameters through payOrder or
 * payOrderWx, chosen by payType. Alipay results come back through a worker thread and mHandler;
 * WeChat requests go out through api.
 */
package com.dorrovio.jisuban.hm.fragment.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.CreateYhOrderBean;
import com.galvalio.common.bean.DefaultAddressBean;
import com.galvalio.common.bean.PayResult;
import com.galvalio.common.bean.WxPayBean;
import com.galvalio.common.bean.YhConfirmInfoBean;
import com.galvalio.common.bean.YhDetailInfoBean;
import com.galvalio.common.bean.YhPayConfirmBean;
import com.galvalio.common.bean.YhPayTypeBean;
import com.galvalio.common.bean.getAppNameListBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.ToastUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.mvp.YhConfirmOrderController;
import com.dorrovio.jisuban.hm.fragment.home.mvp.YhConfirmOrderPrestener;
import com.dorrovio.jisuban.hm.fragment.mine.AddressListActivity;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单
 */
public class YhConfirmOrderActivity extends BaseMvpActivity<YhConfirmOrderPrestener> implements YhConfirmOrderController.IView {
    private LinearLayout ll_choose_address, ll_def_address;
    private TextView tv_address, tv_name_phone, tv_title, tv_price, tv_num, tv_submitss,
            tv_total_price, tv_money, tv_score, title;
    private ImageView iv_shop, img_back;
    private EditText et_remark;
    private IWXAPI api;
    private String orderInfo;
    /**
     * The what-code that marks an Alipay result posted from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String accessToken;
    /**
     * The dialog rows set this, and createOrderSuccess reads it to choose between payOrder and
     * payOrderWx; it starts at 1, so Alipay is used if no row is tapped.
     */
    int payType = 1;//1支付宝，2微信
    private boolean paySuccess = false;
    /**
     * The Handler is created while the activity is constructed on the main thread, so the Alipay
     * result handled here can show toasts and finish the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the Map returned by payV2 on the pay thread, which PayResult wraps to
                // read the status.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showMessage("支付成功");
                    paySuccess = true;
                    // After a successful payment the screen opens the main screen and closes
                    // itself.
                    MainActivity.startMain(YhConfirmOrderActivity.this);
                    finish();
                } else {
                    ToastUtils.showMessage("取消支付");
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    //页面数据
    String addressId;
    private String id, spuImg;
    int num, skuId;
    YhDetailInfoBean.ResultDTO.SkuListDTO resultDTO;

    @Override
    public void initView() {
        // Used later only by submitProWxSuccess to send the WeChat PayReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        id = getIntent().getStringExtra("id");
        spuImg = getIntent().getStringExtra("spuImg");
        // A missing num defaults to 0, which makes every total below 0.
        num = getIntent().getIntExtra("num", 0);
        skuId = getIntent().getIntExtra("skuId", 0);
        // initView reads this SKU right away with no null check, so the launching Intent must
        // carry the "result" extra.
        resultDTO = (YhDetailInfoBean.ResultDTO.SkuListDTO) getIntent().getSerializableExtra("result");
        ll_choose_address = findViewById(R.id.ll_choose_address);
        ll_def_address = findViewById(R.id.ll_def_address);
        tv_address = findViewById(R.id.tv_address);
        tv_name_phone = findViewById(R.id.tv_name_phone);
        tv_title = findViewById(R.id.tv_title);
        tv_price = findViewById(R.id.tv_price);
        tv_num = findViewById(R.id.tv_num);
        tv_money = findViewById(R.id.tv_money);
        tv_score = findViewById(R.id.tv_score);
        tv_total_price = findViewById(R.id.tv_total_price);
        tv_submitss = findViewById(R.id.tv_submitss);
        iv_shop = findViewById(R.id.iv_shop);
        et_remark = findViewById(R.id.et_remark);
        img_back = findViewById(R.id.img_back);
        title = findViewById(R.id.center_title);
        title.setText("确认订单");

        Glide.with(this).load(spuImg).into(iv_shop);
        tv_title.setText(resultDTO.getSkuName());
        // Prices are stored in hundredths. Cash is divided by 100.0, so a price of 1999 shows
        // ¥19.99. Gold price is divided by integer 100, which truncates if the getter returns an
        // integer type (1550 shows 15).
        tv_price.setText("¥" + resultDTO.getPrice() / 100.0 + "+" + resultDTO.getGoldPrice() / 100 + "积分");
        // Totals multiply by num before dividing: a price of 1999 with num 3 gives 5997 / 100.0 =
        // 59.97.
        tv_total_price.setText(resultDTO.getPrice() * num / 100.0 + "+" + resultDTO.getGoldPrice() * num / 100 + "积分");
        tv_money.setText("¥" + resultDTO.getPrice() * num / 100.0);
        // The points label uses the release gold price, not the gold price shown in the line
        // above.
        tv_score.setText(resultDTO.getReleaseGoldPrice() * num / 100 + "积分");
        tv_num.setText("x" + num);
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
        // The result goes to getAppNameListSuccess, which fills payList and sets the default
        // channel fields.
        mPresenter.getAppNameList("android", "tradeOrder");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes an address picked in AddressListActivity show up when
        // the user comes back.
        mPresenter.getDefAddress();
    }

    @Override
    public void setListener() {
        ll_choose_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(YhConfirmOrderActivity.this, AddressListActivity.class);
                intent.putExtra("intentType", 2);
                startActivity(intent);
            }
        });
        // Both address rows open the same address list screen, whichever one is visible.
        ll_def_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(YhConfirmOrderActivity.this, AddressListActivity.class);
                intent.putExtra("intentType", 2);
                startActivity(intent);
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_submitss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                payDialog();

            }
        });
    }

    /**
     * 确认支付方式
     */
    private void payDialog() {
        // A new dialog and new listeners are built on each submit, and the selection icons start
        // from the layout state.
        Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View view = View.inflate(this, R.layout.dialog_pay, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_pay, tv_dialog_price;
        LinearLayout ll_zfb, ll_wx;
        ImageView iv_zfb, iv_wx;
        tv_dialog_price = view.findViewById(R.id.tv_price);
        ll_zfb = view.findViewById(R.id.ll_zfb);
        iv_zfb = view.findViewById(R.id.iv_zfb);
        ll_wx = view.findViewById(R.id.ll_wx);
        iv_wx = view.findViewById(R.id.iv_wx);
        tv_pay = view.findViewById(R.id.tv_pay);

        // The dialog copies the already-formatted total label instead of recomputing it.
        tv_dialog_price.setText(tv_total_price.getText().toString());
        ll_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Alipay row takes channel data from payList index 0. The mapping is by
                // position, so the order of the server list decides which channel this row uses.
                payType = 1;
                iv_zfb.setImageResource(R.mipmap.icon_address_select);
                iv_wx.setImageResource(R.mipmap.icon_address_unselect);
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
                // The WeChat row needs at least two entries. With fewer, payType becomes 2 but the
                // channel fields keep their earlier values, such as the index-0 defaults.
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
                Map<String, Object> createOrderMap = new HashMap<>();
                // addressId is whatever getDefAddressSuccess last stored, and it stays null until
                // one successful address response arrives.
                createOrderMap.put("addressId", addressId);
                createOrderMap.put("channel", "android");
                createOrderMap.put("deduction", "");
                createOrderMap.put("remark", et_remark.getText().toString().trim());
                createOrderMap.put("spuId", id);
                createOrderMap.put("num", num);
                createOrderMap.put("skuId", skuId);
                mPresenter.createOrder(createOrderMap);
                // The dialog closes as soon as the request is sent; the outcome arrives later in
                // createOrderSuccess or createOrderFail.
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The dialog is full width, pinned to the bottom and 75% of the screen tall; a 2000 px
        // screen gives 1500.
        layoutParams.height = (int) (ScreenSizeUtils.getInstance(this).getScreenHeight() * 0.75f);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        dialog.show();
    }


    @Override
    protected YhConfirmOrderPrestener initInject() {
        return new YhConfirmOrderPrestener(this);
    }

    @Override
    public void yhConfirmInfoSuccess(YhConfirmInfoBean bean) {

    }

    @Override
    public void yhConfirmInfoFail(String errorMsg) {

    }

    @Override
    public void yhPayTypeSuccess(YhPayTypeBean bean) {

    }

    @Override
    public void yhPayTypeFail(String errorMsg) {

    }

    @Override
    public void getDefAddressSuccess(DefaultAddressBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            //默认地址的省份为空时，显示选择地址入口
            addressId = String.valueOf(bean.getResult().getId());
            if (!TextUtils.isEmpty(bean.getResult().getProvince())) {
                ll_choose_address.setVisibility(View.GONE);
                ll_def_address.setVisibility(View.VISIBLE);
                // The address parts are joined with no separators between them.
                tv_address.setText(bean.getResult().getProvince() + bean.getResult().getCity()
                        + bean.getResult().getCounty() + bean.getResult().getStreet() + bean.getResult().getAddress());
                tv_name_phone.setText(bean.getResult().getConsignee() + "  " + bean.getResult().getPhone());
            } else {
                ll_choose_address.setVisibility(View.VISIBLE);
                ll_def_address.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getDefAddressFail(String errorMsg) {

    }

    /**
     * These channel fields are shared by getAppNameListSuccess, the dialog rows and
     * createOrderSuccess; these literals apply until one of them overwrites the values.
     */
    String tenement = "";
    String paymentType = "APP";
    String payChannel = "zfbApp";


    @Override
    public void createOrderSuccess(CreateYhOrderBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            //创建订单成功，调起支付
            if (payType == 1) {
                // Both branches build the same map from the current channel fields; only the
                // presenter call differs, payOrder for Alipay and payOrderWx for WeChat.
                Map<String, Object> payOrderMap = new HashMap<>();
                payOrderMap.put("orderId", bean.getResult().getOrderId());
                payOrderMap.put("payChannel", payChannel);
                payOrderMap.put("deduction", "");
                payOrderMap.put("tenement", tenement);
                payOrderMap.put("paymentType", paymentType);
                payOrderMap.put("openId", "");
                payOrderMap.put("buyerId", "");
                payOrderMap.put("buyerLogonId", "");
                mPresenter.payOrder(payOrderMap);
            } else {
                Map<String, Object> payOrderMap = new HashMap<>();
                payOrderMap.put("orderId", bean.getResult().getOrderId());
                payOrderMap.put("payChannel", payChannel);
                payOrderMap.put("deduction", "");
                payOrderMap.put("tenement", tenement);
                payOrderMap.put("paymentType", paymentType);
                payOrderMap.put("openId", "");
                payOrderMap.put("buyerId", "");
                payOrderMap.put("buyerLogonId", "");
                mPresenter.payOrderWx(payOrderMap);
            }
        }
    }

    /**
     * Order creation failures are dropped; the dialog is already closed, so the user sees no
     * message.
     */
    @Override
    public void createOrderFail(String errorMsg) {

    }

    @Override
    public void payOrderSuccess(YhPayConfirmBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its
            // result map to mHandler under SDK_PAY_FLAG.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(YhConfirmOrderActivity.this);
                    // The body field from the server response is passed to payV2 as the order
                    // string.
                    Map<String, String> result = alipay.payV2(bean.getResult().getBody(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void payOrderFail(String errorMsg) {

    }

    @Override
    public void payTypeSuccess(YhPayTypeBean bean) {

    }

    @Override
    public void payTypeFail(String errorMsg) {

    }

    @Override
    public void submitProWxSuccess(WxPayBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // The request is filled from the server's payment data; packageValue is the fixed
            // "Sign=WXPay" and prepayId comes from packageX. sendReq only hands off to WeChat, and
            // no result is handled in this activity.
            PayReq request = new PayReq();
            request.appId = bean.getResult().getData().getAppid();
            request.partnerId = bean.getResult().getData().getPartnerid();
            request.nonceStr = bean.getResult().getData().getNoncestr();
            request.timeStamp = bean.getResult().getData().getTimestamp();
            request.packageValue = "Sign=WXPay";
            request.prepayId = bean.getResult().getData().getPackageX();
            request.sign = bean.getResult().getData().getSign();
            request.signType = bean.getResult().getData().getSingType();
            api.sendReq(request);
        }
    }

    @Override
    public void submitProWxFail(String errorMsg) {

    }

    /**
     * Channel list in server order; index 0 backs the Alipay row and index 1 backs the WeChat row.
     */
    List<getAppNameListBean.ResultDTO> payList = new ArrayList<>();

    @Override
    public void getAppNameListSuccess(getAppNameListBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            payList.clear();
            payList.addAll(bean.getResult());
            // The first entry becomes the default channel, so the initial payType of 1 can pay
            // without the user tapping a row.
            if (payList != null && payList.size() > 0) {
                tenement = payList.get(0).getTenement();
                paymentType = payList.get(0).getPaymentType();
                payChannel = payList.get(0).getPayChannel();
            }
        }
    }

    @Override
    public void getAppNameListFail(String errorMsg) {

    }
}
