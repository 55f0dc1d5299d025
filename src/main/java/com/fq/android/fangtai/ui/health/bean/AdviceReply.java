/*
 * Carries a doctor's reply to one question: detailed advice, diet advice, doctor advice and a
 * possible disease, all as plain strings, tied to the question by problem_id.
 */
package com.fq.android.fangtai.ui.health.bean;

/**
 * 医生消息
 */
public class AdviceReply {
  private String advice_detail;
  private String diet_advice;
  private String doctor_advice;
  private String possible_disease;
  /**
   * problem_id is a boxed Integer, so it stays null until set, and unboxing it to an int while
   * null would throw.
   */
  private Integer problem_id;
  public String getAdvice_detail() {
    return advice_detail;
  }
  public void setAdvice_detail(String advice_detail) {
    this.advice_detail = advice_detail;
  }
  public String getDiet_advice() {
    return diet_advice;
  }
  public void setDiet_advice(String diet_advice) {
    this.diet_advice = diet_advice;
  }
  public String getDoctor_advice() {
    return doctor_advice;
  }
  public void setDoctor_advice(String doctor_advice) {
    this.doctor_advice = doctor_advice;
  }
  public String getPossible_disease() {
    return possible_disease;
  }
  public void setPossible_disease(String possible_disease) {
    this.possible_disease = possible_disease;
  }
  public Integer getProblem_id() {
    return problem_id;
  }
  public void setProblem_id(Integer problem_id) {
    this.problem_id = problem_id;
  }
  
}
