/*
 * Base for dialog fragments that carry two presenters: a PhotoPresenter from initPresenter for the
 * photo credential calls, and a second presenter of type T that each subclass supplies. onCreate
 * gets the sub-presenter and attaches this fragment to it before the parent onCreate runs, and
 * onDestroy detaches and drops it before the parent teardown.
 */
package com.dorrovio.jisuban.hm.base;

import android.os.Bundle;

import com.galvalio.common.base.BaseMvpDialogFragment;
import com.galvalio.common.base.BasePresenter;
import com.dorrovio.jisuban.hm.base.mvp.PhotoController;
import com.dorrovio.jisuban.hm.base.mvp.PhotoPresenter;

import javax.inject.Inject;

public abstract class BasePhotoMVPDialogFragment<T extends BasePresenter> extends BaseMvpDialogFragment<PhotoPresenter>  implements PhotoController.IView {
    @Inject
    protected T mSubPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The subclass's return value overwrites the field, so it is the presenter actually used;
        // a null return is tolerated by attach and onDestroy.
        mSubPresenter = initSubInject();
        // Attaching before super.onCreate means the sub-presenter already has its view while the
        // parent setup runs.
        attach();
        super.onCreate(savedInstanceState);
    }

    protected abstract T initSubInject();
    protected void attach() {
        if (mSubPresenter != null) {
            mSubPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mSubPresenter != null) {
            mSubPresenter.detachView();
            // Clearing the field makes a repeated onDestroy skip the detach through the null
            // check.
            mSubPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public PhotoPresenter initPresenter() {
        // Each call builds a new PhotoPresenter bound to this fragment as its view.
        return new PhotoPresenter(this);
    }
}
