/*
 * Shows the current user's published listings for one status tab, with pull-to-refresh and paging,
 * by way of a presenter. The tab title stored by getInstance is turned into a numeric status in
 * initLazyData, which builds the paged request; myPublishSuccess then either replaces or extends
 * listDTOS depending on page. Row actions (stock dialog, take off shelf, edit, confirmed delete)
 * call the presenter, and each of their success callbacks resets to page 1 and clears the list
 * before reloading. Requests go out only after loadData has marked the view ready and
 * setUserVisibleHint has marked the fragment visible.
 */
package com.dorrovio.jisuban.hm.fragment.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.ModifyInventoryBean;
import com.galvalio.common.bean.MyPublishBean;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.mine.adapter.NyPublishAdapter;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.NyPublishController;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.NyPublishPrestener;
import com.dorrovio.jisuban.hm.pop.TitleProblemPop;
import com.dorrovio.jisuban.hm.ui.home.BarterPublishActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我的发布
public class NyPublishFragment extends BaseMvpFragment<NyPublishPrestener> implements NyPublishController.IView {

    private RecyclerView rv_order;
    private SmartRefreshLayout refresh;
    private LinearLayout ll_nodata;
    private boolean isVisibleToUser;//是否对Fragment可见
    protected boolean isDataInitiated;//Fragment载入的时候是否初始化了数据
    private boolean isViewInitiated;//视图是否初始化
    /**
     * 1-based page sent as pageNum; page 1 means a result replaces the list, any higher page
     * appends to it.
     */
    private int page = 1;
    private int size = 20;
    NyPublishAdapter adapter;
    /**
     * Chosen from the tab title on every load; a title matching none of the four branches leaves
     * the previous value, which starts at 0.
     */
    int status;
    /**
     * The same list object is handed to the adapter, so click positions from the adapter index
     * straight into it.
     */
    List<MyPublishBean.ResultDTO.ListDTO> listDTOS = new ArrayList<>();
    /**
     * Counter shown in the stock dialog; it is a field, so its value carries over from one dialog,
     * and one item, to the next.
     */
    int inventory = 1;

    /**
     * The title put in the arguments must be non-null, because initLazyData calls equals on it to
     * pick the status.
     */
    public static NyPublishFragment getInstance(String title) {
        NyPublishFragment sf = new NyPublishFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("title", title);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycle_order;
    }

    @Override
    public void initData() {
    }

