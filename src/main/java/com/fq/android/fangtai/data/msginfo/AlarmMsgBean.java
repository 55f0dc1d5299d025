/*
 * Holds one page of device messages, the count plus its rows, as read from JSON, and lets each row
 * travel between Android components as a Parcelable. A row writes its five fields in a fixed order
 * and its Parcel constructor reads them back in that same order, so the two methods must change
 * together.
 */
package com.fq.android.fangtai.data.msginfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of the user's device messages (POST /v2/user/{user_id}/messages): {"count":..,"list":[..]}.
 * notify_type 1 is a device notice, 2 an alarm; from is the device id.
 */
public class AlarmMsgBean {

    /**
     * There are no setters, so count and list hold only what JSON parsing puts in; otherwise they
     * stay at 0 and null.
     */
    private int count;
    private List<ListAlarmBean> list;

    public int getCount() {
        return count;
    }

    public List<ListAlarmBean> getList() {
        return list;
    }

    public static class ListAlarmBean implements Parcelable {
        private String id;
        private String from;
        private String content;
        private String create_date;
        private int notify_type;

        public String getId() {
            return id;
        }

        public String getFrom() {
            return from;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_date() {
            return create_date;
        }

        public int getNotify_type() {
            return notify_type;
        }

        /**
         * Reads in exactly the order writeToParcel writes: four strings, then notify_type as an
         * int. A field added to one method must go at the same position in the other.
         */
        protected ListAlarmBean(Parcel in) {
            id = in.readString();
            from = in.readString();
            content = in.readString();
            create_date = in.readString();
            notify_type = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(from);
            dest.writeString(content);
            dest.writeString(create_date);
            dest.writeInt(notify_type);
        }

        @Override
        public int describeContents() {
            // 0 because a row holds no file descriptors.
            return 0;
        }

        /**
         * Parcel rebuilds rows through this public static CREATOR, for example when a list of rows
         * is put into an Intent or a Bundle.
         */
        public static final Creator<ListAlarmBean> CREATOR = new Creator<ListAlarmBean>() {
            @Override
            public ListAlarmBean createFromParcel(Parcel in) {
                return new ListAlarmBean(in);
            }

            @Override
            public ListAlarmBean[] newArray(int size) {
                return new ListAlarmBean[size];
            }
        };
    }
}
