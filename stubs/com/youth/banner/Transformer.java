// Replacement for the banner library's page animations (1.4 API): Default is the plain slide.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** Leaves the pages where the pager puts them, so they slide. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
