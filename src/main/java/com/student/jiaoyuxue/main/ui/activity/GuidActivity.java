/*
 * Shows a swipeable sequence of four full-screen images and lets the user leave only from the last
 * one. onCreate sets the layout, binds the views and then calls initData, which attaches the pager
 * adapter and a page listener. The adapter builds one ImageView per page from layout_guid_bg, with
 * the matching drawable as its background, and removes it when the pager drops that page. The
 * listener shows tv_guid only on the final page, and tapping it opens MainActivity and finishes
 * this screen.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.ui.BaseActivity;

public class GuidActivity extends BaseActivity{

    @BindView(R.id.vp_guid)
    ViewPager vpGuid;
    @BindView(R.id.tv_guid)
    TextView tvGuid;
    /**
     * Page count and order come from this array: getCount returns its length, 4, and
     * onPageSelected treats index length - 1, which is 3, as the last page.
     */
    private int[] resourceList = {R.drawable.ic_guide1,R.drawable.ic_guide2,R.drawable.ic_guide3,R.drawable.ic_guide4};
    private LayoutInflater inflater = null;
    private MainPagerAdapter pagerAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guid);
        // Binding must happen before initData, which reads vpGuid and tvGuid; unBinder and
        // mContext are inherited fields.
        unBinder = ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        inflater = LayoutInflater.from(mContext);
        pagerAdapter = new MainPagerAdapter();
        vpGuid.setAdapter(pagerAdapter);
        vpGuid.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to index 3 shows tv_guid, and swiping back to index 2 hides it again.
                int isVisable = View.GONE;
                if (position == resourceList.length - 1) {
                    isVisable = View.VISIBLE;
                }
                tvGuid.setVisibility(isVisable);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private class MainPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return resourceList.length;
        }

        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            // The view is inflated without a parent and then added by hand, so the root of
            // layout_guid_bg must be an ImageView or this cast throws.
            ImageView inflateView = (ImageView) inflater.inflate(R.layout.layout_guid_bg , null);
            inflateView.setBackgroundResource(resourceList[position]);
            container.addView(inflateView);
            return inflateView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (object != null && object instanceof View){
                container.removeView((View) object);
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }
    @OnClick(R.id.tv_guid)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_guid:
                startActivity(new Intent(mContext,MainActivity.class));
                // Finishing removes this screen from the back stack, so pressing Back in
                // MainActivity does not return here.
                finish();
                break;
        }
    }
}
