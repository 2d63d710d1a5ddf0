package com.galvalio.common.base;

import android.os.Bundle;

/**
 * Activity that owns a presenter. The presenter is created and attached before super.onCreate,
 * so it is ready when initView/initData/loadData run, and detached in onDestroy.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity {
    protected T mPresenter;

    /**
     * May return null (screens without a presenter).
     */
    protected abstract T initInject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = initInject();
        attach();
        super.onCreate(savedInstanceState);
    }

    protected void attach() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
