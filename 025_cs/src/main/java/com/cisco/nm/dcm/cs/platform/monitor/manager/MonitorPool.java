/*
 * Keeps one shared registry of per-container monitor stores, threshold groups, and indexes from
 * metric and device to threshold group names, and turns polled statistics into StatsMsg messages
 * for the dispatcher Client and into threshold input. Polled metrics come in through
 * setMonitorData and resource-usage tables through setResourceUsageData. Both serialize values
 * into "^"-separated "name; value; " strings, dispatch them, then call calcThresholds, which hands
 * each non-counter metric to every registered ThresholdGroup. Resource percentages are measured
 * against per-container maximum limits, cached in maxResourceValues after a "show
 * max-resource-usage" management command. Threshold groups, their thresholds, devices and trap
 * hosts are built from ConfigEntries by setConfig, which handles created, updated and deleted rows
 * in a fixed order.
 */
package com.cisco.nm.dcm.cs.platform.monitor.manager;

import com.cisco.nm.dcm.cs.ems.erl.poller.PollResults;
import com.cisco.nm.dcm.cs.ems.erl.poller.cli.CliPollResults;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.ns.NsUtil;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.dispatcher.Client;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorConstants;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorData;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;
import com.cisco.nm.dcm.cs.platform.monitor.objects.ThresholdBase;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBuffer;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBufferManager;
import com.cisco.nm.dcm.cs.sysapi.ems.StatsMsg;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Class for storing the hashmaps of device containers
 */
public class MonitorPool implements MonitorConstants {
	/**
	 * The single instance. getInstance creates it on the first call and returns the same object
	 * afterwards.
	 */
	static MonitorPool pool = null;
	//hastable of containerId
	private Hashtable<String, MonitorContainer> containerList = null;
	//hastable of containerId, current max resource values
	private Hashtable<String, DataSet> maxResourceValues = new Hashtable();
	//hastable of thresholdgroupId, thresholdgroup
	private HashMap<String, ThresholdGroup> thresholdGroupList = null;
	// hastable of ThresholdName, thresholdgroups it belongs
	private Hashtable<String, Vector> thresholdAndTG = null;
	// hastable of deviceId, thresholdgroups it belongs
	private Hashtable<String, Vector> deviceAndTG = null;
	// monitor data table with dir path being primary key
	public static DataTable monitorTable = null;
	// default thresholds 
	public static DataTable defaultThresholds = null;
	// smtp server for email alerts
	public static String smtpServer = null;
	//keep track of how many traps have been sent
	private int trapSentCount = 0;
	
	/**
	 * Activity buffer named "monitor" with capacity 5000, fetched from CircularBufferManager by
	 * getInstance. logActivity writes to it, so getInstance must run before any logActivity call.
	 */
	protected static CircularBuffer cb= null;
	
  /**
   * Shared by every instance and static method. Each debug message is guarded by isLogEnabled, so
   * its string is only built when debug is on.
   */
  static Logger logger = Logger.getLogger("MonitorPool");

  /**
   * Private so that instances come only from getInstance. maxResourceValues is set at its
   * declaration, so it is not created here.
   */
  private MonitorPool() {
    containerList = new Hashtable();
    thresholdGroupList = new HashMap();
    thresholdAndTG = new Hashtable();
    deviceAndTG = new Hashtable();
  }

  /**
   * On the first call this creates both the pool and the shared circular buffer. Later calls skip
   * both steps and return the stored pool.
   */
  public static MonitorPool getInstance() {
  	if (pool == null) {
    pool = new MonitorPool();
    CircularBufferManager cbm=CircularBufferManager.getCircularBufferManager();
    cb=cbm.getCircularBuffer("monitor", 5000);
  	}
    return pool;
  }

  /**
   * getContainer creates an empty MonitorContainer for an unknown id, so a lookup on a new id
   * registers that container as a side effect.
   */
  public MonitorData getMonitorData(String containerId, String name) {
    return getContainer(containerId).getMonitorData(name);
  }

  /**
   * Bulk form of the single-name lookup. It also creates the container on demand through
   * getContainer.
   */
  public MonitorData[] getMonitorData(String containerId, String[] names) {
    return getContainer(containerId).getMonitorData(names);
  }

  /**
   * Uses the queued Client.dispatch path, because direct is passed as false.
   */
  public void setMonitorData(int poller, String containerId,
                             MonitorData[] data, String deviceType, String platformType, String moduleType) {
    setMonitorData(poller, containerId, data, false, deviceType, platformType, moduleType);
  }
  
  boolean testflag=true;
  static int testcnt=0;
  
  /**
   * Main entry for polled metrics. It derives a module number and host from names, dispatches one
   * StatsMsg holding all metrics, then runs calcThresholds with isVc set to true. This happens
   * even when dispatch fails, because the failure is caught.
   */
  public void setMonitorData(int poller,String containerId,
          MonitorData[] data, boolean direct, String deviceType, String platformType, String moduleType)
{
    long curTime = System.currentTimeMillis();
    String dispname = NamingServices.getInstance().getDisplayName(containerId);
    int modulenumber=0;

    // A display name containing "[CSM]" forces moduleType to "Csm". getDeviceType compares that
    // value without regard to case, so it still matches "CSM". The digits after the first colon
    // become the module number. For example, "lb [CSM]:3" gives modulenumber 3.
    if (dispname != null) {
    	if(dispname.indexOf("[CSM]") != -1) { 
    		moduleType = "Csm";
    		int i=dispname.indexOf(":");
    		try {
    		if(i > 0) {
    			// A non-numeric suffix is only logged, and modulenumber stays 0. dataToString then
    			// keeps every map entry instead of filtering by module.
    			modulenumber=Integer.parseInt(dispname.substring(i+1));
    		}
    		}catch(NumberFormatException e) {
    			if (logger.isLogEnabled(Level.Error))
                    logger.error("Numberformat exception while parsing csm slot number:"+e);
    		}
    	}  
    }
    // The display-name lookup has already run, but nothing is sent or thresholded for empty or
    // null data.
    if(data == null || data.length == 0) return;
    if (logger.isLogEnabled(Level.Debug)) {
      logger.debug("MonitorPool - polled data is " +
                   dataToString(data,modulenumber));
    }
    if (logger.isLogEnabled(Level.Debug)) {
    	logger.debug("Thresholding devicetype info "+deviceType + " "+moduleType +" "+platformType);
    }
    // The host is the second path segment under "device", or the fourth under "device/x/module".
    // For example, "device/d1" gives "d1", "device/d1/module/m2/..." gives "m2", and any other id
    // keeps "main".
    String host = "main";
    String[] strs = Utils.splitStr(containerId, '/');
    if(strs.length >= 2 && "device".equals(strs[0])) {
    	host = strs[1];
    	if(strs.length >= 4 && "module".equals(strs[2])) {
    		host = strs[3];
    	}
    }
    
    // skip sending stats to DB if the property is turned on
    if(Boolean.getBoolean("dcm.monitor.skip-send-stats")) {
     	// Runs only when the JVM system property "dcm.monitor.skip-send-stats" is "true". The
     	// stats message is then replaced by a circular-buffer entry, but thresholds are still
     	// calculated.
     	logActivity("MonitorPool: skip sending stats from "+containerId+" to DB.");
    	calcThresholds(data, containerId, deviceType, platformType, moduleType, true);
    	return;
    }
    
    // Any failure while building or dispatching the message is printed and swallowed, so the
    // threshold step after this block always runs.
    try {
    	long t0 = System.currentTimeMillis();
    	String valueString = dataToString(data,modulenumber);
        // The message timestamp comes from the first metric only. The same containerId fills both
        // id fields, and the poller code is passed through unchanged.
        StatsMsg stats = new StatsMsg(host, poller,
                data[0].getTimestamp(),0, host, containerId, null,
                containerId, valueString);
        long t1 = System.currentTimeMillis();
        // When direct is true, the singleton is cast to Client and directDispatch is called.
        // Otherwise the message goes through the dispatch method.
        if (direct) {
        	((Client)Client.getInstance()).directDispatch(stats);
        } else {
        	Client.getInstance().dispatch(stats);
     		
        }
        long n = System.currentTimeMillis();
        if (logger.isLogEnabled(Level.Debug)) {
        	logger.debug("Sent stats from "+containerId+" to DB, elapsed time (ms): "+(n-t1));
        }
    } catch (Exception ex) {
    	ex.printStackTrace();
    }
    
    // call the threshold code directly
    calcThresholds(data, containerId, deviceType, platformType, moduleType, true);
  }

