/*
 * Ties a presenter to a bottom-sheet fragment's lifetime. initPresenter builds it in onCreate, and
 * onDestroy detaches and releases it before the base teardown runs, so its subscriptions are
 * cleared first.
 */
package com.galvalio.common.base;

import android.os.Bundle;

public abstract class BaseMvpSheetDialogFragment<T extends BasePresenter> extends BaseSheetDialogFragment {
    protected T mPresenter;


    public abstract T initPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
    }


    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();

    }
}
