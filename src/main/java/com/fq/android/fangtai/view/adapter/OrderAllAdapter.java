/*
 * Binds order summaries to item_order_all rows and routes the row's action buttons back to the
 * order list. convert maps the type code to a label and the status code to a status text plus up
 * to two buttons (textview3, textview4). Each button click builds an android.os.Message with a
 * numeric what code and sends it to the static OrderAllFragment.mhandler, while tapping the row
 * opens OrderDetailActivity. Views a status branch does not touch keep what the recycled row last
 * showed.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.OrderAllModel;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.OrderDetailActivity;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.frgmt.OrderAllFragment;

import java.util.List;

public class OrderAllAdapter<T extends OrderAllModel> extends CommonAdapter<T> {

	/**
	 * Needed for resources in convert and for starting the detail screen; the base class only
	 * receives the layout and list.
	 */
	private Context mcontext;

	public OrderAllAdapter(Context context, List<T> list) {
		super(R.layout.item_order_all, list);
		mcontext = context;
	}

	/**
	 * Type and status are compared with equals, so a null in either throws NullPointerException.
	 */
	@Override
	public void convert(final RecyclerViewHolder holder, final T item, int position) {
		RelativeLayout order_layout = holder.getView(R.id.order_layout);
		TextView type_textview = holder.getView(R.id.type_textview);
		TextView status_textview = holder.getView(R.id.status_textview);
		TextView name_textview = holder.getView(R.id.name_textview);
		ImageView res_imageview = holder.getView(R.id.img);
		TextView price_textview = holder.getView(R.id.price_textview);
		TextView num_textview = holder.getView(R.id.num_textview);
		TextView instruc_textview = holder.getView(R.id.instruc_textview);
		TextView cost_textview = holder.getView(R.id.cost_textview);
		TextView rate_textview = holder.getView(R.id.rate_textview);
		RelativeLayout pay_layout = holder.getView(R.id.pay_layout);
		TextView total_textview = holder.getView(R.id.total_textview);
		TextView textview1 = holder.getView(R.id.textview1);
		TextView textview3 = holder.getView(R.id.textview3);
		TextView textview4 = holder.getView(R.id.textview4);

		String url = item.getImg_url();
		String type = item.getType();
		String status = item.getStatus();
		String name = item.getName();
		String price = item.getPrice();
		String num = item.getNum();
		String instruc = item.getInstruction();
		String cost = item.getCost();
		String rate = item.getRate();
		String total_price = item.getTotal_price();

		// Only codes "1", "2" and "3" get a label (course, points item, cash item); any other code
		// leaves the recycled text.
		if(type.equals("1")){
			type_textview.setText("课程");
		}else if(type.equals("2")){
			type_textview.setText("积分商品");
		}else if(type.equals("3")){
			type_textview.setText("现金商品");
		}

		name_textview.setText(name);
		ImageLoaderManager.getInstance().displayImage(url, res_imageview);
		// U+FFE5 is the fullwidth yen/yuan sign; values are shown as given, with no number
		// formatting.
		price_textview.setText("\uffe5" + price);
		num_textview.setText("× " + num);
		instruc_textview.setText(instruc);
		cost_textview.setText("\uffe5" + cost);
		rate_textview.setText("\uffe5" + rate);

		total_textview.setText("\uffe5" + total_price);

		// NEW (awaiting payment) shows both buttons: textview3 outlined red for cancel, textview4
		// filled red for pay now.
		if(status.equals("NEW")){
				pay_layout.setVisibility(View.VISIBLE);
				status_textview.setText("待支付");
				textview3.setVisibility(View.VISIBLE);
				textview3.setText("取消订单");
				textview4.setText("立即支付");
				textview4.setVisibility(View.VISIBLE);
				textview3.setBackground(mcontext.getResources().getDrawable(R.drawable.btn_radius_bg_red3));
				textview3.setTextColor(mcontext.getResources().getColor(R.color.icon_red));
				textview4.setBackground(mcontext.getResources().getDrawable(R.drawable.btn_radius_bg_red));
				textview4.setTextColor(mcontext.getResources().getColor(R.color.white));

			// Cancel sends what 1 with the order number as obj.
			textview3.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					Message message = new Message();
					message.obj = item.getOrdernumber();
					message.what = 1;
					OrderAllFragment.mhandler.sendMessage(message);
				}
			});
			// Pay sends what 5; the order number and total price travel in a Bundle under
			// "OrderNumber" and "TotalPrice" instead of obj.
			textview4.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					Message message = new Message();
					message.what = 5;
					Bundle bundle = new Bundle();
					bundle.putString("OrderNumber",item.getOrdernumber());
					bundle.putString("TotalPrice",item.getTotal_price());
					message.setData(bundle);
					OrderAllFragment.mhandler.sendMessage(message);
				}
			});
		}else
		if(status.equals("PAD")){//已支付
			pay_layout.setVisibility(View.VISIBLE);
			textview3.setVisibility(View.GONE);
			// Type "2" (points purchase) gets no refund button; its label, style and listener are
			// still set.
			if(type.equals("2")){//积分商城不能退款
				textview4.setVisibility(View.GONE);
			}else{
				textview4.setVisibility(View.VISIBLE);
			}
			textview4.setText("申请退款");
			textview4.setBackground(mcontext.getResources().getDrawable(R.drawable.btn_radius_bg_red));
			textview4.setTextColor(mcontext.getResources().getColor(R.color.white));
			status_textview.setText("待发货");

			// Refund request sends what 3 with the order number.
			textview4.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					Message message = new Message();
					message.obj = item.getOrdernumber();
					message.what = 3;
					OrderAllFragment.mhandler.sendMessage(message);
				}
			});

		}else
		if(status.equals("SHIP")){//已发货
			// SHIP shows textview1 emptied and the total, hides both buttons, yet still labels
			// them and attaches cancel (what 1) and confirm receipt (what 2) listeners; pay_layout
			// visibility is not set here.
			textview1.setVisibility(View.VISIBLE);

			total_textview.setVisibility(View.VISIBLE);
			textview3.setVisibility(View.GONE);
			textview4.setVisibility(View.GONE);
			textview1.setText("");
			textview3.setText("取消订单");
			textview4.setText("确认收货");

			status_textview.setText("待收货");
			textview3.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					Message message = new Message();
					message.obj = item.getOrdernumber();
					message.what = 1;
					OrderAllFragment.mhandler.sendMessage(message);
				}
			});
			textview4.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					Message message = new Message();
					message.obj = item.getOrdernumber();
					message.what = 2;
					OrderAllFragment.mhandler.sendMessage(message);
				}
			});

		}else
		if(status.equals("DON")){//交易完成
			// DON (completed) offers only delete order, styled outlined red like the cancel
			// button, and sends what 4.
			pay_layout.setVisibility(View.VISIBLE);
			textview3.setVisibility(View.GONE);
			textview4.setText("删除订单");
			textview4.setVisibility(View.VISIBLE);
			status_textview.setText("已完成");
			textview4.setBackground(mcontext.getResources().getDrawable(R.drawable.btn_radius_bg_red3));
			textview4.setTextColor(mcontext.getResources().getColor(R.color.icon_red));

			textview4.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					Message message = new Message();
					message.obj = item.getOrdernumber();
					message.what = 4;
					OrderAllFragment.mhandler.sendMessage(message);
				}
			});


		}else
		if(status.equals("ING")){//退货中
			// The returning, refunded, cancelled and closed states only set a label and hide both
			// buttons; pay_layout keeps its recycled visibility.
			status_textview.setText("退货中");
			textview3.setVisibility(View.GONE);
			textview4.setVisibility(View.GONE);
		}else
		if(status.equals("RFD")){//已退货
			status_textview.setText("已退货");
			textview3.setVisibility(View.GONE);
			textview4.setVisibility(View.GONE);

		}else
		if(status.equals("CAL")){//已取消
			status_textview.setText("已取消");
			textview3.setVisibility(View.GONE);
			textview4.setVisibility(View.GONE);
		}else
		if(status.equals("CLOSE")){//已关闭
			status_textview.setText("已关闭");
			textview3.setVisibility(View.GONE);
			textview4.setVisibility(View.GONE);
		}else{
			// Unrecognised codes show the raw status string with no buttons.
			status_textview.setText(status);
			textview3.setVisibility(View.GONE);
			textview4.setVisibility(View.GONE);
		}

		// The detail screen receives the order number and status as "OrderNumber" and "Status"
		// extras; the listener is replaced on every bind, so it refers to the current item.
		order_layout.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				Intent intent = new Intent(mcontext, OrderDetailActivity.class);
				intent.putExtra("OrderNumber", item.getOrdernumber());
				intent.putExtra("Status", item.getStatus());
				mcontext.startActivity(intent);
			}
		});

	}

}
