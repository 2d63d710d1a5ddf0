/*
 * Binds each cart item to a row showing its image, title, SKU text, price and an editable
 * quantity, and forwards taps on the select icon, SKU text and plus/minus buttons to the
 * registered CarItemNumClick. The plus and minus buttons change the item's num directly, write it
 * into the EditText, then report the new text with the bound position. A TextWatcher copies typed
 * quantities back into the item, and the previous watcher on a recycled view is detached before
 * its text is reset. A CarItemNumClick must be registered before the first tap, since every
 * listener calls it directly.
 */
package com.dorrovio.jisuban.hm.fragment.car.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.CarListBean;
import com.galvalio.common.utils.ToastUtils;
import com.dorrovio.jisuban.hm.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CarListAdapter extends BaseQuickAdapter<CarListBean.ResultDTO.ListDTO, BaseViewHolder> {



    /**
     * Callbacks to the host: position is the layout position captured when the row was bound, and
     * num is the quantity text after the change.
     */
    public interface  CarItemNumClick{
        void AddClick(int position, String num);

        void ReduceClick(int position, String num);

        void SelectClick(int position);

        void SkuClick(int position);
    }

    /**
     * One listener is shared by all rows and is set through CarItemNumClick(...).
     */
    CarItemNumClick numClick;
    public void CarItemNumClick(CarItemNumClick click){
        numClick=click;
    }

    public CarListAdapter(int layoutResId, @Nullable List<CarListBean.ResultDTO.ListDTO> data) {
        super(layoutResId, data);

    }

    /**
     * Holds the watcher attached by the latest bind of any row; convert removes it from the row
     * being bound before adding a new one.
     */
    TextWatcher textWatcher;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CarListBean.ResultDTO.ListDTO listDTO) {
        // Captured once per bind, so the listeners created below keep reporting this position
        // until the row is bound again.
        final int position=helper.getLayoutPosition();
        ImageView ivSelect = helper.findView(R.id.iv_select);
        RoundedImageView civHeader = helper.findView(R.id.civ_header);
        TextView tvPrice = helper.findView(R.id.tv_price);
        TextView tvAtt = helper.findView(R.id.tv_att);
        TextView tvName = helper.findView(R.id.tv_name);
        ImageView ivReduce = helper.findView(R.id.iv_reduce);
        EditText et_num = helper.findView(R.id.et_num);
        ImageView ivAdd = helper.findView(R.id.iv_add);

        // Amounts are in cents: money keeps decimals (1250 gives 12.5), while originalPrice uses
        // integer division (250 gives 2, 199 gives 1).
        double money = listDTO.getMoney()/100.00;
        long originalPrice = listDTO.getOriginalPrice()/100;
        tvPrice.setText("￥"+money+"+"+originalPrice+"积分");
        tvAtt.setText(listDTO.getSkuTitle());
        tvAtt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numClick.SkuClick(position);
            }
        });
        // The icon only mirrors the item's check flag; changing the flag is left to the
        // SelectClick handler and a rebind.
        if(listDTO.isCheck()){
            //选择
            ivSelect.setImageResource(R.mipmap.icon_vip_open_select);
        }else{
            ivSelect.setImageResource(R.mipmap.icon_address_unselect);
        }
        // The tag holds the watcher for whichever item this recycled view showed last, so removing
        // it first stops the setText below from writing this item's quantity into that item.
        Object boundWatcher = et_num.getTag(R.id.et_num);
        if (boundWatcher instanceof TextWatcher) {
            et_num.removeTextChangedListener((TextWatcher) boundWatcher);
        }
        et_num.setText(listDTO.getNum()+"");

        Glide.with(getContext()).load(listDTO.getSkuImg()).into(civHeader);
        tvName.setText(listDTO.getTitle());
        ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity never goes below 1 here: from num 2 a tap sets 1, and from num 1 it
                // only shows a toast and calls no handler.
                if((listDTO.getNum()-1)>=1){
                    listDTO.setNum(listDTO.getNum()-1);
                    // This setText also fires the watcher attached at bind time, which stores the
                    // same value in the item again.
                    et_num.setText(String.valueOf(listDTO.getNum()));
                    numClick.ReduceClick(position,et_num.getText().toString());
                }else{
                    ToastUtils.showMessage("购买数量最少为1");
                }
            }
        });
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound is applied; each tap adds one and reports the new text.
                listDTO.setNum(listDTO.getNum()+1);
                et_num.setText(String.valueOf(listDTO.getNum()));
                numClick.AddClick(position,et_num.getText().toString());
            }
        });
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numClick.SelectClick(position);
            }
        });
        if (textWatcher != null) {
            et_num.removeTextChangedListener(textWatcher);
        }
        // The new watcher closes over this listDTO, so typed digits update this item; an empty
        // field leaves num unchanged.
        et_num.addTextChangedListener(textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    listDTO.setNum(Integer.valueOf(s.toString()));
                }
            }
        });
        // Stored under the et_num id so the next bind of this view can find and detach it.
        et_num.setTag(R.id.et_num, textWatcher);
    }
}
