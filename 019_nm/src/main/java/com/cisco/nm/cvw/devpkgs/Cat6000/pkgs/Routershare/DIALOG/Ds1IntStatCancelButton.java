/*
 * Cancel button of the DS1 interval statistics dialog: its action closes the dialog that
 * Device.getDialog returns.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;

/*******************************************************************************
 *** CLASS DECLARATION ***
 *******************************************************************************/

class Ds1IntStatCancelButton extends ButtonDD {
	private final Ds1IntStatGroup group;

  /*******************************************************************************
   *** METHOD: Ds1IntStatCancelButton ***
   *******************************************************************************/

  Ds1IntStatCancelButton(Ds1IntStatGroup group, ElementDD parent, ElmtConstrArg constrArg) {
	// The parent and constrArg give the element its place in the group and the label and alias set
	// by Ds1IntStatGroup.
	super(parent, constrArg);
	this.group = group;
  }

   
	/*******************************************************************************
	 *** METHOD: m$action ***
	 *******************************************************************************/

   protected void m$action() throws Exception{
	   // The dialog is looked up when the button is clicked rather than stored, and is then
	   // closed.
	   DialogIf dlg = Device.getDialog();
	   dlg.close();
   }
  
//end Ds1IntStatCancelButton
}
