/*
 * Draws the sterilizer booking grid: 24 hour labels down the left, a horizontal line every 35 dp
 * (half an hour), vertical column lines, and a text_red line for the current time. Both
 * constructors create the three paints and then call initView, which converts every size from dp
 * to px once. onDraw only reads those fields. The current time is also read once, in initView, so
 * the time line stays where it was when the view was built.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ScreenUtils;

//消毒柜预约界面网格控件
public class C2SterilizerGridView extends View {

    // 单位: dp
    private static final int LINE_LEFT_MARGIN = 30;
    private static final int LINE_TOP_MARGIN = 5;
    private static final int HOUR_TEXT_SIZE = 14;

    // 横向每两个时间点的距离
    private int perHalfHourHeight;
    // 纵向分割刻度每个刻度之间的距离
    private int perLineWidth;

    //余留竖线的总长度
    private int LINE_HEIGHT;

    // 当前时间线的高度 = 当前分钟数 * 总高度 / 24小时的分钟数
    private int CURRENT_HEIGHT;
    /**
     * Minutes since midnight, e.g. 13:45 gives 13 * 60 + 45 = 825.
     */
    private int currentTime;

    private int leftMarginPx;
    private int topMarginPx;
    private int hourTextSize;

    private int lineWidth;
    private Context mContext;

    private Paint hourPaint;
    private Paint gridPaint;
    private Paint timePaint;

    public C2SterilizerGridView(Context context) {
        super(context);
        hourPaint = new Paint();
        gridPaint = new Paint();
        timePaint = new Paint();
        mContext = context;
        initView();
    }

    public C2SterilizerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hourPaint = new Paint();
        gridPaint = new Paint();
        timePaint = new Paint();
        mContext = context;
        initView();
    }

    private void initView() {
        // 获取当前时间
        Time currentTime = new Time();
        currentTime.setToNow();

        this.currentTime = currentTime.hour * 60 + currentTime.minute;

        perHalfHourHeight = ScreenUtils.dip2px(mContext, 35);
        LINE_HEIGHT = ScreenUtils.dip2px(mContext, 1680);
        // Maps minutes onto the 1680 dp column (48 half hours of 35 dp): 12:00 gives 720 * 1680 /
        // 1440 = 840 dp. The integer division runs before the dp conversion, so the height is
        // truncated to whole dp.
        CURRENT_HEIGHT = ScreenUtils.dip2px(mContext, this.currentTime * 1680/1440);
        leftMarginPx = ScreenUtils.dip2px(mContext, LINE_LEFT_MARGIN);
        topMarginPx = ScreenUtils.dip2px(mContext, LINE_TOP_MARGIN);
        hourTextSize = ScreenUtils.dip2px(mContext, HOUR_TEXT_SIZE);
        // Grid width is the screen width less 47 dp, split into seven columns; the remainder of
        // the division by 7 is dropped, so seven columns can end a few pixels short of lineWidth.
        lineWidth = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 47);
        perLineWidth = lineWidth / 7;

        hourPaint.setColor(0xff313131);
        hourPaint.setTextSize(hourTextSize);
        hourPaint.setAntiAlias(true);

        gridPaint.setColor(0xffbeac9d);
        gridPaint.setAntiAlias(true);

        timePaint.setColor(getContext().getResources().getColor(R.color.text_red));
        timePaint.setAntiAlias(true);
        timePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Pixel offset of the grid from the view's left edge; the space to its left holds the hour
     * labels.
     */
    public int getLineLeftMargin() {
        return leftMarginPx;
    }

    public int getLineTopMargin() {
        return topMarginPx;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // marginTop moves down 70 dp (two half hours) per hour, so label i sits i hours down; the
        // text size is added to the baseline so the text hangs below its hour line instead of
        // above it.
        int marginTop = 0;
        for (int i = 0; i < 24; i++) {
            String hour = i + "时";
            canvas.drawText(hour, 0, marginTop + hourTextSize, hourPaint);
            marginTop += perHalfHourHeight * 2;

            // 将每个时间之间的横线画出来
            canvas.drawLine(leftMarginPx, topMarginPx + ScreenUtils.dip2px(mContext, (i * 2 + 1) * 35), leftMarginPx + lineWidth, topMarginPx + ScreenUtils.dip2px(mContext, (i * 2 + 1) * 35), gridPaint);
            // 并将上一个横线:0点横线也画出来
            canvas.drawLine(leftMarginPx, topMarginPx + ScreenUtils.dip2px(mContext, i * 35 * 2), leftMarginPx + lineWidth, topMarginPx + ScreenUtils.dip2px(mContext, i * 35 * 2), gridPaint);
        }

        // The loop only labels 0 to 23, so the closing 24 label is drawn here, with marginTop
        // already at 24 * 70 dp in px.
        String hour = "24时";
        canvas.drawText(hour, 0, marginTop + hourTextSize, hourPaint);

        // 竖向分割线
        int leftMarginSum = 0;
        // The offset is set after each draw, so passes 0 and 1 both draw at offset 0 and pass 8
        // draws at 7 * perLineWidth, giving eight distinct lines around seven columns. Each line
        // ends 1 px right of its start and reaches the bottom border.
        for (int i = 0; i < 9; i++) {
            canvas.drawLine(leftMarginPx + leftMarginSum, topMarginPx, leftMarginPx + 1 + leftMarginSum, topMarginPx + LINE_HEIGHT + hourTextSize / 2, gridPaint);
            leftMarginSum = perLineWidth * i;
        }

        // 顶部与底部横线
        canvas.drawLine(leftMarginPx, topMarginPx, leftMarginPx + lineWidth,
                topMarginPx, gridPaint);
        // Bottom border sits half a text size below 1680 dp, the same shift the time line gets, so
        // a time of 24:00 would fall on it.
        canvas.drawLine(leftMarginPx, topMarginPx + LINE_HEIGHT + hourTextSize / 2, leftMarginPx + lineWidth,
                topMarginPx + LINE_HEIGHT + hourTextSize / 2, gridPaint);

        // 绘制当前时间线
        canvas.drawLine(leftMarginPx, topMarginPx + CURRENT_HEIGHT + hourTextSize / 2, leftMarginPx + lineWidth,
                topMarginPx + CURRENT_HEIGHT + hourTextSize / 2, timePaint);
        // A 10 px dot marks the left end of the current time line.
        canvas.drawCircle(leftMarginPx, topMarginPx + CURRENT_HEIGHT + hourTextSize / 2, 10, timePaint);
    }
}
