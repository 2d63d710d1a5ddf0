/*
 * Drives an energy screen where the user signs in daily, taps energy balls on an EnergyTree view
 * to collect them, and opens task lists that can play a rewarded video. initView binds the views
 * and starts loading the reward ad, setListener wires the clicks, and onResume asks the presenter
 * for the sign-in list, task lists, a page of energy balls and the energy total. The presenter
 * answers through the IView callbacks, which refill shared lists in place and notify the adapters
 * and the ball view. A granted reward or a collected ball is reported back through the presenter,
 * and each later response refreshes only the parts it covers.
 */
package com.dorrovio.jisuban.hm.ui.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.czhj.sdk.common.utils.DeviceUtils;
import com.czhj.sdk.common.utils.Dips;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.BallModel;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.EnergyInfoBean;
import com.galvalio.common.bean.EnergyListBean;
import com.galvalio.common.bean.EnergyTree;
import com.galvalio.common.bean.SignListBean;
import com.galvalio.common.bean.TaskLilstBean;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.CommonUtil;
import com.galvalio.common.utils.DateTimeUtils;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ToastUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.ui.home.adapter.LiveTaskAdapter;
import com.dorrovio.jisuban.hm.ui.home.adapter.NewTaskAdapter;
import com.dorrovio.jisuban.hm.ui.home.adapter.QianAdapter;
import com.dorrovio.jisuban.hm.ui.home.adapter.TaskListAdapter;
import com.dorrovio.jisuban.hm.ui.home.mvp.EngerController;
import com.dorrovio.jisuban.hm.ui.home.mvp.EngerPrestener;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each presenter response is applied only when isSuccess() is true and the code equals "0". Every
 * failure callback is empty, so on any failure the screen keeps whatever it last showed.
 */
public class EngerActivity extends BaseMvpActivity<EngerPrestener> implements EngerController.IView {
    private ImageView img_back, img;
    private TextView center_title;
    private RecyclerView rv_task, rv_qian;
    private EnergyTree mWaterFlake;
    private TextView tv_sign_num, tv_sport_num;
    private TextView tv_dayTask, tv_liveTask, tv_newTask, tv_sign, tv_info;
    private ScrollView sv_view;
    private LinearLayout ll_tit;
    private TextView tv_sport_data;
    private RelativeLayout rl_energy_detail;

    /**
     * The same list object is refilled for each energy page and handed to the EnergyTree, so its
     * size is what onItemClick checks to decide when to fetch the next page.
     */
    private List<BallModel> mBallList = new ArrayList<>();

    QianAdapter adapter;
    /**
     * page starts at 1 and only grows, in onItemClick. onResume and signSuccess send the current
     * page, so after paging they reload that page rather than the first one.
     */
    int page = 1;
    int pageSize = 8;

