/*
 * Maps the "logging trap <level>" CLI command onto the Syslog trap level, where -1 stands for no
 * level configured. Parsing stores the level. Comparing the current and backup levels yields one
 * add or remove command for the caller, and cv is left untouched.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli;

import com.cisco.nm.dice.pkgs.features.model.MajorCommandJavaImpl;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class LoggingTrapMajorCmd extends MajorCommandJavaImpl{
    
    public boolean populateDataModelFromCLI(Object dataModel,CmdValues cmd)
    {
        if (dataModel == null)
        return false;
        if (cmd == null)
        return false;
        if ( !(dataModel instanceof Syslog) )
        return false;
        
        Syslog syslog = (Syslog)dataModel;
        
        String command = "logging";
        String subcmd = "trap";
        
        if ( !cmd.getCmdName().equals(command) ||
            !cmd.containsKey(subcmd) )
            return false;
        // The trapLevel value is parsed as a decimal integer, so "6" gives 6. A missing or
        // non-numeric value throws NumberFormatException from the Integer constructor, which
        // propagates to the caller.
        syslog._trap = new Integer(cmd.getValue("trapLevel"));
        
        return true;
    }
    
    public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject md)
    {
        if ( cv == null)
        return null;
        
        if ( !( md._current instanceof Syslog ) ||
        !( md._backup instanceof Syslog ) )
        return null;
        
        Syslog current = ( Syslog )md._current;
        Syslog backup = ( Syslog )md._backup;
        
        String subcmd = "trap";
        CmdValues cmd = new CmdValues("logging");
        cmd.addValue(subcmd, subcmd);
        
        if (current._trap != backup._trap)
        {
            // -1 means unset: remove the old level (action 2), otherwise add the new one (action 1)
            if ( current._trap == -1 )
            {
                // A removal needs the level the backup holds, since that is the one being taken
                // away. Example: backup 4 and current -1 give "logging trap 4" with action 2.
                cmd.addValue("trapLevel", backup._trap + "");
                cmd.setAction(2);
            }
            else
            {
                // Any other new level is sent as an addition. Example: current 7 gives "logging
                // trap 7" with action 1.
                cmd.addValue("trapLevel", current._trap + "");
                cmd.setAction(1);
            }
            return cmd;
        }
        
        return null;
    }
}
