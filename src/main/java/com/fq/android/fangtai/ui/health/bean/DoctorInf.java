package com.fq.android.fangtai.ui.health.bean;

/**
 * Event: the user asked for the doctor's page from the chat's information bar.
 */
public class DoctorInf {
}
