// Replacement for the banner library's Banner view (1.4 API; the library is not served): a ViewPager with one
// page per image, filled through the given ImageLoader, a row of indicator dots, auto-play every delay, and
// the tapped page's position sent to the OnBannerListener.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<ImageView> pages = new ArrayList<>();
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = BannerConfig.CENTER;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private boolean started;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = pages.size();
            if (count > 1) {
                // From the last page this jumps straight back to page 0 with no slide, because
                // smooth scrolling is off when next is 0. The library's Banner instead pads the
                // pager with extra pages, so auto-play keeps sliding forward in a loop.
                int next = (viewPager.getCurrentItem() + 1) % count;
                viewPager.setCurrentItem(next, next != 0);
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        images = imageUrls != null ? imageUrls : new ArrayList<>();
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + transformer, e);
        }
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** CENTER puts the dots mid-bottom; any other value at the bottom end. */
    public Banner setIndicatorGravity(int indicatorGravity) {
        // Here every value other than CENTER puts the dots at the bottom end, including the
        // library's LEFT. In the library, LEFT puts them at the bottom start.
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the pages and dots from the current settings and starts auto-play. */
    public Banner start() {
        removeCallbacks(nextPage);
        pages.clear();
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            ImageView page = imageLoader.createImageView(getContext());
            page.setOnClickListener(v -> {
                if (listener != null) listener.OnBannerClick(position);
            });
            imageLoader.displayImage(getContext(), images.get(i), page);
            pages.add(page);
        }
        viewPager.setAdapter(new Pages());
        buildDots();
        started = true;
        startAutoPlay();
        return this;
    }

    /**
     * Nothing here stops auto-play while a page is dragged or held, so it keeps running. The
     * library's Banner pauses on touch down and resumes on release.
     */
    private void startAutoPlay() {
        removeCallbacks(nextPage);
        if (started && autoPlay && pages.size() > 1) postDelayed(nextPage, delayTime);
    }

    private void buildDots() {
        indicator.removeAllViews();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | (indicatorGravity == BannerConfig.CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.END);
        indicator.setLayoutParams(params);
        indicator.setVisibility(bannerStyle == BannerConfig.CIRCLE_INDICATOR && !pages.isEmpty() ? VISIBLE : GONE);
        int size = dp(6);
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        selectDot(viewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            View dot = indicator.getChildAt(i);
            ((GradientDrawable) dot.getBackground()).setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
