/*
 * Implements DataStorage over a single ArrayList, so every lookup scans elements in list order.
 */
package com.fq.android.fangtai.model;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class DataStorageImpl<E> implements DataStorage<E> {

    /**
     * get() returns this very list, so callers changing it change the store.
     */
    protected List<E> data = new ArrayList<>();

    @Override
    public void add(E msg) {
        // Elements already present by equals are silently dropped.
        if (!contains(msg)) {
            data.add(msg);
        }
    }

    @Override
    public void add(E msg,int position){
        if(!contains(msg)){
            data.add(0,msg);
        }
    }

    @Override
    public void add(List<E> msg) {
        data.addAll(msg);
    }

    @Override
    public boolean contains(E msg) {
        return data.contains(msg);
    }

    @Override
    public boolean contains(String attributeName, Object attributeValue) {
        // Reads a public field (inherited ones included) named attributeName from each element's
        // runtime class by reflection. Elements lacking it are skipped, and a null field value
        // never matches, so searching for null returns false.
        for (E msg : data) {
            try {
                Field field = msg.getClass().getField(attributeName);
                Object v = field.get(msg);
                if (v != null && v.equals(attributeValue)) {
                    return true;
                }
            } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
                // skip elements without an accessible public field of that name
            }
        }
        return false;
    }

    @Override
    public E get(String attributeName, Object attributeValue) {
        for (E msg : data) {
            try {
                Field field = msg.getClass().getField(attributeName);
                Object v = field.get(msg);
                if (v != null && v.equals(attributeValue)) {
                    return msg;
                }
            } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
                // skip elements without an accessible public field of that name
            }
        }
        return null;
    }

    @Override
    public List<E> get() {
        return data;
    }

    @Override
    public E get(int id) {
        return data.get(id);
    }

    @Override
    public void remove(int id) {
        if(id>=0&&id<data.size()){
            data.remove(id);
        }
    }

    @Override
    public void remove(E msg) {
        data.remove(msg);
    }

    @Override
    public int size() {
        return data.size();
    }

    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }

    @Override
    public void clear() {
        data.clear();
    }
}
