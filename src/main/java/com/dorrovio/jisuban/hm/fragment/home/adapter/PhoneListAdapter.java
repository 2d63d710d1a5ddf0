/*
 * Lists saved phone accounts and reports taps on each row's delete icon to a PhoneListClick
 * listener registered through ClickPhone. Only the position is passed on, and the adapter changes
 * no data itself.
 */
package com.dorrovio.jisuban.hm.fragment.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.TelephoneRecordBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class PhoneListAdapter extends BaseQuickAdapter<TelephoneRecordBean.ResultDTO, BaseViewHolder> {

    /**
     * Null until ClickPhone is called. A delete tap before then throws NullPointerException.
     */
    PhoneListClick click;

    public void ClickPhone(PhoneListClick click) {
        this.click = click;
    }

    public PhoneListAdapter(int layoutResId, List<TelephoneRecordBean.ResultDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TelephoneRecordBean.ResultDTO item) {

        // The position is captured at bind time, so the listener gets the position from the row's
        // last bind, not the position when it is tapped.
        int position = holder.getLayoutPosition();
        TextView tvPhone = (TextView) holder.findView(R.id.tv_phone);
        ImageView ivDelete = (ImageView) holder.findView(R.id.iv_delete);

        tvPhone.setText(item.getAccount());

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.PhoneCLick(position);
            }
        });
    }

    public interface PhoneListClick {
        void PhoneCLick(int position);
    }
}
