/*
 * Builds a group holding a single filtered table of seven circuit properties, and
 * DialogPortConfigClosure39 creates it as its inline group. The constructor stores that category,
 * and m$construct assigns each public field while building the column array, so the fields are
 * null before then. Row selection by instance is done in the table's m$filter rather than in the
 * columns themselves.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

/**
 * Group holding one frCircuit table; $41 reaches ownerCategory.ownerDialog.inst through this object to filter
 * rows.
 */
class Dialog_portConfig$40 extends GroupDD
{
	/**
	 * Set once in the constructor. If it were private, Dialog_portConfig$41 could not read it from
	 * its own class.
	 */
	final DialogPortConfigClosure39 ownerCategory;
	public IntegerImplPropertyDD frCircuitDlci;
	public Property_frCircuitStateProp frCircuitStateProp;
	public Property_frCircuitCreationTimeprop frCircuitCreationTimeprop;
	public Property_frCircuitLastTimeChangeprop frCircuitLastTimeChangeprop;
	public Property_frCircuitCommittedBurstProp frCircuitCommittedBurstProp;
	public Property_frCircuitExcessBurstProp frCircuitExcessBurstProp;
	public Property_frCircuitThroughputProp frCircuitThroughputProp;
	Dialog_portConfig$40(final DialogPortConfigClosure39 outer, final ElementDD parentElement) throws Exception {
		
		super(parentElement);
		this.ownerCategory = outer;
	}
	
	@Override
	protected void m$construct() throws Exception {
		
		// Only frCircuitDlci is a plain IntegerImpl column walked by object identifier. The six
		// Property_ columns are built with an empty _$acceptCArgs(), so none of them is tied to
		// the dialog's inst. Restricting rows to the current instance is therefore left to
		// Dialog_portConfig$41.m$filter.
		h$setElements(new ElementDD[] { new Dialog_portConfig$41(this, super._thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] { this.frCircuitDlci = new IntegerImplPropertyDD(super._thisElement, new ElmtConstrArg().label("frCircuitDlci"), Dsg.walk(".1.3.6.1.2.1.10.32.2.1.2")), this.frCircuitStateProp = new Property_frCircuitStateProp(super._thisElement, new ElmtConstrArg().label("frCircuitStateProp"))._$acceptCArgs(), this.frCircuitCreationTimeprop = new Property_frCircuitCreationTimeprop(super._thisElement, new ElmtConstrArg().label("frCircuitCreationTimeprop"))._$acceptCArgs(), this.frCircuitLastTimeChangeprop = new Property_frCircuitLastTimeChangeprop(super._thisElement, new ElmtConstrArg().label("frCircuitLastTimeChangeprop"))._$acceptCArgs(), this.frCircuitCommittedBurstProp = new Property_frCircuitCommittedBurstProp(super._thisElement, new ElmtConstrArg().label("frCircuitCommittedBurstProp"))._$acceptCArgs(), this.frCircuitExcessBurstProp = new Property_frCircuitExcessBurstProp(super._thisElement, new ElmtConstrArg().label("frCircuitExcessBurstProp"))._$acceptCArgs(), this.frCircuitThroughputProp = new Property_frCircuitThroughputProp(super._thisElement, new ElmtConstrArg().label("frCircuitThroughputProp"))._$acceptCArgs() }) });
	}
}
