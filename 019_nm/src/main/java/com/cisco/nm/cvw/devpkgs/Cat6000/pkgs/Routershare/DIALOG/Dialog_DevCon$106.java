/*
 * Group for a QoS map view: one table, QosMapTable, with two property columns, plus a row of seven
 * dialog buttons. m$construct fills in the table first and the buttons second. The Monitor button,
 * built from Dialog_DevCon$108, reads this group's QosMapTable field when it is clicked, so that
 * field has to be set here. The other six buttons are plain StdButtonDD objects, each given a
 * label, a displayed alias and a numeric code.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cggsnQosClassprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cggsnQosMappedIpTosprop;

class Dialog_DevCon$106 extends GroupDD {

	public ButtonDD OK;
	public ButtonDD APPLY;
	public ButtonDD MON;
	public ButtonDD REF;
	public ButtonDD CANCEL;
	public ButtonDD PRINT;
	public ButtonDD HEL;
	public Property_cggsnQosClassprop cggsnQosClassprop;
	public Property_cggsnQosMappedIpTosprop cggsnQosMappedIpTosprop;
	public TableDD QosMapTable;

	private final DialogDevConClosure105 owner;

	Dialog_DevCon$106(DialogDevConClosure105 owner, ElementDD parent) throws Exception {
		super(parent);
		this.owner = owner;
	}

	protected void m$construct() throws Exception {

		// Unlike the unlabelled tables in the other groups, QosMapTable is given a label. The
		// field keeps the table object itself, which h$set returns, not the array.
		h$setElements(new ElementDD[] { QosMapTable = new Dialog_DevCon$107(this,
				_thisElement, new ElmtConstrArg().label("QosMapTable"))
				.h$set(new PropertyDD[] {

				cggsnQosClassprop = new Property_cggsnQosClassprop(
						_thisElement,
						new ElmtConstrArg().label("cggsnQosClassprop"))
						._$acceptCArgs(),
						cggsnQosMappedIpTosprop = new Property_cggsnQosMappedIpTosprop(
								_thisElement,
								new ElmtConstrArg()
										.label("cggsnQosMappedIpTosprop"))
								._$acceptCArgs() }) });

		// MON is the only button built from a subclass, and it passes this group as owner so that
		// its action can reach QosMapTable.
		h$setButtons(new ButtonDD[] {
				OK = new StdButtonDD(_thisElement, new ElmtConstrArg().label(
						"OK").alias("OK"), 1),
				APPLY = new StdButtonDD(_thisElement, new ElmtConstrArg()
						.label("APPLY").alias("Apply"), 2),
				MON = new Dialog_DevCon$108(this, _thisElement,
						new ElmtConstrArg().label("MON").alias("Monitor...")),
				REF = new StdButtonDD(_thisElement, new ElmtConstrArg().label(
						"REF").alias("Refresh"), 3),
				CANCEL = new StdButtonDD(_thisElement, new ElmtConstrArg()
						.label("CANCEL").alias("Cancel"), 7),
				PRINT = new StdButtonDD(_thisElement, new ElmtConstrArg()
						.label("PRINT").alias("Print"), 6),
				HEL = new StdButtonDD(_thisElement, new ElmtConstrArg().label(
						"HEL").alias("Help"), 8) });
	}
}
