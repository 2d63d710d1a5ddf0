/*
 * Shows the signed-in user's phone coupons in a vertical list. initView binds the adapter to
 * PhoneCouponList, and loadData asks the presenter for coupons. The presenter answers through
 * phoneCouponSuccess, which refills that same list and refreshes the adapter. A failed request
 * leaves whatever list was already shown.
 */
package com.dorrovio.jisuban.hm.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.TelephoneCouponBean;
import com.galvalio.common.manager.UserManager;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.adapter.TelephoneCouponAdapter;
import com.dorrovio.jisuban.hm.fragment.home.mvp.TelephoneCouponController;
import com.dorrovio.jisuban.hm.fragment.home.mvp.TelephoneCouponPrestener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机号优惠券
 */
public class TelephoneCouponActivity extends BaseMvpActivity<TelephoneCouponPrestener> implements TelephoneCouponController.IView {
    private ImageView img_back;
    private TextView center_title;
    private RecyclerView rv_coupon;
    TelephoneCouponAdapter adapter;
    /**
     * Backing list owned by this screen and handed to the adapter, so it is cleared and refilled
     * rather than replaced.
     */
    List<TelephoneCouponBean.ResultDTO> PhoneCouponList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_telephone_coupon;
    }

    @Override
    public void initView() {
        img_back = findViewById(R.id.img_back);
        center_title = findViewById(R.id.center_title);
        rv_coupon = findViewById(R.id.rv_coupon);
        rv_coupon.setLayoutManager(new LinearLayoutManager(this));

        // The adapter gets the same list instance that phoneCouponSuccess later refills.
        adapter = new TelephoneCouponAdapter(R.layout.item_telephone_coupon, PhoneCouponList);
        rv_coupon.setAdapter(adapter);

        center_title.setText("优惠券");

    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        Map<String, Object> phoneCouponMap = new HashMap<>();
        // useFlag is sent as 0 together with the current user id; the reply comes back through
        // phoneCouponSuccess or phoneCouponFail.
        phoneCouponMap.put("useFlag", 0);
        phoneCouponMap.put("userId", UserManager.getUserId());
        mPresenter.phoneCoupon(phoneCouponMap);
    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void phoneCouponSuccess(TelephoneCouponBean bean) {
        // Only a response with a success flag and code "0" touches the list; any other response
        // keeps the previous rows on screen.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            PhoneCouponList.clear();
            PhoneCouponList.addAll(bean.getResult());
            // setList is followed by an explicit notifyDataSetChanged so the RecyclerView redraws
            // the refilled rows.
            adapter.setList(PhoneCouponList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void phoneCouponFail(String errorMsg) {

    }

    @Override
    protected TelephoneCouponPrestener initInject() {
        return new TelephoneCouponPrestener(this);
    }
}
