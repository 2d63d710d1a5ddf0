/*
 * Tests the recycling tab, opened on MainActivity through the tab_key extra that recyclingTab
 * builds, against what the stub server returns. The recycled count and the category tiles fill
 * after server replies, so the test waits on each of them, while the quota text is read without a
 * wait. The two FAQ panels are toggled by taps, and the more link must start BookCenterActivity,
 * the help centre that BookCenterTest opens from Mine.
 */
package com.dorrovio.jisuban.hm.recycle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.mine.BookCenterActivity;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.ReplaceTypeOneAdapter;
import com.dorrovio.jisuban.hm.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.dorrovio.jisuban.hm.tab.TabManager;

/** The recycling tab shows the recycled count, the three category tiles, the quota text and the FAQ panels. */
@RunWith(RobolectricTestRunner.class)
public class RecycleHomeTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("13800000001");
    }

    @Test
    public void recyclingTabShowsCountTilesQuotaAndFaq() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, recyclingTab()).setup().get();
        TextView count = main.findViewById(R.id.tv_hm_num);
        // The wait ends once the text ends in 万件, and only then is the exact value checked.
        TestServer.waitFor(() -> count.getText().toString().endsWith("万件"));
        assertEquals("12.34万件", count.getText().toString());

        RecyclerView tiles = main.findViewById(R.id.rv_recycle_oneline);
        TestServer.waitFor(() -> tiles.getAdapter().getItemCount() == 3);
        // The test reads the adapter's data instead of the row views, so the tile check needs no
        // layout pass.
        ReplaceTypeOneAdapter adapter = (ReplaceTypeOneAdapter) tiles.getAdapter();
        assertEquals("衣服", adapter.getData().get(0).getClassName());
        assertEquals("鞋子", adapter.getData().get(1).getClassName());
        assertEquals("包包", adapter.getData().get(2).getClassName());

        TextView quota = main.findViewById(R.id.tv_question_content_line_two);
        // This text is read without a wait of its own, after the waits above.
        assertEquals("普通用户每月回收权限为旧衣服10件、鞋子10双、包包5个,其他无限制", quota.getText().toString());

        View answer = main.findViewById(R.id.tv_answer_one);
        RecycleSteps.click(main.findViewById(R.id.ll_question_one));
        assertEquals(View.VISIBLE, answer.getVisibility());
        // Tapping tv_fb_time opens ll_answer_two and closes ll_answer_one, so only one answer
        // panel is open at a time.
        RecycleSteps.click(main.findViewById(R.id.tv_fb_time));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_answer_two).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_answer_one).getVisibility());

        RecycleSteps.click(main.findViewById(R.id.tv_more));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BookCenterActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Builds MainActivity with tab_key set to THIRD_KEY, the same target the booking test expects
     * after a finished booking.
     */
    private static Intent recyclingTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("tab_key", TabManager.THIRD_KEY);
        return intent;
    }
}
