/*
 * Maps one saved multi-recipe session to the xUtils table multirecipes: a key, several Integer
 * counters for position and times, a name, and the list of GreatRecipes in the session. The
 * counters are boxed Integer, so a column never set reads back as null and must be checked before
 * unboxing. The menu list fits ListGreateRecipesColumnConverter, which writes the whole list, each
 * GreatRecipes with its nested recipe and status fields, as one JSON string.
 */
package com.fq.android.fangtai.db;

import com.fq.android.fangtai.data.recipes.superrecipes.GreatRecipes;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

/**
 * Multi的数据库实体类
 */
@Table(name = "multirecipes")
public class MultiRecipesBean {

    /**
     * Key column id; unlike HomeBean there is no NoAutoIncrement annotation here.
     */
    @Column(column = "id")
    private Long id;
    @Column(column = "position")
    private Integer position;
    @Column(column = "nowTime")
    private Integer nowTime;
    @Column(column = "maxTime")
    private Integer maxTime;
    @Column(column = "multiRecipeName")
    private String multiRecipeName;
    /**
     * recipesPostion and position are separate columns; the column strings carry these exact
     * spellings, so queries must use them as written.
     */
    @Column(column = "recipesPostion")
    private Integer recipesPostion;
    @Column(column = "maxRemaingtime")
    private Integer maxRemaingtime;
    /**
     * Column maxReamingtimrAndAfter keeps its spelling too, and its getter and setter follow the
     * same spelling.
     */
    @Column(column = "maxReamingtimrAndAfter")
    private Integer maxReamingtimrAndAfter;
    @Column(column = "multiRecipesMenu")
    private List<GreatRecipes> multiRecipesMenu;

    public MultiRecipesBean() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public MultiRecipesBean(Long id) {
        this.id = id;


    }

    /**
     * Takes values in column order and stores each without checks; the menu list is kept by
     * reference, so later changes to the caller's list show up here.
     */
    public MultiRecipesBean(Long id, Integer position, Integer nowTime, Integer maxTime, String multiRecipeName, Integer recipesPostion, Integer maxRemaingtime, Integer maxReamingtimrAndAfter, List<GreatRecipes> multiRecipesMenu) {
        this.id = id;
        this.position = position;
        this.nowTime = nowTime;
        this.maxTime = maxTime;
        this.multiRecipeName = multiRecipeName;
        this.recipesPostion = recipesPostion;
        this.maxRemaingtime = maxRemaingtime;
        this.maxReamingtimrAndAfter = maxReamingtimrAndAfter;
        this.multiRecipesMenu = multiRecipesMenu;


    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getNowTime() {
        return nowTime;
    }

    public void setNowTime(Integer nowTime) {
        this.nowTime = nowTime;
    }

    public Integer getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(Integer maxTime) {
        this.maxTime = maxTime;
    }

    public String getMultiRecipeName() {
        return multiRecipeName;
    }

    public void setMultiRecipeName(String multiRecipeName) {
        this.multiRecipeName = multiRecipeName;
    }

    public Integer getRecipesPostion() {
        return recipesPostion;
    }

    public void setRecipesPostion(Integer recipesPostion) {
        this.recipesPostion = recipesPostion;
    }

    public Integer getMaxRemaingtime() {
        return maxRemaingtime;
    }

    public void setMaxRemaingtime(Integer maxRemaingtime) {
        this.maxRemaingtime = maxRemaingtime;
    }

    public Integer getMaxReamingtimrAndAfter() {
        return maxReamingtimrAndAfter;
    }

    public void setMaxReamingtimrAndAfter(Integer maxReamingtimrAndAfter) {
        this.maxReamingtimrAndAfter = maxReamingtimrAndAfter;
    }

    public List<GreatRecipes> getMultiRecipesMenu() {
        return multiRecipesMenu;
    }

    public void setMultiRecipesMenu(List<GreatRecipes> multiRecipesMenu) {
        this.multiRecipesMenu = multiRecipesMenu;
    }

    @Override
    public String toString() {
        // Appending multiRecipesMenu calls each GreatRecipes.toString, which prints its nested
        // recipe too, so the output can be long.
        final StringBuffer sb = new StringBuffer("MultiRecipesBean{");
        sb.append("id=").append(id);
        sb.append(", position=").append(position);
        sb.append(", nowTime=").append(nowTime);
        sb.append(", maxTime=").append(maxTime);
        sb.append(", multiRecipeName='").append(multiRecipeName).append('\'');
        sb.append(", recipesPostion=").append(recipesPostion);
        sb.append(", maxRemaingtime=").append(maxRemaingtime);
        sb.append(", maxReamingtimrAndAfter=").append(maxReamingtimrAndAfter);
        sb.append(", multiRecipesMenu=").append(multiRecipesMenu);
        sb.append('}');
        return sb.toString();
    }
}