  /**
   * Builds four Meter metrics, all set to 85 with the current time, and feeds them to
   * calcThresholds with isVc false. Nothing is dispatched, so only the threshold groups see these
   * values.
   */
  public void testGenThreshold(String containerId, String deviceType, String platformType, String moduleType) {
    long curTime = System.currentTimeMillis();
    
    MonitorData[] data = new MonitorData[4];
    data[0] = new MonitorData("ru-http-comp-rate-curr", MonitorType.Meter);
    data[0].setValue(new Long(85));
    data[0].setTimestamp(curTime);
    
    data[1] = new MonitorData("ru-xlates-curr", MonitorType.Meter);
    data[1].setValue(new Long(85));
    data[1].setTimestamp(curTime);
    
    data[2] = new MonitorData("ru-acl-memory-curr", MonitorType.Meter);
    data[2].setValue(new Long(85));
    data[2].setTimestamp(curTime);
    
    data[3] = new MonitorData("ru-regexp-curr", MonitorType.Meter);
    data[3].setValue(new Long(85));
    data[3].setTimestamp(curTime);
    
    calcThresholds(data, containerId, deviceType, platformType, moduleType, false);
  }
  /**
   * Same four metric names as testGenThreshold, but each value is 10. Only calcThresholds is run,
   * with isVc false.
   */
  public void testRemoveThreshold(String containerId, String deviceType, String platformType, String moduleType) {
	  long curTime = System.currentTimeMillis();
	  MonitorData[] data = new MonitorData[4];
	    data[0] = new MonitorData("ru-http-comp-rate-curr", MonitorType.Meter);
	    data[0].setValue(new Long(10));
	    data[0].setTimestamp(curTime);
	    
	    data[1] = new MonitorData("ru-xlates-curr", MonitorType.Meter);
	    data[1].setValue(new Long(10));
	    data[1].setTimestamp(curTime);
	    
	    data[2] = new MonitorData("ru-acl-memory-curr", MonitorType.Meter);
	    data[2].setValue(new Long(10));
	    data[2].setTimestamp(curTime);
	    
	    data[3] = new MonitorData("ru-regexp-curr", MonitorType.Meter);
	    data[3].setValue(new Long(10));
	    data[3].setTimestamp(curTime);
	    
	    calcThresholds(data, containerId, deviceType, platformType, moduleType, false);
  }
  
  /**
   * @return the formatted time in new format
   */
  public static String easyDateFormat(long time,String format) {
  			// A new SimpleDateFormat is built on every call, so no formatter instance is shared
  			// between callers. The pattern string must be valid or SimpleDateFormat throws.
  			Date today = new Date(time);
  			// Formatting for date/time representation of 'today'
  			SimpleDateFormat formatter = new SimpleDateFormat(format);
  			String datenewformat = formatter.format( today );
  			return datenewformat;
  }
  
  /**
   * Re-reads the limits with the management command and replaces the cached DataSet for this
   * container. If the command fails, the error is printed and the previous cache entry stays.
   */
  public void resetMaxValues(String containerId) {
	  try {
		  DataSet maxvalues = null;
		  // The command targets containerId + "/monitor" and runs as the system login user. The
		  // attribute set maps each resource name to its maximum limit as a string.
		  MgmtCommandEvent.Response resp = NsUtil.sendMgmtCommand(containerId+"/monitor","show max-resource-usage",null, null,new SecInfo(SystemUser.getLoginName()));
		  maxvalues = resp.getAttrSet();
		  maxResourceValues.put(containerId, maxvalues);
	  } catch (Exception e) {
		  e.printStackTrace();
	  }
  }
  
