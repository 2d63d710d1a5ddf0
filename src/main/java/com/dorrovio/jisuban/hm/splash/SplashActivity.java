/*
 * Shows a splash screen that asks for consent to the privacy terms on first launch and otherwise
 * loads a full-screen splash ad before opening the main screen. initData reads the stored "ISONE"
 * flag. If it is 0, the privacy dialog is shown: its agree button stores 1 and then loads the ad,
 * and its disagree button finishes the activity. The ad listener shows the ad once it loads, goes
 * straight to the main screen if loading fails, and sends the close event through
 * jumpWhenCanClick. The canJumpImmediately flag, shared by onPause, onResume and jumpWhenCanClick,
 * holds that jump back while the activity is in the background.
 */
package com.dorrovio.jisuban.hm.splash;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.czhj.sdk.common.utils.DeviceUtils;
import com.czhj.sdk.common.utils.Dips;
import com.facebook.stetho.Stetho;
import com.galvalio.common.CommonApplication;
import com.galvalio.common.base.BaseActivity;
import com.galvalio.common.manager.BgCrashManager;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.MySharedPreferences;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.dorrovio.jisuban.hm.web.PubWebActivity;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;

import java.util.HashMap;
import java.util.Map;
import com.dorrovio.jisuban.hm.tab.TabManager;

/**
 * 启动闪屏页
 */
