/*
 * Pairs a message module type with a numeric id and prints both in a short braces form.
 */
package com.fq.android.fangtai.data;

public class RedPointBeanListInfo {
    private long id;
    private String msgModuleType;

    /**
     * The only constructor, so both values are needed up front; the argument order is type first
     * and id second, the reverse of the field order.
     */
    public RedPointBeanListInfo(String msgModuleType,long id) {
        this.id = id;
        this.msgModuleType=msgModuleType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setMsgModuleType(String msgModuleType) {
        this.msgModuleType = msgModuleType;
    }

    public String getMsgModuleType() {
        return msgModuleType;
    }


    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("{");
        sb.append("id=").append(id);
        sb.append(", msgModuleType='").append(msgModuleType).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