  /**
   * The data argument maps each virtual-context id to a DataSet of resource name to a DataSet
   * holding the string fields "current", "peak", "min_limit", "max_limit" and "denied". One
   * message is sent per context. Then current values are summed per resource across contexts, and
   * one availability message is sent for containerId. Each summed percentage is also thresholded.
   */
  public void setResourceUsageData(String containerId,HashMap data, String deviceType, String platformType, String moduleType, long time)
  {
	  long curTime = System.currentTimeMillis();
	  String host = "main";
	  StringBuffer buf=null;
	  HashMap totalhash = new HashMap();
	  if(data != null && data.size() > 0) {
		  Iterator itor = data.keySet().iterator();
		  // The limits are cached per containerId. Only the first call for a container issues the
		  // management command, unless resetMaxValues replaces the cache entry.
		  DataSet maxvalues = maxResourceValues.get(containerId);
		  try {
			  if(maxvalues == null) {
				  // look up the max values from running config
				  MgmtCommandEvent.Response resp = NsUtil.sendMgmtCommand(containerId+"/monitor","show max-resource-usage",null, null,new SecInfo(SystemUser.getLoginName()));
				  maxvalues = resp.getAttrSet();
				  maxResourceValues.put(containerId, maxvalues);
			  }
			  // The caller's time stamps every message. A time of 0 is replaced by the current
			  // clock.
			  curTime = time;
			  if (time == 0 || new Long(time) == null) {
				   curTime = System.currentTimeMillis();
			  }
			  // each key is a vc id
			  while (itor != null && itor.hasNext()) {
			    String valueString = null;
			    // Each virtual context gets its own valueString, and that string is reset for the
			    // next key.
			    String vcId = (String)itor.next();
			    DataSet ds = (DataSet)data.get(vcId);
			    // each key is a resource
			    Iterator resources = ds.keySet().iterator();
			    while (resources != null && resources.hasNext()) {
			    	String resourceName = (String)resources.next();
			    	DataSet rVals = (DataSet)ds.get(resourceName);
			    	// These locals start at 0 for each resource. Only current and max_limit are
			    	// actually parsed, and a missing or empty "current" counts as 0.
			    	int current=0,peak=0,min_limit=0,max_limit=0,denied=0;
			    	if(!StringUtil.isEmptyString((String)rVals.get("current")))
			    		current = Integer.valueOf(((String)rVals.get("current")).trim());
			    	// totalhash accumulates current per resource name across all contexts. For
			    	// example, current 100 in one context and 150 in another gives a total of 250.
			    	Integer totalInt = null;
			    	if (totalhash.get(resourceName) == null) {
			    		totalInt = new Integer(current);
			    	} else {
			    		int newTotal = ((Integer)totalhash.get(resourceName)).intValue() + current;
			    		totalInt = new Integer(newTotal);
			    	}
			    	totalhash.put(resourceName, totalInt);
			    	// A resource with no cached limit keeps max_limit 0 and falls into the 0
			    	// percent branch below.
			    	String max_limit_string = (String)maxvalues.get(resourceName);
			    	if(max_limit_string != null) {
			    		max_limit = Integer.parseInt(max_limit_string.trim());
			    	}
			    	double currentPercent=0;
			    	int currentPercentint=0;
			    	if(max_limit > 0) {
			    		double max_limit_d = Double.parseDouble(max_limit_string.trim()); 
			    		// Percent uses floating-point division, so 250 of 1000 gives 25.0.
			    		currentPercent = (current / max_limit_d)*100;
	    		        // DecimalFormatSymbols for Locale.US gives a '.' separator, so the
	    		        // formatted text can be parsed back by Double on any default locale.
	    		        DecimalFormat df2 = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US));
	    		        double dd2dec = new Double(df2.format(currentPercent)).doubleValue();
    		            // The percent is rounded to three decimals and stored as an integer scaled
    		            // by 1000. For example, 25.0 becomes "25.000" and then 25000, and 12.3456
    		            // becomes 12346.
    		            currentPercentint = (int)(dd2dec * 1000);
			    	} else {
			    		currentPercentint=0;
			    	}
			    	
			    	// A new buffer is started for each resource. The log line after the loop
			    	// therefore shows only the last resource's text.
			    	buf = new StringBuffer();
			    	buf=resourceToString(buf, resourceName,((String)rVals.get("current")).trim(),new Integer(currentPercentint).toString(),((String)rVals.get("peak")).trim(),((String)rVals.get("min_limit")).trim(), ((String)rVals.get("max_limit")).trim(), ((String)rVals.get("denied")).trim());
			    	  // Resources are joined with "; ^", and the first one is given a leading "^".
			    	  // For example, resources A and B give "^A-curr; ...; ^B-curr; ...".
			    	  if(buf != null) {
			    	      if (valueString != null) {
			    	        valueString += "; ^";
			    	        valueString += buf.toString();
			    	      } else {
			    	        valueString = "^"+buf.toString();
			    	      }
			    	    } 
			    }
			    if (logger.isLogEnabled(Level.Debug)) {
			        logger.debug("resource - valuestring is "+vcId+" "+valueString);
			      }
			    // Poller code 3 marks these as resource-usage stats. Both id fields carry the
			    // virtual-context id, and host stays "main" because it is not derived in this
			    // method.
			    StatsMsg stats = new StatsMsg(host, 3,
		                curTime,0, host, vcId, null, vcId, valueString);
		          long t1 = System.currentTimeMillis();
		          Client.getInstance().dispatch(stats);
		          long n = System.currentTimeMillis();
		          if (logger.isLogEnabled(Level.Debug)) {
		            logger.debug("Sent resourceusage stats from vcid "+vcId+" valueString is "+buf+" curTime "+easyDateFormat(curTime,"yyyy.MM.dd G 'at' hh:mm:ss z"));
		          }
			  }
			  
			  
			  // Second pass: one "avail" entry per resource, computed from the totals summed over
			  // all contexts.
			  String valueString = null;
			  Iterator rus = totalhash.keySet().iterator();
			  while (rus.hasNext()) {
				    String resourceName = (String)rus.next();

				    double total = 0;
				    Double tot = null;
				    if(totalhash.get(resourceName) != null)
					    tot = new Double(((Integer)totalhash.get(resourceName)).toString());
				    if(tot !=null)
				    	total = tot;
				    
				    // Limits are looked up in the same cached DataSet as in the first pass. A
				    // missing or empty value skips the calculation.
				    String max_limit_string = (String)maxvalues.get(resourceName);
				    double percent=0;
		    		double avail=100;
		    		long davail=0;
				    
				    // When no limit string exists, percent stays 0 and davail stays 0, so 0 is
				    // reported for both avail and the thresholded value.
				    if(max_limit_string != null && max_limit_string.length() > 0){
				    	double max_limit = Double.parseDouble(max_limit_string.trim());
				    	if(max_limit > 0)
				    	 percent = (total/max_limit)*100;
				    	else
				    		 percent=0;
				    	// For example, a total of 300 against a limit of 1000 gives percent 30 and
				    	// avail 70, which is scaled to 70000 like the first pass.
				    	avail = 100 - percent;
		    	
		    		        DecimalFormat df2 = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US));
		    		        double dd2dec = new Double(df2.format(avail)).doubleValue();
		    		        davail =(long)(dd2dec*1000);
				    	 
				    }
					
					// "avail" metric is calculated from the current value
					buf=new StringBuffer();
					buf = resourceAvailToString(buf,resourceName, new Long(davail).toString());
			    	 if(buf != null) {
			    	      if (valueString != null) {
			    	        valueString += "; ^";
			    	        valueString += buf.toString();
			    	      } else {
			    	        valueString = "^"+buf.toString();
			    	      }
			    	    }
			    	 	
