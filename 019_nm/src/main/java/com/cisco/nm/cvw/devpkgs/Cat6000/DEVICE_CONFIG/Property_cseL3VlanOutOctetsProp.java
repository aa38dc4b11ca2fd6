/*
 * Reports an octet count for one pair of indexes as a read-only big-integer property, flagged for
 * delta monitoring with per-interval units. _$acceptCArgs stores phyIndex and instance, appends
 * them to the OID and builds $so0 and $so1 from identical descriptors. m$read stores $so0's scalar
 * as a big integer.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.BigIntPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cseL3VlanOutOctetsProp extends BigIntPropertyDD implements GeneratedIf{

	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public transient ShadowObject $so1;

	public Property_cseL3VlanOutOctetsProp(ElementDD parent, ElmtConstrArg elmtConstrArg){

		super(parent, elmtConstrArg);

		_descriptor = Descriptor._Object;

		// The delta flag and per-interval units go with an m$read that stores the raw reading as
		// is; no subtraction happens in this class.
		_isDeltaMonitoring = true;
		_units = "Octets/interval";
		_isReadonly = true;		

	}

	public Property_cseL3VlanOutOctetsProp _$acceptCArgs(int phyIndex, int instance) throws Exception{
		phyidx = phyIndex;
		inst = instance;

		// Index order matters: phyidx is appended before inst, so swapping the arguments addresses
		// a different entry.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.97.1.4.2.1.5").inst(phyidx).inst(inst));

		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.97.1.4.2.1.5").inst(phyidx).inst(inst));

		_label = "cseL3VlanOutOctets";
		if (_alias == null) {
			_alias = "VLAN Out Octets";
		}

		if (_label == null) { _label = "cseL3VlanOutOctetsProp"; }
		if (_alias == null) {  _alias = _label;  }

		return this;
	}

	public int phyidx;

	public int inst;

	protected void m$read() throws Exception {
		value = $so0.scalar().bigIntVal();

	}

}
