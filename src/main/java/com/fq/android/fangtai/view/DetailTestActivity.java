package com.fq.android.fangtai.view;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.fq.android.fangtai.R;

/**
 * Detail test screen; its radio buttons are each bound to their view in the layout.
 */
public class DetailTestActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

/**
 * The fields come in groups of five per number, one for each suffix: alltime, none, sometime,
 * unusual and usual. Within a group the suffixes are in alphabetical order, so this order says
 * nothing about the order of the buttons on screen.
 */
@Bind(R.id.base_detail_1_rb_alltime)  RadioButton base_detail_1_rb_alltime;
@Bind(R.id.base_detail_1_rb_none)  RadioButton base_detail_1_rb_none;
@Bind(R.id.base_detail_1_rb_sometime)  RadioButton base_detail_1_rb_sometime;
@Bind(R.id.base_detail_1_rb_unusual)  RadioButton base_detail_1_rb_unusual;
@Bind(R.id.base_detail_1_rb_usual)  RadioButton base_detail_1_rb_usual;
/**
 * Groups are sorted by their numbers as text, not by value. Group 10 follows group 1, and group 2
 * appears only after group 19. Keep this order when adding a group so that gaps or duplicates are
 * easy to spot.
 */
@Bind(R.id.base_detail_10_rb_alltime)  RadioButton base_detail_10_rb_alltime;
@Bind(R.id.base_detail_10_rb_none)  RadioButton base_detail_10_rb_none;
@Bind(R.id.base_detail_10_rb_sometime)  RadioButton base_detail_10_rb_sometime;
@Bind(R.id.base_detail_10_rb_unusual)  RadioButton base_detail_10_rb_unusual;
@Bind(R.id.base_detail_10_rb_usual)  RadioButton base_detail_10_rb_usual;
@Bind(R.id.base_detail_11_rb_alltime)  RadioButton base_detail_11_rb_alltime;
@Bind(R.id.base_detail_11_rb_none)  RadioButton base_detail_11_rb_none;
@Bind(R.id.base_detail_11_rb_sometime)  RadioButton base_detail_11_rb_sometime;
@Bind(R.id.base_detail_11_rb_unusual)  RadioButton base_detail_11_rb_unusual;
@Bind(R.id.base_detail_11_rb_usual)  RadioButton base_detail_11_rb_usual;
@Bind(R.id.base_detail_12_rb_alltime)  RadioButton base_detail_12_rb_alltime;
@Bind(R.id.base_detail_12_rb_none)  RadioButton base_detail_12_rb_none;
@Bind(R.id.base_detail_12_rb_sometime)  RadioButton base_detail_12_rb_sometime;
@Bind(R.id.base_detail_12_rb_unusual)  RadioButton base_detail_12_rb_unusual;
@Bind(R.id.base_detail_12_rb_usual)  RadioButton base_detail_12_rb_usual;
@Bind(R.id.base_detail_13_rb_alltime)  RadioButton base_detail_13_rb_alltime;
@Bind(R.id.base_detail_13_rb_none)  RadioButton base_detail_13_rb_none;
@Bind(R.id.base_detail_13_rb_sometime)  RadioButton base_detail_13_rb_sometime;
@Bind(R.id.base_detail_13_rb_unusual)  RadioButton base_detail_13_rb_unusual;
@Bind(R.id.base_detail_13_rb_usual)  RadioButton base_detail_13_rb_usual;
@Bind(R.id.base_detail_14_rb_alltime)  RadioButton base_detail_14_rb_alltime;
@Bind(R.id.base_detail_14_rb_none)  RadioButton base_detail_14_rb_none;
@Bind(R.id.base_detail_14_rb_sometime)  RadioButton base_detail_14_rb_sometime;
@Bind(R.id.base_detail_14_rb_unusual)  RadioButton base_detail_14_rb_unusual;
@Bind(R.id.base_detail_14_rb_usual)  RadioButton base_detail_14_rb_usual;
@Bind(R.id.base_detail_15_rb_alltime)  RadioButton base_detail_15_rb_alltime;
@Bind(R.id.base_detail_15_rb_none)  RadioButton base_detail_15_rb_none;
@Bind(R.id.base_detail_15_rb_sometime)  RadioButton base_detail_15_rb_sometime;
@Bind(R.id.base_detail_15_rb_unusual)  RadioButton base_detail_15_rb_unusual;
@Bind(R.id.base_detail_15_rb_usual)  RadioButton base_detail_15_rb_usual;
@Bind(R.id.base_detail_16_rb_alltime)  RadioButton base_detail_16_rb_alltime;
@Bind(R.id.base_detail_16_rb_none)  RadioButton base_detail_16_rb_none;
@Bind(R.id.base_detail_16_rb_sometime)  RadioButton base_detail_16_rb_sometime;
@Bind(R.id.base_detail_16_rb_unusual)  RadioButton base_detail_16_rb_unusual;
@Bind(R.id.base_detail_16_rb_usual)  RadioButton base_detail_16_rb_usual;
@Bind(R.id.base_detail_17_rb_alltime)  RadioButton base_detail_17_rb_alltime;
@Bind(R.id.base_detail_17_rb_none)  RadioButton base_detail_17_rb_none;
@Bind(R.id.base_detail_17_rb_sometime)  RadioButton base_detail_17_rb_sometime;
@Bind(R.id.base_detail_17_rb_unusual)  RadioButton base_detail_17_rb_unusual;
@Bind(R.id.base_detail_17_rb_usual)  RadioButton base_detail_17_rb_usual;
@Bind(R.id.base_detail_18_rb_alltime)  RadioButton base_detail_18_rb_alltime;
@Bind(R.id.base_detail_18_rb_none)  RadioButton base_detail_18_rb_none;
@Bind(R.id.base_detail_18_rb_sometime)  RadioButton base_detail_18_rb_sometime;
@Bind(R.id.base_detail_18_rb_unusual)  RadioButton base_detail_18_rb_unusual;
@Bind(R.id.base_detail_18_rb_usual)  RadioButton base_detail_18_rb_usual;
@Bind(R.id.base_detail_19_rb_alltime)  RadioButton base_detail_19_rb_alltime;
@Bind(R.id.base_detail_19_rb_none)  RadioButton base_detail_19_rb_none;
@Bind(R.id.base_detail_19_rb_sometime)  RadioButton base_detail_19_rb_sometime;
@Bind(R.id.base_detail_19_rb_unusual)  RadioButton base_detail_19_rb_unusual;
@Bind(R.id.base_detail_19_rb_usual)  RadioButton base_detail_19_rb_usual;
/**
 * Group 2 belongs here because the text "2" sorts after "19". Moving it next to group 1 would
 * break the text order the rest of the list keeps.
 */
