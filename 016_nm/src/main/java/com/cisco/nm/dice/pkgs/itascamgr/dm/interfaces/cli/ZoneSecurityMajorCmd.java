package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Zone;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/**
 * Major command for the zone-security mode. It never produces CLI for creation, deletion or
 * modification.
 */
public class ZoneSecurityMajorCmd extends Command {

	/**
	 * This is a major command
	 */
	public boolean isMajor() {
		return true;
	}

	public Object peek(CmdValues cmd) {

		if (cmd == null)
			return null;

		String cmdName = cmd.getCmdName();
		if (cmdName == null)
			return null;

		// check if the command sequence identifies a security zone
		if (cmd.getCmdName().equals("zone-security") == false) {
			return null;
		}

		return new Zone();
	}

	public boolean enterCommandMode(CmdValues parserCmd) {
		// return true to get the CLIParser to enter this command mode
		return true;
	}

	public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd) {
		if (dataModel == null || cmd == null)
			return false;
		// Only a Zone model is filled; any other model returns false unchanged.
		if (dataModel instanceof Zone == false)
			return false;
		Zone zone = (Zone) dataModel;

		// set the zone name
		zone._name = cmd.getValue("zoneName");

		return true;
	}

	public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel) {
		return null;
	}

	public void generateCLIForDeletion(ConfigValues cv, Object dataModel) {
	}

	@Override
	public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject modifiedObject) {
		return null;
	}
}
