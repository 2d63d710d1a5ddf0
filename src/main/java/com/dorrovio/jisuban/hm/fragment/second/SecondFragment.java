/*
 * Supplies an MVP fragment that inflates the fragment_second layout and binds it to a
 * SecondPrestener; reLogin and its other hook overrides all have empty bodies.
 */
package com.dorrovio.jisuban.hm.fragment.second;

import com.galvalio.common.base.BaseMvpFragment;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.second.mvp.SecondController;
import com.dorrovio.jisuban.hm.fragment.second.mvp.SecondPrestener;

public class SecondFragment extends BaseMvpFragment<SecondPrestener> implements SecondController.IView {
    public static final String TAG = "SecondFragment";

    @Override
    public void reLogin(int action) {

    }

    @Override
    public SecondPrestener initPresenter() {
        // Passes this fragment as the view, so the presenter reports back through the
        // SecondController.IView contract.
        return new SecondPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_second;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }
}
