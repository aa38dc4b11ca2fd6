/*
 * Applies add, update and delete requests for the "Ipdhcp" table to the IP DHCP collection in the
 * DICE data model. The three entry points validate the command in the same way and pass an
 * operation string to operIpDhcp. That method finds or creates the entry keyed by the object id
 * and copies the relay flag and relay information policy. It then reconciles the entry's relay
 * server list with the requested one by adding the missing servers and deleting the surplus ones.
 * Debug output goes through logit, gated by the static dolog flag that the constructor sets.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.ipdhcp.dm.AbstractIpDhcpModel;
import com.cisco.nm.dice.pkgs.features.ipdhcp.dm.IpDhcp;
import com.cisco.nm.dice.pkgs.features.ipdhcp.dm.IpDhcps;

import java.util.Enumeration;
import java.util.Map;
import java.util.Vector;

/*
 * IpDhcpConfigHandler - to handle RMO to RModel conversions.
 */

public class IpDhcpConfigHandler extends BaseConfigHandler {

    private static IpDhcpConfigHandler instance;

    static Logger logger = Logger.getLogger(IpDhcpConfigHandler.class);
    /**
     * Static and shared by all calls; only the constructor sets it to true, and nothing resets it.
     */
    private static boolean dolog = false;

    /**
     * instance - get the singleton instance of this class
     */
    public static synchronized IpDhcpConfigHandler instance() {
        if (instance == null) {
            if (dolog) logit("IPDHCP : new IpDhcpConfigHandler()");
            instance = new IpDhcpConfigHandler();
        }
        return instance;
    }

    private IpDhcpConfigHandler() {
        // Turns on tracing when the logger is at debug level or the ZDOTDIR environment variable
        // is present.
        if (logger.isLogEnabled(Level.Debug) || (System.getenv("ZDOTDIR") != null)) dolog = true;
    }

    @Override
    protected ConfigErrorItem create(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {
        if (dolog) logit("IPDHCP : config create()");

        ConfigErrorItem item = new ConfigErrorItem();
        if (cmd == null) {
            item.setErrorMessage("Cmd is null");
            return item;
        }
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);

        String table_name = dal.getTableName();
        if ((table_name == null) || (dal.getObjectId() == null)) {
            item.setErrorMessage("table name or table value is null");
            return item;

        }

        if (dolog) logit("IPDHCP : create() table: " + table_name);
        // Other table names return null with no change to the model.
        if (table_name.equals("Ipdhcp")) {
            return (operIpDhcp(diceContainer, dal, "add"));
        }

        return (null);
    }

    @Override
    protected ConfigErrorItem update(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {
        if (dolog) logit("IPDHCP : config update()");

        ConfigErrorItem item = new ConfigErrorItem();
        if (cmd == null) {
            item.setErrorMessage("Cmd is null");
            return item;
        }
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);

        String table_name = dal.getTableName();
        if ((table_name == null) || (dal.getObjectId() == null)) {
            item.setErrorMessage("table name or table value is null");
            return item;
        }

        if (dolog) logit("IPDHCP : update() table: " + table_name);
        if (table_name.equals("Ipdhcp")) {
            return (operIpDhcp(diceContainer, dal, "update"));
        }

        return (null);
    }

    @Override
    protected ConfigErrorItem delete(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {
        if (dolog) logit("IPDHCP : config delete()");

        ConfigErrorItem item = new ConfigErrorItem();
        if (cmd == null) {
            item.setErrorMessage("Cmd is null");
            return item;
        }

        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);

        String table_name = dal.getTableName();
        if ((table_name == null) || (dal.getObjectId() == null)) {
            item.setErrorMessage("table name or table value is null");
            return item;
        }
        if (dolog) logit("IPDHCP : delete() table: " + table_name);
        if (table_name.equals("Ipdhcp")) {
            return (operIpDhcp(diceContainer, dal, "delete"));
        }

        return (null);
    }

