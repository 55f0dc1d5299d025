/*
 * An RxJava Subscriber that turns stream events into task callbacks: onStart becomes onTaskStart
 * and each onNext value becomes onTaskFinish. onError becomes onTaskError, or onTaskCancel when it
 * carries no error code. onCompleted does nothing, so a finished stream gives no extra callback.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.core;

import rx.Subscriber;

public abstract class TaskSubscriber<T> extends Subscriber<T> {

    public abstract void onTaskStart();

    public abstract void onTaskFinish(T result);

    public abstract void onTaskError(Task.TaskListener.ERROR error);

    public abstract void onTaskCancel();

    @Override
    public void onStart() {
        onTaskStart();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Throwables that are not ObservableTask.Error are reported as a cancel.
        if(e instanceof ObservableTask.Error){
            ObservableTask.Error error= (ObservableTask.Error) e;
            // A missing error code means the task was canceled
            if(error.error==null){
                onTaskCancel();
            }else {
                onTaskError(error.error);
            }
        }else {
            onTaskCancel();
        }
    }

    @Override
    public void onNext(T t) {
        onTaskFinish(t);
    }
}
