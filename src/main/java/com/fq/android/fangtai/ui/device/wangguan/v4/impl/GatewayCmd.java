/*
 * A Cmd for the gateway that holds a message id and raw payload, built through a Builder.
 * toBytes() hands back the payload array unchanged and getSeq() returns the message id. isValid()
 * always returns true, so Task.finish never takes its invalid-response branch for this type.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.impl;

import com.fq.android.fangtai.ui.device.wangguan.v4.core.Cmd;

public class GatewayCmd implements Cmd {

    private short messageId;
    private byte[] payload;

    private GatewayCmd(Builder builder) {
        messageId = builder.messageId;
        payload = builder.payload;
    }

    /**
     * The short id is widened to int; a negative short stays negative.
     */
    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(short messageId) {
        this.messageId = messageId;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public static Builder newBuilder() {
        return new Builder();
    }




    @Override
    public byte[] toBytes() {
        return payload;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    /**
     * The sequence number is the message id, widened from short just as in getMessageId.
     */
    @Override
    public int getSeq() {
        return messageId;
    }



    /**
     * Fields left unset keep their defaults, 0 for messageId and null for payload, and build()
     * does not check them.
     */
    public static final class Builder {
        private short messageId;
        private byte[] payload;

        private Builder() {
        }

        public Builder withMessageId(short val) {
            messageId = val;
            return this;
        }

        public Builder withPayload(byte[] val) {
            payload = val;
            return this;
        }

        public GatewayCmd build() {
            return new GatewayCmd(this);
        }
    }
}
