/*
 * Builds the home screen's right-hand menu: a shopping list shown as an expandable list with one
 * group per recipe and one child row per main material. The adapter reads the BuyListManager
 * singleton every time the list asks for data, so calling notifyDataSetChanged in onResume or
 * after clearing is what brings the view in line with the manager. Tapping a recipe header opens
 * its course detail, tapping a material toggles its exist flag in place, and onStop persists the
 * list with saveBuyList.
 */
package com.fq.android.fangtai.homemenu;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.OLCourseDetailActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.widgets.CustomDialog;
import com.fq.fangtai.entity.MainMaterial;
import com.fq.fangtai.entity.Recipe;
import com.fq.fangtai.util.BuyListManager;

public class HomeRightMenuView {
	private LinearLayout mView;
	private ExpandableListView mListView;
	protected Context mContext;
	/**
	 * Holds no copy of the data; every count and item comes straight from BuyListManager.
	 */
	private BuyListAdapter mAdapter;
	
	public View getView() {
		return mView;
	}
	
	public HomeRightMenuView(Context context) {
		this.mContext = context;
		mView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.menu_home_right, null);
		mListView = (ExpandableListView) mView.findViewById(R.id.lv_buylist_view);
	
		
		mAdapter = new BuyListAdapter();
		mListView.setAdapter(mAdapter);
		
		// The clear button does nothing when the list is empty; otherwise it builds a confirm
		// dialog whose OK clears the list, saves it so the cleared state persists, and refreshes
		// the adapter. The cast requires mContext to be an Activity.
		mView.findViewById(R.id.ibtn_buylist_repie).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(BuyListManager.getInstacne().getListCount() != 0) {
			 	 final  CustomDialog dialog = new CustomDialog((android.app.Activity) mContext);
			 	 dialog.setTitle("是否清空购物列表");
				 dialog.setPositiveListener(R.string.btn_sure, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						BuyListManager.getInstacne().clearList();
						BuyListManager.getInstacne().saveBuyList();
						dialog.dismiss();
						// Without this refresh the view would keep drawing the old groups until
						// something else triggers a reload.
						mAdapter.notifyDataSetChanged();
					}
				});
				dialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			  }
				 
			}
		});
	}
	
	public void onResume() {
		if(mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		
	}
	
	/**
	 * Material toggles made in the adapter only change objects in memory, so this save is what
	 * persists them.
	 */
	public void onStop() {
		BuyListManager.getInstacne().saveBuyList();
	}
	
	class BuyListAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
		BuyListManager mBuyListMager;
		
		public BuyListAdapter() {
			mBuyListMager = BuyListManager.getInstacne();
		}
		
		@Override
		public int getGroupCount() {
			return mBuyListMager.getListCount();
		}

		@Override
		public int getChildrenCount(int Position) {
			// The group position is used as the key for getRecipeById, so it must be below
			// getListCount.
			return mBuyListMager.getRecipeById(Position).getMainMaterials().size();
		}

		@Override
		public Object getGroup(int Position) {
		
			return mBuyListMager.getRecipeById(Position);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
		
			return mBuyListMager.getRecipeById(groupPosition).getMainMaterials().get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			// IDs are plain positions and hasStableIds returns false, so they do not follow an
			// item when the list changes.
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {  //指示底层数据更改时，各自的ID是否保持不变，ID在映射到特定对象时起着重要作用。
			return false;
		}

		//扩展列表里的每一项作为一个父Item被绘制
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,	View convertView, ViewGroup parent) {
			//保证父列表永远被展开
			if (!isExpanded) {
				// Expanding any collapsed group as it is drawn keeps every recipe's materials
				// visible, so the user cannot collapse a header.
				mListView.expandGroup(groupPosition);
			}
			if(convertView == null) {
				convertView =  View.inflate(mContext, R.layout.item_buylist_head_view, null);
			}
			Recipe recipe = (Recipe) getGroup(groupPosition);
			((TextView)convertView.findViewById(R.id.tv_buylist_name)).setText(recipe.getName());
			((TextView)convertView.findViewById(R.id.tv_buylist_des)).setText(recipe.getRecipeDes());
			ImageManager.getInstance().displayImage((ImageView)convertView.findViewById(R.id.img_recipe_head), recipe.getPhoto(),0);
			// The recipe is stored as the header row's tag so onClick can read it back; a recycled
			// view gets the current recipe on each bind.
			convertView.findViewById(R.id.ll_buylist_head_item).setTag(recipe);
			convertView.findViewById(R.id.ll_buylist_head_item).setOnClickListener(this);
			return convertView;
		}

		//扩展列表里的每一项作为一个子Item被绘制
		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			if(convertView == null) {
				convertView =  View.inflate(mContext, R.layout.item_buylist_body_view, null);
			}
			MainMaterial materal = (MainMaterial) getChild(groupPosition, childPosition);
			((TextView) convertView.findViewById(R.id.tv_cook_name)).setText(materal.getName());
			((TextView)convertView.findViewById(R.id.tv_cook_liang)).setText(materal.getWeight());
			// Colours are reset on every bind, since a recycled row may still show the previous
			// material's state.
			isItemSelected(materal.isExist(), convertView);
			convertView.setOnClickListener(this);
			convertView.setTag(materal);
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Returning false leaves child selection to the click listener set on each row rather
			// than the list itself.
			return false;
		}
		
		public void isItemSelected (boolean selected,View v) {
			// Colours are ARGB: when the material's exist flag is true, the text gets 0xDD777777,
			// a mostly opaque grey, and v_cook_select_line becomes visible; when it is false, the
			// text is opaque white 0xFFFFFFFF and the line is GONE.
			int textColor = selected?0xDD777777:0xFFFFFFFF;
			((TextView) v.findViewById(R.id.tv_cook_name)).setTextColor(textColor);
			((TextView)v.findViewById(R.id.tv_cook_liang)).setTextColor(textColor);
			v.findViewById(R.id.v_cook_select_line).setVisibility(selected?View.VISIBLE:View.GONE);
		}
		
		@Override
		public void onClick(View v) {
			// Header rows are recognised by ID; any other view is a child row whose tag is a
			// MainMaterial. Toggling changes the shared material object and repaints just that
			// row, and the change is only saved when onStop calls saveBuyList.
			if(v.getId() == R.id.ll_buylist_head_item) {
				Recipe recipe = (Recipe) v.getTag();
				Intent intent = new Intent(mContext, OLCourseDetailActivity.class);
				// The recipe's ID is sent as the courseId extra.
				intent.putExtra("courseId", recipe.getId());
				mContext.startActivity(intent);
			}else {
				MainMaterial materal = (MainMaterial) v.getTag();
				materal.setExist(!materal.isExist());
				isItemSelected(materal.isExist(), v);
			}
		}
		
	}
	
}
