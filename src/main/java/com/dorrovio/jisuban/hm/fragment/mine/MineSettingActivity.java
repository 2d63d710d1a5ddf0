/*
 * Shows the user settings screen: it fills the profile, version and cache-size labels, and it
 * wires each row to profile editing, password change, agreement web pages, a push toggle, cache
 * clearing, account cancellation, a version check and logout. Each onResume asks the presenter for
 * user info, and UserInfoSuccess fills in the avatar, nickname, gender and phone. The version row
 * sends the platform and the installed version to the presenter. versionUpdataSuccess then opens a
 * download dialog only when the result reports an update with a non-empty URL. That dialog creates
 * mAppUpdater, and its progress callback throttles redraws through the shared lastTime and
 * lastProgress fields.
 */
package com.dorrovio.jisuban.hm.fragment.mine;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.UpdataVersionBean;
import com.galvalio.common.bean.UserInfoBean;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.CacheUtils;
import com.galvalio.common.utils.CommonUtil;
import com.galvalio.common.utils.ImageFileCache;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.ToastUtils;
import com.galvalio.common.widget.roundview.CircleImageView;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.MineSettingController;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.MineSettingPrestener;
import com.dorrovio.jisuban.hm.login.PswdLoginActivity;
import com.dorrovio.jisuban.hm.pop.DefaultDialog;
import com.dorrovio.jisuban.hm.pop.TitleProblemPop;
import com.dorrovio.jisuban.hm.ui.mine.MineCenterActivity;
import com.dorrovio.jisuban.hm.ui.mine.ModifyPswdActivity;
import com.dorrovio.jisuban.hm.web.PubWebActivity;
import com.king.app.dialog.AppDialog;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.AppUpdateCallback;
import com.king.app.updater.util.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

// 个人设置页面
public class MineSettingActivity extends BaseMvpActivity<MineSettingPrestener> implements MineSettingController.IView {
    @Override
    public void versionUpdataSuccess(UpdataVersionBean bean) {
        // Three gates must all pass: a successful response with code "0", then the result's update
        // flag, then a non-empty download URL. Any other combination shows nothing.
        if(bean.isSuccess()&&bean.getCode().equals("0")){
            if(bean.getResult().isIfUp()){
                if(!TextUtils.isEmpty(bean.getResult().getUrl())){
                    showUpDataDialog(bean);
                }
            }
        }
    }

