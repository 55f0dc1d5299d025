/*
 * Wraps one device command as an RxJava OnSubscribe, so subscribing sends it. The Builder collects
 * the manager, device, id, command, report flag, listeners, parser and validator, and build copies
 * them into final fields. Each call builds a fresh Task with an inner TaskListener and enqueues it
 * on the CmdManager, so every subscription sends the command again. The inner listener forwards
 * each event to the optional caller listener and then ends the subscriber. On finish it emits the
 * response and completes unless the validator rejects it; on error or cancel it ends with onError.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.core;

import io.xlink.wifi.sdk.XDevice;

import rx.Observable;
import rx.Subscriber;

public class ObservableTask<T> implements Observable.OnSubscribe<T> {

    private final XDevice mXDevice;

    private final CmdManager mCmdManager;

    private final int mId;

    private final Cmd mCmd;

    private final boolean mNeedReport;

    private final Task.TaskStateListener mTaskStateListener;

    private final Task.TaskListener<T> mTaskListener;

    private final ResponseParser<T> mResponseParser;

    private final ResultValidator<T> mValidator;

    private ObservableTask(Builder<T> builder) {
        mCmdManager = builder.mCmdManager;
        mXDevice = builder.mXDevice;
        mId = builder.mId;
        mCmd = builder.mCmd;
        mNeedReport = builder.mNeedReport;
        mTaskStateListener = builder.mTaskStateListener;
        mTaskListener = builder.mTaskListener;
        mResponseParser = builder.mResponseParser;
        mValidator = builder.mValidator;
    }

    public static <T> Builder<T> newBuilder() {
        return new Builder<>();
    }

    @Override
    public void call(final Subscriber<? super T> subscriber) {
        Task.TaskListener<T> taskListener = new Task.TaskListener<T>() {
            @Override
            public void onTaskStart(Task task) {
                if (mTaskListener != null) {
                    mTaskListener.onTaskStart(task);
                }
            }

            @Override
            public void onTaskError(Task task, ERROR error) {
                if (mTaskListener != null) {
                    mTaskListener.onTaskError(task, error);
                }
                // The enum code is wrapped in Error so that onError receives a Throwable that
                // still carries it.
                subscriber.onError(new Error(error));
            }

            @Override
            public void onTaskCancel(Task task) {
                if (mTaskListener != null) {
                    mTaskListener.onTaskCancel(task);
                }
                // A cancel arrives as an Error whose code is null, which is how onError handlers
                // can tell it apart from a real error.
                subscriber.onError(new Error(null));
            }

            @Override
            public void onTaskFinish(Task task, T response) {
                // With no validator, every response is accepted. A false result reports
                // ERROR.INVALID to both the caller listener and the subscriber, and the caller's
                // onTaskFinish is not called.
                if (mValidator != null) {
                    try {
                        boolean valid = mValidator.isValid(response);
                        if (!valid) {
                            if (mTaskListener != null) {
                                mTaskListener.onTaskError(task, ERROR.INVALID);
                            }
                            subscriber.onError(new Error(ERROR.INVALID));
                            return;
                        }
                    } catch (Throwable throwable) {
                        // A throwing validator is reported to the caller listener as INVALID, but
                        // the subscriber gets the original throwable rather than an Error.
                        if (mTaskListener != null) {
                            mTaskListener.onTaskError(task, ERROR.INVALID);
                        }
                        subscriber.onError(throwable);
                        return;
                    }
                }
                // The caller listener runs before onNext, so its side effects happen before
                // downstream sees the value.
                if (mTaskListener != null) {
                    mTaskListener.onTaskFinish(task, response);
                }
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        };
        Task<T> task =
                new Task<>(mCmdManager, mXDevice, mId, mCmd, mNeedReport, mTaskStateListener, taskListener);
        task.setResponseParser(mResponseParser);
        // enqueueTask then sets the manager's own state listener on the task and runs it.
        mCmdManager.enqueueTask(task);
    }


    /**
     * Extends Throwable directly, not Exception, so catch blocks for Exception do not catch it.
     */
    public static class Error extends Throwable {
        public Task.TaskListener.ERROR error;

        public Error(Task.TaskListener.ERROR error) {
            this.error = error;
        }
    }

    public interface ResultValidator<T> {
        boolean isValid(T result);
    }

    /**
     * Fields that are never set stay null, 0 or false; build does not check them.
     */
    public static final class Builder<T> {

        private CmdManager mCmdManager;
        private XDevice mXDevice;
        private int mId;
        private Cmd mCmd;
        private boolean mNeedReport;
        private Task.TaskStateListener mTaskStateListener;
        private Task.TaskListener<T> mTaskListener;
        private ResponseParser<T> mResponseParser;
        private ResultValidator<T> mValidator;

        private Builder() {
        }

        public Builder<T> withCmdManager(CmdManager val) {
            mCmdManager = val;
            return this;
        }

        public Builder<T> withXDevice(XDevice val) {
            mXDevice = val;
            return this;
        }

        /**
         * CmdManager keys tasks by Task.getId(), and ResponseDispatcher looks them up by a
         * response's getSeq().
         */
        public Builder<T> withId(int val) {
            mId = val;
            return this;
        }

        public Builder<T> withCmd(Cmd val) {
            mCmd = val;
            return this;
        }

        public Builder<T> withNeedReport(boolean val) {
            mNeedReport = val;
            return this;
        }

        public Builder<T> withTaskStateListener(Task.TaskStateListener val) {
            mTaskStateListener = val;
            return this;
        }

        public Builder<T> withTaskListener(Task.TaskListener<T> val) {
            mTaskListener = val;
            return this;
        }

        public Builder<T> withResponseParser(ResponseParser<T> val) {
            mResponseParser = val;
            return this;
        }

        public Builder<T> withResultValidator(ResultValidator<T> val) {
            mValidator = val;
            return this;
        }

        public ObservableTask<T> build() {
            return new ObservableTask<>(this);
        }
    }
}
