/*
 * The Create button for the SSL VLAN group opens the VLAN creation dialog on click, filling it
 * from the enclosing group's credentials, slot number, IP address and parent dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;

/**
 * Button to create new vlan in SSLM Configuration Management Dialog.
 */

		class Group_steConfGrp$2 extends ButtonDD

{
 
protected void m$action() throws Exception
    {
    	Device.openDialog(Dialog_createSteVlan.create(dc(), outer.cred, outer.slotno,outer.ipaddress,outer.parent,false),false);
    }


Group_steConfGrp$2(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog.Group_steConfGrp outer,ElementDD _$parent,ElmtConstrArg _$cargs) throws Exception{
super(_$parent, _$cargs);
this.outer = outer;
}
	/**
	 * This is set once in the constructor, and its fields are read only when the button is
	 * clicked.
	 */
	private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog.Group_steConfGrp outer;
		}
