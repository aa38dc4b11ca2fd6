/*
 * Shows the trustpoints linked to a certificate ACL, with only OK and Help buttons, and calls the
 * group's init after construction to fill its table.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.certmap;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMap;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;

/**
 * Dialog for viewing trustpoints associated with a certificate map
 */

public class CertificateMapAssociationDlg extends DialogBD {
	
	public CertificateMapAssociationDlg(Device device, CertificateMap map){
       super();
	   CertificateMapAssociationGrp grp = new CertificateMapAssociationGrp(device, map);
	   // The group's constructor only builds the layout; without this call the table would have no
	   // rows.
	   grp.init();
	   add(grp);
	   _buttons = new ButtonBD[2];
	   _buttons[0] = new StdButtonBD(ButtonType.OK);
	   _buttons[1] = new StdButtonBD(ButtonType.HELP);
	   _buttons[1].setHelpTag("view_assctd_trstpt_acl");
       _title = "Trustpoints Associated with Certificate ACL";
       setSize(500, 390);
    }
}
