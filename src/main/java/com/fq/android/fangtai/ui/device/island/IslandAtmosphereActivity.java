/*
 * Lets the user choose the hood's atmosphere light colour and sends it. selectedColor holds the
 * current choice, and the presets, the four custom slots and the RotateCircle wheel all write to
 * it. After every change, updateUI redraws the preview, the selector marks and the slot swatches
 * from selectedColor, customColors and editingSlot. Custom colours are kept in the
 * island_atmosphere preferences under self0 to self3, where 0 means an empty slot. applyClick
 * sends the colour with the light switched on and returns to the caller.
 */
package com.fq.android.fangtai.ui.device.island;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.manage.devicecode.IslandHoodCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.IslandHoodMsg;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.c2_hood.C2RoundAngleImageView;
import com.fq.android.fangtai.view.TitleBar;

/**
 * The island hood's atmosphere light colour: four preset scenes, a colour wheel, and four custom
 * slots that keep colours picked on the wheel. Apply sends the colour and switches the light on.
 */
public class IslandAtmosphereActivity extends BaseDeviceActivity {
    /** Candle, silent, light-and-shadow and cold, in the same colours as IslandAtmosphere's presets. */
    private static final int[] PRESETS = {0xFFEC8A00, 0xFF003567, 0xFFF8F6BF, 0xFF920783};
    private static final String PREFS = "island_atmosphere";

    TitleBar mTitleBar;
    RotateCircle rotateCircle;
    ImageView bg;
    C2RoundAngleImageView rImageView1, rImageView2, rImageView3, rImageView4;
    ImageView candleImgView, silentImgView, shadowImgView, coldImgView;
    ImageView candleSelectorImg, silentSlectorImg, shadowSelectorImg, coldSelectorImg;
    ImageView self1SelectorImg, self2SelectorImg, self3SelectorImg, self4SelectorImg;
    TextView clearText, applyText;
    FrameLayout circleLayout;
    LinearLayout bottomLayout;
    TextView text1, text2, text3, text4;
    ImageView editorImg1, editorImg2, editorImg3, editorImg4;

    FotileDevice<IslandHoodMsg> fotileDevice;
    /**
     * Slot colours, 0 for an empty slot; loaded from preferences in initView and written back on
     * every wheel change while a slot is being edited.
     */
    private final int[] customColors = new int[4];
    /** The custom slot being edited on the wheel, or -1. */
    private int editingSlot = -1;
    /**
     * The colour the preview shows and Apply sends; 0, the intent default, matches no preset and
     * no filled slot, so no mark shows.
     */
    private int selectedColor = 0;

    @Override
    protected int initContentView() {
        return R.layout.activity_island_atmosphere;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.getCenterText().setText(R.string.atmosphere_light_setting);
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        for (int i = 0; i < customColors.length; i++) {
            // Keys self0 to self3 are the same keys the wheel listener writes and clearClick
            // removes.
            customColors[i] = prefs.getInt("self" + i, 0);
        }
        selectedColor = getIntent().getIntExtra("selectedColor", 0);
        rotateCircle.setRGBColor(new RotateCircle.GetRGBListener() {
            @Override
            public void onRGBChanged(int red, int green, int blue) {
                // Color.rgb always sets full alpha, so a wheel colour is never 0 and a slot it
                // fills never reads as empty, black included.
                selectedColor = Color.rgb(red, green, blue);
                // While a slot is being edited, each wheel change is stored in it and saved at
                // once, so the slot follows the wheel until editing stops.
                if (editingSlot >= 0) {
                    customColors[editingSlot] = selectedColor;
                    getSharedPreferences(PREFS, MODE_PRIVATE).edit().putInt("self" + editingSlot, selectedColor).apply();
                }
                updateUI();
            }
        });
        updateUI();
    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    private void updateUI() {
        bg.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        ImageView[] presetSelectors = {candleSelectorImg, silentSlectorImg, shadowSelectorImg, coldSelectorImg};
        for (int i = 0; i < PRESETS.length; i++) {
            // A preset's mark needs an exact ARGB match, so a wheel colour close to a preset does
            // not mark it.
            presetSelectors[i].setVisibility(PRESETS[i] == selectedColor ? View.VISIBLE : View.INVISIBLE);
        }
        C2RoundAngleImageView[] slots = {rImageView1, rImageView2, rImageView3, rImageView4};
        ImageView[] slotSelectors = {self1SelectorImg, self2SelectorImg, self3SelectorImg, self4SelectorImg};
        ImageView[] editors = {editorImg1, editorImg2, editorImg3, editorImg4};
        for (int i = 0; i < slots.length; i++) {
            // A filled slot drops its image and shows its colour; an empty slot keeps its image
            // and gets a transparent background.
            if (customColors[i] != 0) {
                slots[i].setImageDrawable(null);
                slots[i].setBackgroundColor(customColors[i]);
            } else {
                slots[i].setBackgroundColor(Color.TRANSPARENT);
            }
            slotSelectors[i].setVisibility(customColors[i] != 0 && customColors[i] == selectedColor ? View.VISIBLE : View.INVISIBLE);
            editors[i].setVisibility(editingSlot == i ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Choosing a preset also ends any slot edit, so later wheel moves no longer overwrite that
     * slot.
     */
    private void choosePreset(int index) {
        editingSlot = -1;
        selectedColor = PRESETS[index];
        updateUI();
    }

    /** An empty slot starts being edited on the wheel; a filled one is chosen. */
    private void chooseSelf(int index) {
        // Tapping an empty slot starts editing it, and tapping the slot being edited ends the
        // edit. Since the first wheel change fills the slot, a filled slot can only be edited
        // again after clearClick has emptied all four.
        if (customColors[index] == 0 || editingSlot == index) {
            editingSlot = editingSlot == index ? -1 : index;
        } else {
            editingSlot = -1;
            selectedColor = customColors[index];
        }
        updateUI();
    }

    void candleClick() {
        choosePreset(0);
    }

    void silentClick() {
        choosePreset(1);
    }

    void shadowClick() {
        choosePreset(2);
    }

    void coldClick() {
        choosePreset(3);
    }

    void self1Click() {
        chooseSelf(0);
    }

    void self2Click() {
        chooseSelf(1);
    }

    void self3Click() {
        chooseSelf(2);
    }

    void self4Click() {
        chooseSelf(3);
    }

    /**
     * Empties all four slots in memory and in preferences; selectedColor is kept, so the preview
     * and any preset mark stay as they were.
     */
    void clearClick() {
        SharedPreferences.Editor editor = getSharedPreferences(PREFS, MODE_PRIVATE).edit();
        for (int i = 0; i < customColors.length; i++) {
            customColors[i] = 0;
            editor.remove("self" + i);
        }
        editor.apply();
        editingSlot = -1;
        updateUI();
    }

    void applyClick() {
        if (showOffLineTips()) {
            return;
        }
        // Only red, green and blue go to the hood; the alpha byte of selectedColor is dropped.
        IslandHoodCode.getInstance(fotileDevice).setState(1)
                .setAtmosphereoRGB(Color.red(selectedColor), Color.green(selectedColor), Color.blue(selectedColor))
                .switchAtmosphere(1).send();
        Intent data = new Intent();
        // As in IslandAtmosphere: the command is already sent, so the hood screen gets no colour to resend.
        data.putExtra("selectedColor", 0x000000);
        // Result code 1, with the colour extra set to 0.
        setResult(1, data);
        finish();
    }
}
