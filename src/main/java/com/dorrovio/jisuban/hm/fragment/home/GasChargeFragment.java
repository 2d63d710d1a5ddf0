/*
 * Top-up screen: lazily loads the products for type "ranqi" into a three-column grid, lets the
 * user pick one and enter an account number, then confirms in a popup and opens
 * TelephoneChargeConfirmActivity with the selected product's fields. The record icon fetches past
 * records for rechargeType 3 and shows them in a popup under ll_phone. Tapping a record fills the
 * account field. Deleting a record asks for confirmation, closes the popup and calls removeRecord;
 * on success the list is fetched again, which opens a fresh popup. Three flags gate the product
 * load so it runs once, after the view exists and while the page is visible.
 */
package com.dorrovio.jisuban.hm.fragment.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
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
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.ToastUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.adapter.ChargeAdapter;
import com.dorrovio.jisuban.hm.fragment.home.adapter.PhoneListAdapter;
import com.dorrovio.jisuban.hm.fragment.home.mvp.GasChargeController;
import com.dorrovio.jisuban.hm.fragment.home.mvp.GasChargePrestener;
import com.dorrovio.jisuban.hm.pop.TitleProblemPop;
import com.dorrovio.jisuban.hm.ui.RxTextTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GasChargeFragment extends BaseMvpFragment<GasChargePrestener> implements GasChargeController.IView {

    private TextView tv_gas_explain, tv_pay_now, tv_phone_coupon;
    private ImageView iv_gas_record;
    private LinearLayout ll_phone;
    private EditText et_gas;
    ChargeAdapter adapter;
    private RecyclerView rv_money;
    /**
     * Stays null until a grid item is tapped, so the pay button treats an empty value as "nothing
     * selected".
     */
    String limitAmount = null;
    /**
     * producePrice, discount, productCode and type are copied from the tapped item and later sent
     * as intent extras.
     */
    double producePrice;
    int discount;
    String productCode;
    String type;
    String area;
    String city;
    /**
     * The grid adapter is built on this same list, and livingTypeSuccess refills it in place
     * rather than replacing it.
     */
    List<LivingTypeBean.ResultDTO> resultList=new ArrayList<>();
    List<TelephoneRecordBean.ResultDTO> recordList=new ArrayList<>();
    private boolean isVisibleToUser;
    /**
     * Holds the most recent record popup so the delete confirmation can close it before the list
     * is fetched again.
     */
    private PopupWindow recordPopup;


    public static GasChargeFragment get(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        GasChargeFragment fragment = new GasChargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This hint can arrive before the view is built, so initLazyData checks isViewInitiated as
     * well.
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
    public void reLogin(int message) {

    }

    @Override
    public void loadData() {
        isViewInitiated = true;
        initLazyData();
    }

    private boolean isViewInitiated;
    protected boolean isDataInitiated;

    private void initLazyData() {
        // Any one of the three flags blocks the load: not visible, view not ready, or data already
        // requested.
        if (!isVisibleToUser || !isViewInitiated || isDataInitiated) {
            return;
        }
        getArguments();

        Map<String, Object> map=new HashMap<>();
        map.put("type","ranqi");
        mPresenter.livingType(map);
        // Set as soon as the request is sent, not on success, so showing the page again cannot
        // send a second request. livingTypeFail clears it so the next visibility retries. A
        // response whose code is not "0" leaves it set.
        isDataInitiated = true;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_gas_charge;
    }

    @Override
    public void initView() {
        tv_gas_explain = (TextView) getContentView().findViewById(R.id.tv_gas_explain);
        iv_gas_record = (ImageView) getContentView().findViewById(R.id.iv_gas_record);
        ll_phone = (LinearLayout) getContentView().findViewById(R.id.ll_phone);
        et_gas = (EditText) getContentView().findViewById(R.id.et_gas);
        tv_pay_now = (TextView) getContentView().findViewById(R.id.tv_pay_now);
        rv_money = (RecyclerView) getContentView().findViewById(R.id.rv_money);
        tv_phone_coupon = (TextView) getContentView().findViewById(R.id.tv_phone_coupon);

        // Three products per row.
        rv_money.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        adapter = new ChargeAdapter(R.layout.item_charge, resultList);
        rv_money.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single selection: every flag is cleared, then only the tapped item is set.
                // Tapping position 2 after position 0 leaves only position 2 selected.
                for (int j = 0; j < resultList.size(); j++) {
                    resultList.get(j).setSelect(false);
                }

                resultList.get(position).setSelect(true);
                // product_value becomes the amount shown on the confirm screen, product_gold the
                // discount and product_name the type; all are overwritten on each tap.
                limitAmount=String.valueOf(resultList.get(position).getProduct_value());
                discount=resultList.get(position).getProduct_gold();
                producePrice=resultList.get(position).getProduct_price();
                productCode=resultList.get(position).getProduct_code();
                type=resultList.get(position).getProduct_name();
                // This refreshes every cell so the previous item's highlight disappears; the
                // adapter here is the listener's parameter, which is the grid adapter.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        tv_gas_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that comes too soon after the previous one, so the dialog does not
                // open twice.
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                explainDialog();
            }
        });
        tv_phone_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                Intent intent=new Intent(getActivity(), TelephoneCouponActivity.class);
                startActivity(intent);
            }
        });

        iv_gas_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same userId and rechargeType 3 request is sent again in removeRecordSuccess
                // after a deletion.
                Map<String,Object> map=new HashMap<>();
                map.put("userId", UserManager.getUserId());
                map.put("rechargeType",3);
                mPresenter.telephoneRecord(map);
            }
        });

        tv_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // The text is trimmed only for this emptiness check; the popup and the extras use
                // the untrimmed text.
                if (TextUtils.isEmpty(et_gas.getText().toString().trim())) {
                    ToastUtils.showMessage("请输入燃气编号");
                    return;
                }
                // TextUtils.isEmpty is also true for null, so with no product chosen the flow
                // stops here.
                if (TextUtils.isEmpty(limitAmount)){
                    ToastUtils.showMessage("请选择充值面额");
                    return;
                }
                TitleProblemPop titleProblemPop = new TitleProblemPop(getActivity());
                titleProblemPop.setText("充值号码："+et_gas.getText().toString(), "充值期间严禁其它平台进行充值行为，返销自行承担，更多认真阅读充值说明!",
                        "取消", "确定", true);
                titleProblemPop.show();
                titleProblemPop.setOnClickListener(new TitleProblemPop.OnClickListener() {
                    @Override
                    public void cancel() {
                        titleProblemPop.dismiss();
                    }

                    @Override
                    public void sure() {
                        // The popup is dismissed before navigating. area and city are sent as
                        // empty strings, product as "ranqi" and index as 3.
                        titleProblemPop.dismiss();
                        Intent intent = new Intent(getActivity(), TelephoneChargeConfirmActivity.class);
                        intent.putExtra("limitAmount", limitAmount);
                        intent.putExtra("phone", et_gas.getText().toString());
                        intent.putExtra("type",type);
                        intent.putExtra("discount",discount);
                        intent.putExtra("producePrice",producePrice);
                        intent.putExtra("productCode",productCode);
                        intent.putExtra("area","");
                        intent.putExtra("city","");
                        intent.putExtra("product","ranqi");
                        intent.putExtra("index",3);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    private void explainDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.NormalDialogStyle);
        View view = View.inflate(getActivity(), R.layout.dialog_phone_explain, null);
        final ImageView closeView = view.findViewById(R.id.iv_close);
        final TextView titleView = view.findViewById(R.id.tv_title);
        final TextView firstView = view.findViewById(R.id.tv_first);
        final TextView secondView = view.findViewById(R.id.tv_second);
        // The title is two spans: the heading at full size, then a note at 0.7 of that size in a
        // second colour.
        RxTextTool.getBuilder("", getActivity()).setAlign(Layout.Alignment.ALIGN_NORMAL)
                .append("充值须知").setProportion(1f).setForegroundColor(getResources().getColor(R.color.color_333))
                .append("(非中国燃气账号充值，退款时扣1元手续费)").setProportion(0.7f).setForegroundColor(getResources().getColor(R.color.color_4230))
                .into(titleView);

        // Only the second text block is used; the first is emptied and removed from the layout.
        firstView.setText("");
        firstView.setVisibility(View.GONE);
        secondView.setText("1.单笔提，不可拆单，10-2000叠加到账无视欠费，支持地区下载壹品慧app，燃气缴费输入燃气编号能查到的才能下单，禁止其他渠道充值，如需自行充值，联系客服撤单成功后，再充，不接受勿拍、急单勿拍!\n" +
                "2.有极小概率会充值不成功，会进行补充或退款，不接受者勿拍!\n" +
                "3.关于售后:系统到账，实际没到账情况，需配合客服提供:D请提供手机录屏:百度北京时间+官方app充值记录下拉，@授权客服登入未到账运营商app查看。不配合客服售后者，一律按已到账处理!不接受者勿下单!\n" +
                "4.使用过程中，有任何问题，请您咨询客服!");

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is 85% of the screen width, for example 918 px on a 1080 px screen, and as
        // tall as its content.
        lp.width = (int) (ScreenSizeUtils.getInstance(getActivity()).getScreenWidth() * 0.85f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    public GasChargePrestener initPresenter() {
        return new GasChargePrestener(this);
    }

    @Override
    public void livingTypeSuccess(LivingTypeBean livingTypeBean) {
        // Only a successful response with code "0" replaces the products; otherwise the grid keeps
        // its current items.
        if (livingTypeBean.isSuccess()&&livingTypeBean.getCode().equals("0")){
            resultList.clear();
            resultList.addAll(livingTypeBean.getResult());
            adapter.setList(resultList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void livingTypeFail(String failStr) {
        // Clearing the flag lets the next visibility change request the products again.
        isDataInitiated = false;
    }

    @Override
    public void telephoneRecordSuccess(TelephoneRecordBean recordBean) {
        if (recordBean.isSuccess()&&recordBean.getCode().equals("0")){
            recordList.clear();
            recordList.addAll(recordBean.getResult());
            // Each successful fetch builds and shows a new popup; an earlier one is dismissed only
            // by the user or by the delete path.
            RecordDialog(recordList);
        }
    }

    @Override
    public void telephoneRecordFail(String failStr) {

    }

    /**
     * The popup spans the full width and 55% of the screen height, for example 1100 px on a 2000
     * px screen. It can take focus, and a touch outside closes it.
     */
    private void RecordDialog(List<TelephoneRecordBean.ResultDTO> recordList) {
        View popupView = View.inflate(getContext(), R.layout.dialgo_phone_item, null);
        RecyclerView rv_phone = (RecyclerView) popupView.findViewById(R.id.rv_phone);
        rv_phone.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        PhoneListAdapter adapter = new PhoneListAdapter(R.layout.item_phone_type, recordList);
        rv_phone.setAdapter(adapter);

        // Deleting happens inside a second popup. On confirm, the record's id is sent and the
        // record popup is closed first, so the refreshed list can open a new popup without
        // stacking on the old one.
        adapter.ClickPhone(new PhoneListAdapter.PhoneListClick() {
            @Override
            public void PhoneCLick(int item) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                TitleProblemPop titleProblemPop = new TitleProblemPop(getActivity());
                titleProblemPop.setText("温馨提示", "您确定要删除此条记录吗？",
                        "取消", "确定", true);
                titleProblemPop.show();
                titleProblemPop.setOnClickListener(new TitleProblemPop.OnClickListener() {
                    @Override
                    public void cancel() {
                        titleProblemPop.dismiss();
                    }

                    @Override
                    public void sure() {
                        titleProblemPop.dismiss();
                        Map<String,Object> map=new HashMap<>();
                        // item is an index into the list shown in this popup, which is the
                        // fragment's recordList.
                        map.put("id",recordList.get(item).getId());
                        if (recordPopup != null) {
                            recordPopup.dismiss();
                        }
                        mPresenter.removeRecord(map);
                    }
                });
            }
        });
        final PopupWindow mPopupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ScreenSizeUtils.getInstance(CommonApplication.gContext).getScreenHeight() * 0.55f), true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(ll_phone, 0, 0);
        // Stored after creation so the delete callback above closes this popup, not an older one.
        recordPopup = mPopupWindow;
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Selecting a record fills the account field with its account and closes the
                // popup.
                et_gas.setText(recordList.get(position).getAccount());
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void removeRecordSuccess(BaseResponseResultBean responseResultBean) {
        // After a deletion the records are fetched again, and telephoneRecordSuccess reopens the
        // popup with the updated list.
        if (responseResultBean.isSuccess()&&responseResultBean.getCode().equals("0")){
            Map<String,Object> map=new HashMap<>();
            map.put("userId", UserManager.getUserId());
            map.put("rechargeType",3);
            mPresenter.telephoneRecord(map);
        }
    }

    @Override
    public void removeRecordFail(String failStr) {

    }
}
