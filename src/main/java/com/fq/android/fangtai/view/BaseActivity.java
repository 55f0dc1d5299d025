/*
 * Abstract base for the app's screens. onCreate registers the activity with ActivityStackManager,
 * builds its four dialogs, sets the layout from initContentView, optionally locks portrait, binds
 * views and then calls initDeviceData before initView, while onStart calls initData. A single
 * Handler drives all timed behaviour through message codes: 0 finishes the activity, 1 and 3 hide
 * the tips dialogs, 2 hides the loading dialog and reports a timeout, and 4 dismisses the second
 * tips dialog. The show methods cancel and re-post these codes so only the latest timer counts.
 * Most tips show methods call hideTipsDialog first, so one tips or smart-recipe dialog is visible
 * at a time, while multiTipsDialog and the loading dialog run independently. dispatchTouchEvent
 * hides the soft keyboard when the user taps outside a focused EditText, and the empty
 * onEventMainThread overloads give subclasses EventBus handlers to override.
 */
package com.fq.android.fangtai.view;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.annotation.BindTypefaceUtil;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.GateWayEvent;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.ActivityStackManager;
import com.fq.android.fangtai.ui.health.bean.DoctorReply;
import com.fq.android.fangtai.view.dialog.SmartRecipeTipsDialog;
import com.fq.android.fangtai.view.dialog.TipsDialog;
import com.fq.android.fangtai.view.dialog.WaitingDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.List;

/**
 * name: Activity基类
 */
@SuppressWarnings("deprecation")
public abstract class BaseActivity extends AutoLayoutActivity {
    /**
     * 获取内容视图
     */
    protected abstract int initContentView();

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * Separate dialog for the image-choice and title-with-image prompts; hideTipsDialog dismisses
     * it together with tipsDialog, so any call that clears tips also closes this one.
     */
    protected SmartRecipeTipsDialog smartRecipeTipsDialog;
    // 隐藏TipsDialog
    private static final int FINISH_DIALOG = 3;
    /**
     * Handler code that dismisses only multiTipsDialog. Codes 0, 1 and 2 are used as plain
     * literals, and code 3 (FINISH_DIALOG) only hides the tips dialogs; it does not finish the
     * activity.
     */
    private static final int FINISH_MUTILE_DIALOG = 4;
    /**
     * Last fragment placed by replaceViewFragment. It is compared by identity, so replacing with
     * the same instance is skipped, and removeFragment resets it to null.
     */
    public BaseFragment currentViewFr;
    /**
     * Receives onLoadingHide when the loading dialog goes away: false from the timeout message,
     * true when hideWaitingDialog cancels a pending timeout. It stays set across later loadings
     * until onDestroy clears it.
     */
    private LoadingDelayHideListener loadingDelayHideListener;
    // 是否强制竖屏
    private boolean screenType = true;

