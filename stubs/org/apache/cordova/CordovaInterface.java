// Stand-in for Apache Cordova-Android's CordovaInterface: the host activity as plugins see it.
package org.apache.cordova;

import android.app.Activity;
import android.content.Intent;

public interface CordovaInterface {

    /** Starts an activity; its result goes to the plugin's onActivityResult. */
    void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode);

    Activity getActivity();
}
