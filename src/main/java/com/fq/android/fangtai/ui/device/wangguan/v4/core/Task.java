/*
 * Runs one command against a device: it sends the command bytes through XlinkAgent, tracks
 * progress in a STATE field and reports the outcome once as a TaskResult. run() moves INIT to
 * PENDING and then to WAITING_RESPONSE or ERROR. After that, the pipe send callback, finish(),
 * cancel() or the timeout decides the end state. Two optional listeners are told of each step:
 * TaskStateListener gets low-level send and state events, and TaskListener gets start, result,
 * error and cancel. Other threads can block in getResult() until setResult() releases the one-shot
 * latch.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.core;

import android.util.Log;

import com.fq.android.fangtai.ui.device.wangguan.v4.util.ByteUtil;
import com.fq.android.fangtai.ui.device.wangguan.v4.util.ThreadUtil;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.listener.SendPipeListener;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class Task<T> {
    private Task.STATE mState = Task.STATE.INIT;
    /**
     * Count of one, so the first setResult() releases every waiter; later setResult() calls
     * replace mResult but cannot block again.
     */
    private final CountDownLatch mResultSignal = new CountDownLatch(1);
    private Task.TaskResult<T> mResult;
    private CmdManager mCmdManager;
    private ResponseParser<T> mResponseParser;
    private XDevice xDevice;
    protected Task.TaskStateListener mTaskStateListener;
    private Task.TaskListener<T> mTaskListener;
    private Task.TimeoutTask mTimeoutTask;
    private static final String TAG = "Task";
    private Cmd mCmd;
    private int mId;
    /**
     * One static Timer, so the timeouts of all tasks run one after another on a single shared
     * timer thread.
     */
    private static Timer sTimeoutTimerQueue = new Timer();
    private final boolean mNeedReport;
    /**
     * Send callback from the SDK; it is ignored unless the task is WAITING_RESPONSE, so late
     * callbacks after a finish, cancel or error change nothing.
     */
    private SendPipeListener mSendPipeListener = new SendPipeListener() {
        @Override
        public void onSendLocalPipeData(XDevice xDevice, int ret, int taskId) {
            if (Task.this.getState() != Task.STATE.WAITING_RESPONSE) {
                Log.w(TAG, "onSendLocalPipeData: task not in WAITING_RESPONSE state");
            } else {
                // A return code of 0 means the bytes went out, and any other value is handed to
                // handleSendDataError as the reason.
                switch (ret) {
                    case 0:
                        Task.this.handleSendDataSuccess();
                        break;
                    default:
                        Task.this.handleSendDataError(ret);
                }
            }

        }
    };


    public Task(CmdManager cmdManager, XDevice xDevice, int id, Cmd cmd, boolean needReport, Task.TaskStateListener stateListener, Task.TaskListener<T> taskListener) {
        this.mCmdManager = cmdManager;
        this.xDevice = xDevice;
        this.mId = id;
        this.mCmd = cmd;
        this.mTaskStateListener = stateListener;
        this.mTaskListener = taskListener;
        this.mNeedReport = needReport;
        // Default parser; setResponseParser() can replace it before a response arrives.
        mResponseParser = (ResponseParser<T>) new DefaultResponseParser();
    }

    public Task(CmdManager cmdManager, XDevice xDevice, int id, Cmd cmd, boolean needReport, Task.TaskListener<T> taskListener) {
        this(cmdManager, xDevice, id, cmd, needReport, null, taskListener);
    }

    /**
     * Synchronized, so two threads cannot both pass the INIT check and send the same task.
     */
    public synchronized void run() {
        if (this.mState != Task.STATE.INIT) {
            throw new IllegalStateException("don't run same task twice");
        } else {
            this.mState = Task.STATE.PENDING;
            Log.d(TAG, "runing task: " + this.mId + " -> [" + ByteUtil.bytesToHexWithSeperator(mCmd.toBytes()) + "]");
            if(mTaskListener!=null) {
                mTaskListener.onTaskStart(this);
            }
            // The same listener object is passed for every send; a negative return is treated as
            // an immediate send failure.
            int ret = XlinkAgent.getInstance().sendPipeData(this.xDevice, mCmd.toBytes(), mSendPipeListener);
            if(mTaskStateListener!=null){
                mTaskStateListener.handleSendDataRet(this,ret);
            }
            // If the state was set to CANCELED during the listener calls above, nothing more is
            // sent, reported or scheduled.
            if (this.mState != Task.STATE.CANCELED) {
                if (ret < 0) {
                    this.mState = Task.STATE.ERROR;
                    this.setResult(null, Task.TaskListener.ERROR.SEND_FAIL, false);
                    if(mTaskListener!=null) {
                        this.mTaskListener.onTaskError(this, Task.TaskListener.ERROR.SEND_FAIL);
                    }
                } else {
                    this.mState = Task.STATE.WAITING_RESPONSE;
                    // Without mNeedReport no timer is armed, and the task ends when
                    // handleSendDataSuccess calls finish(null).
                    if (mNeedReport) {
                        // Response must arrive within 10 s, otherwise the task times out
                        this.mTimeoutTask = new Task.TimeoutTask(this);
                        sTimeoutTimerQueue.schedule(this.mTimeoutTask, 10000L);
                    }
                }
            }
        }
    }

    public Task.STATE getState() {
        return this.mState;
    }

    /**
     * A non-null response that fails isValid() ends the task as ERROR with CONNECTION_ERROR.
     * Otherwise the response is parsed, a null response giving a null result, and the task
     * listener always gets onTaskFinish. The state becomes FINISH only if it was WAITING_RESPONSE.
     */
    public void finish(Cmd response) {

        if(response!=null&&!response.isValid()){
            if(this.mState==Task.STATE.WAITING_RESPONSE&&mTimeoutTask!=null){
                mTimeoutTask.cancel();
            }
            this.mState = Task.STATE.ERROR;

            if(mTaskStateListener!=null) {
                mTaskStateListener.onTaskCheckSumError(this);
            }

            this.setResult(null, Task.TaskListener.ERROR.CONNECTION_ERROR, false);
            if(mTaskListener!=null) {
                this.mTaskListener.onTaskError(this, Task.TaskListener.ERROR.CONNECTION_ERROR);
            }
        }else{
            if (this.mState == Task.STATE.WAITING_RESPONSE) {
                if (this.mTimeoutTask != null) {
                    this.mTimeoutTask.cancel();
                }

                this.mState = Task.STATE.FINISH;
                if(mTaskStateListener!=null) {
                    mTaskStateListener.onTaskFinish(this);
                }
            }

            // For a no-report task, handleSendDataSuccess calls finish(null), so the result is
            // null but error is null and canceled is false, which still reads as success.
            T result=null;
            if(response!=null) {
                result=mResponseParser.parse(response);
            }

            this.setResult(result, null, false);
            if(mTaskListener!=null) {
                mTaskListener.onTaskFinish(this,result);
            }
        }
    }

    /**
     * The state and state listener change only while WAITING_RESPONSE, but a canceled result is
     * always stored and the task listener is always told.
     */
    public void cancel() {

        if (this.mState == Task.STATE.WAITING_RESPONSE) {
            if (this.mTimeoutTask != null) {
                this.mTimeoutTask.cancel();
            }

            this.mState = Task.STATE.CANCELED;
            if(mTaskStateListener!=null) {
                this.mTaskStateListener.onTaskCancel(this);
            }
        }
        this.setResult((T) null, null, true);
        if(mTaskListener!=null) {
            this.mTaskListener.onTaskCancel(this);
        }

    }

    /**
     * Called on the main thread through CmdManager.postOnMainThread. It sets TIMEOUT only while
     * the task is still waiting for a response.
     */
    protected void handleTimeout() {
        // Checked again here because the state may change between the timer thread's check and
        // this main-thread call.
        if (this.mState != Task.STATE.WAITING_RESPONSE) {
            return;
        }
        Log.d(TAG, "task timeout: " + mId);
        this.mState = Task.STATE.TIMEOUT;

        if(mTaskStateListener!=null) {
            this.mTaskStateListener.onTaskTimeout(this);
        }

        this.setResult((T) null, Task.TaskListener.ERROR.TIMEOUT, false);
        if(mTaskListener!=null) {
            this.mTaskListener.onTaskError(this, Task.TaskListener.ERROR.TIMEOUT);
        }

    }

    /**
     * Ends the task as ERROR whatever the prior state, and the timer is stopped first when one may
     * be pending.
     */
    protected void handleSendDataError(final int reason) {
        Log.d(TAG, "handleSendDataError: "+mId+" | "+reason);
        if (this.mState == Task.STATE.WAITING_RESPONSE &&this.mTimeoutTask != null) {
            this.mTimeoutTask.cancel();
        }

        this.mState = Task.STATE.ERROR;

        if(mTaskStateListener!=null) {
            this.mTaskStateListener.onSendLocalPipeDataError(this, reason);
        }
        this.setResult((T) null, Task.TaskListener.ERROR.CONNECTION_ERROR, false);
        if(mTaskListener!=null) {
            this.mTaskListener.onTaskError(this, Task.TaskListener.ERROR.CONNECTION_ERROR);
        }
    }


    protected void handleSendDataSuccess() {
        // If the timeout fired before the send callback, the task is put back into
        // WAITING_RESPONSE. No new timer is armed.
        if(this.mState==STATE.TIMEOUT){
            this.mState=Task.STATE.WAITING_RESPONSE;
        }
        if(mTaskStateListener!=null) {
            mTaskStateListener.onSendLocalPipeDataSuccess(this);
        }
        if (!mNeedReport) {
            finish(null);
        }
    }


    /**
     * The result is stored before countDown(), so a thread woken from await() reads the new
     * mResult.
     */
    private void setResult(T resultData, Task.TaskListener.ERROR err, boolean canceled) {
        mResult = new Task.TaskResult<T>(resultData, err, canceled);
        this.mResultSignal.countDown();
    }

    /**
     * Blocks until some outcome is set; if the wait is interrupted it returns whatever mResult
     * holds, which may still be null.
     */
    public Task.TaskResult<T> getResult() {
        try {
            if (ThreadUtil.currentThreadIsMainThread()) {
                Log.w(TAG, "getResult in main thread !!!");
            }
            this.mResultSignal.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return mResult;
    }

    /**
     * Returns null when no outcome is set within timeoutMillis, so null means "not yet" and not a
     * failed task.
     */
    public Task.TaskResult<T> getResult(int timeoutMillis) {
        try {
            boolean arrived = this.mResultSignal.await(timeoutMillis, TimeUnit.MILLISECONDS);
            if (!arrived) {
                return null;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return mResult;
    }

    public ResponseParser getResponseParser() {
        return mResponseParser;
    }

    public void setResponseParser(ResponseParser responseParser) {
        this.mResponseParser = responseParser;
    }

    public String toString() {
        return "id:" + this.mId + " needreport:" + this.mNeedReport + " mCmd:" + mCmd + " xdevice:" + xDevice + " state:" + this.mState;
    }

    public int getId() {
        return mId;
    }

    /**
     * Takes a short but stores it in the int id field.
     */
    public void setId(short id) {
        this.mId = id;
    }

    public boolean isNeedReport() {
        return mNeedReport;
    }

    public Cmd getCmd() {
        return mCmd;
    }

    public void setCmd(Cmd cmd) {
        this.mCmd = cmd;
    }

    public XDevice getXDevice() {
        return xDevice;
    }

    public void setXDevice(XDevice xDevice) {
        this.xDevice = xDevice;
    }

    public void setState(Task.STATE state) {
        this.mState = state;
    }

    public CmdManager getCmdManager() {
        return mCmdManager;
    }

    public void setCmdManager(CmdManager cmdManager) {
        this.mCmdManager = cmdManager;
    }

    public Task.TaskStateListener getTaskStateListener() {
        return mTaskStateListener;
    }

    public void setTaskStateListener(Task.TaskStateListener taskStateListener) {
        this.mTaskStateListener = taskStateListener;
    }

    //////////////////////// state ///////////////////////////
    public enum STATE {
        INIT,
        PENDING,
        WAITING_RESPONSE,
        FINISH,
        ERROR,
        CANCELED,
        TIMEOUT
    }

    /**
     * error null with canceled false means success, and result may then be null.
     */
    public static class TaskResult<T> {
        public T result;
        public Task.TaskListener.ERROR error;
        public boolean canceled;

        public TaskResult(T result, Task.TaskListener.ERROR error, boolean canceled) {
            this.result = result;
            this.error = error;
            this.canceled = canceled;
        }
    }



    public static class TimeoutTask extends TimerTask {
        private final Task task;

        public TimeoutTask(Task task) {
            this.task = task;
        }

        /**
         * Runs on the shared timer thread and only posts to the main thread, where handleTimeout
         * changes state and calls listeners.
         */
        public void run() {
            if (this.task.mState == Task.STATE.WAITING_RESPONSE) {
                task.mCmdManager.postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        TimeoutTask.this.task.handleTimeout();
                    }
                });
            }
        }
    }


    ////////////////////////listener interface ////////////////////////////
    public interface TaskStateListener {
        void handleSendDataRet(Task task, int ret);

        void onTaskFinish(Task task);

        void onTaskCancel(Task task);

        void onTaskTimeout(Task task);

        void onTaskCheckSumError(Task task);

        void onSendLocalPipeDataSuccess(Task task);

        void onSendLocalPipeDataError(Task task, int reason);
    }


    public interface TaskListener<T> {
        enum ERROR {
            SEND_FAIL,
            CONNECTION_ERROR,
            TIMEOUT,
            INVALID,
            NOACCESSKEY
        }

        void onTaskStart(Task task);

        void onTaskFinish(Task task, T result);

        void onTaskError(Task task, Task.TaskListener.ERROR error);

        void onTaskCancel(Task task);
    }


}
