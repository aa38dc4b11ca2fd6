package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli;

import com.cisco.nm.dice.pkgs.features.model.MajorCommandJavaImpl;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/**
 *  To generate CLI for the "logging facility <facilityLevel>" command
 */
public class LoggingFacilityMajorCmd extends MajorCommandJavaImpl
{
	public LoggingFacilityMajorCmd()
	{
	}

	/**
	 * Should initialize the datamodel with values from the MAJORCOMMAND.
	 * CmdValue  paramter
	 */
	public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd)
	{
		if (dataModel==null||cmd==null)
        return false;

        if(!(dataModel instanceof Syslog))
	    return false;

        Syslog syslog = (Syslog) dataModel;

        if(cmd.getCmdName().equals("logging") && cmd.containsKey("facility") )
        {
           // new Integer throws NumberFormatException when facilityLevel is missing or is not a
           // decimal integer.
           syslog._facility = new Integer(cmd.getValue("facilityLevel")).intValue();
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
		if(cv==null)
		 return null;

        // Only cv is checked for null before this line. A null md fails here.
        if(!(md._current instanceof Syslog)||!(md._backup instanceof Syslog))
		 return null;

        Syslog current = (Syslog)md._current;
        Syslog backup = (Syslog)md._backup;
        
        CmdValues cmd = new CmdValues("logging");
        cmd.addValue("facility","facility");

        if(current._facility!=backup._facility)
        {

          // A set facility, whether new or changed, is sent with action 1 and replaces the old
          // value.
          if(current._facility != -1)
          {
            cmd.addValue("facilityLevel",current._facility+"");
            cmd.setAction(1);
			return cmd;
          }
          else  {
                    // The values differ and current is -1, so backup holds a real level. For
                    // example, backup 20 and current -1 give "logging facility 20" with action 2.
                    if(backup._facility != -1)
					{
                       cmd.addValue("facilityLevel",backup._facility+"");
                       cmd.setAction(2);
                       return cmd;
					}
                }
        }

		return null;
	}
}
