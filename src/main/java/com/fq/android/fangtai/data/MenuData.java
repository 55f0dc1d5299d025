/*
 * Holds five lists of strings, each stored and returned whole through its own setter and getter;
 * nothing here adds, removes or checks elements.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * 功能：菜谱详情页实体类
 */

public class MenuData
{
	/**
	 * All five lists start null until their setters run, so iterating any of them before then
	 * throws NullPointerException.
	 */
	private List<String> billOfMaterialsList; // 原料
	private List<String> cookingStepsList; // 制作步骤
	private List<String> dryingWorkList;
	private List<String> askEveryoneList;
	private List<String> recommendedRecipesList;

	public List<String> getBillOfMaterialsList()
	{
		return billOfMaterialsList;
	}

	/**
	 * Stores the caller's list object, not a copy, so adding to that list afterwards also changes
	 * what getBillOfMaterialsList returns.
	 */
	public void setBillOfMaterialsList(List<String> billOfMaterialsList)
	{
		this.billOfMaterialsList = billOfMaterialsList;
	}

	public List<String> getCookingStepsList()
	{
		return cookingStepsList;
	}

	public void setCookingStepsList(List<String> cookingStepsList)
	{
		this.cookingStepsList = cookingStepsList;
	}

	public List<String> getDryingWorkList()
	{
		return dryingWorkList;
	}

	public void setDryingWorkList(List<String> dryingWorkList)
	{
		this.dryingWorkList = dryingWorkList;
	}

	public List<String> getAskEveryoneList()
	{
		return askEveryoneList;
	}

	public void setAskEveryoneList(List<String> askEveryoneList)
	{
		this.askEveryoneList = askEveryoneList;
	}

	public List<String> getRecommendedRecipesList()
	{
		return recommendedRecipesList;
	}

	public void setRecommendedRecipesList(List<String> recommendedRecipesList)
	{
		this.recommendedRecipesList = recommendedRecipesList;
	}
}
