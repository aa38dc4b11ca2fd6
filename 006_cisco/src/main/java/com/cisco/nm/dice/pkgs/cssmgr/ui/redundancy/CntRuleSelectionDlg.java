/*
 * Shows a dialog with the content rules from updateNonASRRules in one table; the chosen rule name
 * and owner are read back from the dialog. save only checks that a row is selected and changes no
 * model itself.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

public class CntRuleSelectionDlg extends DialogBD{
	
	Device device;
	ASRContentRuleTable cntTable;
	
	public CntRuleSelectionDlg(Device device){
			this.device = device;
		    setSize(550,300);
		    _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL) };
		    _title = "Select Content Rule";
	        construct();
	    }
	    
	void construct(){
	       cntTable = new ASRContentRuleTable(device, false);
	       cntTable.updateNonASRRules();
	       add(cntTable);
	}

	public String getSelectedRule() {
		return cntTable.getSelectedRule();
	}
    public String getSelectedOwner() {
    	return cntTable.getSelectedOwner();
    }
    
    public void save() throws UIDException {
    	// A selected row of -1 means nothing is chosen, and that case is rejected with a content
    	// rule error.
    	if (cntTable.getSelectedRow() == -1) {
    		throw new UIDException("Content Rule Error", new DiceException("You must select a content rule and click Ok button."));
    	}
    }
}
