/*
 * Full-screen picture browser: it reads a list of picture URLs and a start position from its
 * Intent, pages through them with a ViewPager, and keeps an "n/total" label in step with the
 * visible page.
 */
package com.braviro.wzjy.student.picutil;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;

import java.util.ArrayList;

/**
 * Shows the pictures of the "urls" extra, starting at "index"; swipe for the previous or next one.
 */
public class PicViewerActivity extends CommonActivity {

    private ArrayList<String> urls;
    private TextView tvIndex;

    @Override
    protected int getContentView() {
        return R.layout.activity_pic_viewer;
    }

    @Override
    protected int getFrameView() {
        return R.layout.activity_common_nopadding;
    }

    @Override
    protected void onCreateViewCompleted() {
        urls = getIntent().getStringArrayListExtra("urls");
        // A missing extra becomes an empty list, so neither the adapter nor the label ever sees
        // null.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        int index = getIntent().getIntExtra("index", 0);
        tvIndex = (TextView) findViewById(R.id.tv_pic_viewer_index);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_pic_viewer);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a fresh ImageView filled through the shared image cache. It is
                // returned as the page key, which isViewFromObject compares by identity and
                // destroyItem removes again.
                ImageView imageView = new ImageView(mActivity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoaderUtil.loadImg(urls.get(position), imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The jump has no animation. showIndex also runs directly, so the label is set even for
        // start position 0, where no page change is reported. Example: index 2 with five URLs
        // shows 3/5.
        viewPager.setCurrentItem(index, false);
        showIndex(index);
    }

    private void showIndex(int position) {
        // Positions are 0-based; the label is 1-based.
        tvIndex.setText((position + 1) + "/" + urls.size());
    }
}