    /**
     * Only read in onCreate, so a subclass must call this before super.onCreate for false to leave
     * the orientation unlocked; later calls have no effect on the current instance.
     */
    public void setScreenType(boolean screenType) {
        this.screenType = screenType;
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 把当前Activity添加到管理栈中
        ActivityStackManager.getInstance().pushOneActivity(this);
        // The dialogs are built before setContentView and initView so subclass setup code can
        // already show them; before onCreate they are null, which is why the show methods check
        // for null.
        tipsDialog = new TipsDialog(this);//初始化防止出现空指针
        waitingDialog = new WaitingDialog(this);
        multiTipsDialog = new TipsDialog(this);
        smartRecipeTipsDialog = new SmartRecipeTipsDialog(this);
        // 获取系统的输入法管理类
        if (mInputMethodManager == null) {
            // Kept for subclasses; isKeyboardHide uses its own lazily filled inputMethodManager
            // instead.
            mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // initContentView must return a layout resource id; the view must exist before ButterKnife
        // and the typeface binder run below.
        setContentView(initContentView());
        if (screenType) {
            // Portrait is locked by default; see setScreenType.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ButterKnife.bind(this);
        BindTypefaceUtil.bind(this);
        // Needed by replaceViewFragment and removeFragment, which therefore must not run before
        // onCreate.
        fargmentManager = getSupportFragmentManager();
        initDeviceData();//初始化数据必须要在initView前
        // initView runs once per creation, while initData is called from onStart and may run many
        // times.
        initView();
        // Umeng push statistics hook, called on each activity creation.
        PushAgent.getInstance(this).onAppStart();
    }

    /*************************** Dialog start *******************************/
    private Handler handler = new Handler(new Handler.Callback() {
        // Returns true for every code so the message counts as handled; unknown codes are ignored.
        @Override
        public boolean handleMessage(Message msg) {
            // Code 0 is posted by showOnlyTipsDialog with isFinish true, closing the activity once
            // the tips have been shown for their delay.
            if (msg.what == 0) {
                finish();
            } else if (msg.what == 1) {
                hideTipsDialog();
            } else if (msg.what == 2) {
                // Code 2 is the loading timeout. The message is already dequeued while it is
                // handled, so hasMessages(2) inside hideWaitingDialog is false and the listener
                // hears only false here; for example, showLoading alone times out after 15 000 ms.
                hideWaitingDialog();
                if (loadingDelayHideListener != null) {
                    loadingDelayHideListener.onLoadingHide(false);
                }
            } else if (msg.what == FINISH_DIALOG) {
                hideTipsDialog();
            } else if (msg.what == FINISH_MUTILE_DIALOG) {
                if (multiTipsDialog != null) {
                    multiTipsDialog.dismiss();
                }
            }
            return true;
        }
    });
    /**
     * Cleared by onStop when the whole app has left the foreground. Nothing here sets it back to
     * true, so afterwards onStart depends on isNeedRefresh.
     */
    protected boolean isActive = true;
    /**
     * Subclasses clear this to skip initData in onStart; with both flags true, as by default,
     * initData runs on every start.
     */
    protected boolean isNeedRefresh = true;
    /**
     * Toggled by setEnableAutoHideKeyboard; it gates only the ACTION_DOWN branch of
     * dispatchTouchEvent.
     */
    private boolean mEnableAutoHideKeyboard = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除当前Activity对象
        ActivityStackManager.getInstance().popOneActivity(this);
        // Hiding the loading dialog while the handler still exists lets a pending timeout report
        // onLoadingHide(true) before the listener is dropped.
        hideWaitingDialog();
        hideTipsDialog();
        if (multiTipsDialog != null) {
            multiTipsDialog.dismiss();
        }
        // Releases the views bound in onCreate.
        ButterKnife.unbind(this);
        // Drops delayed finish and hide messages so none runs against the destroyed activity.
        // handler is null from here on, so code that posts to it must not run after destruction.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        loadingDelayHideListener = null;
    }

    /*************************** EventBus fq_hub_imp start ***************************/

    public void onEventMainThread(GateWayEvent event) {

    }

    /*************************** EventBus fq_hub_imp end ***************************/

    protected void initDeviceData() {
    }

    /**
     * Asks ActivityManager for the running processes and returns true only when one named after
     * the package has IMPORTANCE_FOREGROUND; a null list gives false. It tests the app process,
     * not this particular activity.
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * activity跳转
     *
     * @param activityClass
     */
    public void openActivity(Class<?> activityClass) {
        // Logs at error level on every navigation, then delegates with no extras.
        Log.e(getClass().getSimpleName(), "openActivity：：" + activityClass.getSimpleName());
        openActivity(activityClass, null);
    }

    /**
     * activity跳转，带参数
     *
     * @param activityClass
     * @param extras
     */
    public void openActivity(Class<?> activityClass, Bundle extras) {
        Intent intent = new Intent(this, activityClass);
        // Null extras leave the intent without a bundle.
        if (extras != null)
            intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Returns the stored account id, or the empty string when reading it throws, such as when the
     * table is null and getId fails. A table whose id is null yields null.
     */
    public String getAccount() {
        String id = "";
        try {
            AccountsTable acc = AccountManager.getInstance().getAccountsTable();
            id = acc.getId();
        } catch (Exception ex) {
            LogHelper.e("", ex);
        }
        return id;
    }

    /**
     * Falls back to a new empty AccountsTable only when the lookup throws; a null returned without
     * an exception is passed on as null.
     */
    public AccountsTable getAccountsTable() {
        AccountsTable acc;
        try {
            acc = AccountManager.getInstance().getAccountsTable();
        } catch (Exception ex) {
            LogHelper.e("", ex);
            acc = new AccountsTable();
        }
        return acc;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this as the application's current activity on every resume, so the most recently
        // resumed screen wins.
        MyApplication.getApp().setCurrentActivity(this);
        MobclickAgent.onResume(this); //友盟统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume so the analytics session is closed when the screen
        // leaves.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Example: with both flags at their default of true, initData runs on each onStart. After
        // onStop has seen the app in the background, isActive is false, so a subclass that cleared
        // isNeedRefresh skips the reload on return.
        if (isNeedRefresh || isActive) {
            initData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Checked after this activity has already stopped. If another screen of the app is in
        // front, the process stays in the foreground and isActive keeps its value.
        if (!isAppOnForeground())
            isActive = false;
    }

    /**
     * With enable true, the status bar is hidden and the window may extend past the screen
     * decorations. With false, both are cleared and, on Lollipop and above, the status and
     * navigation bars become transparent with content laid out behind them.
     */
    protected void full(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // 设置无标题栏
            if (getWindow().peekDecorView() == null) {
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
            // 5.0 透明状态栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor and
                // setNavigationBarColor to take effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Returns this; isKeyboardHide uses it for the system service and the focused view.
     */
    protected BaseActivity getActivity() {
        return this;
    }

    @Override
    public void finish() {
        // Plain pass-through; handler code 0 also ends the screen through it.
        super.finish();
    }

    /**
     * @param activityClass
     * @param type        类型for或者其它
     */
    public void startActivityType(Class<?> activityClass, String type) {
        // The type travels as the string extra ACTIVITY_TYPE, which getStringType reads back on
        // the receiving side.
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("ACTIVITY_TYPE", type);
        startActivity(intent);
    }

    public void startActivityMode(Class<?> activityClass, int mode) {
        Intent intent = new Intent(this, activityClass);
        // Sent as an int extra under ACTIVITY_WORK_MODE, so the receiver must read it with
        // getIntExtra.
        intent.putExtra("ACTIVITY_WORK_MODE", mode);
        startActivity(intent);
    }

    public Context getContext() {
        return this;
    }

    public String getStringTag(Intent intent) {
        // Reads ACTIVITY_TAG, which none of the starters here put, so it returns null unless the
        // caller set that extra.
        return intent.getStringExtra("ACTIVITY_TAG");
    }

    public String getStringType(Intent intent) {
        return intent.getStringExtra("ACTIVITY_TYPE");
    }

    /*****************************Dialog end *******************************/

    // -------------------------- replaceFragment
    private FragmentManager fargmentManager;

    /**
     * commitAllowingStateLoss keeps a replace after onSaveInstanceState from throwing, but the
     * change may be lost if state is restored; the slide animations apply to enter and exit.
     */
    public void replaceViewFragment(BaseFragment viewFr, String tag, int id) {
        if (viewFr != currentViewFr) {
            fargmentManager.beginTransaction().setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    .replace(id, viewFr).commitAllowingStateLoss();
            currentViewFr = viewFr;
        }
    }

    /**
     * Clearing currentViewFr when it is the removed fragment lets a later replaceViewFragment with
     * that same instance go through instead of being skipped.
     */
    public void removeFragment(Fragment fragment) {
        FragmentTransaction mFragmentTransaction = fargmentManager.beginTransaction();
        mFragmentTransaction.remove(fragment);
        mFragmentTransaction.commitAllowingStateLoss();
        if (fragment == currentViewFr) {
            currentViewFr = null;
        }
    }

    /*------------------------ replaceFragment end---------------------*/
    /*********************************** fq_dialog ***************************************/
    protected TipsDialog tipsDialog;
    /**
     * Used by the showLoading variants; its automatic hide goes through handler code 2.
     */
    private WaitingDialog waitingDialog;
    /**
     * Second tips dialog, used only by showMultiPrompDialogWithTips and its code 4 timer, so it
     * can stay up alongside tipsDialog; hideTipsDialog never touches it.
     */
    private TipsDialog multiTipsDialog;

    /**
     * Empty or null tips do nothing. The dialog has no button and cannot be cancelled, so the
     * timer closes it: after 3000 ms code 0 finishes the activity or code 1 hides the dialog. Both
     * codes are removed first, so calling with isFinish true and then false within 3 s keeps the
     * activity open.
     */
    public void showOnlyTipsDialog(String tips, boolean isError, boolean isFinish) {
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showNoButtonDialog(tips, isError);
            tipsDialog.setCancelable(false);
            if (handler != null) {
                handler.removeMessages(0);
                handler.removeMessages(1);
                if (isFinish) {
                    handler.sendEmptyMessageDelayed(0, 3000);
                } else {
                    handler.sendEmptyMessageDelayed(1, 3000);
                }
            }
        }
    }


    /**
     * No timer is posted; the dialog stays until another call hides it.
     */
    public void showCleanWater(String tips) {
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showWaterFilterCleaning(tips, false);//焦点失去不消失
        }
    }

    /**
     * Passes a null listener for the button, leaving its behaviour to TipsDialog.
     */
    public void showCleanFinish(String tips, String buttonName) {
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showWaterFilterCleanFinish(tips, buttonName, null);
        }
    }

    /**
     * Same as the four-argument form with a 3000 ms delay.
     */
    public void showOnlyTipsDialog(String tips, int floor, boolean isFinish) {
        showOnlyTipsDialog(tips, floor, isFinish, 3000);
    }

    /**
     * str 提示文字
     * floor 多少楼
     * isFinish 消失后是否直接结束Activity
     * delyTime 提示信息显示时间长
     */
    public void showOnlyTipsDialog(String tips, int floor, boolean isFinish, int delyTime) {
        // Posts to handler without a null check, so it must be called between onCreate and
        // onDestroy. Example: delyTime 5000 with isFinish true finishes the activity five seconds
        // later.
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showNoButtonDialog(tips, floor);
            tipsDialog.setCancelable(false);
            handler.removeMessages(0);
            handler.removeMessages(1);
            if (isFinish) {
                handler.sendEmptyMessageDelayed(0, delyTime);
            } else {
                handler.sendEmptyMessageDelayed(1, delyTime);
            }
        }
    }

    /**
     * Uses the hint string as title and the i_get_it label; the button only hides the dialog.
     */
    public void showDialogWithTips(String tips) {
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showDialogWithTips(getString(R.string.hint),
                    tips, getString(R.string.i_get_it), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideTipsDialog();
                        }
                    });
        }
    }

    /**
     * Same as showDialogWithTips(String) with a null title; showDialogWithTipsNoTitle(String)
     * below behaves identically.
     */
    public void showDialogWithTipsNotitle(String tips) {
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showDialogWithTips(null,
                    tips, getString(R.string.i_get_it), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideTipsDialog();
                        }
                    });
        }
    }

    public void showDialogWithTipsNoTitle(String tips) {
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showDialogWithTips(null,
                    tips, getString(R.string.i_get_it), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideTipsDialog();
                        }
                    });
        }
    }

    /**
     * Title-less overload: showCancle is passed to TipsDialog, and the caller's listener handles
     * the confirm button.
     */
    public void showDialogWithTips(String tips, boolean showCancle, View.OnClickListener mOnclickListener) {
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showDialogWithTips(tips,
                    getString(R.string.i_get_it), mOnclickListener, showCancle);
        }
    }

    /**
     * 显示 直接返回时的提示弹出提示框
     *
     * @param tips
     * @param showCancle
     * @param mOnclickListener
     */
    public void showDialogWithTips(String tips, boolean showCancle, boolean isClickReturnOnclick, View.OnClickListener mOnclickListener) {
        // Adds isClickReturnOnclick, passed through unchanged to TipsDialog.
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showDialogWithTips(tips,
                    getString(R.string.i_get_it), mOnclickListener, showCancle, isClickReturnOnclick);
        }
    }

    /*****************eg: 您当前的可用网络是2G网络，请连接WiFi体验直饮水控制功能。还要显示三秒钟之后消失 ****************/
    public void showDialogWithTips(String tips, final int shouldFinish, int time) {
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showDialogWithTips(tips, getString(R.string.i_get_it), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTipsDialog();
                    handler.removeMessages(FINISH_DIALOG);
                }
            }, true, true);
            handler.removeMessages(FINISH_DIALOG);
            handler.sendEmptyMessageDelayed(FINISH_DIALOG, time);
        }
    }

    /**
     * Titled version of the same timed dialog. It shares code 3 with the overload above, so a
     * second call replaces the first one's countdown.
     */
    public void showDialogWithTips(String title, String tips, final int shouldFinish, int time) {
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showDialogWithTips(title, tips, getString(R.string.i_get_it), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTipsDialog();
                    handler.removeMessages(FINISH_DIALOG);
                }
            }, true, true);
            handler.removeMessages(FINISH_DIALOG);
            handler.sendEmptyMessageDelayed(FINISH_DIALOG, time);
        }
    }

    /**
     * Uses multiTipsDialog and code 4 instead, so it neither hides nor is hidden by the tipsDialog
     * calls; the button and the timer each dismiss it.
     */
    public void showMultiPrompDialogWithTips(String title, String tips, final int shouldFinish, int time) {
        if (!TextUtils.isEmpty(tips) && multiTipsDialog != null) {
            multiTipsDialog.dismiss();
            multiTipsDialog.showDialogWithTips(title, tips, getString(R.string.i_get_it), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    multiTipsDialog.dismiss();
                    handler.removeMessages(FINISH_MUTILE_DIALOG);
                }
            }, true, true);
            handler.removeMessages(FINISH_MUTILE_DIALOG);
            handler.sendEmptyMessageDelayed(FINISH_MUTILE_DIALOG, time);
        }
    }

    /**
     * The title is the hint string; the caller's listener decides whether the dialog closes on
     * click.
     */
    public void showDialogWithTips(String tips, String btnName, View.OnClickListener mOnclickListener) {
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showDialogWithTips(getString(R.string.hint), tips, btnName, mOnclickListener);
        }
    }


    /************
     * 还想把title替换成自己的文字
     ***********/
    public void showDialogWithTips(String title, String tips, String btnName, View.OnClickListener mOnclickListener) {
        // Same with a caller-given title, which may be null as in the NoTitle variants.
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showDialogWithTips(title, tips, btnName, mOnclickListener);
        }
    }

    public void showDialogWithTipsNoTitle(String tips, String btnName, View.OnClickListener mOnclickListener) {
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showDialogWithTips(null, tips, btnName, mOnclickListener);
        }
    }


    /**
     * Two-button form; both listeners come from the caller, so closing the dialog is their job.
     */
    public void showDialogWithTips(String tips, String leftBtnName, View.OnClickListener leftOnClickListener, String rightBtnName, View.OnClickListener rightOnClickListener) {
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showDialogWithTips(getString(R.string.hint), tips, leftBtnName, leftOnClickListener, rightBtnName, rightOnClickListener);
        }
    }

    /**
     * Same two-button form with a caller title; only content is tested for emptiness.
     */
    public void showDialogWithTipsHaveTitle(String title, String content, String leftBtnName, View.OnClickListener leftOnClickListener, String rightBtnName, View.OnClickListener rightOnClickListener) {
        if (!TextUtils.isEmpty(content) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showDialogWithTips(title, content, leftBtnName, leftOnClickListener, rightBtnName, rightOnClickListener);
        }
    }

    public void showDialogWithTipsNoTitle(String tips, String leftBtnName, View.OnClickListener leftOnClickListener, String rightBtnName, View.OnClickListener rightOnClickListener) {
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showDialogWithTips(null, tips, leftBtnName, leftOnClickListener, rightBtnName, rightOnClickListener);
        }
    }


    /**
     * Routes to the C2 layout of TipsDialog, with the same empty-text and null guard as the other
     * variants.
     */
    public void showC2DialogWithTipsNoTitle(String tips, String leftBtnName, View.OnClickListener leftOnClickListener, String rightBtnName, View.OnClickListener rightOnClickListener) {
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showC2DialogWithTips(null, tips, leftBtnName, leftOnClickListener, rightBtnName, rightOnClickListener);
        }
    }

    /**
     * Routes to the health layout of TipsDialog, with the same guard.
     */
    public void showHealthDialogWithTipsNoTitle(String tips, String leftBtnName, View.OnClickListener leftOnClickListener, String rightBtnName, View.OnClickListener rightOnClickListener) {
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showHealthDialogWithTips(null, tips, leftBtnName, leftOnClickListener, rightBtnName, rightOnClickListener);
        }
    }

    /**
     * resId is a drawable handed to the Z1TA image layout of TipsDialog.
     */
    public void showZ1TADialogWithTipsNoTitle(String tips, @DrawableRes int resId, String leftBtnName, View.OnClickListener leftOnClickListener, String rightBtnName, View.OnClickListener rightOnClickListener) {
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showZ1TAImageDialogWithTips(tips, resId, leftBtnName, leftOnClickListener, rightBtnName, rightOnClickListener);
        }
    }

    public void showImageDialogWithTipsNoTitle(String tips, String leftBtnName, View.OnClickListener leftOnClickListener, String rightBtnName, View.OnClickListener rightOnClickListener) {
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showImageDialogWithTips(tips, leftBtnName, leftOnClickListener, rightBtnName, rightOnClickListener);
        }
    }

    /**
     * Skipped while tipsDialog is already showing, so an open dialog is never replaced by this
     * one; the hideTipsDialog call then only closes smartRecipeTipsDialog.
     */
    public void showDialogWithImg(@DrawableRes int drawbleResId, String tips, String btnName, View.OnClickListener mOnclickListener) {
        if (!TextUtils.isEmpty(tips) && tipsDialog != null && !tipsDialog.isShowing()) {
            hideTipsDialog();
            tipsDialog.showDialogWithImg(drawbleResId, tips, btnName, mOnclickListener);
        }
    }

    /**
     * Same guard on smartRecipeTipsDialog; the hideTipsDialog call beforehand closes any open
     * tipsDialog.
     */
    public void showTitleContentWithImg(@DrawableRes int drawbleResId, String config, View.OnClickListener listener,
            View.OnClickListener btnListener) {
        if (!TextUtils.isEmpty(config) && smartRecipeTipsDialog != null && !smartRecipeTipsDialog.isShowing()) {
            hideTipsDialog();
            smartRecipeTipsDialog.showTitleContentWithImg(drawbleResId, config, listener, btnListener);
        }
    }

    /**
     * title must be non-empty; the listeners are passed unchanged in the order given.
     */
    public void showImageChooseWithTips(String title, int alpha, @DrawableRes int drawbleResId, View.OnClickListener listener,
            @DrawableRes int drawbleResId2, View.OnClickListener listener2, View.OnClickListener btnListener, View.OnClickListener leftButton) {
        if (!TextUtils.isEmpty(title) && smartRecipeTipsDialog != null && !smartRecipeTipsDialog.isShowing()) {
            hideTipsDialog();
            smartRecipeTipsDialog.showImageChooseWithTips(title, alpha, drawbleResId, listener, drawbleResId2, listener2, btnListener,
                    leftButton);
        }
    }

    /**
     * Forwards to smartRecipeTipsDialog; nothing happens before onCreate builds it.
     */
    public void clickLeftImg() {
        if (smartRecipeTipsDialog != null) {
            smartRecipeTipsDialog.clickLeftImg();
        }
    }

    public void clickRightImg() {
        if (smartRecipeTipsDialog != null) {
            smartRecipeTipsDialog.clickRightImg();
        }
    }


    /**
     * Closes both the tips dialog and the smart recipe dialog. Pending handler codes are left
     * alone, so a posted code 0 still finishes the activity.
     */
    public void hideTipsDialog() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
        if (smartRecipeTipsDialog != null) {
            smartRecipeTipsDialog.dismiss();
        }
    }

    public void showErrorDialog(String ss) {
        // Unlike the show methods, it neither checks for empty text or a null dialog nor hides an
        // open one first; its button only hides the dialog.
        getTipsDialog().showDialogWithImg(R.mipmap.search_euip_icon_warn, ss, getString(R.string.enter), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
            }
        });
    }

    /**
     * 添加新弹框
     *
     * @param ss
     * @param buttonTitle
     */
    protected void showErrorDialog(String ss, String buttonTitle) {
        // Same as the one-argument form, with a caller-chosen button label.
        getTipsDialog().showDialogWithImg(R.mipmap.search_euip_icon_warn, ss, buttonTitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
            }
        });
    }

    /**
     * The text is updated on every call, but the 15 000 ms timeout (code 2) is posted only when
     * the dialog was hidden, so repeated calls while it is visible do not extend it.
     */
    public void showLoading(String msg) {
        if (waitingDialog != null) {
            waitingDialog.setWaitingText(msg);
            if (!waitingDialog.isShowing()) {
                handler.removeMessages(2);
                waitingDialog.show();
                handler.sendEmptyMessageDelayed(2, 15 * 1000);
            }
        }
    }

    /**
     * 显示Loading
     * 传入按钮文字和方法   保障所有页面点击返回时视觉效果相同
     *
     * @param msg
     * @param btnName
     * @param mOnclickListener
     */
    public void showLoading(String msg, String btnName, View.OnClickListener mOnclickListener) {

        // Shows the button variant with no timeout; only hideWaitingDialog or a delay posted by
        // showLoadingDelayHide closes it.
        if (waitingDialog != null) {
            waitingDialog.setWaitingText(msg);
            if (!waitingDialog.isShowing()) {
                waitingDialog.showDialogWithTips(btnName, mOnclickListener);
            }
        }
    }


    /**
     * Shows the dialog without posting any timeout; showLoadingDelayHide posts code 2 itself after
     * calling this.
     */
    public void showLoading(String msg, int timeout) {
        if (waitingDialog != null) {
            waitingDialog.setWaitingText(msg);
            if (!waitingDialog.isShowing()) {
                waitingDialog.show();
            }
        }
    }

    /**
     * Replaces any pending code 1, including one from showOnlyTipsDialog, so the tips hide delay
     * ms from now; a pending code 0 is not touched.
     */
    public void delayHideTipsDialog(int delay) {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, delay);
    }

    public void showLoadingDelayHide(String msg, int delay) {
        showLoading(msg, delay);
        // The delay is in milliseconds, and -1 selects the default of 12 000 ms. Each call replaces
        // any earlier message 2. Handler sends any other negative delay
        // as 0, so the dialog hides at once.
        if (delay == -1) {
            delay = 12 * 1000;
        }
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, delay);
    }

    /**
     * Button variant of the overload above: the same -1 default and a single code 2, posted even
     * when the dialog was already showing.
     */
    public void showLoadingDelayHide(String msg, int delay, String btnName, View.OnClickListener mOnclickListener) {
        showLoading(msg, btnName,mOnclickListener);
        if (delay == -1) {
            delay = 12 * 1000;
        }
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, delay);
    }

    /**
     * Stores the listener in the shared field before showing, so it also hears later hides from
     * calls that pass no listener. Example: delay 5000 and hideWaitingDialog at 2000 ms gives
     * onLoadingHide(true); no hide before 5000 ms gives false.
     */
    public void showLoadingDelayHide(String msg, int delay, final LoadingDelayHideListener loadingDelayHideListener) {
        this.loadingDelayHideListener = loadingDelayHideListener;
        showLoadingDelayHide(msg, delay);
    }


    /**
     * Same as the listener overload, using the button variant of the loading dialog.
     */
    public void showLoadingDelayHide(String msg, int delay, final LoadingDelayHideListener loadingDelayHideListener, String btnName, View.OnClickListener mOnclickListener) {
        this.loadingDelayHideListener = loadingDelayHideListener;
        showLoadingDelayHide(msg, delay, btnName, mOnclickListener);
    }

    /**
     * Reports true only when a timeout was still pending, meaning the loading ended before its
     * delay; the dialog is dismissed either way.
     */
    public void hideWaitingDialog() {
        if (waitingDialog != null) {
            if (handler != null && handler.hasMessages(2)) {
                handler.removeMessages(2);
                if (loadingDelayHideListener != null) {
                    loadingDelayHideListener.onLoadingHide(true);
                }
            }
            waitingDialog.dismiss();
        }
    }

    /**
     * Null before onCreate.
     */
    public TipsDialog getTipsDialog() {
        return tipsDialog;
    }

    public WaitingDialog getWaitingDialog() {
        return waitingDialog;
    }

    /***************************  防止键盘自动弹出 start *******************************/
    private int mLastX;
    private int mLastY;
    /**
     * Set when a DOWN outside the focused EditText was swallowed, so the matching UP or CANCEL is
     * handled here as well.
     */
    private boolean mIsWaitingForTouchUp;
    /**
     * Used with mLastX and mLastY to tell a tap from a drag.
     */
    private long mLastTouchDownTimestamp;
    InputMethodManager inputMethodManager;
    protected InputMethodManager mInputMethodManager;
    /**
     * Evaluated per instance, so the logs carry the subclass name.
     */
    final String TAG = getClass().getSimpleName();

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Only DOWN can start the wait, and only while auto-hide is enabled; the UP branch below
        // runs on mIsWaitingForTouchUp alone, so disabling mid-gesture still completes it.
        if (mEnableAutoHideKeyboard && event.getAction() == MotionEvent.ACTION_DOWN) {
            View focusView = getCurrentFocus();
            if (isShouldHideKeyboard(focusView, event)) {
                LogHelper.e("++当前需要关闭软键盘，在这里将软键盘进行关闭 ACTION_DOWN");
                mIsWaitingForTouchUp = true;
                mLastTouchDownTimestamp = System.currentTimeMillis();
                mLastX = (int) event.getX();
                mLastY = (int) event.getY();
                // Consuming DOWN means no view receives this touch, so a tap outside the field
                // does not also click what lies under it.
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (mIsWaitingForTouchUp) {
                mIsWaitingForTouchUp = false;
                int x = (int) event.getX();
                int y = (int) event.getY();
                View focusView = getCurrentFocus();
                // Rechecked at UP: if focus has moved off an EditText, the event is passed on.
                if (isShouldHideKeyboard(focusView, event)) {
                    LogHelper.e("++当前需要关闭软键盘，在这里将软键盘进行关闭 ACTION_UP  or  ACTION_CANCEL");
                    Log.d(TAG, "dispatchTouchEvent: " + (Math.pow(x - mLastX, 2) + Math.pow(y - mLastY, 2)));
                    // A tap counts when the finger moved at most 20 px (squared distance 400) in
                    // under 500 ms. Example: DOWN at (100,200) and UP at (112,216) gives 144 + 256
                    // = 400 and hides; UP at (113,216) gives 425 and does not.
                    if (Math.pow(x - mLastX, 2) + Math.pow(y - mLastY, 2) <= 400 && System.currentTimeMillis() - mLastTouchDownTimestamp < 500) {
                        hideKeyboard(focusView.getWindowToken());
                        focusView.clearFocus();
                    }
                    // The UP is consumed whether or not the keyboard was hidden, matching the
                    // consumed DOWN.
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    //	判断是否需要关闭软键盘
    protected boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Returns true only for a focused EditText whose keyboard is not active, touched outside
        // its window bounds. A touch exactly on the border fails the strict comparisons and counts
        // as outside.
        if (v != null && (v instanceof EditText)) //判断得到的焦点控件是否包含EditText
        {
            // isKeyboardHide hides an active keyboard as a side effect and then returns true, so
            // this path returns false and the touch proceeds normally.
            if (isKeyboardHide((EditText) v))
                return false;
            int[] l = {0, 0};
            // Window coordinates, matching the event coordinates an activity receives in
            // dispatchTouchEvent.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // 保留点击EditText的事件
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                LogHelper.i("++点击edittext 忽略+++    isShouldHideKeyboard");
                return false;
            } else {
                LogHelper.i("++需要关闭键盘+++    isShouldHideKeyboard");
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the input method was active for the field and a hide was requested;
     * restartInput then resets the field's input connection.
     */
    private boolean isKeyboardHide(EditText mEdtText) {
        boolean isHide = false;
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager.isActive(mEdtText)) {
            mEdtText.requestFocus();
            // getCurrentFocus is relied on to be non-null here, because the field was taken from
            // it in dispatchTouchEvent.
            inputMethodManager.hideSoftInputFromWindow(this.getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            inputMethodManager.restartInput(mEdtText);
            isHide = true;
        }
        return isHide;
    }

    /**
     * 多种隐藏软件盘方法的其中一种
     *
     * @param token
     */
    protected void hideKeyboard(IBinder token) {
        // A null token, as from a view not attached to a window, is ignored.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 强制隐藏软键盘
     */
    public void hideKeyboard() {
        // Uses the decor view's token, so it works without knowing which view has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /***************************  防止键盘自动弹出  end *******************************/

    public void setEnableAutoHideKeyboard(boolean enableAutoHideKeyboard) {
        // Only future DOWN events are affected; a wait already started still finishes on its UP.
        mEnableAutoHideKeyboard = enableAutoHideKeyboard;
    }

    /***************************  下面的all方法防止子类没有重写不报错 *******************************/
    public void onEventMainThread(Object event) { }
    /**
     * Empty EventBus handlers, so a registered subclass need not declare every event type;
     * override them to react.
     */
    public void onEventMainThread(BaseEvent event) { }
    public void onEventMainThread(HttpRequestEvent event) { }

    /**
     * Shows a short toast on any registered screen that has not overridden this handler.
     */
    public void onEventMainThread(DoctorReply doctorReply) {
        LogHelper.e("============ 这个 方法调用了 BaseActivity-------" + this.getClass().getSimpleName() +
                "=====" + this.getClass().getClass().getSimpleName());
        Toast.makeText(getContext(), "你有新的医生信息", Toast.LENGTH_SHORT).show();

        LogHelper.e("================= 这个 方法调用了");
    }

}
