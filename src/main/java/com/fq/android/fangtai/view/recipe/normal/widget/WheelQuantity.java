/*
 * Builds a three-wheel amount picker (whole number, fraction, unit) inside a given view and turns
 * the current selection into one string. The constructor stores the view and calls init, which
 * fills the three lists, finds the wheels by id and binds each list through an ArrayWheelAdapter.
 * getQuantity later reads the selected item of each wheel and joins them.
 */
package com.fq.android.fangtai.view.recipe.normal.widget;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;

import java.util.ArrayList;

public class WheelQuantity {
    /**
     * Index 0 of both number lists is the placeholder "-", which getQuantity leaves out of the
     * result.
     */
    final ArrayList<String> quantityList_integer = new ArrayList<>();
    final ArrayList<String> quantityList_point = new ArrayList<>();
    final ArrayList<String> unitList = new ArrayList<>();
    private View view;
    private WheelView wv_quantity, wv_point, wv_unit;

    public WheelQuantity(View view) {
        this.view = view;
        init();
    }

    /**
     * Runs once from the constructor; calling it again would append every entry to the lists a
     * second time.
     */
    public void init() {
        unitList.add("克");
        unitList.add("千克");
        unitList.add("两");
        unitList.add("斤");
        unitList.add("毫升");
        unitList.add("升");
        unitList.add("公升");
        unitList.add("汤匙");
        unitList.add("大匙");
        unitList.add("小匙");
        unitList.add("茶匙");
        unitList.add("杯");
        unitList.add("个");
        unitList.add("只");
        unitList.add("根");
        unitList.add("颗");
        unitList.add("棵");
        unitList.add("朵");
        unitList.add("片");
        unitList.add("块");
        unitList.add("条");
        unitList.add("把");
        unitList.add("tbs");//table spoon
        unitList.add("cc");

        quantityList_integer.add("-");
        // Adds "1" through "1000", so the integer wheel has 1001 entries with "-" first.
        for (int i = 1; i < 1001; i++) {
            quantityList_integer.add(String.valueOf(i));
        }
        quantityList_point.add("-");
        quantityList_point.add("1/2");
        quantityList_point.add("1/3");
        quantityList_point.add("1/4");
        quantityList_point.add("2/3");
        quantityList_point.add("3/4");
        // The given view must contain wheels with these ids, or the setAdapter calls below fail on
        // null.
        wv_quantity = (WheelView) view.findViewById(R.id.quantity);
        wv_point = (WheelView) view.findViewById(R.id.point);
        wv_unit = (WheelView) view.findViewById(R.id.unit);
        wv_quantity.setAdapter(new ArrayWheelAdapter(quantityList_integer));
        wv_point.setAdapter(new ArrayWheelAdapter(quantityList_point));
        wv_unit.setAdapter(new ArrayWheelAdapter(unitList));
        wv_unit.setCurrentItem(0);
        wv_point.setCurrentItem(0);
        wv_unit.setCurrentItem(0);
        int textSize = 24;
        wv_quantity.setTextSize(textSize);
        wv_unit.setTextSize(textSize);
        wv_point.setTextSize(textSize);
    }

    public String getQuantity() {
        StringBuilder sb = new StringBuilder();
        // Reads the label at each wheel's current index from its adapter data, so the result
        // follows the lists built in init.
        String quantity = (String) wv_quantity.getAdapter().getData().get(wv_quantity.getCurrentItem());
        if (!wv_quantity.getAdapter().getData().get(wv_quantity.getCurrentItem()).equals("-")) {
            sb.append(quantity);
        }
        String point = (String) wv_point.getAdapter().getData().get(wv_point.getCurrentItem());
        if (!point.equals("-")) {
            // Each fraction becomes a decimal suffix. Integer "2", fraction "1/2" and unit "克"
            // give "2.5克"; with the integer at "-" the same choice gives ".5克"; with both at "-"
            // only the unit is returned.
            switch (point) {
                case "1/2":
                    sb.append(".5");
                    break;
                case "1/3":
                    sb.append(".33");
                    break;
                case "1/4":
                    sb.append(".25");
                    break;
                case "2/3":
                    sb.append(".67");
                    break;
                case "3/4":
                    sb.append(".75");
                    break;
                default:
                    break;
            }
        }
        sb.append(wv_unit.getAdapter().getData().get(wv_unit.getCurrentItem()));
        return sb.toString();
    }
}
