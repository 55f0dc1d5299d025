// Stand-in for the Android-PickerView WheelAdapter (the app's fork, with setData/getData): the data a WheelView shows.
package com.bigkoo.pickerview.adapter;

import java.util.List;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    void setData(List<T> data);

    List<T> getData();
}
