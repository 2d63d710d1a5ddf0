/*
 * Shows a seller's store page for the user id passed in the intent. A header carries name, avatar,
 * comment count, fan count and introduction, and two tabs hold fragments built for that id. Each
 * time the screen resumes it reloads the store info and asks whether the logged-in user follows
 * this seller; the answer sets both the follow button and the result field. The follow button
 * follows at once, or asks for confirmation before unfollowing. The edit icon appears only when
 * the server marks the store as the user's own; it opens a dialog that sends a new introduction
 * and then reloads the info. All network calls go through the presenter, whose callbacks update
 * the views.
 */
package com.dorrovio.jisuban.hm.ui.home;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.galvalio.common.CommonApplication;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.UserStoreInfoBean;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.ToastUtils;
import com.galvalio.common.view.MyViewPager;
import com.galvalio.common.widget.roundview.CircleImageView;
import com.galvalio.common.widget.tablayout.SlidingTabLayout;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.pop.TitleProblemPop;
import com.dorrovio.jisuban.hm.ui.home.mvp.UserStoreController;
import com.dorrovio.jisuban.hm.ui.home.mvp.UserStorePrestener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserStoreActivity extends BaseMvpActivity<UserStorePrestener> implements UserStoreController.IView {
    public static final String TAG = "UserStoreActivity";
    private TextView center_title;
    private ImageView img_back;
    private CircleImageView civ_header;
    private TextView tv_attention;
    private TextView tv_name;
    private TextView tv_vip;
    private TextView tv_comment;
    private TextView tv_remark;
    private TextView tv_attention_num;
    private MyViewPager vp_order;

    private ImageView iv_edit_remark;


    public static int userStatus;
    private MyPagerAdapter mAdapter;
    /**
     * MyPagerAdapter pairs fragments and titles by index, so both lists must get the same number
     * of entries in the same order.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    SlidingTabLayout stl_tab;
    /**
     * Seller user id from the intent, 0 when the extra is missing; it goes into map requests as a
     * number and into the follow calls as a string.
     */
    int id;

    /**
     * Null until the follow query answers; the click handler treats null like false, so a tap
     * before the answer sends a follow request.
     */
    Boolean result;//是否关注

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_store;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", 0);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_vip = (TextView) findViewById(R.id.tv_vip);
        tv_comment = (TextView) findViewById(R.id.tv_comment);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        tv_attention_num = (TextView) findViewById(R.id.tv_attention_num);
        civ_header = (CircleImageView) findViewById(R.id.civ_header);
        tv_attention = (TextView) findViewById(R.id.tv_attention);
        iv_edit_remark = (ImageView) findViewById(R.id.iv_edit_remark);

        stl_tab = (SlidingTabLayout) findViewById(R.id.stl_tab);
        vp_order = (MyViewPager) findViewById(R.id.vp_order);
        img_back = (ImageView) findViewById(R.id.img_back);
        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("卖家主页");
        titles.add("宝贝");
        titles.add("评价");
        // Both fragments get the same seller id, added in the same order as the titles (items,
        // then reviews).
        mFragmentList.add(UserStoreShopListFragment.get(id));
        mFragmentList.add(UserStoreCommentFragment.get(id));

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_order.setAdapter(mAdapter);
        stl_tab.setViewPager(vp_order, titles);
        vp_order.setCurrentItem(0);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so counts and follow state are fetched again each
        // time; it also performs the first load, since loadData is empty.
        super.onResume();
        Map<String, Object> map = new HashMap();
        map.put("status", 0);
        map.put("type", 0);
        map.put("userId", id);
        mPresenter.userStoreInfo(map);

        // The logged-in user's id goes first and the seller's id second.
        mPresenter.queryFollowUser(UserManager.getUserId(), String.valueOf(id));

    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_edit_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too soon after the previous one are dropped here and in the other
                // click handlers.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                editDialog();

            }
        });
        tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // A confirmed follow asks for confirmation before cancelling; any other state,
                // including not yet known, follows at once.
                if (Boolean.TRUE.equals(result)) {
                    TitleProblemPop titleProblemPop = new TitleProblemPop(UserStoreActivity.this);

                    titleProblemPop.setText("取消关注", "你将错过店铺最新福利活动信息，确定该操作吗？", "我再想想",
                            "确认取消", true);
                    titleProblemPop.show();
                    titleProblemPop.setOnClickListener(new TitleProblemPop.OnClickListener() {
                        @Override
                        public void cancel() {
                            titleProblemPop.dismiss();
                        }

                        @Override
                        public void sure() {
                            titleProblemPop.dismiss();
                            // The popup closes before the request; the button changes only when
                            // cancelFollowUserSuccess runs.
                            mPresenter.cancelFollowUser(UserManager.getUserId(), String.valueOf(id));
                        }
                    });
                } else {
                    mPresenter.followUser(UserManager.getUserId(), String.valueOf(id));
                }
            }
        });

    }

    /**
     * Pages are read straight from the activity's lists, so the page count, titles and fragments
     * stay in step as long as both lists have equal length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
    }

    //修改店铺介绍
    private void editDialog() {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View view = View.inflate(this, R.layout.dialog_user_remark_edit, null);
        EditText et_remark = (EditText) view.findViewById(R.id.et_remark);
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length against 50, e.g. 12 characters show
                // "12/50"; the toast fires on every change while the text is 50 characters or
                // longer.
                tv_num.setText(s.length() + "/50");
                if (s.length() >= 50) {
                    ToastUtils.showMessage("您已达到字数上线");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // An empty introduction is refused and the dialog stays open.
                if (TextUtils.isEmpty(et_remark.getText().toString())) {
                    ToastUtils.showMessage("店铺介绍不能为空");
                    return;
                }

                dialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("introduce", et_remark.getText().toString());
                // The store is identified by the logged-in user's id, not the seller id of this
                // screen; the edit icon that opens this dialog is visible only when the server
                // marks the store as the user's own.
                map.put("id", UserManager.getUserId());
                mPresenter.updateIntroduce(map);

            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        //进行dialog 的属性控制
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog is 85% of the screen width, e.g. 1080 px gives 918 px; its height follows the
        // content.
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(CommonApplication.gContext).getScreenWidth() * 0.85f);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        dialog.show();
    }

    @Override
    protected UserStorePrestener initInject() {
        return new UserStorePrestener(this);
    }


    @Override
    public void userStoreInfoSuccess(UserStoreInfoBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            tv_name.setText(bean.getResult().getNickname());
            // The rating text is fixed at 100%; only the comment count comes from the server.
            tv_comment.setText("好评数率100%｜评价" + bean.getResult().getCommentNumber());
            tv_attention_num.setText("" + bean.getResult().getFansNumber());
            Glide.with(this).load(bean.getResult().getAvatarUrl()).into(civ_header);
            tv_remark.setText(bean.getResult().getIntroduce());
            // Only the owner sees the edit icon; for everyone else it is removed from the layout.
            if (bean.getResult().isIsOwn()) {
                iv_edit_remark.setVisibility(View.VISIBLE);
            } else {
                iv_edit_remark.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void userStoreInfoFail(String error) {

    }

    @Override
    public void updateIntroduceSuccess(Object obj) {
        // Reloads with the logged-in user's id so the header shows the new introduction.
        Map<String, Object> map3 = new HashMap<>();
        map3.put("status", 0);
        map3.put("type", 0);
        map3.put("userId", UserManager.getUserId());
        mPresenter.userStoreInfo(map3);
    }

    @Override
    public void updateIntroduceFail(String error) {

    }

    @Override
    public void followUserSuccess(Object obj) {
        // Same look as the followed branch of queryFollowUserSuccess; result becomes true so the
        // next tap offers to unfollow.
        tv_attention.setBackgroundResource(R.drawable.shape_57b31c_1_20);
        tv_attention.setTextColor(getResources().getColor(R.color.color_57B31C));
        tv_attention.setText("已关注");
        result = true;
    }

    @Override
    public void followUserFail(String error) {

    }

    @Override
    public void cancelFollowUserSuccess(Object obj) {
        // Mirrors the not-followed branch of queryFollowUserSuccess; result becomes false so the
        // next tap follows directly.
        tv_attention.setBackgroundResource(R.drawable.shape_57b31c_16);
        tv_attention.setTextColor(getResources().getColor(R.color.white));
        tv_attention.setText("关注");
        result = false;
    }

    @Override
    public void queryFollowUserSuccess(BaseResponseResultBean bean) {
        // Only a successful answer with code "0" changes the button; otherwise result keeps its
        // previous value, which may still be null.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // The result is the follow flag: true sets the followed look, false the not-followed
            // look.
            if (bean.getResult()) {
                result = true;
                tv_attention.setBackgroundResource(R.drawable.shape_57b31c_1_20);
                tv_attention.setTextColor(getResources().getColor(R.color.color_57B31C));
                tv_attention.setText("已关注");
            } else {
                result = false;
                tv_attention.setBackgroundResource(R.drawable.shape_57b31c_16);
                tv_attention.setTextColor(getResources().getColor(R.color.white));
                tv_attention.setText("关注");
            }
        }
    }
}
