/*
 * Keeps the logging queue size in Syslog._queue. A difference between the current and backup
 * models becomes one logging queue command, which the modification method returns instead of
 * adding to the ConfigValues.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli;

import com.cisco.nm.dice.pkgs.features.model.MajorCommandJavaImpl;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class LoggingQueueMajorCmd extends MajorCommandJavaImpl 
{
	public LoggingQueueMajorCmd()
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
		    !cmd.containsKey("queue") )
			return false;
		
		// queueSize is parsed with new Integer, so a missing or non-numeric value throws
		// NumberFormatException instead of returning false.
		syslog._queue =new Integer(cmd.getValue("queueSize"));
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
		cmd.addValue("queue", "queue");
		// Returns null when unchanged. With current -1, the backup size is emitted under action 2;
		// otherwise the current size goes out under action 1, e.g. 512 to 1024 gives queueSize
		// 1024.
		if( current._queue != backup._queue )
		{
			if( current._queue == -1 )
			{
				cmd.addValue("queueSize",backup._queue+"");
				cmd.setAction(2);
				return cmd;
			}
			cmd.addValue("queueSize",current._queue+"");
			cmd.setAction(1);
			return cmd;
		}
		return null;
	}

}
