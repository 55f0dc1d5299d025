/*
 * A circular 24-hour dial on which dragging around an outer ring creates, extends or merges time
 * ranges snapped to 15-degree slots. Each touch is moved into a centred, y-up frame and snapped to
 * a slot angle and index, which drive a two-state drag. A down starts a new range or grabs an
 * endpoint of an existing one; moves extend it in a direction fixed by the first step; an overlap
 * merges the two ranges and locks the drag. On up, empty or narrow ranges are dropped and the
 * listener is notified. onDraw flips the canvas into the same frame before painting.
 */
package com.fq.android.fangtai.ui.device.waterheater.view;

import android.content.Context;
import android.gesture.GestureOverlayView;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Extends GestureOverlayView, but handles all touches itself in onTouchEvent and hides the gesture
 * trail.
 */
public class TimeRangeView extends GestureOverlayView {

    /**
     * Holds every range on the dial, including the one being dragged. getRangeBy skips that one by
     * identity.
     */
    private List<TimeRange> timeRanges;
    /**
     * Ring thickness in pixels: a quarter of half the width. It is recomputed on every touch and
     * draw, so 100 holds only until the first one.
     */
    private int radiusDiff = 100;
    private float innerRadiusRatio = 0.25f;
    private static final int STATE_NONE = 0;
    private static final int STATE_START = 1;
    /**
     * STATE_START while a drag edits currentRange. Moves are ignored in STATE_NONE, including
     * after a merge has locked the drag.
     */
    private int state = 0;

    /**
     * Latest touch angle in degrees, 0 to 360 counterclockwise from the right, snapped to a
     * multiple of angleUnit.
     */
    private float theta;
    private int startAngle;
    private int endAngle;
    /**
     * Slot index the direction test compares against: the touched slot for a new range, or the
     * fixed opposite endpoint when an existing range is edited.
     */
    private int startIndex;
    private TimeRange currentRange;
    private OnTimeRangeUpdateListener updateListener;

    /**
     * Degrees per slot, the same value as TimeRangeUtils.ANGLE_UNIT.
     */
    private int angleUnit = 15;

    /**
     * Once rotateDirDetected is set, clockwise stays fixed until the drag comes back to
     * startIndex.
     */
    private boolean rotateDirDetected = false;
    private boolean clockwise = false;

    public TimeRangeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        timeRanges = new ArrayList<>();

