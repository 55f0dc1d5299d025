/*
 * Runs a 62-item questionnaire: each item has five radio buttons, and the level picked for an item
 * is kept in that item's own Num counter. initData gives every one of the 310 buttons its own
 * listener, and a listener writes a fixed level into its item's counter only when its button
 * becomes checked. The title-bar submit button sends nothing until all 62 counters are non-zero;
 * then it builds a DetailTestBean from the account id and the 62 levels and calls
 * CoreHttpApi.submitDetailTest. The reply comes back as an EventBus event, which reaches this
 * screen only between onStart and onStop. On success the reply is parsed and handed back to the
 * caller as a result extra and the screen closes; on error the reply text is shown.
 */
package com.fq.android.fangtai.view;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import butterknife.Bind;
import com.fq.android.fangtai.R;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import java.util.HashMap;
import java.util.Map;
import android.widget.CompoundButton;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import android.content.Intent;
import com.fq.android.fangtai.data.BaseTestUserinfo;
import com.fq.android.fangtai.data.DetailTestBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.List;

/**
 * Detail test screen; its radio buttons are each bound to their view in the layout.
 */
public class DetailTestActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

/**
 * ButterKnife fills these radio buttons from the layout views whose ids share their names. Every
 * item from 1 to 62 has five of them: alltime, none, sometime, unusual and usual. This block holds
 * items 1 to 3 and 10 to 39, sorted as text, so item 10 follows item 1 and item 2 follows item 19.
 */
@Bind(R.id.base_detail_1_rb_alltime)  RadioButton base_detail_1_rb_alltime;
@Bind(R.id.base_detail_1_rb_none)  RadioButton base_detail_1_rb_none;
@Bind(R.id.base_detail_1_rb_sometime)  RadioButton base_detail_1_rb_sometime;
@Bind(R.id.base_detail_1_rb_unusual)  RadioButton base_detail_1_rb_unusual;
@Bind(R.id.base_detail_1_rb_usual)  RadioButton base_detail_1_rb_usual;
/**
 * Item 10 sits right after item 1 because of the text ordering. A button's listener writes the Num
 * field whose number appears in the button's name; where the field is declared makes no
 * difference.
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
/**
 * Item 12's buttons. Their listeners in initData write only Num12, which onClick turns into scores
 * index 11.
 */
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
/**
 * Item 14's buttons. Choosing one sets Num14 to that option's level, and the value is sent at
 * scores index 13.
 */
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
 * Item 2's buttons come after item 19's in this text-sorted block. Their listeners write Num2,
 * which goes out at scores index 1.
 */
@Bind(R.id.base_detail_2_rb_alltime)  RadioButton base_detail_2_rb_alltime;
@Bind(R.id.base_detail_2_rb_none)  RadioButton base_detail_2_rb_none;
@Bind(R.id.base_detail_2_rb_sometime)  RadioButton base_detail_2_rb_sometime;
@Bind(R.id.base_detail_2_rb_unusual)  RadioButton base_detail_2_rb_unusual;
@Bind(R.id.base_detail_2_rb_usual)  RadioButton base_detail_2_rb_usual;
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
 * Item 3's buttons come after item 29's. Their listeners write Num3, which becomes scores index 2.
 */
@Bind(R.id.base_detail_3_rb_alltime)  RadioButton base_detail_3_rb_alltime;
@Bind(R.id.base_detail_3_rb_none)  RadioButton base_detail_3_rb_none;
@Bind(R.id.base_detail_3_rb_sometime)  RadioButton base_detail_3_rb_sometime;
@Bind(R.id.base_detail_3_rb_unusual)  RadioButton base_detail_3_rb_unusual;
@Bind(R.id.base_detail_3_rb_usual)  RadioButton base_detail_3_rb_usual;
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
/**
 * Item 40's alltime button is the only item-40 field in this block; the other four are in the //40
 * group further down. All five listeners still write the same Num40.
 */
