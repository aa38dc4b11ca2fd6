/*
 * The Modify button for the SSL VLAN group copies the selected row's eight cells, trimmed, into a
 * one-row array. It then opens the update dialog with that array, together with the enclosing
 * group's credentials, slot number, IP address and parent dialog. With no row selected, it shows a
 * message box instead.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

/**
 * Button to modify existing vlan in SSLM Configuration Management Dialog.
 */

		class Group_steConfGrp$4 extends ButtonDD

{
 
protected void m$action() throws Exception
    {
    	String sslmvlan [][] = new String[1][8];
		String oldvalstr [][] = new String[1][8];
		String disp_msg= "";

		DialogIf dlg = Device.getDialog();
		TableIf tbl = dlg.getTable(outer.stevlan);

		// This is null when nothing is selected. The table is found through the group's stevlan
		// field, so that field must already be built.
		Object val_obj[] = tbl.getSelectedRowValue();
		int cc = tbl.getSelectedRow();
		if(val_obj != null)  
		{
			// Each cell must be a non-null String, or the cast or trim throws before the dialog
			// opens.
			sslmvlan[0][0] = ((String)val_obj[0]).trim(); 
			sslmvlan[0][1] = ((String)val_obj[1]).trim(); 
			sslmvlan[0][2] = ((String)val_obj[2]).trim(); 
			sslmvlan[0][3] = ((String)val_obj[3]).trim(); 
			sslmvlan[0][4] = ((String)val_obj[4]).trim(); 
			sslmvlan[0][5] = ((String)val_obj[5]).trim(); 
			sslmvlan[0][6] = ((String)val_obj[6]).trim(); 
			sslmvlan[0][7] = ((String)val_obj[7]).trim(); 
			Device.openDialog(Dialog_updateSteVlan.create(dc(), outer.cred, outer.slotno,outer.ipaddress,sslmvlan,outer.parent),false);
		}
		else
		{
			disp_msg = "Please select a row from the table";
			Prompt.showMessageBox("Modify SSL VLAN",disp_msg,1);
		}
    }


Group_steConfGrp$4(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog.Group_steConfGrp outer,ElementDD _$parent,ElmtConstrArg _$cargs) throws Exception{
super(_$parent, _$cargs);
this.outer = outer;
}
	private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog.Group_steConfGrp outer;
		}
