/*
 * A 400 by 300 OK/Cancel dialog that lists the source groups not yet redundant and lets the caller
 * read back the name of the chosen one. save() refuses to close with no row selected, raising a
 * UIDException that wraps a DiceException telling the user to select one.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

public class SrcGrpSelectionDlg extends DialogBD
{
	Device device;
	ASRSourceGroupTable sgTable;
		
	public SrcGrpSelectionDlg(Device deviceInfo)
	{
		device = deviceInfo; 
		setSize(400,300);
		_buttons = new ButtonBD [] {
									new StdButtonBD(ButtonType.OK),
									new StdButtonBD(ButtonType.CANCEL)
									};
		_title = "Select Source Group";
		construct();
	}
	
	void construct()
	{
	    sgTable = new ASRSourceGroupTable(device, false);
        sgTable.updateNonASRGroups();
	    add(sgTable);
	}
	
	public String getSelectedSourceGroup()
	{
		return sgTable.getSelectedSourceGroup();
	}

	public void save() throws UIDException
	{		
		 // A selected row of -1 means nothing is selected.
		 if (sgTable.getSelectedRow() == -1){
			throw new UIDException("Source Group Error", 
			 	    new DiceException("You must select a source group and click Ok button."));
		}		
	}
}
