package com.fq.android.fangtai.event;

/**
 * Posted when the system message page of the message centre is selected: its list reloads.
 */
public class MessageListEvent {
}
