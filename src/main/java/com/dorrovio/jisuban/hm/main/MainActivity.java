/*
 * Hosts the app's main tabbed screen. It registers four tab fragments with a TabManager, picks a
 * tab from the launch intent, a new intent or a TabEvent, and applies that choice in onResume.
 * Setup also initializes the push, ad and WX SDKs. Every resume re-sends the error-page, change
 * and user-info requests, while loadData sends the task-completion, box and popup requests. The
 * Success and Fail view callbacks may open one of three dialogs, and two static fields,
 * instanceMain and loginType, expose state to other classes.
 */
package com.dorrovio.jisuban.hm.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.DialogDialogBean;
import com.galvalio.common.bean.ErrorPageBean;
import com.galvalio.common.bean.UserInfoBean;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.spreference.PreferenceUtil;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.ToastUtils;
import com.igexin.sdk.PushManager;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.car.ShopCartFragment;
import com.dorrovio.jisuban.hm.fragment.homeSecond.HomeSecondFragment;
import com.dorrovio.jisuban.hm.fragment.mine.MineFragment;
import com.dorrovio.jisuban.hm.fragment.replace.ReplaceFragment;
import com.dorrovio.jisuban.hm.main.mvp.MainController;
import com.dorrovio.jisuban.hm.main.mvp.MainPresenter;
import com.dorrovio.jisuban.hm.tab.TabManager;
import com.dorrovio.jisuban.hm.tab.TabView;
import com.dorrovio.jisuban.hm.tab.event.TabEvent;
import com.dorrovio.jisuban.hm.web.BridgeWebViews;
import com.mob.MobSDK;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.windmill.sdk.WindMillAd;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainController.IView {
    /**
     * Intent extra key holding the tab to select; when it is missing, TabManager.HOME_KEY is used.
     */
    private static final String TAB_KEY = "tab_key";
    private static final String STEP_COUNT_DIFF = "com.dorrovio.jisuban.hm";
    /**
     * Time of the last back press that showed the exit hint; it is zero until the first press.
     */
    private long exitTime;
    /**
     * Static handle to the current instance: set in initData and reset to null in onDestroy.
     */
    public static MainActivity instanceMain;
    private TabManager mTabManager;
    private TabView mTabManageView;
    /**
     * Outcome of the complete request: 0 after completeSuccess, otherwise the code passed to
     * completeFail.
     */
    public static int loginType;
    /**
     * Boolean extra that startMain adds when the launch comes from outside.
     */
    private static final String FROM_OUTSIDE = "from_outside";
    private static final int REQUEST_OAUTH = 1;
    private IWXAPI mIWXAPI;
    /**
     * Tab to show; it is written by initData, onNewIntent and tabChange, and applied on each
     * onResume.
     */
    public int selectTabId = TabManager.HOME_KEY;


    public static void startMain(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Starts this screen on a given tab and ignores a null context. Outside launches add NEW_TASK,
     * which Android requires when the context is not an activity, together with
     * RESET_TASK_IF_NEEDED.
     */
    public static void startMain(Context context, int tabKey, boolean isOutside) {
        if (null == context) return;
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(TAB_KEY, tabKey);
        if (isOutside) {
            intent.putExtra(FROM_OUTSIDE, true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter initInject() {
        return new MainPresenter(this);
    }

    @Override
    public void initData() {
        instanceMain = this;
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to the home tab when the extra is absent.
            selectTabId = intent.getIntExtra(TAB_KEY, TabManager.HOME_KEY);
        }

        PreferenceUtil.setBoolean("isVisiable", false);
        PushManager.getInstance().initialize(this);
        MobSDK.submitPolicyGrantResult(true);
        ads();
    }

    private void ads() {
        // Sets the adult flag, turns on personalized ads and turns off debug output on the shared
        // instance, then starts it with the app id.
        WindMillAd windMillAd = WindMillAd.sharedAds();
        windMillAd.setAdult(true);
        windMillAd.setPersonalizedAdvertisingOn(true);
        windMillAd.setDebugEnable(false);
        windMillAd.startWithAppId(this, "YOUR_WINDMILL_APP_ID");
    }

    @Override
    public void initView() {
        // onResume uses mTabManager and mTabManageView without null checks, so both must be set
        // here before the first resume.
        mTabManager = new TabManager(this, R.id.content_frame);
        mTabManageView = (TabView) getSupportFragmentManager().findFragmentById(R.id.fgTab);
        mTabManager.addTab(1, HomeSecondFragment.class, "HomeFragment");
        mTabManager.addTab(3, ReplaceFragment.class, "ReplaceFragment");
        mTabManager.addTab(4, ShopCartFragment.class, "FindFragment");
        mTabManager.addTab(5, MineFragment.class, "MineFragment");

        // detachAll runs after all four tabs are added; the tab to show is chosen later by
        // changeTab in onResume.
        mTabManager.detachAll();
        // The WX API object is created and then registered with the same app id.
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mIWXAPI.registerApp("YOUR_WX_APP_ID");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the tab chosen by initData, onNewIntent or tabChange. Android calls onNewIntent
        // before onResume, so a tab from a new intent is shown here.
        mTabManager.changeTab(selectTabId);
        mTabManageView.setTabBarsSelect(selectTabId);
        // Logs the signing certificate's SHA-1 fingerprint on every resume.
        Log.i("FXR", "ogetSHA1SignaturenResume: " + getSHA1Signature(MainActivity.this));
        // This request and the two below run on every resume, not only the first.
        mPresenter.ErrorPage();


        // The change request carries the user id and paid id from UserManager plus fixed channel
        // and platform values.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserManager.getUserId());
        map.put("rgId", UserManager.getUserPaid());
        map.put("channel", "HMAPP");
        map.put("platform", "ANDROID");

        mPresenter.change(map);
        mPresenter.UserInfo();
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void handleUnauthorizedEvent() {
        super.handleUnauthorizedEvent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the tab is taken from the new intent; getIntent() keeps returning the launch intent
        // because setIntent is not called.
        if (null != intent)
            selectTabId = intent.getIntExtra(TAB_KEY, TabManager.HOME_KEY);
    }

    /**
     * Sends three requests: task completion for taskId 2, the bind-box module check and the
     * Android popup config. They match by name the callbacks completeSuccess/completeFail,
     * openDialogSuccess and DialogDialogSuccess.
     */
    @Override
    public void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", 2);
        mPresenter.complete(map);

        Map<String, Object> map2 = new HashMap<>();
        map2.put("module", "bind-box");
        mPresenter.openDialog(map2);

        Map<String, Object> map3 = new HashMap<>();
        map3.put("popUpConfigChannel", "Android");
        mPresenter.DialogDialog(map3);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static handle so it does not keep referring to a destroyed activity.
        if (null != instanceMain)
            instanceMain = null;
    }

    /**
     * Two presses less than 2000 ms apart exit. With exitTime 0, a press at 10000 shows the hint
     * and stores 10000. A press at 11500 (gap 1500) exits, while one at 12500 (gap 2500) shows the
     * hint again.
     */
    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        if ((currentTimeMillis - this.exitTime) >= 2000) {
            ToastUtils.showMessage("再按一次退出程序");
            this.exitTime = currentTimeMillis;
            return;
        }
        ToastUtils.cancelMessage();
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity.
        ActivityCompat.finishAffinity(this);

    }

    /**
     * Delivered by EventBus on the main thread; null events and tab key 0 are ignored. selectTabId
     * is updated even before the views exist, so onResume applies the choice later; once the views
     * exist, the switch happens at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabChange(TabEvent event) {
        if (null == event)
            return;
        if (event.getTabKey() != 0) {
            selectTabId = event.getTabKey();
            if (mTabManager != null && mTabManageView != null) {
                mTabManager.changeTab(event.getTabKey());
                mTabManageView.setTabBarsSelect(event.getTabKey());
            }
        }
    }

    /**
     * Hashes the first signing certificate with SHA-1 and writes each digest byte as two uppercase
     * hex digits followed by a colon. The 20-byte digest therefore gives 60 characters ending in
     * ':'. Returns null if the package or the algorithm cannot be found.
     */
    public String getSHA1Signature(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature signature = packageInfo.signatures[0];
            byte[] signatureByte = signature.toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] sha1Byte = md.digest(signatureByte);
            StringBuilder signatureStringBuilder = new StringBuilder();
            for (int i = 0; i < sha1Byte.length; i++) {
                // Masking with 0xFF turns a negative byte into its unsigned value: -1 becomes 255
                // and prints FF. A byte of 10 prints as A and is padded to 0A below.
                String hexSignature = Integer.toHexString(0xFF & sha1Byte[i]).toUpperCase(Locale.US);
                if (hexSignature.length() == 1) {
                    signatureStringBuilder.append("0").append(hexSignature);
                } else {
                    signatureStringBuilder.append(hexSignature);
                }
                signatureStringBuilder.append(":");
            }
            return signatureStringBuilder.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void ErrorPageSuccess(ErrorPageBean errorPageBean) {
        // The dialog opens only for a successful response with code "0" whose result status is 1.
        if (errorPageBean.isSuccess() && errorPageBean.getCode().equals("0")) {
            if (errorPageBean.getResult().getStatus() == 1)
                errorDialog(errorPageBean.getResult());
        }
    }

    /**
     * Shows the result's title, value and content in a dialog that outside touches do not dismiss.
     * Its button calls System.exit(0), which ends the whole process rather than just this screen.
     */
    private void errorDialog(ErrorPageBean.ResultDTO resultDTO) {
        Dialog dialogDialog = new Dialog(this, R.style.NormalDialogStyle);
        View loadView = View.inflate(this, R.layout.dialog_error, null);
        TextView titleView = loadView.findViewById(R.id.tv_title);
        TextView valueView = loadView.findViewById(R.id.tv_value);
        TextView textView = loadView.findViewById(R.id.tv_content);
        TextView btnView = loadView.findViewById(R.id.tv_btn);
        titleView.setText(resultDTO.getTitle());
        valueView.setText(resultDTO.getValue());
        textView.setText(resultDTO.getContent());
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.exit(0);
            }
        });
        dialogDialog.setContentView(loadView);
        dialogDialog.setCanceledOnTouchOutside(false);
        Window window = dialogDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of the screen width, so 1080 px gives 864; the height follows the content.
        lp.width = (int) (ScreenSizeUtils.getInstance(this).getScreenWidth() * 0.8f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialogDialog.show();
    }

    @Override
    public void completeSuccess(Object res) {
        loginType = 0;

    }

    @Override
    public void completeFail(int code) {
        loginType = code;
    }

    @Override
    public void ErrorPageFail(String s) {

    }

    @Override
    public void UserInfoSuccess(UserInfoBean response) {
        // Stores the numeric user id as a string, but only for a successful response with code
        // "0".
        if (response.isSuccess() && response.getCode().equals("0"))
            UserManager.saveUserId(String.valueOf(response.getResult().getId()));
    }

    @Override
    public void UserInfoFail(String s) {

    }

    @Override
    public void showRealDialog() {
        super.showRealDialog();
    }


    @Override
    public void openDialogSuccess(BaseResponseResultBean login) {
        if (login.isSuccess() && login.getCode().equals("0")) {
            // getResult() here is a boolean flag; true opens the box dialog.
            if (login.getResult())
                BoxDialog();
        }
    }

    /**
     * Shows a dialog with a close icon and an open button; outside touches dismiss it.
     */
    private void BoxDialog() {
        Dialog dialogDialog = new Dialog(this, R.style.NormalDialogStyle);
        View loadView = View.inflate(this, R.layout.dialog_box, null);
        ImageView btnView = loadView.findViewById(R.id.iv_close);
        TextView tvOpen = loadView.findViewById(R.id.tv_open);
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDialog.dismiss();

            }
        });
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when NoDoubleClickUtils reports a double click, so a repeated tap
                // starts no second page.
                if (NoDoubleClickUtils.isDoubleClick())
                    return;

                long time = System.currentTimeMillis();
                Intent intent = new Intent(MainActivity.this, BridgeWebViews.class);
                // The page address carries the user's token, platform=3 and the current time in
                // milliseconds, so each tap builds a different URL.
                intent.putExtra("url", "https://h5.app.example/#/pages/blindBox/index?token=" + UserManager.getToken() + "&platform=3&timer=" + time);
                startActivity(intent);
                dialogDialog.dismiss();
            }
        });


        dialogDialog.setContentView(loadView);
        dialogDialog.setCanceledOnTouchOutside(true);
        Window window = dialogDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 85% of the screen width, so 1080 px gives 918.
        lp.width = (int) (ScreenSizeUtils.getInstance(this).getScreenWidth() * 0.85f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialogDialog.show();

    }

    @Override
    public void openDialogFail(String s) {

    }

    @Override
    public void DialogDialogSuccess(DialogDialogBean login) {
        // Opens the popup only for a successful response with code "0" and a non-null result.
        if (login.isSuccess() && login.getCode().equals("0")) {
            if (login.getResult() != null)
                popupDialog(login.getResult());
        }
    }

    /**
     * Shows the configured popup image, loaded by Glide from getPopUpConfigImage(), at full window
     * width. Tapping the tv_open view only dismisses the dialog.
     */
    private void popupDialog(DialogDialogBean.ResultDTO resultDTO) {
        Dialog dialogDialog = new Dialog(this, R.style.NormalDialogStyle);
        View loadView = View.inflate(this, R.layout.dialog_popup, null);
        ImageView ivImg = loadView.findViewById(R.id.iv_img);
        ImageView tvOpen = loadView.findViewById(R.id.tv_open);
        Glide.with(this)
                .load(resultDTO.getPopUpConfigImage())
                .into(ivImg);
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDialog.dismiss();
            }
        });


        dialogDialog.setContentView(loadView);
        dialogDialog.setCanceledOnTouchOutside(true);
        Window window = dialogDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialogDialog.show();
    }
}
