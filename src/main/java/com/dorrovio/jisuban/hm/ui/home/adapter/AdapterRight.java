/*
 * Right-hand list of the filter screen. Each ChildrenArrayDTO row shows an image that Glide loads
 * from the item's picture URL, along with its title. Taps on a row's tips container are passed by
 * index to the registered OnCLickListener. The list is kept by reference, and the adapter only
 * reads it.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvalio.common.bean.FilterBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class AdapterRight extends RecyclerView.Adapter<AdapterRight.VH> {
    Context context;
    List<FilterBean.ResultDTO.ChildrenListDTO.ChildrenArrayDTO> list ;
    /**
     * Receives taps. It is called without a null check, so it must be set through
     * setOnCLickAddDelListener before rows can be tapped.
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
    public AdapterRight(Context context, List<FilterBean.ResultDTO.ChildrenListDTO.ChildrenArrayDTO> list) {
        this.context = context;
        this.list =list;
    }




    public static class VH extends RecyclerView.ViewHolder{
        ImageView iv_logo;
        TextView tv_content;
        LinearLayout ll_tips;
        public VH(@NonNull View itemView) {
            super(itemView);
            iv_logo=(ImageView) itemView.findViewById(R.id.iv_logo);
            tv_content=(TextView) itemView.findViewById(R.id.tv_content);
            ll_tips=(LinearLayout) itemView.findViewById(R.id.ll_tips);
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_material from the context given to the constructor rather than from the
        // parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.item_material,null);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, @SuppressLint("RecyclerView") int position) {
        // Glide loads the image asynchronously into the recycled ImageView and replaces any
        // earlier request for that view.
        Glide.with(context).load(list.get(position).getPicUrl()).into(holder.iv_logo);
        holder.tv_content.setText(list.get(position).getTitle());
        // Only the tips container reacts to taps, and it reports the index captured at bind time.
        holder.ll_tips.setOnClickListener(new View.OnClickListener() {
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
