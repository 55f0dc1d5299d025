/*
 * Shows one device's water-filter flow as a seven-bar chart, together with the week's total.
 * initData asks WaterChartUtil for the current week's range and lists seven day strings for the
 * x-axis labels. It then requests daily flow for that range; a 200 answer fills dataMap and
 * triggers a redraw through initView. initView draws only from what dataMap holds when it runs. In
 * virtual mode, setBarData replaces dataMap with random values, so downloaded figures are never
 * drawn.
 */
package com.fq.android.fangtai.ui.device.waterfilter;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.CoreUrls;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.view.BaseFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WeekChartPageFragment extends BaseFragment {

    public static final String ARG_PAGE = "ARG_PAGE";
    private static final String ARG_DEVICE_ID = "ARG_DEVICE_ID";
    private static final String ARG_IS_VIRTUAL = "ARG_IS_VIRTUAL";

    private int mPage;
    private BarData mBarData;
    @Bind(R.id.water_count)
    TextView waterCount;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.day_fragment_bar_chart)
    BarChart dayBarChart;
    /**
     * Flow per day, keyed by the response's date string. setBarData looks up bar i under the key
     * i+1, or writes keys 0 to 6 in virtual mode.
     */
    private Map<String, Float> dataMap = new HashMap<>();
    /**
     * The seven day strings of the week, starting from the start day. They are used only for the
     * x-axis labels.
     */
    ArrayList<String> weekDataList = new ArrayList<>();
    /**
     * Static copy of the device id and virtual flag from the latest newInstance call; each instance
     * reads its own values from its arguments.
     */
    public static String mDeviceId = "";
    public static boolean mIsVirtual = false;
    @Bind(R.id.clean_water_sum_tv)
    TextView cleanWaterSumTv;

    private FlowBean flowBean;

    /**
     * The page index, device id and virtual flag go into the arguments Bundle; device id and
     * virtual flag also go into the shared static fields.
     */
    public static WeekChartPageFragment newInstance(int page, String deviceId, boolean isVirtual) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_DEVICE_ID, deviceId);
        args.putBoolean(ARG_IS_VIRTUAL, isVirtual);
        WeekChartPageFragment pageFragment = new WeekChartPageFragment();
        pageFragment.setArguments(args);
        mDeviceId = deviceId;
        mIsVirtual = isVirtual;
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayoutID() {
        return R.layout.act_day_chart_waterfilter;
    }

    @Override
    protected void initData() {
        // Any failure here is caught and logged, including an interval string with no comma, where
        // times[1] is out of range. weekDataList is then left empty or partly filled, and no
        // request is sent.
        try {
            String time = WaterChartUtil.getInstance().getTimeInterval(new Date());
            // getTimeInterval joins the start and end with a comma. Both parts become the request
            // range, and the start part heads the seven-day list.
            String[] times = time.split(",");
            String startTime = times[0];
            String endTime = times[1];
            Log.i("king", "======== startTime=" + startTime + "     endTime=" + endTime);

            // Day 0 is the start string itself, and days 1 to 6 come from getAfterDay. That gives
            // seven labels to match the seven bars setBarData draws.
            for (int i = 0; i < 7; i++) {
                if (i == 0) {
                    weekDataList.add(startTime);
                } else {
                    weekDataList.add(WaterChartUtil.getAfterDay(startTime, i));
                }
            }
            //获取天数据
            String deviceId = getArguments() != null ? getArguments().getString(ARG_DEVICE_ID, mDeviceId) : mDeviceId;
            CoreHttpApi.getWaterFilterDataByDay(CoreUrls.getWaterFilterDataByDayUrl(), "" + deviceId, startTime, endTime, new FotileRequestCallBack() {
                @Override
                public void onResponse(int code, String response) {
                    super.onResponse(code, response);
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<FlowBean>() {
                        }.getType();
                        flowBean = gson.fromJson(response, type);

                        if (flowBean != null && flowBean.getCode() == 200) {
                            // Each record's singleFlow text is stored as a float under its date,
                            // and a repeated date overwrites the earlier value. If a text fails to
                            // parse, later records are skipped and no redraw happens, but earlier
                            // records stay in dataMap.
                            for (int i = 0; i < flowBean.getData().size(); i++) {
                                float flowCount = Float.parseFloat(flowBean.getData().get(i).getSingleFlow());
                                dataMap.put(flowBean.getData().get(i).getDate(), flowCount);
                            }
                            // The chart and total were drawn before the answer came: draw them again.
                            initView(getView());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(int requestCode, String errorInfo) {
                    super.onError(requestCode, errorInfo);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(View view) {
        cleanWaterSumTv.setText("本周净水总量");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd   HH:mm");
        Date date = new Date();
        timeTv.setText("" + simpleDateFormat.format(date));
        setStyle(dayBarChart);
        // setBarData must run before the sum. In virtual mode it refills dataMap with random
        // values, and summing afterwards makes the total match the bars.
        setBarData(7);
        // The total covers every key in dataMap, including any key outside 1 to 7 that no bar
        // shows.
        float waterCountSum = 0f;
        // Summed as a float, so the fractional parts of the daily values are kept.
        for (String key : dataMap.keySet()) {
            waterCountSum += dataMap.get(key);
        }
        // The pattern 0.## keeps at most two decimals and drops trailing zeros. For example, 12.5
        // + 3.25 shows 15.75, and 10.0 shows 10.
        waterCount.setText(new DecimalFormat("0.##").format(waterCountSum));
    }

    /**
     * Builds one bar for each index from 0 to count-1, and one x label for each entry of
     * weekDataList. The chart pairs labels and bars by position.
     */
    private void setBarData(int count) {
        ArrayList<String> xVals = new ArrayList<String>();
        SimpleDateFormat time = new SimpleDateFormat("MM.dd");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < weekDataList.size(); i++) {
            try {
                Date date = sdf.parse(weekDataList.get(i));
                String strTime = time.format(date);
                xVals.add(strTime);
            } catch (Exception e) {
                e.printStackTrace();
                // A day string that is not in yyyy-MM-dd form gets an empty label, so label i
                // still lines up with bar i.
                xVals.add("");
            }
        }

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        boolean isVirtual = getArguments() != null ? getArguments().getBoolean(ARG_IS_VIRTUAL, mIsVirtual) : mIsVirtual;
        // Virtual mode discards any downloaded data, so the map holds only the random values added
        // below.
        if (isVirtual) {
            dataMap.clear();
        }
        for (int i = 0; i < count; i++) {
            if (isVirtual) {
                // Random heights in the range 0 to 50, excluding 50. They are stored under keys 0
                // to 6, so initView's total sums exactly these numbers.
                float val = (float) Math.random() * 50;
                yVals1.add(new BarEntry(val, i));
                dataMap.put("" + i, val);
            } else {
                // Bar i shows the value under key i+1, and a missing key draws a zero-height bar.
                // For example, {"1": 4.2, "3": 1.0} gives heights 4.2, 0, 1.0, 0, 0, 0, 0.
                if (dataMap.get("" + (i + 1)) != null) {
                    yVals1.add(new BarEntry(dataMap.get("" + (i + 1)), i));
                } else {
                    yVals1.add(new BarEntry(0, i));
                }
            }
        }
        BarDataSet set1 = new BarDataSet(yVals1, "");
        // 35 percent of each bar's slot is left as a gap between bars.
        set1.setBarSpacePercent(35f);
        set1.setColor(Color.parseColor("#558CEC"));

        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);

        BarData data = new BarData(xVals, dataSets);
        data.setValueTextSize(10f);
        dayBarChart.setData(data);
    }


    /**
     * Styles dayBarChart as follows: no shadows or grid background, values drawn above bars, no
     * description, and x labels at the bottom. Both y axes use MyYAxisValueFormatter with 15
     * percent headroom, and a small square legend sits below the chart on the left.
     */
    void setStyle(BarChart barChart) {

        dayBarChart.setDrawBarShadow(false);
        dayBarChart.setDrawValueAboveBar(true);

        dayBarChart.setDescription("");

        // Value labels are drawn only while fewer than 60 entries are visible, and seven bars stay
        // well under that.
        dayBarChart.setMaxVisibleValueCount(60);
        dayBarChart.setPinchZoom(false);
        dayBarChart.setDrawGridBackground(false);
        XAxis xAxis = dayBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(2);

        YAxisValueFormatter custom = new MyYAxisValueFormatter();

        YAxis leftAxis = dayBarChart.getAxisLeft();

        // Up to 8 labels on each y axis. The false flag lets the axis choose rounded steps instead
        // of forcing exactly 8 labels.
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);

        YAxis rightAxis = dayBarChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15f);
        Legend legend = dayBarChart.getLegend();
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);

    }


}
