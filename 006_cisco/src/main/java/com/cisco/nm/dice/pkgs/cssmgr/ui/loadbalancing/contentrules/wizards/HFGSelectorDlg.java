package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

/**
 *   This class Dialog which displays a list of HTTP header field groups.
 */
public class HFGSelectorDlg extends DialogBD{ 

	Device device;
	HFGListTableGroup grp;
	String hfgName;


	public HFGSelectorDlg(Device deviceInfo) {
		// forRules defaults to true here, unlike the one-argument HFGListTableGroup constructor,
		// which passes false.
		this(deviceInfo, true);
	}

	public HFGSelectorDlg(Device deviceInfo, boolean forRules) {
		device = deviceInfo;
		grp = new HFGListTableGroup(device, forRules)
	;
		add(grp);

		_buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK),new StdButtonBD(ButtonType.CANCEL)};
		_title = "Select a HTTP Header Field Group";

		setSize(480,350);
	}
	

  public HFGSelectorDlg(Device deviceInfo, String [] svcList) {
	device = deviceInfo;
	// This path always fills the table with populateHFGTable, whatever svcList holds.
	grp = new HFGListTableGroup(device, svcList);
	add(grp);

	_buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK),new StdButtonBD(ButtonType.CANCEL)};
	_title = "Select a HTTP Header Field Group";

	setSize(480,350);
    }


    /**
     * Method to return the name of selected header field group.
     */
    public String getSelectedHFG(){
	// Null until save has succeeded with a row selected.
	return hfgName;
    }

    /**
     * over ridden save method.
     * Stores the selected header field group; fails if none is selected.
     */
    public void save() throws UIDException {
	// hfgName is assigned before the check, so after a failed save it is null.
	hfgName = grp.getSelectedHFG();
	if(hfgName == null) 
	   throw new UIDException("HTTP Header Field Group Error",new DiceException("You must select an HTTP Header field group and click Ok button."));
    }
}
