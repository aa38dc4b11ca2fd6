/*
 * Small dialog that asks for a RADIUS server IP address. The field is prefilled when an address
 * string is given. On OK the field's string value is copied into the public _serverIpAddress,
 * which the caller reads after the dialog closes.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

public class MiniRadiusServerCreateDlg extends DialogBD{
    public IPAddressFieldBD _serverIp;
    public String _serverIpAddress ; 
    public C6KWLSM _wlsm ; 

    public MiniRadiusServerCreateDlg(String ipaddress, C6KWLSM wlsm) {
	_serverIpAddress = ipaddress ; 
	_wlsm = wlsm ; 

	_title = "Enter Radius Server IP Address" ; 
	setSize(225,125) ; 
	if(_serverIpAddress != null){
	    _serverIp = new IPAddressFieldBD() ;
	    _serverIp.setVal(new IPAddress(_serverIpAddress));
	}
	else{
	    _serverIp = new IPAddressFieldBD() ; 
	}
	_serverIp.setAlias("Server IP Address") ;
	// The dotted sample sizes the field to fit the longest four-octet address.
	_serverIp.setWidth("255.255.255.255") ;
	add(_serverIp) ; 

	_buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK),
				   new StdButtonBD(ButtonType.CANCEL),
				   new StdButtonBD(ButtonType.HELP, "vlan_enter_vlan")
				   
	};

    }
    
    /**
     * Only a null string value is rejected, with an error that keeps the dialog open. Any other
     * value is stored and the dialog closes through super.doOK().
     */
    public void doOK() {
	String tmp = _serverIp.getStringVal();
	if(_serverIp.getStringVal() == null) {
	    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, 
		 getEngineIf().getMainFrame(),
		 "Radius Server Create Error", "Please specify a value for " +
		 "Radius Server IP Address");
	    return;
	}
	_serverIpAddress = tmp;
	super.doOK(); 
    }
}
