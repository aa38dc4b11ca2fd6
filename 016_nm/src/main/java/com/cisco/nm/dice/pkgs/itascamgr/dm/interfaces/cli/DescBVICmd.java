/*
 * Maps the "description" line of a BVIInterface to its _description field. Parsing stores the
 * BviDescr value as given, while generation wraps it in double quotes. Modification compares the
 * current and backup values to decide between setting the text and removing it. Both generators
 * return the command rather than adding it to cv.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.BVIInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class DescBVICmd extends Command {
	public boolean isMajor(){
		return false;
	}

	public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd){
		if((dataModel == null) || (cmd == null))
			return false;
	    if(!(dataModel instanceof BVIInterface))
	    	return false;
	    
	    BVIInterface bvi = (BVIInterface)dataModel;
		
		String cmdName = cmd.getCmdName();
		if(cmdName == null)
			return false;
		
		if(cmdName.equals("description")){
			bvi._description = cmd.getValue("BviDescr");
			return true;
		}

		return false;
	}
	
    /**
     * For the description Lobby, BviDescr becomes the text Lobby enclosed in double quotes; a null
     * description yields null.
     */
    private CmdValues generateCLI(ConfigValues cvs, String desc, int action){
    	CmdValues cmd = new CmdValues("description");
    	if(desc != null){
    		cmd.addValue("BviDescr", "\"" + desc + "\"");
    	}else{
    		return null;
    	}
    	cmd.setAction(action);
    	return cmd;
    }

    public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel){
    	if((cv == null) || (dataModel == null))
    		return null;
    	
    	if(!(dataModel instanceof BVIInterface))
    		return null;
    	BVIInterface v = (BVIInterface)dataModel;
    	
    	if(v._description != null)
    		return generateCLI(cv, v._description, 1);
    	return null;
    }
    
    public void generateCLIForDeletion(ConfigValues cv, Object dataModel){
    	
    }
    
    public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject mo){
    	if(cv == null)
    		return null;

    	if(!(mo._current instanceof BVIInterface))
    		return null;
    	if(!(mo._backup instanceof BVIInterface))
    		return null;
    	
    	BVIInterface current = (BVIInterface)mo._current;
    	BVIInterface backup = (BVIInterface)mo._backup;
    	
    	// objectEqual decides whether anything changed. For example, backup "A" with current null
    	// gives description "A" with action 2, while current "B" gives "B" with action 1.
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
