/*
 * Static geometry helpers for a 24-slot circular dial. They map between slot indices 1 to 24 and
 * angles of zero or below in 15-degree steps: index 6 sits at 0 degrees, each following index is
 * 15 degrees lower, and the count wraps after 24. The other helpers measure the angle of a point
 * or a vector, place a point at a given distance and angle, and measure the distance between
 * points.
 */
package com.fq.android.fangtai.ui.device.waterheater.view;

import android.graphics.PointF;

public class TimeRangeUtils {

    /**
     * Degrees per slot: 24 slots of 15 degrees make one full turn.
     */
    public static final float ANGLE_UNIT = 15;

    /**
     * 将角度转换为索引(1-24), 0度对应的索引是6, 负角按绝对值计算
     */
    public static int getAngleIndex(int angle) {
        return getAngleIndex(angle, ANGLE_UNIT);
    }

    /**
     * 将角度转换为索引(1-24), 0度对应的索引是6, 负角按绝对值计算
     */
    public static int getAngleIndex(int angle, float unit) {
        // Example: angle -90 gives round(6) = 6, and adding 6 gives index 12. Angle 315 gives 21 +
        // 6 = 27, which wraps to 3.
        int value = Math.round(Math.abs(angle) / unit);
        value = value + 6;
        if (value > 24) {
            value = value - 24;
        }
        return value;
    }

    /**
     * 将角度索引转换为角度, 索引6对应0度
     * @param index 索引(1-24)
     * @return 所对应的角度
     */
    public static int indexToAngle(int index) {
        int angle;
        if (index <= 6 && index >= 1) {
            // Indices 1 to 6 are shifted up by 24. For example, 3 becomes 27 and maps to -(21 *
            // 15) = -315.
            angle = indexToAngle(index + 24);
        } else {
            int abs = (int) Math.floor((index - 6) * ANGLE_UNIT);
            // A full turn, which comes from index 6 through 30, folds to 0. Otherwise index 12
            // gives -90 and index 24 gives -270.
            angle = abs == 360 ? 0 : -abs;
        }
        return angle;
    }


    public static float computeAngleDiff(PointF before, PointF end) {

        // The result is in radians, and atan limits each term to -π/2..π/2.
        float beforeAngle = (float) Math.atan(before.y / before.x);

        float endAngle = (float) Math.atan(end.y / end.x);
        return endAngle - beforeAngle;
    }

    /**
     * Turns an atan-based angle in degrees (-90..90) into 0..360, counterclockwise from +x, using
     * the quadrant of the rounded point. For example, (-1, 1) with -45 gives 135. A point that
     * rounds to (0, 0) matches no case and keeps the angle.
     */
    public static float getNormalAngle(float angle, PointF point) {
        float res;
        int x = Math.round(point.x);
        int y = Math.round(point.y);
        Boolean[] cond = new Boolean[8];
        cond[0] = x > 0 && y == 0;
        cond[1] = x == 0 && y > 0;
        cond[2] = x < 0 && y == 0;
        cond[3] = x == 0 && y < 0;

        cond[4] = x > 0 && y > 0;
        cond[5] = x < 0 && y > 0;
        cond[6] = x < 0 && y < 0;
        cond[7] = x > 0 && y < 0;
        float[] angles = new float[]{0f, 90f, 180f, 270f, angle, 180f + angle, 180f + angle, 360f + angle};
        res = angle;
        for (int i = 0; i < cond.length; i++) {
            if (cond[i]) {
                res = angles[i];
                break;
            }
        }
        return res;
    }

    /**
     * 点point1与点point2是相对于原点(0, 0)点的坐标
     * @return 返回点point2与point1形成的向量方向的角度
     **/
    public static float theta(PointF point1, PointF point2) {
        // Angle of the slope in radians, limited to -π/2..π/2 by atan.
        return (float) Math.atan((point2.y - point1.y) / (point2.x - point1.x));
    }

    public static float theta2(PointF point1, PointF point2) {
        // Dividing by π/180 turns radians into degrees.
        return theta(point1, point2) / 0.01745329251f;
    }

    public static PointF rotate(PointF origin, float offset, float degree) {
        // Steps offset units from origin along (cos, sin) of the angle, so the sense of rotation
        // follows the caller's y axis.
        float beta = (float) (0.01745329251994329576924 * degree);
        float x = origin.x + (float) (offset * Math.cos(beta));
        float y = origin.y + (float) (offset * Math.sin(beta));
        return new PointF(x, y);
    }

    /**
     * 计算两点的偏移距离
     */
    public static float offset(PointF p1, PointF p2) {
        float dx = p2.x - p1.x;
        float dy = p2.y - p1.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public static void main(String[] args) {
        // Prints 3: 315 / 15 = 21, plus 6 is 27, which wraps to 3.
        System.out.println(TimeRangeUtils.getAngleIndex(315));
    }

}
