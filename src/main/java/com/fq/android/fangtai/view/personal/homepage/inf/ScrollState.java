/*
 * Direction of the last scroll step, passed to listeners when a touch ends.
 */
package com.fq.android.fangtai.view.personal.homepage.inf;

public enum ScrollState {
    STOP,
    UP,
    DOWN
}
