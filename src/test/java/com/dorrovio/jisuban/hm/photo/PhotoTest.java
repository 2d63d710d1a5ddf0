/*
 * Tests the two photo viewers, each given two image URLs from the stub server. PhotoViewActivity
 * is launched through its own static starter from a MainActivity, rebuilt from the intent that
 * starter sent, and paged to check its n/total counter. EnlargePhotoActivity is built from an
 * explicit intent carrying the URL list and start index extras. Both tests wait until an image
 * view has a drawable, because the images load from the server after the screen is set up.
 */
package com.dorrovio.jisuban.hm.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.base.EnlargePhotoActivity;
import com.dorrovio.jisuban.hm.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServer;

/** The two photo viewers from their starters, with two pictures from the server. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    /**
     * Two URLs, so both viewers have two pages; index 1 is the second photo.
     */
    private ArrayList<String> photos;

    @Before
    public void setUp() throws Exception {
        StubServer server = TestServer.start();
        // The paths sit under the base URL of the server started here, so the viewers fetch the
        // images from it.
        photos = new ArrayList<>(Arrays.asList(server.url() + "img/photo-1.png", server.url() + "img/photo-2.png"));
    }

    @Test
    public void photoViewerPagesThroughThePhotosWithACounter() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Start index 1 opens the second photo, so the counter first reads 2/2.
        PhotoViewActivity.startPhotoViewActivity(main, photos, 1);
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView counter = viewer.findViewById(R.id.tv_photo_title);
        assertEquals("2/2", counter.getText().toString());
        ViewPager pager = viewer.findViewById(R.id.photo_view_pager);
        // Paging back to page 0 must change the counter to 1/2, so the title follows page changes
        // and not just the start index.
        pager.setCurrentItem(0);
        assertEquals("1/2", counter.getText().toString());
        TestServer.waitFor(() -> {
            // Polls the first fragment the manager holds until its image view has a drawable.
            ImageView photo = viewer.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.pv_photo);
            return photo.getDrawable() != null;
        });
    }

    @Test
    public void enlargedPhotoOpensAtItsIndexAndDoneCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnlargePhotoActivity.class)
                .putStringArrayListExtra(EnlargePhotoActivity.EXTRA_ENLARGE_PHOTO, photos)
                .putExtra(EnlargePhotoActivity.EXTRA_ENLARGE_INDEX, 1);
        EnlargePhotoActivity enlarge = Robolectric.buildActivity(EnlargePhotoActivity.class, intent).setup().get();
        ViewPager pager = enlarge.findViewById(R.id.preview_pager);
        // The pager opens at the index extra and its adapter holds both URLs.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());
        // Polls the pager's last child until its image has a drawable.
        TestServer.waitFor(() -> {
            ImageView image = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.iv_image);
            return image.getDrawable() != null;
        });
        // The click is sent directly, not through a timed tap helper; the done button finishes the
        // activity.
        enlarge.findViewById(R.id.tv_done).performClick();
        assertTrue(enlarge.isFinishing());
    }
}
