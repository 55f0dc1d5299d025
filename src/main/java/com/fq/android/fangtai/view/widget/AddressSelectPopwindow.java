/*
 * Drives a three-step region choice through one list: each pick stores the name and id for the
 * current step, moves level on and asks the server for that region's children. Replies come back
 * through EventBus into onEventMainThread, which refills the list. The window registers on the bus
 * in its constructor and unregisters when dismissed. After the third pick it sends the result and
 * dismisses itself.
 */
package com.fq.android.fangtai.view.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.AddAddressActivity;
import com.fq.android.fangtai.view.EditAddressActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Picks a province, then a city, then an area from the regions the server lists under each parent
 * (/city/getRegionsByParent with the parent's regionCode, "0" for the provinces; reply data
 * [{id, name}]). The choice goes to the mhandler of AddAddressActivity (from 200) or
 * EditAddressActivity (from 100) as message 1: obj the text "province city area", data Province,
 * City, Area, Code (the area's region code), ProvinceId and CityId.
 */
public class AddressSelectPopwindow extends PopupWindow {

    private final int from;
    private final PopListener popListener;
    private final TextView titleView;
    private final ArrayAdapter<String> adapter;
    /**
     * Region ids kept at the same positions as the names in the adapter, so a tapped row's
     * position finds its id.
     */
    private final List<String> codes = new ArrayList<>();
    /**
     * Names chosen so far: index 0 province, 1 city, 2 area; chosenIds holds their ids the same
     * way.
     */
    private final String[] chosen = new String[3];
    private final String[] chosenIds = new String[3];
    /**
     * Number of steps already chosen, 0 to 3; it also indexes chosen and chosenIds for the pick in
     * progress.
     */
    private int level;

    public AddressSelectPopwindow(Activity context, int from, View parent, PopListener listener) {
        this.from = from;
        this.popListener = listener;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setPadding(30, 30, 30, 30);
        layout.addView(titleView);
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p, View view, int position, long id) {
                choose(position);
                // Runs after choose, so on the third pick the window has already been dismissed.
                if (popListener != null) {
                    popListener.onClick(view);
                }
            }
        });
        // The list has a fixed height of 900 pixels, however many regions it shows.
        layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 900));
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x60000000));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Pairs with the registration in the constructor, so a closed window stops
                // receiving HTTP events.
                EventBus.getDefault().unregister(AddressSelectPopwindow.this);
            }
        });
        // Registered before the first request so that the province reply reaches
        // onEventMainThread.
        EventBus.getDefault().register(this);
        titleView.setText("选择省份");
        CoreHttpApi.getRegionsByParent("0");
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void choose(int position) {
        chosen[level] = adapter.getItem(position);
        String code = codes.get(position);
        chosenIds[level] = code;
        // For example, picking a province makes level 1, shows the city title and fetches that
        // province's cities; the third pick makes level 3 and falls through to send the result.
        if (++level < 3) {
            adapter.clear();
            codes.clear();
            titleView.setText(level == 1 ? "选择城市" : "选择区县");
            CoreHttpApi.getRegionsByParent(code);
            return;
        }
        // Any from other than 200 sends the result to EditAddressActivity.
        Handler handler = from == 200 ? AddAddressActivity.mhandler : EditAddressActivity.mhandler;
        // With no handler the choice is dropped, but the window is still dismissed.
        if (handler != null) {
            Message message = handler.obtainMessage(1, chosen[0] + " " + chosen[1] + " " + chosen[2]);
            Bundle data = new Bundle();
            data.putString("Province", chosen[0]);
            data.putString("City", chosen[1]);
            data.putString("Area", chosen[2]);
            // On the last step code is the id of the chosen area.
            data.putString("Code", code);
            data.putString("ProvinceId", chosenIds[0]);
            data.putString("CityId", chosenIds[1]);
            message.setData(data);
            handler.sendMessage(message);
        }
        dismiss();
    }

    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        // Other HTTP replies on the bus are ignored.
        if (!"getRegionsByParent".equals(result.getApiNo())) {
            return;
        }
        try {
            JSONArray regions = new JSONObject(result.getResult()).getJSONArray("data");
            adapter.clear();
            // Both lists are cleared together so that names and ids stay at matching positions.
            codes.clear();
            for (int i = 0; i < regions.length(); i++) {
                JSONObject region = regions.getJSONObject(i);
                codes.add(region.optString("id"));
                adapter.add(region.optString("name"));
            }
        } catch (Exception e) {
            // A reply that cannot be parsed leaves no rows to pick.
            adapter.clear();
        }
    }

    public interface PopListener {
        void onClick(View v);
    }
}
