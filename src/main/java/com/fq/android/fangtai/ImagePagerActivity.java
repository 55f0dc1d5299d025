package com.fq.android.fangtai;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.fq.android.fangtai.adapter.ImagePagerAdapter;
import com.fq.android.fangtai.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of a shared message ("PHOTO_LIST", their addresses) shown one a page, starting at
 * "POSITION"; swiping goes round; a tap closes.
 */
public class ImagePagerActivity extends BaseFragmentActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        ArrayList<String> photos = (ArrayList<String>) getIntent().getSerializableExtra("PHOTO_LIST");
        List<ImageView> images = new ArrayList<ImageView>();
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        for (int i = 0; photos != null && i < photos.size(); i++) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(close);
            ImageManager.getInstance().displayImage(image, photos.get(i), R.drawable.default1);
            images.add(image);
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter();
        adapter.addImageList(images);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_image_pager);
        pager.setAdapter(adapter);
        if (!images.isEmpty()) {
            // A start far from 0 lets the endless pager go left too; it lands on POSITION.
            int middle = Integer.MAX_VALUE / 2;
            pager.setCurrentItem(middle - middle % images.size() + getIntent().getIntExtra("POSITION", 0));
        }
    }
}
