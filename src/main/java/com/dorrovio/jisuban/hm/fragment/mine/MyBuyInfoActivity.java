/*
 * Shows the details of one barter order. loadData reads the "buyId" extra from the launching
 * intent and asks the presenter for that order, and buyInfoSuccess then writes the returned bean
 * into the views that initView bound. Because buyInfoSuccess writes to those fields directly,
 * initView must have run before a result arrives. Only a response that reports success with code
 * "0" changes the screen, and buyInfoFail leaves it as it is.
 */
package com.dorrovio.jisuban.hm.fragment.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.MyBuyInfoBean;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.MyBuyInfoController;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.MyBuyInfoPrestener;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyBuyInfoActivity extends BaseMvpActivity<MyBuyInfoPrestener> implements MyBuyInfoController.IView {

    private ImageView img_back;
    private TextView center_title;
    private TextView tv_status;

    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_num;
    private TextView tv_cash;
    private TextView tv_score;
    private TextView tv_pay_money;
    private TextView tv_liuyan;

    private TextView tv_buy_name;
    private TextView tv_phone;
    private TextView tv_address;
    private TextView tv_bianhao;
    private TextView tv_create_time;
    private RoundedImageView civ_header;
    /**
     * Order id taken from the intent in loadData; getStringExtra gives null when the launcher did
     * not put "buyId".
     */
    String buyId;

    @Override
    public void initView() {
        // setListener attaches the back handler to this view, so it relies on initView having
        // bound it first.
        img_back = (ImageView) findViewById(R.id.img_back);
        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("易货订单详情");

        tv_status = findViewById(R.id.tv_status);
        tv_name = findViewById(R.id.tv_name);
        tv_price = findViewById(R.id.tv_price);
        tv_num = findViewById(R.id.tv_num);
        tv_cash = findViewById(R.id.tv_cash);
        tv_score = findViewById(R.id.tv_score);
        tv_pay_money = findViewById(R.id.tv_pay_money);
        tv_liuyan = findViewById(R.id.tv_liuyan);
        tv_buy_name = findViewById(R.id.tv_buy_name);
        tv_phone = findViewById(R.id.tv_phone);
        tv_address = findViewById(R.id.tv_address);
        tv_bianhao = findViewById(R.id.tv_bianhao);
        tv_create_time = findViewById(R.id.tv_create_time);
        civ_header = findViewById(R.id.civ_header);

    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        buyId = getIntent().getStringExtra("buyId");
        // The answer comes back through buyInfoSuccess or buyInfoFail.
        mPresenter.buyInfo(buyId);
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
    public int getLayoutId() {
        return R.layout.activity_my_buy_info;
    }

    @Override
    protected MyBuyInfoPrestener initInject() {
        return new MyBuyInfoPrestener(this);
    }


    @Override
    public void buyInfoSuccess(MyBuyInfoBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {

            Glide.with(this).load(bean.getResult().getSpuUrl()).into(civ_header);
            tv_name.setText(bean.getResult().getSpuInfo());
            // Chooses the price line by which amounts are non-zero, and each shown amount is
            // divided by 100 first; for example payAmount 0 with payGoldAmount 300 takes the
            // points-only branch.
            if (bean.getResult().getPayAmount() != 0 && bean.getResult().getPayGoldAmount() != 0) {
                tv_price.setText(Double.valueOf(bean.getResult().getPayAmount() / 100) + "元" + bean.getResult().getPayGoldAmount() / 100 + "积分");
            } else if (bean.getResult().getPayAmount() == 0 && bean.getResult().getPayGoldAmount() != 0) {
                tv_price.setText(bean.getResult().getPayGoldAmount() / 100 + "积分");
            } else if (bean.getResult().getPayAmount() != 0 && bean.getResult().getPayGoldAmount() == 0) {
                tv_price.setText(Double.valueOf(bean.getResult().getPayAmount() / 100) + "元");
            } else {
                // Both amounts zero gives this fixed text rather than a computed one.
                tv_price.setText("0.00元");
            }
            tv_num.setText("X" + bean.getResult().getDelFlag());
            // The cash and points rows are written in every case, so a zero part still appears
            // here even when the price line leaves it out.
            tv_cash.setText(Double.valueOf(bean.getResult().getPayAmount() / 100) + "元");
            tv_score.setText(bean.getResult().getPayGoldAmount() / 100 + "积分");
            // Dividing by 100.0 keeps the fraction: an amount of 1999 is shown as "19.99元".
            tv_pay_money.setText(Double.valueOf(bean.getResult().getAmount() / 100.0) + "元");
            // TextUtils.isEmpty is true for both null and "", so either case shows the
            // placeholder.
            if (!TextUtils.isEmpty(bean.getResult().getRemark())) {
                tv_liuyan.setText(bean.getResult().getRemark());
            } else {
                tv_liuyan.setText("暂无留言");
            }
            tv_buy_name.setText(bean.getResult().getConsignee());
            tv_phone.setText(bean.getResult().getConsigneePhone());
            // The address parts are joined with no separator, and a null part is printed as "null"
            // by string concatenation.
            tv_address.setText(bean.getResult().getProvince() + bean.getResult().getCity() + bean.getResult().getCounty() + bean.getResult().getAddress());
            tv_bianhao.setText(bean.getResult().getOrderSn());
            tv_create_time.setText(bean.getResult().getCreateTime());
            // Maps the numeric status to a label; 80 and 90 share the same label, and any other
            // code, such as 40, leaves tv_status with whatever text it already had.
            if (bean.getResult().getStatus() == 10) {
                tv_status.setText("待付款");
            } else if (bean.getResult().getStatus() == 20) {
                tv_status.setText("待发货");
            } else if (bean.getResult().getStatus() == 30) {
                tv_status.setText("待收货");
            } else if (bean.getResult().getStatus() == 50) {
                tv_status.setText("已完成");
            } else if (bean.getResult().getStatus() == 60) {
                tv_status.setText("退款中");
            } else if (bean.getResult().getStatus() == 70) {
                tv_status.setText("已退款");
            } else if (bean.getResult().getStatus() == 80) {
                tv_status.setText("已取消");
            } else if (bean.getResult().getStatus() == 90) {
                tv_status.setText("已取消");
            }
        }
    }

    /**
     * The message is discarded; the views keep their layout defaults or the last shown order.
     */
    @Override
    public void buyInfoFail(String message) {

    }
}
