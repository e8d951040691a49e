/*
 * Full-screen gallery that pages through the image URLs passed in the "imageUrls" string-list
 * extra. Each page is loaded with Glide, and the title shows the 1-based position over the total.
 * The adapter creates one ImageView per page the pager instantiates and removes it when the pager
 * destroys that page, so only the pages the pager keeps hold views. The page-change listener and
 * the first showIndex(0) call keep the title in step with the visible page.
 */
package com.garletro.muniu.activity.home.uploadInvoice;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garletro.muniu.R;

import java.util.List;

/**
 * 历史发票大图：左右滑动浏览 extra "imageUrls" 中的图片，标题显示“第几张/总数”。
 */
public class ImageScrollActivity extends AppCompatActivity {

    private List<String> imageUrls;
    private TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_scroll);
        imageUrls = getIntent().getStringArrayListExtra("imageUrls");
        txtTitle = (TextView) findViewById(R.id.txt_title);
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page object, so an identity
                // check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageScrollActivity.this);
                Glide.with(ImageScrollActivity.this).load(imageUrls.get(position)).into(imageView);
                // Under the PagerAdapter contract the adapter must add the page view to the
                // container itself before returning it.
                container.addView(imageView);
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
        // The listener fires only when the page changes, so the title for the first page has to be
        // set here.
        showIndex(0);
    }

    private void showIndex(int position) {
        // Turns the 0-based pager index into 1-based text; for example, position 2 with 5 images
        // shows 3/5.
        txtTitle.setText((position + 1) + "/" + imageUrls.size());
    }
}
