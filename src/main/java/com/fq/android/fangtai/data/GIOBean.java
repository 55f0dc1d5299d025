/*
 * Holds a user's profile and activity values, all kept as strings, including those named like
 * counts, points or times. It is Serializable, so a whole instance can be stored or passed
 * wherever Java serialization is used. Each field stays null until its setter is called.
 */
package com.fq.android.fangtai.data;

import java.io.Serializable;

public class GIOBean implements Serializable {

    /**
     * 用户唯一Id
     */
     private String userId;

      /**
       * Registration time and age are text here too, so nothing in this class parses or checks
       * their format.
       */
      private String registSource;
      private String registCreatTime;
      private String sex;
      private String age;
      private String memberLevel;
      /**
       * Point, order, like, collection and comment values are strings; callers must parse them to
       * do arithmetic.
       */
      private String pointValue;
      private String successOrderPoint;
      private String likeNumber;
      private String collectionNumber;
      private String healthyType;
      private String commentsNumber;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRegistSource() {
        return registSource;
    }

    public void setRegistSource(String registSource) {
        this.registSource = registSource;
    }

    public String getRegistCreatTime() {
        return registCreatTime;
    }

    public void setRegistCreatTime(String registCreatTime) {
        this.registCreatTime = registCreatTime;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getPointValue() {
        return pointValue;
    }

    public void setPointValue(String pointValue) {
        this.pointValue = pointValue;
    }

    public String getSuccessOrderPoint() {
        return successOrderPoint;
    }

    public void setSuccessOrderPoint(String successOrderPoint) {
        this.successOrderPoint = successOrderPoint;
    }

    public String getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(String likeNumber) {
        this.likeNumber = likeNumber;
    }

    public String getCollectionNumber() {
        return collectionNumber;
    }

    public void setCollectionNumber(String collectionNumber) {
        this.collectionNumber = collectionNumber;
    }

    public String getHealthyType() {
        return healthyType;
    }

    public void setHealthyType(String healthyType) {
        this.healthyType = healthyType;
    }

    public String getCommentsNumber() {
        return commentsNumber;
    }

    public void setCommentsNumber(String commentsNumber) {
        this.commentsNumber = commentsNumber;
    }

    @Override
    public String toString() {
        // Lists all twelve fields in declaration order with values in quotes, so an unset field
        // prints as 'null'.
        return "GIOBean{" +
                "userId='" + userId + '\'' +
                ", registSource='" + registSource + '\'' +
                ", registCreatTime='" + registCreatTime + '\'' +
                ", sex='" + sex + '\'' +
                ", age='" + age + '\'' +
                ", memberLevel='" + memberLevel + '\'' +
                ", pointValue='" + pointValue + '\'' +
                ", successOrderPoint='" + successOrderPoint + '\'' +
                ", likeNumber='" + likeNumber + '\'' +
                ", collectionNumber='" + collectionNumber + '\'' +
                ", healthyType='" + healthyType + '\'' +
                ", commentsNumber='" + commentsNumber + '\'' +
                '}';
    }
}
