/*
 * Redundant address acting as a redundant interface. It builds CLI command values that add or
 * delete its "ip" redundant-interface configuration from its VRID and redundant address. It also
 * appends a text preview of those two settings.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.Serializable;

/**
 * This class has methods to manipulate/extend the MO of Redundant Interface.
 */
public class RedundantInterface extends RedundantAddress implements Serializable {
	/**
	 * Default constructor.
	 */
	public RedundantInterface() {
	}

	public RedundantInterface(String ipAddress, int vrid) {
		super(ipAddress, vrid);
	}

	/**
	 * Returns the built command only when no backup interface is passed; with a backup it returns
	 * null.
	 */
	protected CmdValues generateVIFCfg(RedundantInterface backUpRedVIF) {
		CmdValues cmd = null;
		CmdValues subCmd = new CmdValues("ip");
		subCmd.addValue("redundant-interface", "redundant-interface");
		subCmd.addValue("vrid", _vrid + "");
		subCmd.addValue("intAddr", _redundantAddress.toString());
		if(backUpRedVIF == null) {
			return subCmd;
		}
		return cmd;
	}

	protected CmdValues generateVIFDeleteCfg(RedundantInterface backupRI) {
		CmdValues cmd = null;
		CmdValues subCmd = new CmdValues("ip");
		subCmd.addValue("redundant-interface", "redundant-interface");
		subCmd.addValue("redundant-interface", "redundant-interface");
		subCmd.addValue("vrid", _vrid + "");
		subCmd.addValue("intAddr", _redundantAddress.toString());
		if(backupRI == null) {
			// Only the delete variant sets the no-command flag. It is returned only when no backup
			// is given; otherwise the result is null.
			subCmd.setNoCmd(true);
			return subCmd;
		}
		return cmd;
	}

	protected void generateConfigPreview(StringBuffer sb) {
		Util.getStrFormated(sb, "Redundant VIP:", _redundantAddress.toString(), true);
		Util.getStrFormated(sb, "Virtual Router ID:", _vrid + "", true);
	}
}
