/*
 * Holds app-wide state in one lazily created instance: the recipe being worked on, a multi-thread
 * recipe list, dishwasher cleaning-curve data and intelligent times, three item times, and where a
 * screen was opened from. It also runs a ten-second reply watchdog. After sending a command, a
 * caller sets the waiting flag and calls startTiming. Then either a reply path clears the flag and
 * calls cancelTiming, or the runnable fires, shows a failure toast and clears the flag itself. It
 * also builds recipe IDs from the current time plus a random suffix.
 */
package com.fq.android.fangtai.manage;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.fq.android.fangtai.data.dishwasher.CleaningCurveBean;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.ui.multithread.MultiThreadRecipe;
import com.growingio.android.sdk.agent.VdsAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataManage {

    /**
     * Set once by getInstance and then shared by every caller.
     */
    private static DataManage instance = null;

    /**
     * Read by the watchdog runnable; if it is still true when the runnable runs, the failure toast
     * is shown.
     */
    private boolean isDialog = false;//true状态表示已经发送指令，但是还没有收到回复

    private String openFrom = "";

    //各项时间
    private double sprayItemTime = 1;
    /**
     * The spray, ultrasonic and turbulence item times all start at 1 until a setter changes them.
     */
    private double ultrasonicItemTime = 1;
    private double turbulenceItemTime = 1;

    List<MultiThreadRecipe> mRecipeList = new ArrayList<>();
    public RecipesBean recipesBean;

    /**
     * Created with the no-argument constructor, so it posts to the looper of whichever thread
     * first calls getInstance; that thread needs a looper or construction fails.
     */
    private Handler handler = new Handler();
    private Context mContext;

    //清洗曲线数据
    private CleaningCurveBean cleaningCurveBeanData;
    //Q8洗碗机 碗筷模式智能时间
    private int Q8DishWasherIntelligentBowlTime;
    //Q8洗碗机 果蔬模式智能时间
    private int Q8DishWasherIntelligentFruitTime;

    /**
     * Fires 10 seconds after startTiming; if no reply has cleared isDialog by then, it tells the
     * user the communication failed and resets the flag, so the next command starts from a cleared
     * state.
     */
    private Runnable runnable = new Runnable() {

        public void run() {
            if(isDialog){
                Toast toast = Toast.makeText(mContext,"通讯失败，请重新操作", Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                DataManage.getInstance().setDialog(false);
            }
        }
    };

    /**
     * Double-checked lazy creation: the outer null test skips the lock once the instance exists,
     * and the inner test stops two threads that both passed the outer test from each creating an
     * instance.
     */
    public static DataManage getInstance() {
        if (instance == null) {
            synchronized (MessageManage.class) {
                if (instance == null) {
                    instance = new DataManage();
                }
            }
        }
        return instance;
    }

    public void setRecipesBean(RecipesBean recipesBean){
        this.recipesBean = recipesBean;
    }

    public RecipesBean getRecipe() {
        return recipesBean;
    }

    public CleaningCurveBean getCleaningCurveBeanData() {
        return cleaningCurveBeanData;
    }

    public void setCleaningCurveBeanData(CleaningCurveBean cleaningCurveBeanData) {
        this.cleaningCurveBeanData = cleaningCurveBeanData;
    }

    public int getQ8DishWasherIntelligentBowlTime() {
        return Q8DishWasherIntelligentBowlTime;
    }

    public void setQ8DishWasherIntelligentBowlTime(int q8DishWasherIntelligentBowlTime) {
        Q8DishWasherIntelligentBowlTime = q8DishWasherIntelligentBowlTime;
    }

    public int getQ8DishWasherIntelligentFruitTime() {
        return Q8DishWasherIntelligentFruitTime;
    }

    public void setQ8DishWasherIntelligentFruitTime(int q8DishWasherIntelligentFruitTime) {
        Q8DishWasherIntelligentFruitTime = q8DishWasherIntelligentFruitTime;
    }

    public List<MultiThreadRecipe> getmRecipeList() {
        return mRecipeList;
    }

    public void setmRecipeList(List<MultiThreadRecipe> mRecipeList) {
        this.mRecipeList = mRecipeList;
    }

    public String getOpenFrom() {
        return openFrom;
    }

    public void setOpenFrom(String openFrom) {
        this.openFrom = openFrom;
    }

    public void setDialog(boolean isdialog) {
        this.isDialog = isdialog;
    }
    public boolean getIsDialog(){
        return isDialog;
    }

    public double getSprayItemTime() {
        return sprayItemTime;
    }

    public double getTurbulenceItemTime() {
        return turbulenceItemTime;
    }

    public double getUltrasonicItemTime() {
        return ultrasonicItemTime;
    }

    public void setSprayItemTime(double sprayItemTime) {
        this.sprayItemTime = sprayItemTime;
    }

    public void setUltrasonicItemTime(double ultrasonicItemTime){
        this.ultrasonicItemTime = ultrasonicItemTime;
    }

    public void setTurbulenceItemTime(double turbulenceItemTime){
        this.turbulenceItemTime = turbulenceItemTime;
    }

    public void startTiming(Context context) {
        // Keeps the application context rather than the passed one, since the runnable may run
        // after the calling screen is gone.
        mContext = context.getApplicationContext();
        // Each call posts another run, so calling twice without cancelTiming leaves two pending;
        // removeCallbacks in cancelTiming drops both.
        handler.postDelayed(runnable, 10 * 1000);

    }

    public void cancelTiming() {
        // Only removes pending runs; isDialog is left as it is, so the caller must clear it
        // separately.
        handler.removeCallbacks(runnable);
    }

    public Handler getHandler() {
        return handler;
    }

    public Runnable getRunnable() {
        return runnable;
    }

    /**
     * 生成菜谱ID
     */
    public String generateRecipesId() {
        // The pattern gives 14 digits, from year down to seconds, in the default time zone; two
        // IDs made in the same second differ only in the random tail from
        // XlinkUtils.getRandomString(10).
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");//设置日期格式
        String time = df.format(new Date());
        return time + XlinkUtils.getRandomString(10);
    }
}
