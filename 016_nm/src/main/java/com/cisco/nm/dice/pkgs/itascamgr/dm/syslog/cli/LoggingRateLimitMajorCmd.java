/*
 * Maps rate-limit entries between parsed logging rate-limit commands and the Syslog model's
 * rate-limit list. Each entry is either unlimited or has a rate with an optional time interval,
 * and is tied to a level or a message id, recorded in _type as LEVEL or MESSAGE.
 * populateDataModelFromCLI appends one LogRateLimit per matching command.
 * generateCLIForModification diffs the lists with ModelUtil.diff and, through generateCLI, adds
 * deletions (action 2), then additions and modifications (action 1), to the supplied ConfigValues,
 * returning null itself.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli;

import com.cisco.nm.dice.pkgs.features.model.MajorCommandJavaImpl;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.LogRateLimit;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.LogRateLimitList;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.Vector;

public class LoggingRateLimitMajorCmd extends MajorCommandJavaImpl 
{
	public LoggingRateLimitMajorCmd()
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
				!cmd.containsKey("rate-limit") )
			return false;

		// Unlimited entries take their level or message from rateLimitLevel or unmessageId, keys
		// distinct from the limited form's levelValue and messageId. generateCLI writes back the
		// same keys. If neither level nor message is present, _type is not set here.
		if( cmd.containsKey("unlimited"))
		{
			// Add entry to rate limit list
			LogRateLimit rateLimit = new LogRateLimit();
			rateLimit._unlimited = true;		
			if( cmd.containsKey("level") )
			{
				rateLimit._level =new Integer(cmd.getValue("rateLimitLevel"));
				rateLimit._type = "LEVEL";
			}
			else if( cmd.containsKey("message") )
			{
				rateLimit._message =new Integer(cmd.getValue("unmessageId"));
				rateLimit._type = "MESSAGE";
			}

			syslog._logRateLimitList.add(rateLimit);
			return true;
		}

		// Add entry to rate limit list
		LogRateLimit rateLimit = new LogRateLimit();
		
		// A limited command without a rateLimit value is rejected and nothing is added. A
		// non-numeric one throws NumberFormatException from new Integer.
		if( cmd.getValue("rateLimit")==null )
			return false;
		rateLimit._rate =new Integer(cmd.getValue("rateLimit"));
		
		
		// level wins over message when both keys are present.
		if( cmd.containsKey("level") )
		{
			rateLimit._level =new Integer(cmd.getValue("levelValue"));
			rateLimit._type = "LEVEL";
		}
		else if( cmd.containsKey("message") )
		{
			rateLimit._message =new Integer(cmd.getValue("messageId"));
			rateLimit._type = "MESSAGE";
		}

		// Example: rateLimit 10, timeInterval 60 and level with levelValue 5 give rate 10,
		// interval 60, level 5, type LEVEL.
		if (cmd.getValue("timeInterval") != null)
			rateLimit._timeInterval = new Integer(cmd.getValue("timeInterval")).intValue();		

		syslog._logRateLimitList.add(rateLimit);
		return true;
	}

	/**
	 * Builds one rate-limit command from an entry, returning null when _type is neither LEVEL nor
	 * MESSAGE, so such entries emit nothing. Unlimited entries emit only unlimited plus the level
	 * or message keys. Limited ones emit rateLimit, then timeInterval unless it is -1, then the
	 * level or message keys. Example: the LEVEL entry with rate 10, interval 60 and level 5 yields
	 * rateLimit 10, timeInterval 60, level, levelValue 5.
	 */
	private CmdValues generateCLI(LogRateLimit rateLimit, int action)
	{
		CmdValues cmd = new CmdValues("logging");
		cmd.addValue("rate-limit","rate-limit");
		rateLimit.print();

		if( rateLimit._type != null && rateLimit._type.equals("LEVEL") )
		{
			if( rateLimit._unlimited )
			{
				cmd.addValue("unlimited", "unlimited");
				cmd.addValue("level", "level");
				cmd.addValue("rateLimitLevel", rateLimit._level+"");
				cmd.setAction(action);
				return cmd;
			}

			cmd.addValue("rateLimit",rateLimit._rate+"");
			if( rateLimit._timeInterval != -1 )
				cmd.addValue("timeInterval",rateLimit._timeInterval+"");
			cmd.addValue("level", "level");
			cmd.addValue("levelValue", rateLimit._level+"");
			cmd.setAction(action);
			return cmd;
		}
		else  if( rateLimit._type != null && rateLimit._type.equals("MESSAGE") )
		{
			if( rateLimit._unlimited )
			{
				cmd.addValue("unlimited", "unlimited");
				cmd.addValue("message", "message");
				cmd.addValue("unmessageId", rateLimit._message+"");
				cmd.setAction(action);
				return cmd;
			}
			cmd.addValue("rateLimit",rateLimit._rate+"");
			if( rateLimit._timeInterval != -1 )
				cmd.addValue("timeInterval",rateLimit._timeInterval+"");
			cmd.addValue("message", "message");
			cmd.addValue("messageId", rateLimit._message+"");
			cmd.setAction(action);
			return cmd;
		}
		return null;
	}



	public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject md)
	{
		if( cv == null ) return null;
		if( !(md._current instanceof Syslog) ||
				!(md._backup instanceof Syslog))
			return null;


		Syslog current = (Syslog)md._current;
		Syslog backup = (Syslog)md._backup;

		LogRateLimitList currentList = current._logRateLimitList;
		LogRateLimitList backupList = backup._logRateLimitList;

		if( currentList == null ) return null;
		if( backupList == null ) return null;

		LogRateLimit[] currentArr = currentList.toArray();
		LogRateLimit[] backupArr = backupList.toArray();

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
				// A non-LogRateLimit in the delete or add list returns null at once, and commands
				// already added to cv stay.
				if( !(obj instanceof LogRateLimit) ) return null;

				LogRateLimit host = (LogRateLimit)obj;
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
					if( !(obj instanceof LogRateLimit) ) return null;
					LogRateLimit host = (LogRateLimit)obj;
					CmdValues cmd = generateCLI(host, 1);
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
					// Modified pairs are re-emitted from the current entry only, with action 1.
					// Items that are not ModifiedObject are skipped.
					if( !(obj instanceof ModifiedObject) ) continue;
					ModifiedObject moa = (ModifiedObject)obj;
					LogRateLimit currentE = (LogRateLimit)moa._current;

					CmdValues cmd = generateCLI(currentE, 1);
					if( cmd != null )
						cv.addCmdValues(cmd);
				}
			}
		}
		return null;
	}

}
