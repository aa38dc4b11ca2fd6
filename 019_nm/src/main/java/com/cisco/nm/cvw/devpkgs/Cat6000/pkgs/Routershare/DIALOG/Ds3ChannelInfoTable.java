/*
 * Interface table of the DS3 channel info dialog, with filtering turned on and a row test based on
 * the ifDescrprop property.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Ds3ChannelInfoTable extends TableDD {
	
	private final Ds3ChannelInfoGroup group;
	
 /*******************************************************************************
   *** METHOD: Ds3ChannelInfoTable ***
	 *******************************************************************************/

  Ds3ChannelInfoTable(Ds3ChannelInfoGroup group, ElementDD parent, ElmtConstrArg constrArg) {
	super(parent, constrArg);
	this.group = group;
  }
  
  /*******************************************************************************
   *** METHOD: m$init ***
   *******************************************************************************/
  
  protected void m$init() throws Exception {
	_descriptor		= Descriptor._Object;
	_hasFilter		= true;
  }

  protected boolean m$filter(int row) throws Exception {
	// Keeps the row when the current value of the group's ifDescrprop contains a colon anywhere.
	// lastIndexOf returns -1 only when there is no colon, so "a:b" passes and "ab" does not. A
	// null value throws.
	return group.ifDescrprop.value.lastIndexOf(":") != -1;
  }
//end Ds3ChannelInfoTable
}
