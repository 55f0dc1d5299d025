/*
 * Hosts a cooker's setup pages in a view pager: burner selection first, then the cooking-mode
 * page. initDeviceData reads the recipe and the device MAC from the launching intent and resolves
 * the device through the FotileDevices registry. It also builds both fragments and the pager
 * adapter. initView attaches that adapter and hides the activity's own title bar, because the
 * selection page sets up its own. The fragments read the recipe and the device back through
 * getRecipesBean and getDevice.
 */
package com.fq.android.fangtai.ui.device.cooker;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.CookerMsg;
import com.fq.android.fangtai.ui.device.BaseModeActivity;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.MyFragmentPagerAdapter;

public class CookerModeActivity extends BaseModeActivity {

    @Bind(R.id.act_viewpager_title)
    TitleBar titleBar;

    @Bind(R.id.act_viewpager)
    ViewPager viewPager;

    private BaseFragment baseFragment[];

    private CookerLRFragment  cookerLRFragment;       //左右灶台选择
    private CookerModeFragment cookerModeFragment;   //烹饪模式

    private MyFragmentPagerAdapter pagersAdapter;

    private FotileDevice<CookerMsg> fotileDevice;

    private RecipesBean recipesBean;

    private boolean isLeft =false;

    public void setLeft(boolean isLeft) {
        this.isLeft = isLeft;
    }
    public boolean isLeft() {
        return isLeft;
    }


    /**
     * Returns the device resolved in initDeviceData, so it is unset until that method has run.
     */
    public FotileDevice getDevice() {
        return fotileDevice;
    }

    public RecipesBean getRecipesBean(){
        return recipesBean;
    }

    @Override
    protected int initContentView() {
        return R.layout.act_viewpager;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();

        // The recipe and the device MAC are intent extras that the launching screen supplies.
        recipesBean = getIntent().getParcelableExtra("RECIPES_BEAN");
        String mac = getIntent().getStringExtra("DEVICE_MAC");
        fotileDevice = FotileDevices.getInstance().getByMac(mac);

        cookerLRFragment = new CookerLRFragment();
        cookerModeFragment = new CookerModeFragment();
        // The array order sets the page order: index 0 is burner selection and index 1 is the mode
        // page.
        baseFragment = new BaseFragment[]{cookerLRFragment, cookerModeFragment};
        pagersAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), baseFragment);

    }

    @Override
    protected void initView() {
        viewPager.setAdapter(pagersAdapter);
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void sendModeData() {

    }
}
