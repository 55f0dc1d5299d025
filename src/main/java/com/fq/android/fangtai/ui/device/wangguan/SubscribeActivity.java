/*
 * Hosts a two-page pager, SubFinishFrag then SubPartialFailureFrag, over the partial-failure list
 * read from the launching intent. The fragments call back into it through getPartialFailureList,
 * isConfigure/setConfigure and setCurrentItem. initDeviceData must build the fragments and the
 * adapter before initView attaches that adapter. Page changes toggle the cancel button, and fine
 * location permission is requested if it is not already held.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.IndexViewPager;
import com.fq.android.fangtai.view.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

 public class SubscribeActivity extends BaseActivity {
    private SubFinishFrag subFinishFrag = new SubFinishFrag();
    private MyFragmentPagerAdapter pagersAdapter;
    @Bind(R.id.add_device_viewpager)
    IndexViewPager viewPager;
    @Bind(R.id.add_device_cancel)
    ImageView cancelView;
    private BaseFragment[] baseFragment;
    //配对部分失败列表
    private List<ImageTextBean> partialFailureList = new ArrayList<>();
    //是否正在进行配置
    private boolean isConfigure = false;

    @Override
    protected int initContentView() {
        return R.layout.act_add_device;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // This replaces the empty list with the intent's "partialList" extra, which is null when
        // the extra is absent.
        partialFailureList = getIntent().getParcelableArrayListExtra("partialList");
        SubPartialFailureFrag subPartialFailureFrag = new SubPartialFailureFrag();
        // Array order fixes the page indexes: 0 is SubFinishFrag and 1 is SubPartialFailureFrag.
        baseFragment = new BaseFragment[]{subFinishFrag, subPartialFailureFrag};
        pagersAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), baseFragment);
    }

    @Override
    protected void initView() {
        viewPager.setAdapter(pagersAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //最后一页及第2、3页隐藏取消按钮
                if (baseFragment.length - 1 == position || 2 == position || 3 == position) {
                    cancelView.setVisibility(View.INVISIBLE);
                } else {
                    cancelView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Asks for fine location with request code 1, only when it is not already granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.add_device_cancel)
    void clickCancel() {
        // Closes the whole activity, not just the current page.
        finish();
    }

    public boolean isConfigure() {
        return isConfigure;
    }

    public void setConfigure(boolean configure) {
        // The flag is only stored here and read back through isConfigure; nothing in this class
        // acts on it.
        isConfigure = configure;
    }

    public void setCurrentItem(int index) {
        // Returns early when the requested page is already showing, so calling this for the
        // current page does nothing.
        if (index == viewPager.getCurrentItem()) {
            return;
        }
        viewPager.setCurrentItem(index);
    }

    public List<ImageTextBean> getPartialFailureList() {
        // Returns the list itself, not a copy, and it is null if the intent had no "partialList".
        return partialFailureList;
    }
}
