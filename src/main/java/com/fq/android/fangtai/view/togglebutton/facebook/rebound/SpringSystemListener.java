package com.fq.android.fangtai.view.togglebutton.facebook.rebound;

/**
 * Listener for SpringSystem loop events.
 */
public interface SpringSystemListener {
  /**
   * Called when the SpringSystem begins processing its springs during
   * a loop step.
   */
  void onBeforeIntegrate(BaseSpringSystem springSystem);

  /**
   * Called when the SpringSystem completes processing its springs during
   * a loop step.
   */
  void onAfterIntegrate(BaseSpringSystem springSystem);
}