    TaskListAdapter taskAdatper;
    private TaskListAdapter.TaskLiveInterface dayTaskClick;
    LiveTaskAdapter liveTaskAdapter;
    NewTaskAdapter newTaskAdapter;
    /**
     * The adapters below are built over these list objects, and the success callbacks clear and
     * refill the same objects rather than replacing them.
     */
    List<SignListBean.ResultDTO.SignInListDTO> signInListDTOS = new ArrayList<>();
    //天天任务
    List<TaskLilstBean.ResultDTO.DaysTaskDTO> daysTaskList = new ArrayList<>();
    //新手任务
    List<TaskLilstBean.ResultDTO.NewTaskDTO> newTaskList = new ArrayList<>();
    //实时任务
    List<TaskLilstBean.ResultDTO.PointTaskDTO> liveTask = new ArrayList<>();
    List<EnergyListBean.ResultDTO.ListDTO> energyList = new ArrayList<>();
    /**
     * Created once in initAd and reused: each close loads the next ad, and every task tab shows it
     * only when isReady() is true.
     */
    private WMRewardAd rewardVideoAd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_energy;
    }

    @Override
    public void initData() {

    }

    /**
     * 奖励视频
     */
    private void initAd() {
        // The ad size is sent in pixels. On a 1080x2400 screen at density 3.0, width is 1080 and
        // height is 2400 minus 300 px (100dp), which gives 2100.
        Map<String, Object> formats = new HashMap<>();
        formats.put("ad_key_width", DeviceUtils.getRealMetrics(this).widthPixels);// 单位px
        formats.put("ad_key_height", DeviceUtils.getRealMetrics(this).heightPixels - Dips.dipsToIntPixels(100, this));// 单位px，屏幕高度减去100dp
        //此处请求的multiAdContentId需要替换为自己平台上创建的
        WMRewardAdRequest wmRewardAdRequest = new WMRewardAdRequest("YOUR_REWARD_PLACEMENT_ID", UserManager.getUserId(), formats);
        // The listener set below reads this field, so it must be assigned before the listener can
        // fire.
        rewardVideoAd = new WMRewardAd(this, wmRewardAdRequest);
        rewardVideoAd.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {

            }

            @Override
            public void onVideoAdLoadError(WindMillError error, String placementId) {

            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {

            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {

            }

            @Override
            public void onVideoAdPlayError(WindMillError error, String placementId) {

            }

            @Override
            public void onVideoAdClicked(AdInfo adInfo) {
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                // Loading again here keeps one ad ready for the next tap. Without this line only
                // the first load in initAd would ever be shown.
                rewardVideoAd.loadAd();
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, WMRewardInfo wmRewardInfo) {
                // Only a non-null reward info that reports isReward() counts. The task is reported
                // with id 5, and completeSuccess is empty, so nothing on screen refreshes after
                // it.
                if (wmRewardInfo != null && wmRewardInfo.isReward()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("taskId", 5);
                    mPresenter.complete(map);
                }
            }
        });
        //开始拉取广告
        if (rewardVideoAd != null) {
            // The first load starts here; onVideoAdClosed loads the next ad.
            rewardVideoAd.loadAd();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        // initAd runs before any view is bound, so the ad request starts as early as possible and
        // rewardVideoAd exists before any click handler can use it.
        initAd();
        img_back = findViewById(R.id.img_back);
        center_title = findViewById(R.id.center_title);
        center_title.setText("获取能量值");
        img = findViewById(R.id.img);
        mWaterFlake = findViewById(R.id.custom_view);
        rv_qian = findViewById(R.id.rv_qian);
        sv_view = findViewById(R.id.sv_view);
        ll_tit = findViewById(R.id.ll_tit);
        tv_sport_data = findViewById(R.id.tv_sport_data);
        rl_energy_detail = findViewById(R.id.rl_energy_detail);
        tv_sign = findViewById(R.id.tv_sign);
        tv_sign_num = findViewById(R.id.tv_sign_num);
        rv_task = findViewById(R.id.rv_task);
        tv_dayTask = findViewById(R.id.tv_dayTask);
        tv_liveTask = findViewById(R.id.tv_liveTask);
        tv_newTask = findViewById(R.id.tv_newTask);
        tv_info = findViewById(R.id.tv_info);
        tv_sport_num = findViewById(R.id.tv_sport_num);
        // Title bar ll_tit is shown once the scroll view passes 200 px and hidden again at 200 or
        // less. For example, scrollY 201 shows it and scrollY 200 hides it.
        sv_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 200) {
                    ll_tit.setVisibility(View.VISIBLE);
                } else {
                    ll_tit.setVisibility(View.GONE);

                }
            }
        });
        // Sign-in days are laid out seven to a row.
        rv_qian.setLayoutManager(new GridLayoutManager(this, 7));
        adapter = new QianAdapter(R.layout.item_energy_qian, signInListDTOS);
        rv_qian.setAdapter(adapter);

        rv_task.setLayoutManager(new LinearLayoutManager(this));
        // The daily tab is the one shown by default, over daysTaskList, which is still empty until
        // TaskListSuccess fills it.
        taskAdatper = new TaskListAdapter(R.layout.item_task_energy, daysTaskList);
        rv_task.setAdapter(taskAdatper);

        // Kept in a field: each switch back to the daily tab builds a new adapter that needs it too.
        dayTaskClick = new TaskListAdapter.TaskLiveInterface() {
            @Override
            public void LiveClick(int position) {
                // The ad is loaded in initAd and again after each close. If it is not ready yet,
                // the tap does nothing and no task is reported.
                if (rewardVideoAd != null && rewardVideoAd.isReady()) {
                    rewardVideoAd.show(EngerActivity.this, null);
                }

            }
        };
        // The handler is set on this first adapter, and the tv_dayTask click sets it again on each
        // new adapter it builds.
        taskAdatper.TaskLiveInterface(dayTaskClick);
        mWaterFlake.setOnBallItemListener(new EnergyTree.OnBallItemListener() {
            @Override
            public void onItemClick(BallModel model) {
                // The guard drops taps that come too close together, so one ball is not reported
                // twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The toast shows before the server answers, so it appears even if receivePoint
                // later fails.
                Toast.makeText(EngerActivity.this, "收取了" + model.getValue() + "能量", Toast.LENGTH_SHORT).show();
                Map<String, Object> map = new HashMap<>();
                map.put("id", model.getId());
                mPresenter.receivePoint(map);


                // mBallList is not shortened here; it only changes when the next energy page
                // arrives. So i is 0 only when the current page held exactly one ball. For
                // example, a page with one ball gives size 1, i 0, and page 1 becomes 2 and is
                // requested. A page with three balls gives i 2 and no request.
                int i = mBallList.size() - 1;

                if (i == 0) {
                    page++;
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("pageNum", page);
                    map1.put("pageSize", pageSize);
                    mPresenter.energyList(map1);
                }


                Log.i("FXR", "onItemClick: " + i);

            }
        });
    }


    @Override
    protected void onResume() {
        // Every return to this screen, including from the detail screens opened in setListener,
        // reloads all four pieces of data.
        super.onResume();
        mPresenter.signList();
        mPresenter.TaskList();

        Map<String, Object> map1 = new HashMap<>();
        map1.put("pageNum", page);
        map1.put("pageSize", pageSize);
        mPresenter.energyList(map1);


        mPresenter.energyInfo();
    }

    @Override
    public void setListener() {
        // The energy detail and sport data buttons go through the double-click guard before
        // opening their screens, so a fast second tap does not open a second screen.
        rl_energy_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(EngerActivity.this, EnergyDetailActivity.class);
                startActivity(intent);
            }
        });
        // img and img_back both close this screen.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_sport_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(EngerActivity.this, SportDataActivity.class);
                startActivity(intent);
            }
        });
        // Signing in goes through the presenter. signSuccess then reloads the sign list and the
        // current energy page.
        tv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPresenter.sign();
            }
        });
        // Each tab switch sets the selected tab's text to one color and the other two to another,
        // installs a new LinearLayoutManager and builds a new adapter over the shared list.
        tv_dayTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                tv_dayTask.setTextColor(getResources().getColor(R.color.color_57B31C));
                tv_liveTask.setTextColor(getResources().getColor(R.color.color_171717));
                tv_newTask.setTextColor(getResources().getColor(R.color.color_171717));
                rv_task.setLayoutManager(new LinearLayoutManager(EngerActivity.this));
                taskAdatper = new TaskListAdapter(R.layout.item_task_energy, daysTaskList);
                rv_task.setAdapter(taskAdatper);
                // This daily-tab adapter is brand new, so the stored dayTaskClick must be attached
                // again or its taps would not show the ad.
                taskAdatper.TaskLiveInterface(dayTaskClick);
                taskAdatper.notifyDataSetChanged();
            }
        });
        // A new live adapter is built on every tap and kept in liveTaskAdapter, so TaskListSuccess
        // can notify it if it has been opened.
        tv_liveTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                tv_dayTask.setTextColor(getResources().getColor(R.color.color_171717));
                tv_liveTask.setTextColor(getResources().getColor(R.color.color_57B31C));
                tv_newTask.setTextColor(getResources().getColor(R.color.color_171717));
                rv_task.setLayoutManager(new LinearLayoutManager(EngerActivity.this));
                liveTaskAdapter = new LiveTaskAdapter(R.layout.item_task_energy, liveTask);
                rv_task.setAdapter(liveTaskAdapter);
                liveTaskAdapter.notifyDataSetChanged();
                // The handler is attached after setAdapter. This works because it is only read on
                // a later tap.
                liveTaskAdapter.TaskLiveInterface(new LiveTaskAdapter.LiveTaskLiveInterface() {
                    @Override
                    public void LiveTaskClick(int position) {
                        // Same rule as the daily list: the ad is shown only when the loaded ad
                        // reports ready.
                        if (rewardVideoAd != null && rewardVideoAd.isReady()) {
                            rewardVideoAd.show(EngerActivity.this, null);
                        }

                    }
                });

            }
        });
        // Like the live tab, the newest NewTaskAdapter is kept in a field for TaskListSuccess to
        // notify. Its taps follow the same ready check before showing the ad.
        tv_newTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                tv_dayTask.setTextColor(getResources().getColor(R.color.color_171717));
                tv_liveTask.setTextColor(getResources().getColor(R.color.color_171717));
                tv_newTask.setTextColor(getResources().getColor(R.color.color_57B31C));
                rv_task.setLayoutManager(new LinearLayoutManager(EngerActivity.this));
                newTaskAdapter = new NewTaskAdapter(R.layout.item_task_energy, newTaskList);
                rv_task.setAdapter(newTaskAdapter);
                newTaskAdapter.notifyDataSetChanged();
                newTaskAdapter.TaskLiveInterface(new NewTaskAdapter.NewTaskLiveInterface() {
                    @Override
                    public void NewTaskClick(int position) {
                        if (rewardVideoAd != null && rewardVideoAd.isReady()) {
                            rewardVideoAd.show(EngerActivity.this, null);
                        }

                    }
                });
            }
        });
    }

    @Override
    protected EngerPrestener initInject() {
        // Supplies the presenter that BaseMvpActivity keeps as mPresenter, which every request in
        // this class goes through.
        return new EngerPrestener(this);
    }

    @Override
    public void signListSuccess(SignListBean bean) {
        if (bean.isSuccess()) {
            if (bean.getCode().equals("0")) {
                // The sign-in day count comes straight from the result and is shown whether or not
                // today is already signed.
                tv_sign_num.setText("已签到" + bean.getResult().getSignInDays() + "天");
                signInListDTOS.clear();
                signInListDTOS.addAll(bean.getResult().getSignInList());
                // setList is given the same list object the adapter was built with, so the
                // refilled contents are what it shows.
                adapter.setList(signInListDTOS);
                adapter.notifyDataSetChanged();
                // Today's date, formatted by DateTimeUtils.getStandardTime, is compared as a
                // string with the last sign-in date from the server. Only an exact match switches
                // the button to the signed-in text; any other value, including a different format,
                // shows the sign-in text.
                if (DateTimeUtils.getStandardTime(System.currentTimeMillis()).equals(bean.getResult().getLastSignInDate())) {
                    tv_sign.setText("已签到");
                } else {
                    tv_sign.setText("签到");
                }
            }
        }
    }

    @Override
    public void signListFail(String s) {

    }

    @Override
    public void signSuccess(BaseResponseResultBean bean) {
        // A successful sign-in may add energy balls, so the current page is fetched again along
        // with the sign list.
        if (bean.isSuccess()) {
            if (bean.getCode().equals("0")) {
                ToastUtils.showMessage("签到成功");
                mPresenter.signList();
                Map<String, Object> map = new HashMap<>();
                map.put("pageNum", page);
                map.put("pageSize", pageSize);
                mPresenter.energyList(map);
            }
        }
    }

    @Override
    public void signFail(String s) {

    }

    @Override
    public void TaskListSuccess(TaskLilstBean bean) {
        if (bean.isSuccess()) {
            if (bean.getCode().equals("0")) {
                // All three lists are cleared and refilled in place. The adapters hold these same
                // list objects, so a tab opened later shows the new contents. Every existing
                // adapter is notified below.
                daysTaskList.clear();
                newTaskList.clear();
                liveTask.clear();
                // Display text is written into the server's own task objects before they are
                // copied. The task with id 2 also has its finish number set to 1 and gets a
                // different text.
                for (int i = 0; i < bean.getResult().getDaysTask().size(); i++) {
                    if (bean.getResult().getDaysTask().get(i).getId() == 2) {
                        bean.getResult().getDaysTask().get(i).setFinishNumber(1);
                        bean.getResult().getDaysTask().get(i).setDic("登录用户获得能量" + bean.getResult().getDaysTask().get(i).getRewardValue() + "g");
                    } else {
                        bean.getResult().getDaysTask().get(i).setDic("每次获得能量" + bean.getResult().getDaysTask().get(i).getRewardValue() + "g");
                    }
                    // id为3和4的任务不在天天任务中显示
                    if (bean.getResult().getDaysTask().get(i).getId() != 3 && bean.getResult().getDaysTask().get(i).getId() != 4) {
                        daysTaskList.add(bean.getResult().getDaysTask().get(i));
                    }
                }
                for (int i = 0; i < bean.getResult().getNewTask().size(); i++) {
                    // The new-user task with id 1 is marked finished with finish number 1 and
                    // given its own text. Every other new task gets the per-time reward text and
                    // is kept.
                    if (bean.getResult().getNewTask().get(i).getId() == 1) {
                        bean.getResult().getNewTask().get(i).setFinishNumber(1);
                        bean.getResult().getNewTask().get(i).setDic("注册用户获得能量" + bean.getResult().getNewTask().get(i).getRewardValue() + "g");
                    } else {
                        bean.getResult().getNewTask().get(i).setDic("每次获得能量" + bean.getResult().getNewTask().get(i).getRewardValue() + "g");
                    }
                    newTaskList.add(bean.getResult().getNewTask().get(i));
                }
                for (int i = 0; i < bean.getResult().getPointTask().size(); i++) {
                    bean.getResult().getPointTask().get(i).setDic("每次获得能量" + bean.getResult().getPointTask().get(i).getRewardValue() + "g");
                    // Every point task gets the per-time text, but the one with id 6 is left out
                    // of the live list.
                    if (bean.getResult().getPointTask().get(i).getId() != 6) {
                        liveTask.add(bean.getResult().getPointTask().get(i));
                    }
                }
                taskAdatper.setList(daysTaskList);
                taskAdatper.notifyDataSetChanged();
                // The live and new adapters are null until their tab has been opened once, so they
                // are notified only if they exist.
                if (liveTaskAdapter != null) liveTaskAdapter.notifyDataSetChanged();
                if (newTaskAdapter != null) newTaskAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void TaskListFail(String s) {

    }

    @Override
    public void energyListSuccess(EnergyListBean bean) {
        if (bean.isSuccess()) {
            if (bean.getCode().equals("0")) {
                // Both lists are cleared first, so each page fully replaces the balls shown. An
                // empty page leaves the tree with no balls.
                mBallList.clear();
                energyList.clear();
                energyList.addAll(bean.getResult().getList());
                for (int i = 0; i < energyList.size(); i++) {
                    // Each ball gets the task name, the task value with "g" appended (for example
                    // value 12 becomes "12g"), and the item id that onItemClick sends to
                    // receivePoint.
                    mBallList.add(new BallModel(energyList.get(i).getTaskName(), energyList.get(i).getTaskValue() + "g", energyList.get(i).getId()));
                }
                // 等控件布局完成后再设置数据源
                mWaterFlake.post(new Runnable() {
                    @Override
                    public void run() {
                        mWaterFlake.setModelList(mBallList);
                    }
                });
            }
        }
    }

    @Override
    public void energyListFail(String s) {

    }

    @Override
    public void receivePointSuccess(BaseResponseResultBean bean) {
        if (bean.isSuccess()) {
            if (bean.getCode().equals("0")) {
                // Only the total is reloaded after a collect. The balls stay as they are until the
                // next energy list arrives.
                mPresenter.energyInfo();
            }
        }
    }

    @Override
    public void receivePointFail(String s) {

    }

    @Override
    public void energyInfoSuccess(EnergyInfoBean bean) {
        if (bean.isSuccess()) {
            if (bean.getCode().equals("0")) {

                // Values above 1000 are shown in kilograms. For example, 2500 is divided by 1000d
                // to give 2.5 before CommonUtil.popularityTwoDown formats it. Exactly 1000 is not
                // above the limit, so it shows as "1000g".
                if (bean.getResult().getPointValue() > 1000) {
                    //算下保留两位小数
                    tv_info.setText(CommonUtil.popularityTwoDown(bean.getResult().getPointValue() / 1000d) + "kg");
                } else {
                    tv_info.setText(bean.getResult().getPointValue() + "g");
                }
            }
        }
    }

    @Override
    public void energyInfoFail(String s) {

    }

    @Override
    public void completeSuccess(Object bean) {

    }

    @Override
    public void completeFail(String s) {

    }
}
