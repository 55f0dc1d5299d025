/*
 * Horizontally scrolling tab strip built from a title array: setTitles rebuilds one row of
 * inflated tab views separated by thin dividers, styled by the mode chosen beforehand. Each tab is
 * one third of the screen wide, tagged so the highlight loops can tell tabs from dividers, and
 * carries its index on its title view. Taps are passed to the listener, and in line mode also
 * scroll the tapped tab into view; moving the highlight is left to the hide and show methods,
 * which record the chosen index in tagValue.
 */
package com.fq.android.fangtai.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;

public class TabScrollView extends HorizontalScrollView {

	/**
	 * 有色彩块
	 */
	public static final int MODE_LINE = 0;
	/**
	 * 没有色彩块
	 */
	public static final int MODE_NONE = 1;

	/**
	 * 模式
	 */
	private int mMode = MODE_LINE;
	private LinearLayout layout;
	private Context context;
	/**
	 * Marker set on every tab view; hideLine and hideColor use it to pick tabs out of the row.
	 */
	private String tabViewTag = "TAB_TAg";
	private View divider;
	private DisplayMetrics metrics;
	private int lineWidth;
	private OnTabClickListener tabClickListener;
	/**
	 * 菜单选项标题
	 */
	private String titles[];
	/**
	 * 是否可滚动控制
	 */
	private boolean isScrollable = true;
	/**
	 * While true, hideLine and hideColor keep the first tab highlighted instead of clearing it; it
	 * stays true until setFirst(false).
	 */
	private boolean isFirst = true;
	private String tagValue;

	public TabScrollView(Context context) {
		super(context);
		init(context);
	}

