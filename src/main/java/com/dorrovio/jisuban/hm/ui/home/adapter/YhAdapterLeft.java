/*
 * Binds top-level types into rows of names and tints the row whose item is marked as selected. Row
 * taps go, as positions, to the YhLefiClick set through ClickLeftYh. The adapter only reads
 * isSelect and never changes it.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.YhTopTypeBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class YhAdapterLeft extends BaseQuickAdapter<YhTopTypeBean.ResultDTO, BaseViewHolder> {
    public YhAdapterLeft(int layoutResId, List<YhTopTypeBean.ResultDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, YhTopTypeBean.ResultDTO item) {
        TextView tv = holder.findView(R.id.tv);
        LinearLayout ll = holder.findView(R.id.ll);

        tv.setText(item.getName());
        // Color.parseColor reads eight hex digits as alpha followed by RGB, so the selected row
        // gets a faint see-through tint. Other rows get opaque white, which also clears a tint
        // left on a recycled row.
        if (item.isSelect()) {
            ll.setBackgroundColor(Color.parseColor("#111414AF"));
        } else {
            ll.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, and ClickLeftYh must have been called before
                // any tap.
                click.ClickYh(holder.getLayoutPosition());
            }
        });


    }

    public interface YhLefiClick {
        public void ClickYh(int position);
    }

    YhLefiClick click;

    public void ClickLeftYh(YhLefiClick click) {
        this.click = click;
    }
}
