/*
 * Base for runnable workers that turn one raw notification into a normalized event and queue it
 * for dispatch. A subclass supplies parseNotification. run calls classify, which builds a LogMsg
 * or AlarmMsg from the parsed attributes and hands any non-null result to the EventDispatchManager
 * singleton. Static helpers resolve a device IP to an RMO id, falling back to a configured
 * unknown-source id, and map numeric levels 0 to 6 onto severities.
 */
package com.cisco.nm.dcm.cs.ems.erl.classifier;

import com.cisco.nm.dcm.cs.ems.erl.controller.ERLDeviceManager;
import com.cisco.nm.dcm.cs.ems.erl.dictionary.Dictionary;
import com.cisco.nm.dcm.cs.ems.erl.dispatch.EventDispatchManager;
import com.cisco.nm.dcm.cs.ems.erl.notification.Notification;
import com.cisco.nm.dcm.cs.ems.erl.util.PropertyManager;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsInventoryException;
import com.cisco.nm.dcm.cs.sysapi.ems.AlarmMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.EventMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfEventMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.LogMsg;

import org.apache.log4j.Logger;

public abstract class Classifier implements Runnable {
  // notification Queue
  private Notification notification;
  private Dictionary dictionary;
  
  protected final Dictionary getDictionary() {
    return this.dictionary;
  }
  
  public final Notification getNotification() {
    return this.notification;
  }
  
  public final void setNotification(Notification notification) {
    this.notification = notification;
  }
  
  /**
   * Property key whose value is used as the RMO id when an IP has no registered id.
   */
  static String UNKNOWNSOURCE_RMOID = "UNKNOWNSOURCE_RMOID";
  
  /**
   * Because getRMOID substitutes the unknown-source property, an unmanaged IP still counts as
   * managed whenever that property is set; the result is false only when both lookups give null.
   */
  public static final boolean isManagedIP(final String ip) {
    String rmoid = getRMOID(ip);
    
    return (rmoid != null);
  }
  
  public static final String getRMOID(final String ip) {
    String id = ERLDeviceManager.getRMOId(ip,null);
    
    if (id == null) {
      logCB("Event from unmanaged device: getRMOId(" + ip + ")=" + id);
      // The fallback may itself be null if the property is unset.
      id = PropertyManager.getProperty(UNKNOWNSOURCE_RMOID);
    }
   
    return id;
  }
  
  static public Logger classiferlogger = Logger.getLogger(Classifier.class);
  
  protected abstract EventAttributes parseNotification();
  // parse notification and return notification attributes such as
  // identifier (CS hostname appending with port number), category(fault, event etc.), source (topological address or CS hostname), detail in MIB
  
  public void run() {
    EventMsg normalizedEvent = classify();
    
    // A null result means parsing gave nothing, the category was neither LOG nor ALARM, or an
    // exception was caught; in that case nothing is queued.
    if (normalizedEvent == null) return;
    
    EventDispatchManager.getInstance().queueForDispatch(normalizedEvent);
  }
  
  // object identifier to AlarmMsg or LogMsg object mapping
  public EventMsg classify(){
    // Every exception is logged and turned into a null return, so a failing parse never escapes
    // run.
    try {
      final EventAttributes evtAttrs = parseNotification();
      if(evtAttrs == null) return null;

      // Only LOG and ALARM produce a message; any other category falls out of the switch to the
      // null return, and a null category throws inside the try and is caught.
      switch (evtAttrs.getCategory()) {
      case LOG:
        // LogAttributes carries address, port and protocol data; plain attributes get null
        // addresses and zero ports instead.
        if (evtAttrs instanceof LogAttributes) {
          LogAttributes logattributes = (LogAttributes) evtAttrs;
          return new LogMsg(logattributes.getModule(), logattributes.pipe, System.currentTimeMillis(),logattributes.getSeqnum(),
              null, logattributes.getSource(),logattributes.getSubject(), null, null, logattributes.getSeverity(), 
              logattributes.getDocref(), null, 0,logattributes.getSrcIp(),logattributes.getSrcPort(), logattributes.getDstIp()
              ,logattributes.getDstPort(),logattributes.getProtocol(),evtAttrs.getDetail());            
        }
        return new LogMsg(evtAttrs.getModule(), evtAttrs.pipe, System.currentTimeMillis(),evtAttrs.getSeqnum(),
            null,evtAttrs.getSource(), evtAttrs.getSubject(), null, null, evtAttrs.getSeverity(), 
            evtAttrs.getDocref(),null, 0,null, 0, null, 0, null, evtAttrs.getDetail());

      case ALARM:
        // Alarms always start in the CREATED state, and their severity is converted through the
        // InfEventMsg severity index.
        return new AlarmMsg(evtAttrs.getModule(), System.currentTimeMillis(), evtAttrs.getSeqnum(), 
            null, evtAttrs.getSource(), evtAttrs.alarmId, evtAttrs.alarmNum, 
            AlarmMsg.AlarmSeverity.getAlarmSeverity(evtAttrs.getSeverity().index), 
            AlarmMsg.AlarmState.CREATED, null, null, null, null, evtAttrs.getDetail());
      }
    }
    catch(final DcmEmsInventoryException e) {
    	classiferlogger.error("Failed to classify notification", e);
    }
    catch(final Exception e) {
      classiferlogger.error("Failed to classify notification", e);
    }
    
    return (EventMsg) null;
  }
  
  // map level
  public static final InfEventMsg.Severity mapLevel(final int severity) {
    // Example: level 3 maps to WARNING and 6 to INFO, while -1 or 7 falls outside the table and
    // also yields INFO.
    InfEventMsg.Severity[] LevelMap = {
      InfEventMsg.Severity.EMERGENCY /* 0 */, InfEventMsg.Severity.CRITICAL /* 1 */, 
      InfEventMsg.Severity.CRITICAL /* 2 */, InfEventMsg.Severity.WARNING /* 3 */, 
      InfEventMsg.Severity.WARNING /* 4 */, InfEventMsg.Severity.INFO /* 5 */, 
      InfEventMsg.Severity.INFO /* 6 */};
    
    return ((severity >= 0) && (severity < LevelMap.length)) ? 
        LevelMap[severity] : 
          InfEventMsg.Severity.INFO;
  }

  public Classifier(Notification notification, Dictionary dictionary) {
	this.notification = notification;
	this.dictionary = dictionary;
  }  
  
  
  public static void print(Object s) {
    System.out.print(s);
  }
  
  public static void debug(Object s) {
	  classiferlogger.debug(s);
  }
  
  /**
   * Writes to the debug log and also forwards the text to the device manager under the tag
   * "normalizer".
   */
  public static void logCB(String s) {
	  classiferlogger.debug(s);
	  ERLDeviceManager.logMessage2CB("normalizer",s);
  }
  
  /**
   * Leaves notification and dictionary null; setNotification can fill the former later, but
   * getDictionary stays null.
   */
  public Classifier() {}
  
}
