/*
 * Handles create, modify and delete of LogRateLimit entries in the SyslogModel's
 * _logRateLimitList. Each entry point checks its arguments with this class's own
 * verifyInputParameter, since the class does not extend SysBaseHandler. fillInKeys then builds a
 * new LogRateLimit from Type, Unlimited, Rate, Timeinterval and either Message or Level. create
 * appends it, modify removes any stored limit with the same identifier and appends the new one,
 * and delete removes by identifier, failing when nothing matched. entry2LogRateLimit separately
 * applies Rate and Timeinterval to a given limit, overwriting both on addition and only the
 * supplied ones otherwise.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca.syslog;

import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.LogRateLimit;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.SyslogModel;

import org.apache.log4j.Logger;

public class LogRateLimitHandler {
    static Logger logger = Logger.getLogger(LogRateLimitHandler.class);


    private static final String RATE = "Rate";

    private static final String LEVEL = "Level";

    /**
     * Serves both as the attribute name of the message value and, compared ignoring case, as the
     * Type value that selects a message limit.
     */
    private static final String MESSAGE = "Message";

    private static final String TIME_INTERVAL = "Timeinterval";

    private static final String TYPE = "Type";

    private static final String MESSAGE_TYPE = "MESSAGE";

    private static final String LEVEL_TYPE = "LEVEL";

    private static final String MODIFICATION = "modification";

    private static final String ADDITION = "addition";

    private static final String DELETION = "deletion";

    /**
     * Appends the built limit without checking for an existing one with the same identifier.
     */
    public static ConfigErrorItem create(DiceContainer diceContainer,
            DALConfigEntryTable dal) {
        ConfigErrorItem item = verifyInputParameter(diceContainer, dal);
        if (item != null) {
            return item;
        }
        LogRateLimit logRateLimit = new LogRateLimit();
        item = fillInKeys(diceContainer, dal, logRateLimit);
        if (item != null) {
            return item;
        }
        SyslogModel syslogModel = diceContainer
                .getDataModel(SyslogModel.class);
        syslogModel._abstractSyslogModel._syslog._logRateLimitList
                .add(logRateLimit);
        return null;
    }

    /**
     * Replaces the stored limit with the same identifier by a newly built one.
     */
    public static ConfigErrorItem modify(DiceContainer diceContainer,
            DALConfigEntryTable dal) {
        ConfigErrorItem item = verifyInputParameter(diceContainer, dal);
        if (item != null) {
            return item;
        }
        LogRateLimit logRateLimit = new LogRateLimit();
        item = fillInKeys(diceContainer, dal, logRateLimit);
        if (item != null) {
            return item;
        }
        SyslogModel syslogModel = diceContainer
                .getDataModel(SyslogModel.class);
        // Remove-then-add replaces the whole object, so a modify with no stored match still adds
        // the limit, and fields not derived from this entry return to their defaults.
        syslogModel._abstractSyslogModel._syslog
                .removeLogRateLimitByIdentifier(logRateLimit);
        syslogModel._abstractSyslogModel._syslog._logRateLimitList
                .add(logRateLimit);
        return null;
    }

    /**
     * Full validation runs before removal, so, for example, a delete without Rate and without
     * Unlimited=true is rejected as "Rate is null".
     */
    public static ConfigErrorItem delete(DiceContainer diceContainer,
            DALConfigEntryTable dal) {
        ConfigErrorItem item = verifyInputParameter(diceContainer, dal);
        if (item != null) {
            return item;
        }
        LogRateLimit logRateLimit = new LogRateLimit();
        item = fillInKeys(diceContainer, dal, logRateLimit);
        if (item != null) {
            return item;
        }
        SyslogModel syslogModel = diceContainer
                .getDataModel(SyslogModel.class);
        // A null return means no stored limit matched and is reported as an error.
        LogRateLimit delOne = syslogModel._abstractSyslogModel._syslog
                .removeLogRateLimitByIdentifier(logRateLimit);
        if (delOne == null) {
            item = new ConfigErrorItem();
            item
                    .setErrorMessage("Can not find the LogRateLimit,can not do delete operation.");
            return item;
        }
        return null;
    }

    /**
     * Returns an error naming the first null argument, diceContainer checked before dal, or null
     * when both are set.
     */
    private static ConfigErrorItem verifyInputParameter(
            DiceContainer diceContainer, DALConfigEntryTable dal) {
        if (diceContainer == null) {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("input parameter, diceContainer is null");
            return item;
        }
        if (dal == null) {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("input parameter, dal, is null");
            return item;
        }
        return null;
    }

    // Fills type, rate, interval and the message or level key from the entry attributes.
    private static ConfigErrorItem fillInKeys(DiceContainer diceContainer,
            DALConfigEntryTable dal, LogRateLimit rateLimit) {
        ConfigErrorItem item = new ConfigErrorItem();
        boolean isMessage = false;

        // Type is stored raw here and validated only further down; if it is blank the method
        // returns an error with the null or blank type already written to rateLimit.
        rateLimit._type = dal.getAttributeValue(TYPE);
        boolean unlimited = false;
        // Exact "true" marks the limit unlimited; any other non-empty value sets false; missing or
        // empty leaves the default.
        if (dal.getAttributeValue("Unlimited") != null && dal.getAttributeValue("Unlimited").length() != 0) {
            if (dal.getAttributeValue("Unlimited").equals("true")) {
                unlimited = true;
                rateLimit._unlimited = true;
            }else{
                rateLimit._unlimited = false;
            }
            
        }
        String tmp = dal.getAttributeValue(RATE);
        // A blank Rate is accepted only when unlimited, e.g. Unlimited "true" with Rate "" gives
        // _rate -1. The value is not trimmed before parsing, so " 5 " fails as "Rate is not a
        // number".
        if (tmp == null || tmp.trim().length() == 0) {
            if (unlimited){
                rateLimit._rate = -1;
            }else{
                item.setErrorMessage("Rate is null");
                return item;
            }
        } else {
            // A non-numeric Rate is reported as an error.
            try {
                rateLimit._rate = new Integer(tmp);
            } catch (NumberFormatException e) {
                item.setErrorMessage("Rate is not a number");
                return item;
            }
        }

        tmp = dal.getAttributeValue(TIME_INTERVAL);
        // A missing or blank Timeinterval is stored as -1 rather than rejected.
        if (tmp == null || tmp.trim().length() == 0) {
            rateLimit._timeInterval = -1;
        } else {
            try {
                rateLimit._timeInterval = new Integer(tmp);
            } catch (NumberFormatException e) {
                item.setErrorMessage("Timeinterval is not a number");
                return item;
            }
        }

        tmp = dal.getAttributeValue(TYPE);
        // Any non-blank Type other than "message" in any case, not only "LEVEL", selects the level
        // branch below.
        if (tmp == null || tmp.trim().length() == 0) {
            item = new ConfigErrorItem();
            item.setErrorMessage("Type is null");
            return item;
        } else if (tmp.equalsIgnoreCase(MESSAGE)) {
            isMessage = true;
        }

        if (isMessage) {
            tmp = dal.getAttributeValue(MESSAGE);
            if (tmp == null || tmp.trim().length() == 0) {
            	item = new ConfigErrorItem();
                item.setErrorMessage("Message is null");
                return item;
            } else {
                // parseInt here is not caught, so a non-numeric Message or Level throws
                // NumberFormatException out of the calling handler method instead of returning an
                // error item.
                rateLimit._message = Integer.parseInt(tmp);
            }
        } else {
            tmp = dal.getAttributeValue(LEVEL);
            if (tmp == null || tmp.trim().length() == 0 ) {
            	item = new ConfigErrorItem();
                item.setErrorMessage("Level is null");
                return item;
            } else {
                rateLimit._level = Integer.parseInt(tmp);
            }
        }
        return null;
    }

    /**
     * For "addition" Rate is required and both rate and interval are written, with -1 for a
     * missing or empty interval. For any other operation only attributes present in the entry are
     * written. For example, a modification with Timeinterval "" and no Rate sets _timeInterval to
     * -1 and keeps the stored rate. A non-numeric value throws NumberFormatException from new
     * Integer.
     */
    static ConfigErrorItem entry2LogRateLimit(DALConfigEntryTable dal,
            LogRateLimit logRateLimit, String operation) {
        ConfigErrorItem item = null;
        String tmp = null;
        int rate = -1;
        boolean rateSet = false;
        tmp = dal.getAttributeValue(RATE);
        if (tmp == null) {
            if (ADDITION.equals(operation)) {
                item = new ConfigErrorItem();
                item
                        .setErrorMessage("Rate, attribute not set for LEVEL, LogRateLimit creation operation");
                return item;
            }
        } else {
            rateSet = true;
            rate = new Integer(tmp).intValue();
        }

        int timeInterval = -1;
        boolean timeIntervalSet = false;
        tmp = dal.getAttributeValue(TIME_INTERVAL);
        if (tmp == null) {
            timeIntervalSet = false;
        } else if (tmp == null || tmp.trim().length() == 0) {
            timeIntervalSet = true;
        } else {
            timeIntervalSet = true;
            timeInterval = new Integer(tmp).intValue();
        }
        if (ADDITION.equals(operation)) {
            logRateLimit._rate = rate;
            logRateLimit._timeInterval = timeInterval;
        } else {
            if (timeIntervalSet)
                logRateLimit._timeInterval = timeInterval;
            if (rateSet)
                logRateLimit._rate = rate;
        }
        return null;
    }
}
