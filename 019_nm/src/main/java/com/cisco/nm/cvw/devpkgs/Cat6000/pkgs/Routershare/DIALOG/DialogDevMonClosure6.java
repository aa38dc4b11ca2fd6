/*
 * Builds a group of up to seven temperature status properties, one per sensor position, reading
 * each sensor's instance number from owner.dialog.EnvInfo. m$construct fills a fixed seven-slot
 * array in a set order, so each sensor keeps its index whether or not its neighbours exist. The
 * array then goes to the group in one h$setElements call. The first slot's property, when it is
 * created, is also stored in a public field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class DialogDevMonClosure6 extends GroupDD {

	/**
	 * Set only when the first sensor's instance is non-zero. When that instance is zero,
	 * m$construct leaves this field as it was, so it stays null unless an earlier run set it.
	 */
	public Property_GenericEnvMonTempStatusValue7304prop GenericEnvMonTempStatusValue7304prop;
	private final DialogDevMonClosure5 owner;

	DialogDevMonClosure6(DialogDevMonClosure5 owner,
			ElementDD parent) throws Exception {
		super(parent);
		this.owner = owner;
	}

	protected void m$construct() throws Exception {
		// A sensor whose instance is 0 is absent and leaves a null slot
		ElementDD[] elements = new ElementDD[7];
		Property_GenericEnvMonTempStatusValue7304prop outletProp;
		// Example: an instance of 5 builds a property with the position text given twice and the
		// value 5, which goes into index 0. An instance of 0 leaves index 0 null and the field
		// unassigned.
		if (owner.dialog.EnvInfo.inst_7304_temp_nse_outlet == 0) {
			outletProp = null;
		} else {
			GenericEnvMonTempStatusValue7304prop = outletProp = new Property_GenericEnvMonTempStatusValue7304prop(
					_thisElement,
					new ElmtConstrArg().label("GenericEnvMonTempStatusValue7304prop").chart(0))
					._$acceptCArgs("NSE outlet", "NSE outlet",
							owner.dialog.EnvInfo.inst_7304_temp_nse_outlet);
		}
		elements[0] = outletProp;
		// The other six slots repeat the same zero test inline. For example, a zero here nulls
		// index 1, while indexes 0 and 2 to 6 are still filled as their own instances allow.
		elements[1] = (owner.dialog.EnvInfo.inst_7304_temp_nse_inlet == 0 ? null
				: new Property_GenericEnvMonTempStatusValue7304prop(
						_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
						"NSE inlet", "NSE inlet",
						owner.dialog.EnvInfo.inst_7304_temp_nse_inlet));
		elements[2] = (owner.dialog.EnvInfo.inst_7304_temp_nse_hotspot == 0 ? null
				: new Property_GenericEnvMonTempStatusValue7304prop(
						_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
						"NSE hotspot", "NSE hotspot",
						owner.dialog.EnvInfo.inst_7304_temp_nse_hotspot));
		elements[3] = (owner.dialog.EnvInfo.inst_7304_temp_nse_db == 0 ? null
				: new Property_GenericEnvMonTempStatusValue7304prop(
						_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
						"NSE db", "NSE db", owner.dialog.EnvInfo.inst_7304_temp_nse_db));
		elements[4] = (owner.dialog.EnvInfo.inst_7304_temp_npeg100_outlet == 0 ? null
				: new Property_GenericEnvMonTempStatusValue7304prop(
						_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
						"NPE-G100 outlet", "NPE-G100 outlet",
						owner.dialog.EnvInfo.inst_7304_temp_npeg100_outlet));
		elements[5] = (owner.dialog.EnvInfo.inst_7304_temp_npeg100_inlet == 0 ? null
				: new Property_GenericEnvMonTempStatusValue7304prop(
						_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
						"NPE-G100 inlet", "NPE-G100 inlet",
						owner.dialog.EnvInfo.inst_7304_temp_npeg100_inlet));
		elements[6] = (owner.dialog.EnvInfo.inst_7304_temp_hotspot == 0 ? null
				: new Property_GenericEnvMonTempStatusValue7304prop(
						_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(
						"NPE-G100 hotspot", "NPE-G100 hotspot",
						owner.dialog.EnvInfo.inst_7304_temp_hotspot));
		// The array may contain null entries for absent sensors and is passed to the group as it
		// is.
		h$setElements(elements);
	}
}
