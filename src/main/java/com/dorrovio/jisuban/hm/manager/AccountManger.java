/*
 * Holds the signed-in account state and a set of small app settings in one lazily created shared
 * instance. The user info and token are cached in fields and mirrored to SPUtils storage under
 * fixed keys. The constructor reloads user info from storage, while the token is read lazily on
 * the first getUserToken call. The other settings go straight through SPUtils on each call and
 * return a default when unset. A non-empty token on the cached user info means logged in:
 * checkLogin shows a prompt when it is missing, and logout clears the stored info, the token and
 * the complete flag.
 */
package com.dorrovio.jisuban.hm.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvalio.common.CommonApplication;
import com.galvalio.common.bean.response.UserInfo;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.SPUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.login.PswdLoginActivity;
import com.dorrovio.jisuban.hm.pop.LongRestrictDialog;

import java.util.ArrayList;
import java.util.List;

public class AccountManger {
    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static AccountManger instance;

    private UserInfo mUserInfo; // 存放用户信息
    private LongRestrictDialog mDialog;

    /**
     * Reloads persisted user info here, so mUserInfo may be null; isLogin and checkLogin treat
     * null as not logged in.
     */
    public AccountManger() {
        super();
        getSpUserInfo();
    }

    public static AccountManger getInstance() {

        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (AccountManger.class) {
                if (instance == null) {
                    instance = new AccountManger();
                }
            }

        }
        return instance;
    }

    public void setUserInfo(UserInfo userInfo) {
        // Keeps the current token when the incoming info has none. For example, incoming token ""
        // with a cached token "t1" is saved as info carrying "t1".
        if (TextUtils.isEmpty(userInfo.getToken())) {
            userInfo.setToken(getUserToken());
        }
        updateUserInfo(userInfo);
    }

    // 语言偏好
    public void setLanguageLike(String s) {
        SPUtils.getInstance().put(CommonApplication.gContext, "language_like", s);
    }

    public String getLanguageLike() {
        // Returns "zh" when no preference has been stored.
        return (String) SPUtils.getInstance().get(CommonApplication.gContext, "language_like", "zh");
    }

    // 视频优先
    public void setVideoFirst(boolean videoFirst) {
        SPUtils.getInstance().put(CommonApplication.gContext, "video_first", videoFirst);
    }

    public boolean getVideoFirst() {
        return (boolean) SPUtils.getInstance().get(CommonApplication.gContext, "video_first", false);
    }

    public void getSpUserInfo() {
        mUserInfo = SPUtils.getInstance().readObject(CommonApplication.gContext, "user_info", UserInfo.class);
    }

    public UserInfo getUserInfo() {
        // Never returns null. The placeholder is cached in mUserInfo but not saved to storage.
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo;
    }

    /**
     * Cached token; an empty value means it has not been loaded yet.
     */
    private String mToken;

    public String getUserToken() {
        // An empty cache triggers a storage read on each call. After logout, both the cache and
        // storage hold "", so this keeps returning "".
        if (TextUtils.isEmpty(mToken)) {
            mToken = (String) SPUtils.getInstance().get(CommonApplication.gContext, "yw_user_token", "");
        }
        return mToken;
    }

    public void setUserToken(String mToken) {
        this.mToken = mToken;
        // Updates the cache and storage together, so a later getUserToken returns this value
        // without reloading.
        SPUtils.getInstance().put(CommonApplication.gContext, "yw_user_token", mToken);
    }

    public void setTeenagers(String s) {
        SPUtils.getInstance().put(CommonApplication.gContext, "teenagers", s);
    }

    public String getTeenagers() {
        // String.valueOf turns the stored value into text. "-1" is the unset default here and in
        // getPhone, getCode and getComplete.
        return String.valueOf(SPUtils.getInstance().get(CommonApplication.gContext, "teenagers", "-1"));
    }

    public void setPhone(String s) {
        SPUtils.getInstance().put(CommonApplication.gContext, "demo_phone", s);
    }

    public String getPhone() {
        return String.valueOf(SPUtils.getInstance().get(CommonApplication.gContext, "demo_phone", "-1"));
    }

    public void setCode(String s) {
        SPUtils.getInstance().put(CommonApplication.gContext, "code", s);
    }

    public String getCode() {
        return String.valueOf(SPUtils.getInstance().get(CommonApplication.gContext, "code", "-1"));
    }

    // 搜索历史
    public void setSearch(String s) {
        SPUtils.getInstance().put(CommonApplication.gContext, "search", s);
    }

    public String getSearch() {
        return String.valueOf(SPUtils.getInstance().get(CommonApplication.gContext, "search", ""));
    }

    public void setMarkers(int s) {
        SPUtils.getInstance().put(CommonApplication.gContext, "markers", s);
    }

    public int isMarkers() {
        // Returns -1 when markers has never been set.
        return (int) SPUtils.getInstance().get(CommonApplication.gContext, "markers", -1);
    }

    public void setComplete(String s) {
        SPUtils.getInstance().put(CommonApplication.gContext, "complete", s);
    }

    public String getComplete() {
        return String.valueOf(SPUtils.getInstance().get(CommonApplication.gContext, "complete", "-1"));
    }

    public void setImage(String image) {
        SPUtils.getInstance().put(CommonApplication.gContext, "image", image);
    }

    public String getImage() {

        return (String) SPUtils.getInstance().get(CommonApplication.gContext, "image", "");

    }

    public void setEnableOrNotBroadcastLive(Boolean s) {
        SPUtils.getInstance().put(CommonApplication.gContext, "livebroadcast", s);
    }

    public Boolean isEnableOrNotBroadcastLive() {

        return (Boolean) SPUtils.getInstance().get(CommonApplication.gContext, "livebroadcast", false);
    }

    /**
     * 是否为第一次打开创建图层
     *
     * @param isFirst true 为第一次启动
     */
    public void setFirstCreate(boolean isFirst) {
        SPUtils.getInstance().put(CommonApplication.gContext, "create", isFirst);
    }

    public boolean getFirstCreate() {
        // Stays true until setFirstCreate(false) is stored.
        return (boolean) SPUtils.getInstance().get(CommonApplication.gContext, "create", true);
    }


    /**
     * 是否为第一次登陆
     *
     * @param isFirst true 为第一次启动
     */
    public void setFirstLogin(boolean isFirst) {
        SPUtils.getInstance().put(CommonApplication.gContext, "firstLogin", isFirst);
    }

    public boolean isFirstLogin() {
        return (boolean) SPUtils.getInstance().get(CommonApplication.gContext, "firstLogin", true);
    }

    /**
     * 消息是否免打扰
     *
     * @param notDisturb true 消息免打扰
     */
    public void setMessageNotDisturb(boolean notDisturb) {
        SPUtils.getInstance().put(CommonApplication.gContext, "messageNotDisturb", notDisturb);
    }

    public boolean isMessageNotDisturb() {
        return (boolean) SPUtils.getInstance().get(CommonApplication.gContext, "messageNotDisturb", false);
    }

    private void updateUserInfo(UserInfo userInfo) {
        // Only a non-empty token overwrites the stored one. The whole object is then saved under
        // "user_info" and becomes the cached info.
        if (!TextUtils.isEmpty(userInfo.getToken())) {
            setUserToken(userInfo.getToken());
        }

        SPUtils.getInstance().saveObject(CommonApplication.gContext, "user_info", userInfo);

        mUserInfo = userInfo;

    }

    private boolean isOpen;

    /**
     * 判断当前账户是否已经登陆，未登录时弹出登录提示
     */
    public boolean checkLogin(Context context, String msg) {
        // Not logged in. While mDialog is showing, later calls return false without showing another
        // prompt.
        if (mUserInfo == null || TextUtils.isEmpty(mUserInfo.getToken())) {
            if (mDialog != null && mDialog.isShowing()) {
                return false;
            }
            // The context is cast to Activity, so callers must pass one. The dialog's click
            // callback runs logout, which clears the stored account state.
            mDialog = new LongRestrictDialog((Activity) context, "提示", msg, "取消", "登录", new LongRestrictDialog.setOnclick() {
                @Override
                public void setonclick() {

                    AccountManger.getInstance().logout();
                }
            });
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
            return false;
        }
        // Reads the mUserInfo field directly instead of getUserInfo, so no placeholder is created
        // on this path.
        return true;
    }


    /**
     * 判断是否登录
     */
    public boolean isLogin() {
        // Same test as checkLogin, but without showing any prompt.
        if (mUserInfo == null) {
            return false;
        }
        return !TextUtils.isEmpty(mUserInfo.getToken());
    }


    /**
     * 清空用户信息
     */
    public void clearUserInfo() {
        // Removes only the stored entries; the cached mToken and mUserInfo stay set until logout
        // resets them.
        SPUtils.getInstance().remove(CommonApplication.gContext, "user_info");
        SPUtils.getInstance().remove(CommonApplication.gContext, "yw_user_token");

    }

    /**
     * 重新登录弹窗
     */
    public void ReloginDialog(final Activity context) {
        final Dialog dialog = new Dialog(context, R.style.NormalDialogStyle);
        View view = View.inflate(context, R.layout.dialog_relogin, null);

        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeated taps so the login screen is not started twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                PswdLoginActivity.startLogin(context);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // The dialog closes on back press or a tap outside, as well as through its cancel button.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 70% of the screen width, e.g. 1080 px gives (int)(1080 * 0.7f) = 756 px.
        int dialogWidth = (int) (ScreenSizeUtils.getInstance(CommonApplication.gContext).getScreenWidth() * 0.7f);
        layoutParams.width = dialogWidth;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        dialog.show();
    }

    public void logout() {
        // Storage is cleared first. setUserToken("") then empties the cached token and stores ""
        // under the token key. setComplete("-1") restores that flag's default, and nulling
        // mUserInfo makes isLogin return false.
        clearUserInfo();
        setUserToken("");
        setComplete("-1");
        logoutTim();
        mUserInfo = null;

    }

    public void logoutFile() {
        // Performs the same steps in the same order as logout.
        clearUserInfo();
        setUserToken("");
        setComplete("-1");
        logoutTim();
        mUserInfo = null;
    }

    public void logoutTim() {

    }

    public void getSelfInfo(String userName, String token, String mEMgroupMember, int admin) {
        List<String> list = new ArrayList<>();
        list.add(userName);
    }


}
