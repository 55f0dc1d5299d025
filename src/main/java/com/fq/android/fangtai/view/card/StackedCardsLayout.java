/*
 * Places every adapter item at one shared centred spot, so items added later are drawn on top,
 * then shifts and tilts the last cards so the list looks like a stack. CardConfig holds static
 * values shared by all layouts; initConfig must run before a layout pass for new values to take
 * effect.
 */
package com.fq.android.fangtai.view.card;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * 自定义层叠卡片列表视图排版规则
 */
public class StackedCardsLayout extends RecyclerView.LayoutManager {
  @Override
  public RecyclerView.LayoutParams generateDefaultLayoutParams() {
    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
        RecyclerView.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    super.onLayoutChildren(recycler, state);

    //将View从屏幕中移除掉
    detachAndScrapAttachedViews(recycler);
    // Every item is fetched and laid out, not only the visible top cards.
    int itemCount = getItemCount();
    for (int i = 0; i < itemCount; i++) {
      // 这里我们获取的view
      View view = recycler.getViewForPosition(i);
      addView(view);
      // 测量View
      measureChildWithMargins(view, 0, 0);
      // 父类提供了方便的方法我们通过子View布局的宽高信息计算child需要的总的使用空间
      int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
      // The centring is by halving the free space; e.g. a 1080 px wide layout and a 900 px card
      // give a left edge of 90.
      int heightSpace = getWidth() - getDecoratedMeasuredHeight(view) + 40;

      // 实际的布局，getLeft等函数的结果是从这个方法中拿到的。
      layoutDecorated(view, widthSpace / 2, heightSpace / 2,
          widthSpace / 2 + getDecoratedMeasuredWidth(view),
          heightSpace / 2 + getDecoratedMeasuredHeight(view));

      // 当前显示的位置
      int dexValue = i - (itemCount - CardConfig.MAX_SHOW_COUNT) + 1;
      // dexValue numbers the last MAX_SHOW_COUNT cards from 1; with 5 items and a count of 3, i =
      // 2, 3, 4 give 1, 2, 3, so the topmost card (i = 4) gets the largest upward shift and no
      // rotation, and every card below the shown group gets a one-gap shift and 3 degrees. If
      // MAX_SHOW_COUNT exceeds 3, cards with dexValue above 3 match no branch and get no shift or
      // rotation here.
      if (i >= itemCount - CardConfig.MAX_SHOW_COUNT) {
        if (dexValue == 1) {
          // 实现层叠效果
          view.setTranslationY(-CardConfig.TRANS_Y_GAP * dexValue);
          // 实现披萨效果
          view.setRotation(3);
        } else if (dexValue == 2) {
          // 实现层叠效果
          view.setTranslationY(-CardConfig.TRANS_Y_GAP * dexValue);
          // 实现披萨效果
          view.setRotation(2);
        } else if (dexValue == 3) {
          // 实现层叠效果
          view.setTranslationY(-CardConfig.TRANS_Y_GAP * dexValue);
          // 实现披萨效果
          view.setRotation(0);
        }
      } else {
        // 实现层叠效果
        view.setTranslationY(-CardConfig.TRANS_Y_GAP * 1);
        // 实现披萨效果
        view.setRotation(3);
      }
    }
  }

  /**
   * 卡片叠加效果所需要配置的参数
   */
  public static class CardConfig {
    public static int MAX_SHOW_COUNT = 3;//最多显示多少张图片
    /**
     * The default 5 is used as pixels; after initConfig it holds dp converted to pixels, e.g. 5 dp
     * at density 3 gives 15.
     */
    public static int TRANS_Y_GAP = 5;//每一张卡片之间的偏移量
    public static int ROTATE_ANGLE_VALUE = 1;//图片角度值

    /**
     * Writes the shared statics, so it changes every StackedCardsLayout on its next layout pass.
     */
    public static void initConfig(Context context, int showCount, int gap, int rotateAngleValue) {
      //最多显示多少张图片
      MAX_SHOW_COUNT = showCount;
      // 每个卡片的Y偏移距离，达到堆叠效果
      TRANS_Y_GAP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gap,
          context.getResources().getDisplayMetrics());
      // 卡片的角度值
      ROTATE_ANGLE_VALUE = rotateAngleValue;
    }
  }
}