@Bind(R.id.base_detail_2_rb_alltime)  RadioButton base_detail_2_rb_alltime;
@Bind(R.id.base_detail_2_rb_none)  RadioButton base_detail_2_rb_none;
@Bind(R.id.base_detail_2_rb_sometime)  RadioButton base_detail_2_rb_sometime;
@Bind(R.id.base_detail_2_rb_unusual)  RadioButton base_detail_2_rb_unusual;
@Bind(R.id.base_detail_2_rb_usual)  RadioButton base_detail_2_rb_usual;
/**
 * Groups 20 through 29 follow group 2 for the same reason, before group 3 appears.
 */
@Bind(R.id.base_detail_20_rb_alltime)  RadioButton base_detail_20_rb_alltime;
@Bind(R.id.base_detail_20_rb_none)  RadioButton base_detail_20_rb_none;
@Bind(R.id.base_detail_20_rb_sometime)  RadioButton base_detail_20_rb_sometime;
@Bind(R.id.base_detail_20_rb_unusual)  RadioButton base_detail_20_rb_unusual;
@Bind(R.id.base_detail_20_rb_usual)  RadioButton base_detail_20_rb_usual;
@Bind(R.id.base_detail_21_rb_alltime)  RadioButton base_detail_21_rb_alltime;
@Bind(R.id.base_detail_21_rb_none)  RadioButton base_detail_21_rb_none;
@Bind(R.id.base_detail_21_rb_sometime)  RadioButton base_detail_21_rb_sometime;
@Bind(R.id.base_detail_21_rb_unusual)  RadioButton base_detail_21_rb_unusual;
@Bind(R.id.base_detail_21_rb_usual)  RadioButton base_detail_21_rb_usual;
@Bind(R.id.base_detail_22_rb_alltime)  RadioButton base_detail_22_rb_alltime;
@Bind(R.id.base_detail_22_rb_none)  RadioButton base_detail_22_rb_none;
@Bind(R.id.base_detail_22_rb_sometime)  RadioButton base_detail_22_rb_sometime;
@Bind(R.id.base_detail_22_rb_unusual)  RadioButton base_detail_22_rb_unusual;
@Bind(R.id.base_detail_22_rb_usual)  RadioButton base_detail_22_rb_usual;
@Bind(R.id.base_detail_23_rb_alltime)  RadioButton base_detail_23_rb_alltime;
@Bind(R.id.base_detail_23_rb_none)  RadioButton base_detail_23_rb_none;
@Bind(R.id.base_detail_23_rb_sometime)  RadioButton base_detail_23_rb_sometime;
@Bind(R.id.base_detail_23_rb_unusual)  RadioButton base_detail_23_rb_unusual;
@Bind(R.id.base_detail_23_rb_usual)  RadioButton base_detail_23_rb_usual;
@Bind(R.id.base_detail_24_rb_alltime)  RadioButton base_detail_24_rb_alltime;
@Bind(R.id.base_detail_24_rb_none)  RadioButton base_detail_24_rb_none;
@Bind(R.id.base_detail_24_rb_sometime)  RadioButton base_detail_24_rb_sometime;
@Bind(R.id.base_detail_24_rb_unusual)  RadioButton base_detail_24_rb_unusual;
@Bind(R.id.base_detail_24_rb_usual)  RadioButton base_detail_24_rb_usual;
@Bind(R.id.base_detail_25_rb_alltime)  RadioButton base_detail_25_rb_alltime;
@Bind(R.id.base_detail_25_rb_none)  RadioButton base_detail_25_rb_none;
@Bind(R.id.base_detail_25_rb_sometime)  RadioButton base_detail_25_rb_sometime;
@Bind(R.id.base_detail_25_rb_unusual)  RadioButton base_detail_25_rb_unusual;
@Bind(R.id.base_detail_25_rb_usual)  RadioButton base_detail_25_rb_usual;
@Bind(R.id.base_detail_26_rb_alltime)  RadioButton base_detail_26_rb_alltime;
@Bind(R.id.base_detail_26_rb_none)  RadioButton base_detail_26_rb_none;
@Bind(R.id.base_detail_26_rb_sometime)  RadioButton base_detail_26_rb_sometime;
@Bind(R.id.base_detail_26_rb_unusual)  RadioButton base_detail_26_rb_unusual;
@Bind(R.id.base_detail_26_rb_usual)  RadioButton base_detail_26_rb_usual;
@Bind(R.id.base_detail_27_rb_alltime)  RadioButton base_detail_27_rb_alltime;
@Bind(R.id.base_detail_27_rb_none)  RadioButton base_detail_27_rb_none;
@Bind(R.id.base_detail_27_rb_sometime)  RadioButton base_detail_27_rb_sometime;
@Bind(R.id.base_detail_27_rb_unusual)  RadioButton base_detail_27_rb_unusual;
@Bind(R.id.base_detail_27_rb_usual)  RadioButton base_detail_27_rb_usual;
@Bind(R.id.base_detail_28_rb_alltime)  RadioButton base_detail_28_rb_alltime;
@Bind(R.id.base_detail_28_rb_none)  RadioButton base_detail_28_rb_none;
@Bind(R.id.base_detail_28_rb_sometime)  RadioButton base_detail_28_rb_sometime;
@Bind(R.id.base_detail_28_rb_unusual)  RadioButton base_detail_28_rb_unusual;
@Bind(R.id.base_detail_28_rb_usual)  RadioButton base_detail_28_rb_usual;
@Bind(R.id.base_detail_29_rb_alltime)  RadioButton base_detail_29_rb_alltime;
@Bind(R.id.base_detail_29_rb_none)  RadioButton base_detail_29_rb_none;
@Bind(R.id.base_detail_29_rb_sometime)  RadioButton base_detail_29_rb_sometime;
@Bind(R.id.base_detail_29_rb_unusual)  RadioButton base_detail_29_rb_unusual;
@Bind(R.id.base_detail_29_rb_usual)  RadioButton base_detail_29_rb_usual;
/**
 * Group 3 comes after group 29 because of text sorting, in the same way group 2 comes after group
 * 19.
 */
