/*
 * Translates a VLAN interface's IP options setting between parsed CLI commands and the data model.
 * populateDataModelFromCLI reads an "ip options <type>" command into VlanInterface._ipoptionstype.
 * generateCLIForCreation and generateCLIForModification go the other way, building an "ip"
 * CmdValues through the shared generateCLI helper. Modification compares the current model with
 * its backup copy: a newly set or changed value is emitted with action 1, and a value present only
 * in the backup is emitted with action 2. The parse and generate methods return false or null when
 * handed anything other than a VlanInterface.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.IpOptionsType;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class IpOptionsCmd extends Command
{

    public IpOptionsCmd()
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
        // Both the command name and the options key must match; any other "ip" command returns
        // false and leaves the model untouched.
        if(cmdName.equals("ip") && cmdvalues.containsKey("options"))
        {
            // The optiontype keyword is mapped to one of four enum constants. A keyword outside
            // those four leaves the value null, and that null is still stored and true is
            // returned, replacing any earlier setting.
            IpOptionsType ipoptionstype = null;
            String type = cmdvalues.getValue("optiontype");
            if(type.equals("allow"))
                ipoptionstype = IpOptionsType.allow;
            else
            if(type.equals("clear"))
                ipoptionstype = IpOptionsType.clear;
            else
            if(type.equals("clear-invalid"))
                ipoptionstype = IpOptionsType.clear_invalid;
            else
            if(type.equals("drop"))
                ipoptionstype = IpOptionsType.drop;
            vlaninterface._ipoptionstype = ipoptionstype;
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * The options and optiontype keys match the ones populateDataModelFromCLI reads, so a
     * generated command parses back to the same enum value.
     */
    private CmdValues generateCLI(String type, int action)
    {
        // the enum constant name uses '_' where the CLI keyword uses '-'
        if(type.equals("clear_invalid"))
            type = "clear-invalid";
        CmdValues cmdvalues = new CmdValues("ip");
        cmdvalues.addValue("options", "options");
        cmdvalues.addValue("optiontype", type + "");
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
        // Nothing is emitted when no IP options type is set, so an interface without one produces
        // no command on creation.
        if(vlaninterface._ipoptionstype != null)
        {
            String type = vlaninterface._ipoptionstype.toString();
            if(type != null)
                return generateCLI(type, 1);
        }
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
            // There are three cases: the value was removed (emit the backup value with action 2),
            // added (emit the current value with action 1), or changed while both are set (emit
            // the current value with action 1); a value that is unchanged or never set falls
            // through to the final null.
            if(current._ipoptionstype == null)
            {
                if(backup._ipoptionstype != null)
                {
                    String backupType = backup._ipoptionstype.toString();
                    if(backupType == null && backupType.length() == 0)
                        return null;
                    else
                        return generateCLI(backupType, 2);
                }
            } else
            if(backup._ipoptionstype == null)
            {
                String currentType = current._ipoptionstype.toString();
                if(currentType == null && currentType.length() == 0)
                    return null;
                else
                    return generateCLI(currentType, 1);
            } else
            {
                String currentType = current._ipoptionstype.toString();
                String backupType = backup._ipoptionstype.toString();
                // The comparison is on the string forms of the two constants; for example, drop
                // changed to allow yields "ip options allow" with action 1.
                if(!ModelUtil.objectEqual(currentType, backupType))
                    if(currentType == null || currentType.length() == 0)
                        return generateCLI(backupType, 2);
                    else
                        return generateCLI(currentType, 1);
            }
            return null;
        }
    }
}
