package com.fq.android.fangtai.event;

/**
 * Posted when a comment was sent in a live show's chat room; the player screen of that room
 * (same group id) then asks the server to count it.
 */
public class LiveShowUpdateCommentCountEvent {

    private String groupId;

    public LiveShowUpdateCommentCountEvent(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
