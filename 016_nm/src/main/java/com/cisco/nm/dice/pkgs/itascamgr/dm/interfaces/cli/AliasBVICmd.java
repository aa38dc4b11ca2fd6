/*
 * Converts the alias command of an interface to and from that interface's alias IP address and
 * netmask, using the keys bviAliasIP and bviAliasNetmask. Parsing accepts any Interface. Creation
 * and modification work only on BVIInterface objects, and they return the single command instead
 * of adding it to the ConfigValues.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.BVIInterface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Interface;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class AliasBVICmd extends Command {
    public boolean isMajor() {
        return false;
    }

    /**
     * Returns true only for a command named alias on an Interface. The command overwrites any
     * alias address and mask already stored.
     */
    public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd) {
        if (dataModel == null || cmd == null) {
            return false;
        }

        if(!(dataModel instanceof Interface)){
            return false;
        }
        Interface vlan = (Interface)dataModel;
        String cmdName = cmd.getCmdName();
        if (cmdName == null) {
            return false;
        }
        if (cmdName.equals("alias")) {
            vlan._aliasIPAddress = new IPAddress(cmd.getValue("bviAliasIP"));
            vlan._aliasIPNetmask = new Netmask(cmd.getValue("bviAliasNetmask"));
            return true;
        }
        return false;
    }

    private CmdValues generateCLI(String ip, String mask, int action) {
        CmdValues cmd = new CmdValues("alias");
        cmd.addValue("bviAliasIP", ip);
        cmd.addValue("bviAliasNetmask", mask);
        cmd.setAction(action);
        return cmd;
    }

    /**
     * Produces a creation command, with action 1, only when both the alias address and the netmask
     * are set. If either is missing it returns null.
     */
    public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel) {
        if (cv == null || dataModel == null) {
            return null;
        }

        if(!(dataModel instanceof BVIInterface)){
            return null;
        }
        BVIInterface v = (BVIInterface)dataModel;
        if (v._aliasIPAddress == null || v._aliasIPNetmask == null) {
            return null;
        }
        return generateCLI(v._aliasIPAddress.toString(), v._aliasIPNetmask.toString(), 1);
    }

    public void generateCLIForDeletion(ConfigValues cv, Object dataModel) {
        return;
    }

    public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject mo) {
        if (cv == null) {
            return null;
        }
        if( !(mo._current instanceof BVIInterface) ||
            !(mo._backup instanceof BVIInterface)){
            return null;
        }

        BVIInterface current = (BVIInterface)mo._current;
        BVIInterface backup = (BVIInterface)mo._backup;
        // ModelUtil.objectEqual compares the address and mask of both sides, so an unchanged alias
        // returns null.
        if (ModelUtil.objectEqual(current._aliasIPAddress, backup._aliasIPAddress) &&
            ModelUtil.objectEqual(current._aliasIPNetmask, backup._aliasIPNetmask)) {
            return null;
        }
        // A complete current alias wins and is sent with action 1, even when a backup alias
        // exists. A half-set current alias falls through to the backup branch.
        if (current._aliasIPAddress != null && current._aliasIPNetmask!=null) {
            return generateCLI(current._aliasIPAddress.toString(), current._aliasIPNetmask.toString(), 1);
        } else if (backup._aliasIPAddress != null && backup._aliasIPNetmask != null) {
            return generateCLI(backup._aliasIPAddress.toString(), backup._aliasIPNetmask.toString(), 2);
        } else {
            // Returns null when neither side has both an address and a netmask, for example when
            // only one of the two fields changed.
            return null;
        }
    }
}
