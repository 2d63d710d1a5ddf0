/*
 * Binds each listing item into a row: a product image and a seller avatar loaded with Glide, a
 * title, a price line, the seller's nickname and a delivery label. A tap on the user-info area is
 * passed to the listener registered through UserInfoClick(), with the row's position read at tap
 * time.
 */
package com.dorrovio.jisuban.hm.fragment.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.YhMoreTypeBean;
import com.galvalio.common.widget.roundview.CircleImageView;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class YhItemAdapter extends BaseQuickAdapter<YhMoreTypeBean.ResultDTO.ListDTO, BaseViewHolder> {
    /**
     * Set by UserInfoClick() and read only inside the click handler, so it has to be registered
     * before any user-info area is tapped.
     */
    UserInfoClick userInfoClick;

    // 定义回调接口的UserInfoClick方法
    public void UserInfoClick(UserInfoClick icon){
        this.userInfoClick=icon;
    }
    public interface UserInfoClick{
        void UserListener(int position);//回调点击位置
    }
    public YhItemAdapter(int layoutResId, List<YhMoreTypeBean.ResultDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, YhMoreTypeBean.ResultDTO.ListDTO item) {
          LinearLayout ll_user_info = (LinearLayout)holder.findView(R.id.ll_user_info);
        ImageView iv_img = (ImageView)holder.findView(R.id.iv_img);
        TextView tv_title = (TextView)holder.findView(R.id.tv_title);
        TextView tv_money = (TextView)holder.findView(R.id.tv_money);
        CircleImageView civ_header = (CircleImageView)holder.findView(R.id.civ_header);
        TextView tv_name = (TextView)holder.findView(R.id.tv_name);
        TextView tv_deliever = (TextView)holder.findView(R.id.tv_deliever);

        Glide.with(getContext()).load(item.getSpuImg()).into(iv_img);
        Glide.with(getContext()).load(item.getUserImgFeignResVO().getAvatarUrl()).into(civ_header);
        tv_title.setText(item.getName());
        // Both amounts are divided by 100.00 and joined with "+" and "积分". For example, a price of
        // 1250 and a release gold price of 300 give "12.5+3.0积分".
        tv_money.setText(item.getPrice()/100.00+"+"+item.getReleaseGoldPrice()/100.00+"积分");
        tv_name.setText(item.getUserImgFeignResVO().getNickname());
        // Only delivery value 0 shows "包邮"; every other value shows "到付".
        if (item.getDelivery()==0){
            tv_deliever.setText("包邮");
        }else {
            tv_deliever.setText("到付");
        }
        ll_user_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition() is called at tap time, so the reported index follows the
                // row's current place in the layout.
                userInfoClick.UserListener(holder.getLayoutPosition());
            }
        });
    }
}
