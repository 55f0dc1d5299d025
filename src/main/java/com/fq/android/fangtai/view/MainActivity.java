/*
 * Hosts the main screen's five tabs: a ViewPager of pre-built fragments kept in step with a bottom
 * RadioGroup, where each selection refreshes that fragment's data. On creation it starts the
 * device-connection and token-refresh services, logs a signed-in account into XlinkManage,
 * registers a logout broadcast that finishes the screen, and starts location on a separate Looper
 * thread whose first fix is stored in MyApplication statics. The ad-list reply comes through
 * EventBus on a background thread and is passed to the main thread through advHandler, which shows
 * it. onDestroy undoes the receiver, looper and services, and two back presses within two seconds
 * kill the process.
 */
package com.fq.android.fangtai.view;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.AdvModel;
import com.fq.android.fangtai.helper.BaiduMapHelper;
import com.fq.android.fangtai.helper.CoreHttpApiResult;
import com.fq.android.fangtai.configure.IntentConstants;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.receiver.JPushMessageBean;
import com.fq.android.fangtai.utils.RouterUtils;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.PopWindowHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.HomeManage;
import com.fq.android.fangtai.manage.XlinkManage;
import com.fq.android.fangtai.service.DeviceConnectService;
import com.fq.android.fangtai.service.RefreshTokenService;
import com.fq.android.fangtai.view.dialog.ImageDialog;
import com.fq.android.fangtai.view.frgmt.CookCollegeFragment2;
import com.fq.android.fangtai.view.frgmt.CookMenuFragment;
import com.fq.android.fangtai.view.frgmt.HomeFragment;
import com.fq.android.fangtai.view.frgmt.KitchenToolFragment;
import com.fq.android.fangtai.view.frgmt.LifeLogFragment;
import com.fq.android.fangtai.view.widget.MyViewPage;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnRadioGroupCheckedChange;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import io.xlink.wifi.sdk.XlinkAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * 当前展示的页卡
     **/
    private int currentPage = 2;
    private static String TAG = MainActivity.class.getSimpleName();
    private int firstShowClickTimes = 1;

    /**
     * Pages in pager order: cookMenu 0, cookCollege 1, home 2, lifeLog 3, kitchenTool 4. These
     * indexes match the radio ids mapped in onCheckedChanged and onPageSelected, and currentPage
     * defaults to 2, the home page.
     */
    private ArrayList<Fragment> fragmentList;
    @ViewInject(R.id.main_tab_RadioGroup)
    private RadioGroup mainTabRadioGroup;
    @ViewInject(R.id.main_ViewPager)
    private MyViewPage mainViewPager;
    @ViewInject(R.id.radio_main)
    private RadioButton radioMain;
    @ViewInject(R.id.radio_second)
    private RadioButton radioSecond;
    @ViewInject(R.id.radio_third)
    private RadioButton radioThird;
    @ViewInject(R.id.radio_fouth)
    private RadioButton radioFouth;
    @ViewInject(R.id.radio_fifth)
    private RadioButton radio_fifth;
    @ViewInject(R.id.main_act_first_shade)
    private LinearLayout main_act_first_shade;

    /**
     * fragment
     **/
    private Fragment cookMenuFragment, homePageFragment, lifeLogFragment, kitchenToolFragment;
    private Fragment cookCollegeFragment;

    /**
     * 百度地图的定位
     **/
    private boolean isFirstLoc = true; // 是否首次定位

    /**
     * Both are written by the location thread started in init and read on the main thread in
     * onDestroy, and volatile makes those writes visible there.
     */
    private volatile BaiduMapHelper baiduMapHelper;
    private volatile Looper locationLooper;
    private Context mContext;

    /**
     * 退出登录的广播
     */
    IntentFilter filter = new IntentFilter();
    /**
     * Time of the last back press that no fragment consumed. It starts at 0, so the first press
     * always shows the exit tip instead of exiting.
     */
    private long onBackPressedTime = 0;

    private FrameLayout mainFrameLayout;

    private FrameLayout tipsFrame;

    /**
     * Built on the main thread with no explicit Looper, so handleMessage runs there.
     * onEventBackgroundThread posts message 1 with the ad list as obj, and the image dialog and
     * the pop window anchored to top__iv both get that same list.
     */
    private Handler advHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new ImageDialog(mContext, (List) msg.obj).showDialog();
                    PopWindowHelper.getInstance().showAdvLeader(MainActivity.this, (List) msg.obj).show(findViewById(R.id.top__iv));
                    break;
            }
        }
    };

    /**
     * 设置需要展示的pager
     */
    public void setCurrentPage(int pageSize) {
        this.currentPage = pageSize;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both services started here are stopped again in onDestroy.
        Intent intent = new Intent(this, DeviceConnectService.class);
        startService(intent);
        Intent s1 = new Intent(this, RefreshTokenService.class);
        startService(s1);
        //加载首页的设备列表数据
        HomeManage.getInstance().getDbHomeList();
        // Only a logged-in account has its user id and authorization passed to XlinkManage.
        if (AccountManager.getInstance().isLogin()) {
            XlinkManage.getInstance().login(AccountManager.getInstance().getAccountsTable().getUser_id(), AccountManager.getInstance().getAccountsTable().getAuthorize(), null);
        }
        //友盟
        MobclickAgent.setDebugMode(true);
        //关闭默认的Activity页面统计
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(mContext, MobclickAgent.EScenarioType.E_UM_NORMAL);

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Injection must come first because init() uses the injected pager and radio group.
        // mContext must also be set before init, since the location thread builds its helper with
        // it.
        ViewUtils.inject(this);
        mainFrameLayout= ((FrameLayout) findViewById(R.id.activity_main_framelayout));
        mContext = this;
        MyApplication.getInstance().addActivity(this);
        Rect outRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        MyApplication.getInstance().setHeight(outRect.height());
        // This is read before init() so the first setCurrentItem uses it. Without the extra, page
        // 2 (home) is shown.
        currentPage = getIntent().getIntExtra("currentPage", 2);
        init();
        openPushTarget(getIntent());
    }

    /** A tapped push (receiver.MyReceiver) opens the screen that its extra names, through RouterUtils. */
    private void openPushTarget(Intent intent) {
        // FROM_JPUSH defaults to false, so ordinary launches route nowhere. The payload string is
        // parsed as JSON into JPushMessageBean.
        if (intent.getBooleanExtra(IntentConstants.FROM_JPUSH, false)) {
            RouterUtils.INSTANCE.openActivity(this, GsonImplHelp.get().toObject(intent.getStringExtra("cn.jpush.android.EXTRA"), JPushMessageBean.class));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent, so the currentPage read below reflects
        // it.
        setIntent(intent);
        openPushTarget(intent);
        currentPage = getIntent().getIntExtra("currentPage", 2);
        // Only page 1 is acted on here: its tab is checked, its data refreshed, and the pager
        // jumps there without animation. Any other value only updates currentPage.
        if (currentPage == 1) {
            mainTabRadioGroup.check(R.id.radio_second);
            ((CookCollegeFragment2) cookCollegeFragment).initData();
            mainViewPager.setCurrentItem(currentPage, false);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onDestroy() {
        // This undoes init's registration. The helper and looper may still be null if the location
        // thread has not set them yet.
        this.unregisterReceiver(receiver);
        if (baiduMapHelper != null) {
            baiduMapHelper.pauseMap();
        }
        if (locationLooper != null) {
            // Quitting the looper makes Looper.loop() return, so the location thread ends.
            locationLooper.quit();
            locationLooper = null;
        }
        Intent intent = new Intent(this, DeviceConnectService.class);
        stopService(intent);
        Intent s1 = new Intent(this, RefreshTokenService.class);
        stopService(s1);
        super.onDestroy();

    }


    /**
     * Finishes this screen on any broadcast that matches the filter, which init sets to the logout
     * action.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            MainActivity.this.finish();
        }
    };

    public void init() {
        filter.addAction("cn.lds.chat.logout");
        this.registerReceiver(receiver, filter);
        cookMenuFragment = new CookMenuFragment();
        cookCollegeFragment = new CookCollegeFragment2();
        homePageFragment = new HomeFragment();
        lifeLogFragment = new LifeLogFragment();
        kitchenToolFragment = new KitchenToolFragment();
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(cookMenuFragment);
        fragmentList.add(cookCollegeFragment);
        fragmentList.add(homePageFragment);
        fragmentList.add(lifeLogFragment);
        fragmentList.add(kitchenToolFragment);
        // A limit of 5 with five pages keeps every page attached once it is created, so the
        // fragments cast in onPageSelected stay live.
        mainViewPager.setOffscreenPageLimit(5);
        mainViewPager.setAdapter(new MyAdapter(getSupportFragmentManager(), fragmentList));
        mainViewPager.setCurrentItem(currentPage);
        mainViewPager.setOnPageChangeListener(new MyListner());
        // Ads are requested only when the cached isShowShade entry exists and is false, which
        // onBackPressed writes when it hides the first-use shade. A missing entry skips the
        // request.
        if (MyApplication.getInstance().getCache().getAsObject("isShowShade") != null && !(Boolean) MyApplication.getInstance().getCache().getAsObject("isShowShade")) {
            requestActAdv();
        }
        //定位
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The helper is built on a thread that has its own Looper; Looper.loop() then
                    // keeps this thread running until onDestroy quits the looper.
                    Looper.prepare();
                    locationLooper = Looper.myLooper();
                    baiduMapHelper = new BaiduMapHelper(mContext);
                    baiduMapHelper.initLocation(bdLocationListener);
                    Looper.loop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    private void requestActAdv(){
        CoreHttpApi.getActAdList("ADSTA001");
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @OnRadioGroupCheckedChange(R.id.main_tab_RadioGroup)
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each tab id to its pager index, from radio_main 0 through radio_fifth 4. An unknown
        // id falls back to 0.
        int current = 0;
        switch (checkedId) {
            case R.id.radio_main:
                current = 0;
                break;

            case R.id.radio_second:
                current = 1;
                break;
            case R.id.radio_third:
                current = 2;
                break;

            case R.id.radio_fouth:
                current = 3;
                break;
            case R.id.radio_fifth:
                current = 4;
                break;
            default:
                break;
        }

        // This guard stops a loop. onPageSelected calls check(), which comes back here with the
        // page already current, so no second setCurrentItem happens.
        if (mainViewPager.getCurrentItem() != current) {
            mainViewPager.setCurrentItem(current, false);// 去除页卡切换的过渡动画
        }

    }

    /**
     * Serves the fragments built in init by index, and getCount is the list size, which is five
     * here.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> list;

        public MyAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int arg0) {
            return list.get(arg0);
        }

        @Override
        public int getCount() {
            return list.size();
        }

    }

    public class MyListner implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // Uses getCurrentItem rather than the argument. Each case re-checks the matching tab,
            // which onCheckedChanged then ignores, and refreshes that fragment. Page 4 only syncs
            // its tab.
            int current = mainViewPager.getCurrentItem();
            switch (current) {
                case 0:
                    mainTabRadioGroup.check(R.id.radio_main);
                    ((CookMenuFragment) cookMenuFragment).initData();
                    break;

                case 1:
                    mainTabRadioGroup.check(R.id.radio_second);
                    ((CookCollegeFragment2) cookCollegeFragment).initData();
                    break;
                case 2:
                    mainTabRadioGroup.check(R.id.radio_third);
                    ((HomeFragment) homePageFragment).initData();
                    break;
                case 3:
                    mainTabRadioGroup.check(R.id.radio_fouth);
                    ((LifeLogFragment) lifeLogFragment).initData();
                    break;
                case 4:
                    mainTabRadioGroup.check(R.id.radio_fifth);

            }
        }

    }



    @Override
    public void onBackPressed() {
        //是否执行fragment的backpress事件
        BaseFragment baseFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(CoreHttpApiResult.tag);
        // A fragment found under CoreHttpApiResult.tag consumes the press by returning true. The
        // exit logic below, including the timestamp update, is then skipped.
        if (baseFragment != null) {
            if (baseFragment.onBackPressed()) {
                //执行fragment的返回
                return;
            }
        }
        //两秒内再按一次关闭app
        if (System.currentTimeMillis() - this.onBackPressedTime < 2000) {
            if(main_act_first_shade.getVisibility() == View.VISIBLE){
                //隐藏首次使用的遮罩,并将isShowShade记录为false
                MyApplication.getInstance().getCache().put("isShowShade", false);
                main_act_first_shade.setVisibility(View.GONE);
            }
            // Device connections are cleared and stopped first, since code after killProcess on
            // this process may never run.
            XlinkAgent.getInstance().removeAllDevice();
            XlinkAgent.getInstance().stop();
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            am.killBackgroundProcesses(this.getPackageName());
            System.exit(0);
        } else {
            Toast.makeText(this, getString(R.string.exit_app_tips), Toast.LENGTH_SHORT).show();
        }
        this.onBackPressedTime = System.currentTimeMillis();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any registration exception is ignored. onStop unregisters this subscriber.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception ex) {

        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * EventBus calls this on a background thread for each HttpRequestEvent. Only getActAdList
     * replies are parsed, and only a non-empty data list is posted to advHandler as message 1, so
     * the dialogs are built on the main thread.
     */
    public void onEventBackgroundThread(HttpRequestEvent event) {
        final HttpResult httpResult = event.getResult();
        String
                apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        if (apiNo.equals("getActAdList")) {
            switch (apiNo) {
                case "getActAdList":
                    AdvModel advModel = GsonImplHelp.get().toObject(result, AdvModel.class);
                    if (advModel != null && advModel.getData() != null && advModel.getData().size() > 0) {
                        Message msg = advHandler.obtainMessage(1);
                        msg.obj = advModel.getData();
                        advHandler.sendMessage(msg);
                    }
                    break;
            }

        }

    }

    //定位监听器
    private BDLocationListener bdLocationListener = new BDLocationListener() {

        // Runs for each fix the helper reports. Only the first non-null location is recorded;
        // after that isFirstLoc stays false and later fixes are ignored.
        @Override
        public void onReceiveLocation(BDLocation location) {
            // 初次使用，用于定位
            if (isFirstLoc && location != null) {
                isFirstLoc = false;
                // A latitude equal to Double.MIN_VALUE is replaced by a fixed fallback, and the
                // city name and code are left untouched. Otherwise both the current and lat
                // statics take the real value, along with the city.
                if (Double.MIN_VALUE == location.getLatitude()) {
                    MyApplication.currentLat = 30.30;
                    MyApplication.lat = 30.30;
                    LogHelper.i("定位信息3:" + location.getCity() + " " + location.getCityCode());
                } else {
                    MyApplication.currentLat = location.getLatitude();
                    MyApplication.lat = location.getLatitude();
                    MyApplication.currentCityName = location.getCity();
                    MyApplication.currentCityCode = location.getCityCode();
                    LogHelper.i("定位信息2:" + location.getCity() + " " + location.getCityCode());
                }
                // Longitude is checked on its own, so one axis can fall back while the other is
                // real. The city fields are set by whichever branch had a real value.
                if (Double.MIN_VALUE == location.getLongitude()) {
                    MyApplication.currentLng = 120.20;
                    MyApplication.lng = 120.20;
                    LogHelper.i("定位信息1:" + location.getCity() + " " + location.getCityCode());
                } else {
                    MyApplication.currentLng = location.getLongitude();
                    MyApplication.lng = location.getLongitude();
                    MyApplication.currentCityName = location.getCity();
                    MyApplication.currentCityCode = location.getCityCode();
                    LogHelper.i("定位信息:" + location.getCity() + " " + location.getCityCode());
                }
            }

        }

        //热点监听
        @Override
        public void onConnectHotSpotMessage(String message, int error) {
        }
    };

}
