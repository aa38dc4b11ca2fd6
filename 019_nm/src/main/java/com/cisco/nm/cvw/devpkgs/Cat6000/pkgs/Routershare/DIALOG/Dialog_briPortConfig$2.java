/*
 * Holds the ten interface fields of the BRI port configuration's Interface category, all bound to
 * the owning dialog's inst. Five are generic typed properties built from a fixed object identifier
 * through Dsg.get(...).inst(...). The other five are dedicated Property_ classes that receive the
 * same instance through _$acceptCArgs. The owning category is passed in so every field can reach
 * the dialog through category.owner.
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

class Dialog_briPortConfig$2 extends GroupDD {
	/**
	 * Each public field stays null until m$construct runs, because it is assigned inside the same
	 * array initializer that registers it with h$setElements.
	 */
	public IntegerImplPropertyDD ifIndex;
	public StringImplPropertyDD ifDescr;
	public ChoiceImplPropertyDD ifType;
	public Property_ifMtuprop ifMtuprop;
	public Property_ifSpeedprop ifSpeedprop;
	public OctetsImplPropertyDD ifPhysAddress;
	public Property_ifAdminStatusprop ifAdminStatusprop;
	public ChoiceImplPropertyDD ifOperStatus;
	public Property_ifLastChangeprop ifLastChangeprop;
	public Property_ifAliasprop ifAliasprop;
	/**
	 * Used only to reach the dialog's inst. This group is created from that category's own
	 * m$construct.
	 */
	private final Dialog_briPortConfig$1 category;

	Dialog_briPortConfig$2(Dialog_briPortConfig$1 category, ElementDD element)
			throws Exception {
		super(element);

		this.category = category;
	}

	protected void m$construct() throws Exception {
		// Every element gets the same owner inst, so the whole group describes one interface. Only
		// ifIndex carries an alias, Index. To add a field, assign it to its public field here so
		// that both the field and the registered list see it.
		h$setElements(new ElementDD[] {
				ifIndex = new IntegerImplPropertyDD(_thisElement,
						new ElmtConstrArg().label("ifIndex").alias("Index"),
						Dsg.get(".1.3.6.1.2.1.2.2.1.1").inst(
								category.owner.inst)),
				ifDescr = new StringImplPropertyDD(_thisElement,
						new ElmtConstrArg().label("ifDescr"), Dsg.get(
								".1.3.6.1.2.1.2.2.1.2").inst(category.owner.inst)),
				ifType = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg()
						.label("ifType"), Dsg.get(".1.3.6.1.2.1.2.2.1.3").inst(
						category.owner.inst)),
				ifMtuprop = new Property_ifMtuprop(
						_thisElement, new ElmtConstrArg().label("ifMtuprop"))
						._$acceptCArgs(category.owner.inst),
				ifSpeedprop = new Property_ifSpeedprop(
						_thisElement, new ElmtConstrArg().label("ifSpeedprop"))
						._$acceptCArgs(category.owner.inst),
				ifPhysAddress = new OctetsImplPropertyDD(_thisElement,
						new ElmtConstrArg().label("ifPhysAddress"), Dsg.get(
								".1.3.6.1.2.1.2.2.1.6").inst(category.owner.inst)),
				ifAdminStatusprop = new Property_ifAdminStatusprop(
						_thisElement,
						new ElmtConstrArg().label("ifAdminStatusprop"))
						._$acceptCArgs(category.owner.inst),
				ifOperStatus = new ChoiceImplPropertyDD(_thisElement,
						new ElmtConstrArg().label("ifOperStatus"), Dsg
								.get(".1.3.6.1.2.1.2.2.1.8").inst(
										category.owner.inst)),
				ifLastChangeprop = new Property_ifLastChangeprop(
						_thisElement,
						new ElmtConstrArg().label("ifLastChangeprop"))
						._$acceptCArgs(category.owner.inst),
				ifAliasprop = new Property_ifAliasprop(
						_thisElement, new ElmtConstrArg().label("ifAliasprop"))
						._$acceptCArgs(category.owner.inst), });
	}
}
