/*
 * Drives one walk through the barter market on MainActivity's home tab, using the stub server's
 * seeded data, and checks lists by their row titles. Each click is followed by a
 * TestServer.waitFor poll, because the lists fill from server replies on the main looper. Later
 * steps follow screens that earlier clicks start, each reached from the screen before it.
 */
package com.dorrovio.jisuban.hm.barter;

import static com.dorrovio.jisuban.hm.barter.BarterUi.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import com.dorrovio.jisuban.hm.tab.TabManager;

/** The barter market under tab 1 → 易货: sorts, sale-level tabs, categories and filters. */
@RunWith(RobolectricTestRunner.class)
public class BarterBrowseTest {

    @Before
    public void setUp() throws Exception {
        // Resets the shared stub server, so every test starts from the same seeded data.
        TestServer.start();
    }

    @Test
    public void browseSortFilterAndPickCategories() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab_key", TabManager.HOME_KEY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        View market = page(main.getWindow().getDecorView(), 0);
        RecyclerView list = market.findViewById(R.id.rv_list);
        RecyclerView strip = market.findViewById(R.id.rv_yh);
        // The main list and the strip must both hold three rows before any click, so the sorts
        // below act on a loaded list.
        TestServer.waitFor(() -> count(list) == 3 && count(strip) == 3);

        // Two taps on ll_price give the same three titles in opposite orders; tv_all then gives a
        // third order.
        click(market.findViewById(R.id.ll_price));
        TestServer.waitFor(() -> names(list, R.id.tv_title).equals(List.of("长篇小说三本", "无线蓝牙耳机", "冬季羽绒外套")));
        click(market.findViewById(R.id.ll_price));
        TestServer.waitFor(() -> names(list, R.id.tv_title).equals(List.of("冬季羽绒外套", "无线蓝牙耳机", "长篇小说三本")));
        click(market.findViewById(R.id.tv_all));
        TestServer.waitFor(() -> names(list, R.id.tv_title).equals(List.of("无线蓝牙耳机", "长篇小说三本", "冬季羽绒外套")));

        // The second sale-level tab has its own list, which is expected to show a single item.
        RecyclerView allPoints = tab(market, 1).findViewById(R.id.rv_item_hy);
        TestServer.waitFor(() -> names(allPoints, R.id.tv_title).equals(List.of("长篇小说三本")));

        // a category of the strip lists that category only
        click(row(strip, 0));
        Activity digital = next(main);
        RecyclerView found = digital.findViewById(R.id.rv_list);
        TestServer.waitFor(() -> names(found, R.id.tv_shop_title).equals(List.of("无线蓝牙耳机")));

        // 全部分类 → 图书 → 小说, then the filter 包邮 leaves nothing
        click(market.findViewById(R.id.ll_all));
        Activity all = next(main);
        RecyclerView left = all.findViewById(R.id.rv_left);
        RecyclerView right = all.findViewById(R.id.rv_right);
        TestServer.waitFor(() -> count(left) == 3 && count(right) == 2);
        // Clicking the ll of the third left row selects it, and the right column reloads with that
        // row's entries.
        click(row(left, 2).findViewById(R.id.ll));
        TestServer.waitFor(() -> names(right, R.id.tv_content).equals(List.of("小说", "教材")));
        click(row(right, 0).findViewById(R.id.ll_tips));
        Activity novels = next(all);
        RecyclerView books = novels.findViewById(R.id.rv_list);
        TestServer.waitFor(() -> names(books, R.id.tv_shop_title).equals(List.of("长篇小说三本")));
        click(novels.findViewById(R.id.tv_filter));
        Dialog filter = dialog();
        click(filter.findViewById(R.id.tv_by));
        click(filter.findViewById(R.id.tv_all));
        // With 包邮 applied nothing matches, so the empty-state view appears and the refresh view is
        // hidden instead.
        TestServer.waitFor(() -> novels.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, novels.findViewById(R.id.refresh).getVisibility());
    }

    /**
     * Reads the text of view id in every row, top to bottom, so a waitFor can compare the whole
     * order with one equals.
     */
    private static List<String> names(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(rv); i++) out.add(text(rv, i, id));
        return out;
    }
}
