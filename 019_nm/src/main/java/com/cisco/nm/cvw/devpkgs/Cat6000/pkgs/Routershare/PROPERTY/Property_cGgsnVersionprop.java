/*
 * Presents a per-instance version code as a read-only choice property. The constructor fixes six
 * labels and the matching device codes 1 to 6. _$acceptCArgs(instance) records the instance and
 * binds the shadow objects to that entry. m$read then turns the device's raw code into a
 * zero-based index into the label list.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnVersionprop extends ChoicePropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject       $so0;

   public transient ShadowObject       $so1;

   public int                          inst;

	public int[]                         _values;

	public Property_cGgsnVersionprop( ElementDD parent,
		ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);

		_descriptor = Descriptor._Object;
		// Labels and _values line up by position, so device code n shows label n-1. For example,
		// code 4 picks index 3, which is "release31", so the list is not in release order.
		_labels = new String[] {"release14","release30","release40","release31","release50","release60"};
		_values = new int[] {1,2,3,4,5,6};
		_isReadonly = true;
	}

	public Property_cGgsnVersionprop _$acceptCArgs(int instance)
		throws Exception {

		inst = instance;
		// inst(inst) appends the instance to the base identifier, so this property reads only the
		// entry it was created for.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.4.1").inst(inst));

		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.4.1").inst(inst));

		_label = "cGgsnVersion";
		if( _alias == null)
		_alias = "Current GPRS image";
		if( _label == null)
		_label = "cGgsnVersionprop";
		if( _alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		// The minus one turns the 1-based device code into a 0-based label index, so code 1 gives
		// 0 and code 6 gives 5. A code outside 1 to 6 gives an index outside _labels.
		value = $so0.scalar()
				.intVal() - 1;						
	}											
}
