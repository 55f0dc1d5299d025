/*
 * Binds shopping-cart items to item_order_confirm2 rows showing product name, description tag,
 * price with the fullwidth yuan sign, an "X"-prefixed quantity and the product image loaded via
 * ImageLoaderManager.getInstance().
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ShoppingCartModel2;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.List;

public class OrderConfirmAdapter2<T extends ShoppingCartModel2> extends CommonAdapter<T> {

	public OrderConfirmAdapter2(Context context, List<T> list) {
		// Only the layout and list are passed on; rows carry no click listeners.
		super(R.layout.item_order_confirm2, list);
	}

	@Override
	public void convert(final RecyclerViewHolder holder, final T item, int position) {
		TextView name_textview = holder.getView(R.id.name_textview);
		TextView tag_textview = holder.getView(R.id.tag_textview);
		TextView price_textview = holder.getView(R.id.price_textview);
		TextView number_textview = holder.getView(R.id.number_textview);
		ImageView img= holder.getView(R.id.img);

		name_textview.setText(item.getProduct_name());
		tag_textview.setText(item.getDescription());
		price_textview.setText("\uffe5"+item.getPrice());
		// The number is concatenated as is, so a quantity of 2 shows as "X2".
		number_textview.setText("X"+item.getNumber());

		ImageLoaderManager.getInstance().displayImage(item.getImg_url(), img);
	}

}
