/*
 * Pairs a count with a list of Operate entries and prints both through toString.
 */
package com.fq.android.fangtai.data;

import java.util.List;

public class OperateBean
{
	int count; //数量
	private List<Operate> list;

	public int getCount()
	{
		return count;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public List<Operate> getList()
	{
		return list;
	}

	public void setList(List<Operate> list)
	{
		this.list = list;
	}

	/**
	 * For example, with count 2 and no list set, this returns "OperateBean{count=2, list=null}".
	 */
	@Override
	public String toString()
	{
		return "OperateBean{" + "count=" + count + ", list=" + list + '}';
	}
}
