/*
 * Small dialog that asks for a network ID as text. The field is prefilled from the given value
 * when it is not null. On OK the text is parsed as an integer into the public _nwID, which the
 * caller reads after the dialog closes.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class MiniNetworkIdCreateDlg extends DialogBD{
    public StringFieldBD _networkId;
    public Integer _nwID ;
    public C6KWLSM _wlsm ; 

    public MiniNetworkIdCreateDlg(Integer networkid, C6KWLSM wlsm) {
	_nwID = networkid ; 
	_wlsm = wlsm ; 

	_title = "Enter Network ID " ; 
	setSize(225,125) ; 
	if(_nwID!=null)
	_networkId = StringFieldBD.create("Network ID ", String.valueOf(_nwID));
	else
	_networkId = StringFieldBD.create("Network ID ", null);
	add(_networkId) ; 

	_buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK),
				   new StdButtonBD(ButtonType.CANCEL),
				   new StdButtonBD(ButtonType.HELP, "vlan_enter_vlan")
				   
	};


    }
    
    /**
     * Blank text and parse failures both show an error and return before super.doOK(), so the
     * dialog stays open. For example, "12" sets _nwID to 12 and closes the dialog, while "12a"
     * shows the numeric error and leaves _nwID unchanged.
     */
    public void doOK() {
	String tmp = _networkId.getStringVal();
	if(_networkId.getStringVal() != null && _networkId.getStringVal().length() > 0) {
	    try{
	    // Integer.parseInt also accepts a leading sign, so "-5" parses to -5 and is accepted.
	    int v = Integer.parseInt(tmp);  
		_nwID = new Integer(v) ;
	    }
	    catch (Exception ex) {

		UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, 
		     getEngineIf().getMainFrame(),
		     "Network ID Create Error", "Please enter a numeric value for " +
						 "Network ID");
		return ; 
	    }
	    super.doOK(); 
	} else {
	    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, 
		 getEngineIf().getMainFrame(),
		 "Network ID Create Error", "Please specify a value for " +
		 "Network ID");
	    return;
	}
    }
}
