/*
 * Holds only a shared instance, made on the first getInstance call.
 */
package com.fq.android.fangtai.dao.util;

/**
 * 数据库 操作类
 */
public class HomeBeanDao {

    private static HomeBeanDao  baseDaoUtil;

    public  static HomeBeanDao getInstance(){
        if(baseDaoUtil==null)
            baseDaoUtil=new HomeBeanDao();
        return baseDaoUtil;
    }
}
