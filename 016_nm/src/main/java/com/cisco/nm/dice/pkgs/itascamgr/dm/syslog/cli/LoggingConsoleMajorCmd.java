package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli;

import com.cisco.nm.dice.pkgs.features.model.MajorCommandJavaImpl;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/**
 *  To generate CLI for the "[no] logging console <consoleLevel>" command
 */

public class LoggingConsoleMajorCmd extends MajorCommandJavaImpl
{
	public LoggingConsoleMajorCmd()
	{

	}

    /**
	 * Should initialize the datamodel with values from the MAJORCOMMAND.
	 * CmdValue  paramter
	 */

	public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd)
	{
		if(dataModel ==null ||cmd==null)
		{
			return false;
		}
		if(!(dataModel instanceof Syslog))
		{
			return false;
		}
		Syslog syslog = (Syslog)dataModel;
		if(cmd.getCmdName().equals("logging")&& cmd.containsKey("console"))
		{
			// new Integer throws NumberFormatException when consoleLevel is missing or is not a
			// decimal integer. Nothing here catches it.
			syslog._console = new Integer(cmd.getValue("consoleLevel")).intValue();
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
	 * @return CmdValues the command, or null if nothing changed
	 */
	public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject md)
	{
		if(cv == null)
		{
			return null;
		}

        // Only cv is checked for null before this line. A null md fails here.
        if(!(md._current instanceof Syslog)||
           !(md._backup instanceof Syslog)   )
        {
			return null;
		}
        Syslog current = (Syslog)md._current;
        Syslog backup = (Syslog)md._backup;

        System.out.println("Current.console is:"+current._console+"Backup.console is:"+backup._console);
        // create a Major command value
        CmdValues cmd = new CmdValues("logging");

        // Create the major command
        cmd.addValue("console","console");


        // If the two value differs, then create a major command for the
        // changed value
        if( current._console!= backup._console)
        {
           // If current is not set, then we have to 'no' the command
           if(current._console == -1)
           {
              // The removal carries the level being removed. For example, backup 3 and current -1
              // give "logging console 3" with action 2.
              cmd.addValue("consoleLevel",backup._console+"");
			  cmd.setAction(2);
              return cmd;
           }
           else {
                 // A change from -1 or from another level sends the current level with action 1,
                 // which overwrites the old setting.
                 cmd.addValue("consoleLevel",current._console+"");
				 cmd.setAction(1);
				 return cmd;

                }
        }

        return null;
	}
}
