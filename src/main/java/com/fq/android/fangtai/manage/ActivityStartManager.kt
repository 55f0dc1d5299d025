/*
 * Exposes a companion goHomePageActivity call that performs no work.
 */
package com.fq.android.fangtai.manage

class ActivityStartManager {

    companion object {
        fun goHomePageActivity() {
        }
    }
}
