/*
 * Holds, as a single shared instance, the avatar addresses used in chat for the doctor and for the
 * user. The user address is read from the health database when the instance is built. The doctor
 * address starts empty and is filled in later through setDoctorHandler.
 */
package com.fq.android.fangtai.ui.health.bean;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.ui.health.db.HealthDbHelper;

import de.greenrobot.event.EventBus;

public class DoctorAndUserHandler {

	/**
	 * 单例
	 **/
	protected static DoctorAndUserHandler instance;

	/**
	 * 医生的头像的地址
	 */
	private String DoctorHandler = "";

	/**
	 * 用户的头像地址
	 */
	private String UserHandler = "";

	public DoctorAndUserHandler(){
		// Replaces the empty-string initializer with the picture stored in the user record, so the
		// value depends on the database at first access.
		UserHandler = HealthDbHelper.getUserInfortationDB().getUser_picture();
	}

	/**
	 * 获取单例
	 **/
	public static DoctorAndUserHandler getInstance(){
		// The instance is assigned before it is added as a manager and registered on EventBus. If
		// either later step throws, the exception is only logged and the instance is kept; if the
		// constructor throws, instance stays null.
		if(null == instance){
			try{
				instance = new DoctorAndUserHandler();
				MyApplication.getInstance().addManager(instance);
				EventBus.getDefault().register(instance);
			}catch(Exception e){
				LogHelper.e("初始化Manager",e);
			}
		}
		return instance;
	}

	public String getDoctorHandler(){
		return DoctorHandler;
	}

	public void setDoctorHandler(String DoctorHandler){
		this.DoctorHandler  = DoctorHandler;
	}

	public String getUserHandler(){
		return UserHandler;
	}

	public void setUserHandler(String UserHandler){
		// Logs the value being replaced, not the new one.
		LogHelper.w("==============DoctorAndUserHandler 设置UserHandler"+this.UserHandler);
		this.UserHandler = UserHandler;
	}

	@Override
	public String toString(){
		final StringBuffer sb = new StringBuffer("DoctorAndUserHandler{");
		sb.append("DoctorHandler='").append(DoctorHandler).append('\'');
		sb.append(", UserHandler='").append(UserHandler).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
