/*
 * Modal dialog that lists the ID of every wireless network from the given service in a one-column
 * table. Selecting a row stores that row's ID string in the public value field. The caller reads
 * value after the dialog closes, and it stays empty until a row is selected.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.WirelessNetwork;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

class NetworkIdSelectDlg extends DialogBD {
    Device _device ; 
    public String value = ""; 
    TableBD sel ; 
    StringColumnBD col1 = new StringColumnBD(); 
    int selrow ; 
    WirelessNetwork[] _wnArr ; 
    NetworkIdSelectDlg(C6KWLSM wlsm) {

	setSize(250,300) ; 
	_isModal = true ; 
	_isResizable = false ; 
	sel = new TableBD()
       {
	   public void g$onSelect() {
	   // remember the network id of the selected row
	   selrow = getSelectedRow();
	   // Column 0 is the only column and holds the ID string appended from getWirelessNwId.
	   value = (String)getValueAt(selrow,0);

	   }
	};


	_title = " Select";

	col1.setLabel("Network ID");
	// Rows are appended in the order the service returns the networks.
	_wnArr = wlsm.getAllWirelessNetworks() ;  
	for(int i = 0; i < _wnArr.length; i++)
	    col1.appVal(String.valueOf(_wnArr[i].getWirelessNwId()));
	sel.add(col1);
	sel.refresh();

	add(sel);
	constructDialogButtons() ; 
    }
    
    private void constructDialogButtons() {

	_buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK),
				   new StdButtonBD(ButtonType.CANCEL) };
    }
}
