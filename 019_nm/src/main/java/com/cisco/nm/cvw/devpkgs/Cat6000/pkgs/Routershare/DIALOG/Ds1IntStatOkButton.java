/*
 * Handles Monitor... in the DS1 interval statistics dialog. It reads the selected table row and
 * opens Dialog_dsx1Interval for that row's first two values, or asks the user to select a row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

/*******************************************************************************
 *** CLASS DECLARATION ***
 *******************************************************************************/

class Ds1IntStatOkButton extends ButtonDD {
	private final Ds1IntStatGroup group;

  /*******************************************************************************
   *** METHOD: Ds1IntStatOkButton ***
   *******************************************************************************/

  Ds1IntStatOkButton(Ds1IntStatGroup group, ElementDD parent, ElmtConstrArg constrArg) throws Exception {
	super(parent, constrArg);
	this.group = group;
   }
   
	/*******************************************************************************
     *** METHOD: m$action ***
	 *******************************************************************************/
  protected void m$action() throws Exception{
	// This is the live table for the group's table element; when it is null, the click does
	// nothing.
	TableIf tbl = Device.getDialog().getTable(group.selTableds3);
	if(tbl!=null){
		Object val[] = tbl.getSelectedRowValue();
		if(val!=null){
			// Both values are cast to String and parsed as decimal ints, so "12" gives 12, while a
			// non-numeric value throws NumberFormatException out of the action.
			int    index1 = Integer.parseInt((String)val[0]);
			int    index2 = Integer.parseInt((String)val[1]);
			Device.openDialog(Dialog_dsx1Interval.create(dc(), index1, index2),false);
		}else{
			Prompt.showMessageBox("CiscoView", "Please, select a row", 0);
		}
	}
  }
  
//end Ds1IntStatOkButton
}
