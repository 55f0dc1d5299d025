/*
 * Tracks device command tasks by id and reacts to their send results through one shared state
 * listener. enqueueTask attaches that listener and runs the task. The listener's callbacks then
 * store the task in mTasks on a non-negative send result or drop it, and park some failed tasks in
 * mPendingRetryTasks so runRetryTasks can send them again. Responses are matched back through
 * getTask and finishTask, and the timeout, finish, cancel and checksum callbacks remove the id
 * from both maps. init must run on the main thread before postOnMainThread or handleSendDataRet,
 * since both throw otherwise.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.core;

import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;

import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.ui.device.wangguan.v4.util.ByteUtil;
import com.fq.android.fangtai.ui.device.wangguan.v4.util.ThreadUtil;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;

import java.lang.ref.WeakReference;

public class CmdManager {
    /**
     * Created in init with the no-argument constructor, so it posts to the Looper of the thread
     * that called init, which init requires to be the main thread.
     */
    private Handler mHandler;
    private WeakReference<Context> mContext;
    private PipeDataListener mPipeDataListener;

    public void setPipeDataListener(PipeDataListener pipeDataListener) {
        mPipeDataListener = pipeDataListener;
    }

    public interface PipeDataListener {
        void handleSendPipeDataRet(Task task, int ret);

        void onSendLocalPipeDataSuccess(Task task);

        void onSendLocalPipeDataError(Task task, int error);
    }

    public void init(Context context) {
        if (!ThreadUtil.currentThreadIsMainThread()) {
            throw new IllegalStateException("init must invoke in main thread");
        }
        // Held weakly so the manager does not keep the context alive; once it is collected,
        // getContext throws.
        mContext = new WeakReference<>(context);
        mHandler = new Handler();
    }

    protected void postOnMainThread(Runnable runnable) {
        if (mHandler == null) {
            throw new NullPointerException("handler is null");
        }
        mHandler.post(runnable);
    }

    private Context getContext() {
        if (mContext == null) {
            throw new NullPointerException("context is null");
        }
        Context context = mContext.get();
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        return context;
    }

    /**
     * Tasks whose send returned a non-negative result, keyed by task id, until a terminal callback
     * or a failure removes them.
     */
    public final SparseArray<Task> mTasks = new SparseArray<>();
    /**
     * Tasks parked for a later resend: send result -2, or local pipe error 5.
     */
    private SparseArray<Task> mPendingRetryTasks = new SparseArray<>();

    private Task.TaskStateListener mTaskStateListener = new Task.TaskStateListener() {
        @Override
        public void handleSendDataRet(Task task, int ret) {
            Context context = getContext();
            if (context == null) {
                throw new NullPointerException("context is null");
            }
            // Cleared first so that a retried task whose resend now succeeds leaves the retry set.
            mPendingRetryTasks.remove(task.getId());
            if (ret < 0) {
                mTasks.remove(task.getId());
                switch (ret) {
                    case -6:
                        // On -6 the device is initialised again and the task is dropped, not
                        // retried.
                        XlinkAgent.getInstance().initDevice(task.getXDevice());
                        break;
                    case -2:
                        // 稍后重试
                        mPendingRetryTasks.put(task.getId(), task);
                        break;
                }
            } else {
                // A task enters mTasks only here, so getTask, finishTask and the duplicate check
                // in enqueueTask see it only after a non-negative send result.
                mTasks.put(task.getId(), task);
            }

            if (mPipeDataListener != null) {
                mPipeDataListener.handleSendPipeDataRet(task, ret);
            }
        }

        @Override
        public void onSendLocalPipeDataSuccess(Task task) {
            LogHelper.d("onSendLocalPipeDataSuccess: 发送数据" + task.getId() + "成功");
            if (mPipeDataListener != null) {
                mPipeDataListener.onSendLocalPipeDataSuccess(task);
            }
        }

        @Override
        public void onSendLocalPipeDataError(Task task, int error) {
            mTasks.remove(task.getId());
            mPendingRetryTasks.remove(task.getId());
            // -100 logs the command bytes as hex, 1 and 10 pass silently, 5 parks the task for
            // retry, and any other code is logged as an error.
            switch (error) {
                case -100:
                    LogHelper.d("发送数据超时：" + ByteUtil.bytesToHexString(task.getCmd().toBytes()));
                    break;
                case 1:
                case 10:
                    break;
                case 5:
                    LogHelper.d("控制设备失败,当前帐号未订阅此设备，请重新订阅");
                    // The task is already out of mTasks but stays here until runRetryTasks resends
                    // it.
                    mPendingRetryTasks.put(task.getId(), task);
                    break;
                default:
                    LogHelper.e("控制设备其他错误码:" + error);
                    break;
            }
            if (mPipeDataListener != null) {
                mPipeDataListener.onSendLocalPipeDataError(task, error);
            }
        }

        @Override
        public void onTaskTimeout(Task task) {
            LogHelper.d("onTaskTimeout: 发送数据" + task.getId() + "响应超时");
            mTasks.remove(task.getId());
            mPendingRetryTasks.remove(task.getId());
        }

        @Override
        public void onTaskFinish(Task task) {
            LogHelper.d("onTaskFinish: 发送数据" + task.getId() + "已响应");
            mTasks.remove(task.getId());
            mPendingRetryTasks.remove(task.getId());
        }

        @Override
        public void onTaskCancel(Task task) {
            LogHelper.d("onTaskCancel: 发送数据" + task.getId() + "已取消");
            mTasks.remove(task.getId());
            mPendingRetryTasks.remove(task.getId());
        }

        @Override
        public void onTaskCheckSumError(Task task) {
            LogHelper.d("onTaskCancel: 发送数据" + task.getId() + "校验失败");
            mTasks.remove(task.getId());
            mPendingRetryTasks.remove(task.getId());
        }
    };

    public synchronized void enqueueTask(Task task) {
        // The duplicate check covers only ids already in mTasks, that is, tasks with a
        // non-negative send result.
        if (mTasks.get(task.getId()) != null) {
            LogHelper.e("enqueueTask: enqueue same task id");
            return;
        }
        task.setTaskStateListener(mTaskStateListener);
        task.run();
    }

    public synchronized void cancelTask(int id) {
        Task task = mTasks.get(id);
        if (task == null) {
            LogHelper.w("cancelTask: missing msgId:" + id);
            return;
        }
        task.cancel();
    }

    public Task getTask(int id) {
        return mTasks.get(id);
    }

    /**
     * Linear scan that compares MAC addresses and returns the first match in key order, or null if
     * none matches.
     */
    public Task getTask(XDevice xDevice) {
        for (int i=0; i<mTasks.size(); i++) {
            if (mTasks.get(mTasks.keyAt(i)).getXDevice().getMacAddress().equals(xDevice.getMacAddress())) {
                return mTasks.get(mTasks.keyAt(i));
            }
        }
        return null;
    }

    public void finishTask(int id, Cmd response) {
        Task task = mTasks.get(id);
        if (task == null) {
            LogHelper.w("finishTask: missing msgId:" + id);
            return;
        }
        task.finish(response);
    }

    /**
     * Each task stays in the retry set until its next send result removes it;
     * clearPendingRetryTasks drops them without sending.
     */
    public void runRetryTasks() {
        for (int i = 0; i < mPendingRetryTasks.size(); i++) {
            enqueueTask(mPendingRetryTasks.get(mPendingRetryTasks.keyAt(i)));
        }
    }

    public int getPendingRetryTasksSize() {
        return mPendingRetryTasks.size();
    }

    public void clearPendingRetryTasks() {
        mPendingRetryTasks.clear();
    }

}
