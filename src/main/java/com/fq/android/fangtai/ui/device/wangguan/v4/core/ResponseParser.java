package com.fq.android.fangtai.ui.device.wangguan.v4.core;

/**
 * Turns a response Cmd into the result type T that a task delivers.
 */
public interface ResponseParser<T> {
    /**
     * 解析返回的命令
     * @param cmd 返回的命令
     * @return 解析后的结果对象
     */
    T parse(Cmd cmd);
}
