/*
 * Small dialog that asks for a tunnel interface number. On OK the interface model validates the
 * number before it is stored in the public _tunnelNum. _tunnelNum stays -1 unless an OK passes
 * validation, and the caller reads it after the dialog closes.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class MiniTunnelCreateDlg extends DialogBD {
    private IntegerFieldBD _tunnelIntfFld ; 
    public int _tunnelNum = -1; 
    private InterfaceModel  _im ; 

    public MiniTunnelCreateDlg(InterfaceModel im) {

	_im = im ; 
	setHelpTag("wlsm_enter_tunnel") ; 
	_title = "Enter Tunnel Interface Number ";
	setSize(225,125); 
	_tunnelIntfFld = IntegerFieldBD.create("Tunnel Interface Number", null) ; 
	add(_tunnelIntfFld) ; 
	
	_buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK),
				   new StdButtonBD(ButtonType.CANCEL),
				   new StdButtonBD(ButtonType.HELP, "wlsm_enter_tunnel")}; 
    }

    /**
     * An empty field shows an error and returns early, keeping the dialog open. A DiceException
     * from validateAddTunnelId does the same and shows the exception's own message.
     */
    public void doOK() {
	if(_tunnelIntfFld.getVal() == null){
	    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), 
	    "Tunnel Creation Error", "Enter a valid Tunnel Interface number.");
	    return ; 
	} 
	try {
	    _im.validateAddTunnelId(_tunnelIntfFld.getVal()); 
	} catch (DiceException ex) {
	    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(),
	    "Tunnel Creation Error", ex.getMessage()); 
	    return ; 
	}
	// Assigned only after validation passes, so a rejected number never reaches _tunnelNum.
	_tunnelNum = _tunnelIntfFld.getVal();
	super.doOK();
    }

}