    /**
     * On add the entry must be absent, and a fresh IpDhcp is filled in. On update or delete the
     * existing entry is fetched and modified in place, then put back or removed.
     */
    private ConfigErrorItem operIpDhcp(DiceContainer diceContainer, DALConfigEntryTable dal, String operation) {
        if (dolog) logit("IPDHCP : operIpDhcp: " + operation);

        ConfigErrorItem item = new ConfigErrorItem();

        AbstractIpDhcpModel absModel = diceContainer
                .getDataModel(AbstractIpDhcpModel.class);
        if (dal.getObjectId() == null) {
            item.setErrorMessage("IpDhcp is not set, it is null");
            return (item);
        }

        String name = dal.getObjectId();
        IpDhcps currIpDhcps = absModel._IpDhcps;
        IpDhcp dm = null;

        // if it is add the entry, then the entry should not exist in the
        // current config.
        if (operation.equals("add")) {
            if ((currIpDhcps != null) && (currIpDhcps.get(name) != null)) {
                item.setErrorMessage("IpDhcp:" + name + " already exist, can not create the" + "IpDhcp with the same name");
                return (item);
            }
            dm = new IpDhcp();
        } else { // delete or update
            if (currIpDhcps == null) {
                item.setErrorMessage("currIpDhcps is null.");
                return (item);
            }
            if (currIpDhcps.get(name) == null) {
                item.setErrorMessage("IpDhcp:" + name + " not exist, can not " + operation + " the IpDhcp.");
                return (item);
            } else {
                dm = currIpDhcps.get(name);
            }
        }

        // processing attribs...

        String val = dal.getAttributeValue("Relayenable");
        // A missing or empty value leaves the flag as it is. Any other value other than the exact
        // "true" sets it false, so "TRUE" gives false.
        if ((val != null) && (val.length() != 0)) {
            dm.setRelayEnable(val.equals("true"));
        }

        val = dal.getAttributeValue("Relayinformationpolicy");
        // Unlike Relayenable, an empty string is applied here; only null leaves the policy
        // unchanged.
        if ((val != null)) {
            dm.setRelayInformationPolicy(val);
        }

        // handling the list...

        Vector clist = dal.getAttributeVector("IpdhcpServers");
        // A missing attribute counts as an empty requested list, so every current relay server is
        // then deleted.
        if (clist == null) clist = new Vector(); // can be empty list
        Vector olist = new Vector();
        // The current servers are copied before any add, so both differences are computed against
        // the same starting state.
        olist.addAll(dm.getRelayServer());

        // Example: with current [a, b] and requested [b, c], the new list is [c] and the old list
        // is [a], leaving [b, c] after both loops.
        Vector newlist = get_new_vector(clist, olist);

        int count = newlist.size();
        for (int j = 0; j < count; j++) {
            dm.addRelayServer((String) newlist.get(j));
        }

        Vector oldlist = get_old_vector(clist, olist);

        int count1 = oldlist.size();
        for (int j = 0; j < count1; j++) {
            dm.deleteRelayServer((String) oldlist.get(j));
        }

        // put or remove entry in DM

        if (dm != null) {
            // Delete still applies the attribute and server changes to the existing entry before
            // removing it by its name.
            if (operation.equals("delete")) {
                absModel._IpDhcps.remove(dm.getName());
            } else {
                absModel._IpDhcps.put(dm.getName(), dm);
            }
        }

        return (null);
    }

    /**
     * Returns the elements of ovec that are absent from cvec, in ovec order; the servers to drop.
     * A null cvec returns ovec itself rather than a copy.
     */
    private Vector get_old_vector(Vector cvec, Vector ovec) {
        Vector diff = new Vector();
        if (ovec == null) return diff;
        if (cvec == null) return ovec;

        Enumeration e = ovec.elements();
        while ((e != null) && (e.hasMoreElements())) {
            String val = (String) e.nextElement();
            if (!cvec.contains(val)) diff.add(val);
        }
        return diff;
    }

    /**
     * Mirror of get_old_vector: returns the elements of cvec missing from ovec, the servers to
     * add. A value repeated in cvec appears once per occurrence.
     */
    private Vector get_new_vector(Vector cvec, Vector ovec) {
        Vector diff = new Vector();
        if (cvec == null) return diff;
        if (ovec == null) return cvec;

        Enumeration e = cvec.elements();
        while ((e != null) && (e.hasMoreElements())) {
            String val = (String) e.nextElement();
            if (!ovec.contains(val)) diff.add(val);
        }
        return diff;
    }

    // this is used to hack the ZDOTDIR log debugging...
    private static void logit(String msg) {
        // When ZDOTDIR is set, messages go to standard output whatever the logger level; otherwise
        // they are logged at debug.
        if (System.getenv("ZDOTDIR") == null) logger.debug(msg);
        else System.out.println(msg);

    }

}
