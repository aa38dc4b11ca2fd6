/*
 * Handles create, modify and delete of LogMessage entries in the SyslogModel's _logMessageList,
 * each keyed by the Messageid attribute. Each of the three builds a fresh LogMessage from
 * Messageid, an optional integer Loglevel and an optional Enable flag, and refuses Enable=true
 * when no Loglevel is given. create appends the message. modify removes any stored message with
 * the same identifier and appends the new one. delete removes by identifier and reports an error
 * when nothing was removed, and every method returns null on success.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca.syslog;

import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.LogMessage;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.SyslogModel;

import org.apache.log4j.Logger;

/**
 * Unlike the other handlers, these methods do not call verifyInputParameter, so a null dal or
 * container fails on first use instead of returning an error item.
 */
public class LogMessageHandler extends SysBaseHandler {
    static Logger logger = Logger.getLogger(LogHostHandler.class);

    /**
     * Appends the message without checking for an existing one with the same identifier.
     */
    public static ConfigErrorItem create(DiceContainer diceContainer,
            DALConfigEntryTable dal) {
        ConfigErrorItem item = new ConfigErrorItem();
        String messageId = dal.getAttributeValue("Messageid");
        if (messageId == null || messageId.length() == 0) {
            item.setErrorMessage("Can not create the LogMessage,Messageid is null.");
            return item;
        }
        LogMessage logmsg = new LogMessage(messageId);
        String messageLogLevelStr = dal.getAttributeValue("Loglevel");
        boolean levelnull = false;
        // A missing or empty Loglevel leaves _messageLogLevel at the LogMessage default and only
        // matters if Enable is "true".
        if (messageLogLevelStr == null || messageLogLevelStr.length() == 0) {
            levelnull = true;
        } else {
            // A non-numeric Loglevel returns an error item.
            int messageLogLevel;
            try {
                messageLogLevel = Integer.parseInt(messageLogLevelStr);
            } catch (NumberFormatException e) {
                item.setErrorMessage("Can not create the LogMessage,Message Level is not a number.");
                return item;
            }
            logmsg._messageLogLevel = messageLogLevel;
        }
        // Exact "true" enables and requires a level; any other non-empty value disables; missing
        // or empty Enable leaves the LogMessage default in place.
        if (dal.getAttributeValue("Enable") != null
                && dal.getAttributeValue("Enable").length() != 0) {
            if (dal.getAttributeValue("Enable").equals("true")) {
                if (levelnull) {
                    item
                            .setErrorMessage("Can not create the LogMessage,Message Level is null.");
                    return item;
                }
                logmsg._enable = true;
            } else
                logmsg._enable = false;
        }
        SyslogModel syslogModel = diceContainer
                .getDataModel(SyslogModel.class);
        syslogModel._abstractSyslogModel._syslog._logMessageList.add(logmsg);
        return null;
    }

	/**
	 * Builds a new LogMessage from the attributes and replaces any stored one with the same identifier.
	 */
	public static ConfigErrorItem modify(DiceContainer diceContainer,
			DALConfigEntryTable dal) {
		ConfigErrorItem item = new ConfigErrorItem();
		String messageId = dal.getAttributeValue("Messageid");
		if (messageId == null || messageId.length() == 0) {
			item.setErrorMessage("Can not modify the LogMessage,Messageid is null.");
			return item;
		}
		LogMessage logmsg = new LogMessage(messageId);
		String messageLogLevelStr = dal.getAttributeValue("Loglevel");
		boolean levelnull = false;
		if (messageLogLevelStr == null || messageLogLevelStr.length() == 0) {
			levelnull = true;
		} else {
			int messageLogLevel;
			try {
				messageLogLevel = Integer.parseInt(messageLogLevelStr);
			} catch (NumberFormatException e) {
				item.setErrorMessage("Can not modify the LogMessage,Message Level is not a number.");
				return item;
			}
			logmsg._messageLogLevel = messageLogLevel;
		}
		if (dal.getAttributeValue("Enable") != null
				&& dal.getAttributeValue("Enable").length() != 0) {
			if (dal.getAttributeValue("Enable").equals("true")) {
				if (levelnull) {
					item.setErrorMessage("Can not create the LogMessage,Message Level is null.");
					return item;
				}
				logmsg._enable = true;
			} else
				logmsg._enable = false;
		}
		// Remove-then-add replaces the whole object. A message with no stored predecessor is
		// simply added, and any field not given in this entry falls back to the LogMessage default
		// instead of keeping its old value.
		SyslogModel syslogModel = diceContainer.getDataModel(SyslogModel.class);
		syslogModel._abstractSyslogModel._syslog.removeLogMessageByIdentifier(logmsg);
		syslogModel._abstractSyslogModel._syslog._logMessageList.add(logmsg);
		return null;
	}

	public static ConfigErrorItem delete(DiceContainer diceContainer,
			DALConfigEntryTable dal) {
		// The Loglevel and Enable parsing here only decides whether the request is rejected; the
		// removal itself goes through removeLogMessageByIdentifier with the built message.
		ConfigErrorItem item = new ConfigErrorItem();
		String messageId = dal.getAttributeValue("Messageid");
		if (messageId == null || messageId.length() == 0) {
			item.setErrorMessage("Can not delete the LogMessage,Messageid is null.");
			return item;
		}
		LogMessage logmsg = new LogMessage(messageId);
		String messageLogLevelStr = dal.getAttributeValue("Loglevel");
		boolean levelnull = false;
		if (messageLogLevelStr == null || messageLogLevelStr.length() == 0) {
			levelnull = true;
		} else {
			int messageLogLevel;
			try {
				messageLogLevel = Integer.parseInt(messageLogLevelStr);
			} catch (NumberFormatException e) {
				item.setErrorMessage("Can not delete the LogMessage,Message Level is not a number.");
				return item;
			}
			logmsg._messageLogLevel = messageLogLevel;
		}
		if (dal.getAttributeValue("Enable") != null
				&& dal.getAttributeValue("Enable").length() != 0) {
			if (dal.getAttributeValue("Enable").equals("true")) {
				if (levelnull) {
					item.setErrorMessage("Can not create the LogMessage,Message Level is null.");
					return item;
				}
				logmsg._enable = true;
			} else
				logmsg._enable = false;
		}
		SyslogModel syslogModel = diceContainer.getDataModel(SyslogModel.class);
		LogMessage delOne = syslogModel._abstractSyslogModel._syslog
				.removeLogMessageByIdentifier(logmsg);
		// A null return means no stored message matched the identifier.
		if (delOne == null) {
			item
					.setErrorMessage("Can not find the LogMessage,can not do delete operation.");
			return item;
		}
		return null;
	}

    /**
     * Integer.parseInt throws NumberFormatException when Loglevel is null or not numeric, since
     * nothing here catches it; otherwise it always returns null.
     */
    private static ConfigErrorItem fillInKeys(DiceContainer diceContainer,
            DALConfigEntryTable dal, LogMessage logmsg) {
        ConfigErrorItem item = new ConfigErrorItem();
        logmsg._messageId = dal.getAttributeValue("Messageid");
        logmsg._messageLogLevel = Integer.parseInt(dal
                .getAttributeValue("Loglevel"));
        return null;
    }

}
