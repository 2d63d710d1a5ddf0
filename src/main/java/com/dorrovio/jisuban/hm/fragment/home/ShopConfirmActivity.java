/*
 * Shows an order confirmation screen for one SKU at a chosen quantity, lets the user pick an
 * address, a coupon and whether to pay partly with points, then places the order and hands it to
 * Alipay or WeChat Pay. Presenter callbacks fill shared fields (selectedAmount, selectedIntegral,
 * integralBalance, payList, addressId), and the click handlers rebuild the total text from these
 * plus discountMoney and scoreSelect. Submitting needs addressDetail, which is set only by the
 * default-address callback. The path then runs: confirmation pop, payDialog, takeOrder,
 * takeOrderSuccess, and finally submitPay or submitWxPay depending on payType. An Alipay result
 * comes back through mHandler on the main thread. Money and points are integers in hundredths and
 * are divided by 100 only for display.
 */
package com.dorrovio.jisuban.hm.fragment.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.DefaultAddressBean;
import com.galvalio.common.bean.DiscountCouponListBean;
import com.galvalio.common.bean.PayResult;
import com.galvalio.common.bean.ShopInfoBean;
import com.galvalio.common.bean.ShopOrderConfirmBean;
import com.galvalio.common.bean.ShopPayTypeBean;
import com.galvalio.common.bean.SubmitPayBean;
import com.galvalio.common.bean.TakeOrderBean;
import com.galvalio.common.bean.UserBalanceBean;
import com.galvalio.common.bean.WxPayBean;
import com.galvalio.common.bean.calculateDiscountBean;
import com.galvalio.common.bean.getAppNameListBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.ToastUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.adapter.ShopDiscountCouponAdapter;
import com.dorrovio.jisuban.hm.fragment.home.mvp.ShopConfirmController;
import com.dorrovio.jisuban.hm.fragment.home.mvp.ShopConfirmPrestener;
import com.dorrovio.jisuban.hm.fragment.mine.AddressListActivity;
import com.dorrovio.jisuban.hm.pop.TitleProblemPop;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View side of ShopConfirmPrestener; each Success/Fail pair below is one of its callbacks. Every
 * Fail callback has an empty body, so a failed request leaves the screen exactly as it was.
 */
public class ShopConfirmActivity extends BaseMvpActivity<ShopConfirmPrestener> implements ShopConfirmController.IView{
    private LinearLayout ll_score,ll_choose_address,ll_discount_coupon,ll_def_address;
    private TextView tv_dis,tv_user_score,tv_score_price,tv_address,tv_name_phone,tv_ggg,tv_num,tv_money,tv_total_price,title;
    private TextView tv_title,tv_price,tv_submitss;
    private ImageView iv_score_select,iv_shop,img_back;
    private EditText et_remark;
    /**
     * Product passed in by the caller as a Serializable extra; initView dereferences it with no
     * null check, so the extra must be present.
     */
    ShopInfoBean.ResultDTO resultDTO;
    /**
     * Quantity; it is sent as "num" with the confirm, coupon and order requests.
     */
    private int num;
    /**
     * SKU id, sent as "skuId" in every request map.
     */
    private int id;
    /**
     * scoreSelect is 0 with points off and 1 with points on; payType 1 takes the Alipay path in
     * takeOrderSuccess, and any other value takes the WeChat path.
     */
    int scoreSelect=0,payType=1;
    private String message;
    /**
     * Channel fields copied from entry 0 or 1 of payList and forwarded unchanged to submitPay or
     * submitWxPay; they stay empty until the channel list arrives.
     */
    String tenement="",paymentType="",payChannel="";
    /**
     * Index 0 is paired with the Alipay row and index 1 with the WeChat row of the pay dialog.
     */
    List<getAppNameListBean.ResultDTO> payList = new ArrayList<>();
    private String orderInfo;
    int activityBalance;
    private String accessToken;
    /**
     * Created in initView and used only by submitProWxSuccess to send the payment request.
     */
    private IWXAPI api;
    private boolean paySuccess=false;

