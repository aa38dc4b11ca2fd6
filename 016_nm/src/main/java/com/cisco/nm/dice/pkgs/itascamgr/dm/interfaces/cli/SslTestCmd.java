/*
 * Maps the "ssl-test" CLI line to and from the boolean _isSslTest flag on a VlanInterface. Parsing
 * sets the flag when the command name matches. Creation emits the command only when the flag is
 * set. Modification compares the current and backup interfaces and emits action 1 when the flag
 * was turned on, or action 2 when it was turned off; deletion adds nothing.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class SslTestCmd extends Command {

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
			// The command carries no value, so its presence alone means true; a config without
			// this line leaves the flag as the model already held it.
			if (cmdName.equals("ssl-test")) {
				vlan._isSslTest = true;
				return true;
			}
		}
		return false;
	}

	private CmdValues generateCLI(boolean enabled, int action) {
		CmdValues cmd = new CmdValues("ssl-test");
		// The "enable" key always gets the same fixed value, so add and remove commands differ
		// only in their action.
		cmd.addValue("enable", "enable");
		cmd.setAction(action);
		return cmd;
	}

	public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel) {
		if (cv == null || dataModel == null)
			return null;
		if (dataModel instanceof VlanInterface == false)
			return null;
		VlanInterface v = (VlanInterface) dataModel;
		if (v._isSslTest) {
			return generateCLI(v._isSslTest, 1);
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
		// Example: backup false, current true gives action 1; backup true, current false gives
		// action 2; equal flags give null.
		if (current._isSslTest != backup._isSslTest) {
			if (current._isSslTest)
				return generateCLI(current._isSslTest, 1);
			return generateCLI(backup._isSslTest, 2);
		}

		return null;
	}
}
