/*
 * Switches a FragmentActivity's container between fragments registered under integer tab keys,
 * creating each fragment on first show and hiding, rather than removing, the previous one. addTab
 * records a key's class and tag and detaches any fragment the FragmentManager already holds under
 * that tag, so changeTab can reattach it later. mLastTab tracks the visible tab between calls.
 * detachAll detaches every fragment and drops the references, so switching to another tab
 * afterwards builds a fresh fragment. Transaction failures are logged and answered by starting
 * MainActivity in a new task.
 */
package com.dorrovio.jisuban.hm.tab;

import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.galvalio.common.CommonApplication;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.orhanobut.logger.Logger;

public class TabManager {

    public static final int HOME_KEY = 1;
    public static final int SECOND_KEY = 2;
    public static final int THIRD_KEY = 3;
    public static final int FOUR_KEY = 4;
    public static final int ME_KEY = 5;
    private static final String TAG = "TabManager";
    private final FragmentActivity mActivity;
    private final int mContainerId;
    /**
     * put replaces any earlier entry for the same key.
     */
    private final SparseArray<TabInfo> mTabs = new SparseArray<TabInfo>();

    /**
     * Tab shown last. Null until the first changeTab.
     */
    private TabInfo mLastTab;

    private static final class TabInfo {
        private final Class<?> clss;
        private final String tag;
        /**
         * Null until changeTab first shows the tab. detachAll sets it back to null.
         */
        private Fragment fragment;

        TabInfo(String _tag, Class<?> _class) {
            clss = _class;
            tag = _tag;
        }
    }

    public TabManager(FragmentActivity activity, int containerId) {
        mActivity = activity;
        mContainerId = containerId;
    }

    public void addTab(int key, Class<?> clss, String tag) {
        TabInfo info = new TabInfo(tag, clss);
        // A fragment found by tag, for example after the activity is recreated, is reused instead
        // of being created again.
        info.fragment = mActivity.getSupportFragmentManager().findFragmentByTag(tag);
        if (info.fragment != null && !info.fragment.isDetached()) {
            //已存在的 fragment 先 detach 掉
            FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.detach(info.fragment);
            try {
                // The commit is skipped on a finishing or destroyed activity, but the entry is
                // still registered below.
                if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    fragmentTransaction.commit();
                }
            } catch (Exception e) {
                Logger.e(TAG, "addTab: " + e.getMessage());
                startMainActivity();
            }
        }
        mTabs.put(key, info);
    }


    /**
     * 将所有的 tab 全部 detach
     */
    public void detachAll() {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
        FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mTabs.size(); i++) {
            TabInfo tabInfo = mTabs.valueAt(i);
            if (tabInfo != null && tabInfo.fragment != null) {
                fragmentTransaction.detach(tabInfo.fragment);
                tabInfo.fragment = null;
            }
        }
        if (mActivity != null && !mActivity.isFinishing()) {
            try {
                if (!mActivity.isDestroyed()) {
                    fragmentTransaction.commit();
                } else {
                    fragmentTransaction.commitAllowingStateLoss();
                }
            } catch (Exception e) {
                Logger.e(TAG, "detachAll: " + e.getMessage());
                startMainActivity();
            }
        }
    }

    public void changeTab(int key) {
        try {
            if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                return;
            }
            TabInfo newTab = mTabs.get(key);
            // Selecting the current tab again does nothing. A key never added gives null, which
            // hides the current tab and leaves nothing shown.
            if (mLastTab != newTab) {
                FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
                if (mLastTab != null) {
                    if (mLastTab.fragment != null) {
                        // 本质是FragmentManager 的 hide
                        fragmentTransaction.hide(mLastTab.fragment);
                    }
                }
                if (newTab != null) {
                    if (newTab.fragment == null) {
                        // Created through the FragmentFactory by class name. With the default
                        // factory, the fragment class needs a public no-argument constructor.
                        newTab.fragment = mActivity.getSupportFragmentManager().getFragmentFactory().instantiate(mActivity.getClassLoader(), newTab.clss.getName());
                        fragmentTransaction.add(mContainerId, newTab.fragment, newTab.tag);
                    } else {
                        /**
                         * 本质就是FragmentManager 的 show
                         */
                        if (newTab.fragment.isDetached()) {
                            // A fragment detached by addTab is reattached before it is shown.
                            fragmentTransaction.attach(newTab.fragment);
                        }
                        fragmentTransaction.show(newTab.fragment);
                    }
                }
                mLastTab = newTab;
                // Allowing state loss keeps a switch after onSaveInstanceState from throwing.
                // executePendingTransactions then applies the change at once, so the fragment
                // exists when changeTab returns.
                fragmentTransaction.commitAllowingStateLoss();
                mActivity.getSupportFragmentManager().executePendingTransactions();
            }
        } catch (Exception e) {
            Logger.e(TAG, "changeTab: " + e.getMessage());
            startMainActivity();
        }
    }

    /**
     * Starting from the application context requires FLAG_ACTIVITY_NEW_TASK. Any failure to start
     * is ignored.
     */
    private void startMainActivity() {
        try {
            Intent intent = new Intent(CommonApplication.getInstance(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CommonApplication.getInstance().startActivity(intent);
        } catch (Exception ex) {

        }
    }

}
