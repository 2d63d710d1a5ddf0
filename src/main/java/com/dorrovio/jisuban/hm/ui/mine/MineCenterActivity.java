/*
 * Lets the user view and edit their profile: avatar, nickname and gender. loadData asks the
 * presenter for the current profile, and UserInfoSuccess fills the views and the gender field from
 * it. Picking an avatar goes through the base class photo picker, then initMediaResult uploads the
 * chosen file to object storage and stores the resulting address in headerUrl. The gender dialog
 * and the confirm button share the gender and headerUrl fields. Confirm sends them with the
 * nickname to the presenter's SaveInfo, and SaveInfoSuccess closes the screen.
 */
package com.dorrovio.jisuban.hm.ui.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.galvalio.common.bean.SaveInfoBean;
import com.galvalio.common.bean.UserInfoBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ToastUtils;
import com.galvalio.common.widget.dialog.PickHeaderImgDialog;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.base.BasePhotoMVPActivity;
import com.dorrovio.jisuban.hm.ui.mine.mvp.MineCenterController;
import com.dorrovio.jisuban.hm.ui.mine.mvp.MineCenterPrestener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心
 */
public class MineCenterActivity extends BasePhotoMVPActivity<MineCenterPrestener> implements MineCenterController.IView {
    private ImageView iv_back, iv_head;
    private EditText ev_mine_name;
    private TextView tv_mine_sex, tv_confirm;
    /**
     * Gender code sent on save: 0 for unknown, 1 for male, 2 for female. It is set either by the
     * server profile or by the gender dialog, whichever ran last.
     */
    private int gender;
    private LinearLayout ll_name, ll_sex;
    private List<String> mImageUrlItems = new ArrayList<>();
    /**
     * Maps each local file path to the storage key it was uploaded under, for the current batch
     * only. Its size is compared with mediaSize to decide when every upload has finished.
     */
    private LinkedHashMap<String, String> pathKeyMap = new LinkedHashMap<>();
    private PickHeaderImgDialog headerImgDialog;
    private int mediaSize;
    /**
     * Stays null until an upload succeeds on this screen. The server's existing avatar is not
     * copied here, so saving without a new upload puts null under avatarUrl.
     */
    String headerUrl = null;//头像链接

