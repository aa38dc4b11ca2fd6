/*
 * Maps a VLAN interface's automatic MAC address flag between the "mac-address autogenerate"
 * command and VlanInterface._isMacAddressAutoGen. Any command named mac-address sets the flag
 * during parsing. On creation the command is emitted with action 1 only when the flag is set. On
 * modification it is emitted with action 1 when the flag was turned on, with action 2 when it was
 * turned off, and not at all when it is unchanged.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class MacAddressAutoGenCmd extends Command
{
    public MacAddressAutoGenCmd()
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
        // Only the command name is checked, so any mac-address command, whatever its arguments,
        // sets the flag to true; parsing never sets it to false.
        if(cmdName.equals("mac-address"))
        {
            vlaninterface._isMacAddressAutoGen = true;
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * The same fixed keyword text is produced for both directions, so the action is the only thing
     * that tells them apart.
     */
    private CmdValues generateCLI(boolean enabled, int action)
    {
        CmdValues cmdvalues = new CmdValues("mac-address");
        cmdvalues.addValue("autogenerate", "autogenerate");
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
        if(vlaninterface._isMacAddressAutoGen)
            return generateCLI(vlaninterface._isMacAddressAutoGen, 1);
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
            // For example, backup true and current false gives "mac-address autogenerate" with
            // action 2, and false to true gives it with action 1.
            if(current._isMacAddressAutoGen != backup._isMacAddressAutoGen)
                if(current._isMacAddressAutoGen)
                    return generateCLI(current._isMacAddressAutoGen, 1);
                else
                    return generateCLI(backup._isMacAddressAutoGen, 2);
            else
                return null;
        }
    }
}
