/*
 * Lets the user pick a place by typing in a search box. Each non-empty edit sends an AMap
 * input-tips query, the tips that carry coordinates fill beanList, and poiAdapter shows them. On
 * start it requests coarse and fine location permission. If location was not granted on an earlier
 * visit, it also shows an explanatory dialog after a short delay. Once every permission is granted
 * it runs one tip query with the keyword passed in the intent. Tapping a row hands that row's
 * address and name back to the caller with result code 224 and closes the screen.
 */
package com.dorrovio.jisuban.hm.ui.home;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseActivity;
import com.galvalio.common.bean.Bean;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.pop.PositionDialog;
import com.dorrovio.jisuban.hm.ui.home.adapter.RefreshLocationAdapter;

import java.util.ArrayList;
import java.util.List;

public class RefreshLocationActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    private TextView center_title;
    private ImageView img_back;
    private EditText et_search;
    //地点列表
    private RecyclerView rv_location;
    private GeocodeSearch geocoderSearch;

    PositionDialog dialog;
    //输入搜索词
    private String keyword = "";
    /**
     * 市
     */
    private String city;
    RefreshLocationAdapter poiAdapter;
    /**
     * Rows shown by poiAdapter; the tip and reverse-geocode callbacks clear and refill this same
     * list, and item clicks index into it by adapter position, so its order must match what is on
     * screen.
     */
    private final List<Bean> beanList = new ArrayList<>();
    private boolean flag = false;
    /**
     * Set by either permission callback; the delayed explanation dialog checks it so the dialog
     * does not appear after the user has already answered.
     */
    private boolean permissionAnswered = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_location;
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void handleUnauthorizedEvent() {

    }

    @Override
    public void initView() {
        //传入的搜索词
        keyword = getIntent().getStringExtra("IntentAddress");
        rv_location = (RecyclerView) findViewById(R.id.rv_location);
        et_search = (EditText) findViewById(R.id.et_search);
        img_back = (ImageView) findViewById(R.id.img_back);
        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("宝贝所在地");

        permission();

        rv_location.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        poiAdapter = new RefreshLocationAdapter(R.layout.item_location, beanList);
        rv_location.setAdapter(poiAdapter);
        //item点击
        poiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(RefreshLocationActivity.this, BarterPublishActivity.class);
                // Address and name are joined with no separator, e.g. address "Road 5" and name
                // "Park" give "Road 5Park"; the caller reads it under "addressDetail".
                intent.putExtra("addressDetail", beanList.get(position).getAddress() + beanList.get(position).getName());
                // The caller receives this under result code 224 rather than RESULT_OK.
                setResult(224, intent);
                finish();
            }
        });
        //设置搜索监听
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text starts a query; clearing the box leaves the last results on
                // screen.
                if (!TextUtils.isEmpty(s.toString())) {
                    showTip(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 根据关键字请求输入提示
     *
     * @param s 搜索关键字
     */
    private void showTip(String s) {
        InputtipsQuery query = new InputtipsQuery(s, city);
        //初始化Inputtips，第一个参数为Context，第二个参数为InputtipsQuery输入提示查询条件。
        Inputtips inputtips = new Inputtips(RefreshLocationActivity.this, query);
        //设置监听 输入提示结果响应回调
        inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int rCode) {
                // 1000 is the AMap success code; any other code leaves the current rows untouched.
                if (rCode == 1000) {
                    //返回的poi结果不为空时处理
                    if (list.size() != 0) {

                        // Old rows are cleared only when a non-empty answer arrives, so an empty
                        // answer keeps the previous list visible.
                        beanList.clear();
                        for (Tip tip : list) {
                            // Tips without a point are skipped because every row needs a latitude
                            // and longitude.
                            if (tip.getPoint() != null)
                                beanList.add(new Bean(tip.getName(), tip.getAddress(), tip.getPoint().getLatitude(), tip.getPoint().getLongitude()));
                        }
                        poiAdapter.setList(beanList);
                        poiAdapter.notifyDataSetChanged();

                    }
                }
            }
        });
        // The request is asynchronous and each keystroke starts its own, so whichever answer
        // arrives last decides the rows shown.
        inputtips.requestInputtipsAsyn();

    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void permission() {
        //判断是否拥有当前位置坐标权限
        if (!UserManager.getUserLocation()) {
            // 创建弹窗管理类
            dialog = new PositionDialog(this);
            // The 500 ms delay lets a quick answer set permissionAnswered first, in which case the
            // dialog is never shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (permissionAnswered) return;
                    dialog.setTextDismiss("获取用户定位信息,返回用户附近的门店数据");
                    dialog.show();
                }
            }, 500);

        }
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions = new String[]{Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION,};
        } else {
            permissions = new String[]{Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION};
        }

        XXPermissions.with(RefreshLocationActivity.this).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Both callbacks mark the request as answered and close the explanation dialog if
                // one was created.
                permissionAnswered = true;
                if (null != dialog) dialog.dismiss();
                // Only a full grant saves the location flag and loads tips for the passed-in
                // keyword; a partial grant just shows a message.
                if (all) {
                    //获取所有权限
                    UserManager.saveUserLocation(true);
                    showTip(keyword);//授权后按传入的搜索词请求提示
                } else {
                    ToastUtils.showMessage("获取部分权限成功，但部分权限未正常授予");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                permissionAnswered = true;
                if (null != dialog) dialog.dismiss();

                // never means the permission was permanently denied, so the app's system
                // permission settings are opened instead of asking again.
                if (never) {
                    //如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(RefreshLocationActivity.this, permissions);
                } else {
                    Toast.makeText(RefreshLocationActivity.this, "权限获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Answers with any code other than 1000 are ignored and the list stays as it was.
        if (i != 1000) {
            return;
        }
        beanList.clear();
        List<PoiItem> poiList = regeocodeResult.getRegeocodeAddress().getPois();
        //首项为当前位置
        beanList.add(new Bean("当前位置", regeocodeResult.getRegeocodeAddress().getFormatAddress(), regeocodeResult.getRegeocodeQuery().getPoint().getLatitude(), regeocodeResult.getRegeocodeQuery().getPoint().getLongitude()));
        if (poiList.size() != 0) {
            for (PoiItem poiItem : poiList) {

                beanList.add(new Bean(poiItem.getTitle(), poiItem.getSnippet(), poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()));
            }
            // The adapter is told to redraw only when at least one POI came back.
            poiAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // A null result or an empty address list is ignored.
        if (geocodeResult != null) {
            List<GeocodeAddress> geocodeAddressList = geocodeResult.getGeocodeAddressList();
            if (geocodeAddressList != null && geocodeAddressList.size() != 0) {
                GeocodeAddress geocodeAddress = geocodeAddressList.get(0);
            }
        }
    }
}
