/*
 * A full-screen popup that lists strings through a PopWindowAdapter, slides the list panel in and
 * fades a background in when shown, and reverses both before it closes. The constructors store
 * style and the icon flag, then init inflates the layout, wires the adapter and click listeners,
 * and sizes the window to fill its parent. Both show methods build the slide-in animation once and
 * keep it in listShow, and myDismiss does the same for listHide. The real dismiss runs in the end
 * callback of listHide. Taps on the root view and on the back text both go through myDismiss
 * rather than closing at once.
 */
package com.fq.android.fangtai.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.PopWindowAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class MyFamilyPopupWindow extends PopupWindow {

	private View view;
	private View itemsView;
	private View bg;
	private ListView listView;
	private PopWindowAdapter adapter;
	private Context mContext;
    private  boolean  isShowIcon =  false;
    /**
     * Style 1 pins the list to the top with side padding and makes the panel slide from above; any
     * other value makes it slide from below.
     */
    private  int   style =   0;
    private TextView backTv;

	/**
	 * The fields are set before init because initView reads style to choose the list layout.
	 */
	public MyFamilyPopupWindow(Activity context, List<String> list, int style,
                               PopWindowAdapter.OnItemClickListener listener) {
        this.style = style;
        init( context, list, listener );
	}
	public MyFamilyPopupWindow(Activity context, List<String> list, int style, boolean isShowIcon,
                               PopWindowAdapter.OnItemClickListener listener) {
        this.style = style;
        this.isShowIcon = isShowIcon;
        init( context, list, listener );
    }

	public MyFamilyPopupWindow(Activity context, List<String> list,PopWindowAdapter.OnItemClickListener listener) {
		init( context,list,listener );
	}

	private void init(Activity activity, List<String> list, PopWindowAdapter.OnItemClickListener listener) {
		initView( activity, list,listener );
		// mContext comes from the inflated view and stays null only if inflation returned nothing.
		if (view != null) {
			mContext = view.getContext();
		}
		this.setContentView( view );
		this.setWidth( ViewGroup.LayoutParams.MATCH_PARENT );
		this.setHeight( ViewGroup.LayoutParams.MATCH_PARENT );
		this.setFocusable( false );
	}

	private void initView(Activity activity, List<String> list, PopWindowAdapter.OnItemClickListener listener) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		// With a null parent, the root layout params in the XML are not applied, so the window's
		// width and height set in init decide its size.
		view = inflater.inflate( R.layout.view_family_popwindow, null );

		itemsView = view.findViewById( R.id.popwindow_items );
		listView = (ListView) view.findViewById( R.id.view_popwindow_list );
		backTv = (TextView) view.findViewById(R.id.back_tv);
		backTv.setText(view.getContext().getString(R.string.back));

		// For style 1 the list gets 100 px of padding on each side and is top-aligned; the
		// RelativeLayout params only take effect if the list's parent is a RelativeLayout.
		if(style==1){
			listView.setPadding( 100,0,100,0 );
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.addRule( RelativeLayout.ALIGN_PARENT_TOP );
			listView.setLayoutParams(params);
		}

		bg = view.findViewById( R.id.view_popwindow_bg );
		adapter = new PopWindowAdapter( activity,true );
		// A value of -1 starts with no family entry marked as selected.
		adapter.setFamilySelect( -1);


		view.setOnClickListener( new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				VdsAgent.onClick(this, v);
				myDismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		} );

		backTv.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				VdsAgent.onClick(this, v);
				myDismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		// The rows are set before the adapter is attached, so the first layout already has them.
		adapter.setData( list );
		listView.setAdapter( adapter );
		adapter.setOnItemClickListener( listener );

	}

	/**
	 * Replaces the rows and refreshes the list. Do not call it after clear(), which sets the
	 * adapter to null.
	 */
	public void setData(List<String> list) {
		this.adapter.setData( list );
		adapter.notifyDataSetChanged();

	}

	/**
	 * Start and end are fractions of the panel's own height. From -1 the panel starts one full
	 * height above its place (style 1), from 1 one height below, and in both cases it moves to 0.
	 */
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		if(style==1 && listShow==null){
			listShow = getTranslateAnimation(-1,0);
		}else{
			if(listShow == null){
				listShow = getTranslateAnimation(1,0);
			}
		}
		itemsView.startAnimation(listShow);
		bg.startAnimation( getAlphaAnimation(0f,1f) );
		super.showAtLocation( parent, gravity, x, y );
	}

	@Override
	public void showAsDropDown(View parent, int x, int y, int gravity) {

		if(style==1 && listShow==null){
			listShow = getTranslateAnimation(-1,0);
		}else{
			if(listShow == null){
				listShow = getTranslateAnimation(1,0);
			}
		}


		itemsView.startAnimation(listShow);
		bg.startAnimation( getAlphaAnimation(0f,1f) );
		// Above API 18 the window is placed with showAtLocation using the given gravity instead of
		// being anchored under parent. On older versions it uses the anchored drop-down with the x
		// and y offsets, and gravity is not used.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
			if(!(this instanceof PopupWindow)) {
				super.showAtLocation(parent, gravity, x, y);
			}else{
				VdsAgent.showAtLocation( (PopupWindow) this, parent, gravity, x, y );
			}

		} else {
			if(!(this instanceof PopupWindow)) {
				super.showAsDropDown(parent, x, y);
			}else{
				VdsAgent.showAsDropDown( (PopupWindow) this, parent, x, y );
			}
		}



	}

	/**
	 * ==========================================================================
	 * 播放收起动画，结束后关闭弹窗
	 * ===========================================================================
	 */
	public void myDismiss() {
		// listHide mirrors listShow: the panel moves from 0 to -1 (up, style 1) or from 0 to 1
		// (down).
		if(style==1 && listHide==null){
			listHide = getTranslateAnimation(0,-1);
		}else{
			if(listHide == null){
				listHide = getTranslateAnimation(0,1);
			}
		}


		// The listener is set again on every call. dismiss() runs only when the slide-out ends, so
		// the window stays visible for the 250 ms of the animation.
		listHide.setAnimationListener( new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				dismiss();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		} );
		itemsView.startAnimation( listHide );
		// The fade uses the same 250 ms as the slide, so the background and the panel finish
		// together.
		bg.startAnimation( getAlphaAnimation(1f,0f) );
	}

    public void notifyDataSetChanged() {
		adapter.notifyDataSetChanged();
    }

	/**
	 * ==========================================================================
	 * 获取纵向平移动画
	 * ===========================================================================
	 */
	public Animation getTranslateAnimation(float start, float end) {
		// X stays at 0 and only Y moves, measured in the view's own height. For example, start 1
		// and end 0 on a 400 px panel moves it from a 400 px offset to 0.
		TranslateAnimation ta = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
				0f, Animation.RELATIVE_TO_SELF, start,
				Animation.RELATIVE_TO_SELF, end );
		ta.setDuration( 250 );

		return ta;
	}
	/**
	 * ==========================================================================
	 * 获取透明度变化动画
	 * ===========================================================================
	 */
	Animation listShow,listHide;
	public Animation getAlphaAnimation(float start,float end) {
		AlphaAnimation alphaAnimation = new AlphaAnimation( start, end);
		alphaAnimation.setDuration( 250 );

		return alphaAnimation;
	}
	/**
	 * ==========================================================================
	 * 释放视图、适配器和动画
	 * ===========================================================================
	 */
	 public  void  clear(){
		 // After this, setData, notifyDataSetChanged and getAdapter deal with a null adapter, so
		 // call clear only when the popup is no longer used. The animations are rebuilt if the
		 // popup is shown or dismissed again.
		 view  = null;
		 adapter = null;
		 listShow=null;
		 listHide = null;
	 }
	 public   PopWindowAdapter  getAdapter(){
	   return  adapter;
	 }
}
