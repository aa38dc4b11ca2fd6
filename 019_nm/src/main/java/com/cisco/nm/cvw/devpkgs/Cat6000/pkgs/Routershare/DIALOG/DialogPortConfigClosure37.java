/*
 * Builds a group that holds one filtered table of twelve link-station properties for the port
 * configuration dialog. The constructor stores the enclosing DialogPortConfigClosure36, and
 * m$construct later reads ownerCategory.ownerDialog.inst through it to feed two of the property
 * objects. Each public field is assigned inside m$construct while the element array is built, so
 * all of them are null before that call. The table object Dialog_portConfig$38 reads
 * sdlcLSOperStateprop back from this group to decide whether rows are shown.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class DialogPortConfigClosure37 extends GroupDD
{
	private final DialogPortConfigClosure36 ownerCategory;
	public Property_sdlcLSAddressprop sdlcLSAddressprop;
	public ChoiceImplPropertyDD sdlcLSOperDATMODE;
	public ChoiceImplPropertyDD sdlcLSOperMODULO;
	public ChoiceImplPropertyDD sdlcLSOperLastFailCause;
	public IntegerImplPropertyDD sdlcLSOperMAXDATASend;
	public IntegerImplPropertyDD sdlcLSOperMAXIN;
	public IntegerImplPropertyDD sdlcLSOperMAXOUT;
	public IntegerImplPropertyDD sdlcLSOperRETRIESm;
	public IntegerImplPropertyDD sdlcLSOperRETRIESn;
	public IntegerImplPropertyDD sdlcLSOperRETRIESt;
	public Property_sdlcLSOperLastFailTimeprop sdlcLSOperLastFailTimeprop;
	/**
	 * Dialog_portConfig$38.m$filter reads this field, so m$construct must assign it before the
	 * table filters any row.
	 */
	public Property_sdlcLSOperStateprop sdlcLSOperStateprop;
	/**
	 * Holds the enclosing dialog part so m$construct can reach ownerCategory.ownerDialog.inst.
	 */
	DialogPortConfigClosure37(final DialogPortConfigClosure36 outer, final ElementDD parentElement) throws Exception {
		
		super(parentElement);
		this.ownerCategory = outer;
	}
	
	@Override
	protected void m$construct() throws Exception {
		
		// The whole group is a single Dialog_portConfig$38 table whose columns are passed through
		// h$set. The nine ChoiceImpl and IntegerImpl columns take Dsg.walk object identifiers with
		// no instance attached. Of the three Property_ columns, the address and state columns
		// receive the dialog's inst, and the fail-time column gets an empty _$acceptCArgs(). The
		// array places sdlcLSOperLastFailCause after sdlcLSOperLastFailTimeprop, which differs
		// from the field order, and h$set receives the array order.
		h$setElements(new ElementDD[] { new Dialog_portConfig$38(this, super._thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] { this.sdlcLSAddressprop = new Property_sdlcLSAddressprop(super._thisElement, new ElmtConstrArg().label("sdlcLSAddressprop"))._$acceptCArgs(this.ownerCategory.ownerDialog.inst), this.sdlcLSOperDATMODE = new ChoiceImplPropertyDD(super._thisElement, new ElmtConstrArg().label("sdlcLSOperDATMODE"), Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.13")), this.sdlcLSOperMODULO = new ChoiceImplPropertyDD(super._thisElement, new ElmtConstrArg().label("sdlcLSOperMODULO"), Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.8")), this.sdlcLSOperMAXDATASend = new IntegerImplPropertyDD(super._thisElement, new ElmtConstrArg().label("sdlcLSOperMAXDATASend"), Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.4")), this.sdlcLSOperMAXIN = new IntegerImplPropertyDD(super._thisElement, new ElmtConstrArg().label("sdlcLSOperMAXIN"), Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.6")), this.sdlcLSOperMAXOUT = new IntegerImplPropertyDD(super._thisElement, new ElmtConstrArg().label("sdlcLSOperMAXOUT"), Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.7")), this.sdlcLSOperRETRIESm = new IntegerImplPropertyDD(super._thisElement, new ElmtConstrArg().label("sdlcLSOperRETRIESm"), Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.9")), this.sdlcLSOperRETRIESn = new IntegerImplPropertyDD(super._thisElement, new ElmtConstrArg().label("sdlcLSOperRETRIESn"), Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.11")), this.sdlcLSOperRETRIESt = new IntegerImplPropertyDD(super._thisElement, new ElmtConstrArg().label("sdlcLSOperRETRIESt"), Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.10")), this.sdlcLSOperLastFailTimeprop = new Property_sdlcLSOperLastFailTimeprop(super._thisElement, new ElmtConstrArg().label("sdlcLSOperLastFailTimeprop"))._$acceptCArgs(), this.sdlcLSOperLastFailCause = new ChoiceImplPropertyDD(super._thisElement, new ElmtConstrArg().label("sdlcLSOperLastFailCause"), Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.16")), this.sdlcLSOperStateprop = new Property_sdlcLSOperStateprop(super._thisElement, new ElmtConstrArg().label("sdlcLSOperStateprop"))._$acceptCArgs(this.ownerCategory.ownerDialog.inst) }) });
	}
}
