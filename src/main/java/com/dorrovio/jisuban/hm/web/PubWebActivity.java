/*
 * Opens a URL in a full-size web view under a title bar whose visibility and starting text come
 * from the launching intent. startWeb writes three extras, and initLoadView, run from initView,
 * reads them back, builds the view, attaches it and loads the URL. The view's client keeps every
 * navigation inside the screen: it acts only on URLs starting with "alipays" or "snssdk1128",
 * handing them to another app after a package check. Static fields expose the live instance and
 * its web view until onDestroy.
 */
package com.dorrovio.jisuban.hm.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.utils.StringUtil;
import com.galvalio.common.utils.ToastUtils;
import com.galvalio.common.widget.TitleBar;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class PubWebActivity extends BaseMvpActivity {
    public static final String TAG = "PubWebActivity";

    /**
     * These three keys are shared by startWeb as writer and initLoadView as reader; if a string
     * changes on only one side, the value arrives as its default: null, or false for the flag.
     */
    private static String WEB_URL_STR = "webUrl";
    private static String WEB_HSOW_TITLE = "showTitle";
    private static String WEB_TITLEBAR_CONTENT = "titlebar_content";
    RelativeLayout mWebLayout;
    private String mUrl = "";
    private boolean showTitle;
    private String title;
    /**
     * Shared across instances and overwritten by each new screen; mOwnWebView keeps this
     * instance's own view, so onDestroy tears down the right one even after another instance has
     * replaced the static value.
     */
    public static CustomWebView mWebView;
    private CustomWebView mOwnWebView;
    public ValueCallback<Uri[]> mUploadCallbackAbove;
    private final int PICTURE_REQ_PIC_H5_CODE = 0x101;

    /**
     * name:   PubWebActivity.startWeb
     * type:   Activity方法
     * desc:   该Activity外跳方法
     *
     * @param mContext   必需
     * @param string     必需
     * @param showTitle  可控制TitleBar显隐
     * @param withParams TitleBar标题文字
     */
    public static void startWeb(Context mContext, String string, boolean showTitle, String withParams) {
        Intent intent = new Intent(mContext, PubWebActivity.class);
        intent.putExtra(WEB_URL_STR, string);
        intent.putExtra(WEB_HSOW_TITLE, showTitle);
        intent.putExtra(WEB_TITLEBAR_CONTENT, withParams);
        mContext.startActivity(intent);
    }

    private Uri imageUri;
    public static PubWebActivity closeinstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate returns, so the static reference exists only from here to the
        // end of onDestroy.
        closeinstance = this;
    }

    TitleBar titleBar;

    private void initLoadView() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves mUrl and title null, and the flag defaults to false, which
            // hides the title bar.
            mUrl = getIntent().getStringExtra(WEB_URL_STR);
            showTitle = getIntent().getBooleanExtra(WEB_HSOW_TITLE, false);
            title = getIntent().getStringExtra(WEB_TITLEBAR_CONTENT);
        }
        mWebLayout = findViewById(R.id.web_activity_ll);
        titleBar = findViewById(R.id.title_bar);
        // view_back is assigned only here, so setListener, which adds its click handler, needs
        // initView to have run first.
        view_back = findViewById(R.id.view_back);
        titleBar.showRight(false);
        titleBar.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        titleBar.showCenterTxt(title);
        titleBar.showLeft(true);
        titleBar.showLeftImg(R.mipmap.icon_back_black);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Both fields receive the same new view: the static one for outside access, the private
        // one for this instance's cleanup.
        mWebView = mOwnWebView = new CustomWebView(PubWebActivity.this);
        mWebView.setLayoutParams(params);
        mWebLayout.addView(mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The page's own title replaces the intent's title text only when it is non-empty,
                // so a page without a title keeps the text set earlier.
                String originTitle = view.getTitle();
                String originalUrl = view.getOriginalUrl();
                String currUrl = view.getUrl();
                if (StringUtil.isNotEmpty(originTitle)) {
                    titleBar.showCenterTxt(originTitle);
                }
            }

            // 处理支付宝支付
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String stUrl) {
                // Every URL ends in a return of true, so the web view never follows a clicked link
                // or redirect itself; only the two prefixes below lead anywhere.
                Log.i("", "shouldOverrideUrlLoading: re" + stUrl);
                if (stUrl.startsWith("alipays")) {
                    // A missing app and a failed launch end in the same toast. NEW_TASK lets the
                    // outside app start in its own task.
                    if (isAlipayInstalled(PubWebActivity.this)) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stUrl));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.showMessage("请先安装支付宝");
                        }
                    } else {
                        ToastUtils.showMessage("请先安装支付宝");
                    }
                } else if (stUrl.startsWith("snssdk1128")) {
                    // Here installation is checked by scanning the full package list through
                    // checkAppInstalled, and the intent carries only the URL as data, with no
                    // action set.
                    if (checkAppInstalled(PubWebActivity.this, "com.ss.android.ugc.aweme")) {
                        try {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(stUrl));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.showMessage("请先安装抖音");
                        }
                    } else {
                        ToastUtils.showMessage("请先安装抖音");
                    }
                }
                return true;
            }

        });

        mWebView.loadUrl(mUrl);
    }

    private View view_back;

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, so reaching the
     * final return means it is installed; the returned info itself is discarded.
     */
    public boolean isAlipayInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo("com.eg.android.AlipayGphone", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * 判断APK是否已经安装
     */
    private boolean checkAppInstalled(Context context, String packagename) {
        // A null or empty name returns false before any lookup; otherwise the list is scanned in
        // order, returning true on the first exact package-name match and false for a null or
        // empty list.
        if (packagename == null || "".equals(packagename))
            return false;
        List<PackageInfo> appInfos = context.getPackageManager()
                .getInstalledPackages(0);
        if (appInfos != null && !appInfos.isEmpty()) {
            for (int i = 0; i < appInfos.size(); i++) {
                PackageInfo packageInfo = appInfos.get(i);
                if (packagename.equals(packageInfo.packageName))
                    return true;
            }
        }
        return false;
    }

    @Override
    public void reLogin(int flag) {

    }

    @Override
    protected BasePresenter initInject() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Loading a blank page and clearing history stop the current content. The view is detached
        // from its parent before destroy, and the static field is nulled if it still holds the
        // destroyed view.
        if (mOwnWebView != null) {
            mOwnWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mOwnWebView.clearHistory();
            ((ViewGroup) mOwnWebView.getParent()).removeView(mOwnWebView);
            mOwnWebView.destroy();
            if (mWebView == mOwnWebView) {
                mWebView = null;
            }
            mOwnWebView = null;
        }
        super.onDestroy();
        closeinstance = null;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain web_activity_ll, title_bar and view_back, which initLoadView
        // looks up by id.
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        initLoadView();
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
        view_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen directly, without stepping back through the web view's
                // history.
                finish();
            }
        });
    }

    @Override
    public void loadData() {

    }
}
