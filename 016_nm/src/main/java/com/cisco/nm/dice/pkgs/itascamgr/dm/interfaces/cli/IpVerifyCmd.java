/*
 * Maps a VLAN interface's reverse-path verification flag between the "ip verify reverse-path"
 * command and VlanInterface._ipVerifyReverePath. Any "ip" command carrying a verify key sets the
 * flag. Generation emits the fixed command text with action 1 when the flag is on, or with action
 * 2 when it was on only in the backup. Modification also checks the mac-sticky flag, in step with
 * MacStickyEnableCmd, which checks this flag in turn, and can return a mac-sticky command instead.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class IpVerifyCmd extends Command
{

    public IpVerifyCmd()
    {
    }

    public boolean isMajor()
    {
        return false;
    }

    public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmdvalues)
    {
        if(dataModel == null || cmdvalues == null)
            return false;
        if(!(dataModel instanceof VlanInterface))
            return false;
        VlanInterface vlaninterface = (VlanInterface)dataModel;
        String cmdName = cmdvalues.getCmdName();
        if(cmdName == null)
            return false;
        // Only the presence of the verify key matters, and parsing only ever sets the flag to
        // true, never false.
        if(cmdName.equals("ip") && cmdvalues.containsKey("verify"))
        {
            vlaninterface._ipVerifyReverePath = true;
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Builds the fixed "ip verify reverse-path" command; only the action differs between calls.
     */
    private CmdValues generateCLI(boolean enabled, int action)
    {
        CmdValues cmdvalues = new CmdValues("ip");
        cmdvalues.addValue("verify", "verify");
        cmdvalues.addValue("reverse-path", "reverse-path");
        cmdvalues.setAction(action);
        return cmdvalues;
    }

    /**
     * Builds "mac-sticky enable", the same shape MacStickyEnableCmd generates, so this handler can
     * emit the mac-sticky change when both flags change in one edit.
     */
    private CmdValues generateMacStickyCLI(int action)
    {
        CmdValues cmdvalues = new CmdValues("mac-sticky");
        cmdvalues.addValue("enable", "enable");
        cmdvalues.setAction(action);
        return cmdvalues;
    }

    public CmdValues generateCLIForCreation(ConfigValues configvalues, Object dataModel)
    {
        if(configvalues == null || dataModel == null)
            return null;
        if(!(dataModel instanceof VlanInterface))
            return null;
        VlanInterface vlaninterface = (VlanInterface)dataModel;
        if(vlaninterface._ipVerifyReverePath)
            return generateCLI(vlaninterface._ipVerifyReverePath, 1);
        else
            return null;
    }

    public void generateCLIForDeletion(ConfigValues configvalues, Object dataModel)
    {
    }

    public CmdValues generateCLIForModification(ConfigValues configvalues, ModifiedObject modifiedobject)
    {
        if(configvalues == null)
            return null;
        if(!(modifiedobject._current instanceof VlanInterface) || !(modifiedobject._backup instanceof VlanInterface))
        {
            return null;
        } else
        {
            VlanInterface current = (VlanInterface)modifiedobject._current;
            VlanInterface backup = (VlanInterface)modifiedobject._backup;
            // Each call returns at most one command. Verify turned on while mac-sticky is turned
            // off returns only the mac-sticky command with action 2. Verify turned on by itself
            // returns the verify command with action 1. Verify turned off returns it with action
            // 2.
            if(current._ipVerifyReverePath != backup._ipVerifyReverePath)
                if(current._ipVerifyReverePath)
                {
                    // mac-sticky being switched off takes precedence over enabling reverse-path check
                    if(current._isMacStickyEnable != backup._isMacStickyEnable)
                        if(!current._isMacStickyEnable)
                            return generateMacStickyCLI(2);
                        else
                            return generateCLI(current._ipVerifyReverePath, 1);
                    else
                        return generateCLI(current._ipVerifyReverePath, 1);
                } else
                {
                    return generateCLI(backup._ipVerifyReverePath, 2);
                }
            else
                return null;
        }
    }
}
