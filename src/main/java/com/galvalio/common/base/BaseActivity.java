package com.galvalio.common.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galvalio.common.di.didata.RealCommonEvent;
import com.galvalio.common.di.didata.UnauthorizedEvent;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;
import com.galvalio.common.manager.EventBusManager;
import com.galvalio.common.manager.MCActivityManager;
import com.galvalio.common.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity base class. onCreate sets the layout from getLayoutId(), then runs initView, initData,
 * setListener and loadData in that order. Every activity is registered with EventBus from onCreate
 * to onDestroy, so subclasses only add @Subscribe methods and must not register themselves.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseFuncIml, ApiBaseView {
    public final String TAG = getClass().getSimpleName();
    protected Activity activity;

    private LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getLayoutId());
        MCActivityManager.push(getClass().getName(), this);
        EventBusManager.registerEventBus(this);
        // initView first: several initData methods fill views that initView looks up.
        initView();
        initData();
        setListener();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MCActivityManager.setTopActivity(this);
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        EventBusManager.unRegisterEventBus(this);
        MCActivityManager.pop(getClass().getName());
        super.onDestroy();
    }

    /**
     * Posted by NetErrorException when the session is no longer valid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnauthorizedEvent(UnauthorizedEvent event) {
        handleUnauthorizedEvent();
    }

    /**
     * Posted by NetErrorException when the nickname and avatar failed the real-person check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealCommonEvent(RealCommonEvent event) {
        showRealDialog();
    }

    /**
     * Does nothing here; screens that react to a lost session override it.
     */
    protected void handleUnauthorizedEvent() {
    }

    public void showRealDialog() {
    }

    /**
     * Called by MCActivityManager right before it finishes this activity.
     */
    public void finishStatic() {
    }

    @Override
    public void reLogin(int requestCode) {
    }

    /**
     * Tells the user there is no network connection (screens check NetWorkUtils first).
     */
    protected void showIntnetDialog() {
        new AlertDialog.Builder(this)
                .setMessage("网络连接错误，请检查网络设置")
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * May be called from any thread (upload callbacks); the dialog is shown on the UI thread.
     */
    @Override
    public void showProgress(final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // hideProgress() releases the dialog, so recreate it when needed
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(BaseActivity.this);
                }
                loadingDialog.initLoading(content);
                loadingDialog.show();
            }
        });
    }

    @Override
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });
    }
}
