/*
 * Lists specification groups, each with a title and a nested flow-laid RecyclerView of options
 * drawn by GgListAdapter. A tap on an option comes up through GgItemClick and is passed on to the
 * registered GgAdapterClick as the pair of group position and option position, so the host can
 * change the selection and rebind.
 */
package com.dorrovio.jisuban.hm.fragment.car.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.ShopInfoBean;
import com.galvalio.common.utils.FlowLayoutManager;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class GgAdapter extends BaseQuickAdapter<ShopInfoBean.ResultDTO.SpecificationListDTO, BaseViewHolder> {

    /**
     * itemHead is the group's layout position and pos is the option's position inside that group.
     */
    public interface GgAdapterClick{
        void selectItemClick(int itemHead,int  pos);
    }

    GgAdapterClick click;
    public void SelectItemClick(GgAdapterClick click){
        this.click=click;
    }

    public GgAdapter(int layoutResId, @Nullable List<ShopInfoBean.ResultDTO.SpecificationListDTO> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopInfoBean.ResultDTO.SpecificationListDTO specificationListDTO) {
        // Captured at bind time; the nested click listener below reports this value as the group
        // position.
        final int position=helper.getLayoutPosition();

        TextView tvName = helper.findView(R.id.tv_name);
        RecyclerView rvAttr = helper.findView(R.id.rv_attr);
        tvName.setText(specificationListDTO.getTitle());
        // A new layout manager and a new adapter are created on every bind, so the nested list
        // always shows this group's current option list.
        rvAttr.setLayoutManager(new FlowLayoutManager());
        GgListAdapter ggListAdapter = new GgListAdapter(R.layout.item_gg_list, specificationListDTO.getData());
        rvAttr.setAdapter(ggListAdapter);

        ggListAdapter.GgListClick(new GgListAdapter.GgItemClick() {
            @Override
            public void GgChoose(int pos) {
                // SelectItemClick must have been called before any option is tapped, as the click
                // is forwarded straight to it.
                click.selectItemClick(position,pos);
            }
        });

    }
}
