// Stand-in for Apache Cordova-Android's CordovaPlugin (only what the app uses: a receiver of activity
// results started through CordovaInterface.startActivityForResult). The served Cordova 10+ needs AndroidX
// and lacks SystemWebChromeClient.openFileChooser, which the app overrides.
package org.apache.cordova;

import android.content.Intent;

public class CordovaPlugin {

    /** Called with the result of an activity this plugin started. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
