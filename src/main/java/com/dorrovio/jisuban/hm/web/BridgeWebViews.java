/*
 * Hosts a web page given by the "url" intent extra in a JsBridge view, and turns messages from the
 * page's script into app navigation or a share sheet. initView configures the view, loads the page
 * and registers two handlers: "bridgeFun" parses a JSON message and opens a screen chosen by its
 * keys, and "bridgeFunBack" steps back in page history or closes the activity. A message with type
 * "1001" opens a bottom dialog whose two buttons pass the same JSON to shareWx or shareCircle.
 * Those methods build ShareSDK parameters from its "shareInfo" object and hand them to the Wechat
 * or WechatMoments platform. The id, path and webUrl fields carry values from one share to the
 * next.
 */
package com.dorrovio.jisuban.hm.web;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.galvalio.common.base.BaseActivity;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.HomePayActivity;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.dorrovio.jisuban.hm.ui.UserVipDiscountScoreActivity;
import com.dorrovio.jisuban.hm.ui.home.EngerActivity;
import com.dorrovio.jisuban.hm.ui.mine.PaySelectActivity;
import com.dorrovio.jisuban.hm.ui.mine.UserVipDiscountActivity;
import com.dorrovio.jisuban.hm.ui.mine.UserVipInfoActivity;
import com.mob.MobSDK;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import com.dorrovio.jisuban.hm.tab.TabManager;

public class BridgeWebViews extends BaseActivity {

    /**
     * Assigned in initView; both registered handlers read it later, so they rely on that
     * assignment having happened first.
     */
    private BridgeWebView bridgeImp;
    /**
     * 16 * 1024 * 1024 = 16,777,216 bytes; the product fits in an int before it widens to long.
     */
    long APP_CACHE_MAX_SIXE = 1024 * 1024 * 16;//设置缓存大小 16M
    String url;
    /**
     * Last order id received from the page; it keeps its value across messages, so the log after a
     * later message may still show an earlier order.
     */
    String orderId;
    /**
     * path, id and webUrl are set by shareWx and shareCircle only when shareInfo contains that
     * key, so a share without one reuses the value from an earlier share, or null if none came.
     */
    String path;
    String id;
    String webUrl;

    @Override
    protected void handleUnauthorizedEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bridge_web;
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        bridgeImp = findViewById(R.id.bridgeImp);

