/*
 * Worker run on a scheduler thread: it keeps asking its scheduler for the next EvalPair and
 * applies each one, ending when none comes back or stopTask has set the flag. Each nextEvalPair
 * call also tells the scheduler the previous pair finished.
 */
package com.cisco.nm.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class that is run in the thread pool.
 */
public class EvalTask implements Runnable {

  // Flag to stop task.
  private volatile boolean stopFlag;

  protected EvalScheduler _scheduler;
  protected int _taskNumber;
 
  private static Log cat = null;

  public EvalTask(EvalScheduler scheduler, int taskNumber) {
    _scheduler = scheduler;
    _taskNumber = taskNumber;

    stopFlag = false;

    if (cat == null) { cat = LogFactory.getLog(getClass().getName()); }
  }

  public int taskNumber() { return _taskNumber; }

  public void run() {
    if (cat.isDebugEnabled()) {
      cat.debug("Evaluation task " + this + " started.");
    }

    EvalPair ep = _scheduler.nextEvalPair(this);
    // A null pair means no work came before the timeout and the scheduler has already deregistered
    // this task.
    while ((ep != null) && (!stopFlag)) {
      ep.apply();
      ep = null;
      if (!stopFlag) {
        ep = _scheduler.nextEvalPair(this);
      }
    }
    if (cat.isInfoEnabled()) {
      cat.info("Evaluation task " + this + " exiting.");
    }
  }

  /** Stop task. */
  public void stopTask()
  {
    stopFlag = true;
  }

  public String toString()
  {
    // The number is shown one-based, as in the thread name.
    return "EvalTask(" + _scheduler.name() + "," + (_taskNumber+1) + ")";
  }

}
