/*
 * Shows a fixed help screen of 18 questions in an expandable list, with each question opening to
 * its answer. initData builds all the data in code. It fills groupData with the question strings
 * and childData with one answer list per question, keyed by the question's index. It then hands
 * both to MyAdapter and attaches that adapter to the list. setListener wires the back arrow, and
 * relies on initData having already looked up img_back.
 */
package com.dorrovio.jisuban.hm.fragment.mine;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.common.base.BaseActivity;
import com.galvalio.common.bean.ChildItem;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.mine.adapter.MyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookCenterActivity extends BaseActivity {

    /**
     * Created once in initData from groupData and childData, so the list shows whatever those two
     * collections hold at that moment.
     */
    private MyAdapter myAdapter;

    private List<String> groupData;

    /**
     * Keyed by the group's position in groupData, from 0 to 17. Each value here holds exactly one
     * ChildItem, so every question expands to a single answer row.
     */
    private Map<Integer, List<ChildItem>> childData;


    private ExpandableListView expandList;
    private TextView center_title;
    private ImageView img_back;
    final int CONTEXT_MENU_GROUP_DELETE = 0;
    final int CONTEXT_MENU_GROUP_RENAME = 1;
    final int CONTEXT_MENU_CHILD_EDIT = 2;
    final int CONTEXT_MENU_CHILD_DELETE = 3;

    /**
     * Left empty, so this screen takes no action of its own when that event is handled.
     */
    @Override
    protected void handleUnauthorizedEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_center;
    }

    /**
     * Empty; view lookups for this screen are done in initData instead.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Looked up here so setListener can attach the back handler. If setListener ran before
        // this line, img_back would be null and setOnClickListener would throw a
        // NullPointerException.
        img_back = findViewById(R.id.img_back);
        center_title = findViewById(R.id.center_title);
        center_title.setText("教程中心");
//      1.添加数据，一共18条
        groupData = new ArrayList<String>();
        // The leading numbers are only display text and do not match list positions. For example,
        // "4.注销帐号?" sits at index 2, because no "3." entry exists. Pairing with an answer depends
        // on the index alone, so inserting or removing a line shifts every later question onto the
        // wrong answer.
        groupData.add("1.收不到短信验证码");
        groupData.add("2.查看回收流程?");
        groupData.add("4.注销帐号?");
        groupData.add("5.注销帐号周期?");
        groupData.add("6.帐号注销后身份信息/手机号可再次使用吗?");
        groupData.add("7.发货时间?");
        groupData.add("8.发货快递?");
        groupData.add("9.少发、漏发?");
        groupData.add("10.收到的商品有破损?");
        groupData.add("11.对商品不满意?");
        groupData.add("12.如何申请退货?");
        groupData.add("13.如何申请退款?");
        groupData.add("14.小换家流程?");
        groupData.add("15.回收权限有效期?");
        groupData.add("16.如何返币?");
        groupData.add("17.小换家服务城市?");
        groupData.add("18.回收种类?");
        groupData.add("19.回收衣物去处?");
        // Answer lists are named by their zero-based position: child0 answers groupData index 0,
        // child17 answers index 17.
        List<ChildItem> child0 = new ArrayList<ChildItem>();
        child0.add(new ChildItem("答：如收不到验证码，请确认以下信息:\n"
                + "(1)手机号是否能正常使用。如手机号仍能正常使用，请确认是否在登录时填写准确，并点击了「获取验证码」。\n"
                + "(2)手机中是否安装有拦截软件，导致短信被拦截；如确认后仍无法收到验证码，请及时联系我们。"));

        List<ChildItem> child1 = new ArrayList<ChildItem>();
        child1.add(new ChildItem("答：可以点击「我的-我的回收」查看订单"));

        List<ChildItem> child2 = new ArrayList<ChildItem>();
        child2.add(new ChildItem("答：请您前往「我的-系统设置-账号和隐私设置」最下方有账号注销按钮，按照提示操作即可。"));

        List<ChildItem> child3 = new ArrayList<ChildItem>();
        child3.add(new ChildItem("答：在提交账号注销申请后，我们会在7个工作日内审核您的注销需求，请耐心等待。"));

        List<ChildItem> child4 = new ArrayList<ChildItem>();
        child4.add(new ChildItem("答：注销成功后，您的相关信息可以再次注册新的账号。"));

        List<ChildItem> child5 = new ArrayList<ChildItem>();
        child5.add(new ChildItem("答：【发货时间】一般情况下以商品详情页面提示的发货时间为准。如无提示发货时间，则订单的发货时间为下单之后的48小时内，请耐心等待。您也可以联系客服催促发货。"));

        List<ChildItem> child6 = new ArrayList<ChildItem>();
        child6.add(new ChildItem("答：发货使用的快递以中通快递为主，如有特别需求，可在订单中备注并及时联系商家告知，商家会尽量满足。"));

        List<ChildItem> child7 = new ArrayList<ChildItem>();
        child7.add(new ChildItem("答：您好，非常抱歉给您带来不好的体验，请通过以下方式解决问题:\n"
                + "(1)联系商家补发或者部分退款，如商家不处理可联系平台介入处理；\n"
                + "(2)联系商家换货(生鲜、虚拟、定制类产品等特殊商品不支持无理由退换货)；\n"
                + "(3)在线申请退货(生鲜、虚拟、定制类产品等特殊商品不支持无理由退换货)。"));

        // Holds the same text as child7, so questions at indices 7 and 8 show identical answers.
        List<ChildItem> child8 = new ArrayList<ChildItem>();
        child8.add(new ChildItem("答：您好，非常抱歉给您带来不好的体验，请通过以下方式解决问题:\n"
                + "(1)联系商家补发或者部分退款，如商家不处理可联系平台介入处理；\n"
                + "(2)联系商家换货(生鲜、虚拟、定制类产品等特殊商品不支持无理由退换货)；\n"
                + "(3)在线申请退货(生鲜、虚拟、定制类产品等特殊商品不支持无理由退换货)。"));

        List<ChildItem> child9 = new ArrayList<ChildItem>();
        child9.add(new ChildItem("答：您好，非常抱歉给您带来不好的体验。小换家致力于提升用户体验，在保证商品质量的同时，支持7天无理由退货(生鲜、虚拟、定制类产品等特殊商品除外)。\n"
                + "如对收到的商品不满意或商品存在质量问题，可以在我的订单中申请售后;生鲜、虚拟、定制类等特殊商品如确认存在质量问题，可联系商家处理，如与商家协商不一致，可联系平台介入处理"));

        List<ChildItem> child10 = new ArrayList<ChildItem>();
        child10.add(new ChildItem("答：您好，请先核实订单状态，根据订单情况进行操作\n"
                + "(1)在线支付未发货订单，在「我的订单—待发货」里点击退款按钮即可，申请后客服会在48小时内处理。\n"
                + "(2)在线支付已发货订单，需在「我的订单」里申请售后，退货成功后，商家收到退回货物后1-3个工作日内，您的商品金额将原路退回到原支付账户中，如商家未及时确认退款，在上传退货物流单号后，如超7天将会自动同意原路退款。\n"
                + "(3)货到付款已发货订单，需在「我的订单」里申请售后，退货成功后，商家需在签收退货后的48小时内线下退款，如商家超时未处理，请转人工联系客服为您处理。注:生鲜、虚拟、定制类产品等特殊商品不支持无理由退换货和拒收。"));

        List<ChildItem> child11 = new ArrayList<ChildItem>();
        child11.add(new ChildItem("答：您好，商品签收后的7天内支持无理由退货(生鲜、虚拟、定制类产品等特殊商品除外)\n"
                + "(1)进入「我的订单」，找到对应订单，点击申请售后按钮，申请后商家会在48小时内处理，超时未处理系统会自动同意;如商家拒绝，请在7天内通过订单详情页申请客服/平台介入处理。提交平台介入后，负责工作人员会在3个工作日回电收货人手机号处理。\n"
                + "(2)货到付款订单退货时，可在包裹内放置小纸条，写上您的微信/支付宝/银行卡账号，便于商家签收后及时为您办理退款。\n"
                + "(3)在线支付订单退货完成后，商品金额原路返还。\n"
                + "注:寄回商品时，请保证附件、赠品等齐全，且商品全新、包装完好，不影响二次销售;如商品本身存在质量等问题，请保留好相关凭证以便后期进行举证。退货不支持平邮、禁止使用“到付”(和客服协商一致除外)，建议发经济型快递。"));

        List<ChildItem> child12 = new ArrayList<ChildItem>();
        child12.add(new ChildItem("答：在线预约——门店邮寄——订单完成——用户福利"));

        List<ChildItem> child13 = new ArrayList<ChildItem>();
        child13.add(new ChildItem("答：回收权限仅限以自然月为单位生效"));

        List<ChildItem> child14 = new ArrayList<ChildItem>();
        child14.add(new ChildItem("答:用户接受平台积分预估，则可将回收衣物送至平台线下服务站完成回收。用户会有积分总额的50%到账，剩余积分分3个月平均返还到用户账户，99元年卡会员积分分2个月平均返还。"));

        List<ChildItem> child15 = new ArrayList<ChildItem>();
        child15.add(new ChildItem("答：全国范围内2800+个城市"));

        List<ChildItem> child16 = new ArrayList<ChildItem>();
        child16.add(new ChildItem("答：闲置旧衣物，鞋子、包包、3C（废弃手机/废弃平板/废弃笔记本、POS机）"));

        List<ChildItem> child17 = new ArrayList<ChildItem>();
        child17.add(new ChildItem("答：您的旧衣物被回收之后，有三种去向：公益捐赠、环保再生、出口国外"));
//        3.加载数据
        childData = new HashMap<Integer, List<ChildItem>>();
        // Each key must equal the index of its question in groupData. A question added without a
        // matching key here would have no entry in this map.
        childData.put(0, child0);
        childData.put(1, child1);
        childData.put(2, child2);
        childData.put(3, child3);
        childData.put(4, child4);
        childData.put(5, child5);
        childData.put(6, child6);
        childData.put(7, child7);
        childData.put(8, child8);
        childData.put(9, child9);
        childData.put(10, child10);
        childData.put(11, child11);
        childData.put(12, child12);
        childData.put(13, child13);
        childData.put(14, child14);
        childData.put(15, child15);
        childData.put(16, child16);
        childData.put(17, child17);
        // Both collections are passed at their full size of 18, and nothing later in this class
        // adds to them.
        myAdapter = new MyAdapter(this, groupData, childData);
//        4.查找视图
        expandList = (ExpandableListView) findViewById(R.id.expandlist);
//        5.设置适配器
        expandList.setAdapter(myAdapter);
        //注册上下文菜单
        registerForContextMenu(expandList);
    }

    /**
     * Empty; all content is built from constants in initData, and nothing is fetched.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void setListener() {
        // Needs img_back to be non-null, so this must run after initData.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to whichever screen opened it.
                finish();
            }
        });
    }

}
