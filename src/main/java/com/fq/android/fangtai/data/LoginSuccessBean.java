/*
 * Holds a login reply in three layers: the outer object keeps a status, an error message, token
 * and expiry strings, and a Data record; Data keeps account fields and a UserInfomation record;
 * UserInfomation keeps profile fields. Every field except the two record links is a String, so
 * counts, page values and expiry come back as text, and any arithmetic needs the caller to parse
 * them. Setters store what they are given and getters return it unchanged, with no checks between
 * them.
 */
package com.fq.android.fangtai.data;

public class LoginSuccessBean
{

	/**
	 * A String here, while HotSearchListModel keeps its status as an int, so compare it as text
	 * with equals rather than with == or a number.
	 */
	private String status;
	private String errorMessage;
	/**
	 * Null until setData is called, so a chained read such as getData().getToken() throws
	 * NullPointerException before then.
	 */
	private Data data;
	private String authorize;
	/**
	 * expire_in is text, not a number; turning it into a duration means parsing it, and
	 * Integer.parseInt throws on a null or non-numeric value.
	 */
	private String expire_in;
	private String user_id;
	/**
	 * refresh_token and access_token are stored apart from Data.token; setting one does not change
	 * the other, so code that renews tokens must update each field it later reads.
	 */
	private String refresh_token;
	private String access_token;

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

	public void setAuthorize(String authorize)
	{
		this.authorize = authorize;
	}

	public String getAuthorize()
	{
		return authorize;
	}

	public void setExpire_in(String expire_in)
	{
		this.expire_in = expire_in;
	}

	public String getExpire_in()
	{
		return expire_in;
	}

	public void setUser_id(String user_id)
	{
		this.user_id = user_id;
	}

	public String getUser_id()
	{
		return user_id;
	}

	public void setRefresh_token(String refresh_token)
	{
		this.refresh_token = refresh_token;
	}

	public String getRefresh_token()
	{
		return refresh_token;
	}

	public void setAccess_token(String access_token)
	{
		this.access_token = access_token;
	}

	public String getAccess_token()
	{
		return access_token;
	}

	/**
	 * Data is a non-static inner class, so an instance needs an enclosing LoginSuccessBean, as in
	 * bean.new Data(); its fields are independent of the outer fields with the same names.
	 */
	public class Data
	{
		private String id;
		private String createat;
		private String createby;
		private String modifyat;
		private String modifyby;
		/**
		 * pageNum and pageSize are Strings here, so any paging arithmetic has to parse them first.
		 */
		private String pageNum;
		private String pageSize;
		private String accountName;
		/**
		 * password, realPassword, newPassword and realNewPassword are four separate fields with
		 * nothing linking them; setting one leaves the others as they were.
		 */
		private String password;
		private String realPassword;
		private String newPassword;
		private String realNewPassword;
		private String openId;
		private String loginType;
		private String source;
		/**
		 * This status is separate from the outer status field; each has its own setter, and
		 * neither copies the other.
		 */
		private String status;
		private String token;
		/**
		 * userBasket, userFavorite and userFollow are single Strings rather than lists, so
		 * whatever they hold is kept as one piece of text.
		 */
		private String userBasket;
		private String userFavorite;
		private String userFollow;
		/**
		 * Link to the profile record; it stays null until setUserInfomation is called, so reads
		 * through it must check for null first.
		 */
		private UserInfomation userInfomation;

		public void setId(String id)
		{
			this.id = id;
		}

		public String getId()
		{
			return id;
		}

		public void setCreateat(String createat)
		{
			this.createat = createat;
		}

		public String getCreateat()
		{
			return createat;
		}

		public void setCreateby(String createby)
		{
			this.createby = createby;
		}

		public String getCreateby()
		{
			return createby;
		}

		public void setModifyat(String modifyat)
		{
			this.modifyat = modifyat;
		}

		public String getModifyat()
		{
			return modifyat;
		}

		public void setModifyby(String modifyby)
		{
			this.modifyby = modifyby;
		}

		public String getModifyby()
		{
			return modifyby;
		}

		public void setPageNum(String pageNum)
		{
			this.pageNum = pageNum;
		}

		public String getPageNum()
		{
			return pageNum;
		}

		public void setPageSize(String pageSize)
		{
			this.pageSize = pageSize;
		}

		public String getPageSize()
		{
			return pageSize;
		}

		public void setAccountName(String accountName)
		{
			this.accountName = accountName;
		}

		public String getAccountName()
		{
			return accountName;
		}

		public void setPassword(String password)
		{
			this.password = password;
		}

		public String getPassword()
		{
			return password;
		}

		public void setRealPassword(String realPassword)
		{
			this.realPassword = realPassword;
		}

		public String getRealPassword()
		{
			return realPassword;
		}

		public void setNewPassword(String newPassword)
		{
			this.newPassword = newPassword;
		}

		public String getNewPassword()
		{
			return newPassword;
		}

		public void setRealNewPassword(String realNewPassword)
		{
			this.realNewPassword = realNewPassword;
		}

		public String getRealNewPassword()
		{
			return realNewPassword;
		}

		public void setOpenId(String openId)
		{
			this.openId = openId;
		}

		public String getOpenId()
		{
			return openId;
		}

		public void setLoginType(String loginType)
		{
			this.loginType = loginType;
		}

		public String getLoginType()
		{
			return loginType;
		}

		public void setSource(String source)
		{
			this.source = source;
		}