        // These settings match CustomWebView.initSetting one for one; a change made to one list is
        // not carried over to the other.
        WebSettings mSetting = bridgeImp.getSettings();
        mSetting.setJavaScriptEnabled(true);
        //开启DOM缓存，关闭的话H5自己无法操作DOM
        mSetting.setDomStorageEnabled(true);
        //设置缓存大小
        mSetting.setAppCacheMaxSize(APP_CACHE_MAX_SIXE);
        // 设置AppCache缓存文件的路径
        String appCachePath = getDir("cache", MODE_PRIVATE).getPath();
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
        mSetting.setDatabasePath(getDir("database", MODE_PRIVATE).getPath());
        mSetting.setAllowFileAccessFromFileURLs(false);
        mSetting.setAllowUniversalAccessFromFileURLs(false);
        mSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mSetting.setUseWideViewPort(true);
        //自适应屏幕
        mSetting.setLoadWithOverviewMode(true);
        // setMixedContentMode exists only from API 21 on, so the guard keeps older devices from
        // calling a missing method; compatibility mode lets an HTTPS page load some HTTP content.
        if (Build.VERSION.SDK_INT >= 21) {
            mSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置是否支持变焦
        mSetting.setSupportZoom(true);
        mSetting.setBuiltInZoomControls(true);
        mSetting.setDisplayZoomControls(false);
        /*
         * 脚本是否允许自动打开弹窗
         */
        mSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        //是够自动加载图片
        mSetting.setLoadsImagesAutomatically(true);
        //设置编码格式
        mSetting.setDefaultTextEncodingName("utf-8");
        mSetting.setSupportMultipleWindows(false);
        mSetting.setGeolocationEnabled(true);
        bridgeImp.loadUrl(url);
        // Keys are checked in a fixed order: "orderId" wins over "navBack", which wins over
        // "type". For example, {"orderId":"7","type":"8"} opens the payment selection screen and
        // never reaches the recharge branch. The CallBackFunction is not invoked, so the page gets
        // no reply.
        bridgeImp.registerHandler("bridgeFun", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("TAG", "handler: " + data);
                try {
                    // Invalid JSON throws JSONException here; the catch prints the stack trace and
                    // the whole message is dropped with no navigation.
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("orderId")) {//跳转到支付方式选择页面
                        orderId = jsonObject.getString("orderId");
                        Intent intent = new Intent(BridgeWebViews.this, PaySelectActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    } else if (jsonObject.has("navBack")) {//跳转到开通会员页面
                        // Only the presence of "navBack" matters; its value is not read. Unlike
                        // the type branches, this one also finishes the web activity, so it leaves
                        // the back stack.
                        Intent intent = new Intent(BridgeWebViews.this, UserVipInfoActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (jsonObject.has("type")) {
                        // type is compared as text, so a numeric 5 in the JSON matches too,
                        // because getString returns its text form. An unlisted value such as "16"
                        // falls through with no action.
                        String type = jsonObject.getString("type");
                        if (type.equals("1") || type.equals("2")) {//跳转到开通会员页面
                            Intent intent = new Intent(BridgeWebViews.this, UserVipInfoActivity.class);
                            startActivity(intent);
                        } else if (type.equals("3") || type.equals("4")) {//跳转到主页面
                            // The web activity is not finished here, so returning from the main
                            // screen can land back on this page.
                            MainActivity.startMain(BridgeWebViews.this, TabManager.HOME_KEY, false);
                        } else if (type.equals("5")) {//跳转到待领取优惠卷
                            Intent intent = new Intent(BridgeWebViews.this, UserVipDiscountActivity.class);
                            // The coupon branches differ only in the name and couponId extras
                            // passed to UserVipDiscountActivity; types 6 and 12 to 15 both send
                            // couponId "0" but send different names.
                            intent.putExtra("name", "29-2优惠券");
                            intent.putExtra("couponId", "2");
                            startActivity(intent);
                        } else if (type.equals("6")) {//跳转到待领取优惠卷
                            Intent intent = new Intent(BridgeWebViews.this, UserVipDiscountActivity.class);
                            intent.putExtra("name", "19-1优惠券");
                            intent.putExtra("couponId", "0");
                            startActivity(intent);
                        } else if (type.equals("7")) {//跳转到积分兑换页面
                            Intent intent = new Intent(BridgeWebViews.this, UserVipDiscountScoreActivity.class);
                            startActivity(intent);
                        } else if (type.equals("8")) {//跳转到充值页面
                            Intent intent = new Intent(BridgeWebViews.this, HomePayActivity.class);
                            startActivity(intent);
                        } else if (type.equals("9")||type.equals("10")||type.equals("11")) {//跳转到我的活力值页面
                            Intent intent = new Intent(BridgeWebViews.this, EngerActivity.class);
                            startActivity(intent);
                        } else if (type.equals("12")||type.equals("13")||type.equals("14")||type.equals("15")) {//跳转到待领取优惠券页面
                            Intent intent = new Intent(BridgeWebViews.this, UserVipDiscountActivity.class);
                            intent.putExtra("name","");
                            intent.putExtra("couponId","0");
                            startActivity(intent);
                        }
                        else if (type.equals("1001")) {//分享
                            Log.i("TAG", "handler: " + data);
                            // The whole message is passed on, not just shareInfo, because shareWx
                            // and shareCircle parse it again when a button is tapped.
                            shareMethod(data);
                        }
                    }
                    Log.i("TAG", "handler: " + orderId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        bridgeImp.registerHandler("bridgeFunBack", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("TAG", "handler: " + data);
                // Steps back through pages loaded in this view first, and closes the activity only
                // once no history is left; the data argument is only logged.
                if (bridgeImp.canGoBack()) {
                    bridgeImp.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Builds and shows a bottom dialog with friends, moments and cancel actions. The click
     * listeners capture data and parse it only when a share button is tapped, so a bad shareInfo
     * shows up then rather than when the dialog opens.
     */
    private void shareMethod(String data) {
        // 创建 Dialog
        Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);

        // 获取自定义布局
        View view2 = View.inflate(this, R.layout.dialog_share, null);

        // 获取布局中的按钮和布局
        TextView tvCancel = view2.findViewById(R.id.tv_cancel);
        LinearLayout llWx = view2.findViewById(R.id.ll_wx);
        LinearLayout llCircle = view2.findViewById(R.id.ll_circle);

        // 设置点击事件监听器
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NoDoubleClickUtils.isDoubleClick filters repeated taps; a filtered tap returns
                // before sharing and leaves the dialog open.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Consent is reported to MobSDK before the share call, and both share buttons do
                // this on every accepted tap.
                MobSDK.submitPolicyGrantResult(true);
                // 微信好友分享按钮点击事件
                shareWx(data);
                // The dialog closes right after share is called, whether or not the share later
                // succeeds.
                dialog.dismiss();
            }
        });

        llCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                MobSDK.submitPolicyGrantResult(true);
                // 朋友圈分享按钮点击事件
                shareCircle(data);
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 关闭 Dialog
                dialog.dismiss();
            }
        });

        // 设置 Dialog 的内容视图
        dialog.setContentView(view2);
        // 设置 Dialog 可以点击外部关闭
        dialog.setCanceledOnTouchOutside(true);

        // 获取 Dialog 的 Window 并进行定制设置
        Window window = dialog.getWindow();
        // Width fills the screen and height wraps the layout. setAttributes must follow, because
        // edits to the params object take effect only when they are handed back to the window.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置底部对齐
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        // 显示 Dialog
        dialog.show();
    }

    /**
     * Parses the message again and fills a ShareParams for the Wechat platform according to
     * shareInfo.type: 0 webpage, 1 text, 2 image, 5 mini program. title, href, summary, imageUrl
     * and type are all read with getString or getInt. If any of them is missing, a JSONException
     * is thrown and nothing is shared, even for a text share that only uses summary.
     */
    private void shareWx(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject shareInfo = jsonObject.getJSONObject("shareInfo");
            String title = shareInfo.getString("title");
            String href = shareInfo.getString("href");
            String summary = shareInfo.getString("summary");
            String imageUrl = shareInfo.getString("imageUrl");
            int type = shareInfo.getInt("type");
            // Optional keys are stored on the activity only when present, so later shares can see
            // them.
            if (shareInfo.has("id")) {
                id = shareInfo.getString("id");
            }
            if (shareInfo.has("path")) {
                path = shareInfo.getString("path");
            }
            if (shareInfo.has("webUrl")) {
                webUrl = shareInfo.getString("webUrl");
            }
            // 这是分享好友
            Platform.ShareParams sp = new Platform.ShareParams();
            // A type value other than 0, 1, 2 or 5 fills nothing, and the params are still passed
            // to share as constructed.
            if (type == 0) {
                // 分享网页
                //设置分享的标题
                sp.setTitle(title);
                // 链接
                sp.setTitleUrl(href);
                // 分享文本
                sp.setText(summary);
                //imageUrl图片地址
                sp.setImageUrl(imageUrl);
                //url网页地址
                sp.setUrl(href);
                //分享的类型
                sp.setShareType(Platform.SHARE_WEBPAGE);
            } else if (type == 1) {
                // 分享文字
                // 分享文本
                sp.setText(summary);
                sp.setShareType(Platform.SHARE_TEXT);
            } else if (type == 2) {
                // 分享图片
                sp.setImageUrl(imageUrl);
                sp.setShareType(Platform.SHARE_IMAGE);
            } else if (type == 5) {
                // 分享小程序
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share_logo);
                // The logo is decoded twice only to log both sizes. RGB_565 uses 2 bytes per
                // pixel, against 4 for the default ARGB_8888, so a 200 x 200 logo would drop from
                // 160,000 to 80,000 bytes. Only the second bitmap is attached.
                int length = bitmap.getAllocationByteCount();//获取压缩前Bitmap的大小
                // 以RGB_565格式重新解码以减小体积
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;

                Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share_logo, options);
                int length1 = bitmap1.getAllocationByteCount();//压缩后的大小

                Log.e("PubWebActivity", "原图大小：" + length);
                Log.e("PubWebActivity", "压缩后大小：" + length1);
                // The mini program share uses the stored id as user name and appends the current
                // user id to the stored path. For example, path "pages/a" with user 42 gives
                // "pages/a?userId=42".
                sp.setWxUserName(id);
                sp.setImageUrl(imageUrl);
                sp.setWxPath(path+"?userId="+ UserManager.getUserId());
                sp.setTitle(title);
                sp.setImageData(bitmap1);
                sp.setUrl("https://img.app.example/img/20240522/1793130685017075712.png");

                sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
            }
            // The listener is set on the platform object before share and only logs the platform
            // name in each callback; the result is never reported back to the page.
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            wechat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onCancel(Platform platform, int i) {
                    Log.i("PubWebActivity", "onCancel: " + platform.getName());
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Log.i("PubWebActivity", "onCancel: " + platform.getName());
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Log.i("PubWebActivity", "onCancel: " + platform.getName());
                }
            });
            wechat.share(sp);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing and same required keys as shareWx, but aimed at WechatMoments; only types 0, 1
     * and 2 set any parameters here.
     */
    private void shareCircle(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject shareInfo = jsonObject.getJSONObject("shareInfo");
            String title = shareInfo.getString("title");
            String href = shareInfo.getString("href");
            String summary = shareInfo.getString("summary");
            String imageUrl = shareInfo.getString("imageUrl");
            int type = shareInfo.getInt("type");
            if (shareInfo.has("id")) {
                id = shareInfo.getString("id");
            }
            if (shareInfo.has("path")) {
                path = shareInfo.getString("path");
            }
            if (shareInfo.has("webUrl")) {
                webUrl = shareInfo.getString("webUrl");
            }
            Platform.ShareParams sp = new Platform.ShareParams();
            if (type == 0) {
                // 分享网页
                //设置分享的标题
                sp.setTitle(title);
                // 链接
                sp.setTitleUrl(href);
                // 分享文本
                sp.setText(summary);
                //imageUrl图片地址
                sp.setImageUrl(imageUrl);
                //url网页地址
                sp.setUrl(href);
                //分享的类型
                sp.setShareType(Platform.SHARE_WEBPAGE);
            } else if (type == 1) {
                // 分享文字
                // 分享文本
                sp.setText(summary);
                sp.setShareType(Platform.SHARE_TEXT);
            } else if (type == 2) {
                // 分享图片
                sp.setImageUrl(imageUrl);
                sp.setShareType(Platform.SHARE_IMAGE);
            }
            // 微信朋友圈分享
            Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
            wechat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onCancel(Platform platform, int i) {
                    Log.i("PubWebActivity", "onCancel: " + platform.getName());
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Log.i("PubWebActivity", "onCancel: " + platform.getName());
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Log.i("PubWebActivity", "onCancel: " + platform.getName());
                }
            });
            wechat.share(sp);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * initData, loadData and setListener are left empty; all setup happens in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void setListener() {

    }
}
