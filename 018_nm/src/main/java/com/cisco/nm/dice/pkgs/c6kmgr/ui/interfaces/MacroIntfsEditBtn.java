/*
 * Opens the edit dialog that matches an interface's kind for a macro's interface table. Access,
 * trunk and SVI dialogs also receive the device given at construction. After an edit that is not
 * cancelled, the table is refreshed and the edited row is selected again.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

class MacroIntfsEditBtn extends PortsIntfsEditBtn {

    Device _device ; 

    MacroIntfsEditBtn(TableBD tbl, InterfaceModel im, Device device) {
	super(tbl, im) ; 
	_device = device; 
    }
    
    /**
     * The kind is tested in this order: access, trunk, routed, then SVI. The interface is cast to
     * the matching model type. Any other kind gets an information message naming it and no dialog.
     * A null interface does nothing.
     */
    void openEditDlg(Interface intf) {
	String infoMsg;
	if (intf != null){ 
	    if (intf.isAccessPort()) {
		_editDlg = new AccessPortEditDlg(_im, (L2Access)intf, _device) ; 
	    } else if (intf.isTrunkPort()) {
		_editDlg = new TrunkPortEditDlg(_im, (L2Trunk)intf, _device) ; 
	    } else if (intf.isRoutedPort()) {
		_editDlg = new RoutedPortEditDlg(_im, (RoutedPort)intf) ; 
	    } else if (intf.isSVI()) {
		_editDlg = new SVIEditDlg(_device, _im, (SVI)intf) ; 
	    } else {
		infoMsg = "The following port(s)/interface(s) are not supported: " + 
		    intf._name ;
		new UIDMessageDialog(UIDMessageDialog.INFORMATION, 
				     _engine.getMainFrame(), "Ports Unsupported", infoMsg) ;
		return ; 
	    }
	    _editDlg.open() ; 
	    int closeStatus = _editDlg.getAction() ; 
	    // dialog was cancelled, nothing to refresh
	    if (closeStatus == 1) {
		return ; 
	    }
	    _tbl.refresh() ;
	    // Matches the interface name in the first column, so the edited interface is selected
	    // again after the refresh.
	    _tbl.setSelectedRow((SortableIntfCol)_tbl._columngroup._columns[0], intf._name);
	}
        
    }

}