    @Override
    protected void onResume() {
        // Because this runs on every resume, coming back from AddressListActivity (opened by
        // either address row) reloads the default address.
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 600 ms after the resume; the response lands in getDefAddressSuccess.
                mPresenter.getDefAddress();
            }
        },600);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_confirm;
    }

    @Override
    protected ShopConfirmPrestener initInject() {
        return new ShopConfirmPrestener(this);
    }

    @Override
    public void initView() {
        // WeChat API handle that later receives the PayReq.
        api= WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        resultDTO= (ShopInfoBean.ResultDTO) getIntent().getSerializableExtra("resultDTO");
        // A missing extra gives 0 for both num and id.
        num=getIntent().getIntExtra("num",0);
        id=getIntent().getIntExtra("id",0);
        message=getIntent().getStringExtra("message");
        ll_score=findViewById(R.id.ll_score);
        tv_dis=findViewById(R.id.tv_dis);
        iv_score_select=findViewById(R.id.iv_score_select);
        tv_user_score=findViewById(R.id.tv_user_score);
        tv_score_price=findViewById(R.id.tv_score_price);
        ll_choose_address=findViewById(R.id.ll_choose_address);
        ll_def_address=findViewById(R.id.ll_def_address);
        tv_address=findViewById(R.id.tv_address);
        tv_name_phone=findViewById(R.id.tv_name_phone);
        tv_title=findViewById(R.id.tv_title);
        tv_price=findViewById(R.id.tv_price);
        tv_num=findViewById(R.id.tv_num);
        tv_money=findViewById(R.id.tv_money);
        tv_total_price=findViewById(R.id.tv_total_price);
        tv_submitss=findViewById(R.id.tv_submitss);
        iv_shop=findViewById(R.id.iv_shop);
        et_remark=findViewById(R.id.et_remark);
        img_back=findViewById(R.id.img_back);
        title=findViewById(R.id.center_title);
        tv_ggg=findViewById(R.id.tv_ggg);
        ll_discount_coupon=findViewById(R.id.ll_discount_coupon);
        title.setText("确认订单");
        // Displays the quantity as, for example, "x3".
        tv_num.setText("x"+num);
        tv_ggg.setText(message);
        Glide.with(this).load(resultDTO.getImg()).into(iv_shop);
        tv_title.setText(resultDTO.getTitle());
        // Prices are in hundredths: money 1999 with vipPrice 500 displays "￥19.99+5.0积分".
        if(resultDTO.getVipPrice()!=0.0){
            tv_price.setText("￥"+resultDTO.getMoney()/100.0+"+"+resultDTO.getVipPrice()/100.0+"积分");
        }else{
            tv_price.setText("￥"+resultDTO.getMoney()/100.0);
        }
        // The points row, and so the points toggle, is only reachable for products that have a
        // points price.
        if(resultDTO.getVipPrice()!=0.0){
            ll_score.setVisibility(View.VISIBLE);
        }else{
            ll_score.setVisibility(View.GONE);
        }

    }
    @Override
    public void loadData() {
        // Three independent requests follow: the confirm request returns goods price and selected
        // amounts, then the channel list, then the user's balances. Their callbacks may arrive in
        // any order.
        Map<String,Object> map=new HashMap<>();
        map.put("num",num);
        map.put("skuId",id);
        mPresenter.shopGoodsConfirm(map);
        // Channel list for the android client and ordinary orders; it feeds payList.
        mPresenter.getAppNameList("android","ordinaryOrder");
        mPresenter.userBalance();
    }
    @Override
    public void initData() {

    }
    @Override
    public void setListener() {
        // Both address rows open the same list with intentType 2; the choice is picked up by the
        // onResume refresh.
        ll_choose_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is ignored whenever NoDoubleClickUtils.isDoubleClick() returns true; the
                // other guarded handlers work the same way.
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                Intent intent=new Intent(ShopConfirmActivity.this,AddressListActivity.class);
                intent.putExtra("intentType",2);
                startActivity(intent);
            }
        });
        ll_def_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                Intent intent=new Intent(ShopConfirmActivity.this,AddressListActivity.class);
                intent.putExtra("intentType",2);
                startActivity(intent);
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ll_discount_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // Asks for every coupon in a single page (pageSize 10000) for this SKU and
                // quantity; couponListSuccess then opens discountCouponDialog.
                Map<String,Object> map=new HashMap<>();
                map.put("pageNum",1);
                map.put("pageSize",10000);
                Map param=new HashMap();
                param.put("num",num);
                param.put("skuId",id);
                param.put("entranceType",1);
                map.put("param",param);
                mPresenter.couponList(map);
            }
        });
        tv_submitss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // addressDetail is set only in getDefAddressSuccess, so until a default-address
                // response succeeds the order cannot go past this point.
                if(TextUtils.isEmpty(addressDetail)){
                    ToastUtils.showMessage("请选择收货地址");
                    return;
                }
                // Only sure() goes on to the pay dialog; cancel() just closes the pop.
                TitleProblemPop titleProblemPop=new TitleProblemPop(ShopConfirmActivity.this);
                titleProblemPop.setText("温馨提示","如果订单内包含多类目商品，单个商品出现售后问题时，运费将无法退还！","取消","确定",true);
                titleProblemPop.show();
                titleProblemPop.setOnClickListener(new TitleProblemPop.OnClickListener() {
                    @Override
                    public void cancel() {
                        titleProblemPop.dismiss();
                    }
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
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // Points can be switched on only when integralBalance is strictly greater than
                // vipPrice times num, the points total for the order (both in hundredths of a
                // point). Switching off always succeeds.
                if(scoreSelect==0){
                    // With vipPrice 500 and num 3 the product is 1500, so a balance of 1500 is
                    // refused and 1501 is accepted.
                    if(integralBalance>resultDTO.getVipPrice()*num){
                        iv_score_select.setImageResource(R.mipmap.icon_vip_open_select);
                        scoreSelect=1;
                        // With points on, a coupon only lowers the cash part: selectedAmount 1000,
                        // selectedIntegral 500 and discount 200 show "8.0+5.0积分".
                        if(discountMoney!=0){
                            tv_total_price.setText((selectedAmount-discountMoney)/100.0+"+"+(selectedIntegral/100.0)+"积分");
                        }else {
                            tv_total_price.setText(selectedAmount/100.0+"+"+(selectedIntegral/100.0)+"积分");
                        }

                    }else{
                        ToastUtils.showMessage("积分不足，暂不能抵扣");
                    }
                }else{
                    // Switching off folds the points back into a single figure; without a coupon,
                    // 1000 + 500 shows "15.0".
                    iv_score_select.setImageResource(R.mipmap.icon_address_unselect);
                    scoreSelect=0;
                    if(discountMoney!=0){
                        tv_total_price.setText(""+(selectedAmount+selectedIntegral-discountMoney)/100.0);
                    }else {
                        tv_total_price.setText((selectedAmount+selectedIntegral)/100.0+"");
                    }
                }
            }
        });
    }

    /**
     * Builds the bottom payment sheet. The two rows set payType and copy the matching payList
     * entry into the channel fields, and tv_pay places the order.
     */
    private void payDialog(){
        Dialog dialog=new Dialog(this, R.style.NormalDialogStyle);
        View inflate= View.inflate(this,R.layout.dialog_pay,null);
        ImageView iv_close=inflate.findViewById(R.id.iv_close);
        TextView tv_price=inflate.findViewById(R.id.tv_price);
        LinearLayout ll_zfb=inflate.findViewById(R.id.ll_zfb);
        ImageView iv_zfb=inflate.findViewById(R.id.iv_zfb);
        LinearLayout ll_wx=inflate.findViewById(R.id.ll_wx);
        ImageView iv_wx=inflate.findViewById(R.id.iv_wx);
        TextView tv_pay=inflate.findViewById(R.id.tv_pay);
        // The sheet shows the total text exactly as last written, in whichever format the latest
        // recompute used.
        tv_price.setText(tv_total_price.getText().toString());
        ll_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType=1;
                iv_zfb.setImageResource(R.mipmap.icon_address_select);
                iv_wx.setImageResource(R.mipmap.icon_address_unselect);
                // If the channel list has not loaded, the fields keep their previous values.
                if (payList!=null&&payList.size()>0){
                    tenement=payList.get(0).getTenement();
                    paymentType=payList.get(0).getPaymentType();
                    payChannel=payList.get(0).getPayChannel();
                }
            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType=2;
                iv_zfb.setImageResource(R.mipmap.icon_address_unselect);
                iv_wx.setImageResource(R.mipmap.icon_address_select);
                // With fewer than two channel entries, payType still becomes 2 but the fields keep
                // their previous values.
                if (payList!=null&&payList.size()>1){
                    tenement=payList.get(1).getTenement();
                    paymentType=payList.get(1).getPaymentType();
                    payChannel=payList.get(1).getPayChannel();
                }
            }
        });
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // Order request map: addressId comes from the default address, and couponUserId is
                // 0 while no coupon is chosen.
                Map<String,Object> map=new HashMap<>();
                map.put("addressId",addressId);
                map.put("channel","android");
                // "0" places the order without points, and "3" when the points toggle is on.
                if(scoreSelect==0){
                    map.put("deduction","0");
                }else{
                    map.put("deduction","3");
                }
                map.put("mono", et_remark.getText().toString());
                map.put("num",num);
                map.put("skuId",id);
                map.put("submitOrderLocation","1");
                map.put("couponUserId",couponUserId);
                mPresenter.takeOrder(map);
                // The sheet closes as soon as the request is sent; payment continues in
                // takeOrderSuccess.
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        // Outside taps do not close this sheet; only iv_close or the pay button do.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width=ViewGroup.LayoutParams.MATCH_PARENT;
        // Three quarters of the screen height, so a 2000 px screen gives a 1500 px sheet.
        attributes.height= (int) (ScreenSizeUtils.getInstance(this).getScreenHeight()*0.75f);
        attributes.gravity= Gravity.BOTTOM;
        window.setAttributes(attributes);
        dialog.show();
    }

    @Override
    public void getDefAddressSuccess(DefaultAddressBean defaultAddressBean) {
        // Responses without success and code "0" are ignored.
        if (defaultAddressBean.isSuccess()&&defaultAddressBean.getCode().equals("0")){
            // These two fields are stored before the province check, so they are set even when the
            // choose-address row stays visible.
            addressId=String.valueOf(defaultAddressBean.getResult().getId());
            addressDetail=defaultAddressBean.getResult().getAddress();
            // An empty province is treated as having no default address, so the choose-address row
            // is shown instead.
            if(!TextUtils.isEmpty(defaultAddressBean.getResult().getProvince())){
                ll_choose_address.setVisibility(View.GONE);
                ll_def_address.setVisibility(View.VISIBLE);
                // The address parts are joined with no separators.
                tv_address.setText(defaultAddressBean.getResult().getProvince()+defaultAddressBean.getResult().getCity()+defaultAddressBean.getResult().getCounty()+defaultAddressBean.getResult().getStreet()+defaultAddressBean.getResult().getAddress());
                tv_name_phone.setText(defaultAddressBean.getResult().getConsignee()+"  "+defaultAddressBean.getResult().getPhone());
            }else{
                ll_choose_address.setVisibility(View.VISIBLE);
                ll_def_address.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getDefAddressFail(String message) {

    }

    @Override
    public void shopGoodsConfirmSuccess(ShopOrderConfirmBean shopOrderConfirmBean) {
        // Stores the amounts for the coupon and points handlers; the first total shows them summed
        // as a single figure, the points-off format.
        if (shopOrderConfirmBean.isSuccess()&&shopOrderConfirmBean.getCode().equals("0")){
            tv_money.setText(""+shopOrderConfirmBean.getResult().getGoodsPrice()/100.0);
            selectedAmount=shopOrderConfirmBean.getResult().getSelectedAmount();
            selectedIntegral=shopOrderConfirmBean.getResult().getSelectedIntegral();
            tv_total_price.setText((shopOrderConfirmBean.getResult().getSelectedAmount()+shopOrderConfirmBean.getResult().getSelectedIntegral())/100.0+"");
        }
    }

    @Override
    public void shopGoodsConfirmFail(String message) {

    }

    @Override
    public void shopPayTypeSuccess(ShopPayTypeBean shopPayTypeBean) {

    }

    @Override
    public void shopPayTypeFail(String message) {

    }

    @Override
    public void couponListSuccess(DiscountCouponListBean discountCouponListBean) {
        // The dialog opens only on a successful response; a failure shows nothing.
        if (discountCouponListBean.isSuccess()&&discountCouponListBean.getCode().equals("0")){
            discountCouponDialog(discountCouponListBean.getResult().getList());
        }
    }

    @Override
    public void couponListFail(String message) {

    }

    @Override
    public void getAppNameListSuccess(getAppNameListBean getAppNameListBean) {
        if (getAppNameListBean.isSuccess()&&getAppNameListBean.getCode().equals("0")){
            // Replaces the old list rather than appending, then preselects entry 0 to match the
            // default payType 1.
            payList.clear();
            payList.addAll(getAppNameListBean.getResult());
            if (payList!=null&&payList.size()>0){
                tenement=payList.get(0).getTenement();
                paymentType=payList.get(0).getPaymentType();
                payChannel=payList.get(0).getPayChannel();
            }
        }
    }

    @Override
    public void getAppNameListFail(String message) {

    }

    @Override
    public void takeOrderSuccess(TakeOrderBean takeOrderBean) {
        // Both branches send the same fields with the returned order numbers; only the presenter
        // method differs, chosen by payType.
        if (takeOrderBean.isSuccess()&&takeOrderBean.getCode().equals("0")){
            if(payType==1){
                Map<String,Object> map=new HashMap<>();
                map.put("orderNos",takeOrderBean.getResult().getOrderNos());
                map.put("payChannel",payChannel);
                map.put("deduction","");
                map.put("tenement",tenement);
                map.put("paymentType",paymentType);
                map.put("openId","");
                map.put("buyerId","");
                map.put("buyerLogonId","");
                mPresenter.submitPay(map);
            }else{
                Map<String,Object> map1=new HashMap<>();
                map1.put("orderNos",takeOrderBean.getResult().getOrderNos());
                map1.put("payChannel",payChannel);
                map1.put("deduction","");
                map1.put("tenement",tenement);
                map1.put("paymentType",paymentType);
                map1.put("openId","");
                map1.put("buyerId","");
                map1.put("buyerLogonId","");
                mPresenter.submitWxPay(map1);
            }
        }
    }

    @Override
    public void takeOrderFail(String message) {

    }

    @Override
    public void submitProWxSuccess(WxPayBean wxPayBean) {
        // Builds the WeChat request from server data; packageValue is fixed, and prepayId is taken
        // from getPackageX.
        if (wxPayBean.isSuccess()&&wxPayBean.getCode().equals("0")){
            PayReq req = new PayReq();
            req.appId = wxPayBean.getResult().getData().getAppid();
            req.partnerId = wxPayBean.getResult().getData().getPartnerid();
            req.nonceStr = wxPayBean.getResult().getData().getNoncestr();
            req.timeStamp = wxPayBean.getResult().getData().getTimestamp();
            req.packageValue = "Sign=WXPay";
            req.prepayId = wxPayBean.getResult().getData().getPackageX();
            req.sign = wxPayBean.getResult().getData().getSign();
            req.signType = wxPayBean.getResult().getData().getSingType();

            api.sendReq(req);
        }
    }

    @Override
    public void submitProWxFail(String message) {

    }

    /**
     * what value used to tag Alipay results sent to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public void submitPaySuccess(SubmitPayBean submitPayBean) {
        if (submitPayBean.isSuccess()&&submitPayBean.getCode().equals("0")){
            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread and
            // posts the result map to mHandler.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(ShopConfirmActivity.this);
                    Map<String, String> result = alipay.payV2(submitPayBean.getResult().getBody(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 在后台线程中调起支付宝支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Created during field initialisation, so it is bound to the thread that built the activity,
     * and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the map returned by payV2 to read its status.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showMessage("支付成功");
                        paySuccess=true;
                        finish();
                    } else {
                        ToastUtils.showMessage("取消支付");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    @Override
    public void userBalanceSuccess(UserBalanceBean userBalanceBean) {
        if (userBalanceBean.isSuccess()&&userBalanceBean.getCode().equals("0")){
            // integralBalance is the value checked by the points toggle.
            walletBalance=userBalanceBean.getResult().getWalletBalance();
            integralBalance=userBalanceBean.getResult().getIntegralBalance();
            activityBalance=userBalanceBean.getResult().getActivityBalance();
            // Integer division: a balance of 12345 shows "(可使用积分：123)".
            tv_user_score.setText("(可使用积分："+integralBalance/100+")");
        }
    }

    @Override
    public void userBalanceFail(String message) {

    }

    @Override
    public void calculateDiscountAmountSuccess(calculateDiscountBean calculateDiscountBean) {
        if (calculateDiscountBean.isSuccess()&&calculateDiscountBean.getCode().equals("0")){
            // Writes only the text fields from the server result; discountMoney, selectedAmount
            // and selectedIntegral are left unchanged.
            tv_dis.setText("￥"+calculateDiscountBean.getResult().getDiscountAmount()/100);
            if(scoreSelect==1){
                tv_total_price.setText((calculateDiscountBean.getResult().getSelectedAmount()/100)+"+"+(calculateDiscountBean.getResult().getSelectedIntegral()/100)+"积分");
            }else{
                tv_total_price.setText((calculateDiscountBean.getResult().getSelectedAmount()+calculateDiscountBean.getResult().getSelectedIntegral())/100+"");
            }
        }
    }

    @Override
    public void calculateDiscountAmountFail(String message) {

    }
    /**
     * couponUserId stays 0 until a usable coupon is tapped and is sent with every order; both
     * balances come from userBalanceSuccess.
     */
    int couponUserId,walletBalance,integralBalance;
    /**
     * 0 means no coupon; the total formulas branch on this value.
     */
    int discountMoney=0;
    /** The chosen option's cash (with freight) and points for the quantity, from the confirm request. */
    int selectedAmount,selectedIntegral;

    /**
     * addressId goes into the order map, and addressDetail gates submission.
     */
    String addressId,addressDetail;
    /**
     * Coupon picker sheet. Tapping a usable coupon stores its id and discount, closes the sheet
     * and recomputes the total in the current points format.
     */
    private void discountCouponDialog(List<DiscountCouponListBean.ResultDTO.ListDTO> list){
        Dialog dialog=new Dialog(this, R.style.NormalDialogStyle);
        View inflate= View.inflate(this,R.layout.dialog_discount_coupon,null);
        ImageView iv_close=inflate.findViewById(R.id.iv_close);
        LinearLayout ll_nodata=inflate.findViewById(R.id.ll_nodata);
        RecyclerView rv_coupon=inflate.findViewById(R.id.rv_coupon);
        rv_coupon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ShopDiscountCouponAdapter shopDiscountCouponAdapter=new ShopDiscountCouponAdapter(R.layout.item_coupon,list);
        rv_coupon.setAdapter(shopDiscountCouponAdapter);
        shopDiscountCouponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // Tapping an unusable coupon keeps the previous selection and only shows a toast.
                if(list.get(position).isUsable()){
                    couponUserId=list.get(position).getId();
                    dialog.dismiss();
                    // A new coupon replaces any earlier one; nothing here resets the discount back
                    // to 0.
                    discountMoney=list.get(position).getDiscount();
                    if(scoreSelect==0){
                        // The total is recomputed locally from the confirm request's amounts for
                        // the chosen option and quantity, and the coupon. For example,
                        // 1000 + 500 - 200 gives "13.0".
                        tv_total_price.setText(""+(selectedAmount+selectedIntegral-discountMoney)/100.0);
                    }else{
                        tv_total_price.setText((selectedAmount-discountMoney)/100.0+"+"+(selectedIntegral/100.0)+"积分");
                    }
                    // Shows the coupon value, for example 200 as "￥2.0".
                    tv_dis.setText("￥"+discountMoney/100.0);
                }else{
                    ToastUtils.showMessage("不满足使用条件，无法使用该优惠券");
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A null or empty list shows the no-data view in place of the list.
        if(list!=null&&list.size()>0){
            rv_coupon.setVisibility(View.VISIBLE);
            ll_nodata.setVisibility(View.GONE);
        }else{
            rv_coupon.setVisibility(View.GONE);
            ll_nodata.setVisibility(View.VISIBLE);
        }
        dialog.setContentView(inflate);
        // Unlike the pay sheet, this one closes on an outside tap.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width=ViewGroup.LayoutParams.MATCH_PARENT;
        // Height follows the content rather than a fixed share of the screen.
        attributes.height= WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity= Gravity.BOTTOM;
        window.setAttributes(attributes);
        dialog.show();
    }

    @Override
    public void submitPayFail(String message) {

    }
}
