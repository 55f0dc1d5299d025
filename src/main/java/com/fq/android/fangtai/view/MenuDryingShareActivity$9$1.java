package com.fq.android.fangtai.view;

/**
 * Marks the QR picture as finished on the activity reached through the outer listener.
 */
class MenuDryingShareActivity$9$1 implements Runnable {
    final  MenuDryingShareActivity$9  outerListener;

    MenuDryingShareActivity$9$1(MenuDryingShareActivity$9 outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void run() {
        outerListener.activity.isQRPicFinish =  true;
    }
}
