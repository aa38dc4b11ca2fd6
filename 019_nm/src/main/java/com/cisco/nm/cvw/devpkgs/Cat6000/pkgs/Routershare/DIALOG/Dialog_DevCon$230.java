/*
 * Builds a dialog group with one table, haServiceTable, of four properties, and a row of six
 * buttons. The construction hook sets the elements first, then the buttons. The table and every
 * button are kept in public fields, and the custom MON button (Dialog_DevCon$232) reads
 * haServiceTable through its owner reference to this group. The other five buttons are StdButtonDD
 * instances, each given a display alias and a numeric code.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haMobilityBindingMN_2_prop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haRecentServiceAcceptedTimeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haRecentServiceDeniedCodeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haRecentServiceDeniedTimeprop;

class Dialog_DevCon$230
		extends GroupDD
{
	
	Dialog_DevCon$230(final DialogDevConClosure229 _owner
			, final ElementDD _elmt)
					throws Exception {
		super(_elmt);
		owner = _owner;
	}
	
	// +------------------------------------------------------------- +
	// | Constructor                                                  |
	// +------------------------------------------------------------- +
	
	protected void m$construct()
			throws Exception {
		// The field receives whatever h$set returns, which must be a TableDD for this assignment
		// to compile. The label matches the field name, as it does for each property inside the
		// table.
		h$setElements(new ElementDD[]
		{
			haServiceTable = (new Dialog_DevCon$231(this, _thisElement, new ElmtConstrArg().label("haServiceTable"))).h$set(new PropertyDD[]
			{
				haMobilityBindingMN_2_prop = (new Property_haMobilityBindingMN_2_prop(_thisElement, new ElmtConstrArg().label("haMobilityBindingMN_2_prop")))._$acceptCArgs(),
				haRecentServiceAcceptedTimeprop = (new Property_haRecentServiceAcceptedTimeprop(_thisElement, new ElmtConstrArg().label("haRecentServiceAcceptedTimeprop")))._$acceptCArgs(),
				haRecentServiceDeniedTimeprop = (new Property_haRecentServiceDeniedTimeprop(_thisElement, new ElmtConstrArg().label("haRecentServiceDeniedTimeprop")))._$acceptCArgs(),
				haRecentServiceDeniedCodeprop = (new Property_haRecentServiceDeniedCodeprop(_thisElement, new ElmtConstrArg().label("haRecentServiceDeniedCodeprop")))._$acceptCArgs()
			})
		});
		// The buttons are created after the table, so haServiceTable is already set when MON is
		// built, and MON reads it only when its action runs. The codes passed are 1 for OK, 2 for
		// Apply, 7 for Cancel, 6 for Print and 8 for Help, listed in that order even though the
		// codes are not ascending.
		h$setButtons(new ButtonDD[]
		{
			MON = (new Dialog_DevCon$232(this, _thisElement, new ElmtConstrArg().label("MON").alias("Monitor...")))
			, OK = (new StdButtonDD(_thisElement, new ElmtConstrArg().label("OK").alias("OK"), 1))
			, APPLY = (new StdButtonDD(_thisElement, new ElmtConstrArg().label("APPLY").alias("Apply"), 2))
			, CANCEL = (new StdButtonDD(_thisElement, new ElmtConstrArg().label("CANCEL").alias("Cancel"), 7))
			, PRINT = (new StdButtonDD(_thisElement, new ElmtConstrArg().label("PRINT").alias("Print"), 6))
			, HEL = (new StdButtonDD(_thisElement, new ElmtConstrArg().label("HEL").alias("Help")
			, 8))
		});
	}
	private final DialogDevConClosure229 owner;
	/**
	 * Public handles to the six buttons, each null until m$construct assigns it.
	 */
	public ButtonDD MON;
	public ButtonDD OK;
	public ButtonDD APPLY;
	public ButtonDD CANCEL;
	public ButtonDD PRINT;
	public ButtonDD HEL;
	public Property_haMobilityBindingMN_2_prop haMobilityBindingMN_2_prop;
	public Property_haRecentServiceAcceptedTimeprop haRecentServiceAcceptedTimeprop;
	public Property_haRecentServiceDeniedTimeprop haRecentServiceDeniedTimeprop;
	public Property_haRecentServiceDeniedCodeprop haRecentServiceDeniedCodeprop;
	/**
	 * Read by the Dialog_DevCon$232 action to find the selected row, so m$construct must assign it
	 * before that button is used.
	 */
	public TableDD haServiceTable;
}