    /**
     * The dialog has two states. First it shows the button row for choosing. After commit it shows
     * the download row, with the percent label, the progress bar and a cancel text. Each call
     * inflates a new dialog.
     */
    private void showUpDataDialog(UpdataVersionBean bean) {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View inflate = View.inflate(this, R.layout.dialog_version_updata, null);
        //初始化控件
        final TextView cancel = (TextView) inflate.findViewById(R.id.versionchecklib_version_dialog_cancel);
        TextView msg = (TextView) inflate.findViewById(R.id.tv_msg);
        TextView title = (TextView) inflate.findViewById(R.id.tv_title);
        final TextView commit = (TextView) inflate.findViewById(R.id.versionchecklib_version_dialog_commit);
        final LinearLayout ll_button=(LinearLayout)inflate.findViewById(R.id.ll_button);
        final LinearLayout ll_download=(LinearLayout)inflate.findViewById(R.id.ll_download);
        final ProgressBar id_progress=(ProgressBar)inflate.findViewById(R.id.id_progress);
        final TextView tv_data=(TextView)inflate.findViewById(R.id.tv_data);
        final TextView downLoad=(TextView)inflate.findViewById(R.id.cancel);
        // The message text is fixed and does not come from the bean. The title embeds the server
        // version, so "2.1" becomes "新版本V2.1更新说明".
        msg.setText("优化用户体验\n" + "修复已知Bug");
        title.setText("新版本V" + bean.getResult().getVersion() + "更新说明");
        cancel.setText("暂不升级");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  取消按钮点击事件
                dialog.dismiss();
            }
        });
        // The updater is created when the dialog is built, not on commit. The commit listener, the
        // cancel-download listener and the progress callback all share this one instance through
        // the field, and a later dialog replaces it.
        mAppUpdater=new AppUpdater(MineSettingActivity.this,bean.getResult().getUrl());
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  确定按钮点击事件
                mAppUpdater.start();
                // Once the download starts, the two-button row is swapped for the progress row and
                // the cancel-download text appears.
                ll_button.setVisibility(View.GONE);
                ll_download.setVisibility(View.VISIBLE);
                downLoad.setVisibility(View.VISIBLE);
                // This closes whatever dialog the updater library's AppDialog singleton holds. The
                // custom dialog built here stays open so it can show progress.
                AppDialog.INSTANCE.dismissDialog();
            }
        });
        mAppUpdater.setUpdateCallback(new AppUpdateCallback() {
            @Override
            public void onProgress(long progress, long total, boolean isChanged) {
                long thisTime = System.currentTimeMillis();
                //避免回调频繁, 某些机型上回调频繁导致界面卡顿
//1.时间间隔超过200毫秒
//2.或者下载完成
                if (lastTime + 200 < thisTime
                        || progress == total) {
                    // The timestamp is stored before the percent comparison, so even a callback
                    // whose percent has not changed restarts the 200 ms window.
                    lastTime = thisTime;
                    // The percent is rounded to the nearest integer. For example, 512 of 2048
                    // gives 25, and 1023 of 2048 gives 49.95, which becomes 50. Views are redrawn
                    // only when this integer differs from the last one shown.
                    int thisProcess = Math.round(progress * 1.0f / total * 100);
                    if (thisProcess != lastProgress) {
                        lastProgress = thisProcess;
                        String strProgress = thisProcess + "%";
                        LogUtils.i(String.format(Locale.getDefault(), "%s \t(%d/%d)",
                                strProgress, progress, total));
                        tv_data.setText(strProgress);
                        id_progress.setProgress(thisProcess);
                    }
                }
            }
            @Override
            public void onFinish(File file) {
                //下载完成
        }

        });
        downLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download is stopped before the dialog is dismissed, so this text both ends
                // the transfer and closes the window.
                mAppUpdater.stop();
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        // Taps outside the dialog are ignored, but the back key can still dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is 85% of the screen width, so a 1080 px screen gives 918 px. The height
        // wraps the content and the window is centered on screen.
        attributes.width = (int) (ScreenSizeUtils.getInstance(this).getScreenWidth() * 0.85f);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //    重力 相对于屏幕
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        dialog.show();


    }

    @Override
    public void versionUpdataFail(String msg) {

    }

    private LinearLayout ll_clear_cache,ll_clear_account;
    private LinearLayout ll_ts;
    private LinearLayout ll_version;
    private LinearLayout ll_header;
    private LinearLayout ll_nickName;
    private LinearLayout ll_sex;
    private TextView title;
    private ImageView back;
    private LinearLayout ll_modify_phone;
    private LinearLayout ll_xieyi;
    private LinearLayout ll_provice;
    private Switch switch_mine;
    private TextView tv_exit;
    /**
     * Created lazily by showTitlePop on first use and reused on later calls.
     */
    private TitleProblemPop mPop;
    /**
     * All three fields are set only inside showUpDataDialog. lastProgress is the last percent
     * shown and lastTime is the millisecond time of the last accepted progress callback. Both
     * start at 0.
     */
    private AppUpdater mAppUpdater;
    private int lastProgress;
    private long lastTime;
    private TextView tv_version;
    private TextView tv_cache;
    private TextView tv_gender;
    private TextView tv_nick_name;
    private TextView tv_phone;
    private CircleImageView civ_header;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_setting;
    }

    @Override
    public void initData() {
        // The version and cache size are read once here. The cache label is refreshed again only
        // after clearing in showTitlePop. If sizing the cache throws, the label keeps its layout
        // text.
        tv_version.setText(CommonUtil.getVersion(this));
        try {
            String totalCacheSize = ImageFileCache.getTotalCacheSize(this);
            tv_cache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User info is requested on every resume, so changes made in MineCenterActivity show when
        // the user comes back to this screen.
        mPresenter.UserInfo();
    }

    @Override
    protected MineSettingPrestener initInject() {
        return new MineSettingPrestener(this);
    }

    @Override
    public void initView() {
        title = (TextView) findViewById(R.id.center_title);
        back = (ImageView) findViewById(R.id.img_back);
        civ_header = (CircleImageView) findViewById(R.id.civ_header);
        tv_nick_name = (TextView) findViewById(R.id.tv_nick_name);
        tv_gender = (TextView) findViewById(R.id.tv_gender);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_version = (TextView) findViewById(R.id.tv_version);
        tv_cache = (TextView) findViewById(R.id.tv_cache);
        //清除缓存
        ll_clear_cache = (LinearLayout)findViewById(R.id.ll_clear_cache);
        //注销账号
        ll_clear_account = (LinearLayout)findViewById(R.id.ll_clear_account);
        //消息推送
        ll_ts =(LinearLayout)findViewById(R.id.ll_ts);
//        版本更新
        ll_version = (LinearLayout)findViewById(R.id.ll_version);
//        头像
        ll_header = (LinearLayout)findViewById(R.id.ll_header);
//        个人设置 昵称
        ll_nickName = (LinearLayout)findViewById(R.id.ll_nickName);
//        个人设置 性别
        ll_sex = (LinearLayout)findViewById(R.id.ll_sex);
//        修改密码
        ll_modify_phone = (LinearLayout) findViewById(R.id.ll_modify_phone);
        tv_exit = (TextView) findViewById(R.id.tv_exit);
        //用户协议
        ll_xieyi = findViewById(R.id.ll_xieyi);
        ll_provice = findViewById(R.id.ll_provice);
        switch_mine = findViewById(R.id.switch_mine);
        // The switch mirrors the stored type: 0 means unchecked, and any other value means
        // checked.
        if(UserManager.getUserSwitchType()==0){
            switch_mine.setChecked(false);
        }else{
            switch_mine.setChecked(true);
        }

//      设置标题
        title.setText("个人设置");
    }


    @Override
    public void setListener() {
        // The avatar, nickname and gender rows all open the same profile center screen.
        ll_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineCenterActivity.startCenter(MineSettingActivity.this);
            }
        });
        ll_nickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineCenterActivity.startCenter(MineSettingActivity.this);
            }
        });
        ll_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineCenterActivity.startCenter(MineSettingActivity.this);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_modify_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MineSettingActivity.this, ModifyPswdActivity.class);
                startActivity(intent);
            }
        });
       // The new state is decided from the stored value, not from the switch's own checked state,
       // so the view and the stored type stay paired. A stored 0 becomes checked and saves 1;
       // otherwise the switch is unchecked and 0 is saved.
       switch_mine.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if(UserManager.getUserSwitchType()==0){
                   switch_mine.setChecked(true);
                   UserManager.saveUserSitchType(1);
               }else{
                   switch_mine.setChecked(false);
                   UserManager.saveUserSitchType(0);
               }
           }
       });
        ll_clear_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popType 1 selects the cache-clearing branch in showTitlePop's confirm handler.
                showTitlePop(1, "确定清除本地缓存？");
            }
        });
        ll_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PubWebActivity.startWeb(MineSettingActivity.this, "https://info.example/serviceAgreement.html", true, "用户协议");
            }
        });
        ll_provice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PubWebActivity.startWeb(MineSettingActivity.this, "https://info.example/privacyAgreement.html", true, "隐私政策");
            }
        });
        ll_clear_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A warning dialog with three actions. Confirming closes it and opens the
                // verification screen. The xieyi callback opens the content screen and leaves the
                // dialog open.
                DefaultDialog titleProblemPop = new DefaultDialog(MineSettingActivity.this);
                titleProblemPop.setText("如您一旦注销账号，账号内的余额、金币、会员权益等均不能找回，请您谨慎操作！", "取消", "确定",true);
                titleProblemPop.show();
                titleProblemPop.setOnClickListener(new DefaultDialog.OnClickListener() {
                    @Override
                    public void cancel() {
                        titleProblemPop.dismiss();
                    }

                    @Override
                    public void sure() {
                        titleProblemPop.dismiss();
                        Intent intent = new Intent(MineSettingActivity.this, ExitVerityActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void xieyi() {
                        Intent intent = new Intent(MineSettingActivity.this, ExitContentActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
        ll_ts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // A fresh confirmation dialog is built on each tap instead of reusing mPop.
                    TitleProblemPop titleProblemPop = new TitleProblemPop(MineSettingActivity.this);
                    titleProblemPop.setText("确定要关闭推送？", "取消", "确定",true);
                    titleProblemPop.show();
                    titleProblemPop.setOnClickListener(new TitleProblemPop.OnClickListener() {
                        @Override
                        public void cancel() {
                            titleProblemPop.dismiss();
                        }

                        @Override
                        public void sure() {
                            titleProblemPop.dismiss();
                        }
                    });
            }
        });
        ll_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request body holds "appForm" set to "android" and "version" set to the
                // installed version string. The presenter answers through versionUpdataSuccess or
                // versionUpdataFail.
                Map<String, Object> mapBody = new HashMap<String, Object>();
                mapBody.put("appForm", "android");
                mapBody.put("version",CommonUtil.getVersion(MineSettingActivity.this));
                mPresenter.versionUpdata(mapBody);
            }
        });
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出登录
                mPresenter.nativeLogout();
                // The presenter's logout request is issued first. Then UserManager.logOff runs
                // with the password-login activity as its target.
                UserManager.logOff(MineSettingActivity.this, PswdLoginActivity.class);
            }
        });
    }

    @Override
    protected void handleUnauthorizedEvent() {

    }

    @Override
    public void loadData() {

    }
    /**
     * The shared mPop is reused, and its text and listener are replaced on every call. The popType
     * from the latest call therefore decides what confirm does. Only type 1 is handled.
     */
    public void showTitlePop(final int popType, String text) {
        if (mPop == null) {
            mPop = new TitleProblemPop(MineSettingActivity.this);
        }
        mPop.setText(text, "取消", "确定", true);
        mPop.show();
        mPop.setOnClickListener(new TitleProblemPop.OnClickListener() {
            @Override
            public void cancel() {
                mPop.dismiss();
            }

            @Override
            public void sure() {
                switch (popType) {
                    case 1: // 是否确定清除缓存
                        mPop.dismiss();
                        // The cache is cleared and then re-measured, so the label shows what
                        // remains. The success toast appears even if re-measuring throws.
                        CacheUtils.clearAllCache(MineSettingActivity.this);
                        try {
                            String totalCacheSize = ImageFileCache.getTotalCacheSize(MineSettingActivity.this);
                            tv_cache.setText(totalCacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ToastUtils.showMessage("清除缓存成功");
                        break;
                }
            }
        });
    }

    @Override
    public void UserInfoSuccess(UserInfoBean bean) {
        // Every field is optional: an empty avatar, nickname or phone leaves the view's previous
        // contents in place.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            if (bean.getCode().equals("0")) {
                if (bean.isSuccess()) {
                    //加载头像
                    if (!TextUtils.isEmpty(bean.getResult().getAvatarUrl())) {
                        Glide.with(MineSettingActivity.this).load(bean.getResult().getAvatarUrl()).into(civ_header);
                    }
                    //加载昵称
                    if (!TextUtils.isEmpty(bean.getResult().getNickname())) {
                        tv_nick_name.setText(bean.getResult().getNickname());
                    }
                    //性别
                    if (bean.getResult().getGender() == 0) {
                        tv_gender.setText("未知");
                    } else if (bean.getResult().getGender() == 1) {
                        tv_gender.setText("男");
                    } else {
                        tv_gender.setText("女");
                    }
                    //加载手机号
                    if (!TextUtils.isEmpty(bean.getResult().getPhone())) {
                        tv_phone.setText(bean.getResult().getPhone());
                    }
                }
            }
        }
    }

    @Override
    public void UserInfoFail(String msg) {

    }
}
