/*
 * Carries no data; the class alone serves as the signal.
 */
package com.fq.android.fangtai.event;

public class GetAccountInfoEvent {

}
