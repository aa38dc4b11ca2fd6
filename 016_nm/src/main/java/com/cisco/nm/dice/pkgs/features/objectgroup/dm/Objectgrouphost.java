/*
 * Holds a single host address of an object group, which is parsed from and rendered to a "host"
 * command. Its key and its difference test both rest on that address alone.
 */
package com.cisco.nm.dice.pkgs.features.objectgroup.dm;

import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 *
 * <p>This Class is used for the object-group module datamodel
 *
 */
public class Objectgrouphost extends DMBase implements Serializable {
	private static final long serialVersionUID = 2007020000l;

	public String ipaddress = null;

	public Objectgrouphost() {
	}
	public Objectgrouphost(String ip) {
		ipaddress = ip;
	}

	/**
	 * Without an address nothing is added to cfv and null is returned. Otherwise the command is
	 * both appended to cfv and returned.
	 */
	public CmdValues generateCLI(ConfigValues cfv, int action) {
		CmdValues cv = null;

		cv = new CmdValues("host");
		if (ipaddress == null) return null;
		cv.addValue("ipaddress", ipaddress);
		cv.setAction(action);
		cfv.addCmdValues(cv);

		return cv;
    }

    /**
     * Returns null when the parsed values carry no ipaddress, so callers must check before adding
     * the result as a child.
     */
    public static Objectgrouphost parse(CmdValues cv) {
		Objectgrouphost obj  = null;
		String ip = cv.getValue("ipaddress");
		Log.println("In Objectgroup host parse ip is:"+ip);
		if (ip == null) return null;
		obj = new Objectgrouphost(ip);
		return obj;
    }

	public String getKey() {
	    return ipaddress;
	}

	public boolean isDifferent(DMBase obj) {
		if (obj == null) return true;
		Objectgrouphost old = (Objectgrouphost)obj;
		return (isDifferent(ipaddress,old.ipaddress));
	}


	public String toString() {
		return ("\n\tObject-group host ip address is:" + ipaddress);
	}
}
