/*
 * Builds a paged query whose defaults are offset 0 and limit 10. query maps field names to
 * ConditionBase conditions, order maps field names to 1 or -1 sort directions, and filter lists
 * the fields to return. LinkedHashMap keeps entries in the order they were added. The class is
 * Parcelable and writes both maps as Serializable, so ConditionBase values must be serializable.
 */
package com.fq.android.fangtai.data.recipes;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 封装查询字段
 */

public class QueryBean implements Parcelable {


    /**
     * 搜索开始位置
     */
    private int offset = 0;
    /**
     * 请求条目限制
     */
    private int limit = 10;

    /**
     * 查询字段
     */
    private LinkedHashMap<String, ConditionBase> query;

    /**
     * 1 字段: "[字段名]": 排序方式
     * 2 说明: 字段为需要排序的字段，int型，设置为1时为升序，-1为降序
     */
    /**
     * 排序字段
     */
    private LinkedHashMap<String, Integer> order;

    /**
     * 过滤字段, 返回的结果中只有该字段的属性
     * 1: 过滤的字段, 包含则返回,
     * 2: 如果需要返回对象其中的某个字段, 可直接将该字段作为单独的元素放于数组中如["field_1","field_2.item_1","field_2.item_2"] 将返回field_1和field_2对象中的item_1和item_2字段
     * 3: 不包含则不返回
     */
    private ArrayList<String> filter;


    public QueryBean() {
        this.query = new LinkedHashMap<>();
        this.order = new LinkedHashMap<>();
    }

    /**
     * For example, QueryBean(20, 10) asks for at most 10 entries starting from position 20.
     */
    public QueryBean(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
        this.query = new LinkedHashMap<>();
        this.order = new LinkedHashMap<>();
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * 设置过滤字段
     *
     * @param filter
     */
    public void setFilter(ArrayList<String> filter) {
        // filter stays null until this is called. writeStringList then writes null, and it comes
        // back null after unparceling.
        this.filter = filter;
    }

    /**
     * 添加基础的查询字段和排序字段
     * @param field
     * @param condition
     * @param orderField
     * @param order
     */
    public void addQueryOrder(String field, ConditionBase condition, String orderField, Order order) {
        // The two halves are checked separately. An empty field or a null condition skips only the
        // query entry. Putting an existing key replaces its value but keeps its original position.
        if (!TextUtils.isEmpty(field) && condition != null) {
            this.query.put(field, condition);
        }
        if (!TextUtils.isEmpty(orderField) && order != null) {
            this.order.put(orderField, order.getOrder());
        }
    }

    /**
     * 添加排序字段
     *
     * @param field
     * @param order
     */
    public void addOrder(String field, Order order) {
        // Unlike addQueryOrder, nothing is checked here. A null order throws NullPointerException
        // at getOrder(), and a null field is stored as a key.
        this.order.put(field, order.getOrder());
    }

    public void addQuery(String field, ConditionBase condition) {
        this.query.put(field, condition);
    }

    /**
     * Only the maps are emptied. offset, limit and filter keep their values.
     */
    public void clearAllMap() {
        this.query.clear();
        this.order.clear();
    }

    @Override
    public String toString() {
        return "QueryBean{" +
                "offset=" + offset +
                ", limit=" + limit +
                ", filter=" + filter +
                ", query=" + query +
                ", order=" + order +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.offset);
        dest.writeInt(this.limit);
        dest.writeStringList(this.filter);
        // Both maps are serialized whole. The unchecked casts in the Parcel constructor depend on
        // this same order and on these types.
        dest.writeSerializable(this.query);
        dest.writeSerializable(this.order);
    }

    /**
     * Reads in the same order writeToParcel writes: offset, limit, filter, query, order.
     */
    protected QueryBean(Parcel in) {
        this.offset = in.readInt();
        this.limit = in.readInt();
        this.filter = in.createStringArrayList();
        this.query = (LinkedHashMap<String, ConditionBase>) in.readSerializable();
        this.order = (LinkedHashMap<String, Integer>) in.readSerializable();
    }

    public static final Creator<QueryBean> CREATOR = new Creator<QueryBean>() {
        @Override
        public QueryBean createFromParcel(Parcel source) {
            return new QueryBean(source);
        }

        @Override
        public QueryBean[] newArray(int size) {
            return new QueryBean[size];
        }
    };
}
