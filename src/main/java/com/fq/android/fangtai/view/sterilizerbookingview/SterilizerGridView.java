/*
 * Draws the static booking table: hour labels 0 to 24 down the left, one every two 35dp half-hour
 * rows, plus the outer and column lines of a seven-column area 1680dp tall. All sizes are
 * converted from dp once in initView. getLineLeftMargin and getLineTopMargin expose the margins
 * the lines start from.
 */
package com.fq.android.fangtai.view.sterilizerbookingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fq.android.fangtai.utils.ScreenUtils;

/**
 * @Decrpetion 消毒器预定的表格View
 */
public class SterilizerGridView extends View {
	// 格子布局总共宽度
	private int lineWidth;
	private static final int HOUR_TEXT_SIZE = 14;
	private static final int LINE_LEFT_MARGIN = 20;
	private static final int LINE_TOP_MARGIN = 5;
	private int perLineWidth;
	private int perHalfHourHeight;
	/**
	 * 表格高度 = 48*35dp = 1680dp
	 */
	private int LINE_HEIGHT;
	private int leftMarginPx;
	private int topMarginPx;
	private int hourTextSize;

	private Context mContext;
	private Paint hourPaint = new Paint();
	private Paint gridPaint = new Paint();

	public SterilizerGridView(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	public SterilizerGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	private void initView() {
		perHalfHourHeight = ScreenUtils.dip2px(mContext, 35);
		LINE_HEIGHT = ScreenUtils.dip2px(mContext, 1680);
		leftMarginPx = ScreenUtils.dip2px(mContext, LINE_LEFT_MARGIN);
		topMarginPx = ScreenUtils.dip2px(mContext, LINE_TOP_MARGIN);
		hourTextSize = ScreenUtils.dip2px(mContext, HOUR_TEXT_SIZE);
		// The grid spans the screen width minus 47dp, split into seven day columns by integer
		// division; at 939px each column is 134px, with 1px left over.
		lineWidth = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 47);
		perLineWidth = lineWidth / 7;
		hourPaint.setColor(0xFF313131);
		hourPaint.setTextSize(hourTextSize);
		hourPaint.setAntiAlias(true);
		gridPaint.setColor(0xFFBEAC9D);
		gridPaint.setAntiAlias(true);
	}

	/**
	 * 左侧的外边距
	 */
	public int getLineLeftMargin() {
		return leftMarginPx;
	}

	/**
	 * 顶部外边距
	 */
	public int getLineTopMargin() {
		return topMarginPx;
	}

	@Override
	public void onDraw(Canvas canvas) {
		int marginTop = 0;
		/**
		 * 绘制文字
		 */
		for (int i = 0; i < 24; i++) {
			// Labels step two rows at a time, so label i marks hour i; the baseline is pushed down
			// by the text size so the digits hang below the row top.
			canvas.drawText(i + "", 0, hourTextSize + marginTop, hourPaint);
			marginTop += perHalfHourHeight * 2;
		}
		canvas.drawText("24", 0, hourTextSize + marginTop, hourPaint);

		/**
		 * 绘制竖线
		 */
		int leftMarginSum = 0;
		// Each line is drawn before the offset updates, so step i uses the width of i - 1 columns,
		// step 0 uses zero and the last step reaches seven columns.
		for (int i = 0; i < 9; i++) {
			canvas.drawLine(leftMarginPx + leftMarginSum, topMarginPx,
					leftMarginPx + 1 + leftMarginSum, topMarginPx + LINE_HEIGHT + hourTextSize / 2,
					gridPaint);
			leftMarginSum = i * perLineWidth;
		}
		/**
		 * 绘制横线
		 */
		// 正上方
		canvas.drawLine(leftMarginPx, topMarginPx, leftMarginPx + lineWidth, topMarginPx, gridPaint);
		// The bottom line uses the same end y as the vertical lines, half the text size below the
		// 48 rows.
		canvas.drawLine(leftMarginPx, topMarginPx + LINE_HEIGHT + hourTextSize / 2, leftMarginPx
				+ lineWidth, topMarginPx + LINE_HEIGHT + hourTextSize / 2, gridPaint);
	}
}
