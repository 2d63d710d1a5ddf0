/*
 * Runs a cart checkout screen. It loads the default address, cart items, balances, amounts and
 * payment channels through the presenter, shows the totals, and turns a confirmed submit tap into
 * an order and then a payment. Submit opens a confirmation popup, then payDialog; with no order
 * numbers yet, takeOrder runs and takeOrderSuccess stores orderIds, then calls submitPay or
 * submitWxPay depending on payType. An Alipay response runs PayTask on a worker thread and posts
 * the result to mHandler. A WeChat response sends a PayReq through api. Amounts arrive as ints in
 * hundredths.
 */
package com.dorrovio.jisuban.hm.fragment.car;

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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.CarListBean;
import com.galvalio.common.bean.DefaultAddressBean;
import com.galvalio.common.bean.DiscountAmountBean;
import com.galvalio.common.bean.FreeMailCouponListBean;
import com.galvalio.common.bean.PayResult;
import com.galvalio.common.bean.ScoreShopOrderConfirmBean;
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
import com.dorrovio.jisuban.hm.fragment.car.adapter.CarShopListAdapter;
import com.dorrovio.jisuban.hm.fragment.car.mvp.CarShopConfirmController;
import com.dorrovio.jisuban.hm.fragment.car.mvp.CarShopConfirmPrestener;
import com.dorrovio.jisuban.hm.fragment.home.adapter.DiscountCouponAdapter;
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
 * The presenter calls back through the IView methods below; every success handler acts only when
 * isSuccess() is true and the code equals "0", and every fail handler leaves state and views
 * unchanged.
 */
public class CarShopConfirmActivity extends BaseMvpActivity<CarShopConfirmPrestener> implements CarShopConfirmController.IView {


  private LinearLayout ll_choose_address, ll_def_address;//选择地址 默认地址
  private TextView tv_address, tv_name_phone, tv_money,tv_total_price, tv_submitss; //收货地址，姓名电话，金额，合计，提交订单
  private EditText et_remark;   //订单备注

  /**
   * Filled by getDefAddressSuccess; a non-empty addressDetail is the only check the submit button
   * makes, and addressId is what takeOrder sends.
   */
  String addressId, addressDetail;

  private ImageView img_back;

  private IWXAPI api;//微信sdk
  /**
   * Read from intent extras, defaulting to 0, and sent as num and skuId in both the confirm
   * request and the order request.
   */
  private int num, id;

  private TextView title, tv_pay_money, tv_pay_score, tv_discount_money,tv_score_price; //标题及金额显示
  private ImageView iv_score_select; //选择积分按钮
  /**
   * 0 means the points toggle is off, 1 means on; it only switches which amounts are displayed,
   * and the order request does not read it.
   */
  int seletype = 0;

  private TextView tv_user_score, tv_diacount_ticket; //用户积分、可用优惠券
  /**
   * Set with integralBalance and activityBalance by userBalanceSuccess; only integralBalance is
   * displayed.
   */
  int walletBalance; //钱包余额
  int integralBalance; //积分可用余额
  /**
   * Both come from discountAmountSuccess in hundredths and stay 0 until that response arrives.
   */
  int discountAmount; //优惠金额
  int SelectedAmount; //产品金额
  int activityBalance;//活动余额
  private RecyclerView rv_shop;
  CarShopListAdapter adapter;
  /**
   * Shared with adapter; carListSuccess refills this same instance rather than replacing it.
   */
  List<CarListBean.ResultDTO.SelectedListDTO> selectDTOS = new ArrayList<>();

  /**
   * 1 selects Alipay and 2 selects WeChat; starting at 1 means an untouched dialog pays through
   * Alipay.
   */
  int payType = 1;//支付方式
  /**
   * Sent in every pay request; they stay empty until getAppNameListSuccess or a channel tap copies
   * values from payList.
   */
  String tenement = "";
  String paymentType = "";
  String payChannel = "";
  /**
   * Entry 0 is paired with the Alipay row and entry 1 with the WeChat row.
   */
  List<getAppNameListBean.ResultDTO> payList = new ArrayList<>();
  /**
   * Empty until takeOrderSuccess; once it holds order numbers, the pay button pays them directly
   * instead of creating a new order.
   */
  List<String> orderIds = new ArrayList<>();


