/*
 * Holds an order reply: an outer status, an error message and a Data record carrying the order's
 * ids, prices, overtime values, receiver details, creation info and status. Every Data field is a
 * String, so prices and times come back as text, and setters and getters pass values through
 * unchecked.
 */
package com.fq.android.fangtai.data;

public class OrderCreateBean
{

	/**
	 * The outer status is separate from Data.status; either one can be set without the other
	 * changing.
	 */
	private String status;
	private String errorMessage;
	/**
	 * Null until setData runs, so getData().getPayPrice() throws NullPointerException before then.
	 */
	private Data data;

	public void setStatus(String status)
	{
		this.status = status;
	}

	public String getStatus()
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

	public void setData(Data data)
	{
		this.data = data;
	}

	public Data getData()
	{
		return data;
	}

	/**
	 * Data is a non-static inner class, so a new one needs an enclosing bean, as in bean.new
	 * Data().
	 */
	public class Data
	{
		private String uuid;
		private String indentNumber;
		private String otRemark;
		private String userUuid;
		private String shopUuid;
		private String comeputType;
		/**
		 * carriage, totalPrice and payPrice are text; to add or compare amounts, parse them, for
		 * example with new BigDecimal, which throws on null or non-numeric text. Nothing here
		 * links payPrice to totalPrice or carriage, and no sum is computed.
		 */
		private String carriage;
		private String totalPrice;
		private String payPrice;
		/**
		 * The four overtime values are separate Strings, with no unit attached and no parsing
		 * applied here.
		 */
		private String overtimeUnpaid;
		private String overtimeReceive;
		private String overtimeService;
		private String overtimeRefund;
		private String receiveAdress;
		private String receiver;
		private String phone;
		private String remark;
		/**
		 * createdTime is text, so sorting by it as strings matches time order only if every value
		 * uses the same fixed-width format.
		 */
		private String createdTime;
		private String createrUuid;
		/**
		 * This status belongs to the order record and is independent of the outer reply status.
		 */
		private String status;
		private String enabled;
		/**
		 * version is plain text held beside status and enabled; nothing here changes it when other
		 * fields are set.
		 */
		private String version;

		public void setUuid(String uuid)
		{
			this.uuid = uuid;
		}

		public String getUuid()
		{
			return uuid;
		}

		public void setIndentNumber(String indentNumber)
		{
			this.indentNumber = indentNumber;
		}

		public String getIndentNumber()
		{
			return indentNumber;
		}

		public void setOtRemark(String otRemark)
		{
			this.otRemark = otRemark;
		}

		public String getOtRemark()
		{
			return otRemark;
		}

		public void setUserUuid(String userUuid)
		{
			this.userUuid = userUuid;
		}

		public String getUserUuid()
		{
			return userUuid;
		}

		public void setShopUuid(String shopUuid)
		{
			this.shopUuid = shopUuid;
		}

		public String getShopUuid()
		{
			return shopUuid;
		}

		public void setComeputType(String comeputType)
		{
			this.comeputType = comeputType;
		}

		public String getComeputType()
		{
			return comeputType;
		}

		public void setCarriage(String carriage)
		{
			this.carriage = carriage;
		}

		public String getCarriage()
		{
			return carriage;
		}

		public void setTotalPrice(String totalPrice)
		{
			this.totalPrice = totalPrice;
		}

		public String getTotalPrice()
		{
			return totalPrice;
		}

		public void setPayPrice(String payPrice)
		{
			this.payPrice = payPrice;
		}

		public String getPayPrice()
		{
			return payPrice;
		}

		public void setOvertimeUnpaid(String overtimeUnpaid)
		{
			this.overtimeUnpaid = overtimeUnpaid;
		}

		public String getOvertimeUnpaid()
		{
			return overtimeUnpaid;
		}

		public void setOvertimeReceive(String overtimeReceive)
		{
			this.overtimeReceive = overtimeReceive;
		}

		public String getOvertimeReceive()
		{
			return overtimeReceive;
		}

		public void setOvertimeService(String overtimeService)
		{
			this.overtimeService = overtimeService;
		}

		public String getOvertimeService()
		{
			return overtimeService;
		}

		public void setOvertimeRefund(String overtimeRefund)
		{
			this.overtimeRefund = overtimeRefund;
		}

		public String getOvertimeRefund()
		{
			return overtimeRefund;
		}

		public void setReceiveAdress(String receiveAdress)
		{
			this.receiveAdress = receiveAdress;
		}

		public String getReceiveAdress()
		{
			return receiveAdress;
		}

		public void setReceiver(String receiver)
		{
			this.receiver = receiver;
		}

		public String getReceiver()
		{
			return receiver;
		}

		public void setPhone(String phone)
		{
			this.phone = phone;
		}

		public String getPhone()
		{
			return phone;
		}

		public void setRemark(String remark)
		{
			this.remark = remark;
		}

		public String getRemark()
		{
			return remark;
		}

		public void setCreatedTime(String createdTime)
		{
			this.createdTime = createdTime;
		}

		public String getCreatedTime()
		{
			return createdTime;
		}

		public void setCreaterUuid(String createrUuid)
		{
			this.createrUuid = createrUuid;
		}

		public String getCreaterUuid()
		{
			return createrUuid;
		}

		public void setStatus(String status)
		{
			this.status = status;
		}

		public String getStatus()
		{
			return status;
		}

		public void setEnabled(String enabled)
		{
			this.enabled = enabled;
		}

		public String getEnabled()
		{
			return enabled;
		}

		public void setVersion(String version)
		{
			this.version = version;
		}

		public String getVersion()
		{
			return version;
		}

	}
}
