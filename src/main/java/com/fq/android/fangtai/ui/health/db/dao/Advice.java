/*
 * Holds one doctor's advice on a user's problem: identifiers, up to six prescription slots with a
 * count, diet and visit advice, a suspected condition, free detail text and a timestamp. It
 * carries no table annotation. AdviceColumnConverter turns it into JSON text, in which Gson keys
 * each field by its name.
 */
package com.fq.android.fangtai.ui.health.db.dao;

/**
 * 医生建议类
 */
public class Advice {
    /**
     * Field names double as JSON keys in stored text, so renaming a field leaves previously saved
     * values for it unread.
     */
    private String adviceId;//建议ID
    /**
     * Integer wrapper fields stay null when their key is absent from the JSON, so these getters
     * may return null.
     */
    private Integer userId;//用户ID
    private String doctorId;//医生ID
    private Integer problemId;//问题ID
    /**
     * recipeNum is kept independently of the six recipe slots below; nothing here checks that it
     * matches how many of them are filled.
     */
    private Integer recipeNum;//药方数量
    private String recipeNo1;//药方
    private String recipeNo2;//药方
    private String recipeNo3;//药方
    private String recipeNo4;//药方
    private String recipeNo5;//药方
    private String recipeNo6;//药方
    private String dietAdvice;//饮食建议
    /**
     * This is a primitive long, so a missing key or a fresh instance reads as 0 rather than null.
     */
    private long adviceTime;//建议时间

    public String getAdviceId() {
        return adviceId;
    }

    public void setAdviceId(String adviceId) {
        this.adviceId = adviceId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public Integer getProblemId() {
        return problemId;
    }

    public void setProblemId(Integer problemId) {
        this.problemId = problemId;
    }

    public Integer getRecipeNum() {
        return recipeNum;
    }

    public void setRecipeNum(Integer recipeNum) {
        this.recipeNum = recipeNum;
    }

    public String getRecipeNo1() {
        return recipeNo1;
    }

    public void setRecipeNo1(String recipeNo1) {
        this.recipeNo1 = recipeNo1;
    }

    public String getRecipeNo2() {
        return recipeNo2;
    }

    public void setRecipeNo2(String recipeNo2) {
        this.recipeNo2 = recipeNo2;
    }

    public String getRecipeNo3() {
        return recipeNo3;
    }

    public void setRecipeNo3(String recipeNo3) {
        this.recipeNo3 = recipeNo3;
    }

    public String getRecipeNo4() {
        return recipeNo4;
    }

    public void setRecipeNo4(String recipeNo4) {
        this.recipeNo4 = recipeNo4;
    }

    public String getRecipeNo5() {
        return recipeNo5;
    }

    public void setRecipeNo5(String recipeNo5) {
        this.recipeNo5 = recipeNo5;
    }

    public String getRecipeNo6() {
        return recipeNo6;
    }

    public void setRecipeNo6(String recipeNo6) {
        this.recipeNo6 = recipeNo6;
    }

    /**
     * These three fields are declared mid-class but are still serialized by Gson like the rest.
     */
    private String possibleDisease;//疑似病症
    private String doctorAdvice;//就诊建议
    private String adviceDetail;//建议详情


    public String getPossibleDisease() {
        return possibleDisease;
    }

    public void setPossibleDisease(String possibleDisease) {
        this.possibleDisease = possibleDisease;
    }

    public String getDoctorAdvice() {
        return doctorAdvice;
    }

    public void setDoctorAdvice(String doctorAdvice) {
        this.doctorAdvice = doctorAdvice;
    }

    public String getAdviceDetail() {
        return adviceDetail;
    }

    public void setAdviceDetail(String adviceDetail) {
        this.adviceDetail = adviceDetail;
    }

    public String getDietAdvice() {
        return dietAdvice;
    }

    public void setDietAdvice(String dietAdvice) {
        this.dietAdvice = dietAdvice;
    }

    public long getAdviceTime() {
        return adviceTime;
    }

    public void setAdviceTime(long adviceTime) {
        this.adviceTime = adviceTime;
    }
}
