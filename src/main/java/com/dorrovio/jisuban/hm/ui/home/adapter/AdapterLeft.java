/*
 * Left-hand list of a two-pane filter: each row shows a FilterBean.ResultDTO title, with a tinted
 * background when that entry's own select flag is set and white otherwise. A tap on a row's text
 * sends the row's index to the registered OnCLickListener. The caller can then change the flags
 * and call setSelectPosition to redraw every row. The list is stored by reference, so the caller's
 * later edits to it show up on the next rebind.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.common.bean.FilterBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class AdapterLeft extends RecyclerView.Adapter<AdapterLeft.VH> {
    Context context;
    //记录点击的位置
    private int selectPosition = 0;
    List<FilterBean.ResultDTO> list ;
    /**
     * Receives row taps. It is called without a null check, so it must be set through
     * setOnCLickAddDelListener before any row can be tapped.
     */
    public OnCLickListener onCLickListener;
    //定义点击事件
    public interface OnCLickListener{
        void onClick(int positon);
    }
    //公开点击事件
    public void setOnCLickAddDelListener(OnCLickListener onCLickListener) {
        this.onCLickListener = onCLickListener;
    }
    public AdapterLeft(Context context, List<FilterBean.ResultDTO> list) {
        this.context = context;
        this.list =list;
    }




    public static class VH extends RecyclerView.ViewHolder{
        TextView tv;
        LinearLayout ll;
        public VH(@NonNull View itemView) {
            super(itemView);
            tv=(TextView) itemView.findViewById(R.id.tv);
            ll=(LinearLayout) itemView.findViewById(R.id.ll);
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_left,parent,false);
        return new VH(view);
    }

    //更新条目
    public void setSelectPosition(int position){
        // Stores the index, then notifyDataSetChanged rebinds every visible row so the backgrounds
        // follow the items' current flags.
        selectPosition = position;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull VH holder, @SuppressLint("RecyclerView") int position) {
        // The highlight comes from the item's own flag, so the flags in the list decide which rows
        // look selected.
        if(list.get(position).isSelect()){
            holder.ll.setBackgroundColor(Color.parseColor("#111414AF"));
        }
        else{
            holder.ll.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder.tv.setText(list.get(position).getTitle());

        // The position is captured at bind time; a full rebind after any change keeps it in step
        // with the list.
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             onCLickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
