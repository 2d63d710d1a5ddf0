package com.galvalio.common.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and wraps to a new row when the next item does not fit (tags,
 * search history). Every item is laid out; the list does not scroll.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (x + width > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + width, y + height);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
