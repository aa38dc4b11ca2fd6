package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

/**
 *   This class Dialog which displays a list of extension qualifier lists.
 */
public class EQLSelectorDlg extends DialogBD{ 

    Device device;
    EQLListTableGroup grp;
    String eqlName;


    public EQLSelectorDlg(Device deviceInfo) {
	device = deviceInfo;
	// The group fills its table during construction, so the list is loaded before the dialog is
	// shown.
	grp = new EQLListTableGroup(device);
	add(grp);

	_buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK),new StdButtonBD(ButtonType.CANCEL)};
	_title = "Select a Extention Qualifier List";

	setSize(480,350);
    }

    public EQLSelectorDlg(Device deviceInfo, String [] svcList) {
	device = deviceInfo;
	grp = new EQLListTableGroup(device, svcList);
	add(grp);

	_buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK),new StdButtonBD(ButtonType.CANCEL)};
	_title = "Select a Extention Qualifier List";

	setSize(480,350);
    }


    /**
     * Method to return the name of selected EQL.
     */
    public String getSelectedEQL(){
	// Null until save has succeeded with a row selected.
	return eqlName;
    }

    /**
     * over ridden save method.
     * Stores the selected EQL; fails if none is selected.
     */
    public void save() throws UIDException {
	// eqlName is assigned before the check, so after a failed save it is null.
	eqlName = grp.getSelectedEQL();
	if(eqlName == null) 
	   throw new UIDException("EQL Error",new DiceException("You must select a EQL and click Ok button."));
    }
}
