/*
 * Applies create, modify and delete requests for a syslog log host to the SyslogModel held in a
 * DiceContainer. Each method returns a ConfigErrorItem on failure and null on success. Each entry
 * point first checks its arguments with the inherited verifyInputParameter. It then builds a
 * key-only LogHost whose IP address comes from the second %-separated token of the entry's object
 * id. create and delete run entry2LogHost on that new host to copy the Defaultudp, Emblem and
 * Protocol/Protocolport attributes, while modify finds the stored host with the same identifier
 * and applies the attributes to it in place; the shared state is the _logHostList of the model's
 * Syslog object.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca.syslog;

import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.LogHost;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.SyslogModel;
import com.cisco.nm.util.IPAddress;

import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * Static entry points only; the constructor exists but every method shown is static and keeps no
 * per-instance state.
 */
public class LogHostHandler extends SysBaseHandler {
    static Logger logger = Logger.getLogger(LogHostHandler.class);

    private static final String IP_ADDRESS = "Ipaddress";

    private static final String DEFAULT_UDP = "Defaultudp";
    private static final String EMBLEM = "Emblem";
    private static final String PROTOCOL_PORT = "Protocolport";
    private static final String PROTOCOL = "Protocol";
    /**
     * entry2LogHost receives one of these as its operation argument, but its shown body reads the
     * attributes the same way whatever the value.
     */
    private static final String MODIFICATION = "modification";
    private static final String ADDITION = "addition";
    private static final String DELETION = "deletion";


    public LogHostHandler() {
        super();
    }
    /**
     * Builds a host from the object id and the entry attributes, then appends it to _logHostList;
     * no lookup for an existing host with the same identifier is done before the add.
     */
    public static ConfigErrorItem create(DiceContainer diceContainer,
            DALConfigEntryTable dal) {
        logger.debug("In LogHostHandler::create()");
        ConfigErrorItem item = verifyInputParameter(diceContainer, dal);
        if (item != null) {
            return item;
        }
        LogHost logHost = new LogHost();
        item = fillInKeys(diceContainer, dal, logHost);
        if (item != null) {
            return item;
        }
        item = entry2LogHost(dal, logHost, ADDITION);
        if (item != null) {
            return item;
        }
        // The model is fetched only after key and attribute validation succeed, so a rejected
        // request leaves the host list untouched.
        SyslogModel syslogModel = diceContainer
                .getDataModel(SyslogModel.class);
        syslogModel._abstractSyslogModel._syslog._logHostList.add(logHost);
        return null;
    }
    /**
     * Edits the stored host in place, so Defaultudp and Protocol/Protocolport keep their stored
     * values when absent from the entry; Emblem is always overwritten, becoming null when the
     * attribute is missing or empty.
     */
    public static ConfigErrorItem modify(DiceContainer diceContainer,
            DALConfigEntryTable dal) {
        ConfigErrorItem item = verifyInputParameter(diceContainer, dal);
        if (item != null) {
            return item;
        }
        LogHost logHost = new LogHost();
        item = fillInKeys(diceContainer, dal, logHost);
        if (item != null) {
            return item;
        }
        SyslogModel syslogModel = diceContainer
                .getDataModel(SyslogModel.class);
        Syslog syslog = syslogModel._abstractSyslogModel._syslog;
        // The probe host carries only the parsed IP address, and the lookup is done on that
        // identifier.
        LogHost oldOne = syslog
                .getLogHostByIdentifier(logHost);
        if (oldOne == null) {
            item = new ConfigErrorItem();
            item
                    .setErrorMessage("Can not find the Loghost,can not do modification operation., input LogHost (key):"+logHost);
            return item;
        }
        // The attributes go onto the stored object itself, so no re-insertion into the list is
        // needed after this call.
        item = entry2LogHost(dal, oldOne, MODIFICATION);
        if (item != null) {
            return item;
        }
        return null;
    }

