/*
 * Drives SplashActivity under Robolectric against the stub server that setUp starts before each
 * test. One test agrees in the privacy dialog, waits for the splash to finish, then builds the
 * MainActivity it started and waits until the home goods list has rows. The other test declines,
 * then checks that nothing starts and that a second launch shows a new consent dialog.
 */
package com.dorrovio.jisuban.hm.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The first launch asks for privacy consent; agreeing leads through the splash ad to the home tab, declining closes the app. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void agreeingOpensMainActivityOnTheHomeTab() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        TextView content = privacy.findViewById(R.id.tv_content);
        // The offsets 65 to 71 pick out six characters of the consent text, the title "隐私保护政策";
        // any change to the text before it shifts this check.
        assertEquals("隐私保护政策", content.getText().subSequence(65, 71).toString());

        privacy.findViewById(R.id.tv_agreee).performClick();
        // The splash finishes some time after the tap, so the test polls isFinishing instead of
        // asserting it at once.
        TestServer.waitFor(splash::isFinishing);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so the test builds MainActivity from it by
        // hand.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestServer.waitFor(() -> {
            RecyclerView goods = main.findViewById(R.id.rv_item_hy);
            // The list or its adapter may not exist yet while the screen loads, so both are
            // checked before rows are counted.
            return goods != null && goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0;
        });
    }

    @Test
    public void decliningFinishesAndAsksAgainNextLaunch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.tv_unAgree).performClick();

        // Declining finishes at once, so this is asserted without waiting.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // A second SplashActivity built from the same intent stands for the next launch: the
        // declined consent is not kept, so a new dialog shows and still nothing is started.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertNotSame(privacy, asked);
        assertTrue(asked.isShowing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
