/*
 * Handles the alias command for VLAN interfaces, mapping the keys vlanAliasIP and vlanAliasNetmask
 * to the interface's alias address and netmask. Parsing accepts any Interface. Creation and
 * modification require VlanInterface objects and return one command, or null, instead of adding it
 * to the ConfigValues.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class AliasCmd extends Command {
    public boolean isMajor() {
        return false;
    }

    /**
     * Succeeds only for a command named alias on an Interface. The values parsed from the command
     * replace the alias address and netmask already stored.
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
            vlan._aliasIPAddress = new IPAddress(cmd.getValue("vlanAliasIP"));
            vlan._aliasIPNetmask = new Netmask(cmd.getValue("vlanAliasNetmask"));
            return true;
        }
        return false;
    }

    /**
     * Writes the same keys the parser reads, so a generated command can be parsed back into the
     * same fields.
     */
    private CmdValues generateCLI(String ip, String mask, int action) {
        CmdValues cmd = new CmdValues("alias");
        cmd.addValue("vlanAliasIP", ip);
        cmd.addValue("vlanAliasNetmask", mask);
        cmd.setAction(action);
        return cmd;
    }

    /**
     * Emits action 1 only when the address and netmask are both present; a partly set alias yields
     * null.
     */
    public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel) {
        if (cv == null || dataModel == null) {
            return null;
        }

        if(!(dataModel instanceof VlanInterface)){
            return null;
        }
        VlanInterface v = (VlanInterface)dataModel;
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
        if( !(mo._current instanceof VlanInterface) ||
            !(mo._backup instanceof VlanInterface)){
            return null;
        }

        VlanInterface current = (VlanInterface)mo._current;
        VlanInterface backup = (VlanInterface)mo._backup;
        if (ModelUtil.objectEqual(current._aliasIPAddress, backup._aliasIPAddress) &&
            ModelUtil.objectEqual(current._aliasIPNetmask, backup._aliasIPNetmask)) {
            return null;
        }
        // The current values take priority, so a changed alias gives a single action 1 command
        // with the new values and no separate action 2 command for the old ones.
        if (current._aliasIPAddress != null && current._aliasIPNetmask!=null) {
            return generateCLI(current._aliasIPAddress.toString(), current._aliasIPNetmask.toString(), 1);
        } else if (backup._aliasIPAddress != null && backup._aliasIPNetmask != null) {
            return generateCLI(backup._aliasIPAddress.toString(), backup._aliasIPNetmask.toString(), 2);
        } else {
            // Reached when neither side holds both fields, so no command is produced.
            return null;
        }
    }
}
