// Stand-in for Mob's OnekeyShare share dialog. No platform is reachable here: show() ends with
// onCancel, posted to the main thread. The content is not kept, as nothing leaves the machine.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private PlatformActionListener callback;
    private String platform;

    public void disableSSOWhenAuthorize() {
    }

    public void setNotification(int icon, String title) {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImagePath(String imagePath) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /**
     * Unlike Mob's OnekeyShare, which opens a share dialog, this show() displays nothing and, only
     * when a callback is set, posts onCancel with ACTION_SHARE to the main thread.
     */
    public void show(Context context) {
        final PlatformActionListener listener = callback;
        final Platform chosen = new Platform(platform);
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(chosen, Platform.ACTION_SHARE);
            }
        });
    }
}
