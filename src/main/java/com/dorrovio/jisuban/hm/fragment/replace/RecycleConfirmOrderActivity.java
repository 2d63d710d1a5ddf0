/*
 * Runs the confirm-order screen of a recycle order, with a presenter making the network calls and
 * answering through the IView callbacks here. The chosen items arrive as an intent extra and are
 * counted, priced and listed once in initData. loadData then starts two independent requests: the
 * device location and an operation id. Location goes through a permission request and the platform
 * geocoder, falling back to an IP lookup, and writes coordinates into the shared LocationModel
 * singleton that the store search also reads. Tapping a store sets storeId, and submitting needs
 * both storeId and OperId before it builds the request map.
 */
package com.dorrovio.jisuban.hm.fragment.replace;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.LocationModel;
import com.galvalio.common.bean.OperIdBean;
import com.galvalio.common.bean.RecycleCommitBean;
import com.galvalio.common.bean.RecycleConfirmOrderBean;
import com.galvalio.common.bean.RecycleListBean;
import com.galvalio.common.location.ILocationListener;
import com.galvalio.common.location.IPAddressManager;
import com.galvalio.common.location.LocationManager;
import com.galvalio.common.utils.LocationUtils;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.RandomUntil;
import com.galvalio.common.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.ConfirmStoreListAdapter;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.ThingAdapter;
import com.dorrovio.jisuban.hm.fragment.replace.mvp.RecycleConfirmOrderController;
import com.dorrovio.jisuban.hm.fragment.replace.mvp.RecycleConfirmOrderPresterer;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.dorrovio.jisuban.hm.pop.PositionDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.dorrovio.jisuban.hm.tab.TabManager;

/**
 * Confirms a recycle order: shows the chosen items with their price total, finds stores
 * near the device location, and submits the order for the one store the user selects.
 */
public class RecycleConfirmOrderActivity extends BaseMvpActivity<RecycleConfirmOrderPresterer> implements RecycleConfirmOrderController.IView {
    TextView tv_again, tv_order_location, tv_again_location, tv_submitss, tv_search, center_title, tv_order_num, tv_pre_price;
    EditText et_store_name;
    RecyclerView rv_store, rv_order_info;
    ImageView iv_back;
    ThingAdapter thingAdapter;
    /**
     * Backing list of the store adapter. The click callbacks index into this field by adapter
     * position, so ConfirmStoreListSuccess reassigns it in the same step as setList to keep
     * positions matching.
     */
    List<RecycleConfirmOrderBean.ResultDTO.DataListDTO> listDTOS = new ArrayList<>();
    ConfirmStoreListAdapter listAdapter;
    /**
     * addressDw holds the first address line from the last successful geocode. storeId is the
     * tapped store; it is null until SelectItem runs and is cleared each time a new store list
     * arrives.
     */
    String addressDw, storeId;

    /**
     * Location-permission notice, recreated on every initLocation call so each request has its own
     * delayed show and dismiss.
     */
    PositionDialog dialog;

