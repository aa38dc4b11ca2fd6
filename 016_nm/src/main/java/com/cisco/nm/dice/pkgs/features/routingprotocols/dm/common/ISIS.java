/*
 * Models IS-IS as a redistribution source whose only setting is its level, starting at the dummy
 * entry that stands for no level and optionally filled from a parsed command. generateNewCmd adds
 * the protocol label and level keyword to a redistribute path, while generateModifyCmd compares
 * the level with a backup Protocol and queues a delete of the old level followed by an add of the
 * new one. Null and dummy levels are treated alike: neither produces any command.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.util.Cloner;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class ISIS  extends Protocol implements java.io.Serializable
{
    ISISLevel _levelType;

    public ISIS(ProtocolType pt,CmdValues cmd)
    {
        super(pt);
        // Dummy is set first so a command without a level keyword leaves the object at no level.
        _levelType= ISISLevel.dummy;
        populate(cmd);
    }

    public ISIS(ProtocolType pt)
    {
        super(pt);
        _levelType= ISISLevel.dummy;
    }

    public Protocol cloneModel()
    {
        try
        {
            return (Protocol)Cloner.deepClone(this);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    public void populate(CmdValues cmd)
    {
        // Keys are checked in the order level-1, level-2, level-1-2 and the first present one
        // wins; with none present the current level is kept.
        if (cmd.containsKey("level-1"))
            _levelType= ISISLevel.level_1;
        else if (cmd.containsKey("level-2"))
            _levelType= ISISLevel.level_2;
        else if (cmd.containsKey("level-1-2"))
            _levelType= ISISLevel.level_1_2;
    }

    public void generateNewCmd(CmdValues routerCMDPath)
    {
        // Nothing is added, not even the protocol, when no real level is chosen.
        if (_levelType==null || _levelType.getValue()==ISISLevel.dummy_Val)
            return;

        routerCMDPath.addValue("protocol",_type.getLabel());
        if (_levelType.getValue()==ISISLevel.level_1_Val)
            routerCMDPath.addValue("level-1","level-1");
        else if (_levelType.getValue()==ISISLevel.level_2_Val)
            routerCMDPath.addValue("level-2","level-2");
        else if (_levelType.getValue()==ISISLevel.level_1_2_Val)
            routerCMDPath.addValue("level-1-2","level-1-2");
    }

    public void generateModifyCmd(ConfigValues routerCfgMode,Protocol backup)
    {
        CmdValues cmd = null;
        // Both sides null means there is nothing to change.
        if (_levelType==null && (backup.getISISLevelType()==null))
            return;

        // Null is mapped to dummy so the comparison below only has to compare values.
        ISISLevel level = (_levelType==null) ? ISISLevel.dummy : _levelType;
        ISISLevel backupLevel = (backup.getISISLevelType()==null) ? ISISLevel.dummy : backup.getISISLevelType();

        // Example: backup level_1 and current level_2 queue a delete with level-1 (action 2) and
        // then an add with level-2 (action 1); backup dummy and current level_1 queue only the
        // add; equal levels queue nothing.
        if (level.getValue()!=backupLevel.getValue())
        {
            // The old level is queued for removal before the new one is queued for adding.
            if (backupLevel.getValue()!=ISISLevel.dummy_Val)
            {
                cmd = new CmdValues("redistribute");
                cmd.addValue("protocol",_type.getLabel());
                if (backupLevel.getValue()==ISISLevel.level_1_Val)
                    cmd.addValue("level-1","level-1");
                else if (backupLevel.getValue()==ISISLevel.level_2_Val)
                    cmd.addValue("level-2","level-2");
                else if (backupLevel.getValue()==ISISLevel.level_1_2_Val)
                    cmd.addValue("level-1-2","level-1-2");

                cmd.setAction(2);
                routerCfgMode.addCmdValues(cmd);
            }

            // Changing to dummy ends after the delete, with no add.
            if (level.getValue()==ISISLevel.dummy_Val)
                return;

            cmd = new CmdValues("redistribute");
            cmd.addValue("protocol",_type.getLabel());
            if (level.getValue()==ISISLevel.level_1_Val)
                cmd.addValue("level-1","level-1");
            else if (level.getValue()==ISISLevel.level_2_Val)
                cmd.addValue("level-2","level-2");
            else if (level.getValue()==ISISLevel.level_1_2_Val)
                cmd.addValue("level-1-2","level-1-2");
            cmd.setAction(1);
            routerCfgMode.addCmdValues(cmd);
        }
    }

    public ISISLevel getISISLevelType()
    {
        return _levelType;
    }

    public void setISISLevelType(ISISLevel level)
    {
        _levelType=level;
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("Type:\t"+_type.getDescr());
        if (_levelType!=null)
            buf.append(_levelType.getLabel());
        return buf.toString();
    }


}