	public TabScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TabScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		metrics = getResources().getDisplayMetrics();
		// Three tabs span the screen: on a 1080-pixel-wide display each tab is 360 pixels.
		lineWidth = (int) (metrics.widthPixels / 3);
		layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		setHorizontalScrollBarEnabled(false);
	}

	private void initTab() {
		// Reads the mode at build time, so setmMode must come before setTitles; any value other
		// than the two modes builds nothing.
		switch (mMode) {
		case MODE_LINE:
			addLineTab();
			break;
		case MODE_NONE:
			addNoneTab();
			break;
		}

	}

	/**
	 * 有色彩块
	 */
	private void addLineTab() {
		setBackgroundColor(Color.WHITE);
		layout.removeAllViews();
		// The scroll view may hold only one child, so the row is detached before being added again
		// below.
		removeAllViews();
		for (int i = 0; i < titles.length; i++) {
			final View tabView = LayoutInflater.from(context).inflate(
					R.layout.tab_scroll_tabview, null);
			((TextView) tabView.findViewById(R.id.tab_scroll_txt_title))
					.setText(titles[i]);
			((TextView) tabView.findViewById(R.id.tab_scroll_txt_title))
					.setTag(i);
			tabView.setTag(tabViewTag);
			((ImageView) tabView.findViewById(R.id.tab_scroll_img_tab))
					.getLayoutParams().width = (int) (lineWidth / 2);
			tabView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View clickedView) {
					Log.i(tabViewTag,
							((TextView) tabView
									.findViewById(R.id.tab_scroll_txt_title))
									.getText().toString());
					scrollToCenter(tabView);
					// A listener must be set before tabs are tapped, since it is called without a
					// null check.
					tabClickListener.onTabClick(TabScrollView.this, tabView);
				}
			});
			layout.addView(tabView, new LayoutParams((int) lineWidth,
					LayoutParams.WRAP_CONTENT, Gravity.CENTER));
			addDivider(layout);
		}
		// Each title adds a tab and a divider, giving 2n children; this removes the trailing
		// divider. With 3 titles it removes index 5. Empty titles leave nothing to remove.
		if (titles.length > 0) {
			layout.removeViewAt(titles.length * 2 - 1);
		}
		addView(layout);

		hideLine();
	}

	/**
	 * 没有色彩块
	 */
	@SuppressLint("NewApi")
	private void addNoneTab() {
		setBackgroundColor(Color.LTGRAY);
		layout.removeAllViews();
		removeAllViews();
		for (int i = 0; i < titles.length; i++) {
			final View tabView = LayoutInflater.from(context).inflate(
					R.layout.tab_scroll_tabview, null);
			((TextView) tabView.findViewById(R.id.tab_scroll_txt_title))
					.setText(titles[i]);
			((TextView) tabView.findViewById(R.id.tab_scroll_txt_title))
					.setTag(i);
			tabView.setTag(tabViewTag);
			((ImageView) tabView.findViewById(R.id.tab_scroll_img_tab))
					.getLayoutParams().width = (int) (lineWidth / 1.1);
			tabView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View clickedView) {
					Log.i(tabViewTag,
							((TextView) tabView
									.findViewById(R.id.tab_scroll_txt_title))
									.getText().toString());
					tabClickListener.onTabClick(TabScrollView.this, tabView);
				}
			});
			layout.addView(tabView, new LayoutParams(lineWidth,
					LayoutParams.WRAP_CONTENT, Gravity.CENTER));
			addDivider(layout);
		}
		if (titles.length > 0) {
			layout.removeViewAt(titles.length * 2 - 1);
		}
		addView(layout);

		// hideColor paints the first tab red while isFirst holds; hideLine then hides every
		// indicator and grays every title, because its first-tab exception applies only in line
		// mode.
		hideColor();
		hideLine();
	}

	/**
	 * 有色彩块 点击显示色彩块
	 * 
	 * @param v
	 */
	public void showLine(View v) {
		v.findViewById(R.id.tab_scroll_img_tab).setVisibility(View.VISIBLE);
		((TextView) v.findViewById(R.id.tab_scroll_txt_title))
				.setTextColor(Color.BLACK);
		// The title view's tag is the tab's index, so tagValue becomes "2" for the third tab.
		setTagValue(v.findViewById(R.id.tab_scroll_txt_title).getTag()
				.toString());
	}

	/**
	 * 没有色彩块 点击显示颜色
	 * 
	 * @param v
	 */
	public void showColor(View v) {
		// Only marks this tab; call hideColor first to clear the others.
		v.setBackgroundColor(Color.RED);
		setTagValue(v.findViewById(R.id.tab_scroll_txt_title).getTag()
				.toString());
	}

	/**
	 * 有色彩块 点击隐藏色彩块
	 */
	public void hideLine() {
		for (int i = 0; i < layout.getChildCount(); i++) {
			// Dividers get no tag here and are skipped; only views tagged as tabs are restyled.
			if (layout.getChildAt(i).getTag() == null) {
				continue;
			}

			// The first child is a tab whenever titles exist, so this keeps tab 0 selected during
			// the first-selection phase.
			if (isFirst && i == 0 && mMode == MODE_LINE) {
				if (layout.getChildAt(i).getTag().toString().equals(tabViewTag)) {
					layout.getChildAt(i)
							.findViewById(R.id.tab_scroll_img_tab)
							.setVisibility(View.VISIBLE);
					((TextView) layout.getChildAt(i).findViewById(
							R.id.tab_scroll_txt_title))
							.setTextColor(Color.BLACK);
				}
			} else {
				if (layout.getChildAt(i).getTag().toString().equals(tabViewTag)) {
					layout.getChildAt(i)
							.findViewById(R.id.tab_scroll_img_tab)
							.setVisibility(View.INVISIBLE);
					((TextView) layout.getChildAt(i).findViewById(
							R.id.tab_scroll_txt_title))
							.setTextColor(Color.GRAY);
				}
			}

		}
	}

	/**
	 * 没有色彩块 点击隐藏颜色
	 */
	public void hideColor() {
		for (int i = 0; i < layout.getChildCount(); i++) {
			if (layout.getChildAt(i).getTag() == null) {
				continue;
			}
			if (isFirst && i == 0 && mMode == MODE_NONE) {
				if (layout.getChildAt(i).getTag().toString().equals(tabViewTag)) {
					layout.getChildAt(i).setBackgroundColor(Color.RED);
				}
			} else {
				if (layout.getChildAt(i).getTag().toString().equals(tabViewTag)) {
					layout.getChildAt(i).setBackgroundColor(Color.LTGRAY);
				}
			}
		}
	}

	/**
	 * 添加分割线
	 * 
	 * @param v
	 *            父布局
	 */
	private void addDivider(View v) {
		// Each call replaces the field, so it ends up holding only the last divider added;
		// dividers are 2 pixels wide and fill the row's height.
		divider = LayoutInflater.from(context).inflate(R.layout.line, null);
		((LinearLayout) v).addView(divider, new LayoutParams(2,
				LayoutParams.FILL_PARENT, Gravity.CENTER));
	}

	/**
	 * 左右滚动滚动，点击在标题在中间
	 * 
	 * @param v
	 *            被点击的标签
	 */
	private void scrollToCenter(View v) {
		// Scrolls so the tapped tab's left edge sits 1.5 tab widths from the view's left. With
		// 360-pixel tabs and 2-pixel dividers, the fourth tab has left 1086, which is at least
		// 540, so the scroll goes to 546. Tabs nearer the start than 540 pixels take the other
		// branch, a negative target that the scroll view clamps to its start.
		if (v.getLeft() >= lineWidth / 2 + lineWidth) {
			smoothScrollTo(v.getLeft() - lineWidth / 2 - lineWidth, 0);
		} else {
			smoothScrollTo(-v.getLeft(), 0);
		}

	}

	/**
	 * 设置是否允许可滚动
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// When scrolling is off, returns false so the touch is not consumed and the view does not
		// scroll.
		return isScrollable ? super.onTouchEvent(ev) : isScrollable;
	}

	/**
	 * 获取模式，有色彩块，没有色彩块
	 */
	public int getmMode() {
		return mMode;
	}

	/**
	 * 设置模式，有色彩块，没有色彩块
	 */
	public void setmMode(int mMode) {
		// Changing the mode does not rebuild existing tabs; it takes effect on the next setTitles.
		this.mMode = mMode;
	}

	/**
	 * 获取菜单标题
	 */
	public String[] getTitles() {
		return titles;
	}

	/**
	 * 设置菜单标题
	 */
	public void setTitles(String[] titles) {
		// Must be non-null; an empty array leaves an empty row.
		this.titles = titles;
		initTab();
	}

	/**
	 * 获取选中监听
	 */
	public OnTabClickListener getTabClickListener() {
		return tabClickListener;
	}

	/**
	 * 设置选中监听
	 * 
	 * @param tabClickListener
	 */
	public void setTabClickListener(OnTabClickListener tabClickListener) {
		this.tabClickListener = tabClickListener;
	}

	/**
	 * 获取是否可以滚动
	 * 
	 * @return isScrollable
	 */
	public boolean isScrollable() {
		return isScrollable;
	}

	/**
	 * 设置是否可以滚动
	 * 
	 * @param isScrollable
	 */
	public void setScrollable(boolean isScrollable) {
		this.isScrollable = isScrollable;
	}

	/**
	 * 是否有选中
	 * 
	 * @return isFirst
	 */
	public boolean isFirst() {
		return isFirst;
	}

	/**
	 * 设置是否有选中
	 * 
	 * @param isFirst
	 */
	public void setFirst(boolean isFirst) {
		this.isFirst = isFirst;
	}

	public String getTagValue() {
		return tagValue;
	}

	public void setTagValue(String tagValue) {
		this.tagValue = tagValue;
	}

}
