package com.dorrovio.jisuban.hm.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.main.MainActivity;
import com.galvalio.common.CommonApplication;
import com.galvalio.common.bean.AllOrderListBean;
import com.galvalio.common.bean.ShopOrderDetailBean;
import com.galvalio.common.di.http.repository.ManageRepository;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the jobs C tests share: the user's taps, rows of a list, and setting up what other jobs make. */
final class Steps {
    private Steps() {
    }

    static ManageRepository repository() {
        return CommonApplication.getDataManager().repository;
    }

    /** A MainActivity on the tab (4 cart, 5 mine), as MainActivity.startMain(ctx, tab, false) starts it. */
    static MainActivity tab(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab_key", tab);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** What the product screen's add-to-cart sends. */
    static void addToCart(int skuId, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("num", num);
        map.put("type", 1);
        repository().addCar(map).blockingFirst();
    }

    /** What the add-address screen sends. */
    static void addAddress(String consignee, boolean isDefault) {
        Map<String, Object> map = new HashMap<>();
        map.put("consignee", consignee);
        map.put("phone", "13900000000");
        map.put("province", "浙江省");
        map.put("city", "杭州市");
        map.put("county", "西湖区");
        map.put("street", "");
        map.put("address", "文三路1号");
        map.put("defaultAddress", isDefault ? 1 : 0);
        repository().addAddress(map).blockingFirst();
    }

    /** The user's orders in a status (0 all), as the order list asks for them. */
    static List<AllOrderListBean.ResultDTO.ListDTO> orders(int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("limit", 20);
        map.put("status", status);
        return repository().orderList(map).blockingFirst().getResult().getList();
    }

    /** The order's detail, as the order detail screen asks for it. */
    static ShopOrderDetailBean.ResultDTO order(int orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        return repository().orderDetail(map).blockingFirst().getResult();
    }

    /** The row's view at the position, after laying the list out. */
    static View row(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** A user's tap, a second after the last one (the screens drop taps closer than half a second). */
    static void click(View v) {
        SystemClock.sleep(1000);
        v.performClick();
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The button (a TextView) with the text in the dialog's views, or null. */
    static View button(Dialog dialog, String label) {
        return find(dialog.getWindow().getDecorView(), label);
    }

    private static View find(View v, String label) {
        if (v instanceof TextView && label.equals(text(v))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The activity the last one started, built from its intent. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
