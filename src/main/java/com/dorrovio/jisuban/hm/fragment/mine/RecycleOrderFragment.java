/*
 * Shows a paged list of recycle orders filtered by the status passed in as the title, and lets the
 * user cancel an order, accept or refuse a merchant's coordination, or move an order to another
 * store. Each request goes through the presenter, and the answer comes back to an IView callback
 * that acts only when isSuccess is true and the code is "0". Moving a store is a chain of steps: a
 * row's modify click starts location, the device fix (or an IP lookup as fallback) asks for nearby
 * stores, and the store-list answer either opens the bottom dialog or refreshes the open one,
 * depending on dialogType. The fields resultDTOS, pageNum, dialogType, storeId, addressDw and
 * modifyPosition are shared by these callbacks, so the order in which they are set matters. A
 * successful cancel, accept, refuse or store change reloads the list from page 1.
 */
package com.dorrovio.jisuban.hm.fragment.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.common.CommonApplication;
import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.LocationModel;
import com.galvalio.common.bean.RecycleConfirmOrderBean;
import com.galvalio.common.bean.RecycleOrderListBean;
import com.galvalio.common.bean.changeStoreBean;
import com.galvalio.common.location.ILocationListener;
import com.galvalio.common.location.IPAddressManager;
import com.galvalio.common.location.LocationManager;
import com.galvalio.common.utils.LocationUtils;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.mine.adapter.RecycleOrderListAdapter;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.RecycleOrderController;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.RecycleOrderPresener;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.ConfirmStoreListAdapter;
import com.dorrovio.jisuban.hm.pop.PositionDialog;
import com.dorrovio.jisuban.hm.pop.TitleProblemPop;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RecycleOrderFragment extends BaseMvpFragment<RecycleOrderPresener> implements RecycleOrderController.IView {

    SmartRefreshLayout refresh;

    RecyclerView rv_order;
    private String mTitle;
    RecycleOrderListAdapter listAdapter;
    /**
     * Backing list that the adapter was built with and that every row click indexes by adapter
     * position. On page 1, recycleOrderListSuccess replaces this reference with the server's list,
     * and setList then hands the new list to the adapter.
     */
    List<RecycleOrderListBean.ResultDTO.ListDTO> resultDTOS = new ArrayList<>();
    Dialog dialog;
    PositionDialog positionDialog;
    /**
     * Tells ConfirmStoreListSuccess what to do with the next store list. A value of 1 builds a new
     * modify dialog. A value of 2 refills the dialog that is already open. Each path that requests
     * stores sets this value first.
     */
    int dialogType = 1;
    TextView tv_order_location;
    LinearLayout ll_nodata;
    /**
     * Stores shown in the modify dialog, replaced by each store-list answer. The selection flags
     * live on these items.
     */
    List<RecycleConfirmOrderBean.ResultDTO.DataListDTO> listDTOS = new ArrayList<>();
    /**
     * Kept so that onRequestPermissionsResult can dial the same number once the dial permission is
     * granted.
     */
    String phone;
    /**
     * Store picked in the dialog. It is cleared when the dialog is built and when its list is
     * refilled, so the sure button cannot send a pick from an earlier list.
     */
    String storeId;
    /**
     * First address line from device geocoding, shown in the dialog. The IP fallback does not
     * change it.
     */
    String addressDw;
    /**
     * Row being modified. It is read when the dialog's sure button is pressed, after the location
     * and store requests have returned.
     */
    int modifyPosition;

    /**
     * Page sent with the next list request. Pull-to-refresh and every successful action reset it
     * to 1, and load-more adds 1.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    /**
     * The title is stored as mTitle and sent as the status filter of every list request this
     * fragment makes.
     */
    public static RecycleOrderFragment getInstance(String title) {
        RecycleOrderFragment recycleOrderFragment = new RecycleOrderFragment();
        recycleOrderFragment.mTitle = title;
        return recycleOrderFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycle_order;
    }

    @Override
    public RecycleOrderPresener initPresenter() {
        return new RecycleOrderPresener(this);

    }

    @Override
    public void initView() {
        ll_nodata = getContentView().findViewById(R.id.ll_nodata);
        rv_order = getContentView().findViewById(R.id.rv_order);
        refresh = getContentView().findViewById(R.id.refresh);

        rv_order.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // The adapter holds the initial resultDTOS reference. Later pages reach it through setList
        // in recycleOrderListSuccess.
        listAdapter = new RecycleOrderListAdapter(R.layout.item_recycle_order, resultDTOS);
        rv_order.setAdapter(listAdapter);

        listAdapter.RecycleClick(new RecycleOrderListAdapter.RecycleOrderClick() {
            @Override
            public void ModifyClick(int position) {
                // The position is saved because it is needed only later, when the dialog's sure
                // button sends the change, after the asynchronous location and store lookups.
                modifyPosition = position;
                // Set to 1 so that the store list coming back from this location run opens a fresh
                // dialog.
                dialogType = 1;
                initLocation();
            }

            @Override
            public void CancelClick(int position) {
                TitleProblemPop titleProblemPop = new TitleProblemPop(getActivity());
                titleProblemPop.setText("确定取消订单？", "取消", "确认", true);
                titleProblemPop.show();
                titleProblemPop.setOnClickListener(new TitleProblemPop.OnClickListener() {
                    @Override
                    public void cancel() {
                        titleProblemPop.dismiss();
                    }

                    @Override
                    public void sure() {
                        // Only the order id is sent. cancelStoreSuccess then reloads the list from
                        // page 1.
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", resultDTOS.get(position).getId());
                        mPresenter.cancelStore(map);
                        titleProblemPop.dismiss();
                    }
                });
            }

            @Override
            public void AgainClick(int position) {
                TitleProblemPop titleProblemPop = new TitleProblemPop(getActivity());
                titleProblemPop.setText("确定接受商家的协调？", "取消", "确认", true);
                titleProblemPop.show();
                titleProblemPop.setOnClickListener(new TitleProblemPop.OnClickListener() {
                    @Override
                    public void cancel() {
                        titleProblemPop.dismiss();
                    }

                    @Override
                    public void sure() {
                        Map<String, Object> map = new HashMap<>();
                        // Same request shape as cancel, sent to acceptOrder. acceptStoreSuccess
                        // reloads from page 1.
                        map.put("id", resultDTOS.get(position).getId());
                        mPresenter.acceptOrder(map);
                        titleProblemPop.dismiss();
                    }
                });
            }

            @Override
            public void RefuseClick(int position) {
                TitleProblemPop titleProblemPop = new TitleProblemPop(getActivity());
                titleProblemPop.setText("确定拒绝商家的协调？", "取消", "确认", true);
                titleProblemPop.show();
                titleProblemPop.setOnClickListener(new TitleProblemPop.OnClickListener() {
                    @Override
                    public void cancel() {
                        titleProblemPop.dismiss();
                    }

                    @Override
                    public void sure() {
                        Map<String, Object> map = new HashMap<>();
                        // Same request shape again, sent to refuseOrder. refuseStoreSuccess
                        // reloads from page 1.
                        map.put("id", resultDTOS.get(position).getId());
                        mPresenter.refuseOrder(map);
                        titleProblemPop.dismiss();
                    }
                });
            }
        });


        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before requestList so the request asks for the next page; for
                // example, pageNum 1 becomes 2. finishLoadMore runs right away, so the spinner
                // stops before the answer arrives, whatever that answer is.
                pageNum++;
                refresh.finishLoadMore();
                requestList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                // Empties the shown rows at once. The page-1 answer then replaces the list
                // reference.
                resultDTOS.clear();
                refresh.finishRefresh();
                requestList();
            }
        });
    }




    /**
     * Builds a new bottom dialog each time it is called, showing listDTOS with search, re-locate,
     * cancel and confirm actions. Confirming sends changeStore for the row at modifyPosition.
     */
    private void modifyStore(){
        storeId = null;
        dialog = new Dialog(getActivity(), R.style.NormalDialogStyle);
        View view = View.inflate(getActivity(), R.layout.dialog_modify_store, null);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        EditText et_store_name = view.findViewById(R.id.et_store_name);
        TextView tvAgainLocation = view.findViewById(R.id.tv_again_location);
        // Kept in a field so ConfirmStoreListSuccess can update the shown address after a
        // re-location or search.
        tv_order_location = view.findViewById(R.id.tv_order_location);
        TextView tvSearch = view.findViewById(R.id.tv_search);
        RecyclerView rvStore = view.findViewById(R.id.rv_store);

        rvStore.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // This local adapter, not the order list's listAdapter field, is the one the dialog uses.
        // ConfirmStoreListSuccess reaches it through rv_store.
        ConfirmStoreListAdapter listAdapter = new ConfirmStoreListAdapter(R.layout.item_modify_recycle_store, listDTOS);
        rvStore.setAdapter(listAdapter);

        tv_order_location.setText(TextUtils.isEmpty(addressDw)?"":addressDw);

        listAdapter.CallPhoneClick(new ConfirmStoreListAdapter.CallPhoneClick() {
            @Override
            public void CallPhoneClick(int position) {
                phone = listDTOS.get(position).getPhone();
                callPhoneUI(phone);
            }

            @Override
            public void SelectItem(int position) {
                // Keeps a single selection: every flag is cleared, then the tapped one is set.
                // Tapping position 2 after position 0 leaves only position 2 selected, and storeId
                // takes position 2's store.
                for (int i = 0; i < listDTOS.size(); i++) {
                    listDTOS.get(i).setSelect(false);
                }
                listDTOS.get(position).setSelect(true);
                listAdapter.notifyDataSetChanged();
                storeId = listDTOS.get(position).getStoreId();
            }
        });

        tvAgainLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set to 2 so the store list from this new location refills the open dialog
                // instead of opening a second one.
                dialogType = 2;
                initLocation();

            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // A search reuses the last coordinates stored in LocationModel with the typed
                // store name, so it does not trigger a new location request.
                dialogType = 2;
                Map<String, Object> map = new HashMap<>();
                map.put("latitude", LocationModel.getInstance().getLatitude());
                map.put("longitude", LocationModel.getInstance().getLongitude());
                map.put("storeName", et_store_name.getText().toString());
                map.put("classId", "999");

                mPresenter.ConfirmStoreList(map);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks the change until a store has been tapped, since storeId is null after
                // every build or refill.
                if (TextUtils.isEmpty(storeId)) {
                    ToastUtils.showMessage("请先选择心仪的门店");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("id", resultDTOS.get(modifyPosition).getId());
                map.put("storeId", storeId);

                // The dialog stays open here. changeStoreSuccess dismisses it only when the change
                // succeeds.
                mPresenter.changeStore(map);
            }
        });
        dialog.setContentView(view);
        // With both outside touch and back disabled, the dialog closes only through tvCancel or a
        // successful change.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is 75% of the screen height; for example, a 2000 px screen gives a 1500 px
        // dialog, anchored to the bottom.
        params.height = (int) (ScreenSizeUtils.getInstance(CommonApplication.gContext).getScreenHeight() * 0.75f);
        params.gravity = Gravity.BOTTOM;

        window.setAttributes(params);
        dialog.show();
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        // Requests whatever page pageNum currently holds, which is 1 on first load.
        requestList();
    }

    /**
     * Sends beginId 0, pageNum, pageSize 20, and a nested param map whose only key is status, set
     * to mTitle.
     */
    public void requestList() {
        Map<String, Object> map = new HashMap<>();
        map.put("beginId", 0);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);

        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("status", mTitle);

        map.put("param", map1);
        mPresenter.recycleOrderList(map);
    }

    @Override
    public void recycleOrderListSuccess(RecycleOrderListBean recycleOrderListBean) {
        // A response that fails this check, like any fail callback, leaves the list and views as
        // they were.
        if (recycleOrderListBean.isSuccess() && recycleOrderListBean.getCode().equals("0")) {

            // Page 1 replaces resultDTOS with the server list; later pages are appended. Every
            // later click looks up orders by position in this list.
            List<RecycleOrderListBean.ResultDTO.ListDTO> pageList = recycleOrderListBean.getResult().getList();
            // If an earlier answer left resultDTOS null, a later page also falls through to
            // replace it rather than append.
            if (pageNum > 1 && resultDTOS != null) {
                if (pageList != null) {
                    resultDTOS.addAll(pageList);
                }
            } else {
                // A null page list makes resultDTOS null, which shows the empty view below.
                resultDTOS = pageList;
            }
            // An empty or null list hides the refresh layout and shows ll_nodata. Otherwise the
            // adapter gets the current list.
            if (resultDTOS != null && resultDTOS.size() > 0) {
                ll_nodata.setVisibility(View.GONE);
                refresh.setVisibility(View.VISIBLE);
                if (listAdapter != null) {
                    listAdapter.setList(resultDTOS);
                    listAdapter.notifyDataSetChanged();
                }
            } else {
                ll_nodata.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void recycleOrderListFail(String message) {

    }

    @Override
    public void ConfirmStoreListSuccess(RecycleConfirmOrderBean recycleConfirmOrderBean) {
        if (recycleConfirmOrderBean.isSuccess() && recycleConfirmOrderBean.getCode().equals("0")) {
            RecycleConfirmOrderBean.ResultDTO resultDTO = recycleConfirmOrderBean.getResult();
            // Replaces the stores that modifyStore or the refill below will show.
            listDTOS = resultDTO.getDataList();
            // Only a type-1 request opens the dialog; a search or re-location in the open dialog
            // shows its stores there.
            if (dialogType == 1) {
                modifyStore();
            } else if (dialog != null) {
                // The previous pick belonged to the old list, so it is cleared before the new
                // stores are shown.
                storeId = null;
                ((ConfirmStoreListAdapter) ((RecyclerView) dialog.findViewById(R.id.rv_store)).getAdapter()).setList(listDTOS);
                tv_order_location.setText(TextUtils.isEmpty(addressDw)?"":addressDw);
            }
        }
    }

    @Override
    public void ConfirmStoreListFail(String message) {

    }

    @Override
    public void changeStoreSuccess(changeStoreBean changeStoreBean) {
        if (changeStoreBean.isSuccess() && changeStoreBean.getCode().equals("0")) {
            // Shows the server's own message text.
            ToastUtils.showMessage(changeStoreBean.getMessage());
            if (dialog != null) {
                dialog.dismiss();
            }
            // Page 1 replaces the list when it arrives; until then the shown rows keep their orders.
            pageNum = 1;
            requestList();
        }
    }

    @Override
    public void changeStoreFail(String message) {

    }

    @Override
    public void cancelStoreSuccess(changeStoreBean changeStoreBean) {
        if (changeStoreBean.isSuccess() && changeStoreBean.getCode().equals("0")) {
            // Unlike changeStoreSuccess, this clears the rows at once, so they are empty until the
            // page-1 answer arrives.
            pageNum = 1;
            resultDTOS.clear();
            requestList();
        }
    }

    @Override
    public void cancelStoreFail(String message) {

    }

    @Override
    public void acceptStoreSuccess(changeStoreBean changeStoreBean) {
        if (changeStoreBean.isSuccess() && changeStoreBean.getCode().equals("0")) {
            pageNum = 1;
            resultDTOS.clear();
            requestList();
        }
    }

    @Override
    public void acceptStoreFail(String message) {

    }

    @Override
    public void refuseStoreSuccess(changeStoreBean changeStoreBean) {
        if (changeStoreBean.isSuccess() && changeStoreBean.getCode().equals("0")) {
            pageNum = 1;
            resultDTOS.clear();
            requestList();
        }
    }

    @Override
    public void refuseStoreFail(String message) {

    }

    @Override
    public void reLogin(int code) {

    }


    @Override
    public void setListener() {

    }

    /**
     * Shows an explanation dialog and asks for fine and coarse location. Only a grant of all
     * permissions starts a device fix. A partial grant falls back to the IP lookup. A denial only
     * dismisses the dialog, so no store list and no modify dialog follow.
     */
    private void initLocation() {
        PositionDialog positionDialog = new PositionDialog(getActivity());
        positionDialog.setTextDismiss("获取用户定位信息,返回用户附近的门店数据");
        positionDialog.show();
        XXPermissions.with(getActivity())
                .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                        positionDialog.dismiss();
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        positionDialog.dismiss();
                        if (all) {
                            LocationManager.getInstance().startLocation(getActivity(), new ILocationListener() {
                                @Override
                                public void onSuccessLocation(Location location) {
                                    Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
                                    try {
                                        // Asks for up to 10 addresses but uses only the first.
                                        // LocationModel gets that address's coordinates, not the
                                        // raw fix. An empty result sends no store request.
                                        List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10);
                                        if (addresses != null && addresses.size() > 0) {
                                            Address address = addresses.get(0);
                                            addressDw = address.getAddressLine(0);
                                            LocationModel.getInstance().setLatitude(address.getLatitude());
                                            LocationModel.getInstance().setLongitude(address.getLongitude());
                                            LocationModel.getInstance().setProvince(address.getAdminArea());
                                            LocationModel.getInstance().setCity(address.getLocality());
                                            LocationModel.getInstance().setArea(address.getSubLocality());

                                            Map<String, Object> map = new HashMap<>();
                                            map.put("latitude", LocationModel.getInstance().getLatitude());
                                            map.put("longitude", LocationModel.getInstance().getLongitude());
                                            map.put("storeName", "");
                                            map.put("classId", "999");

                                            mPresenter.ConfirmStoreList(map);

                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        initNetworkCity();
                                    }

                                }

                                @Override
                                public void onFailedLocation() {
                                    // The IP lookup updates LocationModel and asks for the stores
                                    // near it.
                                    initNetworkCity();
                                }
                            });

                        } else {
                            initNetworkCity();
                        }
                    }
                });
    }

    /**
     * Fills LocationModel from an IP lookup using the keys regionName, city, lat and lon, and asks
     * for the stores near it. All four are read before any setter runs, so a missing key throws
     * before any field changes and leaves LocationModel as it was.
     */
    private void initNetworkCity() {
        try {
            // A null lookup result does nothing, so no store list is requested.
            JSONObject ipToLocation = LocationUtils.Ip2Location(IPAddressManager.getInstance().getIPAddress(getActivity()));
            if (ipToLocation != null) {
                String regionName = ipToLocation.getString("regionName");
                String city = ipToLocation.getString("city");
                double lat = ipToLocation.getDouble("lat");
                double lon = ipToLocation.getDouble("lon");

                LocationModel.getInstance().setLatitude(lat);
                LocationModel.getInstance().setLongitude(lon);
                LocationModel.getInstance().setProvince(regionName);
                LocationModel.getInstance().setCity(city);

                // Stores near the IP location, as the device location asks for them.
                Map<String, Object> map = new HashMap<>();
                map.put("latitude", lat);
                map.put("longitude", lon);
                map.put("storeName", "");
                map.put("classId", "999");
                mPresenter.ConfirmStoreList(map);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matched in onRequestPermissionsResult to tell the dial permission's answer apart from
     * others.
     */
    private final int CALL_PHONE_REQUEST_CODE = 10001;

    /**
     * Returns true when the dial permission is already held. Otherwise it shows the explanation
     * dialog, starts the request and returns false, and the dial happens later from
     * onRequestPermissionsResult.
     */
    private boolean ifHaveCallPhonePermission() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //没有拨打电话的权限
            positionDialog = new PositionDialog(getActivity());
            positionDialog.setTextDismiss("获取用户拨号权限，使用户联系卖家咨询");
            positionDialog.show();
            // The request is made through this fragment, with the explanation dialog showing.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_REQUEST_CODE);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CALL_PHONE_REQUEST_CODE) {
            // A refusal shows a toast. Otherwise the dialog is dismissed and callPhoneUI runs
            // again with the saved phone, which checks the permission once more before dialling.
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "请添加拨号权限后重试", Toast.LENGTH_SHORT).show();
                positionDialog.dismiss();
            } else {
                positionDialog.dismiss();
                callPhoneUI(phone);
            }
        }
    }

    private void callPhoneUI(String phone) {
        if (ifHaveCallPhonePermission()) {
            // ACTION_DIAL opens the dialer with the number filled in; the user still places the
            // call.
            Uri uri = Uri.parse("tel:" + phone);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        }
    }

}
