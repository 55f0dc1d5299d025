/*
 * Holds one info_msg text and its time string; the time is kept as plain text, unparsed.
 */
package com.fq.android.fangtai.data;

public class LogisticsModel
{

	private String info_msg;
	private String time;

	public String getInfo_msg()
	{
		return info_msg;
	}

	public void setInfo_msg(String info_msg)
	{
		this.info_msg = info_msg;
	}

	public String getTime()
	{
		return time;
	}

	public void setTime(String time)
	{
		this.time = time;
	}
}
