/*
 * Holds one page of broadcasts as read from JSON, with each row Parcelable. Broadcast does not
 * implement Parcelable, so a row flattens its nested Broadcast into two plain strings, title then
 * url, after its own four fields. The Parcel constructor reads them back in that same order and
 * builds a fresh Broadcast from them.
 */
package com.fq.android.fangtai.data.msginfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of the broadcasts sent to the user (POST /v2/user/{user_id}/messages/broadcast):
 * {"count":..,"list":[..]}, each with its broadcast's title and page address.
 */
public class BroadcastMsgBean {

    private int count;
    private List<ListBroadcastBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBroadcastBean> getList() {
        return list;
    }

    public static class ListBroadcastBean implements Parcelable {
        private String id;
        private int type;
        private String content;
        private String create_date;
        private Broadcast broadcast;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_date() {
            return create_date;
        }

        public Broadcast getBroadcast() {
            return broadcast;
        }

        /**
         * Reads in writeToParcel's order: id, type as an int, content, create_date, then the
         * broadcast's title and url.
         */
        protected ListBroadcastBean(Parcel in) {
            id = in.readString();
            type = in.readInt();
            content = in.readString();
            create_date = in.readString();
            // A Broadcast is always created here, so a row written with a null broadcast comes
            // back with a Broadcast whose title and url are null.
            broadcast = new Broadcast();
            // Setting the private fields directly works because Broadcast is nested in the same
            // outer class.
            broadcast.title = in.readString();
            broadcast.url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeInt(type);
            dest.writeString(content);
            dest.writeString(create_date);
            // A null broadcast still writes two null strings, so the reader, which always reads
            // two strings, stays aligned with the data.
            dest.writeString(broadcast == null ? null : broadcast.title);
            dest.writeString(broadcast == null ? null : broadcast.url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ListBroadcastBean> CREATOR = new Creator<ListBroadcastBean>() {
            @Override
            public ListBroadcastBean createFromParcel(Parcel in) {
                return new ListBroadcastBean(in);
            }

            @Override
            public ListBroadcastBean[] newArray(int size) {
                return new ListBroadcastBean[size];
            }
        };
    }

    /**
     * Has no setters or constructor arguments, so it is filled by JSON parsing or by the row's
     * Parcel constructor.
     */
    public static class Broadcast {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
