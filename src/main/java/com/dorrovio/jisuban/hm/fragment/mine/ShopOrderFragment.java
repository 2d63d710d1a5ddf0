/*
 * Shows one tab of shop orders, filtered by the status its title maps to, in a paged
 * pull-to-refresh list, and runs the actions each row offers. Loading is lazy: the first request
 * waits until the view is built and the tab is visible. Each later reload resets pageNum and goes
 * through initLazyData to the presenter, whose orderListSuccess either replaces or extends
 * listDTOS. Paying is a chain: a row's pay button saves its position and asks for pay channels,
 * and that reply opens a bottom dialog. The dialog submits for Alipay or WeChat, and the matching
 * success callback hands the signed data to that SDK.
 */
package com.dorrovio.jisuban.hm.fragment.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.AllOrderListBean;
import com.galvalio.common.bean.PayResult;
import com.galvalio.common.bean.ShopPayTypeBean;
import com.galvalio.common.bean.SubmitPayBean;
import com.galvalio.common.bean.WxPayBean;
import com.galvalio.common.bean.getAppNameListBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.ToastUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.mine.adapter.ShopOrderListAdapter;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.ShopOrderController;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.ShopOrderPrestener;
import com.dorrovio.jisuban.hm.pop.TitleProblemPop;
import com.dorrovio.jisuban.hm.ui.mine.OrderCommentActivity;
import com.dorrovio.jisuban.hm.ui.mine.OrderDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城订单列表
 */
