/*
 * A generic ListView adapter whose rows are built by a ViewHolder class passed in as a Class
 * object. For a new row, getView creates the holder by reflection and stores it in the view's tag.
 * A recycled row takes its holder back from that tag. Every call hands the position and item to
 * the holder's setData. The list changes through addData, setData and clearData, which notify the
 * view except for clearData(false).
 */
package com.fq.android.fangtai.view.comment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mData;
    /**
     * Left null by the one-argument constructor. In that case the reflective creation throws, the
     * exception is caught and the holder stays null.
     */
    protected Class<? extends ViewHolder<T>> clazz;
    public CommonAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<T>();
    }
    public CommonAdapter(Context context, Class<? extends ViewHolder<T>> clazz) {
        this(context);
        this.clazz = clazz;
    }
    public List<T> getData() {
        return mData;
    }
    @Override
    public int getCount() {
        // The null check covers a null list passed to setData.
        return mData == null ? 0 : mData.size();
    }
    @Override
    public T getItem(int position) {
        return mData.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are inserted before it.
        return position;
    }
    /**
     * 「注意」：在构造方法中传入ViewHolder的类型，否则抛异常
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder<T> holder = null;
        if (convertView == null) {
            try {
                // getConstructor needs an exact match, so a holder class without a public
                // constructor taking Context and this adapter's runtime class uses its Context one.
                try {
                    holder = clazz.getConstructor(Context.class, getClass()).newInstance(mContext, this);
                } catch (NoSuchMethodException noTwoArg) {
                    holder = clazz.getConstructor(Context.class).newInstance(mContext);
                }
                convertView = holder.getConverView();
                convertView.setTag(holder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder = (ViewHolder<T>) convertView.getTag();
        }
        // Java assertions are off unless enabled, so a null holder goes on to setData and throws
        // NullPointerException.
        assert holder != null;
        holder.setData(position, mData.get(position));
        return convertView;
    }
    public void addData(List<T> tValues) {
        mData.addAll(tValues);
        this.notifyDataSetChanged();
    }
    public void addData(T tValue) {
        mData.add(tValue);
        this.notifyDataSetChanged();
    }
    public void setData(List<T> tValues) {
        // Keeps the caller's list itself, so a later addData changes that same list.
        mData = tValues;
        this.notifyDataSetChanged();
    }
    public void clearData(boolean isNotify) {
        // A fresh list is assigned rather than clearing the old one, so a list given earlier to
        // setData is left untouched.
        mData = new ArrayList<T>();
        if (isNotify) {
            this.notifyDataSetChanged();
        }
    }
}
