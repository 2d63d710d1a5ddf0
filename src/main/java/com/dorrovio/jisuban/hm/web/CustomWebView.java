/*
 * Extends WebView with the same web settings the bridge activity uses, plus a thin animated
 * progress bar drawn inside the view, page-title forwarding and back-key handling. The constructor
 * reads two styleable flags, adds the bar as a child view and then installs a WebChromeClient and
 * a WebViewClient. Progress events animate the bar. The first event at 90 or above fades the bar
 * out while running it to 100, and the next page start shows it again. The isAnimStart flag ties
 * the progress callback to the fade, so a new fade can start only after the previous one has
 * ended.
 */
package com.dorrovio.jisuban.hm.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.galvalio.common.R;

public class CustomWebView extends WebView {
    
    public static final String TAG = "CustomWebView";
    
    //选择文件
    public ValueCallback<Uri[]> mUploadCallbackAbove;
    
    public WebChromeClient mWebChromeClient;
    
    public onTitleListener titleInterface;
    private Context mContext;
    private ScrollInterface mScrollInterface;
    private Uri imageUri;
    
    private onTitleListener onTitleListener;
    
    /**
     * True from the first progress event at 90 or more until the fade ends; while it is set,
     * progress events only run the ordinary progress animation.
     */
    private boolean isAnimStart = false;
    /**
     * The bar's position, read at each progress event and used as the start value of the next
     * animation, so each animation continues from wherever the bar is.
     */
    private int currentProgress;
    private ProgressBar mProgressBar;
    private ProgressDialog mProgressDialog;
    
    /**
     * 是否拦截返回键,默认拦截
     */
    private boolean mInterceptGoback = true;
    /**
     * 返回键是否自动处理
     */
    private boolean mAutoHandleBackpress = true;
    
    /**
     * 滚动监听接口
     */
    public interface ScrollInterface {
        
        void onSChanged(int l, int t, int oldl, int oldt);
        
    }
    
    
    //设置缓存大小 16M
    long APP_CACHE_MAX_SIXE = 1024 * 1024 * 16;
    
    public CustomWebView(Context context) {
        // Chains to the three-argument constructor with the platform webViewStyle as default
        // style, so every construction path reads the flags and runs initSetting.
        this(context, null);
    }
    
