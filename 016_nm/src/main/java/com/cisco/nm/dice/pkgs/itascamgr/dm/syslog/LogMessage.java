/*
 * Models one syslog message setting: an id, a log level and an enable flag, kept in public fields
 * that callers read and write directly. Two kinds of sameness are offered. eqaulsByIdentifier
 * matches on the id alone through getInstanceTypeName, while equals also requires the same level
 * and enable flag.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.dice.pkgs.features.model.DataModelIntf;
import com.cisco.nm.dice.pkgs.itascamgr.dm.util.MyUtil;
import com.cisco.nm.util.Log;

import java.io.Serializable;

/**
 * Syslog class describing a Message resource
 */

public class LogMessage implements Serializable, DataModelIntf {

    // creates a unique instance identifier for the given resource

    public String getInstanceTypeName() {
        // For id "ABC" this yields "LogMessage::ABC"; StringBuffer appends a null id as "null",
        // giving "LogMessage::null".
        return new StringBuffer().append("LogMessage::"). append(_messageId).toString();
    }

    public boolean eqaulsByIdentifier (Object obj) {
        if (obj == null) return false;

        if (obj instanceof LogMessage == false) return false;

        LogMessage input = (LogMessage) obj;

        // is it the same type of resource

        if (getInstanceTypeName().equals(input.getInstanceTypeName()) == false)
            return false;

        // Level and enable flag play no part here: LogMessage("ABC", 3) and LogMessage("ABC")
        // match by identifier, yet equals tells them apart because their levels are 3 and -1.
        return true;
    }

    public LogMessage(String mid, int mLogLevel) {
        _messageId       = mid;
        _messageLogLevel = mLogLevel;
    }
    
    public LogMessage(String mid) {
        // Leaves _messageLogLevel at -1 and _enable at true.
        _messageId = mid;
    }
    
    // message attributes

    public  String  _messageId;
    public  int     _messageLogLevel = -1;

    public  boolean _enable = true;

    // compares all attributes

    public boolean equals (Object obj) {

        if (obj == null) return false;

        if (obj instanceof LogMessage == false) return false;

        LogMessage other = (LogMessage) obj;

        // compare all attributes

        if (MyUtil.stringCompare(_messageId, other._messageId) == false)
            return false;

        // Uses MyUtil.stringCompare for the id; level and enable flag must also match for
        // equality.
        if (_messageLogLevel != other._messageLogLevel)
            return false;

        if (_enable != other._enable)
            return false;

        return true;
    }

    public void print () {
        Log.println("--------------------------------------------------");
        Log.println ("...... Message Id: " + _messageId);
        // The enable flag is not printed.
        Log.println ("...... Message Log Level: " + _messageLogLevel);
    }

}
