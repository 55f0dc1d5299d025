package com.fq.android.fangtai.ui.device.wangguan.v4.core;

/**
 * A frame exchanged with the gateway: its bytes, whether it checked out, and the sequence
 * (message id) that pairs a response with the task that sent the request.
 */
public interface Cmd {
    byte[] toBytes();

    boolean isValid();

    int getSeq();
}
