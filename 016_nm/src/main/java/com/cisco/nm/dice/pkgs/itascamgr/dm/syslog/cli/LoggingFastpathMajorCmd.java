package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli;

import com.cisco.nm.dice.pkgs.features.model.MajorCommandJavaImpl;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/**
 *  To generate CLI for the logging fastpath command
 */

public class LoggingFastpathMajorCmd extends MajorCommandJavaImpl
{

	public LoggingFastpathMajorCmd()
	{

	}

    /**
	 * Should initialize the datamodel with values from the MAJORCOMMAND.
	 * CmdValue  paramter
	 */

    public boolean populateDataModelFromCLI(Object dataModel,CmdValues cmd)
    {
    	if(dataModel==null ||cmd==null)
            return false;

        if(!(dataModel instanceof Syslog))
	    return false;

        Syslog syslog = (Syslog)dataModel;

        if(cmd.getCmdName().equals("logging")&& cmd.containsKey("fastpath") )
        {
          // Only the presence of the key sets the flag. Otherwise the false default stays.
          syslog._fastPath = true;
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
    	// Only cv is checked for null. A null md fails on the instanceof test.
    	if(cv==null)
        return null;

        if(!(md._current instanceof Syslog) ||
           !(md._backup instanceof Syslog))
		return null;

        Syslog current = (Syslog)md._current;
        Syslog backup = (Syslog)md._backup;

        CmdValues cmd = new CmdValues("logging");
        cmd.addValue("fastpath", "fastpath");
        // Equal flags produce no command.
        if(current._fastPath!=backup._fastPath)
        {
			// Turning the flag off gives action 2, the 'no' form. Turning it on gives action 1. No
			// value is attached.
			if(!current._fastPath)
            {
               cmd.setAction(2);
            }
            else cmd.setAction(1);
            return cmd;
		}
        return null;

	}


}
