/*
 * Screen where the user picks an atmosphere light colour for an island hood from four preset tiles
 * or a custom colour picker. onCreate registers for EventBus, finds the device by the DEVICE_MAC
 * extra and calls initView. initView wires the title bar and reads the incoming selectedColor
 * extra, and updateUI turns that extra into a highlighted mode through chooseColor. chooseColor,
 * the five click handlers and the picker listener all share the view tags and seletcedColor, with
 * tag 1 marking the one active mode. The save item splits seletcedColor into red, green and blue,
 * sends them to the device, sets result code 1 and finishes.
 */
package com.fq.android.fangtai.ui.device.island;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.devicecode.IslandHoodCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.IslandHoodMsg;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class IslandAtmosphere extends BaseActivity {
    @Bind(R.id.atmosphere_title)
    TitleBar titleBar;
    @Bind(R.id.candlelight_layout)
    RelativeLayout candlelight;
    @Bind(R.id.quiet_layout)
    RelativeLayout quiet;
    @Bind(R.id.shadow_layout)
    RelativeLayout shadow;
    @Bind(R.id.showy_layout)
    RelativeLayout showy;
    @Bind(R.id.self_mode)
    ImageView selfMode;
    @Bind(R.id.atmosphere_candlelight_text)
    TextView candlelightText;
    @Bind(R.id.atmosphere_quiet_text)
    TextView quietText;
    @Bind(R.id.atmosphere_showy_text)
    TextView showyText;
    @Bind(R.id.shadow_text)
    TextView shadowText;
    @Bind(R.id.self_color_out)
    ColorPickerOut selfColorOut;
    @Bind(R.id.self_selected_color)
    ColorPicker selfSelectedColor;
    @Bind(R.id.self_color_bg)
    RelativeLayout selfColorBg;
    /**
     * Current colour as an int, set by chooseColor from colour resources for presets, by the
     * picker's onColorSelected, or by the intent extra. It starts at 0, which updateUI treats as
     * no selection.
     */
    private int seletcedColor = 0x000000;
    /**
     * Filled in onCreate before initView, so the save listener can send to it.
     */
    FotileDevice<IslandHoodMsg> fotileDevice;

    @Override
    protected int initContentView() {
        return R.layout.island_atmosphere;
    }

    /**
     * Left empty; setup happens in onCreate and initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getResources().getString(R.string.atmosphere_light_setting));
        titleBar.getRightItem().setVisibility(View.VISIBLE);
        // Back closes the screen without sending anything to the device, returning result code 1
        // with a selectedColor extra of 0x000000.
        titleBar.getLeftItem().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent data = new Intent(IslandAtmosphere.this, IslandHoodActivity.class);
                data.putExtra("selectedColor", 0x000000);
                IslandAtmosphere.this.setResult(1, data);
                finish();
            }
        });
        titleBar.getRightText().setText("保存");
        titleBar.getRightText().setTextColor(Color.rgb(255, 255, 255));
        titleBar.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Each mask keeps one byte and the shift moves it down, dropping any alpha byte;
                // for 0xFF12AB34 this gives R=0x12, G=0xAB, B=0x34.
                int R = (seletcedColor & 0xff0000) >> 16;
                int G = (seletcedColor & 0x00ff00) >> 8;
                int B = (seletcedColor & 0x0000ff) >> 0;
                // One builder chain sets state 1, the RGB values and atmosphere switch 1, then
                // sends them together.
                IslandHoodCode.getInstance(fotileDevice).setState(1).setAtmosphereoRGB(R, G, B).switchAtmosphere(1).send();
                Intent data = new Intent(IslandAtmosphere.this, IslandHoodActivity.class);
                // The result carries code 1 and the fixed extra 0x000000, the same as the back
                // button.
                data.putExtra("selectedColor", 0x000000);
                IslandAtmosphere.this.setResult(1, data);
                finish();
            }
        });
        // Tag 0 marks an unselected mode, 1 a selected one
        candlelight.setTag(0);
        quiet.setTag(0);
        shadow.setTag(0);
        showy.setTag(0);
        selfMode.setTag(0);
        // The tags are reset first because updateUI may call chooseColor, which overwrites them. A
        // missing extra defaults to 0, which leaves every mode unselected.
        seletcedColor = getIntent().getIntExtra("selectedColor", 0x000000);
        updateUI(seletcedColor);
        // While the colour is being dragged, the preview shows the plain atmosphere background.
        // Only onColorSelected paints the chosen colour and stores it in seletcedColor.
        // postInvalidate requests the redraw without needing the UI thread.
        selfSelectedColor.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChange(int color) {
                selfColorOut.setSelfBackground(getResources().getColor(R.color.atmosphere_bg));
                selfColorOut.postInvalidate();
            }

            @Override
            public void onColorSelected(int color) {
                selfColorOut.setSelfBackground(color);
                selfColorOut.postInvalidate();
                seletcedColor = color;
            }
        });
    }

    // Preset colours select their mode; any other non-black colour is a custom one
    public void updateUI(int inputcolor) {
        // Black with or without a full alpha byte means no selection. The four listed constants
        // select preset tiles 0 to 3. Any other value, for example 0xFF123456, turns on custom
        // mode and paints that colour into the preview; chooseColor(4) leaves seletcedColor
        // unchanged, so the value set by initView stays.
        switch (inputcolor) {
            case 0xFF000000:
            case 0x000000:
                break;
            case 0xFF003567:
                chooseColor(1);
                break;
            case 0xFF920783:
                chooseColor(3);
                break;
            case 0xFFEC8A00:
                chooseColor(0);
                break;
            case 0xFFF8F6BF:
                chooseColor(2);
                break;
            default:
                chooseColor(4);
                selfColorOut.setSelfBackground(inputcolor);
                break;
        }
    }

    @OnClick(R.id.candlelight_layout)
    void clickCandleLight() {
        // The tag is the Integer set by setTag, so "0" means unselected and selects this tile. Tag
        // 1 or a null tag takes the else branch, which restores the tile's normal background and
        // black text and marks it unselected. The other three tile handlers follow the same
        // pattern with their own index.
        if (candlelight.getTag() != null && candlelight.getTag().toString().equals("0")) {
            chooseColor(0);
        } else {
            candlelight.setBackgroundResource(R.drawable.atmosphere_candlelight_bg);
            candlelight.setTag(0);
            candlelightText.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @OnClick(R.id.quiet_layout)
    void clickQuite() {
        if (quiet.getTag() != null && quiet.getTag().toString().equals("0")) {
            chooseColor(1);
        } else {
            quiet.setBackgroundResource(R.drawable.atmosphere_quiet_bg);
            quiet.setTag(0);
            quietText.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @OnClick(R.id.shadow_layout)
    void clickShadow() {
        if (shadow.getTag() != null && shadow.getTag().toString().equals("0")) {
            chooseColor(2);
        } else {
            shadow.setBackgroundResource(R.drawable.atmosphere_shadow_bg);
            shadow.setTag(0);
            shadowText.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @OnClick(R.id.showy_layout)
    void clickShowy() {
        if (showy.getTag() != null && showy.getTag().toString().equals("0")) {
            chooseColor(3);
        } else {
            showy.setBackgroundResource(R.drawable.atmosphere_showy_bg);
            showy.setTag(0);
            showyText.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @OnClick(R.id.self_mode)
    void clickSelfMode() {
        // When turned off, custom mode flips the switch image back and hides the picker panel.
        if (selfMode.getTag() != null && selfMode.getTag().toString().equals("0")) {
            chooseColor(4);
        } else {
            selfMode.setImageResource(R.drawable.mine_switch_off);
            selfMode.setTag(0);
            selfColorBg.setVisibility(View.GONE);
        }
    }

    /**
     * The index picks a mode: 0 candlelight, 1 quiet, 2 shadow, 3 showy, 4 custom. The chosen tile
     * gets its selected background, white text and tag 1, and every other tile gets its plain
     * background, black text and tag 0. Indices 0 to 3 also load seletcedColor from that tile's
     * colour resource, switch custom mode off and hide its panel. Index 4 turns the switch on and
     * shows the panel without touching seletcedColor. Any other index changes nothing.
     */
    public void chooseColor(int selected) {
        if (selected == 0) {
            candlelight.setBackgroundResource(R.drawable.atmosphere_candlelight_selected_bg);
            candlelight.setTag(1);
            candlelightText.setTextColor(getResources().getColor(R.color.white));
            seletcedColor = getResources().getColor(R.color.atmosphere_candlelight_selected);
            quiet.setBackgroundResource(R.drawable.atmosphere_quiet_bg);
            quiet.setTag(0);
            quietText.setTextColor(getResources().getColor(R.color.black));
            shadow.setBackgroundResource(R.drawable.atmosphere_shadow_bg);
            shadow.setTag(0);
            shadowText.setTextColor(getResources().getColor(R.color.black));
            showy.setBackgroundResource(R.drawable.atmosphere_showy_bg);
            showy.setTag(0);
            showyText.setTextColor(getResources().getColor(R.color.black));
            selfMode.setImageResource(R.drawable.mine_switch_off);
            selfMode.setTag(0);
            selfColorBg.setVisibility(View.GONE);
        } else if (selected == 1) {
            quiet.setBackgroundResource(R.drawable.atmosphere_quiet_selected_bg);
            quiet.setTag(1);
            quietText.setTextColor(getResources().getColor(R.color.white));
            seletcedColor = getResources().getColor(R.color.atmosphere_quiet_selected);
            candlelight.setBackgroundResource(R.drawable.atmosphere_candlelight_bg);
            candlelight.setTag(0);
            candlelightText.setTextColor(getResources().getColor(R.color.black));
            shadow.setBackgroundResource(R.drawable.atmosphere_shadow_bg);
            shadow.setTag(0);
            shadowText.setTextColor(getResources().getColor(R.color.black));
            showy.setBackgroundResource(R.drawable.atmosphere_showy_bg);
            showy.setTag(0);
            showyText.setTextColor(getResources().getColor(R.color.black));
            selfMode.setImageResource(R.drawable.mine_switch_off);
            selfMode.setTag(0);
            selfColorBg.setVisibility(View.GONE);
        } else if (selected == 2) {
            shadow.setBackgroundResource(R.drawable.atmosphere_shadow_selected_bg);
            shadow.setTag(1);
            shadowText.setTextColor(getResources().getColor(R.color.white));
            seletcedColor = getResources().getColor(R.color.atmosphere_shadow_selected);
            candlelight.setBackgroundResource(R.drawable.atmosphere_candlelight_bg);
            candlelight.setTag(0);
            candlelightText.setTextColor(getResources().getColor(R.color.black));
            quiet.setBackgroundResource(R.drawable.atmosphere_quiet_bg);
            quiet.setTag(0);
            quietText.setTextColor(getResources().getColor(R.color.black));
            showy.setBackgroundResource(R.drawable.atmosphere_showy_bg);
            showy.setTag(0);
            showyText.setTextColor(getResources().getColor(R.color.black));
            selfMode.setImageResource(R.drawable.mine_switch_off);
            selfMode.setTag(0);
            selfColorBg.setVisibility(View.GONE);
        } else if (selected == 3) {
            showy.setBackgroundResource(R.drawable.atmosphere_showy_selected_bg);
            showy.setTag(1);
            showyText.setTextColor(getResources().getColor(R.color.white));
            seletcedColor = getResources().getColor(R.color.atmosphere_showy_selected);
            candlelight.setBackgroundResource(R.drawable.atmosphere_candlelight_bg);
            candlelight.setTag(0);
            candlelightText.setTextColor(getResources().getColor(R.color.black));
            quiet.setBackgroundResource(R.drawable.atmosphere_quiet_bg);
            quiet.setTag(0);
            quietText.setTextColor(getResources().getColor(R.color.black));
            shadow.setBackgroundResource(R.drawable.atmosphere_shadow_bg);
            shadow.setTag(0);
            shadowText.setTextColor(getResources().getColor(R.color.black));
            selfMode.setImageResource(R.drawable.mine_switch_off);
            selfMode.setTag(0);
            selfColorBg.setVisibility(View.GONE);
        } else if (selected == 4) {
            candlelight.setBackgroundResource(R.drawable.atmosphere_candlelight_bg);
            candlelight.setTag(0);
            candlelightText.setTextColor(getResources().getColor(R.color.black));
            quiet.setBackgroundResource(R.drawable.atmosphere_quiet_bg);
            quiet.setTag(0);
            quietText.setTextColor(getResources().getColor(R.color.black));
            shadow.setBackgroundResource(R.drawable.atmosphere_shadow_bg);
            shadow.setTag(0);
            shadowText.setTextColor(getResources().getColor(R.color.black));
            showy.setBackgroundResource(R.drawable.atmosphere_showy_bg);
            showy.setTag(0);
            showyText.setTextColor(getResources().getColor(R.color.black));
            selfMode.setImageResource(R.drawable.mine_switch_on);
            selfMode.setTag(1);
            selfColorBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Passes events straight to the base class; events arrive here because of the registration in
     * onCreate.
     */
    @Override
    public void onEventMainThread(BaseEvent ev) {
        super.onEventMainThread(ev);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here must be matched by the unregister in onDestroy, or the bus keeps
        // referring to this finished activity.
        EventBus.getDefault().register(this);
        String mac = getIntent().getStringExtra("DEVICE_MAC");
        // The MAC extra selects which device the save button will send to.
        fotileDevice  = FotileDevices.getInstance().getByMac(mac);
        // initView runs after super.onCreate and after fotileDevice is set.
        initView();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the activity while it is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
