package com.fq.android.fangtai.view.togglebutton.facebook.rebound;

/**
 * Listener for changes of a spring's state and position.
 */
public interface SpringListener {

  /**
   * Called whenever the spring position is updated.
   */
  void onSpringUpdate(Spring spring);

  /**
   * Called when the spring activate.
   */
  void onSpringActivate(Spring spring);

  /**
   * Called when the spring reaches its resting state.
   */
  void onSpringAtRest(Spring spring);

  /**
   * Called when the end state of the spring has changed.
   */
  void onSpringEndStateChange(Spring spring);
}