    /**
     * Operation id the submit request must carry; it stays null until OperIdSuccess receives code
     * "0".
     */
    String OperId;
    /**
     * Matched in onRequestPermissionsResult to pick out the answer to the CALL_PHONE request.
     */
    private final int CALL_PHONE_REQUEST_CODE = 10001;
    /**
     * Call-permission notice, shown while the system prompt is up and dismissed in
     * onRequestPermissionsResult.
     */
    PositionDialog positionDialog;
    /**
     * Number of the last store whose call button was tapped, kept so the call can resume after the
     * permission is granted.
     */
    String phone;
    List<RecycleListBean> recycleListBeans = new ArrayList<>();
    List<Double> PriceNum;
    /**
     * 0 makes a store-list reply show the server's geoInfo address; the relocate tap sets 1, after
     * which the locally geocoded addressDw is shown instead.
     */
    int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycle_confirm_order;
    }

    @Override
    public void initData() {
        // The extra must be present: without it this list is null and the price loop below throws.
        recycleListBeans = (List<RecycleListBean>) getIntent().getSerializableExtra("recycleListBeans");
        tv_again = (TextView) findViewById(R.id.tv_again);
        tv_order_location = (TextView) findViewById(R.id.tv_order_location);
        tv_again_location = (TextView) findViewById(R.id.tv_again_location);
        tv_submitss = (TextView) findViewById(R.id.tv_submitss);
        et_store_name = (EditText) findViewById(R.id.et_store_name);
        rv_order_info = (RecyclerView) findViewById(R.id.rv_order_info);
        rv_store = (RecyclerView) findViewById(R.id.rv_store);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_order_num = (TextView) findViewById(R.id.tv_order_num);
        iv_back = (ImageView) findViewById(R.id.img_back);
        tv_pre_price = (TextView) findViewById(R.id.tv_pre_price);
        center_title = findViewById(R.id.center_title);
        center_title.setText("确认订单");

        rv_store.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        listAdapter = new ConfirmStoreListAdapter(R.layout.item_recycle_store, listDTOS);
        rv_store.setAdapter(listAdapter);
        // Both callbacks receive adapter positions and read listDTOS, so they always act on the
        // list the adapter currently shows.
        listAdapter.CallPhoneClick(new ConfirmStoreListAdapter.CallPhoneClick() {
            @Override
            public void CallPhoneClick(int position) {
                phone = listDTOS.get(position).getPhone();
                callPhoneUI(phone);
            }

            @Override
            public void SelectItem(int position) {
                // Clears every flag before setting one, so at most one store is marked and storeId
                // always matches the marked row.
                for (int i = 0; i < listDTOS.size(); i++) {
                    listDTOS.get(i).setSelect(false);
                }
                listDTOS.get(position).setSelect(true);
                listAdapter.notifyDataSetChanged();
                storeId = listDTOS.get(position).getStoreId();
            }
        });

        PriceNum = new ArrayList<>();
        for (int i = 0; i < recycleListBeans.size(); i++) {
            PriceNum.add(Double.valueOf(recycleListBeans.get(i).getPrice()));
        }
        // Each price is rounded to whole cents before summing, then divided back. Prices 12.345
        // and 3.5 give round(1234.5)=1235 plus 350, so 1585/100 = 15.85. An empty list gives 0.0.
        double staff = PriceNum.stream().mapToDouble(a -> Math.round(a * 100)).sum() / 100;

        // Concatenating a double always shows a decimal part, e.g. prices "12.5" and "3.5" give
        // "16.0".
        tv_pre_price.setText(staff + "");
        // Shows the item count, not the sum of any quantities.
        tv_order_num.setText(recycleListBeans.size() + "");
        rv_order_info.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Shares the same list that the submit handler later reads, so the rows shown are the rows
        // sent.
        thingAdapter = new ThingAdapter(R.layout.item_thing, recycleListBeans);
        rv_order_info.setAdapter(thingAdapter);
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
//        初始化地区信息
        initLocation();
        // Runs alongside initLocation; a submit tap before this reply arrives finds OperId empty
        // and asks again.
        mPresenter.OperId();

    }

    @Override
    public void setListener() {
        tv_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_again_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips taps that come too close together, so one tap starts a single location
                // request.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Set before the new request, so the store-list reply shows addressDw rather than
                // the server address.
                type = 1;
                initLocation();
                // Shows whatever addressDw holds at this moment; the new geocode result arrives
                // later through the location callback.
                tv_order_location.setText(addressDw);
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Coordinates come from LocationModel, so a search uses whichever source wrote
                // last: the geocoded address or the IP lookup.
                Map<String, Object> map = new HashMap<>();
                map.put("latitude", LocationModel.getInstance().getLatitude());
                map.put("longitude", LocationModel.getInstance().getLongitude());
                map.put("storeName", et_store_name.getText().toString());
                map.put("classId", "999");
                mPresenter.ConfirmStoreList(map);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_submitss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // A store must be picked before the operation id is checked; neither check sends
                // anything to the server.
                if (TextUtils.isEmpty(storeId)) {
                    ToastUtils.showMessage("请先选择心仪的门店");
                    return;
                }
                if (TextUtils.isEmpty(OperId)) {
                    mPresenter.OperId();
                    ToastUtils.showMessage("请稍后重试");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // OperId is set only by OperIdSuccess when the code is "0". That request is
                // started in loadData, and again above while OperId is still missing.
                map.put("operationId", OperId);
                // The category the quote was made for; clothes when none reached this screen.
                String category = getIntent().hasExtra("category") ? getIntent().getStringExtra("category") : "1000";
                map.put("category", Integer.valueOf(category));
                map.put("storeId", storeId);
                // A fresh random value is taken on every submit, so two submits of the same order
                // carry different registration ids.
                map.put("registrationId", RandomUntil.getRandomValue());
                // One map per chosen item, in the same order as the order list shown on screen.
                List<Map> maps = new ArrayList<>();
                for (int i = 0; i < recycleListBeans.size(); i++) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("dealCategoryId", recycleListBeans.get(i).getColorId());
                    map1.put("id", "");
                    map1.put("imgUrl", recycleListBeans.get(i).getResult());
                    map1.put("price", recycleListBeans.get(i).getPrice());
                    // Joins four ids with commas in a fixed order, type, style, model, colour; ids
                    // 3, 7, 12 and 40 give "3,7,12,40".
                    map1.put("subCategoryId", recycleListBeans.get(i).getTypeId() + "," + recycleListBeans.get(i).getStyleId() + "," + recycleListBeans.get(i).getModelId() + "," + recycleListBeans.get(i).getColorId());
                    // Readable label built from the same four parts plus the price, joined with
                    // dashes.
                    map1.put("title", "回收：" + recycleListBeans.get(i).getType() + "-" + recycleListBeans.get(i).getStyle() + "-" + recycleListBeans.get(i).getModel()
                            + "-" + recycleListBeans.get(i).getColor() + "-" + recycleListBeans.get(i).getPrice() + "积分");
                    // Sent per item as the raw string, while the top-level category above is
                    // parsed to an Integer, which throws if the extra holds a non-numeric value.
                    map1.put("typeCategory", category);
                    maps.add(map1);
                }
                map.put("list", maps);
                mPresenter.Submit(map);
            }
        });

    }

    @Override
    protected RecycleConfirmOrderPresterer initInject() {
        return new RecycleConfirmOrderPresterer(this);
    }


    @Override
    public void ConfirmStoreListSuccess(RecycleConfirmOrderBean model) {
        // A reply that fails this check leaves the current list, selection and address untouched.
        if (model.isSuccess() && model.getCode().equals("0")) {
            RecycleConfirmOrderBean.ResultDTO.GeoInfoDTO geoInfo = model.getResult().getGeoInfo();
            listDTOS = model.getResult().getDataList();
            // The old selection is dropped because positions in the new list no longer match the
            // old one.
            storeId = null;
            if (type == 0) {
                tv_order_location.setText(geoInfo.getAddress());
            } else {
                tv_order_location.setText(addressDw);
            }
            listAdapter.setList(listDTOS);
            listAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void ConfirmStoreListFail(String msg) {

    }

    @Override
    public void OperIdSuccess(OperIdBean model) {
        // Other codes leave OperId empty, so the next submit tap requests it again.
        if (model.isSuccess() && model.getCode().equals("0")) {
            OperId = model.getResult();
        }
    }

    @Override
    public void SubmitSuccess(RecycleCommitBean model) {
        // Shows the server message as given, then opens the main screen on its third tab and
        // closes this one.
        ToastUtils.showMessage(model.getMessage());
        MainActivity.startMain(this, TabManager.THIRD_KEY, false);
        finish();
    }

    @Override
    public void SubmitFail() {

    }

    private void initLocation() {
        dialog = new PositionDialog(this);
        // Created on the calling thread, which here is the UI thread, so the dialog is shown on
        // it.
        final Handler handler = new Handler();
        final Runnable showDialog = new Runnable() {
            @Override
            public void run() {
                dialog.setTextDismiss("获取用户定位信息,返回用户附近的门店数据");
                dialog.show();
            }
        };
        // The notice appears only if no permission answer comes within one second; both answers
        // cancel it, so a quick answer never shows it.
        handler.postDelayed(showDialog, 1000);
//        获取定位信息
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                        handler.removeCallbacks(showDialog);
                        dialog.dismiss();

                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        handler.removeCallbacks(showDialog);
                        dialog.dismiss();
                        // A partial grant counts as a failure and goes straight to the IP lookup.
                        if (all) {
                            LocationManager.getInstance().startLocation(RecycleConfirmOrderActivity.this, new ILocationListener() {
                                @Override
                                public void onSuccessLocation(Location location) {
                                    Geocoder geocoder = new Geocoder(RecycleConfirmOrderActivity.this, Locale.getDefault());
                                    List<Address> addresses = null;
                                    try {
                                        // Up to 10 candidates are requested, but only the first is
                                        // used. An empty result returns without requesting the
                                        // store list; an IOException from the geocoder falls back
                                        // to the IP lookup.
                                        addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10);
                                        if (addresses == null || addresses.size() <= 0) {
                                            return;
                                        }
                                        Address address = addresses.get(0);
                                        // Only the first line is kept; it is shown on screen when
                                        // type is 1.
                                        addressDw = address.getAddressLine(0);
                                        // Stores the geocoded address's own coordinates, not the
                                        // raw fix from location, and the store search uses these.
                                        LocationModel.getInstance().setLatitude(address.getLatitude());
                                        LocationModel.getInstance().setLongitude(address.getLongitude());
                                        LocationModel.getInstance().setProvince(address.getAdminArea());
                                        LocationModel.getInstance().setCity(address.getLocality());
                                        LocationModel.getInstance().setArea(address.getSubLocality());
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("latitude", LocationModel.getInstance().getLatitude());
                                        map.put("longitude", LocationModel.getInstance().getLongitude());
                                        map.put("storeName", et_store_name.getText().toString());
                                        map.put("classId", "999");
                                        // Same request as the search button, using the store-name
                                        // filter currently in the text field.
                                        mPresenter.ConfirmStoreList(map);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        initNetworkCity();
                                    }
                                }

                                @Override
                                public void onFailedLocation() {
                                    // A failed fix uses the same IP fallback as a geocoder
                                    // IOException.
                                    initNetworkCity();
                                }
                            });
                        } else {
                            initNetworkCity();
                        }
                    }
                });
    }

    private void initNetworkCity() {
        try {
            // Looks up the position for the device IP. The result only fills LocationModel; no
            // store list is requested here, so the list appears after a search tap.
            JSONObject jsonObject = LocationUtils.Ip2Location(IPAddressManager.getInstance().getIPAddress(this));
            // A null reply leaves LocationModel as it was. A missing key throws JSONException,
            // which is caught, but any keys set before it stay set.
            if (jsonObject != null) {
                String regionName = jsonObject.getString("regionName");//省份
                String city = jsonObject.getString("city");
                double lat = jsonObject.getDouble("lat");//纬度
                double lon = jsonObject.getDouble("lon");//经度
                LocationModel.getInstance().setLatitude(lat);
                LocationModel.getInstance().setLongitude(lon);
                LocationModel.getInstance().setProvince(regionName);
                LocationModel.getInstance().setCity(city);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 检查是否有拨打电话权限
     */
    private boolean ifHaveCallPhonePermission() {
        // When the permission is missing, the notice is shown and the system prompt opened; the
        // call resumes in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            positionDialog = new PositionDialog(this);
            positionDialog.setTextDismiss("获取用户拨号权限，使用户联系卖家咨询");
            positionDialog.show();
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    CALL_PHONE_REQUEST_CODE);
            // False tells the caller to stop here; the call is retried later with the saved phone
            // field.
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CALL_PHONE_REQUEST_CODE) {
            // An empty permissions array is handled like a grant, so the notice is dismissed and
            // the call retried.
            if (permissions.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {//如果 允许
                //用户点击权限管理中的授权 会走到这儿来
                positionDialog.dismiss();
                // Uses the phone field saved at the tap, since the original call path ended when
                // the permission was requested.
                callPhoneUI(phone);
            } else {//如果 拒绝
                Toast.makeText(this, "请添加拨号权限后重试", Toast.LENGTH_SHORT).show();
                positionDialog.dismiss();
            }
        }
    }


    /**
     * 拨打电话（直接拨打）
     *
     * @param telPhone 电话
     */
    @SuppressLint("MissingPermission")
    private void callPhone(String telPhone) {
        // Uri.parse uses the string as the whole URI, so the caller must give it with its tel:
        // scheme, unlike callPhoneUI, which adds the scheme itself.
        if (ifHaveCallPhonePermission()) {
            Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse(telPhone));
            startActivity(intentPhone);
        }
    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     */
    private void callUI() {
        if (ifHaveCallPhonePermission()) {
            // Opens the dialer with no number filled in.
            Intent dialIntent = new Intent(Intent.ACTION_CALL_BUTTON);
            startActivity(dialIntent);
        }
    }


    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param telPhone 电话
     */
    private void callPhoneUI(String telPhone) {
        if (ifHaveCallPhonePermission()) {
            // Adds the tel: scheme to the store number; the dialer opens with it filled in, and
            // the user starts the call.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telPhone));
            startActivity(dialIntent);
        }
    }

}
