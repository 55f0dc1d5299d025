// Stand-in for the Android-PickerView TimePickerView: a bottom picker of WheelViews for the date/time
// fields of its Type; the confirm button hands the chosen Date to the OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Has no setRange, setTitle, setCyclic or setCancelable, which the library's picker offers, so the
 * year wheel is fixed at 1900 to 2100 and no title is shown.
 */
public class TimePickerView extends BasePickerView {
    public enum Type {
        ALL(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE),
        YEAR_MONTH_DAY(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH),
        HOURS_MINS(Calendar.HOUR_OF_DAY, Calendar.MINUTE),
        MONTH_DAY_HOUR_MIN(Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE),
        YEAR_MONTH(Calendar.YEAR, Calendar.MONTH);

        final int[] fields;

        Type(int... fields) {
            this.fields = fields;
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private static final int START_YEAR = 1900;
    private final Type type;
    private final WheelView[] wheels;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        super(context);
        this.type = type;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xffffffff);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button submit = new Button(context);
        submit.setText("确定");
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        panel.addView(bar);
        LinearLayout row = new LinearLayout(context);
        wheels = new WheelView[type.fields.length];
        for (int i = 0; i < wheels.length; i++) {
            int field = type.fields[i];
            int min = field == Calendar.YEAR ? START_YEAR : field == Calendar.MONTH || field == Calendar.DAY_OF_MONTH ? 1 : 0;
            int max = field == Calendar.YEAR ? 2100 : field == Calendar.MONTH ? 12 : field == Calendar.DAY_OF_MONTH ? 31
                    : field == Calendar.HOUR_OF_DAY ? 23 : 59;
            List<Integer> values = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                values.add(v);
            }
            wheels[i] = new WheelView(context);
            wheels[i].setAdapter(new ArrayWheelAdapter<>(values));
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(row);
        contentContainer.addView(panel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTimeSelect(getTime());
                }
                dismiss();
            }
        });
        setTime(new Date());
    }

    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date == null ? new Date() : date);
        for (int i = 0; i < wheels.length; i++) {
            int field = type.fields[i];
            wheels[i].setItemByDate(c.get(field) + (field == Calendar.MONTH ? 1 : 0));
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    private Date getTime() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < wheels.length; i++) {
            int field = type.fields[i];
            int value = (Integer) wheels[i].getAdapter().getItem(wheels[i].getCurrentItem());
            if (field == Calendar.MONTH) {
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(field, value - 1);
            } else if (field == Calendar.DAY_OF_MONTH) {
                // The day wheel always lists 1 to 31, unlike the library's, which shortens it to
                // the chosen month; here a day past the month's end is cut to its last day, so 31
                // with February 2023 gives 28.
                c.set(field, Math.min(value, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
            } else {
                c.set(field, value);
            }
        }
        return c.getTime();
    }
}
