/*
 * Maps the "logging standby" CLI command onto the Syslog standby flag. Parsing sets the flag to
 * true, and comparing a current Syslog with its backup yields a single add or remove command when
 * the flag differs.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli;

import com.cisco.nm.dice.pkgs.features.model.MajorCommandJavaImpl;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class LoggingStandbyMajorCmd extends MajorCommandJavaImpl{
    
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
        String subcmd = "standby";
        
        if ( !cmd.getCmdName().equals(command) ||
            !cmd.containsKey(subcmd) )
            return false;
        // Reaching here means the command name and keyword matched. This method never clears the
        // flag, so a false value comes only from the model's starting state.
        syslog._standby = true;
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
        
        String subcmd = "standby";
        // The command is built before the comparison and is dropped when the flags match. The
        // method returns null when nothing changed, when cv is null, or when either side is not a
        // Syslog, and it adds nothing to cv itself.
        CmdValues cmd = new CmdValues("logging");
        cmd.addValue(subcmd, subcmd);
        
        if (current._standby != backup._standby)
        {
            // action 2 removes the command, action 1 adds it
            if ( !current._standby )
            cmd.setAction(2);
            else
            cmd.setAction(1);
            return cmd;
        }
        
        return null;
    }
}
