/*
 * Plain ViewPager subclass with the two standard constructors, one for code and one for XML
 * layouts; it adds no behaviour.
 */
package com.galvalio.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The tab pages' ViewPager.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
