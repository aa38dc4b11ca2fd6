/*
 * Button action that opens the traffic-class dialog for the policy selected in the policy table.
 * It finds the table in the current dialog and takes the first column of the selected row as the
 * policy name. It encodes that name the same way the creation dialog builds row indices, then
 * passes both the name and the index to the new dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.TableIf;

class Group_GgsnCacPolicyGrp$3 extends ButtonDD {
	private final Group_GgsnCacPolicyGrp group;

Group_GgsnCacPolicyGrp$3(Group_GgsnCacPolicyGrp group, ElementDD parent, ElmtConstrArg constrArg) {
	super(parent, constrArg);
this.group = group;
}

protected void m$action() throws Exception {
	DialogIf dlg = null;
	dlg = Device.getDialog();
	// If the current dialog has no such table there is nothing to act on, so the action ends
	// silently.
	TableIf tbl = dlg.getTable(group.policyTable);
	if( tbl == null )
	return;
	Object[] val = tbl.getSelectedRowValue();
	if( val == null ) {
	com.cisco.nm.cvw.devapi.Prompt.showMessageBox("CiscoView", "Please select a row",
	0);
	return;
     	}
	// Column 0 is the policy-name property in the group's table, so this cast depends on that
	// column order; for example, "gold" gives the index "4.103.111.108.100".
	String polName = (String)val[0];
	String index = null;
	// SNMP string index: length followed by each character code
        StringBuffer sb = new StringBuffer();
        sb = sb.append(polName.length());
        for(int j=0 ;j< polName.length();j++) {
        sb = sb.append(".");
        sb = sb.append(( (int) polName.charAt(j)) );
        }
        index = sb.toString();
     DialogDD tcdlg = null;
     try {
                if (tcdlg == null || Device.getDialog( tcdlg) == null)  {
                        // Failures while creating or opening the dialog are caught below and shown
                        // in a message box, so the button never passes them on.
                        tcdlg = Dialog_GgsnCacTCDlg.create(dc(),polName , index);
                        Device.openDialog(tcdlg, false);
		}
        } catch(Exception e) {
                com.cisco.nm.cvw.devapi.Prompt.showMessageBox("CiscoView",
                        "Unable to open the traffic class dialog: " + e.getMessage(), 0);
        }
	}
	}
