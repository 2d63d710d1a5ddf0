/*
 * Draws one cell per sign-in day. Each cell uses one of two colour schemes, depending on whether
 * that day is signed, and shows the day's energy reward and day number.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.SignListBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class QianAdapter extends BaseQuickAdapter<SignListBean.ResultDTO.SignInListDTO, BaseViewHolder> {
    public QianAdapter(int layoutResId, @Nullable List<SignListBean.ResultDTO.SignInListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SignListBean.ResultDTO.SignInListDTO signInListDTO) {
        LinearLayout ll_sign = holder.findView(R.id.ll_sign);
        TextView tv_state = holder.findView(R.id.tv_state);
        TextView tv_num = holder.findView(R.id.tv_num);
        TextView tv_day = holder.findView(R.id.tv_day);

        // Only 0 means not signed: the cell gets the white card, a "未" badge and green text. Any
        // other value gets the green card, a "签" badge and white text.
        if (signInListDTO.getIsSignIn() == 0) {
            ll_sign.setBackgroundResource(R.drawable.shape_white_7);
            tv_state.setBackgroundResource(R.drawable.shape_59b4_15);
            tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tv_state.setText("未");
            tv_num.setTextColor(ContextCompat.getColor(getContext(), R.color.color_59B41F));
            tv_day.setTextColor(ContextCompat.getColor(getContext(), R.color.color_59B41F));
        } else {
            // Each branch sets every background and text colour it uses, so a recycled cell never
            // keeps the previous day's scheme.
            ll_sign.setBackgroundResource(R.drawable.shape_59b41f_6);
            tv_state.setBackgroundResource(R.drawable.shape_white_16);
            tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.color_59B41F));
            tv_state.setText("签");
            tv_num.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tv_day.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        // Energy gets a "g" suffix and the day is wrapped as "第N天"; energy 10 on day 3 shows "10g"
        // and "第3天".
        tv_num.setText(signInListDTO.getEnergy() + "g");
        tv_day.setText("第" + signInListDTO.getDays() + "天");
    }
}
