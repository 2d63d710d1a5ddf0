package com.dorrovio.jisuban.hm.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.mine.ShopAllOrderActivity;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.galvalio.common.CommonApplication;
import com.galvalio.common.bean.AllOrderListBean;
import com.galvalio.common.bean.ShopOrderDetailBean;
import com.galvalio.common.di.http.repository.ManageRepository;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the order tests share: the user's taps, rows of a list, and setting up what other jobs make. */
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

    /** What the buy-now checkout sends (to the default address); returns the unpaid order's number. */
    static String takeOrder(int skuId, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", String.valueOf(repository().getDefAddress().blockingFirst().getResult().getId()));
        map.put("channel", "android");
        map.put("deduction", "3");
        map.put("mono", "");
        map.put("num", num);
        map.put("skuId", skuId);
        map.put("submitOrderLocation", "1");
        return repository().takeOrder(map).blockingFirst().getResult().getOrderNos().get(0);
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

    /** The list of the order list's tab (0 全部 … 5 退款中), after selecting that tab. */
    static RecyclerView orderTab(ShopAllOrderActivity orders, int tab) {
        ViewPager pager = orders.findViewById(R.id.vp_order);
        pager.setCurrentItem(tab);
        Fragment page = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_order + ":" + tab);
        return page.getView().findViewById(R.id.rv_order);
    }

    /**
     * The user picks that many photos from the gallery: the picker's own result hand-off (the
     * listener the app gave to forResult) gets small PNG files written to the app's cache dir; returns
     * when the screen has uploaded them.
     */
    static void pickPhotos(int count) throws IOException {
        File[] photos = new File[count];
        for (int i = 0; i < count; i++) {
            photos[i] = TestServer.photo();
        }
        int toasts = ShadowToast.shownToastCount();
        TestServer.pick(photos);
        // each finished upload toasts once, after the screen has kept its URL
        TestServer.waitFor(() -> ShadowToast.shownToastCount() >= toasts + count);
        assertEquals("图片上传成功", ShadowToast.getTextOfLatestToast());
    }

    /** The row's view at the position, after laying the list out. */
    static View row(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** A user's tap, a second after the last one (the screens drop taps closer than half a second). */
    static void click(View v) {
        TestServer.tap(v);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Waits for the toast with the text. */
    static void toast(String text) {
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps 确定 on the warning popup (TitleProblemPop) the screen showed last. */
    static void confirmWarning() {
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure));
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
