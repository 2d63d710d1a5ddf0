/*
 * Supplies the viewer's pages: each pager position maps to the URL at the same index.
 * FragmentStatePagerAdapter creates a PhotoViewFragment for a page on demand and may destroy it
 * later, restoring it from saved state.
 */
package com.dorrovio.jisuban.hm.photo;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class PhotoViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Passed on to every fragment so that all pages share one save setting.
     */
    private boolean isSave;
    private List<String> urls;

    public PhotoViewPagerAdapter(@NonNull FragmentManager fm, int behavior, List<String> urls,boolean isSave) {
        super(fm, behavior);
        this.urls = urls;
        this.isSave = isSave;
    }


    @Override
    public int getCount() {
        // A null list gives an empty pager instead of a crash.
        if (urls == null){
            return 0;
        }else {
            return urls.size();
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }


    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // The fragment is built from urls.get(position). An empty list skips the loop and returns
        // null, but getCount is then 0, so the pager does not ask.
        for (int i = 0; i < urls.size(); i++) {
           fragment = PhotoViewFragment.newInstance(urls.get(position),isSave);
        }
        return fragment;
    }
}
