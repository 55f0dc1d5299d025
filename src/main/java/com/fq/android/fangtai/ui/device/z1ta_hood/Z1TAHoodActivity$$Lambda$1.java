package com.fq.android.fangtai.ui.device.z1ta_hood;

/**
 * Runnable that holds the activity and, when run, calls its _lambda$initDeviceData$0 on whichever
 * thread runs it.
 */
final /* synthetic */ class Z1TAHoodActivity$$Lambda$1 implements Runnable {
    private final Z1TAHoodActivity arg$1;

    private Z1TAHoodActivity$$Lambda$1(Z1TAHoodActivity z1TAHoodActivity) {
        this.arg$1 = z1TAHoodActivity;
    }

    private static Runnable get$Lambda(Z1TAHoodActivity z1TAHoodActivity) {
        return new Z1TAHoodActivity$$Lambda$1(z1TAHoodActivity);
    }

    public static Runnable lambdaFactory$(Z1TAHoodActivity z1TAHoodActivity) {
        return new Z1TAHoodActivity$$Lambda$1(z1TAHoodActivity);
    }

    public void run() {
        this.arg$1._lambda$initDeviceData$0();
    }
}
