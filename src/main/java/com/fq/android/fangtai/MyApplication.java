package com.fq.android.fangtai;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.helper.DbHelper;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.XlinkManage;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.ui.health.bean.ChatMessageInfo;
import com.fq.android.fangtai.ui.health.bean.DoctorReply;
import com.fq.android.fangtai.ui.health.bean.ProblemClose;
import com.fq.android.fangtai.ui.health.db.HealthDbHelper;
import com.fq.android.fangtai.ui.health.db.dao.QuestionDetail;
import com.fq.android.fangtai.ui.health.db.response.QuestionDetailResponse;
import com.fq.android.fangtai.ui.health.utils.ChatUtils;
import com.fq.android.fangtai.utils.ACache;
import com.fq.android.fangtai.utils.AccesstokenUtil;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.LoginActivity;
import com.fq.android.fangtai.view.MyLoadViewFactory;
import com.fq.fangtai.logic.GetVersionLogic;
import com.fq.http.async.FQAsyncHttpClient;
import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.shizhefei.mvc.MVCHelper;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;

/**
 * Process-wide singleton. getInstance returns null until onCreate has run.
 */
public class MyApplication extends Application {
    private static MyApplication mInstance;

    /** Coordinates of the chosen college venue or shop (set by the venue lists and the location). */
    public static double lat;
    public static double lng;
    /** Coordinates of the phone, from the location service. */
    public static double currentLat;
    public static double currentLng;
    /** The city the cooking college shows, and the city the phone is in. */
    public static String CityCode = "";
    public static String CityName = "";
    public static String currentCityName = "";
    public static String currentCityCode = "";
    /** The status filter of the order lists: "" for all, else the status code. */
    public static String OrderStatus = "";
    /** The database DbHelper opens; null until DbHelper.getDbUtils/initDbUtils runs. */
    public static DbUtils dbUtils;
    /** Width of the screen in pixels, set in onCreate. */
    public static int screenWidth;
    /** Cookies handed to the web pages. */
    public static CookieStore cookieStore = new BasicCookieStore();
    /** The password typed at the last login or registration, kept for the account row. */
    private static String currentPwd;

    public boolean isLogin = false;
    /** Download progress in percent, and the running download, by owner (see HttpHelper.download). */
    public Map<String, Integer> progressDownload = new ConcurrentHashMap<String, Integer>();
    public Map<String, HttpHandler<File>> handlerDownload = new ConcurrentHashMap<String, HttpHandler<File>>();
    private final List<Activity> activityList = new ArrayList<Activity>();
    private final List<Object> managerList = new ArrayList<Object>();
    private BaseActivity currentActivity;
    private ACache mCache;
    private int height;
    private Handler mHandler;
    private Thread uiThread;
    private GetVersionLogic mGetVersion;
    private static String localCachePath;
    private static File cacheDir;

    public static MyApplication getInstance() {
        return mInstance;
    }

    public static MyApplication getApp() {
        return mInstance;
    }

    public static String getCurrentPwd() {
        return currentPwd;
    }

    public static void setCurrentPwd(String pwd) {
        currentPwd = pwd;
    }

    public Thread getUiThread() {
        return uiThread;
    }

    /**
     * Returns the version label followed by versionName, or a fallback message if the package info
     * can't be read.
     */
    public String getVersion() {
        PackageManager manager;
        PackageInfo info = null;
        String s = null;
        try {
            manager = this.getPackageManager();
            info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            s = getString(R.string.version_name) + version;
        } catch (Exception e) {
            e.printStackTrace();
            s = this.getString(R.string.can_not_find_version_name);
        }
        return s;
    }

