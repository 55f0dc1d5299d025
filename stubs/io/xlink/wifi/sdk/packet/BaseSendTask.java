// Stand-in for the Xlink Wi-Fi SDK's BaseSendTask: one packet on its way, with its listener and resend timer.
package io.xlink.wifi.sdk.packet;

import io.xlink.wifi.sdk.callback.ResponseListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;

public abstract class BaseSendTask {
    protected static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "xlink-resend");
                    thread.setDaemon(true);
                    return thread;
                }
            });

    protected ScheduledFuture<?> resendFuture;
    protected Runnable resendTask;
    private final BasePacket packet;
    private final ResponseListener listener;
    private volatile boolean done;

    public BaseSendTask(BasePacket packet, ResponseListener listener, int count) {
        this.packet = packet;
        this.listener = listener;
    }

    public BasePacket getPacket() {
        return packet;
    }

    public ResponseListener getListener() {
        return listener;
    }

    public Object getTarget() {
        return packet.getDevice();
    }

    /** Arms the timer that resends the packet until an answer completes the task. */
    public abstract void scheduleResend();

    /** Marks the task answered (or given up) and stops its resend timer. */
    public void complete() {
        done = true;
        if (resendFuture != null) {
            resendFuture.cancel(false);
        }
    }

    public boolean isDone() {
        return done;
    }
}
