package com.fq.android.fangtai.application;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;

import com.fq.android.fangtai.LoadingActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.MyLoadViewFactory;
import com.fq.fangtai.logic.GetVersionLogic;
import com.fq.http.async.FQAsyncHttpClient;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.shizhefei.mvc.MVCHelper;

import java.io.File;

/**
 * Process-wide singleton. getInstance returns null until onCreate has run.
 */
public class MyApplication extends Application {
    private static MyApplication mInstance;
    public boolean isLogin = false;
    private Handler mHandler;
    private Thread uiThread;
    private GetVersionLogic mGetVersion;
    private static String localCachePath;
    private static File cacheDir;

    public static MyApplication getInstance() {
        return mInstance;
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
        mGetVersion = new GetVersionLogic(new GetVersionLogic.GetVersionLogicInterface() {
            @Override
            public void onError(int errCode, String errorMsg) {
            }

            @Override
            public void onCancelReturn(String version) {
                if (!getVersion().equals(version)) {
                    new AlertDialog.Builder(getApplicationContext()).setTitle("啊").setMessage("是否更新版本？").setPositiveButton("是", null).setNegativeButton("否", null).show();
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

}
