/*
 * Handles the "interface bvi N" mode command for BVIInterface models. peek recognises the command
 * and supplies a fresh BVIInterface, and populateDataModelFromCLI fills in its number. The
 * generators rebuild the same command from _ifNumber, using action 1 for creation and modification
 * and action 2 for deletion.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.BVIInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class BVIInterfaceMajorCmd extends Command {

	public boolean isMajor(){
		return true;
	}

	public Object peek(CmdValues cmd){
		if(cmd == null)
			return null;
		
		String cmdName = cmd.getCmdName();
		if(cmdName == null)
			return null;
		
		// Only an "interface" command that also carries a "bvi" key yields a model; any other
		// interface command returns null.
		if(cmd.getCmdName().equals("interface") && cmd.containsKey("bvi"))
			return new BVIInterface();
		else
			return null;
	}

	public boolean enterCommandMode(CmdValues parserCmd){
		return true;
	}
	
	public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd){
		if((dataModel == null) || (cmd == null))
			return false;

	    if(!(dataModel instanceof BVIInterface))
	    	return false;
	    
	    BVIInterface bvi = (BVIInterface)dataModel;
		
		// bviNumber is parsed with Integer's constructor, so a non-numeric value throws
		// NumberFormatException instead of returning false.
		Integer bviNumber = new Integer(cmd.getValue("bviNumber"));
		bvi._ifNumber = bviNumber;

		return true;
	}
	
	public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel){
		if((cv == null) || (dataModel == null))
			return null;
	    if(!(dataModel instanceof BVIInterface))
	    	return null;
	    
	    BVIInterface v = (BVIInterface)dataModel;
		
		// Interface numbers of zero or below produce no command.
		if(v._ifNumber <= 0)
			return null;
		
		// For _ifNumber 3 this gives bvi="bvi" and bviNumber="3". Unlike deletion, the command is
		// returned rather than added to cv.
		CmdValues cmd = new CmdValues("interface");
		cmd.addValue("bvi", "bvi");
		cmd.addValue("bviNumber", v._ifNumber + "");
		cmd.setAction(1);
		return cmd;
	}
	
	public void generateCLIForDeletion(ConfigValues cv, Object dataModel){
		if((cv == null) || (dataModel == null))
			return;
	    if(!(dataModel instanceof BVIInterface))
	    	return;
	    
	    BVIInterface v = (BVIInterface)dataModel;
		
		if(v._ifNumber <= 0)
			return;
		
		CmdValues cmd = new CmdValues("interface");
		cmd.addValue("bvi", "bvi");
		cmd.addValue("bviNumber", v._ifNumber+"");
		cmd.setAction(2);
		cv.addCmdValues(cmd);
		return;
	}

	public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject mo){
		if(cv == null)
			return null;
		
	    if(!(mo._current instanceof BVIInterface))
	    	return null;
	    if(!(mo._backup instanceof BVIInterface))
	    	return null;
	    
	    // The backup is type-checked but not compared, so a command for the current number is
	    // returned even when nothing changed.
	    BVIInterface v = (BVIInterface)mo._current;
	    BVIInterface backup = (BVIInterface)mo._backup;
		
		CmdValues cmd = new CmdValues("interface");
		cmd.addValue("bvi", "bvi");
		cmd.addValue("bviNumber", v._ifNumber+"");
		cmd.setAction(1);
		return cmd;
	}
}
