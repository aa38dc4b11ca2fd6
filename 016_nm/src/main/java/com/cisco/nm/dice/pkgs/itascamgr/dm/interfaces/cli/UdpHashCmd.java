/*
 * Maps the "udp" CLI line and its "ipHashType" value to the _udpIpHashType string on a
 * VlanInterface, with null and empty both meaning unset. Parsing copies the value as given.
 * Creation emits the command only when a type is set. Modification adds the current type (action
 * 1) or removes the backup type (action 2), depending on which side is set and whether the two
 * differ. Deletion adds nothing.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class UdpHashCmd extends Command {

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
	    if (cmdName.equals("udp")) {
		vlan._udpIpHashType = cmd.getValue("ipHashType");
		return true;
	    }
	}
	return false;
    }

    public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel) {
	if (cv == null || dataModel == null)
	    return null;
	if (dataModel instanceof VlanInterface == false)
	    return null;
	VlanInterface v = (VlanInterface) dataModel;
	// Both null and "" count as unset, so neither produces a command.
	if ((v._udpIpHashType != null) && (v._udpIpHashType.length() != 0)) {
	    return generateCLI(v._udpIpHashType, 1);
	} else
	    return null;
    }

    public void generateCLIForDeletion(ConfigValues cv, Object dataModel) {
    }

    private CmdValues generateCLI(String type, int action) {
	CmdValues cmd = new CmdValues("udp");
	cmd.addValue("ipHashType", type + "");
	cmd.setAction(action);
	return cmd;
    }

    public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject mo) {
	if (cv == null)
	    return null;
	if (mo._current instanceof VlanInterface == false || mo._backup instanceof VlanInterface == false)
	    return null;
	VlanInterface current = (VlanInterface) mo._current;
	VlanInterface backup = (VlanInterface) mo._backup;

	// Cases: both set and not equal per ModelUtil.objectEqual gives action 1 with the current
	// type; only current set gives action 1; only backup set gives action 2 with the backup type.
	if ((current._udpIpHashType != null) && (current._udpIpHashType.length() != 0)) {
	    if ((backup._udpIpHashType != null) && (backup._udpIpHashType.length() != 0)) {
		// Example: backup "a", current "b" gives "udp b" with action 1; backup "a", current "a"
		// falls through to null.
		if (!ModelUtil.objectEqual(current._udpIpHashType, backup._udpIpHashType)) {
		    if ((current._udpIpHashType != null) && (current._udpIpHashType.length() != 0))
			return generateCLI(current._udpIpHashType, 1);
		    return generateCLI(backup._udpIpHashType, 2);
		}
	    } else {
		// Backup unset but current set: the new type is added.
		if ((current._udpIpHashType != null) && (current._udpIpHashType.length() != 0)) {
		    return generateCLI(current._udpIpHashType, 1);
		}
	    }
	} else if ((backup._udpIpHashType != null) && (backup._udpIpHashType.length() != 0)) {
	    // Current unset but backup set: the old type is removed.
	    return generateCLI(backup._udpIpHashType, 2);
	}
	// Reached when both sides are unset or both hold equal types.
	return null;
    }
}
