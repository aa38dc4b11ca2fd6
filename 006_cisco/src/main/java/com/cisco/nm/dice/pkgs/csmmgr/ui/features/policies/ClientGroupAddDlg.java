/*
 * Modal dialog that takes one client group ID and, on OK, passes the text to the policy model for
 * checking, storing the value it returns in cvalue. If the check throws, an error box shows the
 * exception message and the dialog stays open so the entry can be corrected.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.policies;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class ClientGroupAddDlg extends DialogBD {
	ClientGroupAddDlg(PolicyModel pm){
		_pm = pm;
	    _title = "Enter Client Group ID";
	    _isModal = true;
	    _isResizable = false;
	    cgID.setAlias("Client Group");
	    add(cgID);
	    constructDialogButtons();
	} 
	private void constructDialogButtons() {
	        _buttons = new ButtonBD[] {		
				new StdButtonBD(ButtonType.OK),
	            new StdButtonBD(ButtonType.CANCEL)
	        };
	}
	StringFieldBD cgID = new StringFieldBD();
	PolicyModel _pm;
	public String cvalue;
	public void doOK() {
		boolean isCorrect=true;
		try{
			// cvalue is assigned only when the check succeeds; after a failure it keeps whatever
			// it held before.
			cvalue =_pm.isValidClientGrp(cgID.getStringVal());
		}catch(DiceException dex)
		{
			isCorrect=false;
			String msg="";
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Error in adding Client Group", dex.getMessage());
		}	 	   
		if (isCorrect)
			super.doOK();
	}
}
