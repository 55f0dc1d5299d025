/*
 * Has public fields and no accessors; list starts null, and the static SelModelBean needs no outer
 * instance.
 */
package com.fq.android.fangtai.data;

import java.util.List;

public class MenuInfoCollectionSelData
{
	public String userId;
	public String refId;
	public int type;
	public String pictureUrl;
	public List<SelModelBean> list = null;

	public static class SelModelBean
	{
		public int favoriteListId;
		public int status;
	}
}
