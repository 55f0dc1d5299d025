// Stand-in for the AutoLayout AutoUtils: converts design px to screen px (width-based or
// height-based) and scales a view's size, margins, padding and text size once (auto).
package com.zhy.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class AutoUtils {
    private static final Set<View> SCALED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public static float getPercentWidth1px() {
        AutoLayoutConifg c = AutoLayoutConifg.getInstance();
        return c.getScreenWidth() * 1.0f / c.getDesignWidth();
    }

    public static float getPercentHeight1px() {
        AutoLayoutConifg c = AutoLayoutConifg.getInstance();
        return c.getScreenHeight() * 1.0f / c.getDesignHeight();
    }

    public static int getPercentWidthSize(int val) {
        return (int) (val * getPercentWidth1px());
    }

    public static int getPercentHeightSize(int val) {
        return (int) (val * getPercentHeight1px());
    }

    /** Treats the view's current size, margins, padding and text size as design px and scales them; a view is scaled only once. */
    public static void auto(View view) {
        if (!SCALED.add(view)) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = getPercentWidthSize(lp.width);
            }
            if (lp.height > 0) {
                lp.height = getPercentHeightSize(lp.height);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                m.setMargins(getPercentWidthSize(m.leftMargin), getPercentHeightSize(m.topMargin),
                        getPercentWidthSize(m.rightMargin), getPercentHeightSize(m.bottomMargin));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(getPercentWidthSize(view.getPaddingLeft()), getPercentHeightSize(view.getPaddingTop()),
                getPercentWidthSize(view.getPaddingRight()), getPercentHeightSize(view.getPaddingBottom()));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPercentHeightSize((int) tv.getTextSize()));
        }
    }
}
