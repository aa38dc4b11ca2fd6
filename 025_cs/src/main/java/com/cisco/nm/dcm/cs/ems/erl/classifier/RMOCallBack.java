/*
 * Static facade that wraps each RMO callback in an RMOCallBackTask and queues it on one shared
 * TaskPool. Pool sizes are read from properties when the class loads, and a field's default is
 * used when its property is missing or not an integer.
 */
package com.cisco.nm.dcm.cs.ems.erl.classifier;

import com.cisco.nm.dcm.cs.ems.erl.util.PropertyManager;

public class RMOCallBack {

    static int minimum = 2;
    static int maximum = 20;
    static int keepalive = 60;
    static int queuesize = 40;
    static TaskPool pool;

    static {
	init();
    }

    private RMOCallBack() {}
    
    /**
     * Any parse failure, including a null property, returns the default; for example, an absent
     * RMOCALLBACK_MAXTHREADS keeps the maximum at 20.
     */
    static int getProperty(String prop, int defaults) {
	int val = defaults;
	try {
	    val = Integer.parseInt(PropertyManager.getProperty(prop));
	} catch (Exception err) {}
	return val;
    }

    
    public static void init() {
	try {
	    minimum = getProperty("RMOCALLBACK_CORETHREADS", minimum);
	    maximum = getProperty("RMOCALLBACK_MAXTHREADS", maximum);
	    keepalive = getProperty("RMOCALLBACK_KEEPALIVE", keepalive);
	    queuesize = getProperty("RMOCALLBACK_QUEUESIZE", queuesize);
	} catch (Exception err) {}
	pool = new TaskPool(minimum, maximum, keepalive, queuesize);
    }

    public static void runTask(Runnable r) {
	pool.addTask(r);
    }
    
    public static void RMOCallback(String id, String rmoid, String timestamp, Object data) {
	RMOCallBackTask task = new RMOCallBackTask(id, rmoid, timestamp, data);
	runTask(task);
    }

    public static void main(String[] args)
    {
	
    }
      
}