@Bind(R.id.base_detail_3_rb_alltime)  RadioButton base_detail_3_rb_alltime;
@Bind(R.id.base_detail_3_rb_none)  RadioButton base_detail_3_rb_none;
@Bind(R.id.base_detail_3_rb_sometime)  RadioButton base_detail_3_rb_sometime;
@Bind(R.id.base_detail_3_rb_unusual)  RadioButton base_detail_3_rb_unusual;
@Bind(R.id.base_detail_3_rb_usual)  RadioButton base_detail_3_rb_usual;
/**
 * From group 30 on, the numbers run in order again. This lasts until a group number reaches three
 * digits, where text and numeric order would part once more.
 */
@Bind(R.id.base_detail_30_rb_alltime)  RadioButton base_detail_30_rb_alltime;
@Bind(R.id.base_detail_30_rb_none)  RadioButton base_detail_30_rb_none;
@Bind(R.id.base_detail_30_rb_sometime)  RadioButton base_detail_30_rb_sometime;
@Bind(R.id.base_detail_30_rb_unusual)  RadioButton base_detail_30_rb_unusual;
@Bind(R.id.base_detail_30_rb_usual)  RadioButton base_detail_30_rb_usual;
@Bind(R.id.base_detail_31_rb_alltime)  RadioButton base_detail_31_rb_alltime;
@Bind(R.id.base_detail_31_rb_none)  RadioButton base_detail_31_rb_none;
@Bind(R.id.base_detail_31_rb_sometime)  RadioButton base_detail_31_rb_sometime;
@Bind(R.id.base_detail_31_rb_unusual)  RadioButton base_detail_31_rb_unusual;
@Bind(R.id.base_detail_31_rb_usual)  RadioButton base_detail_31_rb_usual;
@Bind(R.id.base_detail_32_rb_alltime)  RadioButton base_detail_32_rb_alltime;
@Bind(R.id.base_detail_32_rb_none)  RadioButton base_detail_32_rb_none;
@Bind(R.id.base_detail_32_rb_sometime)  RadioButton base_detail_32_rb_sometime;
@Bind(R.id.base_detail_32_rb_unusual)  RadioButton base_detail_32_rb_unusual;
@Bind(R.id.base_detail_32_rb_usual)  RadioButton base_detail_32_rb_usual;
@Bind(R.id.base_detail_33_rb_alltime)  RadioButton base_detail_33_rb_alltime;
@Bind(R.id.base_detail_33_rb_none)  RadioButton base_detail_33_rb_none;
@Bind(R.id.base_detail_33_rb_sometime)  RadioButton base_detail_33_rb_sometime;
@Bind(R.id.base_detail_33_rb_unusual)  RadioButton base_detail_33_rb_unusual;
@Bind(R.id.base_detail_33_rb_usual)  RadioButton base_detail_33_rb_usual;
@Bind(R.id.base_detail_34_rb_alltime)  RadioButton base_detail_34_rb_alltime;
@Bind(R.id.base_detail_34_rb_none)  RadioButton base_detail_34_rb_none;
@Bind(R.id.base_detail_34_rb_sometime)  RadioButton base_detail_34_rb_sometime;
@Bind(R.id.base_detail_34_rb_unusual)  RadioButton base_detail_34_rb_unusual;
@Bind(R.id.base_detail_34_rb_usual)  RadioButton base_detail_34_rb_usual;
/**
 * Within a group, each button keeps the number of its group in both the field name and the id. A
 * field copied from another group must have both changed, or two fields end up bound to the same
 * view.
 */