@Bind(R.id.base_detail_40_rb_alltime)  RadioButton base_detail_40_rb_alltime;
	/**
	 * Title bar views. initView sets the title from the launching intent and turns the menu button
	 * into the submit control that onClick handles.
	 */
	@Bind(R.id.top_title_tv)
	TextView top_title_tv;
	/**
	 * Back button of the title bar. onClick finishes the screen on a click without setting a
	 * result.
	 */
	@Bind(R.id.top_back_btn)
	Button top_back_btn;
	/**
	 * Right-hand title-bar button. initView relabels it and makes it visible, and onClick treats a
	 * click on it as the submit action.
	 */
	@Bind(R.id.top_menu_btn)
	Button top_menu_btn;

    /**
     * Item 4's group opens the multi-line style used for items 4 to 9, the four remaining item-40
     * buttons and items 41 to 62. Each group lists alltime, usual, sometime, unusual, none, except
     * item 40's, whose alltime button is bound earlier.
     */
    @Bind(R.id.base_detail_4_rb_alltime)
    RadioButton base_detail_4_rb_alltime;
    @Bind(R.id.base_detail_4_rb_usual)
    RadioButton base_detail_4_rb_usual;
    @Bind(R.id.base_detail_4_rb_sometime)
    RadioButton base_detail_4_rb_sometime;
    @Bind(R.id.base_detail_4_rb_unusual)
    RadioButton base_detail_4_rb_unusual;
    @Bind(R.id.base_detail_4_rb_none)
    RadioButton base_detail_4_rb_none;

    //5
    @Bind(R.id.base_detail_5_rb_alltime)
    RadioButton base_detail_5_rb_alltime;
    /**
     * Item 5's group. All five buttons write Num5, which is sent at scores index 4.
     */
    @Bind(R.id.base_detail_5_rb_usual)
    RadioButton base_detail_5_rb_usual;
    @Bind(R.id.base_detail_5_rb_sometime)
    RadioButton base_detail_5_rb_sometime;
    @Bind(R.id.base_detail_5_rb_unusual)
    RadioButton base_detail_5_rb_unusual;
    @Bind(R.id.base_detail_5_rb_none)
    RadioButton base_detail_5_rb_none;

    //6
    @Bind(R.id.base_detail_6_rb_alltime)
    RadioButton base_detail_6_rb_alltime;
    @Bind(R.id.base_detail_6_rb_usual)
    RadioButton base_detail_6_rb_usual;
    @Bind(R.id.base_detail_6_rb_sometime)
    RadioButton base_detail_6_rb_sometime;
    @Bind(R.id.base_detail_6_rb_unusual)
    RadioButton base_detail_6_rb_unusual;
    @Bind(R.id.base_detail_6_rb_none)
    RadioButton base_detail_6_rb_none;

    //7
    @Bind(R.id.base_detail_7_rb_alltime)
    RadioButton base_detail_7_rb_alltime;
    @Bind(R.id.base_detail_7_rb_usual)
    RadioButton base_detail_7_rb_usual;
    @Bind(R.id.base_detail_7_rb_sometime)
    RadioButton base_detail_7_rb_sometime;
    @Bind(R.id.base_detail_7_rb_unusual)
    RadioButton base_detail_7_rb_unusual;
    @Bind(R.id.base_detail_7_rb_none)
    RadioButton base_detail_7_rb_none;

    //8
    @Bind(R.id.base_detail_8_rb_alltime)
    RadioButton base_detail_8_rb_alltime;
    @Bind(R.id.base_detail_8_rb_usual)
    RadioButton base_detail_8_rb_usual;
    @Bind(R.id.base_detail_8_rb_sometime)
    RadioButton base_detail_8_rb_sometime;
    @Bind(R.id.base_detail_8_rb_unusual)
    RadioButton base_detail_8_rb_unusual;
    @Bind(R.id.base_detail_8_rb_none)
    RadioButton base_detail_8_rb_none;

    //9
    @Bind(R.id.base_detail_9_rb_alltime)
    RadioButton base_detail_9_rb_alltime;
    @Bind(R.id.base_detail_9_rb_usual)
    RadioButton base_detail_9_rb_usual;
    @Bind(R.id.base_detail_9_rb_sometime)
    RadioButton base_detail_9_rb_sometime;
    @Bind(R.id.base_detail_9_rb_unusual)
    RadioButton base_detail_9_rb_unusual;
    @Bind(R.id.base_detail_9_rb_none)
    RadioButton base_detail_9_rb_none;

    //40
    @Bind(R.id.base_detail_40_rb_usual)
    RadioButton base_detail_40_rb_usual;
    /**
     * Item 40's other four buttons. Its alltime button is in the first block, but every item-40
     * listener writes Num40.
     */
    @Bind(R.id.base_detail_40_rb_sometime)
    RadioButton base_detail_40_rb_sometime;
    @Bind(R.id.base_detail_40_rb_unusual)
    RadioButton base_detail_40_rb_unusual;
    @Bind(R.id.base_detail_40_rb_none)
    RadioButton base_detail_40_rb_none;

    //41
    @Bind(R.id.base_detail_41_rb_alltime)
    RadioButton base_detail_41_rb_alltime;
    /**
     * Item 41's group, the first of the items above 40. Its buttons write Num41, which goes to
     * scores index 40.
     */
    @Bind(R.id.base_detail_41_rb_usual)
    RadioButton base_detail_41_rb_usual;
    @Bind(R.id.base_detail_41_rb_sometime)
    RadioButton base_detail_41_rb_sometime;
    @Bind(R.id.base_detail_41_rb_unusual)
    RadioButton base_detail_41_rb_unusual;
    @Bind(R.id.base_detail_41_rb_none)
    RadioButton base_detail_41_rb_none;

    //42
    @Bind(R.id.base_detail_42_rb_alltime)
    RadioButton base_detail_42_rb_alltime;
    @Bind(R.id.base_detail_42_rb_usual)
    RadioButton base_detail_42_rb_usual;
    @Bind(R.id.base_detail_42_rb_sometime)
    RadioButton base_detail_42_rb_sometime;
    @Bind(R.id.base_detail_42_rb_unusual)
    RadioButton base_detail_42_rb_unusual;
    @Bind(R.id.base_detail_42_rb_none)
    RadioButton base_detail_42_rb_none;

    //43
    @Bind(R.id.base_detail_43_rb_alltime)
    RadioButton base_detail_43_rb_alltime;
    @Bind(R.id.base_detail_43_rb_usual)
    RadioButton base_detail_43_rb_usual;
    @Bind(R.id.base_detail_43_rb_sometime)
    RadioButton base_detail_43_rb_sometime;
    @Bind(R.id.base_detail_43_rb_unusual)
    RadioButton base_detail_43_rb_unusual;
    @Bind(R.id.base_detail_43_rb_none)
    RadioButton base_detail_43_rb_none;

    //44
    @Bind(R.id.base_detail_44_rb_alltime)
    RadioButton base_detail_44_rb_alltime;
    @Bind(R.id.base_detail_44_rb_usual)
    RadioButton base_detail_44_rb_usual;
    @Bind(R.id.base_detail_44_rb_sometime)
    RadioButton base_detail_44_rb_sometime;
    @Bind(R.id.base_detail_44_rb_unusual)
    RadioButton base_detail_44_rb_unusual;
    @Bind(R.id.base_detail_44_rb_none)
    RadioButton base_detail_44_rb_none;

    //45
    @Bind(R.id.base_detail_45_rb_alltime)
    RadioButton base_detail_45_rb_alltime;
    @Bind(R.id.base_detail_45_rb_usual)
    RadioButton base_detail_45_rb_usual;
    @Bind(R.id.base_detail_45_rb_sometime)
    RadioButton base_detail_45_rb_sometime;
    @Bind(R.id.base_detail_45_rb_unusual)
    RadioButton base_detail_45_rb_unusual;
    @Bind(R.id.base_detail_45_rb_none)
    RadioButton base_detail_45_rb_none;

    //46
    @Bind(R.id.base_detail_46_rb_alltime)
    RadioButton base_detail_46_rb_alltime;
    @Bind(R.id.base_detail_46_rb_usual)
    RadioButton base_detail_46_rb_usual;
    @Bind(R.id.base_detail_46_rb_sometime)
    RadioButton base_detail_46_rb_sometime;
    @Bind(R.id.base_detail_46_rb_unusual)
    RadioButton base_detail_46_rb_unusual;
    @Bind(R.id.base_detail_46_rb_none)
    RadioButton base_detail_46_rb_none;


    //47
    @Bind(R.id.base_detail_47_rb_alltime)
    RadioButton base_detail_47_rb_alltime;
    @Bind(R.id.base_detail_47_rb_usual)
    RadioButton base_detail_47_rb_usual;
    @Bind(R.id.base_detail_47_rb_sometime)
    RadioButton base_detail_47_rb_sometime;
    @Bind(R.id.base_detail_47_rb_unusual)
    RadioButton base_detail_47_rb_unusual;
    @Bind(R.id.base_detail_47_rb_none)
    RadioButton base_detail_47_rb_none;

    //48
    @Bind(R.id.base_detail_48_rb_alltime)
    RadioButton base_detail_48_rb_alltime;
    @Bind(R.id.base_detail_48_rb_usual)
    RadioButton base_detail_48_rb_usual;
    @Bind(R.id.base_detail_48_rb_sometime)
    RadioButton base_detail_48_rb_sometime;
    @Bind(R.id.base_detail_48_rb_unusual)
    RadioButton base_detail_48_rb_unusual;
    @Bind(R.id.base_detail_48_rb_none)
    RadioButton base_detail_48_rb_none;

    //49
    @Bind(R.id.base_detail_49_rb_alltime)
    RadioButton base_detail_49_rb_alltime;
    @Bind(R.id.base_detail_49_rb_usual)
    RadioButton base_detail_49_rb_usual;
    @Bind(R.id.base_detail_49_rb_sometime)
    RadioButton base_detail_49_rb_sometime;
    @Bind(R.id.base_detail_49_rb_unusual)
    RadioButton base_detail_49_rb_unusual;
    @Bind(R.id.base_detail_49_rb_none)
    RadioButton base_detail_49_rb_none;

    //50
    @Bind(R.id.base_detail_50_rb_alltime)
    RadioButton base_detail_50_rb_alltime;
    /**
     * Item 50's group. Its buttons write Num50, which is sent at scores index 49.
     */
    @Bind(R.id.base_detail_50_rb_usual)
    RadioButton base_detail_50_rb_usual;
    @Bind(R.id.base_detail_50_rb_sometime)
    RadioButton base_detail_50_rb_sometime;
    @Bind(R.id.base_detail_50_rb_unusual)
    RadioButton base_detail_50_rb_unusual;
    @Bind(R.id.base_detail_50_rb_none)
    RadioButton base_detail_50_rb_none;

    //51
    @Bind(R.id.base_detail_51_rb_alltime)
    RadioButton base_detail_51_rb_alltime;
    @Bind(R.id.base_detail_51_rb_usual)
    RadioButton base_detail_51_rb_usual;
    @Bind(R.id.base_detail_51_rb_sometime)
    RadioButton base_detail_51_rb_sometime;
    @Bind(R.id.base_detail_51_rb_unusual)
    RadioButton base_detail_51_rb_unusual;
    @Bind(R.id.base_detail_51_rb_none)
    RadioButton base_detail_51_rb_none;

    //52
    @Bind(R.id.base_detail_52_rb_alltime)
    RadioButton base_detail_52_rb_alltime;
    @Bind(R.id.base_detail_52_rb_usual)
    RadioButton base_detail_52_rb_usual;
    @Bind(R.id.base_detail_52_rb_sometime)
    RadioButton base_detail_52_rb_sometime;
    @Bind(R.id.base_detail_52_rb_unusual)
    RadioButton base_detail_52_rb_unusual;
    @Bind(R.id.base_detail_52_rb_none)
    RadioButton base_detail_52_rb_none;

    //53
    @Bind(R.id.base_detail_53_rb_alltime)
    RadioButton base_detail_53_rb_alltime;
    @Bind(R.id.base_detail_53_rb_usual)
    RadioButton base_detail_53_rb_usual;
    @Bind(R.id.base_detail_53_rb_sometime)
    RadioButton base_detail_53_rb_sometime;
    @Bind(R.id.base_detail_53_rb_unusual)
    RadioButton base_detail_53_rb_unusual;
    @Bind(R.id.base_detail_53_rb_none)
    RadioButton base_detail_53_rb_none;

    //54
    @Bind(R.id.base_detail_54_rb_alltime)
    RadioButton base_detail_54_rb_alltime;
    @Bind(R.id.base_detail_54_rb_usual)
    RadioButton base_detail_54_rb_usual;
    @Bind(R.id.base_detail_54_rb_sometime)
    RadioButton base_detail_54_rb_sometime;
    @Bind(R.id.base_detail_54_rb_unusual)
    RadioButton base_detail_54_rb_unusual;
    @Bind(R.id.base_detail_54_rb_none)
    RadioButton base_detail_54_rb_none;

    //55
    @Bind(R.id.base_detail_55_rb_alltime)
    RadioButton base_detail_55_rb_alltime;
    @Bind(R.id.base_detail_55_rb_usual)
    RadioButton base_detail_55_rb_usual;
    @Bind(R.id.base_detail_55_rb_sometime)
    RadioButton base_detail_55_rb_sometime;
    @Bind(R.id.base_detail_55_rb_unusual)
    RadioButton base_detail_55_rb_unusual;
    @Bind(R.id.base_detail_55_rb_none)
    RadioButton base_detail_55_rb_none;

    //56
    @Bind(R.id.base_detail_56_rb_alltime)
    RadioButton base_detail_56_rb_alltime;
    @Bind(R.id.base_detail_56_rb_usual)
    RadioButton base_detail_56_rb_usual;
    @Bind(R.id.base_detail_56_rb_sometime)
    RadioButton base_detail_56_rb_sometime;
    @Bind(R.id.base_detail_56_rb_unusual)
    RadioButton base_detail_56_rb_unusual;
    @Bind(R.id.base_detail_56_rb_none)
    RadioButton base_detail_56_rb_none;

    //57
    @Bind(R.id.base_detail_57_rb_alltime)
    RadioButton base_detail_57_rb_alltime;
    @Bind(R.id.base_detail_57_rb_usual)
    RadioButton base_detail_57_rb_usual;
    @Bind(R.id.base_detail_57_rb_sometime)
    RadioButton base_detail_57_rb_sometime;
    @Bind(R.id.base_detail_57_rb_unusual)
    RadioButton base_detail_57_rb_unusual;
    @Bind(R.id.base_detail_57_rb_none)
    RadioButton base_detail_57_rb_none;

    //58
    @Bind(R.id.base_detail_58_rb_alltime)
    RadioButton base_detail_58_rb_alltime;
    @Bind(R.id.base_detail_58_rb_usual)
    RadioButton base_detail_58_rb_usual;
    @Bind(R.id.base_detail_58_rb_sometime)
    RadioButton base_detail_58_rb_sometime;
    @Bind(R.id.base_detail_58_rb_unusual)
    RadioButton base_detail_58_rb_unusual;
    @Bind(R.id.base_detail_58_rb_none)
    RadioButton base_detail_58_rb_none;

    //59
    @Bind(R.id.base_detail_59_rb_alltime)
    RadioButton base_detail_59_rb_alltime;
    @Bind(R.id.base_detail_59_rb_usual)
    RadioButton base_detail_59_rb_usual;
    @Bind(R.id.base_detail_59_rb_sometime)
    RadioButton base_detail_59_rb_sometime;
    @Bind(R.id.base_detail_59_rb_unusual)
    RadioButton base_detail_59_rb_unusual;
    @Bind(R.id.base_detail_59_rb_none)
    RadioButton base_detail_59_rb_none;

    //60
    @Bind(R.id.base_detail_60_rb_alltime)
    RadioButton base_detail_60_rb_alltime;
    @Bind(R.id.base_detail_60_rb_usual)
    RadioButton base_detail_60_rb_usual;
    @Bind(R.id.base_detail_60_rb_sometime)
    RadioButton base_detail_60_rb_sometime;
    @Bind(R.id.base_detail_60_rb_unusual)
    RadioButton base_detail_60_rb_unusual;
    @Bind(R.id.base_detail_60_rb_none)
    RadioButton base_detail_60_rb_none;

    //61
    @Bind(R.id.base_detail_61_rb_alltime)
    RadioButton base_detail_61_rb_alltime;
    @Bind(R.id.base_detail_61_rb_usual)
    RadioButton base_detail_61_rb_usual;
    @Bind(R.id.base_detail_61_rb_sometime)
    RadioButton base_detail_61_rb_sometime;
    @Bind(R.id.base_detail_61_rb_unusual)
    RadioButton base_detail_61_rb_unusual;
    @Bind(R.id.base_detail_61_rb_none)
    RadioButton base_detail_61_rb_none;

    //62
    @Bind(R.id.base_detail_62_rb_alltime)
    RadioButton base_detail_62_rb_alltime;
    /**
     * Item 62's group, the last item. Its counter is the final term of the submit check and the
     * last entry of scores.
     */
    @Bind(R.id.base_detail_62_rb_usual)
    RadioButton base_detail_62_rb_usual;
    @Bind(R.id.base_detail_62_rb_sometime)
    RadioButton base_detail_62_rb_sometime;
    @Bind(R.id.base_detail_62_rb_unusual)
    RadioButton base_detail_62_rb_unusual;
    @Bind(R.id.base_detail_62_rb_none)
    RadioButton base_detail_62_rb_none;


	/**
	 * Screen title that initView reads from the TITLE extra of the launching intent and shows in
	 * top_title_tv. getStringExtra returns null when that extra is missing.
	 */
	private String title;
	private Map<String,String> args=new HashMap<>();

    /**
     * Answer counters, one int per item, for items 1 to 10. 0 means unanswered, and the listeners
     * in initData store 1 to 5. onClick submits only when all 62 counters are non-zero. A counter
     * never goes back to 0, because no code assigns 0 after these initialisers.
     */
    private int Num1=0;
    private int Num2=0;
    private int Num3=0;
    private int Num4=0;
    private int Num5=0;
    private int Num6=0;
    private int Num7=0;
    private int Num8=0;
    private int Num9=0;
    private int Num10=0;

    /**
     * Counters for items 11 to 20, same 0-to-5 range. On submit they fill scores indices 10 to 19.
     */
    private int Num11=0;
    private int Num12=0;
    private int Num13=0;
    private int Num14=0;
    private int Num15=0;
    private int Num16=0;
    private int Num17=0;
    private int Num18=0;
    private int Num19=0;
    private int Num20=0;

    /**
     * Counters for items 21 to 30. They fill scores indices 20 to 29.
     */
    private int Num21=0;
    private int Num22=0;
    private int Num23=0;
    private int Num24=0;
    private int Num25=0;
    private int Num26=0;
    private int Num27=0;
    private int Num28=0;
    private int Num29=0;
    private int Num30=0;

    /**
     * Counters for items 31 to 40. They fill scores indices 30 to 39.
     */
    private int Num31=0;
    private int Num32=0;
    private int Num33=0;
    private int Num34=0;
    private int Num35=0;
    private int Num36=0;
    private int Num37=0;
    private int Num38=0;
    private int Num39=0;
    private int Num40=0;

    /**
     * Counters for items 41 to 50. They fill scores indices 40 to 49.
     */
    private int Num41=0;
    private int Num42=0;
    private int Num43=0;
    private int Num44=0;
    private int Num45=0;
    private int Num46=0;
    private int Num47=0;
    private int Num48=0;
    private int Num49=0;
    private int Num50=0;

    /**
     * Counters for items 51 to 60. They fill scores indices 50 to 59.
     */
    private int Num51=0;
    private int Num52=0;
    private int Num53=0;
    private int Num54=0;
    private int Num55=0;
    private int Num56=0;
    private int Num57=0;
    private int Num58=0;
    private int Num59=0;
    private int Num60=0;

    /**
     * Items 61 and 62 close the list. Num62 is the last term of the submit check and scores index
     * 61, its 62nd entry.
     */
    private int Num61=0;
    private int Num62=0;

	@Override
	protected int initContentView() {
		return R.layout.activity_detail_test;
	}

	/**
	 * Adds nothing to BaseActivity's onCreate. The view setup and listener wiring for this screen
	 * live in the initView and initData overrides, not here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}


    /**
     * Gives every radio button its own listener that writes its item's counter. There are five
     * runs of 62 listeners, grouped by option rather than by item: all none buttons, then unusual,
     * sometime, usual and alltime. Each listener dereferences its bound field, so the views must
     * already be bound when this runs.
     */
    @Override
    protected void initData() {
        // Each answer option stores its level in the item's counter:
        // none = 1, unusual = 2, sometime = 3, usual = 4, alltime = 5.
        base_detail_1_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // First of the 310 anonymous listeners. Each one is attached to a single button and
            // writes a single counter; this one handles item 1's lowest option and Num1.
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Hands every check-state change to VdsAgent before the item logic runs, for
                // unchecking as well as checking.
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // onCheckedChanged also runs when a button is unchecked. Because only true writes,
                // an uncheck never clears the counter or replaces the value just set by another
                // option of the same item.
                if (isChecked){
                    // Any non-zero value marks item 1 as answered, because the submit check treats
                    // only 0 as missing.
                    Num1 = 1;
                }

            }
        });
        // Item 2's lowest button writes 1 into Num2. Its other four buttons, wired in the later
        // runs of this method, write 2 to 5 into the same field, so the last button checked
        // decides the value. On submit Num2 becomes scores index 1.
        base_detail_2_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num2 = 1;
                }
            }
        });
        // Num3 is the third term of the submit check. If Num1 and Num2 are set but Num3 is still
        // 0, && stops there and the notice appears without reading the other 59 counters.
        base_detail_3_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num3 = 1;
                }
            }
        });
        // Item 4's buttons are declared in the second, multi-line field block, but the wiring is
        // the same. Checking this button sets Num4 to 1, which is sent as the string "1" at scores
        // index 3.
        base_detail_4_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num4 = 1;
                }
            }
        });
        // Checking item 5's sometime button and then this one sets Num5 to 3 and then to 1. Any
        // uncheck callback in between is skipped by its guard, so Num5 ends at 1.
        base_detail_5_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num5 = 1;
                }
            }
        });
        // Num6 starts at 0, so until one of item 6's five buttons is checked, the submit check
        // fails at its sixth term.
        base_detail_6_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num6 = 1;
                }
            }
        });
        // Once recorded, an answer cannot go back to 0. Unchecking this button leaves Num7 at 1,
        // because no listener assigns 0.
        base_detail_7_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num7 = 1;
                }
            }
        });
        // Sets Num8 to 1. The value reaches the server only through scores index 7, after the
        // submit check has passed.
        base_detail_8_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num8 = 1;
                }
            }
        });
        // Item 9 is the last single-digit item. Like items 4 to 8, its buttons are declared after
        // the title-bar views. Checking this one sets Num9 to 1, sent at scores index 8.
        base_detail_9_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num9 = 1;
                }
            }
        });
        // Item 10's buttons are in the first field block, right after item 1's, because that block
        // is ordered as text. Checking this button sets Num10 to 1, which is scores index 9.
        base_detail_10_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num10 = 1;
                }
            }
        });
        // Sets Num11 to 1. Tapping a radio button that is already checked changes nothing, so this
        // callback does not run again and Num11 is not rewritten.
        base_detail_11_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num11 = 1;
                }
            }
        });
        // Num12 is written only by item 12's five listeners and read only in onClick, where it
        // becomes scores index 11. This one writes 1.
        base_detail_12_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num12 = 1;
                }
            }
        });
        // The listener is an anonymous inner class tied to this activity instance, which is how it
        // can assign the private field Num13 directly. It writes 1.
        base_detail_13_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num13 = 1;
                }
            }
        });
        // Sets Num14 to 1. If the user later checks item 14's usual button, Num14 becomes 4 and
        // scores index 13 carries "4".
        base_detail_14_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num14 = 1;
                }
            }
        });
        // Sets Num15 to 1. With items 1 to 15 answered, 47 counters are still 0, so the submit
        // check would stop at Num16.
        base_detail_15_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num15 = 1;
                }
            }
        });
        // Item 16's lowest option stores 1 in Num16, and String.valueOf turns it into "1" at
        // scores index 15.
        base_detail_16_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num16 = 1;
                }
            }
        });
        // Each of item 17's five listeners writes only Num17, so answering item 17 never changes
        // another item's value. This one writes 1.
        base_detail_17_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num17 = 1;
                }
            }
        });
        // Num18 = 1. The value is the 18th term of the submit check and sits at scores index 17.
        base_detail_18_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num18 = 1;
                }
            }
        });
        // Item 19's buttons are declared just before item 2's in the first block, because of the
        // text ordering. This listener sets Num19 to 1.
        base_detail_19_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num19 = 1;
                }
            }
        });
        // Sets Num20 to 1. The VdsAgent call runs for both checking and unchecking; the assignment
        // runs only for checking.
        base_detail_20_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num20 = 1;
                }
            }
        });
        // Num21 becomes 1. A level of 1 is non-zero, so picking the lowest option still counts as
        // answered in the submit check.
        base_detail_21_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num21 = 1;
                }
            }
        });
        // Sets Num22 to 1. A submit with every item on its lowest option sends 62 entries of "1".
        base_detail_22_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num22 = 1;
                }
            }
        });
        // Sets Num23 to 1, which is later sent at scores index 22.
        base_detail_23_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num23 = 1;
                }
            }
        });
        // Num24 = 1 when this button turns on. Switching item 24 from this option to unusual
        // changes the stored value from 1 to 2, through the unusual listener.
        base_detail_24_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num24 = 1;
                }
            }
        });
        // Sets Num25 to 1; scores index 24 carries the value.
        base_detail_25_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num25 = 1;
                }
            }
        });
        // Sets Num26 to 1. The counter belongs to this activity instance, so a new instance of the
        // screen starts item 26 at 0 again.
        base_detail_26_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num26 = 1;
                }
            }
        });
        // Item 27's lowest button sets Num27 = 1. The value is the 27th one tested before
        // submission and the 27th string added to scores.
        base_detail_27_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num27 = 1;
                }
            }
        });
        // Sets Num28 to 1. At submit time the level is read from Num28 only, not from the checked
        // state of item 28's buttons.
        base_detail_28_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num28 = 1;
                }
            }
        });
        // Sets Num29 to 1; it is sent at scores index 28.
        base_detail_29_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num29 = 1;
                }
            }
        });
        // Num30 = 1. If every other item is answered but item 30 is skipped, onClick shows the
        // unanswered notice and sends nothing.
        base_detail_30_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num30 = 1;
                }
            }
        });
        // Sets Num31 to 1. Item 31 closes the first half of the 62 items, and its value goes to
        // scores index 30.
        base_detail_31_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num31 = 1;
                }
            }
        });
        // Sets Num32 to 1. Item 32 opens the second half, and its value lands at scores index 31.
        base_detail_32_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num32 = 1;
                }
            }
        });
        // Sets Num33 to 1. View callbacks and onClick both run on the UI thread, so the Num fields
        // are written and read without locking.
        base_detail_33_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num33 = 1;
                }
            }
        });
        // Num34 = 1; it is sent at scores index 33.
        base_detail_34_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num34 = 1;
                }
            }
        });
        // Sets Num35 to 1. Item 35's buttons are declared in the first field block under the names
        // base_detail_35_rb_*.
        base_detail_35_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num35 = 1;
                }
            }
        });
        // Sets Num36 to 1 when this button turns on. Unchecking it leaves Num36 untouched.
        base_detail_36_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num36 = 1;
                }
            }
        });
        // Num37 = 1; it is sent at scores index 36.
        base_detail_37_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num37 = 1;
                }
            }
        });
        // Sets Num38 to 1. 24 counters come after it in the submit check, up to Num62.
        base_detail_38_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num38 = 1;
                }
            }
        });
        // Item 39 is the last item whose five buttons are all in the first field block. This
        // listener sets Num39 to 1.
        base_detail_39_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num39 = 1;
                }
            }
        });
        // Item 40's none button comes from the //40 group, and its alltime button from the first
        // block; the wiring does not depend on where a field is declared. This one sets Num40 to
        // 1.
        base_detail_40_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num40 = 1;
                }
            }
        });
        // Sets Num41 to 1. Items 41 to 62 are declared in the //41 to //62 groups of the second
        // field block.
        base_detail_41_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num41 = 1;
                }
            }
        });
        // Num42 = 1; it is sent at scores index 41.
        base_detail_42_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num42 = 1;
                }
            }
        });
        // Sets Num43 to 1. If item 43 is on none and every other item is on alltime, scores holds
        // 61 entries of "5" and a "1" at index 42.
        base_detail_43_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num43 = 1;
                }
            }
        });
        // Sets Num44 to 1. The stored level does not depend on the item, so item 44's lowest
        // option scores the same 1 as item 1's.
        base_detail_44_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num44 = 1;
                }
            }
        });
        // Num45 = 1; it is sent at scores index 44.
        base_detail_45_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num45 = 1;
                }
            }
        });
        // Sets Num46 to 1. The callback never reads buttonView; the listener knows its button
        // because it is attached to that button alone.
        base_detail_46_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num46 = 1;
                }
            }
        });
        // Sets Num47 to 1, which is scores index 46.
        base_detail_47_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num47 = 1;
                }
            }
        });
        // Num48 = 1. Until item 48 is answered, the submit check never reaches the fourteen
        // counters after it.
        base_detail_48_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num48 = 1;
                }
            }
        });
        // Sets Num49 to 1; it is sent at scores index 48.
        base_detail_49_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num49 = 1;
                }
            }
        });
        // Sets Num50 to 1. On submit it becomes the 50th string in scores, at index 49.
        base_detail_50_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num50 = 1;
                }
            }
        });
        // Sets Num51 to 1 when checked. When item 51's lowest option is deselected, the callback
        // only reports the change to VdsAgent.
        base_detail_51_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num51 = 1;
                }
            }
        });
        // Num52 = 1; it is sent at scores index 51.
        base_detail_52_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num52 = 1;
                }
            }
        });
        // Sets Num53 to 1. Nine counters follow it in the submit check.
        base_detail_53_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num53 = 1;
                }
            }
        });
        // Sets Num54 to 1; it is sent at scores index 53.
        base_detail_54_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num54 = 1;
                }
            }
        });
        // Sets Num55 to 1. Every listener has its own copy of its level, so changing this option's
        // level means editing the literal in all 62 none listeners.
        base_detail_55_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num55 = 1;
                }
            }
        });
        // Num56 = 1; it is sent at scores index 55.
        base_detail_56_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num56 = 1;
                }
            }
        });
        // Sets Num57 to 1. Any level from 1 to 5 passes the non-zero test for item 57.
        base_detail_57_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num57 = 1;
                }
            }
        });
        // Num58 = 1; it is sent at scores index 57.
        base_detail_58_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num58 = 1;
                }
            }
        });
        // Sets Num59 to 1. Adding another item would need new bound fields, a counter, five
        // listeners like this one, another && term and another scores.add, all kept in item order.
        base_detail_59_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num59 = 1;
                }
            }
        });
        // Num60 = 1; it is sent at scores index 59.
        base_detail_60_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num60 = 1;
                }
            }
        });
        // Sets Num61 to 1, which is scores index 60, the second-to-last entry.
        base_detail_61_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
               if (isChecked){
                   Num61 = 1;
               }
            }
        });
        // Last none listener. It sets Num62 to 1, the final term of the submit check and the last
        // entry of scores, at index 61.
        base_detail_62_rb_none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num62 = 1;
                }
            }
        });
        // Unusual run. For each item in order 1 to 62, checking its unusual button stores 2.
        // Example: item 1 answered none and then changed to unusual leaves Num1 at 2 and scores
        // index 0 as "2".
        base_detail_1_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Only the change to checked writes. When item 1's unusual button is unchecked,
                // Num1 keeps the value stored by whichever option was checked.
                if (isChecked){
                    Num1 = 2;
                }
            }
        });
        base_detail_2_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num2 = 2;
                }
            }
        });
        // Num3 = 2 when item 3's unusual button is chosen. A later choice of any other item-3
        // option overwrites it, because all five write the same field.
        base_detail_3_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num3 = 2;
                }
            }
        });
        base_detail_4_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num4 = 2;
                }
            }
        });
        base_detail_5_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num5 = 2;
                }
            }
        });
        base_detail_6_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num6 = 2;
                }
            }
        });
        // For item 7, 2 replaces any earlier level in Num7; for example a 5 from alltime becomes
        // 2. Levels are replaced, never added up.
        base_detail_7_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num7 = 2;
                }
            }
        });
        base_detail_8_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num8 = 2;
                }
            }
        });
        base_detail_9_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num9 = 2;
                }
            }
        });
        // Num10 = 2. With item 10 at 2 and every other item at 1, scores is "1" everywhere except
        // a "2" at index 9.
        base_detail_10_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num10 = 2;
                }
            }
        });
        base_detail_11_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num11 = 2;
                }
            }
        });
        base_detail_12_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num12 = 2;
                }
            }
        });
        base_detail_13_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num13 = 2;
                }
            }
        });
        // Sets Num14 to 2. The literal 2 is repeated in all 62 unusual listeners, so changing this
        // option's level means changing each of them.
        base_detail_14_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num14 = 2;
                }
            }
        });
        base_detail_15_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num15 = 2;
                }
            }
        });
        base_detail_16_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num16 = 2;
                }
            }
        });
        base_detail_17_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num17 = 2;
                }
            }
        });
        // Num18 = 2 on check; the value is sent at scores index 17.
        base_detail_18_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num18 = 2;
                }
            }
        });
        base_detail_19_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num19 = 2;
                }
            }
        });
        base_detail_20_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num20 = 2;
                }
            }
        });
        base_detail_21_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num21 = 2;
                }
            }
        });
        // Item 22's unusual button writes 2 into Num22, which passes the non-zero check just as 1
        // or 5 would.
        base_detail_22_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num22 = 2;
                }
            }
        });
        base_detail_23_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num23 = 2;
                }
            }
        });
        base_detail_24_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num24 = 2;
                }
            }
        });
        base_detail_25_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num25 = 2;
                }
            }
        });
        // Num26 = 2. The listener keeps no state of its own; it only writes the activity's field.
        base_detail_26_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num26 = 2;
                }
            }
        });
        base_detail_27_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num27 = 2;
                }
            }
        });
        base_detail_28_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num28 = 2;
                }
            }
        });
        base_detail_29_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num29 = 2;
                }
            }
        });
        // Sets Num30 to 2; the value is sent at scores index 29.
        base_detail_30_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num30 = 2;
                }
            }
        });
        base_detail_31_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num31 = 2;
                }
            }
        });
        base_detail_32_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num32 = 2;
                }
            }
        });
        base_detail_33_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num33 = 2;
                }
            }
        });
        // For item 34, Num34 = 2. Its buttons are in the first block, one line per field.
        base_detail_34_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num34 = 2;
                }
            }
        });
        base_detail_35_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num35 = 2;
                }
            }
        });
        base_detail_36_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num36 = 2;
                }
            }
        });
        base_detail_37_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num37 = 2;
                }
            }
        });
        // Num38 = 2; the value is sent at scores index 37.
        base_detail_38_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num38 = 2;
                }
            }
        });
        base_detail_39_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num39 = 2;
                }
            }
        });
        base_detail_40_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num40 = 2;
                }
            }
        });
        base_detail_41_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num41 = 2;
                }
            }
        });
        // Item 42's unusual button, bound in the //42 group, writes 2 to Num42.
        base_detail_42_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num42 = 2;
                }
            }
        });
        base_detail_43_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num43 = 2;
                }
            }
        });
        base_detail_44_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num44 = 2;
                }
            }
        });
        base_detail_45_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num45 = 2;
                }
            }
        });
        // Num46 = 2; the value is sent at scores index 45.
        base_detail_46_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num46 = 2;
                }
            }
        });
        base_detail_47_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num47 = 2;
                }
            }
        });
        base_detail_48_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num48 = 2;
                }
            }
        });
        base_detail_49_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num49 = 2;
                }
            }
        });
        // Sets Num50 to 2. If item 50 is answered none and then unusual, only the last choice, 2,
        // is sent.
        base_detail_50_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num50 = 2;
                }
            }
        });
        base_detail_51_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num51 = 2;
                }
            }
        });
        base_detail_52_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num52 = 2;
                }
            }
        });
        base_detail_53_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num53 = 2;
                }
            }
        });
        // Num54 = 2; the value is sent at scores index 53.
        base_detail_54_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num54 = 2;
                }
            }
        });
        base_detail_55_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num55 = 2;
                }
            }
        });
        base_detail_56_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num56 = 2;
                }
            }
        });
        base_detail_57_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num57 = 2;
                }
            }
        });
        // For item 58, Num58 = 2 on check; the value is sent at index 57.
        base_detail_58_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num58 = 2;
                }
            }
        });
        base_detail_59_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num59 = 2;
                }
            }
        });
        base_detail_60_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num60 = 2;
                }
            }
        });
        base_detail_61_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num61 = 2;
                }
            }
        });
        // Last unusual listener: Num62 = 2, sent as the final entry of scores.
        base_detail_62_rb_unusual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num62 = 2;
                }
            }
        });
        // Sometime run. Each item's sometime button stores 3, the middle of the 1-to-5 range. If
        // all 62 items are answered this way, scores holds 62 entries of "3".
        base_detail_1_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Only the change to checked writes; unchecking item 1's sometime button leaves
                // Num1 as it is.
                if (isChecked){
                    Num1 = 3;
                }
            }
        });
        base_detail_2_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num2 = 3;
                }
            }
        });
        base_detail_3_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num3 = 3;
                }
            }
        });
        // Item 4's sometime button, bound in the second field block, writes 3 into Num4.
        base_detail_4_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num4 = 3;
                }
            }
        });
        base_detail_5_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num5 = 3;
                }
            }
        });
        base_detail_6_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num6 = 3;
                }
            }
        });
        base_detail_7_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num7 = 3;
                }
            }
        });
        // Num8 = 3; the value is sent at scores index 7.
        base_detail_8_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num8 = 3;
                }
            }
        });
        base_detail_9_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num9 = 3;
                }
            }
        });
        base_detail_10_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num10 = 3;
                }
            }
        });
        base_detail_11_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num11 = 3;
                }
            }
        });
        // Sets Num12 to 3 when item 12's sometime button turns on; the value is sent at scores
        // index 11.
        base_detail_12_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if(isChecked){
                    Num12 = 3;
                }
            }
        });
        base_detail_13_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num13 = 3;
                }
            }
        });
        base_detail_14_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num14 = 3;
                }
            }
        });
        base_detail_15_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
               if (isChecked){
                   Num15 = 3;
               }
            }
        });
        // Num16 = 3. Choosing sometime after usual lowers item 16 from 4 to 3.
        base_detail_16_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num16 = 3;
                }
            }
        });
        base_detail_17_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num17 = 3;
                }
            }
        });
        base_detail_18_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num18 = 3;
                }
            }
        });
        base_detail_19_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num19 = 3;
                }
            }
        });
        // Num20 = 3; the value is sent at scores index 19.
        base_detail_20_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num20 = 3;
                }
            }
        });
        base_detail_21_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num21 = 3;
                }
            }
        });
        base_detail_22_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num22 = 3;
                }
            }
        });
        base_detail_23_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num23 = 3;
                }
            }
        });
        // For item 24, Num24 = 3. Every answered item passes the non-zero test, whatever its
        // level.
        base_detail_24_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num24 = 3;
                }
            }
        });
        base_detail_25_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num25 = 3;
                }
            }
        });
        base_detail_26_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num26 = 3;
                }
            }
        });
        base_detail_27_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num27 = 3;
                }
            }
        });
        // Num28 = 3; the value is sent at scores index 27.
        base_detail_28_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num28 = 3;
                }
            }
        });
        base_detail_29_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num29 = 3;
                }
            }
        });
        base_detail_30_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num30 = 3;
                }
            }
        });
        base_detail_31_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num31 = 3;
                }
            }
        });
        // Sets Num32 to 3. Item 32's buttons are in the first field block.
        base_detail_32_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num32 = 3;
                }
            }
        });
        base_detail_33_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num33 = 3;
                }
            }
        });
        base_detail_34_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num34 = 3;
                }
            }
        });
        base_detail_35_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num35 = 3;
                }
            }
        });
        // Num36 = 3; the value is sent at scores index 35.
        base_detail_36_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num36 = 3;
                }
            }
        });
        base_detail_37_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num37 = 3;
                }
            }
        });
        base_detail_38_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num38 = 3;
                }
            }
        });
        base_detail_39_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num39 = 3;
                }
            }
        });
        // Item 40's sometime button comes from the //40 group and writes 3 into Num40, the same
        // counter that item 40's alltime button in the first block writes.
        base_detail_40_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num40 = 3;
                }
            }
        });
        base_detail_41_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num41 = 3;
                }
            }
        });
        base_detail_42_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num42 = 3;
                }
            }
        });
        base_detail_43_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num43 = 3;
                }
            }
        });
        // Num44 = 3; the value is sent at scores index 43.
        base_detail_44_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num44 = 3;
                }
            }
        });
        base_detail_45_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num45 = 3;
                }
            }
        });
        base_detail_46_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num46 = 3;
                }
            }
        });
        base_detail_47_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num47 = 3;
                }
            }
        });
        // Num48 = 3 when checked, which clears the check's 48th term.
        base_detail_48_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num48 = 3;
                }
            }
        });
        base_detail_49_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num49 = 3;
                }
            }
        });
        base_detail_50_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num50 = 3;
                }
            }
        });
        base_detail_51_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num51 = 3;
                }
            }
        });
        // Num52 = 3; the value is sent at scores index 51.
        base_detail_52_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num52 = 3;
                }
            }
        });
        base_detail_53_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num53 = 3;
                }
            }
        });
        base_detail_54_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num54 = 3;
                }
            }
        });
        base_detail_55_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num55 = 3;
                }
            }
        });
        // Sets Num56 to 3. Item 56 is seventh from the end of the list.
        base_detail_56_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num56 = 3;
                }
            }
        });
        base_detail_57_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num57 = 3;
                }
            }
        });
        base_detail_58_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num58 = 3;
                }
            }
        });
        base_detail_59_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num59 = 3;
                }
            }
        });
        // Num60 = 3; the value is sent at scores index 59.
        base_detail_60_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num60 = 3;
                }
            }
        });
        base_detail_61_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num61 = 3;
                }
            }
        });
        // Last sometime listener: Num62 = 3.
        base_detail_62_rb_sometime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num62 = 3;
                }
            }
        });
        // Usual run. Each item's usual button stores 4. Example: item 1 answered sometime and then
        // usual leaves Num1 at 4 and scores index 0 as "4".
        base_detail_1_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Only the change to checked writes; unchecking item 1's usual button keeps the
                // level another option stored.
                if (isChecked){
                    Num1 = 4;
                }
            }
        });
        base_detail_2_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num2 = 4;
                }
            }
        });
        base_detail_3_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num3 = 4;
                }
            }
        });
        base_detail_4_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num4 = 4;
                }
            }
        });
        // Num5 = 4. Item 5's buttons are the //5 group.
        base_detail_5_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num5 = 4;
                }
            }
        });
        base_detail_6_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num6 = 4;
                }
            }
        });
        base_detail_7_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num7 = 4;
                }
            }
        });
        base_detail_8_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num8 = 4;
                }
            }
        });
        // Num9 = 4; the value is sent at scores index 8.
        base_detail_9_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num9 = 4;
                }
            }
        });
        base_detail_10_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num10 = 4;
                }
            }
        });
        base_detail_11_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num11 = 4;
                }
            }
        });
        base_detail_12_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num12 = 4;
                }
            }
        });
        // For item 13, Num13 = 4 on check, replacing any earlier level.
        base_detail_13_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num13 = 4;
                }
            }
        });
        base_detail_14_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num14 = 4;
                }
            }
        });
        base_detail_15_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num15 = 4;
                }
            }
        });
        base_detail_16_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num16 = 4;
                }
            }
        });
        // Num17 = 4; the value is sent at scores index 16.
        base_detail_17_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num17 = 4;
                }
            }
        });
        base_detail_18_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num18 = 4;
                }
            }
        });
        base_detail_19_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num19 = 4;
                }
            }
        });
        base_detail_20_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num20 = 4;
                }
            }
        });
        // Sets Num21 to 4. If items 1 to 20 are already answered, this clears the 21st term of the
        // submit check.
        base_detail_21_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num21 = 4;
                }
            }
        });
        base_detail_22_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num22 = 4;
                }
            }
        });
        base_detail_23_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num23 = 4;
                }
            }
        });
        base_detail_24_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num24 = 4;
                }
            }
        });
        // Num25 = 4; the value is sent at scores index 24.
        base_detail_25_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num25 = 4;
                }
            }
        });
        base_detail_26_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num26 = 4;
                }
            }
        });
        base_detail_27_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num27 = 4;
                }
            }
        });
        base_detail_28_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num28 = 4;
                }
            }
        });
        // Num29 = 4. A later alltime choice for item 29 raises it to 5.
        base_detail_29_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num29 = 4;
                }
            }
        });
        base_detail_30_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num30 = 4;
                }
            }
        });
        base_detail_31_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num31 = 4;
                }
            }
        });
        base_detail_32_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num32 = 4;
                }
            }
        });
        // Num33 = 4; the value is sent at scores index 32.
        base_detail_33_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num33 = 4;
                }
            }
        });
        base_detail_34_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num34 = 4;
                }
            }
        });
        base_detail_35_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num35 = 4;
                }
            }
        });
        base_detail_36_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num36 = 4;
                }
            }
        });
        // For item 37, the usual button sets Num37 = 4.
        base_detail_37_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num37 = 4;
                }
            }
        });
        base_detail_38_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num38 = 4;
                }
            }
        });
        base_detail_39_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num39 = 4;
                }
            }
        });
        base_detail_40_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num40 = 4;
                }
            }
        });
        // Num41 = 4. Item 41's buttons are the //41 group.
        base_detail_41_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num41 = 4;
                }
            }
        });
        base_detail_42_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num42 = 4;
                }
            }
        });
        base_detail_43_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num43 = 4;
                }
            }
        });
        base_detail_44_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num44 = 4;
                }
            }
        });
        // Num45 = 4; the value is sent at scores index 44.
        base_detail_45_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num45 = 4;
                }
            }
        });
        base_detail_46_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num46 = 4;
                }
            }
        });
        base_detail_47_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num47 = 4;
                }
            }
        });
        base_detail_48_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num48 = 4;
                }
            }
        });
        // Num49 = 4 on check.
        base_detail_49_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num49 = 4;
                }
            }
        });
        base_detail_50_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num50 = 4;
                }
            }
        });
        base_detail_51_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num51 = 4;
                }
            }
        });
        base_detail_52_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num52 = 4;
                }
            }
        });
        // Num53 = 4; the value is sent at scores index 52.
        base_detail_53_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num53 = 4;
                }
            }
        });
        base_detail_54_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num54 = 4;
                }
            }
        });
        base_detail_55_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num55 = 4;
                }
            }
        });
        base_detail_56_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num56 = 4;
                }
            }
        });
        // For item 57, Num57 = 4.
        base_detail_57_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num57 = 4;
                }
            }
        });
        base_detail_58_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num58 = 4;
                }
            }
        });
        base_detail_59_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num59 = 4;
                }
            }
        });
        base_detail_60_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num60 = 4;
                }
            }
        });
        // Num61 = 4; the value is sent at scores index 60.
        base_detail_61_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num61 = 4;
                }
            }
        });
        // Last usual listener: Num62 = 4.
        base_detail_62_rb_usual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num62 = 4;
                }
            }
        });
        // Alltime run, the last of the five. Each item's alltime button stores 5, the top of the
        // range. With every item on this option, scores holds 62 entries of "5".
        base_detail_1_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Only the change to checked writes; deselecting item 1's alltime option leaves
                // Num1 at the level of the new choice.
                if (isChecked){
                    Num1 = 5;
                }
            }
        });
        // Num2 = 5. Item 2's alltime button is in the first field block, declared after item 19's.
        base_detail_2_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num2 = 5;
                }
            }
        });
        base_detail_3_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num3 = 5;
                }
            }
        });
        base_detail_4_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num4 = 5;
                }
            }
        });
        base_detail_5_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num5 = 5;
                }
            }
        });
        // Num6 = 5; the value is sent at scores index 5.
        base_detail_6_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num6 = 5;
                }
            }
        });
        base_detail_7_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num7 = 5;
                }
            }
        });
        base_detail_8_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num8 = 5;
                }
            }
        });
        base_detail_9_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num9 = 5;
                }
            }
        });
        base_detail_10_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num10 = 5;
                }
            }
        });
        // For item 11, Num11 = 5.
        base_detail_11_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num11 = 5;
                }
            }
        });
        base_detail_12_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num12 = 5;
                }
            }
        });
        base_detail_13_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num13 = 5;
                }
            }
        });
        base_detail_14_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num14 = 5;
                }
            }
        });
        // Num15 = 5. If item 15 was first answered none, this replaces the 1.
        base_detail_15_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num15 = 5;
                }
            }
        });
        base_detail_16_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num16 = 5;
                }
            }
        });
        base_detail_17_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num17 = 5;
                }
            }
        });
        base_detail_18_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num18 = 5;
                }
            }
        });
        // Num19 = 5; the value is sent at scores index 18.
        base_detail_19_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num19 = 5;
                }
            }
        });
        base_detail_20_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num20 = 5;
                }
            }
        });
        base_detail_21_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num21 = 5;
                }
            }
        });
        base_detail_22_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num22 = 5;
                }
            }
        });
        // Num23 = 5 on check.
        base_detail_23_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num23 = 5;
                }
            }
        });
        base_detail_24_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num24 = 5;
                }
            }
        });
        base_detail_25_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num25 = 5;
                }
            }
        });
        base_detail_26_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num26 = 5;
                }
            }
        });
        // Num27 = 5; the value is sent at scores index 26.
        base_detail_27_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num27 = 5;
                }
            }
        });
        base_detail_28_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num28 = 5;
                }
            }
        });
        base_detail_29_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num29 = 5;
                }
            }
        });
        base_detail_30_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num30 = 5;
                }
            }
        });
        // Item 31's alltime button writes 5 to Num31.
        base_detail_31_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num31 = 5;
                }
            }
        });
        base_detail_32_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num32 = 5;
                }
            }
        });
        base_detail_33_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num33 = 5;
                }
            }
        });
        base_detail_34_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num34 = 5;
                }
            }
        });
        // Num35 = 5; the value is sent at scores index 34.
        base_detail_35_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num35 = 5;
                }
            }
        });
        base_detail_36_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num36 = 5;
                }
            }
        });
        base_detail_37_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num37 = 5;
                }
            }
        });
        base_detail_38_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num38 = 5;
                }
            }
        });
        // Num39 = 5. Item 39 is the last item whose buttons all come from the first field block.
        base_detail_39_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num39 = 5;
                }
            }
        });
        // Item 40's alltime button is bound in the first block, apart from its other four, but
        // writes the same Num40 they do; here the value is 5.
        base_detail_40_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num40 = 5;
                }
            }
        });
        base_detail_41_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num41 = 5;
                }
            }
        });
        base_detail_42_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num42 = 5;
                }
            }
        });
        // Num43 = 5; the value is sent at scores index 42.
        base_detail_43_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num43 = 5;
                }
            }
        });
        base_detail_44_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num44 = 5;
                }
            }
        });
        base_detail_45_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num45 = 5;
                }
            }
        });
        base_detail_46_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num46 = 5;
                }
            }
        });
        // For item 47, Num47 = 5.
        base_detail_47_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num47 = 5;
                }
            }
        });
        base_detail_48_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num48 = 5;
                }
            }
        });
        base_detail_49_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num49 = 5;
                }
            }
        });
        base_detail_50_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num50 = 5;
                }
            }
        });
        // Num51 = 5; the value is sent at scores index 50.
        base_detail_51_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num51 = 5;
                }
            }
        });
        base_detail_52_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num52 = 5;
                }
            }
        });
        base_detail_53_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num53 = 5;
                }
            }
        });
        base_detail_54_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num54 = 5;
                }
            }
        });
        // Num55 = 5 on check.
        base_detail_55_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num55 = 5;
                }
            }
        });
        base_detail_56_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num56 = 5;
                }
            }
        });
        base_detail_57_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num57 = 5;
                }
            }
        });
        base_detail_58_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num58 = 5;
                }
            }
        });
        // Num59 = 5; the value is sent at scores index 58.
        base_detail_59_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num59 = 5;
                }
            }
        });
        base_detail_60_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num60 = 5;
                }
            }
        });
        base_detail_61_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num61 = 5;
                }
            }
        });
        // Final listener of initData: item 62's alltime button sets Num62 to 5. With this run and
        // the four above, each of the 310 buttons has exactly one listener.
        base_detail_62_rb_alltime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked){
                    Num62 = 5;
                }
            }
        });

    }

    /**
     * Sets up the title bar. The title comes from the intent, the menu button is relabelled and
     * shown as the submit control, and this activity becomes the click listener for both buttons,
     * so onClick tells them apart by id.
     */
    @Override
    protected void initView() {
        // getStringExtra returns null when the launching intent has no TITLE extra; the title
        // field keeps whatever is returned.
        title=getIntent().getStringExtra("TITLE");
        top_title_tv.setText(title);
        // Replaces the menu button's label with fixed text. The top_menu_btn case in onClick is
        // what makes the button submit.
        top_menu_btn.setText("提交");
        top_title_tv.setVisibility(View.VISIBLE);
        top_menu_btn.setVisibility(View.VISIBLE);
        // Both title-bar buttons share one listener, this activity, and onClick switches on the
        // view id.
        top_back_btn.setOnClickListener(this);
        top_menu_btn.setOnClickListener(this);
        top_back_btn.setVisibility(View.VISIBLE);
    }

    /**
     * Registers with the default EventBus so the two onEventMainThread handlers receive HTTP
     * result events. Events arrive only between this call and the unregister in onStop, so a reply
     * that comes while the screen is stopped is not handled here.
     */
    @Override
    protected void onStart() {
        try {
            // register can throw, for example when this object is already registered. The catch
            // prints the stack trace and lets onStart carry on.
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // super.onStart runs even if registration failed, because the exception is caught above.
        super.onStart();
    }

    /**
     * Stops event delivery to this screen. After this, submit replies are no longer handled by
     * this activity.
     */
    @Override
    protected void onStop() {
        try {
            // Failures in unregister are caught and printed, so super.onStop still runs.
            EventBus.getDefault().unregister(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Handles both title-bar buttons. Back closes the screen; submit either sends all 62 answers
     * or shows a notice that some are missing.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent gets the click first, whichever button it was.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.top_back_btn:
                // finish without setResult leaves the default result, so a caller waiting for a
                // result gets RESULT_CANCELED and no USER_INFO extra.
                finish();
                break;
            // Submit path, for the menu button relabelled in initView.
            case R.id.top_menu_btn://提交
                // All 62 counters must be non-zero. && stops at the first zero: with items 1 to 9
                // answered and item 10 skipped, Num10 ends the test, the else branch shows the
                // notice, nothing is sent, and the answers stay as they are.
                if(Num1!=0&&Num2!=0&&Num3!=0&&Num4!=0&&Num5!=0&&Num6!=0&&Num7!=0&&Num8!=0&&
                        Num9!=0&&Num10!=0&&Num11!=0&&Num12!=0&&Num13!=0&&Num14!=0&&Num15!=0&&
                        Num16!=0&&Num17!=0&&Num18!=0&&Num19!=0&&Num20!=0&&Num21!=0&&Num22!=0&&
                        Num23!=0&&Num24!=0&&Num25!=0&&Num26!=0&&Num27!=0&&Num28!=0&&Num29!=0&&
                        Num30!=0&&Num31!=0&&Num32!=0&&Num33!=0&&Num34!=0&&Num35!=0&&Num36!=0&&
                        Num37!=0&&Num38!=0&&Num39!=0&&Num40!=0&&Num41!=0&&Num42!=0&&Num43!=0&&
                        Num44!=0&&Num45!=0&&Num46!=0&&Num47!=0&&Num48!=0&&Num49!=0&&Num50!=0&&
                        Num51!=0&&Num52!=0&&Num53!=0&&Num54!=0&&Num55!=0&&Num56!=0&&Num57!=0&&
                        Num58!=0&&Num59!=0&&Num60!=0&&Num61!=0&&Num62!=0){
                    // Shows the loading dialog before the request. The onEventMainThread handlers
                    // dismiss it when a success or error event arrives.
                    LoadingDialog.showDialog(getContext(), "正在提交");
                    // The account id from BaseActivity's accounts table goes into the bean
                    // together with the scores.
                    String user_id =getAccountsTable().getId();
                    // Scores in item order: index i holds Num(i+1) as a decimal string. For
                    // example, answers none, usual and alltime for items 1 to 3 start the list
                    // with "1", "4", "5". The check above guarantees 62 entries, each from "1" to
                    // "5".
                    List<String> scores=new ArrayList<>();
                    // Index 0 is item 1. Only the order of these add calls links a list position
                    // to an item, so it must follow the Num numbering.
                    scores.add(String.valueOf(Num1));
                    scores.add(String.valueOf(Num2));
                    scores.add(String.valueOf(Num3));
                    scores.add(String.valueOf(Num4));
                    scores.add(String.valueOf(Num5));
                    scores.add(String.valueOf(Num6));
                    scores.add(String.valueOf(Num7));
                    scores.add(String.valueOf(Num8));
                    scores.add(String.valueOf(Num9));
                    // Index 9 is item 10, whose buttons sit near the top of the first field block.
                    scores.add(String.valueOf(Num10));
                    scores.add(String.valueOf(Num11));
                    scores.add(String.valueOf(Num12));
                    scores.add(String.valueOf(Num13));
                    scores.add(String.valueOf(Num14));
                    scores.add(String.valueOf(Num15));
                    scores.add(String.valueOf(Num16));
                    scores.add(String.valueOf(Num17));
                    scores.add(String.valueOf(Num18));
                    scores.add(String.valueOf(Num19));
                    // Index 19 is item 20.
                    scores.add(String.valueOf(Num20));
                    scores.add(String.valueOf(Num21));
                    scores.add(String.valueOf(Num22));
                    scores.add(String.valueOf(Num23));
                    scores.add(String.valueOf(Num24));
                    scores.add(String.valueOf(Num25));
                    scores.add(String.valueOf(Num26));
                    scores.add(String.valueOf(Num27));
                    scores.add(String.valueOf(Num28));
                    scores.add(String.valueOf(Num29));
                    scores.add(String.valueOf(Num30));
                    // Index 30 is item 31, the last of the first half.
                    scores.add(String.valueOf(Num31));
                    scores.add(String.valueOf(Num32));
                    scores.add(String.valueOf(Num33));
                    scores.add(String.valueOf(Num34));
                    scores.add(String.valueOf(Num35));
                    scores.add(String.valueOf(Num36));
                    scores.add(String.valueOf(Num37));
                    scores.add(String.valueOf(Num38));
                    scores.add(String.valueOf(Num39));
                    // Index 39 is item 40, whose buttons are split between the two field blocks.
                    scores.add(String.valueOf(Num40));
                    scores.add(String.valueOf(Num41));
                    scores.add(String.valueOf(Num42));
                    scores.add(String.valueOf(Num43));
                    scores.add(String.valueOf(Num44));
                    scores.add(String.valueOf(Num45));
                    scores.add(String.valueOf(Num46));
                    scores.add(String.valueOf(Num47));
                    scores.add(String.valueOf(Num48));
                    scores.add(String.valueOf(Num49));
                    // Index 49 is item 50.
                    scores.add(String.valueOf(Num50));
                    scores.add(String.valueOf(Num51));
                    scores.add(String.valueOf(Num52));
                    scores.add(String.valueOf(Num53));
                    scores.add(String.valueOf(Num54));
                    scores.add(String.valueOf(Num55));
                    scores.add(String.valueOf(Num56));
                    scores.add(String.valueOf(Num57));
                    scores.add(String.valueOf(Num58));
                    scores.add(String.valueOf(Num59));
                    scores.add(String.valueOf(Num60));
                    scores.add(String.valueOf(Num61));
                    // 62nd and last entry, index 61, for item 62.
                    scores.add(String.valueOf(Num62));
                    // The bean carries the user id and the 62-entry score list to CoreHttpApi.
                    DetailTestBean bean=new DetailTestBean();
                    bean.setUserId(user_id);
                    bean.setScores(scores);
                    // Sends the request. The handlers below act on success and error events whose
                    // apiNo is "submitDetailTest".
                    CoreHttpApi.submitDetailTest(bean);
                }else{
                    // At least one counter is still 0. Only a notice is shown, through
                    // ToolsHelper; the loading dialog is not opened and no request is made.
                    ToolsHelper.showInfo(this, "您还有未答完的题目");
                }
                break;
        }
    }

    /**
     * Required by RadioGroup.OnCheckedChangeListener; it only reports the change to VdsAgent.
     * Levels are recorded by the per-button listeners in initData, not here.
     */
    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        VdsAgent.onCheckedChanged(this, group, checkedId);
    }

    /**
     * Success handler for HTTP events, which EventBus calls on the main thread while this screen
     * is registered. Only the submitDetailTest reply is parsed and returned to the caller.
     */
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // apiNo names the request that produced the event, and result holds the response body as
        // text.
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // Dismissed before apiNo is checked, so a success event from any request closes the
        // loading dialog.
        LoadingDialog.dismissDialog();
        if ("submitDetailTest".equals(apiNo)) {
            switch (apiNo) {
                case "submitDetailTest":
                    LoadingDialog.dismissDialog();
                    // Gson parses the response text into a BaseTestUserinfo.
                    BaseTestUserinfo baseTestUserinfo = GsonImplHelp.get().toObject(result, BaseTestUserinfo.class);
                    Intent data = new Intent();
                    // The parsed object goes back to the caller under USER_INFO. For putExtra to
                    // accept it, BaseTestUserinfo must be Serializable or Parcelable.
                    data.putExtra("USER_INFO", baseTestUserinfo);
                    // If this screen was started for a result, RESULT_OK and the data intent reach
                    // the caller's onActivityResult.
                    this.setResult(RESULT_OK, data);
                    // Closes the screen after a successful submit, so the answers cannot be sent
                    // again from here.
                    finish();
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }

    /**
     * Error handler for failed HTTP requests. For submitDetailTest it shows the returned text and
     * leaves the user on the screen with every answer kept, so submit can be pressed again.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // Dismissed before apiNo is checked, so an error from any request closes the loading
        // dialog.
        LoadingDialog.dismissDialog();
        if ("submitDetailTest".equals(apiNo)) {
            switch (apiNo) {
                case "submitDetailTest":
                    // Shows the error text carried in the HttpResult as an info message.
                    ToolsHelper.showInfo(this, result);
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }
}
