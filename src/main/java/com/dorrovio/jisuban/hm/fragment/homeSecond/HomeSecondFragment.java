/*
 * Hosts three tabbed child pages in a pager and, on load, asks the presenter whether a newer app
 * version exists. Tab titles and page fragments sit in two parallel lists that the inner pager
 * adapter reads by position. A reply reporting an update opens a dialog whose confirm button
 * starts an AppUpdater download and switches the dialog to a progress view fed by the updater
 * callback. The fragment also listens on EventBus from initView until onDestroy and shows a
 * re-login dialog when the relogin event arrives.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.UpdataVersionBean;
import com.galvalio.common.utils.CommonUtil;
import com.galvalio.common.utils.Constants;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.view.MyViewPager;
import com.galvalio.common.widget.tablayout.SlidingTabLayout;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.base.MessageEvent;
import com.dorrovio.jisuban.hm.fragment.homeSecond.mvp.HomeSecondController;
import com.dorrovio.jisuban.hm.fragment.homeSecond.mvp.HomeSecondPrestener;
import com.dorrovio.jisuban.hm.manager.AccountManger;
import com.dorrovio.jisuban.hm.ui.home.EngerActivity;
import com.king.app.dialog.AppDialog;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.AppUpdateCallback;
import com.king.app.updater.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSecondFragment extends BaseMvpFragment<HomeSecondPrestener> implements HomeSecondController.IView {
    public static final String TAG = "HomeFragment";
    private MyViewPager vp_order;
    SlidingTabLayout stl_tab;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private TextView tv_home_enger;
    /**
     * Starting pager position; 1 opens the middle one of the three tabs.
     */
    int index = 1;
    /**
     * Created anew each time the update dialog is shown; the dialog's cancel button stops the
     * download it started.
     */
    private AppUpdater mAppUpdater;
    /**
     * Time of the last progress update drawn, used to draw at most one update per 200 ms.
     */
    private long lastTime;
    /**
     * Last percentage drawn, so repeated values are skipped.
     */
    private int lastProgress;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_second;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events only in
        // between.
        EventBus.getDefault().register(this);
        stl_tab = (SlidingTabLayout) getContentView().findViewById(R.id.stl_tab);
        vp_order = (MyViewPager) getContentView().findViewById(R.id.vp_order);
        tv_home_enger = (TextView) getContentView().findViewById(R.id.tv_home_enger);
        // Titles and fragments are added in the same order because MyPagerAdapter takes both by
        // the same position.
        titles.add("易货");
        titles.add("推荐");
        titles.add("现金");
        mFragmentList.add(YhMoreFragment.get("易货"));
        mFragmentList.add(RecommendSecondFragment.get("推荐"));
        mFragmentList.add(MoneyZeroFragment.get("现金"));

        // Uses the child fragment manager, so the pages are managed by this fragment rather than
        // by the activity.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp_order.setAdapter(mAdapter);
        stl_tab.setViewPager(vp_order, titles);
        vp_order.setCurrentItem(index);
    }

    @Override
    public void loadData() {
        /**
         * 检查版本更新
         */
        Map<String,Object> map000 = new HashMap<>();
        map000.put("appForm", "android");
        // Sends the platform name and the installed version; the answer comes back in
        // versionUpdataSuccess or versionUpdataFail.
        map000.put("version",CommonUtil.getVersion(getActivity()));
        mPresenter.versionUpdata(map000);
    }

    @Override
    public void setListener() {
        tv_home_enger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap inside the utility's double-click window is ignored, so the screen
                // is not opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    // 双击事件
                    return;
                }
                Intent intent = new Intent(getActivity(), EngerActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void reLogin(int re) {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only the relogin event type is acted on; any other MessageEvent is ignored.
        if (event.getType()== Constants.EVENTBUS_RELOGIN){
            AccountManger.getInstance().ReloginDialog(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public HomeSecondPrestener initPresenter() {
        return new HomeSecondPrestener(this);
    }

    @Override
    public void versionUpdataSuccess(UpdataVersionBean bean) {
        // The dialog opens only when the reply succeeded with code "0", reports an update and
        // carries a non-empty URL for AppUpdater to download.
        if (bean.isSuccess() && bean.getCode().equals("0")){
            if (bean.getResult().isIfUp()){
                if (!TextUtils.isEmpty(bean.getResult().getUrl())){
                    showUpDataDialog(bean);
                }
            }
        }
    }
    private void showUpDataDialog(UpdataVersionBean listDTO) {
        Dialog dialog = new Dialog(getContext(), R.style.NormalDialogStyle);
        View inflate = View.inflate(getContext(), R.layout.dialog_version_updata, null);
        TextView versionchecklib_version_dialog_cancel = inflate.findViewById(R.id.versionchecklib_version_dialog_cancel);
        TextView tv_msg = inflate.findViewById(R.id.tv_msg);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView versionchecklib_version_dialog_commit = inflate.findViewById(R.id.versionchecklib_version_dialog_commit);
        LinearLayout ll_button = inflate.findViewById(R.id.ll_button);
        LinearLayout ll_download = inflate.findViewById(R.id.ll_download);
        ProgressBar id_progress = inflate.findViewById(R.id.id_progress);
        TextView tv_data = inflate.findViewById(R.id.tv_data);
        TextView cancel = inflate.findViewById(R.id.cancel);
        // The message text is fixed; only the version number in the title comes from the reply.
        tv_msg.setText("优化用户体验\n修复已知Bug");
        tv_title.setText("新版本V"+listDTO.getResult().getVersion()+"更新说明");
        versionchecklib_version_dialog_cancel.setText("暂不升级");

        versionchecklib_version_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Bound to the reply's URL before the buttons that start and stop it are wired.
        mAppUpdater = new AppUpdater(getContext(), listDTO.getResult().getUrl());
        versionchecklib_version_dialog_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the download, swaps the button row for the progress row with its own
                // cancel button, and dismisses AppDialog's shared dialog.
                mAppUpdater.start();
                ll_button.setVisibility(View.GONE);
                ll_download.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.VISIBLE);
                AppDialog.INSTANCE.dismissDialog();
            }
        });
        mAppUpdater.setUpdateCallback(new AppUpdateCallback() {
            @Override
            public void onProgress(long current, long total, boolean isChange) {
                long time = System.currentTimeMillis();
                // Skips updates that come within 200 ms of the last one drawn, except the final
                // one where current equals total, so the time check never drops the last update.
                if (lastTime + 200 >= time && current != total) {
                    return;
                }
                lastTime = time;
                // Rounds to a whole percentage: 512 of 2048 bytes gives 25, and 1023 of 2048 gives
                // round(49.95) = 50.
                int progress = Math.round(current * 1.0f / total * 100);
                // Percentages that have not changed are neither redrawn nor logged.
                if (progress == lastProgress) {
                    return;
                }
                lastProgress = progress;
                String per=progress + "%";
                LogUtils.i(String.format(Locale.getDefault(), "%s \t(%d/%d)", per, current, total));
                tv_data.setText(per);
                id_progress.setProgress(progress);
            }


            @Override
            public void onFinish(File file) {

            }

        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the running download and closes the dialog.
                mAppUpdater.stop();
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        // A touch outside does not close the dialog, but the back key still does, since it stays
        // cancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 85% of the screen, e.g. 918 px on a 1080 px wide screen, with the height
        // fitting the content and the dialog centred.
        lp.width = (int) (ScreenSizeUtils.getInstance(getContext()).getScreenWidth() * 0.85f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void versionUpdataFail(String errorMsg) {

    }

    /**
     * Serves pages and tab titles from the two parallel lists; getCount follows mFragmentList, so
     * titles needs an entry for each fragment.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the instance built in initView instead of creating a new page.
            return mFragmentList.get(position);
        }
    }
}
