/*
 * Tests booking a shoe recycling drop-off after a quote. The price screen is built from an intent
 * made by RecycleQuoteTest's photo-and-sheet steps. Its submit starts the confirm screen, whose
 * intent first goes through deviceWithLocationOff so the location state is set before that screen
 * is created. The test checks three things: a store must be chosen, a search by name replaces the
 * list and clears the choice, and a finished booking returns to MainActivity's third tab and
 * appears in the user's recycle orders.
 */
package com.dorrovio.jisuban.hm.recycle;

import static com.dorrovio.jisuban.hm.recycle.RecycleSteps.click;
import static com.dorrovio.jisuban.hm.recycle.RecycleSteps.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.replace.RecycleConfirmOrderActivity;
import com.dorrovio.jisuban.hm.fragment.replace.RecycleShoseFirstStepActivity;
import com.dorrovio.jisuban.hm.fragment.replace.RecycleShosePriceInfoActivity;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.galvalio.common.bean.RecycleOrderListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import com.dorrovio.jisuban.hm.tab.TabManager;

/** Booking a drop-off for a quote at a store near the device. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBookingTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("13800000001");
    }

    @Test
    public void shoesBookedAtAStoreFoundByName() throws Exception {
        Intent priced = RecycleQuoteTest.photosAndSheet(RecycleShoseFirstStepActivity.class, RecycleQuoteTest.tile(1), 4, 0, 1);
        RecycleShosePriceInfoActivity price = Robolectric.buildActivity(RecycleShosePriceInfoActivity.class, priced).setup().get();
        click(price.findViewById(R.id.tv_submits));
        // deviceWithLocationOff changes only the shadow services and returns the intent unchanged,
        // so it takes effect before setup creates the screen.
        RecycleConfirmOrderActivity confirm = Robolectric.buildActivity(RecycleConfirmOrderActivity.class,
                deviceWithLocationOff(shadowOf(price).getNextStartedActivity())).setup().get();
        assertEquals("4.8", ((TextView) confirm.findViewById(R.id.tv_pre_price)).getText().toString());

        // A submit before any store is chosen must be refused.
        click(confirm.findViewById(R.id.tv_submitss));
        TestServer.waitFor(() -> "请先选择心仪的门店".equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView stores = confirm.findViewById(R.id.rv_store);
        // The first search runs before any name is typed and lists 3 stores. The location line
        // then shows the region found by the fallback lookup.
        click(confirm.findViewById(R.id.tv_search));
        TestServer.waitFor(() -> stores.getAdapter().getItemCount() == 3);
        assertEquals("浙江省杭州市拱墅区", ((TextView) confirm.findViewById(R.id.tv_order_location)).getText().toString());
        // Row 0 is selected only to show that the later search drops this selection.
        click(row(stores, 0).findViewById(R.id.iv_select));
        ((EditText) confirm.findViewById(R.id.et_store_name)).setText("滨江");
        click(confirm.findViewById(R.id.tv_search));
        TestServer.waitFor(() -> stores.getAdapter().getItemCount() == 1);
        // the store chosen before the search is no longer listed, so none is chosen
        ShadowToast.reset();
        click(confirm.findViewById(R.id.tv_submitss));
        assertEquals("请先选择心仪的门店", ShadowToast.getTextOfLatestToast());
        assertEquals("滨江回收站", ((TextView) row(stores, 0).findViewById(R.id.tv_name)).getText().toString());
        click(row(stores, 0).findViewById(R.id.iv_select));

        click(confirm.findViewById(R.id.tv_submitss));
        // The screen finishes once the booking reply arrives, and the toast and the started
        // MainActivity intent are read only after that.
        TestServer.waitFor(confirm::isFinishing);
        assertEquals("预约成功，请等待门店审核", ShadowToast.getTextOfLatestToast());
        Intent main = shadowOf(confirm).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The booking returns to the tab keyed by TabManager.THIRD_KEY, the same key
        // RecycleHomeTest uses to open the recycling tab.
        assertEquals(TabManager.THIRD_KEY, main.getIntExtra("tab_key", 0));

        // The first of the user's recycle orders must be this booking: shoes, at the store picked,
        // in 审核中.
        RecycleOrderListBean.ResultDTO.ListDTO order = RecycleSteps.myOrders().get(0);
        assertEquals("鞋子", order.getCategory());
        assertEquals("滨江回收站", order.getStoreInfo().getStoreName());
        assertEquals("审核中", order.getStatusName());
    }

    /** Location granted but switched off: the screen falls back to the IP lookup. */
    static Intent deviceWithLocationOff(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // Both fine and coarse location are granted, so the permission check passes and only the
        // disabled providers force the fallback.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager location = app.getSystemService(LocationManager.class);
        // The GPS and network providers are both switched off, so the device can give no location
        // fix.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        return intent;
    }
}
