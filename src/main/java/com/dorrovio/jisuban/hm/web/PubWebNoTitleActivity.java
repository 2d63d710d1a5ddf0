/*
 * Shows a URL in a full-size web view whose title bar, shown or hidden by a launch flag, follows
 * the loaded page's title. startWeb packs the URL, flag and title into extras; initView reads them
 * and then calls initLoadView, which sets up the bar from them, creates the view and loads the
 * URL. Web links stay in the same view, other schemes go to outside apps, and the back key walks
 * the view's history before closing. Static fields hold the live instance and the current web view
 * until onDestroy.
 */
package com.dorrovio.jisuban.hm.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.utils.StringUtil;
import com.galvalio.common.widget.TitleBar;
import com.dorrovio.jisuban.hm.R;

public class PubWebNoTitleActivity extends BaseMvpActivity {
    public static final String TAG = "PubWebNoTitleActivity";

    private static String WEB_URL_STR = "webUrl";
    private static String WEB_HSOW_TITLE = "showTitle";
    private static String WEB_TITLEBAR_CONTENT = "titlebar_content";
    LinearLayout mWebLayout;
    private String mUrl = "";
    private boolean showTitle;
    private String title;
    /**
     * Static and shared with other code; onDestroy nulls it only if it still refers to this
     * instance's mOwnWebView, so a newer instance's view is left in place.
     */
    public static CustomWebView mWebView;
    private CustomWebView mOwnWebView;
    public ValueCallback<Uri[]> mUploadCallbackAbove;
    private final int PICTURE_REQ_PIC_H5_CODE = 0x101;

    /**
     * name:   PubWebNoTitleActivity.startWeb
     * type:   Activity方法
     * desc:   该Activity外跳方法
     *
     * @param mContext   必需
     * @param string     必需
     * @param showTitle  可控制TitleBar显隐
     * @param withParams TitleBar标题文字
     */
    public static void startWeb(Context mContext, String string, boolean showTitle, String withParams) {
        Intent intent = new Intent(mContext, PubWebNoTitleActivity.class);
        intent.putExtra(WEB_URL_STR, string);
        intent.putExtra(WEB_HSOW_TITLE, showTitle);
        intent.putExtra(WEB_TITLEBAR_CONTENT, withParams);
        mContext.startActivity(intent);
    }

    private Uri imageUri;
    public static PubWebNoTitleActivity closeinstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static reference is valid from here until the end of onDestroy.
        closeinstance = this;
    }

    TitleBar titleBar;

    private void initLoadView() {
        mWebLayout = findViewById(R.id.web_activity_ll);
        titleBar = findViewById(R.id.title_bar);
        titleBar.showLeftImg(R.mipmap.icon_back_black);
        titleBar.showRight(false);
        // showTitle and title are already set because initView reads the extras before calling
        // this method; run earlier, it would see false and null.
        titleBar.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        titleBar.showCenterTxt(title);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A new view for each screen; mOwnWebView keeps it for back navigation and teardown.
        mWebView = new CustomWebView(PubWebNoTitleActivity.this);
        mOwnWebView = mWebView;
        mWebView.setLayoutParams(params);
        mWebLayout.addView(mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web navigations, including redirects, are reloaded in this same WebView.
                // Other schemes are handed to the app that handles them.
                String scheme = Uri.parse(url).getScheme();
                // Example: the scheme "HTTPS" matches case-insensitively and reloads here; a URL
                // with no scheme gives a null scheme, matches neither check and is passed to
                // ACTION_VIEW below.
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url);
                    return true;
                }
                // Only ActivityNotFoundException is caught; either way true is returned, so the
                // web view never loads a non-web URL itself.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Log.w(TAG, "No handler for: " + url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String originTitle = view.getTitle();
                // Runs on each finished load, back navigation included; an empty page title leaves
                // the previous text.
                if (StringUtil.isNotEmpty(originTitle)) {
                    titleBar.showCenterTxt(originTitle);
                }
            }
        });
        mWebView.loadUrl(mUrl);
    }

    private class BridgeInterface {
        @JavascriptInterface
        public void bridgeFun(String argument) {
            Log.i(TAG, "bridgeFun: " + argument);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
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
        if (mOwnWebView != null) {
            // Loading a blank page and clearing history stop the current content. The view is
            // detached before destroy, then the static field is nulled if it still holds it.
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
        return R.layout.activity_webview_notitle;
    }

    @Override
    public void initView() {
        // Extras are read here, before initLoadView, because that method sets up the title bar
        // from them; a missing URL extra leaves mUrl null.
        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra(WEB_URL_STR);
            showTitle = getIntent().getBooleanExtra(WEB_HSOW_TITLE, false);
            title = getIntent().getStringExtra(WEB_TITLEBAR_CONTENT);
        }
        initLoadView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击的是返回键
            // mOwnWebView is set in initView, so this relies on that having run.
            if (mOwnWebView.canGoBack()) {//如果webview.goBack()返回true,说明有上一页，那么久后退一页
                mOwnWebView.goBack();
            } else {//没有上一页，直接退出页面
                finish();
            }
            // Returning true consumes the key, so the default back handling does not close the
            // screen a second time.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {

    }

    @Override
    public void loadData() {

    }
}
