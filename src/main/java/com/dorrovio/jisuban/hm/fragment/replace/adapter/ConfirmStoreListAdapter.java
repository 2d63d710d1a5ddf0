/*
 * Binds each store entry to a row that shows its name, address and distance. Only the first row
 * gets the tv_near tag. A rest label appears when the store status is 0, and the icon shows
 * selected or unselected from the entry's select flag. Taps on the phone text and on the select
 * icon go as positions to the CallPhoneClick listener. That listener must be set through
 * CallPhoneClick before any row is tapped, because both handlers call it directly.
 */
package com.dorrovio.jisuban.hm.fragment.replace.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.RecycleConfirmOrderBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class ConfirmStoreListAdapter extends BaseQuickAdapter<RecycleConfirmOrderBean.ResultDTO.DataListDTO, BaseViewHolder> {
    CallPhoneClick phoneClick;

    public ConfirmStoreListAdapter(int layoutReaid, List<RecycleConfirmOrderBean.ResultDTO.DataListDTO> data) {
        super(layoutReaid, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecycleConfirmOrderBean.ResultDTO.DataListDTO item) {
        // Captured at bind time, so both click handlers report the position the row had when it
        // was last bound.
        int derect = baseViewHolder.getLayoutPosition();//获取item position
       TextView tv_name=(TextView) baseViewHolder.findView(R.id.tv_name);
        TextView tv_near=(TextView) baseViewHolder.findView(R.id.tv_near);
        TextView tv_address=(TextView) baseViewHolder.findView(R.id.tv_address);
        TextView tv_distance=(TextView) baseViewHolder.findView(R.id.tv_distance);
        TextView tv_phone=(TextView) baseViewHolder.findView(R.id.tv_phone);
        TextView tv_rest=(TextView) baseViewHolder.findView(R.id.tv_rest);
        ImageView iv_select=(ImageView) baseViewHolder.findView(R.id.iv_select);
        tv_name.setText(item.getStoreName());
        if (derect==0){
            tv_near.setVisibility(View.VISIBLE);
        }else {
            tv_near.setVisibility(View.GONE);
        }
        tv_address.setText(item.getAddress());
        // The distance value is shown as-is with "km" appended, e.g. 2.3 becomes "2.3km".
        tv_distance.setText(item.getDistance()+"km");
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneClick.CallPhoneClick(derect);
            }
        });
        if (item.getStoreStatus()==0){
            tv_rest.setVisibility(View.VISIBLE);
        }else {
            tv_rest.setVisibility(View.GONE);
        }
        // The adapter never changes the select flag itself; the icon only switches after the
        // listener updates the entry and the row is rebound.
        if (item.isSelect()){
            iv_select.setImageResource(R.mipmap.icon_confirm_store_select);
        }else {
            iv_select.setImageResource(R.mipmap.icon_confirm_store_unselect);
        }
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneClick.SelectItem(derect);
            }
        });
    }

    public  interface CallPhoneClick{
        public void CallPhoneClick(int position);
        public void SelectItem(int position);
    }
    public void CallPhoneClick(CallPhoneClick setOnCallPhoneClick){
        this.phoneClick=setOnCallPhoneClick;
    }
}
