/*
 * Runs Runnables from the ThreadManager on this thread until getNextRunnable returns null,
 * carrying on past exceptions a task throws.
 */
package com.cisco.nm.lib.snmp.lib.timer;

class MyDispatcher implements Runnable {
    public static final Class _Class = MyDispatcher.class;
    ThreadManager  _tmgr;
    Thread    _mythread;

    MyDispatcher(ThreadManager mgr) {
	_tmgr = mgr;
    }


    public void run() {
	Runnable it;
	_mythread = Thread.currentThread();
	try {
	    for (;;) {
		try {
		    for (;;) {
			if ((it = _tmgr.getNextRunnable()) == null)
			    break;
			it.run();
		    }
		    break;
		} catch (Exception e) {
		    // we ignore and keep dispatching
		}
	    }
	} finally {
	    // Decrements the manager's thread count however the loop ends.
	    _tmgr.signalExiting(this);
	}
    }
}
