/*
 * Shows the detail screen for one sell order. loadData reads the order id from the launching
 * intent and asks the presenter for it. The presenter answers through sellInfoSuccess or
 * sellInfoFail, and only a successful reply with code "0" fills the views. Prices, the payment
 * split, remark, consignee, order number, creation time and a status label all come from the
 * result object. The copy icon puts the consignee name, phone and address on the clipboard,
 * reading them back from the labels that sellInfoSuccess filled.
 */
package com.dorrovio.jisuban.hm.fragment.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.SellOrderInfoBean;
import com.galvalio.common.utils.CommonUtil;
import com.galvalio.common.utils.ToastUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.MySellInfoController;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.MySellInfoPrestener;
import com.makeramen.roundedimageview.RoundedImageView;

public class MySellInfoActivity extends BaseMvpActivity<MySellInfoPrestener> implements MySellInfoController.IView {

    private ImageView img_back;
    private TextView center_title;
    private TextView tv_status, tv_name, tv_price, tv_num, tv_cash, tv_score, tv_pay_money;
    private TextView tv_liuyan;
    private TextView tv_buy_name, tv_phone, tv_address, tv_bianhao, tv_create_time;
    private ImageView iv_copy;
    private RoundedImageView civ_header;
    /**
     * Order id taken from the intent extra "sellId" in loadData; MySellListFragment puts it there
     * when a row is tapped.
     */
    String sellId;
    @Override
    protected MySellInfoPrestener initInject() {
        return new MySellInfoPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_sell_info;
    }

    @Override
    public void initView() {
        // setListener and sellInfoSuccess use these fields, so they rely on the lookups done here.
        img_back = findViewById(R.id.img_back);
        center_title = findViewById(R.id.center_title);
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
        iv_copy = findViewById(R.id.iv_copy);

    }

    @Override
    public void loadData() {
        // getStringExtra returns null when the extra is absent, and that null is passed straight
        // to the presenter.
        sellId = getIntent().getStringExtra("sellId");
        mPresenter.sellInfo(sellId);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever text the three labels hold at that moment, joined by single
                // spaces, rather than reading the order data itself.
                CommonUtil.copys(MySellInfoActivity.this, tv_buy_name.getText().toString() + " "
                        + tv_phone.getText().toString() + " " + tv_address.getText().toString());
                ToastUtils.showMessage("复制成功");
            }
        });

    }

    @Override
    public void sellInfoSuccess(SellOrderInfoBean data) {
        // Anything other than a success flag with code "0" leaves every view untouched.
        if (data.isSuccess() && data.getCode().equals("0")) {
            Glide.with(this).load(data.getResult().getSpuUrl()).into(civ_header);
            tv_name.setText(data.getResult().getSpuInfo());

            // There are four cases, chosen by which of the two payment parts is non-zero. If both
            // are non-zero, the label shows cash then points. If only one is, the label shows just
            // that part. If neither is, it shows the fixed "0.00元". Both values are divided by 100
            // before the suffix is added.
            if (data.getResult().getPayAmount() != 0 && data.getResult().getPayGoldAmount() != 0) {
                tv_price.setText(Double.valueOf(data.getResult().getPayAmount() / 100) + "元" + data.getResult().getPayGoldAmount() / 100 + "积分");
            } else if (data.getResult().getPayAmount() == 0 && data.getResult().getPayGoldAmount() != 0) {
                tv_price.setText(data.getResult().getPayGoldAmount() / 100 + "积分");
            } else if (data.getResult().getPayAmount() != 0 && data.getResult().getPayGoldAmount() == 0) {
                tv_price.setText(Double.valueOf(data.getResult().getPayAmount() / 100) + "元");
            } else {
                tv_price.setText("0.00元");
            }
            // The count label shows the result's delFlag value after an "X".
            tv_num.setText("X" + data.getResult().getDelFlag());
            // Cash and points are always written to their own labels, even when zero, unlike
            // tv_price, which omits a zero part.
            tv_cash.setText(Double.valueOf(data.getResult().getPayAmount() / 100) + "元");
            tv_score.setText(data.getResult().getPayGoldAmount() / 100 + "积分");
            // Dividing by 100.0 forces floating-point division whatever the field type, so an
            // amount of 1999 shows as "19.99元".
            tv_pay_money.setText(Double.valueOf(data.getResult().getAmount() / 100.0) + "元");
            if (!TextUtils.isEmpty(data.getResult().getRemark())) {
                tv_liuyan.setText(data.getResult().getRemark());
            } else {
                tv_liuyan.setText("暂无留言");
            }

            tv_buy_name.setText(data.getResult().getConsignee());
            tv_phone.setText(data.getResult().getConsigneePhone());
            // Province, city, county and street address are joined with no separator.
            tv_address.setText(data.getResult().getProvince() + data.getResult().getCity() + data.getResult().getCounty() + data.getResult().getAddress());
            tv_bianhao.setText(data.getResult().getOrderSn());
            tv_create_time.setText(data.getResult().getCreateTime());

            // Status codes 80 and 90 both read as 已取消. Any code not listed, such as 40, leaves
            // tv_status with its previous text.
            if (data.getResult().getStatus() == 10) {
                tv_status.setText("待付款");
            } else if (data.getResult().getStatus() == 20) {
                tv_status.setText("待发货");
            } else if (data.getResult().getStatus() == 30) {
                tv_status.setText("待收货");
            } else if (data.getResult().getStatus() == 50) {
                tv_status.setText("已完成");
            } else if (data.getResult().getStatus() == 60) {
                tv_status.setText("退款中");
            } else if (data.getResult().getStatus() == 70) {
                tv_status.setText("已退款");
            } else if (data.getResult().getStatus() == 80) {
                tv_status.setText("已取消");
            } else if (data.getResult().getStatus() == 90) {
                tv_status.setText("已取消");
            }
        }
    }

    @Override
    public void sellInfoFail(String msg) {

    }

}
