/*
 * Covers two failure paths of the clothes quote screen, each starting from the recycling tab's
 * first tile. One uploads an empty file and expects a retry toast with no image strip. The other
 * removes a standard from the stub server's data and expects an empty HTML body on the standard
 * page.
 */
package com.dorrovio.jisuban.hm.recycle;

import static com.dorrovio.jisuban.hm.recycle.RecycleSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.replace.RecycleFirstStepActivity;
import com.dorrovio.jisuban.hm.web.mvp.WebContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;

/** The quote screen's error paths: a photo that doesn't upload, a category without a standard. */
@RunWith(RobolectricTestRunner.class)
public class RecycleRulesTest {
    /**
     * Kept so the test can edit the server's data before the screen loads.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.login("13800000001");
    }

    @Test
    public void aPhotoThatFailsToUploadAsksToRetry() throws Exception {
        // createNewFile returns false when the file already exists, so the length check accepts an
        // empty file left from an earlier run.
        RecycleFirstStepActivity first = Robolectric.buildActivity(RecycleFirstStepActivity.class, RecycleQuoteTest.tile(0)).setup().get();
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.png");
        assertTrue(empty.createNewFile() || empty.length() == 0);
        // The zero-byte file must fail to upload: the toast asks to retry, and the image strip
        // stays hidden.
        RecycleSteps.pickFile(first.findViewById(R.id.tv_reclcle_pic), empty);
        assertEquals("上传失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, first.findViewById(R.id.ll_upload_image).getVisibility());
    }

    @Test
    public void withoutAStandardTheLinkOpensAnEmptyPage() {
        // Removes the standards entry under key 1000 before the screen requests it.
        server.data().getAsJsonObject("recycle").getAsJsonObject("standards").remove("1000");
        RecycleFirstStepActivity first = Robolectric.buildActivity(RecycleFirstStepActivity.class, RecycleQuoteTest.tile(0)).setup().get();
        TextView surplus = first.findViewById(R.id.tv_surplus);
        // Waits for the quota reply, so the tap on the standard link happens after the screen has
        // loaded.
        TestServer.waitFor(() -> surplus.getText().toString().equals("10件回收权限"));
        click(first.findViewById(R.id.tv_recycle_standard));
        WebContentActivity page = Robolectric.buildActivity(WebContentActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        // With no standard, the page's loaded HTML has an empty body.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL().data.contains("<body></body>"));
    }
}
