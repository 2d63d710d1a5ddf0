/*
 * Lets the user top up a mobile phone by picking a number and a face value, then confirming, which
 * hands both to TelephoneChargeConfirmActivity. A number that passes StringUtil.isMobileNum queues
 * a lookup on a single background thread. The lookup's province, city and carrier are stored in
 * area, city and type, and they trigger a new product request through the presenter. The
 * presenter's livingTypeSuccess callback filters the products by those fields into resultList,
 * which backs the face-value grid, and keeps the earlier choice only if it is still offered. A
 * record icon fetches past numbers into a popup, where picking one refills the number field and
 * deleting one refetches and rebuilds the popup.
 */
package com.dorrovio.jisuban.hm.fragment.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.CommonApplication;
import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.LivingTypeBean;
import com.galvalio.common.bean.TelephoneRecordBean;
import com.galvalio.common.bean.TelephoneResultBean;
import com.galvalio.common.di.manager.UrlManage;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.StringUtil;
import com.galvalio.common.utils.ToastUtils;
import com.google.gson.Gson;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.adapter.ChargeAdapter;
import com.dorrovio.jisuban.hm.fragment.home.adapter.PhoneListAdapter;
import com.dorrovio.jisuban.hm.fragment.home.mvp.TelephoneChargeController;
import com.dorrovio.jisuban.hm.fragment.home.mvp.TelephoneChargePrestener;
import com.dorrovio.jisuban.hm.pop.TitleProblemPop;
import com.luck.picture.lib.thread.PictureThreadUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Presenter results arrive through the TelephoneChargeController.IView callbacks; the empty fail
 * and reLogin handlers leave the screen as it was.
 */
public class TelephoneChargeFragment extends BaseMvpFragment<TelephoneChargePrestener> implements TelephoneChargeController.IView {

    /**
     * Together with isViewInitiated, this gates initLazyData, so the product request goes out only
     * once the fragment is both visible and past loadData, whichever of the two happens last.
     */
    private boolean isVisibleToUser;
    private boolean isViewInitiated;
    /**
     * When true, initLazyData returns without requesting products.
     */
    protected boolean isDataInitiated;
    /**
     * Face value of the chosen product as text; null or empty means nothing is chosen, and the pay
     * button refuses to continue. It is cleared with productCode when a refreshed list no longer
     * offers that code, or when a lookup fails.
     */
    String limitAmount = null;
    private ImageView iv_record;
    private LinearLayout ll_phone;
    private EditText et_phone;
    private TextView tv_pay_now;
    private TextView tv_phone_address;
    private TextView tv_phone_explain;
    private RecyclerView rv_money;
    private TextView tv_phone_coupon;
    ChargeAdapter adapter;
    /**
     * resultDTOS holds the full product response; resultList is the filtered subset and the list
     * the grid adapter was built on, so it is changed in place rather than replaced.
     */
    List<LivingTypeBean.ResultDTO> resultDTOS = new ArrayList<>();
    List<LivingTypeBean.ResultDTO> resultList = new ArrayList<>();
    /**
     * Past numbers from the record request; the record popup's adapter reads this same list
     * object.
     */
    List<TelephoneRecordBean.ResultDTO> recordList = new ArrayList<>();
    /**
     * discount, producePrice and productCode are copied from the tapped grid item and passed on to
     * the confirm screen along with limitAmount.
     */
    int discount;
    double producePrice;
    String productCode;
    /**
     * Carrier used to filter products; this default applies until a lookup returns the carrier as
     * the third entry of its data list.
     */
    String type = "移动";
    /**
     * Province and city from the lookup; area is also compared with 安徽 to choose which products
     * are shown.
     */
    String area;
    String city;
    /**
     * One worker thread, so lookups run one at a time in the order the text watcher submits them;
     * it is shut down in onDestroy.
     */
    private final ExecutorService lookupExecutor = Executors.newSingleThreadExecutor();
    /**
     * The record popup last shown, kept so a refreshed record list can dismiss it before opening
     * its replacement.
     */
    private PopupWindow mRecordPopup;


    /**
     * Builds the fragment with the given string stored under the "title" argument.
     */
    public static TelephoneChargeFragment get(String type) {
        TelephoneChargeFragment pra = new TelephoneChargeFragment();
        Bundle bdl = new Bundle();
        bdl.putString("title", type);
        pra.setArguments(bdl);
        return pra;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_telephone_charge;
    }

