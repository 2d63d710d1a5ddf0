/*
 * Binds second-level types into rows that show an image loaded with Glide and a name. Row taps are
 * passed, as positions, to the RightCLick callback set through the setter of the same name.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.YhSecondTypeBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class YhAdapterRight extends BaseQuickAdapter<YhSecondTypeBean.ResultDTO, BaseViewHolder> {
    public YhAdapterRight(int layoutResId, List<YhSecondTypeBean.ResultDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, YhSecondTypeBean.ResultDTO item) {
        ImageView iv_logo = holder.findView(R.id.iv_logo);
        TextView tv_content = holder.findView(R.id.tv_content);
        LinearLayout ll_tips = holder.findView(R.id.ll_tips);
        Glide.with(getContext()).load(item.getImgUrl()).into(iv_logo);
        tv_content.setText(item.getName());

        ll_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder position is read at tap time, so it matches the row's current place
                // even after items shift. The callback must be set before any tap.
                cLick.RightCLick(holder.getLayoutPosition());

            }
        });
    }

    /**
     * Null until RightCLick(RightCLick) is called.
     */
    RightCLick cLick;

    public interface RightCLick {
        public void RightCLick(int position);

    }

    public void RightCLick(RightCLick cLick) {
        this.cLick = cLick;
    }
}
