/*
 * Callback for a loading hide, with a boolean isRunDelay flag.
 */
package com.fq.android.fangtai.listener;

public interface LoadingDelayHideListener {

    public void onLoadingHide(boolean isRunDelay);

}
