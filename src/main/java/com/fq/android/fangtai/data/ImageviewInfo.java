/*
 * Keeps one string in img_url, reached through getUrl and setUrl.
 */
package com.fq.android.fangtai.data;

public class ImageviewInfo
{
	public String getUrl()
	{
		return img_url;
	}

	public void setUrl(String url)
	{
		this.img_url = url;
	}

	private String img_url;
}
