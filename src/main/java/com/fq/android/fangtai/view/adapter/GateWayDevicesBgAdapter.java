/*
 * Binds gateway sub-devices to list rows. Each row shows the device's state, a name made from its
 * registered name (or a default) plus the end of its MAC, and a kitchen background that the
 * gateway device picks from the child's pid. getView looks each bean up in the FotileDevices
 * registry to choose between the add-device look and the online states, and shows the link-menu
 * icon only when the current home's manager is viewing. Calling notifyDataSetChanged first
 * reorders the shared list in place, unregistered devices first. Taps on the link icon go to the
 * OnClickLinkIcon listener, which must be set beforehand.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.GateWayDevicesBean;
import com.fq.android.fangtai.helper.ByteUtil;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.view.MyPopupWindow;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 设备列表界面
 */
public class GateWayDevicesBgAdapter extends BaseAdapter {

    /**
     * Context used to inflate rows and to resolve colors, drawables and strings.
     */
    private Context mContext;
    /**
     * Caches a row's views in the convertView tag so recycled rows skip the findViewById lookups.
     */
    class ViewHolder{
        ImageView deviceBg;
        TextView deviceStatus;//状态（离线、待添加、工作中、正常、故障）
        TextView deviceName;
        ImageView gatewayLink;
        ImageView deviceLinkIcon;
        RelativeLayout parentLayout;

    }
    private LayoutInflater mInflater = null;
    /**
     * Held by reference, not copied, so the in-place sort run by notifyDataSetChanged reorders the
     * caller's own list.
     */
    private ArrayList<GateWayDevicesBean> dataList = null;
    private boolean showList = true;
    /**
     * Gateway device whose getKitchenIcon maps a child's pid to the row's background image; when
     * it is null the background is left as inflated.
     */
    private FotileDevice fotileDevice;
    /**
     * Scratch buckets reused by sortByState; clearAllList empties them before each partition so
     * entries are never added twice.
     */
    private List<GateWayDevicesBean> mAddDeviceList = new ArrayList<>();
    private List<GateWayDevicesBean> mOtherDeviceList = new ArrayList<>();
    private OnClickLinkIcon onClickLinkIcon;
    MyPopupWindow myPopupWindow;

    public GateWayDevicesBgAdapter(Context context, ArrayList<GateWayDevicesBean> data, FotileDevice fotileDevice) {
        mContext = context;
        dataList = data;
        this.fotileDevice = fotileDevice;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count follows whichever list is currently held, which setDataList can replace.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);//返回一个对象
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final GateWayDevicesBean gateWayDevicesBean = dataList.get(position);
        int state = gateWayDevicesBean.getDeviceStatus();
        // The pid arrives as raw bytes and is decoded as UTF-8; it keys both the background icon
        // and the default name.
        String pid = new String(gateWayDevicesBean.getPid(), Charset.forName("utf-8"));
        // A null result means the device is absent from the FotileDevices registry, which selects
        // the default name further down.
        FotileDevice sonFotileDevice = FotileDevices.getInstance().getByDeviceId( "" +dataList.get(position).getDeviceId() );

        if(showList){
            if(convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.frag_delicious_list_item, parent, false);
                holder = new ViewHolder();
                holder.parentLayout = (RelativeLayout)convertView.findViewById(R.id.parent_layout);

                holder.deviceBg = (ImageView)convertView.findViewById(R.id.device_bg);

                holder.deviceStatus = (TextView)convertView.findViewById(R.id.device_status);
                holder.deviceName = (TextView) convertView.findViewById(R.id.device_name_normal);
                holder.gatewayLink = (ImageView)convertView.findViewById(R.id.gateway_link);
                holder.deviceLinkIcon = (ImageView)convertView.findViewById(R.id.device_link_icon);
                // showLink sets this visibility again on every bind, so this only covers the first
                // layout pass of a new row.
                if(Homes.getInstance().isCurHomeManager() ){
                    holder.deviceLinkIcon.setVisibility(View.VISIBLE);
                }else{
                    holder.deviceLinkIcon.setVisibility(View.GONE);
                }

                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }
            // The normal-state branch hides parentLayout and changes colors and the link icon, so
            // a recycled row must get visibility, icon and text colors back to their defaults
            // before the state is applied.
            holder.parentLayout.setVisibility(View.VISIBLE);

