/*
 * Binds each RecycleListBean to a numbered goods card. The card shows fixed type and model text,
 * the item's style, condition and points price, and a three-column grid of its images that can be
 * expanded or collapsed. The expanded state lives in the item's open flag, so it survives row
 * recycling. Delete and re-add taps go to the RecycleDelete listener, which is set through
 * RecycleDelete and must be registered before any tap.
 */
package com.dorrovio.jisuban.hm.fragment.replace.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.RecycleListBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class RecyclePackAgePriceAdapter extends BaseQuickAdapter<RecycleListBean, BaseViewHolder> {
    RecycleDelete delete;

    public RecyclePackAgePriceAdapter(int layoutResId, List<RecycleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecycleListBean item) {
        TextView tv_delete=(TextView)baseViewHolder.findView(R.id.tv_delete);//删除单个商品
        TextView tv_open=(TextView)baseViewHolder.findView(R.id.tv_open);
        TextView tv_type=(TextView)baseViewHolder.findView(R.id.tv_type);
        TextView tv_style=(TextView)baseViewHolder.findView(R.id.tv_style);
        TextView tv_model=(TextView)baseViewHolder.findView(R.id.tv_model);
        TextView tv_color=(TextView)baseViewHolder.findView(R.id.tv_color);
        TextView tv_price=(TextView)baseViewHolder.findView(R.id.tv_price);
        TextView tv_again=(TextView)baseViewHolder.findView(R.id.tv_again);
        ImageView iv_open=(ImageView)baseViewHolder.findView(R.id.iv_open);
        TextView tv_position=(TextView)baseViewHolder.findView(R.id.tv_position);
        RecyclerView rv_images=(RecyclerView) baseViewHolder.findView(R.id.rv_images);//商品图片列表
        // A new layout manager and RecyclePriceImageAdapter are made on every bind, so the grid
        // always shows the images of the item now bound to this row.
        rv_images.setLayoutManager(new GridLayoutManager(getContext(),3));
        rv_images.setAdapter(new RecyclePriceImageAdapter(R.layout.item_recycle_image,item.getResult()));
        // Layout position is zero-based, so the first row shows "第1件" and the fourth "第4件".
        tv_position.setText("第"+(baseViewHolder.getLayoutPosition()+1)+"件");//根据position 设置第几件
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when tapped rather than at bind time, so it stays right
                // after rows above are removed.
                delete.RecycleDelete(baseViewHolder.getLayoutPosition());//monitor Single item delete
            }
        });

        // Restores visibility from the stored flag on rebind; writing the same value back leaves
        // the item unchanged.
        if (item.isOpen()){
            rv_images.setVisibility(View.VISIBLE);
            item.setOpen(true);
        }else {
            rv_images.setVisibility(View.GONE);
            item.setOpen(false);
        }
        // The arrow and the text toggle the same way, flipping visibility and the open flag
        // together so the state is kept when the row is rebound.
        iv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isOpen()){
                    rv_images.setVisibility(View.GONE);//Image List hidden
                    item.setOpen(false);
                    Log.i("TAG", "onClick: "+item.getResult());
                }else {
                    rv_images.setVisibility(View.VISIBLE);//Image List Visible
                    item.setOpen(true);
                    Log.i("TAG", "onClick: "+item.getResult());
                }
            }
        });
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isOpen()){

                        rv_images.setVisibility(View.GONE);//Image List hidden
                        item.setOpen(false);
                    Log.i("TAG", "onClick: "+item.getResult());
                }else {
                        rv_images.setVisibility(View.VISIBLE);//Image List Visible
                        item.setOpen(true);
                    Log.i("TAG", "onClick: "+item.getResult());
                }
            }
        });
        // Type and model are fixed literals here; the style line comes from the item's type field.
        tv_type.setText("类型："+"鞋靴");//固定的商品类型
        tv_style.setText("款式："+item.getType());
        tv_model.setText("型号："+"成人");
        tv_color.setText("成色："+item.getColor());
        // Price is shown as-is followed by "积分".
        tv_price.setText(item.getPrice()+"积分");
        tv_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like delete, re-add reports the position at click time.
                delete.RecycleAgain(baseViewHolder.getLayoutPosition());//重新添加该商品
            }
        });
    }

    public interface RecycleDelete{
        void RecycleDelete(int position);//删除单个
        void RecycleAgain(int position);//重新添加商品
        void Open(int poison,RecyclerView v);
    }
    public void RecycleDelete(RecycleDelete recycleDelete){
        this.delete=recycleDelete;
    }

}
