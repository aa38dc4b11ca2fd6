/*
 * Models a syslog rate limit: a rate over a time interval, an unlimited flag, and a reference to
 * either a message number or a level. _type chooses which of the two applies. getInstanceTypeName
 * builds an identifier from that choice and eqaulsByIdentifier compares identifiers only. equals
 * compares the numeric fields and the unlimited flag.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.dice.pkgs.features.model.DataModelIntf;
import com.cisco.nm.util.Log;

import java.io.Serializable;

/**
 * Syslog class describing a Rate Limit object
 */

public class LogRateLimit implements Serializable, DataModelIntf {

    // creates a unique instance identifier for the given resource

    public String getInstanceTypeName() {
        // _type picks which reference forms the identifier: "MESSAGE" with _message 5 gives
        // "MESSAGE5", "LEVEL" with _level 3 gives "LEVEL3"; the null checks keep an unset _type
        // from throwing.
        if (_type != null && _type.equals(MESSAGE_TYPE))
            return new StringBuffer().append(MESSAGE_TYPE).append(_message).toString();
        if (_type != null && _type.equals(LEVEL_TYPE))
            return new StringBuffer().append(LEVEL_TYPE).append(_level).toString();

        // Instances whose _type is null or any other string all get this value, so they all match
        // one another in eqaulsByIdentifier.
        return "NOT_DEFINED";
    }

    public boolean eqaulsByIdentifier (Object obj) {
        if (obj == null) return false;

        if (obj instanceof LogRateLimit == false) return false;

        LogRateLimit input = (LogRateLimit) obj;

        // is it the same type of resource

        if (getInstanceTypeName().equals(input.getInstanceTypeName()) == false)
            return false;

        return true;
    }

    // ---- default constructor -----------------

    public LogRateLimit () {
    }

    // --------- basic rate ---------

    public int     _rate = -1;

    /**
     * Not set by either constructor, so it stays false until assigned directly.
     */
    public boolean _unlimited = false;

    // --------- time interval -------------------

    public int _timeInterval = -1;

    // ---------------- resource ref ------------

    public int _level   = -1;
    public int _message = -1;

    /**
     * Compared with equals against the two constants below, so it must hold exactly "MESSAGE" or
     * "LEVEL" to give a typed identifier.
     */
    public String _type = null; // MESSAGE or LEVEL

    public static final String MESSAGE_TYPE = "MESSAGE";
    public static final String LEVEL_TYPE   = "LEVEL";

    public LogRateLimit (int rate,
                         int timeInterval,
                         int level,
                         int message) {
        _rate = rate;

        _timeInterval = timeInterval;

        _level = level;
        // _type stays null here, so the identifier is "NOT_DEFINED" until _type is assigned.
        _message = message;
    }

    // pretty print

    public void print () {
        Log.println("--------------------------------------------------");
        Log.println ("...... Type:" + _type);
        Log.println ("...... Message:" + _message);
        Log.println ("...... Level: " + _level);
        Log.println ("...........................");
        Log.println ("...... Rate: " + _rate);
        Log.println ("...... Time Interval:" + _timeInterval);
    }

    // compares all attributes

    public boolean equals (Object obj) {

        // Null and non-LogRateLimit arguments are unequal; otherwise rate, time interval, level,
        // message and the unlimited flag must all match.
        if (obj == null) return false;

        if (obj instanceof LogRateLimit == false) return false;

        LogRateLimit other = (LogRateLimit) obj;

        // compare

        if (_rate != other._rate)
            return false;

        if (_timeInterval != other._timeInterval)
            return false;

        if (_level != other._level)
            return false;

        if (_message != other._message)
            return false;

        if (_unlimited != other._unlimited)
            return false;

        return true;
    }
}
