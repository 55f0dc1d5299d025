package com.fq.android.fangtai.event;

/**
 * Posted when the comment message page of the message centre is selected.
 */
public class CommentListEvent {
}
