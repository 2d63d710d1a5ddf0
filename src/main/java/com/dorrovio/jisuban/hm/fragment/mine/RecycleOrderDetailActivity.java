/*
 * Screen for one recycle order: it sets its layout and builds its presenter with itself as the
 * view. Its lifecycle hooks and both detail callbacks have empty bodies, so no request is made
 * here and a detail reply changes nothing on screen.
 */
package com.dorrovio.jisuban.hm.fragment.mine;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.RecycleOrderDetailBean;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.RecycleOrderDetailController;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.RecycleOrderDetailPrestener;

public class RecycleOrderDetailActivity extends BaseMvpActivity<RecycleOrderDetailPrestener> implements RecycleOrderDetailController.IView {
    /**
     * The presenter is built with this activity, which lets it call recycleDetailSuccess or
     * recycleDetailFail back.
     */
    @Override
    protected RecycleOrderDetailPrestener initInject() {
        return new RecycleOrderDetailPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycle_order_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void recycleDetailSuccess(RecycleOrderDetailBean bean) {

    }

    @Override
    public void recycleDetailFail(String error) {

    }
}