					// "current" will be used for calculating threshold values
					MonitorData md = new MonitorData(resourceName+"-curr",MonitorType.Meter);
					// The threshold input is the percentage truncated to a whole number, so 29.9
					// becomes 29. It is named resource + "-curr".
					md.setValue(new Long((long)percent));
					md.setTimestamp(curTime);
					MonitorData[] mdarray = new MonitorData[1];
    				mdarray[0] = md;
    				// trim off Admin context
    				if(containerId.lastIndexOf("/Admin") > 0) {
    					// Removes the last "/Admin" segment so thresholds and the aggregate
    					// message use the parent id. For example, "dev/x/Admin" becomes "dev/x".
    					// Once trimmed, the check fails for later resources.
    					containerId = containerId.substring(0,containerId.lastIndexOf("/Admin"));
    				}
    				// Each resource is thresholded on its own, with isVc false, through a
    				// one-element array.
    				calcThresholds(mdarray, containerId, deviceType, platformType, moduleType, false);
				  }

			  // trim off Admin context
				if(containerId.lastIndexOf("/Admin") > 0) {
					// This repeats the trim for the case where no resources were summed and the
					// loop above never ran.
					containerId = containerId.substring(0,containerId.lastIndexOf("/Admin"));
				}
			  // Sends one aggregate message for the container. Its valueString is null when no
			  // resources were present.
			  StatsMsg stats = new StatsMsg(host, 3, curTime,0, host, containerId, null, containerId, valueString);
			  long t1 = System.currentTimeMillis();
			  Client.getInstance().dispatch(stats);
			  long n = System.currentTimeMillis();
			  if (logger.isLogEnabled(Level.Debug)) {
				  logger.debug("resourceusageavail stats from "+containerId+" avail valueString is "+buf+" curTime "+easyDateFormat(curTime,"yyyy.MM.dd G 'at' hh:mm:ss z"));  
			  }
		  } catch (Exception ex) {
			  // Any failure, including a missing "peak" or similar field, aborts the rest of both
			  // passes, including the remaining dispatches.
			  ex.printStackTrace();
		  }
	  }
  }
  
  /**
   * Builds CliPollResults for poller type 3 instead of sending messages. Only the first key that
   * the map's iterator returns is processed, because the check is an if, not a loop. The results
   * are returned even if an exception cut processing short.
   */
  public PollResults calcResourceUsageData(String targetIp, long startTime, HashMap data)
  {
	  CliPollResults results = new CliPollResults(targetIp, startTime);
	  results.setPollerType(3);
	  if(data != null && data.size() > 0) {
		  Iterator itor = data.keySet().iterator();
		  try {
			  if (itor != null && itor.hasNext()) {
			    String vcId = (String)itor.next();
			    DataSet ds = (DataSet)data.get(vcId);
			    // each key is a resource
			    Iterator resources = ds.keySet().iterator();
			    // Limits are cached under the parent of the context id plus "/Admin". For example,
			    // "dev/vc1" uses "dev/Admin", so every context under one parent shares one cache
			    // entry.
			    String adminVcId = MgmtTreeUtil.getParentId(vcId)+"/Admin";
			    DataSet maxvalues = maxResourceValues.get(adminVcId);
				  if(maxvalues == null) {
					  // look up the max values from running config
					  MgmtCommandEvent.Response resp = NsUtil.sendMgmtCommand(adminVcId+"/monitor","show max-resource-usage",null, null,new SecInfo(SystemUser.getLoginName()));
					  maxvalues = resp.getAttrSet();
					  maxResourceValues.put(adminVcId, maxvalues);
				  }
			    while (resources != null && resources.hasNext()) {
			    	String resourceName = (String)resources.next();
			    	DataSet rVals = (DataSet)ds.get(resourceName);
			    	int current=0, max_limit = 0;
			    	String max_limit_string = (String)maxvalues.get(resourceName);
			    	// A resource with an empty or missing "current" is skipped entirely and adds
			    	// no values to the results.
			    	if(!StringUtil.isEmptyString((String)rVals.get("current"))) {
			    		current = Integer.valueOf(((String)rVals.get("current")).trim());
			    		if(max_limit_string != null) {
			    			max_limit = Integer.parseInt(max_limit_string.trim());
			    		}
			    		// Uses integer arithmetic here, unlike setResourceUsageData. For example,
			    		// 250 of 1000 gives 25000 / 1000 = 25, with no scaling by 1000. A limit of
			    		// 0 or an absent limit gives 0.
			    		int currentPercent = (max_limit > 0) ? ((current * 100) / max_limit) : 0;
			    		// All six values are grouped under the resource + "-curr" key as a
			    		// MeterMap. Their suffixes match the ones produced by resourceToString.
			    		results.setStatsValue(resourceName.trim()+"-curr", resourceName.trim()+"-curr",
			    				((String)rVals.get("current")).trim(),MonitorType.MeterMap);
			    		results.setStatsValue(resourceName.trim()+"-curr", resourceName.trim()+"-peak",
			    				((String)rVals.get("peak")).trim(),MonitorType.MeterMap);
			    		results.setStatsValue(resourceName.trim()+"-curr", resourceName.trim()+"-min",
			    				((String)rVals.get("min_limit")).trim(),MonitorType.MeterMap);
			    		results.setStatsValue(resourceName.trim()+"-curr", resourceName.trim()+"-max",
			    				((String)rVals.get("max_limit")).trim(),MonitorType.MeterMap);
			    		results.setStatsValue(resourceName.trim()+"-curr", resourceName.trim()+"-deni",
			    				((String)rVals.get("denied")).trim(),MonitorType.MeterMap);
			    		results.setStatsValue(resourceName.trim()+"-curr", resourceName.trim()+"-per",
			    				new Integer(currentPercent).toString(),MonitorType.MeterMap);
			    	}
			    }
			  }
			  
		  } catch (Exception ex) {
			  ex.printStackTrace();
		  }
	  }
	  return results;
  }
  
	  
  /*Convert the resources to string format*/
  public static StringBuffer resourceToString(StringBuffer buf,String name, String current,String currentPercent,String peak,String min, String max, String denied) {
	    	// Appends one resource in the "name; key=value; ..." layout that dataToString uses for
	    	// map metrics. For example, "conn" gives "conn-curr; conn-curr=5; conn-peak=9;
	    	// conn-min=0; conn-max=100; conn-deni=0; conn-per=5000". A null buffer is replaced by
	    	// a new one.
	    	if (buf == null) { buf = new StringBuffer(); }
	    	buf.append(name.trim()+"-curr").append("; ");
	    	buf.append(name.trim()+"-curr").append("="+current).append("; ");
	    	buf.append(name.trim()+"-peak").append("="+peak).append("; ");
	    	buf.append(name.trim()+"-min").append("="+min).append("; ");
	    	buf.append(name.trim()+"-max").append("="+max).append("; ");
	    	buf.append(name.trim()+"-deni").append("="+denied).append("; ");
	    	buf.append(name.trim()+"-per").append("="+currentPercent);
	    	 return buf;
	     }
  
  /*Convert the resources avail to string format*/
  public static StringBuffer resourceAvailToString(StringBuffer buf,String name, String peak) {
    	// The value passed as peak is written as the "-avail" entry. For example, "conn" and
    	// "70000" give "conn-curr; conn-avail=70000; ", with a trailing separator.
    	if (buf == null) { buf = new StringBuffer(); }
    	buf.append(name.trim()+"-curr").append("; ");
    	buf.append(name.trim()+"-avail").append("="+peak).append("; ");
    	 return buf;
     }
 
  /**
   * A null DataSet is ignored before any container is created. Otherwise getContainer creates the
   * container if needed and stores the data under dataname.
   */
  public void setDataInContainerMemory(int poller, 
			                       String containerId, 
			                       String dataname, 
			                       DataSet data)
  {
	if (data == null) return;
    MonitorContainer container = getContainer(containerId);
    container.setDataInMemory(dataname, data);
  }
  
  /**
   * Reading also creates an empty container for an unknown id.
   */
  public DataSet getDataInContainerMemory(String containerId, String dataname)
  {
    MonitorContainer container = getContainer(containerId);
    return container.getDataInMemory(dataname);
  }  
  
  /**
   * Every registered threshold group receives every non-counter metric, together with containerId,
   * a device-type suffix from getDeviceTypeName and a family name from getDeviceType. The keys
   * come from thresholdGroupList itself, so getThresholdGroup finds existing groups here. An empty
   * data array does nothing.
   */
  public void calcThresholds(MonitorData[] data, String containerId, String deviceType, String platformType, String moduleType, boolean isVc)
  {
    if (logger.isLogEnabled(Level.Debug)) {
    	logger.debug("deviceAndTG " + deviceAndTG + " container Id ***" + containerId+"***");
    }
    // set the data in thresholdgroup which in turn sets it in the appropriate threshold objects
	    Iterator en = thresholdGroupList.keySet().iterator();
	    while (en != null && en.hasNext()) {
	      ThresholdGroup tgroup = getThresholdGroup((String)en.next());
	      if (logger.isLogEnabled(Level.Debug)) {
	        logger.debug("tgroup is "+tgroup);
	      }
	      // set the data for each metric
	      for (MonitorData md : data) {
	        // Counter and CounterMap metrics are skipped, so only metrics of other types reach the
	        // threshold groups.
	        if (md.getType().equals(MonitorType.Counter) 
	            || md.getType().equals(MonitorType.CounterMap)) {
	          // do nothing for now
	        } else {
	          String mdName = md.getName();
	          String dt=getDeviceTypeName(deviceType,moduleType,platformType,isVc);
	        	  tgroup.setMonitorData(md, containerId, dt,getDeviceType(deviceType, moduleType, platformType));
	        }
	      }
	   }
  }
  
  
  /**
   * Checks run in a fixed order, and the first match wins: platformType first, then deviceType,
   * then moduleType, all ignoring case. For example, platform "ace2" with moduleType "CSM" gives
   * "ACE". When nothing matches, the result is "".
   */
  public String getDeviceType(String deviceType, String moduleType, String platformType)
  {
	    if(platformType != null && platformType.equalsIgnoreCase("ACE1") || 
	    		(platformType != null && platformType.equalsIgnoreCase("ACE2"))) {
	    	return "ACE";
	    } else if(platformType != null && platformType.equalsIgnoreCase("ACE4710")) {
	    	return "ACE4710";
	      } else if(deviceType != null && deviceType.equalsIgnoreCase("CSS")) {
	      	return "CSS";
	      } else if(moduleType != null && moduleType.equalsIgnoreCase("CSM")) {
	      	return "CSM";
	      }
	      return "";
  }
  
  /**
   * Uses the same match order as getDeviceType. isVC changes the suffix only for the two platform
   * branches. For example, "ACE4710" gives "-scimitar-vc" or "-scimitar-node". The CSS and CSM
   * suffixes ignore isVC.
   */
  public String getDeviceTypeName(String deviceType, String moduleType, String platformType, boolean isVC)
  {
	    if(platformType != null && platformType.equalsIgnoreCase("ACE1") || 
	    		(platformType != null && platformType.equalsIgnoreCase("ACE2"))) {
	    	if (isVC)
	    		return "-trinity-vc";
	    	return "-ace";
	    } else if(platformType != null && platformType.equalsIgnoreCase("ACE4710")) {
	    	if (isVC)
	    		return "-scimitar-vc";
	    	return "-scimitar-node";
	      } else if(deviceType != null && deviceType.equalsIgnoreCase("CSS")) {
	      	return "-css";
	      } else if(moduleType != null && moduleType.equalsIgnoreCase("CSM")) {
	      	return "-csm";
	      }
	      return "";
  }
  
  /**
   * Keeps the index from metric name to threshold group ids. A group id is stored at most once per
   * metric, and the vector is put back even if it already existed.
   */
  public void addThresholdTG(String gname, String mname)
  {
    Vector tgs = thresholdAndTG.get(mname);
    if (tgs==null)
    	tgs = new Vector();
    if (!tgs.contains(gname))
    	tgs.add(gname);
    thresholdAndTG.put(mname, tgs);
  }
  
  /**
   * Removing the last group leaves an empty vector in the index rather than dropping the key.
   */
  public void deleteThresholdTG(String gname, String mname)
  {
    Vector tgs = thresholdAndTG.get(mname);
    if (tgs!=null && tgs.contains(gname))
    	tgs.remove(gname);
    // A metric with no entry stays absent, and no null value is put back.
    if (tgs!=null)
    	thresholdAndTG.put(mname, tgs);
  }
  
  /**
   * Mirrors addThresholdTG for the index from device id to threshold group ids, with no duplicate
   * group ids.
   */
  public void addDeviceTG(String gname, String deviceId)
  {
    Vector tgs = deviceAndTG.get(deviceId);
    if (tgs==null)
    	tgs = new Vector();
    if (!tgs.contains(gname))
    	tgs.add(gname);
    deviceAndTG.put(deviceId, tgs);
    if (logger.isLogEnabled(Level.Debug)) {
      logger.debug("addDeviceTG - deviceAndTG "+deviceAndTG);
    }
  }
  
  /**
   * For each device: add it to the group, prune devices missing from addList, then record the
   * group in deviceAndTG. Pruning with the same list on every pass gives the same result each
   * time. A failure for one device is printed, and the loop moves on to the next device.
   */
  private void addDevices(ThresholdGroup tg, Vector<String> addList) throws MonitorException.InvalidConfig
  {
	    for (String dname:addList) {
	      try {
	    	tg.addThresholdDevice(dname);
	        if (logger.isLogEnabled(Level.Debug)) {
	          logger.debug("added device "+dname+" to "+tg.getId());
	        }
	        // if the device is not in the new list of device, remove it
	        deleteRemovedDevices(tg, addList);
	        addDeviceTG(tg.getId(),dname);
	      } catch (Exception ex) {
	    	ex.printStackTrace();
	      }
	    }
  }
  
  /**
   * Works on a copy of the group's list, so removing items never changes the list being iterated.
   * The group is updated only when the size changed. For example, [a, b, c] with addList [a, c]
   * becomes [a, c]. deviceAndTG is not touched here.
   */
  public void deleteRemovedDevices(ThresholdGroup tg, Vector<String> addList)
  {
    Vector<String> devs = tg.getContainerIdList();
    Vector newList = new Vector(tg.getContainerIdList());
    for(String d:devs) {
      if (!addList.contains(d)) {
        newList.remove(d);
      }
    }
    if (newList.size()!=devs.size()) {
      tg.setContainerIdList(newList);
    }
    if (logger.isLogEnabled(Level.Debug)) {
      logger.debug("new containerid list "+tg.getContainerIdList());
    }
  }
  
  /**
   * Created rows are applied as thresholds first, then groups, then trap hosts. Updated rows are
   * applied as groups, then thresholds, then trap hosts. Deleted rows remove groups, then
   * thresholds, then trap hosts. Any exception, including InvalidConfig from a trap row id without
   * '%', is caught and printed here, so later steps in the same call are skipped.
   */
  public void setConfig(ConfigEntries configData) throws MonitorException.InvalidConfig
  {
	    try {
	        if (configData == null)
	          return;
	        if (logger.isLogEnabled(Level.Debug)) {
	          logger.debug("monitorpool - setting config "+configData);
	        }
	        // Three sets of rows, for thresholds, groups and trap info. getConfig matches table
	        // names exactly, so "thresholdgroup" does not pick up the other two tables.
	        List TTGlist = null;
	        List TGrouplist = null;
	        List traplist = null;
	        // get all the thresholdgroup added
	        if (configData.getCreatedEntries() != null) 
	        	TTGlist = getConfig(configData.getCreatedEntries(),"thresholdgroup%threshold");
	        if (configData.getCreatedEntries() != null)
	         TGrouplist = getConfig(configData.getCreatedEntries(),"thresholdgroup");
	        if (configData.getCreatedEntries() != null)
	        traplist = getConfig(configData.getCreatedEntries(), "thresholdgroup%trapinfo");

	          // Creating thresholds before their groups works because getThresholdGroup creates a
	          // missing group on demand.
	          if (TTGlist!=null && TTGlist.size() > 0)
	        	  createThresholds(TTGlist);
	          if(TGrouplist != null && TGrouplist.size() > 0)
	        	  createThresholdGroup(TGrouplist);
	          if (traplist!=null && traplist.size() > 0)
	        	  addTrapHostToThresholdGroup(traplist, true);

	        // The lists are cleared so that empty updated or deleted entries do not reapply the
	        // created rows.
	        TTGlist=null; TGrouplist = null; traplist = null;
	        
	        // get all the thresholdgroup updated
	        if (configData.getUpdatedEntries() != null) {
	        	TTGlist = getConfig(configData.getUpdatedEntries(),"thresholdgroup%threshold");
	      	    TGrouplist = getConfig(configData.getUpdatedEntries(),"thresholdgroup");
	      	    traplist = getConfig(configData.getUpdatedEntries(), "thresholdgroup%trapinfo");
	        }
	          
	          // Updated group rows go through createThresholdGroup, which edits an existing group
	          // in place.
	          if (TGrouplist!=null && TGrouplist.size() > 0)
	        	  createThresholdGroup(TGrouplist);
	          if (TTGlist!=null && TTGlist.size() > 0)
	        	  createThresholds(TTGlist);
	          if (traplist!=null && traplist.size() > 0)
	        	  addTrapHostToThresholdGroup(traplist, true);

	        TTGlist=null; TGrouplist=null; traplist = null;
	        // get all the thresholdgroup deleted
	        if (configData.getDeletedEntries() != null) {
	        	TTGlist = getConfig(configData.getDeletedEntries(),"thresholdgroup%threshold");
	      	    TGrouplist = getConfig(configData.getDeletedEntries(),"thresholdgroup");
	      	    traplist = getConfig(configData.getDeletedEntries(), "thresholdgroup%trapinfo");
	        }
	          
	          // Deleted trap rows call the same method with isAdd false, which makes it remove the
	          // host and port pairs.
	          if (TGrouplist!=null && TGrouplist.size() > 0)
	        	  deleteThresholdGroup(TGrouplist);
	          if (TTGlist!=null && TTGlist.size() > 0)
	        	  deleteThresholds(TTGlist);
	          if (traplist!=null && traplist.size() > 0)
	        	  addTrapHostToThresholdGroup(traplist, false);
	         if (logger.isLogEnabled(Level.Debug)) {
	           logger.debug("done with setconfig"+configData);
	         }
	      } catch (Exception ex) {
	        // The exception is also printed to standard output, in addition to the stack trace.
	        System.out.println("exception in setconfig "+ex);
	        ex.printStackTrace();
	      }
  }
  
  
  /**
   * Per-container configuration goes straight to the MonitorContainer, which is created if absent.
   * Null configuration is ignored before any container is created.
   */
  public void setConfig(String containerId, ConfigEntries configData) throws MonitorException.InvalidConfig
  {
    if (configData == null)
      return;
    MonitorContainer container = getContainer(containerId);
    container.setConfig(configData);
  }
  
  /**
   * Each row id is "group%rest", and the group is the part before the first '%'. For example,
   * "g1%cpu" gives "g1". The metric name comes from the "defaultthreshold" column. The index is
   * updated only after createThreshold succeeds, and a MonitorException affects only its own row.
   */
  private void createThresholds(List<HashMap> addList) throws MonitorException.InvalidConfig
  {
    String name;
		ThresholdGroup tg;
		String gname;
		String mname;
	    Vector<String> nameList = new Vector();
	    if (logger.isLogEnabled(Level.Debug)) {
	      logger.debug("Thresholding map "+addList);
	    }
	    
	      for (HashMap map:addList) {
	        name = (String)map.get("id");
	        if (logger.isLogEnabled(Level.Debug)) {
	          logger.debug("Threshold name obj id is "+name);
	        }
	        // A row id without '%' yields the whole id as the group name. An empty id makes
	        // nextToken throw, which aborts the whole setConfig call.
	        StringTokenizer st = new StringTokenizer(name, "%");
	        gname = st.nextToken();
	        tg = getThresholdGroup(gname);
	        mname = (String)map.get("defaultthreshold");
	        if (logger.isLogEnabled(Level.Debug)) {
	          logger.debug("Thresholding mname is "+mname+" gname is "+gname);
	        }
	        try {
	          nameList.add(mname);
	          tg.createThreshold(map);
	          addThresholdTG(gname, mname);
	          if (logger.isLogEnabled(Level.Debug)) {
	          logger.debug("added threshold to "+gname);
	          }
	        } catch (MonitorException ex) {
	          ex.printStackTrace();
	        }
	    	  
	      }
	    
  }
  
  /**
   * Mirrors createThresholds. The group comes from the id prefix, and the metric name from
   * "defaultthreshold". The group-to-metric index entry is dropped only after deleteThreshold
   * succeeds.
   */
  private void deleteThresholds(List<HashMap> delList) throws MonitorException.InvalidConfig
  {
	    String name;
		ThresholdGroup tg;
		String gname;
		String mname;
	    
	      for (HashMap map:delList) {
	        name = (String)map.get("id");
	        StringTokenizer st = new StringTokenizer(name, "%");
	        gname = st.nextToken();
	        tg = getThresholdGroup(gname);
	        mname = (String)map.get("defaultthreshold");
	        try {
	        	tg.deleteThreshold(map);
	          deleteThresholdTG(gname, mname);
	          if (logger.isLogEnabled(Level.Debug)) {
	          logger.debug("deleted threshold from "+gname);
	          }

	        } catch (MonitorException ex) {
	          ex.printStackTrace();
	        }
	    	  
	      }
	    
  }
  
  /**
   * Keeps only thresholds whose names appear in nameList. It works on a copy and replaces the
   * group's map only when something was removed. For example, keys {a, b} with list [a] leave {a}.
   */
  public void deleteRemovedThresholds(ThresholdGroup tg, Vector<String> nameList)
  {
    HashMap<String, ThresholdBase> thresholds = tg.getThresholdList();
    if (logger.isLogEnabled(Level.Debug)) {
      logger.debug("Thresholding keyset is "+thresholds.keySet());
    }
    HashMap newHM = new HashMap(thresholds);
    for(String d:thresholds.keySet()) {
      if (!nameList.contains(d)) {
        newHM.remove(d);
      }
    }
    if (newHM.size() != thresholds.size()) {
      tg.setThresholdList(newHM);
    }
    if (logger.isLogEnabled(Level.Debug)) {
      logger.debug("Thresholding new threshold list "+tg.getThresholdList());
    }
  }
  
  /**
   * Used for both created and updated rows. Description and severity change only when the new
   * value is non-empty. Devices and emails are merged from the row, and a missing or empty list
   * clears them. A failure is printed and affects only its row.
   */
  private void createThresholdGroup(List<HashMap> tgList) 
  {
    for (HashMap map:tgList) {
 	  try { 
          String name = (String)map.get("id");
          ThresholdGroup tg = getThresholdGroup(name);
          if (! StringUtil.isEmptyString((String)map.get("description")))
            tg.setDescription((String)map.get("description"));
          if (! StringUtil.isEmptyString((String)map.get("groupseverity")))
        	  tg.setGroupSeverity((String)map.get("groupseverity"));
          if (logger.isLogEnabled(Level.Debug)) {
        	  logger.debug("Thresholding map is "+map);
            logger.debug("Thresholding devices "+map.get("devices")+" "+"runtime type "
                + (map.get("devices") == null ? null : map.get("devices").getClass().getName()));
          }
          // The "devices" and "emails" columns are cast to Vector. Any other runtime type throws
          // ClassCastException, which the catch turns into a skipped row.
          Vector<String> addList = (Vector)map.get("devices");
          // add all devices 
          if (addList != null) {
          addDevices(tg, addList);
          }
          // With no device list, pruning against an empty vector removes every device from the
          // group. deviceAndTG keeps its old entries.
          if (addList == null || (addList !=null && addList.size() == 0)) {
        	  //default case
        	  deleteRemovedDevices(tg, new Vector<String>());
          }
          
          if (logger.isLogEnabled(Level.Debug)) {
        	  logger.debug("Thresholding emails "+map.get("emails")+" "
        	      + (map.get("emails") == null ? null : map.get("emails").getClass().getName()));
            }
          // Emails follow the same rule as devices: a present list is merged, and a missing or
          // empty list removes every email.
          Vector<String> emailList = (Vector)map.get("emails");
          if (emailList != null) {
            tg.addEmailList(emailList);
          }
          if (emailList == null || (emailList!= null && emailList.size() == 0))
            tg.deleteRemovedEmails(new Vector());
          if (logger.isLogEnabled(Level.Debug)) {
            logger.debug("created/edited ThresholdGroup "+tg);
          }
          // The group is already registered by getThresholdGroup, so this put only re-stores the
          // same object.
          thresholdGroupList.put(name,tg);
 	  }catch (Exception ex) {
		  	ex.printStackTrace();
	  }
    }
  }
  
  /**
   * Trap rows use ids like "g1%host", and the group is the part before the first '%'. A row is
   * applied only when both "IP Address" and "Sourceport" are present. Otherwise it is silently
   * skipped.
   */
  private void addTrapHostToThresholdGroup(List<HashMap> tgList, boolean isAdd) throws MonitorException.InvalidConfig
  {
	    for (HashMap map:tgList) {
	        String name = (String)map.get("id");
	        // A row id without '%' throws InvalidConfig and stops the remaining rows in the list.
	        int index = name.indexOf('%');
	        if (index == -1)
	        	throw new MonitorException.InvalidConfig("Unable to add Trap Host, bad threshold name: "+name);
	        name = name.substring(0, index);
	        ThresholdGroup tg = getThresholdGroup(name);
	        String traphost = (String)map.get("IP Address");
	        String trapport = (String)map.get("Sourceport");
	        HashMap<String,String> trapMap = new HashMap<String,String>();
	        if (traphost != null && trapport != null) {
	        	if (isAdd)
	        		tg.addTrapHost(traphost,trapport);
	        	else
	        		tg.deleteTrapHost(traphost, trapport);
	        }
	      }
  }
  
  /**
   * Removes each named group from the registry, and a missing name is only logged. The metric and
   * device indexes are not changed here.
   */
  private void deleteThresholdGroup(List<HashMap> delList) throws MonitorException.InvalidConfig
  {
	  for (HashMap map:delList) {
    	String name = (String)map.get("id");
    	ThresholdGroup thresh = thresholdGroupList.remove(name);
    	if (thresh == null) {
    		if (logger.isLogEnabled(Level.Error)) {
    			logger.error("Can't find the threshold to delete "+name);
    		}
    	}
      
	  }
  }
  
  /**
   * Unlike getThresholdGroup, this does not create missing groups. The first unknown id throws,
   * and later rows are not updated.
   */
  private void updateThresholdGroup(List<HashMap> updateList) throws MonitorException.InvalidConfig
  {
	  for (HashMap map:updateList) {
    	String name = (String)map.get("id");
    	ThresholdGroup thresh = thresholdGroupList.get(name);
    	if (thresh == null) {
    			throw new MonitorException.InvalidConfig("Failed to find threshold to update "+name);
    	}
    	thresh.update();
	  }
  }
  
  /**
   * Collects the rows of the given table as maps of column name to value,
   * with the row id stored under "id".
   * @param entries
   * @param table
   * @return
   */
  private List getConfig(ConfigTableEntry[] entries, String table)
  {
    // The entries are matched by exact table name. A column named "id" would replace the row id,
    // because columns are put afterwards.
    if (logger.isLogEnabled(Level.Debug)) {
      logger.debug("getconfig "+entries);
    }
    List list = new LinkedList();
    for (ConfigTableEntry ent : entries) {
      if (ent.getTableName().equals(table)) {
        HashMap map = new HashMap();
        map.put("id", ent.getRowId());
        for (ConfigNameValue nv : ent.getColumns()) {
          map.put(nv.getName(), nv.getValue());
        }
        list.add(map);
      }
    }
    return list;
  }

  /**
   * Synchronized so that two callers asking for a new id get the same container instead of two.
   */
  public synchronized MonitorContainer getContainer(String containerId) {
    MonitorContainer c = containerList.get(containerId);
    if (c == null) {
      c = new MonitorContainer(containerId);
      containerList.put(containerId,c);
    }
    return c;
  }

  /**
   * Only drops the registry entry. A caller still holding the container keeps using it.
   */
  public void removeContainer(String containerId) {
    containerList.remove(containerId);
  }

  public boolean hasContainer(String containerId) {
    return containerList.containsKey(containerId);
  }

  /**
   * Hashtable.keySet returns a view backed by the table, so later additions and removals show
   * through it.
   */
  public Set<String> getContainerList() {
    return containerList.keySet();
  }
  
  /**
   * Synchronized get-or-create. Any id used for lookup becomes a registered group, which
   * calcThresholds then feeds data to.
   */
  public synchronized  ThresholdGroup getThresholdGroup(String tgId) {
	    ThresholdGroup c = thresholdGroupList.get(tgId);
	    if (c == null) {
	      c = new ThresholdGroup(tgId);
	      thresholdGroupList.put(tgId,c);
	    }
	    return c;
	  }

 

  /**
   * Lists only the container ids, not the threshold groups.
   */
  public String toString() {
    return containerList.keySet().toString();
  }
  /**
   * Each metric becomes "name; " followed by either its value and "; " or its map entries as
   * "key=value; ". Metrics are joined with '^'. For example, "cpu"=5 and map "conn" {1/a=3} give
   * "cpu; 5; ^conn; 1/a=3; ". Null or empty input gives "".
   */
  public static String dataToString(MonitorData[] data, int modulenum) {
    if (data == null || data.length == 0) return "";
    StringBuffer buf = new StringBuffer();
    boolean first = true;
    for (MonitorData d:data) {
      if (!first) buf.append('^');
      String name = d.getName();
      buf.append(name).append("; ");
      if (!d.isMapType()) {
    	  String tempString = "";
	    	  tempString = d.getValue().toString();
	    	  // A value whose text is wrapped in braces loses them. For example, "{7}" becomes
	    	  // "7".
	    	  if(tempString.startsWith("{"))
	    		  tempString = tempString.substring(1);
	    	  if(tempString.endsWith("}"))
	    		  tempString=tempString.substring(0,tempString.length()-1);
    	  buf.append(tempString).append("; ");
      } else {
    	  if(d.getMapSize() > 0) {
    	  for (Map.Entry<String,Object> e : d.getMapValue().entrySet()) 
    	  {
    		  // for csm devices (modulenum > 0) keep only the entries whose key starts with the module number
    		  if(modulenum > 0) {
    			  // With module number 2, key "2/x" is kept and key "1/x" is skipped.
    			  if (e.getKey() != null && e.getKey().startsWith(String.valueOf(modulenum)))
    		    		buf.append(e.getKey()).append("="+e.getValue()).append("; ");
    			  else
    				  continue;
    		  } else {
    			  buf.append(e.getKey()).append("="+e.getValue()).append("; ");
    		  }
          }
    	  } else {
    		  // An empty map still leaves a placeholder, so "conn" becomes "conn; ; ".
    		  buf.append("; ");
    	  }
      }
      first = false;
    }
    return buf.toString();
  }
  

	/**
	 * Messages go to the shared "monitor" buffer rather than to the logger.
	 */
	public static void logActivity(String msg) {
		cb.addToBuffer(msg);
	}  

 /**
  * An instance getter for a static field, so all callers share one table.
  */
 public DataTable getMonitorTable() {
	return monitorTable;
}

public void setMonitorTable(DataTable monitorTable) {
	MonitorPool.monitorTable = monitorTable;
}

public  static DataTable getDefaultThresholds() {
	return defaultThresholds;
}

/**
 * Static, so it replaces the default thresholds seen by every caller.
 */
public static void setDefaultThresholds(DataTable defaultThresholds) {
	MonitorPool.defaultThresholds = defaultThresholds;
}

/**
 * Running total kept only in memory.
 */
public int getTrapSentCount() {
	return this.trapSentCount;
}

/**
 * Adds to the running total rather than replacing it. Past Integer.MAX_VALUE the sum wraps, as int
 * arithmetic does.
 */
public void updateTrapSentCount(int sentCount) {
	this.trapSentCount = this.trapSentCount + sentCount;
}

/**
 * Static value read by whoever sends email alerts. It stays null until setSmtpServer is called.
 */
public static String getSmtpServer() {
	return smtpServer;
}

public static void setSmtpServer(String smtpServer) {
	MonitorPool.smtpServer = smtpServer;
}



}
