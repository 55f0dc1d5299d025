/*
 * Holds one public, non-final static String field that any code can read or reassign.
 */
package com.fq.android.fangtai.utils;

public class ServerReqAddress
{

	public static String UPDATA_VERSION_REQ = "版本更新地址";
}
