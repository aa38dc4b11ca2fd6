/*
 * Checks a comma list of VLAN ids and ranges at construction, throwing ValidateException on the
 * first bad entry; every id must lie in 1..4094.
 */
package com.cisco.nm.dcm.rmo.device.util;

import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;

public final class VlanGroupValidator {

    public VlanGroupValidator(String vlans)
    throws ValidateException {
	String[] vlanlist = vlans.split(",");

	// Only comma-only strings such as ",," split to zero entries; an empty string yields one empty
	// entry, which fails parsing below.
	if(vlanlist.length < 1) {
	    throw new ValidateException("No valid vlans found in " + vlans);
	}
	for(int i=0; i<vlanlist.length; i++) {
	    //get vlan from list or range
	    String[] values = vlanlist[i].split("-", 2);

	    if(values.length < 1  || values.length > 2) {
		throw new ValidateException("Invalid vlan found" +
					    vlanlist[i]);
	    }
	    try {
		// Integer.valueOf rejects surrounding spaces, so " 5" is reported as a bad number format.
		Integer lower = Integer.valueOf(values[0]);
		if(values.length == 2) {
		    Integer upper = Integer.valueOf(values[1]);
		    // Ranges must rise strictly: "10-20" passes, "20-10" and "5-5" fail, and "10--20"
		    // splits into 10 and -20 and fails here.
		    if(upper.intValue() <= lower.intValue()) {
			throw new ValidateException("Invalid vlan range specified with upper " + upper +
						    "lower " + lower);
		    }
		    if(!validVlanId(upper)) {
			throw new ValidateException("Invalid vlan upper range " +
						    upper);
		    }
		}
		if(!validVlanId(lower)) {
		    throw new ValidateException("Invalid vlan lower range " +
						lower);
		}
	    } catch (NumberFormatException ex) {
		throw new ValidateException(" Bad vlan number format in " + vlanlist[i] + ": " +
					    ex.getMessage());
	    }
	}
    }
    private static boolean validVlanId(Integer vlan) {
	if(vlan < 1 || vlan > 4094) {
	    return false;
	}
	return true;
    }
    public static void main(String[] args) {
        try {
            new VlanGroupValidator(args[0]);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}
