package com.fq.android.fangtai.view.togglebutton.facebook.rebound;

/**
 * An implementation of the SpringLooper interface which does not loop continuously but
 * only steps when you ask it to.
 */
public class SteppingLooper extends SpringLooper {

  private boolean mStarted;
  private long mLastTime;

  /**
   * Begin the SteppingLooper. This must be called before calls to [step] are made.
   */
  @Override
  public void start() {
    mStarted = true;
    // Time restarts from zero on every start, so step times are relative to that start, not to the
    // wall clock.
    mLastTime = 0;
  }

  /**
   * Advance the SpringSystem managed by this looper a single step
   * @param timeStep the time step to advance by.
   *
   * @return true if the SpringSystem is at rest, false otherwise.
   */
  public boolean step(long timeStep) {
    if (mSpringSystem == null || !mStarted) {
      // Before start or after stop this reports not idle and leaves the spring system untouched.
      return false;
    }

    // Time is the running sum of steps: two steps of 16 call loop(16), then loop(32).
    long time = mLastTime + timeStep;

    mSpringSystem.loop(time);
    mLastTime = time;
    return mSpringSystem.getIsIdle();
  }

  /**
   * Stop the SteppingLooper. This will prevent any calls to [step] from operating.
   */
  @Override
  public void stop() {
    mStarted = false;
  }
}
