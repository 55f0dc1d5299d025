/*
 * Read-only holder of the privileges reply: a status and a list of DataBean groups, each with a
 * name and a list of ListBean privileges. Each privilege carries texts, a picture with its
 * description, a button value with its URL, and a level. No setters are declared, so the status,
 * group and privilege nesting can only be read.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /service/list: member privileges in groups; level is the lowest member level that has one.
 */
public class MemberPrivilegesBean {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String remark;
            private String description;
            private String picture;
            private String pictureDesc;
            /**
             * button is an int and buttonUrl a separate string; nothing here ties one to the other
             * or checks either.
             */
            private int button;
            private String buttonUrl;
            private int level;

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public String getDescription() {
                return description;
            }

            public String getPicture() {
                return picture;
            }

            public String getPictureDesc() {
                return pictureDesc;
            }

            public int getButton() {
                return button;
            }

            public String getButtonUrl() {
                return buttonUrl;
            }

            public int getLevel() {
                return level;
            }
        }
    }
}
