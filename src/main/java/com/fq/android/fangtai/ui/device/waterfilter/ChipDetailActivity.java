/*
 * Builds one page per cartridge from the lives computed by WaterFilterActivity2, shows them in a
 * pager, and slides a single dot as pages change. The page opened first comes from the CHIP_PAGE
 * extra that WaterFilterActivity sets.
 */
package com.fq.android.fangtai.ui.device.waterfilter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.waterfilter.chipdetail.ChipDetailFragment;
import com.fq.android.fangtai.ui.device.waterfilter.chipdetail.ChipDetailFragment2;
import com.fq.android.fangtai.ui.device.waterfilter.chipdetail.ChipDetailFragment3;
import com.fq.android.fangtai.ui.device.waterfilter.chipdetail.ChipDetailFragment4;
import com.fq.android.fangtai.ui.device.waterfilter.chipdetail.ChipDetailFragment5;
import com.fq.android.fangtai.view.TitleBar;

/**
 * The five cartridges of the water filter as swiped pages with a page dot, opened at CHIP_PAGE.
 */
public class ChipDetailActivity extends BaseDeviceActivity {
    TitleBar titleBar;
    ViewPager pager;
    ImageView curDot;
    LinearLayout dotContain;
    View viewOpen;

    /**
     * Set in initDeviceData; initView passes it to pages without a null check.
     */
    FotileDevice<WaterFilterMsg> fotileDevice;

    @Override
    protected int initContentView() {
        return R.layout.activity_chip_detail;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
    }

    /** The five cartridge pages for a filter whose lives are known. */
    public static Fragment[] pages(android.content.Context context, FotileDevice<WaterFilterMsg> device) {
        int[] lives = WaterFilterActivity2.lives(device.deviceMsg);
        return new Fragment[]{ChipDetailFragment.newInstance(1, lives[0], context), ChipDetailFragment2.newInstance(2, lives[1], context),
                ChipDetailFragment3.newInstance(3, lives[2], context), ChipDetailFragment4.newInstance(4, lives[3], context),
                ChipDetailFragment5.newInstance(5, lives[4], context)};
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.getCenterText().setText(R.string.chip_detail);
        // Built once, so the pager always returns the same five fragment instances by position.
        final Fragment[] pages = pages(this, fotileDevice);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Moves the dot by two dot widths per page. For example, with a width of 10 px,
                // page 3 puts it at 60 px. A width given as a layout constant rather than pixels
                // would not give this spacing.
                curDot.setTranslationX(position * curDot.getLayoutParams().width * 2f);
            }
        });
        // Without the extra, the first cartridge opens.
        pager.setCurrentItem(getIntent().getIntExtra("CHIP_PAGE", 0));
    }

    @Override
    public View getView() {
        return titleBar;
    }
}
