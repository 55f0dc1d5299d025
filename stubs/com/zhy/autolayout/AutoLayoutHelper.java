// Stand-in for the AutoLayout AutoLayoutHelper: scales the values a child's XML gives in px
// (layout_width/height, margins, padding, textSize) from the design size to this screen, as the
// Auto* layouts do; dp, sp, match_parent and wrap_content stay as they are.
package com.zhy.autolayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.config.AutoLayoutConifg;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

final class AutoLayoutHelper {
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.padding, android.R.attr.paddingLeft,
            android.R.attr.paddingTop, android.R.attr.paddingRight, android.R.attr.paddingBottom,
            android.R.attr.layout_width, android.R.attr.layout_height, android.R.attr.layout_margin,
            android.R.attr.layout_marginLeft, android.R.attr.layout_marginTop, android.R.attr.layout_marginRight,
            android.R.attr.layout_marginBottom};
    /** Padding (left, top, right, bottom) and text size for a child not yet added; -1 keeps the value. */
    private static final Map<ViewGroup.LayoutParams, int[]> PENDING = new WeakHashMap<>();

    static {
        Arrays.sort(ATTRS);
    }

    private AutoLayoutHelper() {
    }

    static void init(Context context) {
        AutoLayoutConifg.getInstance().init(context);
    }

    static <T extends ViewGroup.LayoutParams> T scale(Context context, T lp, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        lp.width = px(a, android.R.attr.layout_width, true, lp.width);
        lp.height = px(a, android.R.attr.layout_height, false, lp.height);
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
            m.leftMargin = px(a, android.R.attr.layout_marginLeft, android.R.attr.layout_margin, true, m.leftMargin);
            m.topMargin = px(a, android.R.attr.layout_marginTop, android.R.attr.layout_margin, false, m.topMargin);
            m.rightMargin = px(a, android.R.attr.layout_marginRight, android.R.attr.layout_margin, true, m.rightMargin);
            m.bottomMargin = px(a, android.R.attr.layout_marginBottom, android.R.attr.layout_margin, false, m.bottomMargin);
        }
        int[] pending = {px(a, android.R.attr.paddingLeft, android.R.attr.padding, true, -1),
                px(a, android.R.attr.paddingTop, android.R.attr.padding, false, -1),
                px(a, android.R.attr.paddingRight, android.R.attr.padding, true, -1),
                px(a, android.R.attr.paddingBottom, android.R.attr.padding, false, -1),
                px(a, android.R.attr.textSize, false, -1)};
        a.recycle();
        PENDING.put(lp, pending);
        return lp;
    }

    /** Applies the scaled padding and text size kept for this child's layout params. */
    static void apply(View child) {
        int[] p = PENDING.remove(child.getLayoutParams());
        if (p == null) {
            return;
        }
        child.setPadding(p[0] < 0 ? child.getPaddingLeft() : p[0], p[1] < 0 ? child.getPaddingTop() : p[1],
                p[2] < 0 ? child.getPaddingRight() : p[2], p[3] < 0 ? child.getPaddingBottom() : p[3]);
        if (p[4] >= 0 && child instanceof TextView) {
            ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, p[4]);
        }
    }

    /** The side's own attribute when the XML has it, else the all-sides one. */
    private static int px(TypedArray a, int side, int all, boolean baseWidth, int def) {
        return px(a, a.hasValue(Arrays.binarySearch(ATTRS, side)) ? side : all, baseWidth, def);
    }

    private static int px(TypedArray a, int attr, boolean baseWidth, int def) {
        TypedValue v = a.peekValue(Arrays.binarySearch(ATTRS, attr));
        if (v == null || v.type != TypedValue.TYPE_DIMENSION || v.getComplexUnit() != TypedValue.COMPLEX_UNIT_PX) {
            return def;
        }
        int px = (int) TypedValue.complexToFloat(v.data);
        return baseWidth ? AutoUtils.getPercentWidthSize(px) : AutoUtils.getPercentHeightSize(px);
    }
}
