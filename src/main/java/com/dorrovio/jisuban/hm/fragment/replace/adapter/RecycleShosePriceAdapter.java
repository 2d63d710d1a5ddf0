/*
 * Renders each RecycleListBean as a card with a position label, fixed type and model text, the
 * bean's style, color and price, and a two-column grid of its result images. The bean's open flag
 * decides whether the grid is shown, and both the arrow icon and the text toggle flip it. Because
 * the flag lives in the bean and not in the view, a card keeps its expanded state when its view is
 * recycled. Delete and again taps pass the row's current layout position to the listener
 * registered through RecycleDelete.
 */
package com.dorrovio.jisuban.hm.fragment.replace.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.RecycleListBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class RecycleShosePriceAdapter extends BaseQuickAdapter<RecycleListBean, BaseViewHolder> {
    /**
     * The listener is only read when a tap happens, so it must be registered through RecycleDelete
     * before the user can tap delete or again.
     */
    RecycleDelete delete;

    public RecycleShosePriceAdapter(int layoutResId, @Nullable List<RecycleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecycleListBean bean) {
        TextView textView = holder.findView(R.id.tv_delete);
        TextView tv_open = holder.findView(R.id.tv_open);
        TextView tv_type = holder.findView(R.id.tv_type);
        TextView tv_style = holder.findView(R.id.tv_style);
        TextView tv_model = holder.findView(R.id.tv_model);
        TextView tv_color = holder.findView(R.id.tv_color);
        TextView tv_price = holder.findView(R.id.tv_price);
        TextView tv_again = holder.findView(R.id.tv_again);
        ImageView iv_open = holder.findView(R.id.iv_open);
        TextView tv_position = holder.findView(R.id.tv_position);
        RecyclerView rv_images = holder.findView(R.id.rv_images);
        // A new grid layout manager and nested adapter are created on every bind, so a recycled
        // view always shows the current bean's images and never the previous row's.
        rv_images.setLayoutManager(new GridLayoutManager(getContext(), 2));
        RecyclePriceImageAdapter adapter = new RecyclePriceImageAdapter(R.layout.item_recycle_image, bean.getResult());
        rv_images.setAdapter(adapter);
        // The label is one-based, so layout position 2 shows "第3件".
        tv_position.setText("第" + (holder.getLayoutPosition() + 1) + "件");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens and not when the row is bound, so it
                // stays correct after rows above this one have been removed or moved.
                delete.RecycleDelete(holder.getLayoutPosition());
            }
        });
        // Reapplies the stored open state on every bind, because a recycled view may still carry
        // the visibility of the row it showed before.
        if (bean.isOpen()) {
            rv_images.setVisibility(View.VISIBLE);
            bean.setOpen(true);
        } else {
            rv_images.setVisibility(View.GONE);
            bean.setOpen(false);
        }
        iv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips both the view and the bean flag together, so a later rebind of this row
                // shows the same state the user left.
                if (bean.isOpen()) {
                    rv_images.setVisibility(View.GONE);
                    bean.setOpen(false);
                    Log.i("TAG", "onClick: " + bean.getResult());
                } else {
                    rv_images.setVisibility(View.VISIBLE);
                    bean.setOpen(true);
                    Log.i("TAG", "onClick: " + bean.getResult());
                }
            }
        });
        // Behaves exactly like the arrow icon, so either control expands or collapses the same
        // grid.
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isOpen()) {
                    rv_images.setVisibility(View.GONE);
                    bean.setOpen(false);
                    Log.i("TAG", "onClick: " + bean.getResult());
                } else {
                    rv_images.setVisibility(View.VISIBLE);
                    bean.setOpen(true);
                    Log.i("TAG", "onClick: " + bean.getResult());
                }
            }
        });
        // The type and model lines are fixed text. Only style, color and price come from the bean.
        tv_type.setText("类型：鞋靴");
        tv_style.setText("款式：" + bean.getType());
        tv_model.setText("型号：成人");
        tv_color.setText("成色：" + bean.getColor());
        tv_price.setText(bean.getPrice() + "积分");
        tv_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete.RecycleAgain(holder.getLayoutPosition());
            }
        });
    }

    public void RecycleDelete(RecycleDelete delete) {
        this.delete = delete;
    }

    /**
     * Callback through which the hosting screen handles row actions, each identified by layout
     * position.
     */
    public interface RecycleDelete {

        void RecycleDelete(int position);

        void RecycleAgain(int position);

        void Open(int position, RecyclerView rv_images);
    }
}