    /**
     * @Description get local cache path
     */
    public static String getLocalCachePath() {
        // Computed once and kept in a static field. An empty value is treated as unset. Uses
        // <external>/Android/data/<package>/cache/ when storage is mounted, else
        // /data/data/<package>/cache/.
        if (localCachePath == null || localCachePath.equals("")) {
            boolean isSDCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (isSDCardExist) {
                localCachePath = Environment.getExternalStorageDirectory() + "/Android/data/"
                        + MyApplication.getInstance().getApplicationContext().getPackageName()
                        + "/cache/";
            } else {
                localCachePath = "/data/data/" + MyApplication.getInstance().getApplicationContext().getPackageName() + "/cache/";
            }
        }
        return localCachePath;
    }

    /**
     * @Description get ImageLoader cache path
     */
    public static File getFileCachePath() {
        // A single mkdir is enough because getCacheDir already exists.
        cacheDir = new File(MyApplication.getInstance().getCacheDir(), "imgcachedir");
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        return cacheDir;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set first: initImageLoader reaches getFileCachePath, which calls getInstance.
        mInstance = this;
        mHandler = new Handler();
        // onCreate runs on the main thread, so this records the UI thread for the HTTP client's
        // callbacks.
        uiThread = Thread.currentThread();
        FQAsyncHttpClient.setHandler(mHandler, uiThread);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The appliance SDK is started once here, before any screen logs in to it.
        XlinkManage.init(getApplicationContext());
        mGetVersion = new GetVersionLogic(new GetVersionLogic.GetVersionLogicInterface() {
            @Override
            public void onError(int errCode, String errorMsg) {
            }

            @Override
            public void onCancelReturn(String version) {
                if (!getVersion().equals(getString(R.string.version_name) + version)) {
                    BaseActivity activity = getCurrentActivity();
                    if (activity != null && !activity.isFinishing()) {
                        new AlertDialog.Builder(activity).setTitle("啊").setMessage("是否更新版本？").setPositiveButton("是", null).setNegativeButton("否", null).show();
                    }
                }
            }
        });
        FQAsyncHttpClient.mTokenExpired = new Runnable() {
            @Override
            public void run() {
                // Uses the application context because no activity is available here.
                LoadingActivity.loginOnTokenExpired(getApplicationContext());
            }
        };
        // Must run before any adapter calls ImageLoader.getInstance().displayImage.
        initImageLoader(getApplicationContext());
        MVCHelper.setLoadViewFractory(new MyLoadViewFactory());
    }

    public static void initImageLoader(Context context) {

        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // Two loader threads below normal priority keep scrolling responsive.
        config.threadPoolSize(2);
        config.threadPriority(Thread.NORM_PRIORITY - 1);
        config.denyCacheImageMultipleSizesInMemory();
        config.memoryCache(new WeakMemoryCache());
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 100 * 1024 * 1024 = 104,857,600 bytes, or 100 MB.
        config.diskCacheSize(100 * 1024 * 1024);
        config.diskCacheExtraOptions(480, 800, null);
        config.discCacheFileCount(100);
        config.diskCache(new UnlimitedDiskCache(getFileCachePath()));
        // LIFO loads the most recently requested images first, usually the rows currently on
        // screen.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();
        ImageLoader.getInstance().init(config.build());

    }

    @Override
    public void onTerminate() {
        for (Object manager : managerList) {
            if (EventBus.getDefault().isRegistered(manager)) {
                EventBus.getDefault().unregister(manager);
            }
        }
        managerList.clear();
        super.onTerminate();
    }

    public void post(Runnable r) {
        // Runs r on the main thread. Calling this before onCreate fails because mHandler is still
        // null.
        mHandler.post(r);
    }

    public void postDelayed(Runnable r, int delay) {
        // delay is in milliseconds.
        mHandler.postDelayed(r, delay);
    }

    boolean isFirstLoc = true;


    /**
     * The activity resumed last (view.BaseActivity sets itself in onResume); null before any.
     */
    public BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(BaseActivity activity) {
        currentActivity = activity;
    }

    /**
     * The app's small persistent key-value store (flags such as "isShowAdv", "isShowShade").
     */
    public ACache getCache() {
        if (mCache == null) {
            mCache = ACache.get(this);
        }
        return mCache;
    }

