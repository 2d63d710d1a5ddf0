/*
 * Shows the signed-in user's savings-card membership page, with three parts: a horizontal strip of
 * the benefits for the user's card level, a horizontal strip of the member's coupons, and a
 * two-tab pager of cash-product and points-product pages. The presenter is created in initInject.
 * It is asked for the coupon list in loadData and for the membership info at the end of onResume,
 * and the success callbacks fill the two strips. onResume first rebuilds six fixed benefit lists,
 * one per card level, and getTemplateListSuccess picks one of them by the reported level. Taps on
 * renew, upgrade, explain and the iv_luck image open a dialog or a BridgeWebViews page whose URL
 * carries the user token.
 */
package com.dorrovio.jisuban.hm.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.CommonApplication;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.QueryMemberCouponListBean;
import com.galvalio.common.bean.UserDiscountBean;
import com.galvalio.common.bean.UserVipInfoBean;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.view.ViewPagerForScrollView;
import com.galvalio.common.widget.tablayout.SlidingTabLayout;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.HomePayActivity;
import com.dorrovio.jisuban.hm.ui.RxTextTool;
import com.dorrovio.jisuban.hm.ui.UserVipDiscountScoreActivity;
import com.dorrovio.jisuban.hm.ui.mine.adapter.UserVipCouponAdapter;
import com.dorrovio.jisuban.hm.ui.mine.adapter.UserVipDiscountAdapter;
import com.dorrovio.jisuban.hm.ui.mine.mvp.UserVipInfoController;
import com.dorrovio.jisuban.hm.ui.mine.mvp.UserVipInfoPrestener;
import com.dorrovio.jisuban.hm.web.BridgeWebViews;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for UserVipInfoController and receives membership info and coupon results
 * through the IView callbacks implemented below.
 */
public class UserVipInfoActivity extends BaseMvpActivity<UserVipInfoPrestener> implements UserVipInfoController.IView {


