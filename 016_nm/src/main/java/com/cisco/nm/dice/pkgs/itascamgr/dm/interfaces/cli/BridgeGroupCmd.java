/*
 * Reads and writes the "bridge-group N" setting of a VlanInterface, which is stored in
 * _bridgeGroup with -1 meaning unset. Creation emits the current group, and modification compares
 * the current value with the backup. Both return the single command instead of adding it to cv.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class BridgeGroupCmd extends Command {
	public boolean isMajor(){
		return false;
	}

	public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd){
		if((dataModel == null) || (cmd == null))
			return false;
	    if(!(dataModel instanceof VlanInterface))
	    	return false;
	    
	    VlanInterface vlan = (VlanInterface)dataModel;
		
		String cmdName = cmd.getCmdName();
		if(cmdName == null)
			return false;
		
		if(cmdName.equals("bridge-group")){
			// A non-numeric bridgeGroupNumber throws NumberFormatException from the Integer
			// constructor.
			vlan._bridgeGroup = new Integer(cmd.getValue("bridgeGroupNumber")).intValue();
			return true;
		}

		return false;
	}
	
    private CmdValues generateCLI(int bridgeGroup, int action){
    	// A group outside 1 to 8191 gives null, so an out-of-range model value produces no command
    	// without any error.
    	if((bridgeGroup < 1) || (bridgeGroup > 8191))
    		return null;
    	
    	CmdValues cmd = new CmdValues("bridge-group");
    	cmd.addValue("bridgeGroupNumber", bridgeGroup + "");
    	cmd.setAction(action);
    	return cmd;
    }

    public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel){
    	if((cv == null) || (dataModel == null))
    		return null;
    	if(!(dataModel instanceof VlanInterface))
    		return null;
    	
    	VlanInterface v = (VlanInterface)dataModel;
    	// -1 means no bridge group is set
    	if(v._bridgeGroup == -1)
    		return null;
    	
    	return generateCLI(v._bridgeGroup, 1);
    }
    
    public void generateCLIForDeletion(ConfigValues cv, Object dataModel){
    	
    }
    
    public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject mo){
    	if(cv == null)
    		return null;
    	
    	if(!(mo._current instanceof VlanInterface))
    		return null;
    	if(!(mo._backup instanceof VlanInterface))
    		return null;

    	VlanInterface current = (VlanInterface)mo._current;
    	VlanInterface backup = (VlanInterface)mo._backup;
    	
    	// Example: backup 5 with current -1 yields bridge-group 5 with action 2. Backup 5 with
    	// current 7 yields bridge-group 7 with action 1, and no separate command for 5.
    	if(current._bridgeGroup != backup._bridgeGroup){
    		
    		if(current._bridgeGroup != -1)
    			return generateCLI(current._bridgeGroup, 1);
    		else
    			return generateCLI(backup._bridgeGroup, 2);
    	}else{
    		return null;
    	}
    }
}
