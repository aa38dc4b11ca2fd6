/*
 * Registers the six base objects of RFC1155-SMI. No external reference is set, so the first object
 * is anchored by an explicit subidentifier array instead of a parent position.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;

public class RFC1155_SMI extends Mib {

	public RFC1155_SMI() {
		_name             = "RFC1155-SMI";
		_sourcename       = "/users/mibuser/engine/cv5.3.49/mibs/RFC1155-SMI.my";

		_numberOfObjs     = 6;

	}

	protected void createObjs() {
		oObj("internet", new int[] { -32768, 1, 3, 6, 1 }, (byte)1); 
		// These use parent 0, internet, except enterprises, which sits under private at position
		// 4.
		oObj("directory", 0, 1, (byte)1); 
		oObj("mgmt", 0, 2, (byte)1); 
		oObj("experimental", 0, 3, (byte)1); 
		oObj("private", 0, 4, (byte)1); 
		oObj("enterprises", 4, 1, (byte)1); 

	}
}
