package com.galvalio.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The LinearLayoutManager of the photo strips; OnLoadMoreListener pages lists laid out by it.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