    /**
     * Each time the fragment becomes visible it retries the lazy load, which only proceeds if
     * loadData has already run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            initLazyData();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        iv_record = getContentView().findViewById(R.id.iv_record);
        ll_phone = getContentView().findViewById(R.id.ll_phone);
        et_phone = getContentView().findViewById(R.id.et_phone);
        tv_pay_now = getContentView().findViewById(R.id.tv_pay_now);
        tv_phone_address = getContentView().findViewById(R.id.tv_phone_address);
        tv_phone_explain = getContentView().findViewById(R.id.tv_phone_explain);
        rv_money = getContentView().findViewById(R.id.rv_money);
        tv_phone_coupon = getContentView().findViewById(R.id.tv_phone_coupon);


        // Three face values per row; the adapter shares resultList, so refilling that list and
        // notifying is enough to redraw the grid.
        rv_money.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new ChargeAdapter(R.layout.item_charge, resultList);
        rv_money.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single selection: every item is cleared before the tapped one is marked, then
                // the whole grid is redrawn. For example, tapping position 4 after position 1
                // leaves only item 4 selected and copies its value, gold, price and code into the
                // fields the pay button reads.
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setSelect(false);
                }
                resultList.get(position).setSelect(true);
                limitAmount = String.valueOf(resultList.get(position).getProduct_value());
                discount = resultList.get(position).getProduct_gold();
                producePrice = resultList.get(position).getProduct_price();
                productCode = resultList.get(position).getProduct_code();
                adapter.notifyDataSetChanged();
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so each state of the text that passes StringUtil.isMobileNum
                // queues its own lookup. Text that fails the check only hides the address line and
                // keeps the last lookup's type, area and city.
                String phone = s.toString();
                if (StringUtil.isMobileNum(phone)) {
                    tv_phone_address.setVisibility(View.VISIBLE);
                    SendRequestJson(phone);
                } else {
                    tv_phone_address.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void loadData() {
        // Marks the view ready, then tries the lazy load, which still waits for the visibility
        // hint.
        this.isViewInitiated = true;
        initLazyData();
    }

    private void initLazyData() {
        // Returns unless the fragment is visible, the view is initiated and isDataInitiated is
        // false. showResponse calls back in here after each lookup so the products match the new
        // carrier and area.
        if (!isVisibleToUser || !isViewInitiated || isDataInitiated) {
            return;
        }
        getArguments();
        Map<String, Object> map2 = new HashMap<>();
        // The "huafei" type asks for phone-credit products; livingTypeSuccess receives the result.
        map2.put("type", "huafei");
        mPresenter.livingType(map2);
    }

    @Override
    public void setListener() {
        tv_phone_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                explainDialog();
            }
        });
        tv_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Checks run in order: first the number format, then a chosen face value, and only
                // then the confirmation popup. The activity starts only from the popup's sure
                // button.
                if (!StringUtil.isMobileNum(et_phone.getText().toString())) {
                    ToastUtils.showMessage("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(limitAmount)) {
                    ToastUtils.showMessage("请选择充值面额");
                    return;
                }
                TitleProblemPop titleProblemPop = new TitleProblemPop(getActivity());
                titleProblemPop.setText("充值号码：" + et_phone.getText().toString(), "充值期间严禁其它平台进行充值行为，返销自行承担，更多认真阅读充值说明!", "取消", "确定", true);
                titleProblemPop.show();
                titleProblemPop.setOnClickListener(new TitleProblemPop.OnClickListener() {
                    @Override
                    public void cancel() {
                        titleProblemPop.dismiss();
                    }

                    @Override
                    public void sure() {
                        titleProblemPop.dismiss();
                        // Passes the current field values, with index 1 and product "huafei" fixed
                        // for this screen; the phone text is read when sure is pressed, not when
                        // the popup opened.
                        Intent intent = new Intent(getActivity(), TelephoneChargeConfirmActivity.class);
                        intent.putExtra("limitAmount", limitAmount);
                        intent.putExtra("phone", et_phone.getText().toString());
                        intent.putExtra("type", type);
                        intent.putExtra("discount", discount);
                        intent.putExtra("producePrice", producePrice);
                        intent.putExtra("productCode", productCode);
                        intent.putExtra("area", area);
                        intent.putExtra("city", city);
                        intent.putExtra("product", "huafei");
                        intent.putExtra("index", 1);
                        startActivity(intent);

                    }
                });
            }
        });
        tv_phone_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), TelephoneCouponActivity.class);
                startActivity(intent);
            }
        });
        iv_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("userId", UserManager.getUserId());
                // Uses the same userId and rechargeType 1 that removeRecordSuccess sends when it
                // refetches, so both requests return the same record set.
                map.put("rechargeType", 1);
                mPresenter.telephoneRecord(map);
            }
        });
    }

    /**
     * Builds a new dialog with fixed notice text on each call; tapping the close icon or outside
     * the dialog dismisses it.
     */
    private void explainDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.NormalDialogStyle);
        View view = View.inflate(getActivity(), R.layout.dialog_phone_explain, null);

        ImageView iv_dismiss = view.findViewById(R.id.iv_close);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_first = view.findViewById(R.id.tv_first);
        TextView tv_second = view.findViewById(R.id.tv_second);

        tv_title.setText("充值须知");
        tv_first.setText("1、72小时内充值失败用户可手动申请退款或手动补单机会一次;");
        tv_second.setText("2.下单后充值手机号码无法修改，号码填写错误，由用户承担责任，请务必准确填写充值号码!\n"
                + "3.快充0-72小时到账，月底月初高峰期速度慢，建议提前月中充值!(可能会以多次如50/100元等分次到账)。\n"
                + "4.携号转网用户(如移动卡转换成联通卡等)，下专用通道充值，虚拟号、空号，副卡，停机号等，不支持充值，请勿提交，请确认好号码!\n"
                + "5.充值过程中，禁止其他渠道充值，如需充值，联系客服撤单成功后，再自己充值，急单勿拍!\n"
                + "6.有极小概率会充值不成功，联系客服行补充或退款，不接受者勿\u7a0e\u8e29\u5b8dp\u7acb\u7815\u5a46\u73af!\n"
                + "7.关于售后:订单充值成功，实际没到账情况，请以成时间算起，72小时后，若还未到账，再联系客服售后(有些号码有延迟到账)，需配合客服提供:①请提供手机录屏:百度北京时间+官方app充值记录下拉，②授权客服登入未到账手机的运营商app。不配合客服售后者，一律按已到账处理!不接受者勿下单!");
        //点击关闭
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        //设置Dialog的宽为屏幕宽的85%，高自适应
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 85% of the screen width, truncated to int, so a 1080-pixel-wide screen gives
        // 918 pixels; height follows the content.
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(getActivity()).getScreenWidth() * 0.85f);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        layoutParams.gravity = Gravity.CENTER;
        //设置生效
        window.setAttributes(layoutParams);
        //显示
        dialog.show();
    }

    @Override
    public TelephoneChargePrestener initPresenter() {
        return new TelephoneChargePrestener(this);
    }

    /**
     * Only a success flag with code "0" updates the grid; any other response keeps the previous
     * list and selection.
     */
    @Override
    public void livingTypeSuccess(LivingTypeBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            resultDTOS.clear();
            resultList.clear();
            resultDTOS.addAll(bean.getResult());
            if (resultDTOS != null && resultDTOS.size() > 0) {
                for (int i = 0; i < resultDTOS.size(); i++) {
                    // Two exclusive rules pick products by description. Outside area 安徽, products
                    // naming the current carrier but not 安徽电信 are kept; inside 安徽, only products
                    // naming 安徽电信 are kept, whatever the carrier. For example, with type 联通 and
                    // area 广东, a product described as 联通 100元 is kept and one described as 安徽电信
                    // 100元 is dropped.
                    if (resultDTOS.get(i).getProduct_desc().contains(type) && !"安徽".equals(area) && !resultDTOS.get(i).getProduct_desc().contains("安徽电信")) {
                        resultList.add(resultDTOS.get(i));
                    } else if ("安徽".equals(area) && resultDTOS.get(i).getProduct_desc().contains("安徽电信")) {
                        resultList.add(resultDTOS.get(i));
                    }
                }
            }
            // A chosen face value stays chosen only while the new list still offers it.
            boolean offered = false;
            // A null productCode never equals a code, so when nothing was chosen before, no item
            // is marked and the reset below runs.
            for (int i = 0; i < resultList.size(); i++) {
                if (resultList.get(i).getProduct_code() != null && resultList.get(i).getProduct_code().equals(productCode)) {
                    resultList.get(i).setSelect(true);
                    offered = true;
                }
            }
            if (!offered) {
                limitAmount = null;
                productCode = null;
            }
            adapter.setList(resultList);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void livingTypeFail(String message) {

    }

    @Override
    public void telephoneRecordSuccess(TelephoneRecordBean bean) {
        // Each successful fetch replaces the popup shown with a new one built from the refreshed list.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            if (mRecordPopup != null) {
                mRecordPopup.dismiss();
            }
            // The list is cleared and refilled in place, so the same object backs whichever popup
            // is built from it next.
            recordList.clear();
            recordList.addAll(bean.getResult());
            RecordDialog(recordList);
        }
    }

    /**
     * Shows the records in a popup anchored under the number row, with two click paths. The delete
     * control asks for confirmation and sends removeRecord with that record's id. Tapping a row
     * copies its account into et_phone, which fires the text watcher and a new lookup, and then
     * closes the popup.
     */
    private void RecordDialog(List<TelephoneRecordBean.ResultDTO> recordList) {

        View view = View.inflate(getContext(), R.layout.dialgo_phone_item, null);
        //初始化控件
        RecyclerView rv_phone = view.findViewById(R.id.rv_phone);
        rv_phone.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        PhoneListAdapter adapter = new PhoneListAdapter(R.layout.item_phone_type, recordList);
        rv_phone.setAdapter(adapter);
        adapter.ClickPhone(new PhoneListAdapter.PhoneListClick() {
            @Override
            public void PhoneCLick(int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                TitleProblemPop titleProblemPop = new TitleProblemPop(getActivity());
                titleProblemPop.setText("温馨提示", "您确定要删除此条记录吗？", "取消", "确定", true);
                titleProblemPop.show();
                titleProblemPop.setOnClickListener(new TitleProblemPop.OnClickListener() {
                    @Override
                    public void cancel() {
                        titleProblemPop.dismiss();
                    }

                    @Override
                    public void sure() {
                        titleProblemPop.dismiss();
                        Map<String, Object> map = new HashMap<>();
                        // The position is resolved against the shared recordList when sure is
                        // tapped, not when the popup opened.
                        map.put("id", recordList.get(position).getId());
                        mPresenter.removeRecord(map);
                    }
                });
            }
        });
        //设置宽高
        PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenSizeUtils.getInstance(CommonApplication.gContext).getScreenHeight() * 0.55f), true);
        mRecordPopup = mPopupWindow;
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(ll_phone, 0, 0);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                et_phone.setText(recordList.get(position).getAccount());
                mPopupWindow.dismiss();
            }
        });


    }

    @Override
    public void telephoneRecordFail(String message) {

    }

    @Override
    public void reLogin(int code) {

    }

    /**
     * After a delete succeeds, records are fetched again with the record icon's parameters, and
     * telephoneRecordSuccess then replaces the open popup.
     */
    @Override
    public void removeRecordSuccess(BaseResponseResultBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", UserManager.getUserId());
            map.put("rechargeType", 1);
            mPresenter.telephoneRecord(map);
        }
    }

    @Override
    public void removeRecordFail(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lookups already submitted still run, but the executor rejects new submissions after
        // this.
        lookupExecutor.shutdown();
    }

    /**
     * Queues a lookup of the number's region and carrier; the request and parsing run on
     * lookupExecutor, and every view change is posted back to the UI thread.
     */
    public void SendRequestJson(String phone) {

        lookupExecutor.execute(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                //客户端请求
                Request request = new Request.Builder().url(UrlManage.getIp138Url() + "mobile/?mobile=" + phone + "&token=YOUR_IP138_TOKEN").build();
                Response response = null;
                try {
                    // execute() blocks until the response arrives. An IOException clears the face
                    // values and the selection, so nothing can be paid until a lookup succeeds.
                    response = client.newCall(request).execute();//发送请求
                    // The body is read fully into a string and handed to showResponse on this same
                    // background thread.
                    String responseData = response.body().string();
                    Log.i("", responseData);
                    showResponse(responseData);
                } catch (IOException e) {
                    e.printStackTrace();
                    PictureThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            resultList.clear();
                            adapter.notifyDataSetChanged();
                            limitAmount = null;
                            productCode = null;
                            tv_phone_address.setText("号码归属查询失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * Parses on the calling background thread; any exception, such as malformed JSON, is printed
     * and leaves the screen unchanged.
     */
    private void showResponse(final String response) {
        Gson gson = new Gson();
        try {
            TelephoneResultBean bean = gson.fromJson(response, TelephoneResultBean.class);

            // The data list is read by position: entry 0 is stored as area, entry 1 as city and
            // entry 2 as type.
            List<String> finalPh = bean.getData();
            Log.i(TAG, "showResponse: " + finalPh);
            PictureThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty or missing list changes nothing. Otherwise the fields are set
                    // before initLazyData runs, so the next livingTypeSuccess filters by the new
                    // carrier and area.
                    if (finalPh != null && finalPh.size() > 0) {
                        type = finalPh.get(2);
                        area = finalPh.get(0);
                        city = finalPh.get(1);
                        tv_phone_address.setText("号码归属：" + finalPh.get(0) + "  " + finalPh.get(1) + "  " + finalPh.get(2));
                        initLazyData();
                    }

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
