/*
 * Keeps a row of TextView tabs and a ViewPager in step in both directions. setViewPager rebuilds
 * the tabs from the titles and hooks a page listener. A tap only moves the pager; the pager's
 * onPageSelected is what restyles the tabs and scrolls the chosen one toward the middle. The
 * optional listener hears taps only, never swipes.
 */
package com.galvalio.common.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galvalio.common.utils.DisplayUtil;

import java.util.List;

/**
 * Scrollable row of text tabs bound to a ViewPager: tapping a tab shows its page, swiping the
 * pager selects its tab. The selected tab is bold and dark, the others grey.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private static final int COLOR_SELECTED = Color.parseColor("#222222");
    private static final int COLOR_UNSELECTED = Color.parseColor("#888888");
    /**
     * This is the scroll view's only child. Its children are the tabs in title order, so a child
     * index equals a pager position.
     */
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // When the tabs are narrower than the view, fillViewport stretches the container to full
        // width and their weight of 1 shares the spare space. Wider rows scroll instead.
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * One tab per title, in order; the pager's adapter must already be set.
     */
    public void setViewPager(ViewPager vp, List<String> titles) {
        viewPager = vp;
        tabsContainer.removeAllViews();
        int padding = DisplayUtil.dip2px(getContext(), 12);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab already shown reports a reselect and leaves the pager alone.
                    // Any other tab changes the page, and the page listener then restyles the
                    // tabs.
                    if (viewPager.getCurrentItem() == position) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        viewPager.setCurrentItem(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
            }
        });
        // Styles the tabs for the page already showing, because the page listener only fires on
        // later changes.
        updateTabSelection(vp.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        // Centres the selected tab. In a 400px view, a tab at left 300 that is 100 wide scrolls to
        // 300 - (400 - 100) / 2 = 150. The scroll view clamps the target to its range, so early
        // tabs stop at 0. A position with no tab gives null and no scroll.
        View current = tabsContainer.getChildAt(position);
        if (current != null) {
            smoothScrollTo(current.getLeft() - (getWidth() - current.getWidth()) / 2, 0);
        }
    }
}
