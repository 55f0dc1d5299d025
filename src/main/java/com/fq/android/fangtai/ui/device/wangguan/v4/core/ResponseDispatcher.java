/*
 * Routes each incoming response. If its sequence number matches a task in the manager, that task
 * is finished; otherwise the resolver handles the response.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.core;

import io.xlink.wifi.sdk.XDevice;

public class ResponseDispatcher {
    private CmdManager mCmdManager;
    private ResponseResolver mResponseResolver;

    public ResponseDispatcher(CmdManager cmdManager, ResponseResolver responseResolver) {
        mCmdManager = cmdManager;
        mResponseResolver = responseResolver;
    }

    public void dispatch(XDevice xDevice, Cmd response) {
        // Only tasks in mTasks can match, that is, those whose send returned a non-negative
        // result.
        Task task = mCmdManager.getTask(response.getSeq());
        if (task == null) {
            mResponseResolver.resolve(xDevice, response);
        } else {
            mCmdManager.finishTask(response.getSeq(), response);
        }
    }
}
