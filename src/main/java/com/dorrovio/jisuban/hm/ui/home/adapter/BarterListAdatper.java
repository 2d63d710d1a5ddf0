/*
 * Binds BarterListBean entries to rows, each with a text label and an icon picked from the item's
 * select flag; the caller supplies the layout id.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.BarterListBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class BarterListAdatper extends BaseQuickAdapter<BarterListBean, BaseViewHolder> {

    public BarterListAdatper(int layoutResId, @Nullable List<BarterListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BarterListBean item) {
        LinearLayout ll_one = helper.findView(R.id.ll_one);

        ImageView iv_one = helper.findView(R.id.iv_one);
        TextView tv_type=helper.findView(R.id.tv_type);

       tv_type.setText(item.getText());

        // Both branches set an image, so a recycled row never keeps the previous item's icon.
        if(item.isSelect()){
            iv_one.setImageResource(R.mipmap.icon_vip_open_select);
        }else {
            iv_one.setImageResource(R.mipmap.icon_address_unselect);
        }


    }
}