    public static void startCenter(Context mContext) {
        Intent intent = new Intent(mContext, MineCenterActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        ev_mine_name = (EditText) findViewById(R.id.ev_mine_name);
        ll_name = (LinearLayout) findViewById(R.id.ll_name);
        ll_sex = (LinearLayout) findViewById(R.id.ll_sex);
        tv_mine_sex = (TextView) findViewById(R.id.tv_mine_sex);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
    }

    @Override
    public void loadData() {
        mSubPresenter.UserInfo();
    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that NoDoubleClickUtils reports as a repeat, so quick taps do not
                // stack picker dialogs.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showHeadImageDialog();
            }
        });

        tv_mine_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the trimmed name must be non-empty, but the untrimmed text is what gets
                // saved. For example, "  Tom " passes the check and is sent with its spaces.
                if (TextUtils.isEmpty(ev_mine_name.getText().toString().trim())) {
                    ToastUtils.showMessage("姓名不能为空！");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("avatarUrl", headerUrl);
                map.put("gender", gender);
                map.put("nickname", ev_mine_name.getText().toString());
                mSubPresenter.SaveInfo(map);
            }
        });
    }

    /**
     * Builds the picker dialog once and reuses it. Its album and camera choices are re-bound on
     * every show to the base class launchers.
     */
    private void showHeadImageDialog() {
        if (headerImgDialog == null) {
            headerImgDialog = new PickHeaderImgDialog(this);
        }
        headerImgDialog.setonClickListener(new PickHeaderImgDialog.onClickListener() {
            @Override
            public void picture() {
                startOpenPhotoAlbum(1, false);
            }

            @Override
            public void camera() {
                startOpenCamera(1, false);
            }
        });
        headerImgDialog.show();
    }

    @Override
    public void initData() {

    }


    @Override
    public void initMediaResult(List<String> imageUrlItems) {
        // A null or empty result returns before any progress indicator is shown, so there is
        // nothing to hide.
        if (imageUrlItems == null || imageUrlItems.size() < 1) return;
        mediaSize = imageUrlItems.size();
        // Clears keys left from an earlier batch so they do not count toward this batch's
        // completion check.
        pathKeyMap.clear();
        showProgress("正在上传图片");
        uploadListAliOss("huanma", imageUrlItems, "publish", new AliOssUploadCallBack() {
            @Override
            public void onSuccessUpload(PutObjectResult result, String path, String key, String httpUrl) {
                pathKeyMap.put(path, key);
                // Progress is hidden only once every selected path has a key. With one image, the
                // first success makes the size 1, which equals mediaSize 1.
                if (mediaSize == pathKeyMap.size()) {
                    hideProgress();
                }
                // The public address is the upload host followed by the key. Each success
                // overwrites it, so with several files the last one to finish becomes the avatar.
                headerUrl = httpUrl + key;
                // The image load is posted through runOnUiThread because the ImageView must be
                // touched on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(MineCenterActivity.this).load(headerUrl).into(iv_head);
                    }
                });
                ToastUtils.showMessage("图片上传成功");
            }

            @Override
            public void onFailedUpload(String path) {
                ToastUtils.showMessage("图片上传失败");
                // Any single failure hides the progress indicator, even if other files in the
                // batch are still uploading.
                hideProgress();
            }

            @Override
            public void onUploadProgress(long progress) {
            }
        });

    }
    @Override
    protected String setBucketObjectKey() {
        return null;
    }
    /**
     * Builds a new full-width dialog anchored to the bottom each time it is called. Each of the
     * three options updates the label and the gender code together, then dismisses the dialog.
     */
    private void sexDialog() {
        // 1.创建一个Dialog窗口
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        // 2.加载弹窗布局
        View view = View.inflate(this, R.layout.dialog_sex, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_unknow = view.findViewById(R.id.tv_unknow);
        TextView tv_men = view.findViewById(R.id.tv_men);
        TextView tv_women = view.findViewById(R.id.tv_women);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_unknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_mine_sex.setText("未知");
                gender = 0;
                dialog.dismiss();
            }
        });
        tv_men.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_mine_sex.setText("男");
                gender = 1;
                dialog.dismiss();
            }
        });
        tv_women.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_mine_sex.setText("女");
                gender = 2;
                dialog.dismiss();
            }
        });
        // 3.设置窗口一些属性
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);//点击窗口外关闭对话框
        Window window = dialog.getWindow();//获得window窗口对象
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取窗口的属性
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度
        lp.gravity = Gravity.BOTTOM;                        // 重力
        window.setAttributes(lp);                           // 设置窗口属性
        // 4.将对话框弹出来
        dialog.show();
    }

    @Override
    protected MineCenterPrestener initSubInject() {
        return new MineCenterPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_center;
    }

    @Override
    public void UpLoadImgSuccess(Object o) {

    }

    @Override
    public void UpLoadImgFail(String msg) {

    }

    /**
     * The screen closes on success without reading any field of the returned bean.
     */
    @Override
    public void SaveInfoSuccess(SaveInfoBean bean) {
        ToastUtils.showMessage("信息修改成功");
        finish();
    }

    @Override
    public void SaveInfoFail(String msg) {

    }

    @Override
    public void UserInfoSuccess(UserInfoBean bean) {
        // The views are filled only when the response is flagged successful and its code equals
        // "0". Otherwise the fields keep their defaults, with gender left at 0.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            if (bean.getCode().equals("0") && bean.isSuccess()) {
                // An empty avatar address leaves the layout's default image in place, and an empty
                // nickname leaves the field blank.
                if (!TextUtils.isEmpty(bean.getResult().getAvatarUrl())) {
                    Glide.with(this).load(bean.getResult().getAvatarUrl()).into(iv_head);
                }
                if (!TextUtils.isEmpty(bean.getResult().getNickname())) {
                    ev_mine_name.setText(bean.getResult().getNickname());
                }
                // Any value other than 0 or 1 counts as female. For example, a server gender of 5
                // shows 女 and sets gender to 2.
                if (bean.getResult().getGender() == 0) {
                    tv_mine_sex.setText("未知");
                    gender=0;
                } else if (bean.getResult().getGender() == 1) {
                    tv_mine_sex.setText("男");
                    gender=1;
                } else {
                    tv_mine_sex.setText("女");
                    gender=2;
                }
            }
        }
    }

    @Override
    public void UserInfoFail(String msg) {

    }
}
