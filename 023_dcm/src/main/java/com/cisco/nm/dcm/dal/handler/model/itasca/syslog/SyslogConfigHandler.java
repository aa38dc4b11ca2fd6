/*
 * Routes syslog configuration table entries to the matching handler by table name, after
 * converting each ConfigTableEntry with DALConfigEntryTable.rmo2Dal. The Syslog table itself goes
 * to SyslogHandler, while Syslog%Logratelimit, Syslog%Loghost and Syslog%Logmessage go to the
 * rate-limit, log-host and log-message handlers. A create on the Syslog table is sent to
 * SyslogHandler.modify. Unknown table names return null, the same value the handlers use for
 * success, and one shared instance is created lazily through instance().
 */
package com.cisco.nm.dcm.dal.handler.model.itasca.syslog;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;

import java.util.Map;

import org.apache.log4j.Logger;

public class SyslogConfigHandler extends BaseConfigHandler {
    private static SyslogConfigHandler instance;
    static Logger logger = Logger.getLogger(SyslogConfigHandler.class);

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized SyslogConfigHandler instance() {
        if (instance == null) {
            instance = new SyslogConfigHandler();
        }
        return instance;
    }

    private SyslogConfigHandler() {
        super();
    }
    @Override
    protected ConfigErrorItem create(DiceContainer diceContainer,
            ConfigTableEntry cmd, Map context) throws Exception {
        ConfigErrorItem item = null;

        // Only create guards against a null command and a null table name or object id before
        // dispatching.
        if (cmd == null) {
            item = new ConfigErrorItem();
            item.setErrorMessage("Cmd is null");
            return item;
        }
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);

        if (dal.getTableName() == null || dal.getObjectId() == null) {
            item = new ConfigErrorItem();
            item.setErrorMessage("table name or table value is null");
            return item;
        }
        logger.info("dal.getTableName():" + dal.getTableName());
        // Table names are matched with case-sensitive equals, so "syslog%loghost" falls through to
        // the null return.
        if (dal.getTableName().equals("Syslog")) {
            return SyslogHandler.modify(diceContainer, dal);
        } else if (dal.getTableName().equals("Syslog%Logratelimit")) {
            return LogRateLimitHandler.create(diceContainer, dal);
        } else if (dal.getTableName().equals("Syslog%Loghost")) {
            return LogHostHandler.create(diceContainer, dal);
        } else if (dal.getTableName().equals("Syslog%Logmessage")) {
            return LogMessageHandler.create(diceContainer, dal);
        }
        return null;
    }
    /**
     * No null checks precede the dispatch here; the converted entry's table name is compared
     * directly.
     */
    @Override
    protected ConfigErrorItem update(DiceContainer diceContainer,
            ConfigTableEntry cmd, Map context) throws Exception {
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        if (dal.getTableName().equals("Syslog")) {
            return SyslogHandler.modify(diceContainer, dal);
        } else if (dal.getTableName().equals("Syslog%Logratelimit")) {
            return LogRateLimitHandler.modify(diceContainer, dal);
        } else if (dal.getTableName().equals("Syslog%Loghost")) {
            return LogHostHandler.modify(diceContainer, dal);
        } else if (dal.getTableName().equals("Syslog%Logmessage")) {
            return LogMessageHandler.modify(diceContainer, dal);
        }
        return null;
    }
    @Override
    protected ConfigErrorItem delete(DiceContainer diceContainer,
            ConfigTableEntry cmd, Map context) throws Exception {
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        // Deleting the Syslog table itself goes to SyslogHandler.delete, while each child table is
        // removed through its own handler.
        if (dal.getTableName().equals("Syslog")) {
            return SyslogHandler.delete(diceContainer, dal);
        } else if (dal.getTableName().equals("Syslog%Logratelimit")) {
            return LogRateLimitHandler.delete(diceContainer, dal);
        } else if (dal.getTableName().equals("Syslog%Loghost")) {
            return LogHostHandler.delete(diceContainer, dal);
        } else if (dal.getTableName().equals("Syslog%Logmessage")) {
            return LogMessageHandler.delete(diceContainer, dal);
        }
        return null;
    }

}
