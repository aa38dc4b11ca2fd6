/*
 * Holds one LogDestination per LogDstType, keyed by the type's label, and routes each parsed
 * command to the matching entry. The constructor fills the table through init. Each generate
 * method walks LogDstType.getAll() in order, so commands for the built-in types come out as
 * console, monitor, buffered, trap. generateModifyCmds needs a backup table with an entry for
 * every type this table iterates.
 */
package com.cisco.nm.dice.pkgs.features.syslog.dm;

import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Hashtable;

public class LogDestinationTbl implements Serializable {
    /**
     * Maps a label string to its LogDestination; add and getDestination both key through
     * getLabel().
     */
    Hashtable _destinationHash;

    public LogDestinationTbl() {
        _destinationHash = new Hashtable();
        init();
    }

    public void init() {
        // One exception stops the loop, so types after the failing one get no entry.
        try {
            LogDestination logDestination = null;
            LogDstType[] logDstTypes = LogDstType.getAll();
            for (int i = 0; i < logDstTypes.length; i++) {
                logDestination = LogDestination.create(logDstTypes[i]);
                add(logDestination);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void populate(CmdValues cmd) {
        LogDstType key = null;
        LogDstType[] logDstTypes = LogDstType.getAll();
        // There is no break: if several destination labels appear as keys, the last one in getAll
        // order wins.
        for (int i = 0; i < logDstTypes.length; i++) {
            if (cmd.containsKey(logDstTypes[i].getLabel())) {
                key = logDstTypes[i];
            }
        }
        if (key == null)
            return;
        // getDestination returns null for a type with no entry, and the next call then fails.
        LogDestination logDestination = getDestination(key);
        logDestination.populate(cmd);
    }

    public void generateNewCmds(ConfigValues cfgs) {
        LogDestination bkpDst = null;
        LogDstType[] logDstTypes = LogDstType.getAll();
        for (int i = 0; i < logDstTypes.length; i++) {
            bkpDst = getDestination(logDstTypes[i]);
            bkpDst.generateNewCmds(cfgs);
        }
    }

    public void generateModifyCmds(ConfigValues cfgs, LogDestinationTbl backup) {
        LogDestination bkpDst = null;
        LogDstType[] logDstTypes = LogDstType.getAll();
        for (int i = 0; i < logDstTypes.length; i++) {
            bkpDst = backup.getDestination(logDstTypes[i]);
            getDestination(logDstTypes[i]).generateModifyCmds(cfgs, bkpDst);
        }
    }

    public void add(LogDestination logDestination) {
        // Keyed by the destination's own type, replacing any earlier entry for that label.
        _destinationHash.put(logDestination.getDstType().getLabel(),
                logDestination);
    }

    public LogDestination getDestination(LogDstType key) {
        return (LogDestination) _destinationHash.get(key.getLabel());
    }

    public void setDestination(LogDstType key, LogDestination iLogDestination) {
        // Unlike add, the key comes from the caller and need not match the destination's own type.
        _destinationHash.put(key.getLabel(), iLogDestination);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        LogDstType[] logDstTypes = LogDstType.getAll();
        for (int i = 0; i < logDstTypes.length; i++) {
            buf.append("Destination:\t"
                    + getDestination(logDstTypes[i]).toString());
            buf.append("\n");
        }
        return buf.toString();
    }
}
