/*
 * Parses the persistent logging level into Syslog._persistent. When the current and backup values
 * differ, it builds one logging persistent command, which is returned rather than added to the
 * ConfigValues.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli;

import com.cisco.nm.dice.pkgs.features.model.MajorCommandJavaImpl;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class LoggingPersistentMajorCmd extends MajorCommandJavaImpl 
{
	public LoggingPersistentMajorCmd()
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
		    !cmd.containsKey("persistent") )
			return false;
		
		// persistentLevel must be present and numeric. Otherwise new Integer throws
		// NumberFormatException and the method does not return.
		syslog._persistent =new Integer(cmd.getValue("persistentLevel"));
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
		cmd.addValue("persistent", "persistent");
		// Equal values give null. A current -1 yields the backup level with action 2, e.g. backup
		// 3 and current -1 give persistentLevel 3. Otherwise the current level goes out with
		// action 1, e.g. 3 to 5 gives persistentLevel 5.
		if( current._persistent != backup._persistent )
		{
			if( current._persistent == -1 )
			{
				cmd.addValue("persistentLevel",backup._persistent+"");
				cmd.setAction(2);
				return cmd;
			}
			cmd.addValue("persistentLevel",current._persistent+"");
			cmd.setAction(1);
			return cmd;
		}
		return null;
	}

}
