package com.cisco.nm.dcm.dal.handler.model.itasca.syslog;

import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.LogDeviceIdType;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.SyslogModel;

/**
 * Static handlers for the syslog entry. Each returns null on success or a ConfigErrorItem
 * describing why the request was refused; only modify ever changes the model.
 */
public class SyslogHandler {
    /**
     * Creating the syslog object is never allowed; this always returns an error item and leaves
     * the model untouched.
     */
    public final static ConfigErrorItem create(DiceContainer entrySessionContainer,
            DALConfigEntryTable dalConfigEntryTable) {
        ConfigErrorItem configErrorItem = new ConfigErrorItem();
        configErrorItem.setErrorMessage("can not create syslog object");
        return configErrorItem;
    }

    /**
     * All attributes are parsed and validated before any field of the model is written, so an
     * invalid value makes the method return early with the model unchanged. Attributes absent from
     * the table leave their model field as it was.
     */
    public final static ConfigErrorItem modify(DiceContainer entrySessionContainer,
            DALConfigEntryTable dalConfigEntryTable) {        
        SyslogModel syslogModel = entrySessionContainer.getDataModel(SyslogModel.class);
        Syslog syslogConfig = syslogModel._abstractSyslogModel._syslog;
        
        String attrValue = null;
        attrValue = dalConfigEntryTable.getAttributeValue("Enable");
        boolean enable = false;
        boolean enableSet = false;
        // Enable is trimmed before comparison, so " true " is accepted. The Timestamp, Standby,
        // Tcpqueuefull, Ratelimitreached, Cpbufferfull and Fastpath checks below compare the raw
        // value, so the same padded text is rejected for them.
        if (attrValue != null && attrValue.trim().length() != 0) {
            enableSet = true;
            if (attrValue.trim().equals("true")) {
                enable = true;
            } else if (attrValue.trim().equals("false")) {
                enable = false;
            } else {
                ConfigErrorItem configErrorItem = new ConfigErrorItem();
                configErrorItem.setErrorMessage("Enable can only be set to be true or false");
                return configErrorItem;
            }
        } else if (dalConfigEntryTable.containAttribute("Enable")) {
            ConfigErrorItem configErrorItem = new ConfigErrorItem();
            configErrorItem.setErrorMessage("Enable can only be set to be true or false");
            return configErrorItem;
        } else {
            enableSet = false;
        }
        
        try {
        // Each numeric attribute has three outcomes: a non-blank value is parsed, a present but
        // blank value sets the field to -1, and an absent attribute leaves the field alone. For
        // example, Facility="" stores -1 while no Facility key keeps the current value.
        int facility = -1;
        boolean facilitySet = false;
        attrValue = dalConfigEntryTable.getAttributeValue("Facility");
        if (attrValue != null && attrValue.trim().length() != 0) {
            facilitySet = true;
            // The untrimmed text is parsed, so a value with surrounding spaces such as " 5 "
            // is refused with an error item, as is any non-numeric text.
            // The same applies to every numeric attribute below.
            facility = new Integer(attrValue);
        } else if (dalConfigEntryTable.containAttribute("Facility")) {
            facility = -1;
            facilitySet = true;
        } else {
            facilitySet = false;
        }

        int buffered = -1;
        boolean bufferedSet = false;
        attrValue = dalConfigEntryTable.getAttributeValue("Buffered");
        if (attrValue != null && attrValue.trim().length() != 0) {
            bufferedSet = true;
            buffered = new Integer(attrValue);
        } else if (dalConfigEntryTable.containAttribute("Buffered")) {
            buffered = -1;
            bufferedSet = true;
        } else {
            bufferedSet = false;
        }
        
        int console = -1;
        boolean consoleSet = false;
        attrValue = dalConfigEntryTable.getAttributeValue("Console");
        if (attrValue != null && attrValue.trim().length() != 0) {
            consoleSet = true;
            console = new Integer(attrValue);
        } else if (dalConfigEntryTable.containAttribute("Console")) {
            console = -1;
            consoleSet = true;
        } else {
            consoleSet = false;
        }
        
        int history = -1;
        boolean historySet = false;
        attrValue = dalConfigEntryTable.getAttributeValue("History");
        if (attrValue != null && attrValue.trim().length() != 0) {
            historySet = true;
            history = new Integer(attrValue);
        } else if (dalConfigEntryTable.containAttribute("History")) {
            history = -1;
            historySet = true;
        } else {
            historySet = false;
        }
        
        int monitor = -1;
        boolean monitorSet = false;
        attrValue = dalConfigEntryTable.getAttributeValue("Monitor");
        if (attrValue != null && attrValue.trim().length() != 0) {
            monitorSet = true;
            monitor = new Integer(attrValue);
        } else if (dalConfigEntryTable.containAttribute("Monitor")) {
            monitor = -1;
             monitorSet = true;
        } else {
            monitorSet = false;
        }
        
        int persistent = -1;
        boolean persistentSet = false;
        attrValue = dalConfigEntryTable.getAttributeValue("Persistent");
        if (attrValue != null && attrValue.trim().length() != 0) {
            persistentSet = true;
            persistent = new Integer(attrValue);
        } else if (dalConfigEntryTable.containAttribute("Persistent")) {
            persistent = -1;
            persistentSet = true;
        } else {
            persistentSet = false;
        }
        
        int trap = -1;
        boolean trapSet = false;
        attrValue = dalConfigEntryTable.getAttributeValue("Trap");
        if (attrValue != null && attrValue.trim().length() != 0) {
            trapSet = true;
            trap = new Integer(attrValue);
        } else if (dalConfigEntryTable.containAttribute("Trap")) {
            trap = -1;
            trapSet = true;
        } else {
            trapSet = false;
        }
        
        int supervisor = -1;
        boolean supervisorSet = false;
        attrValue = dalConfigEntryTable.getAttributeValue("Supervisor");
        if (attrValue != null && attrValue.trim().length() != 0) {
            supervisorSet = true;
            supervisor = new Integer(attrValue);
        } else if (dalConfigEntryTable.containAttribute("Supervisor")) {
            supervisor = -1;
            supervisorSet = true;
        } else {
            supervisorSet = false;
        }
        
        int queue = -1;
        boolean queueSet = false;
        attrValue = dalConfigEntryTable.getAttributeValue("Queue");
        if (attrValue != null && attrValue.trim().length() != 0) {
            queueSet = true;
            queue = new Integer(attrValue);
        } else if (dalConfigEntryTable.containAttribute("Queue")) {
            queue = -1;
            queueSet = true;
        } else {
            queueSet = false;
        }
        
        
        // For the boolean attributes from here on, a present but blank value stores false rather
        // than being rejected, so sending Timestamp="" turns the setting off.
        boolean timestamp = false;
        boolean timestampSet = false;
        attrValue = dalConfigEntryTable.getAttributeValue("Timestamp");
        if (attrValue != null && attrValue.trim().length() != 0) {
            timestampSet = true;
            if (attrValue.equals("true")) {
                timestamp = true;
            } else if (attrValue.equals("false")) {
                timestamp = false;
            } else {
                ConfigErrorItem configErrorItem = new ConfigErrorItem();
                configErrorItem.setErrorMessage("Timestamp can only be set to be true or false.");
                return configErrorItem;
            }
        } else if (dalConfigEntryTable.containAttribute("Timestamp")) {
            timestamp = false;            
            timestampSet = true;
        } else {
            timestampSet = false;
        }
        
        boolean standby = false;
        boolean standbySet = false;
        attrValue = dalConfigEntryTable.getAttributeValue("Standby");
        if (attrValue != null && attrValue.trim().length() != 0) {
            standbySet = true;
            if (attrValue.equals("true")) {
                standby = true;
            } else if (attrValue.equals("false")) {
                standby = false;
            } else {
                ConfigErrorItem configErrorItem = new ConfigErrorItem();
                configErrorItem.setErrorMessage("Standby can only be set to be true or false.");
                return configErrorItem;
            }
        } else if (dalConfigEntryTable.containAttribute("Standby")) {
            standby = false;            
            standbySet = true;
        } else {
            standbySet = false;
        }
        
        boolean tcpqueuefull = false;
        boolean tcpqueuefullSet = false;
        attrValue = dalConfigEntryTable.getAttributeValue("Tcpqueuefull");
        if (attrValue != null && attrValue.trim().length() != 0) {
            tcpqueuefullSet = true;
            if (attrValue.equals("true")) {
                tcpqueuefull = true;
            } else if (attrValue.equals("false")) {
                tcpqueuefull = false;
            } else {
                ConfigErrorItem configErrorItem = new ConfigErrorItem();
                configErrorItem.setErrorMessage("Tcpqueuefull can only be set to be true or false.");
                return configErrorItem;
            }
        } else if (dalConfigEntryTable.containAttribute("Tcpqueuefull")) {
            tcpqueuefull = false;            
            tcpqueuefullSet = true;
        } else {
            tcpqueuefullSet = false;
        }
        
        boolean ratelimitreached = false;
        boolean ratelimitreachedSet = false;
        attrValue = dalConfigEntryTable.getAttributeValue("Ratelimitreached");
        if (attrValue != null && attrValue.trim().length() != 0) {
            ratelimitreachedSet = true;
            if (attrValue.equals("true")) {
                ratelimitreached = true;
            } else if (attrValue.equals("false")) {
                ratelimitreached = false;
            } else {
                ConfigErrorItem configErrorItem = new ConfigErrorItem();
                configErrorItem.setErrorMessage("Ratelimitreached can only be set to be true or false.");
                return configErrorItem;
            }
        } else if (dalConfigEntryTable.containAttribute("Ratelimitreached")) {
            ratelimitreached = false;            
            ratelimitreachedSet = true;
        } else {
            ratelimitreachedSet = false;
        }
        
        boolean cpbufferfull = false;
        boolean cpbufferfullSet = false;
        attrValue = dalConfigEntryTable.getAttributeValue("Cpbufferfull");
        if (attrValue != null && attrValue.trim().length() != 0) {
            cpbufferfullSet = true;
            if (attrValue.equals("true")) {
                cpbufferfull = true;
            } else if (attrValue.equals("false")) {
                cpbufferfull = false;
            } else {
                ConfigErrorItem configErrorItem = new ConfigErrorItem();
                configErrorItem.setErrorMessage("Cpbufferfull can only be set to be true or false.");
                return configErrorItem;
            }
        } else if (dalConfigEntryTable.containAttribute("Cpbufferfull")) {
            cpbufferfull = false;            
            cpbufferfullSet = true;
        } else {
            cpbufferfullSet = false;
        }
        
        boolean fastpath = false;
        boolean fastpathSet = false;
        attrValue = dalConfigEntryTable.getAttributeValue("Fastpath");
        if (attrValue != null && attrValue.trim().length() != 0) {
            fastpathSet = true;
            if (attrValue.equals("true")) {
                fastpath = true;
            } else if (attrValue.equals("false")) {
                fastpath = false;
            } else {
                ConfigErrorItem configErrorItem = new ConfigErrorItem();
                configErrorItem.setErrorMessage("Fastpath can only be set to be true or false.");
                return configErrorItem;
            }
        } else if (dalConfigEntryTable.containAttribute("Fastpath")) {
            fastpath = false;            
            fastpathSet = true;
        } else {
            fastpathSet = false;
        }    
        
        // A Logdeviceidtype that is non-blank but matches none of the listed names still counts as
        // set, leaving the type UNKNOWN and both companion values null; the model fields are then
        // overwritten with those defaults.
        LogDeviceIdType logDeviceIdType = LogDeviceIdType.UNKNOWN;
        String logDeviceIdInterfaceName = null;
        String logDeviceIdStringValue = null;
        boolean logDeviceIdTypeSet = false;
        attrValue = dalConfigEntryTable.getAttributeValue("Logdeviceidtype");
        if (attrValue != null && attrValue.trim().length() != 0) {
            logDeviceIdTypeSet = true;
            if (attrValue.trim().equals("UNKNOWN")) {
                logDeviceIdType = LogDeviceIdType.UNKNOWN;
            } else if (attrValue.trim().equals("CONTEXT_NAME")) {
                logDeviceIdType = LogDeviceIdType.CONTEXT_NAME;
            } else if (attrValue.trim().equals("HOST_NAME")) {
                logDeviceIdType = LogDeviceIdType.HOST_NAME;
            } else if (attrValue.trim().equals("IP_ADDRESS")) {
                // IP_ADDRESS requires a non-blank Logdeviceidinterfacename; the interface name is
                // stored untrimmed and the string value stays null.
                logDeviceIdType = LogDeviceIdType.IP_ADDRESS;
                // attrValue is reused here, so after this branch it no longer holds the type text;
                // no later code reads it before the next reassignment.
                attrValue = dalConfigEntryTable.getAttributeValue("Logdeviceidinterfacename");
                if (attrValue == null || attrValue.trim().length() == 0) {
                    ConfigErrorItem configErrorItem = new ConfigErrorItem();
                    configErrorItem.setErrorMessage("Logdeviceidinterfacename attribute should set together when." +
                                                    "Logdeviceidtype is set to be ip_address");
                    return configErrorItem;    
                }
                logDeviceIdInterfaceName = attrValue;
            } else if (attrValue.trim().equals("STRING_VALUE")) {
                // STRING_VALUE requires a non-blank Logdeviceidstringvalue, stored untrimmed,
                // while the interface name stays null.
                logDeviceIdType = LogDeviceIdType.STRING_VALUE;
                attrValue = dalConfigEntryTable.getAttributeValue("Logdeviceidstringvalue");
                if (attrValue == null || attrValue.trim().length() == 0) {
                    ConfigErrorItem configErrorItem = new ConfigErrorItem();
                    configErrorItem.setErrorMessage("Logdeviceidstringvalue attribute should set together when." +
                                                    "Logdeviceidtype is set to be string_value");
                    return configErrorItem;    
                }
                logDeviceIdStringValue = attrValue;
            }
        } else if (dalConfigEntryTable.containAttribute("Logdeviceidtype")) {
            logDeviceIdTypeSet = true;
        } else {
            logDeviceIdTypeSet = false;
        }    
        
        // The type, interface name and string value are written together, so switching type clears
        // the companion value of the previous type, for example going from IP_ADDRESS to HOST_NAME
        // nulls the interface name.
        if (logDeviceIdTypeSet) {
            syslogConfig._logDeviceIdType = logDeviceIdType;
            syslogConfig._logDeviceIdInterfaceName = logDeviceIdInterfaceName;
            syslogConfig._logDeviceIdStringValue = logDeviceIdStringValue;
        }    
        
        // Writes happen only after every check above has passed, and each field is written only
        // when its attribute appeared in the table.
        if (fastpathSet) {
            syslogConfig._fastPath = fastpath;
        } 
        
        if (cpbufferfullSet) {
            syslogConfig._cpBufferFull = cpbufferfull;
        } 
        
        if (ratelimitreachedSet) {
            syslogConfig._rateLimitReached = ratelimitreached;
        } 
       
        if (tcpqueuefullSet) {
            syslogConfig._tcpQueueFull = tcpqueuefull;
        }
        
        if (standbySet) {
            syslogConfig._standby = standby;
        }
      
        if (timestampSet) {
            syslogConfig._timestamp = timestamp;
        } 
        
        if (queueSet) {
            syslogConfig._queue = queue;
        }
        
        if (enableSet) {
            syslogConfig._enable = enable;
        }    
       
        if (facilitySet) {
            syslogConfig._facility = facility;
        }
        
        if (bufferedSet) {
            syslogConfig._buffered = buffered;
        } 
        
        if (consoleSet) {
            syslogConfig._console = console;
        } 
        
        if (historySet) {
            syslogConfig._history = history;
        } 
        
        if (monitorSet) {
            syslogConfig._monitor = monitor;
        } 
        
        if (persistentSet) {
            syslogConfig._persistent = persistent;
        } 
        
        if (trapSet) {
            syslogConfig._trap = trap;
        } 
        
        if (supervisorSet) {
            syslogConfig._supervisor = supervisor;
        } 
        } catch (NumberFormatException e) {
            ConfigErrorItem configErrorItem = new ConfigErrorItem();
            configErrorItem.setErrorMessage("Numeric attributes can only be set to be integers.");
            return configErrorItem;
        }
        // Null signals success to the caller.
        return null;         
    }
    
    /**
     * Deleting the syslog object is never allowed; this always returns an error item and leaves
     * the model untouched.
     */
    public final static ConfigErrorItem delete(DiceContainer entrySessionContainer,
                                               DALConfigEntryTable dalConfigEntryTable) {
         ConfigErrorItem configErrorItem = new ConfigErrorItem();
         configErrorItem.setErrorMessage("can not delete syslog object");
         return configErrorItem;
    }
}