public class SplashActivity extends BaseActivity {
    /**
     * Set in initData and reused by the agree button to save the consent flag.
     */
    MySharedPreferences.SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Stored consent flag. 0 means the privacy terms have not been accepted yet.
     */
    int ISFIRSTLogin;
    private long exitTime;
    private boolean isLoadAndShow = true;// 默认加载并展示
    WMSplashAdListener splashAdListener;
    /**
     * Assigned before loadAdOnly is called, so it is set by the time the load callback calls
     * showAd on it.
     */
    WMSplashAd mWindSplashAD;
    /**
     * Gate for leaving the splash. jumpWhenCanClick navigates only when this is already true and
     * otherwise just sets it. onPause clears it and onResume sets it.
     */
    public boolean canJumpImmediately = false;//跳转 开关
    private WMSplashAd splashAd;
    /**
     * NEW_TASK together with CLEAR_TASK starts the splash as the root of a fresh task, so Back
     * cannot return to earlier screens.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void reLogin(int requestCode) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
    @Override
    protected void handleUnauthorizedEvent() {

    }
    /**
     * 加载闪屏广告
     */
    private void initAd() {
        // Asks for an ad as wide as the real screen and 100 dp shorter than it. On a 1080x2400
        // screen at density 3.0 that is 1080 by 2100 pixels.
        Map<String, Object> options = new HashMap<>();
        options.put("ad_key_width", DeviceUtils.getRealMetrics(this).widthPixels);
        options.put("ad_key_height", DeviceUtils.getRealMetrics(this).heightPixels - Dips.dipsToIntPixels(100, this));
        WMSplashAdRequest splashAdRequest = new WMSplashAdRequest("YOUR_SPLASH_PLACEMENT_ID", UserManager.getUserId(), options);
        splashAdRequest.setDisableAutoHideAd(true);
        splashAdListener = new WMSplashAdListener() {
            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {
                Log.i("", "onSplashAdSuccessPresent: " + adInfo.toString());
            }

            @Override
            public void onSplashAdSuccessLoad(String s) {
                // Loading was requested with loadAdOnly, so the ad is shown here once it is ready.
                mWindSplashAD.showAd(null);
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError windMillError, String s) {
                // A failed load skips the ad and goes straight to the main screen, without passing
                // through the pause/resume gate.
                jumpMainActivity();
            }

            @Override
            public void onSplashAdClicked(AdInfo adInfo) {
                Log.i("", "onSplashAdSuccessPresent: " + adInfo.toString());
            }

            @Override
            public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd iwmSplashEyeAd) {
                // Closing goes through the gate, so a close that arrives while the activity is
                // paused waits for onResume instead of starting the main screen from the
                // background.
                jumpWhenCanClick();
            }
        };
        mWindSplashAD = new WMSplashAd(activity, splashAdRequest, splashAdListener);
        mWindSplashAD.loadAdOnly();
    }
    /**
     * Navigates if the gate is already open, and otherwise opens it so the next call navigates.
     * Example: the ad closes while paused, the flag goes from false to true, and onResume then
     * sees true and calls this again, which now jumps.
     */
    private void jumpWhenCanClick() {
        if (canJumpImmediately) {
            jumpMainActivity();
        } else {
            canJumpImmediately = true;
        }
    }
    //广告关闭或者加载失败的时候跳转主页面
    private void jumpMainActivity() {
        // finish removes the splash, so Back from the home tab does not return to it.
        MainActivity.startMain(this, TabManager.HOME_KEY, false);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the gate so that an ad close received in the background only arms it.
        canJumpImmediately = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true flag here can only come from an ad close that arrived while paused, so navigation
        // happens now. The first resume finds it false and just opens the gate.
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        canJumpImmediately = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initLibrary() {
        initCrashManager();
        initStetho();
    }

    @Override
    public void initData() {
        sharedPreferencesUtil = MySharedPreferences.SharedPreferencesUtil.getInstance(this);
        // The default 0 is returned when the key was never saved, so a fresh install shows the
        // dialog. Any other value goes straight to the ad.
        ISFIRSTLogin = (int) sharedPreferencesUtil.getData("ISONE", 0);
        if (ISFIRSTLogin == 0) {
            showPrivaceDialog();
        } else {
            initAd();
        }
    }

    //隐私协议弹框
    private void showPrivaceDialog() {
        // Builds a consent dialog whose body text gets two clickable, colored, non-underlined
        // ranges that open the two policy pages in the in-app web screen.
        Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View inflate = View.inflate(this, R.layout.dialog_privace, null);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        TextView tvAgree = inflate.findViewById(R.id.tv_agreee);
        TextView tvUnAgree = inflate.findViewById(R.id.tv_unAgree);
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Stores 1 before loading the ad, so later launches skip the dialog.
                sharedPreferencesUtil.saveData("ISONE", 1);
                initAd();
            }
        });
        tvUnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining saves nothing, so the dialog appears again on the next launch.
                SplashActivity.this.finish();
                dialog.dismiss();
            }
        });
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(new SpannableString(tvContent.getText().toString()));
        // Ranges 65–71 and 72–78 are fixed character offsets into the text from dialog_privace.
        // They must follow any change to that text, and a text shorter than 78 characters makes
        // setSpan throw.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PubWebActivity.startWeb(SplashActivity.this, "https://info.provider.example/PrivacyAgreement.html", true, "隐私保护政策");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the underline that ClickableSpan draws by default.
                ds.setUnderlineText(false);
            }
        }, 65, 71, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.aquamarine)), 65, 71, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PubWebActivity.startWeb(SplashActivity.this, "https://info.provider.example/serviceAgreement.html", true, "用户服务协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 72, 78, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.aquamarine)), 72, 78, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is required for the ClickableSpans to receive taps. The transparent
        // highlight hides the tap background.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        tvContent.setText(spannableStringBuilder);


        dialog.setContentView(inflate);
        // Neither outside taps nor Back dismiss the dialog, so the user must press one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog is 85% of the screen width, for example 918 px on a 1080 px screen.
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(CommonApplication.gContext).getScreenWidth() * 0.85f);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);


        dialog.show();
    }

    //进入主界面
    private void enterApp() {
        MainActivity.startMain(this, TabManager.HOME_KEY, false);
        finish();
    }

    /**
     * 初始化crash管理工具
     */
    private void initCrashManager() {
        // Installs the crash manager as the process-wide default handler for uncaught exceptions
        // on threads without their own handler.
        BgCrashManager crashManager = new BgCrashManager(CommonApplication.getInstance());
        Thread.setDefaultUncaughtExceptionHandler(crashManager);
    }

    /**
     * 初始化stetho
     */
    private void initStetho() {
        Stetho.initializeWithDefaults(CommonApplication.getContext());
    }
}
