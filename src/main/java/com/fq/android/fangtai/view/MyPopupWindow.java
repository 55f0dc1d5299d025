/*
 * Builds the popup once in the constructor: it inflates the layout, anchors the item panel by
 * style, and hands the texts and row listener to a PopWindowAdapter. showAtLocation starts the
 * slide-in and fade-in before the window opens. myDismiss plays the reverse animations and calls
 * dismiss only when the slide-out ends, so closing is never instant. The two slide animations are
 * built on first use and cached in listShow and listHide. The fade animations are created anew on
 * every show or hide. clear drops the root view, adapter and cached animations.
 */
package com.fq.android.fangtai.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.PopWindowAdapter;

import java.util.List;

/**
 * Full-screen menu popup: a list of texts slides in over a fading background (from the top for
 * style 1, from the bottom otherwise). A tap on the background plays the hide animation and then
 * closes it; a tap on a row goes to the listener.
 */
public class MyPopupWindow extends PopupWindow {
    private View view;
    private View itemsView;
    private View bg;
    private PopWindowAdapter adapter;
    private final int style;
    private Animation listShow;
    private Animation listHide;

    public MyPopupWindow(Activity activity, List<String> list, int style, PopWindowAdapter.OnItemClickListener listener) {
        this.style = style;
        view = LayoutInflater.from(activity).inflate(R.layout.view_popwindow, null);
        itemsView = view.findViewById(R.id.popwindow_items);
        bg = view.findViewById(R.id.view_popwindow_bg);
        ListView listView = (ListView) view.findViewById(R.id.view_popwindow_list);
        // Only style 1 replaces the panel's layout params, pinning it to the parent's top at full
        // width. Other styles keep the params from the layout file.
        if (style == 1) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            itemsView.setLayoutParams(params);
        }
        // Taps that reach the root view, outside any child that handles its own clicks, start the
        // animated close rather than an immediate dismiss.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDismiss();
            }
        });
        adapter = new PopWindowAdapter(activity, false);
        adapter.setData(list);
        adapter.setOnItemClickListener(listener);
        listView.setAdapter(adapter);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The list is handed to the existing adapter and then announced as changed, so the ListView
     * redraws while the popup stays open.
     */
    public void setData(List<String> list) {
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Built once and reused. For style 1, translate(-1, 0) starts the panel one of its own
        // heights above its place and slides it down to rest. Other styles start it one height
        // below.
        if (listShow == null) {
            listShow = translate(style == 1 ? -1 : 1, 0);
        }
        itemsView.startAnimation(listShow);
        bg.startAnimation(alpha(0f, 1f));
        // The animations are started before the window is shown, so they play as soon as the views
        // are attached.
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Plays the hide animation, then closes the popup.
     */
    public void myDismiss() {
        if (listHide == null) {
            // This is the reverse of the show slide. From rest, style 1 moves the panel up by its
            // own height and other styles move it down.
            listHide = translate(0, style == 1 ? -1 : 1);
        }
        // The listener is set again on every call, replacing the previous one. dismiss runs only
        // when the 250 ms slide ends.
        listHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        itemsView.startAnimation(listHide);
        bg.startAnimation(alpha(1f, 0f));
    }

    /**
     * Drops the views and animations once the popup is no longer used.
     */
    public void clear() {
        view = null;
        adapter = null;
        listShow = null;
        listHide = null;
    }

    /**
     * Offsets are fractions of the view's own size and x stays at 0. For example, start 1 with end
     * 0 moves the view from 100% of its height below its place back to 0.
     */
    private static Animation translate(float start, float end) {
        TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, start, Animation.RELATIVE_TO_SELF, end);
        ta.setDuration(250);
        return ta;
    }

    private static Animation alpha(float start, float end) {
        AlphaAnimation aa = new AlphaAnimation(start, end);
        aa.setDuration(250);
        return aa;
    }
}
