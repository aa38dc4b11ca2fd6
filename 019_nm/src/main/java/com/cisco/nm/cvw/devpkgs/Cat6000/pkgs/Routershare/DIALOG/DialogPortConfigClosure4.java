/*
 * Builds a group of ten interface properties for the port configuration dialog, each tied to the
 * one instance given by the dialog's inst. The constructor stores the enclosing
 * DialogPortConfigClosure3, and m$construct reads ownerCategory.ownerDialog.inst through it for
 * every element. The public fields stay null until m$construct runs, because each is assigned
 * while the element array is built.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class DialogPortConfigClosure4 extends GroupDD
{
	private final DialogPortConfigClosure3 ownerCategory;
	/**
	 * Unlike the other elements here, this one gets the alias "Index" in its ElmtConstrArg.
	 */
	public IntegerImplPropertyDD ifIndex;
	public StringImplPropertyDD ifDescr;
	public ChoiceImplPropertyDD ifType;
	public ChoiceImplPropertyDD ifOperStatus;
	public Property_ifMtuprop ifMtuprop;
	public Property_ifSpeedprop ifSpeedprop;
	public OctetsImplPropertyDD ifPhysAddress;
	public Property_ifAdminStatusreadprop ifAdminStatusreadprop;
	public Property_ifLastChangeprop ifLastChangeprop;
	public Property_ifAliasprop ifAliasprop;
	DialogPortConfigClosure4(final DialogPortConfigClosure3 outer, final ElementDD parentElement) throws Exception {
		
		super(parentElement);
		this.ownerCategory = outer;
	}
	
	@Override
	protected void m$construct() throws Exception {
		
		// The five ChoiceImpl, IntegerImpl, StringImpl and OctetsImpl elements bind Dsg.get object
		// identifiers to inst through .inst(...). The five Property_ elements receive inst through
		// _$acceptCArgs. As a result, no element here walks a whole column the way the table
		// groups do. The array puts ifOperStatus after ifAdminStatusreadprop, which differs from
		// the field order, and h$setElements receives the array order.
		h$setElements(new ElementDD[] { this.ifIndex = new IntegerImplPropertyDD(super._thisElement, new ElmtConstrArg().label("ifIndex").alias("Index"), Dsg.get(".1.3.6.1.2.1.2.2.1.1").inst(this.ownerCategory.ownerDialog.inst)), this.ifDescr = new StringImplPropertyDD(super._thisElement, new ElmtConstrArg().label("ifDescr"), Dsg.get(".1.3.6.1.2.1.2.2.1.2").inst(this.ownerCategory.ownerDialog.inst)), this.ifType = new ChoiceImplPropertyDD(super._thisElement, new ElmtConstrArg().label("ifType"), Dsg.get(".1.3.6.1.2.1.2.2.1.3").inst(this.ownerCategory.ownerDialog.inst)), this.ifMtuprop = new Property_ifMtuprop(super._thisElement, new ElmtConstrArg().label("ifMtuprop"))._$acceptCArgs(this.ownerCategory.ownerDialog.inst), this.ifSpeedprop = new Property_ifSpeedprop(super._thisElement, new ElmtConstrArg().label("ifSpeedprop"))._$acceptCArgs(this.ownerCategory.ownerDialog.inst), this.ifPhysAddress = new OctetsImplPropertyDD(super._thisElement, new ElmtConstrArg().label("ifPhysAddress"), Dsg.get(".1.3.6.1.2.1.2.2.1.6").inst(this.ownerCategory.ownerDialog.inst)), this.ifAdminStatusreadprop = new Property_ifAdminStatusreadprop(super._thisElement, new ElmtConstrArg().label("ifAdminStatusreadprop"))._$acceptCArgs(this.ownerCategory.ownerDialog.inst), this.ifOperStatus = new ChoiceImplPropertyDD(super._thisElement, new ElmtConstrArg().label("ifOperStatus"), Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(this.ownerCategory.ownerDialog.inst)), this.ifLastChangeprop = new Property_ifLastChangeprop(super._thisElement, new ElmtConstrArg().label("ifLastChangeprop"))._$acceptCArgs(this.ownerCategory.ownerDialog.inst), this.ifAliasprop = new Property_ifAliasprop(super._thisElement, new ElmtConstrArg().label("ifAliasprop"))._$acceptCArgs(this.ownerCategory.ownerDialog.inst) });
	}
}
