package com.galvalio.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvalio.common.di.module.ResultBean.ApiBaseView;

/**
 * Fragment base class. onCreateView inflates getLayoutId() as the content view, then runs
 * initView, initData, setListener and loadData; they run again whenever the view is recreated.
 * Fragments are not registered with EventBus here: those that subscribe register themselves.
 */
public abstract class BaseFragment extends Fragment implements BaseFuncIml, ApiBaseView {
    public final String TAG = getClass().getSimpleName();
    private View mContentView;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(getLayoutId(), container, false);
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
    public void setListener() {
    }

    @Override
    public void reLogin(int requestCode) {
    }

    /**
     * Progress is shown by the host activity (a BaseActivity), so a fragment and its activity
     * share one dialog. Does nothing once the fragment has left its activity.
     */
    @Override
    public void showProgress(String content) {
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