		public String getSource()
		{
			return source;
		}

		public void setStatus(String status)
		{
			this.status = status;
		}

		public String getStatus()
		{
			return status;
		}

		public void setToken(String token)
		{
			this.token = token;
		}

		public String getToken()
		{
			return token;
		}

		public void setUserBasket(String userBasket)
		{
			this.userBasket = userBasket;
		}

		public String getUserBasket()
		{
			return userBasket;
		}

		public void setUserFavorite(String userFavorite)
		{
			this.userFavorite = userFavorite;
		}

		public String getUserFavorite()
		{
			return userFavorite;
		}

		public void setUserFollow(String userFollow)
		{
			this.userFollow = userFollow;
		}

		public String getUserFollow()
		{
			return userFollow;
		}

		/**
		 * Stores the given object itself, so changes made to it later through its own setters also
		 * show up through getUserInfomation.
		 */
		public void setUserInfomation(UserInfomation userInfomation)
		{
			this.userInfomation = userInfomation;
		}

		public UserInfomation getUserInfomation()
		{
			return userInfomation;
		}

	}

	/**
	 * UserInfomation is an inner class of LoginSuccessBean itself, not nested inside Data, so it
	 * is created from the outer bean, as in bean.new UserInfomation(), and then passed to
	 * Data.setUserInfomation.
	 */
	public class UserInfomation
	{
		private String id;
		private String createat;
		private String createby;
		private String modifyat;
		private String modifyby;
		private String pageNum;
		private String pageSize;
		/**
		 * userId is a separate field from both the outer user_id and this record's id; nothing
		 * here keeps the three equal.
		 */
		private String userId;
		/**
		 * Each picture has an id field and a picture field side by side; they are stored
		 * independently, and setting one does not update the other.
		 */
		private String bgPictureId;
		private String bgPicture;
		private String titlePictureId;
		private String titlePicture;
		private String userType;
		private String nickName;
		private String sex;
		private String tel;
		private String email;
		private String level;
		/**
		 * count, buyCount and followCount are Strings, so numeric work needs parsing first;
		 * compared as text, "10".compareTo("9") is below zero because '1' sorts before '9'.
		 */
		private String count;
		private String buyCount;
		private String followCount;
		/**
		 * tester is text, not a boolean, so any check on it has to compare strings.
		 */
		private String tester;

		public void setId(String id)
		{
			this.id = id;
		}

		public String getId()
		{
			return id;
		}

		public void setCreateat(String createat)
		{
			this.createat = createat;
		}

		public String getCreateat()
		{
			return createat;
		}

		public void setCreateby(String createby)
		{
			this.createby = createby;
		}

		public String getCreateby()
		{
			return createby;
		}

		public void setModifyat(String modifyat)
		{
			this.modifyat = modifyat;
		}

		public String getModifyat()
		{
			return modifyat;
		}

		public void setModifyby(String modifyby)
		{
			this.modifyby = modifyby;
		}

		public String getModifyby()
		{
			return modifyby;
		}

		public void setPageNum(String pageNum)
		{
			this.pageNum = pageNum;
		}

		public String getPageNum()
		{
			return pageNum;
		}

		public void setPageSize(String pageSize)
		{
			this.pageSize = pageSize;
		}

		public String getPageSize()
		{
			return pageSize;
		}

		public void setUserId(String userId)
		{
			this.userId = userId;
		}

		public String getUserId()
		{
			return userId;
		}

		public void setBgPictureId(String bgPictureId)
		{
			this.bgPictureId = bgPictureId;
		}

		public String getBgPictureId()
		{
			return bgPictureId;
		}

		public void setBgPicture(String bgPicture)
		{
			this.bgPicture = bgPicture;
		}

		public String getBgPicture()
		{
			return bgPicture;
		}

		public void setTitlePictureId(String titlePictureId)
		{
			this.titlePictureId = titlePictureId;
		}

		public String getTitlePictureId()
		{
			return titlePictureId;
		}

		public void setTitlePicture(String titlePicture)
		{
			this.titlePicture = titlePicture;
		}

		public String getTitlePicture()
		{
			return titlePicture;
		}

		public void setUserType(String userType)
		{
			this.userType = userType;
		}

		public String getUserType()
		{
			return userType;
		}

		public void setNickName(String nickName)
		{
			this.nickName = nickName;
		}

		public String getNickName()
		{
			return nickName;
		}

		public void setSex(String sex)
		{
			this.sex = sex;
		}

		public String getSex()
		{
			return sex;
		}

		public void setTel(String tel)
		{
			this.tel = tel;
		}

		public String getTel()
		{
			return tel;
		}

		public void setEmail(String email)
		{
			this.email = email;
		}

		public String getEmail()
		{
			return email;
		}

		public void setLevel(String level)
		{
			this.level = level;
		}

		public String getLevel()
		{
			return level;
		}

		public void setCount(String count)
		{
			this.count = count;
		}

		public String getCount()
		{
			return count;
		}

		public void setBuyCount(String buyCount)
		{
			this.buyCount = buyCount;
		}

		public String getBuyCount()
		{
			return buyCount;
		}

		public void setFollowCount(String followCount)
		{
			this.followCount = followCount;
		}

		public String getFollowCount()
		{
			return followCount;
		}

		public void setTester(String tester)
		{
			this.tester = tester;
		}

		public String getTester()
		{
			return tester;
		}

	}
}
