/*
 * Maps a VLAN interface's MTU between the "mtu <value>" command and VlanInterface._mtu. Parsing
 * stores the numeric token, and creation skips the value 1500. Modification emits the current MTU
 * with action 1 whenever it differs from the backup, including a change back to 1500, and never
 * uses action 2.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class MtuCmd extends Command
{
    public MtuCmd()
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
        if(cmdName.equals("mtu"))
        {
            // The value under the mtu key must be a decimal integer: "9000" stores 9000, and
            // anything else makes the Integer constructor throw NumberFormatException.
            vlaninterface._mtu = new Integer(cmdvalues.getValue("mtu"));
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Writes the value under the same mtu key that parsing reads, so a generated command parses
     * back to the same number.
     */
    private CmdValues generateCLI(int mtu, int action)
    {
        CmdValues cmdvalues = new CmdValues("mtu");
        cmdvalues.addValue("mtu", mtu + "");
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
        // 1500 is the default MTU and needs no command
        if(vlaninterface._mtu != 1500)
            return generateCLI(vlaninterface._mtu, 1);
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
            // For example, backup 1500 and current 9000 gives "mtu 9000" with action 1, and going
            // from 9000 back to 1500 gives "mtu 1500" with action 1 rather than a removal of the
            // old value.
            if(current._mtu != backup._mtu)
                return generateCLI(current._mtu, 1);
            else
                return null;
        }
    }
}
