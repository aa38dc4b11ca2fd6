/*
 * Dialog titled for adding the AAA feature, showing one fixed label and an OK button; TopoView
 * opens it when an AAA node is dropped and then checks getAction.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StdButtonBD;

public class addAAADlg extends DialogBD {

    GroupBD _showGrp;
    LabelBD _newLabel;

    public addAAADlg() {
	_title = " Add AAA Feature ";
	
	_showGrp = new GroupBD();
	_newLabel = new LabelBD();
	_newLabel.setText("*** Configure AAA ***");
	_showGrp.add(_newLabel);

	constructDialogButtons();
        add(_showGrp);
    }
    
    private void constructDialogButtons() {
	 // Assigning a one-element array makes OK the dialog's sole button.
	 _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK)
	    
        };

    }
       
    /**
     * Defers entirely to DialogBD's OK handling.
     */
    public void doOK()     {
        super. doOK();
    }
     
     
}
