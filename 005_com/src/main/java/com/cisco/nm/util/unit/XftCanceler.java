package com.cisco.nm.util.unit;

/**
 * An instance of this class can be passed in to the XftFileRunner when it is running a function.  The canceled boolean can then
 * be set to true such that the function can be canceled.
 */
public class XftCanceler {

  /**
   * Volatile so that a cancel made on another thread is seen by the thread polling
   * isCanceled.
   */
  private volatile boolean canceled = false;

  public XftCanceler() {
    canceled = false;
  }

  /**
   * Has cancel been requested for this xft test run?
   * @return true once cancel has been called
   */
  public boolean isCanceled() {
    return canceled;
  }

  /**
   * Set the cancel state to true
   */
  public void cancel() {
    canceled = true;
  }
}
