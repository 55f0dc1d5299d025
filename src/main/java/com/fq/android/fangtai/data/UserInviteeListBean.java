/*
 * Holds a count and a list of InviteeListBean entries, each carrying string ids, inviter and
 * invitee accounts, a home id and name, an int role and status, and create, end and expire time
 * strings. The outer class only stores the count and the list through getters and setters and has
 * no parcel support. The nested entry implements Parcelable, so single entries can be sent through
 * Android Parcels. Its writeToParcel and its Parcel constructor must keep the same field order,
 * because a Parcel carries no field names.
 */
package com.fq.android.fangtai.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserInviteeListBean {
    @Override
    public String toString() {
        // List.toString calls each entry's toString, so the whole list prints inline; a list that
        // was never set prints as null.
        return "UserInviteeListBean{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }

    /**
     * Static nested class, so entries can be built and unparcelled without an outer
     * UserInviteeListBean.
     */
    public static class InviteeListBean implements Parcelable {
        private String id;
        private String authority;
        /**
         * inviter is an int while invitee is a String, so the parcel code writes one with writeInt
         * and the other with writeString; changing either type means changing both parcel methods.
         */
        private int inviter;
        private int status;
        private String end_time;
        private String invitee_account;
        private String inviter_account;
        private String create_time;
        private String expire_time;
        private int role;
        private String home_name;
        private String invitee;
        private String home_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAuthority() {
            return authority;
        }

        public void setAuthority(String authority) {
            this.authority = authority;
        }

        public int getInviter() {
            return inviter;
        }

        public void setInviter(int inviter) {
            this.inviter = inviter;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getHome_name() {
            return home_name;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public String getInvitee() {
            return invitee;
        }

        public void setInvitee(String invitee) {
            this.invitee = invitee;
        }

        public String getInviter_account() {
            return inviter_account;
        }

        public void setInviter_account(String inviter_account) {
            this.inviter_account = inviter_account;
        }

        public String getHome_id() {
            return home_id;
        }

        public void setHome_id(String home_id) {
            this.home_id = home_id;
        }

        public void setInvitee_account(String invitee_account) {
            this.invitee_account = invitee_account;
        }

        public String getInvitee_account() {
            return invitee_account;
        }

        @Override
        public String toString() {
            // Prints every field except inviter_account and expire_time, which are still written
            // to the Parcel.
            return "InviteeListBean{" +
                    "id='" + id + '\'' +
                    ", authority='" + authority + '\'' +
                    ", inviter=" + inviter +
                    ", status=" + status +
                    ", end_time='" + end_time + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", role=" + role +
                    ", home_name='" + home_name + '\'' +
                    ", invitee='" + invitee + '\'' +
                    ", home_id='" + home_id + '\'' +
                    ", invitee_account='" + invitee_account + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            // All fields are strings and ints with no file descriptors, so 0 is the right flag
            // set.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings and ints alternate, and the reads must match this exact sequence; swapping
            // inviter and status here without swapping the reads would silently put the status
            // value into inviter.
            dest.writeString(this.id);
            dest.writeString(this.authority);
            dest.writeInt(this.inviter);
            dest.writeInt(this.status);
            dest.writeString(this.end_time);
            dest.writeString(this.invitee_account);
            dest.writeString(this.inviter_account);
            dest.writeString(this.create_time);
            dest.writeString(this.expire_time);
            dest.writeInt(this.role);
            dest.writeString(this.home_name);
            dest.writeString(this.invitee);
            dest.writeString(this.home_id);
        }

        /**
         * Leaves every string null and every int 0 until the setters fill them.
         */
        public InviteeListBean() {
        }

        /**
         * Reads fields back in the order writeToParcel wrote them; a null string written by
         * writeString comes back as null from readString.
         */
        protected InviteeListBean(Parcel in) {
            this.id = in.readString();
            this.authority = in.readString();
            this.inviter = in.readInt();
            this.status = in.readInt();
            this.end_time = in.readString();
            this.invitee_account = in.readString();
            this.inviter_account = in.readString();
            this.create_time = in.readString();
            this.expire_time = in.readString();
            this.role = in.readInt();
            this.home_name = in.readString();
            this.invitee = in.readString();
            this.home_id = in.readString();
        }

        /**
         * Parcelable needs this static field: createFromParcel hands the Parcel to the protected
         * constructor, and newArray returns an array of nulls of the requested size.
         */
        public static final Creator<InviteeListBean> CREATOR = new Creator<InviteeListBean>() {
            @Override
            public InviteeListBean createFromParcel(Parcel source) {
                return new InviteeListBean(source);
            }

            @Override
            public InviteeListBean[] newArray(int size) {
                return new InviteeListBean[size];
            }
        };
    }

    /**
     * count is stored apart from list, and nothing here keeps it equal to list.size().
     */
    private int count;
    private List<InviteeListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<InviteeListBean> getList() {
        return list;
    }

    public void setList(List<InviteeListBean> list) {
        this.list = list;
    }
}
