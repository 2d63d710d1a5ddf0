/*
 * Runs an order confirmation screen where a shop item is bought for points plus a freight fee,
 * then hands payment to Alipay or WeChat. The item, quantity, SKU id and spec text come from the
 * launching Intent. loadData asks the presenter for order pricing, the user's balances and the
 * payment channel list, and each presenter callback fills fields and views. Submitting needs the
 * address loaded by getDefAddressSuccess, then shows a warning popup and a bottom payment dialog.
 * The dialog's choice sets payType and the channel fields that takeOrderSuccess sends along with
 * the returned order numbers.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.DefaultAddressBean;
import com.galvalio.common.bean.FreeMailCouponListBean;
import com.galvalio.common.bean.PayResult;
import com.galvalio.common.bean.ScoreShopOrderConfirmBean;
import com.galvalio.common.bean.ShopInfoBean;
import com.galvalio.common.bean.ShopPayTypeBean;
import com.galvalio.common.bean.SubmitPayBean;
import com.galvalio.common.bean.TakeOrderBean;
import com.galvalio.common.bean.UserBalanceBean;
import com.galvalio.common.bean.WxPayBean;
import com.galvalio.common.bean.getAppNameListBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.ToastUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.adapter.DiscountCouponAdapter;
import com.dorrovio.jisuban.hm.fragment.home.mvp.ScoreShopConfirmContorller;
import com.dorrovio.jisuban.hm.fragment.home.mvp.ScoreShopConfirmPrestener;
import com.dorrovio.jisuban.hm.fragment.mine.AddressListActivity;
import com.dorrovio.jisuban.hm.pop.TitleProblemPop;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreShopConfirmActivity extends BaseMvpActivity<ScoreShopConfirmPrestener> implements ScoreShopConfirmContorller.IView {
    /**
     * Value in Message.what that marks an Alipay SDK result; mHandler's switch only acts on this
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Item passed in under the "resultDTO" extra. initView reads its image, title and vipPrice
     * without a null check, and vipPrice is reused later to build the total text.
     */
    ShopInfoBean.ResultDTO resultDTO;
    private ImageView img_back, iv_shop,iv_score_select;
    private LinearLayout ll_choose_address, ll_def_address;
    private TextView title, tv_ggg, tv_title, tv_price, tv_money, tv_num, tv_total_price, tv_submitss, tv_address, tv_name_phone,ll_discount_coupon,tv_coupon_size,tv_score_price,tv_user_score;
    private EditText et_remark;
    /**
     * Quantity and SKU id both default to 0 when the extra is absent, and both are sent unchanged
     * in the confirm and order requests.
     */
    private int num;
    private int id;
    private String message;
    /**
     * Id of the default address as a string, filled by getDefAddressSuccess and sent as addressId
     * when the order is placed.
     */
    String addressId;
    /**
     * 1 sends the order to submitPay (the Alipay path) in takeOrderSuccess; any other value sends
     * it to submitWxPay.
     */
    int payType = 1;
    /**
     * Stays 0 until a coupon row is tapped in discountCouponDialog; a non-zero value only switches
     * the freeMail flag in the order map to 1.
     */
    int couponId = 0;
    /**
     * tenement, paymentType and payChannel are copied from one payList entry: index 0 when the
     * list loads or the Alipay row is tapped, index 1 when the WeChat row is tapped.
     */
    String tenement = "";
    String paymentType = "";
    String payChannel = "zfbApp";
    private String accessToken;
    /**
     * Payment channels from getAppNameListSuccess; the dialog treats index 0 as the Alipay row and
     * index 1 as the WeChat row.
     */
    List<getAppNameListBean.ResultDTO> payList = new ArrayList<>();
    /**
     * Only used as a presence check: the submit button refuses to continue while this is empty.
     */
    String addressDetail;
    /**
     * All three balances are stored, but only integralBalance is shown on screen.
     */
    int walletBalance;
    int integralBalance;
    int activityBalance;
    private IWXAPI api;
    private String orderInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_shop_confirm;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume and on each return from the address list, so the address block
        // is reloaded every time the screen comes back.
        mPresenter.getDefAddress();
    }


    @Override
    public void initView() {
        // WeChat API handle used by submitProWxSuccess to send the payment request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        resultDTO = (ShopInfoBean.ResultDTO) getIntent().getSerializableExtra("resultDTO");
        num = getIntent().getIntExtra("num", 0);
        id = getIntent().getIntExtra("id", 0);
        message = getIntent().getStringExtra("message");

        ll_choose_address = findViewById(R.id.ll_choose_address);
        ll_def_address = findViewById(R.id.ll_def_address);
        tv_address = findViewById(R.id.tv_address);
        tv_name_phone = findViewById(R.id.tv_name_phone);
        tv_title = findViewById(R.id.tv_title);
        tv_price = findViewById(R.id.tv_price);
        tv_num = findViewById(R.id.tv_num);
        tv_money = findViewById(R.id.tv_money);
        tv_total_price = findViewById(R.id.tv_total_price);
        tv_submitss = findViewById(R.id.tv_submitss);
        iv_shop = findViewById(R.id.iv_shop);
        et_remark = findViewById(R.id.et_remark);
        img_back = findViewById(R.id.img_back);
        title = findViewById(R.id.center_title);
        tv_ggg = findViewById(R.id.tv_ggg);
        ll_discount_coupon = findViewById(R.id.ll_discount_coupon);
        iv_score_select = findViewById(R.id.iv_score_select);
        tv_score_price = findViewById(R.id.tv_score_price);
        tv_user_score = findViewById(R.id.tv_user_score);
        tv_coupon_size = findViewById(R.id.tv_coupon_size);

        title.setText("确认订单");
        // Prices arrive in cents: a vipPrice of 1990 divided by 100.00 shows as "19.9".
        tv_num.setText("x" + num);
        tv_ggg.setText(message);
        Glide.with(this).load(resultDTO.getImg()).into(iv_shop);
        tv_title.setText(resultDTO.getTitle());
        tv_price.setText("" + resultDTO.getVipPrice() / 100.00);
        tv_score_price.setText(""+ resultDTO.getVipPrice() / 100.00);

    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        // Confirm request keyed by quantity and SKU id; its answer arrives in
        // shopGoodsConfirmSuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("num", num);
        map.put("skuId", id);
        mPresenter.shopGoodsConfirm(map);
        // Balance and channel list are separate requests, and each result arrives through its own
        // callback.
        mPresenter.userBalance();
        mPresenter.getAppNameList( "android","cashOrder");

    }


    @Override
    public void setListener() {
        // Both address blocks open the same list with intentType 2; getDefAddressSuccess keeps
        // only one of them visible at a time.
        ll_choose_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped here and in the other click handlers that call
                // isDoubleClick.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(ScoreShopConfirmActivity.this, AddressListActivity.class);
                intent.putExtra("intentType", 2);
                startActivity(intent);
            }
        });
        ll_def_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(ScoreShopConfirmActivity.this, AddressListActivity.class);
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
        ll_discount_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The returned coupon list is shown by freeMailCouponSuccess, not here.
                mPresenter.freeMailCoupon(3);

            }
        });
        tv_submitss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // addressDetail is only set once a default address has loaded, so without one the
                // user is told to pick an address.
                if (TextUtils.isEmpty(addressDetail)) {
                    ToastUtils.showMessage("请选择收货地址");
                    return;
                }
                // Warns that freight is not refunded for after-sales issues in multi-category
                // orders; only "sure" goes on to the payment dialog.
                TitleProblemPop titleProblemPop = new TitleProblemPop(ScoreShopConfirmActivity.this);
                titleProblemPop.setText("温馨提示", "如果订单内包含多类目商品，单个商品出现售后问题时，运费将无法退还！", "取消", "确定", true);
                titleProblemPop.show();
                titleProblemPop.setOnClickListener(new TitleProblemPop.OnClickListener() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void cancel() {
                        titleProblemPop.dismiss();

                    }

                    @SuppressLint("DefaultLocale")
                    @Override
                    public void sure() {
                        titleProblemPop.dismiss();
                        payDialog();

                    }
                });

            }
        });
        iv_score_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

            }
        });
    }


    /**
     * Builds a bottom-anchored payment dialog at 75% of screen height. Tapping a channel row
     * changes payType and the channel fields, and the pay button places the order. Outside touches
     * do not close it.
     */
    private void payDialog() {
        // 创建Dialog并设置样式主题
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        @SuppressLint("InflateParams") View view2 = View.inflate(this, R.layout.dialog_pay, null);
        ImageView iv_close = view2.findViewById(R.id.iv_close);
        TextView tv_price = view2.findViewById(R.id.tv_price);
        LinearLayout ll_zfb = view2.findViewById(R.id.ll_zfb);
        ImageView iv_zfb = view2.findViewById(R.id.iv_zfb);
        LinearLayout ll_wx = view2.findViewById(R.id.ll_wx);
        ImageView iv_wx = view2.findViewById(R.id.iv_wx);
        TextView tv_pay = view2.findViewById(R.id.tv_pay);


        // Copies whatever total text is on screen, so a coupon picked earlier shows here as the
        // points-only total.
        tv_price.setText(tv_total_price.getText().toString());
        ll_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                iv_zfb.setImageResource(R.mipmap.icon_address_select);
                iv_wx.setImageResource(R.mipmap.icon_address_unselect);

                // If payList is empty, payType still changes but the channel fields keep their
                // earlier values.
                if (payList != null && payList.size() > 0) {
                    tenement = payList.get(0).getTenement();
                    paymentType = payList.get(0).getPaymentType();
                    payChannel = payList.get(0).getPayChannel();
                }
            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                payType = 2;
                iv_zfb.setImageResource(R.mipmap.icon_address_unselect);
                iv_wx.setImageResource(R.mipmap.icon_address_select);

                // WeChat needs a second list entry; with fewer, payType becomes 2 but the channel
                // fields still describe index 0 or the defaults.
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
                // Order request. The remark comes from the edit text, and freeMail is 1 once any
                // coupon has been picked, else 0.
                Map<String, Object> map = new HashMap<>();
                map.put("addressId", addressId);
                map.put("channel", "android");
                map.put("deduction", "3");
                map.put("mono", et_remark.getText().toString());
                map.put("num", num);
                map.put("couponUserId", "");
                if (couponId != 0) {
                    map.put("freeMail", 1);
                } else {
                    map.put("freeMail", 0);
                }

                map.put("skuId", id);
                map.put("submitOrderLocation", "1");
                // Payment goes on in takeOrderSuccess, which reads payType and the channel fields
                // as they are when the response arrives.
                mPresenter.takeOrder(map);

                // The dialog closes right after the request is sent, whatever its outcome.
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view2);
        //noinspection ConstantConditions
        dialog.setCanceledOnTouchOutside(false); // 外部点击不取消
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // A screen 2000 px tall gives a dialog height of (int)(2000 × 0.75) = 1500 px.
        lp.height = (int) (ScreenSizeUtils.getInstance(this).getScreenHeight() * 0.75f);
        lp.gravity = Gravity.BOTTOM;  //底部
        window.setAttributes(lp);
        dialog.show();
    }

    @Override
    protected ScoreShopConfirmPrestener initInject() {
        return new ScoreShopConfirmPrestener(this);
    }

    @Override
    public void getDefAddressSuccess(DefaultAddressBean reponse) {
        // Responses count as successful only when isSuccess is true and the code is "0"; other
        // answers leave the address fields and views unchanged.
        if (reponse.isSuccess() && reponse.getCode().equals("0")) {
            // addressDetail keeps only the last address part, while the full text shown is
            // province + city + county + street + address.
            addressId = String.valueOf(reponse.getResult().getId());
            addressDetail = reponse.getResult().getAddress();
            // An empty province is treated as "no usable address", so the picker prompt is shown
            // instead of the address block.
            if (!TextUtils.isEmpty(reponse.getResult().getProvince())) {
                ll_choose_address.setVisibility(View.GONE);
                ll_def_address.setVisibility(View.VISIBLE);
                tv_address.setText(reponse.getResult().getProvince() + reponse.getResult().getCity() + reponse.getResult().getCounty()
                        + reponse.getResult().getStreet() + reponse.getResult().getAddress());
                tv_name_phone.setText(reponse.getResult().getConsignee() + "  " + reponse.getResult().getPhone());
            } else {
                ll_choose_address.setVisibility(View.VISIBLE);
                ll_def_address.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getDefAddressFail(String error) {

    }

    @Override
    public void shopGoodsConfirmSuccess(ScoreShopOrderConfirmBean reponser) {
        if (reponser.isSuccess() && reponser.getCode().equals("0")) {
            // ll_discount_coupon is a TextView that shows the freight here: a freightPrice of 800
            // shows as "￥8.0".
            ll_discount_coupon.setText("￥"+reponser.getResult().getFreightPrice() / 100.0);
            tv_money.setText("￥" + reponser.getResult().getGoodsPrice() / 100);
            // Total is freight plus points: freight 800 and vipPrice 1990 give "8.0+19.9积分".
            tv_total_price.setText((reponser.getResult().getFreightPrice() / 100.0)+"+"+( resultDTO.getVipPrice() / 100.0)+"积分");

        }
    }

    @Override
    public void shopGoodsConfirmFail(String error) {

    }

    @Override
    public void takeOrderSuccess(TakeOrderBean reponser) {
        // Both branches build the same map from the selected channel fields; only the presenter
        // call differs by payType.
        if (reponser.isSuccess() && reponser.getCode().equals("0")) {
            if (payType == 1) {
                Map<String, Object> map = new HashMap<>();
                map.put("orderNos", reponser.getResult().getOrderNos());
                map.put("payChannel", payChannel);
                map.put("deduction", "");
                map.put("tenement", tenement);
                map.put("paymentType", paymentType);
                map.put("openId", "");
                map.put("buyerId", "");
                map.put("buyerLogonId", "");
                mPresenter.submitPay(map);

            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("orderNos", reponser.getResult().getOrderNos());
                map.put("payChannel", payChannel);
                map.put("deduction", "");
                map.put("tenement", tenement);
                map.put("paymentType", paymentType);
                map.put("openId", "");
                map.put("buyerId", "");
                map.put("buyerLogonId", "");
                mPresenter.submitWxPay(map);
            }

        }
    }

    @Override
    public void takeOrderFail(String error) {

    }

    @Override
    public void submitPaySuccess(SubmitPayBean reponser) {
        if (reponser.isSuccess() && reponser.getCode().equals("0")) {
            // A true status means the order is already settled, so the screen closes without
            // starting the Alipay SDK.
            if (reponser.getResult().getStatus() != null && reponser.getResult().getStatus()) {
                ToastUtils.showMessage("支付成功");
                finish();
            } else {

                // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread
                // and its result map is posted to mHandler.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(ScoreShopConfirmActivity.this);

                         // The server-built order string from the submitPay response is passed to
                         // payV2 as is.
                         String result = reponser.getResult().getBody();

                        Map<String, String> result2 = alipay.payV2(result, true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result2;
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();

            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showMessage("支付成功");
                        // Success only updates this flag and closes the screen; nothing in the
                        // shown code reads the flag afterwards.
                        paySuccess = true;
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
    /**
     * Starts false and is set to true only in the SDK success branch of mHandler.
     */
    private boolean paySuccess = false;

    @Override
    public void submitPayFail(String error) {

    }

    @Override
    public void freeMailCouponSuccess(FreeMailCouponListBean reponse) {
        // A null result still opens the dialog, which then shows its no-data view, and the label
        // reads "0张券".
        if (reponse.isSuccess() && reponse.getCode().equals("0")) {
            discountCouponDialog(reponse.getResult());
            tv_coupon_size.setText((reponse.getResult() == null ? 0 : reponse.getResult().size())+"张券");

        }
    }

    @Override
    public void freeMailCouponFail(String error) {

    }

    @Override
    public void userBalanceSuccess(UserBalanceBean reponse) {
        if (reponse.isSuccess() && reponse.getCode().equals("0")) {
            walletBalance = reponse.getResult().getWalletBalance();
            integralBalance = reponse.getResult().getIntegralBalance();
            activityBalance = reponse.getResult().getActivityBalance();
            // Points are shown divided by 100 with integer division: an integralBalance of 12345
            // shows as 123.
            tv_user_score.setText("(可使用积分："+integralBalance/100+")");

        }
    }

    @Override
    public void userBalanceFail(String error) {

    }

    @Override
    public void shopPayTypeSuccess(ShopPayTypeBean reponse) {

    }

    @Override
    public void shopPayTypeFail(String error) {

    }

    /**
     * Lists free-shipping coupons in a bottom dialog that closes on an outside touch. Picking one
     * records its id, relabels the coupon row and drops freight from the total text.
     */
    private void discountCouponDialog(final List<FreeMailCouponListBean.ResultDTO> list) {
        // 创建Dialog并设置样式主题
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        @SuppressLint("InflateParams") View view2 = View.inflate(this, R.layout.dialog_discount_coupon, null);
        ImageView iv_close = view2.findViewById(R.id.iv_close);
        LinearLayout ll_nodata = view2.findViewById(R.id.ll_nodata);
        RecyclerView rv_coupon = view2.findViewById(R.id.rv_coupon);
        rv_coupon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Rows use item_coupon; the list may be null, and then the visibility check below shows
        // the no-data view.
        DiscountCouponAdapter adapter = new DiscountCouponAdapter(R.layout.item_coupon, list);
        rv_coupon.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                ll_discount_coupon.setText("用券免邮费");
                // Position i indexes the same list handed to the adapter, so the stored id matches
                // the tapped row.
                couponId = list.get(i).getId();
                // With a coupon, the total becomes points only: a vipPrice of 1990 gives "19.9积分".
                tv_total_price.setText((resultDTO.getVipPrice() / 100.0)+"积分");
                dialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Exactly one of the RecyclerView and the no-data layout is visible.
        if (list != null && list.size() > 0) {
            rv_coupon.setVisibility(View.VISIBLE);
            ll_nodata.setVisibility(View.GONE);
        } else {
            rv_coupon.setVisibility(View.GONE);
            ll_nodata.setVisibility(View.VISIBLE);
        }

        dialog.setContentView(view2);
        //noinspection ConstantConditions
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;  //底部
        window.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void getAppNameListSuccess(getAppNameListBean reponse) {
        if (reponse.isSuccess() && reponse.getCode().equals("0")) {
            // The list is cleared before refilling, so a repeated response replaces entries
            // instead of adding to them.
            payList.clear();
            payList.addAll(reponse.getResult());
            if (payList != null && payList.size() > 0) {
                // The first entry becomes the default channel, so placing an order without tapping
                // a row uses index 0.
                tenement = payList.get(0).getTenement();
                paymentType = payList.get(0).getPaymentType();
                payChannel = payList.get(0).getPayChannel();

            }

        }
    }

    @Override
    public void getAppNameListFail(String error) {

    }

    @Override
    public void submitProWxSuccess(WxPayBean reponse) {
        if (reponse.isSuccess() && reponse.getCode().equals("0")) {
            // Every signing field comes from the server response except packageValue, which is the
            // fixed "Sign=WXPay" that the WeChat SDK expects for app payments.
            PayReq req = new PayReq();
            req.appId = reponse.getResult().getData().getAppid();
            req.partnerId = reponse.getResult().getData().getPartnerid();
            req.nonceStr = reponse.getResult().getData().getNoncestr();
            req.timeStamp = reponse.getResult().getData().getTimestamp();
            req.packageValue = "Sign=WXPay";
            // The prepay id is carried in the response's package field.
            req.prepayId = reponse.getResult().getData().getPackageX();
            req.sign = reponse.getResult().getData().getSign();
            req.signType = reponse.getResult().getData().getSingType();

            // Hands the signed request to WeChat; nothing in this activity handles the payment
            // outcome of this path.
            api.sendReq(req);
        }
    }

    @Override
    public void submitProWxFail(String error) {

    }
}
