/*
 * Tests the help centre reached from the Mine tab. The ll_center tap must start
 * BookCenterActivity, and the test then builds that activity from the same intent. The expandable
 * list is read by child position: after group 1 is expanded, the list is laid out again before
 * child 2, the answer, is read.
 */
package com.dorrovio.jisuban.hm.recycle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.mine.BookCenterActivity;
import com.dorrovio.jisuban.hm.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.dorrovio.jisuban.hm.tab.TabManager;

/** The Mine page's help centre lists the FAQ; tapping a question shows its answer. */
@RunWith(RobolectricTestRunner.class)
public class BookCenterTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("13800000001");
    }

    @Test
    public void helpCentreExpandsAQuestionToItsAnswer() {
        // MainActivity opens on the Mine tab through the tab_key extra.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab_key", TabManager.ME_KEY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mine).setup().get();
        RecycleSteps.click(main.findViewById(R.id.ll_center));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BookCenterActivity.class.getName(), next.getComponent().getClassName());

        BookCenterActivity center = Robolectric.buildActivity(BookCenterActivity.class, next).setup().get();
        assertEquals("教程中心", ((TextView) center.findViewById(R.id.center_title)).getText().toString());
        ExpandableListView list = center.findViewById(R.id.expandlist);
        assertEquals(18, list.getExpandableListAdapter().getGroupCount());
        // Child 1 is the second question, because before any group is expanded the list holds one
        // view per group.
        assertEquals("2.查看回收流程?", ((TextView) list.getChildAt(1)).getText().toString());

        // Clicking the group view at position 1 expands that group.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // The wait ends only when the list has more than two children and group 1 reports
        // expanded.
        TestServer.waitFor(() -> list.getChildCount() > 2 && list.isGroupExpanded(1));
        // A new layout pass at the list's own size puts the answer row at child index 2, directly
        // below its question.
        list.layout(0, 0, list.getWidth(), list.getHeight());
        assertEquals("答：可以点击「我的-我的回收」查看订单", ((TextView) list.getChildAt(2)).getText().toString());
    }
}
