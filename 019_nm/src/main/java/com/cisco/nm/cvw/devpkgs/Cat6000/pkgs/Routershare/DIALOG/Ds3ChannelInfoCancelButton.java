/*
 * Cancel button of the DS3 channel info dialog: clicking it closes the dialog that
 * Device.getDialog returns at that moment.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;

class Ds3ChannelInfoCancelButton extends ButtonDD {
	/**
	 * Group that owns this button, set once by the constructor.
	 */
	private final Ds3ChannelInfoGroup group;

 /*******************************************************************************
   *** METHOD: Ds3ChannelInfoCancelButton ***
	 *******************************************************************************/

  Ds3ChannelInfoCancelButton(Ds3ChannelInfoGroup group, ElementDD parent, ElmtConstrArg constrArg) {
	// The label and alias come from constrArg, as set by Ds3ChannelInfoGroup.
	super(parent, constrArg);
	this.group = group;
  }

   
   protected void m$action() throws Exception{
	   DialogIf dlg = Device.getDialog();
	   dlg.close();
   }
  
//end Ds3ChannelInfoCancelButton
}
