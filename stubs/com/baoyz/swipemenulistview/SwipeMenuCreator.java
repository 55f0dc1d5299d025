// Stand-in for the SwipeMenuListView SwipeMenuCreator: fills the menu of each new row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
