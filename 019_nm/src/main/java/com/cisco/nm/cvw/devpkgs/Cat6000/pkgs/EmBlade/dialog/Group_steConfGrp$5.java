/*
 * The Refresh button for the SSL VLAN group closes the current dialog and opens the refresh-launch
 * dialog for the same slot, which is the only value it passes on.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;

/**
 * Button to Refresh data in SSLM Configuration Management Dialog.
 */

		class Group_steConfGrp$5 extends ButtonDD

{
 
protected void m$action() throws Exception
    {
    	// The current dialog is closed first, so the refreshed one replaces it.
    	Device.getDialog().close();
        	Device.openDialog(Dialog_steCfgLaunchRefresh.create(dc(), outer.slotno), false);
    }


Group_steConfGrp$5(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog.Group_steConfGrp outer,ElementDD _$parent,ElmtConstrArg _$cargs) throws Exception{
super(_$parent, _$cargs);
this.outer = outer;
}
	private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog.Group_steConfGrp outer;
		}
