package com.cisco.nm.lib.snmp.lib.timer;

import java.util.LinkedList;
import java.util.Properties;

/**
 * Pool of worker threads in one ThreadGroup. Threads are created on demand up to _high, and idle
 * threads above _low exit after waiting _maxWaitTime.
 */
public class ThreadManager implements Runnable {
    public static final Class _Class = ThreadManager.class;

    LinkedList	_list = new LinkedList();
    ThreadGroup _tgroup;

    private volatile int  _low = 1;
    private volatile int  _high = 4;

    /**
     * The threads are either active running a routine or are idle
     * waiting for a new request.
     */
    private volatile int  _total;
    private volatile int  _seqnum = 0;
    private volatile int  _idle;

    private String        _category;
    private long          _maxWaitTime; 	// in msec

    
    private static ThreadManager _instance;
    public static ThreadManager Instance()
    {
	if (_instance == null)
	    createDefault();

	return _instance;
    }

    public static synchronized ThreadManager createDefault()
    {
	if (_instance == null)
	    _instance = new ThreadManager(System.getProperties(),"default");
	return _instance;
    }

    /**
     * Sets the current instance to be the default thread manager
     */
    public void setDefault()
    {
	_instance = this;
    }

    public ThreadManager(Properties props, String cat)
	{
	    // Defaults are min 10, max 15, priority 5, maxwait 30 seconds and daemon 1. A non-numeric
	    // value makes Integer.valueOf throw NumberFormatException.
	    String lowstr = props.getProperty(cat+".threads.min", "10");
	    String highstr = props.getProperty(cat+".threads.max", "15");
	    String pristr = props.getProperty(cat+".threads.priority", "5");
	    String maxwstr = props.getProperty(cat+".threads.maxwait", "30");
	    String daemonstr = props.getProperty(cat+".threads.daemon", "1");
	    _category = cat;
	    boolean d = false;
	    // Any value above zero makes the threads daemon.
	    if (Integer.valueOf(daemonstr).intValue() > 0)
		d = true;
	    init(Integer.valueOf(lowstr).intValue(),
		 Integer.valueOf(highstr).intValue(),
		 Integer.valueOf(maxwstr).intValue(),
		 Integer.valueOf(pristr).intValue(),
		 d);
	} 

    public ThreadManager(String cat,int l, int h,
			 int maxWait, int priority,boolean daemon)
    {
	_category = cat;
	init(l, h, maxWait, priority,daemon);
    }

    public void add(Runnable item)
    {
	synchronized(this) {
	    // Once destroyed, added items are dropped.
	    if (_tgroup == null)
		return;
	    _list.add(item);
	}
	activate();
    }

    public synchronized void remove(Runnable item)
    {
	// Loops because the list can hold the same item more than once.
	while (_list.contains(item))
	    _list.remove(item);
    }


    /**
     * Destroys a thread manager and all associated worker threads.
     */
    public void destroy()
    {
	synchronized(this) {
	    // A null group marks the manager destroyed. notifyAll wakes idle workers, which see
	    // isDestroyed and return null, ending their threads.
	    _tgroup = null;
	    _list.clear();
	    notifyAll();
	}
    }

    public synchronized boolean isDestroyed()
    {
	return (_tgroup == null);
    }

    public synchronized int getPriority()
    {
	if (_tgroup != null)
	    return _tgroup.getMaxPriority();
	else
	    return 0;
    }


    protected void init(int l, int h, int maxWait, int p,boolean d) 
    {
	// When low exceeds high, high becomes low+1; for example l=20 and h=15 give high 21.
	if (l > h) h = l+1;
	_low  = l;
	_high = h;
	// Seconds to milliseconds: 30 becomes 30000.
	_maxWaitTime = maxWait * 1000L;

	if  (_tgroup == null) {
	    _tgroup = new ThreadGroup("ThreadManager::"+_category);
	    _tgroup.setDaemon(d);
	    _tgroup.setMaxPriority(p);
	}
    }

    private void activate()
    {
	synchronized(this) {
	    if (_tgroup == null)
		return;
	    // Waking an idle worker is preferred over creating a new thread.
	    if (_idle > 0) {
		notify();   // signal someone waiting that there is work.
		return;
	    } 
	    //  If the high limit of threads has been reached, we just leave.
	    if (_total >= _high)
		return;
	    // Counted under the lock before the thread starts, so concurrent calls cannot push _total
	    // past _high.
	    _total++;
	}

	createThread(1);
    }

    private void init() 
    {
	int newthreads;
	synchronized(this) {
	    if (_tgroup == null || _total >= _low)
		return;
		
	    newthreads = _low - _total;
	    _total = _low;
	}

	if (newthreads >= 0)
	    return;

	createThread(newthreads);
    }

    void createThread(int newthreads)
    {
	if (_tgroup == null) return;
	for (int i =0; i< newthreads; i++) {
	    MyDispatcher disp;
	    // Threads are named category plus sequence number, for example default1 and default2.
	    int num;
	    synchronized(this) { num = ++_seqnum; }
	    disp = new MyDispatcher(this);
	    new Thread(_tgroup,disp,_category+num).start();
	}
    }

    void signalExiting(Runnable toolate) {
	synchronized(this) {
	    // Balances the increment made in activate when the thread was created.
	    _total--;
	}
    }

    /**
     * No stub in presence of multiple worker threads. Just a place holder.
     */
    public void run()
    {
    }


    /**
     * Waits up to the specified time or until notified.
     * @return the time slept beyond the interval (negative if woken early).
     */
    protected long waitFor(long interval)
    {
	long start = System.currentTimeMillis();
	synchronized(this) {
	    try {
		wait(interval);
	    } catch (Exception ex) {
	    }
	}
	// For example, interval 30000 and a notify after 12000 return -18000.
	long time_slept = System.currentTimeMillis() - start;
	return (time_slept - interval);
    }

    /**
     * A worker thread will get the next non null Runnable if
     * there is some...otherwise returns null.
     */
    synchronized Runnable getNextRunnable() 
    {
	if (_tgroup == null) return null;
	else {
	    // removeLast takes the most recently added item, so work runs newest first.
	    if (_list.size() != 0)
		return (Runnable)_list.removeLast();
	    else if (_total > _high)
		// means we were cancelled/notified
		return null;
	}
	Runnable ret;
	long xtra, waitTime = _maxWaitTime;

	// Counting this thread as idle makes activate notify it instead of creating another thread.
	_idle++;
	try {
	    for (;;) {
		while (_list.size() == 0) {
		    xtra = waitFor(waitTime);
		    if (isDestroyed())
			return null;
		    if (_list.size() != 0)
			break;
		    // if we were notified, check whether we could destroy ourselves.
		    if (xtra <= 0) {
			if (_idle > _low)
			    return null;
			else
			    waitTime = 0;
		    } else
			waitTime=xtra;
		}
		ret = (Runnable)_list.removeLast();
		break;
	    } 
	} finally {
	    // Runs on every return path, so _idle stays balanced.
	    _idle--;
	}
	return ret;
    }
}
