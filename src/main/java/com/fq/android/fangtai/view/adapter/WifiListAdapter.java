/*
 * Lists Wi-Fi scan results by SSID and marks as connected the network whose BSSID matches the one
 * given to setCurWifiBSSID. setData and setCurWifiBSSID only store values, so the caller must call
 * notifyDataSetChanged afterwards to redraw the list.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fq.android.fangtai.R;

import java.util.ArrayList;
import java.util.List;

public class WifiListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;

    List<ScanResult> scanResultList = new ArrayList<>();

    private String curWifiBSSID;

    public WifiListAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list by reference; it must not be null, because getCount reads its size.
     */
    public void setData(List<ScanResult> scanResultList) {
        this.scanResultList = scanResultList;
    }

    @Override
    public int getCount() {
        return scanResultList.size();
    }

    @Override
    public ScanResult getItem(int position) {
        return scanResultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            // Child views are looked up only when a row is first inflated; recycled rows reuse the
            // holder in the tag.
            convertView = mInflater.inflate(R.layout.view_wifi_item, null);
            viewHolder = new ViewHolder();
            viewHolder.wifiName = (TextView) convertView.findViewById(R.id.wifi_name);
            viewHolder.wifiConnect = (TextView) convertView.findViewById(R.id.wifi_is_connect);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView
                    .getTag();
        }

        viewHolder.wifiName.setText(getItem(position).SSID);

        // Matching is by BSSID, so access points that share one SSID are told apart. While the
        // current BSSID is null, equals returns false and no row is marked.
        if (getItem(position).BSSID.equals(curWifiBSSID)) {
            // Both branches set visibility so that a recycled row does not keep another network's
            // connected mark.
            viewHolder.wifiConnect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.wifiConnect.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        public TextView wifiName, wifiConnect;
    }

    public void setCurWifiBSSID(String curWifiBSSID) {
        this.curWifiBSSID = curWifiBSSID;
    }

}
