/*
 * Wraps a CertificateMapEditGrp with OK, Cancel and Help buttons. The two-argument constructor
 * titles the dialog Add or Edit depending on whether a map is given. The three-argument
 * constructor is always titled Add and passes saveToDM on to the group. After a save, the dialog
 * copies the group's dirty flag and map so the caller can read the result.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.certmap;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMap;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;

/**
 * Dialog to add and edit certificate maps
 */	 

public class CertificateMapEditDlg extends DialogBD {
	CertificateMapEditGrp grp;
	boolean isDirty;
	CertificateMap map;

	public CertificateMapEditDlg(Device device, CertificateMap map){
       super();
	   grp = new CertificateMapEditGrp(device, map);
	   add(grp);
	   constructBtns();
	   // A null map means a new ACL is being added, which selects the Add title and help tag.
	   if (map == null) {
          _title = "Add Certificate ACL";
          _buttons[2].setHelpTag("add_cmaps");
	   } else {
          _title = "Edit Certificate ACL";
          _buttons[2].setHelpTag("edit_cmaps");
	   }
       setSize(680, 420);
    }
	public CertificateMapEditDlg(Device device, 
		CertificateMap map, boolean saveToDM){
       super();
	   grp = new CertificateMapEditGrp(device, map, saveToDM);
	   add(grp);
	   constructBtns();
       _title = "Add Certificate ACL";
       _buttons[2].setHelpTag("add_cmaps");
       setSize(680, 420);
    }
	/**
	 * Builds the buttons so that index 2 is Help, which both constructors rely on when they set
	 * the help tag.
	 */
	private void constructBtns(){
	   _buttons = new ButtonBD[3];
	   _buttons[0] = new StdButtonBD(ButtonType.OK);
	   _buttons[1] = new StdButtonBD(ButtonType.CANCEL);
	   _buttons[2] = new StdButtonBD(ButtonType.HELP);
	}
	public void save() throws Exception {
		super.save();
		isDirty = grp.isDirty;
		// getMapName reads this field, so call it only after save has returned.
		map = grp._map;
	}
	public String getMapName(){
		return map.getName();
	}
}
