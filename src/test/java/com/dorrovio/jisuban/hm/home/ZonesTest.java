/*
 * Covers the cash-zone tab, the category page reached through the filter screen, the 9.9 zone and
 * the points-exchange page. HomeTab.open picks the main tab by index, and start builds the
 * activity that the previous screen asked to start. Lists fill from replies that arrive later, so
 * every check first waits until an adapter reaches its expected count or a view changes.
 * priceRange fills and confirms the category's price-range dialog.
 */
package com.dorrovio.jisuban.hm.home;

import static com.dorrovio.jisuban.hm.home.HomeTab.item;
import static com.dorrovio.jisuban.hm.home.HomeTab.start;
import static com.dorrovio.jisuban.hm.home.HomeTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.home.ScoreDhActivity;
import com.dorrovio.jisuban.hm.fragment.home.ScoreZoneActivity;
import com.dorrovio.jisuban.hm.fragment.home.ShopInfoActivity;
import com.dorrovio.jisuban.hm.ui.home.ClassfiyActivity;
import com.dorrovio.jisuban.hm.ui.home.FilterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The cash zone, a category with filters, the 9.9 zone, the points-exchange page. */
@RunWith(RobolectricTestRunner.class)
public class ZonesTest {

    @Before
    public void setUp() throws Exception {
        // The server is not kept, since no test edits its data; each test still starts signed in.
        TestServer.start();
        TestServer.login("13800000001");
    }

    @Test
    public void cashZoneShowsCategoriesGoodsAndActivities() {
        // Tab index 2 is the cash zone; HomeTab exposes the tab's page view and the main activity.
        HomeTab cash = HomeTab.open(2);
        RecyclerView chips = cash.page.findViewById(R.id.rv_type);
        RecyclerView goods = cash.page.findViewById(R.id.rv_list);
        RecyclerView active = cash.page.findViewById(R.id.rv_active);
        // The category chips, the goods and the activities fill from separate replies, so the wait
        // holds until all three counts are reached.
        TestServer.waitFor(() -> chips.getAdapter().getItemCount() == 5 && goods.getAdapter().getItemCount() == 4
                && active.getAdapter().getItemCount() == 2);
        assertEquals("T恤", text(chips, 0, R.id.tv_text));
        assertEquals("帆布双肩包", text(goods, 0, R.id.tv_shop_title));

        // Tapping the first goods row starts the product page with that row's id, 102.
        item(goods, 0).performClick();
        Intent info = shadowOf(cash.main).getNextStartedActivity();
        assertEquals(ShopInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(102, info.getIntExtra("id", 0));
    }

    @Test
    public void categorySortsByPriceAndFiltersByPriceRange() {
        HomeTab cash = HomeTab.open(2);
        // The tv_fl button asks MainActivity to start FilterActivity, which start then builds.
        HomeTab.tap(cash.page.findViewById(R.id.tv_fl));
        FilterActivity filter = start(cash.main, FilterActivity.class);
        RecyclerView right = filter.findViewById(R.id.rv_right);
        TestServer.waitFor(() -> right.getAdapter().getItemCount() == 1);
        // The right column holds one entry; tapping its tips area opens the category page.
        HomeTab.tap(item(right, 0).findViewById(R.id.ll_tips));
        ClassfiyActivity category = start(filter, ClassfiyActivity.class);
        RecyclerView list = category.findViewById(R.id.rv_list);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("纯棉短袖T恤", text(list, 0, R.id.tv_shop_title));

        // The first tap on the price header moves the long-sleeve shirt to the top and a second
        // tap brings the short-sleeve one back; each is waited on because the list changes after
        // the tap returns.
        HomeTab.tap(category.findViewById(R.id.ll_price));
        TestServer.waitFor(() -> text(list, 0, R.id.tv_shop_title).equals("纯棉长袖T恤"));
        HomeTab.tap(category.findViewById(R.id.ll_price));
        TestServer.waitFor(() -> text(list, 0, R.id.tv_shop_title).equals("纯棉短袖T恤"));

        // A 20 to 30 range keeps only the short-sleeve shirt; 60 to 100 keeps nothing, so the
        // no-data view becomes visible.
        priceRange(category, "20", "30");
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("纯棉短袖T恤", text(list, 0, R.id.tv_shop_title));
        priceRange(category, "60", "100");
        TestServer.waitFor(() -> category.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void nineZoneListsCashGoodsUpTo990() {
        // Tab index 1 is the home tab, which holds the 9.9 zone entry.
        HomeTab home = HomeTab.open(1);
        HomeTab.tap(home.page.findViewById(R.id.ll_nine));
        ScoreZoneActivity zone = start(home.main, ScoreZoneActivity.class);
        RecyclerView list = zone.findViewById(R.id.rv_zone);
        // The zone is expected to list exactly one goods row.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("帆布双肩包", text(list, 0, R.id.tv_shop_title));
    }

    @Test
    public void pointsExchangePageOpensAndGoesBack() {
        HomeTab cash = HomeTab.open(2);
        HomeTab.tap(cash.page.findViewById(R.id.ll_dui));
        ScoreDhActivity page = start(cash.main, ScoreDhActivity.class);
        // The back button is expected to finish the page.
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Opens the filter dialog, fills both bounds as text, and confirms with its tv_all button.
     */
    private static void priceRange(ClassfiyActivity category, String min, String max) {
        HomeTab.tap(category.findViewById(R.id.tv_filter));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_min)).setText(min);
        ((EditText) dialog.findViewById(R.id.et_max)).setText(max);
        HomeTab.tap(dialog.findViewById(R.id.tv_all));
    }
}
