package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli;

import com.cisco.nm.dice.pkgs.features.model.MajorCommandJavaImpl;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/**
 *  To generate CLI for the 'logging enable' command
 */
public class LoggingEnableMajorCmd extends MajorCommandJavaImpl
{
	public LoggingEnableMajorCmd()
	{

	}

	/**
	 * Should initialize the datamodel with values from the MAJORCOMMAND.
	 * CmdValue  paramter
	 */
	public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd)
	{
		if(dataModel==null||cmd==null)
		 return false;

        if(!(dataModel instanceof Syslog))
		return false;

        Syslog syslog = (Syslog)dataModel;

        if(cmd.getCmdName().equals("logging") && cmd.containsKey("enable"))
        {
           // Only the presence of "enable" sets the flag. A configuration without the command
           // leaves the false default from the Syslog constructor.
           syslog._enable = true;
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
		// Only cv is checked for null. A null md fails on the instanceof test.
		if(cv==null)
		return null;
                    System.out.println("in generateCLIForModification()");
                    if(!(md._current instanceof Syslog) ||
                       !(md._backup instanceof Syslog))
                       return null;
                       
                    System.out.println("Both current and backup are instance of syslog");
                    Syslog current = (Syslog)md._current;
                    Syslog backup = (Syslog) md._backup;

                    if(current==null || backup==null)
                    {
                        System.out.println("either current and backup are null");
                    }
                    System.out.println("current.enable is:"+current._enable+" and backup enable is:"+backup._enable);
                    // The command is built before the comparison and is dropped when both flags
                    // match.
                    CmdValues cmd = new CmdValues("logging");
                    // create a sub command value
                    cmd.addValue("enable","enable");


                    if(current._enable!=backup._enable)
                    {
                      // The command takes no argument, so only the action differs. Enabled to
                      // disabled gives action 2, the 'no' form, and disabled to enabled gives
                      // action 1.
                      if(!current._enable)
                      {
                          cmd.setAction(2);
						  return cmd;
                      }

                      cmd.setAction(1);
					  return cmd;
                    }
                    else {
                       return null;
                    }
    }
}
