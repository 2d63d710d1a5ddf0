package com.dorrovio.jisuban.hm.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import stubserver.StubServer;

/**
 * The home tab as the app opens it (MainActivity tab 1) with one of its sub-tabs (0 易货, 1 推荐, 2 现金)
 * tapped, and the small steps the home and shop tests share: a tap, the next screen, a list row.
 */
final class HomeTab {
    final MainActivity main;
    final View page;

    private HomeTab(MainActivity main, View page) {
        this.main = main;
        this.page = page;
    }

    static HomeTab open(int subTab) {
        MainActivity.startMain(RuntimeEnvironment.getApplication(), 1, true);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.stl_tab)).getChildAt(0);
        tabs.getChildAt(subTab).performClick();
        ViewPager pager = home.getView().findViewById(R.id.vp_order);
        TestServer.waitFor(() -> pager.getCurrentItem() == subTab && page(pager, subTab).getView() != null);
        return new HomeTab(main, page(pager, subTab).getView());
    }

    /**
     * A user's tap, late enough that NoDoubleClickUtils lets it through (its last click may come
     * from an earlier test, whose clock ran further).
     */
    static void tap(View view) {
        TestServer.tap(view);
    }

    /** The fragment of a pager page (the one the pager's adapter already holds). */
    static Fragment page(ViewPager pager, int index) {
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    /** Builds the activity the screen started, checking it is the expected one. */
    static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) item(list, position).findViewById(id)).getText().toString();
    }

    static JsonObject goodsRow(StubServer server, int id) {
        for (JsonElement e : server.data().getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new AssertionError("no goods " + id);
    }
}