        // A colour with zero alpha, a zero stroke width and invisibility together keep the
        // overlay's own gesture trail from painting over the dial.
        setGestureColor(0xFFFFFF);
        setGestureStrokeWidth(0.0f);
        setGestureVisible(false);
    }

    /**
     * The empty body means child views are never positioned.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /**
     * Linear search using TimeRange.include. Skipping currentRange stops the dragged range from
     * counting as its own overlap.
     */
    private TimeRange getRangeBy(int angle) {
        for (TimeRange range : timeRanges) {
            if (range == currentRange) {
                continue;
            }
            if (range.include(angle)) {
                return range;
            }
        }
        return null;
    }

    /**
     * Returns the list itself, so changes made through it show on the next draw.
     */
    public List<TimeRange> getTimeRanges() {
        return timeRanges;
    }

    public void addTimeRange(int startTime, int endTime) {
        // startTime and endTime are slot indices 1..24. For example, (12, 18) stores the angles
        // -90 and -180. Unlike the private overload, this does not check for duplicates.
        getTimeRanges().add(new TimeRange(TimeRangeUtils.indexToAngle(startTime), TimeRangeUtils.indexToAngle(endTime)));

        invalidate();
    }

    public void setOnTimeRangeUpdateListener(OnTimeRangeUpdateListener listener) {
        this.updateListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Local frame: the origin is at the view centre and y points up.
        PointF curTouch = globalToLocal(new PointF(event.getX(), event.getY()));
        // Also refreshes theta and radiusDiff, so it has to run before any handler.
        int diffPreview = prepareTouchEvent(curTouch);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a down inside the ring, between the inner board's edge and the outer rim,
                // starts a drag.
                if (diffPreview >= 0) {
                    if (diffPreview <= radiusDiff) {
                        // Keeps a scrolling parent from taking over the drag.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        handleTouchDown(curTouch);
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_START) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    handleTouchMove(curTouch);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Runs on every up or cancel, even when no drag started, so clean-up and the
                // listener call happen on each release.
                handleTouchUp();

                break;

        }

        // Always consumes the event, so the following moves and the up are delivered here.
        return true;
    }

    private int prepareTouchEvent(PointF point) {
        // For example, a width of 800 gives 400 * 0.25 = 100.
        radiusDiff = (int) (getWidth() / 2 * innerRadiusRatio);
        float ang = TimeRangeUtils.theta2(new PointF(0, 0), point);
        theta = TimeRangeUtils.getNormalAngle(ang, point);
        // Rounds to the nearest slot. 15 / 2 is the integer 7, so a remainder of 7 or more rounds
        // up. For example, 37.5 gives count 2 + 1, which is 45, and 352 gives 360.
        int mod = (int) (theta % angleUnit);
        float halfunit = angleUnit / 2;
        int count = (int) (theta / angleUnit) + (mod >= halfunit ? 1 : 0);
        theta = count * angleUnit;
        // Distance past the inner board's radius. With width 800, a touch 350 px from the centre
        // gives 350 - 300 = 50, which lies inside 0..100.
        int diffPreview = (int) distance(point) - (getWidth() / 2 - radiusDiff);
        return diffPreview;
    }

    private void handleTouchUp() {
        // Clean-up runs before the listener, so the listener sees only the ranges that are kept.
        clearRemovableRanges();
        if (updateListener != null) {
            updateListener.onTimeRangeUpdate(this);
        }
        currentRange = null;
        invalidate();
        state = STATE_NONE;
        endAngle = 0;
        startAngle = 0;
        startIndex = 0;
    }

    private void handleTouchDown(PointF point) {
        if (state == STATE_NONE) {
            // Shifts 0..360 into -360..0, the same sign convention as indexToAngle. For example,
            // the top (90) becomes -270, which is index 24, and the right (0) becomes -360, which
            // is index 6.
            int curAngle = (int) (Math.floor(theta) - 360);
            int curIndex = TimeRangeUtils.getAngleIndex(curAngle);
            rotateDirDetected = false;
            startAngle = curAngle;

            endAngle = startAngle;
            startIndex = curIndex;
            // A down inside an existing range edits that range; otherwise a new zero-width range
            // is created.
            currentRange = getRangeBy(startAngle);
            if (currentRange != null) {
                // 只能从已有区间的端点开始修改
                int startLimit = currentRange.getStartTimeInt();
                int endLimit = currentRange.getEndTimeInt();
                if (startLimit != curIndex && endLimit != curIndex) {
                    currentRange = null;
                    return;
                }

                // 保持和原始方向一致
                clockwise = endLimit == curIndex;
                // Grabbing the end drags clockwise away from the fixed start, and grabbing the
                // start drags counterclockwise away from the fixed end.
                if (clockwise) {
                    startIndex = startLimit;
                } else {
                    startIndex = endLimit;
                }
                rotateDirDetected = true;

            } else {
                // This radius puts the knobs in the middle of the ring. Start and end are both the
                // touched slot.
                currentRange = new TimeRange((getWidth() - radiusDiff) / 2f, startAngle, endAngle);
                // The private overload skips the add if this object is already listed.
                addTimeRange(currentRange);
            }
            currentRange.end = point;
            state = STATE_START;
            invalidate();

        }


    }

    private void handleTouchMove(PointF point) {
        if (currentRange != null) {
            // Same -360..0 shift as in handleTouchDown.
            int newAngle = (int) (Math.floor(theta) - 360);
            int newIndex = TimeRangeUtils.getAngleIndex(newAngle);

            // Coming back to the anchor slot frees the direction, so the user can reverse it.
            if (startIndex == newIndex) {
                rotateDirDetected = false;
            } else {
                if (!rotateDirDetected) {
                    // 自由方向时
                    if (startIndex == 24) {
                        // 从12处开始滑动时
                        clockwise = newIndex == 1;
                    } else if (startIndex == 1) {
                        // 从12处开始滑动时
                        clockwise = newIndex != 24;
                    } else {
                        // Away from the 24/1 seam, a higher index means clockwise. For example,
                        // with anchor 10, a new index of 11 is clockwise and 9 is
                        // counterclockwise.
                        clockwise = (newIndex > startIndex);
                    }
                    rotateDirDetected = true;

                }
            }

            // Because getRangeBy skips currentRange, only a different range can count as an
            // overlap.
            TimeRange overlapRange = getRangeBy(newAngle);
            if (clockwise) {
                // 顺时针
                if (overlapRange != null) {
                    // 范围冲突, 锁定, 不再改变
                    state = STATE_NONE;
                    // Merge: takes the other range's end, removes that range, and STATE_NONE
                    // ignores later moves until the up.
                    currentRange.end = overlapRange.end;
                    currentRange.endAngle = overlapRange.endAngle;
                    removeTimeRange(overlapRange);
                } else {
                    // Only the end follows the finger; the start stays where it is.
                    currentRange.endAngle = newAngle;
                    currentRange.end = point;
                }

            } else {
                // 逆时针
                if (overlapRange != null) {
                    // 范围冲突, 锁定, 不再改变
                    state = STATE_NONE;
                    // Mirror of the clockwise merge, on the start side.
                    currentRange.start = overlapRange.start;
                    currentRange.startAngle = overlapRange.startAngle;
                    removeTimeRange(overlapRange);
                } else {
                    currentRange.startAngle = newAngle;
                    currentRange.start = point;
                }
            }

        }

    }

    /**
     * The identity check stops one object from being listed twice; null is ignored.
     */
    private void addTimeRange(TimeRange current) {
        if (current != null) {
            for (TimeRange range : timeRanges) {
                if (range == current) {
                    return;
                }
            }
            timeRanges.add(current);
        }
    }

    /**
     * Removes by identity, not by equals.
     */
    private void removeTimeRange(TimeRange target) {
        Iterator<TimeRange> iter = timeRanges.iterator();
        while (iter.hasNext()) {
            TimeRange range = iter.next();
            if (range == target) {
                iter.remove();
            }
        }
    }

    private void clearRemovableRanges() {
        // 清除空区间及宽度小于1小时的区间
        Iterator<TimeRange> iter = timeRanges.iterator();
        while (iter.hasNext()) {
            TimeRange range = iter.next();
            int startIndex = range.getStartIndex();
            int endIndex = range.getEndIndex();
            int startAngle = range.startAngle;
            int endAngle = range.endAngle;
            // A zero after % 360 covers both equal angles and a whole-turn difference, such as 0
            // and -360.
            int subAngle = (endAngle - startAngle) % 360;
            // A width below one slot, as reported by range.theta(), also removes the range.
            if (subAngle == 0 || range.theta() < angleUnit) {
                iter.remove();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Same ring thickness as the touch test uses, so drawing and hit-testing agree.
        radiusDiff = (int) (getWidth() / 2 * innerRadiusRatio);
        PointF origin = new PointF(getWidth() / 2, getHeight() / 2);

        // 使用矩阵做单次映射
        Matrix mat = new Matrix();
        // x坐标不变, y坐标取反
        mat.preScale(1, -1);
        // 将坐标系原点平移到控件中心
        mat.postTranslate(origin.x, origin.y);
        // From here on, drawing uses the touch frame: (0, 0) at the centre and positive y up.
        canvas.concat(mat);

        // Order matters: sectors are painted over the background, then the inner board covers
        // their inner part, leaving only the ring coloured.
        drawBackground(canvas, origin);

        drawTimeRanges(canvas, origin);

        drawMarkerBoard(canvas, origin);
    }

    private void drawBackground(Canvas canvas, PointF origin) {
        Path bgPath = new Path();
        // Radius is half the width, which is the outer rim of the ring.
        bgPath.addCircle(0, 0, origin.x, Path.Direction.CCW);
        canvas.drawPath(bgPath, new Paint() {
            {
                setStyle(Paint.Style.FILL);
                setColor(0xFFEEEEEE);
                setAntiAlias(true);
            }
        });

    }

    private void drawMarkerBoard(Canvas canvas, PointF origin) {
        // marker board
        Path markerPath = new Path();
        // Board radius is half the width minus the ring thickness, the same edge the touch test
        // uses.
        markerPath.addCircle(0, 0, origin.x - radiusDiff, Path.Direction.CCW);
        canvas.drawPath(markerPath, new Paint() {
            {
                setStyle(Paint.Style.FILL);
                setColor(0xFFFFFFFF);
                setAntiAlias(true);
            }
        });

        // markers
        drawMarkers(canvas, origin);

        // These coordinates are in drawHintLabel's re-flipped frame, so y = -46 sits above the
        // centre and 64 sits below it.
        drawHintLabel(canvas, new PointF(0, -46), "预约循环", 92, 0xFFE3CE8D);
        drawHintLabel(canvas, new PointF(0, 64), "24h", 80, 0xFFE3CE8D);

    }

    private void drawHintLabel(Canvas canvas, PointF startPoint, String label, float textSize, int color) {
        // save and restore keep the extra flip limited to this label.
        canvas.save();

        Matrix mat = new Matrix();
        // Undoes the view-wide y flip so the text is upright; callers pass y already negated.
        mat.preScale(1, -1);
        canvas.concat(mat);

        Paint hintPaint = new Paint();
        hintPaint.setTextSize(textSize);
        hintPaint.setTypeface(Typeface.DEFAULT);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setColor(color);
        hintPaint.setAntiAlias(true);
        Rect hintRect = new Rect();
        hintPaint.getTextBounds(label, 0, label.length(), hintRect);
        canvas.drawText(label, startPoint.x, startPoint.y, hintPaint);

        canvas.restore();
    }

    private void drawMarkers(Canvas canvas, PointF origin) {
        // Long ticks with hour labels are drawn first, then the short in-between ticks.
        drawMarkers0(canvas, origin, false);
        drawMarkers0(canvas, origin, true);
    }

    /**
     * @param origin  坐标系原点
     * @param minor   是否绘制奇数刻度
     */
    private void drawMarkers0(Canvas canvas, PointF origin, boolean minor) {

        // Ticks hang inward from the board's edge.
        float offset = origin.x - radiusDiff;

        Path path = new Path();

        float step = 2;
        // 24 / 2 gives 12 passes. Major ticks sit at 0, 30, ... 330 degrees, and minor ticks are
        // shifted by one slot.
        for (int i = 0; i < 24 / step; i++) {
            float ang = i * angleUnit * step + (minor ? 1 : 0) * angleUnit;
            // A negative angle runs clockwise in the y-up frame, which matches the slot order.
            PointF pt1 = rot(offset - 10, -ang);
            // Minor ticks span 10 to 20 px in from the edge; major ticks span 10 to 30 px.
            float offs = minor ? 20 : 30;
            PointF pt2 = rot(offset - offs, -ang);


            path.moveTo(pt1.x, pt1.y);
            path.lineTo(pt2.x, pt2.y);
            if (!minor) {
                PointF pt3 = rot(offset - 56, -ang);
                // Labels slot i * 2 + 6, wrapped past 24. For example, i = 0 puts 6 at the right,
                // i = 3 puts 12 at the bottom, and i = 9 puts 24 at the top.
                int value = (i * (int)step + 6);
                if (value > 24) {
                    value = value - 24;
                }

                int ia = (int) ang;
                // For labels on the horizontal axis or in the upper half, the baseline is lowered
                // 30 px so the text, which rises from its baseline, moves away from the ticks.
                if (ia == 0 || ia == 180 || ia > 180 && ia <= 360) {
                    pt3.y -= 30;
                }
                // y is negated to suit drawHintLabel's flipped frame.
                drawHintLabel(canvas, new PointF(pt3.x, -pt3.y), String.valueOf(value), 46, 0xFF808080);
            }

        }


        canvas.drawPath(path, new Paint() {
            {
                setStyle(Paint.Style.STROKE);
                setColor(0xFF808080);
                // Major ticks are 8 px wide and minor ticks 5 px.
                setStrokeWidth(minor ? 5 : 8);
            }
        });
    }


    private void drawTimeRanges(Canvas canvas, PointF oldOrigin) {
        // Ranges are painted in list order, so later ones cover earlier ones where they meet.
        for (TimeRange range : timeRanges) {
            drawTimeRange(canvas, range);

        }
    }

    private void drawTimeRange(Canvas canvas, TimeRange currentRange) {
        int startTime = currentRange.getStartDrawAngle();
        int endTime = currentRange.getEndDrawAngle();
        // Knob centres sit in the middle of the ring. With width 800 and radiusDiff 100, (800 -
        // 100) / 2 = 350, halfway between the board edge at 300 and the rim at 400.
        int radius = (getWidth() - radiusDiff) / 2;
        // Knob radius stays 4 px inside half the ring: 100 / 2 - 4 = 46.
        float ra = radiusDiff / 2 - 4;
        float sz = getWidth() / 2;

        float sa = deg2rad(startTime);
        float ea = deg2rad(endTime);

        float x1 = (float) Math.cos(sa) * radius;
        float y1 = (float) Math.sin(sa) * radius;
        float x2 = (float) Math.cos(ea) * radius;
        float y2 = (float) Math.sin(ea) * radius;

        Path p = new Path();
        p.moveTo(0, 0);
        RectF arc = new RectF(-sz, -sz, sz, sz);
        // Builds a sector from the centre out to the full half-width; the board drawn later hides
        // its inner part. Because the canvas is flipped, positive sweep angles turn
        // counterclockwise on screen.
        p.arcTo(arc, startTime, endTime - startTime);
        p.close();
        canvas.drawPath(p, new Paint() {
            {
                setAntiAlias(true);
                setStyle(Paint.Style.FILL);
                setColor(0xFF558CEC);
            }
        });

        // Each knob is an outline followed by a white fill of the same radius, so the fill covers
        // the inner half of the stroke.
        canvas.drawCircle(x1, y1, ra, new Paint() {
            {
                setStyle(Paint.Style.STROKE);
                setColor(0xFF558CEC);
                setAntiAlias(true);
                setStrokeWidth(8);
            }
        });
        canvas.drawCircle(x1, y1, ra, new Paint() {
            {
                setStyle(Paint.Style.FILL);
                setColor(Color.WHITE);
                setAntiAlias(true);
            }
        });

        canvas.drawCircle(x2, y2, ra, new Paint() {
            {
                setStyle(Paint.Style.STROKE);
                setColor(0xFF558CEC);
                setStrokeWidth(8);
                setAntiAlias(true);
            }
        });
        canvas.drawCircle(x2, y2, ra, new Paint() {
            {
                setStyle(Paint.Style.FILL);
                setColor(Color.WHITE);
                setAntiAlias(true);
            }
        });

        // In the text frame, the label's baseline sits 16 px lower on screen than the knob centre.
        drawHintLabel(canvas, new PointF(x1, -y1+16), "起", 52, 0xFF558CEC);

        drawHintLabel(canvas, new PointF(x2, -y2+16), "止", 52, 0xFF558CEC);

    }


    /**
     * Distance from the local origin, which is the view centre after globalToLocal.
     */
    private float distance(PointF pt) {
        return (float) Math.sqrt(pt.x * pt.x + pt.y * pt.y);
    }

    private float deg2rad(float deg) {
        return (float) (deg * Math.PI / 180f);
    }

    private float rad2deg(float rad) {
        // Dividing by π/180 turns radians into degrees.
        return (float) (rad / 0.01745329251994329576924);
    }

    @NonNull
    private PointF rot(float r, float angleInDegree) {
        // Point at radius r around the local origin, counterclockwise in the y-up frame.
        float a = deg2rad(angleInDegree);
        float x = (float) Math.cos(a) * r;
        float y = (float) Math.sin(a) * r;
        return new PointF(x, y);
    }

    @NonNull
    private PointF globalToLocal(PointF point) {
        // For example, on an 800x800 view, a touch at (500, 100) becomes (100, 300).
        return new PointF(point.x - getWidth() / 2, getHeight() / 2 + point.y * -1);
    }

    /**
     * Draws in plain canvas coordinates around the view centre: a full-size grey disc, then
     * drawMarker's board and ticks.
     */
    private void drawCanvas(Canvas canvas) {
        PointF origin = new PointF(getWidth() / 2, getHeight() / 2);
        Path path = new Path();
        path.addCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, Path.Direction.CW);
        path.close();
        canvas.drawPath(path, new Paint() {
            {
                setStyle(Paint.Style.FILL);
                setColor(Color.rgb(238, 238, 238));
                setAntiAlias(true);
            }
        });
        drawMarker(canvas);
    }

    private void drawIndicator(Canvas canvas, PointF origin, PointF point1, PointF point2) {

        // Uses unflipped coordinates: a knob of radius radiusDiff / 2 at point1, then end and
        // start labels at point2 and point1.
        canvas.drawCircle(point1.x, point1.y, radiusDiff / 2, new Paint() {
            {
                setStyle(Paint.Style.STROKE);
                setColor(0xFF558CEC);
            }
        });
        canvas.drawCircle(point1.x, point1.y, radiusDiff / 2, new Paint() {
            {
                setStyle(Paint.Style.FILL);
                setColor(Color.WHITE);
            }
        });
        canvas.drawText("止", point2.x, point2.y, new Paint() {
            {
                setAntiAlias(true);
                setColor(0xFF558CEC);
                setTextSize(80);
            }
        });

        canvas.drawText("起", point1.x, point1.y, new Paint() {
            {
                setAntiAlias(true);
                setColor(0xFF558CEC);
                setTextSize(80);
            }
        });
    }

    private void drawArc(Canvas canvas, int color, float startAngle, float endAngle) {
        PointF origin = new PointF((float) getWidth() /2, (float) getHeight() /2);
        // Plain canvas coordinates with y down, so rotate and arcTo both turn clockwise for
        // positive angles. For example, 0 to 90 fills the lower-right quarter.
        PointF point1 = TimeRangeUtils.rotate(origin, getWidth() / 2, startAngle);
        PointF point2 = TimeRangeUtils.rotate(origin, getWidth() / 2, endAngle);
        Path path = new Path();
        path.moveTo(origin.x, origin.y);
        path.lineTo(point1.x, point1.y);
        path.arcTo(new RectF(0, 0, getWidth(), getHeight()), startAngle, endAngle - startAngle);
        path.lineTo(origin.x, origin.y);
        path.close();
        canvas.drawPath(path, new Paint() {
            {
                setAntiAlias(true);
                setStyle(Paint.Style.FILL);
                setColor(color);
            }
        });

        this.drawIndicator(canvas, origin, point1, point2);

    }

    private void drawMarker(Canvas canvas) {
        // White board with radius equal to half the width minus the ring thickness, plus 24 ticks
        // every 15 degrees.
        int radius = getWidth() / 2;
        radius = radius - radiusDiff;
        Path path = new Path();
        path.addCircle(getWidth() / 2, getHeight() / 2, radius, Path.Direction.CW);
        path.close();

        Paint circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setAntiAlias(true);
        canvas.drawPath(path, circlePaint);

        PointF origin = new PointF(getWidth() / 2, getHeight() /2);

        Path markerPath = new Path();

        Paint markerPaint = new Paint();
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setColor(0xFF5D5D5D);
        markerPaint.setAntiAlias(true);
        markerPaint.setStrokeWidth(2);
        int segCount = 24;
        float unit = 360f / segCount;
        float offset1 = radius - 5;
        float offset2 = radius - 25;
        for (int i = 0; i < segCount; i++) {
            float angle = unit * i;
            PointF pt1 = TimeRangeUtils.rotate(origin, offset1, angle);
            // Ticks run inward from radius - 5 to radius - 20 for even i and to radius - 15 for
            // odd i, so even ticks are longer.
            float offset = i % 2 == 0 ? offset2 + 5 : offset2 + 10;
            PointF pt2 = TimeRangeUtils.rotate(origin, offset, angle);
            markerPath.moveTo(pt1.x, pt1.y);
            markerPath.lineTo(pt2.x, pt2.y);
        }
        canvas.drawPath(markerPath, markerPaint);


    }
}
