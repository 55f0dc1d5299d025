package com.fq.android.fangtai.view.personal.health.activity;

import com.fq.android.fangtai.view.HealthManagerActivity;

/**
 * The health manager ("健康管家") as the cooking-study cards open it, with the account id under
 * "User_Id". Nothing of its own newer screen stands in the tree, so it is the health manager
 * (HealthManagerActivity), which takes the account from AccountManager.
 */
public class HealthManagerActivity2 extends HealthManagerActivity {
}
