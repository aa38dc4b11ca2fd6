/*
 * Maps the "syn-cookie" CLI line to the integer _synCookie on a VlanInterface, where -1 marks no
 * value. Parsing converts the "synCookie" text to a number. Creation emits the command only for a
 * set value. Modification emits the current value with action 1, or, when the current value is
 * unset, the backup value with action 2 so the old setting is named in the removal.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class SynCookieCmd extends Command {

	/**
	 * This doesn't change the state of the DM
	 */
	public boolean isMajor() {
		return false;
	}

	public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd) {
		if (dataModel == null || cmd == null)
			return false;
		if (dataModel instanceof VlanInterface == false)
			return false;
		VlanInterface vlan = (VlanInterface) dataModel;
		String cmdName = cmd.getCmdName();
		if (cmdName != null) {
			if (cmdName.equals("syn-cookie")) {
				// new Integer(String) throws NumberFormatException on non-numeric text, and that
				// exception reaches the caller with the model unchanged.
				vlan._synCookie = new Integer(cmd.getValue("synCookie"));
				return true;
			}
		}
		return false;
	}

	private CmdValues generateCLI(int synCookie, int action) {
		CmdValues cmd = new CmdValues("syn-cookie");
		// Appending "" turns the number into its text, so 30 becomes "30".
		cmd.addValue("synCookie", synCookie + "");
		cmd.setAction(action);
		return cmd;
	}

	public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel) {
		if (cv == null || dataModel == null)
			return null;
		if (dataModel instanceof VlanInterface == false)
			return null;
		VlanInterface v = (VlanInterface) dataModel;
		// -1 is the unset marker, so an interface that never had the line produces no command.
		if (v._synCookie != -1) {
			return generateCLI(v._synCookie, 1);
		} else
			return null;
	}

	public void generateCLIForDeletion(ConfigValues cv, Object dataModel) {
	}

	public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject mo) {
		if (cv == null)
			return null;
		if (mo._current instanceof VlanInterface == false || mo._backup instanceof VlanInterface == false)
			return null;
		VlanInterface current = (VlanInterface) mo._current;
		VlanInterface backup = (VlanInterface) mo._backup;
		// Example: backup 30, current 60 gives "syn-cookie 60" with action 1; backup 30, current
		// -1 gives "syn-cookie 30" with action 2.
		if (current._synCookie != backup._synCookie) {
			if (current._synCookie != -1)
				return generateCLI(current._synCookie, 1);
			return generateCLI(backup._synCookie, 2);
		}

		return null;
	}
}
