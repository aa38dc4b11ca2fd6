/*
 * Maps a VLAN interface's mac-sticky flag between the "mac-sticky enable" command and
 * VlanInterface._isMacStickyEnable, mirroring IpVerifyCmd. Parsing sets the flag on any mac-sticky
 * command, and creation emits "mac-sticky enable" with action 1 when the flag is set. Modification
 * returns one command per call and coordinates with the reverse-path flag. When mac-sticky is
 * switched off while reverse-path verification is switched on in the same edit, it emits the ip
 * verify command instead of the mac-sticky removal.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class MacStickyEnableCmd extends Command
{
    public MacStickyEnableCmd()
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
        // Only the command name is tested, so parsing sets the flag to true for any mac-sticky
        // command and never clears it.
        if(cmdName.equals("mac-sticky"))
        {
            vlaninterface._isMacStickyEnable = true;
            return true;
        } else
        {
            return false;
        }
    }

    private CmdValues generateCLI(boolean enabled, int action)
    {
        CmdValues cmdvalues = new CmdValues("mac-sticky");
        cmdvalues.addValue("enable", "enable");
        cmdvalues.setAction(action);
        return cmdvalues;
    }

    /**
     * Uses the same keys as IpVerifyCmd.generateCLI, letting this handler produce the reverse-path
     * command when both flags change in one edit.
     */
    private CmdValues generateIpVerifyCLI(boolean enabled, int action)
    {
        CmdValues cmdvalues = new CmdValues("ip");
        cmdvalues.addValue("verify", "verify");
        cmdvalues.addValue("reverse-path", "reverse-path");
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
        if(vlaninterface._isMacStickyEnable)
            return generateCLI(vlaninterface._isMacStickyEnable, 1);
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
            // For example, if the backup has mac-sticky on and verify off, and the current has
            // mac-sticky off and verify on, the result is "ip verify reverse-path" with action 1;
            // IpVerifyCmd answers the same pairing with the mac-sticky removal. Without the verify
            // change, the result is "mac-sticky enable" with action 2.
            if(current._isMacStickyEnable != backup._isMacStickyEnable)
                if(current._isMacStickyEnable)
                    return generateCLI(current._isMacStickyEnable, 1);
                else
                if(current._ipVerifyReverePath != backup._ipVerifyReverePath && current._ipVerifyReverePath)
                    return generateIpVerifyCLI(current._ipVerifyReverePath, 1);
                else
                    return generateCLI(backup._isMacStickyEnable, 2);
            else
                return null;
        }
    }
}
