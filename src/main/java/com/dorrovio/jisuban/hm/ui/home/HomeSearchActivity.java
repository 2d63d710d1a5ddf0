/*
 * Runs a search screen that first shows search history, hot search words and two ranking lists,
 * then switches to a three-tab result pager once the user types or searches. loadData asks the
 * presenter for hot words and rankings, and the success callbacks copy the results into the lists
 * the adapters were built over. History is kept as a JSON list in SharedPreferences, newest first,
 * with a repeated term moved to the front. Typed text goes into the static title and is pushed to
 * the single SearchItemRefresh listener registered through YhListRefresh.
 */
package com.dorrovio.jisuban.hm.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.GetRangeListBean;
import com.galvalio.common.bean.SearchHotBean;
import com.galvalio.common.utils.FlowLayoutManager;
import com.galvalio.common.utils.JSONUtils;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.view.MyViewPager;
import com.galvalio.common.widget.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.ShopInfoActivity;
import com.dorrovio.jisuban.hm.fragment.homeSecond.HomeCashSearchFragment;
import com.dorrovio.jisuban.hm.fragment.homeSecond.HomeScoreSearchFragment;
import com.dorrovio.jisuban.hm.fragment.homeSecond.HomeYhSearchFragment;
import com.dorrovio.jisuban.hm.ui.home.adapter.HistoryAdapter;
import com.dorrovio.jisuban.hm.ui.home.adapter.HomeSearchHotAdapter;
import com.dorrovio.jisuban.hm.ui.home.adapter.HotRankAdapter;
import com.dorrovio.jisuban.hm.ui.home.adapter.UpRankAdapter;
import com.dorrovio.jisuban.hm.ui.home.mvp.HomeSearchController;
import com.dorrovio.jisuban.hm.ui.home.mvp.HomeSearchPrestener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSearchActivity extends BaseMvpActivity<HomeSearchPrestener> implements HomeSearchController.IView {

    private NestedScrollView ll_search;
    private ImageView img_back;
    private ImageView iv_clear;
    private ImageView iv_clear_history;
    private TextView tv_search;
    private EditText et_serch;
    private LinearLayout ll_shop;
    MyViewPager vp_order;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    SlidingTabLayout stl_tab;
    private List<String> titles = new ArrayList<>();

    RecyclerView rv_history;
    RecyclerView rv_hot;
    /**
     * Starts as an empty list. initView replaces it with the stored history only when that history
     * has at least one entry.
     */
    List<HistoryData> his = new ArrayList<>();
    /**
     * Serves both as the SharedPreferences file name and as the key inside that file.
     */
    public static final String SEARCH_HISTORY = "searchHistory";
    List<SearchHotBean.ResultDTO.ListDTO> list = new ArrayList<>();
    List<GetRangeListBean.ResultDTO.RankListDTO> rankList = new ArrayList<>();
    List<GetRangeListBean.ResultDTO.NewListDTO> newList = new ArrayList<>();
    RecyclerView rv_up_list;
    RecyclerView rv_hot_list;
    /**
     * Static, so the current query is shared by every instance of this class. It is set by typing,
     * by history taps and by hot-word taps.
     */
    public static String title;

    /**
     * Receives the current query on every text change and on each press of the search button.
     */
    public interface SearchItemRefresh {
        void SearchItemRefreshs(String title);
    }

    SearchItemRefresh listRefresh;

    /**
     * Only one listener is kept: a later call replaces the earlier one, and when none is set the
     * notifications are skipped.
     */
    public void YhListRefresh(SearchItemRefresh searchItemRefresh) {
        this.listRefresh = searchItemRefresh;
    }

    HistoryAdapter adapter;
    HomeSearchHotAdapter hotAdapter;
    HotRankAdapter hotRankAdapter;
    UpRankAdapter upRankAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    public void initView() {
        ll_search = findViewById(R.id.ll_search);
        ll_shop = findViewById(R.id.ll_shop);
        rv_history = findViewById(R.id.rv_history);
        iv_clear_history = findViewById(R.id.iv_clear_history);
        img_back = findViewById(R.id.img_back);
        et_serch = findViewById(R.id.et_serch);
        iv_clear = findViewById(R.id.iv_clear);
        tv_search = findViewById(R.id.tv_search);
        rv_hot = findViewById(R.id.rv_hot);
        stl_tab = findViewById(R.id.stl_tab);
        vp_order = findViewById(R.id.vp_order);
        rv_up_list = findViewById(R.id.rv_up_list);
        rv_hot_list = findViewById(R.id.rv_hot_list);
        rv_hot_list.setLayoutManager(new LinearLayoutManager(this));
        hotRankAdapter = new HotRankAdapter(R.layout.item_search_rank, rankList);
        rv_hot_list.setAdapter(hotRankAdapter);

        // Opens ShopInfoActivity for the tapped hot-ranking item, passing its billing type,
        // category id, id and a visible flag of 1.
        hotRankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(HomeSearchActivity.this, ShopInfoActivity.class);
                intent.putExtra("billingType", rankList.get(position).getBillingType());
                intent.putExtra("title", rankList.get(position).getCategoryId());
                intent.putExtra("id", rankList.get(position).getId());
                intent.putExtra("visible", 1);
                startActivity(intent);
            }
        });
        rv_up_list.setLayoutManager(new LinearLayoutManager(this));
        upRankAdapter = new UpRankAdapter(R.layout.item_search_rank, newList);
        rv_up_list.setAdapter(upRankAdapter);
        // Does the same as the hot-ranking click, but reads the item from newList.
        upRankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(HomeSearchActivity.this, ShopInfoActivity.class);
                intent.putExtra("billingType", newList.get(position).getBillingType());
                intent.putExtra("title", newList.get(position).getCategoryId());
                intent.putExtra("id", newList.get(position).getId());
                intent.putExtra("visible", 1);
                startActivity(intent);
            }
        });
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        rv_history.setLayoutManager(layoutManager);
        // When the stored history is empty, his keeps its own empty list, so the adapter still
        // gets a list to bind.
        if (getHistoryList() != null && getHistoryList().size() > 0) {
            his = getHistoryList();
        }
        adapter = new HistoryAdapter(R.layout.item_select_label, his);
        rv_history.setAdapter(adapter);
        adapter.HistoryClick(new HistoryAdapter.HistoryClick() {
            @Override
            public void HistoryClick(int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Setting the field's text fires onTextChanged below, which switches to the result
                // pager and notifies the listener. A history tap therefore runs a search for that
                // label without saving it again.
                title = his.get(position).getItem();
                et_serch.setText(title);
            }
        });

        FlowLayoutManager layoutManager1 = new FlowLayoutManager();
        rv_hot.setLayoutManager(layoutManager1);
        hotAdapter = new HomeSearchHotAdapter(R.layout.item_select_label, list);
        rv_hot.setAdapter(hotAdapter);

        hotAdapter.HotClick(new HomeSearchHotAdapter.HomeSearchHotCLick() {
            @Override
            public void HotClick(int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Follows the same path as a history tap, using the hot word's recommend name.
                title = list.get(position).getRecommendName();
                et_serch.setText(title);
            }
        });
        et_serch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field holds at least one character.
                if (s.length() > 0) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                }
                title=s.toString();
                // Every text change, including clearing the field to empty, hides the history and
                // hot panel and shows the pager. Nothing in this class switches back.
                ll_search.setVisibility(View.GONE);
                ll_shop.setVisibility(View.VISIBLE);
                if (listRefresh != null) {
                    listRefresh.SearchItemRefreshs(title);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        titles.clear();
        mFragmentList.clear();
        // The tab titles must stay in the same order as the fragments below, because
        // MyPagerAdapter pairs them by index.
        titles.add("积分专区");
        titles.add("现金专区");
        titles.add("易货商品");
        // Each fragment is built with the field's text as it stands at this point in initView.
        // Later text goes to the SearchItemRefresh listener instead.
        mFragmentList.add(HomeScoreSearchFragment.get(et_serch.getText().toString()));
        mFragmentList.add(HomeCashSearchFragment.get(et_serch.getText().toString()));
        mFragmentList.add(HomeYhSearchFragment.get(et_serch.getText().toString()));
        initTab(titles);

    }

    private void initTab(List<String> titles) {
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_order.setAdapter(mAdapter);
        stl_tab.setViewPager(vp_order, titles);
        vp_order.setCurrentItem(0);
    }

    /**
     * Reads the outer titles and mFragmentList on every call, so both lists must have the same
     * length. A position without a title would make getPageTitle throw.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        Map<String, Object> map = new HashMap<>();
        // The hot-word request sends a limit of 20. Both requests answer through the success or
        // fail callbacks below.
        map.put("limit", 20);
        mPresenter.searchHot(map);
        mPresenter.getRankingList();
    }

    @Override
    public void setListener() {
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_serch.setText("");
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Blank or whitespace-only text is not saved, but other text is saved untrimmed,
                // so "a " and "a" become separate entries. The pager is shown and the listener is
                // notified even when nothing was saved.
                if (!TextUtils.isEmpty(et_serch.getText().toString().trim())) {
                    saveHistory(et_serch.getText().toString());
                }
                ll_search.setVisibility(View.GONE);
                ll_shop.setVisibility(View.VISIBLE);
                if (listRefresh != null) {
                    // Sends the static title, which the text watcher keeps equal to the field's
                    // current text.
                    listRefresh.SearchItemRefreshs(title);
                }
            }
        });
        iv_clear_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                cleanHistory();
            }
        });
    }

    /**
     * 收索历史记录
     */
    private List<HistoryData> getHistoryList() {
        // Reads the JSON string stored under SEARCH_HISTORY, or "" when nothing is stored, and
        // converts it through JSONUtils into HistoryData objects.
        SharedPreferences sharedPreferences = getSharedPreferences(SEARCH_HISTORY, Context.MODE_PRIVATE);
        List<HistoryData> historyList = new ArrayList<>();
        String historyString = sharedPreferences.getString(SEARCH_HISTORY, "");
        historyList = JSONUtils.jsonToArrayList(historyString, HistoryData.class);
        return historyList;
    }

    private void saveHistory(String name) {
        HistoryData newHistoryItem = new HistoryData();
        newHistoryItem.setItem(name);
        SharedPreferences sharedPreferences = getSharedPreferences(SEARCH_HISTORY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        List<HistoryData> historyList = new ArrayList<>();
        String historyString = sharedPreferences.getString(SEARCH_HISTORY, "");
        historyList = JSONUtils.jsonToArrayList(historyString, HistoryData.class);
        // Removes only the first entry equal to name, then inserts the new entry at index 0, so
        // the history stays newest first. For example, ["a","b"] plus "b" gives ["b","a"], and
        // then adding "c" gives ["c","b","a"].
        for (int i = 0; i < historyList.size(); i++) {
            if (name.equals(historyList.get(i).getItem())) {
                historyList.remove(i);
                break;
            }

        }
        historyList.add(0, newHistoryItem);
        Gson gson = new Gson();
        // The whole list is serialized and written back on every save. apply commits the write in
        // the background.
        String newHistory = gson.toJson(historyList);
        editor.putString(SEARCH_HISTORY, newHistory);
        editor.apply();
        adapter.setList(historyList);
        adapter.notifyDataSetChanged();
    }

    private void cleanHistory() {
        SharedPreferences sharedPreferences = getSharedPreferences(SEARCH_HISTORY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stores an empty string instead of removing the key, so later reads get the same "" as
        // when nothing was ever saved.
        String newHistory = "";
        editor.putString(SEARCH_HISTORY, newHistory);
        editor.apply();
        // Empties the list that the history adapter and the tap handler share, in place.
        his.clear();
        adapter.setList(his);
        adapter.notifyDataSetChanged();
    }

    /**
     * Gson serializes each history entry as an object with a single item field.
     */
    public static class HistoryData {
        private String item;

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }
    }

    @Override
    protected HomeSearchPrestener initInject() {
        return new HomeSearchPrestener(this);
    }

    @Override
    public void searchHotFail(String msg) {

    }

    @Override
    public void searchHotSuccess(SearchHotBean bean) {
        // Only responses with the success flag set and code "0" are used. searchHotFail changes
        // nothing.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // The list is not cleared here, so each successful response appends after the entries
            // already shown.
            list.addAll(bean.getResult().getList());
            hotAdapter.setList(list);
            hotAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void getRankingListSuccess(GetRangeListBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // Both lists are cleared first, so a repeated response replaces the rankings rather
            // than extending them. rankList feeds the hot ranking and newList feeds the other
            // ranking.
            rankList.clear();
            newList.clear();
            rankList.addAll(bean.getResult().getRankList());
            newList.addAll(bean.getResult().getNewList());
            hotRankAdapter.setList(rankList);
            hotRankAdapter.notifyDataSetChanged();
            upRankAdapter.setList(newList);
            upRankAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getRankingListFail(String msg) {

    }
}
