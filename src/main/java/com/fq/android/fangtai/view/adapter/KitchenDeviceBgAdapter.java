/*
 * Renders each device of a caller-supplied list as a row or grid cell. Its background, status text
 * and text colours come from the connection state, the error code, the playback and recording
 * flags, and product-specific work values. getView inflates or reuses one of two layouts depending
 * on showList, which setShowList toggles, and caches the looked-up views in a ViewHolder tag. Both
 * modes compute the same per-product working flags in the same priority order. List mode checks
 * the connection before errors and playback, while grid mode checks errors and playback first and
 * also toggles the icon and an alternate name label.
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
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.IslandHoodMsg;
import com.fq.android.fangtai.ui.device.waterheater.WaterHeaterMsg;
import com.fq.android.fangtai.ui.device.x1_cooker_steameroven.X1CookerSteamerOvenMsg;

import java.util.ArrayList;

public class KitchenDeviceBgAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	/**
	 * The caller's list is held directly, not copied. getCount, getItem and getView all index into
	 * it, so edits made through getData show once the AdapterView refreshes.
	 */
	private ArrayList<FotileDevice> dataList = null;
	private Context mContext;

	public KitchenDeviceBgAdapter(Context context,
								  ArrayList<FotileDevice> devices) {
		this.mContext = context;
		this.dataList = devices;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Returns the same list instance the adapter reads, so callers can change the data in place.
	 */
	public ArrayList<FotileDevice> getData() {
		return dataList;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow positions rather than devices when the
		// list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View mConvertView, final ViewGroup parent) {
		// These values are read before the mode branch, so every device here needs a non-null
		// deviceMsg and xDevice.
		final FotileDevice mBean = dataList.get(position);
		// workState is read once and shared by both modes.
		final int workState = mBean.deviceMsg.workState;
		int deviceState = mBean.state;
		String pid = mBean.xDevice.getProductId();
		// List mode tests the connection first: any state other than -3 gets the problem
		// background and unconnected text, whatever the error code or playback flags.
		if (showList) {
			ViewHolder holder;
			// convertView is null only when there is no recycled row. Otherwise the holder saved
			// by setTag is reused, and the branches below overwrite its views.
			if (mConvertView == null) {
				mConvertView = LayoutInflater.from(mContext).inflate(R.layout.frag_delicious_list_item, parent, false);
				holder = new ViewHolder();
				holder.parentLayout = (RelativeLayout) mConvertView.findViewById(R.id.parent_layout);
				holder.deviceBg = (ImageView) mConvertView.findViewById(R.id.device_bg);
				holder.deviceStatus = (TextView) mConvertView.findViewById(R.id.device_status);
				holder.deviceName = (TextView) mConvertView.findViewById(R.id.device_name_normal);
				mConvertView.setTag(holder);
			} else {
				holder = (ViewHolder) mConvertView.getTag();
			}

			// Visibility is reset on every bind because the idle branch hides parentLayout, and a
			// recycled row may still be hidden.
			holder.parentLayout.setVisibility(View.VISIBLE);
			if (deviceState != -3) {
				holder.parentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.radius_bg_device_problem));
				holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.white));
				holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_unconnect));
				holder.deviceStatus.setTextColor(mContext.getResources().getColor(R.color.device_disconnect_text));
			} else {
				// hasPrb stays false for virtual devices, so they never get the error style.
				boolean hasPrb = false;
				if (!mBean.isVirtual()) {
					// For this product id only errorCode 10 means no problem, and every other
					// code, 0 included, is an error. For example, errorCode 0 sets hasPrb here,
					// while for any other product 0 leaves it false and 3 sets it.
					if (mBean.xDevice.getProductId().equals("3a79406b78af4270abee028b62bd835d")) {
						if (mBean.deviceMsg.errorCode != 10) {
							hasPrb = true;
						} else {
							hasPrb = false;
						}

					} else {
						if (mBean.deviceMsg.errorCode > 0) {
							hasPrb = true;
						}else{
							hasPrb=false;
						}

					}
				}

				if (hasPrb && deviceState == -3) {
					holder.parentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.radius_bg_device_error));
					holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.white));
					holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_error));
					holder.deviceStatus.setTextColor(mContext.getResources().getColor(R.color.white));
				} else if (mBean.deviceMsg.isPlaying || (mBean.deviceMsg.isRecording)) {
					holder.parentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.radius_bg_device_working));
					holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.white));
					if(mBean.deviceMsg.isPlaying){
						holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_playing));
					}else if(mBean.deviceMsg.isRecording){
						holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_recording));
					}
					holder.deviceStatus.setTextColor(mContext.getResources().getColor(R.color.white));
				} else {
					// Each flag pairs one product id with a field of that product's message.
					// pid.equals is tested first, so the casts to IslandHoodMsg, WaterHeaterMsg
					// and X1CookerSteamerOvenMsg only run for the matching id and rely on
					// deviceMsg having that type.
					boolean steamState = false;
					// The three steam flags only mark workState 7 on their products. Later they
					// keep that value out of the general working test and send it to the idle
					// branch.
					if (pid.equals("1607d4b3e0a204381607d4b3e0a24801") && workState == 7) {
						steamState = true;
					}

					boolean microsteamState = false;
					if (pid.equals("1607d4b3e2b004381607d4b3e2b0f401") && workState == 7) {
						microsteamState = true;
					}

					boolean imperialsteamState = false;
					if ((pid.equals("a5835195100b4515a9a395df55204d5f") || pid.equals("4d1672992bac4bceb2009b0a7a7dbe6a")) && workState == 7) {
						imperialsteamState = true;
					}

					boolean islandstate = false;
					if (pid.equals("f1294dcf03b14acc906ef163c57cb356") && ((IslandHoodMsg) mBean.deviceMsg).stall > 0) {
						islandstate = true;
					}

					// The water heater counts as working only when fireState is positive and
					// switchState is exactly 1.
					boolean iswaterherterwork = false;
					if (pid.equals("1d665fd46a36432faab3e42477ef7b09") && ((WaterHeaterMsg) mBean.deviceMsg).fireState > 0 && ((WaterHeaterMsg) mBean.deviceMsg).switchState == 1) {
						iswaterherterwork = true;
					}

					boolean status = false;
					// For this product, a set left or right cook status counts as working even
					// when workState is 0.
					if (pid.equals("492114eb97364fafb93d37dc83c2f859") && (workState > 0 || (((X1CookerSteamerOvenMsg) dataList.get(position).deviceMsg).leftCookStatus) || ((X1CookerSteamerOvenMsg) dataList.get(position).deviceMsg).rightCookStatus)) {
						status = true;
					}



					// For this product, settingState is true for every workState except 0, 6 and
					// 7, negatives included: 3 gives true, 6 gives false.
					int sterilizerWorkState = mBean.deviceMsg.workState;
					boolean settingState = false;
					if (pid.equals("1607d4b3d2b004381607d4b3d2b01201") && sterilizerWorkState != 0 && sterilizerWorkState != 6 && sterilizerWorkState != 7) {
						settingState = true;
					}

					// The order of these branches sets priority: water heater, then the
					// settingState product, then the cooker status, then the island hood, then the
					// general workState test, then idle.
					if (iswaterherterwork) {
						holder.deviceName.setVisibility(View.VISIBLE);
						holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.white));
						holder.deviceName.setText(mBean.getName());

						holder.deviceStatus.setVisibility(View.VISIBLE);
						holder.deviceStatus.setTextColor(mContext.getResources().getColor(R.color.white));
						holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_working));
						holder.parentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.radius_bg_device_working));
					} else if (settingState) {
						holder.parentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.radius_bg_device_working));
						holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.white));
						holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_working));
						holder.deviceStatus.setTextColor(mContext.getResources().getColor(R.color.white));
					} else if (status) {
						holder.parentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.radius_bg_device_working));
						holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.white));
						holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_working));
						holder.deviceStatus.setTextColor(mContext.getResources().getColor(R.color.white));
					} else if (workState == 0 && islandstate) {
						holder.parentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.radius_bg_device_working));
						holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.white));
						holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_working));
						holder.deviceStatus.setTextColor(mContext.getResources().getColor(R.color.white));
					} else if (workState != 0 && !steamState && !microsteamState && !imperialsteamState) {
						if (workState > 0) {
							holder.parentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.radius_bg_device_working));
							holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.white));
							holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_working));
							holder.deviceStatus.setTextColor(mContext.getResources().getColor(R.color.white));
						}
					} else {
						// Idle hides parentLayout and resets the name and status to the normal
						// text colour and string.
						holder.parentLayout.setVisibility(View.GONE);
						holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.kitchen_normal_device_textcolor));
						holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_normal));
						holder.deviceStatus.setTextColor(mContext.getResources().getColor(R.color.kitchen_normal_device_textcolor));
					}
				}
			}

			// The icon and name are set after all branches for every list row, so this name
			// overrides any set inside a branch.
			holder.deviceBg.setImageResource(mBean.getKitchenIcon(mBean.xDevice.getProductId()));
			holder.deviceName.setText(mBean.getName());
		} else {
			ViewHolder holder;
			if (mConvertView == null) {
				mConvertView = LayoutInflater.from(mContext).inflate(R.layout.frag_delicious_grid_item, parent, false);
				holder = new ViewHolder();
				holder.parentLayout = (RelativeLayout) mConvertView.findViewById(R.id.parent_layout);
				holder.deviceBg = (ImageView) mConvertView.findViewById(R.id.device_bg);
				holder.deviceStatus = (TextView) mConvertView.findViewById(R.id.device_status);
				holder.deviceName = (TextView) mConvertView.findViewById(R.id.device_name);
				holder.gridViewDeviceName = (TextView) mConvertView.findViewById(R.id.device_name_normal);
				mConvertView.setTag(holder);
			} else {
				holder = (ViewHolder) mConvertView.getTag();
			}
			holder.parentLayout.setVisibility(View.VISIBLE);
			// The name is written to both labels and the alternate label is hidden before any
			// branch, so a recycled cell starts from a known state.
			holder.gridViewDeviceName.setText(mBean.getName());
			holder.gridViewDeviceName.setVisibility(View.INVISIBLE);
			holder.deviceName.setText(mBean.getName());
			boolean hasPrb = false;
			if (!mBean.isVirtual()) {
				if (mBean.xDevice.getProductId().equals("3a79406b78af4270abee028b62bd835d")) {
					if (mBean.deviceMsg.errorCode != 10) {
						hasPrb = true;
					}else{
						hasPrb=false;
					}

				} else {
					if (mBean.deviceMsg.errorCode > 0) {
						hasPrb = true;
					}
					else{
						hasPrb=false;
					}
				}
			}

			// Unlike list mode, errors are checked without regard to deviceState, so an
			// unconnected device with a positive errorCode shows the error style rather than the
			// unconnected one.
			if (hasPrb) {
				holder.parentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.radius_bg_device_error));
				holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.white));
				holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_error));
				holder.deviceStatus.setTextColor(mContext.getResources().getColor(R.color.white));
				holder.deviceStatus.setVisibility(View.VISIBLE);
				holder.gridViewDeviceName.setVisibility(View.GONE);
				holder.deviceName.setVisibility(View.VISIBLE);
				holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.white));
				holder.deviceName.setText(mBean.getName());
				// The error, playback and unconnected styles make the icon INVISIBLE, which keeps
				// its space, and show the name in deviceName.
				holder.deviceBg.setVisibility(View.INVISIBLE);
			} else if (mBean.deviceMsg.isPlaying || (mBean.deviceMsg.isRecording)) {
				holder.parentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.radius_bg_device_working));
				holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.white));
				if(mBean.deviceMsg.isPlaying){
					holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_playing));
				}else if(mBean.deviceMsg.isRecording){
					holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_recording));
				}
				holder.deviceStatus.setTextColor(mContext.getResources().getColor(R.color.white));
				holder.deviceStatus.setVisibility(View.VISIBLE);
				holder.gridViewDeviceName.setVisibility(View.GONE);
				holder.deviceName.setVisibility(View.VISIBLE);
				holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.white));
				holder.deviceName.setText(mBean.getName());
				holder.deviceBg.setVisibility(View.INVISIBLE);
			} else {
				// Unconnected grid cells also hide the icon, whereas list mode never changes
				// deviceBg visibility.
				if (deviceState != -3) {
					holder.parentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.radius_bg_device_problem));
					holder.gridViewDeviceName.setVisibility(View.GONE);
					holder.deviceStatus.setVisibility(View.VISIBLE);
					holder.deviceStatus.setTextColor(mContext.getResources().getColor(R.color.white));
					holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_unconnect));
					holder.deviceName.setVisibility(View.VISIBLE);
					holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.white));
					holder.deviceName.setText(mBean.getName());
					holder.deviceBg.setVisibility(View.INVISIBLE);
				} else {
					holder.deviceName.setText(mBean.getName());
					boolean steamState = false;
					if (pid.equals("1607d4b3e0a204381607d4b3e0a24801") && workState == 7) {
						steamState = true;
					}

					boolean microsteamState = false;
					if (pid.equals("1607d4b3e2b004381607d4b3e2b0f401") && workState == 7) {
						microsteamState = true;
					}

					boolean imperialsteamState = false;
					if ((pid.equals("a5835195100b4515a9a395df55204d5f") || pid.equals("4d1672992bac4bceb2009b0a7a7dbe6a")) && workState == 7) {
						imperialsteamState = true;
					}

					boolean islandstate = false;
					if (pid.equals("f1294dcf03b14acc906ef163c57cb356") && ((IslandHoodMsg) mBean.deviceMsg).stall > 0) {
						islandstate = true;
					}

					boolean iswaterherterwork = false;
					if (pid.equals("1d665fd46a36432faab3e42477ef7b09") && ((WaterHeaterMsg) mBean.deviceMsg).fireState > 0 && ((WaterHeaterMsg) mBean.deviceMsg).switchState == 1) {
						iswaterherterwork = true;
					}

					boolean status = false;
					if (pid.equals("492114eb97364fafb93d37dc83c2f859") && (workState > 0 || (((X1CookerSteamerOvenMsg) dataList.get(position).deviceMsg).leftCookStatus) || ((X1CookerSteamerOvenMsg) dataList.get(position).deviceMsg).rightCookStatus)) {
						status = true;
					}
					int sterilizerWorkState = mBean.deviceMsg.workState;
					boolean settingState = false;
					if (pid.equals("1607d4b3d2b004381607d4b3d2b01201") && sterilizerWorkState != 0 && sterilizerWorkState != 6 && sterilizerWorkState != 7) {
						settingState = true;
					}

					// Uses the same flags and priority as list mode. Except the water heater
					// branch, these branches also hide gridViewDeviceName and show deviceName and
					// deviceStatus, reversing what an earlier idle bind on this recycled cell may
					// have set.
					if (iswaterherterwork) {
						holder.parentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.radius_bg_device_working));
						holder.deviceName.setVisibility(View.VISIBLE);
						holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.white));
						holder.deviceName.setText(mBean.getName());

						holder.deviceStatus.setVisibility(View.VISIBLE);
						holder.deviceStatus.setTextColor(mContext.getResources().getColor(R.color.white));
						holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_working));
					} else if (settingState) {
						holder.parentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.radius_bg_device_working));
						holder.gridViewDeviceName.setVisibility(View.GONE);
						holder.deviceName.setVisibility(View.VISIBLE);
						holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.white));
						holder.deviceStatus.setVisibility(View.VISIBLE);
						holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_working));
						holder.deviceStatus.setTextColor(mContext.getResources().getColor(R.color.white));
					} else if (status) {
						holder.parentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.radius_bg_device_working));
						holder.gridViewDeviceName.setVisibility(View.GONE);
						holder.deviceName.setVisibility(View.VISIBLE);
						holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.white));
						holder.deviceStatus.setVisibility(View.VISIBLE);
						holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_working));
						holder.deviceStatus.setTextColor(mContext.getResources().getColor(R.color.white));
					} else if (workState == 0 && islandstate) {
						holder.parentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.radius_bg_device_working));
						holder.gridViewDeviceName.setVisibility(View.GONE);
						holder.deviceName.setVisibility(View.VISIBLE);
						holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.white));
						holder.deviceName.setText(mBean.getName());

						holder.deviceStatus.setVisibility(View.VISIBLE);
						holder.deviceStatus.setTextColor(mContext.getResources().getColor(R.color.white));
						holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_working));
					} else if (workState != 0 && !steamState && !microsteamState && !imperialsteamState) {
						if (workState > 0) {
							holder.parentLayout.setBackground(mContext.getResources().getDrawable(R.drawable.radius_bg_device_working));
							holder.gridViewDeviceName.setVisibility(View.GONE);
							holder.deviceName.setVisibility(View.VISIBLE);
							holder.deviceName.setTextColor(mContext.getResources().getColor(R.color.white));
							holder.deviceName.setText(mBean.getName());

							holder.deviceStatus.setVisibility(View.VISIBLE);
							holder.deviceStatus.setTextColor(mContext.getResources().getColor(R.color.white));
							holder.deviceStatus.setText(mContext.getString(R.string.kitchen_device_working));
						}
					} else {
						// Idle cells hide the overlay, name and status, and show only
						// gridViewDeviceName next to the icon.
						holder.parentLayout.setVisibility(View.GONE);
						holder.gridViewDeviceName.setVisibility(View.VISIBLE);
						holder.gridViewDeviceName.setText(mBean.getName());
						holder.deviceName.setVisibility(View.GONE);
						holder.deviceStatus.setVisibility(View.GONE);
					}
					// Every connected cell without an error or playback is reset to a visible
					// icon, undoing the INVISIBLE set by other styles on a recycled cell.
					holder.deviceBg.setVisibility(View.VISIBLE);
				}
			}

			// The icon resource is chosen from the product id on every bind, whether or not it is
			// visible.
			holder.deviceBg.setImageResource(mBean.getKitchenIcon(mBean.xDevice.getProductId()));
		}
		return mConvertView;
	}

	/**
	 * Defaults to true, so the list layout is used until setShowList(false) is called.
	 */
	private boolean showList = true;

	/**
	 * Only the flag changes here; cells already on screen keep their layout until getView runs for
	 * them again.
	 */
	public void setShowList(boolean showList) {
		this.showList = showList;
	}

	/**
	 * Caches the looked-up views in the convert view's tag. gridViewDeviceName is only looked up
	 * in grid mode and stays null for list rows.
	 */
	class ViewHolder {
		RelativeLayout parentLayout;
		ImageView deviceBg;
		TextView deviceStatus;
		TextView deviceName;
		TextView gridViewDeviceName;
	}
}
