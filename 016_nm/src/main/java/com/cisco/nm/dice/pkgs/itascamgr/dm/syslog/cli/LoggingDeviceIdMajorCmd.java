package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli;

import com.cisco.nm.dice.pkgs.features.model.MajorCommandJavaImpl;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.LogDeviceIdType;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/**
 * To generate CLI for the logging device-id command
 * context-name
 * hostname
 * ipaddress <interfaceName>
 * string <stringName>
 */

public class LoggingDeviceIdMajorCmd extends MajorCommandJavaImpl
{
	public LoggingDeviceIdMajorCmd()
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

        // The options are tested in a fixed order: context-name, ipaddress, string, hostname. The
        // first key present decides the type. Only the fields for that type are written, so an
        // interface name or string value set earlier stays in the model.
        if(cmd.getCmdName().equals("logging") && cmd.containsKey("device-id"))
	    {
           if(cmd.containsKey("context-name"))
           {
              syslog._logDeviceIdType = LogDeviceIdType.CONTEXT_NAME;
              return true;
           }
           else if(cmd.containsKey("ipaddress"))
           {
                 String interfaceName = cmd.getValue("interfaceName");
                 syslog._logDeviceIdType = LogDeviceIdType.IP_ADDRESS;
                 syslog._logDeviceIdInterfaceName = interfaceName;
                 return true;
               }
               else if(cmd.containsKey("string"))
               {
                    String stringName = cmd.getValue("stringName");
                    syslog._logDeviceIdType = LogDeviceIdType.STRING_VALUE;
                    syslog._logDeviceIdStringValue = stringName;
                    return true;
               }
               else if(cmd.containsKey("hostname"))
               {
                    syslog._logDeviceIdType = LogDeviceIdType.HOST_NAME;
                    return true;
               }
	    }
	    return false;

	}

	/**
	 * helper function to genarate  the CLI command based on logDeviceIdType
	 */
	private CmdValues generateCLI(LogDeviceIdType logDeviceIdType, String logDeviceIdInterfaceName,
	                              String logDeviceIdStringValue, int action)
	{
	   // create a Major command value
        CmdValues cmd = new CmdValues("logging");
        // create the major command with device-id command
        cmd.addValue("device-id","device-id");

        // Create the sub commands based on the type
        if(logDeviceIdType.equals(LogDeviceIdType.CONTEXT_NAME))
        {
              // The action is set by the caller: 1 for the command and 2 for its 'no' form.
              cmd.addValue("context-name","context-name");
              cmd.setAction(action);
              return cmd;
         }
         else if(logDeviceIdType.equals(LogDeviceIdType.HOST_NAME))
               {
                 cmd.addValue("hostname","hostname");
                 cmd.setAction(action);
                 return cmd;
               }
               else if(logDeviceIdType.equals(LogDeviceIdType.IP_ADDRESS))
                    {
                      cmd.addValue("ipaddress","ipaddress");
                      cmd.addValue("interfaceName",logDeviceIdInterfaceName);
                      cmd.setAction(action);
                      return cmd;
                    }
                    else if(logDeviceIdType.equals(LogDeviceIdType.STRING_VALUE))
                         {
                           cmd.addValue("string","string");
                           cmd.addValue("stringName",logDeviceIdStringValue);
                           cmd.setAction(action);
                           return cmd;
                         }
         // UNKNOWN, or any type not listed, yields null, which callers pass on as "no change".
         return null;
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
		// Both models must have a non-null _logDeviceIdType, because equals is called on it. The
		// Syslog constructor guarantees this with UNKNOWN.
		if(cv==null)
        return null;

        if(!(md._current instanceof Syslog)||
           !(md._backup instanceof Syslog))
		return null;

        Syslog current = (Syslog)md._current;
        Syslog backup = (Syslog)md._backup;

        // If logDeviceIdType is not the same
        if(!current._logDeviceIdType.equals(backup._logDeviceIdType))
        {
            // If current one is not an UNKNOWN type, then translate the new one
            // to CLI. Otherwise, we need translate the backup one to a 'no' command
            if(!current._logDeviceIdType.equals(LogDeviceIdType.UNKNOWN))
            {
             // On a type change the new type is sent with action 1. No 'no' is emitted for the old
             // type.
             CmdValues cmd = generateCLI(current._logDeviceIdType,current._logDeviceIdInterfaceName,current._logDeviceIdStringValue, 1);
			 return cmd;
            }
            else {
                   // The types differ and current is UNKNOWN, so backup is not UNKNOWN.
                   // generateCLI therefore returns the 'no' form of the backup type.
                   CmdValues cmd = generateCLI(backup._logDeviceIdType, backup._logDeviceIdInterfaceName, backup._logDeviceIdStringValue,2);
                   return cmd;
                 }

        }
        else { // If two are the same types, then compare whether they have values and translate the differences
               // But there is no need to delete the old ones using 'no' command. Simply, overwrite the old one with
               // the new one.

            if(current._logDeviceIdType.equals(LogDeviceIdType.IP_ADDRESS))
            {
                // If two values are not the same, then give the CLI comamnd for current
				// otherwise, simply return null
			    if(!ModelUtil.objectEqual(current._logDeviceIdInterfaceName, backup._logDeviceIdInterfaceName))
			    {
                   // With the type unchanged, only the interface name is compared, so a changed
                   // string value is ignored here.
                   CmdValues cmd = generateCLI(current._logDeviceIdType,current._logDeviceIdInterfaceName,current._logDeviceIdStringValue, 1);
			       return cmd;
                }
            }
            // similar to IP address
            else if(current._logDeviceIdType.equals(LogDeviceIdType.STRING_VALUE))
                 {
                   if(!ModelUtil.objectEqual(current._logDeviceIdStringValue, backup._logDeviceIdStringValue))
				   {
                      // Only the string value is compared for this type, so a changed interface
                      // name is ignored.
                      CmdValues cmd = generateCLI(current._logDeviceIdType,current._logDeviceIdInterfaceName,current._logDeviceIdStringValue, 1);
			          return cmd;
				   }
                 }
        }

        // An unchanged CONTEXT_NAME, HOST_NAME or UNKNOWN type carries no value, so nothing is
        // emitted.
        return null;

	}


}
