/*
 * Translates between the "logging reject-newconn" CLI command and three boolean flags on a Syslog
 * data model. populateDataModelFromCLI reads one parsed command and sets one flag.
 * generateCLIForModification compares a current Syslog with its backup and builds an add or remove
 * command for each flag that differs.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli;

import com.cisco.nm.dice.pkgs.features.model.MajorCommandJavaImpl;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class LoggingRejectNewconnMajorCmd extends MajorCommandJavaImpl{
    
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
        String subcmd = "reject-newconn";
        
        if ( !cmd.getCmdName().equals(command) ||
            !cmd.containsKey(subcmd) )
            return false;    
        
        // Only one keyword is honored per command, checked in this order. A command with none of
        // them still returns true and leaves the model unchanged. Flags are only ever set here,
        // never cleared, so a false flag comes from the model's own starting value.
        if ( cmd.containsKey("cp-buffer-full"))
        syslog._cpBufferFull = true;
        else if ( cmd.containsKey("rate-limit-reached"))
        syslog._rateLimitReached = true;
        else if ( cmd.containsKey("tcp-queue-full"))
        syslog._tcpQueueFull = true;
        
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
        
        String subcmd;
        CmdValues cmd;
        // Each flag is compared on its own, so several changes yield several commands. The
        // tcp-queue-full and rate-limit-reached commands are appended to cv, while a
        // cp-buffer-full command is handed back as the return value.
        if (current._tcpQueueFull != backup._tcpQueueFull ) {
            
            subcmd = "tcp-queue-full";
            cmd = new CmdValues("logging");
            cmd.addValue("reject-newconn", "reject-newconn");
            cmd.addValue(subcmd, subcmd);
            
            // action 2 removes the command, action 1 adds it
            if ( !current._tcpQueueFull )
            cmd.setAction(2);
            else
            cmd.setAction(1);
            
            cv.addCmdValues(cmd);
        }
        
        if (current._rateLimitReached != backup._rateLimitReached ) {
            
            subcmd = "rate-limit-reached";
            cmd = new CmdValues("logging");
            cmd.addValue("reject-newconn", "reject-newconn");
            cmd.addValue(subcmd, subcmd);
            
            if ( !current._rateLimitReached )
            cmd.setAction(2);
            else
            cmd.setAction(1);
            
            cv.addCmdValues(cmd);
        }
        
        // Example: backup false and current true give "logging reject-newconn cp-buffer-full" with
        // action 1, returned rather than added to cv. With no cp-buffer-full change the method
        // returns null, even when commands were added above.
        if (current._cpBufferFull != backup._cpBufferFull ) {
            
            subcmd = "cp-buffer-full";
            cmd = new CmdValues("logging");
            cmd.addValue("reject-newconn", "reject-newconn");
            cmd.addValue(subcmd, subcmd);
            
            if ( !current._cpBufferFull )
            cmd.setAction(2);
            else
            cmd.setAction(1);
            
            return cmd;
        }
        
        return null;
    }
}
