/*
 * Holds one recipe as a tree of nested beans: data carries the basic info, grouped ingredient
 * lists, ordered steps and linked devices. Every class in the tree implements Serializable, so a
 * whole MenuInfoBean can go through Java serialization as one object graph. Every field has a
 * getter and a setter for building or editing the tree. Unset objects and lists stay null and
 * numbers stay 0, so readers check each level before going deeper.
 */
package com.fq.android.fangtai.data;

import java.io.Serializable;
import java.util.List;

/**
 * A recipe as the recipe page shows it: {"data": {"basicInfo": {...}, "materialsList": [{title,
 * list: [{name, unit}]}], "menuSteps": [...], "device": [{products: [...]}]}}.
 */
public class MenuInfoBean implements Serializable {

    /**
     * data is the root's only field and everything else is reached through it; it stays null until
     * set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean must stay Serializable, as must every nested class. Serializing a MenuInfoBean
     * walks into each field and throws NotSerializableException on any member type that is not
     * Serializable.
     */
    public static class DataBean implements Serializable {

        private BasicInfoBean basicInfo;
        private List<MaterialsListBean> materialsList;
        private List<MenuStepsBean> menuSteps;
        /**
         * device is a list of DeviceBean, each wrapping its own products list, so each product
         * sits two list levels below data.
         */
        private List<DeviceBean> device;

        public BasicInfoBean getBasicInfo() {
            return basicInfo;
        }

        public void setBasicInfo(BasicInfoBean basicInfo) {
            this.basicInfo = basicInfo;
        }

        public List<MaterialsListBean> getMaterialsList() {
            return materialsList;
        }

        public void setMaterialsList(List<MaterialsListBean> materialsList) {
            this.materialsList = materialsList;
        }

        public List<MenuStepsBean> getMenuSteps() {
            return menuSteps;
        }

        public void setMenuSteps(List<MenuStepsBean> menuSteps) {
            this.menuSteps = menuSteps;
        }

        public List<DeviceBean> getDevice() {
            return device;
        }

        public void setDevice(List<DeviceBean> device) {
            this.device = device;
        }

        /**
         * No serialVersionUID is declared in these classes, so the serialization runtime derives
         * one from each class's shape. Adding, removing or retyping a field changes it, and bytes
         * written before the change then fail to read back with InvalidClassException.
         */
        public static class BasicInfoBean implements Serializable {

            /**
             * Java serialization matches fields by name, so renaming _id or any other field here
             * changes the serialized form as well as the accessors.
             */
            private String _id;
            private String name;
            private String instructions;
            /**
             * images is a List<String>; for the graph to serialize, the list object set here must
             * itself be serializable, as ArrayList is.
             */
            private List<String> images;
            /**
             * video and videoLong are two separate strings; nothing here requires either to be set
             * or links one to the other.
             */
            private String video;
            private String videoLong;
            private String type;
            private String tips;
            /**
             * pageviews, collect_count and isCollect are ints that default to 0; isCollect is a
             * flag held as an int, and this class gives no meaning to its values.
             */
            private int pageviews;
            private int collect_count;
            private int isCollect;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getInstructions() {
                return instructions;
            }

            public void setInstructions(String instructions) {
                this.instructions = instructions;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getVideoLong() {
                return videoLong;
            }

            public void setVideoLong(String videoLong) {
                this.videoLong = videoLong;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public int getPageviews() {
                return pageviews;
            }

            public void setPageviews(int pageviews) {
                this.pageviews = pageviews;
            }

            public int getCollect_count() {
                return collect_count;
            }

            public void setCollect_count(int collect_count) {
                this.collect_count = collect_count;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }
        }

        /**
         * One group of ingredients: a title and its list of name and unit pairs, kept in the
         * list's order.
         */
        public static class MaterialsListBean implements Serializable {

            private String title;
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean implements Serializable {

                private String name;
                /**
                 * unit is free text, with no parsing or number check here.
                 */
                private String unit;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }
            }
        }

        /**
         * One cooking step. index is an int stored with the step, and the order of menuSteps is
         * not checked against it.
         */
        public static class MenuStepsBean implements Serializable {

            private int index;
            private String description;
            private String reminder;
            /**
             * step_time is a String, so no time unit or parsing is applied in this class.
             */
            private String step_time;
            private String video;
            /**
             * video and video_link sit beside the step's images list; any, all or none of them may
             * be set.
             */
            private String video_link;
            private List<String> images;

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getReminder() {
                return reminder;
            }

            public void setReminder(String reminder) {
                this.reminder = reminder;
            }

            public String getStep_time() {
                return step_time;
            }

            public void setStep_time(String step_time) {
                this.step_time = step_time;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getVideo_link() {
                return video_link;
            }

            public void setVideo_link(String video_link) {
                this.video_link = video_link;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }

        /**
         * DeviceBean only wraps a products list, adding one level between device and each product.
         */
        public static class DeviceBean implements Serializable {

            private List<ProductsBean> products;

            public List<ProductsBean> getProducts() {
                return products;
            }

            public void setProducts(List<ProductsBean> products) {
                this.products = products;
            }

            /**
             * One linked product: its id and name as strings and the path of its picture.
             */
            public static class ProductsBean implements Serializable {

                private String id;
                private String name;
                private String picturePath;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPicturePath() {
                    return picturePath;
                }

                public void setPicturePath(String picturePath) {
                    this.picturePath = picturePath;
                }
            }
        }
    }
}
