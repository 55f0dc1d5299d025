/*
 * Declares a list-like store of E with adds, lookups by index or by a named attribute's value,
 * removals and size queries.
 */
package com.fq.android.fangtai.model;

import java.util.List;

public interface DataStorage<E> {

    void add(E msg);
    void add(E msg, int position);
    void add(List<E> msg);
    void clear();
    boolean contains(E msg);
    boolean contains(String attributeName, Object attributeValue);
    E get(int id);
    E get(String attributeName, Object attributeValue);
    List<E> get();
    boolean isEmpty();
    void remove(int id);
    void remove(E msg);
    int size();

}
