/*
 * Maps the "description" line of an interface to its _description field through the vlanDescr key.
 * Parsing accepts any Interface, but creation and modification act only on a VlanInterface, so
 * other interface types get no description command from this class. Output text is quoted and
 * returned as a single command.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class DescCmd extends Command {
	public boolean isMajor(){
		return false;
	}

	public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd){
		if((dataModel == null) || (cmd == null))
			return false;
	    if(!(dataModel instanceof Interface))
	    	return false;
	    
	    Interface vlan = (Interface)dataModel;
		
		String cmdName = cmd.getCmdName();
		if(cmdName == null)
			return false;
		
		if(cmdName.equals("description")){
			// The value is stored exactly as parsed; generateCLI adds the surrounding double
			// quotes on output.
			vlan._description = cmd.getValue("vlanDescr");
			return true;
		}

		return false;
	}
	
    /**
     * Returns null for a null description, so callers get null whenever there is nothing to emit.
     */
    private CmdValues generateCLI(ConfigValues cvs, String desc, int action){
    	CmdValues cmd = new CmdValues("description");
    	if(desc != null){
    		cmd.addValue("vlanDescr", "\"" + desc + "\"");
    	}else{
    		return null;
    	}
    	cmd.setAction(action);
    	return cmd;
    }

    public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel){
    	if((cv == null) || (dataModel == null))
    		return null;
    	
    	if(!(dataModel instanceof VlanInterface))
    		return null;
    	VlanInterface v = (VlanInterface)dataModel;
    	
    	if(v._description != null)
    		return generateCLI(cv, v._description, 1);
    	return null;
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
    	
    	// When current and backup differ, a non-null current is set with action 1. A cleared
    	// current instead causes the backup text to be emitted with action 2.
    	if(!ModelUtil.objectEqual(current._description, backup._description)){
    		if(current._description != null)
    			return generateCLI(cv, current._description, 1);
    		else
    			return generateCLI(cv, backup._description, 2);
    	}else{
    		return null;
    	}
    }
}
