/*
 * Runs the electricity bill top-up screen. It loads the electricity products once, when the screen
 * is both visible and laid out, and shows them in a three-column grid; tapping one copies its
 * value, gold, price, code and name into fields. The user picks a province and city, types an
 * account number and confirms payment, which opens TelephoneChargeConfirmActivity with those
 * fields. The record icon fetches past top-ups with rechargeType 2 and shows them in a drop-down
 * under ll_phone. Tapping a record fills the number, and deleting one asks first, calls
 * removeRecord, then reloads the list into a new popup.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.CommonApplication;
import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.ElectricAddressBean;
import com.galvalio.common.bean.LivingTypeBean;
import com.galvalio.common.bean.TelephoneRecordBean;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.adapter.ChargeAdapter;
import com.dorrovio.jisuban.hm.fragment.home.adapter.PhoneListAdapter;
import com.dorrovio.jisuban.hm.fragment.home.mvp.ElectricChargeController;
import com.dorrovio.jisuban.hm.fragment.home.mvp.ElectricChargePrestener;
import com.dorrovio.jisuban.hm.pop.TitleProblemPop;
import com.dorrovio.jisuban.hm.ui.RxTextTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：电费充值
 */
public class ElectricChargeFragment extends BaseMvpFragment<ElectricChargePrestener> implements ElectricChargeController.IView {
    private ImageView iv_electri_record;
    private RecyclerView rv_money;
    ChargeAdapter adapter;
    /**
     * Stays null until a grid item is tapped, so the pay button uses its emptiness to tell whether
     * an amount was chosen.
     */
    String limitAmount = null;
    /**
     * The same list instance backs ChargeAdapter, so the item click handler changes selection
     * flags in place and the adapter sees them.
     */
    List<LivingTypeBean.ResultDTO> resultList = new ArrayList<>();
    /**
     * Cleared and refilled on every successful record fetch; the popup adapter built in
     * RecordDialog holds this same instance.
     */
    List<TelephoneRecordBean.ResultDTO> recordList = new ArrayList<>();
    private LinearLayout ll_phone;
    /**
     * discount, producePrice, type and productCode are copied from the tapped grid item and passed
     * on unchanged as extras when paying.
     */
    int discount;
    private EditText et_electri_num;
    private TextView tv_pay_now, tv_phone_coupon, tv_address, tv_get_num, tv_eletic_explain;
    double producePrice;
    String type;
    String productCode;
    /**
     * Set only by the address picker callback; area holds the province name and city the city
     * name.
     */
    String area, city;
    /**
     * Keeps the last record popup so a new fetch can dismiss it before showing another, which
     * stops popups stacking after a delete and reload.
     */
    private PopupWindow mRecordPopup;

    /**
     * Stores the given title in the fragment arguments under the key "title".
     */
    public static ElectricChargeFragment get(String title) {
        ElectricChargeFragment homeFragment = new ElectricChargeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    /**
     * The three flags gate the lazy load: the view is ready (loadData), the page is visible
     * (setUserVisibleHint), and data is not yet loaded. isDataInitiated becomes true only on a
     * successful product response, so a failed load is tried again the next time the page becomes
     * visible.
     */
    protected boolean isDataInitiated;
    private boolean isViewInitiated;
    private boolean isVisibleToUser;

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
        // Binds the views used by the listeners and callbacks below; setListener relies on these
        // being set first.
        tv_eletic_explain = getContentView().findViewById(R.id.tv_eletic_explain);
        tv_get_num = getContentView().findViewById(R.id.tv_get_num);
        iv_electri_record = getContentView().findViewById(R.id.iv_electri_record);
        tv_address = getContentView().findViewById(R.id.tv_address);
        ll_phone = getContentView().findViewById(R.id.ll_phone);
        et_electri_num = getContentView().findViewById(R.id.et_electri_num);
        tv_pay_now = getContentView().findViewById(R.id.tv_pay_now);
        rv_money = getContentView().findViewById(R.id.rv_money);
        tv_phone_coupon = getContentView().findViewById(R.id.tv_phone_coupon);
        rv_money.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The adapter is built over resultList itself, so later clear and addAll calls change what
        // it shows.
        adapter = new ChargeAdapter(R.layout.item_charge, resultList);
        rv_money.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears every flag before setting the tapped one, so only one item is selected;
                // tapping item 2 after item 0 leaves item 2 alone selected.
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setSelect(false);
                }
                resultList.get(position).setSelect(true);
                // product_value is turned into a string, so limitAmount is non-empty once any item
                // has been picked.
                limitAmount = String.valueOf(resultList.get(position).getProduct_value());
                discount = resultList.get(position).getProduct_gold();
                producePrice = resultList.get(position).getProduct_price();
                productCode = resultList.get(position).getProduct_code();
                type = resultList.get(position).getProduct_name();
                // Redraws every cell, because the old selection also changed, not just the tapped
                // position.
                adapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    public void loadData() {
        isViewInitiated = true;
        initLazyData();
    }

