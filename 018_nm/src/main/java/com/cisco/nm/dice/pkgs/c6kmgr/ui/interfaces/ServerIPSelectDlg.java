/*
 * Modal dialog that lists every server name in the AAA server collection of the given WLSM's AAA
 * model, in a one-column table. Selecting a row copies its text into value, which the caller reads
 * after OK. A missing collection or server list gives an empty table.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServer;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerCollection;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.util.Log;

import java.util.Enumeration;

class ServerIPSelectDlg extends DialogBD {
	Device _device;
	AAAModel _aaaModel;
	AAAServerCollection _aaaServers;
    public String value = ""; 
    TableBD sel;
    StringColumnBD col1 = new StringColumnBD();
    int selrow;
    
    ServerIPSelectDlg(C6KWLSM wlsm) {
        setSize(250, 300);
       
        _isModal = true;
        _isResizable = false;
        // getAAAModel must return a model, since its collection is read on the next line without a
        // null check.
        _aaaModel = wlsm.getAAAModel();
        
        _aaaServers = _aaaModel.getAAAServerCollection();
        
        sel = new TableBD() {          
           // value keeps the last clicked row and stays "" if no row is selected.
           public void g$onSelect(){
              selrow = getSelectedRow();         
              value = (String)getValueAt(selrow,0); 
          }
       };
        
        _title = " Select";
        col1.setLabel("Radius Server IP Address");
        // A null collection is only logged; the check below then skips filling the table.
        if(_aaaServers == null)
        	Log.println("aaaServers value is null ");
        if (_aaaServers != null && _aaaServers.getAAAServers() != null)
        {
        	// Rows follow the enumeration order of the server collection.
        	Enumeration e = _aaaServers.getAAAServers().elements();
        	
        	while(e.hasMoreElements()){
        		AAAServer baaaServer = (AAAServer) e.nextElement();
        		col1.appVal(baaaServer.getServerName());
        	}
        }

       
        sel.add(col1);
        sel.refresh();
        add(sel);
        
        constructDialogButtons();
    }
        
    private void constructDialogButtons() {
        _buttons = new ButtonBD[] {
                new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL)};
    }
}
