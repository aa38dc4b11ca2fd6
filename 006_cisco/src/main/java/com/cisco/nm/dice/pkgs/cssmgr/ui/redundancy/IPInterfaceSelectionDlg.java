/*
 * Dialog with OK and Cancel that shows an IPInterfaceTable for picking one IP interface. save
 * refuses to finish when no row is selected; otherwise it stores two values from the selected row
 * in ipIntAddress and ckt, for the caller to read afterwards.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

/**
 * Summary::Dialog for selecting an IP interface.
 */

public class IPInterfaceSelectionDlg extends DialogBD {

	Device device;
	IPInterfaceTable ipIntTable;
	String ipIntAddress;
	String ckt;
	
	
	public IPInterfaceSelectionDlg(Device device){
		this.device=device;
		_buttons=new ButtonBD[] {new StdButtonBD(ButtonType.OK),new StdButtonBD(ButtonType.CANCEL)};
		ipIntTable=new IPInterfaceTable(device);
		GroupBD grp=new GroupBD();
		grp.add(ipIntTable);
		add(grp);
		setSize(330,340);
		_title="Select an IP Interface";
	}

	
	
	public void save() throws UIDException{
		// A selected row of -1 means nothing is chosen, reported as a UIDException.
		if(ipIntTable.getSelectedRow()==-1) {
			throw new UIDException("Interface Error",new DiceException("You must select an IP Interface and click Ok button."));
		}
		// Values are taken by position from the selected row.
		ipIntAddress=ipIntTable.getSelectedRowValue()[0].toString();
		ckt=ipIntTable.getSelectedRowValue()[1].toString();
	}
	
}