    private ImageView img_back;
    private TextView center_title;
    private RecyclerView rv_discount, rv_coupon;
    SlidingTabLayout stl_tab;
    private ViewPagerForScrollView vp_order;
    private MyPagerAdapter mAdapter;
    /**
     * Pager pages and their tab titles. MyPagerAdapter indexes both lists by the same position, so
     * every fragment added needs a title added at the same index.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private TextView tv_xu_level, tv_up_level, tv_vip_type, tv_save_money, tv_end_time, tv_explain;
    private ImageView iv_luck;
    UserVipDiscountAdapter adapter;
    UserVipCouponAdapter couponAdapter;
    /**
     * Benefit lists for card levels 0 to 5, in order: vipName1 is level 0 and vipName6 is level 5.
     * onResume clears and refills them, and getTemplateListSuccess hands one of them to the
     * benefit adapter.
     */
    List<UserDiscountBean> vipName1 = new ArrayList<>();
    List<UserDiscountBean> vipName2 = new ArrayList<>();
    List<UserDiscountBean> vipName3 = new ArrayList<>();
    List<UserDiscountBean> vipName4 = new ArrayList<>();
    List<UserDiscountBean> vipName5 = new ArrayList<>();
    List<UserDiscountBean> vipName6 = new ArrayList<>();
    /**
     * Coupons shown in rv_coupon. The click listener reads this list by adapter position, so the
     * list is refilled in place and passed to the adapter rather than replaced by a new list.
     */
    List<QueryMemberCouponListBean.ResultDTO.ElseCouponResultDTO> resultDTOS = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_vip_info;
    }

    @Override
    public void initView() {

        img_back = findViewById(R.id.img_back);
        center_title = findViewById(R.id.center_title);
        rv_discount = findViewById(R.id.rv_discount);
        rv_coupon = findViewById(R.id.rv_coupon);
        stl_tab = findViewById(R.id.stl_tab);
        vp_order = findViewById(R.id.vp_order);
        tv_xu_level = findViewById(R.id.tv_xu_level);
        tv_up_level = findViewById(R.id.tv_up_level);
        tv_vip_type = findViewById(R.id.tv_vip_type);
        tv_save_money = findViewById(R.id.tv_save_money);
        iv_luck = findViewById(R.id.iv_luck);
        tv_end_time = findViewById(R.id.tv_end_time);
        tv_explain = findViewById(R.id.tv_explain);


        img_back.setImageResource(R.mipmap.icon_back_white);
        center_title.setTextColor(getResources().getColor(R.color.white));
        center_title.setText("省钱卡权益中心");


        // Both strips scroll horizontally. The benefit adapter is built on vipName1, the level 0
        // list, and is switched to another level's list once membership info arrives.
        rv_discount.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new UserVipDiscountAdapter(R.layout.item_user_vip_discount, vipName1);
        rv_discount.setAdapter(adapter);

        rv_coupon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        couponAdapter = new UserVipCouponAdapter(R.layout.item_user_vip_coupon, resultDTOS);
        rv_coupon.setAdapter(couponAdapter);

        // Routes a coupon tap by the words in its name, checked in this order. A name containing 元
        // (yuan) opens UserVipDiscountActivity with the name and coupon type id. Otherwise, a name
        // containing 电, 话 or 燃气 opens HomePayActivity. Anything else, including an empty or null
        // name, opens UserVipDiscountScoreActivity. Because 元 is tested first, a name such as
        // 10元话费券 goes to the discount page, not the pay page.
        couponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Ignores a tap that the helper reports as a repeat, so a quick second tap does
                // not open a second page.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // TextUtils.isEmpty treats null and an empty name alike, so neither reaches
                // contains(). The list is read at the tapped position, which matches the adapter
                // only while resultDTOS stays the adapter's data.
                if (!TextUtils.isEmpty(resultDTOS.get(position).getCouponName()) && resultDTOS.get(position).getCouponName().contains("元")) {
                    Intent intent = new Intent(UserVipInfoActivity.this, UserVipDiscountActivity.class);
                    intent.putExtra("name", resultDTOS.get(position).getCouponName());
                    intent.putExtra("couponId", resultDTOS.get(position).getCouponTypeId());
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(resultDTOS.get(position).getCouponName()) && (resultDTOS.get(position).getCouponName().contains("电")
                        || resultDTOS.get(position).getCouponName().contains("话") || resultDTOS.get(position).getCouponName().contains("燃气"))) {
                    Intent intent = new Intent(UserVipInfoActivity.this, HomePayActivity.class);
                    startActivity(intent);
                } else {
                    // Fallback for names with none of the checked words. This page receives no
                    // extras.
                    Intent intent = new Intent(UserVipInfoActivity.this, UserVipDiscountScoreActivity.class);
                    startActivity(intent);
                }
            }
        });


        // Two tabs: cash-product exclusives first, points-product exclusives second. The titles
        // are added before setViewPager reads them.
        titles.add("现金商品专享");
        titles.add("积分商品专享");
        mFragmentList.add(UserVipMoneyShopFragment.get(3));
        mFragmentList.add(UserVipScoreShopFragment.get(3));
        // The adapter is attached before setViewPager, so the tab strip binds to a pager that
        // already has its two pages.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_order.setAdapter(mAdapter);
        stl_tab.setViewPager(vp_order, titles);

        // Opens on the cash-product tab.
        vp_order.setCurrentItem(0);

    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

        // The coupon list is requested here by user id. The membership info request is made in
        // onResume instead.
        mPresenter.queryMemberCouponList(UserManager.getUserId());
    }

    @Override
    protected UserVipInfoPrestener initInject() {
        return new UserVipInfoPrestener(this);
    }

    /**
     * Rebuilds all six level lists each time the screen resumes, then asks for membership info.
     * Since the lists are filled before the request is made, they are complete whenever the result
     * arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Clearing first keeps repeated resumes from appending the same items again. vipName1 is
        // the list object the benefit adapter was built with, so it is refilled rather than
        // replaced.
        vipName1.clear();
        vipName2.clear();
        vipName3.clear();
        vipName4.clear();
        vipName5.clear();
        vipName6.clear();

        // Level 0 (trial card) gets five items, shown in this order: 1-yuan coupon, points-product
        // discount, phone, gas and electricity top-up coupons.
        UserDiscountBean userDiscountBean = new UserDiscountBean();
        userDiscountBean.setName("1元优惠券");
        userDiscountBean.setRes(R.mipmap.icon_user_vip_disconut);
        vipName1.add(userDiscountBean);

        UserDiscountBean userDiscountBean1 = new UserDiscountBean();
        userDiscountBean1.setName("积分商品折扣");
        userDiscountBean1.setRes(R.mipmap.icon_user_vip_score_discount);
        vipName1.add(userDiscountBean1);


        //话费充值券
        UserDiscountBean userDiscountBean5 = new UserDiscountBean();
        userDiscountBean5.setName("话费充值券");
        userDiscountBean5.setRes(R.mipmap.icon_user_vip_phone);
        vipName1.add(userDiscountBean5);

        UserDiscountBean userDiscountBean6 = new UserDiscountBean();
        userDiscountBean6.setName("燃气费充值券");
        userDiscountBean6.setRes(R.mipmap.icon_user_vip_rq);
        vipName1.add(userDiscountBean6);


        //电费充值券
        UserDiscountBean userDiscountBean7 = new UserDiscountBean();
        userDiscountBean7.setName("电费充值券");
        userDiscountBean7.setRes(R.mipmap.icon_user_vip_eletric);
        vipName1.add(userDiscountBean7);

        //天卡权益
        UserDiscountBean vipNameBean11 = new UserDiscountBean();
        // Level 1 (day card) gets seven items: 2- and 1-yuan coupons, points discount, phone
        // coupon, free-postage coupon, gas and electricity coupons. List order is the order shown
        // in the strip.
        vipNameBean11.setName("2元优惠券");
        vipNameBean11.setRes(R.mipmap.icon_user_vip_disconut);
        vipName2.add(vipNameBean11);

        UserDiscountBean vipNameBean = new UserDiscountBean();
        vipNameBean.setName("1元优惠券");
        vipNameBean.setRes(R.mipmap.icon_user_vip_disconut);
        vipName2.add(vipNameBean);

        UserDiscountBean vipNameBean13 = new UserDiscountBean();
        vipNameBean13.setName("积分商品折扣");
        vipNameBean13.setRes(R.mipmap.icon_user_vip_score_discount);
        vipName2.add(vipNameBean13);


        UserDiscountBean vipNameBean12 = new UserDiscountBean();
        vipNameBean12.setName("话费充值券");
        vipNameBean12.setRes(R.mipmap.icon_user_vip_phone);
        vipName2.add(vipNameBean12);


        UserDiscountBean vipNameBean14 = new UserDiscountBean();
        vipNameBean14.setName("免邮券");
        vipNameBean14.setRes(R.mipmap.icon_user_vip_mail);
        vipName2.add(vipNameBean14);


        UserDiscountBean userDiscountBean8 = new UserDiscountBean();
        userDiscountBean8.setName("燃气费充值券");
        userDiscountBean8.setRes(R.mipmap.icon_user_vip_rq);
        vipName2.add(userDiscountBean8);

        //电费充值券
        UserDiscountBean userDiscountBean9 = new UserDiscountBean();
        userDiscountBean9.setName("电费充值券");
        userDiscountBean9.setRes(R.mipmap.icon_user_vip_eletric);
        vipName2.add(userDiscountBean9);


        //月卡权益
        UserDiscountBean vipNameBean2 = new UserDiscountBean();
        // Level 2 (month card) gets nine items. It adds a 3-yuan coupon and bonus points to the
        // day-card set.
        vipNameBean2.setName("3元优惠券");
        vipNameBean2.setRes(R.mipmap.icon_user_vip_disconut);
        vipName3.add(vipNameBean2);

        UserDiscountBean vipNameBean1 = new UserDiscountBean();
        vipNameBean1.setName("2元优惠券");
        vipNameBean1.setRes(R.mipmap.icon_user_vip_disconut);
        vipName3.add(vipNameBean1);


        UserDiscountBean vipNameBean3 = new UserDiscountBean();
        vipNameBean3.setName("1元优惠券");
        vipNameBean3.setRes(R.mipmap.icon_user_vip_disconut);

        vipName3.add(vipNameBean3);

        UserDiscountBean vipNameBean5 = new UserDiscountBean();
        vipNameBean5.setName("积分商品折扣");
        vipNameBean5.setRes(R.mipmap.icon_user_vip_score_discount);

        vipName3.add(vipNameBean5);

        UserDiscountBean vipNameBean113 = new UserDiscountBean();
        vipNameBean113.setName("赠送积分");
        vipNameBean113.setRes(R.mipmap.icon_user_vip_send_score);

        vipName3.add(vipNameBean113);

        UserDiscountBean vipNameBean114 = new UserDiscountBean();
        vipNameBean114.setName("话费充值券");
        vipNameBean114.setRes(R.mipmap.icon_user_vip_phone);

        vipName3.add(vipNameBean114);

        UserDiscountBean vipNameBean115 = new UserDiscountBean();
        vipNameBean115.setName("免邮券");
        vipNameBean115.setRes(R.mipmap.icon_user_vip_mail);

        vipName3.add(vipNameBean115);

        UserDiscountBean userDiscountBean2 = new UserDiscountBean();
        userDiscountBean2.setName("燃气费充值券");
        userDiscountBean2.setRes(R.mipmap.icon_user_vip_rq);

        vipName3.add(userDiscountBean2);


        //电费充值券
        UserDiscountBean userDiscountBean3 = new UserDiscountBean();
        userDiscountBean3.setName("电费充值券");
        userDiscountBean3.setRes(R.mipmap.icon_user_vip_eletric);

        vipName3.add(userDiscountBean3);


        //季卡权益
        UserDiscountBean vipNameBean15 = new UserDiscountBean();
        // Level 3 (quarter card) gets ten items, starting with a 5-yuan coupon and then the
        // month-card items in the same order.
        vipNameBean15.setRes(R.mipmap.icon_user_vip_disconut);
        vipNameBean15.setName("5元优惠券");

        vipName4.add(vipNameBean15);

        UserDiscountBean vipNameBean16 = new UserDiscountBean();
        vipNameBean16.setRes(R.mipmap.icon_user_vip_disconut);
        vipNameBean16.setName("3元优惠券");

        vipName4.add(vipNameBean16);


        UserDiscountBean vipNameBean17 = new UserDiscountBean();
        vipNameBean17.setRes(R.mipmap.icon_user_vip_disconut);
        vipNameBean17.setName("2元优惠券");

        vipName4.add(vipNameBean17);

        UserDiscountBean vipNameBean18 = new UserDiscountBean();
        vipNameBean18.setRes(R.mipmap.icon_user_vip_disconut);
        vipNameBean18.setName("1元优惠券");

        vipName4.add(vipNameBean18);


        UserDiscountBean vipNameBean19 = new UserDiscountBean();
        vipNameBean19.setRes(R.mipmap.icon_user_vip_score_discount);
        vipNameBean19.setName("积分商品折扣");

        vipName4.add(vipNameBean19);

        UserDiscountBean vipNameBean20 = new UserDiscountBean();
        vipNameBean20.setRes(R.mipmap.icon_user_vip_send_score);
        vipNameBean20.setName("赠送积分");

        vipName4.add(vipNameBean20);

        UserDiscountBean vipNameBean21 = new UserDiscountBean();
        vipNameBean21.setRes(R.mipmap.icon_user_vip_phone);
        vipNameBean21.setName("话费充值券");

        vipName4.add(vipNameBean21);

        UserDiscountBean vipNameBean22 = new UserDiscountBean();
        vipNameBean22.setRes(R.mipmap.icon_user_vip_mail);
        vipNameBean22.setName("免邮券");

        vipName4.add(vipNameBean22);


        UserDiscountBean vipNameBean23 = new UserDiscountBean();
        vipNameBean23.setRes(R.mipmap.icon_user_vip_rq);
        vipNameBean23.setName("燃气费充值券");

        vipName4.add(vipNameBean23);

        UserDiscountBean vipNameBean24 = new UserDiscountBean();
        vipNameBean24.setRes(R.mipmap.icon_user_vip_eletric);
        vipNameBean24.setName("电费充值券");

        vipName4.add(vipNameBean24);

        //年卡权益

        UserDiscountBean vipNameBean25 = new UserDiscountBean();
        // Level 4 (year card) gets eight items: 5-, 2- and 1-yuan coupons, points discount, bonus
        // points, phone, gas and electricity coupons.
        vipNameBean25.setName("5元优惠券");
        vipNameBean25.setRes(R.mipmap.icon_user_vip_disconut);

        vipName5.add(vipNameBean25);

        UserDiscountBean vipNameBean28 = new UserDiscountBean();
        vipNameBean28.setName("2元优惠券");
        vipNameBean28.setRes(R.mipmap.icon_user_vip_disconut);

        vipName5.add(vipNameBean28);

        UserDiscountBean vipNameBean29 = new UserDiscountBean();
        vipNameBean29.setName("1元优惠券");
        vipNameBean29.setRes(R.mipmap.icon_user_vip_disconut);

        vipName5.add(vipNameBean29);


        UserDiscountBean vipNameBean30 = new UserDiscountBean();
        vipNameBean30.setName("积分商品折扣");
        vipNameBean30.setRes(R.mipmap.icon_user_vip_score_discount);

        vipName5.add(vipNameBean30);

        UserDiscountBean vipNameBean31 = new UserDiscountBean();
        vipNameBean31.setName("赠送积分");
        vipNameBean31.setRes(R.mipmap.icon_user_vip_send_score);

        vipName5.add(vipNameBean31);


        UserDiscountBean vipNameBean32 = new UserDiscountBean();
        vipNameBean32.setName("话费充值券");
        vipNameBean32.setRes(R.mipmap.icon_user_vip_phone);

        vipName5.add(vipNameBean32);


        UserDiscountBean userDiscountBean13 = new UserDiscountBean();
        userDiscountBean13.setName("燃气费充值券");
        userDiscountBean13.setRes(R.mipmap.icon_user_vip_rq);

        vipName5.add(userDiscountBean13);


        UserDiscountBean userDiscountBean14 = new UserDiscountBean();
        userDiscountBean14.setName("电费充值券");
        userDiscountBean14.setRes(R.mipmap.icon_user_vip_eletric);

        vipName5.add(userDiscountBean14);

        //换享会员
        UserDiscountBean vipNameBean39 = new UserDiscountBean();
        // Level 5 gets eleven items. The first seven are coupons and discounts; the last four are
        // unlimited recycling items for clothing, 3C devices, home appliances and electric bikes.
        vipNameBean39.setName("5元优惠券");
        vipNameBean39.setRes(R.mipmap.icon_user_vip_disconut);

        vipName6.add(vipNameBean39);

        UserDiscountBean vipNameBean40 = new UserDiscountBean();
        vipNameBean40.setName("2元优惠券");
        vipNameBean40.setRes(R.mipmap.icon_user_vip_disconut);

        vipName6.add(vipNameBean40);

        UserDiscountBean vipNameBean41 = new UserDiscountBean();
        vipNameBean41.setName("1元优惠券");
        vipNameBean41.setRes(R.mipmap.icon_user_vip_disconut);

        vipName6.add(vipNameBean41);

        UserDiscountBean vipNameBean42 = new UserDiscountBean();
        vipNameBean42.setName("积分商品折扣");
        vipNameBean42.setRes(R.mipmap.icon_user_vip_score_discount);

        vipName6.add(vipNameBean42);

        UserDiscountBean vipNameBean43 = new UserDiscountBean();
        vipNameBean43.setName("话费充值券");
        vipNameBean43.setRes(R.mipmap.icon_user_vip_phone);

        vipName6.add(vipNameBean43);

        UserDiscountBean vipNameBean44 = new UserDiscountBean();
        vipNameBean44.setName("燃气费充值券");
        vipNameBean44.setRes(R.mipmap.icon_user_vip_rq);

        vipName6.add(vipNameBean44);


        UserDiscountBean vipNameBean45 = new UserDiscountBean();
        vipNameBean45.setName("电费充值券");
        vipNameBean45.setRes(R.mipmap.icon_user_vip_eletric);

        vipName6.add(vipNameBean45);

        UserDiscountBean vipNameBean46 = new UserDiscountBean();
        vipNameBean46.setName("旧衣服回收不限量");
        vipNameBean46.setRes(R.mipmap.icon_user_vip_close_recycle);

        vipName6.add(vipNameBean46);

        UserDiscountBean vipNameBean47 = new UserDiscountBean();
        vipNameBean47.setName("3C回收不限量");
        vipNameBean47.setRes(R.mipmap.icon_user_vip_3c);

        vipName6.add(vipNameBean47);

        UserDiscountBean vipNameBean48 = new UserDiscountBean();
        vipNameBean48.setName("家电回收不限量");
        vipNameBean48.setRes(R.mipmap.icon_user_vip_eletric);

        vipName6.add(vipNameBean48);

        UserDiscountBean vipNameBean49 = new UserDiscountBean();
        vipNameBean49.setName("电动车回收不限量");
        vipNameBean49.setRes(R.mipmap.icon_user_vip_che);

        vipName6.add(vipNameBean49);


        // Sent only after all six lists are complete. The level-based choice of list happens in
        // getTemplateListSuccess.
        mPresenter.getUserVipInfo();

    }

    @Override
    public void setListener() {

        // The back arrow closes this screen.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // tv_xu_level opens the dialog in renew mode (0) and tv_up_level in upgrade mode (1). The
        // mode sets both the dialog text and the isRenew flag of the web page the dialog opens.
        tv_xu_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                upLevelDialog(0);

            }
        });

        tv_up_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                upLevelDialog(1);
            }
        });


        // Opens the blind-box web page in BridgeWebViews.
        iv_luck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // The URL is built on each tap, so it carries the token held at tap time and the
                // current time in milliseconds.
                long currentTimeMillis = System.currentTimeMillis();
                Intent intent = new Intent(UserVipInfoActivity.this, BridgeWebViews.class);
                intent.putExtra("url", "https://h5.shop.example/#/pages/blindBox/index?token=" + UserManager.getToken() + "&platform=3&timer=" + currentTimeMillis);
                startActivity(intent);
            }
        });


        // Shows the dialog that explains the renew and upgrade rules.
        tv_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                ExplainDialog();

            }
        });


    }

    /**
     * Builds and shows a new explain dialog on each call. tv_one gets the renew rule: same card
     * type, benefits added, validity added. tv_two gets the upgrade rule: a longer card type, cost
     * subtracted, newest benefits apply, validity added. Both tv_sure and iv_close only dismiss
     * the dialog.
     */
    private void ExplainDialog() {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        final View inflate = View.inflate(this, R.layout.dialog_user_vip_explain, null);
        TextView tv_one = inflate.findViewById(R.id.tv_one);
        TextView tv_two = inflate.findViewById(R.id.tv_two);
        TextView tv_sure = inflate.findViewById(R.id.tv_sure);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);


        // The builder starts from an empty string. Each append adds a segment, and the style calls
        // that follow it set that segment's size, weight and colour before into writes the whole
        // text to the view. Here a bold label is followed by plain text in the same colour.
        RxTextTool.getBuilder("", UserVipInfoActivity.this).setAlign(Layout.Alignment.ALIGN_NORMAL).append("续费：")
                .setProportion(1f).setBold()
                .setForegroundColor(getResources().getColor(R.color.color_333)).
                append("选择当前相同类型的省钱卡，权益相加，省钱卡有效期相加。")
                .setProportion(1f).
                setForegroundColor(getResources().getColor(R.color.color_333)).into(tv_one);

        RxTextTool.getBuilder("", UserVipInfoActivity.this).setAlign(Layout.Alignment.ALIGN_NORMAL).append("升级：")
                .setProportion(1f).setBold()
                .setForegroundColor(getResources().getColor(R.color.color_333)).
                append("选择比当前省钱卡类型时长的省钱卡，费用相减，权益以最新的权益为准，扣除升级前的省钱卡权益，省钱卡有效期相加。")
                .setProportion(1f).
                setForegroundColor(getResources().getColor(R.color.color_333)).into(tv_two);


        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // The content view is set before the window attributes are changed and before show. A tap
        // outside the dialog also closes it.
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();

        // The dialog is 85% of the screen width, truncated to whole pixels. A 1080-pixel-wide
        // screen gives (int)(918.0) = 918. The height wraps the content and the dialog is centred.
        attributes.width = (int) (ScreenSizeUtils.getInstance(CommonApplication.gContext).getScreenWidth() * 0.85f);

        attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;


        dialogWindow.setAttributes(attributes);

        dialog.show();

    }

    // status: 0 = renew, otherwise upgrade
    private void upLevelDialog(int status) {

        // Builds a new dialog on each call. A status of 0 means renew and any other value means
        // upgrade. status is read again inside the confirm listener, which Java allows because the
        // parameter is never reassigned.
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        final View inflate = View.inflate(this, R.layout.dialog_up_level, null);

        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvSure = inflate.findViewById(R.id.tv_sure);

        // In renew mode the middle phrase, "same card type", gets color_4100 to stand out from the
        // color_333 text around it. In upgrade mode the highlighted phrase is the need for a
        // longer card type, and the closing text says benefits start on the opening day and end on
        // the card's expiry date.
        if (status == 0) {
            tvTitle.setText("省钱卡续费提示");
            RxTextTool.getBuilder("", UserVipInfoActivity.this).setAlign(Layout.Alignment.ALIGN_NORMAL).append("只能选择")
                    .setProportion(1f).
                    setForegroundColor(getResources().getColor(R.color.color_333))
                    .append("同省钱卡类型").setProportion(1f).
                    setForegroundColor(getResources().getColor(R.color.color_4100))
                    .append("的省钱卡，权益相加，省钱卡时间相加")
                    .setProportion(1f).
                    setForegroundColor(getResources().getColor(R.color.color_333)).into(tvContent);

            tvSure.setText("确定续费");

        } else {
            tvTitle.setText("省钱卡升级提示");
            RxTextTool.getBuilder("", UserVipInfoActivity.this).setAlign(Layout.Alignment.ALIGN_NORMAL).append("只能选择比")
                    .setProportion(1f).
                    setForegroundColor(getResources().getColor(R.color.color_333))
                    .append("当前省钱卡类型时长高的省钱卡")
                    .setProportion(1f).
                    setForegroundColor(getResources().getColor(R.color.color_4100))
                    .append("，费用相减，权益以最新的权益为准，升级前的权益要扣除，但省钱卡时长叠加。\n所有省钱卡权益，从开通当天起有效，省钱卡截止日失效。").setProportion(1f).
                    setForegroundColor(getResources().getColor(R.color.color_333)).into(tvContent);

            tvSure.setText("确定升级");

        }


        // Cancel only dismisses the dialog, without opening any page.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the web page starts, so it is gone when the user
                // comes back to this screen.
                dialog.dismiss();
                long currentTimeMillis = System.currentTimeMillis();
                Intent intent = new Intent(UserVipInfoActivity.this, BridgeWebViews.class);
                // Status 0 sends isRenew=0 and any other status sends isRenew=1. The rest of the
                // URL is the same, with the token and the current time filled in when confirm is
                // tapped.
                if (status == 0) {
                    intent.putExtra("url", "https://h5.shop.example/#/pages/index/openMember?token=" + UserManager.getToken() + "&platform=3&isRenew=0&timer=" + currentTimeMillis + "#/");
                } else {
                    intent.putExtra("url", "https://h5.shop.example/#/pages/index/openMember?token=" + UserManager.getToken() + "&platform=3&isRenew=1&timer=" + currentTimeMillis + "#/");
                }

                startActivity(intent);
            }
        });


        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();


        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // Same sizing as the explain dialog: 85% of the screen width, height wraps the content,
        // centred.
        attributes.width = (int) (ScreenSizeUtils.getInstance(CommonApplication.gContext).getScreenWidth() * 0.85f);
        attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;


        dialogWindow.setAttributes(attributes);


        dialog.show();


    }

    /**
     * Runs only when the response reports success and its code is "0". Levels 0 to 5 map to trial,
     * day, month, quarter, year and level-5 card names and to vipName1 through vipName6. A level
     * outside 0 to 5 keeps the card name and benefit list already on screen, but the saved amount
     * and expiry are still updated.
     */
    @Override
    public void getTemplateListSuccess(UserVipInfoBean userVipInfoBean) {

        if (userVipInfoBean.isSuccess() && userVipInfoBean.getCode().equals("0")) {
            if (userVipInfoBean.getResult().getLevel() == 0) {
                tv_vip_type.setText("体验卡");
                adapter.setList(vipName1);
                adapter.notifyDataSetChanged();
            } else if (userVipInfoBean.getResult().getLevel() == 1) {
                //天卡
                tv_vip_type.setText("天卡");
                adapter.setList(vipName2);
                adapter.notifyDataSetChanged();
            } else if (userVipInfoBean.getResult().getLevel() == 2) {
                //月卡
                tv_vip_type.setText("月卡");
                adapter.setList(vipName3);
                adapter.notifyDataSetChanged();
            } else if (userVipInfoBean.getResult().getLevel() == 3) {
                //季卡
                tv_vip_type.setText("季卡");
                adapter.setList(vipName4);
                adapter.notifyDataSetChanged();
            } else if (userVipInfoBean.getResult().getLevel() == 4) {
                //年卡
                tv_vip_type.setText("年卡");
                adapter.setList(vipName5);
                adapter.notifyDataSetChanged();
            } else if (userVipInfoBean.getResult().getLevel() == 5) {
                //换享会员
                tv_vip_type.setText("换享会员");
                adapter.setList(vipName6);
                adapter.notifyDataSetChanged();
            }

            // The saved total is divided by 100 before display. If getTotalSave returns an integer
            // type, 1999 shows as 19, because integer division drops the remainder.
            tv_save_money.setText("" + userVipInfoBean.getResult().getTotalSave() / 100);
            // The expiry value is shown as returned, with 到期 ("expires") appended.
            tv_end_time.setText(userVipInfoBean.getResult().getExpTime() + "到期");

        }

    }

    @Override
    public void getTemplateListFail(String code) {
    }

    /**
     * Only on success with code "0" are the coupons replaced, using the getElseCouponResult list
     * from the response. On any other response the previous coupons stay on screen.
     */
    @Override
    public void queryMemberCouponListSUccess(QueryMemberCouponListBean queryMemberCouponListBean) {
        if (queryMemberCouponListBean.isSuccess() && queryMemberCouponListBean.getCode().equals("0")) {

            // The list is cleared and refilled rather than reassigned, so the click listener and
            // the adapter keep reading the same list object.
            resultDTOS.clear();
            resultDTOS.addAll(queryMemberCouponListBean.getResult().getElseCouponResult());
            // The adapter receives resultDTOS itself, which keeps adapter positions aligned with
            // the indexes the click listener reads.
            couponAdapter.setList(resultDTOS);
            couponAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void queryMemberCouponListFail(String code) {
    }

    /**
     * Fixed pager adapter over the activity's fragment and title lists. getCount follows
     * mFragmentList, and getItem returns the fragments already created in initView rather than new
     * ones.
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
            // Needs titles to have at least as many entries as mFragmentList. A shorter list would
            // make get throw IndexOutOfBoundsException for the last pages.
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
    }
}
