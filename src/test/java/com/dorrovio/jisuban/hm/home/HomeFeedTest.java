/*
 * Drives the 推荐 home sub-tab against a stub server under Robolectric. setUp starts the server,
 * logs a number in and grants it VIP before any screen opens. The test then waits for the banner
 * and goods replies, edits the server's goods data, and drags the refresh layout down and then up
 * to check refresh and load-more. After that it taps a points-range tab, a banner page and the VIP
 * entry. Server replies and animations land between steps through TestServer.waitFor and by idling
 * the main looper; drag builds the touch stream the refresh layout reads.
 */
package com.dorrovio.jisuban.hm.home;

import static com.dorrovio.jisuban.hm.home.HomeTab.goodsRow;
import static com.dorrovio.jisuban.hm.home.HomeTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.ui.mine.UserVipInfoActivity;
import com.dorrovio.jisuban.hm.web.BridgeWebViews;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The home tab's 推荐 page: the server's banner images (one page each, the big-wheel banner
 * opens its web page), the points goods with pull-to-refresh and load-more, a points-range tab, and the VIP entry
 * that the server's membership status decides.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    /**
     * Kept so the test can change the server's goods data while the page is open.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.login("13800000001");
        // VIP is granted before HomeTab.open, so the membership status the page asks for already
        // names a member; that is what finally sends the VIP entry to UserVipInfoActivity.
        server.grantVip("13800000001", 1, 30);
    }

    @Test
    public void bannersGoodsRefreshAndPointsRange() {
        // Sub-tab 1 is 推荐 in HomeTab's numbering.
        HomeTab home = HomeTab.open(1);
        RecyclerView goods = home.page.findViewById(R.id.rv_item_hy);
        // The Banner's first child is read as its ViewPager, whose page children are checked to be
        // ImageViews.
        ViewPager banner = (ViewPager) ((Banner) home.page.findViewById(R.id.banner)).getChildAt(0);
        // The goods list and the banner fill from separate asynchronous replies, so both are
        // awaited before anything is asserted.
        TestServer.waitFor(() -> goods.getAdapter().getItemCount() == 2 && banner.getAdapter() != null);
        assertEquals(2, banner.getAdapter().getCount());
        assertTrue(banner.getChildAt(0) instanceof ImageView);
        assertEquals("抽纸 3包装", text(goods, 0, R.id.tv_shop_title));

        // The title changes only in the server's data, so 抽纸 6包装 can reach the list only through a
        // fresh request made by the refresh.
        goodsRow(server, 201).addProperty("title", "抽纸 6包装");
        SmartRefreshLayout refresh = home.page.findViewById(R.id.refresh);
        // Dragging down 1400 px from near the top pulls the header past its trigger, which starts
        // a refresh.
        drag(refresh, 100, 1500);
        TestServer.waitFor(() -> goods.getAdapter().getItemCount() == 2 && text(goods, 0, R.id.tv_shop_title).equals("抽纸 6包装"));
        // Advancing the main looper two seconds lets the refresh's finishing step run out, so the
        // state is back to None.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, refresh.getState());
        ((ScrollView) refresh.getChildAt(0)).scrollTo(0, 5000);
        drag(refresh, 1500, 100);
        // Load-more starts on release, with no looper idling needed.
        assertEquals(RefreshState.Loading, refresh.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestServer.waitFor(() -> refresh.getState() == RefreshState.None);
        // The count is still 2 once loading has ended, so load-more added no rows.
        assertEquals(2, goods.getAdapter().getItemCount());

        // The tab strip's first child holds one view per tab; child 4 is a points-range tab.
        ViewGroup ranges = (ViewGroup) ((ViewGroup) home.page.findViewById(R.id.stl_tab)).getChildAt(0);
        ranges.getChildAt(4).performClick();
        ViewPager rangePager = home.page.findViewById(R.id.vp_order);
        // The pager creates the page's fragment view later, so it is awaited before the list is
        // read.
        TestServer.waitFor(() -> HomeTab.page(rangePager, 4).getView() != null);
        RecyclerView range = HomeTab.page(rangePager, 4).getView().findViewById(R.id.rv_item_hy);
        TestServer.waitFor(() -> range.getAdapter().getItemCount() == 1);
        assertEquals("洗衣液 2kg", text(range, 0, R.id.tv_shop_title));

        // The second banner page is the big-wheel one; its click starts BridgeWebViews with a url
        // extra naming bigTurntable.
        banner.getChildAt(1).performClick();
        Intent wheel = shadowOf(home.main).getNextStartedActivity();
        assertEquals(BridgeWebViews.class.getName(), wheel.getComponent().getClassName());
        assertTrue(wheel.getStringExtra("url").contains("bigTurntable"));

        // the membership status has its own reply; before it the entry opens the web page
        Intent vip = TestServer.tapUntil(home.page.findViewById(R.id.ll_open), home.main,
                next -> !next.getComponent().getClassName().equals(BridgeWebViews.class.getName()));
        // tapUntil keeps tapping until an intent for something other than the web page appears, so
        // this intent is the one sent after the membership reply.
        assertEquals(UserVipInfoActivity.class.getName(), vip.getComponent().getClassName());
    }

    /** A finger drags the list from one height to another and lets go (down: refresh, up at the end: more). */
    private static void drag(View view, int fromY, int toY) {
        // Every event shares down time t. Moves are stamped 1 ms per 10 px travelled, and the
        // release comes 200 ms after the down.
        long t = SystemClock.uptimeMillis();
        // Both drags here span 1400 px, a multiple of 20, so the loop ends exactly on toY: for 100
        // to 1500 it sends 70 moves, at 120, 140, … 1500.
        int step = toY > fromY ? 20 : -20;
        // x stays at 500 throughout, so only the vertical travel matters.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, fromY, 0));
        for (int y = fromY + step; y != toY + step; y += step) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + Math.abs(y - fromY) / 10, MotionEvent.ACTION_MOVE, 500, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 500, toY, 0));
    }
}
