/*
 * Holds the layout values and icons of an expandable menu (origin point, folded and unfolded
 * sector radii, mode icons) together with a three-value state. getStateBitmap turns that state
 * into the icon the menu shows.
 */
package com.fq.android.fangtai.view.sterilizerbookingview;

public class ExtendMenu {
	
	private int curState=STATE_NORMAL;
	
	public static final int STATE_NORMAL=1;
	public static final int STATE_EXTEND=2;
	public static final int STATE_DELETE=3;
	
	/**
	 * 原点的位置
	 */
	public int bottomX,bottomY;
	public int unExtendSectorR;
	public int extendSectorR;
	public SterilizerModeIcon warmBitmap;
	public SterilizerModeIcon disinfectionBitmap;
	//拖拽状态时的bitmap
	public SterilizerModeIcon disinfectionDragBitmap;
	
	
	public SterilizerModeIcon dryingBitmap;
	public SterilizerModeIcon stateAddBitmap;
	public SterilizerModeIcon stateCloseBitmap;
	public SterilizerModeIcon stateDeleteBitmap;
	
	public void doDestory(){
		
	}
	
	
	
	/**
	 * Normal shows the add icon, extended shows the close icon and delete shows the delete icon.
	 * Any other value falls back to the add icon.
	 */
	public SterilizerModeIcon getStateBitmap(){
		SterilizerModeIcon stateBitmap=null;
		switch (curState) {
		case STATE_NORMAL:
			stateBitmap=stateAddBitmap;
			break;

		case STATE_EXTEND:
			stateBitmap=stateCloseBitmap;
			break;
		case STATE_DELETE:
			stateBitmap=stateDeleteBitmap;
			break;
		default:
			stateBitmap=stateAddBitmap;
			break;
		}
		return stateBitmap;
	}
}
