/*
 * Shows one shop order fetched by id and offers the actions its status allows. initView reads the
 * id from the Intent, loadData sends it to the presenter, and orderDetailSuccess stores the
 * response in beans, fills the views and picks which action buttons are visible. The click
 * handlers in setListener read beans, so they rely on a detail response having already arrived.
 * Paying is a chain: the pay button asks for pay types, the first type feeds submitPay, and the
 * returned body goes to the Alipay SDK on a worker thread whose result comes back through
 * mHandler. Confirming receipt or withdrawing a refund request reloads the detail so the buttons
 * follow the new status.
 */
package com.dorrovio.jisuban.hm.ui.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.AllOrderListBean;
import com.galvalio.common.bean.PayResult;
import com.galvalio.common.bean.ShopOrderDetailBean;
import com.galvalio.common.bean.ShopPayTypeBean;
import com.galvalio.common.bean.SubmitPayBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ToastUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.mine.ShopOrderRefoundActivity;
import com.dorrovio.jisuban.hm.pop.TitleProblemPop;
import com.dorrovio.jisuban.hm.ui.mine.mvp.OrderDetailController;
import com.dorrovio.jisuban.hm.ui.mine.mvp.OrderDetailPrestener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view side for OrderDetailPrestener, which initInject builds with this activity;
 * results come back through the paired Success and Fail callbacks, and every Fail callback here
 * has an empty body, so a failed request leaves the screen as it was.
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPrestener> implements OrderDetailController.IView{


    private ImageView img_back;
    private TextView center_title;
    private TextView tv_status, tv_address, tv_name_phone, tv_name, tv_sku, tv_price, tv_num, tv_cash, tv_score, tv_freight, tv_discount_coupon, tv_pay_money, tv_pay_type, tv_liuyan, tv_bianhao, tv_create_time, tv_pay_time, tv_deliver_time, tv_mail_company, tv_mail_orderNo;
    private RoundedImageView civ_header;
    private TextView tv_order_refound, tv_order_remind, tv_order_cancel, tv_order_pay, tv_confirm, tv_order_comment,tv_cancel_tui;
    /**
     * Order id from the "oderId" extra, or 0 when the extra is absent; every detail request,
     * including the reloads after confirm and cancel, reuses it.
     */
    private int oderId;
    /**
     * Latest detail result. It is replaced on every detail response, even an unsuccessful one,
     * because the assignment happens before the success check.
     */
    ShopOrderDetailBean.ResultDTO beans;

    @Override
    public void initView() {
        oderId = getIntent().getIntExtra("oderId",0);
        img_back = findViewById(R.id.img_back);
        center_title = findViewById(R.id.center_title);
        tv_status = findViewById(R.id.tv_status);
        tv_address = findViewById(R.id.tv_address);
        tv_name_phone = findViewById(R.id.tv_name_phone);
        tv_name = findViewById(R.id.tv_name);
        tv_sku = findViewById(R.id.tv_sku);
        tv_price = findViewById(R.id.tv_price);
        tv_num = findViewById(R.id.tv_num);
        tv_cash = findViewById(R.id.tv_cash);
        tv_score = findViewById(R.id.tv_score);
        tv_freight = findViewById(R.id.tv_freight);
        tv_discount_coupon = findViewById(R.id.tv_discount_coupon);
        tv_pay_money = findViewById(R.id.tv_pay_money);
        tv_pay_type = findViewById(R.id.tv_pay_type);
        tv_liuyan = findViewById(R.id.tv_liuyan);
        tv_bianhao = findViewById(R.id.tv_bianhao);
        tv_create_time = findViewById(R.id.tv_create_time);
        tv_pay_time = findViewById(R.id.tv_pay_time);
        tv_deliver_time = findViewById(R.id.tv_deliver_time);
        tv_mail_company = findViewById(R.id.tv_mail_company);
        tv_mail_orderNo = findViewById(R.id.tv_mail_orderNo);
        civ_header = findViewById(R.id.civ_header);
        tv_order_refound = findViewById(R.id.tv_order_refound);
        tv_order_remind = findViewById(R.id.tv_order_remind);
        tv_order_cancel = findViewById(R.id.tv_order_cancel);
        tv_order_pay = findViewById(R.id.tv_order_pay);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_order_comment = findViewById(R.id.tv_order_comment);
        tv_cancel_tui = findViewById(R.id.tv_cancel_tui);
        center_title.setText("订单详情");

    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        // The detail is looked up by numeric id, while the confirm, cancel and pay requests use
        // the order number taken from beans.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", oderId);
        mPresenter.orderDetail(map);
    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_order_refound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that NoDoubleClickUtils reports as a repeat is dropped; the same guard
                // opens every action handler below.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The refund screen opens only after the user confirms this notice; choosing
                // cancel just dismisses it.
                TitleProblemPop titleProblemPop = new TitleProblemPop(OrderDetailActivity.this);
                titleProblemPop.setText("温馨提示", "如果订单内包含多类目商品，单个商品出现售后问题时，运费将无法退还！",
                        "取消", "确认", true);
                titleProblemPop.show();
                titleProblemPop.setOnClickListener(new TitleProblemPop.OnClickListener() {
                    @Override
                    public void cancel() {
                        titleProblemPop.dismiss();

                    }

                    @Override
                    public void sure() {
                        // Passes the id from the loaded detail, not oderId, under "id", with
                        // request code 202.
                        Intent intent = new Intent(OrderDetailActivity.this, ShopOrderRefoundActivity.class);
                        intent.putExtra("id",beans.getId());
                        startActivityForResult(intent,202);
                        titleProblemPop.dismiss();
                    }
                });

            }
        });
        tv_order_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The reminder only shows a toast after a one-second delay; no request is sent.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ToastUtils.showMessage("已提醒");
                    }
                }, 1000);
            }
        });
        tv_order_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Starts the pay chain, which continues in shopPayTypeSuccess once pay types
                // arrive.
                mPresenter.shopPayType();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Receipt is confirmed by order number; confirmOrderSuccess then reloads the
                // detail so the buttons reflect whatever status the server now returns.
                Map<String, Object> map = new HashMap<>();
                map.put("orderNo", beans.getOrderNo());
                mPresenter.confirmOrder(map);
            }
        });
        tv_order_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Wraps the order's first SKU in a one-item list in the AllOrderListBean shape and
                // sends it under "list"; any further SKUs in the order are left out. The SKU's
                // money value is stored as its price.
                AllOrderListBean.ResultDTO.ListDTO bean = new AllOrderListBean.ResultDTO.ListDTO();
                List<AllOrderListBean.ResultDTO.ListDTO.SkuListDTO> skuListDTOS = new ArrayList<>();
                AllOrderListBean.ResultDTO.ListDTO.SkuListDTO dto = new AllOrderListBean.ResultDTO.ListDTO.SkuListDTO();
                dto.setOrderNo(beans.getOrderNo());
                dto.setImg(beans.getSkuList().get(0).getImg());
                dto.setSpuTitle(beans.getSkuList().get(0).getSpuTitle());
                dto.setTitle(beans.getSkuList().get(0).getTitle());
                dto.setPrice(beans.getSkuList().get(0).getMoney());
                dto.setIntegralPrice(beans.getSkuList().get(0).getIntegralPrice());

                dto.setNum(beans.getSkuList().get(0).getNum());
                dto.setUnit(beans.getSkuList().get(0).getUnit());
                dto.setId(beans.getId());
                dto.setSpuId(beans.getSkuList().get(0).getSpuId());
                dto.setSkuId(beans.getSkuList().get(0).getSkuId());
                skuListDTOS.add(dto);
                bean.setSkuList(skuListDTOS);
                Intent intent = new Intent(OrderDetailActivity.this, OrderCommentActivity.class);
                intent.putExtra("list", bean);
                startActivity(intent);
            }
        });
        tv_cancel_tui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // platform is always sent as 0 alongside the order number.
                map.put("platform",0);
                map.put("orderNo", beans.getOrderNo());
                mPresenter.cancelApplication(map);
            }
        });

    }

    @Override
    protected OrderDetailPrestener initInject() {
        return new OrderDetailPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void orderDetailSuccess(ShopOrderDetailBean bean) {
        beans = bean.getResult();
        // Both isSuccess() and a code of "0" are required before any view is touched.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // The address is a plain concatenation of province, city, county and address with no
            // separators.
            tv_address.setText(bean.getResult().getProvince()+bean.getResult().getCity()+bean.getResult().getCounty()+bean.getResult().getAddress());
            tv_name_phone.setText(bean.getResult().getNickname()+"   "+bean.getResult().getPhone());
            // Image, titles, price and count all come from the first SKU only, so an empty SKU
            // list would throw here.
            Glide.with(this).load(bean.getResult().getSkuList().get(0).getImg()).into(civ_header);
            tv_name.setText(bean.getResult().getSkuList().get(0).getSpuTitle());
            tv_sku.setText(bean.getResult().getSkuList().get(0).getTitle());
            // Three cases decide which parts of the price appear. Cash is divided by 100.00 for
            // display, e.g. money 1999 shows as ￥19.99. When both money and integral price are
            // zero no branch matches and tv_price keeps its previous text.
            if (bean.getResult().getSkuList().get(0).getMoney()!=0.0&&bean.getResult().getSkuList().get(0).getIntegralPrice()!=0) {//都不为零
                tv_price.setText("￥"+bean.getResult().getSkuList().get(0).getMoney()/100.00+"  "+bean.getResult().getSkuList().get(0).getIntegralPrice()/100+"积分");
            }else if (bean.getResult().getSkuList().get(0).getMoney()==0.0&&bean.getResult().getSkuList().get(0).getIntegralPrice()!=0){

                tv_price.setText(bean.getResult().getSkuList().get(0).getIntegralPrice()/100+"积分");//只有积分

            }else if (bean.getResult().getSkuList().get(0).getMoney()!=0.0&&bean.getResult().getSkuList().get(0).getIntegralPrice()==0){

                tv_price.setText("￥"+bean.getResult().getSkuList().get(0).getMoney()/100.00 );//只有现价

            }
            tv_num.setText("×"+bean.getResult().getSkuList().get(0).getNum());
            // tv_cash and tv_score show the first SKU's amounts unconditionally, so they can show
            // the zero values that tv_price leaves out.
            tv_cash.setText("￥"+bean.getResult().getSkuList().get(0).getMoney()/100.00);
            tv_score.setText(bean.getResult().getSkuList().get(0).getIntegralPrice()/100+"积分");
            // Freight, coupon and paid totals are order-level and use the same scaling; a double
            // concatenates without trailing zeros, so payPrice 2550 shows as ￥25.5.
            tv_freight.setText("￥"+bean.getResult().getFreightPrice()/100.00);
            tv_discount_coupon.setText("￥"+bean.getResult().getCouponPrice()/100.00);
            tv_pay_money.setText("￥"+bean.getResult().getPayPrice()/100.00);
            // Any channel string containing "wx" is labelled WeChat and every other value is
            // labelled Alipay; a null channel would throw.
            if (bean.getResult().getPayChannel().contains("wx")){
                tv_pay_type.setText("微信");
            }else {
                tv_pay_type.setText("支付宝");
            }

            tv_liuyan.setText(bean.getResult().getShipRemark());
            tv_bianhao.setText(bean.getResult().getSkuList().get(0).getOrderNo());
            tv_create_time.setText(bean.getResult().getGmtCreate());
            tv_pay_time.setText(bean.getResult().getGmtPay());
            tv_deliver_time.setText(bean.getResult().getGmtShip());
            tv_mail_company.setText(bean.getResult().getShipCode());
            tv_mail_orderNo.setText(bean.getResult().getShipNo());

            // Only status 10 and the fallback branch set tv_order_pay; for 20, 30, 40 and 60 it
            // keeps whatever visibility it already had, for example after a reload.
            if (bean.getResult().getStatus()==10){//待付款
                tv_status.setText("待付款");
                tv_order_refound.setVisibility(View.GONE);
                tv_order_remind.setVisibility(View.GONE);
                tv_order_comment.setVisibility(View.GONE);
                tv_order_cancel.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
                tv_order_pay.setVisibility(View.VISIBLE);
                tv_cancel_tui.setVisibility(View.GONE);
            }else if (bean.getResult().getStatus()==20){//待发货
                tv_status.setText("待发货");
                tv_order_refound.setVisibility(View.VISIBLE);
                tv_order_remind.setVisibility(View.VISIBLE);
                tv_order_comment.setVisibility(View.GONE);
                tv_order_cancel.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
                tv_cancel_tui.setVisibility(View.GONE);
            }else if (bean.getResult().getStatus()==30){//待收货
                tv_status.setText("待收货");
                tv_order_refound.setVisibility(View.VISIBLE);
                tv_order_remind.setVisibility(View.GONE);
                tv_order_comment.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.VISIBLE);
                tv_cancel_tui.setVisibility(View.GONE);
                tv_order_cancel.setVisibility(View.GONE);
            }else if (bean.getResult().getStatus()==40){//待评价
                tv_status.setText("待评价");
                tv_order_refound.setVisibility(View.GONE);
                tv_order_remind.setVisibility(View.GONE);
                tv_cancel_tui.setVisibility(View.GONE);
                tv_order_comment.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                tv_order_cancel.setVisibility(View.GONE);
            }else if (bean.getResult().getStatus()==60){//退款中
                tv_status.setText("退款中");
                tv_order_refound.setVisibility(View.GONE);
                tv_order_remind.setVisibility(View.GONE);
                tv_order_comment.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
                tv_order_cancel.setVisibility(View.GONE);
                tv_cancel_tui.setVisibility(View.VISIBLE);
            }else {
                // Any status not listed above, e.g. 50, clears the status text and leaves
                // tv_order_cancel as the only visible action.
                tv_status.setText("");
                tv_order_cancel.setVisibility(View.VISIBLE);
                tv_order_refound.setVisibility(View.GONE);
                tv_order_remind.setVisibility(View.GONE);
                tv_order_comment.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
                tv_order_pay.setVisibility(View.GONE);
                tv_cancel_tui.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void orderDetailFail(String msg) {

    }

    /**
     * Pay parameters copied from the first pay-type entry; each pay attempt overwrites them.
     */
    String tenement = "";
    String paymentType = "";
    String payChannel = "";
    /**
     * Cleared before each use, so the request always carries exactly one order number, that of the
     * current order.
     */
    List<String> orderNoList = new ArrayList<>();

    @Override
    public void shopPayTypeSuccess(ShopPayTypeBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // Only the first entry of the pay-type list is used; an empty list would throw.
            tenement = bean.getResult().get(0).getTenement();
            paymentType = bean.getResult().get(0).getPaymentType();
            payChannel = bean.getResult().get(0).getPayChannel();
            orderNoList.clear();
            orderNoList.add(beans.getOrderNo());
            Map<String, Object> map = new HashMap<>();
            map.put("orderNos", orderNoList);
            map.put("payChannel", payChannel);
            // deduction, openId, buyerId and buyerLogonId are sent as empty strings.
            map.put("deduction", "");
            map.put("tenement", tenement);
            map.put("paymentType", paymentType);
            map.put("openId", "");
            map.put("buyerId", "");
            map.put("buyerLogonId", "");
            mPresenter.submitPay(map);
        }

    }

    @Override
    public void shopPayTypeFail(String msg) {

    }

    /**
     * what-code that marks Alipay result messages for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String accessToken;

    @Override
    public void submitPaySuccess(SubmitPayBean o) {
        if (o.isSuccess() && o.getCode().equals("0")) {
            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread instead
            // of the main thread; the second argument asks the SDK to show its loading indicator.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(OrderDetailActivity.this);
                    Map<String, String> result = alipay.payV2(o.getResult().getBody(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The SDK's result map is posted back to mHandler so the toast and finish run
                    // on the thread that owns the UI.
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void submitPayFail(String msg) {

    }

    private String orderInfo;

    private boolean paySuccess = false;
    /**
     * Built without a Looper argument during field initialisation, so it binds to the looper of
     * the thread that constructs the activity and processes pay results there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    com.galvalio.common.bean.PayResult payResult = new com.galvalio.common.bean.PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showMessage("支付成功");
                        paySuccess = true;
                        finish();
                    } else {
                        // Every status other than 9000 is reported as a cancelled payment,
                        // whatever the actual reason, and the screen stays open.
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
    public void cancelApplicationSuccess(Object o) {
        // The response body is not checked; any success callback shows the message and reloads the
        // detail with the same oderId, so button visibility is recomputed from the new status.
        ToastUtils.showMessage("取消退款成功");
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", oderId);
        mPresenter.orderDetail(map);
    }

    @Override
    public void cancelApplicationFail(String msg) {

    }

    @Override
    public void confirmOrderSuccess(Object o) {
        // Reloads the detail after receipt is confirmed so the status text and buttons are rebuilt
        // from the server's answer.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", oderId);
        mPresenter.orderDetail(map);
    }

    @Override
    public void confirmOrderFail(String msg) {

    }
}
