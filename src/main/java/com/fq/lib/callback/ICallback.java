package com.fq.lib.callback;

/**
 * @file ICallback
 * @description: 回调基接口
 */

public interface ICallback {
    /**
     * Param is typed Object, so each implementation must cast it to whatever its caller passes.
     */
    void doCallback(Object param);
}
