package com.fq.android.fangtai.ui.device.c2imicrosteam;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.data.ImageTextBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What the new-generation mode screens (…ConfigActivity) share: the row of mode buttons and the
 * number wheels.
 */
public class C2ModeConfig {

    /**
     * Fills the recycler view with one radio button per mode (its code in modes, its name in
     * names) and returns the adapter; getCurMode() tells the chosen code.
     */
    public static C2SelectModeAdapter modeRow(Context context, RecyclerView recyclerView, int[] modes, int[] names,
                                              int curMode, AdapterView.OnItemClickListener listener) {
        List<ImageTextBean> beans = new ArrayList<>();
        for (int i = 0; i < modes.length; i++) {
            ImageTextBean bean = new ImageTextBean();
            bean.setText(context.getString(names[i]));
            bean.setMsgInt(modes[i]);
            beans.add(bean);
        }
        C2SelectModeAdapter adapter = new C2SelectModeAdapter(beans, curMode);
        adapter.setOnItemClickListener(listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /** Gives the wheel the values from min to max, a right label, and selects value. */
    public static void wheel(WheelView wheelView, int min, int max, String label, int value) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            list.add(i);
        }
        wheelView.setCyclic(list.size() > 1);
        wheelView.setAdapter(new ArrayWheelAdapter<Integer>(list));
        if (label != null) {
            wheelView.setLabelRight(label);
        }
        wheelView.setItemByDate(Math.max(min, Math.min(value, max)));
        wheelView.updata();
    }

    /** The value the wheel shows. */
    public static int value(WheelView wheelView) {
        Object item = wheelView.getAdapter().getItem(wheelView.getCurrentItem());
        return item instanceof Integer ? (Integer) item : Integer.parseInt(String.valueOf(item));
    }
}
