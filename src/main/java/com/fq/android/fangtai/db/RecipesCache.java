/*
 * Maps one row of the recipes_cache table for the xUtils database layer, with each annotated field
 * stored under a column of the same name. A row holds who created the entry and when, the smart
 * device and home it belongs to, whether recording is on, the current step, the stove choice and
 * prompts, and the full recipe. The recipes column holds a RecipesBean, the type that
 * RecipesBeanColumnConverter in this package turns to and from JSON text. Every field is a boxed
 * or reference type, so each can be null.
 */
package com.fq.android.fangtai.db;

import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

/**
 * 云菜谱列表
 */

@Table(name = "recipes_cache")
public class RecipesCache {

    /**
     * A Long rather than a long, so an object made with the no-argument constructor has a null id
     * until one is set.
     */
    @Column(column = "id")
    private Long id;

    /**
     * creatorId, string, 创建者用户 Id；
     * creatTime, string, 创建时间；
     * smartDeviceMac, string, 智能设备 mac；
     * isRecord, boolean, 是否正在录制标志；
     * curHomeId, string, 当前家庭 ID；
     */

    @Column(column = "creatorId")
    private String creatorId;

    @Column(column = "creatTime")
    private String creatTime;

    @Column(column = "smartDeviceMac")
    private String smartDeviceMac;

    @Column(column = "isRecord")
    private Boolean isRecord;

    @Column(column = "curHomeId")
    private String curHomeId;

    /**
     * curStep, int, 当前处于第几步;
     * stoveSelect , 灶具选择
     * stovePrompts , 灶具操作提示
     */
    @Column(column = "curStep")
    private Integer curStep;
    @Column(column = "stoveSelect")
    private String stoveSelect;
    @Column(column = "stovePrompts")
    private List<String> stovePrompts;
    /**
     * recipes,  菜谱 详情
     */
    @Column(column = "recipes")
    private RecipesBean recipes;

    /**
     * No-argument constructor, which reflection-based mappers need in order to create an instance
     * before filling its fields.
     */
    public RecipesCache() {
    }

    /**
     * Sets only the id and leaves every other field null.
     */
    public RecipesCache(Long id) {
        this.id = id;
    }

    /**
     * Copies each argument straight into its field. The prompt list and the RecipesBean are kept
     * by reference, so later changes the caller makes to them show through here.
     */
    public RecipesCache(Long id, String creatorId, String creatTime, String smartDeviceMac, Boolean isRecord, String curHomeId, Integer curStep, String stoveSelect, List<String> stovePrompts, RecipesBean recipes) {
        this.id = id;
        this.creatorId = creatorId;
        this.creatTime = creatTime;
        this.smartDeviceMac = smartDeviceMac;
        this.isRecord = isRecord;
        this.curHomeId = curHomeId;
        this.curStep = curStep;
        this.stoveSelect = stoveSelect;
        this.stovePrompts = stovePrompts;
        this.recipes = recipes;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getSmartDeviceMac() {
        return smartDeviceMac;
    }

    public void setSmartDeviceMac(String smartDeviceMac) {
        this.smartDeviceMac = smartDeviceMac;
    }

    public Boolean getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(Boolean record) {
        isRecord = record;
    }

    public String getCurHomeId() {
        return curHomeId;
    }

    public void setCurHomeId(String curHomeId) {
        this.curHomeId = curHomeId;
    }

    public Integer getCurStep() {
        return curStep;
    }

    public void setCurStep(Integer curStep) {
        this.curStep = curStep;
    }

    public String getStoveSelect() {
        return stoveSelect;
    }

    public void setStoveSelect(String stoveSelect) {
        this.stoveSelect = stoveSelect;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getStovePrompts() {
        return stovePrompts;
    }

    public void setStovePrompts(List<String> stovePrompts) {
        this.stovePrompts = stovePrompts;
    }

    public RecipesBean getRecipes() {
        return recipes;
    }

    public void setRecipes(RecipesBean recipes) {
        this.recipes = recipes;
    }

    /**
     * Reads the id through getId() and every other field directly; recipes is printed with
     * RecipesBean's own toString.
     */
    @Override
    public String toString() {
        return "Recipes{" +
                "id=" + getId() +
                ", creatorId='" + creatorId + '\'' +
                ", creatTime='" + creatTime + '\'' +
                ", smartDeviceMac=" + smartDeviceMac + '\'' +
                ", isRecord='" + isRecord + '\'' +
                ", curHomeId='" + curHomeId + '\'' +
                ", curStep='" + curStep + '\'' +
                ", stoveSelect='" + stoveSelect + '\'' +
                ", stovePrompts='" + stovePrompts + '\'' +
                ", recipes='" + recipes + '\'' +
                '}';
    }

}
