/*
 * Wraps a CertificateMapAssignGrp with OK, Cancel and Help buttons, and after a save copies the
 * group's dirty flag so the caller can tell whether any trustpoint was linked to the map.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.certmap;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMap;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;

/**
 * Dialog for assigning certificate maps
 */	 

public class CertificateMapAssignDlg extends DialogBD {
	CertificateMapAssignGrp grp;
	/**
	 * Read by the caller after save; it is true only if the group linked at least one trustpoint.
	 */
	boolean isDirty;

	public CertificateMapAssignDlg(Device device, 
		CertificateMap map){
       super();
	   grp = new CertificateMapAssignGrp(device, map);
	   add(grp);
	   _buttons = new ButtonBD[3];
	   _buttons[0] = new StdButtonBD(ButtonType.OK);
	   _buttons[1] = new StdButtonBD(ButtonType.CANCEL);
	   _buttons[2] = new StdButtonBD(ButtonType.HELP);
	   _buttons[2].setHelpTag("asgn_cmaps");
       _title = "Assign Certificate ACL to Trustpoints";
       setSize(600, 390);
    }
	public void save() throws Exception {
		super.save();
		// Copied only after super.save returns, so a failed save leaves the previous value in
		// place.
		isDirty = grp.isDirty;
	}
}
