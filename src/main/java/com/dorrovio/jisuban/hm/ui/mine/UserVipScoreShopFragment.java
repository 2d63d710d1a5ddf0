/*
 * Fragment that lists the products requested with typeId 1 in a two-column grid, drawn by
 * UserVipProductScoreAdapter. It has no coupon, name or sort filter. It loads lazily:
 * setUserVisibleHint records visibility and loadData records that the view is ready, and each then
 * calls initLazyData. The request is sent only when both hold. Results refill resultDTOS, the list
 * the adapter shows and that item taps index into to open ShopInfoActivity.
 */
package com.dorrovio.jisuban.hm.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.UserVipProductBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.ShopInfoActivity;
import com.dorrovio.jisuban.hm.ui.mine.adapter.UserVipProductScoreAdapter;
import com.dorrovio.jisuban.hm.ui.mine.mvp.UserVipScoreShopController;
import com.dorrovio.jisuban.hm.ui.mine.mvp.UserVipScoreShopPrestener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserVipScoreShopFragment extends BaseMvpFragment<UserVipScoreShopPrestener> implements UserVipScoreShopController.IView {
    private RecyclerView rv_order;
    List<UserVipProductBean.ResultDTO> resultDTOS = new ArrayList<>();
    UserVipProductScoreAdapter adapter;
    private LinearLayout ll_nodata;
    /**
     * Factory that stores the given int as the serializable argument "title".
     */
    public static UserVipScoreShopFragment get(int title) {
        UserVipScoreShopFragment titleFragment = new UserVipScoreShopFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("title", title);
        titleFragment.setArguments(bundle);
        return titleFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_vip_list;
    }

    @Override
    public void initView() {
        rv_order = getContentView().findViewById(R.id.rv_order);
        ll_nodata = getContentView().findViewById(R.id.ll_nodata);
        rv_order.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Same item layout as the money list, but drawn with the score adapter.
        adapter = new UserVipProductScoreAdapter(R.layout.item_user_vip_produce, resultDTOS);
        rv_order.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Opens the product detail with billing type, category id as "title", id, and
                // visible 0.
                Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
                intent.putExtra("billingType", resultDTOS.get(position).getBillingType());
                intent.putExtra("title", resultDTOS.get(position).getCategoryId());
                intent.putExtra("id", resultDTOS.get(position).getId());
                intent.putExtra("visible", 0);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * These three flags gate initLazyData together; isDataInitiated, when true, stops any further
     * load.
     */
    protected boolean isDataInitiated;
    private boolean isVisibleToUser;
    private boolean isViewInitiated;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A hidden hint only stores false and does not load.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            initLazyData();
        }
    }

    @Override
    public void loadData() {
        // Marks the view as ready; nothing is sent until the fragment is also visible.
        isViewInitiated = true;
        initLazyData();

    }

    private void initLazyData() {
        // Example: loadData runs while the fragment is off screen and stops here; a later
        // setUserVisibleHint(true) passes the check and sends the request.
        if (!isVisibleToUser || !isViewInitiated || isDataInitiated) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // typeId 1 selects this list, where the money list sends 0.
        map.put("typeId", 1);
        map.put("priceRuler", "");
        map.put("soldRuler", "");
        map.put("couponTypeId", "");
        map.put("name", "");
        mPresenter.getVipPorduct(map);
    }

    @Override
    public void setListener() {

    }

    @Override
    public UserVipScoreShopPrestener initPresenter() {
        return new UserVipScoreShopPrestener(this);
    }

    @Override
    public void getVipPorductSuccess(UserVipProductBean bean) {
        // Only a success flag together with code "0" replaces the rows, which are refilled in
        // place so the adapter and the click handler share one list.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            resultDTOS.clear();
            resultDTOS.addAll(bean.getResult());
            adapter.setList(resultDTOS);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getVipPorductFail(String error) {

    }

    @Override
    public void reLogin(int defaultShow) {

    }
}
