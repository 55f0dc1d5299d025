// Stand-in for the app's fork MySwipeMenuListView, kept in the library's package. The callers use
// it exactly as a SwipeMenuListView (its OnMenuItemClickListener, setMenuCreator, setAdapter), so it
// is one.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;

public class MySwipeMenuListView extends SwipeMenuListView {
    public MySwipeMenuListView(Context context) {
        super(context);
    }

    public MySwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
