/*
 * Builds a home tab that shows an image banner, four shortcut images, a horizontal strip of items
 * and a paged two-column shop grid. Requests go out through the presenter (homeDate, yhList and
 * shopList), and the results return through the IView callbacks, which fill the lists bound to the
 * adapters. The page field is shared by the refresh and load-more handlers and by shopListSuccess
 * and shopListFail: it picks which page to request, and on page 1 a leading score-zone entry is
 * added. The callbacks use the adapters and the banner that initView creates, so they rely on
 * initView having run first.
 */
package com.dorrovio.jisuban.hm.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.HomeBean;
import com.galvalio.common.bean.ShopListBean;
import com.galvalio.common.bean.YhMoreTypeBean;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.GlideImageLoader;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.adapter.ShopListAdpater;
import com.dorrovio.jisuban.hm.fragment.home.adapter.YhHomeAdapter;
import com.dorrovio.jisuban.hm.fragment.home.mvp.RecommendController;
import com.dorrovio.jisuban.hm.fragment.home.mvp.RecommendPrestener;
import com.dorrovio.jisuban.hm.web.PubWebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendFragment extends BaseMvpFragment<RecommendPrestener> implements RecommendController.IView {
    SmartRefreshLayout refresh;
    View view_more;
    RecyclerView rv_shop;
    /**
     * The current shop page, starting at 1. Load-more raises it before the request, and
     * shopListFail lowers it again when that request fails.
     */
    private int page = 1;
    private int size = 20;
    ShopListAdpater shopListAdpater;
    YhHomeAdapter adapter;
    private ImageView iv_phone_wallet,iv_electri_wallet,iv_live,iv_conversation_score;
    private Banner banner;
    private RecyclerView rv_yh;
    /**
     * This is the same list object that is handed to shopListAdpater, so grid positions index
     * straight into it, including the leading entry added on page 1.
     */
    List<ShopListBean.ResultDTO.ListDTO> shopList = new ArrayList<>();
    List<HomeBean.ResultDTO.BannerDTO> datalist = new ArrayList<>();
    /**
     * Image sources for the banner. initBanner clears and refills this list on each call.
     */
    List<String> img = new ArrayList<>();
    List<YhMoreTypeBean.ResultDTO.ListDTO> listDTOS = new ArrayList<>();
    /**
     * Packs the classification into the fragment arguments under the key "bean".
     */
    public static RecommendFragment get(HomeBean.ResultDTO.ClassificationDTO dto){
        RecommendFragment recommendFragment=new RecommendFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("bean",dto);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    @Override
    public void initData() {

        // Requests the first 10 strip items with an empty name filter. The reply arrives in
        // yhListSuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        Map param = new HashMap<>();
        param.put("name", "");
        map.put("param", param);
        mPresenter.yhList(map);

        // Requests the current shop page with billing type 2. The refresh and load-more handlers
        // send the same request body, differing only in page.
        List list = new ArrayList();
        list.add(2);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("billingTypes", list);
        map1.put("currentPage", page);
        map1.put("limit", size);
        mPresenter.shopList(map1);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initView() {
        banner = getContentView().findViewById(R.id.banner);
        view_more = getContentView().findViewById(R.id.view_more);
        rv_yh = getContentView().findViewById(R.id.rv_yh);
        iv_phone_wallet = getContentView().findViewById(R.id.iv_phone_wallet);
        iv_electri_wallet = getContentView().findViewById(R.id.iv_electri_wallet);
        iv_live = getContentView().findViewById(R.id.iv_live);
        iv_conversation_score = getContentView().findViewById(R.id.iv_conversation_score);
        rv_shop = getContentView().findViewById(R.id.rv_shop);
        refresh = getContentView().findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1 and clears the grid before the request, so shopListSuccess adds
                // the leading entry again and no old items stay behind. The refresh indicator is
                // dismissed at once, without waiting for the reply.
                page = 1;
                shopList.clear();
                shopListAdpater.notifyDataSetChanged();
                refresh.finishRefresh();
                List list = new ArrayList();
                list.add(2);
                Map<String, Object> map1 = new HashMap<>();
                map1.put("billingTypes", list);
                map1.put("currentPage", page);
                map1.put("limit", size);
                mPresenter.shopList(map1);

            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before the request. For example, going from 1 to 2 asks for
                // items 21 to 40 when size is 20; if that fails, shopListFail puts page back to 1.
                page++;
                refreshLayout.finishLoadMore();
                List list = new ArrayList();
                list.add(2);
                Map<String, Object> map1 = new HashMap<>();
                map1.put("billingTypes", list);
                map1.put("currentPage", page);
                map1.put("limit", size);
                mPresenter.shopList(map1);

            }
        });
        Glide.with(getActivity())
                .load("http://imgfile.shopapp.example/img/20240229/1763041174123950080.png")
                .into(iv_phone_wallet);

        Glide.with(getActivity())
                .load("http://imgfile.shopapp.example/img/20240229/1763041493549559808.png")
                .into(iv_electri_wallet);

        Glide.with(getActivity())
                .load("http://imgfile.shopapp.example/img/20231110/1722882318270189568.png")
                .into(iv_live);

        Glide.with(getActivity())
                .load("http://imgfile.shopapp.example/img/20240105/1743163924759162880.png")
                .into(iv_conversation_score);

        // Sets the strip to scroll horizontally, backed by listDTOS.
        rv_yh.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new YhHomeAdapter(R.layout.item_yh_home, listDTOS);
        rv_yh.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ignores rapid repeat taps so that the detail screen is not opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) return;

                Intent intent = new Intent(getActivity(),YhDetailActivity.class);
                // Reads listDTOS at tap time, which yhListSuccess replaces with the list from the
                // server.
                intent.putExtra("id",listDTOS.get(position).getId());
                intent.putExtra("userId",listDTOS.get(position).getUserId());
                startActivity(intent);
            }
        });


        // A two-column grid of shop items.
        rv_shop.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        shopListAdpater = new ShopListAdpater(R.layout.item_shop_home, shopList);
        rv_shop.setAdapter(shopListAdpater);
        shopListAdpater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // the first item is the score zone entry added in shopListSuccess
                if (position ==0){
                    Intent intent = new Intent(getActivity(), ScoreZoneActivity.class);
                    startActivity(intent);
                }else {
                    // The position indexes shopList directly, because the adapter holds the same
                    // list with the leading entry at index 0. With 20 server items on page 1, the
                    // list has 21 entries, and position 3 is the third server item.
                    Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
                    intent.putExtra("billingType",shopList.get(position).getBillingTypes());
                    // The category id is passed under the extra named "title".
                    intent.putExtra("title",shopList.get(position).getCategoryId());
                    intent.putExtra("id",shopList.get(position).getId());
                    intent.putExtra("visible",1);
                    startActivity(intent);
                }



            }
        });
    }

    /**
     * Copies the image of each banner into img, then sets up the banner with circle indicators and
     * Glide loading, and starts auto-play every 1500 ms.
     */
    private void initBanner(List<HomeBean.ResultDTO.BannerDTO> list){
        img.clear();
        for (int i = 0; i < list.size(); i++) {
            img.add(list.get(i).getImg());
        }
        banner.setImages(img);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(1500);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();

    }
    @Override
    public void loadData() {
        // Requests the home data with sourceType 2. The banner list arrives in homeDateSuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("sourceType", 2);
        mPresenter.homeDate(map);
    }

    @Override
    public void setListener() {
        view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Intent intent = new Intent(getActivity(), YhMoreActivity.class);
                startActivity(intent);
            }
        });

        iv_phone_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;

                // Opens HomePayActivity with index 0. The shortcut below opens the same screen
                // with index 1.
                Intent intent = new Intent(getActivity(), HomePayActivity.class);
                intent.putExtra("index",0);
                startActivity(intent);
            }
        });

        iv_electri_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;

                Intent intent = new Intent(getActivity(), HomePayActivity.class);
                intent.putExtra("index",1);
                startActivity(intent);
            }
        });

        iv_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Appends the current user token to the live page address and opens it in the
                // shared web activity.
                String url = "https://liveh5.shopapp.example/livestreamh5/?token=" + UserManager.getToken() + "&isAndroid=true&statusBarHeight=40";
                PubWebActivity.startWeb(getActivity(), url, false, "");
            }
        });

        iv_conversation_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Intent intent = new Intent(getActivity(), ScoreDhActivity.class);
                startActivity(intent);

            }
        });
    }


    @Override
    public RecommendPrestener initPresenter() {
        return new RecommendPrestener(this);
    }

    @Override
    public void homeDateSuccess(HomeBean result) {
        // The reply counts only when the success flag is set and the code is "0". Any other reply
        // is ignored.
        if (result.isSuccess() && result.getCode().equals("0")) {
           // Appends the returned banners to datalist and rebuilds the banner from the whole list.
           datalist.addAll(result.getResult().getBanner());

            initBanner(datalist);
        }
    }

    @Override
    public void homeDateFail(String error) {

    }

    @Override
    public void reLogin(int code) {

    }

    @Override
    public void shopListSuccess(ShopListBean result) {
        if (result.isSuccess() && result.getCode().equals("0")) {
            // On page 1, a placeholder entry holding only an image is put first. This is the entry
            // that position 0 handles in the grid click listener.
            if (page == 1) {
                ShopListBean.ResultDTO.ListDTO yh = new ShopListBean.ResultDTO.ListDTO();
                yh.setImg("https://imgt.shopapp.example/img/20240311/1767072347720495104.png");
                shopList.add(yh);
                shopList.addAll(result.getResult().getList());
            } else {
                shopList.addAll(result.getResult().getList());
            }

            // Passes the same list that the adapter already holds, then redraws the grid.
            shopListAdpater.setList(shopList);
            shopListAdpater.notifyDataSetChanged();
        }
    }

    @Override
    public void shopListFail(String error) {
        // Undoes the increment from load-more so that the next pull asks for the same page again.
        // Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }


    @Override
    public void yhListSuccess(YhMoreTypeBean result) {
        if (result.isSuccess() && result.getCode().equals("0")) {
            // Replaces the field with the server's list, so the strip click listener reads the new
            // entries.
            listDTOS = result.getResult().getList();
            adapter.setList(listDTOS);
            adapter.notifyDataSetChanged();

        }
    }


    @Override
    public void yhListFail(String error) {

    }
}
