/*
 * Reads a zone's "description" line into Zone._description from the zoneDescr key. This class
 * generates no commands, so zone descriptions pass only from the CLI into the model.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Zone;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class DescZoneSecurityCmd extends Command {
	public boolean isMajor(){
		return false;
	}

	public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd){
		if((dataModel == null) || (cmd == null))
			return false;
	    if(!(dataModel instanceof Zone))
	    	return false;
	    
	    Zone z = (Zone)dataModel;
		
		String cmdName = cmd.getCmdName();
		if(cmdName == null)
			return false;
		
		// Any command name other than "description" leaves the zone untouched and returns false.
		if(cmdName.equals("description")){
			z._description = cmd.getValue("zoneDescr");
			return true;
		}

		return false;
	}

    /**
     * Always returns null without touching cv, as do the deletion and modification methods below.
     */
    public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel){
    	return null;
    }
    
    public void generateCLIForDeletion(ConfigValues cv, Object dataModel){
    	
    }
    
    public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject mo){
    	return null;
    }
}
