/*
 * Static checks on the phone's network, each read afresh from the ConnectivityManager or
 * TelephonyManager system service of the given Context. Nothing is cached between calls.
 */
package com.fq.android.fangtai.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class ConnectivityHelper {
	
	public static boolean isConnected(Context ctx){
		ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, and the null check turns
		// that case into false instead of a crash.
		return (ni!=null) && ni.isConnected(); 
    }
	
	/**
	 *是否WiFi
	 */
	public static boolean isWifi(Context ctx){
		ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		TelephonyManager mTelephony = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		boolean isWifi = false;
		// With no active network the method returns false before reading the type.
		if (networkInfo == null) {
			return isWifi;
		}
		int netType = networkInfo.getType();
		int netSubtype = networkInfo.getSubtype();
		// The result is true only for TYPE_WIFI; every other type, the mobile UMTS branch
		// included, leaves isWifi false.
		if (netType == ConnectivityManager.TYPE_WIFI) {
			isWifi = true;
		} else if (netType == ConnectivityManager.TYPE_MOBILE && netSubtype == TelephonyManager.NETWORK_TYPE_UMTS && !mTelephony.isNetworkRoaming()) {
			isWifi = false;
		}
		return isWifi;
	}
	
	
	/**
	 *  是否3G网络
	 */
	public static boolean isUmts(Context ctx){
		TelephonyManager tm = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
		// Type codes are compared numerically, so any code at or above UMTS counts as true, LTE
		// included, except the 2G CDMA, 1xRTT and iDEN codes.
		int type = tm.getNetworkType();
		return type >=TelephonyManager.NETWORK_TYPE_UMTS
				&& type != TelephonyManager.NETWORK_TYPE_CDMA
				&& type != TelephonyManager.NETWORK_TYPE_1xRTT
				&& type != TelephonyManager.NETWORK_TYPE_IDEN;
	}
	
	/**
	 *  是否是2G网络
	 */
	public static boolean isEdge(Context ctx){
		TelephonyManager tm = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
		// Only the exact EDGE code matches, so any other network code returns false, GPRS
		// included.
		return tm.getNetworkType() ==TelephonyManager.NETWORK_TYPE_EDGE;
	}
}
