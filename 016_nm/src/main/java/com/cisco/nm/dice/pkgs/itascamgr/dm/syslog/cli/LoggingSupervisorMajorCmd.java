/*
 * Maps the "logging supervisor <level>" CLI command onto the Syslog supervisor level, where -1
 * means no level is configured. Parsing stores the level. Comparing the current and backup levels
 * builds one add or remove command when they differ.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli;

import com.cisco.nm.dice.pkgs.features.model.MajorCommandJavaImpl;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class LoggingSupervisorMajorCmd extends MajorCommandJavaImpl{
    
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
        String subcmd = "supervisor";
        
        if ( !cmd.getCmdName().equals(command) ||
            !cmd.containsKey(subcmd) )
            return false;
        // The level text is parsed as a decimal integer, so "3" becomes 3. A missing or
        // non-numeric value makes the Integer constructor throw NumberFormatException, which
        // propagates to the caller.
        syslog._supervisor = new Integer(cmd.getValue("supervisorLevel"));
        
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
        
        String subcmd = "supervisor";
        CmdValues cmd = new CmdValues("logging");
        cmd.addValue(subcmd, subcmd);
        
        if (current._supervisor != backup._supervisor)
        {
            // -1 means unset: remove the old level (action 2), otherwise add the new one (action 1)
            if ( current._supervisor == -1 )
            {
                // A removal has to name the level being removed, so the level comes from the
                // backup. Example: backup 5 and current -1 give "logging supervisor 5" with action
                // 2.
                cmd.addValue("supervisorLevel", backup._supervisor + "");
                cmd.setAction(2);
            }
            else
            {
                // Any other new level is sent as an addition whatever the backup held. Example:
                // current 3 gives "logging supervisor 3" with action 1.
                cmd.addValue("supervisorLevel", current._supervisor + "");
                cmd.setAction(1);
            }
            return cmd;
        }
        
        return null;
    }
}
