/*
 * Binds each shipment trace entry to a list row, putting the city and time together on one line
 * and the description on another.
 */
package com.dorrovio.jisuban.hm.ui.mine.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.QueryShipMessageBean;
import com.dorrovio.jisuban.hm.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class QueryShipAdapter extends BaseQuickAdapter<QueryShipMessageBean.ResultDTO.FullTraceDetailDTO, BaseViewHolder> {

    public QueryShipAdapter(int layoutResId, @Nullable List<QueryShipMessageBean.ResultDTO.FullTraceDetailDTO> data) {
        super(layoutResId, data);
    }

    /**
     * BaseQuickAdapter calls this for every row it binds. A null city or time would appear as the
     * text null, because the values are joined by plain string concatenation.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder holder, QueryShipMessageBean.ResultDTO.FullTraceDetailDTO data) {
        TextView tv_city_time = holder.findView(R.id.tv_city_time);
        TextView tv_address = holder.findView(R.id.tv_address);

        tv_city_time.setText(data.getCity()+" "+data.getTime());
        tv_address.setText(data.getDesc());
    }
}
