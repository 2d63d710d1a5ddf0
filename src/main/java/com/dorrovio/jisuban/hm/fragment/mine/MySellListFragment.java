/*
 * Shows one tab of the user's sell orders, page by page, with the order status taken from the tab
 * title given to getInstance. A request goes out only when the tab is visible and loadData has
 * marked the view ready. setUserVisibleHint, pull-to-refresh and load-more each set the page
 * counter and then pass through that same gate. Results arrive in mysellSuccess, which replaces
 * the list for page 1 and appends for later pages, while mysellFail rolls back a failed page step.
 * Tapping a row opens MySellInfoActivity, and each row's ship button opens a dialog that submits a
 * courier company and tracking number, the latter optionally filled by the barcode scanner.
 */
package com.dorrovio.jisuban.hm.fragment.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.MySellBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.ToastUtils;
import com.github.shenyuanqing.zxingsimplify.zxing.Activity.CaptureActivity;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.mine.adapter.MySellAdapter;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.MySellListController;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.MySellListPrestener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySellListFragment extends BaseMvpFragment<MySellListPrestener> implements MySellListController.IView {


    /**
     * Request code for the barcode scanner; onActivityResult matches it to pick up the scanned
     * number.
     */
    private static final int REQUEST_SCAN = 0;
    private RecyclerView rv_order;
    MySellAdapter adapter;
    private SmartRefreshLayout refresh;
    private LinearLayout ll_nodata;
    String status;
    /**
     * page is 1-based and is the only paging state; size is fixed at 20 per request.
     */
    private int page = 1, size = 20;
    /**
     * Holds the tracking-number box of the most recently opened dialog, so the scan result from
     * onActivityResult lands there; opening another dialog replaces it.
     */
    EditText et_orderNo;

    /**
     * These flags are the two halves of the loading gate: visibility comes from setUserVisibleHint
     * and view readiness from loadData. isDataInitiated must also be false for the gate to open.
     */
    private boolean isVisibleToUser;
    private boolean isViewInitiated;
    protected boolean isDataInitiated;
    /**
     * Backing list handed to the adapter. Click handlers index it by adapter position to get order
     * ids, so it must match the rows shown.
     */
    List<MySellBean.ResultDTO.ListDTO> listDTOS = new ArrayList<>();

    /**
     * The title is stored in the arguments and later mapped to a status code in initLazyData.
     */
    public static MySellListFragment getInstance(String title) {
        MySellListFragment sf = new MySellListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("title", title);
        sf.setArguments(bundle);
        return sf;
    }

    /**
     * Visibility is one half of the loading gate; loadData supplies the other half. Each showing
     * reloads from page 1, so it replaces the list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        if (isVisibleToUser) {
            page = 1;
            initLazyData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycle_order;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        rv_order = getContentView().findViewById(R.id.rv_order);
        refresh = getContentView().findViewById(R.id.refresh);
        ll_nodata = getContentView().findViewById(R.id.ll_nodata);

        rv_order.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new MySellAdapter(R.layout.item_my_sell, listDTOS);
        rv_order.setAdapter(adapter);

        adapter.SellOrderClick(new MySellAdapter.SellWlOrderClick() {
            @Override
            public void WlOrderCLick(int positon) {
                scanDialog(positon);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MySellInfoActivity.class);
                // Uses the same "sellId" key that MySellInfoActivity reads in loadData.
                intent.putExtra("sellId", listDTOS.get(position).getId());
                startActivity(intent);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying first empties the screen at once. The spinner is then
                // stopped without waiting for the response, which arrives later in mysellSuccess.
                page = 1;
                listDTOS.clear();
                adapter.notifyDataSetChanged();
                initLazyData();
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and mysellFail steps it back on
                // failure. For example, a failed page 3 returns the counter to 2, so the next pull
                // retries page 3.
                page++;
                initLazyData();
                refresh.finishLoadMore();
            }
        });

    }

    /**
     * Builds and shows a fresh dialog on each call. The position is looked up in listDTOS only
     * when submit is tapped.
     */
    private void scanDialog(int position) {
        //使用Dialog 3步骤： 1.生成Dialog 2.配置控件、3.自定义Dialog尺寸
        // 1.生成Dialog 并传入主题
        Dialog dialog = new Dialog(getActivity(), R.style.NormalDialogStyle);
        // 2.配置控件
        View dialogView = View.inflate(getActivity(), R.layout.dialog_scan, null);
        // 关闭dialog
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        ImageView iv_scan = dialogView.findViewById(R.id.icon_scan);
        EditText et_company = dialogView.findViewById(R.id.et_company);
        et_orderNo = dialogView.findViewById(R.id.et_orderNo);
        TextView tv_sure = dialogView.findViewById(R.id.tv_sure);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //检查是否有该权限
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showMessage("请设置摄像头权限");
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 200);
                } else {
                    //调取扫一扫
                    toScan();
                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Both fields must be non-empty before anything is sent; each missing one gets its
                // own toast and stops the submit.
                if (TextUtils.isEmpty(et_company.getText().toString())) {
                    ToastUtils.showMessage("填写快递公司");
                    return;
                }
                if (TextUtils.isEmpty(et_orderNo.getText().toString())) {
                    ToastUtils.showMessage("填写快递单号");
                    return;
                }
                // The request body takes orderId from the tapped row, shipCode from the company
                // box and shipNo from the tracking-number box.
                Map<String, Object> params = new HashMap<>();
                params.put("orderId", listDTOS.get(position).getId());
                params.put("shipCode", et_company.getText().toString());
                params.put("shipNo", et_orderNo.getText().toString());

                // The dialog stays open after submit. On success, mysellWlSuccess reloads the list
                // from the first page.
                mPresenter.mysellWl(params);

            }
        });

        // 3.自定义Dialog尺寸
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);// 设置点击外部区域可以取消
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // 根据上下文获取屏幕的尺寸
        ScreenSizeUtils instance = ScreenSizeUtils.getInstance(getContext());
        // 这里设置dialog宽度为屏幕宽度的85%
        wl.width = (int) (instance.getScreenWidth() * 0.85f);// 设置宽度
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;// 居中

        window.setAttributes(wl);
        dialog.show();
    }

    private void toScan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // under REQUEST_SCAN.
        startActivityForResult(intent, REQUEST_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SCAN:
                if (resultCode == Activity.RESULT_OK) {
                    // The scanner returns the code in the "barCode" extra, which overwrites
                    // anything typed in the tracking-number box.
                    String content = data.getStringExtra("barCode");
                    et_orderNo.setText(content);
                }
                break;
        }
    }

    @Override
    public void loadData() {
        // Marks the view ready, the second half of the gate. Whichever of this and a visible hint
        // comes last triggers the first request.
        isViewInitiated = true;
        initLazyData();
    }

    private void initLazyData() {
        // All three conditions must hold, or the call does nothing, including calls from refresh,
        // load-more and mysellWlSuccess.
        if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            String title = getArguments().getString("title");
            // A title outside these five leaves status at its previous value, which is null before
            // any match.
            if (title.equals("全部")) {
                status = "";
            } else if (title.equals("待付款")) {
                status = "10";
            } else if (title.equals("待发货")) {
                status = "20";
            } else if (title.equals("待收货")) {
                status = "30";
            } else if (title.equals("退款/售后")) {
                status = "100";
            }
            // The request has the shape {pageNum, pageSize, param: {status}}, and 全部 sends an
            // empty status string.
            Map<String, Object> map = new HashMap<>();
            map.put("pageNum", page);
            map.put("pageSize", size);
            Map<String, Object> map1 = new HashMap<>();
            map1.put("status", status);
            map.put("param", map1);

            mPresenter.mysell(map);
        }

    }

    @Override
    public MySellListPrestener initPresenter() {
        return new MySellListPrestener(this);
    }

    @Override
    public void reLogin(int code) {

    }

    @Override
    public void mysellSuccess(MySellBean data) {
        if (data.isSuccess() && data.getCode().equals("0")) {
            if (data.getResult().getList() != null && data.getResult().getList().size() > 0) {
                // Page 1 replaces the list and later pages append to it.
                if (page == 1) {
                    listDTOS.clear();
                }
                listDTOS.addAll(data.getResult().getList());

                if (listDTOS != null && listDTOS.size() > 0) {
                    refresh.setVisibility(View.VISIBLE);
                    ll_nodata.setVisibility(View.GONE);
                } else {
                    refresh.setVisibility(View.GONE);
                    ll_nodata.setVisibility(View.VISIBLE);
                }

                adapter.setList(listDTOS);
                adapter.notifyDataSetChanged();
            } else {
                // An empty later page keeps the rows already shown and leaves page unchanged, so
                // after an empty page 3 the next pull asks for page 4. Only an empty page 1
                // switches to the empty-state view.
                if (page == 1) {
                    refresh.setVisibility(View.GONE);
                    ll_nodata.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void mysellWlSuccess(Object data) {
        // Reloads from page 1 after the shipping details are saved; the request goes out only if
        // the loading gate is open.
        page = 1;
        initLazyData();
    }

    @Override
    public void mysellFail(String msg) {
        // Undoes the page step made by load-more; page 1 is never decremented.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void mysellWlFail(String msg) {

    }
}
