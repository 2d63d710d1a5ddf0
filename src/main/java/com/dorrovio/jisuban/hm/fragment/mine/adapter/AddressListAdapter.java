/*
 * Binds each address record to one list row: a default badge and toggle icon, the joined address
 * text, the consignee name and phone, and three icons whose taps go to one host callback with the
 * row position. The host registers that callback through the setter method before any tap, because
 * every click handler calls it directly. Both branches of the default check set the same views, so
 * a recycled row never keeps the previous item's look.
 */
package com.dorrovio.jisuban.hm.fragment.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.AddressListBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

/**
 * 我的地址适配器
 */
public class AddressListAdapter extends BaseQuickAdapter<AddressListBean.ResultDTO, BaseViewHolder> {

    /**
     * Host callback shared by every row; it stays null until the setter below runs.
     */
    AddressEditAndDelete editdelete;

    /**
     * Setter named like the interface it takes. It only stores the callback, so the last call
     * applies to all rows.
     */
    public void AddressEditAndDelete(AddressEditAndDelete addressEditAndDelete) {
        this.editdelete = addressEditAndDelete;
    }

    public AddressListAdapter(int layoutResId, @Nullable List<AddressListBean.ResultDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressListBean.ResultDTO resultDTO) {
        // Read once at bind time and captured by the three listeners, so a tap reports the index
        // the row had when it was last bound.
        final int position = holder.getLayoutPosition();
        TextView tv_default, tv_address_content, tv_name_address, tv_phone_address, tv_type;


        ImageView iv_default_set, iv_edit_address, iv_delete_address;


        tv_default = holder.findView(R.id.tv_default);
        tv_address_content = holder.findView(R.id.tv_address_content);

        tv_name_address = holder.findView(R.id.tv_name_address);
        tv_phone_address = holder.findView(R.id.tv_phone_address);

        iv_default_set = holder.findView(R.id.iv_default_set);
        tv_type = holder.findView(R.id.tv_type);
        iv_edit_address = holder.findView(R.id.iv_edit_address);
        iv_delete_address = holder.findView(R.id.iv_delete_address);

        // Any value other than 1, such as 0 or 2, takes the unselected icon and grey text.
        if (resultDTO.getDefaultAddress() == 1) {
            //1是默认
            tv_default.setVisibility(View.VISIBLE);
            iv_default_set.setImageResource(R.mipmap.icon_address_select);
            tv_type.setText("已设为默认地址");
            tv_type.setTextColor(ContextCompat.getColor(getContext(), R.color.color_05BC5B));
        } else {
            tv_default.setVisibility(View.GONE);
            iv_default_set.setImageResource(R.mipmap.icon_address_unselect);
            tv_type.setText("设为默认地址");
            tv_type.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
        }
        // Joins the parts with no separator, in province, city, county, street, detail order. Java
        // string concatenation turns a null part into the text "null".
        tv_address_content.setText(resultDTO.getProvince() + resultDTO.getCity() + resultDTO.getCounty() + resultDTO.getStreet() + resultDTO.getAddress());

        tv_name_address.setText(resultDTO.getConsignee());
        tv_phone_address.setText(resultDTO.getPhone());

        iv_edit_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editdelete.AddressEdit(position);
            }
        });

        iv_delete_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editdelete.AddressDelete(position);
            }
        });
        iv_default_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editdelete.AddressDefault(position);
            }
        });
    }

    /**
     * Row actions sent back to the host; each gets the position captured at bind time.
     */
    public interface AddressEditAndDelete {
        public void AddressEdit(int position);

        public void AddressDelete(int position);

        public void AddressDefault(int position);
    }
}
