/*
 * Binds orders to read-only item_order_confirm rows with no click handling: type and status codes
 * become Chinese labels, and name, image, price, quantity, cost, start time and address are copied
 * into text views.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.OrderAllModel;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.List;

public class OrderConfirmAdapter<T extends OrderAllModel> extends CommonAdapter<T> {

	public OrderConfirmAdapter(Context context, List<T> list) {
		super(R.layout.item_order_confirm, list);
	}

	@Override
	public void convert(final RecyclerViewHolder holder, final T item, int position) {
		TextView type_textview = holder.getView(R.id.type_textview);
		TextView status_textview = holder.getView(R.id.status_textview);
		ImageView res_imageview = holder.getView(R.id.img);
		TextView name_textView = holder.getView(R.id.name_textView);
		TextView price_textview = holder.getView(R.id.price_textview);
		TextView num_textview = holder.getView(R.id.num_textview);
		TextView cost_textview = holder.getView(R.id.cost_textview);

		TextView starttime_textview = holder.getView(R.id.starttime_textview);
		TextView address_textview = holder.getView(R.id.address_textview);

		String url = item.getImg_url();
		String name = item.getName();
		String type = item.getType();
		String status = item.getStatus();
		String price = item.getPrice();
		String num = item.getNum();
		String cost = "";
		// An empty cost shows as "￥0"; a null cost would throw here, since equals is called on it.
		if(item.getCost().equals("")){
			cost = "0";
		}else{
			cost = item.getCost();
		}
		String rate = item.getRate();
		String total_price = item.getTotal_price();

		// Unknown type codes leave the recycled label, as for status below.
		if(type.equals("1")){
			type_textview.setText("课程");
		}else if(type.equals("2")){
			type_textview.setText("积分商品");
		}else if(type.equals("3")){
			type_textview.setText("现金商品");
		}

		// Only these eight codes get a label. Unknown codes keep the status text from
		// the recycled row.
		if(status.equals("NEW")){
			status_textview.setText("待支付");
		}else if(status.equals("PAD")){
			status_textview.setText("待发货");
		}else if(status.equals("SHIP")){
			status_textview.setText("待收货");
		}else if(status.equals("DON")){
			status_textview.setText("已完成");
		}else if(status.equals("ING")){
			status_textview.setText("退货中");
		}else if(status.equals("CAL")){
			status_textview.setText("已取消");
		}else if(status.equals("RFD")){
			status_textview.setText("已退货");
		}else if(status.equals("CLOSE")){
			status_textview.setText("已关闭");
		}

		ImageLoaderManager.getInstance().displayImage(url, res_imageview);
		name_textView.setText(name);
		price_textview.setText("\uffe5" + price);
		// Quantity is shown bare, with no prefix.
		num_textview.setText(num);
		cost_textview.setText("\uffe5" + cost);
		String time = "";
		// Both null and empty start times give an empty string; only a non-empty value reaches
		// TimeUtil.stampToDate2.
		if(item.getStarttime() != null){
			if(!item.getStarttime().equals("")) {
				time = TimeUtil.stampToDate2(item.getStarttime());
			}
		}
		starttime_textview.setText(time);
		// The two address parts are joined by two spaces; a null part prints as "null" through
		// string concatenation.
		address_textview.setText(item.getAddress1()+"  "+item.getAddress2());

	}

}
