/*
 * Calls onLoadMore once when a RecyclerView scrolls so its last item is fully visible. It works
 * only with WrapContentLinearLayoutManager and remembers the item count at the last trigger.
 */
package com.galvalio.common.view;

import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.common.widget.WrapContentLinearLayoutManager;

/**
 * 监听RecyclerView加载到底部时进行的回调
 */

public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener{

    private int lastItemCount;
    private int itemCount;
    private int lastPosition;
    private WrapContentLinearLayoutManager linearLayoutManager;
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView.getLayoutManager() instanceof WrapContentLinearLayoutManager) {
            linearLayoutManager = (WrapContentLinearLayoutManager) recyclerView.getLayoutManager();
            itemCount = linearLayoutManager.getItemCount();
            // 最后一个完整可见的item位置
            lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // E.g. with 20 items, position 19 fully visible fires once; it fires again only after
            // the count changes, such as to 40.
            if(lastItemCount != itemCount && lastPosition == itemCount-1){
                lastItemCount = itemCount;
                onLoadMore();
            }
        }

    }
    public abstract void onLoadMore();
}
