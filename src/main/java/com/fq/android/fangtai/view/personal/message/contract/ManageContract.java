package com.fq.android.fangtai.view.personal.message.contract;

/**
 * 加入一个管理接口，对一些item的状态修改，另外有些判断条件的接口，比如获取状态，
 * 哪些条件可以改变状态，这是一个接口
 */
public interface ManageContract {

    /**
     * 返回管理的状态
     * @return
     */

     boolean getStatus();

    /**
     * 返回管理操作的结果--true表示需要刷新，false表示不需刷新
     * @return
     */
     boolean manageItem();
}
