/*
 * Maps syslog message entries between parsed logging message commands and the Syslog model's
 * message list. populateDataModelFromCLI appends one LogMessage per matching command, marking it
 * enabled or, for a no form, disabled. generateCLIForModification diffs the current and backup
 * lists with ModelUtil.diff and adds commands to the supplied ConfigValues in the order deletions,
 * additions, modifications. It picks action 1 or 2 from the enable flags and returns null itself.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli;

import com.cisco.nm.dice.pkgs.features.model.MajorCommandJavaImpl;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.LogMessage;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.LogMessageList;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.Vector;

public class LoggingMessageMajorCmd extends MajorCommandJavaImpl 
{
	public LoggingMessageMajorCmd()
	{
		super();
	}

	/**
	 * A "no" form records a disabled entry with no level. Otherwise a present messageLevel must be
	 * numeric, because Integer.parseInt throws NumberFormatException on a non-numeric value.
	 */
	public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd)
	{
		if(dataModel==null || cmd==null)
			return false;
		if( !(dataModel instanceof Syslog) )
			return false;

		Syslog syslog = (Syslog)dataModel;

		// check if match
		if( !cmd.getCmdName().equals("logging") ||
		    !cmd.containsKey("message") )
			return false;

		// syslogId is passed as given, so a command without it builds a LogMessage from null.
		String msgid = cmd.getValue("syslogId");
		LogMessage msg = new LogMessage(msgid);

		if( cmd.isNoCmd() )
			msg._enable = false;
		else
		{
			msg._enable = true;
			if( cmd.containsKey("messageLevel") )
			{
				int msgloglevel = Integer.parseInt(cmd.getValue("messageLevel"));
				msg._messageLogLevel = msgloglevel;
			}
		}           

		// Add entry to message list
		syslog._logMessageList.add(msg);
		return true;
	}

	/**
	 * A null cv or non-Syslog models produce nothing. A non-LogMessage in the delete or add list
	 * returns null at once, keeping the commands already added.
	 */
	public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject md)
	{
		if( cv == null ) return null;
		if( !(md._current instanceof Syslog) ||
			!(md._backup instanceof Syslog))
			return null;

		Syslog current = (Syslog)md._current;
		Syslog backup = (Syslog)md._backup;

		LogMessageList currentList = current._logMessageList;
		LogMessageList backupList = backup._logMessageList;

		if( currentList == null ) return null;
		if( backupList == null ) return null;

		LogMessage[] currentArr = currentList.toArray();
		LogMessage[] backupArr = backupList.toArray();

		if( currentArr == null || backupArr == null ) return null;

		Vector noChangeVector = new Vector();
		Vector newVector = new Vector();
		Vector deleteVector = new Vector();
		Vector modifiedVector = new Vector();

		ModelUtil.diff(currentArr,backupArr,noChangeVector,newVector,
					   deleteVector,modifiedVector);
		//collect all nodes that are deleted for CLI gen
		if( deleteVector.size() > 0 )
		{
			for(int i=0; i<deleteVector.size(); i++)
			{
				Object obj = deleteVector.elementAt(i);
				if( obj == null ) continue;
				if( !(obj instanceof LogMessage) ) return null;

				LogMessage host = (LogMessage)obj;
				// Deleted entries have their level reset to -1 before generation, which makes
				// generateCLI omit the level part. The entry object itself is changed, and the
				// command carries action 1.
				host._messageLogLevel = -1;
				CmdValues cmd = generateCLI(host, 1);
				if( cmd != null )
					cv.addCmdValues(cmd);
			}
		}

		if( newVector.size() > 0 )
		{
			for(int i=0; i<newVector.size(); i++)
			{
				Object obj = newVector.elementAt(i);
				if( obj != null )
				{
					if( !(obj instanceof LogMessage) ) return null;
					LogMessage host = (LogMessage)obj;
					CmdValues cmd = null;
					// Added entries use action 1 when enabled and action 2 when disabled.
					if( host._enable )
						cmd = generateCLI(host, 1);
					else
						cmd = generateCLI(host, 2);
					if( cmd != null )
						cv.addCmdValues(cmd);
				}
			}
		}

		if( modifiedVector.size() > 0 )
		{
			for(int i=0; i<modifiedVector.size(); i++)
			{
				Object obj = modifiedVector.elementAt(i);
				if( obj != null )
				{
					if( !(obj instanceof ModifiedObject) ) continue;
					ModifiedObject moa = (ModifiedObject)obj;
					LogMessage currentE = (LogMessage)moa._current;
					LogMessage backupE = (LogMessage)moa._backup;

					CmdValues cmd = null;
					// Action 2 is chosen only when an entry went from enabled to disabled. Every
					// other change, including disabled to enabled or a level change, uses action
					// 1.
					if( (!currentE._enable) && backupE._enable )
						cmd = generateCLI(currentE, 2);
					else
						cmd = generateCLI(currentE, 1);
					if( cmd != null )
						cv.addCmdValues(cmd);
				}
			}
		}
		return null;
	}

	/**
	 * Always adds message and syslogId. The level keys are added only for an enabled entry with a
	 * level above zero, so level 0 or -1 emits none. Example: enabled with level 5 gives level and
	 * messageLevel 5.
	 */
	private CmdValues generateCLI(LogMessage host, int action)
	{
		CmdValues cmd = new CmdValues("logging");
		cmd.addValue("message","message");
		cmd.addValue("syslogId",host._messageId+"");

		if( (host._enable) && (host._messageLogLevel > 0 ))
		{
			cmd.addValue("level", "level");
			cmd.addValue("messageLevel", host._messageLogLevel+"");
		}
		cmd.setAction(action);
		return cmd;
	}
}
