/*
 * Drives swipe gestures on a card list through ItemTouchHelper: a finished swipe either passes the
 * position to a SwipeItemTouchCallback listener or, when none was given, moves the item inside the
 * adapter's own list. onSwiped sets a flag that clearView reads once the gesture ends, so
 * clearView can tell a completed swipe from a cancelled one, then reset the flag. The first
 * constructor sets only the listener and the second only the adapter, so the constructor used
 * picks the path. onChildDraw moves and tilts the card while it is dragged.
 */
package com.fq.android.fangtai.view.card;

import android.app.Activity;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;

import com.fq.android.fangtai.view.adapter.base.RCBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片滑动回调
 */
public class SimpleItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {
  // 滑动成功
  private boolean isSwipeSuccess = false;
  /**
   * Static, so every instance shares it, and each constructor overwrites it with half the display
   * width; it scales the tilt in onChildDraw.
   */
  private static float S_H_VALUE = 580;
  /**
   * Used only when mCallBack is null, which holds only for the adapter constructor.
   */
  private RCBaseAdapter mAdapter;
  // true:可循环取列表数据，不能循环的话，数据删除后，会被移除列表，false：不能循环取列表，列表不可轮转。
  private boolean isEnableLoop = true;

  private Activity mContext;
  private SwipeItemTouchCallback mCallBack;
  /**
   * Replaced in onSwiped by the list the adapter returns, so the remove and add below act on that
   * list rather than on this initial empty one.
   */
  private List<T> mDataList = new ArrayList<>();

  /**
   * 是否只支持向左滑动
   */
  private boolean isOnlyLeftSwipe = false;

  /**
   * 设置是否只能向左滑动
   *
   * @param leftSwip boolean
   *                 true-只能向左滑动, false-两个滑动都支持
   */
  public void setOnlyLeftSwipe(boolean leftSwip) {
    this.isOnlyLeftSwipe = leftSwip;
  }

  public interface SwipeItemTouchCallback {
    void swipeDelSuccess(int removePosition);

    void swipeDelCancel(int cancelPosition);
  }

  public SimpleItemTouchHelperCallback(Activity context, SwipeItemTouchCallback callBack) {
    this.mCallBack = callBack;
    this.mContext = context;
    // Integer division happens before the float assignment, so a 1081 px wide display gives 540.
    S_H_VALUE = context.getWindowManager().getDefaultDisplay().getWidth() / 2;
  }

  public SimpleItemTouchHelperCallback(Activity context, RCBaseAdapter adapter) {
    this.mContext = context;
    S_H_VALUE = context.getWindowManager().getDefaultDisplay().getWidth() / 2;
    this.mAdapter = adapter;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // 不支持拖动
    final int dragFlags = 0;
    // 左右滑动都支持
    int swipeFlag = ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT;
    if (isOnlyLeftSwipe) {
      // 只支持向左滑动
      swipeFlag = ItemTouchHelper.LEFT;
    }
    // Drag flags stay zero, so only the swipe directions chosen above are packed into the result.
    return makeMovementFlags(dragFlags, swipeFlag);
  }

  @Override
  public boolean isLongPressDragEnabled() {
    return true;
  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    return true;
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    return true;
  }

  /**
   * 滑动成功，移除当前数据
   *
   * @param viewHolder
   * @param direction
   */
  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    //侧滑事件,更新数据和删除ItemView
    int position = viewHolder.getAdapterPosition();
    // With a listener the item is left untouched here and the listener owns removing it.
    if (mCallBack != null) {
      mCallBack.swipeDelSuccess(position);
    } else {
      // The cast is unchecked; the list must hold T or later reads will fail.
      mDataList = (List<T>) mAdapter.getRCAdapterDataList();
      T t = mDataList.remove(position);
      // Example with [A, B, C] and position 2: C is removed and, with looping on, put back at
      // index 0 giving [C, A, B]; with looping off the list becomes [A, B].
      if (isEnableLoop) {
        // 可以一直滑动
        mDataList.add(0, t);
      }
      mAdapter.notifyDataSetChanged();
    }
    // Set on both paths so the clearView call that follows skips the cancel handling.
    isSwipeSuccess = true;
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    int position = viewHolder.getAdapterPosition();
    // No swipe completed: the listener is told of the cancel, or the adapter is refreshed so the
    // card returns to its place.
    if (!isSwipeSuccess) {
      if (mCallBack != null) {
        mCallBack.swipeDelCancel(position);
      } else {
        try {
          mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
      }
    } else {
      // Reset so the next gesture starts as not swiped.
      isSwipeSuccess = false;
    }
  }

  @Override
  public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                              float dX, float dY, int actionState, boolean isCurrentlyActive) {
    super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
  }

  @Override
  public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                          int actionState, boolean isCurrentlyActive) {
    // super.onChildDraw is not called, so the steps below are the only movement applied; rotation
    // is dX / S_H_VALUE * 8 degrees, e.g. with S_H_VALUE 540 a drag of dX = -270 tilts the card -4
    // degrees.
    Log.e("STCALLBACK", "actionState==" + actionState + ",isCurrentlyActive==" + isCurrentlyActive);
    // 设置平移距离
    // 侧滑的过程中给Item设置倾斜角
    viewHolder.itemView.setRotation((dX / S_H_VALUE) * 8);
    viewHolder.itemView.setTranslationX(dX);
    viewHolder.itemView.setTranslationY(dY);
  }


  /**
   * 设置是否循环滑动列表;true: 可以一直滑动,false：只在已有的数据里面滑动.
   *
   * @param enableLoop
   */
  public void setEnableLoop(boolean enableLoop) {
    // Read only on the adapter path of onSwiped; with a listener it has no effect.
    isEnableLoop = enableLoop;
  }
}