public class ShopOrderFragment extends BaseMvpFragment<ShopOrderPrestener> implements ShopOrderController.IView {
    /**
     * Set once loadData runs; together with isVisibleToUser it gates every list request in
     * initLazyData.
     */
    private boolean isViewInitiated;
    private boolean isVisibleToUser;
    /**
     * Checked by initLazyData as a third gate; while it is false it does not block a request.
     */
    protected boolean isDataInitiated;
    private String mTitle;
    LinearLayout ll_nodata;
    RecyclerView rv_order;
    SmartRefreshLayout refresh;
    /**
     * One-based page sent as currentPage. Load-more raises it, every reload resets it to 1, and
     * orderListFail lowers it again. With pageSize 20, page 3 asks for orders 41 to 60.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    int status = 0;//0 全部，10 待付款，20 待发货，30 待收货，40 待评价，60 退款中
    ShopOrderListAdapter listAdapter;
    /**
     * Static, so it is shared by every instance; initLazyData rewrites it from this fragment's own
     * arguments just before reading it.
     */
    static String titleBars;
    /**
     * Backing list handed to the adapter in initView; the row positions passed to click callbacks
     * index into it.
     */
    List<AllOrderListBean.ResultDTO.ListDTO> listDTOS = new ArrayList<>();
    /**
     * Channel fields copied from payList entry 0 or 1; tv_pay sends whichever values were set
     * last.
     */
    String tenement = "";
    String paymentType = "";
    String payChannel = "";
    List<getAppNameListBean.ResultDTO> payList = new ArrayList<>();
    /**
     * Order numbers sent as orderNos in both pay requests.
     */
    List<String> orderNoList = new ArrayList<>();
    /**
     * Row index saved by OrderPay and read later by getAppNameListSuccess and payDialog, after the
     * channel request returns.
     */
    int payPosition;
    int payType = 1;//1支付宝，2微信，
    private static final int SDK_PAY_FLAG = 1;
    private boolean paySuccess = false;
    private IWXAPI api;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. The Alipay worker thread posts its result here, so the toast and the finish
     * call happen on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showMessage("支付成功");
                        paySuccess = true;
                        // A successful Alipay payment closes the whole host activity rather than
                        // reloading the list.
                        getActivity().finish();
                    } else {
                        ToastUtils.showMessage("取消支付");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private String accessToken;
    private String orderInfo;

    /**
     * Stores the tab title in the arguments. initLazyData later reads it back with getString,
     * which works because the stored value is a String.
     */
    public static ShopOrderFragment getInstance(String title) {
        ShopOrderFragment sf = new ShopOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("title", title);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            // Shown again: reloaded from page 1, whose reply replaces the list.
            pageNum = 1;
            initLazyData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycle_order;
    }

    @Override
    public void initView() {
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        ll_nodata = getContentView().findViewById(R.id.ll_nodata);
        rv_order = getContentView().findViewById(R.id.rv_order);
        refresh = getContentView().findViewById(R.id.refresh);
        rv_order.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter shares listDTOS, so clearing or appending to it, followed by
        // notifyDataSetChanged, updates the rows.
        listAdapter = new ShopOrderListAdapter(R.layout.item_shop_order, listDTOS);
        rv_order.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // NoDoubleClickUtils drops taps it judges to be repeats, so a quick double tap
                // opens one screen.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // The detail screen gets the orderId of the row's first SKU, under the key spelled
                // as shown.
                intent.putExtra("oderId", listDTOS.get(position).getSkuList().get(0).getOrderId());
                startActivity(intent);
            }
        });
        listAdapter.ShopItemCLick(new ShopOrderListAdapter.ShopItemClidk() {
            @Override
            public void OrderRefound(int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The refund path asks for confirmation first; only sure() opens the refund
                // screen.
                TitleProblemPop titleProblemPop = new TitleProblemPop(getActivity());
                titleProblemPop.setText("温馨提示", "如果订单内包含多类目商品，单个商品出现售后问题时，运费将无法退还！"
                        , "取消", "确认", true);
                titleProblemPop.show();
                titleProblemPop.setOnClickListener(new TitleProblemPop.OnClickListener() {
                    @Override
                    public void cancel() {
                        titleProblemPop.dismiss();
                    }

                    @Override
                    public void sure() {
                        Intent intent = new Intent(getActivity(), ShopOrderRefoundActivity.class);
                        intent.putExtra("id", listDTOS.get(position).getId());
                        // Request code 202 is matched in onActivityResult, where result 203
                        // reloads the list.
                        startActivityForResult(intent, 202);
                        titleProblemPop.dismiss();
                    }
                });
            }

            @Override
            public void OrderRemind(int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // No request is sent. The row only shows a confirmation toast one second later,
                // through a Handler on the current thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showMessage("已提醒");
                    }
                }, 1000);
            }

            @Override
            public void OrderComment(int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //待评价
                Intent intent = new Intent(getActivity(), OrderCommentActivity.class);
                // The whole row object is passed as an extra, so for putExtra to accept it its
                // type must be Serializable or Parcelable.
                intent.putExtra("list", listDTOS.get(position));
                startActivity(intent);
            }

            @Override
            public void OrderPay(int position) {
                // No dialog opens yet. The channel list is fetched first, and
                // getAppNameListSuccess opens the dialog for this position.
                payPosition = position;
                mPresenter.getAppNameList("android", "ordinaryOrder");
            }

            @Override
            public void OrderConfirm(int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Confirming receipt sends only the order number; confirmOrderSuccess then reloads
                // from page 1.
                Map<String, Object> map = new HashMap<>();
                map.put("orderNo", listDTOS.get(position).getOrderNo());
                mPresenter.confirmOrder(map);
            }

            @Override
            public void CancelTui(int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // platform is sent as 0 along with the order number; on success the list reloads
                // from page 1.
                map.put("platform", 0);
                map.put("orderNo", listDTOS.get(position).getOrderNo());
                mPresenter.cancelApplication(map);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed at once instead of waiting for the reply. The list is
                // emptied and redrawn before the request, so stale rows vanish immediately.
                refreshLayout.finishRefresh();
                pageNum = 1;
                listDTOS.clear();
                listAdapter.notifyDataSetChanged();
                initLazyData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is raised before the request goes out. Nothing lowers it again if the
                // page comes back empty.
                refresh.finishLoadMore();
                pageNum++;
                initLazyData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the refund screen's request code 202 with result 203 triggers a full reload; any
        // other result leaves the list as it is.
        switch (requestCode) {
            case 202:
                switch (resultCode) {
                    case 203:
                        pageNum = 1;
                        listDTOS.clear();
                        listAdapter.notifyDataSetChanged();
                        initLazyData();
                        break;
                }
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void loadData() {
        // Marks the view as ready. If the tab is already visible, this call sends the first
        // request; otherwise setUserVisibleHint(true) will.
        isViewInitiated = true;
        initLazyData();
    }

    private void initLazyData() {
        // All three gates must pass: the tab is visible, the view is built, and isDataInitiated is
        // false. Whichever of loadData and setUserVisibleHint(true) comes second sends the first
        // request.
        if (!isVisibleToUser || !isViewInitiated || isDataInitiated) {
            return;
        }
        // Maps the tab title to the server status code; for example, 待收货 gives 30. A title that
        // matches none of the six leaves status at its previous value, which is 0 at first.
        titleBars = getArguments().getString("title");
        if (titleBars.equals("全部")) {
            status = 0;
        } else if (titleBars.equals("待付款")) {
            status = 10;
        } else if (titleBars.equals("待发货")) {
            status = 20;
        } else if (titleBars.equals("待收货")) {
            status = 30;
        } else if (titleBars.equals("待评价")) {
            status = 40;
        } else if (titleBars.equals("退款中")) {
            status = 60;
        }
        // For example, the second load-more on the 待发货 tab sends currentPage 3, limit 20 and
        // status 20.
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", pageNum);
        map.put("limit", pageSize);
        map.put("status", status);
        mPresenter.orderList(map);
    }

    @Override
    public ShopOrderPrestener initPresenter() {
        return new ShopOrderPrestener(this);
    }


    @Override
    public void shopPayTypeSuccess(ShopPayTypeBean shopPayTypeBean) {

    }

    @Override
    public void shopPayTypeFail(String message) {

    }

    @Override
    public void orderListSuccess(AllOrderListBean allOrderListBean) {
        // A reply that is not successful, or whose code is not 0, is dropped with no change to the
        // list or the views.
        if (allOrderListBean.isSuccess() && allOrderListBean.getCode().equals("0")) {
            // Page 1 replaces the list, so a reload never duplicates rows. An empty page 1 shows
            // ll_nodata and hides the refresh layout.
            if (pageNum == 1) {
                listDTOS.clear();
                listDTOS.addAll(allOrderListBean.getResult().getList());
                if (listDTOS != null && listDTOS.size() > 0) {
                    ll_nodata.setVisibility(View.GONE);
                    refresh.setVisibility(View.VISIBLE);
                    if (listAdapter != null) {
                        listAdapter.setList(listDTOS);
                        listAdapter.notifyDataSetChanged();
                    }
                } else {
                    ll_nodata.setVisibility(View.VISIBLE);
                    refresh.setVisibility(View.GONE);
                }
            } else {
                // Later pages are appended. An empty later page still keeps the list visible and
                // leaves pageNum raised.
                listDTOS.addAll(allOrderListBean.getResult().getList());
                ll_nodata.setVisibility(View.GONE);
                refresh.setVisibility(View.VISIBLE);
                if (listAdapter != null) {
                    listAdapter.setList(listDTOS);
                    listAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void orderListFail(String message) {
        // The subscriber has already shown the error; the failed page is asked for again next time.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void getAppNameListSuccess(getAppNameListBean getAppNameListBean) {
        // A non-success reply or an empty channel list opens no dialog and leaves the earlier
        // channel fields unchanged.
        if (getAppNameListBean.isSuccess() && getAppNameListBean.getCode().equals("0")) {
            payList.clear();
            payList.addAll(getAppNameListBean.getResult());
            if (payList != null && payList.size() > 0) {
                // Entry 0 is the default, preselected Alipay channel, and entry 1 is the one used
                // for WeChat. Only the order captured in payPosition is paid, so orderNoList holds
                // exactly one order number. payType goes back to Alipay with them, as the new
                // dialog shows it.
                payType = 1;
                tenement = payList.get(0).getTenement();
                paymentType = payList.get(0).getPaymentType();
                payChannel = payList.get(0).getPayChannel();
                orderNoList.clear();
                orderNoList.add(listDTOS.get(payPosition).getOrderNo());
                payDialog();
            }
        }
    }

    private void payDialog() {
        // Each call builds a new dialog, so the Alipay and WeChat check icons start from the
        // layout's defaults, while the caller has already reset payType to 1.
        final Dialog dialog = new Dialog(getActivity(), R.style.NormalDialogStyle);
        final View view = View.inflate(getActivity(), R.layout.dialog_pay, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_price = view.findViewById(R.id.tv_price);
        LinearLayout ll_zfb = view.findViewById(R.id.ll_zfb);
        ImageView iv_zfb = view.findViewById(R.id.iv_zfb);
        LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
        ImageView iv_wx = view.findViewById(R.id.iv_wx);
        TextView tv_pay = view.findViewById(R.id.tv_pay);
        // Amounts are the order's totals in hundredths. For example, payPrice 1250 and
        // integralTotal 300 display as "12.5+3.0", and payPrice 1250 alone displays as "12.5". If
        // both are zero, the price text is not set at all.
        if (0.00 != listDTOS.get(payPosition).getPayPrice()
                && 0.00 != listDTOS.get(payPosition).getIntegralTotal()) {
            tv_price.setText(listDTOS.get(payPosition).getPayPrice() / 100.0
                    + "+" + listDTOS.get(payPosition).getIntegralTotal() / 100.0);
        } else if (0.00 != listDTOS.get(payPosition).getPayPrice()
                && 0.00 == listDTOS.get(payPosition).getIntegralTotal()) {
            tv_price.setText("" + listDTOS.get(payPosition).getPayPrice() / 100.0);
        } else if (0.00 == listDTOS.get(payPosition).getPayPrice()
                && 0.00 != listDTOS.get(payPosition).getIntegralTotal()) {
            tv_price.setText("" + listDTOS.get(payPosition).getIntegralTotal() / 100.0);
        }
        ll_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting Alipay swaps the two check icons and copies channel entry 0 into the
                // fields that tv_pay sends.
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
                // WeChat needs at least two channel entries; with fewer, the channel fields keep
                // their previous values while payType becomes 2.
                payType = 2;
                iv_zfb.setImageResource(R.mipmap.icon_address_unselect);
                iv_wx.setImageResource(R.mipmap.icon_address_select);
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
                // Both branches send the same body. payType alone picks submitPay, answered in
                // submitPaySuccess, or submitWxPay, answered in submitProWxSuccess. The dialog
                // closes at once, before any reply.
                if (payType == 1) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("orderNos", orderNoList);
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
                    map.put("orderNos", orderNoList);
                    map.put("payChannel", payChannel);
                    map.put("deduction", "");
                    map.put("tenement", tenement);
                    map.put("paymentType", paymentType);
                    map.put("openId", "");
                    map.put("buyerId", "");
                    map.put("buyerLogonId", "");
                    mPresenter.submitWxPay(map);
                }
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
        // Taps outside the dialog do not close it; iv_close, tv_pay or the back key do.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度

        // The height is 75% of the screen height; for example, a 2400 px screen gives 1800 px. The
        // width fills the screen, and the sheet sits at the bottom.
        lp.height = (int) ((ScreenSizeUtils.getInstance(getActivity()).getScreenHeight()) * 0.75f);// 高度

        lp.gravity = Gravity.BOTTOM;// 从底部弹出
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void submitPaySuccess(SubmitPayBean submitPayBean) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. It takes the
        // server-built order string from the result body, and true asks the SDK to show its
        // loading view.
        if (submitPayBean.isSuccess() && submitPayBean.getCode().equals("0")) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(submitPayBean.getResult().getBody(), true);
                    // The SDK's result map goes back tagged with SDK_PAY_FLAG, the only case
                    // mHandler acts on.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 在子线程中调起支付宝支付，结果交给 mHandler 处理
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void confirmOrderSuccess(Object object) {
        // Reloads from page 1; the page 1 reply replaces the list.
        pageNum = 1;
        initLazyData();
    }

    @Override
    public void confirmOrderFail(String message) {

    }

    @Override
    public void cancelApplicationSuccess(Object object) {
        // The toast appears before the reload request is sent.
        ToastUtils.showMessage("取消退款成功");
        // Reloads from page 1 through the same path as confirmOrderSuccess.
        pageNum = 1;
        initLazyData();
    }

    @Override
    public void cancelApplicationFail(String message) {

    }

    @Override
    public void submitProWxSuccess(WxPayBean wxPayBean) {
        if (wxPayBean.isSuccess() && wxPayBean.getCode().equals("0")) {
            // Only packageValue is fixed. Every other field is copied from the server's signed
            // data, with prepayId taken from getPackageX.
            PayReq request = new PayReq();
            request.appId = wxPayBean.getResult().getData().getAppid();
            //微信支付分配的商户号
            request.partnerId = wxPayBean.getResult().getData().getPartnerid();
            //随机字符串
            request.nonceStr = wxPayBean.getResult().getData().getNoncestr();
            request.timeStamp = wxPayBean.getResult().getData().getTimestamp();
            request.packageValue = "Sign=WXPay";//固定值Sign=WXPay
            //预支付会话ID
            request.prepayId = wxPayBean.getResult().getData().getPackageX();
            request.sign = wxPayBean.getResult().getData().getSign();
            request.signType = wxPayBean.getResult().getData().getSingType();
            // sendReq hands the request to WeChat through the api created in initView.
            api.sendReq(request);
        }
    }

    @Override
    public void submitProWxFail(String message) {

    }

    @Override
    public void submitPayFail(String message) {

    }

    @Override
    public void getAppNameListFail(String message) {

    }
}
