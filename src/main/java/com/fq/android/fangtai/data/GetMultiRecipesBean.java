/*
 * Wraps the reply's list of ListBean entries: each entry names a multi-thread recipe by _id and
 * name, gives its instructions text, and lists the recipes cooked in it as MenuBean id and name
 * pairs.
 */
package com.fq.android.fangtai.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the multi-recipe list: each multi-thread recipe's instructions and the recipes (menu)
 * cooked together in it.
 */
public class GetMultiRecipesBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String _id;
        private String name;
        private String instructions;
        /**
         * Starts as an empty list, so getMenu() is non-null on a new instance unless the field is
         * later filled with null.
         */
        private List<MenuBean> menu = new ArrayList<>();

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public String getInstructions() {
            return instructions;
        }

        public List<MenuBean> getMenu() {
            return menu;
        }

        public static class MenuBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
