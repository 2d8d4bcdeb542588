/*
 * Supplies ConvenientBanner pages. Each holder builds one center-cropped ImageView in createView,
 * then UpdateUI loads that page's URL string into it with Glide.
 */
package com.mivotec.left.zapp.ui.launcher;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

/**
 * 轮播图的页面: 每页一个加载图片地址的ImageView
 */
public class LauncherHolderCreator implements CBViewHolderCreator<LauncherHolderCreator.LauncherHolder> {

    @Override
    public LauncherHolder createHolder() {
        return new LauncherHolder();
    }

    public static class LauncherHolder implements Holder<String> {

        private ImageView mImageView = null;

        @Override
        public View createView(Context context) {
            mImageView = new ImageView(context);
            // CENTER_CROP fills the page and trims the overflow while keeping the aspect ratio.
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return mImageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String url) {
            // Relies on createView having run first, since mImageView is null until then.
            Glide.with(context).load(url).into(mImageView);
        }
    }
}
