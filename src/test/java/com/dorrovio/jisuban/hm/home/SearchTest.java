/*
 * Checks the search screen reached from the 推荐 page against a stub server with a logged-in number.
 * It waits for the hot words and both rankings to fill, and checks that tapping a hot word fills
 * the search box. It then submits words and reads each result tab's list through results. Finally
 * a fresh HomeSearchActivity shows that the submitted words persist as history and that clearing
 * empties it. search types a word and taps the search button; results taps a tab and waits for its
 * page's view.
 */
package com.dorrovio.jisuban.hm.home;

import static com.dorrovio.jisuban.hm.home.HomeTab.item;
import static com.dorrovio.jisuban.hm.home.HomeTab.start;
import static com.dorrovio.jisuban.hm.home.HomeTab.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.ui.home.HomeSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The search screen from the home tab: hot words and rankings from the server, results in the
 * three tabs for a typed word, and the history (most recent first, no repeats, kept, clearable).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("13800000001");
    }

    @Test
    public void searchTabsAndHistory() {
        HomeTab home = HomeTab.open(1);
        HomeTab.tap(home.page.findViewById(R.id.ll_recommend_search));
        HomeSearchActivity search = start(home.main, HomeSearchActivity.class);
        RecyclerView hot = search.findViewById(R.id.rv_hot);
        RecyclerView rank = search.findViewById(R.id.rv_hot_list);
        RecyclerView newest = search.findViewById(R.id.rv_up_list);
        // The three lists fill from separate replies and are awaited together, with the server's
        // counts of 4, 6 and 6.
        TestServer.waitFor(() -> hot.getAdapter().getItemCount() == 4 && rank.getAdapter().getItemCount() == 6
                && newest.getAdapter().getItemCount() == 6);
        assertEquals("抽纸 3包装", text(rank, 0, R.id.tv_title));
        // Tapping a hot word only fills the box and does not add it to the history, since T恤 is
        // missing from the history below.
        HomeTab.tap(item(hot, 0).findViewById(R.id.tv_title));
        assertEquals("T恤", ((EditText) search.findViewById(R.id.et_serch)).getText().toString());

        search(search, "包");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_shop).getVisibility());
        // For 包, tab 0 holds the points goods and tab 1 the cash goods.
        RecyclerView points = results(search, 0);
        TestServer.waitFor(() -> points.getAdapter().getItemCount() == 1);
        assertEquals("抽纸 3包装", text(points, 0, R.id.tv_shop_title));
        RecyclerView cash = results(search, 1);
        TestServer.waitFor(() -> cash.getAdapter().getItemCount() == 1);
        assertEquals("帆布双肩包", text(cash, 0, R.id.tv_shop_title));
        ((EditText) search.findViewById(R.id.et_serch)).setText("长袖");
        TestServer.waitFor(() -> "纯棉长袖T恤".equals(text(cash, 0, R.id.tv_shop_title)));
        search(search, "耳机");
        RecyclerView barter = results(search, 2);
        TestServer.waitFor(() -> barter.getAdapter().getItemCount() == 1);
        assertEquals("无线蓝牙耳机", text(barter, 0, R.id.tv_title));
        // 包 is submitted a second time; the history later holds 2 entries with 包 first, so a
        // repeat moves to the front instead of being added again.
        search(search, "包");

        // A new activity instance shows the same history, so it outlives the screen that recorded
        // it.
        HomeSearchActivity again = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        RecyclerView history = again.findViewById(R.id.rv_history);
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("包", text(history, 0, R.id.tv_title));
        assertEquals("耳机", text(history, 1, R.id.tv_title));
        HomeTab.tap(again.findViewById(R.id.iv_clear_history));
        // Clearing empties the adapter in place, with no reload needed.
        assertEquals(0, history.getAdapter().getItemCount());
    }

    private static void search(HomeSearchActivity search, String word) {
        ((EditText) search.findViewById(R.id.et_serch)).setText(word);
        HomeTab.tap(search.findViewById(R.id.tv_search));
    }

    /** Taps the result tab and gives its list. */
    private static RecyclerView results(HomeSearchActivity search, int tab) {
        ((ViewGroup) ((ViewGroup) search.findViewById(R.id.stl_tab)).getChildAt(0)).getChildAt(tab).performClick();
        ViewPager pager = search.findViewById(R.id.vp_order);
        TestServer.waitFor(() -> HomeTab.page(pager, tab).getView() != null);
        // Each result page holds its own rv_order list.
        return HomeTab.page(pager, tab).getView().findViewById(R.id.rv_order);
    }
}
