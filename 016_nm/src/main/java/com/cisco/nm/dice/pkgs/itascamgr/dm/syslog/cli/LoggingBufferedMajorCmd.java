package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli;

import com.cisco.nm.dice.pkgs.features.model.MajorCommandJavaImpl;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/**
 *
 * To generate CLI for the 'logging buffered <bufferedLevel>' command
 *
 */

public class LoggingBufferedMajorCmd extends MajorCommandJavaImpl
{

	public LoggingBufferedMajorCmd()
	{
	}
	/**
	 * should initialize the datamodel with values from the MAJORCOMMAND.
	 * CmdValue paramter
	 */
	public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd)
	{

		if(dataModel==null || cmd==null)
        return false;

        if(!(dataModel instanceof Syslog))
	    return false;

        Syslog syslog = (Syslog)dataModel;

        // new Integer throws NumberFormatException when bufferedLevel is missing or is not a
        // decimal integer. That exception is not caught here.
        if(cmd.getCmdName().equals("logging") && cmd.containsKey("buffered"))
        {
           syslog._buffered = new Integer(cmd.getValue("bufferedLevel")).intValue();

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

		// Only cv is checked for null. A null md fails on the instanceof lines below.
		if(cv == null)
         return null;

        if(!(md._current instanceof Syslog) ||
           !(md._backup instanceof Syslog) )
           return null;

        Syslog current = (Syslog)md._current;
        Syslog backup = (Syslog) md._backup;

        // The command is built before the comparison and is discarded when the two levels are
        // equal.
        CmdValues cmd = new CmdValues("logging");
		cmd.addValue("buffered", "buffered");

		// If the two value differs, then create a major command for the
        // changed value
        if( current._buffered != backup._buffered)
        {

		   // If current is not set, then we have to 'no' the command
           if(current._buffered == -1)
           {
              // The 'no' form needs the old level. For example, backup 7 and current -1 give
              // "logging buffered 7" with action 2.
              cmd.addValue("bufferedLevel", backup._buffered+"");
              cmd.setAction(2);
              return cmd;
           }
           else {
           	    // Any other change, including -1 to a level, sends the current level with action
           	    // 1.
           	    cmd.addValue("bufferedLevel", current._buffered +"");
		        cmd.setAction(1);
		        return cmd;
              }
        }

		return null;

	}

}
