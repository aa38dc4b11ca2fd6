package com.cisco.nm.lib.snmp.lib.timer;

import com.objectspace.jgl.BinaryPredicate;
import com.objectspace.jgl.PriorityQueue;

import java.util.Enumeration;

/** 
 *  This class maintains a heap of timer entries.
 *  It starts a thread which dispatches expired
 *  events to listeners. 
 *  <B>An entry is cancelled by disabling it, i.e. setting its
 *  listener to null. The thread will simply ignore it and drop it
 *  when it reaches the top of the heap.</B>
 *  The implementation ensures that once getNextRunnable returns
 *  an expired item, that item has already been removed from the heap.
 */

public class TimerManager implements Runnable {
    public static final Class _Class = TimerManager.class;
    PriorityQueue _set;
    Object _sync;
    String _name;

    
    static TimerManager _instance;
    public static TimerManager Instance()
    {
	if (_instance == null)
	    createDefault();

	return _instance;
    }

    public static synchronized TimerManager createDefault()
    {
	if (_instance == null)
	    _instance = new TimerManager("default");
	return _instance;
    }

    /**
     * Sets the current instance to be the default timer manager
     */
    public void setDefault()
    {
	_instance = this;
    }

    public TimerManager(String name) {
	_name = name;
	init();
    }


    private void init() 
    {
	// getNextRunnable treats top() as the earliest expiry; the predicate compares expiry times.
	_set = new PriorityQueue(new TimerSortFunction());
	// The queue doubles as the lock and wait monitor for all heap access.
	_sync = _set;
	// Starts the daemon dispatcher thread from the constructor.
	start();
    }


    static class TimerSortFunction implements BinaryPredicate {
	
	public boolean execute(Object left, Object right) {
	    if (((TimerEntry)left).getTime() > ((TimerEntry)right).getTime())
		return true;
	    return false;
	}
    }

    /**
     * creates a TimerEntry whose timer goes after delta seconds from now
     * registers it (this should be done before the listener makes the handler
     * usable.
     */
    public TimerEntry addTimerExpiredEventListener( TimerExpiredEventListener e,
					    int delta_time_in_seconds) 
    {
	return addTimerExpiredEventListener(e, delta_time_in_seconds, 0);
    }



    /**
     * creates a TimerEntry whose timer goes after a specified time from now
     * registers it (this should be done before the listener makes the handler
     * usable.
     */
    public TimerEntry addTimerExpiredEventListener( TimerExpiredEventListener e,
					    int delta_time_in_seconds,
					    long delta_time_in_milliseconds)
    {
	long exp;
	// For example, 2 seconds plus 500 milliseconds expire at now + 2500.
	if (delta_time_in_seconds == 0)
	    exp = System.currentTimeMillis() + delta_time_in_milliseconds;
	else
	    exp = System.currentTimeMillis()
		+ delta_time_in_seconds * 1000L + delta_time_in_milliseconds;

	TimerEntry ent = new TimerEntry(e, exp);
	addTimerEntry(ent);
	return ent;
    }

    public void remove(TimerEntry e) {
	// The entry stays in the heap until it reaches the top and is dropped.
	e.disable(); // the dispatcher thread drops disabled entries when it pops them
    }    
    /**
     * removes all Entries which have same object as listener
     */
    public int removeAll(Object x) {
	int count = 0;
	synchronized(_sync) {
	    _set.top();
	    for (Enumeration e=_set.elements(); e.hasMoreElements();) {
		Object o = e.nextElement();
		// TimerEntry.equals matches either the entry or its listener.
		if (o.equals(x)) {
		    ((TimerEntry)o).disable();
		    count++;
		}
	    }
        }
	return count;
    }

    /**
     * removes only first  TimerEntry which has the same object as listener.
     */
    public TimerEntry remove(Object x) {
	TimerEntry ret;
	synchronized(_sync) {
	    _set.top();
	    for (Enumeration e=_set.elements(); e.hasMoreElements();) {
		Object o = e.nextElement();
		if (o.equals(x)) {
		    ret = (TimerEntry)o;
		    ret.disable();
		    return ret;
		}
	    }
	    return null;
        }
    }

    /**
     * A sub class can overload this to give a more specific execution
     */
    protected void execute(Runnable it) {
	// Runs on the single dispatcher thread, so a slow listener delays every later timer.
	it.run();
    }

    /**
     * Gets the least expired Runnable in the queue.
     * If it is not expired, it sleeps until further notice.
     */
    private Runnable getNextRunnable() {
	for (;;) {
	    synchronized(_sync) {
		try {
		    // An empty heap waits until addTimerEntry notifies.
		    if (_set.isEmpty())
			_sync.wait();
		    else {
			TimerEntry t = (TimerEntry)_set.top();
			if (! t.isActive()) {
			    _set.pop();
			    continue;
			} else {
			    long delta = t.getTime() - System.currentTimeMillis();
			    if (delta <= 0) {
				// Popped before being returned, so the entry is out of the heap before its
				// listener runs.
				_set.pop();
				return t;
			    }
			    // Wakes at expiry, or earlier when a new earliest entry is added, and then
			    // rechecks the top.
			    _sync.wait(delta);
			}
		    }
		} catch (Exception ex) {
		    // Exceptions are printed and the loop keeps dispatching.
		    ex.printStackTrace();
		}
	    }
	}
    }

    void addTimerEntry(TimerEntry tsd) {
	synchronized (_sync) {
	    _set.add(tsd);
	    // Notifies only when the new entry becomes the earliest, which shortens the current wait.
	    if (_set.top() == tsd)
		_sync.notify();
	}
    }

    public String toString()  {
	return new String("TimerManager::Set of registered Timers = \n"+_set);
    }


    public void run() {
	Runnable it;
	for (;;) {
	    it = getNextRunnable();
	    if (it != null)
		execute(it);
	}
    }

    protected void start() {
	Thread t = new Thread(this,"TimerManager_"+_name);
	// Daemon, so the endless dispatch loop does not keep the JVM alive.
	t.setDaemon(true);
	t.start();
    }
}
