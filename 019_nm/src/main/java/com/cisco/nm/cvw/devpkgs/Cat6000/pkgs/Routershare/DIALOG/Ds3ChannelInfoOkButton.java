/*
 * Handles Monitor... in the DS3 channel info dialog by opening Dialog_dsx1channelmon for the
 * selected row, or by asking for a selection when no row is chosen.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

class Ds3ChannelInfoOkButton extends ButtonDD {
	private final Ds3ChannelInfoGroup group;
	
	Ds3ChannelInfoOkButton(Ds3ChannelInfoGroup group, ElementDD parent, ElmtConstrArg constrArg) throws Exception {
		super(parent, constrArg);
		this.group = group;
	}

  protected void m$action() throws Exception{
	TableIf tbl = Device.getDialog().getTable(group.selTable1);
	if(tbl!=null){
		Object val[] = tbl.getSelectedRowValue();
		if(val!=null){
			// The first row value must parse as a decimal int, or NumberFormatException leaves the
			// action; the second value is passed on as text unchanged.
			int    inst = Integer.parseInt((String)val[0]);
			String channel = (String)val[1];
			Device.openDialog(Dialog_dsx1channelmon.create(dc(), inst, channel),false);
		}else{
			Prompt.showMessageBox("CiscoView", "Please, select a row", 0);
		}
	}
  }
//end Ds3ChannelInfoOkButton
}