    public CustomWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }
    
    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both flags default to true when the attribute is absent or attrs is null; the TypedArray
        // is recycled right after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomWebView);
        mInterceptGoback = a.getBoolean(R.styleable.CustomWebView_intercept_goback, true);
        mAutoHandleBackpress = a.getBoolean(R.styleable.CustomWebView_auto_handle_backpress, true);
        a.recycle();
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), com.dorrovio.jisuban.hm.R.drawable.layer_shape_progress_webview));
        // WebView is an AbsoluteLayout, so the bar sits at x 0, y 0 across the full width with a
        // height of 3 pixels, over the top edge of the page.
        mProgressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 3, 0, 0));
        addView(mProgressBar);
        
        
        initSetting(context);
        
        setBackgroundColor(ContextCompat.getColor(getContext(), com.dorrovio.jisuban.hm.R.color.white));
        
    }
    
    private void initSetting(Context context) {
        mContext = context;
        WebSettings mSetting = getSettings();
        mSetting.setJavaScriptEnabled(true);
        //开启DOM缓存，关闭的话H5自己无法操作DOM
        mSetting.setDomStorageEnabled(true);
        //设置缓存大小
        mSetting.setAppCacheMaxSize(APP_CACHE_MAX_SIXE);
        // 设置AppCache缓存文件的路径
        String appCachePath = getContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        // 开启AppCache存储机制
        mSetting.setAppCacheEnabled(true);
        mSetting.setAppCachePath(appCachePath);
        //文件权限
        mSetting.setAllowFileAccess(true);
        //不使用缓存，始终从网络加载
        mSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //不阻止加载网络图片
        mSetting.setBlockNetworkImage(false);
        //开启数据库缓存
        mSetting.setDatabaseEnabled(true);
        mSetting.setDatabasePath(getContext().getDir("database", Context.MODE_PRIVATE).getPath());
        mSetting.setAllowFileAccessFromFileURLs(false);
        mSetting.setAllowUniversalAccessFromFileURLs(false);
        mSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mSetting.setUseWideViewPort(true);
        //自适应屏幕
        mSetting.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置是否支持变焦
        mSetting.setSupportZoom(true);
        mSetting.setBuiltInZoomControls(true);
        mSetting.setDisplayZoomControls(false);
        
        //脚本是否允许自动打开弹窗
        mSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        //是够自动加载图片
        mSetting.setLoadsImagesAutomatically(true);
        //设置编码格式
        mSetting.setDefaultTextEncodingName("utf-8");
        mSetting.setSupportMultipleWindows(false);
        
        mSetting.setGeolocationEnabled(true);
        // createInstance must run before getInstance, which otherwise throws
        // IllegalStateException; sync then pushes cookies to storage.
        CookieSyncManager.createInstance(mContext);
        CookieSyncManager.getInstance().sync();
        mWebChromeClient = new WebChromeClient() {  /* WebChromeClient是为了处理H5中js的各种事件，比如alert等等，比如出现弹窗*/
            
            //获取标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                //该方法为接口，当加载页面标题改变时返回当前的标题
                if (onTitleListener != null) {
                    onTitleListener.OnTitleListener(title);
                }
                
            }
            
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Example: with the bar at 40, newProgress 70 gives a 500 ms run from 40 to 70,
                // since the gap is more than 10. A value of 95 with the flag clear sets 95 at once
                // and starts the fade from there. Events that arrive while the fade runs, such as
                // 100, take the else branch and animate progress alongside it.
                currentProgress = mProgressBar.getProgress();
                if (newProgress >= 90 && !isAnimStart) {
                    // 开始执行“结束动画”动画
                    isAnimStart = true;
                    mProgressBar.setProgress(newProgress);
                    // 开始执行“结束动画”动画
                    startDismissAnimation(mProgressBar.getProgress());
                } else {
                    // 开始执行动画
                    startProgressAnimation(newProgress);
                }
            }
            
            
            //解决缓存过大问题
            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
                super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
                // Each time the cache reaches its limit, the quota is set to twice the 16 MiB cap,
                // 33,554,432 bytes.
                quotaUpdater.updateQuota(APP_CACHE_MAX_SIXE * 2);
            }
            
            
            // For Android 5.0+
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,FileChooserParams fileChooserParams) {
                return true;
            }
            
            
        };
        
        setWebChromeClient(mWebChromeClient);
        setWebViewClient(new WebViewClient() {
            
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The fade leaves the bar gone and transparent, so both visibility and alpha are
                // restored at every page start.
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setAlpha(1.0f);
            }
            
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            
            }
            
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在当前WebView内加载链接,不跳转到浏览器
                view.loadUrl(url);
                // Loading the link here and returning true keeps every link inside this view
                // instead of handing it to another app.
                return true;
            }
            
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
            
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
            
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时取消加载
                handler.cancel();
                
            }
            
            
        });
    }
    
    //设置回调
    public void setTitleListener(onTitleListener titleListener) {
        // onReceivedTitle reads only this field; with a null listener, titles are dropped.
        this.onTitleListener = titleListener;
    }
    
    private void startProgressAnimation(int newProgress) {
        // Duration depends on the jump: more than 10 points, such as 20 to 60, takes 500 ms; 10 or
        // fewer, such as 60 to 65, takes 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofInt(mProgressBar, "progress", currentProgress, newProgress);
        if (Math.abs(currentProgress - newProgress) > 10) {
            animator.setDuration(500);
        } else {
            animator.setDuration(200);
        }
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }
    
    
    private void startDismissAnimation(final int progress) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mProgressBar, "alpha", 1.0f, 0.0f);
        anim.setDuration(1500);  // 动画时长
        anim.setInterpolator(new DecelerateInterpolator());     // 减速
        // 关键, 添加动画进度监听器
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Progress climbs in step with the fade. Starting from 90, offset is 10, so at
                // fraction 0.5 the bar shows 95 and at 1.0 it shows 100.
                float fraction = valueAnimator.getAnimatedFraction();      // 0.0f ~ 1.0f
                int offset = 100 - progress;
                mProgressBar.setProgress((int) (progress + offset * fraction));
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //动画结束
                mProgressBar.setProgress(0);
                // Resetting to 0 and hiding the bar lets the next page start from empty, and
                // clearing isAnimStart allows the next fade to begin.
                mProgressBar.setVisibility(View.GONE);
                isAnimStart = false;
            }
        });
        anim.start();
    }
    
    public interface onTitleListener {
        
        void OnTitleListener(String title);
        
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //重写onKeyDown,接管返回键
        if (mAutoHandleBackpress && KeyEvent.KEYCODE_BACK == keyCode && canGoBack()) {
            // This runs only when auto handling is on, the key is back and page history exists;
            // the return value then decides whether the event stops here. With mInterceptGoback
            // false, the view still goes back but reports the key as unhandled, so dispatch
            // continues to the hosting window.
            goBack();
            return mInterceptGoback; //是否拦截
        }
        return super.onKeyDown(keyCode, event);
    }
}
