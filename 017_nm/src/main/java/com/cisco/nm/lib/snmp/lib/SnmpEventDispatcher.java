/*
 * Queues listener and event pairs and delivers them one at a time, in arrival order, on a thread
 * from the shared ThreadManager. sendEvent appends a pair under the queue's lock and calls
 * activate. activate hands this Runnable to the scheduler only when it is not already running. run
 * drains the queue and, once the queue is empty, clears the running flag under the same lock.
 */
package com.cisco.nm.lib.snmp.lib;

import com.cisco.nm.lib.snmp.lib.timer.ThreadManager;
import com.objectspace.jgl.Pair;
import com.objectspace.jgl.SList;

public class SnmpEventDispatcher implements Runnable {
	
    private boolean _isRunning;
    private SList _eventq;
    private static ThreadManager _scheduler;
    public static final Class _Class = com.cisco.nm.lib.snmp.lib.SnmpEventDispatcher.class$("com.cisco.nm.lib.snmp.lib.SnmpEventDispatcher");
    static Class class$com$cisco$nm$lib$snmp$lib$SnmpEventDispatcher;
	
    public SnmpEventDispatcher() {
	_isRunning = false;
	_eventq = new SList();
    }

    public void sendEvent(SnmpEventListener l, SnmpEvent e) {
	if (SnmpDebug.trace()) {
	    SnmpDebug.trace(this, "StoreEvent= " + e.toString());
	}
	synchronized (_eventq) {
	    _eventq.add(new Pair(l, e));
	}
	activate();
    }

    public void clear() {
	synchronized (_eventq) {
	    _eventq.clear();
	}
    }

    public void run() {
	Pair p;
	while(true) {
	    SnmpEventListener l;
	    SnmpEvent e;
	    synchronized(_eventq) {
		if (_eventq.isEmpty()) {
		    // The flag is cleared inside the lock that activate also uses. So an event added after
		    // the queue is seen empty always finds _isRunning false and starts a new run.
		    _isRunning = false;
		    break;
		}
		p = (Pair)_eventq.popFront();
	    }
	    e = (SnmpEvent)p.second; 
	    l = (SnmpEventListener)p.first; 
	    try {
		if (SnmpDebug.trace()) {
		    SnmpDebug.trace(this, "DispatchEvent= " + e.toString());
		}
		// The listener is called outside the lock, so a slow handler does not block senders. An
		// exception is printed, and the loop moves on to the next event.
		l.handleSnmpEvent(e);
	    }
	    catch (Exception ex) {
            	ex.printStackTrace();
	    }
	}
    }

    protected void activate() {

        synchronized(_eventq) {
	    if (_isRunning) {
                return;
            }
            else {
                _isRunning = true;
            }
        }
	_scheduler.add(this);
    }
    
    static {
        _scheduler = SnmpMain.getScheduler();
    }

    static Class class$(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
