/*
 * Holds one network entry of an object group as an address and a mask. parse reads it from a raw
 * command line, generateCLI renders it back, and getKey joins both parts into the map key.
 */
package com.cisco.nm.dice.pkgs.features.objectgroup.dm;

import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 *
 * <p>This Class is used for the object-group module datamodel
 *
 */
public class Objectgroupnetwork extends DMBase implements Serializable {
	private static final long serialVersionUID = 2007020000l;

	public String networkaddress = null;
	public String networkmask = null;

    public Objectgroupnetwork(String ip, String mask) {
		networkaddress = ip;
		networkmask = mask;
	}

    public Objectgroupnetwork() {
	}

    public boolean isDifferent(DMBase obj) {
		if (obj == null) return true;
		Objectgroupnetwork old = (Objectgroupnetwork)obj;
		return (isDifferent(networkaddress,old.networkaddress) ||
 			isDifferent(networkmask,old.networkmask));
	}

	public CmdValues generateCLI(ConfigValues cfv, int action) {
		CmdValues cv = null;

		// Both parts are required; if either is missing, null is returned and nothing is added to
		// cfv.
		if (networkaddress == null  || networkmask == null) return null;

		cv = new CmdValues("fakecommand");
		cv.addValue("networkaddress", networkaddress);
		cv.addValue("networkmask", networkmask);
		cv.setAction(action);
		cfv.addCmdValues(cv);

		return cv;
    }

	public static Objectgroupnetwork parse(CmdValues cv) {
		Objectgroupnetwork obj = null;
	    Log.println("The commandValues sent in to Objectgroupnetwork parse are:"+cv);
		String hostnetipstring = cv.getValue("extraCmdValue").trim();
		StringTokenizer st = new StringTokenizer(hostnetipstring);
		// an address and a mask, unless the line is a description
		if (st.countTokens() == 2) {
			String s = st.nextToken();
			if (!s.trim().equals("description") & !s.trim().equals("Description")) {
				String netip = s;
				String mask = st.nextToken();
				Log.println("Creating new objectgroupnetwork object with netip:" + netip + " mask:"+mask);
				obj = new Objectgroupnetwork(netip, mask);
			}
		}
		return obj;
	}

	public String getKey() {
		return networkaddress + KEYSEPERATOR + networkmask;
	}

	public String toString() {
		String s = "\n\tObjectGroupnetwork:networkaddress:"+networkaddress; 
		s += "\n\tObjectGroupnetwork:networkmask:"+networkmask; 
		return s;
	}

}
