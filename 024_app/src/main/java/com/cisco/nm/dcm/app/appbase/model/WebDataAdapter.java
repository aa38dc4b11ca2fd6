/*
 * Extends the application data adapter with logging routed to the controller, a cap on outstanding
 * server requests, and two caches. One cache holds config DataSets keyed by node, qualifier and
 * argument prefix; the other holds service objects keyed by node, class and key. Reads check the
 * cache first and store what the server returns. Each config write clears cached entries for the
 * node, and service-object update and delete drop matching entries before calling the server. The
 * request methods count calls in flight and call controller.perf before and after each one.
 */
package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.SoftAgeHashMap;
import com.cisco.nm.dcm.app.appbase.beans.Util;
import com.cisco.nm.dcm.cs.framework.appbase.ApplDataAdapter;
import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.cs.platform.doe.DOE;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class WebDataAdapter extends ApplDataAdapter {
   
	// Log levels
	public final static int LOG_NONE = 0;
	public final static int LOG_ERROR = 1;
	public final static int LOG_WARNING = 2;
	public final static int LOG_ALL = 3;
	
	/**
	 * Only showMessage consults this level. The log methods forward to the controller whatever the
	 * level.
	 */
	protected int logLevel = LOG_NONE;
    protected Controller controller = null;
   /**
    * Updates to this counter are synchronized on this adapter, but the limit check reads it
    * before the increment, so under concurrent calls the limit check is approximate.
    */
   int numConcurrentRequests = 0;
   protected Map datasetMap;
   protected Map serviceObjectMap;

    public WebDataAdapter(boolean waitForServer, Controller rc) {
        super(waitForServer);
        controller = rc;
        // The cache size comes from inkra.web.DatasetCacheSize (default 20), and 60000 is passed
        // as the age argument. The synchronized wrapper covers single operations only.
        datasetMap = Collections.synchronizedMap(new SoftAgeHashMap(LoginSessionBean.parseInt(controller.getPropertyValue("inkra.web.DatasetCacheSize", "20")), 60000L));
        // Service objects use inkra.web.ServiceObjectCacheSize (default 20) and an age argument of
        // 15000.
        serviceObjectMap = Collections.synchronizedMap(new SoftAgeHashMap(LoginSessionBean.parseInt(controller.getPropertyValue("inkra.web.ServiceObjectCacheSize", "20")), 15000L));
   }

    public void info(String msg) {
       if (controller != null) {
           controller.log(3, msg);
       }
   }
    
	public void warning(String msg) {
		if (controller != null) {
			controller.log(2, msg);
		}
	}

    public void error(String msg) {
    	// The message is also kept for getLastErrorMessage.
    	lastErrorMsg = msg;
       if (controller != null) {
           controller.log(1, msg);
       }
   }
    
    public void debug(String msg) {
    	if (controller != null) {
            controller.log(4, msg);
        }
    }
    
    public void verbose(String msg) {
    	if (controller != null) {
            controller.log(5, msg);
        }
    }
    
    public void showMessage (String message) {
    	lastErrorMsg = message;
    	// The message is always recorded, but it is displayed only at LOG_ALL.
    	if (logLevel >= LOG_ALL) {
        	super.showMessage(message);
    	}
    }
    
    public void setLogLevel(int log_level) {
    	this.logLevel = log_level;
    }

    /**
     * returns "WEB" as the application type.
     *
     * @return the application type (WEB).
     */
    public String getApplicationType() {

        return "WEB";
    }

    /**
     * Notifies the controller of the forced termination, then lets
     * ApplDataAdapter.onForcedTermination() do its own cleanup.
     */
    public void onForcedTermination() {

        controller.onForcedTermination();
        super.onForcedTermination();
    }

    protected DOE.Event sysRequestReply (DOE.Event reqEvent) throws DataAdapterException.CommException {
        // The limit is checked before this request is counted.
        checkConcurrentAccess();

        try {
            synchronized (this) { numConcurrentRequests++; }
            controller.perf("command/sysRequestReply", null);
            return super.sysRequestReply(reqEvent);
        } finally {
            // The decrement and the second perf call sit in finally, so a thrown CommException
            // still lowers the count.
            synchronized (this) { numConcurrentRequests--; }
            controller.perf("command/sysRequestReply", reqEvent);
        }
    }
    
    protected DOE.Event requestReply (DOE.Event reqEvent, int msecs) throws DataAdapterException.CommException {
        checkConcurrentAccess();

        try {
            synchronized (this) { numConcurrentRequests++; }
            controller.perf("command/requestReply", null);
            return super.requestReply(reqEvent, msecs);
        } finally {
            synchronized (this) { numConcurrentRequests--; }
            controller.perf("command/requestReply", reqEvent);
        }
   }

    public String [] listNode (String nodeName) throws Exception {
        checkConcurrentAccess();

        try {
            synchronized (this) { numConcurrentRequests++; }
            controller.perf("command/listNode", null);
            return super.listNode(nodeName);
        } finally {
            synchronized (this) { numConcurrentRequests--; }
            controller.perf("command/listNode", nodeName);
        }
    }
    
    public void statusMsgHandler(String msg) {
        super.statusMsgHandler(msg); 
       if (controller != null) {
           controller.updateMessage(msg);
       }
   }

    public void checkConcurrentAccess() throws DataAdapterException.CommException {
        
        // The property is read on every call, and the default "0" turns the check off. The test is
        // strict: with a limit of 2, a request is rejected only when 3 or more are already
        // outstanding.
        int max_concurrent = LoginSessionBean.parseInt(controller.getPropertyValue("inkra.web.maxconcurrent", "0"), 0);
        if (max_concurrent > 0 && numConcurrentRequests > max_concurrent ) { 
            throw new DataAdapterException.CommException("appbase", "Too many outstanding requests, try again later");
        }
    }

    public String getLastErrorMessage() {
        // Read-and-clear, so a second call returns "" until a new error or message is recorded.
        String retval = lastErrorMsg;
        lastErrorMsg = "";
        return retval;
    }
    
    public synchronized void clearConfigCache(String node, String qualifier, String argument) {
    	// A null node gives the prefix "", which matches every key and clears the whole cache.
    	// Node "n" with qualifier "q" gives the prefix "n / q", which also covers its
    	// argument-specific entries.
    	String key = (node == null) ? "" : node + (Util.isBlank(qualifier) ? "" : " / " + qualifier);
    	List<String> removelist = new ArrayList<String>();
    	for (Iterator i = datasetMap.keySet().iterator(); i.hasNext(); ) {
    		String key2 = (String)i.next();
    		if (key2.startsWith(key)) {
    			removelist.add(key2);
    		}
    	}
    	// Removal happens after the scan so the key set is not changed while it is being iterated.
    	for (String key2 : removelist) {
    		datasetMap.remove(key2);
    	}
    }
    
    public synchronized void addConfigCache(String key, DataSet ds) {
    	datasetMap.put(key, ds);
    }
    
    public DataSet configGetAttr(String node, String arg, String qualifier, boolean newconfig) {
    	DataSet retval = null;
    	String base = node + " / " + qualifier;
    	String [] keys;
		// Cache keys: the qualifier alone, then with progressively longer prefixes of arg; the longest is looked up first
    	if (arg == null) {
    		keys = new String[] { base };
    	} else if (arg.indexOf(" ") < 0) {
    		keys = new String[] { base, base + " / " + arg };
    	} else {
    		// Node "n", qualifier "q" and arg "a b" give the keys "n / q", "n / q / a" and "n / q
    		// / a b".
    		StringTokenizer st = new StringTokenizer(arg, " ");
    		keys = new String[1 + st.countTokens()];
    		int idx = 0;
    		keys[idx++] = base;
    		keys[idx++] = base + " / " + st.nextToken();
    		while(st.hasMoreTokens()) {
    			keys[idx] = new StringBuffer(keys[idx - 1]).append(" ").append(st.nextToken()).toString();
    			idx++;
    		}
    	}
    	if (arg != null && arg.length() == 0) {
    	}
		// The most specific key is tried first, and the search stops at the first hit. A broader
		// cached entry can therefore answer a narrower request.
		for (int i = keys.length - 1; i >= 0 && retval == null; i--) {
			retval =  (DataSet)datasetMap.get(keys[i]);
		}
		if (retval == null) {
			if (controller.getSession().getIsSessionObject("debugtrace")) {
				// With the debugtrace session object set, the fetch is shown as the progress
				// message and then cleared afterwards.
				controller.setLastUpdateMessage("GETCONFIG:  on: " + node + ((qualifier == null || qualifier.length() <= 0) ? "" : " " + qualifier) + ((arg == null || arg.length() <= 0) ? "" : " with: " + arg));
		    }
			if (newconfig) {
				retval = super.showNewConfig(node, arg, qualifier);
			} else {
				retval = super.configGetAttr(node, arg, qualifier);
			}
			if (controller.getSession().getIsSessionObject("debugtrace")) {
		    	controller.setLastUpdateMessage(null);
		    }
			if (retval != null) {
				// The result is stored only under the most specific key of the request.
				addConfigCache(keys[keys.length - 1], retval);
			}
		} else {
			lastResponse = null;  // served from cache, so there is no server response
		}
    	return retval;
    }
    
    public boolean config(String node, int command, String arg) {
    	boolean retval = super.config(node, command, arg);
    	// The argument is passed as the qualifier, so entries under "node / arg" are dropped. A
    	// null arg clears everything under the node.
    	clearConfigCache(node, arg, null);
    	return retval;
    }
    
	public DataSet configGetAttr( String node, String arg, String qualifier ) {
		DataSet retval = configGetAttr(node, arg, qualifier, false);
		return retval;
	}
	
	public boolean configSetAttr(String node, DataSet ds) {
    	boolean retval = super.configSetAttr(node, ds);
    	clearConfigCache(node, null, null);
	    return retval;
	}
	
	public boolean configTable( String node, int command, String tableIndex, DataSet attrSet ) {
    	boolean retval = super.configTable(node, command, tableIndex, attrSet);
    	clearConfigCache(node, null, null);
	    return retval;
	}

	public boolean configTable( String node, ApplDataAdapter.TableRowIndex[] trIndexes, int op, DataSet ds) {
		boolean retval = super.configTable(node, trIndexes, op, ds);
    	clearConfigCache(node, null, null);
		return retval;
	}
	
	public DataSet showNewConfig(String node, String arg, String qualifier) {
		// Goes through the same cache as configGetAttr, so a cached DataSet can be returned in
		// place of a fresh showNewConfig call.
		DataSet retval = configGetAttr(node, arg, qualifier, true);
		return retval;
	}
	
	public void deleteServiceObject(String rmoid, String sobjclass, String key) throws DataAdapterException {
		// The key has the form node ":" class "/" key, the same format getServiceObject builds.
		String cachekey = rmoid + ":" + sobjclass + "/" + key;
		serviceObjectMap.remove(cachekey);
		super.deleteServiceObject(rmoid, sobjclass, key);
	}
	
	public ServiceObject getServiceObject(String rmoid, String sobjclass, String key) throws DataAdapterException {
		String cachekey = rmoid + ":" + sobjclass + "/" + key;
		ServiceObject retval = (ServiceObject)serviceObjectMap.get(cachekey);
		if (retval == null) {
			retval = super.getServiceObject(rmoid, sobjclass, key);
			serviceObjectMap.put(cachekey, retval);
		}
		return retval;
	}
	
	public void updateServiceObject(String rmoid, ServiceObject sobj) throws DataAdapterException {
		// Drops every cached object of this class under the node, not just the updated one,
		// because the prefix ignores the key.
		String cacheprefix = rmoid + ":" + sobj.getClass().getName() + "/";
		List<String> removelist = new ArrayList<String>();
		// Iterating a synchronized map's key set requires holding the map's lock.
		synchronized (serviceObjectMap) {
			for (Iterator i = serviceObjectMap.keySet().iterator(); i.hasNext(); ) {
				String key = (String)i.next();
				if (key.startsWith(cacheprefix)) {
					removelist.add(key);
				}
			}
		}
		for (String key : removelist) {
			serviceObjectMap.remove(key);
		}
		super.updateServiceObject(rmoid, sobj);
	}

}
