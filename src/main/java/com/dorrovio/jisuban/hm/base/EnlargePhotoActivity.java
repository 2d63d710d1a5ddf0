/*
 * Full-screen pager that shows a list of photo paths passed in the launching Intent, opening at a
 * chosen index. initData reads the list and index extras, attaches a SimpleFragmentAdapter that
 * builds one EnlargePhotoFragment per path, and makes the done button close the activity. The
 * adapter reads the activity's mPhotos field directly, so the list is set before the adapter is
 * attached.
 */
package com.dorrovio.jisuban.hm.base;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvalio.common.base.BaseActivity;
import com.dorrovio.jisuban.hm.R;
import com.luck.picture.lib.widget.PreviewViewPager;

import java.util.ArrayList;
import java.util.List;

public class EnlargePhotoActivity extends BaseActivity {
    private int mIndex = 0;
    private List<String> mPhotos = new ArrayList<>();
    PreviewViewPager previewPager;
    TextView tv_done;
    private SimpleFragmentAdapter mAdapter;
    /**
     * EnlargePhotoFragment reuses the photo-list key for its own argument Bundle.
     */
    public static String EXTRA_ENLARGE_PHOTO = "enlarge_photo";
    public static String EXTRA_ENLARGE_INDEX = "enlarge_index";

    @Override
    public void initData() {
        previewPager = (PreviewViewPager) findViewById(R.id.preview_pager);
        tv_done = findViewById(R.id.tv_done);
        // A missing index extra falls back to 0, the first photo.
        mIndex = getIntent().getIntExtra(EXTRA_ENLARGE_INDEX, 0);
        // Replaces the empty default list with the list the caller put in the Intent.
        mPhotos = getIntent().getStringArrayListExtra(EXTRA_ENLARGE_PHOTO);

        mAdapter = new SimpleFragmentAdapter(getSupportFragmentManager());
        previewPager.setAdapter(mAdapter);
        // Runs after setAdapter so the index refers to loaded pages; index 2 with three photos
        // opens on the last one.
        previewPager.setCurrentItem(mIndex);
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void handleUnauthorizedEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enlarge_photo;
    }

    public class SimpleFragmentAdapter extends FragmentPagerAdapter {
        public SimpleFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its own path plus the whole list; with paths a, b, c, position 1
            // yields a fragment showing b.
            return EnlargePhotoFragment.getInstance(mPhotos.get(position), mPhotos);
        }

        @Override
        public int getCount() {
            // The page count follows the list size, so three paths give three pages.
            return mPhotos.size();
        }
    }
}
