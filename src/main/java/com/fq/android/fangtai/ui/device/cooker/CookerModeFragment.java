/*
 * Shows the cooking-mode page: three mode tiles and a two-column picker for fire gear and minutes.
 * initData builds the gear list as 1 to 9 and the minute list as 1 to 99, both as strings.
 * initView hands these lists to the picker and resets every tile. getPower and getMin turn the
 * picker's zero-based positions back into those values.
 */
package com.fq.android.fangtai.ui.device.cooker;

import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.DoublePicker;

import java.util.ArrayList;
import java.util.List;

public class CookerModeFragment extends BaseFragment {

    @Bind(R.id.act_cooker_soup)
    View modeSoup;
    @Bind(R.id.act_cooker_boil)
    View modeBoil;
    @Bind(R.id.act_cooker_fried)
    View modeFried;
    @Bind(R.id.cooker_double_picker)
    DoublePicker doublePicker;

    private List<String> firepowerList;
    private List<String> minList;

    /**
     * Returned by getMode and starts at 0.
     */
    int curMode;

    @Override
    protected int initLayoutID() {
        return R.layout.fgt_cooker_mode;
    }

    @Override
    protected void initData() {

        firepowerList = new ArrayList<>();
        minList = new ArrayList<>();
        // i runs from 1 to 9, so position 0 holds "1" and position 8 holds "9".
        for (int i = 1; i < 10; i++) {
            firepowerList.add(i + "");
        }
        for (int i = 1; i < 100; i++) {
            minList.add(i + "");
        }
    }

    @Override
    protected void initView(View view) {
        doublePicker.setLeftData(firepowerList);
        doublePicker.setLabel(getString(R.string.fire_gears), getString(R.string.minute));
        doublePicker.setRightData(minList);
        changeModeUI();
    }

    @OnClick(R.id.act_cooker_soup)
    void clickSoup() {

        changeModeUI();
    }

    @OnClick(R.id.act_cooker_boil)
    void clickBoil() {
        changeModeUI();

    }

    @OnClick(R.id.act_cooker_fried)
    void clickFried() {
        changeModeUI();


    }

    @OnClick(R.id.cooker_mode_button)
    void clickButton() {
    }

    /**
     * Paints all three tiles white whichever tile was tapped.
     */
    private void changeModeUI() {
        modeSoup.setBackgroundColor(getResources().getColor(R.color.white));
        modeBoil.setBackgroundColor(getResources().getColor(R.color.white));
        modeFried.setBackgroundColor(getResources().getColor(R.color.white));
    }

    public int getMode(){
        return curMode;
    }

    public int getPower(){
        // Adds 1 to the zero-based position: position 0 gives gear 1 and position 8 gives gear 9,
        // matching the list from initData.
        return doublePicker.getleftCurrent()+1;
    }
    public int getMin(){
        // Same offset as getPower: position 0 gives 1 minute and position 98 gives 99.
        return doublePicker.getRightCurrent()+1;
    }

    private CookerModeActivity getCookerModeActivity(){
        return (CookerModeActivity)getActivity();
    }
}