    /**
     * Activities that are open, in the order they were created.
     */
    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * Managers (singletons registered on EventBus) kept for the life of the process; they are
     * unregistered in onTerminate.
     */
    public void addManager(Object manager) {
        if (manager != null && !managerList.contains(manager)) {
            managerList.add(manager);
        }
    }

    /**
     * Runs r on the main thread: at once when called there, else posted.
     */
    public void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mHandler.post(r);
        }
    }

    /**
     * The visible height of the window in pixels, as MainActivity measured it.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * True while one of this app's activities is in the foreground.
     */
    public boolean isAppOnForeground() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forgets the logged-in account: its row, the cached table, its tokens and the kept password.
     */
    public void logout() {
        try {
            DbHelper.getDbUtils().deleteAll(AccountsTable.class);
        } catch (Exception e) {
            LogHelper.e("logout", e);
        }
        AccountManager.getInstance().clearAccount();
        AccesstokenUtil.getInstance().setUserAccesstoken(null);
        AccesstokenUtil.getInstance().setUserRefreshToken(null);
        currentPwd = null;
        isLogin = false;
    }

    /**
     * Opens the login screen on top of whatever is shown.
     */
    public void restartToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The account logged in on another phone (the appliance cloud pushed this one off): tell the
     * user, log out and open the login screen.
     */
    public void extrusion() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), R.string.account_login_elsewhere, Toast.LENGTH_LONG).show();
                logout();
                restartToLogin();
            }
        });
    }

    /**
     * A notification with msg that opens the app, for news that comes while it is in the
     * background.
     */
    public void showMsgPush(String msg) {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        String channel = "msg_push";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(channel, getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent open = launch == null ? null
                : PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, channel)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(msg)
                .setAutoCancel(true)
                .setContentIntent(open)
                .build();
        nm.notify(channel.hashCode(), notification);
    }

    /**
     * A doctor's summary (medical advice) pushed as a text reply: stored as a doctor message of its
     * problem, so the chat shows it also when it was closed while the push came.
     */
    public void getdoctorreply(DoctorReply doctorReply) {
        if (doctorReply == null || doctorReply.getProblem_id() == null) {
            return;
        }
        ChatMessageInfo info = new ChatMessageInfo();
        info.setType(1);
        info.setSendType(doctorReply.getType());
        info.setSendState(6);
        info.setContent(doctorReply.getText());
        HealthDbHelper.updateOtherDb(doctorReply.getProblem_id(), info);
    }

    /**
     * A doctor replied to a problem: fetches the problem from the health server and adds to the
     * stored chat the messages it does not hold yet (those after its last one).
     */
    public void getResttime(final Integer problemId) {
        AccountsTable account = AccountManager.getInstance().getAccountsTable();
        if (problemId == null || account == null || account.getId() == null) {
            return;
        }
        LogHelper.i("=========== 本地最后一条消息的时间" + HealthDbHelper.getRectentDBByProblem(problemId));
        CoreHttpApi.getQuestionDetail(account.getId(), String.valueOf(problemId), new FotileRequestCallBack() {
            @Override
            public void onResponse(int code, String response) {
                QuestionDetailResponse result = new Gson().fromJson(response, QuestionDetailResponse.class);
                QuestionDetail qd = HealthDbHelper.getQuestionByProblem_id(problemId);
                if (result != null && result.getProblem_detail() != null && qd != null && qd.getProblem_id() != 0) {
                    ChatUtils.updateMessageList(qd.getMessage_info(), result.getProblem_detail().getContent());
                    HealthDbHelper.installQuestion(qd);
                }
            }
        });
    }

    /**
     * The doctor or the server closed a problem: its stored copy is marked closed.
     */
    public void closeproblemReply(ProblemClose problemClose) {
        if (problemClose != null && problemClose.getProblem_id() != 0) {
            HealthDbHelper.updateOtherDbClose(problemClose.getProblem_id());
        }
    }
}
