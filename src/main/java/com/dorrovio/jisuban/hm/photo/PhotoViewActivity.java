/*
 * Full-screen image viewer. A static starter packs a URL list, a start index and a save flag into
 * an Intent, and initView reads them back through initData. It then builds a ViewPager with one
 * PhotoViewFragment per URL. A page listener keeps the "n/total" title in step with the visible
 * page. The title and the adapter both read photoList, so the list must be filled before the
 * adapter is built.
 */
package com.dorrovio.jisuban.hm.photo;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvalio.common.base.BaseActivity;
import com.dorrovio.jisuban.hm.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity{
    private RelativeLayout rlBack;
    private TextView tvPhotoTitle;
    private ViewPager photoViewPager;
    /**
     * Replaced by the Intent's list in initData; this empty list only remains if the activity has
     * no Intent.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    /**
     * Zero-based index of the page to open first, also used for the first title.
     */
    private int position;
    private boolean mIsCanSave;

    /**
     * 查看无权限的图片
     * @param context 上下文
     * @param photoList 图片集合
     * @param position 图片当前位置
     */
    public static void startPhotoViewActivity(Context context, List<String> photoList,int position){
        // Delegates with saving turned off.
        startPhotoViewActivity(context,photoList,false,position);
    }

    /**
     * 支持是否可以保存图片
     * @param context 上下文
     * @param photoList 图片集合
     * @param position 图片当前位置
     */
    public static void startPhotoViewActivity(Context context, List<String> photoList,boolean isCanSave,int position){
        // With a null context or a null or empty list there is nothing to show, so no activity is
        // started.
        if (context == null || photoList == null || photoList.size() < 1){
            return;
        }

        Intent intent = new Intent(context,PhotoViewActivity.class);
        // Copied into a new ArrayList because putStringArrayListExtra accepts only ArrayList,
        // whatever List type the caller passed.
        intent.putStringArrayListExtra("PHOTO_URL", new ArrayList<>(photoList));
        intent.putExtra("POSITION",position);
        intent.putExtra("IS_CAN_SAVE",isCanSave);
        context.startActivity(intent);
    }

    @Override
    protected void handleUnauthorizedEvent() {
    }

    @Override
    public void reLogin(int code) {
    }

    @Override
    public void initData() {
        if (getIntent() != null){
            photoList = getIntent().getStringArrayListExtra("PHOTO_URL");
            position = getIntent().getIntExtra("POSITION",0);
            mIsCanSave = getIntent().getBooleanExtra("IS_CAN_SAVE",false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        // The pager below is built from the extras, and BaseActivity runs initView before initData.
        initData();
        rlBack = findViewById(R.id.rl_back);
        tvPhotoTitle = findViewById(R.id.tv_photo_title);
        photoViewPager = findViewById(R.id.photo_view_pager);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment reaches the
        // resumed state.
        PhotoViewPagerAdapter adapter = new PhotoViewPagerAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,photoList,mIsCanSave);
        adapter.notifyDataSetChanged();
        photoViewPager.setAdapter(adapter);
        // Keeps every page alive off screen: with 10 URLs the pager keeps all 10 fragments, so
        // swiping back does not rebuild them.
        photoViewPager.setOffscreenPageLimit(photoList != null && photoList.size() > 0 ? photoList.size() : 0);
        // The pager starts on page 0, so only a nonzero index needs a jump.
        if (position != 0){
            photoViewPager.setCurrentItem(position);
        }
        // The shown index is 1-based: position 2 of 5 URLs gives "3/5".
        updatePhotoTitle(position,photoList.size());
    }

    private void updatePhotoTitle(int position,int size){
        tvPhotoTitle.setText((position + 1) + "/" + size);
    }

    @Override
    public void setListener() {
        // The back area closes the viewer.
        rlBack.setOnClickListener(v -> finish());
        photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This position is the pager's newly selected page and shadows the field, which
                // stays at the start index.
                updatePhotoTitle(position,photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void loadData() {
    }
}
