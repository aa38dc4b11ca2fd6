package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli;

import com.cisco.nm.dice.pkgs.features.model.MajorCommandJavaImpl;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/**
 *  To generate CLI for the 'logging history <historyLevel>' command
 */

public class LoggingHistoryMajorCmd extends MajorCommandJavaImpl
{
	public LoggingHistoryMajorCmd()
	{

	}

    /**
	 * Should initialize the datamodel with values from the MAJORCOMMAND.
	 * CmdValue  paramter
	 */

	public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd)
	{
        if(dataModel==null ||cmd==null)
        return false;

        if(!(dataModel instanceof Syslog))
	    return false;

        Syslog syslog = (Syslog)dataModel;

        if(cmd.getCmdName().equals("logging") && cmd.containsKey("history") )
        {
           // new Integer throws NumberFormatException when historyLevel is missing or is not a
           // decimal integer.
           syslog._history = new Integer(cmd.getValue("historyLevel")).intValue();
           return true;
		}

		return false;
	}

	/**
	 * Geneate CLI  for a modified data model .This generates the necessary
	 * CLI for the modified Datamodel to bring the router configuration upto date.
	 *
	 * @param cv
	 * @param md
	 * @return CmdValues   the command, or null if nothing changed
	 */
	public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject md)
	{
        if(cv == null)
		return null;

        // Only cv is checked for null before this line. A null md fails here.
        if(!(md._current instanceof Syslog) ||
           !(md._backup instanceof Syslog) )
        return null;

		Syslog current = (Syslog)md._current;
        Syslog backup = (Syslog) md._backup;

        CmdValues cmd = new CmdValues("logging");
        cmd.addValue("history","history");

        if(current._history != backup._history)
        {
            if(current._history == -1)
            {
            	// The removal carries the old level. For example, backup 5 and current -1 give
            	// "logging history 5" with action 2.
            	cmd.addValue("historyLevel",backup._history+"");
                cmd.setAction(2);
                return cmd;
			}
            else {
                  // Any other change, including from -1, sends the current level with action 1.
                  cmd.addValue("historyLevel", current._history+"");
                  cmd.setAction(1);
                  return cmd;
                 }

		}
		return null;
	}

}