            //先恢复默认的图标和文字颜色
            holder.gatewayLink.setImageResource(R.mipmap.gateway_link);
            holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.deviceStatus.setTextColor(mContext.getResources().getColor(R.color.white));



            // State 0 is checked before the registry lookup, so an offline device shows as offline
            // even when unregistered. For any other state an unregistered device shows the add
            // prompt whatever its state is, and only registered devices reach the 1, 2 and 3
            // branches. A registered device with a state outside 0 to 3 keeps the defaults plus
            // the dark menu icon.
            if( state == 0 ){
                //离线状态
                holder.parentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.radius_bg_device_offline));
                holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_nonet));
                holder.deviceLinkIcon.setImageResource(R.mipmap.test_gateway_more_white);

            }else{
                // The dark menu icon is the default for online rows; every branch except the
                // normal one switches it back to white.
                holder.deviceLinkIcon.setImageResource(R.mipmap.test_gateway_more_black);

                //待添加
                if (FotileDevices.getInstance().getByDeviceId( "" +gateWayDevicesBean.getDeviceId() ) == null) {
                    holder.deviceStatus.setText(mContext.getString(R.string.add_device));
                    holder.parentLayout.setVisibility(View.VISIBLE);
                    holder.parentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.radius_bg_device_no_sub));
                    holder.deviceLinkIcon.setImageResource(R.mipmap.test_gateway_more_white);
                }else if( state == 1 ){
                    //正常状态
                    holder.parentLayout.setVisibility(View.GONE);
                    // Normal rows hide the colored card layout and use the normal-device text
                    // color and link icon instead.
                    holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_normal));
                    holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.kitchen_normal_device_textcolor));
                    holder.deviceStatus.setTextColor(mContext.getResources().getColor(R.color.kitchen_normal_device_textcolor));
                    holder.gatewayLink.setImageResource(R.mipmap.gateway_link_normal);
                }else if(state == 2){
                    //工作中状态
                    holder.parentLayout.setVisibility(View.VISIBLE);
                    holder.parentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.radius_bg_device_working));
                    holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_working));
                    holder.deviceLinkIcon.setImageResource(R.mipmap.test_gateway_more_white);

                }else if(state == 3){
                    //故障状态
                    holder.parentLayout.setVisibility(View.VISIBLE);
                    holder.parentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.radius_bg_device_problem2));
                    holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_error));
                    holder.deviceLinkIcon.setImageResource(R.mipmap.test_gateway_more_white);

                }

            }

            // Link indicator and menu icon visibility are applied after the state branches, so
            // they do not depend on the device's state.
            showLink(gateWayDevicesBean, holder);
        }
        if (fotileDevice != null) {//设置背景图
            holder.deviceBg.setImageResource(fotileDevice.getKitchenIcon(pid));
        }

        // The name suffix is the last four hex digits of the MAC, i.e. its final two bytes. For
        // example, "A1B2C3D4E5F6" gives lastMac "E5F6". The hex string needs at least four
        // characters for this substring.
        String macAddress = ByteUtil.bytesToHexString( gateWayDevicesBean.getMacAddress() );
        String lastMac = macAddress.substring(macAddress.length()-4 , macAddress.length() );
        // Unregistered devices fall back to a default name derived from the pid; registered ones
        // use the name stored in the registry.
        if (sonFotileDevice == null) {
            FotileDevice.getDefaultName(pid);
            holder.deviceName.setText(FotileDevice.getDefaultName(pid) + "-" + lastMac);
        } else {
            String sonDeviceName =  sonFotileDevice.getName();
            holder.deviceName.setText(sonDeviceName + "-" + lastMac);
        }


        //点击回调关联状态
        holder.deviceLinkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is rebound on every bind so it captures this row's current bean. It
                // reports the bean's link status together with the bean, and setOnClickLinkIcon
                // must already have been called when a tap arrives.
                onClickLinkIcon.onCall(gateWayDevicesBean.getLinkStatus(),gateWayDevicesBean);
            }
        });

        return convertView;
    }


    public List<GateWayDevicesBean> getData() {
        return dataList;
    }

    /**
     * Linear scan that returns the first bean whose id matches, or null when none matches or the
     * list is empty.
     */
    public GateWayDevicesBean getDeviceById(int deviceId) {
        GateWayDevicesBean gateWayDevicesBean = null;
        for (int i = 0; i < dataList.size(); i++) {
            if (deviceId == dataList.get(i).getDeviceId()) {
                gateWayDevicesBean = dataList.get(i);
                break;
            }
        }
        return gateWayDevicesBean;
    }

    /**
     * Copies the access key, MAC, status and link status from the given bean into every entry with
     * a matching id and leaves their other fields as they are. The result is null in every case,
     * and rows are not redrawn until notifyDataSetChanged is called.
     */
    public GateWayDevicesBean updateByDeviceId(
            int deviceId, GateWayDevicesBean gateWayDevicesBean) {
        for (int i = 0; i < dataList.size(); i++) {
            if (deviceId == dataList.get(i).getDeviceId()) {
                dataList.get(i).setAccessKey(gateWayDevicesBean.getAccessKey());
                dataList.get(i).setMacAddress(gateWayDevicesBean.getMacAddress());
                dataList.get(i).setDeviceStatus(gateWayDevicesBean.getDeviceStatus());
                dataList.get(i).setLinkStatus(gateWayDevicesBean.getLinkStatus());
            }
        }
        return null;
    }

    /**
     * 设备关联状态
     */
    private void showLink(GateWayDevicesBean gateWayDevicesBean,ViewHolder holder){
        // Link status 0 hides the gateway link indicator; any other value shows it.
        if(gateWayDevicesBean.getLinkStatus()== 0 ){
            holder.gatewayLink.setVisibility(View.GONE);
        }else{
            holder.gatewayLink.setVisibility(View.VISIBLE);
        }

        if(Homes.getInstance().isCurHomeManager()){
            holder.deviceLinkIcon.setVisibility(View.VISIBLE);
        }else{
            holder.deviceLinkIcon.setVisibility(View.GONE);
        }

    }


    /**
     * Splits the list by registry presence. Beans that are not found keep their existing relative
     * order at the top, and found ones follow, sorted by GateWayDevicesBean's natural ordering.
     * For example, [A registered, B unregistered, C registered] becomes B followed by A and C in
     * compareTo order.
     */
    private void sortByState() {
        clearAllList();
        for (GateWayDevicesBean gatewayDevices : dataList) {
            if (FotileDevices.getInstance().getByDeviceId( "" + gatewayDevices.getDeviceId() ) == null) {
                mAddDeviceList.add(gatewayDevices);
            } else {
                mOtherDeviceList.add(gatewayDevices);
            }
        }
        Collections.sort(mOtherDeviceList);
        dataList.clear();
        dataList.addAll(mAddDeviceList);
        dataList.addAll(mOtherDeviceList);
    }

    private void clearAllList() {
        mAddDeviceList.clear();
        mOtherDeviceList.clear();
    }


    public ArrayList<GateWayDevicesBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<GateWayDevicesBean> dataList) {
        // Swaps the reference only, with no redraw; the new list is reordered in place at the next
        // notifyDataSetChanged.
        this.dataList = dataList;
    }

    public void setOnClickLinkIcon(OnClickLinkIcon onClickLinkIcon) {
        this.onClickLinkIcon = onClickLinkIcon;
    }


    public interface OnClickLinkIcon{
        void onCall( int linkStatus,GateWayDevicesBean gateWayDevicesBean);
    }


    @Override
    public void notifyDataSetChanged() {
        // Sorting before the base notification makes getView read positions in the new order, so
        // every refresh re-sorts the list.
        sortByState();
        super.notifyDataSetChanged();
    }
}
