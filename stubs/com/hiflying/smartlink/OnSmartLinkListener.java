// Stand-in for HiFlying SmartLink's OnSmartLinkListener: a module joined (onLinked), the run ended (onCompleted),
// or no module answered in time (onTimeOut).
package com.hiflying.smartlink;

public interface OnSmartLinkListener {
    void onLinked(SmartLinkedModule module);

    void onCompleted();

    void onTimeOut();
}
