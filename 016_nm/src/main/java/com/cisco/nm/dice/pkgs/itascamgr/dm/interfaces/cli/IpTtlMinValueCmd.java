/*
 * Maps a VLAN interface's minimum IP TTL between the "ip ttl minimum <value>" command and
 * VlanInterface._ipttlminvalue. Parsing stores the minValue token as an integer, and generation
 * builds the same three keys through generateCLI. Both creation and modification treat -1 as the
 * unset marker. On modification a differing value is sent from the current model with action 1, or
 * from the backup with action 2 when the current value has been reset to -1.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class IpTtlMinValueCmd extends Command
{
    public IpTtlMinValueCmd()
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
        // Both the ttl and minimum keys are required, so "ip" commands for other settings return
        // false. The minValue token must be a decimal integer: "5" stores 5, while a non-numeric
        // token makes the Integer constructor throw NumberFormatException.
        if(cmdName.equals("ip") && cmdvalues.containsKey("ttl") && cmdvalues.containsKey("minimum"))
        {
            vlaninterface._ipttlminvalue = new Integer(cmdvalues.getValue("minValue"));
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * The key names match the ones parsing reads, so a value of 10 becomes minValue "10" and
     * parses back to 10.
     */
    private CmdValues generateCLI(int minValue, int action)
    {
        CmdValues cmdvalues = new CmdValues("ip");
        cmdvalues.addValue("ttl", "ttl");
        cmdvalues.addValue("minimum", "minimum");
        cmdvalues.addValue("minValue", minValue + "");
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
        // -1 means no minimum TTL configured
        if(vlaninterface._ipttlminvalue != -1)
            return generateCLI(vlaninterface._ipttlminvalue, 1);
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
            // For example, backup 10 and current -1 yields "ip ttl minimum 10" with action 2,
            // while backup 10 and current 20 yields the 20 form with action 1.
            if(current._ipttlminvalue != backup._ipttlminvalue)
                if(current._ipttlminvalue != -1)
                    return generateCLI(current._ipttlminvalue, 1);
                else
                    return generateCLI(backup._ipttlminvalue, 2);
            else
                return null;
        }
    }
}
