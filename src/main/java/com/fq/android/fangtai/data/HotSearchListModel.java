/*
 * Holds a reply made of an integer status, an error message and a list of Data entries; each entry
 * has a keyworld, a keyType, creation and change stamps, and two integer flags. Setters store
 * values and getters return them unchanged, with no checks.
 */
package com.fq.android.fangtai.data;

import java.util.List;

public class HotSearchListModel
{

	/**
	 * Stays 0 until setStatus is called, so a 0 here cannot tell an unset reply from one whose
	 * status really was 0.
	 */
	private int status;
	private String errorMessage;
	/**
	 * Null until setData runs; setData keeps the caller's list itself, so later edits to that list
	 * show up through getData.
	 */
	private List<Data> data;

	public void setStatus(int status)
	{
		this.status = status;
	}

	public int getStatus()
	{
		return status;
	}

	public void setErrorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}

	public void setData(List<Data> data)
	{
		this.data = data;
	}

	public List<Data> getData()
	{
		return data;
	}

	/**
	 * Data is a non-static inner class, so each instance needs an enclosing HotSearchListModel, as
	 * in model.new Data().
	 */
	public class Data
	{
		private int id;
		private String keyworld;
		private int keyType;
		private String createby;
		private String createat;
		private String modifyby;
		private String modifyat;
		/**
		 * isObligatory and isEnable are plain ints rather than booleans, and they default to 0
		 * when never set.
		 */
		private int isObligatory;
		private int isEnable;

		public void setId(int id)
		{
			this.id = id;
		}

		public int getId()
		{
			return id;
		}

		public void setKeyworld(String keyworld)
		{
			this.keyworld = keyworld;
		}

		public String getKeyworld()
		{
			return keyworld;
		}

		public void setKeyType(int keyType)
		{
			this.keyType = keyType;
		}

		public int getKeyType()
		{
			return keyType;
		}

		public void setCreateby(String createby)
		{
			this.createby = createby;
		}

		public String getCreateby()
		{
			return createby;
		}

		public void setCreateat(String createat)
		{
			this.createat = createat;
		}

		public String getCreateat()
		{
			return createat;
		}

		public void setModifyby(String modifyby)
		{
			this.modifyby = modifyby;
		}

		public String getModifyby()
		{
			return modifyby;
		}

		public void setModifyat(String modifyat)
		{
			this.modifyat = modifyat;
		}

		public String getModifyat()
		{
			return modifyat;
		}

		public void setIsObligatory(int isObligatory)
		{
			this.isObligatory = isObligatory;
		}

		public int getIsObligatory()
		{
			return isObligatory;
		}

		public void setIsEnable(int isEnable)
		{
			this.isEnable = isEnable;
		}

		public int getIsEnable()
		{
			return isEnable;
		}
	}
}
