/*
 * Stores a batch of recipes as eleven parallel lists, one per attribute, where position i in every
 * list describes the same recipe. Rows are appended through the two dataBeanSetter overloads and
 * read back through getters that hand out the bean's own lists. recipesDataBeanClear removes every
 * row at once, and the setters swap a whole list for another.
 */
package com.fq.android.fangtai.ui.device.communal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class C2Recipe_DataBean implements Serializable{

    private List<String> nameList = new ArrayList<>();
    private List<String> imgUrlList = new ArrayList<>();
    private List<Boolean> newRecipeFlagList = new ArrayList<>();
    private List<Integer> scanNumList = new ArrayList<>();
    private List<Integer> collectNumList = new ArrayList<>();
    private List<String> requestIdList = new ArrayList<>();
    private List<String> linkList = new ArrayList<>();
    private List<String> shortTitleList = new ArrayList<>();
    private List<String> recipeIdList = new ArrayList<>();
    private List<String> longTitleList = new ArrayList<>();
    private List<String> pathList = new ArrayList<>();

    public C2Recipe_DataBean() {
    }

    /**
     * Appends one recipe to the first six lists only and leaves the link, title, id and path lists
     * alone. Index alignment across all lists holds only when one overload is used throughout:
     * after one call to this method and then one to the eleven-argument form, nameList has 2
     * entries but linkList has 1, and linkList.get(0) belongs to the second recipe.
     */
    public void dataBeanSetter(String dataName, String dataImgUrl, boolean dataNewRecipeFlag, int dataScanNum, int dataCollectNum, String dataRequestId) {
        nameList.add(dataName);
        imgUrlList.add(dataImgUrl);
        // The boolean and ints are autoboxed, so this overload never adds null to these lists,
        // unlike the String lists, which store null arguments as given.
        newRecipeFlagList.add(dataNewRecipeFlag);
        scanNumList.add(dataScanNum);
        collectNumList.add(dataCollectNum);
        requestIdList.add(dataRequestId);
    }

    public void dataBeanSetter(String dataName, String dataImgUrl, boolean dataNewRecipeFlag, int dataScanNum, int dataCollectNum, String dataRequestId, String link, String shortTitle, String recipeId, String longTitle, String path) {
        nameList.add(dataName);
        imgUrlList.add(dataImgUrl);
        newRecipeFlagList.add(dataNewRecipeFlag);
        scanNumList.add(dataScanNum);
        collectNumList.add(dataCollectNum);
        requestIdList.add(dataRequestId);
        linkList.add(link);
        shortTitleList.add(shortTitle);
        recipeIdList.add(recipeId);
        longTitleList.add(longTitle);
        pathList.add(path);

    }

    /**
     * Returns the live list, not a copy, so a caller's add or clear changes the bean.
     */
    public List<String> getNameList() {
        return nameList;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public List<Boolean> getNewRecipeFlagList() {
        return newRecipeFlagList;
    }

    public List<Integer> getScanNumList() {
        return scanNumList;
    }

    public List<Integer> getCollectNumList() {
        return collectNumList;
    }

    public List<String> getRequestIdList() {
        return requestIdList;
    }

    public List<String> getLinkList() {
        return linkList;
    }

    public List<String> getShortTitleList() {
        return shortTitleList;
    }

    public List<String> getRecipeIdList() {
        return recipeIdList;
    }

    public List<String> getLongTitleList() {
        return longTitleList;
    }

    public List<String> getPathList() {
        return pathList;
    }

    /**
     * Empties the current lists in place, so any list obtained from a getter or passed in through
     * a setter is emptied too.
     */
    public void recipesDataBeanClear() {
        nameList.clear();
        imgUrlList.clear();
        newRecipeFlagList.clear();
        scanNumList.clear();
        collectNumList.clear();
        requestIdList.clear();
        linkList.clear();
        shortTitleList.clear();
        recipeIdList.clear();
        longTitleList.clear();
        pathList.clear();
    }

    /**
     * Keeps the caller's list itself, without copying it or checking its length against the
     * others; passing null makes the next append or clear throw NullPointerException.
     */
    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public void setNewRecipeFlagList(List<Boolean> newRecipeFlagList) {
        this.newRecipeFlagList = newRecipeFlagList;
    }

    public void setScanNumList(List<Integer> scanNumList) {
        this.scanNumList = scanNumList;
    }

    public void setCollectNumList(List<Integer> collectNumList) {
        this.collectNumList = collectNumList;
    }

    public void setRequestIdList(List<String> requestIdList) {
        this.requestIdList = requestIdList;
    }

    public void setLinkList(List<String> linkList) {
        this.linkList = linkList;
    }

    public void setShortTitleList(List<String> shortTitleList) {
        this.shortTitleList = shortTitleList;
    }

    public void setRecipeIdList(List<String> recipeIdList) {
        this.recipeIdList = recipeIdList;
    }

    public void setLongTitleList(List<String> longTitleList) {
        this.longTitleList = longTitleList;
    }

    public void setPathList(List<String> pathList) {
        this.pathList = pathList;
    }
}