@Bind(R.id.base_detail_35_rb_alltime)  RadioButton base_detail_35_rb_alltime;
@Bind(R.id.base_detail_35_rb_none)  RadioButton base_detail_35_rb_none;
@Bind(R.id.base_detail_35_rb_sometime)  RadioButton base_detail_35_rb_sometime;
@Bind(R.id.base_detail_35_rb_unusual)  RadioButton base_detail_35_rb_unusual;
@Bind(R.id.base_detail_35_rb_usual)  RadioButton base_detail_35_rb_usual;
@Bind(R.id.base_detail_36_rb_alltime)  RadioButton base_detail_36_rb_alltime;
@Bind(R.id.base_detail_36_rb_none)  RadioButton base_detail_36_rb_none;
@Bind(R.id.base_detail_36_rb_sometime)  RadioButton base_detail_36_rb_sometime;
@Bind(R.id.base_detail_36_rb_unusual)  RadioButton base_detail_36_rb_unusual;
@Bind(R.id.base_detail_36_rb_usual)  RadioButton base_detail_36_rb_usual;
@Bind(R.id.base_detail_37_rb_alltime)  RadioButton base_detail_37_rb_alltime;
@Bind(R.id.base_detail_37_rb_none)  RadioButton base_detail_37_rb_none;
@Bind(R.id.base_detail_37_rb_sometime)  RadioButton base_detail_37_rb_sometime;
@Bind(R.id.base_detail_37_rb_unusual)  RadioButton base_detail_37_rb_unusual;
@Bind(R.id.base_detail_37_rb_usual)  RadioButton base_detail_37_rb_usual;
@Bind(R.id.base_detail_38_rb_alltime)  RadioButton base_detail_38_rb_alltime;
@Bind(R.id.base_detail_38_rb_none)  RadioButton base_detail_38_rb_none;
@Bind(R.id.base_detail_38_rb_sometime)  RadioButton base_detail_38_rb_sometime;
@Bind(R.id.base_detail_38_rb_unusual)  RadioButton base_detail_38_rb_unusual;
@Bind(R.id.base_detail_38_rb_usual)  RadioButton base_detail_38_rb_usual;
@Bind(R.id.base_detail_39_rb_alltime)  RadioButton base_detail_39_rb_alltime;
@Bind(R.id.base_detail_39_rb_none)  RadioButton base_detail_39_rb_none;
@Bind(R.id.base_detail_39_rb_sometime)  RadioButton base_detail_39_rb_sometime;
@Bind(R.id.base_detail_39_rb_unusual)  RadioButton base_detail_39_rb_unusual;
@Bind(R.id.base_detail_39_rb_usual)  RadioButton base_detail_39_rb_usual;
@Bind(R.id.base_detail_40_rb_alltime)  RadioButton base_detail_40_rb_alltime;

}
