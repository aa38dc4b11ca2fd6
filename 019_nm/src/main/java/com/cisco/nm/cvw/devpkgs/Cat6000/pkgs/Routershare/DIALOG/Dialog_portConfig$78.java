/*
 * Apply button action that reads the wait-to-restore value from its Dialog_portConfig$77 group. It
 * calls modify on Device.getDialog() only when that value passes the check.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;

class Dialog_portConfig$78 extends ButtonDD
{
	
	Dialog_portConfig$78(Dialog_portConfig$77 group, ElementDD pi_parentElement, ElmtConstrArg pi_elmtConstrArg)
	{
		super(pi_parentElement,
			pi_elmtConstrArg);
		this.group = group;
}

protected void m$action()
		throws Exception
	{
		
// only apply the dialog when the wait-to-restore timer is within 10..600
int value = group.srpIpsWaitToRestoreTimerprop.value;
			// Both ends count: 10 and 600 go on to modify, while 9 or 601 show the message box and
			// skip modify.
			if((value >= 10)&&(value <= 600))
			Device.getDialog().modify();
			else
			{
			String message ="Please Enter Value from 10 to 600";
			Prompt.showMessageBox("SRP Wait Restore Timer", message, 0);
			}
	}
	


	
   private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig$77 group;
	

}
