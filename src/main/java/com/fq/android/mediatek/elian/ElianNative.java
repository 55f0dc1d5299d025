/*
 * Native bindings for a smart-connection library; LoadLib must succeed before any native method is
 * called.
 */
package com.fq.android.mediatek.elian;

public class ElianNative {
    public native int InitSmartConnection(String seckey,int custom_flag,int idx);
    public native int StartSmartConnection(String psk,String suid,String dummy);
    public native int StopSmartConnection();
    public native int GetLibVersion();
    public native int GetProtoVersion();

    public static boolean LoadLib() {
        boolean res = true;
        try {
            System.loadLibrary("elianjni");
        } catch (UnsatisfiedLinkError  e) {
            System.err.println("WARNING: Could not load elianjni library!");
            res = false;
        }
        return res;
    }
}
