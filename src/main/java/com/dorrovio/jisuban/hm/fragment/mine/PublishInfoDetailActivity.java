/*
 * Shows the detail of one published item: initView reads the "id" extra, sets up a vertical image
 * list and asks the presenter for the detail at once. publishInfoSuccess fills in the seller's
 * avatar and nickname, the publish time, a money-plus-points price, the description and the
 * images, and only when the reply's success flag is set and its code is "0".
 */
package com.dorrovio.jisuban.hm.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.PublishInfoDetailBean;
import com.galvalio.common.widget.roundview.CircleImageView;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.adapter.ImageListAdpater;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.PublishInfoDetailController;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.PublishInfoDetailPrestener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//发布详情
public class PublishInfoDetailActivity extends BaseMvpActivity<PublishInfoDetailPrestener> implements PublishInfoDetailController.IView {
    private TextView tv_des, tv_price, tv_time, tv_name, title;
    CircleImageView civ_header;
    RecyclerView rv_img;
    private ImageView img_back;
    ImageListAdpater adapter;
    String id;
    /**
     * Replaced by a new list on each successful load; the adapter is given that new list through
     * setList.
     */
    List<String> lists = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_info_detail;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Must be read before publishInfo at the end of initView, since that request uses it.
        id = getIntent().getStringExtra("id");
        tv_des = findViewById(R.id.tv_des);
        tv_price = findViewById(R.id.tv_price);
        tv_time = findViewById(R.id.tv_time);
        tv_name = findViewById(R.id.tv_name);
        civ_header = findViewById(R.id.civ_header);
        rv_img = findViewById(R.id.rv_img);
        img_back = findViewById(R.id.img_back);
        title = findViewById(R.id.center_title);
        title.setText("商品详情");
        rv_img.setLayoutManager(new LinearLayoutManager(PublishInfoDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        adapter = new ImageListAdpater(R.layout.item_img, lists);
        rv_img.setAdapter(adapter);
        mPresenter.publishInfo(id);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected PublishInfoDetailPrestener initInject() {
        return new PublishInfoDetailPrestener(this);
    }

    @Override
    public void publishInfoSuccess(PublishInfoDetailBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // Glide loads the seller avatar into the round image view, tied to this activity's
            // lifecycle.
            Glide.with(PublishInfoDetailActivity.this).load(bean.getResult().getUserImgFeignResVO().getAvatarUrl()).into(civ_header);
            tv_name.setText(bean.getResult().getUserImgFeignResVO().getNickname());
            tv_time.setText(bean.getResult().getCreateTime() + "发布");
            // releasePrice is divided by 100D, so a value of 1250 shows as ¥12.5; the points part
            // is divided by the integer literal 100.
            tv_price.setText("¥" + (bean.getResult().getReleasePrice() / 100D) + "+" + (bean.getResult().getReleaseGoldPrice() / 100) + "积分");
            tv_des.setText(bean.getResult().getDescription());
            // Images arrive as one comma-separated string; "a.jpg,b.jpg" becomes two rows.
            // Arrays.asList gives a fixed-size list.
            lists = Arrays.asList(bean.getResult().getImages().split(","));
            adapter.setList(lists);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void publishInfoFail(String error) {

    }
}
