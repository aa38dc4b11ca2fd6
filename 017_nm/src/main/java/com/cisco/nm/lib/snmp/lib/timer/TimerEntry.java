/*
 * One-shot timer: run calls the listener's handleTimerExpiredEvent once, then clears it, and a
 * null listener marks the entry inactive; _sleepTime holds the absolute expiry in milliseconds
 * that TimerManager's heap orders by.
 */
package com.cisco.nm.lib.snmp.lib.timer;

public class TimerEntry  implements Runnable {
    public static final Class _Class = TimerEntry.class;
    protected TimerExpiredEventListener _evtl;
    protected long	  _sleepTime;


    TimerEntry(TimerExpiredEventListener anEv, long aTime) {
	_evtl = anEv;
	_sleepTime = aTime;
    }

    public TimerExpiredEventListener getListener() {
	return _evtl;
    }

    public long getTime() {
	return _sleepTime;
    }

    public void run() {
	if (_evtl != null)
	    {
		try {
		    _evtl.handleTimerExpiredEvent(this);	
		} catch (Exception e) {
		    // completely ignored.
		}
		// Cleared even if the handler throws, so later runs do nothing.
		_evtl = null;
	    }
    }

    public boolean isActive() {
	return (_evtl != null);
    }

    /**
     * disables listener. To avoid calling a dead object !
     */
    public void disable() {
	_evtl = null;
    }

    /**
     * Also matches the listener itself, which removal by listener relies on.
     */
    public boolean equals(Object obj) {
	if ((this == obj) || (_evtl == obj))
	    return true;
	else
	    return false;
    }


    public String toString() {
	if (_evtl != null)
	    return new String("TimerListener = "
			      +_evtl+", Sleep until = "+_sleepTime);
	else
	    return new String("InActive");
    }
}
