/*
 * Feeds four WaterChartView bar charts (TDS1, TDS2, organic matter and total purified water) and
 * their average labels for a day, week or month range, chosen by type 0, 1 or 2. initData passes a
 * label array and caller-owned data arrays to the views, then writes axis labels into chosen slots
 * of that array. getResponse parses a JSON object of string arrays, copies the numbers into the
 * same caller arrays, and refreshes the views and the average texts. The other static helpers do
 * date arithmetic and array conversion. getTimeInterval is the only instance method, reached
 * through getInstance.
 */
package com.fq.android.fangtai.ui.device.waterfilter;

import android.content.Context;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * 类型描述：净水器图表
 */
@NBSInstrumented
public class WaterChartUtil {
    private static WaterChartUtil instance = null;

    /**
     * Creates the one shared instance lazily; the second null check inside the lock stops two
     * threads that both passed the first check from each creating one.
     */
    public static WaterChartUtil getInstance() {
        if (instance == null) {
            synchronized (WaterChartUtil.class) {
                if (instance == null) {
                    instance = new WaterChartUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化数据
     *
     * @param type 0按天 1按周 2按月
     */
    public static void initData(int type,
                                String[] titles,
                                WaterChartView waterChartView1,
                                double[] maxData1,
                                WaterChartView waterChartView2,
                                double[] maxData2,
                                WaterChartView waterChartView3,
                                double[] maxData3,
                                WaterChartView waterChartView4,
                                double[] maxData4) {

        //TDS1
        waterChartView1.updateType(type);
        waterChartView1.updateXText(titles);
        waterChartView1.updateThisData(maxData1);
        //TDS2
        waterChartView2.updateType(type);
        waterChartView2.updateXText(titles);
        waterChartView2.updateThisData(maxData2);
        //有机物
        waterChartView3.updateType(type);
        waterChartView3.updateXText(titles);
        waterChartView3.updateThisData(maxData3);
        //总净水
        waterChartView4.updateType(type);
        waterChartView4.updateXText(titles);
        waterChartView4.updateThisData(maxData4);
        // The views keep this titles array itself, so the labels written below reach them on their
        // next draw. Type 0 needs at least 24 slots, type 1 at least 7 and type 2 at least 29, or
        // these writes throw ArrayIndexOutOfBoundsException.
        if (type == 0) {
            Date date = new Date();
            int hours = date.getHours();

            // Hour labels sit every six slots, each six hours after the last: at hour 20, slots 0,
            // 6, 12, 18 and 23 get "20点", "2", "8", "14" and "20点".
            titles[0] = hours + "点";
            titles[6] = getHourOfDay(hours) + "";
            titles[12] = getHourOfDay(Integer.parseInt(titles[6])) + "";
            titles[18] = getHourOfDay(Integer.parseInt(titles[12])) + "";
            titles[23] = getHourOfDay(Integer.parseInt(titles[18])) + "点";
        } else if (type == 1) {
            // The week range starts seven days back, and only the first and last of its seven
            // labels carry the month.
            Date date = getLast(new Date(), 1);
            int theDate = date.getDate();
            int month = date.getMonth() + 1;

            titles[0] = month + "月" + theDate + "日";
            titles[1] = getDayOfMonth(date, 1).getDate() + "";
            titles[2] = getDayOfMonth(date, 2).getDate() + "";
            titles[3] = getDayOfMonth(date, 3).getDate() + "";
            titles[4] = getDayOfMonth(date, 4).getDate() + "";
            titles[5] = getDayOfMonth(date, 5).getDate() + "";
            titles[6] = getDayOfMonth(date, 6).getMonth() + 1 + "月" + getDayOfMonth(date, 6).getDate() + "日";

        } else if (type == 2) {
            // The month range starts 29 days back with a label every seven days, so slot 28 falls
            // on yesterday, as slot 6 does for the week.
            Date date = getLast(new Date(), 2);
            int theDate = date.getDate();
            int month = date.getMonth() + 1;

            titles[0] = month + "月" + theDate + "日";
            titles[7] = getDayOfMonth(date, 7).getDate() + "";
            titles[14] = getDayOfMonth(date, 14).getDate() + "";
            titles[21] = getDayOfMonth(date, 21).getDate() + "";
            titles[28] = getDayOfMonth(date, 28).getMonth() + 1 + "月" + getDayOfMonth(date, 28).getDate() + "日";

        }
    }

    /**
     * 获得数据
     *
     * @param type     0按天 1按周 2按月
     * @param response
     * @param xText
     */
    public static void getResponse(Context context,
                                   int type,
                                   String response,
                                   String[] xText,
                                   WaterChartView waterChartView1,
                                   double[] maxData1,
                                   WaterChartView waterChartView2,
                                   double[] maxData2,
                                   WaterChartView waterChartView3,
                                   double[] maxData3,
                                   WaterChartView waterChartView4,
                                   double[] maxData4,
                                   TextView acerage_tsd1,
                                   TextView acerage_tsd2,
                                   TextView acerage_clean_water,
                                   TextView acerage_organism) {


        // Malformed JSON ends the method quietly through the empty catch, and a null parse result
        // returns before any view changes.
        try {

            Gson gson = new Gson();
            Type type1 = new TypeToken<Map<String, String[]>>() {
            }.getType();
            // The response must be a JSON object whose values are string arrays under the keys
            // organicMatter, singleFlowTotal, TDS1 and TDS2; a missing key leaves that chart and
            // its average text untouched.
            final Map<String, String[]> maps = (Map<String, String[]>) NBSGsonInstrumentation.fromJson(gson, response, type1);
            if (maps == null) {
                return;
            }
            String[] organicMatters = maps.get("organicMatter");
            String[] singleFlowTotals = maps.get("singleFlowTotal");
            String[] TDS1s = maps.get("TDS1");
            String[] TDS2s = maps.get("TDS2");

            if (organicMatters != null) {
                // stringToInteger fills the caller's array in place and returns it, so maxData3
                // still refers to that same array.
                maxData3 = stringToInteger(organicMatters, maxData3);

                // updateType goes first because it does not ask for a redraw itself; the update
                // calls after it do.
                waterChartView3.updateType(type);
                waterChartView3.updateXText(xText);
                waterChartView3.updateMaxData(10);
                waterChartView3.updateThisData(maxData3);

                // The average covers the whole array, including slots the response did not fill,
                // and is shown with two decimals, so 1.0, 2.0 and 3.0 give "2.00".
                String ganrao = String.format("%.2f", getAverage(maxData3));
                acerage_organism.setText(context.getString(R.string.average_data, ganrao + ""));
            }
            if (singleFlowTotals != null) {
                maxData4 = stringToInteger(singleFlowTotals, maxData4);

                waterChartView4.updateType(type);
                waterChartView4.updateXText(xText);
                // The purified water chart gets a maximum of 100, while the other three get 10.
                waterChartView4.updateMaxData(100);
                waterChartView4.updateThisData(maxData4);

                String ganrao = String.format("%.2f", getAverage(maxData4));
                acerage_clean_water.setText(context.getString(R.string.average_data, ganrao + ""));
            }
            if (TDS1s != null) {
                maxData1 = stringToInteger(TDS1s, maxData1);

                waterChartView1.updateType(type);
                waterChartView1.updateXText(xText);
                waterChartView1.updateThisData(maxData1);
                waterChartView1.updateMaxData(10);

                String ganrao = String.format("%.2f", getAverage(maxData1));
                acerage_tsd1.setText(context.getString(R.string.average_data, ganrao + ""));
            }
            if (TDS2s != null) {
                maxData2 = stringToInteger(TDS2s, maxData2);

                waterChartView2.updateType(type);
                waterChartView2.updateXText(xText);
                waterChartView2.updateThisData(maxData2);
                waterChartView2.updateMaxData(10);

                String ganrao = String.format("%.2f", getAverage(maxData2));
                acerage_tsd2.setText(context.getString(R.string.average_data, ganrao + ""));
            }
        } catch (JsonSyntaxException e) {

        }

    }

    /**
     * @param currentDate
     * @param type        0按日获取  1按周获取   2按月获取
     * @return
     */

    public static Date getLast(Date currentDate, int type) {
        // Steps back 1, 7 or 29 days for type 0, 1 or 2; any other type returns a new Date for the
        // same moment.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);

        if (type == 0) {
            calendar.add(Calendar.DATE, -1);
        } else if (type == 1) {
            calendar.add(Calendar.DATE, -7);
        } else if (type == 2) {
            calendar.add(Calendar.DATE, -29);
        }

        return calendar.getTime();
    }

    /**
     * 字符类型转为Double
     *
     * @param doubles
     * @param maxData
     * @return
     */
    public static double[] stringToInteger(String[] doubles, double[] maxData) {
        // Copies only as many values as both arrays hold: ["1.5", "2"] into a length-3 array gives
        // 1.5, 2.0 and the old third value. A non-numeric entry makes parseDouble throw
        // NumberFormatException.
        for (int i = 0; i < maxData.length; i++) {
            if (i <= doubles.length - 1)
                maxData[i] = Double.parseDouble(String.valueOf(doubles[i]));
        }

        return maxData;
    }

    /**
     * 平均数
     *
     * @return
     */
    public static double getAverage(double[] number) {
        // halving is 1.0, so the result is the plain mean: 2, 4 and 9 give 5.0. An empty array
        // gives 0/0, which is NaN.
        double halving = 1.0;
        double sum = 0;
        for (int i = 0; i < number.length; i++) {
            sum += number[i];
        }
        return (halving * sum / number.length);
    }

    public static int getHourOfDay(int hours) {
        // Adds six hours and wraps only past 24, so 20 gives 2 but 18 gives 24 rather than 0.
        int result = hours + 6;
        if (result > 24) {
            result = result - 24;
        }

        return result;
    }

    //startDay天后的日期
    public static Date getDayOfMonth(Date currentDate, final int startDay) {
        // Calendar.add carries over month and year ends, so adding 3 days to the 30th of a 31-day
        // month lands on the 2nd of the next month.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.add(Calendar.DATE, startDay);
        return calendar.getTime();
    }

    /**
     * 得到本周的起始时间和结束时间
     *
     * @param date
     * @return
     */
    public String getTimeInterval(Date date) {
        // Returns the Monday-to-Sunday week that holds date, as two yyyy-MM-dd strings joined by a
        // comma.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // 判断要计算的日期是否是周日，如果是则减一天计算周六的，否则会出问题，计算到下一周去了
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);// 获得当前日期是一个星期的第几天
        // DAY_OF_WEEK stays SUNDAY=1 through SATURDAY=7 whatever the first day of week is. Without
        // moving Sunday back a day, the offset below, 2 - 1, would jump forward to the next
        // Monday.
        if (1 == dayWeek) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        // 设置一个星期的第一天，按中国的习惯一个星期的第一天是星期一
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // 获得当前日期是一个星期的第几天
        int day = cal.get(Calendar.DAY_OF_WEEK);
        // 根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day);
        // The offset MONDAY - day above moves to that week's Monday, so a Wednesday (4) goes back
        // 2 days; adding 6 then reaches the Sunday.
        String imptimeBegin = sdf.format(cal.getTime());
        cal.add(Calendar.DATE, 6);
        String imptimeEnd = sdf.format(cal.getTime());
        return imptimeBegin + "," + imptimeEnd;
    }

    /**
     * @param time
     * @param afterDay
     * @return
     */

    public static String getAfterDay(String time, int afterDay) {
        // Parses a yyyy-MM-dd string and shifts it by afterDay days. The lenient Calendar carries
        // an overflowing day number into later months, so day 30 plus 5 in a 31-day month becomes
        // day 4 of the next month. A parse failure prints its stack trace and leaves date null.
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = sim.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day + afterDay);
        String dayAfter = sim.format(c.getTime());
        return dayAfter;
    }
}
