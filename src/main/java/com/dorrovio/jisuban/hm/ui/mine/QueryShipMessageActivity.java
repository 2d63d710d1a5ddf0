/*
 * Shows the shipment trace of one item as a list. loadData sends the id from the launching Intent,
 * with platform 0, to the presenter, and queryShipListSuccess replaces the shown rows with the
 * trace steps of the first result entry.
 */
package com.dorrovio.jisuban.hm.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.QueryShipMessageBean;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.ui.mine.adapter.QueryShipAdapter;
import com.dorrovio.jisuban.hm.ui.mine.mvp.QueryShipMessageController;
import com.dorrovio.jisuban.hm.ui.mine.mvp.QueryShipMessagePrestener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryShipMessageActivity extends BaseMvpActivity<QueryShipMessagePrestener> implements QueryShipMessageController.IView {
    private String id;
    private RecyclerView rv_ship;
    private ImageView img;
    private TextView title;
    /**
     * The adapter holds this same list from initView on, so clearing or filling it changes what is
     * shown once notifyDataSetChanged runs.
     */
    List<QueryShipMessageBean.ResultDTO.FullTraceDetailDTO> fullList = new ArrayList<>();
    QueryShipAdapter adapter;
    @Override
    protected QueryShipMessagePrestener initInject() {
        return new QueryShipMessagePrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_ship_message;
    }

    @Override
    public void initView() {
        // Read under the extra key "id"; it is null if the caller did not set it.
        id=getIntent().getStringExtra("id");
        rv_ship=findViewById(R.id.rv_ship);
        img=findViewById(R.id.img_back);
        title=findViewById(R.id.center_title);
        title.setText("物流信息");
        rv_ship.setLayoutManager(new LinearLayoutManager(this));
        adapter=new QueryShipAdapter(R.layout.item_query_ship,fullList);
        rv_ship.setAdapter(adapter);


    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        Map<String,Object> map=new HashMap<>();
        map.put("platform",0);
        map.put("id",id);
        mPresenter.queryShipList(map);


    }

    @Override
    public void setListener() {
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void queryShipListSuccess(QueryShipMessageBean bean) {
        if(bean.isSuccess()&&bean.getCode().equals("0")){
            fullList.clear();
            // An empty result leaves the list empty, and entries after the first are never shown.
            if(!bean.getResult().isEmpty()){
                fullList.addAll(bean.getResult().get(0).getFullTraceDetail());
            }
            adapter.setList(fullList);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Failures leave the previous list on screen.
     */
    @Override
    public void queryShipListFail(String errorMsg) {

    }
}
