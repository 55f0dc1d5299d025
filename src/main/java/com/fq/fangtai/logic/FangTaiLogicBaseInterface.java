/*
 * Declares the shared error callback that each logic class's callback interface extends.
 */
package com.fq.fangtai.logic;

public interface FangTaiLogicBaseInterface {
    void onError(int errorCode, String errMsg);
}