    /**
     * Removes the host whose identifier matches the object id; the attributes are still parsed, so
     * a Protocol given without Protocolport rejects the delete before anything is removed.
     */
    public static ConfigErrorItem delete(DiceContainer diceContainer,
            DALConfigEntryTable dal) {
        ConfigErrorItem item = verifyInputParameter(diceContainer, dal);
        if (item != null) {
            return item;
        }
        LogHost logHost = new LogHost();
        item = fillInKeys(diceContainer, dal, logHost);
        if (item != null) {
            return item;
        }
        item = entry2LogHost(dal, logHost, ADDITION);
        if (item != null) {
            return item;
        }
        SyslogModel syslogModel = diceContainer
                .getDataModel(SyslogModel.class);
        // A null return is treated as "no such host" and turned into an error item carrying the
        // probe host.
        LogHost delOne = syslogModel._abstractSyslogModel._syslog
                .removeLogHostByIdentifier(logHost);
        if (delOne == null) {
            item = new ConfigErrorItem();
            item
                    .setErrorMessage("Can not find the Loghost,can not do delete operation., input LogHost (key):"+logHost);
            return item;
        }
        return null;
    }

    private static ConfigErrorItem fillInKeys(DiceContainer diceContainer,
            DALConfigEntryTable dal, LogHost logHost) {
        ConfigErrorItem item = new ConfigErrorItem();
        StringTokenizer st = new StringTokenizer(dal.getObjectId(), "%");
        if (st.countTokens() < 2) {
            logger.error("Does not have the right format of syslog%ipaddress");
            return item;
        }
        st.nextToken();
        logHost._ipAddress = new IPAddress(st.nextToken());
        return null;
    }
    /**
     * Reads the attributes into locals and checks them first; the host is written only after
     * validation passes, so an error return leaves logHost unchanged.
     */
    static ConfigErrorItem entry2LogHost(DALConfigEntryTable dal,
            LogHost logHost, String operation) {
        String tmp = null;
        boolean defaultUDP = false;
        boolean defaultUDPSet = false;
        tmp = dal.getAttributeValue(DEFAULT_UDP);
        // Only the exact string "true" enables; any other non-null value, including "TRUE" or "",
        // leaves defaultUDP false, and that false is still applied because defaultUDPSet is true.
        if (tmp != null) {
            defaultUDPSet = true;
            if (tmp.equals("true")) {
                defaultUDP = true;
            } else if (tmp.equals("false")) {
                defaultUDP = false;
            }
        }

        String emblem = null;
        tmp = dal.getAttributeValue(EMBLEM);
        // Missing and empty Emblem are treated alike, and both clear the emblem on the host.
        if (tmp == null || tmp != null && tmp.length() == 0) {
            logger.info("format emblem is null or empty. setting to null "
                    + tmp);
            emblem = null;
        } else {
            logger.info("format emblem is " + tmp);
            emblem = tmp;
        }

        String protocolPort = null;
        boolean protocolPortSet = false;
        tmp = dal.getAttributeValue(PROTOCOL_PORT);
        if (tmp != null) {
            protocolPort = tmp;
            protocolPortSet = true;
        }
        String protocol = null;
        boolean protocolSet = false;
        tmp = dal.getAttributeValue(PROTOCOL);
        if (tmp != null) {
            protocol = tmp;
            protocolSet = true;
        }
        // Protocol and Protocolport must be given together; presence is tested against null only,
        // so two empty strings pass.
        if (!bothNullOrNot(protocolPort, protocol)) {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("Need to set value for both Protocol and Protocol port.");
            return item;

        }
        if (defaultUDPSet) {
            logHost._defaultUDP = defaultUDP;
        }
        logHost._emblem = emblem;
        // Both values are joined as protocol/port, e.g. Protocol "tcp" and Protocolport "1470"
        // give "tcp/1470"; when both are absent the stored _protocolPort is left as it was.
        if (protocolPortSet && protocolSet) {
            StringBuffer sb = new StringBuffer();
            sb.append(protocol);
            sb.append("/");
            sb.append(protocolPort);
            logHost._protocolPort = sb.toString();
        }
        return null;
    }

    /**
     * True when both arguments are null or both are non-null, i.e. exactly one present is the
     * failing case.
     */
    private static boolean bothNullOrNot(Object first, Object second) {
        if (first == null && second == null)
            return true;
        else if (first != null && second != null)
            return true;
        else
            return false;
    }

}
