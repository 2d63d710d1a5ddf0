/*
 * Builds a bottom-sheet dialog fragment whose base layout wraps a subclass layout, with EventBus
 * registration, a loading dialog and window sizing. onCreateDialog computes a default max height
 * of half the screen and creates a transparent BottomSheetDialog when a context exists, keeping
 * its window. onCreateView inflates the base layout, inserts the subclass layout, registers on the
 * event bus and runs the subclass hooks in a fixed order. onActivityCreated then applies the peek
 * height, max height and dim amount to the stored window. showProgress and hideProgress create and
 * release a LoadingDialog on demand.
 */
package com.galvalio.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.galvalio.common.CommonApplication;
import com.galvalio.common.R;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;
import com.galvalio.common.manager.EventBusManager;
import com.galvalio.common.utils.DisplayUtil;
import com.galvalio.common.widget.dialog.LoadingDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class BaseSheetDialogFragment extends BaseRxSheetDialogFragment implements BaseFuncIml, ApiBaseView {
    public final String TAG = getClass().getSimpleName();
    private static final float DEFAULT_PEEK_HEIGHT_PERCENT = 0.5F;//默认打开的高度，0.5表示半屏
    private static final float DEFAULT_MAX_HEIGHT_PERCENT = 0.5F;//设置最大的高度，1表示全屏
    private View mContentView;
    private View mRootView;
    private FrameLayout view_content;
    protected BaseActivity mActivity;

    private Window mWindow;

    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host activity is a BaseActivity. Any other host throws
        // ClassCastException here.
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public abstract int getLayoutId();

    /**
     * The layout is inflated without a parent and appended to view_content, so onCreateView must
     * have looked up view_content first. With no activity the step is skipped and getContentView
     * returns null.
     */
    public void setRealContentView() {
        if (getActivity() != null) {
            mContentView = getActivity().getLayoutInflater().inflate(getLayoutId(), null, false);
            view_content.addView(mContentView);
        }
    }

    public View getContentView() {
        return mContentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.base_fragment_layout, container, false);//base_fragment_layout基础的一些xml布局
        view_content = mRootView.findViewById(R.id.view_content); //内容布局
        // This registration is paired with unRegisterEventBus in onDestroy.
        EventBusManager.registerEventBus(this);
        // The subclass layout is added before the hooks run, so initData, initView and setListener
        // can already reach its views through getContentView.
        setRealContentView();   //传入的layout
        initDataView();
        initData();
        initView();
        setListener();
        loadData();
        return mRootView;
    }

    /**
     * A LoadingDialog is created only when none exists, so repeated calls reuse the same one.
     */
    private void initDataView() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //底部
        setPeekHeight();
        setMaxHeight();
        if (mWindow != null) {
            //设置背景的透明度   0-1之间
            mWindow.setDimAmount(getDimAmount());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The result is truncated to an int. For example, a 1920 px screen gives 1920 × 0.5 = 960
        // px, which setMaxHeight later applies as the window height.
        int defaultMaxHeight = (int) (DisplayUtil.getScreenHeight(CommonApplication.getContext()) * DEFAULT_MAX_HEIGHT_PERCENT);
        setDefaultMaxHeight(defaultMaxHeight);
        setDefaultMaxHeight(defaultMaxHeight);
        Dialog dialog;
        // Without a context the parent's dialog is used. Otherwise a BottomSheetDialog in the
        // transparent style is created.
        if (getContext() == null) {
            dialog = super.onCreateDialog(savedInstanceState);
        } else {
            //加入了底部的透明效果
            dialog = new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);
        }
        // The window is kept so onActivityCreated can size and dim it.
        mWindow = dialog.getWindow();
        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unRegisterEventBus(this);
    }


    private void setPeekHeight() {
        // The peek height is applied only when it is positive. The getBottomSheetBehavior call
        // also refreshes mBehavior, which is why the next line can use the field directly.
        if (getPeekHeight() > 0 && mWindow != null && getBottomSheetBehavior() != null) {
            mBehavior.setPeekHeight(getPeekHeight());
        }
    }

    private void setMaxHeight() {
        // The window takes full width and the max height, anchored to the bottom of the screen.
        if (getMaxHeight() > 0 && mWindow != null) {
            mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getMaxHeight());
            mWindow.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void showProgress(String msg) {
        // hideProgress() releases the dialog, so recreate it when needed
        initDataView();
        loadingDialog.initLoading(msg);
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        // Calling this before any showProgress does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Override to change how much the background is dimmed. Window.setDimAmount takes 0 for no
     * dimming up to 1 for fully dark.
     */
    protected float getDimAmount() {
        return 0.5F;
    }
}
