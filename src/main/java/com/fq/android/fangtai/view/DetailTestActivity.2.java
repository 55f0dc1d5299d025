package com.fq.android.fangtai.view;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen made of a top bar and numbered groups of radio buttons, with groups 4 to 9 and 40 to 62.
 * Each group has the same five options: alltime, usual, sometime, unusual and none. The class
 * implements both listener interfaces so the activity itself can be registered for button clicks
 * and for RadioGroup check changes. A check change reports the group and the checked button id.
 */
public class DetailTestActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	/**
	 * ButterKnife fields must not be private or static, so keep every bound field package-visible.
	 * Each one stays null until the binding call runs.
	 */
	@Bind(R.id.top_title_tv)
	TextView top_title_tv;
	@Bind(R.id.top_back_btn)
	Button top_back_btn;
	@Bind(R.id.top_menu_btn)
	Button top_menu_btn;

    /**
     * Every id bound here must exist in the layout from initContentView. A required binding whose
     * view is absent fails when binding runs, not when the field is first used.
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
    @Bind(R.id.base_detail_40_rb_sometime)
    RadioButton base_detail_40_rb_sometime;
    @Bind(R.id.base_detail_40_rb_unusual)
    RadioButton base_detail_40_rb_unusual;
    @Bind(R.id.base_detail_40_rb_none)
    RadioButton base_detail_40_rb_none;

    //41
    @Bind(R.id.base_detail_41_rb_alltime)
    RadioButton base_detail_41_rb_alltime;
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
    @Bind(R.id.base_detail_62_rb_usual)
    RadioButton base_detail_62_rb_usual;
    @Bind(R.id.base_detail_62_rb_sometime)
    RadioButton base_detail_62_rb_sometime;
    @Bind(R.id.base_detail_62_rb_unusual)
    RadioButton base_detail_62_rb_unusual;
    @Bind(R.id.base_detail_62_rb_none)
    RadioButton base_detail_62_rb_none;

    /**
     * This is the fifth option of group 40. It is declared apart from the rest of that group, so
     * look here when renaming or removing group 40.
     */
    @Bind(R.id.base_detail_40_rb_alltime)
    RadioButton base_detail_40_rb_alltime;


	/**
	 * Plain instance state. Nothing shown writes it to the saved-instance Bundle, so it resets
	 * when the activity is recreated.
	 */
	private String title;
	/**
	 * HashMap allows null keys and values, keeps no order, and is not synchronized. Touch it only
	 * from the main thread, where the listener callbacks run.
	 */
	private Map<String,String> args=new HashMap<>();

    /**
     * Each counter starts at 0 for every new instance. onCreate restores nothing from
     * savedInstanceState, so after a rotation or process restart they are all back to 0.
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
     * Ten counters per block from here on, continuing the same numbering.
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
     * The numbering stops at 62, matching the highest group number among the bound buttons.
     */
    private int Num61=0;
    private int Num62=0;

	@Override
	protected int initContentView() {
		return R.layout.activity_detail_test;
	}

	/**
	 * Views are not available through the bound fields until binding has run, so read them only
	 * after the base class setup.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate must be called before anything else here. If it is skipped, the framework
		// throws SuperNotCalledException.
		super.onCreate(savedInstanceState);

	}
}