    private void initLazyData() {
        // A second call after a successful load does nothing because isDataInitiated is then true.
        if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            getArguments();
            Map<String, Object> map = new HashMap<>();
            // The "dianfei" type asks the presenter for electricity products only.
            map.put("type", "dianfei");
            mPresenter.livingType(map);
        }
    }

    @Override
    public void setListener() {
        tv_eletic_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every guarded handler returns at once when NoDoubleClickUtils reports a rapid
                // repeat, so one tap opens only one dialog or request.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                explainDialog();
            }
        });
        tv_get_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                getNumDialog();
            }
        });
        iv_electri_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // rechargeType 2 selects electricity records; removeRecordSuccess rebuilds this
                // same map to refresh the list.
                Map<String, Object> map = new HashMap<>();
                map.put("userId", UserManager.getUserId());
                map.put("rechargeType", 2);
                mPresenter.telephoneRecord(map);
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
        tv_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Checks run in order (city, then account number, then amount), and the first one
                // that fails shows its toast and stops.
                if (TextUtils.isEmpty(tv_address.getText().toString())) {
                    ToastUtils.showMessage("请选择电费缴纳城市");
                    return;
                }
                // The number is trimmed only for this emptiness test; the text shown in the dialog
                // and sent on is taken as typed.
                if (TextUtils.isEmpty(et_electri_num.getText().toString().trim())) {
                    ToastUtils.showMessage("请输入13位户号");
                    return;
                }
                if (TextUtils.isEmpty(limitAmount)) {
                    ToastUtils.showMessage("请选择充值面额");
                    return;
                }
                TitleProblemPop titleProblemPop = new TitleProblemPop(getActivity());
                // Asks the user to confirm the account number before anything is sent; nothing is
                // submitted on cancel.
                titleProblemPop.setText("确定为 " + et_electri_num.getText().toString() + "缴纳电费", "充值期间严禁其它平台进行充值行为，返销自行承担，更多认真阅读充值说明!", "取消", "确定", true);
                titleProblemPop.show();
                titleProblemPop.setOnClickListener(new TitleProblemPop.OnClickListener() {
                    @Override
                    public void cancel() {
                        titleProblemPop.dismiss();
                    }

                    @Override
                    public void sure() {
                        // The popup is dismissed before the next screen starts, in both buttons,
                        // so it does not stay over the fragment.
                        titleProblemPop.dismiss();
                        //2为电费
                        Intent intent = new Intent(getActivity(), TelephoneChargeConfirmActivity.class);
                        // The account number travels under the key "phone", and "product"
                        // "dianfei" with index 2 marks this as an electricity top-up for the
                        // confirm screen.
                        intent.putExtra("limitAmount", limitAmount);
                        intent.putExtra("phone", et_electri_num.getText().toString());
                        intent.putExtra("type", type);
                        intent.putExtra("discount", discount);
                        intent.putExtra("producePrice", producePrice);
                        intent.putExtra("productCode", productCode);
                        intent.putExtra("area", area);
                        intent.putExtra("city", city);
                        intent.putExtra("product", "dianfei");
                        intent.putExtra("index", 2);
                        startActivity(intent);
                    }
                });
            }
        });
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler has no double-click guard, unlike the others.
                addressSelect();
            }
        });
    }

    private void addressSelect() {
        AddressPicker picker = new AddressPicker(getActivity());
        // Reads the city.json asset; provinces and cities both use the "code" and "city_name"
        // keys, and a province's cities sit under "city".
        picker.setAddressMode("city.json", 1, new AddressJsonParser.Builder()
                .provinceCodeField("code") // json里省份代码的key
                .provinceNameField("city_name") // json里省份名称的key
                .provinceChildField("city") // json里省份下城市集合的key
                .cityCodeField("code") // json里城市代码的key
                .cityNameField("city_name") // json里城市名称的key
                .build());
        // Preselects a province and city in the wheels so the picker opens on them.
        picker.setDefaultValue("贵州省", "毕节地区", "");
        picker.setOnAddressPickedListener((province, city, county) -> {
            // Shows province and city with two spaces between them; the non-empty label then
            // passes the pay button's city check.
            tv_address.setText(province.getName() + "  " + city.getName());
            area = province.getName();
            // The lambda parameter city hides the field, so this.city is needed to store the name
            // in the field.
            this.city = city.getName();
        });
        picker.show();
    }

    /**
     * Builds a bottom dialog with a linkage wheel whose cancel and confirm buttons both only
     * dismiss it; on a 2000 px tall screen it is 900 px high.
     */
    private void addressDialog() {
        //获取titledialog
        Dialog dialog = new Dialog(getActivity(), R.style.NormalDialogStyle);
        //获得dialog的view
        View contentView = View.inflate(getActivity(), R.layout.dialog_eletric_address, null);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        LinkageWheelLayout wheel_linkage = contentView.findViewById(R.id.wheel_linkage);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // 设置自定义的view
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        //获取dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog的宽度和高度
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is 45 percent of the screen height, cut down to an int.
        params.height = (int) (ScreenSizeUtils.getInstance(getActivity()).getScreenHeight() * 0.45f);
        params.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(params);
        dialog.show();
    }

    /**
     * 获取户号的方式
     */
    private void getNumDialog() {
        //获取titledialog
        Dialog dialog = new Dialog(getActivity(), R.style.NormalDialogStyle);
        //获得dialog的view
        View contentView = View.inflate(getActivity(), R.layout.dialog_phone_explain, null);
        // Reuses the dialog_phone_explain layout and hides its first text line, so only the title
        // and the numbered list of ways to find the account number show.
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_first = contentView.findViewById(R.id.tv_first);
        TextView tv_second = contentView.findViewById(R.id.tv_second);
        tv_title.setText("国家电网的13位缴费户号多种获取方式：");
        tv_first.setText("");
        tv_first.setVisibility(View.GONE);
        tv_second.setText("1、电表上的条形码或编号:打开电表的盒盖，通常在盒盖上可以找到条形码或编号。在这些标识下方，您可以找到用户号或户号，即您的缴费户号。\n" + "2、缴费收据、交易凭条、交易回单:这些文件上也都会有电费户号。\n" + "3、电费交费卡:在新房交付并开通电表时，通常会有一张电费交费卡，该卡片上也会有电费户号。\n" + "4、电力公司营业厅查询:携带地址和户主姓名到电力公司营业厅查询，工作人员可以帮助您查询到电费户号。\n" + "5、国家电网客服电话:拨打国家电网的客服电话(95598)，并提供地址、户主姓名等信息，客服人员会帮助您查询电费户号。" + "网上国网App:登录网上国网App，通过“户号管理”功能，扫描电表条形码进行查询。");
        //设置点击事件
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // 设置自定义的view
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        //获取dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog的宽度和高度
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The width is 85 percent of the screen width; a 1080 px wide screen gives 918 px, and the
        // height wraps the text.
        params.width = (int) (ScreenSizeUtils.getInstance(getActivity()).getScreenWidth() * 0.85f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
        dialog.show();
    }

    /**
     * 电费详情dialog
     */
    private void explainDialog() {
        //获取titledialog
        Dialog dialog = new Dialog(getActivity(), R.style.NormalDialogStyle);
        //获得dialog的view
        View contentView = View.inflate(getActivity(), R.layout.dialog_phone_explain, null);
        // Uses the same layout as getNumDialog but fills all three text views with the electricity
        // order rules.
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_first = contentView.findViewById(R.id.tv_first);
        TextView tv_second = contentView.findViewById(R.id.tv_second);
        // Builds a two-part title: the heading at full size in one colour, then the after-sales
        // notice at 0.7 size in another colour.
        RxTextTool.getBuilder("", getActivity()).setAlign(Layout.Alignment.ALIGN_NORMAL).append("电费下单必读").setProportion(1.0f).setForegroundColor(getResources().getColor(R.color.color_333)).append("(售后时间为7日内，超时自行承担)").setProportion(0.7f).setForegroundColor(getResources().getColor(R.color.color_4230)).into(tv_title);
        tv_first.setText("内蒙古选择蒙东;河北:张家口市、秦皇岛市、廊坊市承德市、唐山市，以上几市选择冀北!!!");
        tv_second.setText("1.下单后充值户号无法修改，号码填写错误，由用户承担责任，请务必准确填写户号!\n" + "2.国网充值为0-96小时内到账，月底月初高峰期速度慢建议提前月中充值!(可能会以多次如50/100/200元等分次到账)。\n" + "3.充值过程中，禁止其他渠道充值，如需充值，联系客服撤单成功后，再自己充值，急单勿拍!\n" + "4.有极小概率会充值不成功、超时未到账，可联系客服进行补充或退款，不接受者勿拍!\n" + "5.关于售后:系统到账，实际没到账情况，需配合客服提供:①请提供手机录屏:百度北京时间+官方app充值记录下拉，不配合客服售后者，一律按已到账处理!不接受者勿下单!\n" +
                "6.国网欠费500以内，缴费金额必须大于欠费金额。国网欠费500以内，缴费金额必须大于欠费金额。");
        //设置点击事件
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // 设置自定义的view
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        //获取dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog的宽度和高度
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = (int) (ScreenSizeUtils.getInstance(getActivity()).getScreenWidth() * 0.85f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_electric_charge;
    }

    @Override
    public ElectricChargePrestener initPresenter() {
        return new ElectricChargePrestener(this);
    }

    @Override
    public void livingTypeSuccess(LivingTypeBean result) {
        // Only a success flag together with code "0" replaces the list; any other response leaves
        // the grid and the lazy-load flag unchanged.
        if (result.isSuccess() && result.getCode().equals("0")) {
            resultList.clear();
            // Clear then addAll keeps the same list instance that the adapter and the click
            // handler share.
            resultList.addAll(result.getResult());
            adapter.setList(resultList);
            adapter.notifyDataSetChanged();
            // The only place the flag is set, so the products load at most once after a success.
            isDataInitiated = true;
        }
    }

    @Override
    public void livingTypeFail(String msg) {

    }

    @Override
    public void telephoneRecordSuccess(TelephoneRecordBean result) {
        // On a valid response, closes any open record popup first and then shows a fresh one built
        // from the new list.
        if (result.isSuccess() && result.getCode().equals("0")) {
            if (mRecordPopup != null) {
                mRecordPopup.dismiss();
            }
            recordList.clear();
            recordList.addAll(result.getResult());
            RecordDialog(recordList);
        }
    }

    private void RecordDialog(List<TelephoneRecordBean.ResultDTO> recordList) {
        // Each call inflates a new layout and adapter; the popup is half the screen height and
        // focusable, so taps outside close it.
        View popLocationView = View.inflate(getContext(), R.layout.dialgo_phone_item, null);
        RecyclerView rv_phone = popLocationView.findViewById(R.id.rv_phone);
        rv_phone.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        PhoneListAdapter adapter = new PhoneListAdapter(R.layout.item_phone_type, recordList);
        rv_phone.setAdapter(adapter);
        adapter.ClickPhone(new PhoneListAdapter.PhoneListClick() {
            @Override
            public void PhoneCLick(int position) {
                // The delete control on each row asks for confirmation before it removes anything.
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
                        // position indexes recordList as it was when this popup was built; the
                        // reload after a delete rebuilds the popup, so the indexes line up again.
                        map.put("id", recordList.get(position).getId());
                        mPresenter.removeRecord(map);
                    }
                });
            }

        });
        // Takes the screen size from the application context instead of the activity.
        PopupWindow mPopupWindow = new PopupWindow(popLocationView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenSizeUtils.getInstance(CommonApplication.gContext).getScreenHeight() * 0.5f), true);
        // Stored so the next record fetch can dismiss this popup.
        mRecordPopup = mPopupWindow;
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Drops down directly under the ll_phone row with no offset.
        mPopupWindow.showAsDropDown(ll_phone, 0, 0);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Picking a record only fills the account field; the chosen amount and city stay
                // as they were.
                et_electri_num.setText(recordList.get(position).getAccount());
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void telephoneRecordFail(String msg) {

    }

    @Override
    public void removeRecordSuccess(BaseResponseResultBean result) {
        if (result.isSuccess() && result.getCode().equals("0")) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", UserManager.getUserId());
            map.put("rechargeType", 2);
            mPresenter.telephoneRecord(map);
        }
    }

    @Override
    public void removeRecordFail(String msg) {

    }

    @Override
    public void reLogin(int retCode) {

    }

    @Override
    public void eletricAddressSuccess(ElectricAddressBean result) {
        if (result.isSuccess() && result.getCode().equals("0")) {
            if (TextUtils.isEmpty(result.getResult())) {

            }
        }
    }

    @Override
    public void eletricAddressFail(String msg) {

    }
}
