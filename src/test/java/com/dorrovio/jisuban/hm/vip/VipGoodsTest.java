/*
 * Tests the member screens for one logged-in phone against the stub server: the benefits, coupons
 * and two goods tabs of UserVipInfoActivity, then the search and sort of coupon goods and the
 * price sort of points goods. Rows are read by laying each RecyclerView out at a fixed size and
 * collecting one text view from every child, so only rows that fit the layout count. The click and
 * text helpers come from VipCardTest.
 */
package com.dorrovio.jisuban.hm.vip;

import static com.dorrovio.jisuban.hm.vip.VipCardTest.click;
import static com.dorrovio.jisuban.hm.vip.VipCardTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.home.ShopInfoActivity;
import com.dorrovio.jisuban.hm.ui.UserVipDiscountScoreActivity;
import com.dorrovio.jisuban.hm.ui.mine.UserVipDiscountActivity;
import com.dorrovio.jisuban.hm.ui.mine.UserVipInfoActivity;
import com.dorrovio.jisuban.hm.web.BridgeWebViews;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The member's benefits, coupons and member goods; goods for a coupon or a points discount. */
@RunWith(RobolectricTestRunner.class)
public class VipGoodsTest {
    private static final String PHONE = "13800000002";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.login(PHONE);
    }

    @Test
    public void aMemberSeesBenefitsCouponsAndBothMemberGoodsTabs() {
        server.grantVip(PHONE, 2, 30);
        UserVipInfoActivity info = Robolectric.buildActivity(UserVipInfoActivity.class).setup().get();
        TestServer.waitFor(() -> "月卡".contentEquals(text(info, R.id.tv_vip_type)));
        RecyclerView benefits = info.findViewById(R.id.rv_discount);
        assertEquals("3元优惠券", titles(benefits, R.id.tv_name).get(0));
        // The benefits list is filled on creation; it holds 9 rows, starting with "3元优惠券".
        assertEquals(9, benefits.getAdapter().getItemCount());

        RecyclerView coupons = info.findViewById(R.id.rv_coupon);
        // The coupons load later, so the test waits for all 4 rows before reading the first one's
        // text.
        TestServer.waitFor(() -> coupons.getAdapter().getItemCount() == 4);
        assertEquals("满29减2元 (x2)", titles(coupons, R.id.tv_des).get(0));
        tap(coupons, 0);
        Intent forCoupon = shadowOf(info).getNextStartedActivity();
        assertEquals(UserVipDiscountActivity.class.getName(), forCoupon.getComponent().getClassName());
        // The first coupon carries couponId "2", the same id WebTest expects for the bridge's
        // "29-2优惠券" message.
        assertEquals("2", forCoupon.getStringExtra("couponId"));

        ViewPager pager = info.findViewById(R.id.vp_order);
        // The count is of laid-out children, so it relies on the 4000-pixel layout being tall
        // enough for all four rows.
        TestServer.waitFor(() -> titles(list(info, 0), R.id.tv_shop_title).size() == 4);
        // Switching the page makes the second tab's fragment load its goods; list(info, 1) reads
        // that fragment's view.
        pager.setCurrentItem(1);
        TestServer.waitFor(() -> titles(list(info, 1), R.id.tv_shop_title).contains("洗衣液 2kg"));
        assertEquals(2, list(info, 1).getAdapter().getItemCount());
        tap(list(info, 1), 0);
        Intent goods = shadowOf(info).getNextStartedActivity();
        assertEquals(ShopInfoActivity.class.getName(), goods.getComponent().getClassName());
        // Goods opened from this tab carry visible 0; the default -1 shows when the extra is
        // missing.
        assertEquals(0, goods.getIntExtra("visible", -1));
    }

    @Test
    public void couponGoodsAreSearchedAndSortedAndPointsGoodsSortedByPrice() {
        BridgeWebViews page = Robolectric.buildActivity(BridgeWebViews.class,
                new Intent(RuntimeEnvironment.getApplication(), BridgeWebViews.class).putExtra("url", "https://h5.vipshop.example#/"))
                .setup().get();
        ((BridgeWebView) page.findViewById(R.id.bridgeImp)).dispatchMessage("bridgeFun", "{\"type\":\"12\"}", a -> { });
        Intent open = shadowOf(page).getNextStartedActivity();
        // The type 12 message opens the coupon goods for couponId "0".
        assertEquals("0", open.getStringExtra("couponId"));

        UserVipDiscountActivity coupon = Robolectric.buildActivity(UserVipDiscountActivity.class, open).setup().get();
        RecyclerView list = coupon.findViewById(R.id.rv_list);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 4);
        click(coupon.findViewById(R.id.ll_time));
        // Sorting by time gives this exact order; the full list is compared, so any change in the
        // server's goods breaks it.
        TestServer.waitFor(() -> titles(list, R.id.tv_shop_title).equals(List.of("帆布双肩包", "纯棉短袖T恤", "不锈钢保温杯 500ml", "纯棉长袖T恤")));
        click(coupon.findViewById(R.id.ll_price));
        // With this data the price sort gives the time order reversed.
        TestServer.waitFor(() -> titles(list, R.id.tv_shop_title).equals(List.of("纯棉长袖T恤", "不锈钢保温杯 500ml", "纯棉短袖T恤", "帆布双肩包")));
        ((EditText) coupon.findViewById(R.id.et_title)).setText("双肩");
        // Typing in the title field filters without any button; only "帆布双肩包" is left, and tapping
        // it opens goods id 102.
        TestServer.waitFor(() -> titles(list, R.id.tv_shop_title).equals(List.of("帆布双肩包")));
        tap(list, 0);
        assertEquals(102, shadowOf(coupon).getNextStartedActivity().getIntExtra("id", 0));

        UserVipDiscountScoreActivity points = Robolectric.buildActivity(UserVipDiscountScoreActivity.class).setup().get();
        RecyclerView scoreList = points.findViewById(R.id.rv_list);
        TestServer.waitFor(() -> scoreList.getAdapter().getItemCount() == 2);
        click(points.findViewById(R.id.ll_price));
        // The points goods are sorted by price with "洗衣液 2kg" first, whose score text reads
        // "45积分".
        TestServer.waitFor(() -> titles(scoreList, R.id.tv_shop_title).equals(List.of("洗衣液 2kg", "抽纸 3包装")));
        assertEquals("45积分", titles(scoreList, R.id.tv_price_score).get(0));
    }

    /** The goods list of the member-goods tab at the index. */
    private static RecyclerView list(UserVipInfoActivity info, int tab) {
        // Indexes the fragments in the order the manager holds them, which the test takes to be
        // the tab order.
        return info.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rv_order);
    }

    /** The texts of the view with the id in each row shown. */
    private static List<String> titles(RecyclerView list, int id) {
        // RecyclerView makes child views only during layout, and no frame runs here, so without
        // this getChildCount is 0.
        layOut(list);
        List<String> out = new ArrayList<>();
        // Only laid-out rows are children; rows past the 4000 pixels would be missing from the
        // result.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Lays the rows out as a frame would, so that each shows and can be tapped. */
    private static void layOut(RecyclerView list) {
        // Exact 1080 by 4000 pixels, tall enough for every list in these tests to show all its
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static void tap(RecyclerView list, int position) {
        layOut(list);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
        // make itemView throw.
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
