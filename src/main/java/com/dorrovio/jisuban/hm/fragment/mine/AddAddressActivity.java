/*
 * Screen for adding a shipping address or editing an existing one, chosen by the "type" extra: "0"
 * adds, "1" edits the address whose id arrives as "AddressId". In edit mode loadData asks the
 * presenter for the stored address, and getAddDetailSuccess fills the form and the province, city,
 * county and street fields. The region picker overwrites those fields and the default row toggles
 * selectDefault. The submit button validates the form and sends one request map to addAddress or
 * editAddress. Either success shows a toast and closes the screen.
 */
package com.dorrovio.jisuban.hm.fragment.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.AddressDetailBean;
import com.galvalio.common.bean.BaseBean;
import com.galvalio.common.utils.StringUtil;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.AddAddressController;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.AddAddressPrestener;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.HashMap;
import java.util.Map;

public class AddAddressActivity extends BaseMvpActivity<AddAddressPrestener> implements AddAddressController.IView {

    private TextView title,
            et_address_detail,
            tv_select_address,
            tv_add;
    private ImageView back,
            iv_select,
            iv_select_default;
    private LinearLayout ll_default;
    private EditText et_name,
            et_phone;
    /**
     * initView initialises the picker before either region listener can open it.
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Holds "0" for add or "1" for edit, and both loadData and the submit button compare against
     * these strings.
     */
    String type;
    /**
     * Starts empty and is reset to empty on every picker selection, because the picker yields no
     * street level; only the loaded detail can fill it.
     */
    String streets = "";
    /**
     * Filled either from the picker or from the loaded detail, and null until one of them runs.
     */
    String provinces,
            citys,
            countys;
    /**
     * 1 marks the address as default, 0 not; the value is sent as defaultAddress.
     */
    int selectDefault = 0;
    /**
     * 地址id
     */
    int AddressId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        // Falls back to 0 when the extra is missing, which is the add-mode case.
        AddressId = getIntent().getIntExtra("AddressId", 0);
    }

    @Override
    public void initView() {
        mPicker.init(this);
        title = (TextView) findViewById(R.id.center_title);
        back = (ImageView) findViewById(R.id.img_back);
        tv_select_address = (TextView) findViewById(R.id.tv_select_address);
        iv_select = (ImageView) findViewById(R.id.iv_select);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_address_detail = (TextView) findViewById(R.id.et_address_detail);
        ll_default = (LinearLayout) findViewById(R.id.ll_default);
        iv_select_default = (ImageView) findViewById(R.id.iv_select_default);
        tv_add = (TextView) findViewById(R.id.tv_add);

        title.setText("收获地址");
    }

    @Override
    public void loadData() {
        // Only edit mode needs existing data; in add mode the form starts empty.
        if (type.equals("1")) {
            Map<String, Object> map = new HashMap<>();
            map.put("addressId", AddressId);
            mPresenter.getAddDetail(map);
        }
    }

    @Override
    public void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_select_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the configured default province, and the icon listener below
                // repeats the same setup so both open an identical picker.
                CityConfig cityConfig = new CityConfig.Builder()
                        .province("北京")
                        .build();
                mPicker.setConfig(cityConfig);
                //监听选择点击事件及返回结果
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        //省份province、地市city、区县district
                        if (province != null && city != null && district != null) {
                            // Runs only when province, city and district are all non-null, so a
                            // partial selection keeps the previous region and label.
                            tv_select_address.setText(province.toString() + "  " + city.toString() + "  " + district.toString());
                            provinces = province.toString();
                            citys = city.toString();
                            countys = district.toString();
                            // Clearing the street stops a street from an earlier loaded address
                            // being sent with a newly picked region.
                            streets = "";
                        }
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showLongToast(AddAddressActivity.this, "已取消");
                    }
                });
                mPicker.showCityPicker();
            }
        });
        // Same picker flow as the region text, so tapping the arrow icon gives the same result.
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CityConfig cityConfig = new CityConfig.Builder()
                        .province("北京")
                        .build();
                mPicker.setConfig(cityConfig);
                //监听选择点击事件及返回结果
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        //省份province、地市city、区县district
                        if (province != null && city != null && district != null) {
                            tv_select_address.setText(province.toString() + "  " + city.toString() + "  " + district.toString());
                            provinces = province.toString();
                            citys = city.toString();
                            countys = district.toString();
                            streets = "";
                        }
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showLongToast(AddAddressActivity.this, "已取消");
                    }
                });
                mPicker.showCityPicker();
            }
        });

        ll_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag between 0 and 1 and swaps the icon to match.
                if (selectDefault == 0) {
                    iv_select_default.setImageResource(R.mipmap.icon_confirm_store_select);
                    selectDefault = 1;
                } else {
                    iv_select_default.setImageResource(R.mipmap.icon_confirm_store_unselect);
                    selectDefault = 0;
                }
            }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in the order name, phone, region, detailed address; the first failure
                // shows a message and returns, so no request is sent.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    com.galvalio.common.utils.ToastUtils.showMessage("请输入收货姓名");
                    return;
                }
                // Whether the phone is valid is decided by StringUtil.isMobileNum on the text as
                // typed.
                if (!StringUtil.isMobileNum(et_phone.getText().toString())) {
                    com.galvalio.common.utils.ToastUtils.showMessage("请输入正确的手机号码");
                    return;
                }
                // The region check reads the label text, which only the picker or the loaded
                // detail fills.
                if (TextUtils.isEmpty(tv_select_address.getText().toString().trim())) {
                    com.galvalio.common.utils.ToastUtils.showMessage("请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(et_address_detail.getText().toString().trim())) {
                    com.galvalio.common.utils.ToastUtils.showMessage("请输入详细地址");
                    return;
                }
                // Add and edit send the same fields, and edit also carries addressId to name the
                // record being changed.
                if (type.equals("0")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("address", et_address_detail.getText().toString());
                    map.put("city", citys);
                    map.put("community", "");
                    map.put("consignee", et_name.getText().toString());
                    map.put("county", countys);
                    map.put("defaultAddress", selectDefault);
                    // Joins the four parts with single spaces; e.g. province "P", city "C", county
                    // "D" and an empty street give "P C D " with a trailing space.
                    map.put("fullAddress", provinces + " " + citys + " " + countys + " " + streets);
                    map.put("phone", et_phone.getText().toString());
                    map.put("province", provinces);
                    map.put("storeCode", "");
                    map.put("street", streets);

                    mPresenter.addAddress(map);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("address", et_address_detail.getText().toString());
                    map.put("city", citys);
                    map.put("community", "");
                    map.put("consignee", et_name.getText().toString());
                    map.put("county", countys);
                    map.put("defaultAddress", selectDefault);
                    map.put("fullAddress", provinces + " " + citys + " " + countys + " " + streets);
                    map.put("phone", et_phone.getText().toString());
                    map.put("province", provinces);
                    map.put("storeCode", "");
                    // The id is the one read from the intent in initData.
                    map.put("addressId", AddressId);
                    map.put("street", streets);

                    mPresenter.editAddress(map);
                }
            }
        });
    }

    @Override
    protected AddAddressPrestener initInject() {
        return new AddAddressPrestener(this);
    }

    @Override
    public void getAddDetailSuccess(AddressDetailBean addressDetailBean) {
        // The form is filled only when the response reports success and code "0"; otherwise every
        // field stays as it was.
        if (addressDetailBean.isSuccess()) {
            if (addressDetailBean.getCode().equals("0")) {
                et_name.setText(addressDetailBean.getResult().getConsignee());
                et_phone.setText(addressDetailBean.getResult().getPhone());
                // The label shows all four parts separated by two spaces, street included, while a
                // later picker choice shows only three.
                tv_select_address.setText(addressDetailBean.getResult().getProvince() + "  " + addressDetailBean.getResult().getCity() + "  " + addressDetailBean.getResult().getCounty() + "  " + addressDetailBean.getResult().getStreet());
                et_address_detail.setText(addressDetailBean.getResult().getAddress());
                // Restores the flag with the icon, so a later submit keeps the stored default
                // setting unless the row is tapped.
                if (addressDetailBean.getResult().getDefaultAddress() == 0) {
                    iv_select_default.setImageResource(R.mipmap.icon_address_unselect);
                    selectDefault = 0;
                } else {
                    iv_select_default.setImageResource(R.mipmap.icon_address_select);
                    selectDefault = 1;
                }
                // The submit reads these fields, so an edit that never reopens the picker resends
                // the stored region and street.
                provinces = addressDetailBean.getResult().getProvince();
                citys = addressDetailBean.getResult().getCity();
                countys = addressDetailBean.getResult().getCounty();
                streets = addressDetailBean.getResult().getStreet();
            }
        }
    }

    @Override
    public void getAddDetailFail(String msg) {

    }

    @Override
    public void addAddressSuccess(BaseBean baseBean) {
        // After the toast, finish returns to the previous screen.
        com.galvalio.common.utils.ToastUtils.showMessage("添加成功");
        finish();
    }

    @Override
    public void addAddressFail(String msg) {

    }

    @Override
    public void editAddressSuccess(BaseBean baseBean) {
        com.galvalio.common.utils.ToastUtils.showMessage("编辑成功");
        finish();
    }

    @Override
    public void editAddressFail(String msg) {

    }
}