  @Override
  public int getLayoutId() {
    return R.layout.activity_car_shop_confirm;
  }

  @Override
  protected CarShopConfirmPrestener initInject() {
    return new CarShopConfirmPrestener(this);
  }

  @Override
  public void initView() {
    // The handle is used later by submitProWxSuccess to send the payment request.
    api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    num = getIntent().getIntExtra("num", 0);
    id = getIntent().getIntExtra("id", 0);
    ll_choose_address = findViewById(R.id.ll_choose_address);
    ll_def_address = findViewById(R.id.ll_def_address);
    tv_address = findViewById(R.id.tv_address);
    tv_name_phone = findViewById(R.id.tv_name_phone);
    tv_money = findViewById(R.id.tv_money);
    tv_total_price = findViewById(R.id.tv_total_price);
    tv_submitss = findViewById(R.id.tv_submitss);
    et_remark = findViewById(R.id.et_remark);
    img_back = findViewById(R.id.img_back);
    title = findViewById(R.id.center_title);
    tv_pay_money = findViewById(R.id.tv_pay_money);
    tv_pay_score = findViewById(R.id.tv_pay_score);
    tv_discount_money = findViewById(R.id.tv_discount_money);
    iv_score_select = findViewById(R.id.iv_score_select);
    tv_score_price = findViewById(R.id.tv_score_price);
    tv_user_score = findViewById(R.id.tv_user_score);
    tv_diacount_ticket = findViewById(R.id.tv_diacount_ticket);
    rv_shop = findViewById(R.id.rv_shop);
    rv_shop.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));


    // The adapter is bound to selectDTOS, so later in-place changes to that list need only a
    // refresh.
    adapter = new CarShopListAdapter(R.layout.item_car_shop, selectDTOS);
    rv_shop.setAdapter(adapter);

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every return to the screen, including after AddressListActivity closes, so the
    // address block and addressId follow the server's current default.
    mPresenter.getDefAddress();
  }

  @Override
  public void loadData() {
    // Confirm request for the single sku; its response is only checked, not shown.
    Map<String, Object> map = new HashMap<>();
    map.put("num", num);
    map.put("skuId", id);
    mPresenter.shopGoodsConfirm(map);
    mPresenter.userBalance(); //用户余额

    mPresenter.carList();
    // An empty couponUserId asks for amounts without a coupon; submitOrderLocation "2" matches the
    // value takeOrder sends.
    Map<String, Object> amountMap = new HashMap<>();
    amountMap.put("couponUserId", "");
    amountMap.put("submitOrderLocation", "2");
    mPresenter.discountAmount(amountMap);

    // The returned channel list fills payList and preselects entry 0.
    mPresenter.getAppNameList("android", "ordinaryOrder"); //支付方式

  }

  @Override
  public void initData() {

  }

  @Override
  public void setListener() {
    // Both address rows open the same list with intentType 2, whichever of them is visible.
    ll_choose_address.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
          return;
        }
        Intent intent = new Intent(CarShopConfirmActivity.this, AddressListActivity.class);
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
        Intent intent = new Intent(CarShopConfirmActivity.this, AddressListActivity.class);
        intent.putExtra("intentType", 2);
        startActivity(intent);

      }
    });

    img_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    tv_diacount_ticket.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
          return;
        }
        // The list comes back in freeMailCouponSuccess, which opens discountCouponDialog.
        mPresenter.freeMailCoupon(3); //抵扣券列表
      }
    });
    tv_submitss.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
          return;
        }

        // Payment can start only after the confirmation popup's sure button, which opens
        // payDialog.
        if (!TextUtils.isEmpty(addressDetail)) {

          TitleProblemPop rPopw = new TitleProblemPop(CarShopConfirmActivity.this);
          rPopw.setText("温馨提示", "如果订单内包含多类目商品，单个商品出现售后问题时，运费将无法退还！", "取消", "确定", true);
          rPopw.show();
          rPopw.setOnClickListener(new TitleProblemPop.OnClickListener() {
            @Override
            public void cancel() {
              rPopw.dismiss();
            }

            @Override
            public void sure() {
              rPopw.dismiss();
              payDialog();
            }
          });

        } else {
          ToastUtils.showMessage("请选择收货地址");
        }

      }
    });


    iv_score_select.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
          return;
        }

        // Tapping flips between the two states; with it on, the total shows the product amount
        // minus the discount, with it off, the full product amount.
        if (seletype == 0) {
          iv_score_select.setImageResource(R.mipmap.icon_vip_open_select);
          seletype = 1;
          // Points show as whole points, the same as with the toggle off. The discount is money in
          // hundredths, so 2599 shows as 25.99 and 350 as 3.5.
          tv_user_score.setText(discountAmount / 100 + "");
          tv_discount_money.setText(discountAmount / 100.0 + "");
          tv_pay_money.setText("￥" + SelectedAmount / 100.0); //选择积分抵扣时，支付金额
          // The difference is taken in hundredths, e.g. 2599 and 350 give 22.49.
          tv_total_price.setText((SelectedAmount - discountAmount) / 100.0 + "");
        } else {
          iv_score_select.setImageResource(R.mipmap.icon_address_unselect);
          seletype = 0;
          tv_user_score.setText(discountAmount / 100 + "");
          // With the toggle off no discount applies, so the discount line is reset to zero.
          tv_discount_money.setText("0.00");
          tv_pay_money.setText("￥" + SelectedAmount / 100.0);
          tv_total_price.setText(SelectedAmount / 100.0 + "");
        }


      }
    });


  }

  //选择付款方式
  private void payDialog() {
    // A new dialog and views are built on each call, so channel icons start unselected even though
    // payType keeps its last value.
    Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
    View dialog_view = View.inflate(this, R.layout.dialog_pay, null);
    ImageView iv_close = (ImageView) dialog_view.findViewById(R.id.iv_close);
    TextView tv_price = (TextView) dialog_view.findViewById(R.id.tv_price);
    LinearLayout ll_zfb = (LinearLayout) dialog_view.findViewById(R.id.ll_zfb);
    ImageView iv_zfb = (ImageView) dialog_view.findViewById(R.id.iv_zfb);
    LinearLayout ll_wx = (LinearLayout) dialog_view.findViewById(R.id.ll_wx);
    ImageView iv_wx = (ImageView) dialog_view.findViewById(R.id.iv_wx);
    TextView tv_pay = (TextView) dialog_view.findViewById(R.id.tv_pay);
    // Copies the total text as displayed, so it follows the points toggle state at the time the
    // dialog opens.
    tv_price.setText(tv_total_price.getText().toString());


    ll_zfb.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Channel fields are overwritten only when entry 0 exists; otherwise they keep their
        // earlier values.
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
      public void onClick(View view) {
        payType = 2;
        iv_zfb.setImageResource(R.mipmap.icon_address_unselect);
        iv_wx.setImageResource(R.mipmap.icon_address_select);
        // Needs at least two entries; with only one channel returned, payType becomes 2 while the
        // channel fields still hold entry 0's values.
        if (payList != null && payList.size() > 1) {
          tenement = payList.get(1).getTenement();
          paymentType = payList.get(1).getPaymentType();
          payChannel = payList.get(1).getPayChannel();
        }

      }
    });


    tv_pay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
          return;
        }
        // With orders already created, the selected channel pays them at once; otherwise takeOrder
        // runs and payment continues in takeOrderSuccess using the payType set here.
        if (payType == 1) {


          if (orderIds != null && orderIds.size() > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("orderNos", orderIds);
            map.put("payChannel", payChannel);
            map.put("deduction", "");
            map.put("tenement", tenement);
            map.put("paymentType", paymentType);
            map.put("openId", "");
            map.put("buyerId", "");
            map.put("buyerLogonId", "");
            mPresenter.submitPay(map); //支付宝支付
          } else {
            Map<String, Object> map = new HashMap<>();
            map.put("addressId", addressId);
            map.put("channel", "android");
            // Order creation sends deduction "3" and the remark text, while the pay requests send
            // an empty deduction.
            map.put("deduction", "3");
            map.put("mono", et_remark.getText().toString());
            map.put("num", num);
            map.put("skuId", id);
            map.put("submitOrderLocation", "2");
            mPresenter.takeOrder(map); //订单生成

          }


        } else {
          if (orderIds != null && orderIds.size() > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("orderNos", orderIds);
            map.put("payChannel", payChannel);
            map.put("deduction", "");
            map.put("tenement", tenement);
            map.put("paymentType", paymentType);
            map.put("openId", "");
            map.put("buyerId", "");
            map.put("buyerLogonId", "");
            mPresenter.submitWxPay(map); //微信支付
          } else {
            Map<String, Object> map = new HashMap<>();
            map.put("addressId", addressId);
            map.put("channel", "android");
            map.put("deduction", "3");
            map.put("mono", et_remark.getText().toString());
            map.put("num", num);
            map.put("skuId", id);
            map.put("submitOrderLocation", "2");
            mPresenter.takeOrder(map); //订单生成

          }
        }

        // The dialog closes right after the request is sent, before any response arrives.
        dialog.dismiss();
      }
    });


    iv_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });


    dialog.setContentView(dialog_view);
    dialog.setCanceledOnTouchOutside(false);
    Window window = dialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    // The pay sheet fills the width and 75% of the screen height, anchored to the bottom, and
    // cannot be dismissed by an outside touch.
    lp.height = (int) (ScreenSizeUtils.getInstance(this).getScreenHeight() * 0.75F);
    lp.gravity = Gravity.BOTTOM;
    window.setAttributes(lp);

    dialog.show();
  }

  @Override
  public void getDefAddressSuccess(DefaultAddressBean bean) {
    // addressId and addressDetail are set before the province check, so a result with an empty
    // province still satisfies the submit check while the choose row is shown.
    if (bean.isSuccess()) {
      if (bean.getCode().equals("0")) {
        addressId = String.valueOf(bean.getResult().getId());
        addressDetail = bean.getResult().getAddress();
        if (!TextUtils.isEmpty(bean.getResult().getProvince())) {
          ll_choose_address.setVisibility(View.GONE);
          ll_def_address.setVisibility(View.VISIBLE);
          // Province, city, county, street and address are joined with no separator.
          tv_address.setText(bean.getResult().getProvince() + bean.getResult().getCity() +
              bean.getResult().getCounty() + bean.getResult().getStreet() + bean.getResult().getAddress());
          tv_name_phone.setText(bean.getResult().getConsignee() + "  " + bean.getResult().getPhone());

        } else {
          ll_choose_address.setVisibility(View.VISIBLE);
          ll_def_address.setVisibility(View.GONE);
        }


      }
    }

  }

  @Override
  public void getDefAddressFail(String msg) {

  }

  @Override
  public void shopGoodsConfirmSuccess(ScoreShopOrderConfirmBean bean) {
    // The response is checked but nothing from it is used.
    if (bean.isSuccess()) {
      if (bean.getCode().equals("0")) {

      }
    }
  }

  @Override
  public void shopGoodsConfirmFail(String msg) {

  }

  @Override
  public void submitProWxSuccess(WxPayBean bean) {
    if (bean.isSuccess()) {
      if (bean.getCode().equals("0")) {
        // Fills the WeChat request from the server data; packageValue is the fixed "Sign=WXPay"
        // and prepayId comes from getPackageX.
        PayReq req = new PayReq();

        req.appId = bean.getResult().getData().getAppid();
        req.partnerId = bean.getResult().getData().getPartnerid();
        req.nonceStr = bean.getResult().getData().getNoncestr();
        req.timeStamp = bean.getResult().getData().getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.prepayId = bean.getResult().getData().getPackageX();
        req.sign = bean.getResult().getData().getSign();
        req.signType = bean.getResult().getData().getSingType();
        // Hands the request to the WeChat app; its payment result is not handled in this class.
        api.sendReq(req);
      }
    }
  }

  @Override
  public void submitProWxFail(String msg) {

  }

  @Override
  public void shopPayTypeSuccess(ShopPayTypeBean bean) {
  }

  @Override
  public void shopPayTypeFail(String msg) {

  }

  @Override
  public void getAppNameListSuccess(getAppNameListBean bean) {
    if (bean.isSuccess()) {
      if (bean.getCode().equals("0")) {
        // Clearing first means a repeated response replaces the channels rather than appending
        // duplicates.
        payList.clear();
        payList.addAll(bean.getResult());

        // Preselects entry 0, matching the payType default of 1.
        if (payList != null && payList.size() > 0) {
          tenement = payList.get(0).getTenement();
          paymentType = payList.get(0).getPaymentType();
          payChannel = payList.get(0).getPayChannel();
        }

      }
    }
  }

  @Override
  public void getAppNameListFail(String msg) {

  }

  @Override
  public void takeOrderSuccess(TakeOrderBean bean) {
    if (bean.isSuccess()) {
      if (bean.getCode().equals("0")) {
        // Replaces orderIds with the server's order numbers, so a later pay tap reuses them
        // instead of creating another order.
        orderIds = bean.getResult().getOrderNos();

        // Builds the same pay request as the pay button's existing-order branch, choosing the
        // channel by payType.
        if (payType == 1) {


          Map<String, Object> map = new HashMap<>();
          map.put("orderNos", orderIds);
          map.put("payChannel", payChannel);
          map.put("deduction", "");
          map.put("tenement", tenement);
          map.put("paymentType", paymentType);
          map.put("openId", "");
          map.put("buyerId", "");
          map.put("buyerLogonId", "");
          mPresenter.submitPay(map); //支付宝支付

        } else {
          Map<String, Object> map = new HashMap<>();
          map.put("orderNos", orderIds);
          map.put("payChannel", payChannel);
          map.put("deduction", "");
          map.put("tenement", tenement);
          map.put("paymentType", paymentType);
          map.put("openId", "");
          map.put("buyerId", "");
          map.put("buyerLogonId", "");
          mPresenter.submitWxPay(map); //微信支付
        }

      }
    }

  }

  @Override
  public void takeOrderFail(String msg) {

  }

  @Override
  public void submitPaySuccess(SubmitPayBean bean) {

    if (bean.isSuccess()) {
      if (bean.getCode().equals("0")) {

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and the result map
        // goes back to mHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {
          @Override
          public void run() {
            PayTask alipay = new PayTask(CarShopConfirmActivity.this);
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

  }

  @Override
  public void submitPayFail(String msg) {

  }

  /**
   * Tags Alipay result messages so handleMessage can tell them apart.
   */
  private static final int SDK_PAY_FLAG = 1;
  /**
   * Set to true when the Alipay status is 9000, just before the screen finishes.
   */
  private boolean paySuccess = false;

  /**
   * Created while the activity is constructed, so messages from the pay thread are handled on the
   * main thread, where toasts and finish run.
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
           对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。*/
          String resultInfo = payResult.getResult();// 同步返回需要验证的信息
          // Only "9000" counts as paid and closes the screen; any other status shows the cancel
          // toast and keeps orderIds, so a retry pays the same orders.
          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
            ToastUtils.showMessage("支付成功");
            paySuccess = true;
            finish();
          }
          else {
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
  public void carListSuccess(CarListBean bean) {
    if (bean.isSuccess()) {
      if (bean.getCode().equals("0")) {
        // Refills the list instance the adapter already holds, then refreshes the whole list.
        selectDTOS.clear();
        selectDTOS.addAll(bean.getResult().getSelectedList());
        adapter.setList(selectDTOS);
        adapter.notifyDataSetChanged();
      }
    }

  }

  @Override
  public void carListFail(String error) {

  }


  //抵扣列表
  private void discountCouponDialog(List<FreeMailCouponListBean.ResultDTO> list) {
    // The coupon list is display only: there is no item click handling, and the displayed amounts
    // do not change.
    Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
    View dialog_view = View.inflate(this, R.layout.dialog_discount_coupon, null);
    ImageView iv_close = (ImageView) dialog_view.findViewById(R.id.iv_close);
    LinearLayout ll_nodata = (LinearLayout) dialog_view.findViewById(R.id.ll_nodata);
    RecyclerView rv_coupon = (RecyclerView) dialog_view.findViewById(R.id.rv_coupon);
    rv_coupon.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));

    DiscountCouponAdapter adapter = new DiscountCouponAdapter(R.layout.item_coupon, list);
    rv_coupon.setAdapter(adapter);

    iv_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });

    // A null or empty list hides the recycler and shows the no-data layout.
    if (list != null && list.size() > 0) {
      rv_coupon.setVisibility(View.VISIBLE);
      ll_nodata.setVisibility(View.GONE);
    } else {
      rv_coupon.setVisibility(View.GONE);
      ll_nodata.setVisibility(View.VISIBLE);
    }

    dialog.setContentView(dialog_view);
    // Unlike the pay sheet, this one closes on an outside touch and sizes to its content.
    dialog.setCanceledOnTouchOutside(true);
    Window window = dialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    lp.gravity = Gravity.BOTTOM;
    window.setAttributes(lp);

    dialog.show();


  }

  @Override
  public void freeMailCouponSuccess(FreeMailCouponListBean bean) {
    if (bean.isSuccess()) {
      if (bean.getCode().equals("0")) {
        discountCouponDialog(bean.getResult());
      }
    }
  }

  @Override
  public void freeMailCouponFail(String msg) {

  }

  @Override
  public void userBalanceSuccess(UserBalanceBean bean) {
    if (bean.isSuccess()) {
      if (bean.getCode().equals("0")) {
        walletBalance = bean.getResult().getWalletBalance();
        integralBalance = bean.getResult().getIntegralBalance();
        activityBalance = bean.getResult().getActivityBalance();
        // Integer division drops the hundredths, e.g. 12345 shows as 123; discountAmountSuccess
        // and the points toggle later overwrite this same view, so whichever response or tap comes
        // last decides what it shows.
        tv_user_score.setText("(可使用积分：" + integralBalance / 100 + ")");

      }
    }
  }

  @Override
  public void userBalanceFail(String msg) {

  }

  @Override
  public void discountAmountSuccess(DiscountAmountBean bean) {
    if (bean.isSuccess()) {
      if (bean.getCode().equals("0")) {
        // Shows the toggle-off state, product amount with no discount, e.g. 2599 shows as ￥25.99
        // in both price views.
        SelectedAmount = bean.getResult().getSelectedAmount();
        discountAmount = bean.getResult().getDiscountAmount();
        // Whole points only, e.g. a discountAmount of 350 shows as 3.
        tv_user_score.setText(discountAmount / 100 + "");
        tv_pay_money.setText("￥" + bean.getResult().getSelectedAmount() / 100.0);
        tv_total_price.setText(bean.getResult().getSelectedAmount() / 100.0 + "");

      }
    }
  }

  @Override
  public void discountAmountFail(String msg) {

  }
}
