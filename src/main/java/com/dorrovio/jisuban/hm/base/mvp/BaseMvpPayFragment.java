/*
 * Base for fragments that pair BaseMvpFragment with a presenter of type T supplied by each
 * subclass. The presenter is fetched and attached to this fragment in onCreate before the parent
 * setup runs, then detached and cleared in onDestroy before the parent teardown.
 */
package com.dorrovio.jisuban.hm.base.mvp;

import android.os.Bundle;

import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.base.BasePresenter;

public abstract class BaseMvpPayFragment<T extends BasePresenter> extends BaseMvpFragment {

    protected T mSubPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mSubPresenter = initSubInject();
        attach();
        super.onCreate(savedInstanceState);
    }

    protected abstract T initSubInject();

    protected void attach() {
        if (mSubPresenter != null) {
            // A null from initSubInject leaves the fragment with no sub-presenter, and both this
            // method and onDestroy skip it.
            mSubPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mSubPresenter != null) {
            mSubPresenter.detachView();
            mSubPresenter = null;
        }
        super.onDestroy();
    }


    protected int CURRENT_PAY_WAY;
    private int orderId;//缴费单ID

    int item;
    String prices;


}
