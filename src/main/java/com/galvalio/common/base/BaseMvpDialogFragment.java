/*
 * Gives a dialog fragment a presenter plus the four setup steps that BaseFuncIml declares. The
 * presenter exists before onCreateView, so initView, initData, setListener and loadData can all
 * use it on the freshly inflated layout. Progress calls go to the host activity, so no dialog is
 * kept here.
 */
package com.galvalio.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.galvalio.common.di.module.ResultBean.ApiBaseView;

/**
 * Dialog fragment that owns a presenter (created in onCreate, detached in onDestroy) and runs the
 * same setup steps as BaseFragment once its view is inflated from getLayoutId().
 */
public abstract class BaseMvpDialogFragment<T extends BasePresenter> extends DialogFragment implements BaseFuncIml, ApiBaseView {
    /**
     * Null when initPresenter returns null, and again after onDestroy.
     */
    protected T mPresenter;
    /**
     * The view from the latest onCreateView; getContentView returns null before the first inflate.
     */
    private View mContentView;

    public abstract T initPresenter();

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false the layout is not added to the container here; the returned view
        // is what the fragment shows.
        mContentView = inflater.inflate(getLayoutId(), container, false);
        // These steps run again on each new view, so they must cope with being called more than
        // once.
        initView();
        initData();
        setListener();
        loadData();
        return mContentView;
    }

    public View getContentView() {
        return mContentView;
    }

    @Override
    public void onDestroy() {
        // The guard covers subclasses whose initPresenter returns null.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void reLogin(int requestCode) {
    }

    /**
     * Shown by the host activity, as in BaseFragment.
     */
    @Override
    public void showProgress(String content) {
        // instanceof is false when getActivity() is null, so a detached dialog does nothing here.
        if (getActivity() instanceof ApiBaseView) {
            ((ApiBaseView) getActivity()).showProgress(content);
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof ApiBaseView) {
            ((ApiBaseView) getActivity()).hideProgress();
        }
    }
}
