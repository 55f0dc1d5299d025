// Stand-in for Apache Cordova-Android's CordovaInterfaceImpl: keeps the plugin waiting for an activity
// result and hands the result to it.
package org.apache.cordova;

import android.app.Activity;
import android.content.Intent;

public class CordovaInterfaceImpl implements CordovaInterface {

    protected Activity activity;
    protected CordovaPlugin activityResultCallback;
    protected int activityResultRequestCode;

    public CordovaInterfaceImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
        activityResultCallback = command;
        activityResultRequestCode = requestCode;
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    /** Routes an activity result to the plugin that asked for it; false when none waits for it. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        CordovaPlugin callback = activityResultCallback;
        if (callback == null || requestCode != activityResultRequestCode) {
            return false;
        }
        activityResultCallback = null;
        callback.onActivityResult(requestCode, resultCode, intent);
        return true;
    }
}
