/*
 * Shows a list of images full screen in a swipeable pager, using a serialized "images" list and a
 * "position" extra from the intent. initView looks up the views and then calls initData, which
 * reads the extras, sets the counter and adapter, and jumps to a page far from zero so the user
 * can swipe both ways. The adapter reports Integer.MAX_VALUE pages and maps each page to an image
 * by page modulo list size, so the list wraps around. Tapping an image finishes the activity.
 */
package com.student.jiaoyuxue.selectimage.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.selectimage.PicassoUtils;
import com.student.jiaoyuxue.selectimage.bean.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：查看大图界面
 */

public class ImageShowActivity extends AppCompatActivity {

    /**
     * Index of the image to open first, taken from the intent; 0 when the extra is absent.
     */
    private int mPosition = 0;
    /**
     * Replaced by the intent's list in initData; it must hold at least one image, since every
     * page-to-image mapping divides by its size.
     */
    private List<Image> mListImage = new ArrayList<>();
    ViewPager mViewpage;
    TextView tvImageNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        initView();
    }

    public void initView() {
        mViewpage = (ViewPager) findViewById(R.id.m_viewpage);
        tvImageNum = (TextView) findViewById(R.id.tv_image_num);
        initData();
    }

    @SuppressWarnings("unchecked")
    public void initData() {
        mListImage = (List<Image>) getIntent().getSerializableExtra("images");
        mPosition = getIntent().getIntExtra("position", 0);
        showImageInfo(mPosition);
        MyPagerAdapter adapter = new MyPagerAdapter(this);
        mViewpage.setAdapter(adapter);
        // Starting at size*1000 + position opens on the chosen image and leaves many pages to the
        // left; with 5 images and position 2 the pager opens on page 5002, and 5002 % 5 = 2.
        mViewpage.setCurrentItem(mListImage.size()*1000+mPosition);
        mViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Receives the raw pager page, not the list index; showImageInfo reduces it.
                showImageInfo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void showImageInfo(int position) {
        // Shows a 1-based "current/total" label: page 5002 with 5 images gives 5002 % 5 + 1 = 3,
        // so "3/5". An empty list makes the modulo throw ArithmeticException.
        tvImageNum.setText((position % mListImage.size()+1) + "/" + mListImage.size());
    }

    /**
     * Builds one PhotoView per page on demand and removes it in destroyItem, so only the pages the
     * pager keeps alive exist at once.
     */
    private class MyPagerAdapter extends PagerAdapter {

        public MyPagerAdapter(Context c) {
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Each call builds a fresh view; views are not reused across pages.
            PhotoView iv = new PhotoView(ImageShowActivity.this);
            try {
                iv.enable();
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setInterpolator(new AccelerateDecelerateInterpolator());
                //查看大图
                PicassoUtils.picasso(ImageShowActivity.this, mListImage.get(position % mListImage.size()).path,
                        mListImage.get(position % mListImage.size()).width, mListImage.get(position % mListImage.size()).height, iv, true);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                //单击结束当前activity
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Any exception in this block is swallowed; if it occurs before this line, the
                // returned view is never added to the container.
                view.addView(iv);
            } catch (Exception e) {
            }
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // The pager sees an almost endless page count, so swiping does not reach an end in
            // practice; instantiateItem wraps each page back onto the list.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the PhotoView itself, so identity is the
            // match.
            return view == object;
        }
    }
}
