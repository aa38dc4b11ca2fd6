/*
 * Maps syslog host entries between parsed logging commands and the Syslog model's host list, in
 * both directions. populateDataModelFromCLI turns one logging command carrying a host key into a
 * LogHost and appends it to the list. generateCLIForModification diffs the current and backup host
 * lists with ModelUtil.diff. Through the private generateCLI, it adds one command per deleted,
 * added or modified host to the supplied ConfigValues, in the order deletions, additions,
 * modifications, and returns null itself.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli;

import com.cisco.nm.dice.pkgs.features.model.MajorCommandJavaImpl;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.LogHost;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.LogHostList;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.Vector;

public class LoggingHostMajorCmd extends MajorCommandJavaImpl 
{
	public LoggingHostMajorCmd()
	{
		super();
	}

	/**
	 * Returns false without touching the model when either argument is null, the model is not a
	 * Syslog, or the command is not logging with a host key. On a match it always appends one
	 * entry and returns true.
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
		    !cmd.containsKey("host") )
			return false;

		// Add entry to host list
		LogHost host = new LogHost();
		// The syslogServer value becomes the host address, which generateCLI later writes back
		// through the address's string form.
		host._ipAddress = new IPAddress(cmd.getValue("syslogServer"));
		// format wins over default-udp: when both keys are present, only the emblem is recorded
		// and _defaultUDP keeps its default.
		if( cmd.containsKey("format") )
		{		
			host._emblem = cmd.getValue("Emblem");
		}
		else if( cmd.containsKey("default-udp") )
		{
			host._defaultUDP = true;
		}

		String protocolPort = cmd.getValue("protocolPort");
		// Only a present protocolPort overwrites the field, so an absent one leaves the LogHost
		// default in place.
		if( protocolPort != null )
   			host._protocolPort = protocolPort;
		
		// No check for an existing entry with the same address is made before adding.
		syslog._logHostList.add(host);
		return true;
	}

	/**
	 * Exceptions in the diff or the generation are caught and logged. Commands already added to cv
	 * stay, and the method still returns null.
	 */
	public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject md)  {
		Log.println("Inside generateCLIforModification");
		try {
		if( cv == null ) return null;
		if( !(md._current instanceof Syslog) ||
		!(md._backup instanceof Syslog))
			return null;
		
		Log.println("Inside generateCLIforModification: before getting current and backup");
		Syslog current = (Syslog)md._current;
		Syslog backup = (Syslog)md._backup;
		Log.println("Inside generateCLIforModification: after getting current and backup");
		LogHostList currentList = current._logHostList;
		LogHostList backupList = backup._logHostList;
		Log.println("Inside generateCLIforModification: after getting current and backup LISTS");
		
		if( currentList == null ) return null;
		if( backupList == null ) return null;
		
		LogHost[] currentArr = currentList.toArray();
		LogHost[] backupArr = backupList.toArray();
		
		if( currentArr == null || backupArr == null ) return null;
		
		Log.println("Inside generateCLIforModification: after getting current and backup Arrays");
		Vector noChangeVector = new Vector();
		Vector newVector = new Vector();
		Vector deleteVector = new Vector();
		Vector modifiedVector = new Vector();
		
		ModelUtil.diff(currentArr,backupArr,noChangeVector,newVector,
					   deleteVector,modifiedVector);
		//collect all nodes that are deleted for CLI gen
		Log.println("In logHost major cmd generatecliformod after modelutil");
		
		Log.println("In logHost major cmd : " + deleteVector.size()+ ":" + newVector.size()+ ":"+ modifiedVector.size());
		
		// Deleted hosts go out with action 2. A non-LogHost in this list aborts the whole method,
		// keeping the commands already added.
		if( deleteVector.size() > 0 )
		{
			for(int i=0; i<deleteVector.size(); i++)
			{
				Object obj = deleteVector.elementAt(i);
				if( obj == null ) continue;
				if( !(obj instanceof LogHost) ) return null;
				
				LogHost host = (LogHost)obj;
				CmdValues cmd = generateCLI(host, 2);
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
					if( !(obj instanceof LogHost) ) return null;
					LogHost host = (LogHost)obj;
					CmdValues cmd = generateCLI(host, 1);
					if( cmd != null )
						cv.addCmdValues(cmd);
				}
			}
		}
		
		// Each modified item is a ModifiedObject pair. Only its current LogHost is re-emitted,
		// with action 1, and items that are not ModifiedObject are skipped rather than aborting.
		if( modifiedVector.size() > 0 )
		{
			for(int i=0; i<modifiedVector.size(); i++)
			{
				Object obj = modifiedVector.elementAt(i);
				if( obj != null )
				{
					if( !(obj instanceof ModifiedObject) ) continue;
					ModifiedObject moa = (ModifiedObject)obj;
					LogHost currentE = (LogHost)moa._current;
					LogHost backupE = (LogHost)moa._backup;
					
					CmdValues cmd = generateCLI(currentE, 1);
					if( cmd != null )
						cv.addCmdValues(cmd);
				}
			}
		}
		}
		catch(Exception ex)
		{
		   Log.println("Caught exception in LogginhHost cli generateion:"+ex);
		   ex.printStackTrace();
		}    
		return null;
	}
	
	/**
	 * Always returns a command with host and syslogServer. With a protocol port set, default-udp
	 * and format/Emblem are each added when present. Without a port, default-udp takes precedence
	 * and the emblem is emitted only when default-udp is false. Example: no port, _defaultUDP true
	 * and _emblem set yields only host, syslogServer and default-udp.
	 */
	private CmdValues generateCLI(LogHost host, int action)
	{
		CmdValues cmd = new CmdValues("logging");
		cmd.addValue("host","host");
		cmd.addValue("syslogServer",host._ipAddress+"");
	        cmd.setAction(action);
		if( host._protocolPort != null )
		{
			cmd.addValue("protocolPort",host._protocolPort);
			if( host._defaultUDP )
			{
				cmd.addValue("default-udp", "default-udp");
				cmd.setAction(action);
			}
			if( host._emblem != null )
			{
				cmd.addValue("format", "format");
				cmd.addValue("Emblem", host._emblem);
				cmd.setAction(action);
			}
			return cmd;
		}	
		if( host._defaultUDP )
		{
			cmd.addValue("default-udp", "default-udp");
			cmd.setAction(action);
			return cmd;
		}
		if( host._emblem != null )
		{
			cmd.addValue("format", "format");
			cmd.addValue("Emblem", host._emblem);
			cmd.setAction(action);
			Log.println("cmd is "+cmd);
			return cmd;
		}
		
		cmd.setAction(action);
		return cmd;
	}
}
