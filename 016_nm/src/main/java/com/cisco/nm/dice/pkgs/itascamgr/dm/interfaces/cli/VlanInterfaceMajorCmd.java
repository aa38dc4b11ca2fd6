package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/**
 * Major command for "interface vlan <n>". It changes the VlanInterface model that the sub-commands
 * in this package fill in.
 */
public class VlanInterfaceMajorCmd extends Command {

	/**
	 * This changes the state of the VlanInterface DM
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

		// check if the command sequence identifies a vlan interface
		if (cmd.getCmdName().equals("interface") == false || cmd.containsKey("vlan") == false) {
			return null;
		}

		// The interface number of this blank model is set later by populateDataModelFromCLI.
		return new VlanInterface();
	}

	public boolean enterCommandMode(CmdValues parserCmd) {
		// return true to get the CLIParser to enter this command mode
		return true;
	}

	public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd) {
		if (dataModel == null || cmd == null)
			return false;
		if (dataModel instanceof VlanInterface == false)
			return false;
		VlanInterface vlan = (VlanInterface) dataModel;

		// set the interface number by default
		Integer vlanNumber = new Integer(cmd.getValue("vlanNumber"));
		vlan._ifNumber = vlanNumber;

		return true;
	}

	/**
	 * returns a CmdValues for any creation of vlan related commands the command will have the command name as "interface"
	 */
	public CmdValues generateCLIForCreation(ConfigValues cvs, Object dataModel) {
		return generateCLI(cvs, dataModel, 1);
	}

	/**
	 * adds a CmdValues for vlan deletion to cvs; the command is "no interface vlan vlanNumber"
	 */
	public void generateCLIForDeletion(ConfigValues cvs, Object dataModel) {
		if (cvs == null || dataModel == null)
			return;
		if (dataModel instanceof VlanInterface == false)
			return;
		VlanInterface v = (VlanInterface) dataModel;
		// This builds "no interface vlan <n>" from the model's number. The 2 set below is the
		// action for the "no" form.
		CmdValues cmd = new CmdValues("interface");
		cmd.addValue("vlan", "vlan");
		cmd.addValue("vlanNumber", v._ifNumber + "");

		cmd.setAction(2);
		cvs.addCmdValues(cmd);
	}

	private CmdValues generateCLI(ConfigValues cvs, Object dataModel, int action) {
		if (cvs == null || dataModel == null)
			return null;
		if (dataModel instanceof VlanInterface == false)
			return null;
		VlanInterface v = (VlanInterface) dataModel;
		CmdValues cmd = new CmdValues("interface");
		cmd.addValue("vlan", "vlan");
		cmd.addValue("vlanNumber", v._ifNumber + "");

		// Every line this helper builds is a creation line with action 1.
		cmd.setAction(1);
		return cmd;
	}

	public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject md) {
		if (cv == null)
			return null;
		if (md._current instanceof VlanInterface == false || md._backup instanceof VlanInterface == false)
			return null;
		VlanInterface current = (VlanInterface) md._current;
		VlanInterface backup = (VlanInterface) md._backup;
		// The mode line is always returned, built from the current interface number. Backup is not
		// compared, so the line is emitted even when nothing changed.
		CmdValues cmd = new CmdValues("interface");
		cmd.addValue("vlan", "vlan");
		cmd.addValue("vlanNumber", current._ifNumber + "");
		cmd.setAction(1);
		return cmd;
	}
}
