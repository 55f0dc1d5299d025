// Stand-in for the Android-PickerView ArrayWheelAdapter: a WheelAdapter over a list.
package com.bigkoo.pickerview.adapter;

import java.util.List;

/**
 * An index out of range gives null here, where the library's ArrayWheelAdapter gives an empty
 * string.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }

    @Override
    public void setData(List<T> data) {
        items = data;
    }

    @Override
    public List<T> getData() {
        return items;
    }
}
