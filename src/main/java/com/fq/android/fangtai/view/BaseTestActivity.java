/*
 * Shows a questionnaire of twenty yes/no questions plus three rows of four toggles, requires every
 * part to be answered, and sends the answers through CoreHttpApi. initView sets the title from the
 * TITLE intent extra and wires the top bar. initData attaches listeners that copy each toggle and
 * radio state into the Select and Num fields as the user acts. When the menu button is pressed,
 * onClick turns those fields into a positional list of 23 strings and submits it. The reply
 * arrives as an EventBus event, which onStart and onStop subscribe and unsubscribe for; on success
 * the parsed user info is handed back with RESULT_OK and the activity closes.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.BaseTestUserinfo;
import com.fq.android.fangtai.data.DetailTestBean;
import com.fq.android.fangtai.data.UserHomeBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click listener for the two top bar buttons and its own listener for the
 * first radio group. The per-button listeners for toggles and yes/no buttons are anonymous classes
 * created in initData.
 */
public class BaseTestActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private Map<String, String> args = new HashMap<>();
    /**
     * Filled from the TITLE extra in initView. A launching intent without that extra leaves it
     * null.
     */
    private String title;

    /**
     * These fields have no access modifier so that BaseTestActivity$$ViewBinder, in the same
     * package, can assign them. They are null until binding has run and again after unbind.
     */
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_menu_btn)
    Button top_menu_btn;

    /**
     * Only the first group is registered with this activity. Its callback, onCheckedChanged, does
     * nothing beyond the VdsAgent call, so the answers come from the button listeners, not from
     * the groups.
     */
    @Bind(R.id.base_test_1_rg)
    RadioGroup base_test_1_rg;
    @Bind(R.id.base_test_2_rg)
    RadioGroup base_test_2_rg;
    @Bind(R.id.base_test_3_rg)
    RadioGroup base_test_3_rg;
    @Bind(R.id.base_test_4_rg)
    RadioGroup base_test_4_rg;
    @Bind(R.id.base_test_5_rg)
    RadioGroup base_test_5_rg;
    @Bind(R.id.base_test_6_rg)
    RadioGroup base_test_6_rg;
    @Bind(R.id.base_test_7_rg)
    RadioGroup base_test_7_rg;

    /**
     * In each toggle name the first digit is the row and the second the code it adds while on. For
     * example, togglebutton23 puts "3" into row 2.
     */
    @Bind(R.id.togglebutton11)  ToggleButton togglebutton11;
    @Bind(R.id.togglebutton12)  ToggleButton togglebutton12;
    @Bind(R.id.togglebutton13)  ToggleButton togglebutton13;
    @Bind(R.id.togglebutton14)  ToggleButton togglebutton14;
    @Bind(R.id.togglebutton21)  ToggleButton togglebutton21;
    @Bind(R.id.togglebutton22)  ToggleButton togglebutton22;
    @Bind(R.id.togglebutton23)  ToggleButton togglebutton23;
    @Bind(R.id.togglebutton24)  ToggleButton togglebutton24;
    @Bind(R.id.togglebutton31)  ToggleButton togglebutton31;
    @Bind(R.id.togglebutton32)  ToggleButton togglebutton32;
    @Bind(R.id.togglebutton33)  ToggleButton togglebutton33;
    @Bind(R.id.togglebutton34)  ToggleButton togglebutton34;

    /**
     * Yes buttons for questions 1 to 20. Checking one sets the matching NumN to 1.
     */
    @Bind(R.id.base_test_1_rb_yes)  RadioButton base_test_1_rb_yes;
    @Bind(R.id.base_test_2_rb_yes)  RadioButton base_test_2_rb_yes;
    @Bind(R.id.base_test_3_rb_yes)  RadioButton base_test_3_rb_yes;
    @Bind(R.id.base_test_4_rb_yes)  RadioButton base_test_4_rb_yes;
    @Bind(R.id.base_test_5_rb_yes)  RadioButton base_test_5_rb_yes;
    @Bind(R.id.base_test_6_rb_yes)  RadioButton base_test_6_rb_yes;
    @Bind(R.id.base_test_7_rb_yes)  RadioButton base_test_7_rb_yes;
    @Bind(R.id.base_test_8_rb_yes)  RadioButton base_test_8_rb_yes;
    @Bind(R.id.base_test_9_rb_yes)  RadioButton base_test_9_rb_yes;
    @Bind(R.id.base_test_10_rb_yes)  RadioButton base_test_10_rb_yes;
    @Bind(R.id.base_test_11_rb_yes)  RadioButton base_test_11_rb_yes;
    @Bind(R.id.base_test_12_rb_yes)  RadioButton base_test_12_rb_yes;
    @Bind(R.id.base_test_13_rb_yes)  RadioButton base_test_13_rb_yes;
    @Bind(R.id.base_test_14_rb_yes)  RadioButton base_test_14_rb_yes;
    @Bind(R.id.base_test_15_rb_yes)  RadioButton base_test_15_rb_yes;
    @Bind(R.id.base_test_16_rb_yes)  RadioButton base_test_16_rb_yes;
    @Bind(R.id.base_test_17_rb_yes)  RadioButton base_test_17_rb_yes;
    @Bind(R.id.base_test_18_rb_yes)  RadioButton base_test_18_rb_yes;
    @Bind(R.id.base_test_19_rb_yes)  RadioButton base_test_19_rb_yes;
    @Bind(R.id.base_test_20_rb_yes)  RadioButton base_test_20_rb_yes;

    /**
     * No buttons for questions 1 to 20. Checking one sets the matching NumN to 0.
     */
    @Bind(R.id.base_test_1_rb_no)  RadioButton base_test_1_rb_no;
    @Bind(R.id.base_test_2_rb_no)  RadioButton base_test_2_rb_no;
    @Bind(R.id.base_test_3_rb_no)  RadioButton base_test_3_rb_no;
    @Bind(R.id.base_test_4_rb_no)  RadioButton base_test_4_rb_no;
    @Bind(R.id.base_test_5_rb_no)  RadioButton base_test_5_rb_no;
    @Bind(R.id.base_test_6_rb_no)  RadioButton base_test_6_rb_no;
    @Bind(R.id.base_test_7_rb_no)  RadioButton base_test_7_rb_no;
    @Bind(R.id.base_test_8_rb_no)  RadioButton base_test_8_rb_no;
    @Bind(R.id.base_test_9_rb_no)  RadioButton base_test_9_rb_no;
    @Bind(R.id.base_test_10_rb_no)  RadioButton base_test_10_rb_no;
    @Bind(R.id.base_test_11_rb_no)  RadioButton base_test_11_rb_no;
    @Bind(R.id.base_test_12_rb_no)  RadioButton base_test_12_rb_no;
    @Bind(R.id.base_test_13_rb_no)  RadioButton base_test_13_rb_no;
    @Bind(R.id.base_test_14_rb_no)  RadioButton base_test_14_rb_no;
    @Bind(R.id.base_test_15_rb_no)  RadioButton base_test_15_rb_no;
    @Bind(R.id.base_test_16_rb_no)  RadioButton base_test_16_rb_no;
    @Bind(R.id.base_test_17_rb_no)  RadioButton base_test_17_rb_no;
    @Bind(R.id.base_test_18_rb_no)  RadioButton base_test_18_rb_no;
    @Bind(R.id.base_test_19_rb_no)  RadioButton base_test_19_rb_no;
    @Bind(R.id.base_test_20_rb_no)  RadioButton base_test_20_rb_no;

    /**
     * Each Select field holds its toggle's code while the toggle is on and the empty string while
     * it is off. Because every field starts empty, a row nobody touched concatenates to "" and
     * onClick refuses to submit.
     */
    private String Select11 = "";
    private String Select12 = "";
    private String Select13 = "";
    private String Select14 = "";
    private String Select21 = "";
    private String Select22 = "";
    private String Select23 = "";
    private String Select24 = "";
    private String Select31 = "";
    private String Select32 = "";
    private String Select33 = "";
    private String Select34 = "";

    // 2 = not answered yet, 1 = yes, 0 = no
    private  int Num1=2;
    /**
     * Only the yes/no listeners in initData assign these fields, and nothing sets them back to 2.
     * Once a question is answered it stays answered for the life of this activity instance, even
     * if its views are later unbound.
     */
    private  int Num2=2;
    private  int Num3=2;
    private  int Num4=2;
    private  int Num5=2;
    private  int Num6=2;
    private  int Num7=2;
    private  int Num8=2;
    private  int Num9=2;
    private  int Num10=2;
    private  int Num11=2;
    private  int Num12=2;
    private  int Num13=2;
    private  int Num14=2;
    private  int Num15=2;
    private  int Num16=2;
    private  int Num17=2;
    private  int Num18=2;
    private  int Num19=2;
    private  int Num20=2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This layout must contain every id bound by BaseTestActivity$$ViewBinder, because each lookup
     * there is required and a missing id fails the binding.
     */
    @Override
    protected int initContentView() {
        return R.layout.activity_base_test;
    }

    /**
     * Attaches one listener per toggle and one per yes/no button. Each listener first passes the
     * event to VdsAgent and then updates a single field. The fields therefore track the latest
     * user action, and onClick reads them instead of querying the views at submit time.
     */
    @Override
    protected void initData() {
        // Row 1 toggles. On stores the code 1 to 4 and off stores "". Because S1 later
        // concatenates Select11 to Select14 in that fixed order, the codes always come out
        // ascending, whatever order they were tapped in.
        togglebutton11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                // b is the new checked state. Clearing the code when the toggle turns off drops
                // that toggle out of S1 again.
                if (b == true) {
                    Select11 = "1";
                } else {
                    Select11 = "";
                }
            }
        });
        togglebutton12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b == true) {
                    Select12 = "2";
                } else {
                    Select12 = "";
                }
            }
        });
        togglebutton13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b == true) {
                    Select13 = "3";
                } else {
                    Select13 = "";
                }
            }
        });
        togglebutton14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b == true) {
                    Select14 = "4";
                } else {
                    Select14 = "";
                }
            }
        });
        // Row 2 repeats the pattern into Select21 to Select24, which feed S2. For example, toggles
        // 21 and 24 on give S2 = "14".
        togglebutton21.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b == true) {
                    Select21 = "1";
                } else {
                    Select21 = "";
                }
            }
        });
        togglebutton22.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b == true) {
                    Select22 = "2";
                } else {
                    Select22 = "";
                }
            }
        });
        togglebutton23.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b == true) {
                    Select23 = "3";
                } else {
                    Select23 = "";
                }
            }
        });
        togglebutton24.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b == true) {
                    Select24 = "4";
                } else {
                    Select24 = "";
                }
            }
        });
    // Row 3 feeds S3 the same way. With all four on, S3 is "1234"; with none on it is "", which
    // blocks submission.
    togglebutton31.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        @Instrumented
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            VdsAgent.onCheckedChanged(this, compoundButton, b);
            if (b == true) {
                Select31 = "1";
            } else {
                Select31 = "";
            }
        }
    });
    togglebutton32.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        @Instrumented
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            VdsAgent.onCheckedChanged(this, compoundButton, b);
            if (b == true) {
                Select32 = "2";
            } else {
                Select32 = "";
            }
        }
    });
    togglebutton33.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        @Instrumented
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            VdsAgent.onCheckedChanged(this, compoundButton, b);
            if (b == true) {
                Select33 = "3";
            } else {
                Select33 = "";
            }
        }
    });
    togglebutton34.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        @Instrumented
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            VdsAgent.onCheckedChanged(this, compoundButton, b);
            if (b == true) {
                Select34 = "4";
            } else {
                Select34 = "";
            }
        }
    });
        // Question 1's yes listener writes 1 and its no listener writes 0, each only when its own
        // button becomes checked. Num1 therefore ends up matching whichever button of the pair was
        // checked most recently.
        base_test_1_rb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                // Acting only when b is true matters. The uncheck event of the other button in the
                // pair arrives with b false and must not overwrite the value just written.
                if (b) {
                    Num1=1;
                }
            }
        });
        base_test_1_rb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num1=0;
                }
            }
        });
        // Questions 2 to 20 repeat this pair exactly, and each pair writes only its own NumN. If a
        // pair wrote another question's field, its own field would stay at 2 and the check in
        // onClick would never pass.
        base_test_2_rb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num2=1;
                }
            }
        });
        base_test_2_rb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num2=0;
                }
            }
        });
        base_test_3_rb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num3=1;
                }
            }
        });
        base_test_3_rb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num3=0;
                }
            }
        });
        base_test_4_rb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num4=1;
                }
            }
        });
        base_test_4_rb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num4=0;
                }
            }
        });
        base_test_5_rb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num5=1;
                }
            }
        });
        base_test_5_rb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num5=0;
                }
            }
        });
        base_test_6_rb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num6=1;
                }
            }
        });
        base_test_6_rb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num6=0;
                }
            }
        });
        base_test_7_rb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num7=1;
                }
            }
        });
        base_test_7_rb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num7=0;
                }
            }
        });
        base_test_8_rb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num8=1;
                }
            }
        });
        base_test_8_rb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num8=0;
                }
            }
        });
        base_test_9_rb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num9=1;
                }
            }
        });
        base_test_9_rb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num9=0;
                }
            }
        });
        base_test_10_rb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num10=1;
                }
            }
        });
        base_test_10_rb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num10=0;
                }
            }
        });
        base_test_11_rb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num11=1;
                }
            }
        });
        base_test_11_rb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num11=0;
                }
            }
        });
        base_test_12_rb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num12=1;
                }
            }
        });
        base_test_12_rb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num12=0;
                }
            }
        });
        base_test_13_rb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num13=1;
                }
            }
        });
        base_test_13_rb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num13=0;
                }
            }
        });
        base_test_14_rb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num14=1;
                }
            }
        });
        base_test_14_rb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num14=0;
                }
            }
        });
        base_test_15_rb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num15=1;
                }
            }
        });
        base_test_15_rb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num15=0;
                }
            }
        });
        base_test_16_rb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num16=1;
                }
            }
        });
        base_test_16_rb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num16=0;
                }
            }
        });
        base_test_17_rb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num17=1;
                }
            }
        });
        base_test_17_rb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num17=0;
                }
            }
        });
        base_test_18_rb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num18=1;
                }
            }
        });
        base_test_18_rb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num18=0;
                }
            }
        });
        base_test_19_rb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num19=1;
                }
            }
        });
        base_test_19_rb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num19=0;
                }
            }
        });
        // The last pair covers question 20. There are twenty pairs, matching the twenty NumN
        // fields that onClick checks and sends.
        base_test_20_rb_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num20=1;
                }
            }
        });
        base_test_20_rb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    Num20=0;
                }
            }
        });
    }


    @Override
    protected void initView() {
        // getStringExtra returns null when TITLE is absent, and the title view then shows no text.
        title = getIntent().getStringExtra("TITLE");
        top_title_tv.setText(title);
        // The menu button is relabelled "提交" (submit) and made visible. Pressing it triggers
        // validation and submission in onClick.
        top_menu_btn.setText("提交");
        top_title_tv.setVisibility(View.VISIBLE);
        top_menu_btn.setVisibility(View.VISIBLE);
        // Both top buttons use this activity as their listener, and onClick tells them apart by
        // view id.
        top_back_btn.setOnClickListener(this);
        top_menu_btn.setOnClickListener(this);
        top_back_btn.setVisibility(View.VISIBLE);
        // Only the first radio group is hooked to onCheckedChanged. Groups 2 to 7 get no
        // group-level listener here.
        base_test_1_rg.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onStart() {
        // Registering before super.onStart means replies posted while the screen is started reach
        // the onEventMainThread handlers. A registration failure, such as registering twice, is
        // printed and the activity carries on.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Unregistering pairs with the registration in onStart. Events posted while this activity
        // is stopped are not delivered to it, and a failure here is printed rather than thrown.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStop();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is passed to VdsAgent before the local handling runs, for both buttons.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Back closes the screen without calling setResult, so the caller receives
            // RESULT_CANCELED and no USER_INFO.
            case R.id.top_back_btn:
            finish();
            break;
            case R.id.top_menu_btn:
                // String.valueOf turns each answer into "1" or "0". An unanswered question would
                // give "2", but the check below stops any such list from being sent.
                String score1=String.valueOf(Num1);
                String score2=String.valueOf(Num2);
                String score3=String.valueOf(Num3);
                String score4=String.valueOf(Num4);
                String score5=String.valueOf(Num5);
                String score6=String.valueOf(Num6);
                String score7=String.valueOf(Num7);
                String score8=String.valueOf(Num8);
                String score9=String.valueOf(Num9);
                String score10=String.valueOf(Num10);
                String score11=String.valueOf(Num11);
                String score12=String.valueOf(Num12);
                String score13=String.valueOf(Num13);
                String score14=String.valueOf(Num14);
                String score15=String.valueOf(Num15);
                String score16=String.valueOf(Num16);
                String score17=String.valueOf(Num17);
                String score18=String.valueOf(Num18);
                String score19=String.valueOf(Num19);
                String score20=String.valueOf(Num20);
                // Each row string lists the codes of the toggles that are on, in ascending order.
                // For example, togglebutton11 and togglebutton13 on give S1 = "13".
                String S1=Select11+Select12+Select13+Select14;
                String S2=Select21+Select22+Select23+Select24;
                String S3=Select31+Select32+Select33+Select34;
                // Submission needs at least one toggle on in each row and every NumN moved off 2.
                // Any gap shows "您还有未答的题目" (unanswered questions remain) and sends nothing,
                // leaving all answers in place so the user can finish and press again.
                if (S1.equals("")||S2.equals("")||S3.equals("")
                        ||Num1==2||Num2==2||Num3==2||Num4==2||Num5==2||Num6==2||Num7==2||Num8==2||Num9==2||Num10==2
                        ||Num11==2||Num12==2||Num13==2||Num14==2||Num15==2||Num16==2||Num17==2||Num18==2||Num19==2||Num20==2) {
                    ToolsHelper.showInfo(this, "您还有未答的题目");
                }else {
                    // The loading dialog opened here is closed only by the reply handlers below,
                    // which act on the submitBaseTest reply or error.
                    LoadingDialog.showDialog(getContext(), "正在提交");
                    String user_id = getAccountsTable().getId();
                    // The list is positional. Indexes 0 to 2 hold the toggle rows and indexes 3 to
                    // 22 hold questions 1 to 20 in order. A sample list is
                    // ["13","2","1234","1","0",…], 23 entries in all, so reordering these adds
                    // changes what each slot means.
                    List<String> scores = new ArrayList<>();
                    scores.add(S1);
                    scores.add(S2);
                    scores.add(S3);
                    scores.add(score1);
                    scores.add(score2);
                    scores.add(score3);
                    scores.add(score4);
                    scores.add(score5);
                    scores.add(score6);
                    scores.add(score7);
                    scores.add(score8);
                    scores.add(score9);
                    scores.add(score10);
                    scores.add(score11);
                    scores.add(score12);
                    scores.add(score13);
                    scores.add(score14);
                    scores.add(score15);
                    scores.add(score16);
                    scores.add(score17);
                    scores.add(score18);
                    scores.add(score19);
                    scores.add(score20);
                    DetailTestBean bean = new DetailTestBean();

                    bean.setUserId(user_id);
                    bean.setScores(scores);
                    // The call returns without a result. The outcome comes back later through the
                    // onEventMainThread handlers, which match apiNo "submitBaseTest".
                    CoreHttpApi.submitBaseTest(bean);
                }


                break;
        }
    }

    /**
     * Receives changes from base_test_1_rg only and acts on them no further than the VdsAgent
     * call. Question 1's answer is recorded by its button listeners instead.
     */
    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        VdsAgent.onCheckedChanged(this, group, checkedId);
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        if ("submitBaseTest".equals(apiNo)) {
            switch (apiNo) {
                case "submitBaseTest":
                    // The dialog is closed first, before parsing, so it goes away even though the
                    // activity finishes immediately after.
                    LoadingDialog.dismissDialog();
                    // The reply body is parsed into BaseTestUserinfo and handed back under the
                    // USER_INFO extra. putExtra accepts it only because BaseTestUserinfo is
                    // Serializable or Parcelable.
                    BaseTestUserinfo baseTestUserinfo = GsonImplHelp.get().toObject(result, BaseTestUserinfo.class);
                    Log.d("FT","基础测试-提交:"+result);
                    Intent data=new Intent();
                    data.putExtra("USER_INFO",baseTestUserinfo);
                    // RESULT_OK with USER_INFO is what the launching screen receives, and the
                    // screen closes only on this success path. The return skips the shared dismiss
                    // after the switch, since the dialog was already closed at the top of this
                    // case.
                    setResult(RESULT_OK,data);
                            finish();


                    return;
                case "userHome":
                    try {
                        UserHomeBean bean = GsonImplHelp.get().toObject(result, UserHomeBean.class);
                        Log.d("FT",apiNo+"个人中心"+result);
                    } catch (Exception e) {
                        LogHelper.e("个人中心A", e);
                    }

                    break;
            }
            LoadingDialog.dismissDialog();
        }
    }


    public void onEventMainThread(HttpRequestErrorEvent event) {
        // EventBus delivers every HttpRequestErrorEvent here on the main thread while this
        // activity is registered, whichever request failed.
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // The log call comes before the apiNo check, so error bodies from any request appear under
        // tag FT.
        Log.d("FT","基础测试-提交error:"+result);
        if ("submitBaseTest".equals(apiNo)) {
            switch (apiNo) {
                case "submitBaseTest":
                    // The error text from the reply is shown as is and the loading dialog is
                    // closed. The activity stays open with every Select and Num value unchanged,
                    // so pressing submit again resends the same answers.
                    ToolsHelper.showInfo(this, result);
                    LoadingDialog.dismissDialog();
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }

    }
}
