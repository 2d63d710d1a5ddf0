/*
 * Row adapter over a list of strings, built on BaseQuickAdapter: the caller supplies the row
 * layout id and the data list, and the base class creates the rows.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RecommendHorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecommendHorAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
