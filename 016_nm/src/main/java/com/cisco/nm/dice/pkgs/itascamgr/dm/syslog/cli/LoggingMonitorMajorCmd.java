/*
 * Reads the monitor logging level into Syslog._monitor. On modification it returns a single
 * logging monitor command rather than adding one to the ConfigValues.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli;

import com.cisco.nm.dice.pkgs.features.model.MajorCommandJavaImpl;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class LoggingMonitorMajorCmd extends MajorCommandJavaImpl 
{
	public LoggingMonitorMajorCmd()
	{
		super();
	}

	public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd)
	{
		if(dataModel==null || cmd==null)
			return false;
		if( !(dataModel instanceof Syslog) )
			return false;
		
		Syslog syslog = (Syslog)dataModel;
		
		// check if match
		if( !cmd.getCmdName().equals("logging") ||
		    !cmd.containsKey("monitor") )
			return false;
		
		// new Integer throws NumberFormatException when monitorLevel is missing or non-numeric, so
		// such a command is not recorded.
		syslog._monitor =new Integer(cmd.getValue("monitorLevel"));
		return true;
	}
	
	public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject md)
	{
		if( cv == null ) return null;
		if( !(md._current instanceof Syslog) ||
		    !(md._backup instanceof Syslog))
			return null;
		
		
		Syslog current = (Syslog)md._current;
		Syslog backup = (Syslog)md._backup;
		
		CmdValues cmd = new CmdValues("logging");
		cmd.addValue("monitor", "monitor");
		// Returns null when the values compare equal. A current value of -1 emits the backup level
		// with action 2, e.g. backup 7 and current -1 give monitorLevel 7. Any other change emits
		// the current level with action 1.
		if( current._monitor != backup._monitor )
		{
			if( current._monitor == -1 )
			{
				cmd.addValue("monitorLevel",backup._monitor+"");
				cmd.setAction(2);
				return cmd;
			}
			cmd.addValue("monitorLevel",current._monitor+"");
			cmd.setAction(1);
			return cmd;
		}
		return null;
	}

}
