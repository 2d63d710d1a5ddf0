/*
 * Shows a two-pane category picker: a vertical list of top-level categories on the left and a
 * three-column grid of the chosen category's sub-categories on the right. loadData asks the
 * presenter for the top level, and yhtopTypeSuccess then requests the sub-categories of the first
 * entry. Clicking a left item requests the sub-categories for that item instead. Both adapters
 * hold the activity's own lists (topType, resultDTOS), so each callback mutates those lists in
 * place and then notifies. Clicking a grid cell opens YhClassfiyActivity with the sub-category id
 * and the selected top-level id.
 */
package com.dorrovio.jisuban.hm.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.YhSecondTypeBean;
import com.galvalio.common.bean.YhTopTypeBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.manager.AccountManger;
import com.dorrovio.jisuban.hm.ui.home.adapter.YhAdapterLeft;
import com.dorrovio.jisuban.hm.ui.home.adapter.YhAdapterRight;
import com.dorrovio.jisuban.hm.ui.home.mvp.YhAllTypeController;
import com.dorrovio.jisuban.hm.ui.home.mvp.YhAllTypePrestener;

import java.util.ArrayList;
import java.util.List;
import com.galvalio.common.di.exception.NetErrorException;

public class YhAllTypeActivity extends BaseMvpActivity<YhAllTypePrestener> implements YhAllTypeController.IView {
    private RecyclerView rv_left;
    private RecyclerView rv_right;
    private ImageView img_back;
    private TextView center_title;
    /**
     * Index of the last clicked left item, used for the "categoryId" extra; it starts at 0 to
     * match the first category, whose sub-categories load automatically.
     */
    private int firstPos = 0;
    /**
     * Last error code from the top-level request, reset to 0 on success.
     */
    int loginType;
    @Override
    public int getLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        rv_left = findViewById(R.id.rv_left);
        rv_right = findViewById(R.id.rv_right);
        center_title = findViewById(R.id.center_title);
        center_title.setText("分类");
        img_back = findViewById(R.id.img_back);
        //左：
        rv_left.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter receives the topType instance itself, so later clear/addAll calls on topType
        // change what it shows once notified.
        adapterLeft = new YhAdapterLeft(R.layout.item_left,topType);
        rv_left.setAdapter(adapterLeft);

        adapterLeft.ClickLeftYh(new YhAdapterLeft.YhLefiClick() {

            @Override
            public void ClickYh(int position) {
                firstPos = position;
                // Clears every flag before setting the clicked one, so exactly one item stays
                // selected; clicking position 2 after position 0 leaves only item 2 flagged.
                for (int i = 0; i < topType.size(); i++) {
                    topType.get(i).setSelect(false);
                }
                topType.get(position).setSelect(true);
                adapterLeft.notifyDataSetChanged();
                // The id is kept in a field; the reply arrives in yhTypeSuccess or yhTypeFail,
                // which refill the right grid.
                id=topType.get(position).getId();
                mPresenter.yhType(id);
            }
        });

        //右：
        rv_right.setLayoutManager(new GridLayoutManager(this, 3));
        adapterRight = new YhAdapterRight(R.layout.item_material,resultDTOS);
        rv_right.setAdapter(adapterRight);

        adapterRight.RightCLick(new YhAdapterRight.RightCLick() {
            @Override
            public void RightCLick(int position) {
                // Drops a tap that follows the previous one too quickly, so rapid taps open at
                // most one detail screen.
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }else {
                Intent intent=new Intent(YhAllTypeActivity.this,YhClassfiyActivity.class);
                // Both ids are sent as strings because YhClassfiyActivity reads them back with
                // getStringExtra.
                intent.putExtra("cateTwoId",String.valueOf(resultDTOS.get(position).getId()));
                intent.putExtra("categoryId",String.valueOf( topType.get(firstPos).getId()));
                startActivity(intent);
                }
            }
        });

    }

    @Override
    public void loadData() {
        // Starts the whole chain: top-level list, then first category's children, then the grid.
        mPresenter.yhtopType();
    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    YhAdapterLeft adapterLeft;
    YhAdapterRight adapterRight;
    List<YhTopTypeBean.ResultDTO> topType=new ArrayList<>();
    String id="";
    @Override
    public void yhtopTypeSuccess(YhTopTypeBean bean) {
        loginType=0;
        // Only a successful reply with code "0" replaces the list; any other reply leaves the left
        // pane unchanged.
        if(bean.isSuccess()&&bean.getCode().equals("0")){
            topType.clear();
            topType.addAll(bean.getResult());
            adapterLeft.setList(topType);
            adapterLeft.notifyDataSetChanged();
            // With an empty category list no sub-category request is made, so the right grid keeps
            // whatever it held.
            if(!topType.isEmpty()){
                id=topType.get(0).getId();
                mPresenter.yhType(id);
            }
        }
    }

    @Override
    public void yhtopTypeFail(int errorMsg) {
        loginType=errorMsg;
        // Only -1 or KICKED_OFFLINE opens the re-login dialog; other error codes are ignored.
        if(loginType==-1||loginType==NetErrorException.KICKED_OFFLINE){
            AccountManger.getInstance().ReloginDialog(this);
        }
    }

    @Override
    public void yhTypeSuccess(YhSecondTypeBean bean) {
        if(bean.isSuccess()&&bean.getCode().equals("0")){
            // Replaces rather than appends, so switching categories never mixes children of two
            // parents.
            resultDTOS.clear();
            resultDTOS.addAll(bean.getResult());
            adapterRight.setList(resultDTOS);
            adapterRight.notifyDataSetChanged();
        }
    }

    @Override
    public void yhTypeFail(String errorMsg) {
        // Clearing on failure keeps the previous category's children from showing under a newly
        // selected category.
        resultDTOS.clear();
        adapterRight.setList(resultDTOS);
        adapterRight.notifyDataSetChanged();
    }

    @Override
    protected YhAllTypePrestener initInject() {
        return new YhAllTypePrestener(this);
    }
    List<YhSecondTypeBean.ResultDTO> resultDTOS=new ArrayList<>();
}