    /**
     * This and loadData both call initLazyData. Whichever runs second passes the guard and sends
     * the first request. Each showing reloads from page 1, so it replaces the list.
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
    public void initView() {
        rv_order = getContentView().findViewById(R.id.rv_order);
        refresh = getContentView().findViewById(R.id.refresh);
        ll_nodata = getContentView().findViewById(R.id.ll_nodata);
        rv_order.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter is built over listDTOS itself, so clearing or filling that list changes what
        // is shown once the adapter is notified.
        adapter = new NyPublishAdapter(R.layout.item_ny_publish, listDTOS);
        rv_order.setAdapter(adapter);
        //item跳转
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PublishInfoDetailActivity.class);
                // PublishInfoDetailActivity reads this "id" extra and requests the detail with it.
                intent.putExtra("id", listDTOS.get(position).getId());
                startActivity(intent);
            }
        });
        //回调
        adapter.PublishItemLick(new NyPublishAdapter.PublistItemCLick() {
            @Override
            public void KuC(int position) {
                // Opens the bottom stock dialog bound to this row's id; confirming it sends
                // modifyInventory.
                InventoryDialog(listDTOS.get(position).getId());
            }

            @Override
            public void soldOut(int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", listDTOS.get(position).getId());
                // On success OffShelfSuccess reloads from page 1, so the item leaves this tab's
                // list.
                mPresenter.OffShelf(map);
            }

            @Override
            public void EditClick(int position) {
                Intent intent = new Intent(getActivity(), BarterPublishActivity.class);
                // The edit screen receives the id under "dataId", not "id" as the detail screen
                // does.
                intent.putExtra("dataId", listDTOS.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void DeleteClick(int position) {
                TitleProblemPop titleProblemPop = new TitleProblemPop(getActivity());
                titleProblemPop.setText("提示", "确定要删除该产品吗？", "取消", "确定", true);
                titleProblemPop.show();
                titleProblemPop.setOnClickListener(new TitleProblemPop.OnClickListener() {
                    @Override
                    public void cancel() {
                        titleProblemPop.dismiss();
                    }

                    @Override
                    public void sure() {
                        // On success, deleteYhSuccess reloads from page 1.
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", listDTOS.get(position).getId());
                        mPresenter.deleteYh(map);
                        titleProblemPop.dismiss();
                    }
                });
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared and the adapter notified before the request, so old rows
                // disappear at once rather than when the response comes.
                page = 1;
                listDTOS.clear();
                adapter.notifyDataSetChanged();
                initLazyData();
                // The refresh spinner is closed straight away, not when the response arrives.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is not rolled back if this request returns nothing.
                page++;
                initLazyData();
                // As with refresh, the load-more footer closes before the response is back.
                refresh.finishLoadMore();
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void loadData() {
        // Marks the view as built; initLazyData still sends nothing until setUserVisibleHint has
        // also reported visibility.
        isViewInitiated = true;
        initLazyData();
    }

    private void initLazyData() {
        // A request needs all three conditions: visible, view built, and isDataInitiated still
        // false.
        if (!isVisibleToUser || !isViewInitiated || isDataInitiated) {
            return;
        }
        String title = getArguments().getString("title");
        // Example: a tab created with "已下架" sends status 3 and one created with "待审核" sends status
        // 1.
        if (title.equals("在卖")) {
            status = 2;
        } else if (title.equals("已下架")) {
            status = 3;
        } else if (title.equals("待审核")) {
            status = 1;
        } else if (title.equals("审核失败")) {
            status = 4;
        }
        // Request body is {pageNum, pageSize, param: {status}}; for example the second load-more
        // from a fresh tab sends pageNum 3, pageSize 20.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", size);
        Map<String, Object> Param = new HashMap<>();
        Param.put("status", status);
        map.put("param", Param);
        mPresenter.myPublish(map);
    }

    @Override
    public void reLogin(int erroCode) {

    }

    @Override
    public NyPublishPrestener initPresenter() {
        return new NyPublishPrestener(this);
    }

    @Override
    public void myPublishSuccess(MyPublishBean bean) {
        // A response is used only when the success flag is set and the code is the string "0"; any
        // other reply leaves the list and views untouched.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            if (bean.getResult().getList() != null && bean.getResult().getList().size() > 0) {
                // Page 1 clears before adding, so a reload replaces rows; for example page 2 with
                // 20 items after a full page 1 leaves 40 rows.
                if (page == 1) {
                    listDTOS.clear();
                }
                listDTOS.addAll(bean.getResult().getList());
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
                // An empty page past the first leaves the current rows and views as they are, so
                // the end of the data does not hide the list.
                if (page == 1) {
                    refresh.setVisibility(View.GONE);
                    ll_nodata.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void myPublishFail(String error) {
        // Undoes the page++ from load-more so the next attempt asks for the same page again; page
        // 1 is never decremented.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void modifyInventoryFail(String error) {

    }

    @Override
    public void modifyInventorySuccess(ModifyInventoryBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // After a stock change the list is reset and reloaded from page 1 so the new stock
            // shows.
            page = 1;
            listDTOS.clear();
            adapter.notifyDataSetChanged();
            initLazyData();
        }
    }

    @Override
    public void OffShelfFail(String error) {

    }

    @Override
    public void OffShelfSuccess(ModifyInventoryBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            page = 1;
            listDTOS.clear();
            adapter.notifyDataSetChanged();
            initLazyData();
        }
    }

    @Override
    public void deleteYhFail(String error) {

    }

    @Override
    public void deleteYhSuccess(ModifyInventoryBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            page = 1;
            listDTOS.clear();
            adapter.notifyDataSetChanged();
            initLazyData();
        }
    }

    private void InventoryDialog(String id) {
        // Builds a full-width dialog docked at the bottom; the id is captured by the confirm
        // listener.
        final Dialog dialog = new Dialog(getActivity(), R.style.NormalDialogStyle);
        View view = View.inflate(getActivity(), R.layout.dialog_inventory, null);
        EditText et_num = (EditText) view.findViewById(R.id.et_num);
        ImageView iv_reduce = (ImageView) view.findViewById(R.id.iv_reduce);
        ImageView iv_add = (ImageView) view.findViewById(R.id.iv_add);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
        // The text starts from the shared inventory field, not from the item's current stock.
        et_num.setText(inventory + "");
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus and minus change the field and rewrite the text, so a number typed by hand
                // is replaced by the counter's next value.
                inventory++;
                et_num.setText(String.valueOf(inventory));
            }
        });
        iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inventory--;
                et_num.setText(String.valueOf(inventory));
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                map.put("id",id);
                // The stock is sent as whatever text the field holds when confirmed, as a String;
                // typed edits are sent but never copied back into inventory.
                map.put("stock",et_num.getText().toString());
                mPresenter.modifyInventory(map);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and wrap height with bottom gravity make the dialog sit across the bottom of
        // the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度自适应
        lp.gravity = Gravity.BOTTOM;// 从底部弹出
        window.setAttributes(lp);
        dialog.show();
    }
}
