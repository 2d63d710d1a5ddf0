/*
 * Base for plain fragments with the same two-presenter setup as the dialog base: a PhotoPresenter
 * from initPresenter and a subclass-supplied sub-presenter of type T. Here onCreate only stores
 * the sub-presenter and never calls attachView on it, while onDestroy still detaches and clears
 * it.
 */
package com.dorrovio.jisuban.hm.base;

import android.os.Bundle;

import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.base.BasePresenter;
import com.dorrovio.jisuban.hm.base.mvp.PhotoController;
import com.dorrovio.jisuban.hm.base.mvp.PhotoPresenter;

import javax.inject.Inject;

public abstract class BasePhotoMvpFragment<T extends BasePresenter> extends BaseMvpFragment<PhotoPresenter> implements PhotoController.IView {
    @Inject
    protected T mSubPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mSubPresenter = initSubInject();
        super.onCreate(savedInstanceState);
    }
    protected abstract T initSubInject();
    /**
     * Each subclass must supply this string, though this class never calls it.
     */
    protected abstract String setBucketObjectKey();

    @Override
    public PhotoPresenter initPresenter() {
        return new PhotoPresenter(this);
    }

    @Override
    public void onDestroy() {
        if (mSubPresenter != null) {
            mSubPresenter.detachView();
            mSubPresenter = null;
        }
        super.onDestroy();
    }
}
